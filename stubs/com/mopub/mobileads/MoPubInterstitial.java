// Stand-in for the MoPub SDK (com.mopub.mobileads): a full-screen ad for an ad unit. load() calls
// onInterstitialLoaded (or onInterstitialFailed for an unknown unit); show() plays a placeholder
// screen: onInterstitialShown, then onInterstitialDismissed.
package com.mopub.mobileads;

import android.app.Activity;

import standin.StandInAd;

/**
 * load() resolves after StandInAd.LOAD_MS by StandInAd.knows for the unit under the shared "mopub"
 * key, with nothing fetched. destroy() only sets a flag, which drops pending load results and the
 * dismiss callback, but not onInterstitialShown, and makes isReady false.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready, destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null)
                    return;
                if (StandInAd.knows(MoPubView.NETWORK, adUnitId)) {
                    ready = true;
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                } else {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean show() {
        if (!isReady())
            return false;
        ready = false;
        return StandInAd.play(activity, MoPubView.NETWORK, adUnitId, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onInterstitialShown(MoPubInterstitial.this);
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed() {
                if (!destroyed)
                    listener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
