// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a full-screen ad for an ad unit.
// loadAd() calls onAdLoaded (or onAdFailedToLoad for an unknown unit); show() plays a placeholder
// screen: onAdOpened, then onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInAd;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The request is ignored, and an unset ad unit id ends in onAdFailedToLoad with no fill, where
     * the real SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.knows(MobileAds.NETWORK, adUnitId)) {
                    loaded = true;
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        StandInAd.play(context, MobileAds.NETWORK, adUnitId, new StandInAd.Playback() {
            @Override
            public void shown() {
                adListener.onAdOpened();
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed() {
                adListener.onAdClosed();
            }
        });
    }
}
