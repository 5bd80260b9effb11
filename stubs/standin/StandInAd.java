// Stand-in support shared by the ad-network stand-ins in stubs/ (AerServ, YuMe, InMobi, Millennial
// Media, Flurry, MobFox, LoopMe, Google Mobile Ads, MoPub, Amazon, AdColony). Not part of any SDK.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * What a stand-in network knows and how it shows an ad. Each network knows the placements listed
 * for it in the settings file ad-placements.properties (network=placement,placement,...), found at
 * the path in the system property "standin.ad.placements" or stubs/standin/ad-placements.properties.
 * Network answers arrive on the main thread after LOAD_MS; a full-screen ad plays for PLAY_MS.
 */
public final class StandInAd {

    public static final long LOAD_MS = 500;
    public static final long PLAY_MS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Map<String, Set<String>> placements;

    private StandInAd() {
    }

    /** The placements the network serves; the set may be changed, e.g. to take a placement away. */
    public static synchronized Set<String> known(String network) {
        if (placements == null) {
            placements = new HashMap<>();
            Properties p = new Properties();
            File f = new File(System.getProperty("standin.ad.placements", "stubs/standin/ad-placements.properties"));
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (String name : p.stringPropertyNames()) {
                Set<String> set = new HashSet<>();
                for (String v : p.getProperty(name).split(","))
                    if (v.trim().length() > 0)
                        set.add(v.trim());
                placements.put(name, set);
            }
        }
        Set<String> set = placements.get(network);
        if (set == null) {
            set = new HashSet<>();
            placements.put(network, set);
        }
        return set;
    }

    public static boolean knows(String network, String placement) {
        return placement != null && known(network).contains(placement);
    }

    /** Runs r on the main thread after ms milliseconds. */
    public static void later(long ms, Runnable r) {
        MAIN.postDelayed(r, ms);
    }

    /** The plain placeholder an ad shows: its network and placement on a grey ground. */
    public static View placeholder(Context context, String network, String placement) {
        TextView view = new TextView(context);
        view.setText(network + " ad\n" + placement);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        return view;
    }

    /** Fills a banner slot with the placeholder. */
    public static void showIn(ViewGroup slot, String network, String placement) {
        slot.removeAllViews();
        slot.addView(placeholder(slot.getContext(), network, placement),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        slot.setVisibility(View.VISIBLE);
    }

    /** The steps of a full-screen ad, in the order they happen. */
    public interface Playback {
        void shown();

        void completed();

        void closed();
    }

    /**
     * Shows the placeholder full screen over the activity: shown() at once, completed() after
     * PLAY_MS, then the screen closes and closed() follows. Returns false if the context is no
     * activity or the activity is gone.
     */
    public static boolean play(Context context, String network, String placement, final Playback playback) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing())
            return false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(placeholder(context, network, placement));
        dialog.show();
        playback.shown();
        later(PLAY_MS, new Runnable() {
            @Override
            public void run() {
                playback.completed();
                if (dialog.isShowing())
                    dialog.dismiss();
                playback.closed();
            }
        });
        return true;
    }
}
