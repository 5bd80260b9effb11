/*
 * Each test builds SplashActivity, answers its two permission requests in turn, and then checks
 * which screen was started, what the launcher answer stored in Prefs and which calls the
 * StubServer recorded. The server fields are set before launch, so the launcher answer carries
 * them. waitForStart moves the simulated clock in 500 ms steps so the splash's delayed posts come
 * due.
 */
package com.brirovo.activities;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.ScreenTest;
import com.brirovo.get_yoobux.security.DeviceInfo;
import com.brirovo.login.AccountActivity;
import com.brirovo.utilities.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1: the launcher screen asks for its permissions, calls the launcher API and routes by the
 * server's answer.
 */
public class LaunchTest extends ScreenTest {

    /**
     * setup() runs through resume; the tests expect a permission request to be pending as soon as
     * this returns.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void newDeviceReachesWelcomeWithTheServerSettings() {
        // Each setting gets a distinct value, so a field copied into the wrong preference fails
        // one of the equality checks below.
        server.fpdSessionCount = "5";
        server.cpiOfferFlow = "4";
        server.watchEarnFlow = "3";
        server.networkVideoTime = "21";
        server.yoolottoVideoTime = "42";
        SplashActivity splash = launch();
        // Order matters: answerPermission asserts the requested name, and the storage request only
        // appears once the phone-state request is answered.
        answerPermission(splash, Manifest.permission.READ_PHONE_STATE, true);
        answerPermission(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        waitForStart(500, WelcomeActivity.class);
        // The first recorded call must be the launcher one; no other call may reach the server
        // before it.
        assertTrue(server.calls.get(0).startsWith("/user/launcher"));
        assertTrue(Prefs.getNewUser(splash));
        assertEquals("5", Prefs.getFPD_Session_Count(splash));
        assertEquals("4", Prefs.getCPI_Offer_Count(splash));
        assertEquals("3", Prefs.getWatch_earn_count(splash));
        assertEquals("21", Prefs.getNetworkVideoTime(splash));
        assertEquals("42", Prefs.getYoolottoVideoTime(splash));
    }

    /** A device whose last user has an account goes to login, one that played as guest goes home. */
    @Test
    public void knownDevicesGoToLoginOrHome() {
        // A user added with a password counts as an account holder, which leads to login and the
        // normal flow.
        server.addUser("ann@example.com", "secret1", 0);
        SplashActivity splash = launchOn("ann@example.com");
        waitForStart(500, AccountActivity.class);
        assertTrue(Prefs.getNormalFlow(splash));

        // Same test and same server. The second launchOn replaces the device entry for the same
        // serial, so the identity now points at a guest user with no password.
        server.addUser("guest-serial", null, 0).guest = true;
        splash = launchOn("guest-serial");
        waitForStart(500, GetYooBuxScreen.class);
        assertTrue(Prefs.getGuest(splash));
    }

    /**
     * The serial comes from the same DeviceInfo method the app uses, so the server can match the
     * device. The identity ties it to a user.
     */
    private SplashActivity launchOn(String identity) {
        StubServer.Device device = new StubServer.Device();
        device.serial = DeviceInfo.getSerialNumber(RuntimeEnvironment.getApplication());
        device.identity = identity;
        server.devices.put(device.serial, device);
        SplashActivity splash = launch();
        if (shadowOf(splash).getLastRequestedPermission() != null) { // granted once, asked no more
            answerPermission(splash, Manifest.permission.READ_PHONE_STATE, true);
            answerPermission(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        }
        return splash;
    }

    @Test
    public void noNetworkShowsToastAndMakesNoCall() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports no connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        answerPermission(splash, Manifest.permission.READ_PHONE_STATE, true);
        answerPermission(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        // A plain 3-second idle is used instead of waitFor, since no network answer is expected on
        // another thread.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(splash.getString(R.string.network_activity_no_connectivity), ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
        assertNull(nextStarted());
    }

    @Test
    public void launcherAnswerWithoutBodyShowsTheGenericError() {
        // An empty 204 answer for the launcher path must end in the generic error alert, not in a
        // screen.
        answerWithoutBody("/user/launcher");
        SplashActivity splash = launch();
        answerPermission(splash, Manifest.permission.READ_PHONE_STATE, true);
        answerPermission(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        // waitFor keeps running the looper because the empty answer arrives on another thread and
        // is posted back.
        waitFor(() -> splash.getString(R.string.api_generic_error).equals(alertMessage()));
        assertNull(nextStarted());
    }

    @Test
    public void refusedPermissionShowsTheDenyDialog() {
        SplashActivity splash = launch();
        // Only the first request is refused; the storage request never comes, and the deny alert
        // is checked at once, without idling.
        answerPermission(splash, Manifest.permission.READ_PHONE_STATE, false);

        assertEquals(splash.getString(R.string.deny_message), alertMessage());
        assertTrue(server.calls.isEmpty());
    }
}
