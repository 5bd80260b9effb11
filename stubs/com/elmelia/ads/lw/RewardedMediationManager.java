// Stand-in for the ad network client's rewarded mediation (com.elmelia.ads.lw): runs the partners of
// the local setting (see MediationWaterfall) for "rewardvideo" and passes the winner's events to the
// LVDORewardedAd's listener.
package com.elmelia.ads.lw;

import android.content.Context;

class RewardedMediationManager extends MediationWaterfall implements MediationRewardVideoListener {
    private static final String TAG = "RewardedMediation";

    /**
     * Stays false: the local setting names no server-to-server reward callback.
     */
    boolean serverToServerCallback;
    private final LVDORewardedAd ad;
    private RewardedAdListener listener;
    private boolean prefetch;
    private String placement;

    RewardedMediationManager(Context context, LVDORewardedAd ad) {
        super(context);
        this.ad = ad;
    }

    void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    void setPlacement(String placement) {
        this.placement = placement;
    }

    void loadAd(LVDOAdRequest request, String adUnitId, RewardedAdListener listener) {
        this.listener = listener;
        ElmeliaLogger.d(TAG, "loadAd " + adUnitId + (prefetch ? " (prefetch)" : ""));
        start(request, adUnitId, placement, "rewardvideo");
    }

    void showAd() {
        winningMediator.showRewardedAd();
    }

    void onAdExpired() {
        ElmeliaLogger.w(TAG, "ad of " + getWinningPartnerName() + " expired");
        clear();
    }

    @Override
    void attach(Mediator mediator) {
        mediator.setRewardVideoListener(this);
    }

    @Override
    void onNoFill(LVDOConstants.LVDOErrorCode errorCode) {
        if (listener != null) {
            listener.onRewardedVideoFailed(ad, errorCode);
        }
    }

    @Override
    public void onRewardedVideoLoaded(Mediator mediator, Object partnerAd) {
        if (onPartnerLoaded(mediator)) {
            ad.startExpiryTimer();
            if (listener != null) {
                listener.onRewardedVideoLoaded(ad);
            }
        }
    }

    @Override
    public void onRewardedVideoFailed(Mediator mediator, Object partnerAd, LVDOConstants.LVDOErrorCode errorCode) {
        onRewardedVideoShownError(mediator, partnerAd, errorCode);
    }

    /**
     * Before a partner wins, an error is a failed load and the next partner is tried; afterwards it
     * is a failed show.
     */
    @Override
    public void onRewardedVideoShownError(Mediator mediator, Object partnerAd, LVDOConstants.LVDOErrorCode errorCode) {
        if (mediator == winningMediator) {
            if (listener != null) {
                listener.onRewardedVideoShownError(ad, errorCode);
            }
        } else {
            onPartnerFailed(mediator, errorCode);
        }
    }

    @Override
    public void onRewardedVideoShown(Mediator mediator, Object partnerAd) {
        if (mediator == winningMediator) {
            mediator.fireMediatorImpressionEvent();
            if (listener != null) {
                listener.onRewardedVideoShown(ad);
            }
        }
    }

    @Override
    public void onRewardedVideoDismissed(Mediator mediator, Object partnerAd) {
        if (mediator == winningMediator && listener != null) {
            listener.onRewardedVideoDismissed(ad);
        }
    }

    @Override
    public void onRewardedVideoCompleted(Mediator mediator, Object reward) {
        if (mediator == winningMediator && listener != null) {
            listener.onRewardedVideoCompleted(ad);
        }
    }
}
