// Stand-in for the ad network client's request (com.elmelia.ads.lw): targeting values the app sets
// and the partners read.
package com.elmelia.ads.lw;

import android.content.Context;
import android.text.TextUtils;

public class LVDOAdRequest {

    public enum LVDOGender {
        MALE, FEMALE
    }

    private String appStoreUrl;
    private String requester;
    private String appDomain;
    private String appName;
    private String category;
    private String publisherDomain;
    private String userAgent;
    private String age;
    private LVDOGender gender;
    /**
     * "false" means the app is not child directed, so partners may receive age and gender.
     */
    private String coppaConfig = "false";

    /**
     * The context is not kept: activities build their request before they are attached.
     */
    public LVDOAdRequest(Context context) {
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPublisherDomain(String publisherDomain) {
        this.publisherDomain = publisherDomain;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setGender(LVDOGender gender) {
        this.gender = gender;
    }

    public LVDOGender getGender() {
        return gender;
    }

    public String getCOPPAConfig() {
        return coppaConfig;
    }

    /**
     * A cached ad is reused for this request only when it has a named winning partner.
     */
    boolean allowsPartner(String partnerName) {
        return !TextUtils.isEmpty(partnerName);
    }
}
