/*
 * Runs a Facebook sign-in as soon as the activity is created and closes itself with a result. The
 * login result goes from onActivityResult into callbackManager and on to the registered
 * FacebookCallback. On success, a Graph "me" request reads the profile, whose fields go to Prefs
 * and then to API.LoginMethod. The server's answer comes back through this activity's ApiResponse
 * methods, and each error path ends in failed, which also signs out of Facebook.
 */
package com.brirovo.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.model.Login;
import com.brirovo.utilities.ApiError;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import org.json.JSONObject;

import java.util.Arrays;

import retrofit2.Response;

/**
 * Signs in with Facebook, stores the account's id, name and e-mail, and logs in with the id as
 * the identity. The caller (extra "ComingFrom") gets result code 1 once the login succeeded.
 */
public class FBLoginActitvity extends AppCompatActivity implements ApiResponse {
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up once per process; LoginManager and CallbackManager below depend on it.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        // Created before the callback is registered, since onActivityResult forwards into this
        // same instance.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is saved before the profile request, so it stays in Prefs even if that
                // request then fails.
                Prefs.setFacebookToken(FBLoginActitvity.this, loginResult.getAccessToken().getToken());
                GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the Graph request gave no profile.
                        if (object == null) {
                            failed("Facebook connection failed");
                            return;
                        }
                        // optString returns empty text for a missing key, so an account that
                        // withheld its e-mail is saved and sent with an empty email.
                        String id = object.optString("id");
                        String email = object.optString("email");
                        Prefs.setFacebookUserID(FBLoginActitvity.this, id);
                        Prefs.setFacebookUserName(FBLoginActitvity.this, object.optString("name"));
                        Prefs.setLoginEmail(FBLoginActitvity.this, email);
                        Prefs.setSocialMediaEmailSource(FBLoginActitvity.this, email);
                        Prefs.setEmailSource(FBLoginActitvity.this, "facebook");
                        // The Facebook id is the login identity; the server's answer arrives in
                        // onSuccess or onFailure below.
                        API.LoginMethod(id, AccountActivity.reset_date_onupdate, email, FBLoginActitvity.this,
                                FBLoginActitvity.this, true, true);
                        Common.setTuneEvent("Facebook log-in");
                    }
                }).executeAsync();
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                failed("Facebook connection failed");
            }
        });
        // The email permission is asked for because onCompleted reads that field, while id and
        // name come with public_profile; the outcome returns through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the FacebookCallback is never called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        // Only a Login body with success set counts as logged in; any other body, including an
        // error answer, falls through to the error message.
        if (res.body() instanceof Login && ((Login) res.body()).isSuccess()) {
            setResult(1);
            finish();
            return;
        }
        String errorMessage;
        try {
            // Reading or parsing may fail (no body, not JSON, no "error" key), and then the
            // message comes from the HTTP status code.
            errorMessage = new JSONObject(res.errorBody().string()).getString("error");
        } catch (Exception e) {
            errorMessage = ApiError.ErrorMessage(res.code(), this);
        }
        failed(errorMessage);
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        failed(getString(R.string.api_generic_error));
    }

    private void failed(String message) {
        // Signing out of Facebook makes the next attempt ask for the account again instead of
        // reusing this session.
        LoginManager.getInstance().logOut();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
