/*
 * Requests one Millennial Media inline ad for a string placement id inside a container found by
 * view id, and logs its lifecycle through the host's shared Logger. The constructor only records
 * settings and finds the container. showBanner creates the InlineAd, attaches this listener and
 * sends the size request. The callbacks then count an impression, reveal the container and push
 * the host's timer on success, or mark the listener completed on failure. A successful load casts
 * the activity to MM_BannerAd.
 */
package com.brirovo.get_yoobux.ads_type.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.utilities.CustomProgressBar;

public class MMBannerPLCListener implements InlineAd.InlineListener {
    private InlineAd inlineAd;
    private String plc;
    /**
     * Set to false at construction and to true only in onRequestFailed; a success leaves it false.
     */
    public boolean isCompleted;
    private int bannerCount;
    private Activity mAct;
    private InlineAd.AdSize adSize;
    /**
     * Must be a ViewGroup, since showBanner casts it before handing it to InlineAd.createInstance.
     */
    private View adContainer;
    private Logger objLog;
    private CustomProgressBar customProgressBar;
    private  NetworkDataModel networkData;
    /**
     * Placeholder with every field null; removeListener then does nothing because no InlineAd
     * exists.
     */
    public MMBannerPLCListener() {
    }

    public MMBannerPLCListener(Activity act, String plc, Logger objLog, int viewID, InlineAd.AdSize adSize, NetworkDataModel networkData) {
        this.mAct = act;
        this.objLog = objLog;
        this.plc = plc;
        this.adSize = adSize;
        this.networkData=networkData;
        adContainer = act.findViewById(viewID);
        isCompleted = false;
    }


    @Override
    public void onRequestSucceeded(InlineAd inlineAd) {
        // Runs on the UI thread because it changes the container's visibility, the progress bar, a
        // toast and the host timer; the container is set VISIBLE only once a request succeeds.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                networkData.setImpression_count(networkData.getImpression_count()+1);
                adContainer.setVisibility(View.VISIBLE);
                if (customProgressBar != null) {
                    hideProgrssBar();
                }
                objLog.setAdNetworkMediator(plc + "");
                objLog.setAdEvent("onRequestSucceeded");
                LogFile.createLogFile(objLog);
                LogFile.createLogLocal(objLog);
                LogFile.showToast("Millennial media", mAct);
                ((MM_BannerAd) mAct).updateTimer(7000, "update");
            }
        });

    }

    @Override
    public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus) {
        // A failure leaves the impression count unchanged and logs the error status's toString, or
        // an empty suffix when the status is null.
        if (customProgressBar != null) {
            hideProgrssBar();
        }
        objLog.setAdNetworkMediator(plc + "");
        isCompleted = true;
        String strErr = "";
        if (inlineErrorStatus != null) {
            strErr = inlineErrorStatus.toString();
        }
        objLog.setAdEvent("RequestFailed-" + strErr);
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);

    }

    @Override
    public void onClicked(InlineAd inlineAd) {
        // Click, resize, expand, collapse and leave-app events only log; they leave the mediator
        // as the shared Logger last held it.
        objLog.setAdEvent("onClicked");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onResize(InlineAd inlineAd, int i, int i1) {
        objLog.setAdEvent("onResize");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onResized(InlineAd inlineAd, int i, int i1, boolean b) {
        objLog.setAdEvent("onResized");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onExpanded(InlineAd inlineAd) {
        objLog.setAdEvent("onExpanded");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onCollapsed(InlineAd inlineAd) {
        objLog.setAdEvent("onCollapsed");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }

    @Override
    public void onAdLeftApplication(InlineAd inlineAd) {
        objLog.setAdEvent("onAdLeftApplication");
        LogFile.createLogFile(objLog);
        LogFile.createLogLocal(objLog);
    }


    public void showBanner() {
        try {
            // If createInstance throws MMException, the catch below logs it, no request is sent
            // and no "requested" event is written.
            inlineAd = InlineAd.createInstance(plc, (ViewGroup) adContainer);
            inlineAd.setListener(this);

            if (inlineAd != null) {

                InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(adSize);
                inlineAd.request(inlineAdMetadata);

            }
            objLog.setAdNetworkMediator(plc + "");
            objLog.setAdEvent("requested");
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);

        } catch (MMException e) {
            Log.e("MM", "Error creating inline banner ad" + plc, e);
        }
    }


    /**
     * Optional; without it hideProgrssBar and the success path's null check do nothing.
     */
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
     * Clears the ad's listener; does nothing when showBanner never created an ad.
     */
    public void removeListener() {
        if (inlineAd != null) {
            inlineAd.setListener(null);
        }
    }

}
