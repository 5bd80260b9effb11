/*
 * Constants for device states: old device, new device, guest user.
 */
package com.brirovo.new_device;

public enum DeviceDetails {
    OLD_DEVICE(false),
    NEW_DEVICE(false),
    GUEST_USER(false);

    DeviceDetails(boolean mBooleanValue) {
    }
}
