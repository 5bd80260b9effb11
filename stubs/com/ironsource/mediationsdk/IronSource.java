// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), compile-only: it serves no ads, so nothing is ever ready or available.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Every method is empty or returns false, so no listener ever gets a call, whereas the real SDK
 * loads and shows ads.
 */
public class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setSegment(IronSourceSegment segment) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
    }

    public static void showInterstitial() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
    }

    public static void removeInterstitialListener() {
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo() {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }

    public static void removeRewardedVideoListener() {
    }
}
