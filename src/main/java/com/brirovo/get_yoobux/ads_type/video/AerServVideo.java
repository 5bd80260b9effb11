/*
 * Shows one AerServ interstitial video per screen and rotates placements through
 * PLC.aerservVideoPlcList. onCreate stores the chosen placement in the static aerserv_plc before
 * init and super.onCreate. When the base class calls timerProviderRequestDelay, a config bound to
 * that placement and to this listener is built and the interstitial is shown. All SDK events go to
 * onAerServEvent, which logs each one and reacts to a few of them: failure hides the progress bar
 * and ends with finishCurrentActivity, VC_READY records the buyer, AD_IMPRESSION counts the view,
 * VIDEO_COMPLETED restarts the end-card timer, and AD_DISMISSED ends with finishAllActitiity only
 * when isAdCompletedButNotGetCallback is true.
 */
package com.brirovo.get_yoobux.ads_type.video;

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

public class AerServVideo extends BaseAdsActivity implements AerServEventListener
{
    public final static int RESULT_CODE = 100;

    private AerServInterstitial interstitial;

    /**
     * Public static, so it holds the most recently chosen placement for the whole process and is
     * read again by initAerServConfig and by the impression log.
     */
    public static String aerserv_plc;

    /**
     * Advanced by one on each onCreate and reset to 0 once it reaches the list size; with two
     * placements, screens alternate 0, 1, 0. An empty list makes get(0) throw.
     */
    public static int index_video =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if(index_video >= PLC.aerservVideoPlcList.size()) {
            index_video = 0;
        }

        aerserv_plc	= PLC.aerservVideoPlcList.get(index_video++);
        init(new Logger("video", "Aerserv", "aerserv", "requested", "" + aerserv_plc), 70000,
                AdMediator.requestTimerDelay, AdMediator.videoProviders.AerServe);
        super.onCreate(savedInstanceState);


    }

    private void crateLogFileCustom(String event){
        if(!Logger.isProBuild){
            Logger objLog = new Logger();
            objLog.setAdType(objLog.mDefault);
            objLog.setAdNetwork("Aerserv");
            objLog.setAdNetworkMediator("");
            objLog.setAdEvent(event);
            LogFile.createLogLocal(objLog);
            LogFile.createLogFile(objLog);
        }
    }
    /**
     * The empty body swallows the back key, so this screen closes only through the event handler,
     * a caught exception or the timers.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Must run before showInterstitial, which otherwise finds interstitial null. The config ties
     * the placement in aerserv_plc to this activity's onAerServEvent.
     */
    public void initAerServConfig(){
        AerServConfig config = new AerServConfig(this, aerserv_plc);
        config.setEventListener(this);
        interstitial = new AerServInterstitial(config);
    }

    private void showInterstitial() {
        // Null only if initAerServConfig has not assigned it; that case is logged and the screen
        // is finished instead of being left waiting.
        if(interstitial != null) {
        	interstitial.show();
        } else {
            objLog.setAdEvent("interstitial is null");
            LogFile.createLogFile(objLog);
            finishCurrentActivity();
        }
    }

    @Override
    public void onAerServEvent(final AerServEvent aerServEvent, final List<Object> args)
    {
        // The handling is posted to the UI thread because it touches the progress bar and can end
        // the activity. The event and args are final so that the Runnable can capture them.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                String msg = "";

                switch (aerServEvent)
                {

                    case AD_FAILED:
                        // With two or more args, index 0 is read as the reason text and index 1 as
                        // an Integer code. With one arg, it is just turned into a string. With
                        // null args, msg stays empty and an empty event is logged.
                        if (args != null)
                        {
                            if (args.size() > 1)
                            {
                                Integer adFailedCode = (Integer) args.get(1);
                                String adFailedReason = (String) args.get(0);
                                msg = "Ad failed with code=" + adFailedCode + ", reason=" + adFailedReason;
                            }
                            else
                            {
                                msg = "Ad Failed with message: " + args.get(0).toString();
                            }
                        }

                        if(customProgressBar!=null){
                            customProgressBar.hide();
                        }
                        objLog.setAdEvent(""+ msg);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        finishCurrentActivity();
                        break;
                    case VC_READY:
                        try
                        {
                            // Any failure while reading the first arg, such as a wrong type or an
                            // empty list, falls back to the buyer name aerserv; a null element
                            // leaves the buyer name unchanged.
                            AerServVirtualCurrency vc = (AerServVirtualCurrency)args.get(0);
                            if(vc != null){
                                networkData.setBuyerName(vc.getBuyerName());
                            }
                        }catch(Exception e){
                            networkData.setBuyerName("aerserv");
                        }

                        // The buyer name then fills the mediator field of this screen's log lines
                        // until AD_IMPRESSION replaces it with the placement.
                        objLog.setAdNetworkMediator(""+ networkData.getBuyerName());
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;


                    case AD_COMPLETED:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;
                    case AD_CLICKED:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;
                    case PRELOAD_READY:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;
                    case VIDEO_START:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;
                    case VC_REWARDED:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;

                    case AD_DISMISSED:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        // Dismissal alone does not close the screen; finishAllActitiity runs only
                        // when isAdCompletedButNotGetCallback is true, and otherwise the screen
                        // stays open.
                        if(isAdCompletedButNotGetCallback){
                            finishAllActitiity();
                        }
                        break;

                    case VIDEO_COMPLETED:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        // On every completion event, the end-card timer is removed and then
                        // started again with 32000.
                        adsTimers.removeTimerForEndCards();
                        adsTimers.startTimerEndCards(32000L);
                        break;

                    case VIDEO_25:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;

                    case AD_IMPRESSION:
                        objLog.setAdNetworkMediator(aerserv_plc);
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        // Adds one to the running count, whereas the other providers in this
                        // package set it to 1.
                        networkData.setImpression_count(networkData.getImpression_count()+1);
                        LogFile.showToast(networkData.getBuyerName(), AerServVideo.this);
                        break;
                    case AD_LOADED:

                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        if(customProgressBar!=null){
                            customProgressBar.hide();
                        }
                        break;
                    case MRAID_READY:

                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);

                        break;
                    default:
                        objLog.setAdEvent(""+ aerServEvent);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                        break;
                }

            }
        });
    }



    @Override
    public void timerProviderRequestDelay() {
        // Building and showing happen together, so an exception from either one finishes just this
        // screen.
        try{
            initAerServConfig();
            showInterstitial();

        }catch(Exception e){
            finishCurrentActivity();
        }
    }

    @Override
    public void timerFinished() {
        finishAllActitiity();
    }
}
