// Stand-in for the ad network client's partner interstitial callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

interface MediationInterstitialListener {

    void onInterstitialLoaded(Mediator mediator, Object ad);

    void onInterstitialFailed(Mediator mediator, Object ad, LVDOConstants.LVDOErrorCode errorCode);

    void onInterstitialShown(Mediator mediator, Object ad);

    void onInterstitialClicked(Mediator mediator, Object ad);

    void onInterstitialDismissed(Mediator mediator, Object ad);
}
