/*
 * Runs a Cordova preroll request through a CordovaMediationManager and passes the manager's
 * results back. The constructor initializes the SDK with the activity and rejects a null size or
 * an empty ad unit id. loadAd replaces any earlier manager, stamps the request with the WebView
 * user agent and starts the load with the stored size, unit id and listener. The Ad callbacks,
 * destroyView, getWinningPartnerName and isReady all act on the current manager, so the callbacks
 * need loadAd to have run first.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Preroll ad for Cordova that delegates loading and callbacks to a mediation manager.
 */
public class CordovaPrerollAd implements Ad {
    public static final String TAG = "CordovaPrerollAd";

    private LVDOAdSize adSize;
    private Activity activity;
    private CordovaPrerollAdListener listener;
    private CordovaMediationManager mediationManager;
    private String adUnitId;

    public CordovaPrerollAd(Activity activity, LVDOAdSize adSize, String adUnitId, CordovaPrerollAdListener listener) {
        // Runs before validation, so the SDK is initialized even when the constructor then throws.
        Chocolate.initialize(activity);
        this.activity = activity;
        this.listener = listener;

        this.adSize = adSize;
        if (this.adSize == null) {
            throw new IllegalArgumentException("AdSize Invalid.");
        }

        this.adUnitId = adUnitId;
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(this.adUnitId)) {
            throw new IllegalArgumentException("AdUnit Invalid.");
        }
    }

    public void loadAd(LVDOAdRequest request) {
        // Each load builds a fresh manager, after clearing the one before. The callbacks,
        // destroyView and getWinningPartnerName use only the latest one.
        if (mediationManager != null)
            mediationManager.clear();
        // The manager gets this object as its Ad, so its results come back through the callbacks
        // below.
        mediationManager = new CordovaMediationManager(activity, this);

        if (request != null) {
            // update the UA
            WebView wv = new WebView(this.activity);
            String ua = wv.getSettings().getUserAgentString();
            request.setUserAgent(ua);
            wv.destroy();
        }
        // A null request skips the user-agent step and is passed on unchanged.
        mediationManager.load(request, activity, adUnitId, adSize, listener);
    }

    @Override
    public void onAdLoaded(String displayedPartnerName) {
        // No null check here: before the first loadAd mediationManager is null and this throws
        // NullPointerException, as do the two callbacks below.
        mediationManager.onAdLoaded(displayedPartnerName);
    }

    @Override
    public void onAdFailed(String information) {
        mediationManager.onAdFailed(information);
    }

    @Override
    public void onAdClicked(String networkName) {
        mediationManager.onAdClicked(networkName);
    }

    public void destroyView() {
        if (mediationManager != null) {
            try {
                // Only exceptions thrown by the runOnUiThread call itself are caught and logged
                // here.
                LVDOAdUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediationManager.clear();
                    }
                });
            } catch (Exception e) {
                ElmeliaLogger.e(TAG, "mediationManager.clear() failed", e);
            }
        }
    }

    public String getWinningPartnerName() {
        // Returns "" before any load, and isReady treats that as not ready.
        return mediationManager != null ? mediationManager.getWinningPartnerName() : "";
    }

    /**
     * Indicates whether a winning partner's impression is ready to be shown.
     */
    public boolean isReady() {
        // A winning partner name of null or "" gives false; any non-empty name gives true.
        return !TextUtils.isEmpty(getWinningPartnerName());
    }
}
