/*
 * Runs the app's home screen and the timed loop that keeps its ad-provider settings current.
 * onCreate checks storage permission, steps the intro and referral counters, starts InMobi and
 * wires the three tiles. When online and Utils.isNotSecurtyCheck returns false, it uploads any
 * stored cycle JSON and calls API.HomeMethod. Every API reply arrives at onSuccess or onFailure,
 * which send the home reply to responseHomeAPI and the provider reply to responseYooCoinsInfo.
 * responseYooCoinsInfo fills the shared RVMeditorModel and the static PLC lists that showYLVideo
 * hands to an AdMediator, and onNewIntent and onActivityResult pass later results back into that
 * mediator. State is shared through Prefs, the static flags and the handler that owns the hourly
 * sendData runnable.
 */
package com.brirovo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aerserv.sdk.dao.VideoFileCache;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.inmobi.sdk.InMobiSdk;
import com.tune.Tune;
import com.brirovo.activities.PermissionInterface;
import com.brirovo.activities.ReferralCodeActivity;
import com.brirovo.activities.YLActivity;
import com.brirovo.apptracking.AppTrackActivity;
import com.brirovo.cachecleaner.CleanerService;
import com.brirovo.cashout.ActivityCashOut;
import com.brirovo.fpd.FPD;
import com.brirovo.fpd.FPD_Model;
import com.brirovo.get_yoobux.DeepLinkOnHomePage;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.ads_type.video.YumeVideo;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.controller.InmobiPLCInterface;
import com.brirovo.get_yoobux.helper.PLC;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.model.Home;
import com.brirovo.model.YooCoinInfo;
import com.brirovo.new_user_watch_earn.BackScreenEnum;
import com.brirovo.new_user_watch_earn.EarnFasterActivity;
import com.brirovo.new_user_watch_earn.EnumIntroSwitchScreen;
import com.brirovo.new_user_watch_earn.SpecialbonusActivity;
import com.brirovo.new_user_watch_earn.WatchandEarnActivity;
import com.brirovo.permissions.MarshMallowPermission;
import com.brirovo.post_model.UserInfo;
import com.brirovo.post_model.YooCoinInfoRequestModel;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.CustomizeDialog;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.utilities.YearMonthPickerDialog;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;
import com.brirovo.web_services.VideosDetails;
import com.brirovo.web_services.YooInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Passes itself as the ApiResponse callback to every API call, so all server replies come back
 * through onSuccess and onFailure. It is also the PermissionInterface target, and both of those
 * callbacks have empty bodies.
 */
public class GetYooBuxScreen extends YLActivity implements View.OnClickListener, ApiResponse, PermissionInterface {
    /**
     * Replaced by a fresh list on each successful provider reply, built from that reply's YooInfo
     * entries.
     */
    private ArrayList<YooInfo> arr_info;
    /**
     * Both flags are reset to false in onCreate and set by responseYooCoinsInfo from the sign of
     * the server's yoobux_update. Being public static, their values outlive this activity instance
     * and can be read outside it.
     */
    public static boolean isCampUser, isTimeBasedProgram = false;
    /**
     * Recreated from each home reply that does not force an app update.
     */
    private FPD objFpd;
    AppTrackActivity appTrackActivity;
    /**
     * Set to true once showYLVideo has started a mediator; from then on each hourly sendData run
     * also sends the time_count event.
     */
    private boolean isCycleStrt;
    private RadioButton mButtonFemale, mButtonMale;
    private EditText mEditTextAge, mEditTextCity, mEditTextState;
    private VideosDetails videosDetails;
    private YooInfo yooInfo;
    private RelativeLayout earn_cash, cash_out;
    public static boolean App_Update = false;
    /**
     * Created while the activity is constructed on the main thread, so sendData and its hourly
     * reposts run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Holds the gender, birth year, city and state gathered by the info dialog. responseHomeAPI
     * replaces it with objFpd.setFPD() when the server reports no first-time data.
     */
    private FPD_Model objFpd_model = new FPD_Model();
    /**
     * Single model that each provider reply overwrites field by field and that showYLVideo passes
     * to every new AdMediator.
     */
    private RVMeditorModel rvMeditorModel = new RVMeditorModel();
    public static UserInfo userInfo = new UserInfo();
    private ImageButton earn_cash_image;

    /**
     * Stays null until showYLVideo starts a cycle, which is why onActivityResult and onNewIntent
     * test it before notifying it.
     */
    AdMediator yl_rv_mediator;

    /**
     * Handles the home reply. With a body, it stores user flags and the user id, restarts the
     * hourly loop, then either shows the forced update dialog or stores FPD data and dollar
     * values. Without a body, it shows the error body's "error" field as a toast; for example,
     * {"error":"Session expired"} shows "Session expired".
     */
    public void responseHomeAPI(Response res) {
        Home homeAPI = (Home) res.body();

        if (homeAPI != null) {
            if (res.isSuccessful()) {

                // Catches a NullPointerException so that a missing field stops only the flag and
                // id storage, not the loop start and the update check that follow.
                try {
                    Prefs.setImperssionBasedUser(GetYooBuxScreen.this, ((Home) res.body()).isImpression_bases_user());
                    Prefs.setCampUser(GetYooBuxScreen.this, ((Home) res.body()).isCamaign_user());

                    // The numeric id is turned into a string once and used both for the stored
                    // preference and for the Tune user id, so the two always match.
                    String UserId = String.valueOf(((Home) res.body()).getUserId());

                    Prefs.setUserIdFromBackEnd(GetYooBuxScreen.this, UserId);
                    Tune.getInstance().setUserId(UserId);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                if (Utils.isConnectingToInternet(GetYooBuxScreen.this)) {
                    mHelper.showDialog("please wait...");
                    // The home response is what starts the hourly provider loop. The chain is
                    // HomeMethod, then onSuccess(home), then this post, then callProviderAPI, then
                    // responseYooCoinsInfo. A later home response restarts it rather than adding a
                    // second loop.
                    handler.removeCallbacks(sendData);
                    handler.post(sendData);   // starts the hourly provider call

                } else {
                    mHelper.showAlertDialog(GetYooBuxScreen.this, "No Network found");
                }
                // check if a new version of app update is available
                boolean isNewVersion = homeAPI.isForceAppUpdate();
                boolean isNewVersionCancel = homeAPI.isCancelAppUpdate();

                if (isNewVersion) {
                    Utils.showMessageDialogForNewVersionAvailable(GetYooBuxScreen.this, "Brirovo", "A new version has been released, please update now", homeAPI.isAppUrl());
                } else {
                    if (isNewVersionCancel) {
                        // onCreate sets this flag to true and it is cleared here. The cancellable
                        // dialog therefore shows at most once per onCreate, even when a later home
                        // reply arrives, for example after the info dialog's submit calls
                        // HomeMethod again.
                        boolean flagNewVersionLouncher = Prefs.getIsNewVersionCancleFlagLoncher(GetYooBuxScreen.this);
                        if (flagNewVersionLouncher) {
                            Prefs.setIsNewVersionCancleFlagLoncher(GetYooBuxScreen.this, false);
                            Utils.showMessageDialogForNewVersionAvailableWithCancle(GetYooBuxScreen.this, "Brirovo", "A new version has been released, please update now", homeAPI.isAppUrl());
                        }
                    }

                    objFpd = new FPD(homeAPI, objFpd_model);

                    // When the server already has the user's first-time data, it is pushed to the
                    // providers. Otherwise the locally built model replaces objFpd_model, so the
                    // info dialog can prefill from it.
                    if (homeAPI.is_first_data_available()) {
                        Prefs.setFirstTimeDataAvailable(GetYooBuxScreen.this, true);
                        objFpd.setProviderUserData();

                    } else {
                        Prefs.setFirstTimeDataAvailable(GetYooBuxScreen.this, false);
                        objFpd_model = objFpd.setFPD();
                    }
                    // Both amounts are stored as strings by appending "", so readers of these
                    // preferences must parse them back.
                    Prefs.setDollor_ammount(GetYooBuxScreen.this, homeAPI.getDollarAmount() + "");
                    Prefs.setDollor_perYooCoin(GetYooBuxScreen.this, homeAPI.getDollarExchangeRate() + "");
                    setYooCoins();
                }

            } else {
                // A body that came with a non-success status gets only the generic toast.
                Toast.makeText(this, R.string.api_generic_error, Toast.LENGTH_LONG).show();
            }

        } else {
            try {
                // If errorBody is null or is not JSON with an "error" key, the exception is caught
                // and no toast is shown.
                String error = new JSONObject(res.errorBody().string()).getString("error");
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();

            } catch (Exception e1) {

                e1.printStackTrace();

            }
        }
    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnumSuccess) {
        // Hides the wait dialog before routing, so every success clears it. responseHomeAPI may
        // then show it again while the provider call runs, and responseYooCoinsInfo hides it.
        mHelper.hideDialog();
        switch (apiResponseEnumSuccess) {
            case home:
                responseHomeAPI(res);
                break;

            case promotion:
                // A promotion reply is parsed by Utils and always logged as the CPI_Bonus_Complete
                // event, whichever promotion name the request used.
                Utils.responsePromotionAPI(this, res);
                Common.setTuneEvent("CPI_Bonus_Complete");
                break;
            case yooCoinsInfo:
                responseYooCoinsInfo(res);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum code) {
        // Every failure clears the wait dialog and shows the same toast, whatever the request
        // type.
        mHelper.hideDialog();
        Toast.makeText(this, R.string.api_generic_error, Toast.LENGTH_LONG).show();
    }

    public String checkDigit(int number) {
        // Left-pads single-digit values to two characters: 7 becomes "07" and 12 stays "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public void maleClicked() {
        // Only records the choice. The submit handler later rejects a null or empty gender.
        objFpd_model.setmStringGender("M");
    }

    public void femaleClicked() {
        objFpd_model.setmStringGender("F");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Asked first so the log-file writes later in onCreate can use external storage. The
        // permission result callbacks do nothing.
        checkRunTimePermission();


        isCycleStrt = false;

        int watchEarnIntroCount = Common.convertStringToInt(Prefs.getWatch_earn_count(this));
        // The counter grows by one on each onCreate. When it equals the configured count for a new
        // user it is bumped once more, so the intro opens only once. With a count of "3", the
        // third launch opens it and sets the counter to 4, and later launches never match again.
        Prefs.setCounterForWandE(this, Prefs.getCounterForWandE(this) + 1);

        if (watchEarnIntroCount == Prefs.getCounterForWandE(this) && Prefs.getNewUser(this)) {
            Prefs.setCounterForWandE(this, Prefs.getCounterForWandE(this) + 1);
            startActivity(new Intent(this, WatchandEarnActivity.class));
        }

        appTrackActivity = new AppTrackActivity();

        textViewMessage = (TextView) findViewById(R.id.text_view_message);
        // Shown only to guests. The tap listener below checks guest status again at click time, so
        // a user who registered meanwhile is not sent to Registration.
        String guestUser = "<font color=\"#faae1b\"><u>Register now</u></font> for 10,000<br>YooCoins</br>";

        if (Prefs.getGuest(this)) {
            textViewMessage.setText(Html.fromHtml(guestUser), TextView.BufferType.SPANNABLE);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        textViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Prefs.getGuest(GetYooBuxScreen.this)) {

                    startActivity(new Intent(GetYooBuxScreen.this, Registration.class).
                            putExtra("backScreenEnum", BackScreenEnum.FROM_HOME));
                }
            }
        });
        if (Prefs.getReferelBoolean(this)) {
            // The referral screen opens once, and its flag is cleared right after.
            startActivity(new Intent(this, ReferralCodeActivity.class));
            Prefs.setReferelBoolean(this, false);
            AccountActivity.iSFirstTimeUser = false;
        }

        // Clears the static flags from any earlier session before the next provider reply sets
        // them again.
        isCampUser = false;
        isTimeBasedProgram = false;
        Logger.validateEmaild(this);

        // Re-arms the one-time cancellable update dialog that responseHomeAPI shows.
        Prefs.setIsNewVersionCancleFlagLoncher(this, true);
        // Cache and log cleanup are wrapped so that a failure there is ignored and never stops
        // screen setup.
        try {
            {
                LogFile.deleteCache(this);
                LogFile.deleteExterNalStorageFile();
                crateLogFileCustom("Google Play Store " + isStoreVersion(this));
            }
        } catch (Exception e) {

        }
        try {

            // InMobi init failures are only printed; the screen continues without it.
            InMobiSdk.init(this, "YOUR_INMOBI_ACCOUNT_ID");
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        earn_cash = (RelativeLayout) findViewById(R.id.layout_watch_earn);
        cash_out = (RelativeLayout) findViewById(R.id.layout_cashout);
        RelativeLayout earn_more_btn = (RelativeLayout) findViewById(R.id.layout_getdeals);
        earn_more_btn.setOnClickListener(this);

        earn_cash.setOnClickListener(this);
        cash_out.setOnClickListener(this);

        setSlider(this);

        setNavigationDrawerData();

        //Check for Volum status
        if (!Prefs.getVolumeStatus(this)) {

            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            int minVolume = 1; // setting minimum limit
            if (currentVolume < minVolume) {
                AlertDailogValume();
            }

        }
        if (Prefs.getVolumeUpdate(this)) {

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);

        }

        // Chek Netwok
        if (Utils.isConnectingToInternet(this)) {
            if (!Utils.isNotSecurtyCheck(this)) {

                // send all cycle detail to backend(Save Text File)
                String strJsonRequest = Prefs.getJsonCycle(this);
                // The stored cycle JSON is cleared before the upload, so each stored cycle is sent
                // only once, and it is written to the log files first.
                if (strJsonRequest != null) {

                    crateLogFileCustom("Device Location-: " + Prefs.getCountryName(this));
                    crateLogFileCustom("API Request");
                    crateLogFileCustom("term main - " + strJsonRequest);

                    Prefs.setJsonCycle(GetYooBuxScreen.this, null);

                    Logger objLog = new Logger();
                    LogFile.createLogFile(objLog);
                    LogFile.createLogLocal(objLog);

                    API.saveVideoChanalInfo(this, strJsonRequest);

                }
                //Server call for Session API
                mHelper.showDialog("Please wait...");
                // The wait dialog shown here is hidden by onSuccess or onFailure when the home
                // reply returns.
                API.HomeMethod(this, this);

            }
        } else
            mHelper.showAlertDialog(this, "No Network found");
    }

    ///    for video/cpi intrest card
    public void showAppTrackDialog() {

        // Works like the watch-and-earn counter: on the exact matching tap for a new user, it
        // opens the special bonus screen, moves the counter past the target and marks the user as
        // master. Every other tap clears the master flag.
        int cpiofferCount = Common.convertStringToInt(Prefs.getCPI_Offer_Count(this));
        Prefs.setCounterForCPI(this, Prefs.getCounterForCPI(this) + 1);

        if (cpiofferCount == Prefs.getCounterForCPI(this) && Prefs.getNewUser(this)) {
            Prefs.setCounterForCPI(this, Prefs.getCounterForCPI(this) + 1);
            startActivity(new Intent(this, SpecialbonusActivity.class));
            Prefs.setMasterUser(GetYooBuxScreen.this, true);

        } else {
            Prefs.setMasterUser(GetYooBuxScreen.this, false);

            // New users who have no tracked-app result yet go to the app-tracking screen. Everyone
            // else goes to goNativeX.
            if (AppTrackActivity.appTrack(this) == null && Prefs.getNewUser(this)) {
                startActivity(new Intent(this, AppTrackActivity.class));

            } else {
                // call Native X
                goNativeX();
            }
        }
    }

    public void goNativeX() {
    }

    /**
     * Returns true when the package manager names a non-empty installer. Any Throwable, or a null
     * or empty installer, gives false. The result is only written to the log in onCreate.
     */
    public boolean isStoreVersion(Context context) {
        boolean result = false;
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            result = !TextUtils.isEmpty(installer);
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    protected void onStart() {

        // Sends a screen-view hit with exception reporting turned off before calling
        // super.onStart.
        YooRewardApplication application = (YooRewardApplication) getApplication();

        //get the tracker
        Tracker mTracker = application.getDefaultTracker();

        //Select Screen Name
        mTracker.setScreenName("GetYooBuxScreen Activity");

        //Disbale the crash reporting
        mTracker.enableExceptionReporting(false);

        //Send the data
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removing sendData stops the hourly provider loop along with the activity. The cleanup
        // calls are wrapped so that a failure in them still lets the App_CR flag be cleared at the
        // end.
        super.onDestroy();
        try {
            handler.removeCallbacks(sendData);
            YumeVideo.cleaeChecheYume();
            YumeVideo.onDestroyYuMe(this);

            crateLogFileCustom("YooBuxAct des");


            createLog("onDestroy");
            VideoFileCache.clearCache(this);

            handler.removeCallbacks(sendData);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Clearing this flag keeps responseYooCoinsInfo from starting a video automatically after
        // this instance is gone.
        Prefs.setBooleanApp_CR(GetYooBuxScreen.this, false);
    }

    /**
     * Only in non-pro builds. It writes a local log entry tagged with the "YooCoins" activity,
     * while crateLogFileCustom writes to the log file without an activity tag.
     */
    private void createLog(String event) {

        if (!Logger.isProBuild)
        {
            Logger objLog = new Logger();
            objLog.setAdType(objLog.mDefault);
            objLog.setAdActivity("YooCoins");
            objLog.setAdNetwork(objLog.mDefault);
            objLog.setAdNetworkMediator(objLog.mDefault);
            objLog.setAdEvent(event);

            LogFile.createLogLocal(objLog);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the coin display and the download-promotion check
        // stay current after child screens close.
        setYooCoins();
        get25YooBuxForDownloadingYoolotto();
    }

    /**
     * Handles the provider reply. It fills rvMeditorModel with counts, priorities and frequency
     * limits, applies the cycle and program update settings, stores the coin total, rebuilds the
     * PLC lists, starts YuMe, builds arr_info and then handles a pending restart and any deep
     * link.
     */
    public void responseYooCoinsInfo(Response res) {

        mHelper.hideDialog();
        YooCoinInfo yooCoinInfo = (YooCoinInfo) res.body();


        // A null body goes to the error-body branch; a body with a failed status gets the logged
        // generic toast.
        if (res.body() != null) {
            if (res.isSuccessful()) {

                try {

                    // The three counts are guarded on their own, so a missing VideosDetails or a
                    // missing count leaves the earlier values in place.
                    rvMeditorModel.max_video_count = yooCoinInfo.getVideosDetails().getMaxCycleCount();
                    rvMeditorModel.video_per_cycle_count = yooCoinInfo.getVideosDetails().getVideoCycleCount();
                    rvMeditorModel.TimePerYooBux = yooCoinInfo.getTimePerYooBux();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The priority list order decides the order of providers. showYLVideo always
                // starts with element 0.
                rvMeditorModel.videosPriorityList = (ArrayList<YooCoinInfo.VideosDetailsBean.VideosPriorityBean>) yooCoinInfo.getVideosDetails().getVideosPriority();
                try {
                    rvMeditorModel.aerserv_plcs_priority = (ArrayList<YooCoinInfo.VideosDetailsBean.AerservPlcsPriorityBean>) yooCoinInfo.getVideosDetails().getAerservPlcsPriority();
                    rvMeditorModel.freqCapTime = yooCoinInfo.getVideosDetails().getFreqCapTime();
                    // Both caps come from the first priority entry. An empty list throws here, and
                    // the outer catch then skips the rest of this block, including the coin total
                    // and the PLC setup.
                    rvMeditorModel.freqCap = rvMeditorModel.videosPriorityList.get(0).getFreqCap();
                    rvMeditorModel.freqTimer = rvMeditorModel.videosPriorityList.get(0).getFreqTimer();
                    int freqTotalTime = yooCoinInfo.getVideosDetails().getFreq_timer_total();
                    int videoProirityLength = yooCoinInfo.getVideosDetails().getVideosPriority().size();
                    try {
                        // total timer divided by the square of the provider count
                        rvMeditorModel.freqDelayTimer = freqTotalTime / (videoProirityLength * videoProirityLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // When yoobux_update is positive the user counts as a campaign user, and
                        // the interval becomes twice the server time, so a time of 30 gives 60. A
                        // zero or negative value clears the flag and keeps the earlier interval.
                        if (yooCoinInfo.getCycleUpdateYoobux() != null) {
                            rvMeditorModel.cycleUpdateYoobux = yooCoinInfo.getCycleUpdateYoobux();

                            rvMeditorModel.time_value = rvMeditorModel.cycleUpdateYoobux.getTime();
                            rvMeditorModel.unit = rvMeditorModel.cycleUpdateYoobux.getUnit();
                            rvMeditorModel.yoobux_update = rvMeditorModel.cycleUpdateYoobux.getYoobux_update();

                            if (rvMeditorModel.yoobux_update > 0) {
                                isCampUser = true;
                                rvMeditorModel.time_for_interval = rvMeditorModel.cycleUpdateYoobux.getTime() * 2;
                            } else {
                                isCampUser = false;
                            }

                            double total_coins = yooCoinInfo.getTotal_coins();
                            Prefs.setCoinCount(this, total_coins);
                            setYooCoins();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        // Runs after the cycle block and writes the same time_value, unit and
                        // yoobux_update fields. When the reply has both objects, the program
                        // values are the ones that remain.
                        if (yooCoinInfo.getProgram_update_Yoobux() != null) {
                            rvMeditorModel.programUpdateYoobux = yooCoinInfo.getProgram_update_Yoobux();

                            rvMeditorModel.time_value = rvMeditorModel.programUpdateYoobux.getTime();
                            rvMeditorModel.unit = rvMeditorModel.programUpdateYoobux.getUnit();
                            rvMeditorModel.yoobux_update = rvMeditorModel.programUpdateYoobux.getYoobux_update();

                            if (rvMeditorModel.yoobux_update > 0) {
                                rvMeditorModel.time_for_interval = rvMeditorModel.programUpdateYoobux.getTime() * 2;
                                isTimeBasedProgram = true;
                            } else {
                                isTimeBasedProgram = false;
                            }
                            double total_coins = yooCoinInfo.getTotal_coins();
                            Prefs.setCoinCount(this, total_coins);
                            setYooCoins();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // Stored whether or not either update block ran, so the coin display matches
                    // the server after each successful reply.
                    double total_coins = yooCoinInfo.getTotal_coins();
                    Prefs.setCoinCount(this, total_coins);
                    setYooCoins();

                    crateLogFileCustom("Provider Json " + new Gson().toJson(rvMeditorModel.videosPriorityList));
                    createLog("Provider Json " + new Gson().toJson(rvMeditorModel.videosPriorityList));

                    // Runs after the model is filled, so the PLC lists and the YuMe SDK are ready
                    // before any cycle starts.
                    setPlcData(yooCoinInfo.getVideosDetails());
                    YumeVideo yumeVideo = new YumeVideo();
                    yumeVideo.initYUMeSDK(this); // Initialize the YuMe SDK


                } catch (Exception e) {
                    e.printStackTrace();
                }

                //For YooInfo and HotIcon....
                String hot_icon_image = yooCoinInfo.getHotIconImage();

                // One YooInfo is made for each server entry, and every entry gets the same
                // top-level hot icon image.
                arr_info = new ArrayList<YooInfo>();
                List<YooCoinInfo.YooInfoBean> list = yooCoinInfo.getYooInfo();
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    YooInfo obj = new YooInfo();
                    obj.setId(yooCoinInfo.getYooInfo().get(i).getId());
                    obj.setData(yooCoinInfo.getYooInfo().get(i).getData());
                    obj.setYoocoins(yooCoinInfo.getYooInfo().get(i).getYoocoins());
                    obj.setCoinsInfo(yooCoinInfo.getYooInfo().get(i).getCoinsInfo());
                    obj.setHotIconNumber(yooCoinInfo.getYooInfo().get(i).getHotIconNumber());
                    obj.setValidImage(yooCoinInfo.getYooInfo().get(i).getValidImage());
                    obj.setHot_icon_image(hot_icon_image);

                    arr_info.add(obj);
                }

                // A set App_CR flag starts a video cycle as soon as the provider data is ready.
                // The flag is cleared first so this happens only once.
                if (Prefs.getBooleanApp_CR(GetYooBuxScreen.this)) {
                    Prefs.setBooleanApp_CR(GetYooBuxScreen.this, false);
                    crateLogFileCustom("restart");
                    showYLVideo();
                }
                try {
                    // The launching intent's deep link is handled only after the provider data has
                    // loaded, and failures are only printed.
                    DeepLinkOnHomePage.openDeepLinkPage(getIntent(), GetYooBuxScreen.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                crateLogFileCustom("Api fail " + res.message());

                Toast.makeText(GetYooBuxScreen.this, R.string.api_generic_error, Toast.LENGTH_LONG).show();
            }

        } else {
            try {
                // A missing error body is passed on as null rather than read.
                Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_watch_earn:
                Common.setTuneEvent("EarnCash");

                // Once first-time data exists, a tap goes straight to the video. Otherwise each
                // tap adds one to the FPD counter, and a registered user sees the info dialog on
                // the tap that equals the configured session count. With a count of "2", the first
                // tap plays video and the second opens the dialog.
                if (Prefs.getFirstTimeDataAvailable(GetYooBuxScreen.this)) {
                    showYLVideo();
                } else {
                    Prefs.setCounterForFPD(GetYooBuxScreen.this, Prefs.getCounterForFPD(GetYooBuxScreen.this) + 1);
                    int val = Common.convertStringToInt(Prefs.getFPD_Session_Count(this));

                    if (val == Prefs.getCounterForFPD(GetYooBuxScreen.this) && !Prefs.getGuest(GetYooBuxScreen.this)) {
                        genderAgeDialog();
                    } else {
                        showYLVideo();
                    }
                }

                break;
            case R.id.layout_cashout:
                // Logs the payout start event before opening the cash-out screen.
                cash_out();
                break;
            case R.id.layout_getdeals:
                // The deals tile goes through the CPI counter logic in showAppTrackDialog.
                showAppTrackDialog();
                break;
            default:
                break;
        }
    }

    public void cash_out() {

        Common.setTuneEvent("Get Paid start");
        Intent intent = new Intent(this, ActivityCashOut.class);
        startActivity(intent);
    }

    /**
     * Needs a non-null video priority list and non-empty video and AerServ lists. Each call builds
     * a new AdMediator that replaces the previous reference and starts with the first priority
     * entry. isCycleStrt is set only on that path.
     */
    public void showYLVideo() {


        if (rvMeditorModel.videosPriorityList != null) {

            if (rvMeditorModel.videosPriorityList.size() > 0 && rvMeditorModel.aerserv_plcs_priority.size() > 0) {
                yl_rv_mediator = new AdMediator(this, rvMeditorModel, new YumeVideo(this));
                yl_rv_mediator.showVideo(rvMeditorModel.videosPriorityList.get(0));

                isCycleStrt = true;
            } else {
                mHelper.showAlertDialog(this, "Video or plc list is empty");
            }
        } else {
            mHelper.showAlertDialog(this, "Video or plc list is empty");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is logged, but only RESULT_OK is used, and it is reported to the current
        // mediator as a Mobfox completion whatever the request code was.
        crateLogFileCustom("onActivityResult requestCode-" + requestCode + "-resultCode-" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (yl_rv_mediator != null) {
                yl_rv_mediator.yLRVMediatorNotify(AdMediator.videoProviders.Mobfox, "mobfox", false, 0);
            }
        }
    }


    private void crateLogFileCustom(String event) {

        // Only in non-pro builds; these entries go to the log file that onCreate clears at
        // startup.
        if (!Logger.isProBuild)
        {
            Logger objLog = new Logger();
            objLog.setAdType(objLog.mDefault);
            objLog.setAdNetwork(objLog.mDefault);
            objLog.setAdNetworkMediator(objLog.mDefault);
            objLog.setAdEvent(event);

            LogFile.createLogFile(objLog);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {

            // A SwitchScreen extra chooses a follow-up screen or starts a cycle. Without one, the
            // intent is treated as a provider result for the running mediator.
            EnumIntroSwitchScreen switchScreen = (EnumIntroSwitchScreen) intent.getSerializableExtra("SwitchScreen");

            //Intent special offer screen from Watch and earn
            if (switchScreen != null) {
                switch (switchScreen) {
                    case EarnFaster:
                        Intent in = new Intent(this, EarnFasterActivity.class);
                        startActivity(in);
                        break;
                    case RunCycle:
                        showYLVideo();
                        break;
                    case CPIOffer:
                        startActivity(new Intent(this, SpecialbonusActivity.class));
                        Common.setTuneEvent("CPI_Bonus_Skip");
                        break;

                    case NativeX:
                        goNativeX();
                        break;
                    default:
                        break;
                }
            } else {

                if (yl_rv_mediator != null) {

                    // A missing network_data parcel means nothing can be reported, so the user is
                    // told that no cycle is running.
                    NetworkDataModel networkData = intent.getParcelableExtra("network_data");
                    if (networkData == null) {
                        Toast.makeText(this, "Cycle has not started yet", Toast.LENGTH_LONG).show();
                    } else {
                        yl_rv_mediator.yLRVMediatorNotify(networkData);
                    }
                }
            }
        }

    }

    /**
     * Assigned in onCreate and used only there and in its own tap listener.
     */
    TextView textViewMessage;

    //Dialog for Gender& Age
    private void genderAgeDialog() {
        final CustomizeDialog customizeDialog = new CustomizeDialog(GetYooBuxScreen.this);
        customizeDialog.show();
        customizeDialog.setContentView(R.layout.gender_age_dialog);

        //Email
        EditText editTextEmail = (EditText) customizeDialog.findViewById(R.id.ed_email);

        // Unless the email source is "app", the social-media email is shown and saved to Prefs as
        // soon as the dialog opens, before the user submits anything.
        if (!Prefs.getEmailSource(GetYooBuxScreen.this).equalsIgnoreCase("app")) {
            editTextEmail.setVisibility(View.VISIBLE);
            String email_update = Prefs.getSocialMediaEmailSource(GetYooBuxScreen.this);
            editTextEmail.setText(email_update);
            email_update = editTextEmail.getText().toString();
            Prefs.setEmail(GetYooBuxScreen.this, email_update);

        }

        mEditTextAge = (EditText) customizeDialog.findViewById(R.id.ed_age);
        mButtonFemale = (RadioButton) customizeDialog.findViewById(R.id.btn_female);
        mButtonMale = (RadioButton) customizeDialog.findViewById(R.id.btn_male);

        mEditTextCity = (EditText) customizeDialog.findViewById(R.id.ed_city);
        mEditTextState = (EditText) customizeDialog.findViewById(R.id.ed_state);
        // Fields are prefilled from objFpd_model, which setFPD may have filled from the home
        // reply.
        if (objFpd_model.getmStringState() != null)
            mEditTextState.setText(objFpd_model.getmStringState());

        if (objFpd_model.getmStringCity() != null)
            mEditTextCity.setText(objFpd_model.getmStringCity());

        if (objFpd_model.getGetmStringBirthOfYear() != null)
            mEditTextAge.setText(objFpd_model.getGetmStringBirthOfYear());


        // The year is chosen with a picker, which writes both the field and the model, rather than
        // by typing.
        mEditTextAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getYear();

            }
        });
        mButtonMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleClicked();

            }
        });
        mButtonFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                femaleClicked();

            }
        });

        Button buttonSubmit = (Button) customizeDialog.findViewById(R.id.btn_submit);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // City and state are read from the fields only at submit time, while year and
                // gender were already set by the picker and the radio buttons. The checks run in
                // the order year, gender, city, state, and the first missing value shows its toast
                // and leaves the dialog open.
                objFpd_model.setmStringCity(mEditTextCity.getText().toString().trim());
                objFpd_model.setmStringState(mEditTextState.getText().toString().trim());
                if (objFpd_model.getGetmStringBirthOfYear() != null && !objFpd_model.getGetmStringBirthOfYear().equalsIgnoreCase("")) {
                    if (objFpd_model.getmStringGender() != null && !objFpd_model.getmStringGender().equalsIgnoreCase("")) {
                        if (objFpd_model.getmStringCity() != null && !objFpd_model.getmStringCity().equalsIgnoreCase("")) {
                            if (objFpd_model.getmStringState() != null && !objFpd_model.getmStringState().equalsIgnoreCase("")) {

                                //Save the age gender, city & state.
                                Prefs.setAge(GetYooBuxScreen.this, objFpd_model.getGetmStringBirthOfYear());
                                Prefs.setGender(GetYooBuxScreen.this, objFpd_model.getmStringGender());
                                Prefs.setCity(GetYooBuxScreen.this, objFpd_model.getmStringCity());
                                Prefs.setUserState(GetYooBuxScreen.this, objFpd_model.getmStringState());
                                customizeDialog.dismiss();

                                // Marks first-time data as present, so later Earn Cash taps play
                                // video directly. HomeMethod then reloads the home data and
                                // restarts the hourly loop.
                                Prefs.setFirstTimeDataAvailable(GetYooBuxScreen.this, true);
                                //Home API
                                API.HomeMethod(GetYooBuxScreen.this, GetYooBuxScreen.this);

                                // The FPD promotion is only requested when online; the home call
                                // above is made either way.
                                if (Utils.isConnectingToInternet(GetYooBuxScreen.this))
                                    API.promotion(GetYooBuxScreen.this, GetYooBuxScreen.this, "FPD_promotion", "");
                                else
                                    Toast.makeText(GetYooBuxScreen.this, R.string.network_activity_no_connectivity, Toast.LENGTH_SHORT).show();

                                Common.setTuneEvent("User info submit");
                            } else
                                Toast.makeText(GetYooBuxScreen.this, "Please select state", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(GetYooBuxScreen.this, "Please select city", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(GetYooBuxScreen.this, "Please select gender", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GetYooBuxScreen.this, "Please select Year of birth", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ImageButton imageButtonCancel = (ImageButton) customizeDialog.findViewById(R.id.imgbtn_cancel);
        imageButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling clears the stored profile values and resets the counter to 0, so the
                // dialog comes back after the configured number of further taps.
                customizeDialog.dismiss();

                Common.setTuneEvent("User info exit");

                Prefs.setAge(GetYooBuxScreen.this, null);
                Prefs.setGender(GetYooBuxScreen.this, null);
                Prefs.setCity(GetYooBuxScreen.this, null);
                Prefs.setUserState(GetYooBuxScreen.this, null);
                Prefs.setCounterForFPD(GetYooBuxScreen.this, 0);

            }
        });
    }

    /**
     * Only the year is used; the month from the picker is ignored.
     */
    private void getYear() {
        YearMonthPickerDialog yearMonthPickerDialog = new YearMonthPickerDialog(this,
                new YearMonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onYearMonthSet(int year, int month) {
                        mEditTextAge.setText("" + year);
                        objFpd_model.setGetmStringBirthOfYear("" + year);
                    }
                });

        yearMonthPickerDialog.show();
    }

    /**
     * Both answers set VolumeStatus so the prompt is not shown again. "Yes" sets the music stream
     * to index 1 and raises it one step now, and it also sets VolumeUpdate, so each later onCreate
     * raises the volume as well.
     */
    public void AlertDailogValume() {


        new AlertDialog.Builder(this)
                .setMessage("Your device volume is low. Do you want to increase device volume?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                        Prefs.setVolumeUpdate(GetYooBuxScreen.this, true);
                        Prefs.setVolumeStatus(GetYooBuxScreen.this, true);


                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Prefs.setVolumeUpdate(GetYooBuxScreen.this, false);
                        Prefs.setVolumeStatus(GetYooBuxScreen.this, true);


                    }
                })

                .show();
    }

    private void setPlcData(YooCoinInfo.VideosDetailsBean videosDetailsBean) {
        // Every static list is cleared first, because this runs on each hourly provider reply and
        // adding without clearing would keep growing the lists.
        PLC.aerservVideoPlcList.clear();
        PLC.aerservBannerPlc320List.clear();
        PLC.aerservBannerPlc300List.clear();
        PLC.aerservIntertitiolList.clear();

        PLC.yumeVideoPlcList.clear();

        PLC.inmobiVideoPlcList.clear();
        PLC.inmobiBannerPlc320List.clear();
        PLC.inmobiBannerPlc300List.clear();
        PLC.inmobiIntertitiolPlcList.clear();

        PLC.mmVideoPlcList.clear();
        PLC.mmIntertitiolList.clear();
        PLC.mmBannerPlc320List.clear();
        PLC.mmBannerPlc300List.clear();

        PLC.flurryIntertitiolList.clear();
        PLC.flurryBannerPlc320List.clear();
        PLC.flurryBannerPlc300List.clear();
        PLC.flurryVideoList.clear();

        PLC.mobfoxBannerPlc320List.clear();
        PLC.mobfoxBannerPlc300List.clear();
        PLC.mobFoxVideoList.clear();

        PLC.tremorVideoPlcList.clear();

        PLC.loopmeVideoPlcList.clear();

        PLC.adColonyVideoPlcList.clear();

        PLC.adsenseVideoList.clear();
        PLC.adsenseIntertitiolList.clear();
        PLC.adsenseBannerPlc320List.clear();
        PLC.adsenseBannerPlc300List.clear();

        PLC.amazonIntertitiolList.clear();
        PLC.amazonVideoList.clear();
        PLC.amazonBannerPlc320List.clear();
        PLC.amazonBannerPlc300List.clear();

        PLC.mopubVideoList.clear();
        PLC.mopubIntertitiolList.clear();
        PLC.mopubBannerPlc320List.clear();
        PLC.mopubBannerPlc300List.clear();

        PLC.adColonyVideoPlcList.clear();
        PLC.chocolateVideoPlcList.clear();


        // AerServ video placements come from the server priority list in its order. The other
        // lists below are filled from fixed values.
        for (int i = 0; i < videosDetailsBean.getAerservPlcsPriority().size(); i++) {
            PLC.aerservVideoPlcList.add(videosDetailsBean.getAerservPlcsPriority().get(i).getValue());
        }

        PLC.adColonyVideoPlcList.add("YOUR_ADCOLONY_ZONE_ID");
        PLC.chocolateVideoPlcList.add("YOUR_CHOCOLATE_API_KEY");

        PLC.aerservBannerPlc300List.add("YOUR_AERSERV_BANNER_300_PLC");
        PLC.aerservBannerPlc320List.add("YOUR_AERSERV_BANNER_320_PLC");
        PLC.aerservIntertitiolList.add("YOUR_AERSERV_INTERSTITIAL_PLC");


        PLC.yumeVideoPlcList.add("YOUR_YUME_VIDEO_PLC");

        PLC.adColonyVideoPlcList.add("YOUR_ADCOLONY_ZONE_ID");

        // InMobi placements are taken from InmobiPLCInterface by index: video 0 to 2, interstitial
        // 0, BANNER_PLC 0 to 2 for the 300 list and 3 to 5 for the 320 list.
        PLC.inmobiVideoPlcList.add(String.valueOf(InmobiPLCInterface.VIDEO_PLC[0]));
        PLC.inmobiVideoPlcList.add(String.valueOf(InmobiPLCInterface.VIDEO_PLC[1]));
        PLC.inmobiVideoPlcList.add(String.valueOf(InmobiPLCInterface.VIDEO_PLC[2]));

        PLC.inmobiIntertitiolPlcList.add(String.valueOf(InmobiPLCInterface.INTERSTITIAL_PLC[0]));

        PLC.inmobiBannerPlc300List.add(String.valueOf(InmobiPLCInterface.BANNER_PLC[0]));
        PLC.inmobiBannerPlc300List.add(String.valueOf(InmobiPLCInterface.BANNER_PLC[1]));
        PLC.inmobiBannerPlc300List.add(String.valueOf(InmobiPLCInterface.BANNER_PLC[2]));

        PLC.inmobiBannerPlc320List.add(String.valueOf(InmobiPLCInterface.BANNER_PLC[3]));
        PLC.inmobiBannerPlc320List.add(String.valueOf(InmobiPLCInterface.BANNER_PLC[4]));
        PLC.inmobiBannerPlc320List.add(String.valueOf(InmobiPLCInterface.BANNER_PLC[5]));


        PLC.mobFoxVideoList.add("YOUR_MOBFOX_VIDEO_HASH");
        PLC.mobfoxBannerPlc300List.add("YOUR_MOBFOX_BANNER_300_HASH");
        PLC.mobfoxBannerPlc320List.add("YOUR_MOBFOX_BANNER_320_HASH");

        PLC.flurryVideoList.add("Video_RichMedia_Video_FullScreen");
        PLC.flurryBannerPlc300List.add("Stream_richmedia_video_nonskippable");
        PLC.flurryBannerPlc320List.add("Banner_Static_RichMedia");
        PLC.flurryIntertitiolList.add("Banner_fullscreen");


        PLC.loopmeVideoPlcList.add("YOUR_LOOPME_APP_KEY");

        PLC.tremorVideoPlcList.add("YOUR_TREMOR_APP_ID");

        PLC.mmBannerPlc300List.add("yr_android_300x250");
        PLC.mmBannerPlc320List.add("yr_android_320x50");
        PLC.mmIntertitiolList.add("yr_android_static_images");
        PLC.mmVideoPlcList.add("yr_android_video");

        //Adsense
        PLC.adsenseBannerPlc300List.add("YOUR_ADMOB_BANNER_300_UNIT_ID");
        PLC.adsenseIntertitiolList.add("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        PLC.adsenseVideoList.add("YOUR_ADMOB_VIDEO_UNIT_ID_1");
        PLC.adsenseVideoList.add("YOUR_ADMOB_VIDEO_UNIT_ID_2");

        PLC.amazonBannerPlc300List.add("YOUR_AMAZON_APP_KEY");
        PLC.amazonBannerPlc320List.add("YOUR_AMAZON_APP_KEY");
        PLC.amazonIntertitiolList.add("YOUR_AMAZON_APP_KEY");
        PLC.amazonVideoList.add("YOUR_AMAZON_APP_KEY");

        //MoPub Ads
        PLC.mopubBannerPlc300List.add("YOUR_MOPUB_BANNER_300_UNIT_ID");
        PLC.mopubBannerPlc320List.add("YOUR_MOPUB_BANNER_320_UNIT_ID");
        PLC.mopubIntertitiolList.add("YOUR_MOPUB_INTERSTITIAL_UNIT_ID");
        PLC.mopubVideoList.add("YOUR_MOPUB_VIDEO_UNIT_ID");
    }

    /**
     * Campaign users report cycle run time and other non-impression users report program run time.
     * Impression-based users send a null model. Exceptions are caught here, so sendData still
     * schedules the next hour.
     */
    private void callProviderAPI() {
        try {
            YooCoinInfoRequestModel yooCoinInfoRequestModel = null;
            if (Prefs.getCampUser(this)) {
                yooCoinInfoRequestModel = getCamagianCycleTime();
            } else if (!Prefs.getImperssionBasedUser(this)) {
                yooCoinInfoRequestModel = getProgramUpdateYooBux();
            }

            API.YoocoinInformation(GetYooBuxScreen.this, yooCoinInfoRequestModel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private YooCoinInfoRequestModel getCamagianCycleTime() {

        // The stored run time is read and reset to 0 before sending, so each accumulated
        // millisecond is reported in one request. For example, a stored 125000 is sent as value
        // 125000 with unit "ms", and 0 is stored.
        long total_time_of_run_cycle = Prefs.getTimeOFCycleRun(GetYooBuxScreen.this);
        Prefs.setTimeOFCycleRun(GetYooBuxScreen.this, 0);
        YooCoinInfoRequestModel yooCoinInfoRequestModel = new YooCoinInfoRequestModel();
        YooCoinInfoRequestModel.CycleRunTimeBean cycleRunTimeBean = new YooCoinInfoRequestModel.CycleRunTimeBean();
        cycleRunTimeBean.setValue(total_time_of_run_cycle);
        cycleRunTimeBean.setUnit("ms");
        cycleRunTimeBean.setApi_fail_count(0);
        yooCoinInfoRequestModel.setCycle_run_time(cycleRunTimeBean);
        return yooCoinInfoRequestModel;
    }

    private YooCoinInfoRequestModel getProgramUpdateYooBux() {

        // Same read-and-reset as getCamagianCycleTime, but it fills the program run-time field of
        // the request instead of the cycle field.
        long total_time_of_run_cycle = Prefs.getTimeOFCycleRun(GetYooBuxScreen.this);
        Prefs.setTimeOFCycleRun(GetYooBuxScreen.this, 0);
        YooCoinInfoRequestModel yooCoinInfoRequestModel = new YooCoinInfoRequestModel();
        YooCoinInfoRequestModel.ProgramCycleRunTime programCycleRunTime = new YooCoinInfoRequestModel.ProgramCycleRunTime();
        programCycleRunTime.setValue(total_time_of_run_cycle);
        programCycleRunTime.setUnit("ms");
        programCycleRunTime.setApi_fail_count(0);
        yooCoinInfoRequestModel.setProgram_cycle_run_time(programCycleRunTime);
        return yooCoinInfoRequestModel;
    }

    // claims the download promotion once the tracked app is found
    private void get25YooBuxForDownloadingYoolotto() {
        // The flag is cleared before the network check, so the claim is tried once. An offline
        // attempt only shows a toast and is not repeated on later resumes.
        if (Prefs.getAppTrack(this) && AppTrackActivity.appTrack(this) != null) {
            Prefs.setAppTrack(this, false);
            if (Utils.isConnectingToInternet(this))
                API.promotion(this, this, "download_app", "");
            else
                Toast.makeText(this, R.string.network_activity_no_connectivity, Toast.LENGTH_SHORT).show();
        }

    }

    private void checkRunTimePermission() {
        // Only write access to external storage is checked, and a request is made when it has not
        // been granted.
        int writePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED)
            MarshMallowPermission.requestStoragePermission(this);

    }

    @Override
    public void allowPermission() {

    }

    @Override
    public void denyPermission() {

    }

    /**
     * Plain holder with public fields, filled by responseYooCoinsInfo and read by AdMediator. It
     * keeps the counts, provider priorities, frequency limits and update timing for one cycle
     * setup.
     */
    public static class RVMeditorModel {
        public long max_video_count;
        public long video_per_cycle_count, TimePerYooBux;
        public int freqCap, freqDelayTimer;
        public int freqCapTime;
        public int freqTimer;

        public ArrayList<YooCoinInfo.VideosDetailsBean> videosDetails;
        public ArrayList<YooCoinInfo.VideosDetailsBean.VideosPriorityBean> videosPriorityList;
        public ArrayList<YooCoinInfo.VideosDetailsBean.AerservPlcsPriorityBean> aerserv_plcs_priority;

        /**
         * Both start as empty objects so that reads before the first provider reply do not meet
         * null. They are replaced when a reply contains them.
         */
        public YooCoinInfo.CycleUpdateYoobux cycleUpdateYoobux = new YooCoinInfo.CycleUpdateYoobux();
        public YooCoinInfo.ProgramUpdateYoobux programUpdateYoobux = new YooCoinInfo.ProgramUpdateYoobux();
        public String unit;
        /**
         * time_for_interval is twice the server time and is changed only when yoobux_update is
         * positive. time_value and unit follow whichever update object was applied last.
         */
        public int time_for_interval, time_value;
        public double yoobux_update;

        private ArrayList<YooInfo> arr_info;
    }

    /**
     * Scans the cache, sends the time_count event once a cycle has started, requests provider info
     * and then posts itself again after 3600000 ms (60 × 60 × 1000, one hour). responseHomeAPI and
     * onDestroy remove it, so only one chain runs. An exception before postDelayed ends the chain
     * until the next home reply posts it again.
     */
    private final Runnable sendData = new Runnable() {
        public void run() {
            try {
                CleanerService cleanerService = new CleanerService();
                cleanerService.scanCache(GetYooBuxScreen.this);
                if (isCycleStrt)
                    Common.setTuneEvent("time_count");
                callProviderAPI();
                handler.postDelayed(this, 3600000); // every hour

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };
}
