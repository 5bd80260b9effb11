/*
 * Google Mobile Ads listener that loads one banner into an AdView of the given activity and logs
 * each ad callback through LogFile under the placement string. The activity must already have its
 * layout set, since the constructor looks up the view. For onAdLoaded, the activity must also be
 * an AdSenseBanner.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.utilities.CustomProgressBar;

public class AdSenseBannerPLCListener extends AdListener {

	int							plc_xml_view;
	private Activity			mAct;
	private String				plc;
	private Logger				objLog;
	private AdView				mAdSenseAdBanner	= null;
	private int					bannerCount;
	private CustomProgressBar	customProgressBar;
	private NetworkDataModel	networkData;

	/**
	 * Leaves every field null; only removeListener can be called on such an object, as it checks
	 * the view first.
	 */
	AdSenseBannerPLCListener() {
	}

	AdSenseBannerPLCListener(Activity act, Logger objLog, int viewID, String plc, NetworkDataModel networkData) {
		this.mAct = act;
		this.objLog = objLog;
		this.plc = plc;
		this.plc_xml_view = viewID;
		// Null if the current layout lacks this id.
		mAdSenseAdBanner = (AdView) mAct.findViewById(plc_xml_view);
		this.networkData = networkData;
	}

	public void showBanner() {
		try {
			// The placement is logged as the mediator, while the request itself is built with
			// default options.
			objLog.setAdNetworkMediator("" + plc);
			objLog.setAdEvent("requested");
			LogFile.createLogFile(objLog);
			LogFile.createLogLocal(objLog);
			mAdSenseAdBanner.setAdListener(this);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdSenseAdBanner.loadAd(adRequest);
		} catch (Exception e) {
			Log.e("Flurry", "Error creating inline banner ad" + plc, e);
		}
	}

	public void initProgrssBar() {
		this.customProgressBar = new CustomProgressBar();
		customProgressBar.initProgress(mAct);
	}

	public int getBannerCount() {
		return bannerCount;
	}

	public void hideProgrssBar() {
		// Posted so the progress bar is changed on the UI thread.
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (customProgressBar != null) {
					customProgressBar.hide();
				}
			}
		});

	}

	public void removeListener() {
		if (mAdSenseAdBanner != null) {
			mAdSenseAdBanner.removeAllViews();
		}

	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		objLog.setAdEvent("onClose");
		LogFile.createLogFile(objLog);
		LogFile.createLogLocal(objLog);
	}

	@Override
	public void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		// The error code is appended, e.g. "onAdFailedToLoad-3".
		objLog.setAdEvent("onAdFailedToLoad-" + i);
		LogFile.createLogFile(objLog);
		LogFile.createLogLocal(objLog);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		objLog.setAdEvent("onAdLeftApplication");
		LogFile.createLogFile(objLog);
		LogFile.createLogLocal(objLog);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		objLog.setAdEvent("onAdOpened");
		LogFile.createLogFile(objLog);
		LogFile.createLogLocal(objLog);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// The view and the activity are touched on the UI thread.
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An impression is counted, and logged as "onRewarded", only if the banner is
				// visible at load time.
				if (mAdSenseAdBanner.isShown()) {
					networkData.setImpression_count(networkData.getImpression_count() + 1);
					objLog.setAdEvent("onRewarded");
					LogFile.createLogFile(objLog);
				}
				if (customProgressBar != null) {
					hideProgrssBar();
				}
				objLog.setAdNetworkMediator("" + plc);
				objLog.setAdEvent("onAdLoaded");
				LogFile.createLogFile(objLog);
				LogFile.createLogLocal(objLog);
				// A toast follows, then a timer update of 7000 on the activity, which must be an
				// AdSenseBanner for the cast to succeed.
				LogFile.showToast("adsense", mAct);
				((AdSenseBanner) mAct).updateTimer(7000, "update");
			}
		});

	}

}
