// Stand-in for the AppLovin SDK (com.applovin), compile-only: it serves no ads, and loads answer "no fill".
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {

    void onNativeAdsLoaded(List<AppLovinNativeAd> ads);

    void onNativeAdsFailedToLoad(int errorCode);
}
