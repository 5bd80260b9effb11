/*
 * Shows a Google Mobile Ads rewarded video and rotates ad unit ids through PLC.adsenseVideoList.
 * onCreate picks the unit and passes it into the base init before super.onCreate. The load happens
 * only when the base class calls timerProviderRequestDelay, and onRewardedVideoAdLoaded shows the
 * video at once. Every callback records its event with both LogFile.createLogFile and
 * createLogLocal. A load failure or an unloaded ad ends with finishCurrentActivity, while closing
 * the video or timerFinished ends with finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class AdSenseRewardedVideo extends BaseAdsActivity implements RewardedVideoAdListener{
	   private RewardedVideoAd mRewardedVideoAd;

	   private volatile String buyerName = "adsense";

	   private String proPlc;

		public final static int RESULT_CODE = 900;

	   private String testPlc = "ca-app-pub-3940256099942544/5224354917";

	private static int index_video =0;
	@Override
	   protected void onCreate(Bundle savedInstanceState) {

			// Wraps the shared static index once it reaches the list end; the list must hold at
			// least one id, or get(0) throws.
			if(index_video >= PLC.adsenseVideoList.size()) {
				index_video = 0;
			}

			proPlc	= PLC.adsenseVideoList.get(index_video++);

			// The unit id has to be picked first because it is written into the logger's last
			// field.
			init(new Logger("video", "adsense", "adsense", "requested", "" + proPlc), 70000,
				AdMediator.requestTimerDelay, AdMediator.videoProviders.AdSenseVideo);
		   super.onCreate(savedInstanceState);


	   }


	@Override
	public void onRewardedVideoAdLeftApplication() {
		objLog.setAdEvent("onRewardedVideoAdLeftApplication");
		LogFile.createLogFile(objLog);
		LogFile.createLogLocal(objLog);
	}

	@Override
	   public void onRewardedVideoAdClosed() {
		   objLog.setAdEvent("onRewardedVideoAdClosed");
		   LogFile.createLogFile(objLog);
		   LogFile.createLogLocal(objLog);
		   finishAllActitiity();
	   }

	   @Override
	   public void onRewardedVideoAdFailedToLoad(int errorCode) {
		   // The error code is appended to the event, so for example code 3 is logged as
		   // onRewardedVideoAdFailedToLoad-3.
		   objLog.setAdEvent("onRewardedVideoAdFailedToLoad" +"-"+errorCode);
		   LogFile.createLogFile(objLog);
		   LogFile.createLogLocal(objLog);
		   finishCurrentActivity();
	   }

	   @Override
	   public void onRewardedVideoAdLoaded() {
		   // Shows the video only if the SDK reports it ready; the progress bar is hidden and the
		   // event logged on both branches.
		   if (mRewardedVideoAd.isLoaded()) {
			   LogFile.showToast("AdSense-Video", this);
		    	   mRewardedVideoAd.show();
		   } else {
			   finishCurrentActivity();
		   }
		   customProgressBar.hide();
		   objLog.setAdEvent("onRewardedVideoAdLoaded");
		   LogFile.createLogFile(objLog);
		   LogFile.createLogLocal(objLog);
	   }

	   @Override
	   public void onRewardedVideoAdOpened() {
		   objLog.setAdEvent("onRewardedVideoAdOpened");
		   LogFile.createLogFile(objLog);
		   LogFile.createLogLocal(objLog);
	   }

	   @Override
	   public void onRewarded(RewardItem reward) {
		   // Marks the impression but does not close the screen, which ends in
		   // onRewardedVideoAdClosed.
		   networkData.setImpression_count(1);
		   objLog.setAdEvent("onRewarded");
		   LogFile.createLogFile(objLog);
		   LogFile.createLogLocal(objLog);
	   }

	   @Override
	   public void onRewardedVideoStarted() {
		   objLog.setAdEvent("onRewardedVideoStarted");
		   LogFile.createLogFile(objLog);
		   LogFile.createLogLocal(objLog);
	   }


	@Override
	public void timerProviderRequestDelay() {
		try{
			// The ad object is obtained and given its listener here rather than in onCreate, so
			// mRewardedVideoAd stays null until the timer fires, and the load callbacks can only
			// follow this call.
			mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			mRewardedVideoAd.setRewardedVideoAdListener(this);
			mRewardedVideoAd.loadAd(proPlc, new AdRequest.Builder().build());
		}catch(Exception e){
			finishCurrentActivity();
		}
	}

	@Override
	public void timerFinished() {
		finishAllActitiity();
	}
}
