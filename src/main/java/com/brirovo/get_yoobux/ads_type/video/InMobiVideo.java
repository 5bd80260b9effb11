/*
 * Shows one InMobi interstitial video per launch of this activity, with placement ids taken
 * round-robin from PLC.inmobiVideoPlcList. onCreate wraps the shared index and logs the placement
 * it points at, but leaves the index unchanged. timerProviderRequestDelay later parses that same
 * entry as a long, builds the interstitial with the anonymous listener, loads it and advances the
 * index. The listener shows the ad once it has loaded and is ready, counts an impression and shows
 * a toast on display, and writes each event through the LogFile methods. Load or display failures
 * finish this screen, while dismissal and timerFinished finish through finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

import java.util.Map;

public class InMobiVideo extends BaseAdsActivity
{
    private InMobiInterstitial mInterstitialAd;


    public static final int RESULT_CODE = 300;

    /**
     * Shared by all launches of this class in the process; it is read in onCreate and advanced
     * only at request time.
     */
    private static int index_video = 0;


    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // This is a bounds check only: with two placements, an index of 2 resets to 0 here, and
        // that same entry is then both logged and requested. An empty list makes get(0) throw.
        if (index_video >= PLC.inmobiVideoPlcList
                .size())
        {
            index_video = 0;
        }

        Logger objLog = new Logger(
                "video",
                "Inmobi",
                "InMobi",
                "requested", ""
                + PLC.inmobiVideoPlcList
                .get(index_video));

        init(objLog, 70000,
                AdMediator.requestTimerDelay,
                AdMediator.videoProviders.InMobi);

        super.onCreate(savedInstanceState);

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

    InMobiInterstitial.InterstitialAdListener2 interstitialAdListener2 = new InMobiInterstitial.InterstitialAdListener2()
    {
        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial)
        {
            objLog.setAdEvent("onAdDismissed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            finishAllActitiity();
        }


        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial)
        {
            objLog.setAdEvent("onAdDisplayFailed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            finishCurrentActivity();

        }


        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial)
        {
            // Records one impression per display by setting the count to 1.
            networkData.setImpression_count(1);

            objLog.setAdEvent("onAdDisplayed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            LogFile.showToast("InMobi", InMobiVideo.this);
        }


        @Override
        public void onAdInteraction(InMobiInterstitial inMobiInterstitial,
                                    Map<Object, Object> map)
        {
            objLog.setAdEvent("onAdInteraction");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
        }


        @Override
        public void onAdLoadFailed(
                InMobiInterstitial inMobiInterstitial,
                InMobiAdRequestStatus inMobiAdRequestStatus)
        {
            objLog.setAdEvent("onAdLoadFailed");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            // Adds a second, local-only entry that carries the SDK status message.
            createLog("Unable to load interstitial ad (error message: "
                    + inMobiAdRequestStatus.getMessage() + ")");

            finishCurrentActivity();

        }


        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial)
        {
            // Show the ad
            if (inMobiInterstitial.isReady())
            {
                // show is called on the field set in timerProviderRequestDelay, while readiness is
                // checked on the callback argument.
                mInterstitialAd.show();

                objLog.setAdEvent("onAdLoadSucceeded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);

                customProgressBar.hide();

            } else
            {
                // The not-ready case is written only through createLogFile, not createLogLocal,
                // before this screen finishes.
                objLog.setAdEvent("onAdLoadSucceeded" + " video not ready");
                LogFile.createLogFile(objLog);
                finishCurrentActivity();
            }
        }


        @Override
        public void onAdReceived(InMobiInterstitial inMobiInterstitial)
        {
            objLog.setAdEvent("onAdReceived");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

        }


        @Override
        public void onAdRewardActionCompleted(
                InMobiInterstitial inMobiInterstitial,
                Map<Object, Object> map)
        {
            objLog.setAdEvent("onAdRewardActionCompleted");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

        }


        @Override
        public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial)
        {
            objLog.setAdEvent("onAdWillDisplay");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

        }


        @Override
        public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial)
        {
            objLog.setAdEvent("onUserLeftApplication");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

        }

    };


    /**
     * Writes a fresh Logger that has only type, activity and event set to the local log, and does
     * nothing when Logger.isProBuild is true.
     */
    private void createLog(String adEvent)
    {
        if (!Logger.isProBuild)
        {
            Logger objLog = new Logger();
            objLog.setAdType("video");
            objLog.setAdActivity("InMobi");
            objLog.setAdEvent(adEvent);
            LogFile.createLogLocal(objLog);
        }

    }


    @Override
    public void timerProviderRequestDelay()
    {
        try
        {
            // Long.valueOf needs a numeric placement string; a NumberFormatException, like any
            // other failure here, is caught and finishes only this screen. The post-increment runs
            // before parsing, so the index moves on even when this request fails.
            mInterstitialAd = new InMobiInterstitial(
                    this, Long.valueOf(PLC.inmobiVideoPlcList.get(index_video++)),
                    interstitialAdListener2);
            mInterstitialAd.load();

        } catch (Exception e)
        {
            finishCurrentActivity();

        }

    }


    @Override
    public void timerFinished()
    {
        finishAllActitiity();
    }

}
