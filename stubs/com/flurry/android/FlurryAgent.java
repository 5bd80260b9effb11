// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent): sessions, logged events
// and the user's age and gender, kept in memory in place of being sent to Flurry.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlurryAgent {

    private static String apiKey;
    private static int openSessions;
    private static byte gender = -1;
    private static int age;
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void onStartSession(Context context, String key) {
        if (apiKey == null)
            apiKey = key;
        openSessions++;
    }

    public static void onEndSession(Context context) {
        if (openSessions > 0)
            openSessions--;
    }

    /** Records the event with its parameters while a session is open. */
    public static void logEvent(String name, Map<String, String> params) {
        if (apiKey == null || openSessions == 0)
            return;
        events.add(name + (params == null ? "" : new HashMap<>(params).toString()));
    }

    public static void setGender(byte value) {
        gender = value;
    }

    public static void setAge(int value) {
        age = value;
    }
}
