// Stand-in for the ad network client's own banner and interstitial events (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

interface AdEventListener {

    void onBannerLoadAdSuccess(ElmeliaBanner elmeliaBanner);

    void onBannerLoadAdFailed(ElmeliaBanner elmeliaBanner, LVDOConstants.LVDOErrorCode errorCode);

    void onBannerLoadAdClicked(ElmeliaBanner elmeliaBanner);

    void onBannerLoadAdClosed(ElmeliaBanner elmeliaBanner);

    void onInterstitialLoadAdSuccess(InterstitialAd interstitialAd);

    void onInterstitialLoadAdFailed(InterstitialAd interstitialAd, LVDOConstants.LVDOErrorCode errorCode);

    void onInterstitialLoadAdClicked(InterstitialAd interstitialAd);

    void onInterstitialAdShown(InterstitialAd interstitialAd);

    void onInterstitialAdDismissed(InterstitialAd interstitialAd);
}
