/*
 * Four fixed reward entries, each pairing a YooBux count with a display label. Every entry starts
 * with its flag set to true. getIsUpdate and setIsUpdate read and write the isNotUpdate field, and
 * a change through setIsUpdate is seen everywhere the constant is used.
 */
package com.brirovo.get_yoobux;

public enum TrackingYooBuxEnum {

    YOOBUX(true,0,"YooBux"),
    YOOBUX_1(true,1,"YooBux"),
    YOOBUX_10(true,10,"10 YooBux"),
    YOOBUX_100(true,100,"100 YooBux");

    private boolean isNotUpdate;
    private int yoobuxCount;
    private String trackYoobux;

    TrackingYooBuxEnum(boolean isNotUpdate, int yoobuxCount, String trackYoobux) {
        this.isNotUpdate = isNotUpdate;
        this.yoobuxCount = yoobuxCount;
        this.trackYoobux = trackYoobux;
    }

    public boolean getIsUpdate() {
        return isNotUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isNotUpdate = isUpdate;
    }

    public int getYoobuxCount() {
        return yoobuxCount;
    }

    public String getTrackYooBux() {
        return trackYoobux;
    }

}
