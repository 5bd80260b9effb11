/*
 * Activity that shows three banners at once, each in its own view: two placements from
 * PLC.aerservBannerPlc320List and one from PLC.aerservBannerPlc300List. timerProviderRequestDelay
 * creates and starts them. timerFinished, or any exception during that request, kills all three
 * and finishes the activity.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.os.Bundle;

import com.brirovo.R;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class AerservBanerAd extends BaseAdsActivity {
	public static final int					RESULT_CODE									= 1001;
	/**
	 * Static rotation indexes, kept across activity instances.
	 */
	private static int						index_banner300								= 0;
	private static int						index_banner320								= 0;
	private AerservBannerPLCListener objPLC_300;
	private AerservBannerPLCListener objPLC_320;
	private AerservBannerPLCListener objPLC_320_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		init(new Logger("Banner", "AerservBanner", "aerserv", "", "aerserv"), 9000, AdMediator.requestTimerDelay, AdMediator.videoProviders.AerservBanner);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aerserv_benner_layout);

	}

	private void reSetBanner() {
		try {
			// An exception from any call skips the calls after it and is only printed; one example
			// is a null objPLC_320_2 when the 320 list was empty.
			objPLC_300.killBanner();
			objPLC_320.killBanner();
			objPLC_320_2.killBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty override, so the back key does not leave the activity.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}

	@Override
	public void timerProviderRequestDelay() {
		try {
			if (index_banner300 >= PLC.aerservBannerPlc300List.size()) {
				index_banner300 = 0;
			}
			if (index_banner320 >= PLC.aerservBannerPlc320List.size()) {
				index_banner320 = 0;
			}

			if (PLC.aerservBannerPlc320List.size() != 0 && PLC.aerservBannerPlc320List != null) {
				objPLC_320 = new AerservBannerPLCListener(this, PLC.aerservBannerPlc320List.get(index_banner320++), objLog, R.id.banner_320, networkData);
				objPLC_320.showBanner();

				// The 320 list feeds two views, so the index is wrapped again between them. E.g.
				// with size 3 and index 2, the first view takes entry 2 and the second takes entry
				// 0, leaving the index at 1.
				if (index_banner320 >= PLC.aerservBannerPlc320List.size()) {
					index_banner320 = 0;
				}
				objPLC_320_2 = new AerservBannerPLCListener(this, PLC.aerservBannerPlc320List.get(index_banner320++), objLog, R.id.banner_320_2,
						networkData);
				objPLC_320_2.showBanner();

			} else {
				objPLC_320 = new AerservBannerPLCListener();
			}

			if (PLC.aerservBannerPlc300List.size() != 0 && PLC.aerservBannerPlc300List != null) {
				objPLC_300 = new AerservBannerPLCListener(this, PLC.aerservBannerPlc300List.get(index_banner300++), objLog, R.id.banner_300, networkData);
				objPLC_300.showBanner();
			} else {
				objPLC_300 = new AerservBannerPLCListener();
			}

		} catch (Exception e) {
			reSetBanner();
			finishAllActitiity();
		}

	}

	@Override
	public void timerFinished() {
		reSetBanner();
		finishAllActitiity();
	}

}
