// Stand-in for the AppLovin SDK (com.applovin), compile-only: it serves no ads, and loads answer "no fill".
package com.applovin.sdk;

public class AppLovinPostbackService {

    /**
     * No ad is ever served, so there is no tracking URL to call.
     */
    public void dispatchPostbackAsync(String url, AppLovinPostbackListener listener) {
        listener.onPostbackFailure(url, AppLovinAdService.NO_FILL);
    }
}
