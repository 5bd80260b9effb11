/*
 * Nests device details in three levels. The outer model holds a rooted flag, two IP address
 * strings and a DeviceInfoBean. That bean holds hardware and OS strings, an emulator flag and a
 * UniqueIdBean of identifier strings. No field carries @SerializedName, so under Gson's default
 * naming each JSON key must match the field name exactly, underscores included. The levels are
 * linked only through setters, and the class does no checks, so any nested bean or string field
 * not set stays null.
 */
package com.brirovo.model;

public class DeviceInfoModel {

    /**
     * Primitive, so it reads false until set or when its key is absent.
     */
    private boolean is_rooted;
    private String local_ip_address;
    private String public_ip_address;
    /**
     * Stays null until setDevice_info is called, so callers must null-check it before reading
     * nested fields.
     */
    private DeviceInfoBean device_info;

    public boolean isIs_rooted() {
        return is_rooted;
    }

    public void setIs_rooted(boolean is_rooted) {
        this.is_rooted = is_rooted;
    }

    public String getLocal_ip_address() {
        return local_ip_address;
    }

    public void setLocal_ip_address(String local_ip_address) {
        this.local_ip_address = local_ip_address;
    }

    public String getPublic_ip_address() {
        return public_ip_address;
    }

    public void setPublic_ip_address(String public_ip_address) {
        this.public_ip_address = public_ip_address;
    }

    public DeviceInfoBean getDevice_info() {
        return device_info;
    }

    public void setDevice_info(DeviceInfoBean device_info) {
        this.device_info = device_info;
    }

    /**
     * Static nested, so it can be built without an outer DeviceInfoModel instance and attached
     * afterwards via setDevice_info.
     */
    public static class DeviceInfoBean {

        private UniqueIdBean unique_id;
        private String os_version;
        /**
         * Defaults to false like is_rooted; the two flags are independent and nothing in these
         * classes relates them.
         */
        private boolean is_emulator;
        private String device_hardware_name;
        private String device_board;
        private String manufacture;
        private String brand;
        private String model;


        public UniqueIdBean getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(UniqueIdBean unique_id) {
            this.unique_id = unique_id;
        }

        public String getDevice_board() {
            return device_board;
        }

        public void setDevice_board(String device_board) {
            this.device_board = device_board;
        }

        public String getDevice_hardware_name() {
            return device_hardware_name;
        }

        public void setDevice_hardware_name(String device_hardware_name) {
            this.device_hardware_name = device_hardware_name;
        }

        public String getManufacture() {
            return manufacture;
        }

        public void setManufacture(String manufacture) {
            this.manufacture = manufacture;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public boolean isIs_emulator() {
            return is_emulator;
        }

        public void setIs_emulator(boolean is_emulator) {
            this.is_emulator = is_emulator;
        }


        /**
         * Groups the identifier strings. Each one is independent and may stay null, so readers
         * must not assume any particular one is present.
         */
        public static class UniqueIdBean {

            private String imei_number;
            private String serial_number;
            private String wifi_mac_address;

            /**
             * Stored exactly as given; no identifier here gets a format check or normalisation.
             */
            private String android_id;

            public String getImei_number() {
                return imei_number;
            }

            public void setImei_number(String imei_number) {
                this.imei_number = imei_number;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public String getWifi_mac_address() {
                return wifi_mac_address;
            }

            public void setWifi_mac_address(String wifi_mac_address) {
                this.wifi_mac_address = wifi_mac_address;
            }

            public String getAndroid_id() {
                return android_id;
            }

            public void setAndroid_id(String android_id) {
                this.android_id = android_id;
            }
        }
    }
}
