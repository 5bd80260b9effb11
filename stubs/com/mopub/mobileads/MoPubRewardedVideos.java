// Stand-in for the MoPub SDK (com.mopub.mobileads): rewarded videos by ad unit. A load calls
// onRewardedVideoLoadSuccess (or LoadFailure for an unknown unit); showing plays a placeholder
// screen over the listening activity: Started, Completed with the reward, Closed.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.StandInAd;

public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (StandInAd.knows(MoPubView.NETWORK, adUnitId)) {
                    loaded.add(adUnitId);
                    listener.onRewardedVideoLoadSuccess(adUnitId);
                } else {
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        final MoPubRewardedVideoListener l = listener;
        if (l == null || !loaded.remove(adUnitId))
            return;
        // The screen is put over the activity that listens, if it is one.
        Activity activity = l instanceof Activity ? (Activity) l : null;
        boolean shown = StandInAd.play(activity, MoPubView.NETWORK, adUnitId, new StandInAd.Playback() {
            @Override
            public void shown() {
                l.onRewardedVideoStarted(adUnitId);
            }

            @Override
            public void completed() {
                l.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
            }

            @Override
            public void closed() {
                l.onRewardedVideoClosed(adUnitId);
            }
        });
        if (!shown)
            l.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    }
}
