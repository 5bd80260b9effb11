/*
 * Wraps one AerServ interstitial for WatchandEarnActivity, which is both the context the SDK
 * config is built with and the AdsCallback that receives results. preloadInterstitial builds the
 * interstitial from the first entry of PLC.aerservVideoPlcList, with preload on and this object as
 * the event listener. SDK events then arrive in onAerServEvent, which posts them to the UI thread
 * and turns them into preload-success, failure or completion callbacks tagged AerServe. Every
 * event is also written to the log file. showInterstitial does something only after
 * preloadInterstitial has created the interstitial.
 */
package com.brirovo.watch_earn_intro;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;
import com.brirovo.new_user_watch_earn.AdsCallback;
import com.brirovo.new_user_watch_earn.WatchandEarnActivity;

import java.util.List;

/**
 * Not a screen: WatchandEarnActivity creates it with new. It preloads one AerServ video on the
 * first AerServ video placement and shows it when asked; every result goes back through
 * AdsCallback as AerServe.
 */
public class PreloadActivity implements AerServEventListener {

    private WatchandEarnActivity mActivity;
    private AdsCallback mAdsCallback;
    private AerServInterstitial interstitial;
    /**
     * One logger is reused for every event: preloadInterstitial sets its network to the placement,
     * and each event overwrites its event field before a log entry is written.
     */
    private Logger objLog = new Logger("video", "PreloadActivity", "aerserv", "requested", "");

    public PreloadActivity(WatchandEarnActivity activity) {
        mActivity = activity;
        // The same activity is the callback sink, so results go back to the screen that created
        // this object.
        mAdsCallback = activity;
    }

    /**
     * Without a placement nothing is requested and the failure is reported at once.
     */
    public void preloadInterstitial() {
        if (PLC.aerservVideoPlcList.isEmpty()) {
            mAdsCallback.onFailure(AdMediator.videoProviders.AerServe);
            return;
        }
        objLog.setAdNetworkMediator(PLC.aerservVideoPlcList.get(0));
        AerServConfig config = new AerServConfig(mActivity, PLC.aerservVideoPlcList.get(0));
        // With preload on, the ad is fetched without being shown, and display waits for
        // showInterstitial.
        config.setPreload(true);
        config.setEventListener(this);
        interstitial = new AerServInterstitial(config);
    }

    public void showInterstitial() {
        // Before preloadInterstitial has built the interstitial this is null, and the show request
        // is ignored without any callback.
        if (interstitial != null) {
            interstitial.show();
        }
    }

    @Override
    public void onAerServEvent(final AerServEvent aerServEvent, List<Object> args) {
        // Callbacks and logging are posted to the UI thread, so the activity's handlers run there
        // whatever thread delivered the event.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (aerServEvent) {
                    case PRELOAD_READY:
                        mAdsCallback.onPreloadSuccess(AdMediator.videoProviders.AerServe);
                        break;
                    case AD_FAILED:
                        mAdsCallback.onFailure(AdMediator.videoProviders.AerServe);
                        break;
                    case VIDEO_COMPLETED:
                        mAdsCallback.onAdComplation(AdMediator.videoProviders.AerServe);
                        break;
                    // Any other event reaches only the log below.
                    default:
                        break;
                }
                objLog.setAdEvent(String.valueOf(aerServEvent));
                LogFile.createLogFile(objLog);
            }
        });
    }
}
