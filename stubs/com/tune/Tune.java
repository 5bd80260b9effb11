// Stand-in for the Tune attribution SDK: measured events are written to the log with the user id
// they belong to.
package com.tune;

import android.util.Log;

public class Tune {
    private static final Tune INSTANCE = new Tune();

    private String mUserId;

    public static Tune getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void measureEvent(String eventName) {
        Log.i("Tune", "event " + eventName + " user " + mUserId);
    }
}
