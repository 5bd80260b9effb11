/*
 * Special-bonus intro screen whose layout comes from the stored master-user flag, which it reads
 * once on creation and then clears. Start and Skip both set the master flag and record the skip
 * choice before leaving: Start opens WatchandEarnActivity, while Skip reopens GetYooBuxScreen with
 * EarnFaster. The close link reopens GetYooBuxScreen with StayYoobuxScreen. The screen never
 * finishes itself, and back presses are ignored.
 */
package com.brirovo.new_user_watch_earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.activities.YLActivity;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;

public class SpecialbonusActivity extends YLActivity implements View.OnClickListener {
    private Button mButtonStart, mButtonContinue;
    private TextView mButtonSkip;
    private TextView mSpecialBonusMessage, mTextViewYooCoin, mTextViewCloseTutorial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_special_bonus);
        initView();
        setSpecialBonusMessage();
    }

    @Override
    public void onClick(View view) {
        // Start records skip as false, so EarnFasterActivity later shows its master message and
        // takes the path that logs the earn event.
        if (view.getId() == R.id.btn_start) {
            Prefs.setSkip(this, false);
            Prefs.setMasterUser(this, true);
            Common.setTuneEvent("Mandatory_bonus_start");
            goToNetworkVideoPlay();

        } else if (view.getId() == R.id.btn_skip) {
            Common.setTuneEvent("Mandatory_bonus_skip");
            // Skip records true, so EarnFasterActivity later shows its learn message and hides its
            // coin line.
            Prefs.setSkip(this, true);
            Prefs.setMasterUser(this, true);
            goToEarnFaster(EnumIntroSwitchScreen.EarnFaster);

        } else if (view.getId() == R.id.btn_continue) {
            // the continue button has no action here
        } else if (view.getId() == R.id.tv_close_tutorial) {
            goToEarnFaster(EnumIntroSwitchScreen.StayYoobuxScreen);
        }
    }

    /**
     * CLEAR_TOP pulls an existing watch screen forward instead of stacking a second one.
     */
    private void goToNetworkVideoPlay() {
        Intent intent = new Intent(this, WatchandEarnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Despite the name, this opens GetYooBuxScreen, which decides from the "SwitchScreen" extra
     * whether to show the earn-faster step or stay put.
     */
    private void goToEarnFaster(EnumIntroSwitchScreen enumIntroSwitchScreen) {
        Intent intent = new Intent(this, GetYooBuxScreen.class);
        intent.putExtra("SwitchScreen", enumIntroSwitchScreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The skip control is a TextView, while Start and Continue are Buttons, and the close link
     * gets its listener last. All four route to onClick.
     */
    private void initView() {
        mTextViewCloseTutorial = (TextView) findViewById(R.id.tv_close_tutorial);
        mSpecialBonusMessage = (TextView) findViewById(R.id.message_special_bonus);
        mButtonStart = (Button) findViewById(R.id.btn_start);
        mButtonStart.setOnClickListener(this);
        mButtonSkip = (TextView) findViewById(R.id.btn_skip);
        mButtonSkip.setOnClickListener(this);
        mTextViewYooCoin = (TextView) findViewById(R.id._tv_yoocoins);
        mButtonContinue = (Button) findViewById(R.id.btn_continue);
        mButtonContinue.setOnClickListener(this);
        mTextViewCloseTutorial.setOnClickListener(this);
    }

    /**
     * Reading the flag also clears it, so the master layout (two-minute text, Continue and close
     * shown, Start and Skip hidden) appears once per time the flag is set. Otherwise the
     * first-coin layout with Start and Skip shows.
     */
    private void setSpecialBonusMessage() {
        if (Prefs.getMasterUser(this)) {
            Prefs.setMasterUser(this, false);
            mTextViewYooCoin.setText(R.string.two_minutes);
            mSpecialBonusMessage.setText(R.string.master_fastest);
            mButtonContinue.setVisibility(View.VISIBLE);
            mButtonStart.setVisibility(View.GONE);
            mTextViewCloseTutorial.setVisibility(View.VISIBLE);
            mButtonSkip.setVisibility(View.GONE);

        } else {
            mTextViewYooCoin.setText(R.string.sixty_seconds);
            mSpecialBonusMessage.setText(R.string.first_yoo_coin);
            mButtonContinue.setVisibility(View.GONE);
            mButtonStart.setVisibility(View.VISIBLE);
            mTextViewCloseTutorial.setVisibility(View.GONE);
            mButtonSkip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Empty so the back key cannot skip the bonus choice.
     */
    @Override
    public void onBackPressed() {

    }
}
