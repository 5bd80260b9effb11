package com.brirovo.get_yoobux;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.controller.AdsTimers;
import com.brirovo.get_yoobux.controller.OnTimer;
import com.brirovo.utilities.CustomProgressBar;

/**
 * This is the abstract base class for the ad activities; it extends Activity and implements the OnTimer listener.
 */

public abstract class BaseAdsActivity extends Activity implements OnTimer {

    protected Logger objLog;

    protected int impression_count;
    protected boolean isImpression;

    protected AdsTimers adsTimers;
    protected int requestTimerValue;
    protected int timerValue;

    protected CustomProgressBar customProgressBar;

    /**
     * This is static, so it is shared by every ad activity. Each init call resets it to
     * GetYooBuxScreen, and finishAllActitiity starts the class it names.
     */
    public static String classNameWhichNavigated;

    /**
     * Shared guard for both finish methods. Only the first finish call on an instance takes
     * effect.
     */
    protected volatile boolean isAdCompletedButNotGetCallback ;

    protected NetworkDataModel networkData;

    /**
     * Constructor
     */
    public BaseAdsActivity(){
        isAdCompletedButNotGetCallback = true;
    }

    /**
     * @param objLog        - Logger object for logging record.
     * @param timervalue    - Which use as ad refresh timer for this BaseAdsActivity class.
     * @param networkEnum - videoProvider enum value
     */

    public void init(Logger objLog, int timervalue, int requestTimerValue, AdMediator.videoProviders networkEnum){
        classNameWhichNavigated = GetYooBuxScreen.class.getName();
        networkData = new NetworkDataModel();
        networkData.setBuyerName(objLog.getAdNetwork());
        networkData.setNetworkName(networkEnum);
        networkData.setImpression_count(0);
        this.objLog = objLog;
        LogFile.createLogFile(objLog);//create log file
        LogFile.createLogLocal(objLog);//create log
        timerValue = timervalue;
        impression_count = 0;
        isImpression = false;
        this.requestTimerValue = requestTimerValue;
    }

    /**
     * The keep-screen-on flag is set before super.onCreate, so it applies from the start.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /**
         * Keep screen on while showing Ad.
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        /*
        Start custom progress bar for loading the End cards.
         */
        customProgressBar = new CustomProgressBar();
        customProgressBar.initProgress(this);
        /*
        isAdCompletedButNotGetCallback is true means no finish action has run yet; the finish methods only act while it is true.
         */
        isAdCompletedButNotGetCallback = true;
        /**
         * Adsbases timers class
         */
        adsTimers = new AdsTimers(objLog,this);
        /*
        Start the provider request timer with the request and refresh timer values.
         */
        adsTimers.startTimerProviderRequest(requestTimerValue,timerValue);

    }

    /**
     * Forwards the timer update to the ad base timers (adsTimers).
     */
    public void updateTimer(int refreshIntervalTime, String update) {
        adsTimers.updateTimer(refreshIntervalTime,update);
    }

    /**
     * This method will check if isAdCompletedButNotGetCallback boolean value is true then.
     * It starts the activity named by classNameWhichNavigated (GetYooBuxScreen if that fails) and puts the NetworkDataModel object in the intent.
     * The intent clears the activities above the started one from the activity stack.
     * Then set the isAdCompletedButNotGetCallback boolean value to false.
     */
    protected synchronized void finishAllActitiity(){
        // Both finish methods are synchronized and test this flag, so only the first of them to
        // run acts. Any later call does nothing.
        if(isAdCompletedButNotGetCallback) {
            adsTimers.removeTimerForEndCards();
            isAdCompletedButNotGetCallback = false;
            Intent intent;
            try {
                // An unknown class name falls back to GetYooBuxScreen.
                Class<?> classType = Class.forName(classNameWhichNavigated);
                intent = new Intent(getApplicationContext(), classType);
            } catch (Exception e) {
                intent = new Intent(getApplicationContext(), GetYooBuxScreen.class);
                e.printStackTrace();
            }

            LogFile.createLogFile(objLog);
            // The returning screen receives this activity's NetworkDataModel under "network_data".
            intent.putExtra("network_data", networkData);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * This method will check if isAdCompletedButNotGetCallback boolean value is true then.
     * finishCurrentActivity method will finish this activity and set OK as result code.
     * Then set the isAdCompletedButNotGetCallback boolean value to false.
     */
    protected synchronized void finishCurrentActivity(){
        if(isAdCompletedButNotGetCallback) {
            adsTimers.removeTimerForEndCards();
            isAdCompletedButNotGetCallback = false;
            // RESULT_OK goes back to whichever activity started this one for a result.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
