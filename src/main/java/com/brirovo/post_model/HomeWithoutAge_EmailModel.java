/*
 * Bundles an email, where it came from, a push token, an advertiser id and a DeviceInfoModel of
 * device details into one object. The constructor fills every field at once, and the getters and
 * setters read or replace them one by one.
 */
package com.brirovo.post_model;

import com.brirovo.model.DeviceInfoModel;

public class HomeWithoutAge_EmailModel {
    public String email, email_source,pushToken,advertiser_id;
    public DeviceInfoModel device_detail;

    /**
     * The email source comes before the email here, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public HomeWithoutAge_EmailModel(String email_source, String email,String pushTocken, String advertiser_id,DeviceInfoModel device_detail) {
        this.email = email;
        this.email_source = email_source;
        this.pushToken=pushTocken;
        this.advertiser_id = advertiser_id;
        this.device_detail=device_detail;
    }

    public String getEmail_source() {
        return email_source;
    }

    public void setEmail_source(String email_source) {
        this.email_source = email_source;
    }
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getAdvertiser_id() {
        return advertiser_id;
    }

    public void setAdvertiser_id(String advertiser_id) {
        this.advertiser_id = advertiser_id;
    }

    public DeviceInfoModel getDevice_detail() {
        return device_detail;
    }

    public void setDevice_detail(DeviceInfoModel device_detail) {
        this.device_detail = device_detail;
    }
}
