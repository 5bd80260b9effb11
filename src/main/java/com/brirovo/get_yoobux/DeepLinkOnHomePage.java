/*
 * Routes a push-notification intent to an action on GetYooBuxScreen. openDeepLinkPage digs a page
 * name out of JSON carried in the intent extras. openPageFromHomePage then maps that name to a
 * screen method.
 */
package com.brirovo.get_yoobux;

import android.content.Intent;

import com.brirovo.GetYooBuxScreen;

import org.json.JSONObject;

public class DeepLinkOnHomePage {

    /*
   * This method will Deeplink on specific page once user click on the push notification.
   */
    public static boolean openDeepLinkPage(Intent deepLinking, GetYooBuxScreen getYooBuxScreen) {
        try {
            if (deepLinking != null) {
                // The extra holds a JSON string whose "payload" field is itself a JSON string, so
                // it is parsed twice to reach ANA.URL.
                String key_extra_msg = deepLinking.getExtras().getString("com.tune.ma.EXTRA_MESSAGE");
                JSONObject jsonObject = new JSONObject(key_extra_msg);
                String strPayload = jsonObject.getString("payload");

                JSONObject payloadObj = new JSONObject(strPayload);
                String deeplinkUrl = payloadObj.getJSONObject("ANA").getString("URL");
                deeplinkUrl = deeplinkUrl.replaceFirst("tune://brirovo/", "");
                openPageFromHomePage(deeplinkUrl,getYooBuxScreen);
                // Returns true only when parsing succeeded; a null intent or any exception yields
                // false.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public static void openPageFromHomePage(String page, GetYooBuxScreen getYooBuxScreen) {
        try {
            // "home_page" and unrecognised names do nothing, leaving the user on the home screen.
            switch (page) {
                case "watch_and_earn_page":
                    getYooBuxScreen.showYLVideo();
                    break;
                case "cash_out_page":
                    getYooBuxScreen.cash_out();
                    break;
                case "cpi_offer_page":
                    getYooBuxScreen.showAppTrackDialog();
                    break;
                case "home_page":
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
