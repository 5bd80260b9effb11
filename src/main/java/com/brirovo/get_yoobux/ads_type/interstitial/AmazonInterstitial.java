/*
 * Shows one Amazon interstitial per launch of this activity, taking the next key from
 * PLC.amazonIntertitiolList in turn. onCreate picks the key and passes a Logger and the provider
 * id to the base class through init. The timerProviderRequestDelay override builds the
 * InterstitialAd and starts the load, and the listener callbacks show the ad, log each event and
 * close the screen. A failed load or a request exception ends in finishCurrentActivity, while
 * dismissal and timerFinished end in finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.os.Bundle;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.InterstitialAd;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class AmazonInterstitial extends BaseAdsActivity implements AdListener {
    public static final int RESULT_CODE=40011;
    /**
     * Static, so each onCreate overwrites it with the key chosen for the newest instance.
     */
    private static String APP_KEY;
    private InterstitialAd interstitialAd;
    /**
     * Static, so the rotation position is shared by every instance in the process and moves on one
     * step per launch.
     */
    private static int index_inters =0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wraps the rotation: with two keys, launches use index 0, 1, then reset to 0. The list
        // must hold at least one key, because with an empty list get(0) throws.
        if(index_inters >= PLC.amazonIntertitiolList.size())
        {
            index_inters=0;
        }
        APP_KEY=PLC.amazonIntertitiolList.get(index_inters++);
        init(new Logger("intertitial","amazon","amazon","requested",APP_KEY), 20000, AdMediator.requestTimerDelay, AdMediator.videoProviders.AmazonIntertial);
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        // When the ad is ready it is shown at once and one impression is recorded; when it is not,
        // this activity is finished instead.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
            objLog.setAdEvent("onRewarded");
            LogFile.createLogFile(objLog);
            LogFile.showToast("Amazon-Interstitial",this);
            networkData.setImpression_count(1);
        }
        else
        {
            finishCurrentActivity();
        }
        // These steps run in both branches, so the progress bar is hidden and onAdLoaded is logged
        // even when the ad was not ready.
        customProgressBar.hide();
        objLog.setAdEvent("onAdLoaded");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        objLog.setAdEvent("onAdFailedToLoad-"+error);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishCurrentActivity();
    }

    @Override
    public void onAdDismissed(Ad ad) {
        objLog.setAdEvent("onAdDismissed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishAllActitiity();
    }

    @Override
    public void onAdExpanded(Ad ad) {
        objLog.setAdEvent("onAdExpanded");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdCollapsed(Ad ad) {
        objLog.setAdEvent("onAdCollapsed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void timerProviderRequestDelay() {
        try {
            // A new InterstitialAd is built for each request, and the listener is attached before
            // loadAd so the load result reaches this activity.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            finishCurrentActivity();
        }
    }

    @Override
    public void timerFinished() {
        finishAllActitiity();
    }
}
