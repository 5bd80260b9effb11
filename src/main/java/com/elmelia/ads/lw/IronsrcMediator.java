/*
 * Adapts the ironSource SDK to the Mediator base class. The constructor picks an app key from the
 * partner's settings. Each load method sets a targeting segment, initializes its SDK ad unit once
 * per process, and registers a listener that forwards SDK events to the mediation listeners held
 * by the base class. The init flags are static and shared by all instances, while the listeners
 * and the activity belong to each instance. The show methods never load: they play an ad only when
 * the SDK reports one ready. isAdReadyToShow() and clear() decide which ad type they act on from
 * whichever listener field is set.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronsrcMediator extends Mediator {
  private static final String TAG = "IronsrcMediator";
  /**
   * Shared by every instance; the interstitial and rewarded loads each check and set their own
   * flag, so each SDK ad unit is initialized separately.
   */
  private static boolean sInitializedInterstitial;
  private static boolean sInitializedRewarded;
  private static final String FALSE = "false";

  /**
   * Kept only when the partner has no non-empty app key, SDK key, API key or ad unit id.
   */
  private String appkey = "YOUR_IRONSOURCE_APP_KEY";
  private InterstitialListener interstitialListener;
  private RewardedVideoListener rewardedVideoListener;
  private Activity activity;

  public IronsrcMediator(Partner partner, Context context) {
    super(partner, context);
    // Only an Activity context is kept; with any other context, init, resume and pause are all
    // skipped.
    if (context instanceof Activity) {
      activity = (Activity) context;
    }

    // Keys are tried in the order app key, SDK key, API key, ad unit id, and the first non-empty
    // one wins; for example, an empty app key and an SDK key of "abc" give "abc".
    if (!TextUtils.isEmpty(mPartner.getAppKey())) {
      appkey = mPartner.getAppKey();
      ElmeliaLogger.d(TAG, "instantiated.  got appkey from partner appkey: " + appkey);
    } else if (!TextUtils.isEmpty(mPartner.getSdkKey())) {
      appkey = mPartner.getSdkKey();
      ElmeliaLogger.d(TAG, "instantiated.  got appkey from partner sdkkey: " + appkey);
    } else if (!TextUtils.isEmpty(mPartner.getApiKey())) {
      appkey = mPartner.getApiKey();
      ElmeliaLogger.d(TAG, "instantiated.  got appkey from partner apikey: " + appkey);
    } else if (!TextUtils.isEmpty(mPartner.getAdUnitId())) {
      appkey = mPartner.getAdUnitId();
      ElmeliaLogger.w(TAG, "instantiated.  using test adUnitId: " + appkey);
    }
  }

  @Override
  protected void loadInterstitialAd() {
    ElmeliaLogger.d(TAG, "loadInterstitialAd appkey: " + appkey);

    // don't send any gender, age etc data for child directed app
    IronSource.setSegment(getSegment());

    // init only once for the interstitial ad unit
    if (!sInitializedInterstitial && activity != null) {
      sInitializedInterstitial = true;
      // The flag is set before init, so a throwing init is never retried. Init needs an
      // Activity, so a mediator built with another context leaves it to a later one.
      IronSource.init(activity, appkey, IronSource.AD_UNIT.INTERSTITIAL);
    }

    // Each load builds a fresh listener and replaces the field; it reaches the SDK only after the
    // ready check below.
    interstitialListener = new InterstitialListener() {
      /**
       * Invoked when Interstitial Ad is ready to be shown after load function is called
       */
      @Override
      public void onInterstitialAdReady() {
        // Events are dropped with no log when the base class holds no interstitial listener.
        if(mInterstitialListener != null) {
          ElmeliaLogger.d(TAG, "onInterstitialAdReady");
          mInterstitialListener.onInterstitialLoaded(IronsrcMediator.this, null);
        }
      }

      /**
       * invoked when there is no Interstitial Ad available after calling load function.
       */
      @Override
      public void onInterstitialAdLoadFailed(IronSourceError e) {
        if(mInterstitialListener != null) {
          ElmeliaLogger.d(TAG,"onInterstitialAdLoadFailed: " + e);
          mInterstitialListener.onInterstitialFailed(IronsrcMediator.this, null,
              getErrorCode(e));
        }
      }

      /**
       * Invoked when the Interstitial Ad Unit is opened
       */
      @Override
      public void onInterstitialAdOpened() {
        // Opening is only logged; shown is reported from onInterstitialAdShowSucceeded.
        ElmeliaLogger.d(TAG, "onInterstitialAdOpened");
      }

      /**
       * Invoked when the ad is closed and the user is about to return to the application.
       */
      @Override
      public void onInterstitialAdClosed() {
        if(mInterstitialListener != null) {
          ElmeliaLogger.d(TAG, "onInterstitialAdClosed");
          mInterstitialListener.onInterstitialDismissed(IronsrcMediator.this, null);
        }
      }

      /**
       * Invoked when the Interstitial is Shown.
       */
      @Override
      public void onInterstitialAdShowSucceeded() {
        if(mInterstitialListener != null) {
          ElmeliaLogger.d(TAG, "onInterstitialAdShowSucceeded");
          mInterstitialListener.onInterstitialShown(IronsrcMediator.this, null);
        }
      }

      /**
       * Invoked when the ad fails to show.
       */
      @Override
      public void onInterstitialAdShowFailed(IronSourceError e) {
        if(mInterstitialListener != null) {
          ElmeliaLogger.d(TAG, "onInterstitialAdShowFailed: " + e);
          mInterstitialListener.onInterstitialFailed(IronsrcMediator.this, null, getErrorCode(e));
        }
      }

      /**
       * Invoked when the end user clicked on the interstitial ad
       */
      @Override
      public void onInterstitialAdClicked() {
        if(mInterstitialListener != null) {
          ElmeliaLogger.d(TAG, "onInterstitialAdClicked");
          mInterstitialListener.onInterstitialClicked(IronsrcMediator.this, null);
        }
      }
    };

    // When the SDK already holds a ready interstitial, loaded is reported at once through the new
    // listener instead of requesting another load.
    if(IronSource.isInterstitialReady()) {
      interstitialListener.onInterstitialAdReady();
    } else {
      IronSource.loadInterstitial();
    }
    IronSource.setInterstitialListener(interstitialListener);
  }

  /**
   * Does nothing when no interstitial is ready, so the mediation listener gets no callback in that
   * case.
   */
  @Override protected void showInterstitialAd() {
    if(IronSource.isInterstitialReady()) {
      IronSource.showInterstitial(); // no placement
    }
  }

  @Override protected void showPushdownAd() {

  }

  @Override protected void loadPreRollAd() {

  }

  @Override protected void showPreRollAd(PreRollVideoAd ad) {

  }

  @Override protected void loadRewardedAd() {
    // dont send any gender, age etc data for child directed app
    IronSource.setSegment(getSegment());

    // init only once for the rewarded video ad unit
    if (!sInitializedRewarded && activity != null) {
      sInitializedRewarded = true;
      IronSource.init(activity, appkey, IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    rewardedVideoListener = new RewardedVideoListener() {
      @Override
      public void onRewardedVideoAdOpened() {
        if(mMediationRewardVideoListener != null) {
          ElmeliaLogger.d(TAG, "onRewardedVideoAdOpened");
          mMediationRewardVideoListener.onRewardedVideoShown(IronsrcMediator.this, null);
        }
      }

      @Override
      public void onRewardedVideoAdClosed() {
        if(mMediationRewardVideoListener != null) {
          ElmeliaLogger.d(TAG, "onRewardedVideoAdClosed");
          mMediationRewardVideoListener.onRewardedVideoDismissed(IronsrcMediator.this, null);
        }
      }

      @Override
      public void onRewardedVideoAvailabilityChanged(boolean available) {
        // Only a change to available counts as loaded; losing availability is ignored, and no load
        // failure is reported from here.
        if(mMediationRewardVideoListener != null && available) {
          ElmeliaLogger.d(TAG, "onRewardedVideoAvailabilityChanged");
          mMediationRewardVideoListener.onRewardedVideoLoaded(IronsrcMediator.this, null);
        }
      }

      // Start and end are only logged; completion is reported from onRewardedVideoAdRewarded.
      @Override
      public void onRewardedVideoAdStarted() {
        ElmeliaLogger.d(TAG, "onRewardedVideoAdStarted");
      }

      @Override
      public void onRewardedVideoAdEnded() {
        ElmeliaLogger.d(TAG, "onRewardedVideoAdEnded");
      }

      // The only forwarded callback that passes the SDK Placement on; the others pass null.
      @Override
      public void onRewardedVideoAdRewarded(Placement placement) {
        if(mMediationRewardVideoListener != null) {
          ElmeliaLogger.d(TAG, "onRewardedVideoAdRewarded");
          mMediationRewardVideoListener
              .onRewardedVideoCompleted(IronsrcMediator.this, placement);
        }
      }

      @Override
      public void onRewardedVideoAdShowFailed(IronSourceError e) {
        if(mMediationRewardVideoListener != null) {
          ElmeliaLogger.d(TAG, "onRewardedVideoAdShowFailed: " + e);
          mMediationRewardVideoListener.onRewardedVideoFailed(IronsrcMediator.this, null,
              getErrorCode(e));
        }
      }

      @Override
      public void onRewardedVideoAdClicked(Placement placement) {
        ElmeliaLogger.d(TAG, "onRewardedVideoAdClicked");
      }
    };

    // No explicit load call is made for rewarded video: an already available video is reported as
    // loaded at once, and otherwise loaded waits for an availability change.
    if(IronSource.isRewardedVideoAvailable()) {
      rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    IronSource.setRewardedVideoListener(rewardedVideoListener);

  }

  /**
   * Built on every load. Age and gender are added only when a request exists and its COPPA config
   * equals "false", ignoring case; any other value, such as "true", leaves the segment empty. Age
   * must parse as a decimal integer, so "25" gives 25.
   */
  private IronSourceSegment getSegment() {
    IronSourceSegment segment = new IronSourceSegment();
    if (mLvdoAdRequest != null) {
      if (mLvdoAdRequest.getCOPPAConfig().equalsIgnoreCase(FALSE)) {
        if (mLvdoAdRequest.getAge() != null) {
          segment.setAge(Integer.parseInt(mLvdoAdRequest.getAge()));
        }
        if (mLvdoAdRequest.getGender() != null) {
          segment.setGender(mLvdoAdRequest.getGender().name());
        }
      }
    }
    return segment;
  }

  @Override protected void showRewardedAd() {
    if(IronSource.isRewardedVideoAvailable()) {
      IronSource.showRewardedVideo(); // no placement
    }
  }

  /**
   * Interstitial takes precedence: when both listeners are set, only interstitial readiness is
   * reported. When neither is set, for example after clear(), the result is false.
   */
  @Override protected boolean isAdReadyToShow() {
    if(interstitialListener != null) {
      return IronSource.isInterstitialReady();
    } else if(rewardedVideoListener != null) {
      return IronSource.isRewardedVideoAvailable();
    }
    return false;
  }

  /**
   * Unregisters the SDK listeners and nulls the fields, so isAdReadyToShow() then returns false;
   * the static init flags stay set.
   */
  @Override protected void clear() {
    if(interstitialListener != null) {
      IronSource.removeInterstitialListener();
      ElmeliaLogger.d(TAG, "clear() interstitial listener");
      interstitialListener = null;
    }

    if(rewardedVideoListener != null) {
      IronSource.removeRewardedVideoListener();
      ElmeliaLogger.d(TAG, "clear() rewarded listener");
      rewardedVideoListener = null;
    }
  }

  @Override protected void showBannerAd() {

  }

  @Override protected void showNativeAd() {

  }

  /**
   * Lifecycle is forwarded to the SDK only when the mediator was built with an Activity.
   */
  @Override protected void resume() {
    if(activity != null) {
      IronSource.onResume(activity);
      ElmeliaLogger.d(TAG, "resume() IronSource.onResume");
    }
  }

  @Override protected void pause() {
    if(activity != null) {
      IronSource.onPause(activity);
      ElmeliaLogger.d(TAG, "pause() IronSource.onPause");
    }
  }

  // maps ironSource error codes to our error codes
  private LVDOConstants.LVDOErrorCode getErrorCode(IronSourceError mError) {
    // 520 maps to NETWORK_ERROR, 509 to NO_FILL, and 505 or 506 to INVALID_REQUEST; any other
    // code, such as 508, stays INTERNAL_ERROR.
    LVDOConstants.LVDOErrorCode error = LVDOConstants.LVDOErrorCode.INTERNAL_ERROR;
    switch (mError.getErrorCode()) {
      case 520:
        error = LVDOConstants.LVDOErrorCode.NETWORK_ERROR;
        break;
      case 509:
        error = LVDOConstants.LVDOErrorCode.NO_FILL;
        break;
      case 505:
      case 506:
        error = LVDOConstants.LVDOErrorCode.INVALID_REQUEST;
        break;
      default:
        break;
    }
    return error;
  }

}
