/*
 * Loads and shows one AdMob interstitial per launch, taking placements in rotation from
 * PLC.adsenseIntertitiolList. onCreate picks the placement and calls init.
 * timerProviderRequestDelay builds the InterstitialAd and starts the load, and the shared
 * adListener shows the ad once it has loaded and logs each event. A failed load or setup calls
 * finishCurrentActivity, while closing the ad or the timer running out calls finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class AdSenseInterstitial extends BaseAdsActivity {
    public static final int RESULT_CODE = 4009;
    private static int index_inters = 0;
    String mAdSpaceName;
    private InterstitialAd mInterstitialAd;
    private String proPlc, testPlc;
    AdListener adListener;

    {
        // The listener is created in this instance initializer, but it reads objLog, networkData
        // and customProgressBar only when a callback fires.
        proPlc = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
        testPlc = "YOUR_ADMOB_TEST_INTERSTITIAL_UNIT_ID";

        adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                objLog.setAdEvent("onAdClosed");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
                finishAllActitiity();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The error code is appended to the event, so code 3 logs onAdFailedToLoad-3.
                objLog.setAdEvent("onAdFailedToLoad" + "-" + i);
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);

                finishCurrentActivity();//finish activity not app

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                objLog.setAdEvent("onAdLeftApplication");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                objLog.setAdEvent("onAdOpened");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                customProgressBar.hide();

                // The impression count is set to 1, not increased, and onRewarded is written only
                // by createLogFile, not by the local log. onAdLoaded is logged below in both
                // branches, even after a finish.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    networkData.setImpression_count(1);
                    objLog.setAdEvent("onRewarded");
                    LogFile.createLogFile(objLog);
                    mInterstitialAd.show();
                    LogFile.showToast("AdSense-Interstitial", AdSenseInterstitial.this);
                } else {
                    finishCurrentActivity();
                }

                // Code to be executed when an ad finishes loading.
                objLog.setAdEvent("onAdLoaded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);

            }


        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list must hold at least one entry, because get reads it right after this check. The
        // index wraps here and advances after each read, so size 2 gives 0, 1, 0.
        if (index_inters >= PLC.adsenseIntertitiolList.size())
            index_inters = 0;

        mAdSpaceName = PLC.adsenseIntertitiolList.get(index_inters++);
        // The Logger starts with the event requested and the chosen placement, and 20000 is passed
        // to init where the banner screens pass 9000.
        init(new Logger("intertitial", "adsense", "adsense", "requested", mAdSpaceName), 20000,
                AdMediator.requestTimerDelay, AdMediator.videoProviders.AdSenseIntertial);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void timerProviderRequestDelay() {


        try {
            //AdSense Interstitial load ad
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(mAdSpaceName);
            mInterstitialAd.setAdListener(adListener);

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        } catch (Exception e) {
            // Any exception while building or loading ends only this activity, the same as a
            // failed load.
            finishCurrentActivity();
        }


    }


    /**
     * Ends the whole flow whether or not the ad was shown.
     */
    @Override
    public void timerFinished() {

        finishAllActitiity();
    }


}
