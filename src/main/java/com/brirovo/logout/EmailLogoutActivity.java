/*
 * Shows which account the user is signed in with and logs them out after they confirm. The
 * displayed name and the logout path use the same precedence: Twitter user name, then Facebook
 * user name, then email, and the first non-empty one wins. Confirming ends the social session
 * where there is one, shows a wait dialog and calls API.Logout with this activity as the
 * ApiResponse, so the result lands in onSuccess or onFailure. A successful response clears the
 * stored account preferences and restarts the app at AccountActivity in a new task.
 */
package com.brirovo.logout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.activities.ActivityHelper;
import com.brirovo.login.AccountActivity;
import com.brirovo.utilities.ApiError;
import com.brirovo.utilities.LogoutSocial;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import org.json.JSONObject;

import retrofit2.Response;

public class EmailLogoutActivity extends AppCompatActivity implements ApiResponse {
    Context context;

    private static final int FLAG_TWIITER = 1;
    private static final int FLAG_FB = 2;
    protected ActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_logout);

            TextView emailTextView = findViewById(R.id.email_text_logout);


            context = getBaseContext();
            // Null and empty names both count as absent, so an empty Twitter name falls through to
            // Facebook and then to email; with none set, the text view keeps its layout text.
            String UserName = Prefs.getTwitterUserName(EmailLogoutActivity.this);
            if (UserName != null && UserName.length() > 0) {
                emailTextView.setText(Prefs.getTwitterUserName(EmailLogoutActivity.this));
            } else {
                UserName = Prefs.getFacebookUserName(EmailLogoutActivity.this);
                if (UserName != null && UserName.length() > 0) {
                    emailTextView.setText(Prefs.getFacebookUserName(EmailLogoutActivity.this));
                } else {
                    UserName = Prefs.getEmail(EmailLogoutActivity.this);
                    if (UserName != null && UserName.length() > 0) {
                        emailTextView.setText(Prefs.getEmail(EmailLogoutActivity.this));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This lookup is outside the try, so the button is still wired if filling in the name
        // failed.
        Button button_logout = findViewById(R.id.btn_log);


        button_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               logoutClicked();
            }
        });
    }

    /**
     * With no stored name at all there is nothing to log out of, so the login screen opens instead
     * of the dialog.
     */
    public void logoutClicked() {
        try {
            String UserName = Prefs.getTwitterUserName(EmailLogoutActivity.this);
            if (UserName != null && UserName.length() > 0) {
                showDailogLogout(FLAG_TWIITER);
            } else {
                UserName = Prefs.getFacebookUserName(EmailLogoutActivity.this);
                if (UserName != null && UserName.length() > 0) {

                    // The Facebook SDK is initialized here, before the dialog appears, so it is
                    // already set up when the YES handler calls LogoutSocial.logoutFB.
                    FacebookSdk.sdkInitialize(EmailLogoutActivity.this);

                    showDailogLogout(FLAG_FB);
                } else {
                    UserName = Prefs.getEmail(EmailLogoutActivity.this);
                    if (UserName != null && UserName.length() > 0) {
                        // 3 marks a plain email account: it matches neither flag in the YES
                        // handler, so only the server logout runs.
                        showDailogLogout(3);
                    } else {
                        Intent intent = new Intent(EmailLogoutActivity.this, AccountActivity.class);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Dialog asking the user to confirm logout
    public void showDailogLogout(final int flag) {

        /*************for title of the dialog***************/
        TextView title = new TextView(this);
        title.setText("Alert!");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(23);


      /*************for msg of alert dialog***************/
        TextView msg = new TextView(this);
        msg.setText("Do you want to logout");
        msg.setPadding(10, 10, 10, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(18);

        AlertDialog.Builder builder = new AlertDialog.Builder(
                EmailLogoutActivity.this);

        builder.setCustomTitle(title);

        //  Text of Message is set
        builder.setView(msg);


       /*******************************Yes button*****************************/

       builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               // mHelper is created on the first confirmation and then kept. onSuccess and
               // onFailure call hideDialog on it, and they are only reached through API.Logout
               // below, after it exists.
               if (mHelper == null) {
                   mHelper = new ActivityHelper(EmailLogoutActivity.this);
                   mHelper.onCreate();
               }
               // Without a network nothing ends: neither the social session nor the server logout
               // and the clearing of stored preferences.
               if (Utils.isConnectingToInternet(context)) {
                   // The social session is ended before the server call, so it stays ended even if
                   // the server logout later fails.
                   if (flag == FLAG_FB) {
                       LogoutSocial.logoutFB();
                   } else if (flag == FLAG_TWIITER) {
                       LogoutSocial.LogoutTwitter(EmailLogoutActivity.this);
                   }
                   mHelper.showDialog("Please wait...");
                   API.Logout(EmailLogoutActivity.this, EmailLogoutActivity.this);
               } else {
                   mHelper.showAlertDialog(context, "No Network found");
               }


           }
       });

        // Null is passed because the dialog only needs to close on "No"
        builder.setNegativeButton("No", null);
        builder.show();
    }


    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();

        // A null body sends control to the error branch, where the message is read from the error
        // body's JSON "error" field.
        if (res.body() != null) {
            if (res.isSuccessful()) {
                // Email, password, age, gender, Facebook ID, city and state are set to null, while
                // the tokens and user names become empty strings. Because empty and null names
                // both count as absent, the next onCreate or logoutClicked finds no account and
                // goes to the login screen.
                Prefs.setEmail(EmailLogoutActivity.this, null);
                Prefs.setPassword(EmailLogoutActivity.this, null);
                Prefs.setFacebookToken(EmailLogoutActivity.this, "");
                Prefs.setFacebookUserName(EmailLogoutActivity.this, "");
                Prefs.setTwitterToken(EmailLogoutActivity.this, "");
                Prefs.setTwitterUserName(EmailLogoutActivity.this, "");
                Prefs.setAge(EmailLogoutActivity.this, null);
                Prefs.setGender(EmailLogoutActivity.this, null);
                Prefs.setFacebookUserID(EmailLogoutActivity.this, null);
                Prefs.setCity(EmailLogoutActivity.this, null);
                Prefs.setUserState(EmailLogoutActivity.this, null);
                goToLoginScreen();
            } else {
                // A body with an unsuccessful status gets the generic message rather than any text
                // from the server.
                Toast.makeText(EmailLogoutActivity.this, R.string.api_generic_error, Toast.LENGTH_LONG).show();

            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(res.errorBody().string());
                String errorMessage = jObjError.getString("error");
                Toast.makeText(EmailLogoutActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                String errorMessage = ApiError.ErrorMessage(res.code(),EmailLogoutActivity.this);
                Toast.makeText(EmailLogoutActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        // A network or conversion failure leaves the stored account untouched; it only closes the
        // wait dialog and shows a generic message.
        mHelper.hideDialog();
        Toast.makeText(EmailLogoutActivity.this, R.string.api_generic_error, Toast.LENGTH_LONG).show();

    }

    private void goToLoginScreen() {
        // context holds getBaseContext() rather than this activity, and navigation is skipped only
        // when that object is an AccountActivity.
        if (!(context instanceof AccountActivity)) {

            Intent in = new Intent(EmailLogoutActivity.this, AccountActivity.class);
            // CLEAR_TASK together with NEW_TASK makes AccountActivity the only activity in a fresh
            // task, so Back cannot return to screens of the logged-out account; finish also closes
            // this one.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
            finish();
        }
    }


}
