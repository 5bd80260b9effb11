// Stand-in for the ad network client's mediation core (com.elmelia.ads.lw): instead of the network's
// server, the partner list of an ad unit comes from the local setting R.array.elmelia_partners
// (one partner a line: "ad_unit=...;partner=...;ad_type=...;key=value..."). The partners are tried
// one after another, by priority and then yield, until one loads.
package com.elmelia.ads.lw;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

abstract class MediationWaterfall {
    private static final String TAG = "MediationWaterfall";

    Mediator winningMediator;
    protected final Context context;
    private final List<Mediator> candidates = new ArrayList<>();
    private Mediator current;
    private long startTime;

    MediationWaterfall(Context context) {
        this.context = context;
    }

    /** Lets the mediator report to this manager. */
    abstract void attach(Mediator mediator);

    /** Every partner failed, or the ad unit has none. */
    abstract void onNoFill(LVDOConstants.LVDOErrorCode errorCode);

    /**
     * The setting's entries for the ad unit with one of the ad types, as key/value maps.
     */
    static List<Map<String, String>> partnersFor(Context context, String adUnitId, String... adTypes) {
        List<Map<String, String>> entries = new ArrayList<>();
        for (String line : context.getResources().getStringArray(R.array.elmelia_partners)) {
            Map<String, String> entry = new HashMap<>();
            for (String pair : line.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    entry.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
            String adType = entry.get("ad_type");
            if (TextUtils.equals(adUnitId, entry.get("ad_unit")) && adType != null
                    && Arrays.asList(adTypes).contains(adType.toLowerCase(Locale.US))) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * Builds the mediators of the ad unit and starts the first. The partner named by placement, if
     * any, goes first.
     */
    void start(LVDOAdRequest request, String adUnitId, String placement, String... adTypes) {
        clear();
        for (Map<String, String> entry : partnersFor(context, adUnitId, adTypes)) {
            Mediator mediator = createMediator(entry);
            if (mediator != null) {
                mediator.setAdUnitID(adUnitId);
                mediator.setAdRequest(request);
                candidates.add(mediator);
            }
        }
        Collections.sort(candidates);
        for (int i = 0; i < candidates.size(); i++) {
            if (candidates.get(i).mPartner.getPartnerName().equalsIgnoreCase(String.valueOf(placement))) {
                candidates.add(0, candidates.remove(i));
            }
        }
        ElmeliaLogger.d(TAG, "ad unit " + adUnitId + ": " + candidates.size() + " partner(s)");
        next(LVDOConstants.LVDOErrorCode.NO_FILL);
    }

    private Mediator createMediator(Map<String, String> entry) {
        Partner partner = new Partner();
        String name = entry.get("partner");
        partner.setPartnerName(name);
        partner.setPartnerId(entry.containsKey("partner_id") ? entry.get("partner_id") : name);
        partner.setAdType(entry.get("ad_type"));
        partner.setYieldValue(entry.containsKey("yield") ? entry.get("yield") : "0");
        partner.setPriority(entry.containsKey("priority") ? Integer.parseInt(entry.get("priority")) : 0);
        partner.setAdUnitId(entry.get("ad_unit_id"));
        partner.setAppKey(entry.get("app_key"));
        partner.setSdkKey(entry.get("sdk_key"));
        partner.setApiKey(entry.get("api_key"));
        partner.setAppId(entry.get("app_id"));
        partner.setAdPlacement(entry.get("placement"));
        try {
            switch (String.valueOf(name).toLowerCase(Locale.US)) {
                case "applovin": return new AppLovinMediator(partner, context);
                case "baidu": return new BaiduMediator(partner, context);
                case "chartboost": return new ChartboostMediator(partner, context);
                case "ironsource": return new IronsrcMediator(partner, context);
                case "ogury": return new OguryMediator(partner, context);
                case "tapjoy": return new TapjoyMediator(partner, context);
                default: ElmeliaLogger.w(TAG, "unknown partner: " + name);
            }
        } catch (Exception e) {
            ElmeliaLogger.e(TAG, "partner " + name + " could not start", e);
        }
        return null;
    }

    /** Tries the next partner, or reports the last error when none is left. */
    private void next(LVDOConstants.LVDOErrorCode lastError) {
        if (candidates.isEmpty()) {
            current = null;
            onNoFill(lastError);
            return;
        }
        current = candidates.remove(0);
        attach(current);
        current.setActive(true);
        startTime = SystemClock.elapsedRealtime();
        try {
            current.dispatchAdByType();
        } catch (Exception e) {
            ElmeliaLogger.e(TAG, "partner load failed", e);
            onPartnerFailed(current, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
        }
    }

    /** Makes the mediator the winner; false when it is not the partner being tried. */
    boolean onPartnerLoaded(Mediator mediator) {
        if (mediator != current) {
            return false;
        }
        current = null;
        mediator.setResponseTime(SystemClock.elapsedRealtime() - startTime);
        mediator.setResponseStatus(LVDOConstants.ResponseStatus.SUCCESS);
        mediator.setLoaded(true);
        mediator.setIsAdReadyToShow(true);
        winningMediator = mediator;
        return true;
    }

    /** Drops the mediator and goes on with the next; false when it is not the partner being tried. */
    boolean onPartnerFailed(Mediator mediator, LVDOConstants.LVDOErrorCode errorCode) {
        if (mediator != current) {
            return false;
        }
        mediator.setResponseTime(SystemClock.elapsedRealtime() - startTime);
        mediator.setResponseStatus(LVDOConstants.ResponseStatus.FAILURE);
        mediator.setErrorCode(errorCode);
        mediator.setActive(false);
        mediator.clear();
        next(errorCode);
        return true;
    }

    String getWinningPartnerName() {
        return winningMediator != null ? winningMediator.mPartner.getPartnerName() : "";
    }

    void resume() {
        if (winningMediator != null) {
            winningMediator.resume();
        }
    }

    void pause() {
        if (winningMediator != null) {
            winningMediator.pause();
        }
    }

    void clear() {
        if (current != null) {
            current.clear();
        }
        if (winningMediator != null) {
            winningMediator.clear();
        }
        current = null;
        winningMediator = null;
        candidates.clear();
    }
}
