/*
 * A dialog with the translucent theme and no title that also requests full-screen window flags.
 * Any exception during that setup is printed, and the dialog keeps its default window.
 */
package com.brirovo.utilities;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.brirovo.R;

public class CustomizeDialog extends Dialog {
    public CustomizeDialog(Context context) {
        super(context, R.style.Theme_Dialog_Translucent);
        try {

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
