/*
 * Adapts the Du ad SDK to the Mediator contract for native and video ads. The constructor parses
 * the partner placement into a numeric placement id and picks the app id from the first non-empty
 * of app key, app id, API key and ad unit id. Before each load, init builds a JSON config from
 * that placement id and initializes the SDK. Native ads report to the banner listener.
 * Interstitials reuse the rewarded video path, and the shared video listener sends each event to
 * the rewarded listener when one is set, otherwise to the interstitial listener. fromBaiduError
 * turns SDK error codes into LVDOErrorCode values for those listeners. loadRewardedAd must run
 * before showRewardedAd or clear's native cleanup has nothing to act on, since videoAd and
 * baiduNativeAd stay null until their load methods run.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.text.TextUtils;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;
import com.duapps.ad.video.DuVideoAdListener;
import com.duapps.ad.video.DuVideoAdSDK;
import com.duapps.ad.video.DuVideoAdsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduMediator extends Mediator {
    private final static String TAG = "BaiduMediator";
    private String appId;
    private int placementId;
    private DuVideoAd videoAd;
    private BaiduNativeAd baiduNativeAd;

    public BaiduMediator(final Partner partner, final Context context) {
        super(partner, context);
        try {
            ElmeliaLogger.d(TAG,"BaiduMediator()");
            // parseInt throws on a null or non-numeric placement, which jumps to the catch and
            // skips the app id choice below, leaving appId null; appId also stays null when all
            // four partner fields are empty.
            placementId = Integer.parseInt(mPartner.getAdPlacement());

            if(!TextUtils.isEmpty(mPartner.getAppKey())) {
                appId = mPartner.getAppKey();
                ElmeliaLogger.d(TAG,"instantiated.  got appkey from partner appkey: "+appId);
            } else if(!TextUtils.isEmpty(mPartner.getAppId())) {
                appId = mPartner.getAppId();
                ElmeliaLogger.d(TAG,"instantiated.  got appkey from partner appid: "+appId);
            } else if(!TextUtils.isEmpty(mPartner.getApiKey())) {
                appId = mPartner.getApiKey();
                ElmeliaLogger.d(TAG,"instantiated.  got appkey from partner apikey: "+appId);
            } else if(!TextUtils.isEmpty(mPartner.getAdUnitId())) {
                appId = mPartner.getAdUnitId();
                ElmeliaLogger.d(TAG,"instantiated.  got appkey from partner adUnitId: "+appId);
            }

        } catch (Exception e) {
            ElmeliaLogger.e(TAG, "BaiduMediator(partner,context) error: "+e);
            // Fallback placement id used whenever the constructor throws.
            placementId = 148762;
        }
    }

    /**
     * Example: code 1001 gives NO_FILL, 1000 gives NETWORK_ERROR, and any other code, such as
     * 1002, gives INTERNAL_ERROR.
     */
    private LVDOConstants.LVDOErrorCode fromBaiduError(AdError adError) {
        LVDOConstants.LVDOErrorCode fromCode;

        switch (adError.getErrorCode()) {
            case 1001:
                fromCode = LVDOConstants.LVDOErrorCode.NO_FILL;
                break;
            case 1000:
                fromCode = LVDOConstants.LVDOErrorCode.NETWORK_ERROR;
                break;
            default:
                fromCode = LVDOConstants.LVDOErrorCode.INTERNAL_ERROR;
                break;
        }

        return fromCode;
    }

    @Override
    protected void clear() {
        ElmeliaLogger.d(TAG,"clear()");
        // Only the native ad is released; baiduNativeAd exists only after showNativeAd, and
        // videoAd is left as is.
        if(baiduNativeAd != null) {
            baiduNativeAd.getDuNativeAd().destory();
        }
    }

    @Override
    protected void resume() {
        // Only logs, and only once a video ad has been loaded.
        if(videoAd != null) {
            ElmeliaLogger.d(TAG,"resume()");
        }
    }

    @Override
    protected void pause() {
        if(videoAd != null) {
            ElmeliaLogger.d(TAG,"pause()");
        }
    }

    @Override
    protected void showBannerAd() {

    }

    @Override
    protected void showNativeAd() {
        // Initializes the SDK with the native entry only, before the native ad is created.
        init(true);

        baiduNativeAd = new BaiduNativeAd(mContext, placementId);

        baiduNativeAd.getDuNativeAd().setMobulaAdListener(new DuAdListener() {
            @Override
            public void onError(DuNativeAd duNativeAd, AdError adError) {
                // Every callback here is dropped when no banner listener is set.
                if(mBannerListener != null) {
                    ElmeliaLogger.d(TAG,"onError()");
                    mBannerListener.onBannerAdFailed(BaiduMediator.this, baiduNativeAd.getAdView(), fromBaiduError(adError));
                }
            }

            @Override
            public void onAdLoaded(DuNativeAd duNativeAd) {
                if(mBannerListener != null) {
                    ElmeliaLogger.d(TAG,"onAdLoaded() view: "+baiduNativeAd.getAdView());
                    mBannerListener.onBannerAdLoaded(BaiduMediator.this, baiduNativeAd.getAdView());
                    // The ad is shown right after the banner listener receives its view, and only
                    // when a banner listener exists.
                    baiduNativeAd.showAd();
                }
            }

            @Override
            public void onClick(DuNativeAd duNativeAd) {
                if(mBannerListener != null) {
                    ElmeliaLogger.d(TAG,"onClick()");
                    mBannerListener.onBannerAdClicked(BaiduMediator.this, baiduNativeAd.getAdView());
                }
            }
        });

        // Loading starts only after the listener is attached, so the load result reaches it.
        baiduNativeAd.getDuNativeAd().load();
    }

    @Override
    protected void loadInterstitialAd() {
        // Interstitials run on the video ad; the video listener picks the interstitial callbacks
        // only when no rewarded listener is set.
        loadRewardedAd();
    }

    @Override
    protected void showInterstitialAd() {
        showRewardedAd();
    }

    @Override
    protected void showPushdownAd() {

    }

    /**
     * Example with placementId 42: isNative true gives {"native":[{"pid":"42"}]}, while false
     * gives {"video":[{"pid":"42"},{"pid":"42"}]}, because the video array keeps the native entry
     * and then adds the video one.
     */
    private void init(final boolean isNative) {
        try {
            JSONObject json = new JSONObject();

            // native first
            final JSONObject jsonNative = new JSONObject();
            // The pid is written as a string by concatenating it with an empty string.
            jsonNative.put("pid", ""+placementId);

            // video 2nd
            final JSONObject jsonVideo = new JSONObject();
            jsonVideo.put("pid", ""+placementId);

            JSONArray npids = new JSONArray();
            npids.put(jsonNative);

            // Only the video branch also initializes DuVideoAdSDK, with the same config string
            // given to DuAdNetwork.
            if(isNative) {
                json.put("native", npids);
                DuAdNetwork.init(mContext, json.toString());
            } else {
                npids.put(jsonVideo);
                json.put("video",npids );

                String st = json.toString();
                DuAdNetwork.init(mContext, st);
                DuVideoAdSDK.init(mContext, st);
                ElmeliaLogger.d(TAG,"init() "+st);
            }
        } catch (JSONException e) {
            // On a JSON failure neither SDK is initialized and the load that follows still runs.
            ElmeliaLogger.e(TAG, "init() failed: " + e);
        }
    }

    /**
     * Shared by rewarded and interstitial loads; when both listeners are set, the rewarded one
     * takes every event, and when neither is set events are dropped.
     */
    private DuVideoAdListener videoAdListener = new DuVideoAdListener() {

        @Override
        public void onAdError(final AdError adError) {
            ElmeliaLogger.d(TAG,"onAdError(): "+adError);

            if(mMediationRewardVideoListener != null) {
                mMediationRewardVideoListener.onRewardedVideoShownError(BaiduMediator.this, videoAd, fromBaiduError(adError));
            } else if(mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(BaiduMediator.this,videoAd, fromBaiduError(adError));
            }
        }

        @Override
        public void onAdEnd(final AdResult adResult) {
            ElmeliaLogger.d(TAG,"mMediationRewardVideoListener: "+mMediationRewardVideoListener+" mInterstitialListener: "+mInterstitialListener+
                    " adResult clicked: "+adResult.isCallToActionClicked()+" adResult is successful view: "+adResult.isSuccessfulView());

            if(mMediationRewardVideoListener != null) {

                // A successful view reports completed and then dismissed; any other ending reports
                // only dismissed, so no reward follows.
                if(adResult.isSuccessfulView()) {
                    ElmeliaLogger.d(TAG,"onAdEnd(successfulView) rewarded completed and dismissed");
                    mMediationRewardVideoListener.onRewardedVideoCompleted(BaiduMediator.this, videoAd);
                    mMediationRewardVideoListener.onRewardedVideoDismissed(BaiduMediator.this, videoAd);
                } else {
                    ElmeliaLogger.d(TAG,"onAdEnd(not successfulView) rewarded dismissed");
                    mMediationRewardVideoListener.onRewardedVideoDismissed(BaiduMediator.this, videoAd);
                }

            } else if(mInterstitialListener != null) {

                // A click is read from the end result and reported before the dismissal, which is
                // always sent.
                if(adResult.isCallToActionClicked()) {
                    ElmeliaLogger.d(TAG,"onAdEnd() interstitial clicked");
                    mInterstitialListener.onInterstitialClicked(BaiduMediator.this, videoAd);
                }
                ElmeliaLogger.d(TAG,"onAdEnd() interstitial dismissed");
                mInterstitialListener.onInterstitialDismissed(BaiduMediator.this, videoAd);

            }
        }

        @Override
        public void onAdPlayable() {
            ElmeliaLogger.d(TAG,"onAdPlayable() ");
            if(mMediationRewardVideoListener != null) {
                mMediationRewardVideoListener.onRewardedVideoLoaded(BaiduMediator.this, videoAd);
            } else if(mInterstitialListener != null) {
                mInterstitialListener.onInterstitialLoaded(BaiduMediator.this, videoAd);
            }
        }

        @Override
        public void onAdStart() {
            ElmeliaLogger.d(TAG,"onAdStart()");
            if(mMediationRewardVideoListener != null) {
                mMediationRewardVideoListener.onRewardedVideoShown(BaiduMediator.this, videoAd);
            } else if(mInterstitialListener != null) {
                mInterstitialListener.onInterstitialShown(BaiduMediator.this, videoAd);
            }
        }

    };

    @Override
    protected void loadRewardedAd() {
        // Initializes with the video config, then gets the video ad for the placement and attaches
        // the listener before loading it.
        init(false);

        videoAd = DuVideoAdsManager.getVideoAd(mContext, placementId);
        videoAd.setListener(videoAdListener);
        videoAd.load();
    }

    @Override
    protected void showRewardedAd() {
        ElmeliaLogger.d(TAG,"showRewardedAd() videoAd.isAdPlayable: "+videoAd.isAdPlayable());
        // When the ad is not playable, nothing plays and no listener is told.
        if (videoAd.isAdPlayable()) {
            videoAd.playAd(mContext);
        }
    }
}
