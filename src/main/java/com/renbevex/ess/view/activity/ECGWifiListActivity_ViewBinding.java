/*
 * Binds the views of an ECGWifiListActivity to its fields through the ButterKnife Unbinder
 * contract. A constructor finds each view by id under a source view, checks its type and assigns
 * it. unbind nulls all of those fields and can run only once per instance.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;

public class ECGWifiListActivity_ViewBinding implements Unbinder {
    private ECGWifiListActivity target;

    /**
     * Searches the window's decor view, so it needs the content view set before this call.
     */
    @UiThread
    public ECGWifiListActivity_ViewBinding(ECGWifiListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws at the first id that is missing or has the wrong class. Fields assigned before that
     * point stay set.
     */
    @UiThread
    public ECGWifiListActivity_ViewBinding(ECGWifiListActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlSearchMain = Utils.findRequiredViewAsType(source, R.id.rl_search_main, "field 'rlSearchMain'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    /**
     * The held activity is nulled first, so a second call throws. After this the activity's view
     * fields are null and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        ECGWifiListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llTop = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.ivClose = null;
        target.rlSearchMain = null;
        target.llSearch = null;
        target.recyclerView = null;
    }
}
