/*
 * Shows one InMobi interstitial per launch, rotating through the numeric placement ids in
 * PLC.inmobiIntertitiolPlcList. onCreate parses the next id and registers a Logger with the base
 * class. The timerProviderRequestDelay override builds an InMobiInterstitial around the shared
 * listener field and calls load. The listener shows a ready ad, counts the impression in
 * onAdDisplayed and logs every callback. Load or display failures finish the current activity,
 * dismissal and timerFinished call finishAllActitiity, and the back button is ignored.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.os.Bundle;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

import java.util.Map;

public class InmobiIntertitialFullPage extends BaseAdsActivity {
    public static final int RESULT_CODE=4001;
    private InMobiInterstitial mInterstitialAd;

    private static int index_inters =0;
    /**
     * The placement id as a long, because InMobiInterstitial takes a numeric placement; it is also
     * written into the Logger as text.
     */
    Long value;
    /**
     * A single listener instance tied to this activity; it is handed to the InMobiInterstitial
     * constructor, so every callback below runs against this activity's log and progress bar.
     */
    InMobiInterstitial.InterstitialAdListener2 interstitialAdListener2 = new InMobiInterstitial.InterstitialAdListener2() {
		@Override
		public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
			objLog.setAdEvent("onAdRewardActionCompleted");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
		}

		@Override
		public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
			objLog.setAdEvent("onAdDisplayed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
            LogFile.showToast("InMobi Interstitial", InmobiIntertitialFullPage.this);
			networkData.setImpression_count(1);
		}

		@Override
		public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
			objLog.setAdEvent("onAdDismissed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            finishAllActitiity();
		}

		@Override
		public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
			objLog.setAdEvent("onAdInteraction");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
		}

		@Override
		public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
			// Only in the ready branch is the ad shown, the load logged and the progress bar
			// hidden.
			if (inMobiInterstitial.isReady()) {
				mInterstitialAd.show();
				objLog.setAdEvent("onAdLoadSucceeded");
				LogFile.createLogFile(objLog);
				LogFile.createLogLocal(objLog);
				customProgressBar.hide();
			}
			else
			{
				// A loaded but not ready ad is written to the log file only, not to the local log,
				// before the activity finishes.
				objLog.setAdEvent("onAdLoadSucceeded interstitial not ready");
				LogFile.createLogFile(objLog);

				finishCurrentActivity();
			}
		
		}

		@Override
		public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
			 // A default event is set first, so a null status still logs "onAdLoadFailed-". A
			 // non-null status replaces it with the status message appended.
			 objLog.setAdEvent("onAdLoadFailed-");
             if(inMobiAdRequestStatus!=null)
             {
            	objLog.setAdEvent("onAdLoadFailed-"+inMobiAdRequestStatus.getMessage());
             }
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            finishCurrentActivity();
		}

		@Override
		public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
			objLog.setAdEvent("onUserLeftApplication");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

		}

		@Override
		public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
			objLog.setAdEvent("onAdDisplayFailed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            finishCurrentActivity();
		}

		@Override
		public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
			objLog.setAdEvent("onAdWillDisplay");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
			
		}

		@Override
		public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
			objLog.setAdEvent("onAdReceived");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
		}
	};
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(index_inters >= PLC.inmobiIntertitiolPlcList.size())
        {
            index_inters=0;
        }
        // Each list entry must be a decimal number, because Long.parseLong throws
        // NumberFormatException otherwise. The index wraps to 0 at the end of the list, and an
        // empty list makes get throw.
        value=Long.parseLong(PLC.inmobiIntertitiolPlcList.get(index_inters++));
        init(new Logger("intertitial","InMobi","InMobi","requested",value+""), 20000, AdMediator.requestTimerDelay, AdMediator.videoProviders.InmobiIntertial);
        
        super.onCreate(savedInstanceState);

    }
    /**
     * Left empty without calling super, so pressing back does not close the ad screen.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void timerProviderRequestDelay() {

    	// Each request builds a new interstitial from the parsed placement and the shared listener
    	// before load is called.
    	mInterstitialAd = new InMobiInterstitial(this, value, interstitialAdListener2);
 		mInterstitialAd.load();
    }

    @Override
    public void timerFinished() {
        finishAllActitiity();
    }
}
