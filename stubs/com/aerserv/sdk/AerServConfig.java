// Stand-in for the AerServ SDK (com.aerserv.sdk): an ad request's settings (placement, listener,
// timeout). The stand-in network fills the placements it knows (standin.StandInAd, "aerserv").
package com.aerserv.sdk;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import standin.StandInAd;

public class AerServConfig {
    static final String NETWORK = "aerserv";

    final Context context;
    final String plc;
    private AerServEventListener listener;
    private int timeout;
    boolean preload;

    public AerServConfig(Context context, String plc) {
        this.context = context;
        this.plc = plc;
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.listener = listener;
        return this;
    }

    /** Load ahead: PRELOAD_READY tells when the ad can be shown at once. */
    public AerServConfig setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public AerServConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    void fire(AerServEvent event, Object... args) {
        if (listener != null)
            listener.onAerServEvent(event, args.length == 0 ? Collections.emptyList() : Arrays.asList(args));
    }

    /** Answers the request: AD_FAILED for an unknown placement, else AD_LOADED and then loaded. */
    void request(final Runnable loaded) {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (!StandInAd.knows(NETWORK, plc)) {
                    fire(AerServEvent.AD_FAILED, "No ad for placement " + plc, 204);
                    return;
                }
                fire(AerServEvent.AD_LOADED);
                loaded.run();
            }
        });
    }
}
