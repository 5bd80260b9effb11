/*
 * Shows one Millennial Media interstitial video per launch of this activity. onCreate takes the
 * next placement id round-robin from PLC.mmVideoPlcList into PLACEMENT_ID and passes it inside the
 * logger to the base class init. The request-delay hook then creates an InterstitialAd for that
 * id, registers this class as its listener and loads it. The listener shows the ad when it is
 * ready, counts the impression on display and writes events through LogFile. Load, show and expiry
 * failures finish only this screen, while closing and timerFinished finish through
 * finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class MM_Video extends BaseAdsActivity implements InterstitialAd.InterstitialListener
{

    /**
     * Set once per launch in onCreate and read again when the request is made.
     */
    public String PLACEMENT_ID;

    public final static int RESULT_CODE = 400;
    /**
     * Static rotation index shared by every launch of this class in the process.
     */
    private static int index_video = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The index wraps before it is read: with three placements, launches use 0, 1 and 2, then
        // 3 resets to 0. The list must not be empty, or get(0) throws.
        if (index_video >= PLC.mmVideoPlcList
                .size())
        {
            index_video = 0;
        }

        this.PLACEMENT_ID = PLC.mmVideoPlcList
                .get(index_video++);


        init(new Logger(
                        "video",
                        "MM",
                        "Millennial media",
                        "requested", PLACEMENT_ID),
                70000, AdMediator.requestTimerDelay,
                AdMediator.videoProviders.MM);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoaded(InterstitialAd ad)
    {
        if (ad.isReady())
        {
            try
            {
                // If show throws MMException, the event goes only to the local log and this screen
                // finishes.
                ad.show(this);
                objLog.setAdEvent("onLoaded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);

            } catch (MMException e)
            {
                objLog.setAdEvent("Unable to show interstitial ad content, exception occurred");
                LogFile.createLogLocal(objLog);

                finishCurrentActivity();

            }
        } else
        {
            // Not ready: the event is logged, this screen is finished, and then the progress bar
            // is hidden.
            objLog.setAdEvent("Ad not loaded");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            finishCurrentActivity();

            hideProgress();
        }
    }

    @Override
    public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus)
    {
        objLog.setAdEvent("onLoadFailed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        hideProgress();
        finishCurrentActivity();

    }

    @Override
    public void onShown(InterstitialAd ad)
    {
        hideProgress();

        // Records one impression per show by setting the count to 1.
        networkData.setImpression_count(1);

        objLog.setAdEvent("onShown");
        LogFile.createLogFile(objLog);

        LogFile.showToast("Millennial media", this);

        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus)
    {
        objLog.setAdEvent("onShowFailed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishCurrentActivity();

    }

    @Override
    public void onClosed(InterstitialAd ad)
    {
        objLog.setAdEvent("onClosed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishAllActitiity();

    }

    @Override
    public void onClicked(InterstitialAd ad)
    {
        objLog.setAdEvent("onClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onAdLeftApplication(InterstitialAd ad)
    {
        objLog.setAdEvent("onAdLeftApplication");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onExpired(InterstitialAd ad)
    {
        objLog.setAdEvent("onExpired");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

        finishCurrentActivity();

    }

    /**
     * Posts the hide through runOnUiThread, so listener callbacks can call it without already
     * being on the UI thread.
     */
    private void hideProgress()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                customProgressBar.hide();
            }
        });
    }

    /**
     * Writes a local-only entry unless Logger.isProBuild is set; it is called only when creating
     * the ad throws.
     */
    private void createLog(String adEvent)
    {
        if (!Logger.isProBuild)
        {
            Logger objLog = new Logger();
            objLog.setAdType("video");
            objLog.setAdActivity("Inneractive");
            objLog.setAdEvent(adEvent);
            LogFile.createLogLocal(objLog);
        }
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
        try
        {
            // A new instance is created on each request and is kept only in this local variable,
            // not in a field.
            InterstitialAd interstitialAd = InterstitialAd.createInstance(PLACEMENT_ID);
            interstitialAd.setListener(MM_Video.this);
            interstitialAd.load(MM_Video.this, null);

        } catch (MMException e)
        {
            // On a creation error, a local log entry in non-pro builds, then only this screen ends.
            createLog("Error creating interstitial ad");
            // Abort loading.
            finishCurrentActivity();
        }
    }

    @Override
    public void timerFinished()
    {
        finishAllActitiity();
    }
}
