/*
 * Adapts Tapjoy to the Mediator contract for rewarded video only; clear and the banner, native,
 * interstitial and pushdown hooks have empty bodies. loadRewardedAd builds a TapJoyRewardListener
 * and connects Tapjoy with the partner's SDK key, and that listener receives the result of the
 * connect call. showRewardedAd plays the TJPlacement stored through setPlacement. resume and pause
 * forward the activity lifecycle to Tapjoy on the main thread.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyMediator extends Mediator
{
    private TJPlacement placement;
    private TapJoyRewardListener rewardListener;
    
    public TapjoyMediator(final Partner partner, final Context context) {
        super(partner, context);
    }
    
    @Override
    protected void clear() {
    }
    
    @Override
    protected void resume() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // mContext is cast to Activity, so this mediator must be built with an Activity
                // context; otherwise the posted task throws ClassCastException on the main thread.
                Tapjoy.onActivityStart((Activity)TapjoyMediator.this.mContext);
            }
        });
    }
    
    @Override
    protected void pause() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Tapjoy.onActivityStop((Activity)TapjoyMediator.this.mContext);
            }
        });
    }
    
    @Override
    protected void showBannerAd() {
    }
    
    @Override
    protected void showNativeAd() {
    }
    
    @Override
    protected void loadInterstitialAd() {
    }
    
    @Override
    protected void showInterstitialAd() {
    }
    
    @Override
    protected void showPushdownAd() {
    }
    
    @Override
    protected void loadRewardedAd() {
        ElmeliaLogger.v("TapjoyMediator", "Tapjoy SDK connected");
        // The listener must exist before connecting because Tapjoy.connect takes it as the
        // callback for the connect result.
        this.rewardListener = new TapJoyRewardListener(this, this.mPartner, this.mMediationRewardVideoListener, this.mContext);
        this.connectTapjoy();
    }
    
    private void connectTapjoy() {
        final Hashtable<String, String> connectFlags = new Hashtable<String, String>();
        // Turns on Tapjoy's own SDK logging for every connect, whatever ElmeliaLogger's switch
        // says.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        final String tapjoySDKKey = this.mPartner.getSdkKey();
        ElmeliaLogger.v("TapjoyMediator", "tapjoySDKKey..." + tapjoySDKKey);
        Tapjoy.connect(this.mContext, tapjoySDKKey, connectFlags, this.rewardListener);
    }
    
    @Override
    protected void showRewardedAd() {
        this.playDirectVideo();
    }
    
    private void playDirectVideo() {
        // The content must be both available and ready. If either check fails, only a verbose log
        // is written and no listener is called, so the mediation side receives no failure event.
        if (this.placement != null && this.placement.isContentAvailable()) {
            if (this.placement.isContentReady()) {
                this.placement.showContent();
            }
            else {
                ElmeliaLogger.v("TapjoyMediator", "Direct play video not ready to show");
            }
        }
        else {
            ElmeliaLogger.v("TapjoyMediator", "No direct play video to show");
        }
    }
    
    /**
     * This must be called before showRewardedAd, since playDirectVideo treats a null placement as
     * having nothing to show.
     */
    void setPlacement(final TJPlacement placement) {
        this.placement = placement;
    }
}
