// Stand-in for the Flurry ads SDK (com.flurry.android.ads): a banner ad shown in a given view.
// fetchAd() answers onFetched (or onError FETCH for an unknown ad space); displayAd() puts a
// placeholder in the view and reports onRendered.
package com.flurry.android.ads;

import android.content.Context;
import android.view.ViewGroup;

import standin.StandInAd;

public class FlurryAdBanner {
    private final ViewGroup container;
    private final String adSpace;
    private FlurryAdBannerListener listener;
    private boolean fetched;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        this.container = container;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (StandInAd.knows(FlurryAdInterstitial.NETWORK, adSpace)) {
                    fetched = true;
                    listener.onFetched(FlurryAdBanner.this);
                } else {
                    listener.onError(FlurryAdBanner.this, FlurryAdErrorType.FETCH, 20);
                }
            }
        });
    }

    public void displayAd() {
        if (!fetched) {
            if (listener != null)
                listener.onError(this, FlurryAdErrorType.RENDER, 21);
            return;
        }
        fetched = false;
        StandInAd.showIn(container, FlurryAdInterstitial.NETWORK, adSpace);
        if (listener != null)
            listener.onRendered(this);
    }
}
