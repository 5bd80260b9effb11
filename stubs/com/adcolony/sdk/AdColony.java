// Stand-in for the AdColony SDK (com.adcolony.sdk): configured with the activity, app id and
// zones; a request in a configured zone that the network knows is filled (onRequestFilled),
// any other gets onRequestNotFilled.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import standin.StandInAd;

public class AdColony {
    static final String NETWORK = "adcolony";

    static Activity activity;
    static AdColonyRewardListener rewardListener;
    private static String appId;
    private static final Set<String> zones = new HashSet<>();

    public static boolean configure(Activity a, String id, String... zoneIds) {
        activity = a;
        appId = id;
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        if (appId == null)
            return false;
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (zones.contains(zoneId) && StandInAd.knows(NETWORK, zoneId))
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
                else
                    listener.onRequestNotFilled(new AdColonyZone());
            }
        });
        return true;
    }
}
