// Stand-in for the YuMe video ad SDK (com.yume.android.sdk): started for one placement, it reports
// INIT_SUCCESS (or INIT_FAILED for an unknown placement) and prefetches an ad (AD_READY); showAd()
// plays a placeholder in the given layout (AD_PLAYING, then AD_COMPLETED) and prefetches the next;
// stopAd() ends a playing ad early (AD_STOPPED).
package com.yume.android.sdk;

import android.content.Context;
import android.view.ViewGroup;

import standin.StandInAd;

public class YuMeSDK {
    private static final String NETWORK = "yume";

    public enum Event {INIT_SUCCESS, INIT_FAILED, AD_READY, AD_PLAYING, AD_COMPLETED, AD_STOPPED}

    public interface Listener {
        void onEvent(Event event);
    }

    private final String placement;
    private Listener listener;
    private boolean initialised, adAvailable;
    private ViewGroup playingIn;
    private int play;

    public YuMeSDK(Context appContext, String placement, Listener listener) {
        this.placement = placement;
        this.listener = listener;
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (YuMeSDK.this.listener == null)
                    return;
                initialised = StandInAd.knows(NETWORK, YuMeSDK.this.placement);
                fire(initialised ? Event.INIT_SUCCESS : Event.INIT_FAILED);
                prefetch();
            }
        });
    }

    private void fire(Event event) {
        if (listener != null)
            listener.onEvent(event);
    }

    private void prefetch() {
        if (!initialised || adAvailable)
            return;
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (!initialised || adAvailable || listener == null)
                    return;
                adAvailable = true;
                fire(Event.AD_READY);
            }
        });
    }

    public boolean isAdAvailable() {
        return adAvailable && playingIn == null;
    }

    public boolean showAd(ViewGroup layout) {
        if (!isAdAvailable())
            return false;
        adAvailable = false;
        playingIn = layout;
        final int thisPlay = ++play;
        StandInAd.showIn(layout, NETWORK, placement);
        fire(Event.AD_PLAYING);
        StandInAd.later(StandInAd.PLAY_MS, new Runnable() {
            @Override
            public void run() {
                if (thisPlay != play || playingIn == null)
                    return;
                end(Event.AD_COMPLETED);
            }
        });
        return true;
    }

    private void end(Event event) {
        playingIn.removeAllViews();
        playingIn = null;
        fire(event);
        prefetch();
    }

    public void stopAd() {
        if (playingIn != null)
            end(Event.AD_STOPPED);
    }

    /** Drops the prefetched ad and fetches a fresh one. */
    public void clearCache() {
        adAvailable = false;
        prefetch();
    }

    public void deInit() {
        stopAd();
        initialised = false;
        adAvailable = false;
        listener = null;
    }
}
