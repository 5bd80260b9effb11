/*
 * Same request-code loading flow as YLAPIActivity, but for YLFragmentActivity subclasses. Here
 * onResume calls fetchData whenever shouldAutoLoadAPI is true, and fetchData does no connectivity
 * check. onSuccess only hides the dialog before forwarding to onAPISuccess, with no coin handling.
 */
package com.brirovo.activities;

import android.content.Context;
import android.os.Handler;

import com.brirovo.utilities.Notify;

public abstract class YLAPIFragmentActivity extends YLFragmentActivity implements Notify, _BaseActivityInterface {

    public static final int ON_RESUME_CODE = 234235;


    @Override
    protected void onResume() {

        super.onResume();
        // Every resume reloads with ON_RESUME_CODE, so returning from another screen triggers the
        // request again.
        if (shouldAutoLoadAPI()) {
            fetchData();
        }
    }


    public final void fetchData() {
        fetchData(ON_RESUME_CODE);
    }

    public final void fetchData(final int requestCode) {

        // Exceptions from onAPIRequest are printed and swallowed. A dialog already shown above
        // stays up unless the subclass hides it.
        try {
            if (shouldShowProgressDialog(requestCode)) {
                mHelper.showDialog(getDialogMessage());
            }

            onAPIRequest(requestCode);

            final boolean simulateDelay = getSimulateAPIDelay();
            if (simulateDelay) {
                Runnable r = new Runnable() {
                    public void run() {
                        // The simulated success arrives 2000 ms later with request code 0 and null
                        // data, whatever code was requested.
                        onSuccess(0, null);
                    }
                };
                new Handler().postDelayed(r, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public boolean shouldShowProgressDialog(int requestCode) {
        return true;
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
    public boolean onAPIFailure(int requestCode, Object requestData) {
        return mHelper.getAPIFailure();
    }


    @Override
    public void onSuccess(int requestCode, Object requestData) {
        mHelper.hideDialog();
        onAPISuccess(requestCode, requestData);
    }

    @Override
    public Context getContext() {
        return YLAPIFragmentActivity.this;
    }

    /**
     * getDialogMessageID is not defined in this class, so the id comes from YLFragmentActivity or
     * a subclass.
     */
    private String getDialogMessage() {
        return getContext().getResources().getString(getDialogMessageID());
    }
}
