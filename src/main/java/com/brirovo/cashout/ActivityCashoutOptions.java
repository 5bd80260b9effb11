/*
 * Lists the cash-out methods for the amount in YooRewardApplication.dwollAmount and sends the
 * chosen one to ActivityCashout_Confirmation. The choice travels as an IsFrom tag for cash, paypal
 * or gift card. Optional welcome texts and a detail text come from the static
 * ActivityCashOut.mCashoutMessage set by the last home response. A missing welcome text hides its
 * label, and a missing paypal detail text skips the explanatory dialog, so that option opens
 * confirmation directly.
 */
package com.brirovo.cashout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.YLActivity;

public class ActivityCashoutOptions extends YLActivity implements View.OnClickListener {
    private RelativeLayout mGetCash;
    private RelativeLayout mgetGiftCard, mPaypalGiftCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_options);
        findIds();
        SetonClick();
        setData();
    }


    /**
     * Shows the server's detail text before the paypal option. Continue starts confirmation with
     * the same paypal tag as the direct path in onClick, while Back only lets the dialog close.
     */
    public void AlertDailogMessagePaypal(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.
                setMessage(message).
                setPositiveButton("Continue",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent paypalIntent = new Intent(ActivityCashoutOptions.this, ActivityCashout_Confirmation.class);
                                paypalIntent.putExtra("IsFrom", "paypal");
                                startActivity(paypalIntent);
                            }
                        });
        builder.setNegativeButton("Back",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    private void setData() {
        YooRewardApplication objYooLottoApp = (YooRewardApplication) getApplicationContext();
        TextView text_max_amount = (TextView) findViewById(R.id.text_max_amount);
        // The label calls it the cash-out amount because by now dwollAmount holds the full
        // balance, a custom amount or a preset winner amount set through ActivityCashOut.
        text_max_amount.setText("Cashout Amount: $" + objYooLottoApp.dwollAmount);
        TextView txt_dwolla_message = (TextView) findViewById(R.id.txt_dwolla_message);
        TextView txt_paypal_message = (TextView) findViewById(R.id.txt_paypal_message);

        // A null anywhere in the chain hides the label. mCashoutMessage itself stays null until
        // ActivityCashOut has handled a home response in this process.
        if (ActivityCashOut.mCashoutMessage != null && ActivityCashOut.mCashoutMessage.getDwolla() != null && ActivityCashOut.mCashoutMessage.getDwolla().getWelcome_msg() != null) {
            txt_dwolla_message.setText(ActivityCashOut.mCashoutMessage.getDwolla().getWelcome_msg());
        } else {
            txt_dwolla_message.setVisibility(View.GONE);
        }

        if (ActivityCashOut.mCashoutMessage != null && ActivityCashOut.mCashoutMessage.getPaypal() != null && ActivityCashOut.mCashoutMessage.getPaypal().getWelcome_msg() != null) {
            txt_paypal_message.setText(ActivityCashOut.mCashoutMessage.getPaypal().getWelcome_msg());
        } else {
            txt_paypal_message.setVisibility(View.GONE);
        }


        setSlider(this);
        setNavigationDrawerData();
    }

    private void SetonClick() {
        mGetCash.setOnClickListener(this);
        mgetGiftCard.setOnClickListener(this);
        mPaypalGiftCard.setOnClickListener(this);
    }

    private void findIds() {
        mGetCash = (RelativeLayout) findViewById(R.id.layout_get_cash);
        mgetGiftCard = (RelativeLayout) findViewById(R.id.layout_get_gift_card);
        mPaypalGiftCard = (RelativeLayout) findViewById(R.id.layout_paypal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_get_cash:
                Intent cashIntent = new Intent(this, ActivityCashout_Confirmation.class);
                cashIntent.putExtra("IsFrom", "cash");
                startActivity(cashIntent);
                break;

            case R.id.layout_paypal:
                if (ActivityCashOut.mCashoutMessage != null && ActivityCashOut.mCashoutMessage.getPaypal() != null && ActivityCashOut.mCashoutMessage.getPaypal().getDetail_msg() != null) {
                    AlertDailogMessagePaypal(ActivityCashOut.mCashoutMessage.getPaypal().getDetail_msg());

                } else {
                    Intent paypalIntent = new Intent(this, ActivityCashout_Confirmation.class);
                    paypalIntent.putExtra("IsFrom", "paypal");
                    startActivity(paypalIntent);
                }

                break;

            // The gift-card option goes straight to confirmation with the tag of the first brand
            // in ActivityCashoutGift, so this screen offers no brand choice.
            case R.id.layout_get_gift_card:
                Intent giftCardIntent = new Intent(this, ActivityCashout_Confirmation.class);
                giftCardIntent.putExtra("IsFrom", "amazon");
                startActivity(giftCardIntent);
                break;

        }
    }

    /**
     * Closes this screen without choosing a method.
     */
    public void onCancelledActivity(View view) {
        finish();
    }
}
