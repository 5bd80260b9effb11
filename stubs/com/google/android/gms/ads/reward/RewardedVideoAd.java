// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward): a rewarded video for an ad
// unit. loadAd() calls onRewardedVideoAdLoaded (or FailedToLoad for an unknown unit); show() plays
// a placeholder screen: Opened, Started, onRewarded, Closed.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import standin.StandInAd;

public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request argument is ignored here, whereas the real SDK sends its targeting with the
     * load.
     */
    public void loadAd(final String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (StandInAd.knows(MobileAds.NETWORK, adUnitId)) {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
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
        // Playback never calls onRewardedVideoAdLeftApplication, which the real SDK calls when a
        // click leaves the app.
        StandInAd.play(context, MobileAds.NETWORK, adUnitId, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
            }

            @Override
            public void completed() {
                listener.onRewarded(new RewardItem());
            }

            @Override
            public void closed() {
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
