// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the callbacks of a banner or
// interstitial; a class whose methods do nothing until overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
