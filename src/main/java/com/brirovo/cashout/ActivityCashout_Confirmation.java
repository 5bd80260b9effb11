/*
 * Collects a payout email address twice, checks it and sends a cashout request whose kind depends
 * on the "IsFrom" intent extra. onCreate binds the views, attaches the click listener and then
 * reads the extra and shows the amount kept on the application object. The submit click validates
 * the input and passes the email and that amount to an API method. Results arrive either through
 * onSuccess/onFailure, which take a Retrofit response or error, or through the overridden
 * onAPISuccess/onAPIFailure callbacks, which take a request code and data. Both success paths
 * store the returned dollar amount and coin count in Prefs, clear the cash-out update flag and
 * open the completed screen before finishing.
 */
package com.brirovo.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.YLAPIActivity;
import com.brirovo.model.Cashout;
import com.brirovo.utilities.ApiError;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class ActivityCashout_Confirmation extends YLAPIActivity implements View.OnClickListener {

    /**
     * Payout kind, compared in callDwollaAPI against "cash", "amazon" and "paypal"; any other
     * value passes validation but starts no request.
     */
    private String fromWhere = "";

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashout_confirm);

        // findIds must run first, because SetonClick and setData both use the view fields it
        // assigns.
        findIds();
        SetonClick();
        setData();
    }

    private EditText editTextEmail;
    private EditText editTextConfirmEmail;
    private void setData() {

        try {
            // The surrounding try keeps the default "" if reading the extra throws.
            fromWhere =  getIntent().getStringExtra("IsFrom");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both fields get the email keyboard variant, so the on-screen keyboard offers the '@'
        // key.
        editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editTextConfirmEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        YooRewardApplication objYooLottoApp= ((YooRewardApplication)getApplicationContext());

        TextView text_max_amount = (TextView) findViewById(R.id.text_max_amount);
        // Shows the same application-wide dwollAmount that callDwollaAPI later sends, so the
        // displayed and requested amounts match.
        text_max_amount.setText("Cashout Amount: $" + objYooLottoApp.dwollAmount);

        setSlider(this);
        setNavigationDrawerData();
    }



    /**
     * Closes the screen without sending any request.
     */
    public void onCancelledActivity(View view) {
        finish();
    }

    /**
     * Rebuilt on every submit, and only its dwolla_email is filled in.
     */
    private RequestObject Request;
    private RelativeLayout mGetItNow;


    private void SetonClick() {
        mGetItNow.setOnClickListener(this);


    }

    private void findIds() {
        mGetItNow = (RelativeLayout) findViewById(R.id.layout_get_it_now);
        editTextEmail = (EditText) findViewById(R.id.edt_email);
        editTextConfirmEmail = (EditText) findViewById(R.id.edt_confirm_email);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.layout_get_it_now:

                callDwollaAPI();

                break;


            default:
                break;
        }
    }


    public void callDwollaAPI() {
        Request = new RequestObject();
        Request.setDwolla_email(editTextEmail.getText().toString().trim());


        if (Request.getDwolla_email().length() == 0) {
            mHelper.showAlertDialog(this, "Please enter emailID");
            return;
        }

        if (!editTextConfirmEmail.getText().toString().equals(Request.getDwolla_email())) {
            mHelper.showAlertDialog(this, "Email address does not match");
        } else if (!Utils.isValidEmail(Request.getDwolla_email())) {
            mHelper.showAlertDialog(this, "Please enter valid email address");
        } else {

            YooRewardApplication objYooLottoApp = ((YooRewardApplication) getApplicationContext());

            if (Utils.isConnectingToInternet(ActivityCashout_Confirmation.this)) {

                // The progress dialog opened here is closed by onSuccess or onFailure.
                mHelper.showDialog("Please Wait...");

                if(fromWhere.equals("cash")){

                    // "cash" and "paypal" both go to CashoutMehod but differ in the last argument,
                    // "" versus "paypal", while "amazon" goes to the gift-card method.
                    API.CashoutMehod(ActivityCashout_Confirmation.this, objYooLottoApp.dwollAmount, Request.getDwolla_email(), "");
                }
                else if(fromWhere.equals("amazon")){

                    API.GiftCashoutMehod(ActivityCashout_Confirmation.this, objYooLottoApp.dwollAmount, Request.getDwolla_email(), fromWhere);
                }
                else if(fromWhere.equals("paypal")){
                    API.CashoutMehod(ActivityCashout_Confirmation.this, objYooLottoApp.dwollAmount, Request.getDwolla_email(), fromWhere);
                }

            } else {

                mHelper.showAlertDialog(ActivityCashout_Confirmation.this, "No Network found");

            }



        }


    }


    /**
     * Three outcomes: a body with a 2xx status saves the balances and moves on, a body with
     * another status shows the generic error, and no body shows the server's error text.
     */
    public void onSuccess(Response res){

        mHelper.hideDialog();

        Cashout cashout = (Cashout)res.body();

        if(res.body() != null) {
            if (res.isSuccessful()) {

                try {
                    String str_dollar_amount = String.valueOf(cashout.getDollarAmount());
                    double total_coins = cashout.getTotalCoins();

                    // The dollar amount is stored only when Prefs.isDouble accepts the string, so
                    // an unparseable value leaves the saved amount unchanged.
                    if (Prefs.isDouble(str_dollar_amount)) {
                        Prefs.setDollor_ammount(this, str_dollar_amount);
                    }

                    // A failure reading either value is swallowed, and the code still goes on to
                    // the completion screen below.
                    Prefs.setCoinCount(this, total_coins);
                } catch (Exception e) {
                }
                try {
                    // The flag is cleared before leaving, so it is already false when later code
                    // reads it.
                    Prefs.setOnAppUpdateCashOut(this, false);
                    Common.setTuneEvent("Get Paid success");

                    startActivity(new Intent(ActivityCashout_Confirmation.this, ActivityCashoutCompleted.class));
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(ActivityCashout_Confirmation.this, R.string.api_generic_error, Toast.LENGTH_LONG).show();
            }
        } else {

            try {
                // Expects a JSON error body with an "error" field; if the body is not JSON or
                // lacks that key, the catch falls back to a message chosen by HTTP status code.
                JSONObject jsonObj = new JSONObject(res.errorBody().string());
                String strErrorDescription = jsonObj.getString("error");
                Toast.makeText(ActivityCashout_Confirmation.this, strErrorDescription, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();

                String errorMessage = ApiError.ErrorMessage(res.code(), ActivityCashout_Confirmation.this);
                Toast.makeText(ActivityCashout_Confirmation.this, errorMessage, Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Called for a transport-level failure with no response: closes the dialog and shows the
     * generic error.
     */
    public void onFailure(Throwable res){

        mHelper.hideDialog();
        Toast.makeText(ActivityCashout_Confirmation.this, R.string.api_generic_error, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onAPIRequest(int requestCode) {
        boolean flag_update_cash_out = Prefs.getOnAppUpdateCashOut(ActivityCashout_Confirmation.this);
       if(flag_update_cash_out && ActivityCashOut.fantsy_winner_doller){

       }
    }

    @Override
    public boolean onAPIFailure(int requestCode, Object requestData) {
        // Records a failed email attempt, shows the failure data's text and leaves the return
        // value to the superclass.
        localyticsEventTag("email attempt","no");
        Toast.makeText(ActivityCashout_Confirmation.this, requestData.toString(), Toast.LENGTH_LONG).show();
        return super.onAPIFailure(requestCode, requestData);
    }

    @Override
    public void onAPISuccess(int requestCode, Object requestData) {
        try {

            // The request code only picks the tag label; any other code still saves the balances
            // and navigates.
            if(requestCode == DWOLLA_INFO){
                localyticsEventTag("email attempt","yes");
            } else if(requestCode == GIFTCARD_CASHOUT){
                localyticsEventTag("giftCard attempt","yes");
            }

            try {
                // Expects requestData to be a JSONObject with "dollar_amount" and "total_coins"; a
                // failed cast or a missing key is swallowed, and navigation still follows.
                String str_dollar_amount = ((JSONObject) requestData).getString("dollar_amount");
                double total_coins = ((JSONObject) requestData).getDouble("total_coins");

                if (Prefs.isDouble(str_dollar_amount)) {
                    Prefs.setDollor_ammount(this, str_dollar_amount);
                }

                Prefs.setCoinCount(this, total_coins);
            } catch (Exception e) {
            }

            Prefs.setOnAppUpdateCashOut(this, false);

            startActivity(new Intent(ActivityCashout_Confirmation.this, ActivityCashoutCompleted.class));
            finish();

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public void localyticsEventTag(String method, String success){
        Map<String, String> cashout_values = new HashMap<String, String>();
        cashout_values.put("Success",success);
        cashout_values.put("Method",method);
    }


}
