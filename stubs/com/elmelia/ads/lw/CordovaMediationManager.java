// Stand-in for the ad network client's web preroll mediation (com.elmelia.ads.lw): the page that
// plays the preroll reports back through CordovaPrerollAd; a unit with no preroll partner in the
// local setting fails at once.
package com.elmelia.ads.lw;

import android.app.Activity;

class CordovaMediationManager {

    private CordovaPrerollAdListener listener;
    private String winningPartnerName = "";

    CordovaMediationManager(Activity activity, CordovaPrerollAd ad) {
    }

    void load(LVDOAdRequest request, Activity activity, String adUnitId, LVDOAdSize adSize,
              CordovaPrerollAdListener listener) {
        this.listener = listener;
        if (MediationWaterfall.partnersFor(activity, adUnitId, "preroll").isEmpty()) {
            onAdFailed("no preroll partner for " + adUnitId);
        }
    }

    void onAdLoaded(String displayedPartnerName) {
        winningPartnerName = displayedPartnerName;
        if (listener != null) {
            listener.onPrerollAdLoaded(displayedPartnerName);
        }
    }

    void onAdFailed(String information) {
        if (listener != null) {
            listener.onPrerollAdFailed(information);
        }
    }

    void onAdClicked(String networkName) {
        if (listener != null) {
            listener.onPrerollAdClicked(networkName);
        }
    }

    String getWinningPartnerName() {
        return winningPartnerName;
    }

    void clear() {
        listener = null;
        winningPartnerName = "";
    }
}
