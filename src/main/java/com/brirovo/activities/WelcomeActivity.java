/*
 * Welcome screen offering sign-up, account login and guest login. Sign-up and normal login only
 * open Registration or AccountActivity. Guest login disables its button, shows the helper's
 * progress dialog, stores the device serial as the email, a null password and the guest flag in
 * Prefs, and then calls the login API. The result comes back through onSuccess or onFailure, which
 * re-enable the button and hide the dialog. A successful Login opens GetYooBuxScreen and closes
 * this screen, while an error response, a failure or no network clears the stored email and guest
 * flag.
 */
package com.brirovo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.get_yoobux.security.DeviceInfo;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.model.Login;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.io.IOException;

import retrofit2.Response;

public class WelcomeActivity extends YLActivity implements View.OnClickListener, ApiResponse {
    private Button mButtonSignUp, mButtonGuestLogin, mButtonNormalLogin;
    private TextView mTextViewWelcomeMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_guest_signup);

        Common.setTuneEvent("Intro_complete");

        // initView must follow setContentView, because its findViewById calls need the inflated
        // layout.
        initView();
    }

    /**
     * All three buttons share this listener, set in initView, so the view id picks the action.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_sign_up) {
            startActivity(new Intent(WelcomeActivity.this, Registration.class));
        } else if (view.getId() == R.id.guest_login) {
            Common.setTuneEvent("Guest");

            // Disabled until onSuccess, onFailure or a missing network re-enables it, so repeated
            // taps cannot start overlapping guest logins.
            mButtonGuestLogin.setEnabled(false);
            mHelper.showDialog("Please wait...");
            Prefs.setEmailSource(WelcomeActivity.this, "app");
            // The email and guest flag are stored before the call; every failure path clears them
            // again, so no guest identity is left behind after a failed login.
            Prefs.setEmail(WelcomeActivity.this, DeviceInfo.getSerialNumber(WelcomeActivity.this));
            Prefs.setPassword(WelcomeActivity.this, null);
            Prefs.setGuest(this, true);

            callLoginAPI();
        } else if (view.getId() == R.id.normal_login) {
            startActivity(new Intent(WelcomeActivity.this, AccountActivity.class));
        }

    }


    private void initView() {
        mButtonSignUp = (Button) findViewById(R.id.btn_sign_up);
        mButtonSignUp.setOnClickListener(this);

        mButtonGuestLogin = (Button) findViewById(R.id.guest_login);
        mButtonGuestLogin.setOnClickListener(this);

        mButtonNormalLogin = (Button) findViewById(R.id.normal_login);
        mButtonNormalLogin.setOnClickListener(this);

        mTextViewWelcomeMessage = (TextView) findViewById(R.id.tv_welcome);
        // Html.fromHtml renders the font tag, so only "BriroVo" is shown in that colour.
        String welcomeMessage = "Welcome to" + "<font color=\"#faae1b\"> BriroVo</font>";
        mTextViewWelcomeMessage.setText(Html.fromHtml(welcomeMessage), TextView.BufferType.SPANNABLE);

    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        // The button and dialog are reset before the body is inspected, so they recover even when
        // the cast or parsing below throws.
        mButtonGuestLogin.setEnabled(true);
        mHelper.hideDialog();
        try {

            if (res.body() != null) {
                // The cast expects the login call to return a Login body; any other type throws
                // ClassCastException, which the outer catch only prints.
                Login login = (Login) res.body();

                // When the body parses but isSuccess is false, nothing more happens: the screen
                // stays open and the email and guest flag written in onClick stay in Prefs.
                if (login.isSuccess()) {
                    Common.setTuneEvent("Guest Login");
                    Prefs.setGuest(this, true);

                    startActivity(new Intent(this, GetYooBuxScreen.class));
                    // finish removes this screen, so going back from GetYooBuxScreen does not
                    // return here.
                    finish();

                }
            } else {
                try {
                    Prefs.setEmail(this, null);
                    Prefs.setGuest(this, false);
                    // A null body means an error response. Its error body is read as a string, or
                    // null when absent, and passed to Utils.getRetrofitError with this activity.
                    // Reading it can throw IOException, which is caught just below.
                    Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(), this);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        // Undoes the guest identity set in onClick before the error message is shown.
        Prefs.setEmail(this, null);
        Prefs.setGuest(this, false);

        mButtonGuestLogin.setEnabled(true);
        try {
            mHelper.hideDialog();
            Toast.makeText(this, res.getMessage(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    private void callLoginAPI() {

        if (Utils.isConnectingToInternet(this)) {
            // The serial passed here is the same value onClick stored as the email.
            API.LoginMethod(DeviceInfo.getSerialNumber(this), false, null, this, this, false, false);

        } else {
            // Without a connection the request is never made, so this branch undoes all of
            // onClick's setup itself.
            mButtonGuestLogin.setEnabled(true);
            mHelper.hideDialog();
            Prefs.setEmail(this, null);
            Prefs.setGuest(this, false);
            Toast.makeText(this, R.string.network_activity_no_connectivity, Toast.LENGTH_SHORT).show();
        }
    }
}
