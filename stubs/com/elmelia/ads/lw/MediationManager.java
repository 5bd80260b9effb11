// Stand-in for the ad network client's preroll mediation (com.elmelia.ads.lw): runs the partners of
// the local setting (see MediationWaterfall) for "preroll" units; the present partners serve none,
// so such a unit ends in onPrerollAdFailed.
package com.elmelia.ads.lw;

import android.content.Context;
import android.widget.MediaController;

class MediationManager extends MediationWaterfall implements MediationPrerollVideoListener {

    boolean cacheEnabled;
    private PreRollVideoAd adView;
    private PrerollAdListener listener;
    private LVDOAdSize adSize;
    private MediaController mediaController;
    private LVDOAdRequest request;
    private String placementId;
    private boolean prefetch;

    MediationManager(Context context, PreRollVideoAd adView, boolean cacheEnabled) {
        super(context);
        this.adView = adView;
        this.cacheEnabled = cacheEnabled;
    }

    void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    void loadPrerollAd(Context context, LVDOAdRequest request, String placementId, LVDOAdSize adSize,
                       String videoPath, MediaController mediaController, PrerollAdListener listener) {
        this.request = request;
        this.placementId = placementId;
        setPrerollParams(context, adSize, videoPath, mediaController, listener);
        startMediation();
    }

    void setPrerollParams(Context context, LVDOAdSize adSize, String videoPath, MediaController mediaController,
                          PrerollAdListener listener) {
        this.adSize = adSize;
        this.mediaController = mediaController;
        this.listener = listener;
    }

    void startMediation() {
        ElmeliaLogger.d(PreRollVideoAd.TAG, "startMediation " + placementId + (prefetch ? " (prefetch)" : ""));
        start(request, placementId, null, "preroll");
    }

    void showAd() {
        winningMediator.showPreRollAd(adView);
    }

    void resetExpiredAd() {
        clear();
    }

    void setPrerollAdListener(PrerollAdListener listener) {
        this.listener = listener;
    }

    void setAdView(PreRollVideoAd adView) {
        this.adView = adView;
    }

    void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
        if (winningMediator != null) {
            winningMediator.setMediaController(mediaController);
        }
    }

    @Override
    void attach(Mediator mediator) {
        mediator.setAdSize(adSize);
        mediator.setMediaController(mediaController);
        mediator.setPrerollVideoListener(this);
    }

    @Override
    void onNoFill(LVDOConstants.LVDOErrorCode errorCode) {
        if (listener != null) {
            listener.onPrerollAdFailed(adView, errorCode);
        }
    }
}
