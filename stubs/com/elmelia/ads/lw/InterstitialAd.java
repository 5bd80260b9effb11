// Stand-in for the ad network client's own interstitial ad (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

public class InterstitialAd {
}
