/*
 * Base for activities that load data by request code. fetchData checks connectivity, shows the
 * helper's progress dialog when shouldShowProgressDialog allows, then hands the request to the
 * subclass's onAPIRequest. With simulated delay on, a fake success follows two seconds later.
 * onSuccess hides the dialog, saves any total_coins value in Prefs and forwards to onAPISuccess,
 * and most other hooks just return what mHelper reports.
 */
package com.brirovo.activities;

import android.content.Context;
import android.os.Handler;

import com.brirovo.utilities.Notify;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;

import org.json.JSONObject;

public abstract class YLAPIActivity extends YLActivity implements Notify, _BaseActivityInterface {

    /**
     * Request code used by the no-argument fetchData; subclasses can compare against it in
     * onAPIRequest and onAPISuccess.
     */
    public static final int ON_RESUME_CODE = 234235;

    /**
     * Unlike YLAPIFragmentActivity, onResume here does not consult shouldAutoLoadAPI, so
     * subclasses must call fetchData themselves.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    public final void fetchData() {
        if (Utils.isConnectingToInternet(this)) {
            fetchData(ON_RESUME_CODE);
        } else {
            mHelper.showAlertDialog(this, "No Internet Connection");
        }

    }

    public final void fetchData(final int requestCode) {

        if (Utils.isConnectingToInternet(this)) {
            try {
                if (shouldShowProgressDialog(requestCode)) {
                    mHelper.showDialog(getDialogMessage());
                }

                onAPIRequest(requestCode);

                final boolean simulateDelay = getSimulateAPIDelay();
                if (simulateDelay) {
                    Runnable r = new Runnable() {

                        @Override
                        public void run() {

                            // The fake result uses request code 0, not requestCode, and null data.
                            onSuccess(0, null);

                        }
                    };
                    new Handler().postDelayed(r, 2000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mHelper.showAlertDialog(this, "No Internet Connection");
        }


    }

    public void showOfferUsingSuperLink() {


    }

    @Override
    public abstract void onAPIRequest(int requestCode);

    @Override
    public abstract void onAPISuccess(int requestCode, Object requestData);

    @Override
    public boolean shouldAutoLoadAPI() {
        return mHelper.getAutoLoad();
    }


    @Override
    public boolean getSimulateAPIDelay() {
        return mHelper.getSimulateDelay();
    }


    @Override
    public int getDialogMessageID() {
        return mHelper.getDialogMessageID();
    }


    @Override
    public void showProgressDialog() {
        mHelper.showDialog(getDialogMessage());
    }


    @Override
    public void hideProgressDialog() {
        mHelper.hideDialog();
    }


    @Override
    public boolean shouldShowProgressDialog(int requestCode) {
        return true;
    }


    @Override
    public boolean onAPIFailure(int requestCode, Object requestData) {
        return mHelper.getAPIFailure();
    }


    @Override
    public void onSuccess(int requestCode, Object requestData) {
        mHelper.hideDialog();
        try {
            // With null data, as from the simulated delay, the cast yields null and has() throws.
            // The empty catch swallows that, so onAPISuccess still runs with no coin update.
            JSONObject obj = (JSONObject) requestData;
            if (obj.has("total_coins")) {
                // For example, {"total_coins": 12.5} stores 12.5 through Prefs.setCoinCount, while
                // a missing key leaves the stored count unchanged.
                double coin = obj.getDouble("total_coins");
                Prefs.setCoinCount(this, coin);
            }
        } catch (Exception e) {

        }
        onAPISuccess(requestCode, requestData);
    }

    @Override
    public Context getContext() {
        return YLAPIActivity.this;
    }

    private String getDialogMessage() {
        return getContext().getResources().getString(getDialogMessageID());
    }
}
