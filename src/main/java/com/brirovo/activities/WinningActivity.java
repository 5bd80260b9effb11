/*
 * Shows the message passed in the "screen" extra and returns to GetYooBuxScreen through goToHome.
 * Back is disabled, so goToHome is the only exit this class provides.
 */
package com.brirovo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;

public class WinningActivity extends YLActivity {
    TextView tv_screen_msg;
    String screen;
    private RelativeLayout videoContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scrond_chance_winning);
        tv_screen_msg=(TextView)findViewById(R.id.tv_screen_msg);
        videoContainer = (RelativeLayout)findViewById(R.id.videoContainer);
        try
        {
            screen = getIntent().getStringExtra("screen");
            if(screen!=null){
                // screen is non-null here; the empty-string prefix only turns it into a String for
                // setText.
                tv_screen_msg.setText(""+screen);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public void goToHome(View v)
    {
        Intent i = new Intent(WinningActivity.this, GetYooBuxScreen.class);
        // CLEAR_TOP removes the activities above an existing GetYooBuxScreen in the task, this one
        // included.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
    }
}
