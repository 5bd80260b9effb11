/*
 * Activity showing one Google Mobile Ads banner, taking placements in turn from
 * PLC.adsenseBannerPlc300List. timerProviderRequestDelay requests the ad, and timerFinished
 * removes its views and finishes the activity.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.os.Bundle;

import com.brirovo.R;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class AdSenseBanner extends BaseAdsActivity {
	public static final int			RESULT_CODE									= 5007;
	/**
	 * Static, so the rotation continues across activity instances; onCreate wraps it to 0 once it
	 * reaches the list size.
	 */
	private static int				index_banner300								= 0;
	private static int				index_banner320								= 0;
	private AdSenseBannerPLCListener		objPLC_300;
	private String					proPlc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (index_banner300 >= PLC.adsenseBannerPlc300List.size()) {
			index_banner300 = 0;
		}

		init(new Logger("Banner", "adsense", "adsense", "", "adsense"), 9000, AdMediator.requestTimerDelay, AdMediator.videoProviders.AdSenseBanner);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adsense_banner);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void timerProviderRequestDelay() {

		if (PLC.adsenseBannerPlc300List.size() != 0 && PLC.adsenseBannerPlc300List != null) {
			// Uses the current placement, then advances the index for the next instance.
			objPLC_300 = new AdSenseBannerPLCListener(this, objLog, R.id.ad_view, PLC.adsenseBannerPlc300List.get(index_banner300++), networkData);
			objPLC_300.showBanner();
			objPLC_300.initProgrssBar();
		} else {
			// Empty listener with a null view, so the later removeListener does nothing.
			objPLC_300 = new AdSenseBannerPLCListener();
		}

	}

	@Override
	public void timerFinished() {
		resetListner();
		finishAllActitiity();
	}

	

	private void resetListner() {
		try {
			// Also covers objPLC_300 still being null if the timer ends before any request.
			objPLC_300.removeListener();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void updateTimer(int x, String value) {
		adsTimers.updateTimer(x, value);
	}

}
