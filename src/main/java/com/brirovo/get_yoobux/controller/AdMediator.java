/*
 * Runs repeated cycles of ad impressions. showVideo takes one entry of the priority list, checks
 * that provider's request limit, and either launches that provider's activity or reports failure
 * at once. Every outcome comes back through yLRVMediatorNotify, which adds successful impressions
 * to the per-provider counts in obYlAdsProvider and moves the shared priority index on. It then
 * tries the next entry, or ends the cycle once video_per_cycle_count successes are reached. Ending
 * a cycle turns the counts into JSON, sends them with API.saveVideoChanalInfo, clears them and
 * starts the next cycle until serverCycles cycles have run. Network retry timers, time-based coin
 * accrual, a cache-cleaning timer and analytics events sit around this loop.
 */
package com.brirovo.get_yoobux.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.NetworkDataModel;
import com.brirovo.activities.ActivityHelper;
import com.brirovo.cachecleaner.CleanerService;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.TrackingYooBuxEnum;
import com.brirovo.get_yoobux.ads_type.banner.AdSenseBanner;
import com.brirovo.get_yoobux.ads_type.banner.AerservBanerAd;
import com.brirovo.get_yoobux.ads_type.banner.AmazonBanner;
import com.brirovo.get_yoobux.ads_type.banner.FlurryBannerAd;
import com.brirovo.get_yoobux.ads_type.banner.Inmobi_BannerAd;
import com.brirovo.get_yoobux.ads_type.banner.MM_BannerAd;
import com.brirovo.get_yoobux.ads_type.banner.MobFox_BannerAd;
import com.brirovo.get_yoobux.ads_type.banner.MobpubBannerAd;
import com.brirovo.get_yoobux.ads_type.interstitial.AdSenseInterstitial;
import com.brirovo.get_yoobux.ads_type.interstitial.AerservInterstialFullPage;
import com.brirovo.get_yoobux.ads_type.interstitial.AmazonInterstitial;
import com.brirovo.get_yoobux.ads_type.interstitial.Flurry_IntertialFullPage;
import com.brirovo.get_yoobux.ads_type.interstitial.InmobiIntertitialFullPage;
import com.brirovo.get_yoobux.ads_type.interstitial.MM_IntertialFullPage;
import com.brirovo.get_yoobux.ads_type.interstitial.MobPubInterstitial;
import com.brirovo.get_yoobux.ads_type.video.AdColonyRewardedInterstitialActivity;
import com.brirovo.get_yoobux.ads_type.video.AdSenseRewardedVideo;
import com.brirovo.get_yoobux.ads_type.video.AerServVideo;
import com.brirovo.get_yoobux.ads_type.video.ChocolateAdActivity;
import com.brirovo.get_yoobux.ads_type.video.FlurryVideo;
import com.brirovo.get_yoobux.ads_type.video.InMobiVideo;
import com.brirovo.get_yoobux.ads_type.video.LoopmeVideo;
import com.brirovo.get_yoobux.ads_type.video.MM_Video;
import com.brirovo.get_yoobux.ads_type.video.MobFuxVideo;
import com.brirovo.get_yoobux.ads_type.video.MobPubVideo;
import com.brirovo.get_yoobux.ads_type.video.YumeVideo;
import com.brirovo.get_yoobux.helper.AdTypeId;
import com.brirovo.get_yoobux.helper.YLAdsProvider;
import com.brirovo.get_yoobux.security.NetworkInformation;
import com.brirovo.model.YooCoinInfo;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.CustomProgressBar;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An instance is tied to one activity and one mediator model. Its counters are plain fields with
 * no locking. They are changed by direct calls and by Handler runnables, and each Handler here was
 * created with the no-argument constructor on the thread that built the mediator.
 */
public class AdMediator {

    /**
     * videoPriortyIndexing is the position in videosPriorityList of the entry to try next and
     * wraps to 0 past the end. attemptSuccessCounter counts successes in the current cycle and is
     * reset only when a new cycle starts. aerPlcIndexing walks aerserv_plcs_priority in the same
     * wrapping way.
     */
    private int aerPlcIndexing, attemptInterstitial, videoPriortyIndexing, attemptSuccessCounter;
    /**
     * How many priority entries are being tried on the current call stack, each nested in the
     * failure report of the one before.
     */
    private int nestedAttempts;
    /**
     * Used to show the alert dialog when a cycle report cannot be sent for lack of network.
     */
    protected ActivityHelper mHelper;
    /**
     * Overwritten from freqDelayTimer on every showVideo call and read in seconds: the YUME_VIDEO
     * case waits requestTimerDelay * 1000 milliseconds before showing.
     */
    public static int requestTimerDelay = 0;
    /**
     * Millisecond timestamps from Date.getTime(). lastTime and current_time bound the interval
     * measured in cycleTimeCalculation, and lastTimeForTuneEvent is the base for setTimeTuneEvent.
     */
    private long lastTime, current_time, lastTimeForTuneEvent;
    GetYooBuxScreen.RVMeditorModel rvMeditorModel;
    private Activity activity;
    /**
     * after_X_timeToDeleteCache is compared with flagForCleanCheche, so a cache scan needs more
     * than 45 completed 60-second timer periods, that is the 46th.
     */
    private int perYooBux = 1, after_X_timeToDeleteCache = 45;
    /**
     * Static, so it is shared by every mediator instance. It is true after construction and after
     * each 60-second timer firing, and false once that timer is removed; checkTimerForClearCheche
     * re-arms the timer only while it is true.
     */
    public static boolean shouldCleanCache;
    private FrequencyCap FC;
    private Handler handler_timer = new Handler();
    private Handler handler_timer_inMobi = new Handler();
    /**
     * serverCycles is the number of cycles to run, taken from max_video_count. localCycleCounter
     * counts started cycles from 1.
     */
    private long serverCycles, localCycleCounter;
    /**
     * Guards the seeding branch of cycleTimeCalculation so that it runs at most once per instance.
     */
    private boolean isFirstRunCycle = true;
    private YLAdsProvider obYlAdsProvider;
    /**
     * Counts how many times the 60-second request timer has fired since the last cache scan.
     */
    private int flagForCleanCheche = 0;
    private YumeVideo yuMe;
    private boolean isYumeEnabled, isInmobiEnabled;//these flag has, client enable yume inmobi or not

    /**
     * rv_meditor must carry a non-null videosPriorityList, because it is iterated here and indexed
     * on every notify. obYume is kept for the YUME_VIDEO case, which calls showAd on it.
     */
    public AdMediator(Activity obActivity, GetYooBuxScreen.RVMeditorModel rv_meditor, YumeVideo obYume) {
        // Creates the count container first, so a notify arriving at any point finds
        // obYlAdsProvider set.
        InitYLAdsProvider();
        localCycleCounter = 1;
        shouldCleanCache = true;
        isYumeEnabled = false;
        yuMe = obYume;
        rvMeditorModel = rv_meditor;
        activity = obActivity;
        mHelper = new ActivityHelper(obActivity);
        // max_video_count is read once here, so later changes to the model do not change the
        // number of cycles.
        serverCycles = rv_meditor.max_video_count;
        FC = new FrequencyCap();
        // isYumeEnabled becomes true if at least one priority entry has the YUME_VIDEO id;
        // duplicates make no difference.
        for (YooCoinInfo.VideosDetailsBean.VideosPriorityBean vp : rv_meditor.videosPriorityList) {
            if (vp.getId() == AdTypeId.YUME_VIDEO)
                isYumeEnabled = true;
        }
    }

    /**
     * Replaces the whole count container, so each report sent by repetCycleWithApiCall covers only
     * the impressions counted since the previous reset.
     */
    private void InitYLAdsProvider() {
        obYlAdsProvider = null;
        obYlAdsProvider = new YLAdsProvider();
    }

    /**
     * Returns true when the cycle must not start. The update prompt is checked first and returns
     * without scheduling a retry, so the cycle stays stopped until showVideo is called again from
     * outside. No connection and a Wi-Fi level below -70 are both treated as network issues.
     */
    private boolean shouldNotCycleStart() {
        boolean isNetworkIssue = false;
        if (GetYooBuxScreen.App_Update) {
            Utils.showMessageDialogForNewVersionAvailable(activity, "Brirovo", "A new version has been released, please update now", "https://play.google.com/store/apps/details?id=com.brirovo&hl=en");
            return true;
        } else if (!Utils.isConnectingToInternet(activity)) {
            Toast.makeText(activity, "Please check your internet", Toast.LENGTH_LONG).show();
            isNetworkIssue = true;
        } else if (NetworkInformation.getWifiLevel(activity) < -70) {
            Toast.makeText(activity, "Network signal is weak", Toast.LENGTH_LONG).show();
            isNetworkIssue = true;
        }

        // Only network issues arm the 2-second retry timer; the update case returned earlier.
        if (isNetworkIssue)
            timerStartForCheckInternet();

        return isNetworkIssue;

    }

    /**
     * One attempt with one priority entry. Most known ids follow the same pattern: if
     * FC.isReadyToRequest allows it, the current time is stored in FC.hashMapProvider under a
     * string key and the ad activity is started with its RESULT_CODE. After a launch the cycle
     * waits for a yLRVMediatorNotify call. When the request is not allowed, failure is reported at
     * once, on the same stack, with is_success false and count 0.
     */
    public void showVideo(YooCoinInfo.VideosDetailsBean.VideosPriorityBean videosPriorityBean) {

        // A blocked start reports nothing back, so the index and the success count stay as they
        // are. The retry timer later restarts from list entry 0.
        if (shouldNotCycleStart())
            return;

        // Coin accrual by elapsed time happens only in camp or time-based mode and runs on every
        // attempt, whether or not the ad later succeeds.
        if (GetYooBuxScreen.isCampUser || GetYooBuxScreen.isTimeBasedProgram)//call from camp or time based cycle
            cycleTimeCalculation();
        createLog("video id=" + videosPriorityBean.getId());

        Prefs.setBooleanApp_CR(activity, true);
        // The delay is refreshed before the switch so that the YUME_VIDEO case uses the model's
        // current value.
        requestTimerDelay = rvMeditorModel.freqDelayTimer;

        switch (videosPriorityBean.getId()) {
            case AdTypeId.AERSERV_VIDEO:
                // Wraps the placement index. With 3 placements, index 2 is used and becomes 3, and
                // the next call resets it to 0. An empty placement list makes get(0) throw
                // IndexOutOfBoundsException. A non-numeric placement value makes parseInt throw
                // NumberFormatException.
                if (rvMeditorModel.aerserv_plcs_priority.size() <= aerPlcIndexing)
                    aerPlcIndexing = 0;
                // The cap check takes the placement value parsed as an int, while the time is
                // stored under the placement string itself.
                if (FC.isReadyToRequest(Integer.parseInt(rvMeditorModel.aerserv_plcs_priority.get(aerPlcIndexing).getValue()), videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put(rvMeditorModel.aerserv_plcs_priority.get(aerPlcIndexing).getValue(), new Date().getTime());
                    AerServVideo.aerserv_plc = rvMeditorModel.aerserv_plcs_priority.get(aerPlcIndexing).getValue();
                    // The index moves on only after a launch, so a placement that was refused is
                    // tried again on the next AERSERV_VIDEO attempt.
                    aerPlcIndexing++;
                    activity.startActivityForResult(new Intent(activity, AerServVideo.class), AerServVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AerServe, "aerserv", false, 0);
                break;
            // Unlike the other cases, this one does not start an activity. It shows a progress
            // bar, waits requestTimerDelay seconds and then asks yuMe to show, passing this
            // mediator so that it can report back.
            case AdTypeId.YUME_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.YUME_VIDEO, videosPriorityBean.getFreqCap(), videosPriorityBean.getFreqTimer())) {
                    FC.hashMapProvider.put("4", new Date().getTime());
                    final CustomProgressBar customProgressBar = new CustomProgressBar();
                    customProgressBar.initProgress(activity, 1);
                    // The runnable runs later from the Handler's queue, not on the caller's stack.
                    // A failure reported from it therefore starts with nestedAttempts at 0, and a
                    // full pass over the list can run again from there. With freqDelayTimer 3 the
                    // wait is 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            customProgressBar.hide();
                            // A false result from showAd is reported here as a failure, so the
                            // cycle moves to the next entry.
                            if (!yuMe.showAd(AdMediator.this))
                                yLRVMediatorNotify(videoProviders.YuMe, "yume", false, 0);
                        }
                    }, requestTimerDelay * 1000);
                } else
                    yLRVMediatorNotify(videoProviders.YuMe, "yume", false, 0);

                break;
            case AdTypeId.LOOPME_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.LOOPME_VIDEO, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("5", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, LoopmeVideo.class), LoopmeVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.LoopMe, "loopme", false, 0);

                break;
            case AdTypeId.INMOBI_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.INMOBI_VIDEO, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("7", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, InMobiVideo.class), InMobiVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.InMobi, "InMobi", false, 0);

                break;
            case AdTypeId.MM_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.MM_VIDEO, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("8", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MM_Video.class), MM_Video.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.MM, "Millennial media", false, 0);
                break;
            case AdTypeId.AERSERV_BANNER:

                if (FC.isReadyToRequest(AdTypeId.AERSERV_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("9", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AerservBanerAd.class), AerservBanerAd.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AerservBanner, "aerserv", false, 0);

                break;
            case AdTypeId.MM_BANNER:

                if (FC.isReadyToRequest(AdTypeId.MM_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("11", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MM_BannerAd.class), MM_BannerAd.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.MMBanner, "Millennial media", false, 0);
                break;
            case AdTypeId.AERSERV_INTERSTITIAL:

                if (FC.isReadyToRequest(AdTypeId.AERSERV_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("12", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AerservInterstialFullPage.class), AerservInterstialFullPage.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AerservIntertial, "aerserv", false, 0);

                break;
            case AdTypeId.INMOBI_INTERSTITIAL:
                if (FC.isReadyToRequest(AdTypeId.INMOBI_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("13", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, InmobiIntertitialFullPage.class), InmobiIntertitialFullPage.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.InmobiIntertial, "InMobi", false, 0);
                break;
            case AdTypeId.MM_INTERSTITIAL:

                if (FC.isReadyToRequest(AdTypeId.MM_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("14", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MM_IntertialFullPage.class), MM_IntertialFullPage.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.MMIntertial, "Millennial media", false, 0);
                break;
            case AdTypeId.INMOBI_BANNER:

                if (FC.isReadyToRequest(AdTypeId.INMOBI_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("18", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, Inmobi_BannerAd.class), Inmobi_BannerAd.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.InMobiBanner, "InMobi", false, 0);
                break;
            case AdTypeId.FLURRY_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.FLURRY_VIDEO, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("20", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, FlurryVideo.class), FlurryVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.Fluury, "flurry", false, 0);
                break;
            case AdTypeId.MOB_FOX:

                if (FC.isReadyToRequest(AdTypeId.MOB_FOX, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("21", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MobFuxVideo.class), MobFuxVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.Mobfox, "mobfox", false, 0);
                break;
            case AdTypeId.MOB_FOX_BANNER:

                if (FC.isReadyToRequest(AdTypeId.MOB_FOX_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("22", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MobFox_BannerAd.class), MobFox_BannerAd.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.MobFoxBanner, "MobFox", false, 0);
                break;
            case AdTypeId.FLURRY_BANNER:

                if (FC.isReadyToRequest(AdTypeId.FLURRY_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("23", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, FlurryBannerAd.class), FlurryBannerAd.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.FlurryBanner, "flurry", false, 0);
                break;
            case AdTypeId.FLURRY_INTERSTITIAL:

                if (FC.isReadyToRequest(AdTypeId.FLURRY_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("24", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, Flurry_IntertialFullPage.class), Flurry_IntertialFullPage.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.FlurryIntertial, "flurry", false, 0);

                break;

            case AdTypeId.AD_SENSE_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.AD_SENSE_VIDEO, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("25", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AdSenseRewardedVideo.class), AdSenseRewardedVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AdSenseVideo, "adsense", false, 0);

                break;

            case AdTypeId.AD_SENSE_BANNER:

                if (FC.isReadyToRequest(AdTypeId.AD_SENSE_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("26", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AdSenseBanner.class), AdSenseBanner.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AdSenseBanner, "adsense", false, 0);

                break;

            case AdTypeId.AD_SENSE_INTERSTITIAL:

                if (FC.isReadyToRequest(AdTypeId.AD_SENSE_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("27", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AdSenseInterstitial.class), AdSenseInterstitial.RESULT_CODE);
                } else {
                    // Only the three interstitial cases with braces write this file log line
                    // before reporting the refusal.
                    crateLogFileCustom("waiting for FC id-" + videosPriorityBean.getId());
                    yLRVMediatorNotify(videoProviders.AdSenseIntertial, "adsense", false, 0);
                }
                break;
            case AdTypeId.MOPUB_VIDEO:

                if (FC.isReadyToRequest(AdTypeId.MOPUB_VIDEO, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("28", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MobPubVideo.class), MobPubVideo.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.MopubVideo, "mopub", false, 0);
                break;

            case AdTypeId.MOPUB_BANNER:

                if (FC.isReadyToRequest(AdTypeId.MOPUB_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("29", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MobpubBannerAd.class), MobpubBannerAd.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.MopubBanner, "mopub", false, 0);

                break;
            case AdTypeId.MOPUB_INTERSTITIAL:

                if (FC.isReadyToRequest(AdTypeId.MOPUB_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("30", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, MobPubInterstitial.class), MobPubInterstitial.RESULT_CODE);
                } else {
                    crateLogFileCustom("waiting for FC id-" + videosPriorityBean.getId());
                    yLRVMediatorNotify(videoProviders.MopubIntertial, "mopub", false, 0);
                }

                break;
            case AdTypeId.AMAZON_BANNER:

                if (FC.isReadyToRequest(AdTypeId.AMAZON_BANNER, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("32", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AmazonBanner.class), AmazonBanner.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AmazonBanner, "amazon", false, 0);

                break;
            case AdTypeId.AMAZON_INTERSTITIAL:

                if (FC.isReadyToRequest(AdTypeId.AMAZON_INTERSTITIAL, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("33", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AmazonInterstitial.class), AmazonInterstitial.RESULT_CODE);
                } else {
                    crateLogFileCustom("waiting for FC id-" + videosPriorityBean.getId());
                    yLRVMediatorNotify(videoProviders.AmazonIntertial, "amazon", false, 0);
                }

                break;

            case AdTypeId.AD_COLONY:

                if (FC.isReadyToRequest(AdTypeId.AD_COLONY, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("34", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, AdColonyRewardedInterstitialActivity.class), AdColonyRewardedInterstitialActivity.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.AdColony, "adcolony", false, 0);

                break;
            case AdTypeId.CHOCOLATE:

                if (FC.isReadyToRequest(AdTypeId.CHOCOLATE, videosPriorityBean.FreqCap, videosPriorityBean.FreqTimer)) {
                    FC.hashMapProvider.put("35", new Date().getTime());
                    activity.startActivityForResult(new Intent(activity, ChocolateAdActivity.class), ChocolateAdActivity.RESULT_CODE);
                } else
                    yLRVMediatorNotify(videoProviders.Chocolate, "chocolate", false, 0);
                break;
            // An id with no case is reported as a LoopMe failure. Because is_success is false, the
            // label changes no counts; only the index moves on.
            default:
                yLRVMediatorNotify(videoProviders.LoopMe, "loopme", false, 0);
                return;
        }
    }

    /**
     * Stores the current counts as JSON in Prefs after each success, so a copy up to the last
     * success exists even if the cycle never reaches repetCycleWithApiCall. An empty object is not
     * stored and leaves the earlier copy in place.
     */
    private void setTermnationData() {
        JSONObject json_request = jsonAPIData();
        if (json_request.length() > 0)
            Prefs.setJsonCycle(activity, json_request.toString());

    }

    /**
     * Success here means a positive impression count. Only this overload raises the
     * impression-milestone events through setImpressionOnTune, and it passes the network name,
     * buyer name and count to updateVideoAdsProvidersAPIData.
     */
    public void yLRVMediatorNotify(NetworkDataModel obNetworkDataModel) {

        if (obNetworkDataModel.getImpression_count() > 0) {
            setImpressionOnTune();
            updateVideoAdsProvidersAPIData(obNetworkDataModel.getNetworkName(), obNetworkDataModel.getBuyerName(), obNetworkDataModel.getImpression_count());
            attemptSuccessCounter++;
            crateLogFileCustom("attemptSuccessCounter -" + attemptSuccessCounter);
            setTermnationData();
        }

        // The index moves on after both success and failure, so the next attempt always takes the
        // following entry and not the same provider again.
        videoPriortyIndexing++;

        // With 4 entries, index 3 becomes 4 and resets to 0, so the list is walked in a ring.
        if (rvMeditorModel.videosPriorityList.size() <= videoPriortyIndexing)
            videoPriortyIndexing = 0;

        // A provider that is not ready reports back synchronously from showVideo. The next
        // priority entry is therefore tried on the same call stack, and this continues until one
        // provider launches or the cycle's success count is reached. Once a whole pass of the
        // list has failed on one stack, the attempts stop there instead of recursing without end.
        if (attemptSuccessCounter < rvMeditorModel.video_per_cycle_count) {
            if (nestedAttempts < rvMeditorModel.videosPriorityList.size()) {
                nestedAttempts++;
                showVideo(rvMeditorModel.videosPriorityList.get(videoPriortyIndexing));
                nestedAttempts--;
            }
        } else {
            // In camp and time-based modes the YooBux event is raised instead by setTimeTuneEvent,
            // on elapsed time; here it is raised only in the other modes.
            if (!GetYooBuxScreen.isCampUser && !GetYooBuxScreen.isTimeBasedProgram)
                Common.setTuneEvent("YooBux");
            Common.setTuneEvent("impression_count");
            // Ends this cycle: it reports, resets the counts and possibly starts the next cycle,
            // all on the current stack.
            repetCycleWithApiCall();
        }
    }

    /**
     * Counterpart used by providers that report through an enum label. is_success decides whether
     * imp_count is added; the label and mediator name choose which count list is changed.
     */
    public void yLRVMediatorNotify(videoProviders whichVideoShow, String mediator, boolean is_success, int imp_count) {

        if (is_success) {
            updateVideoAdsProvidersAPIData(whichVideoShow, mediator, imp_count);
            attemptSuccessCounter++;
            crateLogFileCustom("attemptSuccessCounter -" + attemptSuccessCounter);
            setTermnationData();
        }

        // The same ring advance as in the other overload, so both kinds of reports share one
        // position in the list.
        videoPriortyIndexing++;

        if (rvMeditorModel.videosPriorityList.size() <= videoPriortyIndexing)
            videoPriortyIndexing = 0;

        if (attemptSuccessCounter < rvMeditorModel.video_per_cycle_count) {
            // Worked case with 4 entries, all refused, starting at index 0: entries 0, 1, 2, 3 and
            // then 0 again are tried as nestedAttempts rises 0 to 4. The next check 4 < 4 fails,
            // the calls unwind, and the index is left on entry 1.
            if (nestedAttempts < rvMeditorModel.videosPriorityList.size()) {
                nestedAttempts++;
                showVideo(rvMeditorModel.videosPriorityList.get(videoPriortyIndexing));
                nestedAttempts--;
            }
        } else {
            // The same end-of-cycle events as the NetworkDataModel overload, minus the
            // per-impression milestones.
            if (!GetYooBuxScreen.isCampUser && !GetYooBuxScreen.isTimeBasedProgram)
                Common.setTuneEvent("YooBux");
            Common.setTuneEvent("impression_count");
            repetCycleWithApiCall();
        }

    }

    /**
     * Maps the enum label to a count list inside the single video, banner or interstitial bean of
     * obYlAdsProvider and adds imp_count under the mediator name. Labels with no case, such as
     * FlurryIntertial, AdSenseVideo, MopubIntertial or AmazonBanner, reach default and leave every
     * count unchanged.
     */
    private void updateVideoAdsProvidersAPIData(videoProviders whichVideoShow, String mediator, int imp_count) {
        YLAdsProvider.VideoProviderBean obVideoProviderBean = obYlAdsProvider.getInstanceVideoProviderBean();
        YLAdsProvider.BannerProviderBean obBannerProviderBean = obYlAdsProvider.getInstanceBannerProviderBean();
        YLAdsProvider.InterstitialProviderBean obInterstitialProviderBean = obYlAdsProvider.getInstanceInterstitialProviderBean();
        switch (whichVideoShow) {

            case AerServe:
                addMediatorCount(obVideoProviderBean.getAerserv(), mediator, imp_count);
                break;

            case Fluury:
                addMediatorCount(obVideoProviderBean.getFlurry(), mediator, imp_count);
                break;

            case Tremor:
                addMediatorCount(obVideoProviderBean.getTremor(), mediator, imp_count);
                break;

            case YuMe:
                addMediatorCount(obVideoProviderBean.getYume(), mediator, imp_count);
                break;

            case LoopMe:
                addMediatorCount(obVideoProviderBean.getLoop_me(), mediator, imp_count);
                break;

            case InnerActive:
                addMediatorCount(obVideoProviderBean.getInner_active(), mediator, imp_count);
                break;

            case InMobi:
                addMediatorCount(obVideoProviderBean.getIn_mobi(), mediator, imp_count);
                break;

            case MM:
                addMediatorCount(obVideoProviderBean.getMillennial_media(), mediator, imp_count);
                break;

            //-------------------------------Banner---------------------------------------
            case MobFoxBanner:
                addMediatorCount(obBannerProviderBean.getMobFoxBanner(), mediator, imp_count);
                break;
            case FlurryBanner:
                addMediatorCount(obBannerProviderBean.getFlurryBanner(), mediator, imp_count);
                break;
            case AerservBanner:
                addMediatorCount(obBannerProviderBean.getAerservBanner(), mediator, imp_count);
                break;
            case Q1mediaBanner:
                addMediatorCount(obBannerProviderBean.getQ1MediaBanner(), mediator, imp_count);
                break;

            case MMBanner:
                addMediatorCount(obBannerProviderBean.getMMBanner(), mediator, imp_count);
                break;
            case InMobiBanner:
                addMediatorCount(obBannerProviderBean.getInMobiBanner(), mediator, imp_count);
                break;

            //---------------------------------Intertitial-------------------------------------
            case AerservIntertial:
                addMediatorCount(obInterstitialProviderBean.getAerservInterstitial(), mediator, imp_count);
                break;

            case InmobiIntertial:
                addMediatorCount(obInterstitialProviderBean.getInmobiIntertitital(), mediator, imp_count);
                break;

            case MMIntertial:
                addMediatorCount(obInterstitialProviderBean.getMMInterstitial(), mediator, imp_count);
                break;

            // Mobfox, AdColony and Chocolate sit after the interstitial cases but are counted in
            // the video bean, so jsonAPIData reports them under the video key.
            case Mobfox:
                addMediatorCount(obVideoProviderBean.getMobfox(), mediator, imp_count);
                break;

            case AdColony:
                addMediatorCount(obVideoProviderBean.getAdcolony(), mediator, imp_count);
                break;

            case Chocolate:
                addMediatorCount(obVideoProviderBean.getChocolate(), mediator, imp_count);
                break;

            default:
                break;
        }
    }

    /**
     * Looks up the entry whose name equals meditor_name exactly, with case counted, and adds
     * imp_count to it. Example: with {aerserv, 2} and imp_count 1, the entry becomes 3. When no
     * name matches, a new entry with count imp_count is appended, so "flurry" with 1 adds {flurry,
     * 1}. Only the update path writes logs.
     */
    private void addMediatorCount(List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> listProvider, String meditor_name, int imp_count) {
        for (YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail obYlAdsMediatorDetail : listProvider) {
            if (obYlAdsMediatorDetail.getName().equals(meditor_name)) {
                int count = obYlAdsMediatorDetail.getCount();
                count = count + imp_count;
                obYlAdsMediatorDetail.setCount(count);
                String strLog = "Name-" + obYlAdsMediatorDetail.getName() + ",Count-" + obYlAdsMediatorDetail.getCount();
                crateLogFileCustom(strLog);
                createLog(strLog);
                // The search stops at the first match, so if a name appears twice only the earlier
                // entry is changed.
                return;
            }
        }
        YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail obYlAdsMediatorDetail = new YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail();
        obYlAdsMediatorDetail.setCount(imp_count);
        obYlAdsMediatorDetail.setName(meditor_name);
        listProvider.add(obYlAdsMediatorDetail);
    }

    /**
     * Order matters here: the report is built from the current counts, then InitYLAdsProvider
     * clears them, then the next cycle starts. A report taken after the next cycle began would mix
     * the two cycles.
     */
    private void repetCycleWithApiCall() {
        try {
            JSONObject jsonObject_root = jsonAPIData();
            if (jsonObject_root.length() > 0) {
                String strJson = jsonObject_root.toString();
                crateLogFileCustom("API Request");
                crateLogFileCustom(strJson);
                createLog("video_API json=" + jsonObject_root.toString());
                // Without a connection only the alert is shown. The counts are still replaced at
                // InitYLAdsProvider below, so they are not sent afterwards; the Prefs copy from
                // setTermnationData is all that remains.
                if (Utils.isConnectingToInternet(activity)) {
                    Logger objLog = new Logger();
                    // A blank Logger entry is written to both logs just before the request is
                    // sent.
                    LogFile.createLogFile(objLog);
                    LogFile.createLogLocal(objLog);
                    API.saveVideoChanalInfo(activity, strJson);
                } else
                    mHelper.showAlertDialog(activity, "No Network found");
            } else
                crateLogFileCustom("json file is not created");

            // This sits inside the try, so an exception thrown earlier skips it and keeps the
            // counts for the next report.
            InitYLAdsProvider();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the index in range before it is used to pick the first entry of the next cycle.
        if (rvMeditorModel.videosPriorityList.size() <= videoPriortyIndexing)
            videoPriortyIndexing = 0;
        // With max_video_count 3: after cycle 1 the counter goes 1 to 2, after cycle 2 it goes 2
        // to 3, and after cycle 3 the check 3 < 3 fails and the run ends. That is exactly 3
        // cycles.
        if (localCycleCounter < serverCycles) {
            // Must be reset before showVideo. Otherwise the first notify of the new cycle would
            // see the old total and end the cycle at once.
            attemptSuccessCounter = 0;
            localCycleCounter++;
            showVideo(rvMeditorModel.videosPriorityList.get(videoPriortyIndexing));
        } else {
            crateLogFileCustom("cycle completed");
        }
    }

    /**
     * Builds {"video_impression_reward_apidx":[{"aerserv":[{"name":..,"count":..}]},..]}, with
     * matching banner and interstitial keys. A key appears only when at least one of its providers
     * has entries. The result is an empty object when nothing was counted or obYlAdsProvider is
     * null, and the callers test length() > 0 for that case.
     */
    public JSONObject jsonAPIData() {
        JSONObject jsonObject_root = new JSONObject();
        try {

            if (obYlAdsProvider != null) {
                // Fresh lists holding exactly one bean each, so repeated calls, one after every
                // success, never pile up copies of the same bean.
                obYlAdsProvider.setVideo_provider(new ArrayList<YLAdsProvider.VideoProviderBean>());
                obYlAdsProvider.setBanner_provider(new ArrayList<YLAdsProvider.BannerProviderBean>());
                obYlAdsProvider.setIntertitial_provider(new ArrayList<YLAdsProvider.InterstitialProviderBean>());

                obYlAdsProvider.getIntertitial_provider().add(obYlAdsProvider.getInstanceInterstitialProviderBean());
                obYlAdsProvider.getBanner_provider().add(obYlAdsProvider.getInstanceBannerProviderBean());
                obYlAdsProvider.getVideo_provider().add(obYlAdsProvider.getInstanceVideoProviderBean());


                JSONArray jsonArray_VP = new JSONArray();
                JSONArray jsonArray_BP = new JSONArray();
                JSONArray jsonArray_IP = new JSONArray();

                List<YLAdsProvider.VideoProviderBean> listPV = obYlAdsProvider.getVideo_provider();
                List<YLAdsProvider.BannerProviderBean> listBp = obYlAdsProvider.getBanner_provider();
                List<YLAdsProvider.InterstitialProviderBean> listIP = obYlAdsProvider.getIntertitial_provider();

                // index advances only when a provider adds an object, so skipped providers leave
                // no gaps. If only flurry and loopme have entries, they take positions 0 and 1.
                int index;
                // The order of providers in the video array is fixed by this sequence: mobfox,
                // aerserv, flurry, yume, InMobi, inneractive, Millennial media, loopme, adcolony,
                // chocolate, tremor.
                for (YLAdsProvider.VideoProviderBean vp : listPV) {
                    index = 0;
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_mobfox = vp.getMobfox();
                    JSONObject mobfox_array = getJSONObjectInnerVideoDetail("mobfox", list_mobfox);
                    if (mobfox_array != null)
                        jsonArray_VP.put(index++, mobfox_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_aerserv = vp.getAerserv();
                    JSONObject aerserv_array = getJSONObjectInnerVideoDetail("aerserv", list_aerserv);
                    if (aerserv_array != null)
                        jsonArray_VP.put(index++, aerserv_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_flurry = vp.getFlurry();
                    JSONObject flurry_array = getJSONObjectInnerVideoDetail("flurry", list_flurry);
                    if (flurry_array != null)
                        jsonArray_VP.put(index++, flurry_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_yume = vp.getYume();
                    JSONObject yume_aary = getJSONObjectInnerVideoDetail("yume", list_yume);
                    if (yume_aary != null)
                        jsonArray_VP.put(index++, yume_aary);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_inmobi = vp.getIn_mobi();
                    JSONObject inmobi_array = getJSONObjectInnerVideoDetail("InMobi", list_inmobi);
                    if (inmobi_array != null)
                        jsonArray_VP.put(index++, inmobi_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_inneractive = vp.getInner_active();
                    JSONObject inneractive_aary = getJSONObjectInnerVideoDetail("inneractive", list_inneractive);
                    if (inneractive_aary != null)
                        jsonArray_VP.put(index++, inneractive_aary);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_MM = vp.getMillennial_media();
                    JSONObject mm_array = getJSONObjectInnerVideoDetail("Millennial media", list_MM);
                    if (mm_array != null)
                        jsonArray_VP.put(index++, mm_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_loopme = vp.getLoop_me();
                    JSONObject loopme_aary = getJSONObjectInnerVideoDetail("loopme", list_loopme);
                    if (loopme_aary != null)
                        jsonArray_VP.put(index++, loopme_aary);

                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_adcolony = vp.getAdcolony();
                    JSONObject adcolony_aary = getJSONObjectInnerVideoDetail("adcolony", list_adcolony);
                    if (adcolony_aary != null)
                        jsonArray_VP.put(index++, adcolony_aary);

                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_chocolate = vp.getChocolate();
                    JSONObject chocolate_aary = getJSONObjectInnerVideoDetail("chocolate", list_chocolate);
                    if (chocolate_aary != null)
                        jsonArray_VP.put(index++, chocolate_aary);

                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_tremor = vp.getTremor();
                    JSONObject tremor_aary = getJSONObjectInnerVideoDetail("tremor", list_tremor);
                    if (tremor_aary != null)
                        jsonArray_VP.put(index++, tremor_aary);

                }
                // The banner array follows the order aerserv, Q1Media, Millennial media, InMobi,
                // MobFox. FlurryBanner counts are kept by updateVideoAdsProvidersAPIData but are
                // not read here.
                for (YLAdsProvider.BannerProviderBean Bp : listBp) {
                    index = 0;
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_aerserv_banner = Bp.getAerservBanner();
                    JSONObject aerserv_array = getJSONObjectInnerVideoDetail("aerserv", list_aerserv_banner);
                    if (aerserv_array != null)
                        jsonArray_BP.put(index++, aerserv_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_Q1media = Bp.getQ1MediaBanner();
                    JSONObject q1media_aary = getJSONObjectInnerVideoDetail("Q1Media", list_Q1media);
                    if (q1media_aary != null)
                        jsonArray_BP.put(index++, q1media_aary);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_MMmedia = Bp.getMMBanner();
                    JSONObject MMmedia_aary = getJSONObjectInnerVideoDetail("Millennial media", list_MMmedia);
                    if (MMmedia_aary != null)
                        jsonArray_BP.put(index++, MMmedia_aary);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_InMobimedia = Bp.getInMobiBanner();
                    JSONObject InMobimedia_aary = getJSONObjectInnerVideoDetail("InMobi", list_InMobimedia);
                    if (InMobimedia_aary != null)
                        jsonArray_BP.put(index++, InMobimedia_aary);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_mobfoxbanner = Bp.getMobFoxBanner();
                    JSONObject mobfoxbanner_array = getJSONObjectInnerVideoDetail("MobFox", list_mobfoxbanner);
                    if (mobfoxbanner_array != null)
                        jsonArray_BP.put(index++, mobfoxbanner_array);

                }

                // The interstitial array holds only aerserv, InMobi and Millennial media, in that
                // order.
                for (YLAdsProvider.InterstitialProviderBean Ip : listIP) {
                    index = 0;
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_aerserv_Int = Ip.getAerservInterstitial();
                    JSONObject aerserv_array = getJSONObjectInnerVideoDetail("aerserv", list_aerserv_Int);
                    if (aerserv_array != null)
                        jsonArray_IP.put(index++, aerserv_array);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_inmobi_int = Ip.getInmobiIntertitital();
                    JSONObject inmobi_aary = getJSONObjectInnerVideoDetail("InMobi", list_inmobi_int);
                    if (inmobi_aary != null)
                        jsonArray_IP.put(index++, inmobi_aary);
                    List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_MMmedia = Ip.getMMInterstitial();
                    JSONObject MMmedia_aary = getJSONObjectInnerVideoDetail("Millennial media", list_MMmedia);
                    if (MMmedia_aary != null)
                        jsonArray_IP.put(index++, MMmedia_aary);
                }

                if (jsonArray_VP.length() > 0) {
                    jsonObject_root.put("video_impression_reward_apidx", jsonArray_VP);
                }

                if (jsonArray_BP.length() > 0) {
                    jsonObject_root.put("banner_impression_reward_apidx", jsonArray_BP);
                }

                if (jsonArray_IP.length() > 0) {
                    jsonObject_root.put("interstitial_impression_reward_apidx", jsonArray_IP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject_root;
    }

    /**
     * Wraps one provider's entries as {name: [{"name":..,"count":..}, ...]}, keeping list order.
     * It returns null for an empty list. A null list makes size() throw inside the try, and the
     * catch then also returns null, so callers skip that provider in both cases.
     */
    private JSONObject getJSONObjectInnerVideoDetail(String name, List<YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail> list_inner) {
        JSONObject object;
        try {
            object = new JSONObject();
            JSONObject ob;
            JSONArray jsonArray_inner = new JSONArray();
            YLAdsProvider.VideoProviderBean.YLAdsMediatorDetail md;
            int length = list_inner.size();
            if (length == 0)
                return null;
            for (int i = 0; i < length; i++) {
                ob = new JSONObject();
                md = list_inner.get(i);
                ob.put("name", md.getName());
                ob.put("count", md.getCount());
                jsonArray_inner.put(i, ob);
            }
            object.put(name, jsonArray_inner);
        } catch (Exception e) {
            object = null;
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Labels passed to yLRVMediatorNotify. They select the count list in
     * updateVideoAdsProvidersAPIData; labels that method does not handle only move the cycle on.
     */
    public enum videoProviders {SuperSonic, HyperMeditor, Tremor, AerServe, YuMe, LoopMe, InnerActive, InMobi, AerservBanner, Q1mediaBanner, MM, MMBanner, InMobiBanner, AerservIntertial, InmobiIntertial, MMIntertial, Fluury, Mobfox, MobFoxBanner, FlurryBanner, FlurryIntertial, AdSenseVideo, AdSenseBanner, AdSenseIntertial, MopubVideo, MopubBanner, MopubIntertial, AmazonVideo, AmazonBanner, AmazonIntertial, CPI_Offer, AdColony, Chocolate}


    /**
     * Arms a single check 2000 ms later. The runnable arms it again while still offline, which
     * gives a 2-second polling loop.
     */
    public void timerStartForCheckInternet() {

        createLog("Internet Timer started");
        handler_timer.postDelayed(mTimerForNetCheck, 2000);
    }

    /**
     * Removes any pending network check so that two polling chains cannot run at once.
     */
    public void removeTimerForInternetChecking() {
        if (handler_timer != null && mTimerForNetCheck != null) {
            handler_timer.removeCallbacks(mTimerForNetCheck);
            createLog("Internet Timer removed");

        }
    }

    /**
     * Tests connectivity only, not Wi-Fi level. On success the cycle restarts from entry 0 through
     * showVideo, which runs every check in shouldNotCycleStart again and may arm a new timer if
     * the signal is still weak.
     */
    private Runnable mTimerForNetCheck = new Runnable() {

        @Override
        public void run() {
            if (Utils.isConnectingToInternet(activity)) {
                removeTimerForInternetChecking();
                showVideo(rvMeditorModel.videosPriorityList.get(0));

            } else {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                timerStartForCheckInternet();
            }
        }
    };

    /**
     * A single 60-second timer that does not re-arm itself; it is armed again only by
     * checkTimerForClearCheche.
     */
    public void timerStartForCheck_X_TimeRequest() {

        createLog("inmobi interval timer started");
        crateLogFileCustom("inmobi request timer start");
        handler_timer_inMobi.postDelayed(mTimerForInmobiRequest, 60000);
    }

    /**
     * Clearing shouldCleanCache here means the timer is re-armed only after it has fired and set
     * the flag back to true.
     */
    public void removeTimerForCheck_X_TimeRequest() {
        if (handler_timer_inMobi != null && mTimerForInmobiRequest != null) {
            shouldCleanCache = false;
            handler_timer_inMobi.removeCallbacks(mTimerForInmobiRequest);
            createLog("inmobi interval timer removed");
            crateLogFileCustom("inmobi request timer removed");

        }
    }

    /**
     * Each firing sets shouldCleanCache to true and counts one completed 60-second period toward
     * the cache scan.
     */
    private Runnable mTimerForInmobiRequest = new Runnable() {

        @Override
        public void run() {
            shouldCleanCache = true;
            flagForCleanCheche++;
            createLog("X request timer ready-" + flagForCleanCheche);
            crateLogFileCustom("X request timer ready -" + flagForCleanCheche);
        }
    };


    /**
     * Does nothing in pro builds. Otherwise it writes one file log entry whose type, network and
     * mediator fields hold the Logger default and whose event is the given text.
     */
    private void crateLogFileCustom(String event) {
        if (!Logger.isProBuild) {
            Logger objLog = new Logger();
            objLog.setAdType(objLog.mDefault);
            objLog.setAdNetwork(objLog.mDefault);
            objLog.setAdNetworkMediator(objLog.mDefault);
            objLog.setAdEvent(event);
            LogFile.createLogFile(objLog);
        }
    }

    /**
     * Does nothing in pro builds. Otherwise it writes a local log entry marked as video activity
     * with the given event.
     */
    private void createLog(String event) {
        if (!Logger.isProBuild) {
            Logger objLog = new Logger();
            objLog.setAdType("video");
            objLog.setAdActivity("Yl_RV");
            objLog.setAdEvent(event);
            LogFile.createLogLocal(objLog);
        }
    }


    /**
     * Called with the flag true from construction: the timer is armed and the flag cleared. Calls
     * within the next 60 seconds change nothing. After the timer fires, the count is 1 and the
     * next call re-arms it. When the count passes 45, the next call scans the cache and sets the
     * count back to 0.
     */
    private void checkTimerForClearCheche() {
        if (flagForCleanCheche > after_X_timeToDeleteCache) {
            try {
                flagForCleanCheche = 0;
                // The cache scan runs on a new background thread so that it does not block the
                // caller, and its log calls run on that thread too.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        CleanerService objcac = new CleanerService();
                        objcac.scanCache(activity);
                        createLog("Clean cache-");
                        crateLogFileCustom("Clean cache-");
                    }
                });
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (shouldCleanCache) {
            removeTimerForCheck_X_TimeRequest();
            timerStartForCheck_X_TimeRequest();
        }
    }


    /*--------------------------------------------------Time cycle calculation Start Here-----------------------------------*/

    private void cycleTimeCalculation() {
        // Seeding runs only when no run time has been stored and this instance has not seeded yet.
        // On that first call current_time still holds its default 0, so lastTime becomes 0, and
        // the next call's difference falls past the window and only resets lastTime.
        if (Prefs.getTimeOFCycleRun(activity) == 0 && isFirstRunCycle) {
            isFirstRunCycle = false;
            lastTime = current_time;
            Date currentDate = new Date();
            lastTimeForTuneEvent = currentDate.getTime();
        } else {

            // The window compares the elapsed milliseconds with time_value and time_value +
            // time_for_interval. Example with 60000 and 10000: 65000 adds yoobux_update to the
            // coins, adds 65000 to the stored run time and moves lastTime. 75000 only moves
            // lastTime. 30000 leaves lastTime alone, so time keeps adding up until the next call.
            // Exactly 70000 awards and then also matches the reset below.
            Date currentDate = new Date();
            current_time = currentDate.getTime();
            setTimeTuneEvent(current_time);
            long diffOnUpdate = current_time - lastTime;
            long interval_time = rvMeditorModel.time_value;

            if (diffOnUpdate >= interval_time && diffOnUpdate <= interval_time + rvMeditorModel.time_for_interval) {
                lastTime = current_time;
                double per_X_time_yoobux_value = rvMeditorModel.yoobux_update;
                double totalCoin = Prefs.getCoinCount(activity);
                totalCoin = totalCoin + per_X_time_yoobux_value;
                Prefs.setCoinCount(activity, totalCoin);
                long total_time_of_run_cycle = Prefs.getTimeOFCycleRun(activity);
                total_time_of_run_cycle = total_time_of_run_cycle + diffOnUpdate;
                Prefs.setTimeOFCycleRun(activity, total_time_of_run_cycle);
                crateLogFileCustom("cycle:- total time=" + total_time_of_run_cycle + ",X interval=" + diffOnUpdate + ",yoobux=" + totalCoin);

            }
            if (diffOnUpdate >= (interval_time + rvMeditorModel.time_for_interval)) {
                lastTime = current_time;
                crateLogFileCustom("cycle interval time:" + diffOnUpdate);
            }

        }
    }

    private void setTimeTuneEvent(long current_time) {

        // Time-based YooBux events fire only if either the cycle or the program update amount is
        // non-zero. With TimePerYooBux 60000, at most one event fires per 60 seconds between
        // calls, however many calls arrive.
        if (rvMeditorModel.cycleUpdateYoobux.getYoobux_update() != 0 || rvMeditorModel.programUpdateYoobux.getYoobux_update() != 0) {
            long dif = current_time - lastTimeForTuneEvent;
            if (dif >= rvMeditorModel.TimePerYooBux) {
                Common.setTuneEvent("YooBux");
                lastTimeForTuneEvent = current_time;
            }
        }
    }

    /**
     * Checks milestones against the tracked total from before this call's value is added, and
     * fires at most one per call: the first, in 1, 10, 100 order, whose flag is still set and
     * whose count is reached. With 12 tracked and neither 1 nor 10 fired yet, this call fires
     * YOOBUX_1 and the next call fires YOOBUX_10. The flags live on enum constants, so they are
     * shared across the whole process.
     */
    private void setTrackingYooBux(double yoobuxValue) {
        try {
            double trackYooBux = Prefs.getYooBuxTrack(activity);
            if (TrackingYooBuxEnum.YOOBUX_1.getIsUpdate() && TrackingYooBuxEnum.YOOBUX_1.getYoobuxCount() <= trackYooBux) {
                TrackingYooBuxEnum.YOOBUX_1.setIsUpdate(false);
                Common.setTuneEvent(TrackingYooBuxEnum.YOOBUX_1.getTrackYooBux());
            } else if (TrackingYooBuxEnum.YOOBUX_10.getIsUpdate() && TrackingYooBuxEnum.YOOBUX_10.getYoobuxCount() <= trackYooBux) {
                TrackingYooBuxEnum.YOOBUX_10.setIsUpdate(false);
                Common.setTuneEvent(TrackingYooBuxEnum.YOOBUX_10.getTrackYooBux());
            } else if (TrackingYooBuxEnum.YOOBUX_100.getIsUpdate() && TrackingYooBuxEnum.YOOBUX_100.getYoobuxCount() <= trackYooBux) {
                TrackingYooBuxEnum.YOOBUX_100.setIsUpdate(false);
                Common.setTuneEvent(TrackingYooBuxEnum.YOOBUX_100.getTrackYooBux());
            }
            Prefs.setYooBuxTrack(activity, trackYooBux + yoobuxValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * count is read before the increment. For stored counts 0 to 5, the event uses the stored
     * value after the increment, giving 1_ through 6_. Above that, the switch tests the value from
     * before the increment, so a stored 7 raises 7_ on the eighth call. Other counts raise
     * nothing.
     */
    private void setImpressionOnTune() {
        int count = Prefs.getImpressionCount(activity);

        Prefs.setImpressionCount(activity, count + 1);

        if (count <= 5) {
            Common.setTuneEvent(Prefs.getImpressionCount(activity) + "_impression_W&E");
        } else {
            switch (count) {
                case 7:
                    Common.setTuneEvent("7_impression_W&E");
                    break;
                case 10:
                    Common.setTuneEvent("10_impression_W&E");
                    break;
                case 15:

                    Common.setTuneEvent("15_impression_W&E");
                    break;
                case 30:
                    Common.setTuneEvent("30_impression_W&E");
                    break;
                case 50:

                    Common.setTuneEvent("50_impression_W&E");
                    break;
                case 100:

                    Common.setTuneEvent("100_impression_W&E");
                    break;
            }
        }


    }

}
