/*
 * Runs the new-user paths from end to end against the server object from ScreenTest. A fresh
 * device goes through the splash, the permissions and guest play to home, then the intro video,
 * the bonus screens and the first ad that credit the two intro promotions. The other cases cover a
 * server answer without a body, the partner-app offer that is claimed only after the package is
 * installed, push notifications and what their tap opens, and the daily log file written for a
 * tester account. Screens whose activity is reused get new intents through their
 * ActivityController.
 */
package com.brirovo.new_user_watch_earn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.ScreenTest;
import com.brirovo.activities.SplashActivity;
import com.brirovo.activities.WelcomeActivity;
import com.brirovo.apptracking.AppTrackActivity;
import com.brirovo.fcm.MyFirebaseMessagingService;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.helper.PLC;
import com.brirovo.nativeplayer.PlayerViewActivity;
import com.brirovo.utilities.Prefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 (new-user bonus flow), J13 (partner-app offer), J21 (push) and J22 (tester log files),
 * through the screens against the server stand-in.
 */
public class NewUserTest extends ScreenTest {
    /**
     * The application context is shared by the Prefs calls, the permission grants and the package
     * manager changes below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logsOff() {
        // Logger.isProBuild is static, so it is set back to true after each test and does not
        // carry over into the next one.
        Logger.isProBuild = true;
    }

    /**
     * Returns the controller rather than the activity, so callers can later deliver new intents or
     * pause and resume the screen.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A new device launches the app, plays as guest and reaches home. */
    private ActivityController<GetYooBuxScreen> newGuestAtHome() {
        SplashActivity splash = open(SplashActivity.class, null).get();
        // Grants both permissions the splash screen asks for, so it can go on to the welcome
        // screen.
        answerPermission(splash, Manifest.permission.READ_PHONE_STATE, true);
        answerPermission(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        while (nextStarted() != null) ; // the permission requests
        WelcomeActivity welcome = open(WelcomeActivity.class, waitForStart(500, WelcomeActivity.class)).get();
        click(welcome, "Play as guest");
        return open(GetYooBuxScreen.class, waitForStart(0, GetYooBuxScreen.class));
    }

    @Test
    public void newDeviceEarnsBothIntroBonusesAndStartsTheCycle() {
        server.networkVideoTime = "3000";
        // Starting with an empty list lets the wait below detect when home has filled in the
        // placements.
        PLC.aerservVideoPlcList.clear();
        ActivityController<GetYooBuxScreen> home = newGuestAtHome();
        StubServer.User guest = server.user(Prefs.getEmail(app));
        // home's provider info is in before the intro preloads its AerServ video
        waitFor(() -> !PLC.aerservVideoPlcList.isEmpty());
        ActivityController<WatchandEarnActivity> intro = open(WatchandEarnActivity.class,
                waitForStart(0, WatchandEarnActivity.class));

        intro.get().findViewById(R.id.guest_login).performClick();
        PlayerViewActivity player = open(PlayerViewActivity.class, waitForStart(0, PlayerViewActivity.class)).get();
        // the device plays the welcome video (3 s) to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric does not play media, so the completion listener is called directly to mark
        // the video's end.
        shadowOf((VideoView) player.findViewById(R.id.VideoView)).getOnCompletionListener().onCompletion(null);
        Activity bonus = open(SpecialbonusActivity.class, waitForStart(0, SpecialbonusActivity.class)).get();
        waitFor(() -> guest.promotions.contains("WatchYoolottoVideo"));

        click(bonus, "Start");
        // Start returns to the intro screen that is already open, so the intent is delivered
        // through newIntent on the same controller.
        intro.newIntent(waitForStart(0, WatchandEarnActivity.class));
        // the countdown shows the preloaded AerServ video
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The ad dialog's text names the first aerserv placement, which shows that the preloaded
        // ad was the one shown.
        assertEquals("aerserv ad\n" + PLC.aerservVideoPlcList.get(0),
                ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        Intent back = waitForStart(500, GetYooBuxScreen.class);
        assertEquals(EnumIntroSwitchScreen.EarnFaster, back.getSerializableExtra("SwitchScreen"));
        waitFor(() -> guest.promotions.contains("NetworkVideo"));
        // After the ad, the NetworkVideo promotion has been recorded and the guest's balance on
        // the server is 500.
        assertEquals(500, guest.coins, 0);

        home.newIntent(back);
        Activity faster = open(EarnFasterActivity.class, waitForStart(0, EarnFasterActivity.class)).get();
        assertEquals(faster.getString(R.string.master_message),
                ((TextView) faster.findViewById(R.id.txt_message)).getText().toString());
        click(faster, "Earn faster");
        home.newIntent(waitForStart(0, GetYooBuxScreen.class));
        Intent[] cycle = new Intent[1];
        // The array lets the lambda pass out the intent it polled, because a lambda cannot assign
        // a local variable.
        waitFor(500, () -> (cycle[0] = nextStarted()) != null);
        // The cycle's first screen can be any ad type, so only the package prefix is checked.
        assertTrue(cycle[0].getComponent().getClassName().startsWith("com.brirovo.get_yoobux.ads_type."));
    }

    @Test
    public void networkVideoBonusAnsweredWithoutBodyShowsTheGenericError() {
        answerWithoutBody("/user/promotion");
        Prefs.setNetworkVideoTime(app, "1000");
        ActivityController<WatchandEarnActivity> intro = open(WatchandEarnActivity.class, null);
        intro.newIntent(new Intent(app, WatchandEarnActivity.class));
        // When the promotion call returns no body, the intro shows the generic error text and then
        // starts home.
        waitFor(500, () -> app.getString(R.string.api_generic_error).equals(alertMessage()));
        assertEquals(GetYooBuxScreen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void partnerAppBonusIsClaimedOnlyOnceTheAppIsInstalled() {
        server.watchEarnFlow = "0";
        ActivityController<GetYooBuxScreen> home = newGuestAtHome();
        StubServer.User guest = server.user(Prefs.getEmail(app));

        home.get().findViewById(R.id.layout_getdeals).performClick();
        AppTrackActivity track = open(AppTrackActivity.class, waitForStart(0, AppTrackActivity.class)).get();
        click(track, "Download");
        Intent store = shadowOf(track).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The partner's package name is the id query parameter of the store link.
        String partner = store.getData().getQueryParameter("id");

        home.pause().resume();
        waitFor(() -> true);
        assertTrue(Prefs.getAppTrack(app));
        // Nothing is installed yet, so the offer stays pending in Prefs and no download_app
        // promotion is recorded.
        assertFalse(guest.promotions.contains("download_app"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = partner;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = partner;
        installed.applicationInfo.nonLocalizedLabel = "Partner";
        // Registers a package with that name with the shadow package manager, so the next resume
        // finds it installed.
        shadowOf(app.getPackageManager()).installPackage(installed);
        home.pause().resume();
        waitFor(() -> guest.promotions.contains("download_app"));
        TextView balance = home.get().findViewById(R.id.tv_yoo_coins);
        // Once download_app is credited, home's balance reads 2500 and the pending flag is
        // cleared.
        waitFor(() -> "2500".equals(balance.getText().toString()));
        assertFalse(Prefs.getAppTrack(app));
    }

    @Test
    public void pushPostsNotificationWhoseTapOpensTheApp() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent push = new Intent(app, MyFirebaseMessagingService.class).putExtra("from", "12345")
                .putExtra("alert", "Your bonus is waiting");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        shadowOf(manager).getNotification(0).contentIntent.send();
        // Without a payload, sending the notification's content intent opens home.
        assertEquals(GetYooBuxScreen.class.getName(), nextStarted().getComponent().getClassName());

        // with a deep link the alert is shown and the tap opens the link
        push.putExtra("payload", "{\"ANA\":{\"URL\":\"https://example.com/offer\"}}");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 2);
        // The notification for the second message is read under the same id 0.
        Notification linked = shadowOf(manager).getNotification(0);
        assertEquals("Your bonus is waiting", linked.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent unwraps the PendingIntent, so its link can be checked without sending it.
        assertEquals("https://example.com/offer", shadowOf(linked.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void testerAdEventsAreWrittenToTheDaysLogFile() throws Exception {
        String tester = "yootest1@example.com";
        server.addUser(tester, "pw1", 0).loggedIn = true;
        Prefs.setEmailSource(app, "app");
        Prefs.setEmail(app, tester);
        Prefs.setPassword(app, "pw1");
        // The storage permission is granted up front because the log file lives on external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GetYooBuxScreen home = open(GetYooBuxScreen.class, null).get();
        Intent[] started = new Intent[1];
        // The click is repeated inside the wait until some screen has been started.
        waitFor(100, () -> {
            home.findViewById(R.id.layout_watch_earn).performClick();
            return (started[0] = nextStarted()) != null;
        });
        // The started class is known only at run time, so it is loaded by name; that cast is the
        // unchecked one the annotation suppresses.
        open((Class<Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The file name joins Logger's version name and code with today's two-digit day of the
        // month, so there is one file per version and day.
        File log = new File(Environment.getExternalStorageDirectory(), "YooRewardDir/v_" + Logger.versionName + "_"
                + Logger.versionCode + "_" + new SimpleDateFormat("dd").format(new Date()) + ".txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The file text is passed as the failure message, so a failing run shows what was logged.
        assertTrue(text, text.contains("AD_IMPRESSION"));
    }
}
