/*
 * Signs in through the Twitter and Facebook buttons of AccountActivity and answers each sign-in by
 * filling the EditTexts of the latest alert dialog. It then checks the login call made with that
 * identity, the stored profile, the start of home, and that log out ends the server session and
 * the social session. The Twitter dialog is answered from the login screen itself. The Facebook
 * path builds FBLoginActitvity from the intent the login screen started, waits for it to finish,
 * and hands its result back to the login screen with receiveResult, because activities built
 * separately are not linked by Robolectric.
 */
package com.brirovo.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.ScreenTest;
import com.brirovo.logout.EmailLogoutActivity;
import com.brirovo.utilities.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: Facebook and Twitter sign-in from the login screen through their stand-ins, the login call
 * with that identity, home, and the sign-out that J19 does for them.
 */
public class SocialLoginTest extends ScreenTest {

    /** Fills the sign-in dialog's fields in order and presses one of its buttons. */
    private static AlertDialog answerDialog(int button, String... values) {
        // Fields are filled in depth-first view order, so values must follow the dialog's layout
        // order; passing more values than fields throws IndexOutOfBoundsException.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++)
            fields.get(i).setText(values[i]);
        dialog.getButton(button).performClick();
        // Idling runs the work the click queued on the main thread before the caller checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void collect(View view, List<EditText> fields) {
        // The depth-first recursion visits parents before children, which gives the field order
        // that answerDialog relies on.
        if (view instanceof EditText)
            fields.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), fields);
    }

    /**
     * Logs out from a fresh EmailLogoutActivity, confirms the alert and waits until the login
     * screen is started.
     */
    private void logOut() {
        EmailLogoutActivity logout = Robolectric.buildActivity(EmailLogoutActivity.class).setup().get();
        click(logout, "Log out");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(0, AccountActivity.class);
    }

    /** Starts FBLoginActitvity as the login screen does and hands its result back. */
    private FBLoginActitvity facebook(AccountActivity account, String name, String email, int button) {
        click(account, "Log in with Facebook");
        Intent started = nextStarted();
        // The login screen tags its intent with its own name, and the same intent is then used to
        // build the sign-in screen.
        assertEquals("AccountActivity", started.getStringExtra("ComingFrom"));
        FBLoginActitvity fb = Robolectric.buildActivity(FBLoginActitvity.class, started).setup().get();
        answerDialog(button, name, email);
        // The sign-in screen finishes by itself once the dialog is answered, so its result is read
        // only after that.
        waitFor(fb::isFinishing);
        // Delivers the result to the login screen's onActivityResult, with the started intent as
        // the request.
        shadowOf(account).receiveResult(started, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
        return fb;
    }

    @Test
    public void twitterSignInLogsInWithTheTypedAccountOpensHomeAndLogoutSignsOut() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account, "Log in with Twitter");
        answerDialog(DialogInterface.BUTTON_POSITIVE, "tom_tweets");

        waitForStart(0, GetYooBuxScreen.class);
        StubServer.User user = server.user("tom_tweets");
        assertEquals("twitter", user.source);
        assertTrue(user.loggedIn);
        assertTrue(server.calls.contains("/user/login tom_tweets"));
        assertEquals("tom_tweets", Prefs.getTwitterUserName(account));
        // The stored profile URL contains the user name.
        assertTrue(Prefs.getTwitterUserURL(account).contains("tom_tweets"));

        logOut();
        assertFalse(user.loggedIn);
        // Signed out of Twitter too: the login screen asks for the account again.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AccountActivity again = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(again, "Log in with Twitter");
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void facebookSignInLogsInWithTheAccountIdOpensHomeAndLogoutSignsOut() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The identity sent to the server is the Facebook user id stored in Prefs, not the name or
        // e-mail typed into the dialog.
        facebook(account, "Fay Books", "fay@example.com", DialogInterface.BUTTON_POSITIVE);

        waitForStart(0, GetYooBuxScreen.class);
        String id = Prefs.getFacebookUserID(account);
        StubServer.User user = server.user(id);
        assertEquals("facebook", user.source);
        assertTrue(user.loggedIn);
        assertTrue(server.calls.contains("/user/login " + id));
        assertEquals("Fay Books", Prefs.getFacebookUserName(account));
        assertEquals("fay@example.com", Prefs.getLoginEmail(account));

        logOut();
        assertFalse(user.loggedIn);
        // A null current access token shows that the Facebook session was ended too.
        assertNull(com.facebook.AccessToken.getCurrentAccessToken());
    }

    @Test
    public void cancelledOrRefusedSignInStaysOnTheLoginScreen() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account, "Log in with Twitter");
        answerDialog(DialogInterface.BUTTON_POSITIVE, "not a name!");
        assertEquals("Twitter connection failed", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes sure the toast after the negative button is really a new one.
        ShadowToast.reset();
        click(account, "Log in with Twitter");
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Twitter connection failed", ShadowToast.getTextOfLatestToast());

        FBLoginActitvity fb = facebook(account, "Fay Books", "fay@example.com", DialogInterface.BUTTON_NEGATIVE);
        // The negative button yields RESULT_CANCELED; after idling, the login screen starts
        // nothing, stays open, and no call has reached the server.
        assertEquals(FBLoginActitvity.RESULT_CANCELED, shadowOf(fb).getResultCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertFalse(account.isFinishing());
        assertTrue(server.calls.isEmpty());
    }
}
