// Stand-in for the AerServ SDK (com.aerserv.sdk): a full-screen (video) ad. It loads when built
// (AD_LOADED, VC_READY, and PRELOAD_READY if asked to preload) and plays a placeholder screen once
// shown: AD_IMPRESSION, VIDEO_START, VIDEO_25, VIDEO_COMPLETED, VC_REWARDED, AD_COMPLETED and
// AD_DISMISSED in turn.
package com.aerserv.sdk;

import standin.StandInAd;

public class AerServInterstitial {
    private final AerServConfig config;
    private final AerServVirtualCurrency currency = new AerServVirtualCurrency(AerServConfig.NETWORK);
    private boolean loaded, showWanted, played;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
        config.request(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                config.fire(AerServEvent.VC_READY, currency);
                if (config.preload)
                    config.fire(AerServEvent.PRELOAD_READY);
                if (showWanted)
                    play();
            }
        });
    }

    public void show() {
        showWanted = true;
        if (loaded)
            play();
    }

    private void play() {
        if (played)
            return;
        played = true;
        boolean shown = StandInAd.play(config.context, AerServConfig.NETWORK, config.plc, new StandInAd.Playback() {
            @Override
            public void shown() {
                config.fire(AerServEvent.AD_IMPRESSION);
                config.fire(AerServEvent.VIDEO_START);
                config.fire(AerServEvent.VIDEO_25);
            }

            @Override
            public void completed() {
                config.fire(AerServEvent.VIDEO_COMPLETED);
                config.fire(AerServEvent.VC_REWARDED, currency);
                config.fire(AerServEvent.AD_COMPLETED);
            }

            @Override
            public void closed() {
                config.fire(AerServEvent.AD_DISMISSED);
            }
        });
        if (!shown)
            config.fire(AerServEvent.AD_FAILED, "No screen to show the ad on", 500);
    }
}
