// Stand-in for the ad network client's AppLovin rewarded callbacks (com.elmelia.ads.lw): turns the
// AppLovin load, display, reward and click events into mediation events.
package com.elmelia.ads.lw;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class ApplovinRewardAdListener extends BaseAdListener implements AppLovinAdLoadListener, AppLovinAdRewardListener,
        AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    ApplovinRewardAdListener(Mediator mediator, Partner partner, MediationRewardVideoListener listener) {
        super(mediator, partner, listener);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        onRewardedVideoLoaded(mMediator, ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        onRewardedVideoFailed(mMediator, null, LVDOConstants.LVDOErrorCode.NO_FILL);
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        onRewardedVideoShown(mMediator, ad);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        onRewardedVideoDismissed(mMediator, ad);
    }

    @Override
    public void userRewardVerified(AppLovinAd ad) {
        onRewardedVideoCompleted(mMediator, ad);
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, boolean fullyWatched) {
        ElmeliaLogger.d("ApplovinReward", "video ended, fully watched: " + fullyWatched);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        ElmeliaLogger.d("ApplovinReward", "clicked");
    }
}
