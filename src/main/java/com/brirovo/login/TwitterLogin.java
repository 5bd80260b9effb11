/*
 * Handles Twitter sign-in and posting through a TwitterApp wrapper. onTwitterClick must run first:
 * it stores the calling context, builds the TwitterApp, and then either reuses a saved access
 * token or starts authorization. The result of authorization comes back later through
 * mTwLoginDialogListener, which branches on the context's activity type. For an AccountActivity it
 * logs in to the app's server with the Twitter screen name; for an InviteFriendsActivity it loads
 * followers. sendTwitteMessage later reuses the same context and token to post the text given to
 * setTwiteMessge, with the app icon attached.
 */
package com.brirovo.login;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.activities.ActivityHelper;
import com.brirovo.activities.InviteFriendsActivity;
import com.brirovo.twitter.TwitterApp;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;

import java.io.InputStream;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterLogin {
    private String twiteMessge;
    protected ActivityHelper mHelper;
    private TwitterApp mTwitter;
    private boolean flag_twitter_has_not_accessToken;
    private Context context;

    private String profileUrl = null;

    public boolean onTwitterClick(Context mContext) {
        context = mContext;
        // permitAll lifts the thread policy, including its check against network calls on the main
        // thread; sendTwitteMessage calls Twitter synchronously on whatever thread calls it.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        try {
            mTwitter = new TwitterApp(mContext, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTwitter.setListener(mTwLoginDialogListener);

        // With a saved token no authorization dialog is shown: an AccountActivity caller has the
        // token cleared, an InviteFriendsActivity caller receives the client directly with false,
        // and returning true tells the caller a token existed.
        if (mTwitter.hasAccessToken()) {
            if (context instanceof AccountActivity) {
                mTwitter.resetAccessToken();
            }

            if (context instanceof InviteFriendsActivity) {
                ((InviteFriendsActivity) context).callbackTwitterLogin(mTwitter, false);
            }

            return (true);
        } else {

            // The outcome arrives later in mTwLoginDialogListener, so the false returned below
            // only means authorization has started.
            mTwitter.authorize();
        }

        return (false);

    }

    /**
     * Reads context and mTwitter as they were set by the most recent onTwitterClick call.
     */
    private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
        @Override
        public void onComplete(String value) {
            if (context instanceof AccountActivity) {
                try {
                    // The screen name doubles as the login email, and it is stored in Prefs with
                    // the profile image URL before the server login starts, so both are saved by
                    // the time LoginMethod reports back to the AccountActivity.
                    String name = mTwitter.mTwitter.getScreenName();
                    profileUrl = mTwitter.getUserImageUrl();

                    Prefs.setTwitterUserURL(context, profileUrl);

                    Prefs.setLoginEmail(context, name);
                    Prefs.setEmailSource(context, "twitter");


                    API.LoginMethod(name, AccountActivity.reset_date_onupdate, null, (AccountActivity) context,
                            (AccountActivity) context, true, true);

                    Common.setTuneEvent("Twitter log-in");

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Twitter connection failed", Toast.LENGTH_LONG).show();
                }

            }
            else if (context instanceof InviteFriendsActivity) {
                ((InviteFriendsActivity) context).getFollowerForInvite();
            }
        }

        @Override
        public void onError(String value) {

            if (context instanceof AccountActivity) {
                ((AccountActivity) context).localyticsEventTag("twitter attempt", "no");
            }
            // Clearing the token makes the next onTwitterClick call authorize again instead of
            // reusing it.
            mTwitter.resetAccessToken();
            Toast.makeText(context, "Twitter connection failed", Toast.LENGTH_LONG).show();
        }

    };

    public void sendTwitteMessage() {
        try {
            final ConfigurationBuilder cb = new ConfigurationBuilder();

            cb.setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY");
            cb.setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET");

            // A fresh twitter4j client is built from the consumer credentials plus the token held
            // by mTwitter, so onTwitterClick must have run first and a token must exist.
            final Twitter mTwitte = new TwitterFactory(cb.build()).getInstance(mTwitter.getAccessToken());

            final StatusUpdate mStatusupdate = new StatusUpdate(twiteMessge);

            // The app icon is sent as the attached image; the name passed to setMedia only labels
            // the upload.
            final InputStream is = context.getResources().openRawResource(R.mipmap.app_icon);
            mStatusupdate.setMedia("test.jpg", is);
            final twitter4j.Status response = mTwitte.updateStatus(mStatusupdate);

            Log.d("Status", response.getText());
            // When the flag is set, the token is dropped after posting, both here on success and
            // in the catch on failure.
            if (flag_twitter_has_not_accessToken) {
                mTwitter.resetAccessToken();
            }
        } catch (final Exception e) {
            if (flag_twitter_has_not_accessToken) {
                mTwitter.resetAccessToken();
            }
            e.printStackTrace();
        }

    }

    public void setTwiteMessge(String twiteMessge) {
        this.twiteMessge = twiteMessge;
    }

}
