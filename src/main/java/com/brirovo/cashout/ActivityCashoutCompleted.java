/*
 * Closing screen after a cash-out that sends the user back to earning. The earn-more layout opens
 * GetYooBuxScreen, and Back does the same with FLAG_ACTIVITY_CLEAR_TOP. That flag brings an
 * existing earning screen in the task forward and closes the screens above it.
 */
package com.brirovo.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.activities.YLAPIActivity;

public class ActivityCashoutCompleted extends YLAPIActivity implements View.OnClickListener {
    private RelativeLayout relativeLayoutEarnMoreCash;
    private RelativeLayout relativeLayoutPlayMoreGames;

    /**
     * Left empty because nothing in this class starts a request.
     */
    @Override
    public void onAPIRequest(int requestCode) {
    }

    @Override
    public void onAPISuccess(int requestCode, Object requestData) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_completed);
        findIds();
        SetonClick();
        setSlider(this);
        setNavigationDrawerData();
        kiipCallForRewarding("cashing out successfully");
    }

    private void findIds() {
        relativeLayoutEarnMoreCash = (RelativeLayout) findViewById(R.id.layout_earn_more_cash);
        relativeLayoutPlayMoreGames = (RelativeLayout) findViewById(R.id.layout_play_more_games);
    }

    private void SetonClick() {
        relativeLayoutEarnMoreCash.setOnClickListener(this);
        relativeLayoutPlayMoreGames.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_earn_more_cash:
                startActivity(new Intent(this, GetYooBuxScreen.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent homescreen = new Intent(this, GetYooBuxScreen.class);
        homescreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homescreen);
        super.onBackPressed();
    }
}
