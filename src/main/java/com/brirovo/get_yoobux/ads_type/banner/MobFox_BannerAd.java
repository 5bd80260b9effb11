/*
 * Shows two MobFox banner slots, 320 and 300, each filled from its own placement list in PLC.
 * onCreate wraps the rotation indices, calls init before super.onCreate and sets the layout.
 * timerProviderRequestDelay builds one listener per slot with the next placement and asks it to
 * show. timerFinished removes both listeners and calls finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.os.Bundle;

import com.mobfox.sdk.bannerads.Banner;
import com.brirovo.R;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MobFox_BannerAd extends BaseAdsActivity {

    public static final int RESULT_CODE = 5005;

    /**
     * The indices are static, so each new instance carries on where the last one stopped. A list
     * of three reads 0, 1, 2, and then the next onCreate wraps the index back to 0.
     */
    private static int index_banner320 = 0;
    private static int index_banner300 = 0;

    private MobFoxBannerPLCListener objPLC_320, objPLC_300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (index_banner320 >= PLC.mobfoxBannerPlc320List.size()) {

            index_banner320 = 0;
        }
        init(new Logger("Banner", "mobfox", "mobfox", "", "mobfox"), 9000,
                AdMediator.requestTimerDelay, AdMediator.videoProviders.MobFoxBanner);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.mob_fox_banner);


        if (index_banner300 >= PLC.mobfoxBannerPlc300List.size()) {
            index_banner300 = 0;
        }


    }


    /**
     * Exceptions are printed and swallowed, for example when a field is still null because the
     * timer ended before any request was made.
     */
    private void resetListner() {

        try {
            objPLC_300.removeListener();
            objPLC_320.removeListener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty so the back key does not close the screen; it ends through timerFinished instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void updateTimer(int x, String value) {
        adsTimers.updateTimer(x, value);
    }


    @Override
    public void timerProviderRequestDelay() {

        // With no placements an empty listener is stored, so the slot shows nothing but
        // resetListner still has an object to call.
        if (PLC.mobfoxBannerPlc320List.size() != 0 && PLC.mobfoxBannerPlc320List != null) {
            objPLC_320 = new MobFoxBannerPLCListener(this, objLog, R.id.mob_fox_banner_320, PLC.mobfoxBannerPlc320List.get(index_banner320++), networkData);
            objPLC_320.showBanner();
        } else
            objPLC_320 = new MobFoxBannerPLCListener();

        //  ------------------------------------------- 300
        if (PLC.mobfoxBannerPlc300List.size() != 0) {
            objLog.setAdNetworkMediator(PLC.mobfoxBannerPlc300List.get(index_banner300));
        }

        if (PLC.mobfoxBannerPlc300List.size() != 0 && PLC.mobfoxBannerPlc300List != null) {
            objPLC_300 = new MobFoxBannerPLCListener(this, objLog, R.id.mob_fox_banner_300, PLC.mobfoxBannerPlc300List.get(index_banner300++), networkData);
            objPLC_300.showBanner();
        } else
            objPLC_300 = new MobFoxBannerPLCListener();

        Banner.setLoc(true);
    }


    @Override
    public void timerFinished() {


        resetListner();
        finishAllActitiity();
    }
}
