// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the entry point that hands out the
// rewarded-video ad of an activity.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static final String NETWORK = "adsense";

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
