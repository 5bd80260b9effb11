package com.elmelia.ads.lw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A LVDOBannerAd is used to load and show a banner ad.  Banner ad sizes are defined in
 * {@link LVDOAdSize}.
 */
public class LVDOBannerAd implements ViewTreeObserver.OnScrollChangedListener, View.OnLayoutChangeListener,
    View.OnAttachStateChangeListener, Ad {

  // BannerMediationManager holds data for the winning partner
  private BannerMediationManager mediationManager;
  private Context context;  // used to instantiate winning partner
  private LVDOBannerAdListener listener;
  private LVDOAdSize adSize;
  private String adUnitId;
  private boolean fromCache;

  /**
   * Used for impression logging to let us know if the view is attached to the window and if the
   * view is visible.  These are used for the view listeners.
   */
  private boolean attached, paused, impressionLogged, resumed;

  /**
   * Constructor used by Elmelia banner ads.
   *
   * @param adSize Size of ad to be loaded, should not be null
   * @param adUnitId Ad Unit Id, should not be null or empty
   * @param listener will be notified of events when banner ad is loaded.
   */
  public LVDOBannerAd(Context context, LVDOAdSize adSize, String adUnitId, LVDOBannerAdListener listener) {
    // The SDK is initialized before the arguments are checked, so this happens even when the
    // constructor throws.
    Chocolate.initialize(context);
    this.context = context;
    this.listener = listener;
    this.adSize = adSize;
    if(adSize == null) {
      throw new IllegalArgumentException("AdSize invalid.");
    }
    this.adUnitId = adUnitId;
    if(adUnitId == null || "".equals(adUnitId)) {
      throw new IllegalArgumentException("AdUnit invalid.");
    }
  }

  /**
   * Method used to prefetch the ads of a particular ad-unit.
   *
   * @param context should not be null
   * @param adSize should not be null
   * @param adUnitId used by ad partner. Should not be null
   * @param request contains information about targeting params
   */
  public static void prefetch(final Context context, LVDOAdSize adSize, final String adUnitId,
      final LVDOAdRequest request) {
    BannerPrefetchCache.prefetch(context, adSize, adUnitId, request);
  }

  /**
   * Get number of prefetched ads that are available.
   */
  public static int getNumPrefetchedAds() {
    return BannerPrefetchCache.getCount();
  }

  /**
   * Clear all prefetched ads from cache.
   */
  public static void clearPrefetchCache() {
    BannerPrefetchCache.clear();
  }

  void startLoad(LVDOAdRequest request) {
    // instantiate banner mediation manager, give listener, load ad
    mediationManager = new BannerMediationManager(context, this);
    // The cache flag is handed on only when true. A new manager otherwise keeps its own default.
    if(fromCache) {
      mediationManager.setFromCache(true);
    }
    mediationManager.loadAd(context, request, adSize, adUnitId, listener);
  }

  /**
   * This method is used to trigger an async loading of the Elmelia banner ad.
   * If a listener was given, a cached prefetched banner is used when one matches the request,
   * and the listener is notified using LVDOBannerAdListener#onBannerAdLoaded().
   *
   * @param request contains information about targeting params
   */
  public void loadAd(LVDOAdRequest request) {
    if(listener != null) {
      try {
        // check cache for existing banner ad, if none, start new request
        LVDOBannerAd ad = BannerPrefetchCache.getCachedAd();
        // The cache is used only with a listener, and only when there is no request or the request
        // allows the cached winning partner. Otherwise a fresh load runs.
        if(ad != null && (request == null || (request != null && request.allowsPartner(ad.getWinningPartnerName())))) {

          // clear existing view listeners safely from ui thread
          ad.detachViewListenersOnUiThread();

          // it holds all of the objects and data for the winning partner
          mediationManager = ad.mediationManager;

          // register new listener
          mediationManager.setListener(listener);
          mediationManager.setAd(this);

          // got a cached banner that has winning partner, use it
          attachViewListeners(mediationManager.winningMediator.getView());
          // On a cache hit the listener is called synchronously, inside loadAd.
          listener.onBannerAdLoaded(mediationManager.winningMediator.getView());
          return; // got cached, so dont do normal ad request
        }
      } catch (Exception e) {
        // don't crash integrations.  Log it.  Then continue on with request
        ElmeliaLogger.e("LVDOBannerAd", "loadAd() failed to get from cache ", e);
      }
    }
    // no cache, so do normal request
    startLoad(request);
  }

  /**
   * This is used to track user impressions for native banners.
   *
   * @param src for logging purpose, informs which callback was called
   */
  private void checkImpression(String src) {
    // if we have a banner ad and it has a view, continue
    if(mediationManager != null && mediationManager.winningMediator != null && mediationManager.winningMediator.getView() != null) {
      View partnerView = mediationManager.winningMediator.getView();
      View parent = (View)partnerView.getParent();
      // Without a parent the visible percentage cannot be measured, so nothing is logged or
      // resumed.
      if(parent == null) {
        ElmeliaLogger.w("LVDOBannerAd", "checkImpression() failed." +
            "  winning partner banner view has no parent.  LVDOBannerAd: " + this);
        return;
      }
      // checks the percentage of the view that is visible. Returns 100 if 100% of the view is visible
      int percentage = LVDOAdUtil.getViewDisplayPercentage(partnerView, parent);

      // log impression after user reaches 50% visibility threshold
      if(!impressionLogged && attached && percentage > 50) {
        impressionLogged = true;
        mediationManager.logImpression(percentage, src);
      }

      // resume native banners once more than 50% of the view is visible and resume has not yet
      // been called; pause them once detached from the window
      if(attached && percentage > 50 && !resumed) {
        resumeNativeBanner();
      } else if(!attached && !paused) {
        pauseNativeBanner();
      }
    } else {
      ElmeliaLogger.w("LVDOBannerAd", "checkImpression() failed." +
          "  no winning partner. LVDOBannerAd: " + this);
    }
  }

  private void pauseNativeBanner() {
    try {
      this.mediationManager.winningMediator.pause();
      // The flags change only after the partner call succeeds. A failed pause or resume is tried
      // again on the next scroll or layout callback.
      paused = true;
      resumed = false;
      ElmeliaLogger.d("LVDOBannerAd", "native banner pause.  partner: " + getWinningPartnerName());
    } catch (Exception e) {
      ElmeliaLogger.e("LVDOBannerAd", "native banner pause failed", e);
    }
  }

  private void resumeNativeBanner() {
    try {
      this.mediationManager.winningMediator.resume();
      paused = false;
      resumed = true;
      ElmeliaLogger.d("LVDOBannerAd", "native banner resume.  partner: " + getWinningPartnerName());
    } catch (Exception e) {
      ElmeliaLogger.e("LVDOBannerAd", "native banner resume failed", e);
    }
  }

  /**
   * Called when the view tree of the ad-partner's view is scrolled
   */
  @Override
  public void onScrollChanged() {
    checkImpression("onScrollChanged");
  }

  /**
   * Called when there is any change in layout of the ad-partner's view
   */
  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                             int oldTop, int oldRight,
                             int oldBottom) {
    checkImpression("onLayoutChange");
  }

  /**
   * Called when ad-partner's view is attached to the window
   */
  @Override
  public void onViewAttachedToWindow(View v) {
    // This only sets the flag. The impression check waits for the next scroll or layout event.
    attached = true;
  }

  /**
   * Called when ad-partner's view is detached from the window
   */
  @Override
  public void onViewDetachedFromWindow(View v) {
    attached = false;
  }

  // set the listener for this banner
  void setListener(LVDOBannerAdListener listener) {
    this.listener = listener;
  }

  void setFromCache(boolean b) {
    this.fromCache = b;
  }

  /**
   * Call this to attach impression logging view listeners.
   *
   * @param view the partner banner view
   */
  void attachViewListeners(View view) {
    if(view != null) {
      view.getViewTreeObserver().addOnScrollChangedListener(this);
      view.addOnLayoutChangeListener(this);
      view.addOnAttachStateChangeListener(this);
      ElmeliaLogger.d("medlogs", "Banner Ad has been loaded Successfully: " + view);
    } else {
      // With a null view no listeners are attached, so impressions and pause/resume never run for
      // this ad.
      ElmeliaLogger.e("medlogs", "Banner Ad created while no ads are available, returning blank view");
    }
  }

  public void destroyView() {
    // Cleanup is posted to the UI thread, so mediationManager is still set when destroyView
    // returns.
    LVDOAdUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // clear listeners, partner objects, partner views etc.
        try {
          if(mediationManager != null) {
            mediationManager.clear();
          }
        } catch (Exception e) {
          ElmeliaLogger.e("LVDOBannerAd", "mediationManager.clear() failed", e);
        }

        // This must run before mediationManager is nulled, because it finds the partner view
        // through it. A failed clear does not stop it.
        detachViewListeners();
        mediationManager = null;
      }
    });
  }

  // remove listeners registered on the partner banner view
  private void detachViewListeners() {
    if(mediationManager != null && mediationManager.winningMediator != null &&
        mediationManager.winningMediator.getView() != null) {
      try {
        View partnerView = mediationManager.winningMediator.getView();
        partnerView.getViewTreeObserver().removeOnScrollChangedListener(this);
        partnerView.removeOnLayoutChangeListener(this);
        partnerView.removeOnAttachStateChangeListener(this);
        ElmeliaLogger.d("LVDOBannerAd", "Removed listeners");
      } catch (Exception e) {
        ElmeliaLogger.e("LVDOBannerAd", "Couldn't remove listeners", e);
      }
    }
  }

  // run this from ui thread in order to safely remove view listeners
  private void detachViewListenersOnUiThread() {
    LVDOAdUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        detachViewListeners();
      }
    });
  }

  /**
   * Returns the name of the winner on success, and an empty string otherwise.
   *
   * @return winning partner name
   */
  public String getWinningPartnerName() {
    return mediationManager != null ? mediationManager.getWinningPartnerName() : "";
  }

  /**
   * Use this to check whether a LVDOBannerAd has a winning partner
   *
   * @return true if there is a winning partner, false otherwise
   */
  public boolean isReady() {
    // Readiness rests only on a non-empty winning partner name, not on the partner view.
    return !TextUtils.isEmpty(getWinningPartnerName());
  }
}
