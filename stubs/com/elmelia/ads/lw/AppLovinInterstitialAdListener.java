// Stand-in for the ad network client's AppLovin interstitial callbacks (com.elmelia.ads.lw): keeps
// the loaded ad on the mediator and turns the AppLovin events into mediation events.
package com.elmelia.ads.lw;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class AppLovinInterstitialAdListener extends BaseAdListener implements AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdVideoPlaybackListener {

    AppLovinInterstitialAdListener(Mediator mediator, Partner partner, MediationInterstitialListener listener) {
        super(mediator, partner, listener);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        ((AppLovinMediator) mMediator).setInstance(ad);
        onInterstitialLoaded(mMediator, ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        onInterstitialFailed(mMediator, null, LVDOConstants.LVDOErrorCode.NO_FILL);
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        onInterstitialShown(mMediator, ad);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        onInterstitialDismissed(mMediator, ad);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        onInterstitialClicked(mMediator, ad);
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, boolean fullyWatched) {
        ElmeliaLogger.d("AppLovinInterstitial", "video ended, fully watched: " + fullyWatched);
    }
}
