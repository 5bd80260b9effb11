/*
 * Holds one double, total_yoocoins, which reads 0.0 until it is set or decoded.
 */
package com.brirovo.model;

public class PromotionResponseModel {

    private double total_yoocoins;

    public double getTotal_yoocoins() {
        return total_yoocoins;
    }

    public void setTotal_yoocoins(double total_yoocoins) {
        this.total_yoocoins = total_yoocoins;
    }
}
