// Stand-in for the Facebook SDK's LoginManager: a plain sign-in dialog where the person types the
// account name and e-mail; the account id is made from the name, so the same account keeps its id.
package com.facebook.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Locale;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private CallbackManager.Impl callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = (CallbackManager.Impl) callbackManager;
        this.callbackManager.callback = callback;
    }

    @SuppressWarnings("unchecked")
    private FacebookCallback<LoginResult> callback() {
        return (FacebookCallback<LoginResult>) callbackManager.callback;
    }

    /**
     * Unlike the Facebook SDK, this ignores the permissions and never signs in with Facebook: a
     * plain dialog accepts any typed account name and e-mail.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(activity);
        name.setHint("Account name");
        final EditText email = new EditText(activity);
        email.setHint("E-mail");
        form.addView(name);
        form.addView(email);
        new AlertDialog.Builder(activity).setTitle("Log in with Facebook").setView(form)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = name.getText().toString().trim();
                        if (account.isEmpty()) {
                            callback().onError(new FacebookException("No account name given"));
                            return;
                        }
                        // Facebook assigns the real user id, but here it is the String hash of the
                        // lower-cased name, read as an unsigned 32-bit number, so the same name
                        // always gets the same id.
                        String id = Long.toString(account.toLowerCase(Locale.US).hashCode() & 0xffffffffL);
                        AccessToken token = new AccessToken(UUID.randomUUID().toString(), id, account,
                                email.getText().toString().trim());
                        AccessToken.setCurrentAccessToken(token);
                        callback().onSuccess(new LoginResult(token));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback().onCancel();
                    }
                }).show();
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
