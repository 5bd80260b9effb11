package com.brirovo.cachecleaner;

import android.content.Context;

import com.brirovo.get_yoobux.Log.LogFile;

import java.io.File;

/**
 * Clears what the app and the ad networks leave in the app's cache folders (internal and
 * external). The home screen runs it every hour and the ad cycle after a number of ticks.
 */
public class CleanerService {

    public void scanCache(Context context) {
        File[] dirs = {context.getCacheDir(), context.getExternalCacheDir()};
        for (File dir : dirs) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children == null)
                continue;
            for (File child : children)
                LogFile.deleteDir(child);
        }
    }
}
