package com.brirovo.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.brirovo.R;

/**
 * Does the work the base screens share: the progress dialog, the alert dialog and the defaults of
 * {@link _BaseActivityInterface}. The screen forwards its lifecycle here.
 */
public class ActivityHelper {

    private Activity mActivity;
    private ProgressDialog mProgressDialog;

    public ActivityHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Nothing to prepare at these points: the dialogs are made when first shown.
     */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * A screen that is no longer visible keeps no progress dialog.
     */
    public void onStop() {
        hideDialog();
    }

    public void onBackPressed() {
        hideDialog();
    }

    /**
     * Ends the screen with the result code.
     */
    public void onFinish(int code) {
        hideDialog();
        mActivity.setResult(code);
        mActivity.finish();
    }

    public void showDialog(int messageId) {
        showDialog(mActivity.getString(messageId));
    }

    /**
     * Shows the progress dialog with the message; a dialog already shown only changes its message.
     */
    public void showDialog(String message) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A dialog with the message and an OK button. A context that is not a screen is replaced by
     * this helper's screen, which a dialog needs for its window.
     */
    public void showAlertDialog(Context context, String message) {
        Context screen = context instanceof Activity ? context : mActivity;
        new AlertDialog.Builder(screen)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public boolean getAutoLoad() {
        return false;
    }

    public boolean getSimulateDelay() {
        return false;
    }

    public int getDialogMessageID() {
        return R.string.base_progress_dialog_message;
    }

    /**
     * Whether a failed request has been handled; the base leaves that to the screen.
     */
    public boolean getAPIFailure() {
        return false;
    }

    public void releaseObject() {
        hideDialog();
        mProgressDialog = null;
    }
}
