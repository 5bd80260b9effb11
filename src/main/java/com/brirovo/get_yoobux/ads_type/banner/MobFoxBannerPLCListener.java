/*
 * Drives a MobFox Banner view already in the host layout. The constructor finds it by id and sets
 * age and gender from the user info. showBanner logs the request, sets the placement as the
 * inventory hash and loads, and the callbacks log events through the host's shared Logger. A
 * successful load counts an impression, hides the optional progress bar and pushes the host's
 * timer, casting the activity to MobFox_BannerAd.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.utilities.CustomProgressBar;

public class MobFoxBannerPLCListener implements BannerListener {
    private Banner mBannerAd;
    private String plc;
    private int bannerCount;
    private Activity mAct;
    private Logger objLog;
    private CustomProgressBar customProgressBar;
    private NetworkDataModel networkData;

    /**
     * Placeholder with every field null; removeListener then does nothing.
     */
    public MobFoxBannerPLCListener() {
    }

    public MobFoxBannerPLCListener(Activity act, Logger objLog, int viewID, String plc,NetworkDataModel networkData) {
        this.mAct = act;
        this.objLog = objLog;
        this.plc = plc;
        this.networkData=networkData;
        // The generic findViewById casts on assignment, so the view with this id must be a Banner,
        // or a ClassCastException is thrown.
        mBannerAd = act.findViewById(viewID);


        // Demographics are set only when the first-data flag is non-null; an age of 0 counts as
        // unknown and is not sent, and a null gender is skipped.
        if (GetYooBuxScreen.userInfo.getIs_first_data_available() != null) {
            if (GetYooBuxScreen.userInfo.getUser_age() != 0) {
                mBannerAd.setDemo_age(GetYooBuxScreen.userInfo.getUser_age());
            }
            if (GetYooBuxScreen.userInfo.getUser_gender() != null) {
                mBannerAd.setDemo_gender(GetYooBuxScreen.userInfo.getUser_gender());
            }
        }
    }


    public void showBanner() {
        try {
            objLog.setAdNetworkMediator(plc + "");
            objLog.setAdEvent("requested");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            // The placement string goes in as the inventory hash before load is called.
            mBannerAd.setInventoryHash(plc);
            mBannerAd.load();

            mBannerAd.setListener(this);
        } catch (Exception e) {
            Log.e("mobfox", "Error creating inline banner ad" + plc, e);
        }
    }


    public void initProgrssBar() {
        customProgressBar = new CustomProgressBar();
        customProgressBar.initProgress(mAct);
    }

    public int getBannerCount() {
        return bannerCount;
    }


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
     * Removes the banner's child views; the listener set in showBanner is left as it is.
     */
    public void removeListener() {
        if (mBannerAd != null) {
            mBannerAd.removeAllViews();
        }
    }

    @Override
    public void onBannerError(View view, Exception e) {
        // An error logs the exception message, or an empty suffix when the exception is null; the
        // impression count is unchanged.
        objLog.setAdNetworkMediator(plc + "");
        String strErr = "";
        if (e != null) {
            strErr = e.getMessage();
        }
        objLog.setAdEvent("onBannerError-" + strErr);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onBannerLoaded(View view) {
        // Runs on the UI thread because it touches the progress bar, a toast and the host timer;
        // the timer gets 7000 with "update".
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                networkData.setImpression_count(networkData.getImpression_count()+1);
                if (customProgressBar != null) {
                    hideProgrssBar();
                }
                objLog.setAdNetworkMediator(plc + "");
                objLog.setAdEvent("onBannerLoaded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
                LogFile.showToast("MobFox", mAct);
                ((MobFox_BannerAd) mAct).updateTimer(7000, "update");
            }
        });
    }

    @Override
    public void onBannerClosed(View view) {
        // Closed, finished, clicked and no-fill events only log, without setting the mediator, so
        // the shared Logger keeps whatever placement it last held.
        objLog.setAdEvent("onBannerClosed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onBannerFinished() {
        objLog.setAdEvent("onBannerFinished");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onBannerClicked(View view) {
        objLog.setAdEvent("onBannerClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onNoFill(View view) {
        objLog.setAdEvent("onNoFill");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }
}
