/*
 * A Dialog with the translucent dialog theme and no title bar, which keeps the context it was
 * built with.
 */
package com.brirovo.utilities;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.brirovo.R;

public class CustomizeAlertDialog extends Dialog {
    Context context;

    public CustomizeAlertDialog(Context context) {
        super(context, R.style.Theme_Dialog_Translucent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context= context;
    }
}
