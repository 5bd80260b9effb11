/*
 * Holds a launcher response as plain fields with no annotations. Under Gson's default naming, each
 * JSON key must equal its field name, case included: FPD_session_showing_count and Watch_earn_flow
 * start upper-case, and CPI_offer_flow begins in capitals. The four booleans default to false. The
 * count, flow and time values are all Strings, so callers parse them before any numeric use.
 */
package com.brirovo.model;

public class LauncherResponseModel {

    private boolean old_user;
    /**
     * Kept as a String, so parse it before use. For example, Integer.parseInt turns "3" into 3,
     * while null or non-numeric text throws NumberFormatException.
     */
    private String FPD_session_showing_count;
    private String CPI_offer_flow;
    private boolean new_device;
    private boolean camaign_user;
    private boolean guest_user;
    /**
     * The setter parameter shares this capitalised name, so the this. qualifier is what makes the
     * assignment reach the field.
     */
    private String Watch_earn_flow;
    private String network_video_time;
    private String watch_video_Yoolotto_time;

    public boolean isOld_user() {
        return old_user;
    }

    public void setOld_user(boolean old_user) {
        this.old_user = old_user;
    }

    public String getFPD_session_showing_count() {
        return FPD_session_showing_count;
    }

    public void setFPD_session_showing_count(String FPD_session_showing_count) {
        this.FPD_session_showing_count = FPD_session_showing_count;
    }

    public String getCPI_offer_flow() {
        return CPI_offer_flow;
    }

    public void setCPI_offer_flow(String CPI_offer_flow) {
        this.CPI_offer_flow = CPI_offer_flow;
    }

    public boolean isNew_device() {
        return new_device;
    }

    public void setNew_device(boolean new_device) {
        this.new_device = new_device;
    }

    public boolean isCamaign_user() {
        return camaign_user;
    }

    public void setCamaign_user(boolean camaign_user) {
        this.camaign_user = camaign_user;
    }

    public boolean isGuest_user() {
        return guest_user;
    }

    public void setGuest_user(boolean guest_user) {
        this.guest_user = guest_user;
    }

    public String getWatch_earn_flow() {
        return Watch_earn_flow;
    }

    public void setWatch_earn_flow(String Watch_earn_flow) {
        this.Watch_earn_flow = Watch_earn_flow;
    }

    public String getNetwork_video_time() {
        return network_video_time;
    }

    public void setNetwork_video_time(String network_video_time) {
        this.network_video_time = network_video_time;
    }

    public String getWatch_video_Yoolotto_time() {
        return watch_video_Yoolotto_time;
    }

    public void setWatch_video_Yoolotto_time(String watch_video_Yoolotto_time) {
        this.watch_video_Yoolotto_time = watch_video_Yoolotto_time;
    }
}
