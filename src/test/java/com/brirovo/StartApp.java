/*
 * Starts a StubServer on a free port, points the app's base URL at it, and then drives the
 * launcher activity in a polling loop. Each round moves the simulated main-looper clock on by 200
 * ms. It then grants any new permission request of the current screen, prints newly shown dialogs
 * and any new toast, and opens the next started screen of the app's own package. The loop keeps
 * going while something happened within the last 5 s of real time, up to 120 s in all. The `seen`
 * set keeps a request or dialog from being handled twice.
 */
package com.brirovo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brirovo.web_services.ServiceGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"); not a test, its name keeps it out of test runs. Starts
 * the server stand-in, runs the app from its launcher under Robolectric and does only the host's
 * part: grants the permissions the app asks for and lets the main looper run. Prints each screen
 * the app reaches, and its dialogs and toasts, with the texts they show. Gives no other input, so
 * it ends once the app has waited 5 s for the person.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Makes no assertions; its only output is what it prints.
     */
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl reflects the port actually bound.
        StubServer server = StubServer.start(0);
        ServiceGenerator.API_BASE_URL = server.baseUrl();
        System.out.println("Server stand-in at " + server.baseUrl());
        // The finally block stops the server even when a screen throws while being built or
        // printed.
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Restricting the package keeps the query to this app's launcher. get(0) takes the first
        // match and throws if the manifest declares none.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity screen = open(intent);

        // getLastRequestedPermission and getShownDialogs report the same objects every round, so
        // this set makes each one count as an event only once.
        Set<Object> seen = new HashSet<>();
        int toasts = 0;
        // lastEvent is reset by every event. Quiet is therefore measured from the latest event,
        // not from the start.
        long start = System.currentTimeMillis(), lastEvent = start;
        while (System.currentTimeMillis() - lastEvent < 5000 && System.currentTimeMillis() - start < 120000) {
            // Simulated time moves on 200 ms per round, while the 50 ms real sleep gives network
            // answers on other threads time to be posted to the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            boolean event = false;
            // Only the current screen's latest request is checked; an earlier one that a later
            // request replaced is not seen.
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null && seen.add(request)) {
                System.out.println("  (host grants " + Arrays.toString(request.requestedPermissions) + ")");
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // Every requested name is reported as granted, matching the grant just made.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                ScreenTest.deliverPermissionResult(screen, request.requestCode, request.requestedPermissions, granted);
                event = true;
            }
            // The shown-dialog list also keeps dismissed dialogs, so isShowing filters them out.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && seen.add(dialog)) {
                    System.out.println("  -- dialog --");
                    print(dialog.getWindow().getDecorView(), "    ");
                    event = true;
                }
            }
            // Only the count is compared, so two toasts within one round print just the latest
            // text. For example, a count going from 0 to 2 gives one line.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  -- toast: " + ShadowToast.getTextOfLatestToast());
                event = true;
            }
            // One started intent is taken per round. The permission screen's action is skipped,
            // and screens outside the package are only printed, not opened.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    screen = open(next);
                } else {
                    System.out.println("  (the app opens outside itself: " + next + ")");
                }
                event = true;
            }
            if (event)
                lastEvent = System.currentTimeMillis();
        }
        System.out.println("== The app now waits for the person on " + screen.getClass().getSimpleName() + " ==");
    }

    /**
     * The cast is unchecked; Class.forName throws if the component's class cannot be loaded.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the printed tree is the one the person would first see.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== Screen: " + type.getSimpleName() + " ==");
        print(screen.getWindow().getDecorView(), "  ");
        return screen;
    }

    /**
     * A view that is not shown is skipped with its whole subtree. An empty TextView prints its
     * hint in parentheses, for example "(Email)", and Buttons are bracketed. A TextView with
     * neither text nor hint prints nothing.
     */
    private static void print(View view, String indent) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty())
                System.out.println(indent + (view instanceof Button ? "[" + shown + "]" : shown));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
