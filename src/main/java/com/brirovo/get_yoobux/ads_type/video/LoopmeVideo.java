/*
 * Shows one LoopMe interstitial video per launch of this activity. onCreate only hands a fixed
 * logger and the LoopMe provider tag to the base class. The app key is picked later, when the
 * request-delay hook calls onLoad. onLoad takes the next entry round-robin from
 * PLC.loopmeVideoPlcList, adds the user's gender and birth year, registers this class as listener
 * and loads. A successful load leads to onShow, which shows the ad if it is ready, and the other
 * callbacks count the impression, log and tear down. Teardown calls clearLoopmeCallback; failures
 * end with finishCurrentActivity, while hide, expiry and timerFinished end with
 * finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.loopme.LoopMeInterstitial;
import com.loopme.common.LoopMeError;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.controller.OnTimer;
import com.brirovo.get_yoobux.helper.PLC;

public class LoopmeVideo extends BaseAdsActivity implements LoopMeInterstitial.Listener, OnTimer
{
    public final static int RESULT_CODE = 500;
    private LoopMeInterstitial mInterstitial;
    /**
     * Static rotation index shared by every launch in the process; unlike in the sibling screens,
     * it is advanced in onLoad rather than onCreate.
     */
    private static int index_video = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        init(new Logger(
                "video",
                "loopme",
                "loopme",
                "requested", "loopme"), 70000,
                AdMediator.requestTimerDelay,
                AdMediator.videoProviders.LoopMe);

        super.onCreate(savedInstanceState);

    }

    public void loadVideo()
    {
        mInterstitial.load();
    }

    public void onLoad()
    {
        // The index wraps before it is read: with two keys, launches use 0 and 1, then 2 resets to
        // 0. The list must not be empty.
        if (index_video >= PLC.loopmeVideoPlcList
                .size())
        {
            index_video = 0;
        }

        mInterstitial = LoopMeInterstitial.getInstance(PLC.loopmeVideoPlcList
                .get(index_video++), this);

        mInterstitial.useMobileNetworkForCaching(true);
        try
        {

            // Targeting is optional: a null gender or a birth year of 0 is not sent. Any exception
            // while reading userInfo is printed, and the load goes on without targeting.
            if (GetYooBuxScreen.userInfo.getUser_gender() != null)
            {
                mInterstitial.setGender(GetYooBuxScreen.userInfo.getUser_gender());
            }

            if (GetYooBuxScreen.userInfo.getUser_year() != 0)
            {
                mInterstitial.setYearOfBirth(GetYooBuxScreen.userInfo.getUser_year());
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (mInterstitial != null)
        {
            mInterstitial.setListener(this);
            loadVideo();
        } else
        {

            objLog.setAdEvent("ad not loaded");
            clearLoopmeCallback(mInterstitial);
            finishCurrentActivity();

        }
    }

    /**
     * All three branches end in one createLogFile call, so the event set by whichever branch ran
     * is the one written.
     */
    public void onShow()
    {
        if (mInterstitial != null)
        {
            if (mInterstitial.isReady())
            {
                mInterstitial.show();

                objLog.setAdEvent("ad show");

            } else
            {
                objLog.setAdEvent("ad not appeared");
                clearLoopmeCallback(mInterstitial);
                finishCurrentActivity();
            }
        } else
        {
            objLog.setAdEvent("ad not appeared");
            clearLoopmeCallback(mInterstitial);
            finishCurrentActivity();
        }

        LogFile.createLogFile(objLog);
    }

    @Override
    public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial)
    {
        objLog.setAdEvent("onLoopMeInterstitialLoadSuccess");
        LogFile.createLogFile(objLog);

        createLog("onLoopMeInterstitialLoadSuccess");

        onShow();
    }

    @Override
    public void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, LoopMeError error)
    {
        // Only a non-null error is written to the file and the local log; with a null error the
        // event is set but not written before teardown.
        if (error != null)
        {
            objLog.setAdEvent("onLoopMeInterstitialLoadFail-" + error.getMessage());
            LogFile.createLogFile(objLog);
            createLog("error" + "-" + error.getMessage());
        } else
        {
            objLog.setAdEvent("onLoopMeInterstitialLoadFail" + "-" + "null");
        }

        clearLoopmeCallback(interstitial);
        finishCurrentActivity();
    }

    /**
     * Detaches the listener and clears the SDK cache. A null instance is ignored, and exceptions
     * are printed rather than thrown, so callers still reach their finish call.
     */
    private void clearLoopmeCallback(LoopMeInterstitial interstitial)
    {

        if (interstitial != null)
        {
            try
            {
                objLog.setAdEvent("clear loopme callback");
                interstitial.removeListener();
                interstitial.clearCache();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoopMeInterstitialShow(LoopMeInterstitial interstitial)
    {
        // Records one impression per show by setting the count to 1, then shows the provider
        // toast.
        networkData.setImpression_count(1);
        // show toast
        LogFile.showToast("Loopme", LoopmeVideo.this);

        objLog.setAdEvent("onLoopMeInterstitialShow");
        LogFile.createLogFile(objLog);
        createLog("onLoopMeInterstitialShow");


    }

    @Override
    public void onLoopMeInterstitialHide(LoopMeInterstitial interstitial)
    {
        objLog.setAdEvent("onLoopMeInterstitialHide");
        LogFile.createLogFile(objLog);
        createLog("onLoopMeInterstitialHide");

        clearLoopmeCallback(interstitial);
        finishAllActitiity();
    }

    @Override
    public void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial)
    {
        objLog.setAdEvent("onLoopMeInterstitialClicked");
        LogFile.createLogFile(objLog);
        createLog("onLoopMeInterstitialClicked");
    }

    @Override
    public void onLoopMeInterstitialLeaveApp(LoopMeInterstitial interstitial)
    {
        objLog.setAdEvent("onLoopMeInterstitialLeaveApp");
        LogFile.createLogFile(objLog);
        createLog("onLoopMeInterstitialLeaveApp");
    }

    @Override
    public void onLoopMeInterstitialExpired(LoopMeInterstitial interstitial)
    {
        objLog.setAdEvent("onLoopMeInterstitialExpired");

        LogFile.createLogFile(objLog);
        createLog("onLoopMeInterstitialExpired");

        clearLoopmeCallback(interstitial);
        finishAllActitiity();
    }

    @Override
    public void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial interstitial)
    {
        // Dismisses the ad as soon as the video ends; this callback itself neither clears the
        // callback nor finishes the activity.
        interstitial.dismiss();

        objLog.setAdEvent("onLoopMeInterstitialVideoDidReachEnd");

        LogFile.createLogFile(objLog);
        createLog("onLoopMeInterstitialVideoDidReachEnd");
    }

    /**
     * There is no isProBuild check here, so every call writes a local entry tagged with the LoopMe
     * activity.
     */
    private void createLog(String adEvent)
    {
        Logger objLog = new Logger();
        objLog.setAdType("video");
        objLog.setAdActivity("LoopMe");
        objLog.setAdEvent(adEvent);
        LogFile.createLogLocal(objLog);
    }


    /**
     * An empty body that does not call super makes the back key do nothing while the ad screen is
     * up.
     */
    @Override
    public void onBackPressed()
    {
        // do nothing
    }

    @Override
    public void timerProviderRequestDelay()
    {
        onLoad();
    }

    @Override
    public void timerFinished()
    {
        // Detaches and clears the current interstitial, if there is one, before finishing.
        clearLoopmeCallback(mInterstitial);
        finishAllActitiity();
    }
}
