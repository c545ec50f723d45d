/* Stand-in for the maker's base library com.cbl (not served by any registry): RecyclerView whose pull-refresh and load-more switches the scheme screens turn off (no listener is used there, so the switches change nothing). */
package com.cbl.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }
}
