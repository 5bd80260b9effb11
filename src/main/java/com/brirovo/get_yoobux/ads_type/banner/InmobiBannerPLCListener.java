/*
 * Places one InMobi banner for a numeric placement id into a RelativeLayout found by view id,
 * sized from dp to pixels, and logs each lifecycle callback through a Logger that the hosting
 * activity shares with its other banner listeners. The constructor builds and attaches the view,
 * and showBanner logs the request and starts the load. The callbacks then count impressions, hide
 * the optional progress bar and push the host's timer on success. The host activity must be an
 * Inmobi_BannerAd, because a successful load casts it to that type.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.utilities.CustomProgressBar;

import java.util.Map;

public class InmobiBannerPLCListener implements InMobiBanner.BannerAdListener {
    /**
     * Placement id given to the InMobi SDK and written to the log as the mediator string through
     * plc + "".
     */
    private long plc;
    private int bannerCount;
    private InMobiBanner mBannerAd;
    private Activity mAct;
    private Logger objLog;
    private CustomProgressBar customProgressBar;
    private NetworkDataModel networkData;
    /**
     * Placeholder that leaves every field unset; removeListener then does nothing because no
     * banner exists, and the host uses it when a size has no placement ids.
     */
    public InmobiBannerPLCListener() {
    }

    public InmobiBannerPLCListener(Activity act, Logger objLog, int viewID, long plc, int width, int height, NetworkDataModel networkData) {
        this.networkData = networkData;
        this.mAct = act;
        this.objLog = objLog;
        this.plc = plc;
       
        // The banner is created and added to its container before any load starts; viewID must
        // name a RelativeLayout in the host's current layout.
        mBannerAd=new InMobiBanner(act,plc);
        RelativeLayout adContainer = act.findViewById(viewID);
        // Sizing reads display density through mAct, so mAct has to be assigned above before this
        // call.
        setBannerLayoutParams(width, height);
        adContainer.addView(mBannerAd);
    }


    public void showBanner() {
        try {
            objLog.setAdNetworkMediator(plc + "");
            objLog.setAdEvent("requested");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
            mBannerAd.load();
            mBannerAd.setListener(this);
        } catch (Exception e) {
            Log.e("inmobi", "Error creating inline banner ad" + plc, e);
        }
    }

    private void setBannerLayoutParams(int width, int height) {
        width = toPixelUnits(width);
        height = toPixelUnits(height);

        RelativeLayout.LayoutParams bannerLayoutParams = new
                RelativeLayout.LayoutParams(
                width,
                height
        );
        mBannerAd.setLayoutParams(bannerLayoutParams);


    }

    /**
     * Converts dp to pixels with rounding: at density 1.5, 250 dp gives 375 px and 50 dp gives 75
     * px; at density 1.325, 50 dp gives 66.25, rounded to 66.
     */
    private int toPixelUnits(int dipUnit) {
        float density = mAct.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }


    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        // Runs on the UI thread because it touches the progress bar, shows a toast and updates the
        // host timer. It adds one to the shared impression count and passes 7000 with "update" to
        // the host's updateTimer, and the cast throws ClassCastException if this listener was
        // built with any other Activity.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                networkData.setImpression_count(networkData.getImpression_count()+1);
                if (customProgressBar != null) {
                    hideProgrssBar();
                }
                objLog.setAdNetworkMediator(plc + "");
                objLog.setAdEvent("onAdLoadSucceeded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
                LogFile.showToast("InMobi", mAct);
                ((Inmobi_BannerAd) mAct).updateTimer(7000, "update");
            }
        });

    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // A failure logs the request status message, or an empty suffix when the status is null,
        // and hides the progress bar; the impression count is left unchanged.
        objLog.setAdNetworkMediator(plc+ "");
        String strErr = "";
        if (inMobiAdRequestStatus != null) {
            strErr = inMobiAdRequestStatus.getMessage();
        }
        objLog.setAdEvent("onAdLoadFailed-" + strErr);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
        hideProgrssBar();
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        // Display, dismiss, interaction, leave-app and reward events only log; they don't set the
        // mediator, so the shared Logger keeps whatever placement any listener last wrote.
        objLog.setAdEvent("onAdDisplayed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        objLog.setAdEvent("onAdDismissed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        objLog.setAdEvent("onAdInteraction");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        objLog.setAdEvent("onUserLeftApplication");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        objLog.setAdEvent("onAdRewardActionCompleted");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    /**
     * Without this call no bar exists, and hideProgrssBar and the success path's check do nothing.
     */
    public void initProgrssBar() {
        customProgressBar = new CustomProgressBar();
        customProgressBar.initProgress(mAct);
    }

    public int getBannerCount() {
        return bannerCount;
    }
    /**
     * The null check happens inside the posted task, so calling this before initProgrssBar is
     * harmless.
     */
    public void hideProgrssBar() {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (customProgressBar != null)
                    customProgressBar.hide();
            }
        });
    }
    /**
     * Removes the banner's child views; for a placeholder listener, whose banner was never
     * created, it does nothing.
     */
    public void removeListener() {
        if (mBannerAd != null) {
            mBannerAd.removeAllViews();
        }
    }
}
