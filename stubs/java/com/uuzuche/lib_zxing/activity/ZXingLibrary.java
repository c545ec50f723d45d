/* Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served by a reachable registry): keeps the screen's size and density, which the library reads when it lays out its scan views. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    private static float sDensity;
    private static int sScreenWidthPx;
    private static int sScreenHeightPx;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        sDensity = dm.density;
        sScreenWidthPx = dm.widthPixels;
        sScreenHeightPx = dm.heightPixels;
    }
}
