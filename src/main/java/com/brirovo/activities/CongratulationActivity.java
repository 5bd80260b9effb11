package com.brirovo.activities;

import android.os.Bundle;

import com.brirovo.utilities.Common;

/**
 * Shown after sign-up: the congratulation page, whose Continue opens the login screen with this
 * screen's "backScreenEnum".
 */
public class CongratulationActivity extends YLActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.showCongratsPage(this, "", true);
    }
}
