// Stand-in for the Flurry ads SDK (com.flurry.android.ads): a full-screen ad for an ad space.
// fetchAd() answers onFetched (or onError FETCH for an unknown ad space); displayAd() plays a
// placeholder screen: onRendered, onDisplay, onVideoCompleted, onClose.
package com.flurry.android.ads;

import android.content.Context;

import standin.StandInAd;

public class FlurryAdInterstitial {
    static final String NETWORK = "flurry";

    private final Context context;
    private final String adSpace;
    private FlurryAdInterstitialListener listener;
    private boolean ready, destroyed;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Flurry SDK, no request reaches Flurry: after StandInAd.LOAD_MS, the fetch
     * succeeds only for ad spaces that StandInAd knows, and otherwise reports a fixed error code
     * of 20.
     */
    public void fetchAd() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null)
                    return;
                if (StandInAd.knows(NETWORK, adSpace)) {
                    ready = true;
                    listener.onFetched(FlurryAdInterstitial.this);
                } else {
                    listener.onError(FlurryAdInterstitial.this, FlurryAdErrorType.FETCH, 20);
                }
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void displayAd() {
        if (!isReady()) {
            listener.onError(this, FlurryAdErrorType.RENDER, 21);
            return;
        }
        ready = false;
        boolean shown = StandInAd.play(context, NETWORK, adSpace, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onRendered(FlurryAdInterstitial.this);
                listener.onDisplay(FlurryAdInterstitial.this);
            }

            @Override
            public void completed() {
                listener.onVideoCompleted(FlurryAdInterstitial.this);
            }

            @Override
            public void closed() {
                listener.onClose(FlurryAdInterstitial.this);
            }
        });
        if (!shown)
            listener.onError(this, FlurryAdErrorType.RENDER, 21);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
