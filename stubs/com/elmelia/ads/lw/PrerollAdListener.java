// Stand-in for the ad network client's preroll ad callbacks (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

import android.media.MediaPlayer;
import android.view.View;

public interface PrerollAdListener {

    void onPrerollAdLoaded(View view);

    void onPrerollAdFailed(View view, LVDOConstants.LVDOErrorCode errorCode);

    void onPrerollAdShown(View view);

    void onPrerollAdClicked(View view);

    void onPrerollAdCompleted(View view);

    void onPrepareMainContent(MediaPlayer mediaPlayer);

    void onErrorMainContent(MediaPlayer mediaPlayer, int what);

    void onCompleteMainContent(MediaPlayer mediaPlayer);
}
