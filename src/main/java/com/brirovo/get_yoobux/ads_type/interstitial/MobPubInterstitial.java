/*
 * Shows one MoPub interstitial per launch, rotating through the ad unit ids in
 * PLC.mopubIntertitiolList. onCreate picks the id and registers a Logger with the base class. The
 * timerProviderRequestDelay override creates the MoPubInterstitial, attaches this activity as
 * listener and loads it. onInterstitialLoaded shows a ready ad, onInterstitialShown counts the
 * impression, and dismissal or timerFinished calls finishAllActitiity. Failures and load
 * exceptions call finishCurrentActivity, and onDestroy releases the ad object.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MobPubInterstitial extends BaseAdsActivity implements MoPubInterstitial.InterstitialAdListener{
    public static final int RESULT_CODE=4010;

    private MoPubInterstitial mMoPubInterstitial;
    /**
     * The ad unit id chosen in onCreate and passed to the MoPubInterstitial constructor.
     */
    public String PLACEMENT_ID;
    private String proPlc = "YOUR_MOPUB_PRO_AD_UNIT_ID";
    private String testPlc = "YOUR_MOPUB_TEST_AD_UNIT_ID";
    /**
     * Static rotation index shared across instances; it advances once per launch.
     */
    private static int index_video = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Resets to 0 once the index reaches the list size: with three ids the launches use 0, 1,
        // 2, 0. An empty list makes get(0) throw.
        if(index_video >= PLC.mopubIntertitiolList.size())
        {
            index_video=0;
        }
        PLACEMENT_ID=PLC.mopubIntertitiolList.get(index_video++);
        init(new Logger("intertitial","mopub","mopub","requested",PLACEMENT_ID+""), 20000, AdMediator.requestTimerDelay, AdMediator.videoProviders.MopubIntertial);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no request was built. Clearing it after destroy keeps a repeated
        // call from destroying the same object again.
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
            mMoPubInterstitial = null;
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Checks the field rather than the parameter; both point to the object built in
        // timerProviderRequestDelay. A ready ad is logged and shown, otherwise the activity
        // finishes.
        if (mMoPubInterstitial.isReady()) {
            objLog.setAdEvent("onRewarded");
            LogFile.createLogFile(objLog);
            mMoPubInterstitial.show();
        } else {

            finishCurrentActivity();
        }
        // Runs in both branches, so the progress bar is hidden and the load is logged even when
        // the ad was not ready.
        customProgressBar.hide();
        objLog.setAdEvent("onInterstitialLoaded");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // A null error code becomes an empty string, so the event reads "onInterstitialFailed-"
        // instead of containing "null".
        String s;
        if (errorCode != null) {
            s = errorCode.toString();
        } else {
            s = "";
        }

        objLog.setAdEvent("onInterstitialFailed-"+s);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        // The failed interstitial is destroyed before the activity finishes.
        interstitial.destroy();
        finishCurrentActivity();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

        // The impression is counted once the ad is on screen, together with the toast and the log
        // entries.
        networkData.setImpression_count(1);
        LogFile.showToast(" MoPub-Interstitial",this);
        objLog.setAdEvent("onInterstitialShown");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        objLog.setAdEvent("onClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        objLog.setAdEvent("onInterstitialDismissed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishAllActitiity();
    }

    @Override
    public void timerProviderRequestDelay() {
        try {
            // Construction, listener setup and load share one try block, so an exception from any
            // of them finishes only this activity.
            mMoPubInterstitial = new MoPubInterstitial(this, PLACEMENT_ID);
            mMoPubInterstitial.setInterstitialAdListener(this);
            mMoPubInterstitial.load();
        } catch (Exception e) {
            finishCurrentActivity();
        }
    }

    @Override
    public void timerFinished() {
        finishAllActitiity();
    }
}
