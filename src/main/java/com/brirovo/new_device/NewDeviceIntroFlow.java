/*
 * Constants naming the two intro flows: CPI offer and watch-earn.
 */
package com.brirovo.new_device;

public enum NewDeviceIntroFlow {
    CPI_OFFER_FLOW(0),
    WATCH_EARN_FLOW(0);

    NewDeviceIntroFlow(int mNewDeviveFlow) {
    }
}
