/* Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served by a reachable registry): the library's set-up call; the stand-in has no scan views to lay out, so it keeps nothing of the screen. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
