// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad.video;

import com.duapps.ad.AdError;

public interface DuVideoAdListener {

    void onAdError(AdError error);

    void onAdEnd(AdResult result);

    void onAdPlayable();

    void onAdStart();
}
