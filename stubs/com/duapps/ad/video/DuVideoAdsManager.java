// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad.video;

import android.content.Context;

public class DuVideoAdsManager {

    public static DuVideoAd getVideoAd(Context context, int placementId) {
        return new DuVideoAd();
    }
}
