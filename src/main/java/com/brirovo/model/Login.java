/*
 * Holds a login response decoded by Gson. Six fields bind through @SerializedName, and
 * is_first_data_available binds through default naming. Booleans absent from the JSON stay false,
 * so a missing force_app_update reads the same as an explicit false.
 */
package com.brirovo.model;

import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("success")
    private boolean success;
    /**
     * A double, and setTotalCoins here also takes a double, so fractional values such as 12.5 stay
     * intact.
     */
    @SerializedName("total_coins")
    private double totalCoins;
    @SerializedName("age_update")
    private boolean age_update;
    @SerializedName("force_app_update")
    private boolean forceAppUpdate;

    @SerializedName("app_url")
    private String appUrl;

    /**
     * The key is camelCase showReferral, unlike the snake_case keys beside it.
     */
    @SerializedName("showReferral")
    private boolean showReferral;

    /**
     * Has no annotation, so Gson matches the key is_first_data_available literally. Its getter
     * drops the bean-style prefix and shares the field's name.
     */
    private boolean is_first_data_available;

    public boolean is_first_data_available() {
        return is_first_data_available;
    }

    public void setIs_first_data_available(boolean is_first_data_available) {
        this.is_first_data_available = is_first_data_available;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public boolean isForceAppUpdate() {
        return forceAppUpdate;
    }

    public void setForceAppUpdate(boolean forceAppUpdate) {
        this.forceAppUpdate = forceAppUpdate;
    }

    public boolean isAge_update() {
        return age_update;
    }

    public void setAge_update(boolean age_update) {
        this.age_update = age_update;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isShowReferral() {
        return showReferral;
    }

    public void setShowReferral(boolean showReferral) {
        this.showReferral = showReferral;
    }

    public double getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(double totalCoins) {
        this.totalCoins = totalCoins;
    }
}
