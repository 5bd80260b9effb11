// Stand-in for the ad network client's banner prefetch cache (com.elmelia.ads.lw): banners loaded
// ahead of time, handed out first in, first out.
package com.elmelia.ads.lw;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class BannerPrefetchCache {

    private static final List<LVDOBannerAd> cache = new ArrayList<>();

    static void prefetch(Context context, LVDOAdSize adSize, String adUnitId, LVDOAdRequest request) {
        final LVDOBannerAd[] holder = new LVDOBannerAd[1];
        holder[0] = new LVDOBannerAd(context, adSize, adUnitId, new LVDOBannerAdListener() {
            @Override
            public void onBannerAdLoaded(View view) {
                synchronized (cache) {
                    cache.add(holder[0]);
                }
            }

            @Override
            public void onBannerAdFailed(View view, LVDOConstants.LVDOErrorCode errorCode) {
                ElmeliaLogger.i("BannerPrefetchCache", "prefetch failed: " + errorCode);
            }

            @Override
            public void onBannerAdClicked(View view) {
            }
        });
        holder[0].setFromCache(true);
        holder[0].startLoad(request);
    }

    static int getCount() {
        synchronized (cache) {
            return cache.size();
        }
    }

    static LVDOBannerAd getCachedAd() {
        synchronized (cache) {
            return cache.isEmpty() ? null : cache.remove(0);
        }
    }

    static void clear() {
        synchronized (cache) {
            for (LVDOBannerAd ad : cache) {
                ad.destroyView();
            }
            cache.clear();
        }
    }
}
