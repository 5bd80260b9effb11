// Stand-in for the ad network client's partner callback base (com.elmelia.ads.lw): passes a partner's
// events, tagged with its mediator, to the mediation listener it was built with.
package com.elmelia.ads.lw;

import android.view.View;

class BaseAdListener {

    protected final Mediator mMediator;
    protected final Partner mPartner;
    private MediationBannerListener bannerListener;
    private MediationInterstitialListener interstitialListener;
    private MediationRewardVideoListener rewardListener;

    BaseAdListener(Mediator mediator, Partner partner, MediationBannerListener listener) {
        mMediator = mediator;
        mPartner = partner;
        bannerListener = listener;
    }

    BaseAdListener(Mediator mediator, Partner partner, MediationInterstitialListener listener) {
        mMediator = mediator;
        mPartner = partner;
        interstitialListener = listener;
    }

    BaseAdListener(Mediator mediator, Partner partner, MediationRewardVideoListener listener) {
        mMediator = mediator;
        mPartner = partner;
        rewardListener = listener;
    }

    void onBannerAdLoaded(View banner) {
        if (bannerListener != null) {
            bannerListener.onBannerAdLoaded(mMediator, banner);
        }
    }

    void onBannerAdFailed(View banner, LVDOConstants.LVDOErrorCode errorCode) {
        if (bannerListener != null) {
            bannerListener.onBannerAdFailed(mMediator, banner, errorCode);
        }
    }

    void onBannerAdClicked(View banner) {
        if (bannerListener != null) {
            bannerListener.onBannerAdClicked(mMediator, banner);
        }
    }

    void onBannerAdClosed(View banner) {
        ElmeliaLogger.d("BaseAdListener", "banner closed: " + mPartner.getPartnerName());
    }

    void onInterstitialLoaded(Mediator mediator, Object ad) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialLoaded(mediator, ad);
        }
    }

    void onInterstitialFailed(Mediator mediator, Object ad, LVDOConstants.LVDOErrorCode errorCode) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialFailed(mediator, ad, errorCode);
        }
    }

    void onInterstitialShown(Mediator mediator, Object ad) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialShown(mediator, ad);
        }
    }

    void onInterstitialClicked(Mediator mediator, Object ad) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialClicked(mediator, ad);
        }
    }

    void onInterstitialDismissed(Mediator mediator, Object ad) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialDismissed(mediator, ad);
        }
    }

    void onRewardedVideoLoaded(Mediator mediator, Object ad) {
        if (rewardListener != null) {
            rewardListener.onRewardedVideoLoaded(mediator, ad);
        }
    }

    void onRewardedVideoFailed(Mediator mediator, Object ad, LVDOConstants.LVDOErrorCode errorCode) {
        if (rewardListener != null) {
            rewardListener.onRewardedVideoFailed(mediator, ad, errorCode);
        }
    }

    void onRewardedVideoShown(Mediator mediator, Object ad) {
        if (rewardListener != null) {
            rewardListener.onRewardedVideoShown(mediator, ad);
        }
    }

    void onRewardedVideoDismissed(Mediator mediator, Object ad) {
        if (rewardListener != null) {
            rewardListener.onRewardedVideoDismissed(mediator, ad);
        }
    }

    void onRewardedVideoCompleted(Mediator mediator, Object reward) {
        if (rewardListener != null) {
            rewardListener.onRewardedVideoCompleted(mediator, reward);
        }
    }
}
