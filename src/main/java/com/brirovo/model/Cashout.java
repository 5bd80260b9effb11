/*
 * Holds a cashout response that Gson decodes. Each field is bound to its JSON key by
 * @SerializedName. A boolean whose key is absent stays false, and a missing number stays 0.0.
 */
package com.brirovo.model;

import com.google.gson.annotations.SerializedName;

public class Cashout {
    @SerializedName("success")
    private boolean success;

    @SerializedName("dollar_amount")
    private double dollarAmount;

    @SerializedName("force_app_update")
    private boolean force_app_update;

    @SerializedName("total_coins")
    private double totalCoins;

    public boolean isForce_app_update() {
        return force_app_update;
    }

    public void setForce_app_update(boolean force_app_update) {
        this.force_app_update = force_app_update;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public double getTotalCoins() {
        return totalCoins;
    }

    /**
     * Takes an int while the field is a double, so the value widens on assignment: 250 is stored
     * and read back as 250.0.
     */
    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public double getDollarAmount() {
        return dollarAmount;
    }

    public void setDollarAmount(double dollarAmount) {
        this.dollarAmount = dollarAmount;
    }
}
