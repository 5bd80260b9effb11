// Stand-in for the Ogury Presage SDK's interstitial (io.presage.ads): the placeholder ad of PresageAd.
package io.presage.ads;

import android.content.Context;

public class PresageInterstitial extends PresageAd {

    public interface PresageInterstitialCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdDisplayed();

        void onAdClosed();

        void onAdError(int errorCode);
    }

    private PresageInterstitialCallback callback;

    public PresageInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    void onAvailable() {
        callback.onAdAvailable();
    }

    @Override
    void onNotAvailable() {
        callback.onAdNotAvailable();
    }

    @Override
    void onLoaded() {
        callback.onAdLoaded();
    }

    @Override
    void onDisplayed() {
        callback.onAdDisplayed();
    }

    @Override
    void onClosed() {
        callback.onAdClosed();
    }

    @Override
    void onError(int errorCode) {
        callback.onAdError(errorCode);
    }
}
