// Stand-in for the MobFox SDK (com.mobfox.sdk.bannerads): a banner view for an inventory hash.
// load() puts a placeholder in the view and reports onBannerLoaded, or onNoFill for an unknown
// hash and onBannerError when no hash was set.
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mobfox.sdk.interstitial.Interstitial;

import standin.StandInAd;

public class Banner extends FrameLayout {
    private static boolean useLocation;

    private String inventoryHash;
    private BannerListener listener;
    private int demoAge;
    private String demoGender;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setLoc(boolean use) {
        useLocation = use;
    }

    public void setDemo_age(int age) {
        demoAge = age;
    }

    public void setDemo_gender(String gender) {
        demoGender = gender;
    }

    public void setInventoryHash(String hash) {
        inventoryHash = hash;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (inventoryHash == null)
                    listener.onBannerError(Banner.this, new Exception("no inventory hash"));
                else if (!StandInAd.knows(Interstitial.NETWORK, inventoryHash))
                    listener.onNoFill(Banner.this);
                else {
                    StandInAd.showIn(Banner.this, Interstitial.NETWORK, inventoryHash);
                    listener.onBannerLoaded(Banner.this);
                }
            }
        });
    }
}
