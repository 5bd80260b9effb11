// Stand-in for the MoPub SDK (com.mopub.mobileads): a banner view for an ad unit. loadAd() puts a
// placeholder in the view and calls onBannerLoaded, or onBannerFailed for a missing or unknown
// unit; destroy() takes it down.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.StandInAd;

/**
 * loadAd() reads the unit when it is called and answers after StandInAd.LOAD_MS by StandInAd.knows
 * alone, fetching nothing and ignoring keywords. destroy() drops the listener, clears the view and
 * discards any pending result.
 */
public class MoPubView extends FrameLayout {
    static final String NETWORK = "mopub";

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener listener;
    private String adUnitId, keywords;
    private boolean destroyed;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void loadAd() {
        final String unit = adUnitId;
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null)
                    return;
                if (unit == null)
                    listener.onBannerFailed(MoPubView.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                else if (!StandInAd.knows(NETWORK, unit))
                    listener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
                else {
                    StandInAd.showIn(MoPubView.this, NETWORK, unit);
                    listener.onBannerLoaded(MoPubView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
