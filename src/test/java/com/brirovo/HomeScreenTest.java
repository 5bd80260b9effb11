package com.brirovo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirovo.login.AccountActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tests that start from the home screen: a login through the login screen, the
 * home screen it opens, and what the dialogs show.
 */
public abstract class HomeScreenTest extends ScreenTest {

    /** Logs in through the login screen; answers the home screen it starts. */
    protected Intent login(String email, double coins) {
        server.addUser(email, "pw1234", coins);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        type(account, R.id.email_login, email);
        type(account, R.id.password_login, "pw1234");
        click(account, "Log in");
        return waitForStart(0, GetYooBuxScreen.class);
    }

    protected GetYooBuxScreen loginToHome(String email, double coins) {
        return open(login(email, coins));
    }

    protected GetYooBuxScreen open(Intent home) {
        GetYooBuxScreen screen = Robolectric.buildActivity(GetYooBuxScreen.class, home).setup().get();
        while (nextStarted() != null) ; // the referral prompt a first login opens
        return screen;
    }

    protected static String coins(GetYooBuxScreen home) {
        return ((TextView) home.findViewById(R.id.tv_yoo_coins)).getText().toString();
    }

    /** Whether a dialog on screen holds a view with this text. */
    protected static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null)
                return true;
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    protected static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view with this text in a dialog on screen and lets its handler run. */
    protected static void clickInDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }
}
