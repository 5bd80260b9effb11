package com.brirovo.utilities;

import android.app.Activity;

import com.brirovo.twitter.TwitterApp;
import com.facebook.login.LoginManager;

/**
 * Ends the Facebook or Twitter session kept on the device, so the next sign-in asks again.
 */
public class LogoutSocial {

    public static void logoutFB() {
        LoginManager.getInstance().logOut();
    }

    public static void LogoutTwitter(Activity activity) {
        new TwitterApp(activity, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET").resetAccessToken();
    }
}
