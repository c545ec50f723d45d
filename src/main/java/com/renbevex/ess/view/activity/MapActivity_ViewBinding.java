/*
 * Connects each view field of MapActivity to its view from the layout, looking each one up by
 * resource id in a root view. The views must be present and of the declared type, or the lookup
 * throws. unbind sets every one of those fields back to null and may be called only once.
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

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Looks up the views under the window's decor view, so it must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view has
    // another type.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvLocalPositionLabel = Utils.findRequiredViewAsType(source, R.id.tv_local_position_label, "field 'tvLocalPositionLabel'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    target.tvNearAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_near_address_label, "field 'tvNearAddressLabel'", TextView.class);
    target.llNearbyAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_nearby_address_content, "field 'llNearbyAddressContent'", LinearLayout.class);
    target.llNearAddress = Utils.findRequiredViewAsType(source, R.id.ll_near_address, "field 'llNearAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so the activity no longer holds views from the
    // old layout.
    target.headLayout = null;
    target.etAddress = null;
    target.ivSearch = null;
    target.tvLocalPositionLabel = null;
    target.tvLocationName = null;
    target.tvLocationAddress = null;
    target.tvChooseAddress = null;
    target.tvNearAddressLabel = null;
    target.llNearbyAddressContent = null;
    target.llNearAddress = null;
  }
}
