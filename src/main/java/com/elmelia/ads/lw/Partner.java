/*
 * Holds one partner's configuration, mostly as string fields set through package setters, with the
 * yield kept as text and parsed on demand. Equality rests on the parsed yield and the priority,
 * and hashing on the yield alone. Mediator equality and ordering are built on these values.
 */
package com.elmelia.ads.lw;

/**
 * Represents third party sdk partner details.
 */
public class Partner {

    private String accountId;
    private String partnerId;
    private String partnerName;
    private String adType;
    private String yieldValue;
    private String zoneId;
    private String adSpaceName;
    private String adPlacement;
    private String sdkKey;
    private String adUnitId;

    private String apiKey;
    private String appKey;

    private String appId;

    /**
     * Defaults to -1 until setEfficiency is called.
     */
    private float efficiency = -1f;

    private String secureAdUrl;
    private String campaignId;
    private int priority;

    /**
     * Defaults to true until setAdUrlSecure changes it.
     */
    private boolean adUrlSecure = true;

    public String getPartnerId() {
        return partnerId;
    }

    void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAccountId() {
        return accountId;
    }

    void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    String getPartnerName() {
        return partnerName;
    }

    void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    String getAdType() {
        return adType;
    }

    void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Parses the stored text on every call. For example, "1.25" gives 1.25, while unparsable text
     * such as "abc" is logged and gives 0.
     */
    float getYield() {
        float yield;

        try {
            yield = Float.valueOf(yieldValue);
        } catch (NumberFormatException ex) {
            ElmeliaLogger.info("Partner", ex);
            LVDOAdUtil.log("Partner", "Incorrect yield value.");
            yield = 0;
        }

        return yield;
    }

    void setYieldValue(String yieldValue) {
        this.yieldValue = yieldValue;
    }

    int getPriority() {
        return priority;
    }

    void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isAdURLSecure() {
        return adUrlSecure;
    }

    void setAdUrlSecure(boolean adUrlSecure) {
        this.adUrlSecure = adUrlSecure;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass() == this.getClass()) {
            Partner partner = (Partner) obj;
            // Only yield and priority count, so two partners with different names or ids but both
            // with yield 1.5 and priority 2 are equal.
            return Float.compare(partner.getYield(), getYield()) == 0 && partner.getPriority() == getPriority();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the text of the parsed yield, so equal partners, which share a yield, get the
        // same hash.
        return String.valueOf(getYield()).hashCode();
    }

    public String getZoneId() {
        return zoneId;
    }

    void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getAdURLSecure() {
        return secureAdUrl;
    }

    void setSecureAdUrl(String secureAdUrl) {
        this.secureAdUrl = secureAdUrl;
    }

    public String getAdSpaceName() {
        return adSpaceName;
    }

    void setAdSpaceName(String adSpaceName) {
        this.adSpaceName = adSpaceName;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppKey() {
        return appKey;
    }

    void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public float getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(float efficiency) {

        this.efficiency = efficiency;
    }

    void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    String getCampaignId() {
        return campaignId;
    }

}
