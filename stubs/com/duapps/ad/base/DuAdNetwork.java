// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad), compile-only: it serves no ads, and loads answer "no fill".
package com.duapps.ad.base;

import android.content.Context;

public class DuAdNetwork {

    public static void init(Context context, String pidsJson) {
    }
}
