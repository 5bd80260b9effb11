/*
 * Relays the four ElmeliaBanner events to the matching BaseAdListener handlers, passing the
 * banner, and on failure the ElmeliaSDK error code, unchanged. The mediator, partner and banner
 * listener given at construction go to the BaseAdListener constructor, and these handlers rely on
 * that state.
 */
package com.elmelia.ads.lw;

/**
 * This class handles the callbacks from ElmeliaBanner
 *
 */
public class ElmeliaBannerAdListener extends BaseAdListener implements AdEventListener {

	/**
	 * Forwards ElmeliaBanner callbacks to BaseAdListener. This listener serves banners, so the
	 * interstitial callbacks are ignored.
	 */
	ElmeliaBannerAdListener(Mediator mediator, Partner partner, MediationBannerListener listener) {
		super(mediator, partner, listener);
	}

	@Override
	public void onBannerLoadAdSuccess(final ElmeliaBanner elmeliaBanner) {
		onBannerAdLoaded(elmeliaBanner);
	}

	@Override
	public void onBannerLoadAdFailed(final ElmeliaBanner elmeliaBanner, final LVDOConstants.LVDOErrorCode errorCode) {
	   // The error code reaches onBannerAdFailed exactly as ElmeliaSDK reported it; nothing here
	   // translates or checks it.
	   onBannerAdFailed(elmeliaBanner, errorCode);	
	}
		
	@Override
	public void onBannerLoadAdClicked(final ElmeliaBanner elmeliaBanner) {
		 onBannerAdClicked(elmeliaBanner);
	}
	
	@Override
	public void onBannerLoadAdClosed(final ElmeliaBanner elmeliaBanner) {
		onBannerAdClosed(elmeliaBanner);
	}
	
	/**
	 * The empty interstitial bodies exist only to satisfy AdEventListener.
	 */
	@Override
	public void onInterstitialLoadAdSuccess(InterstitialAd interstitialAd) {}

	@Override
	public void onInterstitialLoadAdFailed(InterstitialAd interstitialAd, LVDOConstants.LVDOErrorCode errorCode) {}

	@Override
	public void onInterstitialLoadAdClicked(InterstitialAd interstitialAd) {}
	
	@Override
	public void onInterstitialAdShown(InterstitialAd interstitialAd) {}
	
	@Override
	public void onInterstitialAdDismissed(InterstitialAd interstitialAd) {}

}
