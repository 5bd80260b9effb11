// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), compile-only: it serves no ads, so nothing is ever ready or available.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final int errorCode;

    public IronSourceError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "IronSourceError " + errorCode;
    }
}
