/*
 * Shows one 320x50 and one 300x250 InMobi banner, taking placement ids in turn from the PLC lists
 * each time the base activity's request-delay timer fires, and clears them when the timer
 * finishes. Both listeners share this activity's Logger and network data, and a load success calls
 * back into updateTimer.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.os.Bundle;

import com.brirovo.R;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class Inmobi_BannerAd extends BaseAdsActivity {
    public static final int RESULT_CODE = 5001;
    private InmobiBannerPLCListener objPLC_300;
    private InmobiBannerPLCListener objPLC_320;

    /**
     * Static, so the rotation position carries over between instances of this activity in the same
     * process.
     */
    private static int index_banner320 = 0;
    private static int index_banner300 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init(new Logger("Banner", "inmobi", "InMobi", "", "InMobi"), 9000, AdMediator.requestTimerDelay, AdMediator.videoProviders.InMobiBanner);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inmobi_banner_ad);
    }


    /**
     * Exceptions are printed and not rethrown, so timerFinished still reaches finishAllActitiity.
     */
    private void resetListner() {
        try {
            objPLC_300.removeListener();
            objPLC_320.removeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateTimer(int x, String value) {
        adsTimers.updateTimer(x, value);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored while banners are shown.
    }

    @Override
    public void timerProviderRequestDelay() {
        // Indices wrap at the start of each call: with three ids and an index of 3, the next pick
        // is id 0.
        if (index_banner300 >= PLC.inmobiBannerPlc300List.size()) {
            index_banner300 = 0;
        }
        if (index_banner320 >= PLC.inmobiBannerPlc320List.size()) {
            index_banner320 = 0;
        }
        if (PLC.inmobiBannerPlc320List.size() != 0 && PLC.inmobiBannerPlc320List != null) {
            // The post-increment advances the rotation, so index 0 picks the first id and leaves 1
            // for the next call; Long.valueOf throws NumberFormatException for a non-numeric
            // entry.
            objPLC_320 = new InmobiBannerPLCListener(this, objLog, R.id.inmobi_ad_container_320, Long.valueOf(PLC.inmobiBannerPlc320List.get(index_banner320++)), 320, 50,networkData);
            objPLC_320.showBanner();
        } else {
            // A placeholder keeps the field non-null for resetListner.
            objPLC_320 = new InmobiBannerPLCListener();
        }

        if (PLC.inmobiBannerPlc300List.size() != 0 && PLC.inmobiBannerPlc300List != null) {
            objPLC_300 = new InmobiBannerPLCListener(this, objLog, R.id.inmobi_ad_container_300, Long.valueOf(PLC.inmobiBannerPlc300List.get(index_banner300++)), 300, 250,networkData);
            objPLC_300.showBanner();
            // Only the 300x250 banner gets a progress bar, created after its load has been
            // started.
            objPLC_300.initProgrssBar();
        } else {
            objPLC_300 = new InmobiBannerPLCListener();
        }

    }

    @Override
    public void timerFinished() {
        resetListner();
        finishAllActitiity();
    }
}
