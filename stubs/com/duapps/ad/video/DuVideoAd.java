// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad.video;

import android.content.Context;

import com.duapps.ad.AdError;

public class DuVideoAd {

    private DuVideoAdListener listener;

    public void setListener(DuVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdError(AdError.NO_FILL);
    }

    public boolean isAdPlayable() {
        return false;
    }

    public void playAd(Context context) {
    }
}
