// Stand-in for the InMobi SDK (com.inmobi.ads): a full-screen ad for a numeric placement. load()
// answers onAdReceived and onAdLoadSucceeded (or onAdLoadFailed for an unknown placement or an
// SDK without init); show() plays a placeholder screen: onAdWillDisplay, onAdDisplayed,
// onAdRewardActionCompleted, onAdDismissed.
package com.inmobi.ads;

import android.content.Context;


import java.util.HashMap;
import java.util.Map;

import standin.StandInAd;

public class InMobiInterstitial {

    public interface InterstitialAdListener2 {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdReceived(InMobiInterstitial ad);

        void onAdWillDisplay(InMobiInterstitial ad);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDisplayFailed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onAdDismissed(InMobiInterstitial ad);

        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final Context context;
    private final long placement;
    private final InterstitialAdListener2 listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placement, InterstitialAdListener2 listener) {
        this.context = context;
        this.placement = placement;
        this.listener = listener;
    }

    public void load() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                String why = InMobiBanner.refusal(placement);
                if (why != null) {
                    listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus(why));
                    return;
                }
                ready = true;
                listener.onAdReceived(InMobiInterstitial.this);
                listener.onAdLoadSucceeded(InMobiInterstitial.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        listener.onAdWillDisplay(this);
        // Playback here never calls onAdInteraction or onUserLeftApplication, which the real SDK
        // calls on a click.
        boolean shown = StandInAd.play(context, InMobiBanner.NETWORK, "" + placement, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onAdDisplayed(InMobiInterstitial.this);
            }

            // Every completed playback reports a reward map holding only the placement id, whereas
            // the real SDK reports the rewards configured for a rewarded placement.
            @Override
            public void completed() {
                Map<Object, Object> rewards = new HashMap<>();
                rewards.put("placement", placement);
                listener.onAdRewardActionCompleted(InMobiInterstitial.this, rewards);
            }

            @Override
            public void closed() {
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        });
        if (!shown)
            listener.onAdDisplayFailed(this);
    }
}
