/*
 * Shows one AdColony rewarded interstitial per screen and picks its zone round-robin from
 * PLC.adColonyVideoPlcList. onCreate sets up the logger and timers through init, configures
 * AdColony with the chosen zone and registers this activity for rewards. When the base class later
 * calls timerProviderRequestDelay, the zone is requested, and the listener shows the ad as soon as
 * it is filled. A reward, an expiring ad or timerFinished ends with finishAllActitiity, while a
 * no-fill or a caught exception ends with finishCurrentActivity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class AdColonyRewardedInterstitialActivity extends BaseAdsActivity implements
		AdColonyRewardListener {
	public final static int RESULT_CODE = 8003;

	private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	private final String TAG = "AdColonyDemo";

	String mPLC;
	/**
	 * Static, so the rotation carries on across instances in the same process. With three zones,
	 * successive screens use 0, 1 and 2, and then the wrap below resets the index to 0.
	 */
	private static int index_video =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			init(new Logger("video", "adcolony", "adcolony", "requested",""), 70000,
					AdMediator.requestTimerDelay, AdMediator.videoProviders.AdColony);
			super.onCreate(savedInstanceState);

            if(index_video >= PLC.adColonyVideoPlcList.size()) {
                index_video = 0;
            }

            // The post-increment reads the current slot and advances the index for the next
            // screen. An empty list makes get(0) throw, and the catch turns that into
            // finishCurrentActivity.
            mPLC = PLC.adColonyVideoPlcList.get(index_video++);

			AdColony.configure(this, APP_ID, mPLC);
			AdColony.setRewardListener(this);
		}catch(Exception e){
			e.printStackTrace();
			finishCurrentActivity();
		}
    }

	@SuppressWarnings("deprecation")
	@Override
	public void onReward(AdColonyReward reward) 
	{
		// Sets the count to 1 instead of adding to it, then closes out with finishAllActitiity as
		// the success path.
		networkData.setImpression_count(1);
		objLog.setAdEvent("onReward");
		LogFile.createLogFile(objLog);
		finishAllActitiity();
	}

	

	AdColonyInterstitialListener listener_Interstitial = new AdColonyInterstitialListener() 
	{
		@Override
        public void onRequestFilled(AdColonyInterstitial ad)
        {
			try{
	            objLog.setAdEvent("onRequestFilled");
				LogFile.createLogFile(objLog);
				LogFile.showToast(networkData.getBuyerName(), AdColonyRewardedInterstitialActivity.this);
				// The ad is shown straight from the fill callback, so there is no separate show
				// step; an exception here finishes only this screen.
				ad.show();
			}catch(Exception e){
				finishCurrentActivity();
				e.printStackTrace();
			}
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone)
        {
            objLog.setAdEvent("onRequestNotFilled");
			LogFile.createLogFile(objLog);
			finishCurrentActivity();
        }

        @Override
        public void onOpened(AdColonyInterstitial ad)
        {
        	objLog.setAdEvent("onOpened");
			LogFile.createLogFile(objLog);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad)
        {
        	try{
        		// Closing only logs; the screen stays open until onReward or the timer ends it.
        		objLog.setAdEvent("onClosed");
    			LogFile.createLogFile(objLog);
			}catch(Exception e){
				e.printStackTrace();
				finishCurrentActivity();
        	}
        }        

        @Override
        public void onExpiring(AdColonyInterstitial ad)
		{
        	objLog.setAdEvent("onExpiring");
			LogFile.createLogFile(objLog);
			finishAllActitiity();
		}
    };	

	@Override
	public void timerProviderRequestDelay() {
		try{
			requestInterstitial();
		}catch(Exception e){
			finishCurrentActivity();
		}
	}

	@Override
	public void timerFinished() {
		finishAllActitiity();
	}
	
	private void requestInterstitial(){
    	try{
		    AdColony.requestInterstitial(mPLC, listener_Interstitial);
    	}catch(Exception e){
    		finishCurrentActivity();
    		e.printStackTrace();
    	}
	}
}
