// Stand-in for the ad network client's exception (com.elmelia.ads.lw): an ad that cannot be shown.
package com.elmelia.ads.lw;

public class ChocolateAdException extends Exception {

    public ChocolateAdException(String message) {
        super(message);
    }
}
