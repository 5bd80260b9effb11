// Stand-in for the ad network client's own banner view (com.elmelia.ads.lw).
package com.elmelia.ads.lw;

import android.content.Context;
import android.widget.FrameLayout;

public class ElmeliaBanner extends FrameLayout {

    public ElmeliaBanner(Context context) {
        super(context);
    }
}
