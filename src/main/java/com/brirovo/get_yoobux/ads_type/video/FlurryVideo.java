/*
 * Shows one Flurry interstitial video per launch of this activity. onCreate picks the ad space
 * name round-robin from PLC.flurryVideoList and hands a Logger and the provider tag to the base
 * class init before super.onCreate. The base request-delay hook builds and fetches the ad. The
 * Flurry listener callbacks then display it, record an impression on networkData and write each
 * event through both LogFile.createLogFile and createLogLocal. The failure paths (not ready,
 * error, exception) end with finishCurrentActivity, while close, video completion and
 * timerFinished end with finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class FlurryVideo extends BaseAdsActivity implements
        FlurryAdInterstitialListener
{
    public final static int RESULT_CODE = 800;
    private volatile String buyerName = "flurry";

    // Flurry Ad interstitial
    private FlurryAdInterstitial mFlurryAdInterstitial = null;

    private String mAdSpaceName = "Video_RichMedia_skippable";
    /**
     * Static, so the rotation position carries across launches of this activity in the same
     * process, and each onCreate uses up one slot.
     */
    private static int index_video = 0;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The index wraps before it is read: with three names, launches use 0, 1 and 2, then index
        // 3 fails this check and resets to 0. The list must not be empty, or get(0) throws.
        if (index_video >= PLC.flurryVideoList
                .size())
        {
            index_video = 0;
        }
        mAdSpaceName = PLC.flurryVideoList
                .get(index_video++);

        Logger objLog = new Logger(
                "video",
                "flurry",
                "flurry",
                "requested",
                "" + mAdSpaceName);

        // init runs before super.onCreate, so the logger and provider are given to the base class
        // before its own creation steps run.
        init(objLog, 70000,
                AdMediator.requestTimerDelay,
                AdMediator.videoProviders.Fluury);

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    public void onStop()
    {
        super.onStop();
    }


    @Override
    @SuppressLint("MissingSuperCall")
    public void onDestroy()
    {
        // Releases the SDK interstitial only if the request hook created one; a launch that ends
        // before the request leaves it null.
        if (mFlurryAdInterstitial != null)
            mFlurryAdInterstitial.destroy();
        super.onDestroy();
    }


    @Override
    public void onFetched(FlurryAdInterstitial flurryAdInterstitial)
    {
        // Displays only when the SDK reports the ad ready; otherwise only this screen is finished.
        // The progress bar is hidden in both cases.
        if (flurryAdInterstitial.isReady())
        {
            flurryAdInterstitial.displayAd();
        } else
        {
            finishCurrentActivity();
        }

        customProgressBar.hide();

        objLog.setAdEvent("onFetched");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }


    @Override
    public void onRendered(
            FlurryAdInterstitial flurryAdInterstitial)
    {
        objLog.setAdEvent("onRendered");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }


    @Override
    public void onDisplay(
            FlurryAdInterstitial flurryAdInterstitial)
    {
        // One impression is recorded per display; the count is set to 1, not incremented.
        networkData.setImpression_count(1);

        objLog.setAdEvent("onDisplay");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }


    @Override
    public void onClose(FlurryAdInterstitial flurryAdInterstitial)
    {
        objLog.setAdEvent("onClose");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishAllActitiity();
    }


    @Override
    public void onAppExit(
            FlurryAdInterstitial flurryAdInterstitial)
    {
        objLog.setAdEvent("onAppExit");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }


    @Override
    public void onClicked(
            FlurryAdInterstitial flurryAdInterstitial)
    {
        objLog.setAdEvent("onClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }


    @Override
    public void onVideoCompleted(
            FlurryAdInterstitial flurryAdInterstitial)
    {
        objLog.setAdEvent("onVideoCompleted");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishAllActitiity();
    }


    @Override
    public void onError(
            FlurryAdInterstitial flurryAdInterstitial,
            FlurryAdErrorType flurryAdErrorType, int errorCode)
    {

        // The error type is appended to the event name after a dash.
        objLog.setAdEvent("onError" + "-"
                + flurryAdErrorType);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        // Destroys the instance passed in by the SDK, then finishes only this screen rather than
        // all of them.
        flurryAdInterstitial.destroy();

        finishCurrentActivity();

    }


    @Override
    public void timerProviderRequestDelay()
    {
        try
        {
            // The outer catch covers construction and listener setup, and the inner one covers
            // fetchAd; either failure prints the stack trace and finishes only this screen.
            mFlurryAdInterstitial = new FlurryAdInterstitial(
                    FlurryVideo.this, mAdSpaceName);
            mFlurryAdInterstitial.setListener(FlurryVideo.this);
            try
            {
                mFlurryAdInterstitial.fetchAd();
            } catch (Exception e)
            {
                e.printStackTrace();
                finishCurrentActivity();
            }
        } catch (Exception e1)
        {
            e1.printStackTrace();
            finishCurrentActivity();

        }
    }


    @Override
    public void timerFinished()
    {
        finishAllActitiity();
    }
}
