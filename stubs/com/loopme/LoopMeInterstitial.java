// Stand-in for the LoopMe SDK (com.loopme): a full-screen video ad for an app key. load() answers
// onLoopMeInterstitialLoadSuccess (or LoadFail for an unknown key); show() plays a placeholder
// screen: onLoopMeInterstitialShow, then VideoDidReachEnd, and dismiss() (or the end of the
// screen) gives onLoopMeInterstitialHide.
package com.loopme;

import android.content.Context;

import com.loopme.common.LoopMeError;

import standin.StandInAd;

/**
 * The outcome of load() depends only on StandInAd.knows for the "loopme" network and the app key,
 * and arrives after StandInAd.LOAD_MS with nothing fetched. If no listener is set by then, the
 * result is dropped and ready stays false. Each successful load allows one show(), which clears
 * ready, and a failed play is reported through the load-fail callback. Gender, birth year and the
 * caching flag are stored but have no effect in this stub.
 */
public class LoopMeInterstitial {
    private static final String NETWORK = "loopme";

    public interface Listener {
        void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, LoopMeError error);

        void onLoopMeInterstitialShow(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialHide(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLeaveApp(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialExpired(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial interstitial);
    }

    private final String appKey;
    private final Context context;
    private Listener listener;
    private boolean ready, showing, mobileCaching;
    private String gender;
    private int yearOfBirth;

    private LoopMeInterstitial(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    public static LoopMeInterstitial getInstance(String appKey, Context context) {
        return new LoopMeInterstitial(appKey, context);
    }

    public void useMobileNetworkForCaching(boolean use) {
        mobileCaching = use;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setYearOfBirth(int year) {
        yearOfBirth = year;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        listener = null;
    }

    public void clearCache() {
        ready = false;
    }

    public void load() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (StandInAd.knows(NETWORK, appKey)) {
                    ready = true;
                    listener.onLoopMeInterstitialLoadSuccess(LoopMeInterstitial.this);
                } else {
                    listener.onLoopMeInterstitialLoadFail(LoopMeInterstitial.this, new LoopMeError("No ads found for " + appKey));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready)
            return;
        ready = false;
        showing = StandInAd.play(context, NETWORK, appKey, new StandInAd.Playback() {
            @Override
            public void shown() {
                if (listener != null)
                    listener.onLoopMeInterstitialShow(LoopMeInterstitial.this);
            }

            @Override
            public void completed() {
                if (listener != null)
                    listener.onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial.this);
            }

            @Override
            public void closed() {
                dismiss();
            }
        });
        if (!showing && listener != null)
            listener.onLoopMeInterstitialLoadFail(this, new LoopMeError("No screen to show the ad on"));
    }

    /** Closes the ad; the first call after show() reports onLoopMeInterstitialHide. */
    public void dismiss() {
        if (!showing)
            return;
        showing = false;
        if (listener != null)
            listener.onLoopMeInterstitialHide(this);
    }
}
