// Stand-in for the MobFox SDK (com.mobfox.sdk.interstitial): a full-screen ad for an inventory
// hash. load() answers onInterstitialLoaded (or onInterstitialFailed for an unknown hash); show()
// plays a placeholder screen: onInterstitialShown, onInterstitialFinished, onInterstitialClosed.
package com.mobfox.sdk.interstitial;

import android.content.Context;

import com.mobfox.sdk.networking.MobfoxRequestParams;

import standin.StandInAd;

/**
 * load() resolves after StandInAd.LOAD_MS by StandInAd.knows alone; the request params are stored
 * but unused, and nothing is fetched. show() spends one load, reports any failure through
 * onInterstitialFailed, and calls the listener without a null check.
 */
public class Interstitial {
    public static final String NETWORK = "mobfox";

    private final Context context;
    private final String inventoryHash;
    private InterstitialListener listener;
    private MobfoxRequestParams requestParams;
    private boolean loaded;

    public Interstitial(Context context, String inventoryHash) {
        this.context = context;
        this.inventoryHash = inventoryHash;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParams(MobfoxRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public void load() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (StandInAd.knows(NETWORK, inventoryHash)) {
                    loaded = true;
                    listener.onInterstitialLoaded(Interstitial.this);
                } else {
                    listener.onInterstitialFailed("no ad for " + inventoryHash);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            listener.onInterstitialFailed("not loaded");
            return;
        }
        loaded = false;
        boolean shown = StandInAd.play(context, NETWORK, inventoryHash, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onInterstitialShown();
            }

            @Override
            public void completed() {
                listener.onInterstitialFinished();
            }

            @Override
            public void closed() {
                listener.onInterstitialClosed();
            }
        });
        if (!shown)
            listener.onInterstitialFailed("no screen to show on");
    }
}
