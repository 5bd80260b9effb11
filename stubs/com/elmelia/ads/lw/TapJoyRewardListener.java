// Stand-in for the ad network client's Tapjoy rewarded callbacks (com.elmelia.ads.lw): once connected
// it requests the partner's placement and turns the placement events into mediation events.
package com.elmelia.ads.lw;

import android.content.Context;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

class TapJoyRewardListener extends BaseAdListener implements TJConnectListener, TJPlacementListener {

    private final Context context;

    TapJoyRewardListener(Mediator mediator, Partner partner, MediationRewardVideoListener listener, Context context) {
        super(mediator, partner, listener);
        this.context = context;
    }

    @Override
    public void onConnectSuccess() {
        TJPlacement placement = new TJPlacement(context, mPartner.getAdPlacement(), this);
        ((TapjoyMediator) mMediator).setPlacement(placement);
        placement.requestContent();
    }

    @Override
    public void onConnectFailure() {
        onRewardedVideoFailed(mMediator, null, LVDOConstants.LVDOErrorCode.NETWORK_ERROR);
    }

    /**
     * A request without content available is no fill; with content, loading waits for onContentReady.
     */
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        if (!placement.isContentAvailable()) {
            onRewardedVideoFailed(mMediator, placement, LVDOConstants.LVDOErrorCode.NO_FILL);
        }
    }

    @Override
    public void onRequestFailure(TJPlacement placement, String error) {
        onRewardedVideoFailed(mMediator, placement, LVDOConstants.LVDOErrorCode.NETWORK_ERROR);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        onRewardedVideoLoaded(mMediator, placement);
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        onRewardedVideoShown(mMediator, placement);
    }

    /**
     * The partner's placement is a rewarded video, so a dismissed video counts as completed.
     */
    @Override
    public void onContentDismiss(TJPlacement placement) {
        onRewardedVideoCompleted(mMediator, placement);
        onRewardedVideoDismissed(mMediator, placement);
    }
}
