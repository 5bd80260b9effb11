package com.brirovo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's screens: an AppCompat activity with the helper that runs the progress and
 * alert dialogs. YLActivity keeps its own helper and overrides {@link #finish(int)}.
 */
public class YLFragmentActivity extends AppCompatActivity {

    protected ActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new ActivityHelper(this);
    }

    /**
     * Finishes the screen with the given result code.
     */
    public void finish(int code) {
        mHelper.onFinish(code);
    }
}
