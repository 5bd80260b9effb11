/*
 * Runs a mandatory watch-and-earn step: the screen shows an intro and a button that opens the
 * video player, while ad preload results are collected into per-provider lists through the
 * AdsCallback methods. When an intent reaches the existing activity, a one-second countdown starts
 * from a stored network video time and acts on the preloaded providers. AdsTimers drives the
 * countdown through timerFinished, which either ticks down the progress bar or, at zero, requests
 * the promotion reward and moves to GetYooBuxScreen. The promotion result comes back through
 * onSuccess or onFailure, which store the coin total or show an error.
 */
package com.brirovo.new_user_watch_earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.controller.AdsTimers;
import com.brirovo.get_yoobux.controller.OnTimer;
import com.brirovo.model.PromotionResponseModel;
import com.brirovo.nativeplayer.PlayerViewActivity;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.CustomProgressBar;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.watch_earn_intro.PreloadActivity;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Response;

public class WatchandEarnActivity extends AppCompatActivity implements View.OnClickListener, OnTimer, AdsCallback,
        ApiResponse {
    private RelativeLayout mRelativeLayoutWatchAndEarn, mRelativeLayoutGetDeals;
    /**
     * Providers whose preload failed; onFailure adds entries and nothing removes them, so
     * preLoadFailure retries them on every countdown start.
     */
    private List<AdMediator.videoProviders> mListProviderOfFailure;
    /**
     * Providers whose preload succeeded; preLoadSuccess removes one AerServe entry each time it
     * shows an interstitial.
     */
    private List<AdMediator.videoProviders> mListProviderOfSuccess;
    private List<AdMediator.videoProviders> mListProviderOfAdComplete;
    private PreloadActivity mPreloadActivity;
    private Logger mLoggerObj;
    private AdsTimers mAdsTimers;
    /**
     * Seconds left in the countdown, set in preLoadNetworkVideoStart and decremented in
     * timerFinished.
     */
    private long totalPlayingTimeInSec;
    private CustomProgressBar customProgressBar;
    private TextView mTextViewIntro;
    boolean isMasterUser = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warch_earn);
        customProgressBar = new CustomProgressBar();
        initView();
        setMessage();

    }

    private void initView() {
        mListProviderOfFailure = new LinkedList<>();
        mListProviderOfSuccess = new LinkedList<>();
        mListProviderOfAdComplete = new LinkedList<>();
        mPreloadActivity = new PreloadActivity(this);
        mPreloadActivity.preloadInterstitial();
        mLoggerObj = new Logger("WatchandEarn", "WatchandEarnActivity", "", "start", "");
        // AdsTimers gets this activity as its OnTimer, so its ticks come back to timerFinished.
        mAdsTimers = new AdsTimers(mLoggerObj, this);
        mRelativeLayoutWatchAndEarn = findViewById(R.id.guest_login);
        mRelativeLayoutGetDeals = findViewById(R.id.get_deals);
        mTextViewIntro = findViewById(R.id.message_intro);
        mRelativeLayoutWatchAndEarn.setOnClickListener(this);
        mRelativeLayoutGetDeals.setOnClickListener(this);
    }

    private void setMessage() {
        mTextViewIntro.setText(R.string.fiften_second);
        // Only the watch button is shown; the deals layout is hidden, and onClick handles only
        // guest_login anyway.
        mRelativeLayoutGetDeals.setVisibility(View.GONE);
        mRelativeLayoutWatchAndEarn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The countdown starts here rather than in onCreate, so it runs only when an intent is
        // delivered to an existing instance.
        preLoadNetworkVideoStart();
    }

    /**
     * Starts the countdown for the network video time and handles the preloaded providers
     */
    public void preLoadNetworkVideoStart() {
        // The stored string is treated as milliseconds and divided by 1000; for example "15000"
        // becomes 15 seconds on the progress bar.
        totalPlayingTimeInSec = Common.convertStringToLong(Prefs.getNetworkVideoTime(WatchandEarnActivity.this));
        totalPlayingTimeInSec = totalPlayingTimeInSec / 1000;
        mAdsTimers.startTimerEndCards(1000L);
        customProgressBar.initProgress(WatchandEarnActivity.this, 2);
        customProgressBar.setRemainsTime(totalPlayingTimeInSec);
        preLoadSuccess();
        preLoadFailure();
    }

    /**
     * checking the list of success
     */
    private void preLoadSuccess() {
        // Only the first AerServe entry is handled: it is removed and shown, then the outer break
        // ends the loop at once, so the for-each iterator is never advanced after the removal,
        // which would throw ConcurrentModificationException; other providers hit continue.
        for (AdMediator.videoProviders providername : mListProviderOfSuccess) {
            switch (providername) {
                case AerServe: {
                    mListProviderOfSuccess.remove(providername);
                    mPreloadActivity.showInterstitial();
                }
                break;
                default:
                    continue;
            }
            break;
        }
    }

    /**
     * Checking the list of failure
     */
    private void preLoadFailure() {
        // Each AerServe failure entry starts a fresh preload; other providers are skipped.
        Iterator lIterator = mListProviderOfFailure.iterator();
        while (lIterator.hasNext()) {
            AdMediator.videoProviders lVidProviderEntryName = (AdMediator.videoProviders) lIterator.next();
            switch (lVidProviderEntryName) {
                case AerServe: {
                    preLoadAerservVideo();
                }
                break;
                default: {
                }
                break;
            }
        }
    }

    /**
     * When the aereserve fails renew it
     * Pre-Loading the aereserv video
     */
    public void preLoadAerservVideo() {
        // The new PreloadActivity replaces the old one, so a later showInterstitial in
        // preLoadSuccess uses this newest preload.
        mPreloadActivity = new PreloadActivity(this);
        mPreloadActivity.preloadInterstitial();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guest_login: {
                // Clears the master-user flag before playback; timerFinished sets it back to true
                // when the countdown completes.
                Prefs.setMasterUser(WatchandEarnActivity.this, false);
                Common.setTuneEvent("Mandatory_bonus_screen_1");
                startActivity(new Intent(WatchandEarnActivity.this, PlayerViewActivity.class));
            }
            break;
        }
    }

    @Override
    public void timerProviderRequestDelay() {

    }

    @Override
    public void timerFinished() {
        // Counts down while more than one second remains, scheduling another one-second tick; with
        // 15 seconds, 14 calls bring the value to 1 and the 15th takes the completion branch.
        if (totalPlayingTimeInSec > 1) {
            --totalPlayingTimeInSec;
            customProgressBar.setRemainsTime(totalPlayingTimeInSec);
            mAdsTimers.updateTimer(1000, "");
        } else {
            Common.setTuneEvent("Mandatory_bonus_complete");
            // The promotion request is sent only when online; the master-user flag and the move to
            // the next screen happen either way.
            if (Utils.isConnectingToInternet(WatchandEarnActivity.this)) {
                API.promotion(this, WatchandEarnActivity.this, "NetworkVideo", "");
            } else {
                Toast.makeText(WatchandEarnActivity.this, R.string.network_activity_no_connectivity, Toast
                        .LENGTH_SHORT).show();
            }
            Prefs.setMasterUser(WatchandEarnActivity.this, true);
            goGetYooBuxScreen();
        }
    }

    @Override
    public void onPreloadSuccess(AdMediator.videoProviders providersName) {
        mListProviderOfSuccess.add(providersName);
    }

    @Override
    public void onFailure(AdMediator.videoProviders providersName) {
        mListProviderOfFailure.add(providersName);
    }

    @Override
    public void onAdComplation(AdMediator.videoProviders providersName) {
        // Every completion is recorded, and an AerServe completion starts a new preload for the
        // next countdown.
        mListProviderOfAdComplete.add(providersName);
        switch (providersName) {
            case AerServe:
                preLoadAerservVideo();
                break;
        }
    }

    /**
     * Empty and without a super call, so the back button does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSuccess(Response response, ApiResponseEnum apiResponseEnum) {
        // A successful response with a body stores the coin total; with no body, the error body
        // text, or null when absent, goes to Utils.getRetrofitError, and a failure reading it is
        // only printed.
        if (response.body() != null) {
            if (response.isSuccessful()) {
                PromotionResponseModel promotionResponseModel = (PromotionResponseModel) response.body();
                if (promotionResponseModel != null) {
                    Prefs.setCoinCount(WatchandEarnActivity.this, promotionResponseModel.getTotal_yoocoins());
                }
            }
        } else {
            try {
                Utils.getRetrofitError(response.errorBody() == null ? null : response.errorBody().string(), WatchandEarnActivity.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void goGetYooBuxScreen() {
        Intent in = new Intent(WatchandEarnActivity.this, GetYooBuxScreen.class);
        in.putExtra("SwitchScreen", EnumIntroSwitchScreen.EarnFaster);
        // CLEAR_TOP drops any activities above an existing GetYooBuxScreen, and finish() removes
        // this screen from the back stack.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        Toast.makeText(this, res.getMessage(), Toast.LENGTH_LONG).show();
    }
}
