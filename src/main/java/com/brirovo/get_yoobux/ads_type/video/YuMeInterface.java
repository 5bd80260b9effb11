package com.brirovo.get_yoobux.ads_type.video;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.helper.PLC;
import com.yume.android.sdk.YuMeSDK;

/**
 * The one wrapper around the YuMe SDK. YumeVideo (the home side) starts it and asks for an ad;
 * ViewYume (the ad screen) hands over its layout to play in. The end of an ad, or of its time
 * limit, is reported once to the home side through videoSuccess() or videoFailure().
 */
public class YuMeInterface implements YuMeSDK.Listener {

    /**
     * The SDK has started for the placement.
     */
    public static boolean isYumeInit;
    /**
     * The SDK holds an ad that can be played.
     */
    public static boolean IS_AD_READY_TO_PLAY;
    /**
     * An ad was asked for and its result has not been reported yet.
     */
    public static boolean isVideoCompletedButNotGetCallback;

    private static final long END_CARD_TIMEOUT = 70000;
    private static YuMeInterface yuMeInterface;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private YuMeSDK sdk;
    private YumeVideo homeView;
    private ViewYume adView;
    private boolean adStarted;

    public static synchronized YuMeInterface getYuMeInterface() {
        if (yuMeInterface == null)
            yuMeInterface = new YuMeInterface();
        return yuMeInterface;
    }

    public void setHomeView(YumeVideo homeView) {
        this.homeView = homeView;
    }

    public void setAdView(ViewYume adView) {
        this.adView = adView;
    }

    /**
     * Starts the SDK for the first YuMe placement; true if it is started or already running.
     */
    public boolean initYuMeSDK() {
        if (sdk != null)
            return true;
        if (homeView == null || PLC.yumeVideoPlcList.isEmpty())
            return false;
        sdk = new YuMeSDK(homeView.getAppContext(), PLC.yumeVideoPlcList.get(0), this);
        return true;
    }

    public void deInitYuMeSDK() {
        if (sdk != null)
            sdk.deInit();
        sdk = null;
        isYumeInit = false;
        IS_AD_READY_TO_PLAY = false;
    }

    public void cleanUp() {
        handler.removeCallbacks(endCardTimer);
        adView = null;
    }

    public void clearChecheYume() {
        if (sdk != null)
            sdk.clearCache();
        IS_AD_READY_TO_PLAY = false;
    }

    /**
     * Starts the time limit of the ad just asked for.
     */
    public void endCardsStartTimer() {
        adStarted = false;
        handler.removeCallbacks(endCardTimer);
        handler.postDelayed(endCardTimer, END_CARD_TIMEOUT);
    }

    private final Runnable endCardTimer = new Runnable() {
        @Override
        public void run() {
            reportResult(adStarted);
            stopAd();
        }
    };

    public boolean sdkIsAdAvailable() {
        return sdk != null && sdk.isAdAvailable();
    }

    public boolean displayAd(FrameLayout layout) {
        return sdk != null && sdk.showAd(layout);
    }

    public void stopAd() {
        if (sdk != null)
            sdk.stopAd();
    }

    public void backKeyPressed() {
        stopAd();
    }

    @Override
    public void onEvent(YuMeSDK.Event event) {
        switch (event) {
            case INIT_SUCCESS:
                isYumeInit = true;
                break;
            case INIT_FAILED:
                isYumeInit = false;
                sdk = null;
                if (homeView != null)
                    homeView.yuMeSDKInitOnFailed();
                break;
            case AD_READY:
                IS_AD_READY_TO_PLAY = true;
                break;
            case AD_PLAYING:
                adStarted = true;
                if (adView != null)
                    LogFile.showToast("YuMe", adView);
                break;
            case AD_COMPLETED:
                reportResult(true);
                break;
            case AD_STOPPED:
                reportResult(false);
                break;
        }
    }

    /**
     * Reports the asked-for ad once: closes the ad screen and tells the home side.
     */
    private void reportResult(boolean success) {
        if (!isVideoCompletedButNotGetCallback)
            return;
        isVideoCompletedButNotGetCallback = false;
        handler.removeCallbacks(endCardTimer);
        if (adView != null)
            adView.finish();
        if (homeView != null) {
            if (success)
                homeView.videoSuccess();
            else
                homeView.videoFailure();
        }
    }
}
