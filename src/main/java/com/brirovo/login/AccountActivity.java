/*
 * Signs the person in and routes them onward. login() validates the form, stores the e-mail source
 * and password in Prefs, and calls API.LoginMethod. Its answer comes back to the two-argument
 * onSuccess/onFailure, because this activity is the ApiResponse. A successful answer copies
 * account flags into Prefs, then either forces an update dialog or calls goNext. Facebook sign-in
 * returns through onActivityResult. The reset-password dialog's buttons reach onClick, and
 * API.ResetPassword answers through the one-argument onSuccess/onFailure overloads. The
 * "backScreenEnum" extra is read by goNext and passed on to Registration.
 */
package com.brirovo.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.activities.InviteFriendsActivity;
import com.brirovo.activities.YLActivity;
import com.brirovo.cashout.ActivityCashOut;
import com.brirovo.model.Login;
import com.brirovo.model.ResetPassword;
import com.brirovo.new_user_watch_earn.BackScreenEnum;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.CustomizeDialog;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Login screen: e-mail and password, Facebook or Twitter sign-in, reset password and sign-up. A
 * successful login opens home, or goes back where the "backScreenEnum" extra says.
 */
public class AccountActivity extends YLActivity implements ApiResponse, View.OnClickListener {

    /**
     * The request code used to start FBLoginActitvity; onActivityResult uses it to recognise that
     * screen's answer.
     */
    public static final int FACEBOOK_LOGIN_REQUEST_CODE = 203;
    /**
     * Set from the login answer; home clears it once it has asked for a referral code.
     */
    public static boolean iSFirstTimeUser = false;
    /**
     * Sent with every login call as the reset_date_onupdate flag.
     */
    public static boolean reset_date_onupdate = false;

    /**
     * Bound in onCreate. The e-mail field also pre-fills the reset dialog.
     */
    private EditText email, password;
    /**
     * A new dialog is made on every showForgotPasswordDialog call, and the four fields below are
     * rebound to its views each time, so onClick always reads the latest dialog.
     */
    private CustomizeDialog resetPasswordDialog;
    private EditText edResetEmail, edOldPassword, edPassword, edConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        email = (EditText) findViewById(R.id.email_login);
        password = (EditText) findViewById(R.id.password_login);
    }

    /**
     * Click handler of the login button.
     */
    public void login(View v) {
        // The e-mail is trimmed but the password is not, so the password is stored in Prefs
        // exactly as typed.
        String mail = email.getText().toString().trim();
        String pass = password.getText().toString();
        // The first failing check shows its alert and stops. For example, a password of three
        // spaces passes the length check but fails the trimmed check, which shows the
        // blank-password message.
        if (mail.length() == 0) {
            mHelper.showAlertDialog(this, getString(R.string.login_enter_email));
        } else if (!Utils.isValidEmail(mail)) {
            mHelper.showAlertDialog(this, "PLEASE ENTER VALID EMAIL ADDRESS");
        } else if (pass.length() == 0) {
            mHelper.showAlertDialog(this, getString(R.string.login_enter_password));
        } else if (pass.trim().length() == 0) {
            mHelper.showAlertDialog(this, "You cannot use a blank password.");
        } else if (!Utils.isConnectingToInternet(this)) {
            mHelper.showAlertDialog(this, "No Network found");
        } else {
            // Saved before the call. The failure paths in onSuccess and in onFailure set it back
            // to null, so a password stays stored only after a successful login.
            Prefs.setEmailSource(this, "app");
            Prefs.setPassword(this, pass);
            // Both login callbacks hide this progress dialog first.
            mHelper.showDialog(R.string.login_dialog_message);
            localyticsEventTag("email attempt", "yes");
            API.LoginMethod(mail, reset_date_onupdate, null, this, this, true, false);
        }
    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();
        // A null body means an unsuccessful HTTP response, whose error text goes to
        // Utils.getRetrofitError. A body whose isSuccess is false gets the generic error instead.
        if (res.body() != null) {
            Login login = (Login) res.body();
            if (login.isSuccess()) {
                // Guest status is cleared and account state is copied from the answer before any
                // navigation.
                Prefs.setGuest(this, false);
                Prefs.setCoinCount(this, login.getTotalCoins());
                Prefs.setFirstTimeDataAvailable(this, login.is_first_data_available());
                Prefs.setReferelBoolean(this, login.isShowReferral());
                iSFirstTimeUser = login.isShowReferral();
                Common.setTuneEvent("Login");
                // When an update is forced, the new-version dialog replaces goNext and the person
                // stays on this screen.
                if (login.isForceAppUpdate()) {
                    Utils.showMessageDialogForNewVersionAvailable(this, "Brirovo", "A new version has been released, please update now", login.getAppUrl());
                } else {
                    goNext();
                }
            } else {
                Prefs.setPassword(this, null);
                mHelper.showAlertDialog(this, getString(R.string.api_generic_error));
            }
        } else {
            Prefs.setPassword(this, null);
            try {
                // errorBody may be null, and reading it can throw IOException; that exception is
                // only printed, and no alert appears.
                Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();
        // A network failure also forgets the stored password.
        Prefs.setPassword(this, null);
        mHelper.showAlertDialog(this, "Network error, please try again later");
    }

    /**
     * Home, or the screen "backScreenEnum" names.
     */
    private void goNext() {
        // A missing extra gives null, which leads home. FROM_CASHOUT leads to ActivityCashOut, and
        // FROM_INVITE_FRIEND leads to InviteFriendsActivity.
        BackScreenEnum back = (BackScreenEnum) getIntent().getSerializableExtra("backScreenEnum");
        Class<?> next = GetYooBuxScreen.class;
        if (back == BackScreenEnum.FROM_CASHOUT) {
            next = ActivityCashOut.class;
        } else if (back == BackScreenEnum.FROM_INVITE_FRIEND) {
            next = InviteFriendsActivity.class;
        }
        Intent intent = new Intent(this, next);
        // CLEAR_TOP brings an existing instance of the target forward and closes the screens above
        // it. finish() then removes the login screen itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void facebookLogin(View v) {
        if (Utils.isConnectingToInternet(this)) {
            Intent intent = new Intent(this, FBLoginActitvity.class);
            intent.putExtra("ComingFrom", "AccountActivity");
            // The answer arrives in onActivityResult under FACEBOOK_LOGIN_REQUEST_CODE.
            startActivityForResult(intent, FACEBOOK_LOGIN_REQUEST_CODE);
        } else {
            mHelper.showAlertDialog(this, "No Network found");
        }
    }

    public void twiterLogin(View v) {
        if (Utils.isConnectingToInternet(this)) {
            new TwitterLogin().onTwitterClick(this);
        } else {
            mHelper.showAlertDialog(this, "No Network found");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACEBOOK_LOGIN_REQUEST_CODE) {
            // Result code 1 is treated as a signed-in person and routed by goNext. Any other code
            // keeps the person here and calls localyticsEventTag with "no".
            if (resultCode == 1) {
                goNext();
            } else {
                localyticsEventTag("facebook attempt", "no");
            }
        }
    }

    public void registration(View v) {
        Intent intent = new Intent(this, Registration.class);
        // Passes the same back target along, so the registration path can lead to the same
        // destination.
        intent.putExtra("backScreenEnum", getIntent().getSerializableExtra("backScreenEnum"));
        startActivity(intent);
    }

    /**
     * Opens the reset password dialog: e-mail, old password and the new one twice.
     */
    public void showForgotPasswordDialog(View v) {
        resetPasswordDialog = new CustomizeDialog(this);
        resetPasswordDialog.setContentView(R.layout.reset_password_dialog);
        edResetEmail = (EditText) resetPasswordDialog.findViewById(R.id.ed_email);
        // Starts with whatever is in the login e-mail field.
        edResetEmail.setText(email.getText());
        edOldPassword = (EditText) resetPasswordDialog.findViewById(R.id.ed_old_password);
        edPassword = (EditText) resetPasswordDialog.findViewById(R.id.ed_password);
        edConfirmPassword = (EditText) resetPasswordDialog.findViewById(R.id.ed_repassword);
        // Both buttons go to this activity's onClick, which tells them apart by view id.
        resetPasswordDialog.findViewById(R.id.btnresetpassword).setOnClickListener(this);
        resetPasswordDialog.findViewById(R.id.imgbtn_resetpass_cancel).setOnClickListener(this);
        resetPasswordDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgbtn_resetpass_cancel) {
            resetPasswordDialog.dismiss();
        } else if (v.getId() == R.id.btnresetpassword) {
            // Checked in order, stopping at the first error. The new password needs at least 3
            // characters after trimming, so "ab " fails with a trimmed length of 2. The
            // confirmation must equal the untrimmed new password exactly; on a mismatch the
            // confirmation field is emptied.
            String mail = edResetEmail.getText().toString().trim();
            String newPassword = edPassword.getText().toString();
            if (!Utils.isValidEmail(mail)) {
                edResetEmail.setError("Invalid Email Address");
            } else if (edOldPassword.getText().length() == 0) {
                edOldPassword.setError(getString(R.string.login_enter_password));
            } else if (newPassword.trim().length() < 3) {
                edPassword.setError("Minimum length of password field should be 3");
            } else if (!newPassword.equals(edConfirmPassword.getText().toString())) {
                edConfirmPassword.setError(getString(R.string.password_not_match));
                edConfirmPassword.setText("");
            } else if (Utils.isConnectingToInternet(this)) {
                mHelper.showDialog("Please wait...");
                // Arguments go in the order e-mail, new password, old password. The answer arrives
                // at the one-argument onSuccess or onFailure.
                API.ResetPassword(this, mail, newPassword, edOldPassword.getText().toString());
            } else {
                mHelper.showAlertDialog(this, "No Network found");
            }
        }
    }

    /**
     * Answer of API.ResetPassword.
     */
    public void onSuccess(Response res) {
        mHelper.hideDialog();
        if (res.body() != null) {
            // The dialog closes only when a body arrives, and the server's message is shown. On an
            // error body it stays open so the person can correct the fields.
            resetPasswordDialog.dismiss();
            mHelper.showAlertDialog(this, ((ResetPassword) res.body()).getMessage());
        } else {
            try {
                Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failure of the reset call leaves the dialog open for another try.
     */
    public void onFailure(Throwable res) {
        mHelper.hideDialog();
        mHelper.showAlertDialog(this, "Network error, please try again later");
    }

    public void localyticsEventTag(String method, String success) {
        Map<String, String> login_values = new HashMap<String, String>();
        login_values.put("Success", success);
        login_values.put("Method", method);
    }
}
