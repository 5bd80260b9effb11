/*
 * Adapts the Presage SDK to the mediator hooks for interstitial and rewarded video ads, and leaves
 * banner, native, pushdown, pause and resume empty. The constructor picks the SDK key from the
 * partner and starts the SDK once per process. Each load creates a fresh SDK ad unit with a
 * callback that turns SDK events into calls on the base class listeners. The matching show method
 * displays the ad only when the SDK reports that the unit can show, and clear destroys whichever
 * units were created.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.text.TextUtils;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;
import io.presage.ads.PresageOptinVideo;
import io.presage.ads.optinvideo.RewardItem;

/**
 * Mediates displaying interstitial and reward video ads from ogury.
 */
public class OguryMediator extends Mediator {

    private static final String TAG = "OguryMediator";
    /**
     * This is static, so only the first instance starts the SDK. Later instances with a different
     * key or context do not restart it.
     */
    private static boolean sIsInitialized;
    private String adUnitId;
    private String presageKey = "YOUR_PRESAGE_KEY"; //default, used when the partner supplies no key
    private PresageInterstitial interstitialAdUnit;
    private PresageOptinVideo rewardedAdUnit;
    /**
     * Holds the reward reported by the SDK during playback until the ad closes.
     */
    private RewardItem rewardItem;

    public OguryMediator(Partner partner, Context context) {
        super(partner, context);

        // An empty partner ad unit id leaves the field null, which makes each load fall back to
        // its own placeholder id.
        if (!TextUtils.isEmpty(mPartner.getAdUnitId())) {
            adUnitId = mPartner.getAdUnitId();
            ElmeliaLogger.d(TAG, "adUnitId: " + adUnitId);
        }

        // Key precedence is app key, then api key, then sdk key. The first non-empty one wins;
        // otherwise the default stays.
        if (!TextUtils.isEmpty(mPartner.getAppKey())) {
            presageKey = mPartner.getAppKey();
            ElmeliaLogger.d(TAG, "appKey: " + presageKey);
        } else if (!TextUtils.isEmpty(mPartner.getApiKey())) {
            presageKey = mPartner.getApiKey();
            ElmeliaLogger.d(TAG, "apiKey: " + presageKey);
        } else if (!TextUtils.isEmpty(mPartner.getSdkKey())) {
            presageKey = mPartner.getSdkKey();
            ElmeliaLogger.d(TAG, "sdkKey: " + presageKey);
        } else {
            ElmeliaLogger.d(TAG, "usind default: " + presageKey);
        }

        //init the sdk
        if ( !sIsInitialized ) {
            sIsInitialized = true;
            // The SDK gets the context of whichever mediator is created first.
            Presage.getInstance().setContext(mContext);
            Presage.getInstance().start(presageKey);
        }
        ElmeliaLogger.d(TAG, "instantiated.  adUnitId: " + adUnitId + " presage key: " + presageKey);
    }

    @Override
    protected void clear() {
        ElmeliaLogger.d(TAG, "clear()");
        // Either unit is null if its load never ran, hence the checks.
        if (rewardedAdUnit != null) {
            rewardedAdUnit.destroy();
        }

        if (interstitialAdUnit != null) {
            interstitialAdUnit.destroy();
        }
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
    }

    @Override
    protected void loadInterstitialAd() {
    	/*fallback adunitId, kept out of the field so a later rewarded load still gets its own*/
    	String unitId = adUnitId != null ? adUnitId : "YOUR_INTERSTITIAL_AD_UNIT_ID";
        // Callback events map to listener calls. Not available gives NO_FILL, and an SDK error
        // gives INTERNAL_ERROR, with the SDK code only logged. Loaded, displayed and closed map to
        // loaded, shown and dismissed. Each event is dropped when no interstitial listener is set.
        PresageInterstitial.PresageInterstitialCallback callback = new PresageInterstitial.PresageInterstitialCallback() {
            @Override
            public void onAdAvailable() {

                ElmeliaLogger.d(TAG, "ad available");
            }

            @Override
            public void onAdNotAvailable() {
                ElmeliaLogger.d(TAG, "no ad available");

                if (mInterstitialListener != null) {
                    ElmeliaLogger.d(TAG, "onInterstitialFailed() NO_FILL");
                    // interstitialAdUnit is read when the callback fires, so it refers to the unit
                    // most recently created by a load.
                    mInterstitialListener.onInterstitialFailed(OguryMediator.this, interstitialAdUnit,
                            LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            }

            @Override
            public void onAdLoaded() {
                ElmeliaLogger.d(TAG, "an ad in loaded, ready to be shown");

                if (mInterstitialListener != null) {
                    ElmeliaLogger.d(TAG, "onInterstitialLoaded()");
                    mInterstitialListener.onInterstitialLoaded(OguryMediator.this, interstitialAdUnit);
                }
            }

            @Override
            public void onAdDisplayed() {
                ElmeliaLogger.d(TAG, "ad displayed");

                if (mInterstitialListener != null) {
                    ElmeliaLogger.d(TAG, "onInterstitialShown()");
                    mInterstitialListener.onInterstitialShown(OguryMediator.this, interstitialAdUnit);
                }
            }

            @Override
            public void onAdClosed() {
                ElmeliaLogger.d(TAG, "ad closed");

                if (mInterstitialListener != null) {
                    ElmeliaLogger.d(TAG, "onInterstitialDismissed()");
                    mInterstitialListener.onInterstitialDismissed(OguryMediator.this, interstitialAdUnit);
                }
            }

            @Override
            public void onAdError(int errorCode) {
                ElmeliaLogger.d(TAG, String.format("error with code %d", errorCode));

                if (mInterstitialListener != null) {
                    ElmeliaLogger.d(TAG, "onInterstitialFailed() INTERNAL_ERROR: " + errorCode);
                    mInterstitialListener.onInterstitialFailed(OguryMediator.this, interstitialAdUnit,
                            LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }
        };

        // Each call replaces the previous unit. The callback is attached before load, so events
        // from this load reach it.
        interstitialAdUnit = new PresageInterstitial(mContext, unitId);
        interstitialAdUnit.setPresageInterstitialCallback(callback);

        interstitialAdUnit.load();

        ElmeliaLogger.d(TAG, "loadInterstitialAd() adUnitId: " + unitId);
    }

    @Override
    protected void showInterstitialAd() {

        // interstitialAdUnit is assigned only in loadInterstitialAd, so this must run after a
        // load. While canShow is false nothing is shown and no listener is told.
        ElmeliaLogger.d(TAG, "showInterstitialAd() canShow: " + interstitialAdUnit.canShow());
        if (interstitialAdUnit.canShow()) {
            interstitialAdUnit.show();
        }
    }

    @Override
    protected void showPushdownAd() {
    }

    @Override
    protected void loadRewardedAd() {
    	/*fallback adunitId, kept out of the field so a later interstitial load still gets its own*/
    	String unitId = adUnitId != null ? adUnitId : "YOUR_REWARDED_AD_UNIT_ID";
    	
        // Uses the same event mapping as the interstitial callback, routed to the rewarded
        // listener, plus onAdRewarded, which stores the reward for onAdClosed.
        PresageOptinVideo.PresageOptinVideoCallback callback = new PresageOptinVideo.PresageOptinVideoCallback() {
            @Override
            public void onAdAvailable() {
                ElmeliaLogger.i(TAG, "ad available");
            }

            @Override
            public void onAdNotAvailable() {
                ElmeliaLogger.i(TAG, "no ad available");

                if (mMediationRewardVideoListener != null) {
                    ElmeliaLogger.i(TAG, "onRewardedVideoFailed() NO_FILL");
                    mMediationRewardVideoListener.onRewardedVideoFailed(OguryMediator.this, rewardedAdUnit,
                            LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            }

            @Override
            public void onAdLoaded() {
                ElmeliaLogger.i(TAG, "an ad in loaded, ready to be shown");

                if (mMediationRewardVideoListener != null) {
                    ElmeliaLogger.i(TAG, "onRewardedVideoLoaded()");
                    mMediationRewardVideoListener.onRewardedVideoLoaded(OguryMediator.this, rewardedAdUnit);
                }
            }

            @Override
            public void onAdDisplayed() {
                ElmeliaLogger.i(TAG, "ad displayed");

                if (mMediationRewardVideoListener != null) {
                    ElmeliaLogger.i(TAG, "onRewardedVideoShown()");
                    mMediationRewardVideoListener.onRewardedVideoShown(OguryMediator.this, rewardedAdUnit);
                }
            }

            @Override
            public void onAdClosed() {
                ElmeliaLogger.i(TAG, "ad closed");

                if (mMediationRewardVideoListener != null) {
                    /*Should be reward the user if the full video has been watched*/
                    if (rewardItem != null) {
                        ElmeliaLogger.i(TAG, "onRewardedVideoCompleted()");
                        // The reward is reported as completed before the dismissal, then cleared,
                        // so a later close does not report it again. When no reward arrived, only
                        // the dismissal is sent.
                        mMediationRewardVideoListener.onRewardedVideoCompleted(OguryMediator.this, rewardItem);
                        rewardItem = null;
                    }
                    ElmeliaLogger.i(TAG, "onRewardedVideoDismissed()");
                    mMediationRewardVideoListener.onRewardedVideoDismissed(OguryMediator.this, rewardedAdUnit);
                }
            }

            @Override
            public void onAdError(int errorCode) {
                ElmeliaLogger.i(TAG, String.format("error with code %d", errorCode));

                if (mMediationRewardVideoListener != null) {
                    ElmeliaLogger.i(TAG, "onRewardedVideoFailed() INTERNAL_ERROR: " + errorCode);
                    mMediationRewardVideoListener.onRewardedVideoFailed(OguryMediator.this, rewardedAdUnit,
                            LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }

            @Override
            public void onAdRewarded(RewardItem reward) {

                if (mMediationRewardVideoListener != null) {
                    // Without a listener the reward is dropped, and onAdClosed then reports
                    // nothing.
                    rewardItem = reward;
                }
            }

        };

        rewardedAdUnit = new PresageOptinVideo(mContext, unitId);
        rewardedAdUnit.setPresageOptinVideoCallback(callback);
        rewardedAdUnit.load();

        ElmeliaLogger.d(TAG, "loadRewardedAd() adUnitId: " + unitId);
    }

    @Override
    protected void showRewardedAd() {
        // Like showInterstitialAd, this requires a prior loadRewardedAd, since rewardedAdUnit is
        // assigned only there.
        if (rewardedAdUnit.canShow()) {
            rewardedAdUnit.show();
        }
    }

    @Override
    protected boolean isGDPRReady() {
        return true;
    }
}
