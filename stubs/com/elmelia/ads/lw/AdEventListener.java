// Stand-in for the ad network client's own banner and interstitial events (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

interface AdEventListener {

    void onBannerLoadAdSuccess(ElmeliaBanner elmeliaBanner);

    void onBannerLoadAdFailed(ElmeliaBanner elmeliaBanner, LVDOConstants.LVDOErrorCode errorCode);

    void onBannerLoadAdClicked(ElmeliaBanner elmeliaBanner);

    void onBannerLoadAdClosed(ElmeliaBanner elmeliaBanner);

    void onInterstitialLoadAdSuccess(InterstitialAd2 interstitialAd2);

    void onInterstitialLoadAdFailed(InterstitialAd2 interstitialAd2, LVDOConstants.LVDOErrorCode errorCode);

    void onInterstitialLoadAdClicked(InterstitialAd2 interstitialAd2);

    void onInterstitialAdShown(InterstitialAd2 interstitialAd2);

    void onInterstitialAdDismissed(InterstitialAd2 interstitialAd2);
}
