/*
 * Tutorial screen whose message and whose earn-button bookkeeping both depend on the stored skip
 * flag. Both buttons reopen GetYooBuxScreen with CLEAR_TOP and a "SwitchScreen" extra telling it
 * what to do next: the earn button sends RunCycle, the close link sends StayYoobuxScreen. This
 * screen is not finished when it navigates, and back presses are ignored.
 */
package com.brirovo.new_user_watch_earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;

public class EarnFasterActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTextViewMessage, mTextViewMessageYooCoins;
    private Button mButtonEarnFaster;
    private TextView mTextViewCloseTutorial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_earn_faster);
        initView();
        setMessage();
    }

    private void initView() {
        mTextViewMessage = (TextView) findViewById(R.id.txt_message);
        mButtonEarnFaster = (Button) findViewById(R.id.btn_earn);
        mTextViewCloseTutorial = (TextView) findViewById(R.id.tv_close_tutorial);
        mTextViewCloseTutorial.setOnClickListener(this);
        mButtonEarnFaster.setOnClickListener(this);
        mTextViewMessageYooCoins = (TextView) findViewById(R.id.message_master);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_earn:
                // Both branches send RunCycle. Only the non-skip branch logs the event and sets
                // the master-user flag first.
                if (Prefs.getSkip(this)) {
                    goYooBuxScreen(EnumIntroSwitchScreen.RunCycle);
                } else {
                    Common.setTuneEvent("Earn_faster");
                    Prefs.setMasterUser(this, true);
                    goYooBuxScreen(EnumIntroSwitchScreen.RunCycle);

                }
                break;
            case R.id.tv_close_tutorial:
                goYooBuxScreen(EnumIntroSwitchScreen.StayYoobuxScreen);
                break;

        }
    }

    /**
     * The extra key "SwitchScreen" must match what GetYooBuxScreen reads to pick its next step.
     */
    private void goYooBuxScreen(EnumIntroSwitchScreen enumIntroSwitchScreen) {
        Intent in = new Intent(this, GetYooBuxScreen.class);
        in.putExtra("SwitchScreen", enumIntroSwitchScreen);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }


    private void goToWatchAndEarn() {
        Prefs.setMasterUser(this, true);
        startActivity(new Intent(this, SpecialbonusActivity.class));
        finish();
    }


    /**
     * When skip is set, the learn message shows and the coin line is hidden; otherwise the master
     * message shows with the coin line visible.
     */
    private void setMessage() {
        if (Prefs.getSkip(this)) {
            mTextViewMessage.setText(R.string.learn_message);
            mTextViewMessageYooCoins.setVisibility(View.GONE);
        } else {
            mTextViewMessage.setText(R.string.master_message);
            mTextViewMessageYooCoins.setVisibility(View.VISIBLE);
        }
    }

    private void goToGetYooBux() {
        Intent intent = new Intent(this, GetYooBuxScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finishAffinity();
        startActivity(intent);
    }

    /**
     * Left empty so the back key cannot leave this tutorial step; only its buttons move on.
     */
    @Override
    public void onBackPressed() {

    }
}
