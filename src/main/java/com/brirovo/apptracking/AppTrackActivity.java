/*
 * Shows a full-screen prompt with two buttons: download opens a store listing for another app,
 * records that choice in Prefs and closes the prompt, while cancel goes to GetYooBuxScreen with a
 * screen-switch extra. The static appTrack helper stands apart from this flow and looks up the
 * display label of that same app's package, returning null when the lookup fails.
 */
package com.brirovo.apptracking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.new_user_watch_earn.EnumIntroSwitchScreen;
import com.brirovo.utilities.Prefs;

public class AppTrackActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mButtonDownload, mButtonCancel;
    String Name = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because requesting a feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(R.layout.activity_app_track);
        initView();
    }

    public static String appTrack(Activity activity) {
        String Name = null;
        try {
            PackageManager pack_manager = activity.getPackageManager();
            ApplicationInfo application_information = activity.getPackageManager()
                    .getApplicationInfo("com.yoolotto.android", 0);

            Name = pack_manager.getApplicationLabel(application_information).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Name;
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in initView route here, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                goYooBuxScreen(EnumIntroSwitchScreen.NativeX);
                break;
            case R.id.btn_download:
                downloadApp();
                break;
        }
    }

    private void initView() {
        mButtonDownload = (Button) findViewById(R.id.btn_download);
        mButtonCancel = (Button) findViewById(R.id.btn_cancel);

        mButtonDownload.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
    }

    private void downloadApp() {
        // The flag is written before finishing, so the choice is recorded even though this screen
        // closes right after.
        Prefs.setAppTrack(this, true);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.yoolotto.android&hl=en")));
        // Removes this prompt from the back stack, so coming back from the store does not show it
        // again.
        finish();
    }

    private void goYooBuxScreen(EnumIntroSwitchScreen enumIntroSwitchScreen) {
        Intent intent = new Intent(this, GetYooBuxScreen.class);
        // The enum travels as a Serializable extra, and the receiving screen has to read it under
        // the same SwitchScreen key.
        intent.putExtra("SwitchScreen", enumIntroSwitchScreen);
        // If GetYooBuxScreen is already in the task, the activities above it, this prompt
        // included, are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
