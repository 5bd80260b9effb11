/*
 * Holds the shared state and routing for one ad partner's mediation. A subclass implements the
 * show and load hooks, and dispatchAdByType picks which hook to run from the partner's ad type
 * string. Before dispatch, the owner fills in listeners, ad unit, size, request and the tracking
 * URL templates through the package setters. The build methods turn those templates into final
 * URLs by swapping named placeholders for partner data, response status, timing and reward
 * details, and most of them store the result back in their fields. Mediators sort by partner
 * priority and yield, and they compare equal through their partners.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import java.util.List;

/**
 * Base class for mediating ads from a single third party Partner.
 */
public abstract class Mediator implements Comparable<Mediator> {

    /**
     * The listener fields stay null until the matching setter runs, so subclasses check them for
     * null before each callback.
     */
    protected MediationBannerListener mBannerListener = null;
    protected MediationInterstitialListener mInterstitialListener = null;
    protected MediationPrerollVideoListener mPrerollVideoListener = null;
    protected MediationRewardVideoListener mMediationRewardVideoListener = null;
    protected String mAdUnitID;
    protected LVDOAdSize mLvdoAdSize;
    protected LVDOAdRequest mLvdoAdRequest;
    protected Partner mPartner;
    protected Context mContext;

    private String impressionUrl;
    private String notifyUrl;
    private String clickUrl;
    private long responseTime;
    /**
     * Starts as TIMEOUT, so an impression URL built before setResponseStatus runs reports the
     * timeout status and measure.
     */
    private LVDOConstants.ResponseStatus responseStatus = LVDOConstants.ResponseStatus.TIMEOUT;
    private boolean loaded;
    private boolean adReady;
    private boolean active;
    private MediaController mediaController;
    private LVDOConstants.LVDOErrorCode errorCode;
    private View adView;
    /**
     * This is a template: getTrackerUrl fills its PARTNER_ID placeholder in place, and
     * buildTrackerUrl fills MEASURE on a copy.
     */
    private String trackerUrl;
    private String rewardUrl;

    /**
     * Constructs a Mediator.
     *
     * @param partner
     */
    public Mediator(Partner partner, Context context) {
        mPartner = partner;
        mContext = context;
    }

    /**
     * Subclasses must implement the abstract hooks, while the preroll, rewarded and impression
     * hooks default to doing nothing.
     */
    protected abstract void showBannerAd();

    protected abstract void loadInterstitialAd();

    protected void loadPreRollAd() {
    }

    protected void loadRewardedAd() {
    }

    protected abstract void showInterstitialAd();

    protected abstract void showPushdownAd();

    protected abstract void showNativeAd();

    protected void showPreRollAd(PreRollVideoAd preRollVideoAd) {
    }

    protected void showRewardedAd() {
    }

    protected abstract void resume();

    protected abstract void pause();

    protected abstract void clear();

    protected void fireMediatorImpressionEvent() {

    }

    @Override
    public int hashCode() {
        // Hashes only the partner name, and String.valueOf turns a null name into the text null
        // instead of throwing.
        return String.valueOf(mPartner.getPartnerName()).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass() == this.getClass()) {
            // Equality is delegated to Partner.equals, which compares only the parsed yield and
            // the priority. Two mediators of the same class whose partners match on those two
            // values are therefore equal.
            return ((Mediator) obj).mPartner.equals(this.mPartner);
        } else {
            return false;
        }
    }

    /**
     * Orders by ascending partner priority, then by descending yield. A mediator with priority 1
     * sorts before one with priority 2, since 1 - 2 = -1. At equal priority, a yield of 0.8 sorts
     * before 0.5, because the arguments to Float.compare are swapped.
     */
    @Override
    public int compareTo(Mediator other) {
        /**
         * Sort by priority in ascending order
         */
        int result = mPartner.getPriority() - other.mPartner.getPriority();

        /**
         * If two mediators has same priority, then use their yeild to compare
         */
        if (result == 0)
            result = Float.compare(other.mPartner.getYield(), mPartner.getYield());

        return result;
    }

    /**
     * Matches the partner ad type case-insensitively. Banner, inview and inviewp are shown at
     * once, while interstitial, preroll and rewardvideo only start a load and need a later show
     * call. Any other type does nothing.
     */
    void dispatchAdByType() {

        if (mPartner.getAdType().equalsIgnoreCase("Banner")) {

            showBannerAd();

        } else if (mPartner.getAdType().equalsIgnoreCase("inview")) {

            showNativeAd();

        } else if (mPartner.getAdType().equalsIgnoreCase("inviewp")) {

            showPushdownAd();

        } else if (mPartner.getAdType().equalsIgnoreCase("interstitial")) {

            loadInterstitialAd();

        } else if (mPartner.getAdType().equalsIgnoreCase("preroll")) {

            loadPreRollAd();

        } else if (mPartner.getAdType().equalsIgnoreCase("rewardvideo")) {

            loadRewardedAd();
        }

    }

    void setBannerListener(MediationBannerListener listener) {
        mBannerListener = listener;
    }

    void setInterstitialListener(MediationInterstitialListener listener) {
        mInterstitialListener = listener;
    }

    void setPrerollVideoListener(MediationPrerollVideoListener listener) {
        mPrerollVideoListener = listener;
    }

    void setRewardVideoListener(MediationRewardVideoListener listener) {
        mMediationRewardVideoListener = listener;
    }

    void setAdUnitID(String adUnitID) {
        mAdUnitID = adUnitID;
    }

    void setAdSize(LVDOAdSize lvdoAdSize) {
        mLvdoAdSize = lvdoAdSize;
    }

    /**
     * Accepts any object but casts it, so anything other than an LVDOAdRequest or null throws
     * ClassCastException.
     */
    void setAdRequest(Object request) {
        mLvdoAdRequest = (LVDOAdRequest) request;
    }

    public LVDOConstants.LVDOErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(LVDOConstants.LVDOErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    String getClickUrl() {
        return clickUrl;
    }

    void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    protected View getView() {
        return adView;
    }

    public void saveView(View view) {
        adView = view;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    LVDOConstants.ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    void setResponseStatus(LVDOConstants.ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * Fills the placeholders in the stored impression template and writes the result back into the
     * field, so getImpressionUrl afterwards returns the filled URL. For example, with responseTime
     * 350, RESPONSE_TIME becomes 350. A fixed version parameter is then appended. setImpressionUrl
     * must have run first, since contains is called on the field.
     */
    String buildImpressionUrl() {

        if (impressionUrl.contains("PARTNER_ID")) {
            impressionUrl = impressionUrl.replace("PARTNER_ID", mPartner.getPartnerId());
        }
        if (impressionUrl.contains("STATUS")) {
            impressionUrl = impressionUrl.replace("STATUS", responseStatus.getStatus());
        }
        if (impressionUrl.contains("MEASURE")) {
            impressionUrl = impressionUrl.replace("MEASURE", responseStatus.getMeasure());
        }
        if (impressionUrl.contains("RESPONSE_TIME")) {
            impressionUrl = impressionUrl.replace("RESPONSE_TIME", String.valueOf(responseTime));
        }
        if (impressionUrl.contains("YIELD")) {
            impressionUrl = impressionUrl.replace("YIELD", String.valueOf(mPartner.getYield()));
        }

        impressionUrl += "&v=2.5.4.1";

        return impressionUrl;

    }

    /**
     * Fills the reward url macros from the rewarded items and, if allowed, adds the digest.
     */
    String buildRewardUrl(List<String> rewardedItems, boolean isDigestAlloweded) {
        // A null or empty template gives an empty string without reading the list.
        if (TextUtils.isEmpty(rewardUrl)) {
            return "";
        }

        if (rewardUrl.contains("PARTNER_ID")) {
            rewardUrl = rewardUrl.replace("PARTNER_ID", mPartner.getPartnerId());
        }
        if (rewardUrl.contains("USER_ID")) {
            // Placeholders map to list positions: USER_ID is item 0, NAME is item 1 and AMOUNT is
            // item 2. The list must be long enough for every placeholder the template contains.
            rewardUrl = rewardUrl.replace("USER_ID", rewardedItems.get(0));
        }
        if (rewardUrl.contains("NAME")) {
            rewardUrl = rewardUrl.replace("NAME", rewardedItems.get(1));
        }
        if (rewardUrl.contains("AMOUNT")) {
            rewardUrl = rewardUrl.replace("AMOUNT", rewardedItems.get(2));
        }
        // One timestamp is taken, so TIMESTAMP and the digest input share the same value.
        long timeStamp = System.currentTimeMillis();
        if (rewardUrl.contains("TIMESTAMP")) {
            rewardUrl = rewardUrl.replace("TIMESTAMP", String.valueOf(timeStamp));
        }

        // The digest input is items 3, 4, 0, 2 and 1 joined in that order, followed by the
        // timestamp, so the list needs at least five entries here. The hashed string then replaces
        // DIGEST. When the digest is not allowed, the DIGEST placeholder stays in the URL.
        if (rewardUrl.contains("DIGEST") && isDigestAlloweded) {

            StringBuilder digestValue = new StringBuilder("");
            digestValue.append(rewardedItems.get(3));
            digestValue.append(rewardedItems.get(4));
            digestValue.append(rewardedItems.get(0));
            digestValue.append(rewardedItems.get(2));
            digestValue.append(rewardedItems.get(1));
            digestValue.append(String.valueOf(timeStamp));
            ElmeliaLogger.d("MediatorDigest", "Input :" + digestValue.substring(10));
            digestValue = new StringBuilder(LVDOAdUtil.digestToString(LVDOAdUtil.digest(digestValue.toString())));
            rewardUrl = rewardUrl.replace("DIGEST", digestValue);
        }

        return rewardUrl;
    }

    String buildTrackerUrl(String measureValue) {
        // Works on a local copy, so the stored tracker keeps its MEASURE placeholder and each call
        // can substitute a different value.
        String appendMeasureValueToTrackerUrl = getTrackerUrl();
        if (appendMeasureValueToTrackerUrl.contains("MEASURE")) {
            appendMeasureValueToTrackerUrl = appendMeasureValueToTrackerUrl.replace("MEASURE", measureValue);
        }
        return appendMeasureValueToTrackerUrl;
    }

    String getTrackerUrl() {
        // PARTNER_ID is written into the field itself, so the substitution persists across calls.
        // setTracker must have run first.
        if (trackerUrl.contains("PARTNER_ID")) {
            trackerUrl = trackerUrl.replace("PARTNER_ID", mPartner.getPartnerId());
        }
        return trackerUrl;
    }

    public void setTracker(String trackerUrl) {
        this.trackerUrl = trackerUrl;
    }

    long getResponseTime() {
        return responseTime;
    }

    void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    protected boolean isAdReadyToShow() {
        return adReady;
    }

    protected void setIsAdReadyToShow(boolean isAdReadyToShow) {
        this.adReady = isAdReadyToShow;
    }

    /**
     * Subclasses override this to return true.
     */
    protected boolean isGDPRReady() {
        return false;
    }

    String getImpressionUrl() {
        return impressionUrl;
    }

    void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    void setRewardUrl(String rewardUrl) {
        this.rewardUrl = rewardUrl;
    }
}
