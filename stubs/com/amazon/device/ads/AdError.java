// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): why an ad failed to load.
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
