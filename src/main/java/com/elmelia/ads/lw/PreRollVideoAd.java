/*
 * Provides a full-size, centered view for a pre-roll video ad. Loading and playback are done by a
 * MediationManager that is either created for this view or taken over from a static prefetch
 * cache. loadAd adopts the cached ad's manager and expiry when that ad is ready, and otherwise
 * starts a new load. showAd then plays the winning partner's ad, or runs mediation again when
 * nothing is ready. The video path and media controller can be set at any time and are pushed to
 * the manager if one exists.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PreRollVideoAd extends RelativeLayout implements Ad
{
    public static final String TAG = "PreRollVideoAd";
    private PrerollAdListener listener;
    private LVDOAdRequest adRequest;
    private String placementId;
    private MediaController mediaController;
    private MediationManager mediationManager;
    private LVDOAdSize adSize;
    private boolean cacheEnabled;
    private Context context;
    private String videoPath;
    /**
     * Milliseconds since the epoch after which the ad is stale; 0 means no deadline, and isExpired
     * then returns false.
     */
    private long expireTime;
    /**
     * Shared by all instances. The prefetch listener fills it on success and loadAd empties it
     * when adopting its manager, so each prefetched ad is handed to at most one view.
     */
    static PreRollVideoAd cachedAd;
    
    public PreRollVideoAd(final Context context) {
        super(context);
        this.expireTime = 0L;
        // The assignment inside the call stores the context in the field before
        // Chocolate.initialize receives it.
        Chocolate.initialize(this.context = context);
        this.applyCenteredLayout();
    }
    
    private void applyCenteredLayout() {
        final RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.setLayoutParams(relativeParams);
    }
    
    public void showAd() {
        // An expired ad is first passed to resetExpiredAd. Because expireTime is left as it is and
        // isReady also checks isExpired, an expired ad still goes to startMediation below rather
        // than being shown.
        if (this.isExpired() && this.mediationManager != null) {
            this.mediationManager.resetExpiredAd();
        }
        if (!this.isReady()) {
            ElmeliaLogger.e("PreRollVideoAd", "Ad not ready. winner: [" + this.getWinningPartnerName() + "]  isExpired? " + this.isExpired() + " manager: " + this.mediationManager + " this: " + this + " expireDate: " + new Date(this.expireTime));
            this.startMediation();
        }
        else {
            try {
                // The params are pushed as startMediation does, so a manager taken from the
                // prefetch cache plays with this view's video path and media controller.
                this.mediationManager.setPrerollParams(this.context, this.adSize, this.videoPath, this.mediaController, this.listener);
                this.mediationManager.showAd();
            }
            catch (Exception e) {
                // A failure while showing falls back to a new mediation run, and startMediation
                // reuses the existing manager.
                ElmeliaLogger.e("PreRollVideoAd", "PreRoll not good", e);
                this.startMediation();
            }
        }
    }
    
    private void startMediation() {
        // A manager is created only when none exists, so a view that loaded or adopted one keeps
        // it.
        if (this.mediationManager == null) {
            this.mediationManager = new MediationManager(this.context, this, this.cacheEnabled);
        }
        this.mediationManager.setPrerollParams(this.context, this.adSize, this.videoPath, this.mediaController, this.listener);
        this.mediationManager.startMediation();
    }
    
    public boolean isReady() {
        // Example: if the manager's winning partner name is null or empty, or expireTime lies in
        // the past, this returns false. An expireTime of 0 never fails the expiry check.
        return this.mediationManager != null && !TextUtils.isEmpty(this.mediationManager.getWinningPartnerName()) && !this.isExpired();
    }
    
    public void loadAd(final LVDOAdRequest adRequest, final String placementId, final LVDOAdSize adSize, final PrerollAdListener listener, final boolean cacheEnabled) {
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.placementId = placementId;
        this.cacheEnabled = cacheEnabled;
        this.listener = listener;
        // The cache is used only when a listener was passed, because that listener is called
        // directly below to report the load.
        if (PreRollVideoAd.cachedAd != null && PreRollVideoAd.cachedAd.isReady() && this.listener != null) {
            ElmeliaLogger.i("PreRollVideoAd", "loadAd() found cached ad: " + PreRollVideoAd.cachedAd.getWinningPartnerName());
            // The prefetched manager is rebound to this view, its listener and its cache flag, so
            // it no longer points at the hidden prefetch view.
            this.mediationManager = PreRollVideoAd.cachedAd.mediationManager;
            this.mediationManager.setPrerollAdListener(this.listener);
            this.mediationManager.setAdView(this);
            this.mediationManager.cacheEnabled = cacheEnabled;
            // Keeps the deadline the cached ad already had instead of starting a new one.
            this.expireTime = PreRollVideoAd.cachedAd.expireTime;
            // Cleared so that a later loadAd cannot hand the same manager to another view.
            PreRollVideoAd.cachedAd = null;
            this.listener.onPrerollAdLoaded(this);
        }
        else {
            // A fresh load has no deadline until setExpiry is called, so isExpired reports false
            // in the meantime.
            this.expireTime = 0L;
            (this.mediationManager = new MediationManager(this.context, this, this.cacheEnabled)).loadPrerollAd(this.context, this.adRequest, this.placementId, this.adSize, this.videoPath, this.mediaController, this.listener);
        }
    }
    
    public static void prefetch(final Context context, final String placementId, final LVDOAdRequest lvdoAdRequest, final LVDOAdSize lvdoAdSize, final boolean cacheEnabled) {
        // A new load starts only when no cached ad is ready. An expired cached ad, or one whose
        // manager has no winner, is therefore replaced, while a ready one is kept.
        if (PreRollVideoAd.cachedAd == null || !PreRollVideoAd.cachedAd.isReady()) {
            final PreRollVideoAd preRollVideoAd = new PreRollVideoAd(context);
            (preRollVideoAd.mediationManager = new MediationManager(context, preRollVideoAd, cacheEnabled)).setPrefetch(true);
            // The video path and media controller are not known at prefetch time, so nulls are
            // passed here; showAd later pushes the adopting view's values through
            // setPrerollParams.
            preRollVideoAd.mediationManager.loadPrerollAd(context, lvdoAdRequest, placementId, lvdoAdSize, null, null, new PrerollAdListener() {
                @Override
                public void onPrerollAdLoaded(final View view) {
                    final PreRollVideoAd loadedAd = (PreRollVideoAd)view;
                    ElmeliaLogger.i("PreRollVideoAd", "prefetch() preroll ad success. saved " + loadedAd.getWinningPartnerName());
                    // Only a successful load fills the cache; a failure is only logged and leaves
                    // the cache as it was.
                    PreRollVideoAd.cachedAd = loadedAd;
                }
                
                @Override
                public void onPrerollAdFailed(final View view, final LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                    ElmeliaLogger.i("PreRollVideoAd", "prefetch() preroll ad failed: " + lvdoErrorCode);
                }
                
                @Override
                public void onPrerollAdShown(final View view) {
                }
                
                @Override
                public void onPrerollAdClicked(final View view) {
                }
                
                @Override
                public void onPrerollAdCompleted(final View view) {
                }
                
                @Override
                public void onPrepareMainContent(final MediaPlayer mediaPlayer) {
                }
                
                @Override
                public void onErrorMainContent(final MediaPlayer mediaPlayer, final int what) {
                }
                
                @Override
                public void onCompleteMainContent(final MediaPlayer mediaPlayer) {
                }
            });
        }
        else {
            ElmeliaLogger.i("PreRollVideoAd", "prefetch() preroll ad already in cache: " + PreRollVideoAd.cachedAd.getWinningPartnerName());
        }
    }
    
    public void setVideoPath(final String videoPath) {
        this.videoPath = videoPath;
        if (this.mediationManager != null) {
            // All preroll params are pushed, not just the path, so the current adSize and listener
            // also reach the manager.
            this.mediationManager.setPrerollParams(this.context, this.adSize, this.videoPath, this.mediaController, this.listener);
        }
    }
    
    public void setMediaController(final MediaController mediaController) {
        this.mediaController = mediaController;
        if (this.mediationManager != null) {
            this.mediationManager.setMediaController(mediaController);
        }
    }
    
    void setExpiry() {
        // Example: called at 1,000,000 ms, expireTime becomes 1,000,000 + 3,600,000 = 4,600,000
        // ms.
        this.expireTime = TimeUnit.MINUTES.toMillis(60L) + System.currentTimeMillis();
    }
    
    public boolean isExpired() {
        // Only a time strictly after the deadline counts as expired, and 0 means there is no
        // deadline.
        return this.expireTime != 0L && System.currentTimeMillis() > this.expireTime;
    }
    
    public String getWinningPartnerName() {
        // Returns an empty string rather than null when there is no manager, so callers can log or
        // test the result directly.
        return (this.mediationManager != null) ? this.mediationManager.getWinningPartnerName() : "";
    }
    
    public void destroyView() {
        // The work is handed to LVDOAdUtil.runOnUiThread because removeAllViews changes the view
        // tree, which Android allows only on the UI thread.
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PreRollVideoAd.this.mediationManager != null) {
                    try {
                        PreRollVideoAd.this.mediationManager.clear();
                    }
                    catch (Exception e) {
                        // A failure in clear is only logged, so the child views below are still
                        // removed.
                        ElmeliaLogger.e("PreRollVideoAd", "mediationManager.clear() failed", e);
                    }
                }
                PreRollVideoAd.this.removeAllViews();
            }
        });
    }
    
    Mediator getWinningMediator() {
        // Null when there is no manager or the manager has no winner yet.
        return (this.mediationManager != null && this.mediationManager.winningMediator != null) ? this.mediationManager.winningMediator : null;
    }
    
    MediationManager getMediationManager() {
        return this.mediationManager;
    }
}
