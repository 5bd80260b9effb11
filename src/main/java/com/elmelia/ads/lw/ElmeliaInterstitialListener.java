/*
 * Routes ElmeliaSDK interstitial callbacks to BaseAdListener handlers, passing the inherited
 * mMediator along with the ad. The isRewarded flag picks the rewarded-video or the interstitial
 * handler for each event. Banner callbacks have empty bodies, so banner events reaching this
 * listener are dropped.
 */
package com.elmelia.ads.lw;

/**
 * Adapts ElmeliaSDK interstitial callbacks to either interstitial or rewarded-video events. The
 * constructor that is called fixes which set is used.
 */
public class ElmeliaInterstitialListener extends BaseAdListener implements AdEventListener
{
    /**
     * Set once by whichever constructor runs and never changed afterwards; true only when built
     * with a MediationRewardVideoListener.
     */
    private boolean isRewarded;
    
    ElmeliaInterstitialListener(final Mediator mediator, final Partner partner, final MediationInterstitialListener mediationInterstitialListener) {
        super(mediator, partner, mediationInterstitialListener);
        this.isRewarded = false;
    }
    
    ElmeliaInterstitialListener(final Mediator mediator, final Partner partner, final MediationRewardVideoListener mediationRewardVideoListener) {
        super(mediator, partner, mediationRewardVideoListener);
        this.isRewarded = true;
    }
    
    @Override
    public void onBannerLoadAdSuccess(final ElmeliaBanner elmeliaBanner) {
    }
    
    @Override
    public void onBannerLoadAdFailed(final ElmeliaBanner elmeliaBanner, final LVDOConstants.LVDOErrorCode lvdoErrorCode) {
    }
    
    @Override
    public void onBannerLoadAdClicked(final ElmeliaBanner elmeliaBanner) {
    }
    
    @Override
    public void onBannerLoadAdClosed(final ElmeliaBanner elmeliaBanner) {
    }
    
    @Override
    public void onInterstitialLoadAdSuccess(final InterstitialAd interstitialAd) {
        if (this.isRewarded) {
            this.onRewardedVideoLoaded(this.mMediator, interstitialAd);
        }
        else {
            this.onInterstitialLoaded(this.mMediator, interstitialAd);
        }
    }
    
    @Override
    public void onInterstitialLoadAdFailed(final InterstitialAd interstitialAd, final LVDOConstants.LVDOErrorCode lvdoErrorCode) {
        if (this.isRewarded) {
            // The ElmeliaSDK error code is passed on unchanged in both branches.
            this.onRewardedVideoFailed(this.mMediator, interstitialAd, lvdoErrorCode);
        }
        else {
            this.onInterstitialFailed(this.mMediator, interstitialAd, lvdoErrorCode);
        }
    }
    
    @Override
    public void onInterstitialLoadAdClicked(final InterstitialAd interstitialAd) {
        // Clicks are forwarded only for plain interstitials; when isRewarded is true a click is
        // dropped, since no rewarded-video click handler is called here.
        if (!this.isRewarded) {
            this.onInterstitialClicked(this.mMediator, interstitialAd);
        }
    }
    
    @Override
    public void onInterstitialAdShown(final InterstitialAd interstitialAd) {
        if (this.isRewarded) {
            this.onRewardedVideoShown(this.mMediator, interstitialAd);
        }
        else {
            this.onInterstitialShown(this.mMediator, interstitialAd);
        }
    }
    
    @Override
    public void onInterstitialAdDismissed(final InterstitialAd interstitialAd) {
        // For rewarded video a dismissal is also reported as completion. onRewardedVideoCompleted
        // runs first and onRewardedVideoDismissed second. This happens on every dismissal, whether
        // or not the video played to the end, because no separate completion callback is handled
        // here.
        if (this.isRewarded) {
            this.onRewardedVideoCompleted(this.mMediator, interstitialAd);
            this.onRewardedVideoDismissed(this.mMediator, interstitialAd);
        }
        else {
            this.onInterstitialDismissed(this.mMediator, interstitialAd);
        }
    }
}
