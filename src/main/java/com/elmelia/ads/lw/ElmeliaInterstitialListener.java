package com.elmelia.ads.lw;

/**
 * Adapts ElmeliaSDK interstitial callbacks to either interstitial or rewarded-video events. The
 * constructor that is called fixes which set is used.
 */
public class ElmeliaInterstitialListener extends BaseAdListener implements AdEventListener
{
    private boolean isRewarded;
    
    ElmeliaInterstitialListener(final Mediator mediator, final Partner partner, final MediationInterstitialListener mediationInterstitialListener) {
        super(mediator, partner, mediationInterstitialListener);
        this.isRewarded = false;
    }
    
    ElmeliaInterstitialListener(final Mediator mediator, final Partner partner, final MediationRewardVideoListener mediationRewardVideoListener) {
        super(mediator, partner, mediationRewardVideoListener);
        this.isRewarded = true;
    }
    
    /**
     * Banner callbacks do not apply to this listener and are ignored.
     */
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
    public void onInterstitialLoadAdSuccess(final InterstitialAd2 interstitialAd2) {
        if (this.isRewarded) {
            this.onRewardedVideoLoaded(this.mMediator, interstitialAd2);
        }
        else {
            this.onInterstitialLoaded(this.mMediator, interstitialAd2);
        }
    }
    
    @Override
    public void onInterstitialLoadAdFailed(final InterstitialAd2 interstitialAd2, final LVDOConstants.LVDOErrorCode lvdoErrorCode) {
        if (this.isRewarded) {
            this.onRewardedVideoFailed(this.mMediator, interstitialAd2, lvdoErrorCode);
        }
        else {
            this.onInterstitialFailed(this.mMediator, interstitialAd2, lvdoErrorCode);
        }
    }
    
    @Override
    public void onInterstitialLoadAdClicked(final InterstitialAd2 interstitialAd2) {
        // Clicks are forwarded only for interstitials. Rewarded-video clicks are dropped.
        if (!this.isRewarded) {
            this.onInterstitialClicked(this.mMediator, interstitialAd2);
        }
    }
    
    @Override
    public void onInterstitialAdShown(final InterstitialAd2 interstitialAd2) {
        if (this.isRewarded) {
            this.onRewardedVideoShown(this.mMediator, interstitialAd2);
        }
        else {
            this.onInterstitialShown(this.mMediator, interstitialAd2);
        }
    }
    
    @Override
    public void onInterstitialAdDismissed(final InterstitialAd2 interstitialAd2) {
        // On every rewarded dismissal, completion is reported first and dismissal second.
        if (this.isRewarded) {
            this.onRewardedVideoCompleted(this.mMediator, interstitialAd2);
            this.onRewardedVideoDismissed(this.mMediator, interstitialAd2);
        }
        else {
            this.onInterstitialDismissed(this.mMediator, interstitialAd2);
        }
    }
}
