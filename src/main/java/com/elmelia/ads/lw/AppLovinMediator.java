/*
 * Adapts the AppLovin SDK to the Mediator contract for native, interstitial and rewarded ads. The
 * constructor runs AppLovin's SDK setup once per process and then builds an SDK instance keyed by
 * the partner's SDK key, from which the ad service is taken. Each load method creates a fresh
 * AppLovin object and a listener wired to the matching Mediator listener, and the show methods use
 * what that load stored. The interstitial that showInterstitialAd renders is the one last passed
 * to setInstance. fireMediatorImpressionEvent uses the native ad last passed to setNativeAd.
 * Banner, pushdown and lifecycle calls do nothing.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public class AppLovinMediator extends Mediator {
    private final static String TAG = "AppLovinMediator";

    /**
     * Number of native ads requested in each showNativeAd load.
     */
    private static final int NUM_OF_ADS = 1;
    private AppLovinSdk mAppLovinSdk;
    private AppLovinIncentivizedInterstitial mAppLovinIncentivizedInterstitial;
    private AppLovinAdService mAppLovinAdService;
    /**
     * Static, so the SDK setup call runs only for the first instance created in the process; later
     * instances skip it.
     */
    private static boolean isInitialized;
    private AppLovinInterstitialAdDialog mInterstitialAdDialog;
    private AppLovinAd mAppLovinAd;
    private AppLovinNativeAd mNativeAd;
    private ApplovinRewardAdListener mApplovinRewardAdListener;

    @Override
    protected boolean isGDPRReady() {
        return true;
    }

    public AppLovinMediator(Partner partner, Context context) {
        super(partner, context);
        if (!isInitialized) {
            isInitialized = true;
            AppLovinSdk.initializeSdk(context);
        }
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        ElmeliaLogger.d(TAG,"ID : "+mPartner.getSdkKey()+ " PL : "+mPartner.getAdPlacement());
        // Builds the SDK instance from the partner's SDK key with default settings; the ad service
        // and the native and postback services used below all come from it.
        mAppLovinSdk = AppLovinSdk.getInstance(mPartner.getSdkKey(), settings, mContext);

        mAppLovinAdService = mAppLovinSdk.getAdService();
    }

    @Override
    protected void clear() {
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void showBannerAd() {
    }

    @Override
    protected void showNativeAd() {
        ApplovinNativeAdListener nativeAdLoadListener = new ApplovinNativeAdListener(this, mPartner,
                mBannerListener, mAppLovinSdk, mContext);
        mAppLovinSdk.getNativeAdService().loadNativeAds(NUM_OF_ADS, nativeAdLoadListener);
    }

    @Override
    protected void loadInterstitialAd() {
        // The cast requires mContext to be an Activity, otherwise a ClassCastException is thrown
        // before any load starts.
        mInterstitialAdDialog = AppLovinInterstitialAd.create(mAppLovinSdk, (Activity) mContext);
        AppLovinInterstitialAdListener adListener =
                new AppLovinInterstitialAdListener(this, mPartner, mInterstitialListener);
        // One listener object receives the load result and also the display, click and video
        // playback events of the dialog.
        mAppLovinAdService.loadNextAd(AppLovinAdSize.INTERSTITIAL, adListener);
        mInterstitialAdDialog.setAdDisplayListener(adListener);
        mInterstitialAdDialog.setAdClickListener(adListener);
        mInterstitialAdDialog.setAdVideoPlaybackListener(adListener);
    }

    @Override
    protected void showInterstitialAd() {
        // A null or empty placement takes the overload without a placement; otherwise the
        // placement string is passed along.
        if (TextUtils.isEmpty(mPartner.getAdPlacement())) {
            mInterstitialAdDialog
                    .showAndRender(mAppLovinAd);
        } else {
            mInterstitialAdDialog
                    .showAndRender(mAppLovinAd,mPartner.getAdPlacement());
        }
    }

    @Override
    protected void showPushdownAd() {
    }

    @Override
    protected void loadRewardedAd() {
        mAppLovinIncentivizedInterstitial =
                AppLovinIncentivizedInterstitial.create(mAppLovinSdk);
        mApplovinRewardAdListener = new ApplovinRewardAdListener(this, mPartner,
                mMediationRewardVideoListener);
        mAppLovinIncentivizedInterstitial.preload(mApplovinRewardAdListener);
    }

    @Override
    protected void showRewardedAd() {
        // When no ad is ready, nothing is shown and no listener is told.
        if (mAppLovinIncentivizedInterstitial.isAdReadyToDisplay()) {
            if (TextUtils.isEmpty(mPartner.getAdPlacement())) {
                // The same listener fills all four listener slots of show, so it handles every
                // rewarded event.
                mAppLovinIncentivizedInterstitial.show((Activity) mContext,
                        mApplovinRewardAdListener, mApplovinRewardAdListener,
                        mApplovinRewardAdListener, mApplovinRewardAdListener);
            } else {
                mAppLovinIncentivizedInterstitial.show((Activity) mContext, mPartner.getAdPlacement(),
                        mApplovinRewardAdListener, mApplovinRewardAdListener,
                        mApplovinRewardAdListener, mApplovinRewardAdListener);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Holds the loaded interstitial; showInterstitialAd renders whatever was stored here last, so
     * this must run before it.
     */
    void setInstance(AppLovinAd appLovinAd) {
        mAppLovinAd = appLovinAd;
    }

    @Override
    protected void fireMediatorImpressionEvent() {
        // Reports an impression only for a native ad stored through setNativeAd; the postback runs
        // asynchronously and its outcome is only logged.
        if (mNativeAd != null) {
            ElmeliaLogger.d(TAG, "Fire Ad Not Null");
            String impressionTrackingUrl = mNativeAd.getImpressionTrackingUrl();
            mAppLovinSdk.getPostbackService().dispatchPostbackAsync(impressionTrackingUrl, new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String url) {
                    ElmeliaLogger.d(TAG, "on Post back Success with url : " + url);
                }

                @Override
                public void onPostbackFailure(String url, int errorCode) {
                    ElmeliaLogger.e(TAG, "on Post back Failure with url : " + url);
                    ElmeliaLogger.e(TAG, "on Post back Failure with err : " + errorCode);
                }
            });
        } else {
            ElmeliaLogger.d(TAG, "No Fire Ad Null");
        }
    }

    AppLovinNativeAd getNativeAd() {
        return mNativeAd;
    }

    void setNativeAd(AppLovinNativeAd nativeAd) {
        this.mNativeAd = nativeAd;
    }
}
