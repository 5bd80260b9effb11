/*
 * Callbacks an ad source reports through, each naming which video provider finished, failed or
 * preloaded.
 */
package com.brirovo.new_user_watch_earn;

import com.brirovo.get_yoobux.controller.AdMediator;

public interface AdsCallback {
    void onAdComplation(AdMediator.videoProviders mVideoProviders);

    void onFailure(AdMediator.videoProviders mVideoProviders);

    void onPreloadSuccess(AdMediator.videoProviders mVideoProviders);


}
