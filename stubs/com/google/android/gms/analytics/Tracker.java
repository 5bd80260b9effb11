// Stand-in for Google Analytics' Tracker (the SDK can't be had): it keeps and logs every hit
// it is given, with the screen name set at the time.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;
    private boolean exceptionReporting = true;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null)
            hit.put("&cd", screenName);
        hits.add(hit);
        Log.i("Analytics", "hit " + hit + (exceptionReporting ? "" : " (exception reporting off)"));
    }
}
