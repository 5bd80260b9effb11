// Stand-in for the AdColony SDK (com.adcolony.sdk): a filled full-screen ad. show() plays a
// placeholder screen: onOpened, the reward to the AdColony reward listener, then onClosed.
package com.adcolony.sdk;

import standin.StandInAd;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean show() {
        if (shown)
            return false;
        shown = StandInAd.play(AdColony.activity, AdColony.NETWORK, zoneId, new StandInAd.Playback() {
            @Override
            public void shown() {
                listener.onOpened(AdColonyInterstitial.this);
            }

            @Override
            public void completed() {
                if (AdColony.rewardListener != null)
                    AdColony.rewardListener.onReward(new AdColonyReward());
            }

            @Override
            public void closed() {
                listener.onClosed(AdColonyInterstitial.this);
            }
        });
        return shown;
    }
}
