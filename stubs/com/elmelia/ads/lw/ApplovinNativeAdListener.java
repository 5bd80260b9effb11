// Stand-in for the ad network client's AppLovin native callbacks (com.elmelia.ads.lw): keeps the
// native ad on the mediator and reports a plain title view as the banner.
package com.elmelia.ads.lw;

import android.content.Context;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

class ApplovinNativeAdListener extends BaseAdListener implements AppLovinNativeAdLoadListener {

    private final Context context;

    ApplovinNativeAdListener(Mediator mediator, Partner partner, MediationBannerListener listener, AppLovinSdk sdk,
                             Context context) {
        super(mediator, partner, listener);
        this.context = context;
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> ads) {
        AppLovinNativeAd nativeAd = ads.get(0);
        ((AppLovinMediator) mMediator).setNativeAd(nativeAd);
        TextView view = new TextView(context);
        view.setText(nativeAd.getTitle());
        onBannerAdLoaded(view);
    }

    @Override
    public void onNativeAdsFailedToLoad(int errorCode) {
        onBannerAdFailed(null, LVDOConstants.LVDOErrorCode.NO_FILL);
    }
}
