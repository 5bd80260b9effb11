// Stand-in for the AerServ SDK (com.aerserv.sdk): a banner view. show() loads the configured
// placement and shows a placeholder in the view (AD_LOADED, AD_IMPRESSION); kill() takes it down.
package com.aerserv.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.StandInAd;

public class AerServBanner extends FrameLayout {
    private AerServConfig config;
    private boolean killed;

    public AerServBanner(Context context) {
        super(context);
    }

    public AerServBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AerServBanner configure(AerServConfig config) {
        this.config = config;
        killed = false;
        return this;
    }

    public void show() {
        final AerServConfig c = config;
        c.request(new Runnable() {
            @Override
            public void run() {
                if (killed || c != config)
                    return;
                StandInAd.showIn(AerServBanner.this, AerServConfig.NETWORK, c.plc);
                c.fire(AerServEvent.AD_IMPRESSION);
            }
        });
    }

    public void kill() {
        killed = true;
        removeAllViews();
    }
}
