/*
 * Drives ChocolateAdActivity under Robolectric through three outcomes: an ad that loads, shows
 * and, once the screen's timer runs out, sends the user home with one impression credited to the
 * chocolate buyer; a placement unit with no partner behind it; and an empty placement list. Each
 * case sets the static PLC.chocolateVideoPlcList before the activity is built, because the
 * activity reads its unit from that list. The start helper then idles the main looper, so the
 * delayed request and load have run before any assertion.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.NetworkDataModel;
import com.brirovo.get_yoobux.helper.PLC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Provider 35 of the Watch & Earn cycle: ChocolateAdActivity started as AdMediator starts it, its
 * ad loaded and shown through the com.elmelia.ads.lw layer and the partner of its local setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ChocolateAdActivityTest {

    private ChocolateAdActivity start(String adUnit) {
        // as GetYooBuxScreen fills the placement list before the cycle starts
        PLC.chocolateVideoPlcList.clear();
        PLC.chocolateVideoPlcList.add(adUnit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChocolateAdActivity.class);
        ChocolateAdActivity activity = Robolectric.buildActivity(ChocolateAdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // request delay, then the partner's load
        return activity;
    }

    @Test
    public void loadsShowsAndReturnsHomeWithOneImpression() {
        ChocolateAdActivity activity = start("YOUR_CHOCOLATE_API_KEY");

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("the partner's placeholder ad is showing", ad != null && ad.isShowing());
        // Nothing is started yet, because the return home waits for the timer that is advanced
        // below.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70)); // the screen's timer
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetYooBuxScreen.class.getName(), home.getComponent().getClassName());
        // The impression count and buyer name travel in the parcelable extra, so they are read
        // from the home intent.
        NetworkDataModel networkData = home.getParcelableExtra("network_data");
        assertEquals(1, networkData.getImpression_count());
        assertEquals("chocolate", networkData.getBuyerName());
    }

    @Test
    public void failedLoadEndsOnlyThisScreen() {
        // With no partner for this unit the load fails, and the activity finishes with RESULT_OK
        // without starting any screen.
        ChocolateAdActivity activity = start("unit_without_partner");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The check is negated as a whole, so it also passes when no dialog was ever created.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyPlacementListEndsOnlyThisScreen() {
        PLC.chocolateVideoPlcList.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChocolateAdActivity.class);
        ChocolateAdActivity activity = Robolectric.buildActivity(ChocolateAdActivity.class, intent).setup().get();
        // Advances the clock by the same span as the screen's timer, so a delayed start of home
        // would be caught by the null check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
