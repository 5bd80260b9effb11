// Stand-in for the AppLovin SDK (com.applovin), compile-only: it serves no ads, and loads answer "no fill".
package com.applovin.nativeAds;

import com.applovin.sdk.AppLovinAdService;

public class AppLovinNativeAdService {

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        listener.onNativeAdsFailedToLoad(AppLovinAdService.NO_FILL);
    }
}
