// Stand-in for the ad network client's Chartboost rewarded callbacks (com.elmelia.ads.lw): a
// Chartboost delegate that turns rewarded video events into mediation events.
package com.elmelia.ads.lw;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

class ChartboostRewardAdListener extends BaseAdListener {

    final ChartboostDelegate rewardListener = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            onRewardedVideoLoaded(mMediator, location);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            onRewardedVideoFailed(mMediator, location, ChartboostMediator.errorCodeFrom(error));
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            onRewardedVideoShown(mMediator, location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            onRewardedVideoCompleted(mMediator, reward);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            onRewardedVideoDismissed(mMediator, location);
        }
    };

    ChartboostRewardAdListener(Mediator mediator, Partner partner, MediationRewardVideoListener listener) {
        super(mediator, partner, listener);
    }
}
