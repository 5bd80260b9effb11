// Stand-in for the Millennial Media SDK (com.millennialmedia): a full-screen ad for a placement.
// load() answers onLoaded (or onLoadFailed for an unknown placement); show() plays a placeholder
// screen and reports onShown, then onClosed.
package com.millennialmedia;

import android.app.Activity;
import android.content.Context;

import standin.StandInAd;

/**
 * load() resolves after StandInAd.LOAD_MS by StandInAd.knows alone, ignores its context and
 * metadata, and fetches nothing; if no listener is set by then, the result is lost and the ad
 * stays not ready. show() throws MMException unless the ad is loaded and the context is an
 * Activity. It spends the load and calls the listener without a null check.
 */
public class InterstitialAd {
    static final String NETWORK = "millennialmedia";

    public interface InterstitialListener {
        void onLoaded(InterstitialAd ad);

        void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);

        void onShown(InterstitialAd ad);

        void onShowFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);

        void onClosed(InterstitialAd ad);

        void onClicked(InterstitialAd ad);

        void onAdLeftApplication(InterstitialAd ad);

        void onExpired(InterstitialAd ad);
    }

    public static class InterstitialErrorStatus {
        private final String description;

        InterstitialErrorStatus(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static class InterstitialAdMetadata {
    }

    private final String placementId;
    private InterstitialListener listener;
    private boolean ready;

    private InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static InterstitialAd createInstance(String placementId) throws MMException {
        if (placementId == null || placementId.length() == 0)
            throw new MMException("No placement id");
        return new InterstitialAd(placementId);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load(Context context, InterstitialAdMetadata metadata) {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (StandInAd.knows(NETWORK, placementId)) {
                    ready = true;
                    listener.onLoaded(InterstitialAd.this);
                } else {
                    listener.onLoadFailed(InterstitialAd.this, new InterstitialErrorStatus("No fill for " + placementId));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Context context) throws MMException {
        if (!ready)
            throw new MMException("Ad not ready");
        if (!(context instanceof Activity))
            throw new MMException("Needs an activity");
        ready = false;
        boolean shown = StandInAd.play(context, NETWORK, placementId, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onShown(InterstitialAd.this);
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed() {
                listener.onClosed(InterstitialAd.this);
            }
        });
        if (!shown)
            listener.onShowFailed(this, new InterstitialErrorStatus("Activity finishing"));
    }
}
