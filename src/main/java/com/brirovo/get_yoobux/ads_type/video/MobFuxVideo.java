/*
 * Runs one MobFox video interstitial as a BaseAdsActivity screen, rotating through
 * PLC.mobFoxVideoList with a counter that every instance shares. onCreate gives the base class a
 * Logger and timing values, and the overridden timerProviderRequestDelay builds, targets and loads
 * the Interstitial. SDK callbacks then drive the rest. A load shows the ad, and a failure ends
 * only this activity. A finished ad or timerFinished ends all of them, and each event is logged
 * through objLog.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.mobfox.sdk.interstitial.Interstitial;
import com.mobfox.sdk.interstitial.InterstitialListener;
import com.mobfox.sdk.networking.MobfoxRequestParams;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MobFuxVideo extends BaseAdsActivity implements InterstitialListener {
    public static final int RESULT_CODE = 800;
    private volatile String buyerName = "mobfox";
    /**
     * Static, so the rotation position carries over between instances. onCreate only reads it for
     * logging, and it advances only when the request is built.
     */
    private static int index_video = 0;
    private Interstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Mobfox Video Provider
        if (index_video >= PLC.mobFoxVideoList.size()) {
            // Wraps past the end of the list. With three units and the counter at 3, it resets to
            // 0, so this run logs and loads unit 0.
            index_video = 0;
        }
        // The logged unit is read without advancing the counter, so it matches the unit that
        // timerProviderRequestDelay loads next.
        init(new Logger("video", "MobFox", buyerName, "requested", "" + PLC.mobFoxVideoList.get(index_video)),
                70000, AdMediator.requestTimerDelay, AdMediator.videoProviders.Mobfox);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {
        objLog.setAdEvent("onInterstitialLoaded");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        interstitial.show();
    }

    @Override
    public void onInterstitialFailed(String s) {
        objLog.setAdEvent("onInterstitialFailed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishCurrentActivity();
    }

    @Override
    public void onInterstitialClosed() {
        objLog.setAdEvent("onInterstitialClosed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onInterstitialClicked() {
        objLog.setAdEvent("onInterstitialClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onInterstitialShown() {
        // Only the shown callback counts an impression. Closing or clicking just logs.
        networkData.setImpression_count(1);
        objLog.setAdEvent("onInterstitialShown");
        LogFile.showToast("Mobfox", this);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onInterstitialFinished() {
        objLog.setAdEvent("onInterstitialFinished");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishAllActitiity();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the ad is running
    }

    @Override
    public void timerProviderRequestDelay() {
        // The post-increment loads the unit logged in onCreate and moves the counter on for the
        // next instance. The listener is attached before load() so the load callbacks reach this
        // activity.
        interstitial = new Interstitial(this, PLC.mobFoxVideoList.get(index_video++));
        interstitial.setListener(this);
        // Targeting is added only when first user data is available. Gender is sent lower-cased,
        // and an age of 0 is left out.
        if (GetYooBuxScreen.userInfo.getIs_first_data_available() != null) {
            MobfoxRequestParams mobfoxRequestParams = new MobfoxRequestParams();
            if (GetYooBuxScreen.userInfo.getUser_gender() != null)
                mobfoxRequestParams.setParam("demo_gender", GetYooBuxScreen.userInfo.getUser_gender().toLowerCase());
            if (GetYooBuxScreen.userInfo.getUser_age() != 0)
                mobfoxRequestParams.setParam("demo_age", "" + GetYooBuxScreen.userInfo.getUser_age());
            interstitial.setRequestParams(mobfoxRequestParams);
        }
        interstitial.load();
    }

    @Override
    public void timerFinished() {
        finishAllActitiity();
    }
}
