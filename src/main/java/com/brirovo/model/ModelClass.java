/*
 * Builds one request body by calling only the setters a given call needs, and has no getters, so
 * its values leave it by serialization. Fields never set stay null or false. The two nested
 * classes shape the check_device and device_detail objects.
 */
package com.brirovo.model;

/**
 * The common request body of login, register, home and launcher (built by API.getDeviceDetail).
 * No field is annotated, so each JSON key is the field name; null strings are left out.
 */
public class ModelClass {
    private String advertiser_id;
    private String email_source;
    private String email;
    private String pushToken;
    /**
     * Kept as text, so the JSON carries the year as a string, not a number.
     */
    private String year_of_birth;
    private String update_email;
    private String gender;
    private String user_city;
    private String user_state;
    private String fb_email;
    private String password;
    private String camp_code;
    /**
     * Primitive, so never null: the key is always present, false until the setter is called.
     */
    private boolean reset_date_onupdate;
    private String phone;
    private String user_name;
    private String address;
    /**
     * Likewise always present; false unless setRooted(true) was called.
     */
    private boolean rooted;
    private String serialNumber;
    /**
     * Sent as a nested JSON object under this key.
     */
    private Check_Device check_device;
    private DeviceDetailBean device_detail;

    public void setAdvertiser_id(String advertiser_id) {
        this.advertiser_id = advertiser_id;
    }

    public void setEmail_source(String email_source) {
        this.email_source = email_source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setYear_of_birth(String year_of_birth) {
        this.year_of_birth = year_of_birth;
    }

    public void setUpdate_email(String update_email) {
        this.update_email = update_email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public void setFb_email(String fb_email) {
        this.fb_email = fb_email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCamp_code(String camp_code) {
        this.camp_code = camp_code;
    }

    public void setReset_date_onupdate(boolean reset_date_onupdate) {
        this.reset_date_onupdate = reset_date_onupdate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setCheck_device(Check_Device check_device) {
        this.check_device = check_device;
    }

    public void setDevice_detail(DeviceDetailBean device_detail) {
        this.device_detail = device_detail;
    }

    /**
     * The flow flags the app holds for this device.
     */
    public static class Check_Device {
        /**
         * All four are primitives defaulting to false, so each check_device object sends all four
         * keys, the unset ones as false.
         */
        private boolean campaignFlow;
        private boolean guest_user;
        private boolean new_Device_flow;
        private boolean normalFlow;

        public void setCampaignFlow(boolean campaignFlow) {
            this.campaignFlow = campaignFlow;
        }

        public void setGuest_user(boolean guest_user) {
            this.guest_user = guest_user;
        }

        public void setNew_Device_flow(boolean new_Device_flow) {
            this.new_Device_flow = new_Device_flow;
        }

        public void setNormalFlow(boolean normalFlow) {
            this.normalFlow = normalFlow;
        }
    }

    /**
     * device_detail has the shape of DeviceInfoModel (is_rooted, the two addresses, device_info
     * with its unique_id), whose nested beans it inherits.
     */
    public static class DeviceDetailBean extends DeviceInfoModel {
    }
}
