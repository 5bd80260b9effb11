// Stand-in for the Facebook SDK's Graph API "me" request: answers with the id, name and e-mail of
// the account a still valid token was issued for.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        JSONObject me = null;
        // Unlike the Facebook SDK, this makes no Graph API call: the answer is built from the
        // token's own fields, and a token that is not the current one gives a null object.
        if (accessToken != null && accessToken == AccessToken.getCurrentAccessToken()) {
            try {
                me = new JSONObject().put("id", accessToken.getUserId()).put("name", accessToken.name)
                        .put("email", accessToken.email);
            } catch (JSONException e) {
                me = null;
            }
        }
        final JSONObject answer = me;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(answer, new GraphResponse(answer));
            }
        });
    }
}
