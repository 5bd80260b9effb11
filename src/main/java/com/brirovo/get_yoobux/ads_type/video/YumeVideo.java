/*
 * Wraps the YuMeInterface singleton so the app can initialize, show, reinitialize and tear down
 * YuMe video ads, and reports each video's outcome to an AdMediator. showAd stores the mediator
 * and launches ViewYume; videoSuccess and videoFailure later send the result to that stored
 * mediator. Static flags on YuMeInterface (isYumeInit, IS_AD_READY_TO_PLAY,
 * isVideoCompletedButNotGetCallback) are the state shared between these calls. Logging happens
 * only when Logger.isProBuild is false.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;

public class YumeVideo {

    String TAG = "YuMeAndroidZISSampleApp";
    private Context ctx;
    private AdMediator yl_rv_mediator;


    /**
     * Registers this instance as the SDK's home view but does not initialize the SDK; initYUMeSDK
     * still has to run.
     */
    public YumeVideo(Context ctx) {

        this.ctx = ctx;
        YuMeInterface yumeObj = YuMeInterface.getYuMeInterface();
        yumeObj.setHomeView(this);
    }


    /**
     * ctx stays null until initYUMeSDK sets it, and showAd, getAppContext and the delayed retries
     * all read ctx.
     */
    public YumeVideo() {

    }

    /**
     * The home view is set before initYuMeSDK so that SDK callbacks reach this instance. A failed
     * init is only logged here and does not trigger a retry.
     */
    public void initYUMeSDK(Context context) {

        this.ctx = context;
        YuMeInterface yumeObj = YuMeInterface.getYuMeInterface();

        if (yumeObj != null) {

            yumeObj.setHomeView(this);
            boolean bInitSuccess = yumeObj.initYuMeSDK();
            if (!bInitSuccess) {

                createLog("Error Initializing YuMe SDK.");
            }

        } else {

            createLog("Error Initializing YuMe SDK.");

        }

    }

    public static void onDestroyYuMe(Activity activity) {

        // Teardown runs only when the activity is really finishing, so a recreation such as a
        // rotation keeps the SDK alive.
        if (activity.isFinishing()) {

            YuMeInterface yumeObj = YuMeInterface.getYuMeInterface();
            if (yumeObj != null) {

                yumeObj.deInitYuMeSDK();
                yumeObj.cleanUp();

                if (!Logger.isProBuild) {

                    Logger objLog = new Logger();
                    objLog.setAdType("video");
                    objLog.setAdNetwork("Yume");
                    objLog.setAdNetworkMediator("Yume");
                    objLog.setAdEvent("Yume SDk deInit");
                    LogFile.createLogFile(objLog);

                    objLog.setAdActivity("Yume");
                    LogFile.createLogLocal(objLog);

                }

            }
        }
    }

    public static void cleaeChecheYume() {

        YuMeInterface yumeObj = YuMeInterface.getYuMeInterface();
        if (yumeObj != null) {
            yumeObj.clearChecheYume();
        }
    }

    /**
     * Returns true as soon as ViewYume is launched, not when the ad has played. The real outcome
     * arrives later through videoSuccess or videoFailure.
     */
    public boolean showAd(AdMediator _yl_rv_mediator) {

        boolean isAdAvailable = true;
        yl_rv_mediator = _yl_rv_mediator;

        YuMeInterface yumeObj = YuMeInterface.getYuMeInterface();
        if (yumeObj != null && YuMeInterface.isYumeInit) {

            // These flags are reset before the player activity starts.
            YuMeInterface.isVideoCompletedButNotGetCallback = true;
            YuMeInterface.IS_AD_READY_TO_PLAY = false;

            yumeObj.endCardsStartTimer();
            crateLogFileCustom("YuMe- Requested");
            createLog("YuMe- Requested");
            Intent intentHVZVideoActivity = new Intent(ctx, ViewYume.class);
            ctx.startActivity(intentHVZVideoActivity);

        } else {

            crateLogFileCustom("YuMe- SDK not init");
            createLog("YuMe- SDK Not Initiz");
            isAdAvailable = false;
        }

        return isAdAvailable;
    }

    public Context getAppContext() {

        return ctx.getApplicationContext();
    }

    public Context getActivityContext() {

        return ctx;
    }

    public void videoSuccess() {

        createLog("YuMe video completed");

        // A completed video is reported as rewarded with a count of 1, and videoFailure reports
        // false with 0.
        if (yl_rv_mediator != null) yl_rv_mediator.yLRVMediatorNotify(AdMediator.videoProviders.YuMe, "yume", true, 1);
    }

    public void videoFailure() {

        createLog("YuMe video failed");

        if (yl_rv_mediator != null) yl_rv_mediator.yLRVMediatorNotify(AdMediator.videoProviders.YuMe, "yume", false, 0);

    }

    public void yuMeSDKInitOnFailed() {   //retry yume init after a 1 min delay

        // Handler() binds to the calling thread's looper, so this needs a looper thread. Init is
        // retried after 60 * 1000 = 60000 ms.
        Handler handlerReqAd = new Handler();
        handlerReqAd.postDelayed(new Runnable() {
            @Override
            public void run() {

                initYUMeSDK(ctx);
            }
        }, 60 * 1000);

        crateLogFileCustom("yuMeSDKInitOnFailed -");
        createLog("yuMeSDKInitOnFailed-");
    }

    public void reInitYumeSDk() {

        // Skips the reset while an ad is ready, so a prepared ad is not thrown away. Otherwise the
        // SDK is torn down at once and initialized again 60 seconds later.
        if (!YuMeInterface.IS_AD_READY_TO_PLAY) {

            YuMeInterface yumeObj = YuMeInterface.getYuMeInterface();
            if (yumeObj != null) {

                crateLogFileCustom("DeInitYUMeSDK -");
                createLog("DeInitYUMeSDK-");
                yumeObj.deInitYuMeSDK();
                yumeObj.cleanUp();

                Handler reqRewardedInit = new Handler();
                reqRewardedInit.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        crateLogFileCustom("initYUMeSDK -");
                        createLog("initYUMeSDK-");
                        initYUMeSDK(ctx);

                    }
                }, 60 * 1000);
            }
        }
    }

    /**
     * Writes a file log entry that carries the network and mediator fields, unlike createLog.
     */
    private void crateLogFileCustom(String value) {

        if (!Logger.isProBuild) {

            Logger objLog = new Logger();
            objLog.setAdType("video");
            objLog.setAdNetwork("Yume");
            objLog.setAdNetworkMediator("Yume");
            objLog.setAdEvent(value);
            LogFile.createLogFile(objLog);
        }
    }

    /**
     * Writes a local log entry tagged with the ad activity instead of the network fields.
     */
    private void createLog(String value) {

        if (!Logger.isProBuild) {

            Logger objLog = new Logger();
            objLog.setAdType("video");
            objLog.setAdActivity("Yume");
            objLog.setAdEvent(value);
            LogFile.createLogLocal(objLog);

        }
    }

}
