/*
 * Walks the account screens with clicks and typed text, and checks both what the screens do and
 * what reached the server object inherited from ScreenTest. The paths covered are guest play with
 * and without a network, e-mail login with its empty-field checks and server error, the
 * reset-password dialog, sign-up with its birth-year picker, bonus and congratulation screen, the
 * e-mail mismatch check, the terms page, and log out. Results are read from the next started
 * intent, the latest dialog or toast, and the values stored through Prefs. server.calls holds the
 * requests that reached the server, so an empty list shows that a check stopped the flow on the
 * device.
 */
package com.brirovo.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.ScreenTest;
import com.brirovo.activities.CongratulationActivity;
import com.brirovo.activities.WelcomeActivity;
import com.brirovo.get_yoobux.security.DeviceInfo;
import com.brirovo.logout.EmailLogoutActivity;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2-J6 and J19: welcome, e-mail login, reset password, sign-up, terms page and log out, through
 * the screens against the server stand-in.
 */
public class AccountTest extends ScreenTest {

    /**
     * setup() takes the screen through create, start and resume and makes it visible, so its views
     * accept clicks at once.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void welcomeOpensSignUpLoginAndGuestHome() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        click(welcome, "Sign up");
        // Each click's started screen is checked right away, before the next click starts another
        // screen.
        assertEquals(Registration.class.getName(), nextStarted().getComponent().getClassName());
        click(welcome, "Log in");
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(welcome, "Play as guest");
        waitForStart(0, GetYooBuxScreen.class);
        // The guest's identity is the device serial: it is the argument of the first login call
        // and the e-mail that Prefs keeps.
        String serial = DeviceInfo.getSerialNumber(welcome);
        assertTrue(server.user(serial).guest);
        assertTrue(server.calls.get(0).equals("/user/login " + serial));
        assertEquals(serial, Prefs.getEmail(welcome));
        assertTrue(Prefs.getGuest(welcome));
    }

    @Test
    public void guestLoginWithoutNetworkLeavesTheWelcomeScreenUsable() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connectivity, so the guest click has to
        // stop before sending any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        click(welcome, "Play as guest");

        assertEquals(welcome.getString(R.string.network_activity_no_connectivity), ShadowToast.getTextOfLatestToast());
        // The button is still enabled and no dialog is left showing, so the user can try again.
        assertTrue(welcome.findViewById(R.id.guest_login).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Prefs.getEmail(welcome));
        assertFalse(Prefs.getGuest(welcome));
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void emailLoginRefusesEmptyFieldsShowsServerErrorThenOpensHome() {
        server.addUser("ann@example.com", "secret1", 120);
        AccountActivity account = open(AccountActivity.class, null);
        // The first click has both fields empty and gets the e-mail message; once the e-mail is
        // typed, the password message is the one left.
        click(account, "Log in");
        assertEquals(account.getString(R.string.login_enter_email), alertMessage());
        type(account, R.id.email_login, "ann@example.com");
        click(account, "Log in");
        assertEquals(account.getString(R.string.login_enter_password), alertMessage());
        assertTrue(server.calls.isEmpty());

        // A wrong password does reach the server, and its error text is shown in an alert with no
        // screen started.
        type(account, R.id.password_login, "wrong");
        click(account, "Log in");
        waitFor(() -> "Incorrect password".equals(alertMessage()));
        assertNull(nextStarted());

        type(account, R.id.password_login, "secret1");
        click(account, "Log in");
        waitForStart(0, GetYooBuxScreen.class);
        assertEquals("ann@example.com", Prefs.getEmail(account));
        // Every default preference value is scanned, so the password is shown to be absent under
        // any key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(account).getAll().containsValue("secret1"));
        // The stored balance is the 120 given to this user on the server; the delta only allows
        // for floating-point storage.
        assertEquals(120, Prefs.getCoinCount(account), 0.001);
        assertTrue(Prefs.getReferelBoolean(account));
        assertFalse(Prefs.getGuest(account));
    }

    @Test
    public void resetPasswordSendsTheTypedValuesAndShowsTheAnswer() {
        server.addUser("bob@example.com", "old12", 0);
        AccountActivity account = open(AccountActivity.class, null);
        type(account, R.id.email_login, "bob@example.com");
        click(account, "Reset password");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_old_password)).setText("old12");
        ((EditText) dialog.findViewById(R.id.ed_password)).setText("new123");
        ((EditText) dialog.findViewById(R.id.ed_repassword)).setText("new123");
        dialog.findViewById(R.id.btnresetpassword).performClick();

        waitFor(() -> "The password of bob@example.com has been changed".equals(alertMessage()));
        // The server's record shows that the new value was actually sent, not only that a message
        // came back.
        assertEquals("new123", server.user("bob@example.com").password);
    }

    /**
     * Registration is built from the intent the welcome screen started, and both e-mail and
     * password pairs are filled to match; each caller adds or overrides the rest.
     */
    private Registration openRegistration() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        click(welcome, "Sign up");
        Registration registration = open(Registration.class, nextStarted());
        type(registration, R.id.email_registration, "cy@example.com");
        type(registration, R.id.edt_re_email, "cy@example.com");
        type(registration, R.id.password_registration, "pw1234");
        type(registration, R.id.re_enter_password, "pw1234");
        return registration;
    }

    @Test
    public void signUpSendsTheFormCreditsTheBonusAndCongratulates() {
        Registration registration = openRegistration();
        registration.findViewById(R.id.et_age).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The year is set on the first number picker found in the dialog's view tree, and the
        // positive button accepts it.
        firstNumberPicker(picker.getWindow().getDecorView()).setValue(1990);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's result reach the form before the next input.
        shadowOf(Looper.getMainLooper()).idle();
        click(registration, "Female");
        type(registration, R.id.et_city, "Austin");
        type(registration, R.id.et_state, "Texas");
        ((CheckBox) registration.findViewById(R.id.chk_box_terms)).setChecked(true);
        click(registration, "Create account");

        // String.valueOf turns a missing alert's null message into the text "null", so the poll
        // keeps waiting instead of throwing.
        waitFor(() -> String.valueOf(alertMessage()).startsWith("A verification mail"));
        StubServer.User user = server.user("cy@example.com");
        assertEquals("pw1234", user.password);
        assertEquals("1990", user.yearOfBirth);
        // The Female choice is sent as the single letter F.
        assertEquals("F", user.gender);
        assertEquals("Austin", user.city);
        assertEquals("Texas", user.state);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent congrats = waitForStart(0, CongratulationActivity.class);
        // The sign-up bonus of 10000 shows up both in Prefs and in the server's record of the
        // user.
        waitFor(() -> Prefs.getCoinCount(registration) == 10000);
        assertEquals(10000, user.coins, 0.001);
        open(CongratulationActivity.class, congrats);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        // Continue on the congratulation dialog leads to the login screen, not home.
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signUpRefusesDifferentEmails() {
        Registration registration = openRegistration();
        // The repeat e-mail is overwritten with a different one, so the device-side check rejects
        // the form before any call.
        type(registration, R.id.edt_re_email, "cy@example.org");
        ((CheckBox) registration.findViewById(R.id.chk_box_terms)).setChecked(true);
        click(registration, "Create account");

        assertEquals("Email does not match", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void termsLinkLoadsThePrivacyPage() throws Exception {
        Registration registration = openRegistration();
        click(registration, registration.getString(R.string.tos_label));
        // The terms label starts WebViewActivity; it is built from that intent to see which URL
        // its WebView loads.
        WebViewActivity web = open(WebViewActivity.class, waitForStart(0, WebViewActivity.class));
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(view).getLastLoadedUrl();
        // The URL lies under the server's base URL, so it is fetched below and must answer 200
        // with the policy text.
        assertTrue(url.startsWith(server.baseUrl()));

        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("Privacy policy"));
        }
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() {
        // Marks the user as logged in on the server and fills Prefs as a signed-in e-mail user
        // would have them, so log out has state to clear.
        server.addUser("dee@example.com", "pw123", 50).loggedIn = true;
        Context app = RuntimeEnvironment.getApplication();
        Prefs.setEmailSource(app, "app");
        Prefs.setEmail(app, "dee@example.com");
        Prefs.setPassword(app, "pw123");
        Prefs.setCity(app, "Austin");
        Prefs.setUserState(app, "Texas");
        Prefs.setGender(app, "F");
        EmailLogoutActivity logout = open(EmailLogoutActivity.class, null);
        click(logout, "Log out");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForStart(0, AccountActivity.class);
        // Log out both ends the session on the server and drops each stored field.
        assertFalse(server.user("dee@example.com").loggedIn);
        assertNull(Prefs.getEmail(logout));
        assertNull(Prefs.getPassword(logout));
        assertNull(Prefs.getCity(logout));
        assertNull(Prefs.getUserState(logout));
        assertNull(Prefs.getGender(logout));
    }
}
