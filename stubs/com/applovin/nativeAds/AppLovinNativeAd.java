// Stand-in for the AppLovin SDK (com.applovin), compile-only: it serves no ads, and loads answer "no fill".
package com.applovin.nativeAds;

public class AppLovinNativeAd {

    private String title;
    private String impressionTrackingUrl;

    public String getTitle() {
        return title;
    }

    public String getImpressionTrackingUrl() {
        return impressionTrackingUrl;
    }
}
