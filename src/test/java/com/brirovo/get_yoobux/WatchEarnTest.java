package com.brirovo.get_yoobux;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.NetworkDataModel;
import com.brirovo.R;
import com.brirovo.ScreenTest;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.ads_type.banner.AmazonBanner;
import com.brirovo.get_yoobux.ads_type.video.YuMeInterface;
import com.brirovo.get_yoobux.controller.AdsTimers;
import com.brirovo.get_yoobux.controller.OnTimer;
import com.brirovo.get_yoobux.helper.PLC;
import com.brirovo.utilities.Prefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watch & Earn: home's button runs AdMediator's cycle over the providers the server lists, each
 * provider screen showing its ad through its network's stand-in, and the cycle report credits
 * coins on the server.
 */
public class WatchEarnTest extends ScreenTest {
    private static final String USER = "eve@example.com";

    private ActivityController<GetYooBuxScreen> home;
    /** The provider screens opened, by class name, in order. */
    private final List<String> opened = new ArrayList<>();
    /** What each screen sent home under "network_data", in order. */
    private final List<NetworkDataModel> returned = new ArrayList<>();

    @Before
    public void signIn() {
        YuMeInterface.getYuMeInterface().deInitYuMeSDK();
        StubServer.User u = server.addUser(USER, "pw1", 100);
        u.loggedIn = true;
        u.yearOfBirth = "1990";
        u.gender = "F";
        u.city = "Austin";
        u.state = "Texas";
        Context app = RuntimeEnvironment.getApplication();
        Prefs.setEmailSource(app, "app");
        Prefs.setEmail(app, USER);
        Prefs.setPassword(app, "pw1");
    }

    /**
     * Lists the providers on the server, each capped at 4 requests an hour, opens home and waits
     * for its provider info.
     */
    private void openHome(int videosPerCycle, int[] providers, String... aerservPlacements) {
        JsonObject details = server.videosDetails;
        details.addProperty("video_cycle_count", videosPerCycle);
        details.addProperty("max_cycle_count", 1);
        JsonArray list = new JsonArray();
        for (int id : providers) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("FreqCap", 4);
            o.addProperty("FreqTimer", 3600);
            list.add(o);
        }
        details.add("videos_priority", list);
        if (aerservPlacements.length > 0) {
            JsonArray plcs = new JsonArray();
            for (String plc : aerservPlacements) {
                JsonObject o = new JsonObject();
                o.addProperty("value", plc);
                plcs.add(o);
            }
            details.add("aerserv_plcs_priority", plcs);
        }
        home = Robolectric.buildActivity(GetYooBuxScreen.class).setup();
        waitFor(100, () -> YuMeInterface.isYumeInit);
    }

    /**
     * Taps Watch & Earn and plays the system's part while the cycle runs: opens each screen home
     * starts, brings home back with what a screen sends, passes on a screen's own result. Ends
     * after a simulated minute and a half in which nothing is started.
     */
    @SuppressWarnings("unchecked")
    private void watchAndEarn() throws Exception {
        GetYooBuxScreen h = home.get();
        h.findViewById(R.id.layout_watch_earn).performClick();
        ActivityController<Activity> screen = null;
        Intent screenIntent = null;
        for (long quiet = 0; quiet < 90000; ) {
            if (screen != null && screen.get().isFinishing()) {
                int result = shadowOf(screen.get()).getResultCode();
                screen.pause().stop().destroy();
                screen = null;
                if (result == Activity.RESULT_OK)
                    shadowOf(h).receiveResult(screenIntent, result, null);
                continue;
            }
            Intent next = nextStarted();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                quiet += 500;
                Thread.sleep(20);
            } else if (next.getComponent() == null) {
                continue;
            } else if (next.getComponent().getClassName().equals(GetYooBuxScreen.class.getName())) {
                quiet = 0;
                returned.add(next.getParcelableExtra("network_data"));
                screen.pause().stop().destroy();
                screen = null;
                home.newIntent(next);
            } else {
                quiet = 0;
                String name = next.getComponent().getClassName();
                opened.add(name.substring(name.lastIndexOf('.') + 1));
                screen = Robolectric.buildActivity((Class<Activity>) Class.forName(name), next).setup();
                screenIntent = next;
            }
        }
    }

    /** The server's impression counts by "kind:network", once the report has arrived. */
    private Map<String, Integer> report() {
        waitFor(() -> server.calls.contains("/user/video_channel_info " + USER));
        return new LinkedHashMap<>(server.impressions);
    }

    private static String results(List<NetworkDataModel> list) {
        StringBuilder sb = new StringBuilder();
        for (NetworkDataModel m : list)
            sb.append(m.getNetworkName()).append('=').append(m.getImpression_count()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void cycleReportsImpressionsAndTheBalanceShowsTheCredit() throws Exception {
        openHome(3, new int[]{3, 4, 9}, "1000741");
        watchAndEarn();

        // YuMe plays in its own screen and reports to the mediator directly
        assertEquals(Arrays.asList("AerServVideo", "ViewYume", "AerservBanerAd"), opened);
        assertEquals("AerServe=1 AerservBanner=3", results(returned));
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("video:aerserv", 1);
        counts.put("video:yume", 1);
        counts.put("banner:aerserv", 3);
        assertEquals(counts, report());
        // 2 videos at 10 coins, 3 banner views at 2 coins, on top of 100
        double credited = 100 + 2 * 10 + 3 * 2;
        assertEquals(credited, server.user(USER).coins, 0.001);

        // the next provider-info answer, an hour on, brings the new balance; the drawer shows it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        waitFor(() -> Prefs.getCoinCount(home.get()) == (float) credited);
        home.pause().resume();
        assertEquals("126", ((TextView) home.get().findViewById(R.id.tv_yoo_coins)).getText().toString());
    }

    @Test
    public void aFailedProviderIsSkippedAndTheFrequencyCapHoldsOneBack() throws Exception {
        // Flurry video may be asked for once in 900 s; the first AerServ placement is one the
        // network does not serve
        openHome(3, new int[]{20, 3, 23}, "999", "1000741");
        watchAndEarn();

        assertEquals(Arrays.asList("FlurryVideo", "AerServVideo", "FlurryBannerAd", "AerServVideo"), opened);
        assertEquals("Fluury=1 FlurryBanner=1 AerServe=1", results(returned));
        // the report has no Flurry banner list, and the Flurry banner view is no AerServ banner view
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("video:flurry", 1);
        counts.put("video:aerserv", 1);
        assertEquals(counts, report());
        assertEquals(120, server.user(USER).coins, 0.001);
    }

    @Test
    public void cycleOverTheOtherNetworksReturnsEachResult() throws Exception {
        openHome(13, new int[]{5, 25, 26, 27, 28, 29, 30, 32, 33, 34, 7, 13, 18});
        watchAndEarn();

        assertEquals(Arrays.asList("LoopmeVideo", "AdSenseRewardedVideo", "AdSenseBanner", "AdSenseInterstitial",
                "MobPubVideo", "MobpubBannerAd", "MobPubInterstitial", "AmazonBanner", "AmazonInterstitial",
                "AdColonyRewardedInterstitialActivity", "InMobiVideo", "InmobiIntertitialFullPage", "Inmobi_BannerAd"), opened);
        // the Amazon banner counts both of its slots
        assertEquals("LoopMe=1 AdSenseVideo=1 AdSenseBanner=1 AdSenseIntertial=1 MopubVideo=1 MopubBanner=2"
                + " MopubIntertial=1 AmazonBanner=2 AmazonIntertial=1 AdColony=1 InMobi=1 InmobiIntertial=1 InMobiBanner=2",
                results(returned));
        // the report counts only LoopMe, AdColony and InMobi of these networks
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("video:InMobi", 1);
        counts.put("video:loopme", 1);
        counts.put("video:adcolony", 1);
        counts.put("banner:InMobi", 2);
        counts.put("interstitial:InMobi", 1);
        assertEquals(counts, report());
        // 3 videos at 10 coins, 2 banner views at 2, 1 interstitial at 5, on top of 100
        assertEquals(139, server.user(USER).coins, 0.001);
    }

    @Test
    public void aListWithNoProviderReadyEndsTheAttemptsQuietly() throws Exception {
        // 99 names no provider, so each attempt fails at once
        openHome(1, new int[]{99});
        watchAndEarn();

        assertTrue(opened.isEmpty());
        assertTrue(returned.isEmpty());
    }

    @Test
    public void aScreenEndedDuringTheRequestDelayMakesNoRequest() {
        final List<String> fired = new ArrayList<>();
        AdsTimers timers = new AdsTimers(new Logger(), new OnTimer() {
            @Override
            public void timerFinished() {
                fired.add("timerFinished");
            }

            @Override
            public void timerProviderRequestDelay() {
                fired.add("timerProviderRequestDelay");
            }
        });
        timers.startTimerProviderRequest(5, 9000);
        timers.removeTimerForEndCards(); // as a screen's finish does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertTrue(fired.isEmpty());
    }

    @Test
    public void amazonBannerWithNo320PlacementShowsThe300One() {
        PLC.amazonBannerPlc320List.clear();
        PLC.amazonBannerPlc300List.clear();
        PLC.amazonBannerPlc300List.add("YOUR_AMAZON_APP_KEY");
        AmazonBanner screen = Robolectric.buildActivity(AmazonBanner.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetYooBuxScreen.class.getName(), back.getComponent().getClassName());
        assertEquals(1, ((NetworkDataModel) back.getParcelableExtra("network_data")).getImpression_count());
    }
}
