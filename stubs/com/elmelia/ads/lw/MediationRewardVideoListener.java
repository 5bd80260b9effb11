// Stand-in for the ad network client's partner rewarded video callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

interface MediationRewardVideoListener {

    void onRewardedVideoLoaded(Mediator mediator, Object ad);

    void onRewardedVideoFailed(Mediator mediator, Object ad, LVDOConstants.LVDOErrorCode errorCode);

    void onRewardedVideoShown(Mediator mediator, Object ad);

    void onRewardedVideoShownError(Mediator mediator, Object ad, LVDOConstants.LVDOErrorCode errorCode);

    void onRewardedVideoDismissed(Mediator mediator, Object ad);

    void onRewardedVideoCompleted(Mediator mediator, Object reward);
}
