// Stand-in for the ad network client's constants (com.elmelia.ads.lw): error codes and partner
// response states.
package com.elmelia.ads.lw;

public class LVDOConstants {

    /**
     * User id sent with a reward when the app gives none.
     */
    public static final String DEFAULT_USER_ID = "elmelia_user";

    public enum LVDOErrorCode {
        INVALID_REQUEST, NETWORK_ERROR, INTERNAL_ERROR, NO_FILL
    }

    /**
     * How a partner answered a load: the status and measure written into impression URLs.
     */
    public enum ResponseStatus {
        SUCCESS("success", "1"), FAILURE("failure", "0"), TIMEOUT("timeout", "0");

        private final String status;
        private final String measure;

        ResponseStatus(String status, String measure) {
            this.status = status;
            this.measure = measure;
        }

        public String getStatus() {
            return status;
        }

        public String getMeasure() {
            return measure;
        }
    }
}
