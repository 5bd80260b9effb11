// Stand-in for the Chartboost SDK (com.chartboost.sdk), compile-only: it serves no ads, and caching answers "no ad found".
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {

    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Both cache calls fail at once with NO_AD_FOUND through the delegate; the real Chartboost SDK
     * fetches ads and answers later.
     */
    public static void cacheInterstitial(String location) {
        delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
    }

    public static void cacheRewardedVideo(String location) {
        delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
    }

    public static void showInterstitial(String location) {
    }

    public static void showRewardedVideo(String location) {
    }
}
