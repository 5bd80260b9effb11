/*
 * Runs one MoPub rewarded video as a BaseAdsActivity screen, taking the next ad unit from
 * PLC.mopubVideoList through a counter that all instances share. onCreate fixes the unit in proPlc
 * and gives the base class a Logger and timing values. The overridden timerProviderRequestDelay
 * registers this activity as the rewarded-video listener and starts the load. Callbacks then show
 * the video, or end only this activity on a load or playback error. All activities end when the
 * video closes, completes or timerFinished runs.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

import java.util.Set;

public class MobPubVideo extends BaseAdsActivity implements MoPubRewardedVideoListener {
    public static final int RESULT_CODE = 1000;
    private volatile String buyerName = "mopub";
    private String proPlc;
    private static int index_video = 0;
    @Nullable
    private String testPlc = "YOUR_MOPUB_TEST_AD_UNIT_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //Mopub Video Provider
        if (index_video >= PLC.mopubVideoList.size()) {
            index_video = 0;
        }
        // The counter advances here, so proPlc stays fixed for this activity. With two units and
        // the counter at 1, this run gets unit 1 and the next instance wraps to 0.
        proPlc = PLC.mopubVideoList.get(index_video++);
        init(new Logger("video", "MobPub", buyerName, "requested", "" + proPlc),
                70000, AdMediator.requestTimerDelay, AdMediator.videoProviders.MopubVideo);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        // The listener is registered through a static call, so a load success can name a different
        // unit. In that case this activity ends instead of showing it.
        if (adUnitId.equals(proPlc)) {
            if (proPlc != null) {
                MoPubRewardedVideos.showRewardedVideo(proPlc);
                LogFile.showToast("MoPub-Video", this);
            } else {
                finishCurrentActivity();
            }
        } else {
            finishCurrentActivity();
        }
        // Runs after either branch, so the progress bar is hidden and onFetched is logged even
        // when the activity was just finished.
        customProgressBar.hide();
        objLog.setAdEvent("onFetched");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        objLog.setAdEvent("onRewardedVideoLoadFailure" + errorCode);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishCurrentActivity();
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        objLog.setAdEvent("onRewardedVideoStarted");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        objLog.setAdEvent("onRewardedVideoPlaybackError" + errorCode);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishCurrentActivity();
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        objLog.setAdEvent("onRewardedVideoClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        objLog.setAdEvent("onRewardedVideoClosed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishAllActitiity();
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
        // Only completion counts an impression. A close without completion logs and ends the
        // screens without counting.
        networkData.setImpression_count(1);
        objLog.setAdEvent("onRewardedVideoCompleted");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        finishAllActitiity();
    }

    @Override
    public void timerProviderRequestDelay() {
        // Any exception from registering or loading ends only this activity instead of escaping.
        try {
            MoPubRewardedVideos.setRewardedVideoListener(this);
            MoPubRewardedVideos.loadRewardedVideo(proPlc);
        } catch (Exception e) {
            finishCurrentActivity();
        }

    }

    @Override
    public void timerFinished() {
        finishAllActitiity();
    }
}
