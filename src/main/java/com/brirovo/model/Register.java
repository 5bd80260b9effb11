/*
 * Parsed response: address, phone and the show_campaign_referral flag are read through getters,
 * and success has none here.
 */
package com.brirovo.model;

/**
 * The register answer. Keys are the field names.
 */
public class Register {
    private boolean success;
    private String address;
    private String phone;
    private boolean show_campaign_referral;

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isShow_campaign_referral() {
        return show_campaign_referral;
    }
}
