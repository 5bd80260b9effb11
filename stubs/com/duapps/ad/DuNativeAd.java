// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad;

import android.content.Context;
import android.view.View;

public class DuNativeAd {

    private DuAdListener listener;
    private String title;
    private String shortDesc;
    private String callToAction;
    private String iconUrl;
    private String imageUrl;
    private float ratings;

    public DuNativeAd(Context context, int placementId, int cacheSize) {
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onError(this, AdError.NO_FILL);
    }

    public void destory() {
        listener = null;
    }

    public void registerViewForInteraction(View view) {
    }

    /**
     * No code sets these fields, so every getter gives null or 0; the real SDK fills them from a
     * loaded ad.
     */
    public String getTitle() {
        return title;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getRatings() {
        return ratings;
    }
}
