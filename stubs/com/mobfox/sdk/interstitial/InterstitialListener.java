// Stand-in for the MobFox SDK (com.mobfox.sdk.interstitial): callbacks of a full-screen ad.
package com.mobfox.sdk.interstitial;

public interface InterstitialListener {
    void onInterstitialLoaded(Interstitial interstitial);

    void onInterstitialFailed(String reason);

    void onInterstitialShown();

    void onInterstitialFinished();

    void onInterstitialClosed();

    void onInterstitialClicked();
}
