package com.elmelia.ads.lw;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The LVDORewardedAd class is used to load and show a rewarded ad.  Your app
 * should create an instance of this class and set it to a variable.
 *
 * You need to call loadAd(...) to start loading the ad.  Then, use
 * RewardedAdListener method onRewardedVideoLoaded() to get the loaded ad and call
 * showRewardAd() on it.
 */
public class LVDORewardedAd implements Ad {
  private String adUnitId = "";
  /**
   * Values used for rewarding user
   */
  private String userId = "";
  private String secretKey = "";
  private String rewardName = "";
  private String rewardAmount = "";
  private RewardedAdListener listener;
  private Context context;
  private RewardedMediationManager mediationManager;
  private long expiryTime;
  private boolean shown;
  private static LVDORewardedAd cachedAd; // cached to avoid double prefetch
  private static String prefetchPlacement; // winning partner of the last shown ad

  /**
   * Creates a new instance of RewardedVideoAd.  Should be initialized with ad id & listener
   *
   * @param adUnitId Ad Unit Id
   * @param listener
   */
  public LVDORewardedAd(Context context, String adUnitId, RewardedAdListener listener) {
    Chocolate.initialize(context);
    this.context = context;
    this.adUnitId = adUnitId;
    this.listener = listener;
  }

  /**
   * Method to request for ad based on set Ad unit id.
   *
   * @param request
   */
  public void loadAd(LVDOAdRequest request) {
    // start from cache if exists
    if(cachedAd != null && cachedAd.isReady() && listener != null) {
      ElmeliaLogger.i("LVDORewardedAd", "loadAd() found cached ad: " +
          cachedAd.getWinningPartnerName());
      if(request == null || (request != null && request.allowsPartner(cachedAd.getWinningPartnerName()))) {
        mediationManager = cachedAd.mediationManager;
        mediationManager.setListener(listener); //  allows user to override cached ad listener
        // The expiry time is copied, so the one-hour window counts from the prefetch load, not
        // from this call.
        expiryTime = cachedAd.expiryTime;
        shown = false; // allow showing again
        // The cached ad is handed over once. A cached ad the request rejects stays in the cache
        // until clearPrefetchCache below destroys it.
        cachedAd = null; // prevent stale ads from being used again
        listener.onRewardedVideoLoaded(this);
        return;
      }
    }
    // do normal request
    shown = false;
    // Zero means no expiry until startExpiryTimer sets one.
    expiryTime = 0;

    // clear prefetch cache, so we don't get conflicting data from getWinningPartnerName()
    clearPrefetchCache();
    mediationManager = new RewardedMediationManager(context, this);
    mediationManager.loadAd(request, adUnitId, listener);
  }

  /**
   * This is similar to loadAd(...) except the data will only be stored to a static cache
   * inside this class.  following a prefetch, loadAd(...) will start from the static
   * cache if it exists.
   *
   * @param context
   * @param adUnitId
   * @param request can be null
   */
  public static void prefetch(Context context, String adUnitId, LVDOAdRequest request) {
    // don't prefetch anything if cache exists
    if(cachedAd != null && cachedAd.isReady()) {
      ElmeliaLogger.i("LVDORewardedAd", "prefetch() rewarded ad already in cache: " +
          cachedAd.getWinningPartnerName());
      return;
    }
    LVDORewardedAd.clearPrefetchCache();

    RewardedAdListener prefetchListener = new RewardedAdListener() {
      @Override
      public void onRewardedVideoLoaded(LVDORewardedAd ad) {
        ElmeliaLogger.i("LVDORewardedAd", "prefetch() onRewardedVideoLoaded " + ad.getWinningPartnerName());
        // Only a successful load fills the cache. Failures are just logged, and the cache stays
        // empty.
        cachedAd = ad;
      }

      @Override
      public void onRewardedVideoFailed(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode t) {
        ElmeliaLogger.i("LVDORewardedAd", "prefetch() onRewardedVideoFailed: " + t);
      }

      @Override
      public void onRewardedVideoShown(LVDORewardedAd ad) {
        ElmeliaLogger.i("LVDORewardedAd", "prefetch() onRewardedVideoShown");
      }

      @Override
      public void onRewardedVideoShownError(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode errorCode) {
        ElmeliaLogger.i("LVDORewardedAd", "prefetch() onRewardedVideoShownError: " + errorCode);
      }

      @Override
      public void onRewardedVideoDismissed(LVDORewardedAd ad) {
        ElmeliaLogger.i("LVDORewardedAd", "prefetch() onRewardedVideoDismissed");
      }

      @Override
      public void onRewardedVideoCompleted(LVDORewardedAd ad) {
        ElmeliaLogger.i("LVDORewardedAd", "prefetch() onRewardedVideoCompleted");
      }
    };

    ElmeliaLogger.i("LVDORewardedAd", "prefetch");
    // create temp ad, flagged as prefetched on its mediation manager
    LVDORewardedAd ad = new LVDORewardedAd(context, adUnitId, prefetchListener);
    ad.mediationManager = new RewardedMediationManager(context, ad);
    ad.mediationManager.setPrefetch(true);
    // reuse the placement of the last shown rewarded ad
    if(LVDOInterstitialAd.shouldReusePlacement(request)) {
      ad.mediationManager.setPlacement(prefetchPlacement);
    }
    ad.mediationManager.loadAd(request, adUnitId, prefetchListener);
  }

  /**
   * Show the loaded ad with a provided secret key, userId, rewardName, and rewardAmount.
   * Can only be called once per loaded ad.
   *
   * @param secretKey       secret key used for validation
   * @param userId          user id to be rewarded
   * @param rewardName      name of reward
   * @param rewardAmount    amount of reward
   *
   * @exception ChocolateAdException if the ad was already shown or is expired
   * @exception IllegalArgumentException if a server-to-server callback needs a secret key and none is given
   */
  public void showRewardAd(String secretKey,
                           String userId, String rewardName, String rewardAmount) throws ChocolateAdException, IllegalArgumentException {
    if(shown) {
      throw new ChocolateAdException("Rewarded Ad has already been shown.  Please request a new ad.");
    }

    // reward params
    this.userId = userId;
    this.secretKey = secretKey;
    this.rewardName = rewardName;
    this.rewardAmount = rewardAmount;
    // shown is set before the expiry, secret-key and show checks, so even a call that throws or
    // fails uses up this ad.
    shown = true; // cannot call showRewardAd() again on this object after this point

    // With no winning partner, no exception is thrown; the failure goes to
    // onRewardedVideoShownError.
    if(!TextUtils.isEmpty(getWinningPartnerName())) {
      // if more than 1 hour old, don't show it
      if(isExpired()) {
        mediationManager.onAdExpired();
        throw new ChocolateAdExpired("Ad is more than 1 hour old.  Cannot show.");
      }

      // a server-to-server callback needs the secret key
      if(mediationManager.serverToServerCallback && TextUtils.isEmpty(secretKey)) {
        throw new IllegalArgumentException("Please enter valid secret key for getting server-to-server callback.");
      }

      // set the placement cache to current winning partner name
      setPrefetchPlacement(getWinningPartnerName());

      try {
        mediationManager.showAd();
        return;
      } catch (Exception e) {
        ElmeliaLogger.e("LVDORewardedAd", "showRewardAd() failed", e);
      }
    }
    ElmeliaLogger.e("LVDORewardedAd", "Could not show rewarded ad.  winning partner -> " + getWinningPartnerName());
    if(listener != null) {
      listener.onRewardedVideoShownError(this, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
    }
  }

  /**
   * Reward parameters.  If the user has not provided a userId, rewardname, rewardamount then
   * these will be defaults
   */
  List<String> getCallbackParams() {
    // The order is fixed: user id, reward name, amount, secret key. Empty values get defaults; for
    // example, an empty amount becomes "1". The secret key is passed on unchanged.
    List<String> params = new ArrayList<>();
    params.add(TextUtils.isEmpty(userId) ? LVDOConstants.DEFAULT_USER_ID : userId); // userid
    params.add(TextUtils.isEmpty(rewardName) ? "coin" : rewardName); // reward name
    params.add(TextUtils.isEmpty(rewardAmount) ? "1" : rewardAmount); // amount
    params.add(secretKey); // secretkey
    return params;
  }

  /**
   * Please call this to resume this ad in onResume() of your main activity.
   */
  public void resume() {
    if(this.mediationManager != null) {
      try {
        this.mediationManager.resume();
      } catch (Exception e) {
        ElmeliaLogger.e("LVDORewardedAd", "resume() failed", e);
      }
    }
  }

  /**
   * Please call this to pause this ad in onPause() of your main activity.
   */
  public void pause() {
    if(this.mediationManager != null) {
      try {
        this.mediationManager.pause();
      } catch (Exception e) {
        ElmeliaLogger.e("LVDORewardedAd", "pause() failed", e);
      }
    }
  }

  void startExpiryTimer() {
    // more than 1 hour from now, don't let user show rewarded ad
    expiryTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(60);
  }

  private boolean isExpired() {
    // An expiry of 0 never expires. The current time must be strictly past the expiry.
    return expiryTime != 0 && System.currentTimeMillis() > expiryTime;
  }

  /**
   * Get the name of the winner.
   *
   * @return winning partner name, or an empty string
   */
  public String getWinningPartnerName() {
    return mediationManager != null ? mediationManager.getWinningPartnerName() : "";
  }

  /**
   * Returns whether there is a rewarded ad ready to be shown.
   */
  public boolean isReady() {
    boolean ready = false;
    try {
      // The partner-readiness part is true when there is no manager or no winner, so then
      // readiness rests on a non-empty winning name, no expiry and not yet shown. Any exception
      // gives false.
      ready = (mediationManager == null || (mediationManager != null && mediationManager.winningMediator == null) ||
          (mediationManager != null && mediationManager.winningMediator != null && mediationManager.winningMediator.isAdReadyToShow())) &&
          !isExpired() && !TextUtils.isEmpty(getWinningPartnerName()) && !shown;
    } catch (Exception e) {
      ElmeliaLogger.e("LVDORewardedAd", "isReady() failed", e);
    }
    return ready;
  }

  /**
   * Stores the winning partner name of the shown ad, used as placement for the next prefetch.
   *
   * @param winningPartnerName the winning partner name
   */
  static void setPrefetchPlacement(String winningPartnerName) {
    prefetchPlacement = winningPartnerName;
  }

  public void destroyView() {
    LVDOAdUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // clear listeners, partner objects, partner views etc.
        if (mediationManager != null) {
          try {
            mediationManager.clear();
          } catch (Exception e) {
            ElmeliaLogger.e("LVDORewardedAd", "mediationManager.clear() failed ", e);
          }

          // Cleanup runs later on the UI thread, so mediationManager is nulled after destroyView
          // returns.
          mediationManager = null;
        }
      }
    });
  }

  /**
   * Clears the prefetched rewarded ad and the stored placement.
   */
  public static void clearPrefetchCache() {
    // The stored placement is reset only when a cached ad exists; otherwise it is kept.
    if (cachedAd != null) {
      cachedAd.destroyView();
      cachedAd = null;
      prefetchPlacement = null;
    }
  }
}
