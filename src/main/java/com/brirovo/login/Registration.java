/*
 * Collects sign-up input (email twice, password twice, optional city, state and campaign code,
 * gender and birth year), shows live icons as fields change, and on the button press runs an
 * ordered chain of checks before calling the register API. Text watchers update icons and check
 * flags, while the gender and year handlers write into activity fields that registrationClicked
 * later passes to API.RegisterMethod. The email and password are stored in Prefs just before the
 * request and reset to null on each failure path handled here. Replies arrive through onSuccess,
 * which sends the register response to responseRegisterAPI and the promotion response to Utils.
 * After a successful register, pressing OK on the verification dialog requests the registration
 * bonus and opens CongratulationActivity on a cleared task.
 */
package com.brirovo.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.activities.ActivityHelper;
import com.brirovo.activities.CongratulationActivity;
import com.brirovo.activities.YLAPIActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.model.Register;
import com.brirovo.new_user_watch_earn.BackScreenEnum;
import com.brirovo.utilities.ApiError;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.utilities.Validation;
import com.brirovo.utilities.WebViewActivity;
import com.brirovo.utilities.YearMonthPickerDialog;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;
import com.brirovo.web_services.ServiceGenerator;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Registration Activity
 */
public class Registration extends YLAPIActivity implements View.OnFocusChangeListener, ApiResponse {

    private EditText email, re_email, password, retypepassword;
    private EditText mEditTextCity, mEditTextState;
    private EditText mEditTextDob;
    private EditText mEditet_campaign_code;
    /**
     * Only Is_InValid_EmailFirst and isInValidPasswordFirst write email_error and password_error;
     * each starts as an empty string.
     */
    private String name_error = "", email_error = "", password_error = "", phone_error = "", address_error = "";
    /**
     * City, state and campaign code stay null until registrationClicked copies the trimmed field
     * text into them.
     */
    private String mStringCity = null;
    private String mStringState = null;
    private String mString_campaign_code = null;
    /**
     * Stays null unless a gender button is clicked, and is then sent to RegisterMethod as "M" or
     * "F", or as null.
     */
    private String mGender = null;
    private String mStringDob = null;
    /**
     * Set only by the year picker callback, as the year in decimal text, for example 1995 becomes
     * "1995"; it is null if no year was picked.
     */
    private String mStringDateOfYear = null;

    private Button register;
    protected Button mButtonMale;
    protected Button mButtonFemale;
    private CheckBox chk_box;

    /**
     * Set by GenericTextWatcher after each edit to show whether the last check on that field
     * passed.
     */
    private boolean emailCheck;
    private boolean passCheck;
    private boolean termConditionCheck;
    private boolean re_emailCheck, re_passCheck;
    /**
     * Read once in onCreate from the intent extra; false when the caller did not put the extra.
     */
    private boolean isFrom2ndChance;

    Spinner spinYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new ActivityHelper(this);
        // The layout must be set before setMapping looks up the views, and setMapping must run
        // before setListener, which uses the view fields it fills.
        setContentView(R.layout.acitivity_registration);
        getDataFromIntent();
        setMapping();
        setListener();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //    *******************************************************************
    //    get 2nd chance data from calling intent
    //    *******************************************************************
    private void getDataFromIntent() {

        // The key contains spaces and must match the caller's key exactly, or the default false is
        // used.
        isFrom2ndChance = getIntent().getBooleanExtra(
                "Calling from 2nd chance", false);
    }

    //    *******************************************************************
    //    Setting listener methods on views
    //    *******************************************************************
    private void setListener() {

        email.setOnFocusChangeListener(this);
        email.addTextChangedListener(new GenericTextWatcher(email));

        re_email.setOnFocusChangeListener(this);
        re_email.addTextChangedListener(new GenericTextWatcher(re_email));

        password.setOnFocusChangeListener(this);
        password.addTextChangedListener(new GenericTextWatcher(password));

        retypepassword.setOnFocusChangeListener(this);
        retypepassword
                .addTextChangedListener(new GenericTextWatcher(retypepassword));

        // On the IME "next" action, a retyped password that differs from the first is cleared and
        // the action is consumed by returning true, so focus stays; when they match, false lets
        // the default next handling move focus.
        retypepassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!retypepassword
                            .getText()
                            .toString()
                            .equals(password.getText().toString())) {

                        retypepassword.setText("");
                        handled = true;
                    }
                }
                return handled;
            }
        });

        chk_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Mirrors the checkbox state, although registrationClicked reads the checkbox
                // itself.
                termConditionCheck = isChecked;
            }
        });
    }

    //    *******************************************************************
    //    Finding the views
    //    *******************************************************************
    private void setMapping() {
        mButtonMale = (Button) findViewById(R.id.btn_male);
        mButtonFemale = (Button) findViewById(R.id.btn_female);
        mEditTextDob = (EditText) findViewById(R.id.et_age);
        mEditet_campaign_code = (EditText) findViewById(R.id.et_campaign_code);
        chk_box = (CheckBox) findViewById(R.id.chk_box_terms);
        email = (EditText) findViewById(R.id.email_registration);
        re_email = (EditText) findViewById(R.id.edt_re_email);
        password = (EditText) findViewById(R.id.password_registration);
        retypepassword = (EditText) findViewById(R.id.re_enter_password);
        mEditTextCity = (EditText) findViewById(R.id.et_city);
        mEditTextState = (EditText) findViewById(R.id.et_state);
        register = (Button) findViewById(R.id.ready_registration);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ToggleButton mToggle_hide_ubhide_password = (ToggleButton) findViewById(R.id.text_hide_unhide_toggle);
        // Both password fields are switched together, so they always share the same masked or
        // visible state.
        mToggle_hide_ubhide_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    retypepassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    retypepassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        mEditTextCity.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int imgResourceuserOk = R.drawable.tick_big;
                // Runs after every edit: the tick shows while Validation.validateCityName accepts
                // the text, and the city icon shows otherwise.
                if (Validation.validateCityName(mEditTextCity)) {

                    mEditTextCity
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    imgResourceuserOk, 0, 0, 0);

                } else {
                    int iconResourceUser = R.drawable.city;
                    mEditTextCity.setCompoundDrawablesWithIntrinsicBounds(
                            iconResourceUser, 0, 0, 0);
                }

            }
        });

        mEditTextState.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int imgResourceuserOk = R.drawable.tick_big;

                // State text is checked with the same city-name validator.
                if (Validation.validateCityName(mEditTextState)) {

                    mEditTextState.setCompoundDrawablesWithIntrinsicBounds(
                            imgResourceuserOk, 0, 0, 0);

                } else {
                    int iconResourceUser = R.drawable.state;
                    mEditTextState.setCompoundDrawablesWithIntrinsicBounds(
                            iconResourceUser, 0, 0, 0);
                }
            }
        });

        mEditet_campaign_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int imgResourceuserOk = R.drawable.tick_big;

                // The campaign code also has to be non-blank after trimming, so an empty field
                // keeps the coupon icon even when the validator accepts it.
                if (Validation.validateCityName(mEditet_campaign_code)
                        && mEditet_campaign_code.getText().toString().trim().length() != 0) {

                    mEditet_campaign_code.setCompoundDrawablesWithIntrinsicBounds(
                            imgResourceuserOk, 0, 0, 0);

                } else {
                    int iconResourceUser = R.mipmap.coupan;
                    mEditet_campaign_code.setCompoundDrawablesWithIntrinsicBounds(
                            iconResourceUser, 0, 0, 0);
                }

            }
        });
    }

    public void onAPIRequest(int requestId) {
    }

    //    *******************************************************************
    //    If api call is successful then it will call below method which code
    //    corresponds to request Id we have given for api.
    //    *******************************************************************
    public void onAPISuccess(int requestId, Object obj) {

        // Address and phone are stored only when the result is a JSONObject; optString gives an
        // empty string for a missing key. The dialog below is shown whatever the result type.
        if (obj instanceof JSONObject) {
            Prefs.setLoginUserAddress(
                    this,
                    ((JSONObject) obj).optString("address"));
            Prefs.setLoginUserPhone(
                    this,
                    ((JSONObject) obj).optString("phone"));
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder
                .setMessage(
                        "A verification mail has been sent to your registered mail ID. Please click on the link to verify.")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                                Common.setTuneEvent("Email verified");
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    //    *******************************************************************
    //    If api call is "not" successful then it will call below method.
    //    *******************************************************************
    public boolean onAPIFailure(int requestId, Object errVo) {
        // Clears the credentials stored before the request, shows the error text when there is
        // one, and returns whatever the superclass returns.
        Prefs.setEmail(this, null);
        Prefs.setPassword(this, null);
        if (errVo != null) {
            Toast.makeText(this, errVo.toString(), Toast.LENGTH_LONG).show();
        }
        return super.onAPIFailure(requestId, errVo);
    }

    //    *******************************************************************
    //    When Registration button is clicked
    //    *******************************************************************
    public void registrationClicked(View v) {

        CheckBox chk = (CheckBox) findViewById(R.id.chk_box_terms);
        if (email.getText().toString().trim().length() == 0) {

            Toast.makeText(this, getString(R.string.login_enter_email),
                    Toast.LENGTH_SHORT).show();
            email.requestFocus();

        } else if (!isEmailValid(email.getText().toString().trim())) {
            email.requestFocus();
            Toast.makeText(this, "Invalid Email Address",
                    Toast.LENGTH_SHORT).show();

        } else if (re_email.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Re-enter email", Toast.LENGTH_SHORT).show();
            re_email.requestFocus();

        } else if (!email.getText().toString()
                .equalsIgnoreCase(re_email.getText().toString())) {
            Toast.makeText(this, "Email does not match", Toast.LENGTH_SHORT)
                    .show();
        } else if (password.getText().length() == 0) {

            Toast.makeText(this, getString(R.string.login_enter_password),
                    Toast.LENGTH_SHORT).show();
            password.requestFocus();

        } else if (retypepassword.getText().length() == 0) {

            Toast.makeText(this, "Re-enter password", Toast.LENGTH_SHORT)
                    .show();
            retypepassword.requestFocus();
        } else if (!password.getText().toString()
                .equals(retypepassword.getText().toString())) {

            Toast.makeText(this, "Password does not match", Toast.LENGTH_SHORT)
                    .show();
            retypepassword.requestFocus();
        } else if (!chk.isChecked()) {

            Toast.makeText(this, "Please agree to terms of service",
                    Toast.LENGTH_SHORT).show();

        } else {

            // Nothing is stored or sent unless the network check passes; otherwise only an alert
            // is shown.
            if (Utils.isConnectingToInternet(this)) {
                // The credentials are stored before the request; onAPIFailure and the failure
                // branches of responseRegisterAPI reset them to null.
                Prefs.setEmail(this, email.getText().toString());
                Prefs.setPassword(this, password.getText().toString());
                mStringCity = mEditTextCity.getText().toString().trim();
                mStringState = mEditTextState.getText().toString().trim();
                mString_campaign_code = mEditet_campaign_code.getText().toString().trim();

                // City and state are optional: blank text is accepted, but non-blank text must
                // pass the validator.
                if (!Validation.validateCityName(mEditTextCity) && !mEditTextCity.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Registration.this, "Please enter valid city name", Toast.LENGTH_SHORT).show();
                } else if (!Validation.validateCityName(mEditTextState) && !mEditTextState.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Registration.this, "Please enter valid state name", Toast.LENGTH_SHORT).show();
                } else {

                    // This progress dialog is hidden again by responseRegisterAPI or onFailure.
                    mHelper.showDialog("Please wait...");
                    Common.setTuneEvent("Create Account");
                    API.RegisterMethod(Registration.this, mStringDob, mGender, mStringDateOfYear, mStringCity, mStringState, mString_campaign_code);
                }
            } else {
                mHelper.showAlertDialog(Registration.this, "No Network found");
            }
        }
    }

    public void responseRegisterAPI(final Response res) {

        // The progress dialog is hidden first so every outcome removes it. After that there are
        // three cases: a successful body, a body with a non-success status, and no body, where the
        // error body is passed to Utils.getRetrofitError.
        mHelper.hideDialog();
        // The cast happens before the null check; a null body gives a null register, which is used
        // only in the branch that requires a non-null body.
        final Register register = (Register) res.body();
        if (res.body() != null) {
            if (res.isSuccessful()) {
                Prefs.setLoginUserAddress(Registration.this, register.getAddress());
                Prefs.setLoginUserPhone(Registration.this, register.getPhone());
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Registration.this);
                alertDialogBuilder.setMessage("A verification mail has been sent to your registered mail ID. Please click on the link to verify.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The whole chain sits in one try, so an exception is printed and the
                        // dialog is still dismissed below.
                        try {

                            ((Register) res.body()).isShow_campaign_referral();

                            // This activity is passed as the response listener, so the promotion
                            // reply comes back to onSuccess under the promotion case.
                            API.promotion(Registration.this, Registration.this, "registeration_bonus", "");
                            Common.setTuneEvent("Registration");

                            Prefs.setEmail(Registration.this, null);
                            Prefs.setGuest(Registration.this, false);

                            // Forwarded unchanged to CongratulationActivity, and null when the
                            // caller did not put it.
                            BackScreenEnum backScreenEnum = (BackScreenEnum) getIntent().getSerializableExtra("backScreenEnum");

                            Intent intent = new Intent(Registration.this, CongratulationActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this activity and every
                            // other activity in the task, so Back cannot return to registration.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("backScreenEnum", backScreenEnum);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            } else {
                try {
                    Prefs.setEmail(this, null);
                    Prefs.setPassword(this, null);
                    // Logs the status text and code; for example, a reply of "Conflict" with code
                    // 409 logs "Api fail Conflict with code 409".
                    crateLogFileCustom("Api fail " + res.message().toString() + " with code " + res.code());
                    mHelper.showAlertDialog(Registration.this, res.message().toString());
                } catch (Exception e) {
                    // If reading the message fails, the alert falls back to the text ApiError maps
                    // from the status code.
                    e.printStackTrace();

                    String errorMessage = ApiError.ErrorMessage(res.code(), this);
                    mHelper.showAlertDialog(Registration.this, errorMessage);
                }
            }
        } else {
            try {
                Prefs.setEmail(this, null);
                Prefs.setPassword(this, null);
                // A missing error body is passed on as null; reading the body can throw
                // IOException, which is only printed.
                Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiMethodId) {
        // Only the register and promotion values are handled; any other value is ignored.
        switch (apiMethodId) {
            case register:
                responseRegisterAPI(res);
                break;
            case promotion:
                Utils.responsePromotionAPI(Registration.this, res);
                break;
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();
        // Covers transport-level failures, where no HTTP reply exists, so the log and the alert
        // use a fixed network-error text.
        crateLogFileCustom("Api fail " + "network error");
        mHelper.showAlertDialog(Registration.this, "Network error, please try again later");
    }

    //**********************************************************
    //Craeting log file for Api failure
    //***********************************************************

    private void crateLogFileCustom(String eror) {
        // Builds a log entry with the default type, network and mediator values and places the
        // message in the event field before writing it to the log file.
        Logger objLog = new Logger();
        objLog.setAdType(objLog.mDefault);
        objLog.setAdNetwork(objLog.mDefault);
        objLog.setAdNetworkMediator(objLog.mDefault);
        objLog.setAdEvent(eror);
        LogFile.createLogFile(objLog);
    }

    /**
     * Same steps as the two-argument onFailure, for callers that do not pass an ApiResponseEnum.
     */
    public void onFailure(Throwable res) {
        mHelper.hideDialog();
        crateLogFileCustom("Api fail " + "network error");
        mHelper.showAlertDialog(Registration.this, "Network error, please try again later");
    }

    /**
     * One watcher class serves the four email and password fields and chooses its check by the id
     * of the view it was built with.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            int imgResourceuserOk = R.drawable.tick_big;
            int imgResourceuser = R.mipmap.email;
            int imgPasswordOk1 = R.drawable.lock_big;
            int imgpassword1 = R.mipmap.password;

            // Ids other than the four fields fall through with no effect.
            switch (view.getId()) {
                case R.id.email_registration:
                    if (Utils.isValidEmail(email.getText().toString())) {
                        email.setCompoundDrawablesWithIntrinsicBounds(
                                imgResourceuserOk, 0, 0, 0);
                        emailCheck = true;
                    } else {
                        email.setCompoundDrawablesWithIntrinsicBounds(
                                imgResourceuser, 0, 0, 0);
                        emailCheck = false;
                    }

                    // The re-entry match depends on both fields, so editing the first email
                    // rechecks the second one too.
                    checkReEnterEmail(imgResourceuserOk, imgResourceuser);
                    break;
                case R.id.edt_re_email:
                    checkReEnterEmail(imgResourceuserOk, imgResourceuser);
                    break;

                case R.id.password_registration:
                    // Counts raw characters: "ab" keeps the plain icon and clears passCheck, and
                    // "abc" gets the lock icon and sets it.
                    if (password.getText().length() >= 3) {
                        password.setCompoundDrawablesWithIntrinsicBounds(
                                imgPasswordOk1, 0, 0, 0);
                        passCheck = true;
                    } else {

                        password.setCompoundDrawablesWithIntrinsicBounds(
                                imgpassword1, 0, 0, 0);
                        passCheck = false;
                    }
                    checkReEnterPassword(imgPasswordOk1, imgpassword1);
                    break;

                case R.id.re_enter_password:
                    checkReEnterPassword(imgPasswordOk1, imgpassword1);
                    break;
            }
        }

        private void checkReEnterPassword(int imgPasswordOk, int imgpassword) {
            // An empty retype never counts as a match, so two empty fields show the plain icon.
            if (!retypepassword.getText().toString().equals("")
                    && password.getText().toString()
                    .equals(retypepassword.getText().toString())) {

                retypepassword.setCompoundDrawablesWithIntrinsicBounds(
                        imgPasswordOk, 0, 0, 0);
                re_passCheck = true;
            } else {
                retypepassword.setCompoundDrawablesWithIntrinsicBounds(
                        imgpassword, 0, 0, 0);
                re_passCheck = false;
            }
        }

        private void checkReEnterEmail(int imgEmailOk, int imgResourceuser) {
            if (!re_email.getText().toString().equals("")
                    && email.getText().toString()
                    .equals(re_email.getText().toString())) {

                re_email.setCompoundDrawablesWithIntrinsicBounds(imgEmailOk, 0,
                        0, 0);
                re_emailCheck = true;
            } else {
                re_email.setCompoundDrawablesWithIntrinsicBounds(
                        imgResourceuser, 0, 0, 0);
                re_emailCheck = false;
            }
        }
    }

    /**
     * Returns true only for non-empty text that fails isEmailValid; empty text sets the message
     * but returns false.
     */
    public boolean Is_InValid_EmailFirst(EditText txt_Email) {
        boolean isInvalid = false;
        if (txt_Email.getText().toString().trim().length() == 0) {
            email_error = getString(R.string.login_enter_email);

        } else if (!isEmailValid(txt_Email.getText().toString())) {

            email_error = "Invalid Email Address";
            isInvalid = true;
        }

        return isInvalid;

    }

    @SuppressLint("NewApi")
    boolean isEmailValid(CharSequence email) {
        // Needs the whole character sequence to match the platform email pattern;
        // registrationClicked passes trimmed text.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Empty input sets a message and returns false. Input of three or more characters that is all
     * whitespace is reported as blank, and shorter input as too short: three spaces hit the blank
     * branch, two spaces the length branch.
     */
    private boolean isInValidPasswordFirst() {
        boolean value = false;

        if (password.getText().length() == 0) {
            password_error = getString(R.string.login_enter_password);

        } else if (password.getText().toString().length() >= 3 && password.getText().toString().trim().length() == 0) {

            password_error = "You cannot use a blank password.";
            value = true;

        } else if (password.getText().toString().length() < 3) {

            password_error = "Minimum length of password field must be 3";
            value = true;

        }
        return value;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onAgreeTermsOfService(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page address is the service base URL plus a fixed path, and the extra asks
        // WebViewActivity to omit its custom headers.
        intent.putExtra("url", ServiceGenerator.API_BASE_URL + "/user/page/privacy-policy-rewards/");
        intent.putExtra("title", getString(R.string.tos_label));
        intent.putExtra("include_yl_headers", Boolean.FALSE);
        startActivity(intent);
    }

    public String checkDigit(int number) {
        // Pads single digits to two characters: 5 becomes "05", and 12 stays "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    //******************************************
//    Choose birth year
//    *******************************************
    public void selectAge(View v) {
        getYear();
    }

    public void maleClicked(View view) {
        mGender = "M";
    }

    public void femaleClicked(View view) {
        mGender = "F";
    }

    private void getYear() {
        // The picker also returns a month, but only the year is shown and stored, together with
        // the tick icon.
        YearMonthPickerDialog yearMonthPickerDialog = new YearMonthPickerDialog(Registration.this,
                new YearMonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onYearMonthSet(int year, int month) {
                        int imgResourceuserOk = R.drawable.tick_big;
                        mEditTextDob
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        imgResourceuserOk, 0, 0, 0);
                        mEditTextDob.setText(year + "");
                        mStringDateOfYear = year + "";
                    }
                });
        yearMonthPickerDialog.show();
    }
}
