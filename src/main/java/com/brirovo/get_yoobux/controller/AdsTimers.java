package com.brirovo.get_yoobux.controller;

import android.os.Handler;

import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;

/**
 * Runs the end-card close timer on one Handler and reports through OnTimer.
 */
public class AdsTimers {
    private Logger objLog;
    private Handler handler_timer;
    private OnTimer onTimer;

    public AdsTimers(Logger objLog, OnTimer onTimer) {
        this.objLog = objLog;
        // Bound to the constructing thread's Looper, so the timer runs fire on that thread.
        handler_timer = new Handler();
        this.onTimer = onTimer;
    }

    public void startTimerProviderRequest(final int requestTimer, final int timerValue) {
        objLog.setAdEvent("Delay Timer started");
        LogFile.createLogLocal(objLog);
        LogFile.createLogFile(objLog);
        // This goes on the timer's Handler, so removeTimerForEndCards also cancels a delay still
        // pending. Seconds become milliseconds: 5 gives 5000.
        handler_timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // timerValue is in milliseconds. The end-card timer is queued before the callback
                // runs.
                startTimerEndCards(timerValue);
                onTimer.timerProviderRequestDelay();
            }
        }, requestTimer * 1000);
    }

    /**
     * Starts the timer for closing end cards.
     */
    public void startTimerEndCards(long x) {
        try {
            handler_timer.postDelayed(mTimerForCloseEndCards, x);

            objLog.setAdEvent("Timer started");
            LogFile.createLogLocal(objLog);
            LogFile.createLogFile(objLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One shared instance on handler_timer, so removeTimerForEndCards removes it.
     */
    private Runnable mTimerForCloseEndCards = new Runnable() {
        @Override
        public void run() {
            try {

                objLog.setAdEvent("Timer finished");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
                onTimer.timerFinished();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Restarts the end card timer with a new delay.
     */
    public void updateTimer(int x, String update_name) {

        // Removing first leaves at most one pending close.
        removeTimerForEndCards();
        handler_timer.postDelayed(mTimerForCloseEndCards, x);
        objLog.setAdEvent("timer " + update_name);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    /**
     * Removes Timer, and the provider request delay if it is still pending.
     */
    public void removeTimerForEndCards() {
        try {
            handler_timer.removeCallbacksAndMessages(null);
            objLog.setAdEvent("timer removed");
            LogFile.createLogLocal(objLog);
            LogFile.createLogFile(objLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
