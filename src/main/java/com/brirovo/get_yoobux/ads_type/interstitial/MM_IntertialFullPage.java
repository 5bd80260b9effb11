/*
 * Shows one Millennial Media interstitial per launch, cycling through PLC.mmIntertitiolList.
 * onCreate picks the placement and registers a Logger with the base class. The
 * timerProviderRequestDelay override creates the ad and loads it with this activity as listener.
 * onLoaded shows a ready ad, and onShown counts the impression and starts an end-card timer, which
 * onClosed removes. onClosed and timerFinished call finishAllActitiity. Every failure path,
 * including exceptions from create or show, expiry and show failure, calls finishCurrentActivity.
 * Progress-bar updates go through hideProgress so they run on the UI thread.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.os.Bundle;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MM_IntertialFullPage extends BaseAdsActivity implements InterstitialAd.InterstitialListener {
    public static final int RESULT_CODE=4002;
    /**
     * Set in onCreate from the rotation and read when the ad instance is created.
     */
    public String PLACEMENT_ID;
    /**
     * Static counter shared by all instances, so each launch takes the next placement in turn.
     */
    private static int index_video = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wraps back to the first placement after the last one: with two entries the launches use
        // 0, 1, 0. An empty list makes get(0) throw.
        if(index_video >= PLC.mmIntertitiolList.size())
        {
            index_video=0;
        }
        PLACEMENT_ID=PLC.mmIntertitiolList.get(index_video++);
        init(new Logger("intertitial","MM","Millennial media","requested",PLACEMENT_ID+""), 20000, AdMediator.requestTimerDelay, AdMediator.videoProviders.MMIntertial);
        super.onCreate(savedInstanceState);

    }

    /**
     * Empty and without super, so back presses are ignored while this screen is up.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onLoaded(InterstitialAd interstitialAd) {
        // show can throw MMException even when the ad is ready. That failure is written only to
        // the local log, and the activity finishes.
        if (interstitialAd.isReady()) {
            try {
                // if ad load successfully then show interstitial ad
                interstitialAd.show(this);

                objLog.setAdEvent("onLoaded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);

            } catch (MMException me) {
                objLog.setAdEvent("Unable to show interstitial ad content, exception occurred");
                LogFile.createLogLocal(objLog);

                finishCurrentActivity();
            }
        } else {
            // ad not loaded
            objLog.setAdEvent("Ad not loaded");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            // The activity finishes first, and the progress bar is then hidden through the
            // UI-thread helper.
            finishCurrentActivity();
            hideProgress();
        }
    }

    @Override
    public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
        objLog.setAdEvent("onLoadFailed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        hideProgress();
        finishCurrentActivity();
    }

    @Override
    public void onShown(InterstitialAd interstitialAd) {
        // Counts one impression, then clears any earlier end-card timer before starting a new one
        // with 10000, and hides the progress bar.
        networkData.setImpression_count(1);
        adsTimers.removeTimerForEndCards();
        adsTimers.startTimerEndCards(10000);
        hideProgress();
        objLog.setAdEvent("onShown");
        LogFile.createLogFile(objLog);
        LogFile.showToast("MM-Interstitial",this);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {

        objLog.setAdEvent("onShowFailed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishCurrentActivity();
    }

    @Override
    public void onClosed(InterstitialAd interstitialAd) {
        // The end-card timer started in onShown is removed before everything is finished.
        adsTimers.removeTimerForEndCards();
        objLog.setAdEvent("onClosed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishAllActitiity();
    }

    @Override
    public void onClicked(InterstitialAd interstitialAd) {
        objLog.setAdEvent("onClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdLeftApplication(InterstitialAd interstitialAd) {
        // This will be raised when interstitial ad pushes user to perform some action
        objLog.setAdEvent("onAdLeftApplication");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onExpired(InterstitialAd interstitialAd) {
        objLog.setAdEvent("onExpired");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        // An expired ad is treated like a failure and finishes only this activity.
        finishCurrentActivity();
    }

    /**
     * customProgressBar.hide is posted with runOnUiThread, so it runs on the main thread whichever
     * thread delivers the callback.
     */
    private void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customProgressBar.hide();
            }
        });
    }
    @Override
    public void timerProviderRequestDelay() {
        try {
            // createInstance can throw MMException. The instance stays local, because the listener
            // callbacks receive it as a parameter.
            InterstitialAd interstitialAd = InterstitialAd.createInstance(PLACEMENT_ID);
            interstitialAd.setListener(this);
            // load the ad asynchronously
            interstitialAd.load(this, null);
        } catch (MMException e) {
            // After finishing, the creation error is recorded through createLog rather than the
            // shared objLog.
            finishCurrentActivity();
            createLog("Error creating interstitial ad");
        }
    }
    @Override
    public void timerFinished() {
        finishAllActitiity();
    }

    /**
     * Builds its own Logger, which hides the objLog field, tagged "video" and "MM", and writes it
     * only to the local log. Nothing is written when Logger.isProBuild is true.
     */
    private void createLog(String event) {
        if (!Logger.isProBuild) {
            Logger objLog = new Logger();
            objLog.setAdType("video");
            objLog.setAdActivity("MM");
            objLog.setAdEvent(event);
            LogFile.createLogLocal(objLog);
        }
    }

}
