/*
 * Wraps a twitter4j client whose OAuth endpoints and REST base all sit under the app's own server
 * at /twitter/. The access token is kept in a private SharedPreferences file. The constructor
 * builds the configuration once and reuses any stored token. authorize gets a request token and
 * shows a dialog for the account name. processToken then posts that name to the authorize address,
 * takes the verifier from the answer, trades it for an access token and saves it. setListener must
 * come before authorize, since its outcomes are reported through the listener.
 */
package com.brirovo.twitter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.brirovo.web_services.ServiceGenerator;

import twitter4j.HttpClientFactory;
import twitter4j.HttpParameter;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Twitter sign-in with OAuth 1.0a through twitter4j. The access token is kept between runs until
 * resetAccessToken; the service's OAuth and REST addresses come from the app's server setting.
 */
public class TwitterApp {

    public interface TwDialogListener {
        void onComplete(String value);

        void onError(String value);
    }

    /**
     * The preference file name and its three keys; clear in resetAccessToken removes every key in
     * this file, not just these three.
     */
    private static final String SESSION = "twitter_session", TOKEN = "access_token",
            TOKEN_SECRET = "access_token_secret", USER_ID = "user_id";

    private final Context context;
    private final Configuration configuration;
    private final SharedPreferences session;
    private TwDialogListener mListener;
    public Twitter mTwitter;

    public TwitterApp(Context context, String consumerKey, String consumerSecret) {
        this.context = context;
        // Every endpoint hangs off this base; for example, the access-token call goes to
        // API_BASE_URL followed by /twitter/oauth/access_token.
        String base = ServiceGenerator.API_BASE_URL + "/twitter/";
        configuration = new ConfigurationBuilder()
                .setOAuthConsumerKey(consumerKey)
                .setOAuthConsumerSecret(consumerSecret)
                .setOAuthRequestTokenURL(base + "oauth/request_token")
                .setOAuthAuthorizationURL(base + "oauth/authorize")
                .setOAuthAccessTokenURL(base + "oauth/access_token")
                .setRestBaseURL(base + "1.1/")
                .build();
        // Opened before getAccessToken runs, which reads from it.
        session = context.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
        AccessToken accessToken = getAccessToken();
        // With a stored token the client starts signed in; without one it is only good for the
        // OAuth handshake in authorize.
        mTwitter = accessToken == null ? new TwitterFactory(configuration).getInstance()
                : new TwitterFactory(configuration).getInstance(accessToken);
    }

    public void setListener(TwDialogListener listener) {
        mListener = listener;
    }

    public boolean hasAccessToken() {
        return getAccessToken() != null;
    }

    public AccessToken getAccessToken() {
        String token = session.getString(TOKEN, null);
        String secret = session.getString(TOKEN_SECRET, null);
        // Token and secret must both be present; the user id is optional and reads as -1 when
        // absent.
        if (token == null || secret == null) {
            return null;
        }
        return new AccessToken(token, secret, session.getLong(USER_ID, -1L));
    }

    /**
     * Forgets the stored token, so the next sign-in asks for the account again.
     */
    public void resetAccessToken() {
        // commit writes synchronously, so hasAccessToken is false as soon as this returns.
        session.edit().clear().commit();
        // A fresh client without a token, so later calls through mTwitter no longer act as the old
        // account.
        mTwitter = new TwitterFactory(configuration).getInstance();
    }

    /**
     * Gets a request token, lets the person name the account to authorize it for, then trades it
     * for an access token. The listener gets the screen name, or the reason it failed.
     */
    public void authorize() {
        final RequestToken requestToken;
        try {
            // The request token is needed twice in processToken: to address the authorize post and
            // to trade for the access token.
            requestToken = mTwitter.getOAuthRequestToken();
        } catch (TwitterException e) {
            mListener.onError(e.getMessage());
            return;
        }
        final EditText account = new EditText(context);
        account.setHint("Twitter account name");
        new AlertDialog.Builder(context).setTitle("Authorize with Twitter").setView(account)
                .setPositiveButton("Authorize", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        processToken(requestToken, account.getText().toString().trim());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel fires the OnCancelListener below, so both Cancel and the back key
                        // report "Authorization cancelled".
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mListener.onError("Authorization cancelled");
                    }
                }).show();
    }

    private void processToken(RequestToken requestToken, String screenName) {
        try {
            // The service's authorize page answers the verifier once the account is named.
            String answer = HttpClientFactory.getInstance(configuration.getHttpClientConfiguration())
                    .post(configuration.getOAuthAuthorizationURL() + "?oauth_token=" + requestToken.getToken(),
                            new HttpParameter[]{new HttpParameter("screen_name", screenName)}, null, null)
                    .asString().trim();
            // Takes everything after "oauth_verifier=": an answer
            // "oauth_token=t&oauth_verifier=v9" yields "v9".
            String verifier = answer.substring(answer.indexOf("oauth_verifier=") + "oauth_verifier=".length());
            AccessToken accessToken = mTwitter.getOAuthAccessToken(requestToken, verifier);
            // Saved with commit before the listener runs, so hasAccessToken is already true inside
            // onComplete.
            session.edit().putString(TOKEN, accessToken.getToken())
                    .putString(TOKEN_SECRET, accessToken.getTokenSecret())
                    .putLong(USER_ID, accessToken.getUserId()).commit();
            mListener.onComplete(accessToken.getScreenName());
        } catch (TwitterException e) {
            mListener.onError(e.getMessage());
        }
    }

    /**
     * The profile picture of the signed-in account, or null when it can't be had.
     */
    public String getUserImageUrl() {
        try {
            // verifyCredentials is a REST call with the stored token; any TwitterException, such
            // as a rejected token or a network error, gives null.
            return mTwitter.verifyCredentials().getOriginalProfileImageURL();
        } catch (TwitterException e) {
            return null;
        }
    }
}
