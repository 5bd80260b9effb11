/*
 * Screen with a single tappable area that starts the CPI bonus. A tap logs an event, then asks
 * AppTrackActivity.appTrack whether an offer app name is available. With no name, the user goes to
 * AppTrackActivity, both the master and CPI flags are cleared, and this screen finishes. With a
 * name, GetYooBuxScreen is reopened with NativeX and this screen stays on the stack.
 */
package com.brirovo.new_user_watch_earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.apptracking.AppTrackActivity;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;

public class GetDealsActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mRelativeLayoutGetDeals;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_deals);
        mRelativeLayoutGetDeals = (RelativeLayout) findViewById(R.id.get_deals);
        mRelativeLayoutGetDeals.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_deals:
                Common.setTuneEvent("CPI_Bonus_Start");
                // appTrack is called on a freshly built AppTrackActivity instance rather than a
                // started one, passing this screen as the context. A null result selects the
                // app-tracking path.
                String offerAppName = new AppTrackActivity().appTrack(this);
                if (offerAppName == null) {
                    startActivity(new Intent(this, AppTrackActivity.class));
                    Prefs.setMasterUser(this, false);
                    Prefs.setCPIUser(this, false);
                    finish();
                } else {
                    goYooBuxScreen(EnumIntroSwitchScreen.NativeX);
                }
                break;
        }
    }

    /**
     * Same "SwitchScreen" extra and CLEAR_TOP pattern that the other intro screens use to steer
     * GetYooBuxScreen.
     */
    private void goYooBuxScreen(EnumIntroSwitchScreen enumIntroSwitchScreen) {
        Intent intent = new Intent(this, GetYooBuxScreen.class);
        intent.putExtra("SwitchScreen", enumIntroSwitchScreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
