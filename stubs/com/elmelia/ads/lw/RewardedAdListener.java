// Stand-in for the ad network client's rewarded ad callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

public interface RewardedAdListener {

    void onRewardedVideoLoaded(LVDORewardedAd ad);

    void onRewardedVideoFailed(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode errorCode);

    void onRewardedVideoShown(LVDORewardedAd ad);

    void onRewardedVideoShownError(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode errorCode);

    void onRewardedVideoDismissed(LVDORewardedAd ad);

    void onRewardedVideoCompleted(LVDORewardedAd ad);
}
