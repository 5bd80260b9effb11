/*
 * Shows one AerServ interstitial per launch, taking placements in rotation from
 * PLC.aerservIntertitiolList. onCreate stores the placement in the static aerserv_plc and calls
 * init. timerProviderRequestDelay builds the interstitial with this activity as its listener and
 * shows it at once. onAerServEvent handles each event on the UI thread, updating the shared
 * Logger, impression count, progress bar and end-card timer, then writes the log.
 */
package com.brirovo.get_yoobux.ads_type.interstitial;

import android.os.Bundle;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

import java.util.List;

public class AerservInterstialFullPage extends BaseAdsActivity implements AerServEventListener {

    public static final int RESULT_CODE = 4000;
    /**
     * Public and static, so the last chosen placement stays readable from other classes and across
     * instances.
     */
    public static String aerserv_plc;

    private static int index_video = 0;
    private AerServInterstitial interstitial;
    /**
     * Starts as aerserv until a VC_READY event supplies the buyer name, which later toasts and
     * logs then use.
     */
    private volatile String buyerName = "aerserv";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list needs at least one entry because get follows this check. The index wraps here,
        // so size 3 gives 0, 1, 2, 0.
        if (index_video >= PLC.aerservIntertitiolList.size())
            index_video = 0;

        aerserv_plc = PLC.aerservIntertitiolList.get(index_video++);
        init(new Logger("intertitial", "Aerserv", "aerserv", "requested", "" + aerserv_plc), 20000,
                AdMediator.requestTimerDelay, AdMediator.videoProviders.AerservIntertial);
        super.onCreate(savedInstanceState);

    }


    /**
     * Writes a standalone entry tagged Aerserv with an empty mediator, only in non-pro builds. It
     * uses a new Logger, so the activity's objLog is left as it is.
     */
    private void crateLogFileCustom(String adEvent) {

        if (!Logger.isProBuild) {
            Logger objLog = new Logger();
            objLog.setAdType(objLog.mDefault);
            objLog.setAdNetwork("Aerserv");
            objLog.setAdNetworkMediator("");
            objLog.setAdEvent(adEvent);
            LogFile.createLogLocal(objLog);
            LogFile.createLogFile(objLog);


        }

    }

    /**
     * Registers this activity as the event listener before the interstitial is built from the
     * config.
     */
    public void initAerServConfig(String plc) {
        AerServConfig config = new AerServConfig(this, plc);
        config.setEventListener(this);
        interstitial = new AerServInterstitial(config);
    }

    @Override
    public void onAerServEvent(final AerServEvent aerServEvent, final List<Object> args) {
        // All handling runs on the UI thread, because it touches the progress bar, toasts and
        // timers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                switch (aerServEvent) {
                    case AD_IMPRESSION:
                        // Removing the timer before starting it keeps a single 7000 end-card
                        // timer, and MRAID_READY restarts it the same way.
                        adsTimers.removeTimerForEndCards();

                        adsTimers.startTimerEndCards(7000);
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        networkData.setImpression_count(1); //impression counting
                        LogFile.showToast(buyerName, AerservInterstialFullPage.this);
                        break;

                    case AD_LOADED:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        if (customProgressBar != null) {
                            customProgressBar.hide();
                        }
                        break;
                    case AD_DISMISSED:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));

                        adsTimers.removeTimerForEndCards();

                        // Finishes everything only when the base flag
                        // isAdCompletedButNotGetCallback is set; otherwise the screen stays until
                        // the timer or another event ends it.
                        if (isAdCompletedButNotGetCallback) {
                            objLog.setAdEvent("" + String.valueOf(aerServEvent));
                            LogFile.createLogFile(objLog);
                            finishAllActitiity();
                        }
                        break;
                    case AD_FAILED:
                        // With two or more args, index 0 is the reason and index 1 the integer
                        // code, so reason x and code 5 give "Ad failed with code=5, reason=x".
                        // With one arg its text is used, and with null args the event is an empty
                        // string.
                        if (args != null) {

                            if (args.size() > 1) {
                                Integer errCode = (Integer) args.get(1);
                                String reason = (String) args.get(0);
                                output.append("Ad failed with code=");
                                output.append(errCode);
                                output.append(", reason=");
                                output.append(reason);
                            } else {
                                output.append("Ad Failed with message: ");
                                output.append(args.get(0).toString());
                            }
                        }
                        if (customProgressBar != null) {
                            customProgressBar.hide();
                        }
                        // A failure stops the end-card timer and ends only this activity.
                        adsTimers.removeTimerForEndCards();
                        objLog.setAdEvent(output.toString() + "");
                        finishCurrentActivity();
                        break;
                    case AD_CLICKED:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        break;
                    case AD_COMPLETED:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        break;
                    case VC_REWARDED:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        break;
                    case MRAID_READY:
                        adsTimers.removeTimerForEndCards();

                        adsTimers.startTimerEndCards(7000); //time out counter

                        networkData.setImpression_count(1);
                        LogFile.showToast("Interstitial-" + buyerName, AerservInterstialFullPage.this);


                        objLog.setAdEvent("" + String.valueOf(aerServEvent));

                        break;
                    case VIDEO_COMPLETED:
                        // Completion stops the end-card timer and, like AD_DISMISSED, finishes
                        // everything only when the flag is set.
                        adsTimers.removeTimerForEndCards();

                        objLog.setAdEvent("" + String.valueOf(aerServEvent));


                        if (isAdCompletedButNotGetCallback) {
                            finishAllActitiity();
                        }

                        break;
                    case VIDEO_25:

                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        break;
                    case VIDEO_START:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        break;

                    case VC_READY:
                        // The first arg must be an AerServVirtualCurrency. Its buyer name goes to
                        // the field, to networkData and to the logger's mediator, so later events
                        // carry it.
                        AerServVirtualCurrency vc = (AerServVirtualCurrency) args.get(0);
                        buyerName = vc.getBuyerName();
                        networkData.setBuyerName(buyerName);
                        objLog.setAdNetworkMediator("" + buyerName);
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));

                        break;
                    case PRELOAD_READY:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));
                        break;

                    default:
                        objLog.setAdEvent("" + String.valueOf(aerServEvent));

                        break;
                }

                // Every event is written to both logs with the event text set above.
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);

            }
        });
    }


    public void showInterstitial() {
        if (interstitial != null) {
            interstitial.show();

        }
    }


    /**
     * Back is ignored, so the screen ends only through events or the timer.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void timerProviderRequestDelay() {


        try {
            initAerServConfig(aerserv_plc);
            // show is called right after the build, without waiting for AD_LOADED.
            showInterstitial();
        } catch (Exception e) {
            finishCurrentActivity();
        }

    }


    @Override
    public void timerFinished() {

        finishAllActitiity();
    }


}
