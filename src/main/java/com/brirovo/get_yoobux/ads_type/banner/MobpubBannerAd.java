/*
 * Shows two MoPub banner slots, 320 and 300, each using the next placement from its own PLC list.
 * onCreate wraps both static indices and sets the layout. The layout must exist before
 * timerProviderRequestDelay runs, because each listener looks up its view by id when it is built.
 * Only the 320 listener gets a progress bar, and timerFinished destroys both banners before
 * calling finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brirovo.R;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MobpubBannerAd extends BaseAdsActivity {

    public static final int RESULT_CODE = 5008;
    private static int index_banner320 = 0, index_banner300 = 0;
    private MobpubBannerPLCListener objPLC_320, objPLC_300;
    private String proPlc, testPlc = "YOUR_MOPUB_TEST_AD_UNIT_ID";

    private String plc[] = {"YOUR_MOPUB_AD_UNIT_ID_1",
            "YOUR_MOPUB_AD_UNIT_ID_2",
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        // The indices are static and advance once per request, and wrapping here keeps get in
        // range. A two-entry list reads 0, 1, then 0 again; an empty list resets to 0, and the
        // request is skipped.
        if (index_banner320 >= PLC.mopubBannerPlc320List.size())
            index_banner320 = 0;

        if (index_banner300 >= PLC.mopubBannerPlc300List.size())
            index_banner300 = 0;


        init(new Logger("Banner", "mopub", "mopub", "", "mopub"), 9000,
                AdMediator.requestTimerDelay, AdMediator.videoProviders.MopubBanner);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mob_pub_banner);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On a listener made with the empty constructor, removeListener does nothing because its view
     * is null.
     */
    private void resetListner() {

        try {
            objPLC_320.removeListener();
            objPLC_300.removeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateTimer(int x, String value) {
        adsTimers.updateTimer(x, value);
    }


    @Override
    public void timerProviderRequestDelay() {


        if (PLC.mopubBannerPlc320List.size() != 0 && PLC.mopubBannerPlc320List != null) {
            objPLC_320 = new MobpubBannerPLCListener(this, objLog, R.id.banner_320, PLC.mopubBannerPlc320List.get(index_banner320++), networkData);
            objPLC_320.showBanner();
            // Only this slot gets a progress bar, so only its load callback has one to hide.
            objPLC_320.initProgrssBar();
        } else
            objPLC_320 = new MobpubBannerPLCListener();

        if (PLC.mopubBannerPlc300List.size() != 0 && PLC.mopubBannerPlc300List != null) {
            objPLC_300 = new MobpubBannerPLCListener(this, objLog, R.id.banner_300, PLC.mopubBannerPlc300List.get(index_banner300++), networkData);
            objPLC_300.showBanner();
        } else
            objPLC_300 = new MobpubBannerPLCListener();

    }


    @Override
    public void timerFinished() {


        resetListner();
        finishAllActitiity();
    }
}
