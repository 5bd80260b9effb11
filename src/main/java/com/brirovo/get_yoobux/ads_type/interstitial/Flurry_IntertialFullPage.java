/*
 * Shows one Flurry interstitial per launch, rotating through the ad space names in
 * PLC.flurryIntertitiolList. onCreate picks the name and registers a Logger with the base class.
 * The timerProviderRequestDelay override creates the FlurryAdInterstitial and fetches it.
 * onFetched displays a ready ad, and onDisplay counts the impression. onClose, onVideoCompleted
 * and timerFinished call finishAllActitiity. Errors, a fetched ad that is not ready, and request
 * exceptions call finishCurrentActivity, and onDestroy releases the ad object if one was built.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class Flurry_IntertialFullPage extends BaseAdsActivity implements FlurryAdInterstitialListener {
    public static final int RESULT_CODE=4008;
    /**
     * The ad space chosen in onCreate; timerProviderRequestDelay reads it when it builds the ad.
     */
    String mAdSpaceName ;
    private FlurryAdInterstitial mFlurryAdInterstitial = null;

    /**
     * Static rotation index shared by all instances, so each launch takes the next ad space name.
     */
    private static int index_inters=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resets to the first entry once the index passes the end: with three names the launches
        // use 0, 1, 2, 0. An empty list makes get(0) throw.
        if(index_inters >= PLC.flurryIntertitiolList.size())
        {
            index_inters=0;
        }
        mAdSpaceName=PLC.flurryIntertitiolList.get(index_inters++);
        init(new Logger("intertitial","flurry","flurry","requested",mAdSpaceName), 20000, AdMediator.requestTimerDelay, AdMediator.videoProviders.FlurryIntertial);
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onDestroy() {
        // The field is still null when no request was built, so the guard skips destroy in that
        // case.
        if (mFlurryAdInterstitial != null)
            mFlurryAdInterstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
        // Only a ready ad is displayed. Otherwise the activity finishes, and the progress bar is
        // hidden and the fetch logged either way.
        if (flurryAdInterstitial.isReady()) {
            flurryAdInterstitial.displayAd();
        } else {
            finishCurrentActivity();
        }
        customProgressBar.hide();
        objLog.setAdEvent("onFetched");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
        objLog.setAdEvent("onRendered");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
        // The impression is counted here, when the ad is actually on screen, rather than when it
        // is fetched.
        networkData.setImpression_count(1);
        LogFile.showToast("Flurry-Interstitial",this);
        objLog.setAdEvent("onDisplay");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
        objLog.setAdEvent("onClose");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishAllActitiity();
    }

    @Override
    public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
        objLog.setAdEvent("onAppExit");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
        objLog.setAdEvent("onClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
        objLog.setAdEvent("onVideoCompleted");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        // A finished video closes everything, the same way onClose does.
        finishAllActitiity();
    }

    @Override
    public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
        objLog.setAdEvent("onError-" +flurryAdErrorType);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        // The failing ad is destroyed before the activity finishes.
        flurryAdInterstitial.destroy();
        finishCurrentActivity();
    }

    @Override
    public void timerProviderRequestDelay() {
        // The outer catch covers building the ad and attaching the listener. The inner catch
        // covers fetchAd. Both log the stack trace and finish only this activity.
        try {
            mFlurryAdInterstitial = new FlurryAdInterstitial(Flurry_IntertialFullPage.this, mAdSpaceName);
            mFlurryAdInterstitial.setListener(Flurry_IntertialFullPage.this);

            try {
                mFlurryAdInterstitial.fetchAd();
            } catch (Exception ex)
            {
                ex.printStackTrace();
                finishCurrentActivity();
            }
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
