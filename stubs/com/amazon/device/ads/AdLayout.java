// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): a banner view. loadAd() fetches
// an ad and calls onAdLoaded; showAd() then puts its placeholder in the view. The ad slot is the
// view's android:tag in the layout; an unknown slot fails to load. destroy() takes it down.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.StandInAd;

public class AdLayout extends FrameLayout implements Ad {
    static final String NETWORK = "amazon";

    private AdListener listener;
    private boolean loaded, destroyed;

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    private String slot() {
        return getTag() == null ? null : getTag().toString();
    }

    public boolean loadAd() {
        if (destroyed)
            return false;
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null)
                    return;
                if (StandInAd.knows(NETWORK, slot())) {
                    loaded = true;
                    listener.onAdLoaded(AdLayout.this, new AdProperties());
                } else {
                    listener.onAdFailedToLoad(AdLayout.this, new AdError("No fill for slot " + slot()));
                }
            }
        });
        return true;
    }

    /** Shows the loaded ad; false if none is loaded. */
    public boolean showAd() {
        if (destroyed || !loaded)
            return false;
        loaded = false;
        StandInAd.showIn(this, NETWORK, slot());
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
