/* Stand-in for ImmersionBar (com.gyf.barlibrary, not served by a reachable registry): lays the activity's content under a transparent status bar and pads the given title bar by the status bar's height. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** One bar per activity, from with() until destroy() (weak keys: a finished activity is not kept). */
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();
    /** Title bars already moved below the status bar. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Activity mActivity;
    private int mTitleBarId = View.NO_ID;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /** The status bar is transparent (the default; kept for the callers' chains). */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    /** The view (by id) that sits at the top; init() moves its content below the status bar. */
    public ImmersionBar titleBar(int viewId) {
        mTitleBarId = viewId;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (mTitleBarId != View.NO_ID) {
            View titleBar = mActivity.findViewById(mTitleBarId);
            if (titleBar != null && !PADDED.containsKey(titleBar)) {
                // padded once per view, however often init() runs
                PADDED.put(titleBar, Boolean.TRUE);
                int statusBarHeight = getStatusBarHeight();
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += statusBarHeight;
                    titleBar.setLayoutParams(lp);
                }
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            }
        }
    }

    /** Forgets the bar of this activity. */
    public void destroy() {
        BARS.remove(mActivity);
    }

    private int getStatusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
