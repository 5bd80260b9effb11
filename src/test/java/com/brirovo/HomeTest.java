/*
 * Robolectric tests of the home screen reached through a login, its profile bonus dialog, and the
 * side drawer for guests and members. Each test seeds users and coin balances in the inherited
 * server object and drives the UI with clicks and typing. It waits for asynchronous answers with
 * waitFor, then checks views, stored Prefs and the server's recorded calls or user fields.
 */
package com.brirovo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;

import com.brirovo.activities.InviteFriendsActivity;
import com.brirovo.activities.WelcomeActivity;
import com.brirovo.cashout.ActivityCashOut;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.logout.EmailLogoutActivity;
import com.brirovo.promotions.PromotionsActivity;
import com.brirovo.second_chance.SecondChanceProfileHelpFAQ;
import com.brirovo.utilities.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7-J9: the home screen after a login, its profile bonus and the side drawer, against the server
 * stand-in.
 */
public class HomeTest extends HomeScreenTest {

    @Test
    public void homeCallThenHourlyProviderCallFillTheDrawerBalance() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume at zero makes the home screen show its low-volume prompt, which is checked below.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // the device knows where it is, so the screens stop asking for a location every second
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(1);
        // With the permission granted and the fix stored as the last known GPS location, the
        // screens can read a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The login creates the user with 0 coins. Raising the balance afterwards means the 1500
        // shown can only come from calls made once home opens.
        Intent homeIntent = login("ann@example.com", 0);
        server.user("ann@example.com").coins = 1500;

        GetYooBuxScreen home = open(homeIntent);
        assertTrue(dialogShows("Your device volume is low. Do you want to increase device volume?"));
        waitFor(() -> "1500".equals(coins(home)));
        // indexOf gives -1 for a missing call, which the first check rejects. The provider-info
        // call must then sit later in the log than the home call.
        int homeCall = server.calls.indexOf("/user/home ann@example.com");
        assertTrue(homeCall >= 0 && homeCall < server.calls.indexOf("/user/yoocoins_info ann@example.com"));
        // 1500 coins are stored as a dollar amount of "1.5", just as 100 coins give "0.1" in the
        // profile test: 1000 coins per dollar.
        assertEquals("1.5", Prefs.getDollor_ammount(home));

        server.user("ann@example.com").coins = 1750.5;
        // Advancing the main looper by an hour runs the hourly provider refresh, which must pick
        // up the new balance with its fractional part kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        waitFor(() -> "1750.5".equals(coins(home)));
    }

    @Test
    public void forceUpdateAnswerShowsTheUpdateDialog() {
        Intent homeIntent = login("bo@example.com", 3000);
        // The flag is set after login, so only the answers home requests carry the forced update.
        server.forceAppUpdate = true;
        GetYooBuxScreen home = open(homeIntent);
        waitFor(() -> dialogShows("A new version has been released, please update now"));
        // the forced update skips the rest of the answer
        assertEquals("0.0", Prefs.getDollor_ammount(home));
    }

    @Test
    public void profileDialogValuesReachTheServerAndCreditTheBonus() {
        Prefs.setFPD_Session_Count(RuntimeEnvironment.getApplication(), "1"); // launcher setting
        GetYooBuxScreen home = loginToHome("cy@example.com", 100);
        // Waiting for 100 coins to read as "0.1" makes sure the home answer has arrived before the
        // tile is clicked.
        waitFor(() -> "0.1".equals(Prefs.getDollor_ammount(home)));

        home.findViewById(R.id.layout_watch_earn).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        // An empty form first fails the year check, the first field the dialog validates.
        profile.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select Year of birth", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.ed_age).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // 1990 is set on the first number picker; the idle after the positive button lets its
        // handler write the year into the form.
        firstNumberPicker(picker.getWindow().getDecorView()).setValue(1990);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.btn_female).performClick();
        ((EditText) profile.findViewById(R.id.ed_city)).setText("Austin");
        // Year, gender and city are filled but state is empty, so the state check is the one that
        // fails.
        profile.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.ed_state)).setText("Texas");
        profile.findViewById(R.id.btn_submit).performClick();

        // A complete form closes the dialog and stores the year locally; the bonus toast comes
        // later, after the server answer.
        assertFalse(profile.isShowing());
        assertEquals("1990", Prefs.getAge(home));
        waitFor(() -> "Bonus credited! Your YooCoins: 600".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.User user = server.user("cy@example.com");
        assertEquals("1990 F Austin Texas", user.yearOfBirth + " " + user.gender + " " + user.city + " " + user.state);
        // Starting from 100 coins, the credited balance is 600, so the bonus adds 500. The server
        // record, the toast and the home balance must all agree.
        assertEquals(600, user.coins, 0.001);
        assertEquals("600", coins(home));
        // The flag records that the profile data has now been given.
        assertTrue(Prefs.getFirstTimeDataAvailable(home));
    }

    @Test
    public void drawerShowsGuestItemsAndOpensTheirScreens() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Playing as guest skips the login, so the drawer offers register and login but not logout
        // or refer.
        click(welcome, "Play as guest");
        GetYooBuxScreen home = open(waitForStart(0, GetYooBuxScreen.class));
        home.findViewById(R.id.button_menu).performClick();
        assertTrue(home.findViewById(R.id.btn_register).isShown());
        assertTrue(home.findViewById(R.id.btn_login).isShown());
        assertFalse(home.findViewById(R.id.btn_logout).isShown());
        assertFalse(home.findViewById(R.id.btn_refer_friend).isShown());

        home.findViewById(R.id.btn_register).performClick();
        assertEquals(Registration.class.getName(), nextStarted().getComponent().getClassName());
        // isShown turns false once the drawer closes after an item click, so button visibility
        // doubles as the drawer state.
        assertFalse(home.findViewById(R.id.btn_register).isShown()); // the drawer closed
        home.findViewById(R.id.btn_login).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerShowsMemberItemsAndOpensTheirScreens() {
        GetYooBuxScreen home = loginToHome("di@example.com", 100);
        home.findViewById(R.id.button_menu).performClick();
        assertFalse(home.findViewById(R.id.btn_register).isShown());
        assertTrue(home.findViewById(R.id.btn_logout).isShown());
        assertTrue(home.findViewById(R.id.btn_refer_friend).isShown());

        // Parallel arrays: the i-th click must start the i-th screen, so both orders have to stay
        // in step.
        int[] items = {R.id.btn_cash_out, R.id.btn_promotions, R.id.btn_refer_friend, R.id.btn_help, R.id.btn_logout};
        Class<?>[] screens = {ActivityCashOut.class, PromotionsActivity.class, InviteFriendsActivity.class,
                SecondChanceProfileHelpFAQ.class, EmailLogoutActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        home.findViewById(R.id.btn_home_menu).performClick(); // already home: nothing opens
        // nextStarted gives null when no new activity was started.
        assertNull(nextStarted());
    }
}
