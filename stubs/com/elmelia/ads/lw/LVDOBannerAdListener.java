// Stand-in for the ad network client's banner ad callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

import android.view.View;

public interface LVDOBannerAdListener {

    void onBannerAdLoaded(View view);

    void onBannerAdFailed(View view, LVDOConstants.LVDOErrorCode errorCode);

    void onBannerAdClicked(View view);
}
