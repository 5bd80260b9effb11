// Stand-in for the Ogury Presage SDK's full-screen ad (io.presage.ads): loads on the main thread and
// shows a plain placeholder dialog that the user closes.
package io.presage.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.presage.Presage;

/**
 * Fetches nothing: load reports, on the main thread, an error before Presage.start, no ad for an
 * empty unit id, and otherwise an ad at once. show opens a placeholder dialog, whereas the real
 * SDK loads and shows ads served over the network.
 */
abstract class PresageAd {

    /** Error code when an ad is loaded before Presage.start. */
    static final int ERROR_NOT_STARTED = 1;

    private final Context context;
    private final String adUnitId;
    private boolean loaded;
    private Dialog dialog;

    PresageAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    abstract void onAvailable();

    abstract void onNotAvailable();

    abstract void onLoaded();

    abstract void onDisplayed();

    abstract void onClosed();

    abstract void onError(int errorCode);

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!Presage.getInstance().isStarted()) {
                    onError(ERROR_NOT_STARTED);
                } else if (TextUtils.isEmpty(adUnitId)) {
                    onNotAvailable();
                } else {
                    loaded = true;
                    onAvailable();
                    onLoaded();
                }
            }
        });
    }

    public boolean canShow() {
        return loaded && dialog == null;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("Ad " + adUnitId);
        Button close = new Button(context);
        close.setText("Close");
        layout.addView(text);
        layout.addView(close);

        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed();
            }
        });
        loaded = false;
        dialog.show();
        onDisplayed();
    }

    public void destroy() {
        loaded = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
