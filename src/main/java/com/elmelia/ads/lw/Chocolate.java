package com.elmelia.ads.lw;

import android.content.Context;

/**
 * This class provides a static list of configuration methods which can be used to control
 * the behaviour of the Ad SDK.
 */
public class Chocolate {

    /**
     * Holds the application context, never an Activity, so it can live as long as the process.
     */
    private static Context appContext = null;

    // SDK INITIALIZATION

    /**
     * Initializes the SDK: stores the application context once and enables logging.
     */
    static void initialize(Context context) {
        // The first non-null application context wins. Later calls never replace it, and a null
        // context leaves it unset.
        if (appContext == null && context != null && context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        }
        // Logging is enabled on every call, including repeat calls and calls with a null context.
        ElmeliaLogger.enable(context);
    }

    static Context getAppContext() {
        return appContext;
    }

    // GDPR TAGS

    /**
     * API to set GDPR info.
     *
     * @param context A valid, non-null context.
     * @param isSubjectToGDPR Whether your application is subject to GDPR requirements.
     * @param consentString Your user's GDPR consent.
     */
    public static void setGDPR(Context context, boolean isSubjectToGDPR, String consentString) {
        // Exceptions are logged and swallowed, so a GDPR call never throws to the app.
        try {
            GdprConsentHelper.setConsent(context, isSubjectToGDPR, consentString);
        } catch (Exception e) {
            ElmeliaLogger.e("Chocolate", "setGDPR() failed", e);
        }
    }

    /**
     * API to check if this application is subject to GDPR. Returns false on exception or failure.
     *
     * @param context A valid, non-null context.
     * @return true if this application is subject to GDPR, false otherwise or on failure.
     */
    public static boolean isSubjectToGDPR(Context context) {
        boolean gdpr = false;
        try {
            gdpr = GdprConsentHelper.isSubjectToGdpr(context);
        } catch (Exception e) {
            ElmeliaLogger.e("Chocolate", "isSubjectToGDPR failed", e);
        }
        return gdpr;
    }

    /**
     * API to check if the user has a non-null consent string saved.
     *
     * @param context A valid, non-null context.
     * @return true if the user has a non-null consent string saved.
     */
    public static boolean isGDPRConsentAvailable(Context context) {
        boolean result = false;
        try {
            // Only null counts as absent. An empty stored string still returns true.
            result = (GdprConsentHelper.getConsentString(context) != null);
        } catch (Exception e) {
            ElmeliaLogger.e("Chocolate", "isGDPRConsentAvailable failed", e);
        }
        return result;
    }

    /**
     * API to get the current user consent string stored. Returns null on exception or failure.
     *
     * @param context A valid, non-null context.
     * @return The consent string stored, or null on failure.
     */
    public static String getGDPRConsentString(Context context) {
        String result = null;
        try {
            result = GdprConsentHelper.getConsentString(context);
        } catch (Exception e) {
            ElmeliaLogger.e("Chocolate", "isGDPRConsentAvailable failed", e);
        }
        return result;
    }

}
