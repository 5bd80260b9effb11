// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad;

public interface DuAdListener {

    void onError(DuNativeAd ad, AdError error);

    void onAdLoaded(DuNativeAd ad);

    void onClick(DuNativeAd ad);
}
