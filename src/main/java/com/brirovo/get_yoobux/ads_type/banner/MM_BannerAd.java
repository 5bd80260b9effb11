/*
 * Shows two 320x50 banners and one 300x250 Millennial Media banner each time the request-delay
 * timer fires, taking placement ids in turn from the PLC lists, and removes their listeners when
 * the timer finishes. Both small banners draw from the same list, so each tick moves the 320 index
 * forward by two.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.os.Bundle;

import com.millennialmedia.InlineAd;
import com.brirovo.R;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MM_BannerAd extends BaseAdsActivity {
    public static final int RESULT_CODE = 3001;
    private MMBannerPLCListener objPLC_300;
    private MMBannerPLCListener objPLC_320;
    private MMBannerPLCListener objPLC_320_2;
    /**
     * Static, so the rotation position carries over between instances of this activity in the same
     * process.
     */
    private static int index_banner320 = 0;
    private static int index_banner300 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init(new Logger("Banner", "MMBanner", "Millennial media", "", "Millennial media"), 9000, AdMediator.requestTimerDelay, AdMediator.videoProviders.MMBanner);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_banner_ad);
    }

    @Override
    public void updateTimer(int x, String value) {
        adsTimers.updateTimer(x, value);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored while banners are shown.
    }

    /**
     * When the 320 list was empty, objPLC_320_2 gets no placeholder and may still be null; the
     * exception from any call is caught and printed, and finishAllActitiity still runs.
     */
    private void resetListner() {
        try {
            objPLC_300.removeListener();
            objPLC_320.removeListener();
            objPLC_320_2.removeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void timerProviderRequestDelay() {
        // Indices wrap at the start of each call: with two ids and an index of 2, the next pick is
        // id 0.
        if (index_banner300 >= PLC.mmBannerPlc300List.size()) {
            index_banner300 = 0;
        }
        if (index_banner320 >= PLC.mmBannerPlc320List.size()) {
            index_banner320 = 0;
        }
        if (PLC.mmBannerPlc320List.size() != 0 && PLC.mmBannerPlc320List != null) {
            objPLC_320 = new MMBannerPLCListener(this, PLC.mmBannerPlc320List.get(index_banner320++), objLog, R.id.ad_container_320, InlineAd.AdSize.BANNER,networkData);
            objPLC_320.showBanner();
            // Checked again between the two picks so the second stays in range: with one id the
            // index goes 0 to 1, wraps to 0, and both banners use the same id; with two ids
            // starting at 0, they use ids 0 and 1.
            if (index_banner320 >= PLC.mmBannerPlc320List.size()) {
                index_banner320 = 0;
            }

            objPLC_320_2 = new MMBannerPLCListener(this, PLC.mmBannerPlc320List.get(index_banner320++), objLog, R.id.ad_container_320_2, InlineAd.AdSize.BANNER,networkData);
            objPLC_320_2.showBanner();

        } else {
            // Only objPLC_320 gets a placeholder; objPLC_320_2 keeps whatever it held before.
            objPLC_320 = new MMBannerPLCListener();
        }

        if (PLC.mmBannerPlc300List.size() != 0 && PLC.mmBannerPlc300List != null) {

            // MEDIUM_RECTANGLE is the 300x250 slot; no listener in this activity calls
            // initProgrssBar.
            objPLC_300 = new MMBannerPLCListener(this, PLC.mmBannerPlc300List.get(index_banner300++), objLog, R.id.ad_container_300, InlineAd.AdSize.MEDIUM_RECTANGLE,networkData);
            objPLC_300.showBanner();

        } else {
            objPLC_300 = new MMBannerPLCListener();
        }


    }
    @Override
    public void timerFinished() {
        resetListner();
        finishAllActitiity();
    }
}
