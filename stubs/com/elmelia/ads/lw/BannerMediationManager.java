// Stand-in for the ad network client's banner mediation (com.elmelia.ads.lw): runs the partners of
// the local setting (see MediationWaterfall) for banner, inview and inviewp units.
package com.elmelia.ads.lw;

import android.content.Context;
import android.view.View;

class BannerMediationManager extends MediationWaterfall implements MediationBannerListener {
    private static final String TAG = "BannerMediation";

    private LVDOBannerAd ad;
    private LVDOBannerAdListener listener;
    private LVDOAdSize adSize;
    private boolean fromCache;

    BannerMediationManager(Context context, LVDOBannerAd ad) {
        super(context);
        this.ad = ad;
    }

    void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    void setListener(LVDOBannerAdListener listener) {
        this.listener = listener;
    }

    void setAd(LVDOBannerAd ad) {
        this.ad = ad;
    }

    void loadAd(Context context, LVDOAdRequest request, LVDOAdSize adSize, String adUnitId, LVDOBannerAdListener listener) {
        this.adSize = adSize;
        this.listener = listener;
        ElmeliaLogger.d(TAG, "loadAd " + adUnitId + (fromCache ? " (prefetch)" : ""));
        start(request, adUnitId, null, "banner", "inview", "inviewp");
    }

    void logImpression(int percentage, String src) {
        ElmeliaLogger.d(TAG, "impression " + getWinningPartnerName() + " " + percentage + "% (" + src + ")");
        winningMediator.fireMediatorImpressionEvent();
    }

    @Override
    void attach(Mediator mediator) {
        mediator.setAdSize(adSize);
        mediator.setBannerListener(this);
    }

    @Override
    void onNoFill(LVDOConstants.LVDOErrorCode errorCode) {
        if (listener != null) {
            listener.onBannerAdFailed(null, errorCode);
        }
    }

    @Override
    public void onBannerAdLoaded(Mediator mediator, View view) {
        if (onPartnerLoaded(mediator)) {
            mediator.saveView(view);
            ad.attachViewListeners(view);
            if (listener != null) {
                listener.onBannerAdLoaded(view);
            }
        }
    }

    @Override
    public void onBannerAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode errorCode) {
        onPartnerFailed(mediator, errorCode);
    }

    @Override
    public void onBannerAdClicked(Mediator mediator, View view) {
        if (mediator == winningMediator && listener != null) {
            listener.onBannerAdClicked(view);
        }
    }
}
