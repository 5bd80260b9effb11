// Stand-in for the ad network client's exception (com.elmelia.ads.lw): an ad loaded too long ago.
package com.elmelia.ads.lw;

public class ChocolateAdExpired extends ChocolateAdException {

    public ChocolateAdExpired(String message) {
        super(message);
    }
}
