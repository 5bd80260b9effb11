/*
 * Lets the user pick one of two gift-card brands for the amount held in
 * YooRewardApplication.dwollAmount, which is shown as the available balance. Both choices open the
 * same ActivityCashout_Confirmation screen and differ only in the IsFrom extra, which carries the
 * brand tag.
 */
package com.brirovo.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.YLActivity;

public class ActivityCashoutGift extends YLActivity implements View.OnClickListener {

    private RelativeLayout mAmazon;
    private RelativeLayout mWalmart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_gift);
        findIds();
        SetonClick();
        setData();
    }

    /**
     * dwollAmount is read once in onCreate, so the label does not change if another screen alters
     * the amount while this one stays in the back stack.
     */
    private void setData() {
        YooRewardApplication objYooLottoApp = (YooRewardApplication) getApplicationContext();
        TextView text_max_amount = (TextView) findViewById(R.id.text_max_amount);
        text_max_amount.setText("Available balance: $" + objYooLottoApp.dwollAmount);
        setSlider(this);
        setNavigationDrawerData();
    }

    /**
     * Closes this screen and returns to the screen below it in the back stack.
     */
    public void onCancelledActivity(View view) {
        finish();
    }

    private void SetonClick() {
        mAmazon.setOnClickListener(this);
        mWalmart.setOnClickListener(this);
    }

    private void findIds() {
        mAmazon = (RelativeLayout) findViewById(R.id.layout_amazon);
        mWalmart = (RelativeLayout) findViewById(R.id.layout_walmart);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_amazon:
                Intent amazonIntent = new Intent(this, ActivityCashout_Confirmation.class);
                amazonIntent.putExtra("IsFrom", "amazon");
                startActivity(amazonIntent);
                break;

            case R.id.layout_walmart:
                Intent walmartIntent = new Intent(this, ActivityCashout_Confirmation.class);
                walmartIntent.putExtra("IsFrom", "walmart");
                startActivity(walmartIntent);
                break;
        }
    }
}
