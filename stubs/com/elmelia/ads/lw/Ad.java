// Stand-in for the ad network client's common ad type (com.elmelia.ads.lw): the web-preroll callbacks
// that only CordovaPrerollAd answers; the other ad types keep these no-ops.
package com.elmelia.ads.lw;

interface Ad {

    default void onAdLoaded(String displayedPartnerName) {
    }

    default void onAdFailed(String information) {
    }

    default void onAdClicked(String networkName) {
    }
}
