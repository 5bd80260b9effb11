// Stand-in for the ad network client's partner banner callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

import android.view.View;

interface MediationBannerListener {

    void onBannerAdLoaded(Mediator mediator, View view);

    void onBannerAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode errorCode);

    void onBannerAdClicked(Mediator mediator, View view);
}
