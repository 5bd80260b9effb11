// Stand-in for the Chartboost SDK (com.chartboost.sdk), compile-only: it serves no ads, and caching answers "no ad found".
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError {
        INTERNAL, NO_AD_FOUND, EMPTY_LOCAL_VIDEO_LIST, INTERNET_UNAVAILABLE, NETWORK_FAILURE,
        INTERNET_UNAVAILABLE_AT_SHOW, INVALID_LOCATION
    }
}
