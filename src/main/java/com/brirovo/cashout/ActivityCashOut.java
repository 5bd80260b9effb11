/*
 * Shows the user's cash-out balance and starts a cash-out for either the full balance or a custom
 * amount, then hands off to ActivityCashoutOptions. On create it requests the home data through
 * API.HomeMethod. onSuccess then stores the balance and exchange rate in Prefs, copies the balance
 * into the application-wide YooRewardApplication.dwollAmount and keeps the server's cash-out texts
 * in the static mCashoutMessage for the next screens. The chosen amount reaches those screens
 * through dwollAmount, so the full and custom paths write it before starting the options screen. A
 * true fantsy_winner_doller extra means dwollAmount already holds a preset amount, which this
 * screen leaves as it is and offers no way to modify.
 */
package com.brirovo.cashout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.IntroCashOut;
import com.brirovo.activities.YLAPIActivity;
import com.brirovo.model.Home;
import com.brirovo.new_user_watch_earn.BackScreenEnum;
import com.brirovo.utilities.ApiError;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.CustomizeDialog;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import org.json.JSONObject;

import java.util.Locale;

import retrofit2.Response;

public class ActivityCashOut extends YLAPIActivity implements View.OnClickListener, ApiResponse {
    /**
     * Read from the launch extra of the same name in onCreate. While true, onClick and onSuccess
     * leave dwollAmount as it is, so the fetched balance does not replace a preset amount. Being
     * static, it keeps its value until the next onCreate reads the extra again.
     */
    public static boolean fantsy_winner_doller = false;
    public LinearLayout linearLayout;
    /**
     * Cash-out texts from the latest home response, static so ActivityCashoutOptions can read them
     * directly. It is null until onSuccess sets it in this process, and any of its parts may be
     * null, which that screen checks.
     */
    public static Home.CashoutMessageBean mCashoutMessage;
    private TextView mModifyCashoutAmount;
    private TextView mCashoutAmount;
    private TextView mGetYooReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashout);
        findIds();
        SetonClick();
        setSlider(this);
        setNavigationDrawerData();
        // Guests get a registration prompt, but the balance request and the rest of setup still
        // run behind it.
        if (Prefs.getGuest(this)) {
            Common.showRegistrationDialog(this, "Please Register to avail this feature.", BackScreenEnum.FROM_CASHOUT);

        }
        if (Utils.isConnectingToInternet(this)) {
            // The progress dialog opened here is closed by hideDialog in every response callback
            // of this class, whether it reports success or failure.
            mHelper.showDialog("Please wait...");
            API.HomeMethod(this, this);
        } else {
            mHelper.showAlertDialog(this, "No Network found");
        }

        if (IntroCashOut.flag_cash_out) {
            IntroCashOut.flag_cash_out = false;
        }
        fantsy_winner_doller = getIntent().getBooleanExtra("fantsy_winner_doller", false);
        // With a preset amount the label shows dwollAmount as the application already holds it,
        // with no fetched balance involved. The modify option is hidden so the amount can't be
        // changed.
        if (fantsy_winner_doller) {
            YooRewardApplication objYooLottoApp = (YooRewardApplication) getApplicationContext();
            TextView text_max_amount = (TextView) findViewById(R.id.text_max_amount);
            text_max_amount.setText("$" + objYooLottoApp.dwollAmount);
            findViewById(R.id.layout_modify_cashout_amount).setVisibility(View.GONE);
        } else {
            if (Utils.isConnectingToInternet(this)) {
                // UPDATE_HOME must match the request code checked in onAPISuccess. Change both together.
                fetchData(UPDATE_HOME);
            }
        }

        Common.playSound(this, R.raw.cash_register);
        kiipCallForRewarding("getting to at least $1");

    }

    /**
     * Opens the options screen without reading its View argument, which lets showAmountCalculation
     * call it with null once dwollAmount is set.
     */
    public void dwollaMaxAmountClicked(View v) {
        Intent in = new Intent(this, ActivityCashoutOptions.class);
        startActivity(in);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, so a guest who comes back to this screen without registering
        // is prompted again.
        if (Prefs.getGuest(this)) {
            Common.showRegistrationDialog(this, "Please Register to avail this feature.", BackScreenEnum.FROM_CASHOUT);

        }
        setYooCoins();
    }

    /**
     * Kept as fields so the button listeners created in openModifyCashAmount can read the typed
     * text and dismiss the dialog; each call to that method replaces both.
     */
    EditText ed_amountDialog;
    CustomizeDialog amountDialog;

    /**
     * Builds the custom-amount dialog from the forgot-password layout, reusing its title, email
     * field and buttons. The confirm button dismisses the dialog and passes the trimmed text on to
     * showAmountCalculation, which does the validation.
     */
    private void openModifyCashAmount() {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    char[] acceptedChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                    for (int index = start; index < end; index++) {
                        if (!new String(acceptedChars).contains(String.valueOf(source.charAt(index))))
                            return "";
                    }
                }
                return null;
            }
        };

        amountDialog = new CustomizeDialog(this);
        amountDialog.setContentView(R.layout.forgot_password_dialog);
        TextView tv = (TextView) amountDialog.findViewById(R.id.tv_titale);
        tv.setTextSize(17f);
        tv.setText("Please enter amount\n you want to cash-out\n\n $1 minimum\nrequired for cashout");
        amountDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        amountDialog.show();

        ed_amountDialog = (EditText) amountDialog.findViewById(R.id.ed_email);
        ed_amountDialog.setHint("Please enter amount");
        // The phone input type brings up a numeric keypad but still allows symbols such as '*' or
        // '#'. Text that Float.parseFloat rejects ends in the NumberFormatException toast in
        // showAmountCalculation.
        ed_amountDialog.setInputType(InputType.TYPE_CLASS_PHONE);

        amountDialog.findViewById(R.id.imgbtn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amountDialog.dismiss();
            }
        });
        amountDialog.findViewById(R.id.btnforgotpassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the text is checked, so after an invalid amount the
                // user must tap the modify option again to retry.
                amountDialog.dismiss();
                String str_dwollaAmount = ed_amountDialog.getText().toString().trim();
                if (!(str_dwollaAmount.length() == 0 && str_dwollaAmount.equals("0"))) {
                    showAmountCalculation(str_dwollaAmount);
                } else {
                    Toast.makeText(ActivityCashOut.this, "Please enter valid amount", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Validates a custom amount against the stored balance: it must be at least 1 and no greater
     * than the balance. On success the amount goes into dwollAmount with two decimals and the
     * options screen opens. Example: with balance "5.00", entry "3" stores "3.00", entry "7" shows
     * the over-max alert, and entry "0" shows the $1 minimum alert.
     */
    private void showAmountCalculation(String enter_amount) {
        try {
            String total_doller = Prefs.getDollor_ammount(this);
            float total = 0;
            float enter = 0;
            try {
                total = Float.parseFloat(total_doller);
                enter = Float.parseFloat(enter_amount);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please enter a valid amount", Toast.LENGTH_LONG).show();
                return;
            }
            if (enter >= 1) {
                if (total >= enter) {
                    YooRewardApplication objYooLottoApp = ((YooRewardApplication) getApplicationContext());
                    // Locale.US fixes the decimal separator as a dot, so the string can be parsed
                    // again with Float.parseFloat on devices whose locale uses a comma.
                    objYooLottoApp.dwollAmount = String.format(Locale.US, "%.2f", enter);
                    dwollaMaxAmountClicked(null);
                } else {
                    Toast.makeText(this, "cash-out amount should not be greater than your max.cash-out amount.", Toast.LENGTH_LONG).show();
                    Utils.showMessageDialog(this, "Alert!", "cash-out amount should not be greater than your max.cash-out amount.");
                }
            } else {
                Utils.showMessageDialog(this, "Alert!", "$1 minimum required for cashout.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRequest(int requestCode) {
    }

    /**
     * Handles requests made with fetchData. In this class fetchData(UPDATE_HOME) is issued only
     * when there is no preset amount, so replacing dwollAmount here without checking
     * fantsy_winner_doller leaves a preset untouched. The balance is read from Prefs, so it is
     * whatever the home response stored there, or an earlier value if that response hasn't arrived
     * yet.
     */
    @Override
    public void onAPISuccess(int requestCode, Object requestData) {
        mHelper.hideDialog();
        if (requestCode == UPDATE_HOME) {
            YooRewardApplication objYooLottoApp = (YooRewardApplication) getApplicationContext();
            objYooLottoApp.dwollAmount = Prefs.getDollor_ammount(this);
            TextView text_max_amount = (TextView) findViewById(R.id.text_max_amount);
            text_max_amount.setText("Available balance: $" + objYooLottoApp.dwollAmount);
            Prefs.getOnAppUpdateCashOut(this);
            setSlider(this);
            setNavigationDrawerData();

        }
    }

    @Override
    public boolean onAPIFailure(int requestCode, Object requestData) {
        mHelper.hideDialog();
        Toast.makeText(this, "Server Issue :- " + requestData, Toast.LENGTH_SHORT).show();
        return super.onAPIFailure(requestCode, requestData);
    }

    public void onCancelledActivity(View view) {
        finish();
    }

    private void SetonClick() {
        mCashoutAmount.setOnClickListener(this);
        mModifyCashoutAmount.setOnClickListener(this);
        mGetYooReward.setOnClickListener(this);
    }

    private void findIds() {
        linearLayout = (LinearLayout) findViewById(R.id.layout_transparent);
        mCashoutAmount = (TextView) findViewById(R.id.tv_cashout_amount);
        mModifyCashoutAmount = (TextView) findViewById(R.id.tv_modify_cashout_amount);
        mGetYooReward = (TextView) findViewById(R.id.tv_get_yooreward);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cashout_amount:
                // This path sets dwollAmount back to the full balance, replacing a custom amount
                // chosen earlier; a preset winner amount is kept.
                String total_doller = Prefs.getDollor_ammount(this);
                try {
                    float total = Float.parseFloat(total_doller);
                    // The full balance must be at least 1. For example, a stored "0.75" opens the
                    // minimum dialog instead of the options screen.
                    if (total >= 1) {
                        if (!fantsy_winner_doller)
                            ((YooRewardApplication) getApplicationContext()).dwollAmount = total_doller;
                        Intent cashoutIntent = new Intent(getApplicationContext(), ActivityCashoutOptions.class);
                        startActivity(cashoutIntent);
                    } else {
                        showDailogForMinimum_one_dollorrequird();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_modify_cashout_amount:
                String modify_cashout = Prefs.getDollor_ammount(this);
                try {
                    float modify_total = Float.parseFloat(modify_cashout);
                    // The custom-amount dialog is offered only when the balance is at least 1, the
                    // same minimum that showAmountCalculation enforces on the entered amount.
                    if (modify_total >= 1) {
                        openModifyCashAmount();
                    } else {
                        showDailogForMinimum_one_dollorrequird();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_get_yooreward:
                Intent in = new Intent(this, GetYooBuxScreen.class);
                startActivity(in);
                break;
        }
    }

    /**
     * Shown when the balance is under 1. The positive button leads to the earning screen so the
     * user can reach the minimum, and Cancel just closes the dialog.
     */
    private void showDailogForMinimum_one_dollorrequird() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.
                setTitle("Alert").
                setMessage("$1 minimum required for cashout.").
                setPositiveButton("Earn now",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(ActivityCashOut.this, GetYooBuxScreen.class));
                            }
                        });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Handles the home response. It stores the balance and the exchange rate as strings, then
     * copies the balance into dwollAmount so that a full cash-out uses the fresh value, unless the
     * screen was opened with a preset winner amount.
     */
    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();
        // Retrofit fills body only for successful responses, so an error status normally arrives
        // here with a null body and takes the outer else.
        if (res.body() != null) {
            if (res.isSuccessful()) {
                Home home = (Home) res.body();
                Prefs.setDollor_ammount(this, home.getDollarAmount() + "");
                Prefs.setDollor_perYooCoin(this, home.getDollarExchangeRate() + "");
                YooRewardApplication objYooLottoApp = (YooRewardApplication) getApplicationContext();
                setYooCoins();
                if (!fantsy_winner_doller)
                    objYooLottoApp.dwollAmount = Prefs.getDollor_ammount(this);
                try {
                    mCashoutMessage = home.getCashout_message();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView text_max_amount = (TextView) findViewById(R.id.text_max_amount);
                text_max_amount.setText("$" + objYooLottoApp.dwollAmount);
            } else {
                Toast.makeText(this, R.string.api_generic_error, Toast.LENGTH_LONG).show();
            }
        } else {

            // Reads the message from the error body's "error" field. When that body is missing or
            // isn't such JSON, the exception path shows a message chosen by HTTP status through
            // ApiError.
            try {
                JSONObject errors = new JSONObject(res.errorBody().string());
                String errorMessage = errors.getString("error");
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                String errorMessage = ApiError.ErrorMessage(res.code(), this);
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();
        Toast.makeText(this, R.string.api_generic_error, Toast.LENGTH_LONG).show();
    }
}
