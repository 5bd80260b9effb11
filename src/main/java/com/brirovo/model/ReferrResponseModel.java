/*
 * Holds a code, a link string and a force_app_update flag as plain fields. With Gson's default
 * naming, the JSON keys must match these field names exactly, and a missing flag reads false.
 */
package com.brirovo.model;

public class ReferrResponseModel {

    private String code;
    private String play_store_link;
    private boolean force_app_update;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlay_store_link() {
        return play_store_link;
    }

    public void setPlay_store_link(String play_store_link) {
        this.play_store_link = play_store_link;
    }

    public boolean isForce_app_update() {
        return force_app_update;
    }

    public void setForce_app_update(boolean force_app_update) {
        this.force_app_update = force_app_update;
    }
}
