// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): a full-screen ad of the app.
// loadAd() calls onAdLoaded; showAd() plays a placeholder screen, then onAdDismissed.
package com.amazon.device.ads;

import android.app.Activity;

import standin.StandInAd;

public class InterstitialAd implements Ad {
    private static final String SLOT = "interstitial";

    private final Activity activity;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.knows(AdLayout.NETWORK, SLOT)) {
                    ready = true;
                    listener.onAdLoaded(InterstitialAd.this, new AdProperties());
                } else {
                    listener.onAdFailedToLoad(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready)
            return false;
        ready = false;
        return StandInAd.play(activity, AdLayout.NETWORK, SLOT, new StandInAd.Playback() {
            @Override
            public void shown() {
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed() {
                listener.onAdDismissed(InterstitialAd.this);
            }
        });
    }
}
