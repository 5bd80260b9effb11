// Stand-in for the AerServ SDK (com.aerserv.sdk.dao): the cache of downloaded ad videos, kept in
// the app's cache folder under "aerserv".
package com.aerserv.sdk.dao;

import android.content.Context;

import java.io.File;

public class VideoFileCache {

    public static void clearCache(Context context) {
        File[] files = new File(context.getCacheDir(), "aerserv").listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
    }
}
