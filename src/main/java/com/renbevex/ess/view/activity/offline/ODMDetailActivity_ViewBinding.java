/*
 * Binds the nine views of an ODMDetailActivity layout, including two XRecyclerView lists, into the
 * activity's fields and nulls them on unbind. Construction searches under the given root, or under
 * the window decor view in the one-argument form. unbind may run only once.
 */
package com.renbevex.ess.view.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;

public class ODMDetailActivity_ViewBinding implements Unbinder {
    private ODMDetailActivity target;

    @UiThread
    public ODMDetailActivity_ViewBinding(ODMDetailActivity target) {
        // The decor view holds the content view, so the layout must be set before this constructor
        // is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ODMDetailActivity_ViewBinding(ODMDetailActivity target, View source) {
        this.target = target;

        // Each id is required and typed. A missing view or one of another class throws here,
        // naming the field in the message, so the layout must contain all nine.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvRealDataChoose = Utils.findRequiredViewAsType(source, R.id.tv_real_data_choose, "field 'tvRealDataChoose'", TextView.class);
        target.tvElectricityStatisticsChoose = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_choose, "field 'tvElectricityStatisticsChoose'", TextView.class);
        // Both list ids must be XRecyclerView elements in the layout, or the type check throws.
        target.rvReal = Utils.findRequiredViewAsType(source, R.id.rv_real, "field 'rvReal'", XRecyclerView.class);
        target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'rvStatistics'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ODMDetailActivity target = this.target;
        // A repeated unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, and later reads see
        // null.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llTop = null;
        target.tvRealDataChoose = null;
        target.tvElectricityStatisticsChoose = null;
        target.rvReal = null;
        target.rvStatistics = null;
    }
}
