package com.brirovo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.brirovo.login.AccountActivity;
import com.brirovo.utilities.Prefs;
import com.google.android.gms.analytics.Tracker;

/**
 * The application object: the identity of the signed-in person, the amount chosen for a
 * cash-out, and the shared analytics tracker.
 */
public class YooRewardApplication extends Application {
    /**
     * The dollar amount of the cash-out in progress, as text ("5.37").
     */
    public String dwollAmount;
    private Tracker mTracker;

    /**
     * The identity the backend knows the person by, chosen by Prefs.getEmailSource as
     * API.LoginMethod stores it: the Facebook id, the Twitter name, else the e-mail (a guest's
     * is the device serial).
     */
    public String loginName() {
        String source = Prefs.getEmailSource(this);
        if ("facebook".equalsIgnoreCase(source))
            return Prefs.getFacebookUserID(this);
        if ("twitter".equalsIgnoreCase(source))
            return Prefs.getTwitterUserName(this);
        return Prefs.getEmail(this);
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null)
            mTracker = new Tracker();
        return mTracker;
    }

    /**
     * Without a signed-in identity a screen cannot reach the backend: back to the login screen,
     * on a fresh task.
     */
    public void goExitScreen(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
