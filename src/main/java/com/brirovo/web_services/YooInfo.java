/*
 * Mutable holder for one info tile. Each setter stores its argument unchanged and without checks,
 * so null strings and any int value are kept as given.
 */
package com.brirovo.web_services;

/**
 * One info tile of the provider-info answer, copied from YooCoinInfo.YooInfoBean.
 */
public class YooInfo {
    /**
     * Both ints stay 0 until their setters are called.
     */
    private int id, hotIconNumber;
    private String data, yoocoins, coinsInfo, validImage, hot_icon_image;

    public void setId(int id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setYoocoins(String yoocoins) {
        this.yoocoins = yoocoins;
    }

    public void setCoinsInfo(String coinsInfo) {
        this.coinsInfo = coinsInfo;
    }

    public void setHotIconNumber(int hotIconNumber) {
        this.hotIconNumber = hotIconNumber;
    }

    public void setValidImage(String validImage) {
        this.validImage = validImage;
    }

    public void setHot_icon_image(String hot_icon_image) {
        this.hot_icon_image = hot_icon_image;
    }
}
