package com.brirovo.post_model;

/**
 * The refer request: an empty code asks for the user's own code; a code claims that referral
 * for this device.
 */
public class ReferModel {
    public String code, device_id;

    public ReferModel(String code, String device_id) {
        this.code = code;
        this.device_id = device_id;
    }
}
