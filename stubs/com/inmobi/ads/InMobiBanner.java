// Stand-in for the InMobi SDK (com.inmobi.ads): an inline banner view for a numeric placement.
// load() fills it with a placeholder and reports onAdLoadSucceeded, or onAdLoadFailed for an
// unknown placement or an SDK without init.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import standin.StandInAd;

public class InMobiBanner extends FrameLayout {
    static final String NETWORK = "inmobi";

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onUserLeftApplication(InMobiBanner banner);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);
    }

    private final long placement;
    private BannerAdListener listener;

    public InMobiBanner(Context context, long placement) {
        super(context);
        this.placement = placement;
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Why a request for the placement is refused, or null if it is served. */
    static String refusal(long placement) {
        if (!InMobiSdk.isInitialized())
            return "SDK not initialized";
        if (!StandInAd.knows(NETWORK, "" + placement))
            return "No fill for placement " + placement;
        return null;
    }

    public void load() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                String why = refusal(placement);
                if (why != null) {
                    if (listener != null)
                        listener.onAdLoadFailed(InMobiBanner.this, new InMobiAdRequestStatus(why));
                    return;
                }
                StandInAd.showIn(InMobiBanner.this, NETWORK, "" + placement);
                if (listener != null)
                    listener.onAdLoadSucceeded(InMobiBanner.this);
            }
        });
    }
}
