// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): facts about a loaded ad.
package com.amazon.device.ads;

public class AdProperties {
    AdProperties() {
    }
}
