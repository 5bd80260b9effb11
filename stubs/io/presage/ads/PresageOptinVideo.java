// Stand-in for the Ogury Presage SDK's rewarded video (io.presage.ads): the placeholder ad of
// PresageAd; closing it after it was shown earns the reward.
package io.presage.ads;

import android.content.Context;

import io.presage.ads.optinvideo.RewardItem;

public class PresageOptinVideo extends PresageAd {

    public interface PresageOptinVideoCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdDisplayed();

        void onAdClosed();

        void onAdError(int errorCode);

        void onAdRewarded(RewardItem reward);
    }

    private PresageOptinVideoCallback callback;

    public PresageOptinVideo(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void setPresageOptinVideoCallback(PresageOptinVideoCallback callback) {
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
        // Every close earns the same fixed reward of one coin, even though no video plays, whereas
        // the real SDK's reward is set per ad unit.
        callback.onAdRewarded(new RewardItem("coin", 1));
        callback.onAdClosed();
    }

    @Override
    void onError(int errorCode) {
        callback.onAdError(errorCode);
    }
}
