// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad;

public class AdError {

    public static final AdError NO_FILL = new AdError(1001);

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "AdError " + errorCode;
    }
}
