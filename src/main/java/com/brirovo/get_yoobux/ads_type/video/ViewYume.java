/*
 * Hosts a YuMe ad in a full-screen activity. It builds a RelativeLayout root holding one
 * FrameLayout, registers itself with the shared YuMeInterface and, after a short Timer delay, asks
 * that interface to draw the ad into the FrameLayout. The timer fires off the UI thread, so the
 * display step is posted back with runOnUiThread. That step finishes the activity when no ad is
 * available or displayAd fails. Orientation changes resize the frame to the new display size. Back
 * lets YuMeInterface handle the key, while any other pause stops the ad, and both paths finish the
 * activity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ViewYume extends Activity {
    String TAG = "YuMeAndroidZISSampleApp";
    YuMeInterface yumeInterface;

    private RelativeLayout rLayout = null;   // Relative Layout for the overlay App
    FrameLayout fLayout = null;
    /**
     * Set by onBackPressed so that the pause which follows skips stopAd, since the back path
     * already reports through backKeyPressed.
     */
    private boolean bBackkeyPressed = false;    // Tracks whether the user pressed the back button

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created full screen without a
        // title bar.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        yumeInterface = YuMeInterface.getYuMeInterface();

        // creating new relative layout
        rLayout = new RelativeLayout(this);
        if (rLayout != null) {
            RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            if (rLayoutParams != null)
                rLayout.setLayoutParams(rLayoutParams);
        }

        fLayout = new FrameLayout(this);
        if (fLayout != null) {
            // The frame starts as FILL_PARENT. resizeAdLayout later overwrites this width and
            // height with exact pixel sizes.
            RelativeLayout.LayoutParams fLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            if (fLayoutParams != null)
                fLayout.setLayoutParams(fLayoutParams);
        }

        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(rLayout);
        createDisplayView();
        // Called before startDelayTimer, so this activity is handed to the interface before the
        // delayed display step can run.
        yumeInterface.setAdView(this);
        startDelayTimer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        handleOrientationChange(newOrientation);
    }

    @Override
    public void onBackPressed() {
        try {
            // The default back handling finishes the activity. The flag is set before the
            // resulting pause arrives. If anything here throws, the finish below still closes the
            // screen.
            super.onBackPressed();
            bBackkeyPressed = true;
            yumeInterface.backKeyPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finish the activity
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any pause not caused by back, such as leaving with home, stops the ad and closes the
        // screen.
        if (bBackkeyPressed == false) {
            yumeInterface.stopAd();
            finish();   // this call to finish the activity is added to keep the behavior consistent for the back-button and the home-button.
        }
    }

    public Context getAppContext() {
        return this.getApplicationContext();
    }

    public Context getActivityContext() {
        return this;
    }

    private void createDisplayView() {
        removeViewsFromLayout();    // Remove Views from layout if it has been added before
        addViewsToLayout();         // Add the views to the layout, render the layout.
    }

    private void addViewsToLayout() {
        if (rLayout != null) {
            rLayout.addView(fLayout);
        }
    }

    private void removeViewsFromLayout() {
        if (rLayout != null) {
            rLayout.removeView(fLayout);
        }
    }

    private void handleOrientationChange(int newOrientation) {
        switch (newOrientation) {
            case Configuration.ORIENTATION_UNDEFINED: {
                Log.d(TAG, "New Orientation: UNDEFINED");
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                Log.d(TAG, "New Orientation: PORTRAIT");
                resizeAdLayout();
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: {
                Log.d(TAG, "New Orientation: LANDSCAPE");
                resizeAdLayout();
                break;
            }
            default: {
                Log.d(TAG, "New Orientation: " + newOrientation);
                break;
            }
        }
    }

    /**
     * Static, so the last computed height is shared by every instance. It stays 0 until
     * calculateStatusBarAndTitleBarHeight runs.
     */
    static int STATUS_BAR_AND_TITLE_BAR_HEIGHT = 0;

    public int getStatusBarAndTitleBarHeight() {
        return STATUS_BAR_AND_TITLE_BAR_HEIGHT;
    }

    public void calculateStatusBarAndTitleBarHeight() {
        int contentViewTop = 0;
        int statusBarHeight = 0;
        int titleBarHeight = 0;
        int screenHeight = 0;

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusBarHeight = rectangle.top;
        contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        // The content view's top minus the visible frame's top is the title bar. A content top of
        // 0 means full screen, so no status bar is counted.
        if (contentViewTop > 0)
            titleBarHeight = contentViewTop - statusBarHeight;

        if (contentViewTop == 0) // App is in full-screen mode.
            statusBarHeight = 0;

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;

        // A visible frame that ends above the screen bottom means a bar sits at the bottom, and
        // then only the title bar is stored. Example: screen height 1920, frame top 72 and bottom
        // 1920, and content top 72 give a title of 0 and a stored height of 72.
        if (rectangle.bottom < screenHeight) {
            statusBarHeight = screenHeight - rectangle.bottom;
            STATUS_BAR_AND_TITLE_BAR_HEIGHT = titleBarHeight;
        } else
            STATUS_BAR_AND_TITLE_BAR_HEIGHT = statusBarHeight + titleBarHeight;

        Log.i(TAG, "Status Bar Height: " + statusBarHeight + ", Title Bar Height: " + titleBarHeight);
        Log.i(TAG, "Status Bar & Title Bar Height: " + STATUS_BAR_AND_TITLE_BAR_HEIGHT);
    }

    private Timer delayTimer;
    private void startDelayTimer() {
        int timeVal = 50;

        // Only one timer is scheduled at a time. stopDelayTimer nulls the field, so a later call
        // could schedule again.
        if (delayTimer == null) {
            delayTimer = new Timer();
            delayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread after 50 ms, not on the UI thread.
                    onDelayTimerExpired();
                }
            }, timeVal);
        }
    }

    void stopDelayTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }

    void onDelayTimerExpired() {
        stopDelayTimer();
        // View changes must happen on the UI thread, so the display step is posted there after the
        // timer is cleared.
        runOnUiThread(displayAdOnUIThread);
    }

    private Runnable displayAdOnUIThread = new Runnable() {
        @Override
        public void run() {
            try {
                // If the availability check throws, the error is only logged and the display
                // attempt still goes ahead.
                if (yumeInterface.sdkIsAdAvailable() == false) {
                    // Ad is not available to be displayed yet.
                    finish();
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "Exeption: Ad NOT Available.");
                e.printStackTrace();
            }

            try {
                // Bar heights and the frame size are set before displayAd, so the ad is drawn into
                // a frame that matches the display.
                calculateStatusBarAndTitleBarHeight();
                resizeAdLayout();

                if (yumeInterface.displayAd(fLayout) == false)
                    finish();
            } catch (Exception e) {
                Log.e(TAG, "Exception Displaying Ad.");
                e.printStackTrace();
                finish();
            }
        }
    };

    DisplayMetrics displayMetrics = new DisplayMetrics();

    void resizeAdLayout() {
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        if (rLayout != null)
            rLayout.setPadding(0, 0, 0, 0);

        if (fLayout != null) {
            ViewGroup.LayoutParams layoutParams = fLayout.getLayoutParams();

            // onCreate gives the frame layout params, so the else branch usually runs. On a
            // 1080x1920 portrait display the frame becomes 1080x1920, and after rotation it
            // becomes 1920x1080.
            if (layoutParams == null)
                layoutParams = new FrameLayout.LayoutParams(displayWidth, displayHeight);
            else {
                layoutParams.width = displayWidth;
                layoutParams.height = displayHeight;
            }
            fLayout.setLayoutParams(layoutParams);
            Log.d(TAG, "Resizing FLayout: Width: " + fLayout.getLayoutParams().width + ", Height: " + fLayout.getLayoutParams().height);
        }
    }
}
