/*
 * Starts and ends Flurry analytics sessions for a Context, and builds the API_CALL event from a
 * call's name, timings and JSON result. onStartSession initialises the agent with the app id and
 * then opens the session, and onEndSession closes it. Every event parameter is a string, so
 * numeric timings are converted with Long.toString first.
 */
package com.brirovo.utilities;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a utility class responsible to logging Flurry specific events. Each event logged from here goes to the Flurry server.
 */
public class Flurry {
    private static String FLURRY_APP_ID = "YOUR_FLURRY_APP_ID";

    private static String EVENT_API_CALL = "API_CALL";

    // Parameters for event: API_CALL
    private static String PARAM_API_CALL_TIME = "apiCallTime";
    private static String PARAM_API_ERROR = "apiError";
    private static String PARAM_API_ERROR_MESSAGE = "apiErrorMessage";
    private static String PARAM_API_CALL_NAME = "callName";
    private static String PARAM_API_CONNECTION_ERROR = "connectionError";
    private static String PARAM_API_REQUEST_PREP_TIME = "requestPrepTime";

    /*
     * Flurry session
     */

    public static void onStartSession(Context context) {
        // Init runs before onStartSession so that the agent already holds the app id when the
        // session opens.
        FlurryAgent.init(context, FLURRY_APP_ID);
        FlurryAgent.onStartSession(context, FLURRY_APP_ID);
    }

    public static void onEndSession(Context context) {
        FlurryAgent.onEndSession(context);
    }

    /*
     * Events
     */

    private static void apiCall(String callName, long callTime, long requestPrepTime, JSONObject returnObject) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put(PARAM_API_CALL_NAME, callName);
        params.put(PARAM_API_CALL_TIME, Long.toString(callTime));

        // A null result is recorded as a connection failure, so neither error parameter is set in
        // that case.
        if (returnObject == null) {
            params.put(PARAM_API_CONNECTION_ERROR, "YES");
        } else {
            // The message is logged only when an error key is also present. A failing getString
            // leaves that parameter out instead of aborting the event.
            if (returnObject.has("error") && returnObject.has("message")) {
                try {
                    params.put(PARAM_API_ERROR_MESSAGE, returnObject.getString("message"));
                } catch (JSONException e) {
                }
            }

            // Example: {"error":1} gives apiError=YES with no apiErrorMessage, while {} gives
            // apiError=NO.
            params.put(PARAM_API_ERROR, returnObject.has("error") ? "YES" : "NO");
        }

        params.put(PARAM_API_REQUEST_PREP_TIME, Long.toString(requestPrepTime));

        FlurryAgent.logEvent(EVENT_API_CALL, params);
    }

}
