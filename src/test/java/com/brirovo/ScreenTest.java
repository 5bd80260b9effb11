/*
 * Helpers for tests that drive the app's screens under Robolectric, on top of ServerTest's stub
 * server and its waitFor loop. Permission requests are answered by granting them in the shadow
 * application and then sending the result through the activity's internal result dispatch, as the
 * system screen would. Started screens are read from the shadow application's queue, and intents
 * without a component are skipped. Views are found by a depth-first walk for an exact text or the
 * first NumberPicker. Alert messages and text fields are read and set directly.
 */
package com.brirovo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen helpers for the tests that walk the app's screens against the server stand-in.
 */
public abstract class ScreenTest extends ServerTest {

    /** Answers the screen's last permission request as the person would. */
    protected static void answerPermission(Activity activity, String expected, boolean grant) {
        // Precondition: the activity must already have a pending request, or request is null and
        // the next line throws; only the first requested name is checked against expected.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(expected, request.requestedPermissions[0]);
        // The grant comes before the result is delivered, so a permission check made while the
        // activity handles the result already sees the new state.
        if (grant)
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // One result per requested name, all the same. For example, two names and grant=false give
        // {DENIED, DENIED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        deliverPermissionResult(activity, request.requestCode, request.requestedPermissions, results);
    }

    /** Hands the answer back the way the system's permission screen does. */
    public static void deliverPermissionResult(Activity activity, int requestCode, String[] permissions, int[] results) {
        // These extras and the "@android:requestPermissions:" tag are what Activity reads to route
        // a result to onRequestPermissionsResult rather than onActivityResult.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, data);
    }

    /** The next screen of the app started; the system's permission dialog is not one. */
    protected static Intent nextStarted() {
        // Each getNextStartedActivity call removes an intent from the queue. Component-less ones,
        // such as the permission request, are dropped for good. A queue of [permission request,
        // WelcomeActivity] returns the WelcomeActivity intent, and an empty queue returns null.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits (moving the clock by stepMillis a round) for the next screen the app starts. */
    protected Intent waitForStart(long stepMillis, Class<?> expected) {
        // A one-slot array lets the lambda keep the intent it found. Each waitFor round removes at
        // most one screen intent, and the assertion fails if the first screen started is of
        // another class.
        final Intent[] started = new Intent[1];
        waitFor(stepMillis, () -> (started[0] = nextStarted()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Null when no alert dialog has been shown; otherwise the latest one's message, even if it has
     * since been dismissed.
     */
    protected static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Matches the whole text exactly, starting from the window's decor view; the first match in
     * depth-first order is clicked.
     */
    protected static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null)
            throw new AssertionError("no view shows " + text);
        view.performClick();
    }

    /**
     * Pre-order walk: a TextView is tested before anything below it, and children are tried in
     * index order, so the earliest match wins.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The first number picker in the view tree, as the year pickers show one. */
    protected static NumberPicker firstNumberPicker(View view) {
        // The instanceof test in the loop condition lets a leaf that is not a picker end the loop
        // at once and return null.
        if (view instanceof NumberPicker)
            return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstNumberPicker(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * The id must name a TextView or a subclass such as EditText, or the cast throws. The text is
     * set directly, without key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
