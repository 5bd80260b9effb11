// Stand-in for the ad network client's helpers (com.elmelia.ads.lw): logging, digests, the UI thread
// and banner visibility.
package com.elmelia.ads.lw;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class LVDOAdUtil {

    static void log(String tag, String message) {
        ElmeliaLogger.d(tag, message);
    }

    static byte[] digest(String value) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String digestToString(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Share of the view's area, 0 to 100, that lies inside its parent's bounds.
     */
    static int getViewDisplayPercentage(View view, View parent) {
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        if (area == 0 || !visible.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
            return 0;
        }
        return (int) ((long) visible.width() * visible.height() * 100 / area);
    }
}
