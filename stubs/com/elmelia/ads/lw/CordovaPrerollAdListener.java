// Stand-in for the ad network client's web preroll callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

public interface CordovaPrerollAdListener {

    void onPrerollAdLoaded(String partnerName);

    void onPrerollAdFailed(String information);

    void onPrerollAdClicked(String partnerName);
}
