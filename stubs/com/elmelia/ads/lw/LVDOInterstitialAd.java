// Stand-in for the ad network client's interstitial ad (com.elmelia.ads.lw): only the placement rule
// the rewarded prefetch uses.
package com.elmelia.ads.lw;

public class LVDOInterstitialAd {

    /**
     * A prefetch without a request of its own goes back to the partner that won last time; a
     * request with its own targeting runs over all partners again.
     */
    static boolean shouldReusePlacement(LVDOAdRequest request) {
        return request == null;
    }
}
