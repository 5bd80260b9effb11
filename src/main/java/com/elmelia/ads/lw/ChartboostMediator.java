/*
 * Adapts the Chartboost SDK to the Mediator base class for interstitial and rewarded ads; banner,
 * native and pushdown requests are ignored. Each load starts the SDK with the partner's ad unit id
 * and SDK key, installs a delegate, runs the SDK's create and start hooks and caches an ad at the
 * shared location, and each show plays from that location. The interstitial delegate forwards
 * every event to mInterstitialListener and turns SDK errors into LVDOErrorCode values through
 * errorCodeFrom. The rewarded delegate comes from ChartboostRewardAdListener. Each SDK call casts
 * mContext to Activity, so the mediator must be built with an Activity.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostMediator extends Mediator {
    private static final String TAG = "ChartboostMediator";
    /**
     * Used for both caching and showing, so a show call looks for the ad cached under the same
     * name.
     */
    private String location = "Default";

    public ChartboostMediator(Partner partner, Context context) {
        super(partner, context);
    }

    @Override
    protected void clear() {
        // Throws ClassCastException if mContext is not an Activity, as do all the other casts in
        // this class.
        Chartboost.onDestroy((Activity)mContext);
    }

    @Override
    protected void resume() {
        // Resume calls onStart then onResume, and pause undoes them in reverse order with onPause
        // then onStop.
        Chartboost.onStart((Activity)mContext);
        Chartboost.onResume((Activity)mContext);
    }

    @Override
    protected void pause() {
        Chartboost.onPause((Activity)mContext);
        Chartboost.onStop((Activity)mContext);
    }

    @Override
    protected void showBannerAd() {
        // ignore
    }

    @Override
    protected void showInterstitialAd() {
        Chartboost.showInterstitial(location);
    }

    @Override
    protected void showNativeAd() {
        // ignore
    }

    @Override
    protected void showPushdownAd() {
        // ignore
    }

    @Override
    protected void showRewardedAd() {
        ElmeliaLogger.d(TAG, "Start Showing Chartboost Reward...");
        Chartboost.showRewardedVideo(location);
    }

    @Override
    protected void loadRewardedAd() {
        ElmeliaLogger.d(TAG,"loadRewardedAd : " + mPartner.getAdUnitId() + " SK : " + mPartner.getSdkKey());

        // Order: start the SDK, install the delegate, run the create and start hooks, then cache,
        // so the delegate is in place before caching reports back.
        Chartboost.startWithAppId((Activity)mContext, mPartner.getAdUnitId(), mPartner.getSdkKey());
        // The helper is built with this mediator, the partner and the rewarded listener, and only
        // its rewardListener field is handed to the SDK.
        Chartboost.setDelegate(new ChartboostRewardAdListener(this, mPartner, mMediationRewardVideoListener).rewardListener);
        Chartboost.onCreate((Activity)mContext);
        Chartboost.onStart((Activity)mContext);

        ElmeliaLogger.d(TAG, "Start Loading Chartboost Reward...");
        Chartboost.cacheRewardedVideo(location);
    }

    @Override
    protected void loadInterstitialAd() {
        ElmeliaLogger.d(TAG,"loadInterstitialAd : " + mPartner.getAdUnitId() + " SK : " + mPartner.getSdkKey());

        Chartboost.startWithAppId((Activity)mContext, mPartner.getAdUnitId(), mPartner.getSdkKey());
        Chartboost.onCreate((Activity)mContext);
        Chartboost.onStart((Activity)mContext);

        ElmeliaLogger.d(TAG, "Start Loading Chartboost interstitial...");

        // Every callback skips the listener when it is null; the loaded, failed, dismissed and
        // clicked events pass null as the location, while the shown and in-play failure events
        // pass the Chartboost location.
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCacheInterstitial(String location) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded(ChartboostMediator.this, null);
                }
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(ChartboostMediator.this, null, errorCodeFrom(error));
                }
            }

            @Override
            public void didDismissInterstitial(String location) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialDismissed(ChartboostMediator.this, null);
                }
            }

            @Override
            public void didClickInterstitial(String location) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialClicked(ChartboostMediator.this, null);
                }
            }

            @Override
            public void didDisplayInterstitial(String location) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialShown(ChartboostMediator.this, location);
                }
            }

            @Override
            public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(ChartboostMediator.this, location, errorCodeFrom(error));
                }
            }
        });
        // Runs after the delegate is set, so the outcome of this cache request reaches the
        // callbacks above.
        Chartboost.cacheInterstitial(location);
    }

    /**
     * Maps Chartboost impression errors onto SDK error codes, for example NO_AD_FOUND to NO_FILL,
     * NETWORK_FAILURE to NETWORK_ERROR and INVALID_LOCATION to INVALID_REQUEST; every value not
     * listed becomes INTERNAL_ERROR, and a null error throws NullPointerException at the switch.
     */
    static LVDOConstants.LVDOErrorCode errorCodeFrom(CBError.CBImpressionError error) {
        switch (error) {
            case NO_AD_FOUND:
            case EMPTY_LOCAL_VIDEO_LIST:
                return LVDOConstants.LVDOErrorCode.NO_FILL;
            case INTERNET_UNAVAILABLE:
            case NETWORK_FAILURE:
            case INTERNET_UNAVAILABLE_AT_SHOW:
                return LVDOConstants.LVDOErrorCode.NETWORK_ERROR;
            case INVALID_LOCATION:
                return LVDOConstants.LVDOErrorCode.INVALID_REQUEST;
            default:
                return LVDOConstants.LVDOErrorCode.INTERNAL_ERROR;
        }
    }
}
