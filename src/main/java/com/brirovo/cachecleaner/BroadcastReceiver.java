/*
 * Receives broadcasts, reading the app's default shared preferences and the incoming intent's
 * action on each call.
 */
package com.brirovo.cachecleaner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The platform receiver is named in full because this class reuses the simple name
 * BroadcastReceiver.
 */
public class BroadcastReceiver extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences mPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        String action = intent.getAction();
    }
}
