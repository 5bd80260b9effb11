// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a banner view. Its ad unit id is
// given in the layout as the view's android:tag. loadAd() puts a placeholder in the view and calls
// onAdLoaded, or onAdFailedToLoad for a missing or unknown ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.StandInAd;

public class AdView extends FrameLayout {
    private AdListener adListener = new AdListener();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final String adUnitId = getTag() == null ? null : getTag().toString();
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else if (!StandInAd.knows(MobileAds.NETWORK, adUnitId)) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    StandInAd.showIn(AdView.this, MobileAds.NETWORK, adUnitId);
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
