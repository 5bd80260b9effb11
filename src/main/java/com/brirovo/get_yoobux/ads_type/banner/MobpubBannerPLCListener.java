/*
 * Drives one MoPub banner view and reports its lifecycle through a Logger shared with the owning
 * activity. The constructor finds the view by id, showBanner logs the request and starts the load,
 * and the SDK callbacks write each event to LogFile. removeListener destroys the view. Because the
 * Logger is shared, a mediator set by one slot's listener stays in place for later events from the
 * other slot.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.utilities.CustomProgressBar;

public class MobpubBannerPLCListener implements MoPubView.BannerAdListener {

    private Activity mAct;
    int plc_xml_view;
    private CustomProgressBar customProgressBar;
    private NetworkDataModel networkData;
    private Logger objLog;
    private MoPubView mBannerAd;
    private String plc;

    private int bannerCount;

    /**
     * Leaves every field null, so showBanner fails inside its try and only logs, while
     * removeListener does nothing.
     */
    public MobpubBannerPLCListener() {

    }


    public MobpubBannerPLCListener(Activity act, Logger objLog, int viewID, String plc, NetworkDataModel networkData) {

        mAct = act;
        this.objLog = objLog;
        this.plc = plc;

        plc_xml_view = viewID;
        this.networkData = networkData;
        // findViewById returns null if the layout was not set first, and showBanner then fails and
        // logs.
        mBannerAd = (MoPubView) act.findViewById(plc_xml_view);
    }


    public void showBanner() {
        try {
            objLog.setAdNetworkMediator("" + plc);
            objLog.setAdEvent("requested");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

            mBannerAd.setBannerAdListener(this);
            mBannerAd.setAdUnitId(plc);
            mBannerAd.setKeywords("");
            mBannerAd.loadAd();
        } catch (Exception e) {
            Log.e("Flurry", "Error creating inline banner ad" + plc, e);
        }


    }


    public void initProgrssBar() {

        customProgressBar = new CustomProgressBar();
        customProgressBar.initProgress(mAct);
    }

    public int getBannerCount() {
        return bannerCount;
    }


    /**
     * Posts the hide to the UI thread. When called from onBannerLoaded, it runs after the current
     * runnable finishes.
     */
    public void hideProgrssBar() {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (customProgressBar != null) {
                    customProgressBar.hide();
                }
            }
        });
    }

    /**
     * Nulling the view after destroy makes repeat calls no-ops.
     */
    public void removeListener() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }


    }

    @Override
    public void onBannerLoaded(final MoPubView banner) {


        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // isShown is true only while the view and all its ancestors are visible. A hidden
                // banner therefore loads without counting, while a visible one raises the
                // impression count by one, for example from 2 to 3.
                if (banner.isShown()) {

                    networkData.setImpression_count(networkData.getImpression_count() + 1);
                    objLog.setAdEvent("onRewarded");
                    LogFile.createLogFile(objLog);
                    LogFile.createLogLocal(objLog);


                }


                if (customProgressBar != null) {
                    hideProgrssBar();
                }
                // After logging the load and showing a toast, mAct is cast to MobpubBannerAd to
                // call updateTimer(7000, "update"), so this listener works only inside that
                // activity.
                objLog.setAdNetworkMediator("" + plc);
                objLog.setAdEvent("onBannerLoaded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
                LogFile.showToast("mopub", mAct);
                ((MobpubBannerAd) mAct).updateTimer(7000, "update");

            }
        });


    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // A null code gives the event onError- with nothing after the dash. The failure is only
        // logged and nothing is retried.
        String err = "";
        if (errorCode != null) {
            err = errorCode.toString();
        }
        objLog.setAdNetworkMediator("" + plc);
        objLog.setAdEvent("onError-" + (err != null ? err : ""));
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

        // The mediator is not set here, so the entry carries whichever placement was set last on
        // the shared logger. Expanded and collapsed behave the same way.
        objLog.setAdEvent("onBannerClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        objLog.setAdEvent("onBannerExpanded");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        objLog.setAdEvent("onBannerCollapsed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }


}
