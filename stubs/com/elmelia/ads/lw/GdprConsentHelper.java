// Stand-in for the ad network client's GDPR store (com.elmelia.ads.lw): keeps the consent in the
// app's preferences.
package com.elmelia.ads.lw;

import android.content.Context;
import android.content.SharedPreferences;

class GdprConsentHelper {

    private static final String PREFS = "elmelia_gdpr";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void setConsent(Context context, boolean isSubjectToGdpr, String consentString) {
        prefs(context).edit().putBoolean("subject", isSubjectToGdpr).putString("consent", consentString).apply();
    }

    static boolean isSubjectToGdpr(Context context) {
        return prefs(context).getBoolean("subject", false);
    }

    static String getConsentString(Context context) {
        return prefs(context).getString("consent", null);
    }
}
