/*
 * Connects each annotated view field of DeviceInformationActivity to its view in the inflated
 * layout, and clears those fields again on unbind. The constructor looks up every view by resource
 * id and stores it in the matching field, checking its type. unbind nulls the same fields and
 * accepts only one call. Binding must happen after the activity's content view is set, because
 * every lookup starts from the window's decor view or a given root view.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

/**
 * Implements Unbinder so whoever performs the binding can release the view references with a
 * single unbind call.
 */
public class DeviceInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private DeviceInformationActivity target;

  /**
   * Convenience form for an activity: searches the whole window by starting at its decor view, so
   * it only finds views once setContentView has run.
   */
  @UiThread
  public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target) {
    // Delegates to the two-argument constructor so both entry points share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must be called on the main thread; the source view is the root under which every id below is
   * searched.
   */
  @UiThread
  public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target, View source) {
    // Kept so unbind can later clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field given in the quoted text
    // when the id is missing from the layout or the view is not of the stated class, so a layout
    // change that drops or retypes one of these ids breaks binding at startup rather than leaving
    // a null field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
    target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
    target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
    target.ivRightSetting = Utils.findRequiredViewAsType(source, R.id.iv_right_setting, "field 'ivRightSetting'", ImageView.class);
    // ll_top is the same container DeviceInformationActivity passes to ImmersionBar as its title
    // bar, so it has to resolve here before that call runs.
    target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The inverter rows come in triples of label, value and row container; loadDeviceDataResult
    // writes only into the value TextViews, so those fields must bind for the result to display.
    target.tvInverterModelLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_model_label, "field 'tvInverterModelLabel'", TextView.class);
    target.tvInverterModelValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_model_value, "field 'tvInverterModelValue'", TextView.class);
    target.rlInverterModel = Utils.findRequiredViewAsType(source, R.id.rl_inverter_model, "field 'rlInverterModel'", RelativeLayout.class);
    target.tvInverterSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_label, "field 'tvInverterSnLabel'", TextView.class);
    target.tvInverterSnValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_value, "field 'tvInverterSnValue'", TextView.class);
    target.rlInverterSn = Utils.findRequiredViewAsType(source, R.id.rl_inverter_sn, "field 'rlInverterSn'", RelativeLayout.class);
    target.tvInverterHardwareVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_hardware_ver_label, "field 'tvInverterHardwareVerLabel'", TextView.class);
    target.tvInverterHardwareVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_hardware_ver_value, "field 'tvInverterHardwareVerValue'", TextView.class);
    target.rlInverterHardwareVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_hardware_ver, "field 'rlInverterHardwareVer'", RelativeLayout.class);
    target.tvInverterMdspVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_mdsp_ver_label, "field 'tvInverterMdspVerLabel'", TextView.class);
    target.tvInverterMdspVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_mdsp_ver_value, "field 'tvInverterMdspVerValue'", TextView.class);
    target.rlInverterMdspVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_mdsp_ver, "field 'rlInverterMdspVer'", RelativeLayout.class);
    target.tvInverterSdspVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sdsp_ver_label, "field 'tvInverterSdspVerLabel'", TextView.class);
    target.tvInverterSdspVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sdsp_ver_value, "field 'tvInverterSdspVerValue'", TextView.class);
    target.rlInverterSdspVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_sdsp_ver, "field 'rlInverterSdspVer'", RelativeLayout.class);
    target.tvInverterArmVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_arm_ver_label, "field 'tvInverterArmVerLabel'", TextView.class);
    target.tvInverterArmVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_arm_ver_value, "field 'tvInverterArmVerValue'", TextView.class);
    target.rlInverterArmVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_arm_ver, "field 'rlInverterArmVer'", RelativeLayout.class);
    target.tvArmVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_arm_ver_label, "field 'tvArmVerLabel'", TextView.class);
    target.tvArmVerValue = Utils.findRequiredViewAsType(source, R.id.tv_arm_ver_value, "field 'tvArmVerValue'", TextView.class);
    target.rlArmVer = Utils.findRequiredViewAsType(source, R.id.rl_arm_ver, "field 'rlArmVer'", RelativeLayout.class);
    target.tvBmsFirmwareVersLabel = Utils.findRequiredViewAsType(source, R.id.tv_bms_firmware_vers_label, "field 'tvBmsFirmwareVersLabel'", TextView.class);
    target.tvBmsFirmwareVersValue = Utils.findRequiredViewAsType(source, R.id.tv_bms_firmware_vers_value, "field 'tvBmsFirmwareVersValue'", TextView.class);
    target.rlBmsFirmwareVers = Utils.findRequiredViewAsType(source, R.id.rl_bms_firmware_vers, "field 'rlBmsFirmwareVers'", RelativeLayout.class);
    // Parent container of all the inverter rows above, bound as a LinearLayout to match its
    // declared field type.
    target.llInverter = Utils.findRequiredViewAsType(source, R.id.ll_inverter, "field 'llInverter'", LinearLayout.class);
    // The Wi-Fi module rows use the same label, value and container triple as the inverter rows,
    // grouped under llWifi.
    target.tvWifiModelLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_model_label, "field 'tvWifiModelLabel'", TextView.class);
    target.tvWifiModelValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_model_value, "field 'tvWifiModelValue'", TextView.class);
    target.rlWifiModel = Utils.findRequiredViewAsType(source, R.id.rl_wifi_model, "field 'rlWifiModel'", RelativeLayout.class);
    target.tvWifiModuleSerialNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_module_serial_number_label, "field 'tvWifiModuleSerialNumberLabel'", TextView.class);
    target.tvWifiModuleSerialNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_module_serial_number_value, "field 'tvWifiModuleSerialNumberValue'", TextView.class);
    target.rlWifiModuleSerialNumber = Utils.findRequiredViewAsType(source, R.id.rl_wifi_module_serial_number, "field 'rlWifiModuleSerialNumber'", RelativeLayout.class);
    target.tvWifiModuleVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_module_ver_label, "field 'tvWifiModuleVerLabel'", TextView.class);
    target.tvWifiModuleVerValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_module_ver_value, "field 'tvWifiModuleVerValue'", TextView.class);
    target.rlWifiModuleVer = Utils.findRequiredViewAsType(source, R.id.rl_wifi_module_ver, "field 'rlWifiModuleVer'", RelativeLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the activity's fields can still be cleared after the
    // field itself is nulled on the next lines.
    DeviceInformationActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset to null, in the same order, so every
    // reference taken at bind time is dropped.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRightAdd = null;
    target.ivRightAction = null;
    target.ivRightAlarm = null;
    target.ivRightPoint = null;
    target.ivRightSetting = null;
    target.llTopRight = null;
    target.llTop = null;
    target.tvInverterModelLabel = null;
    target.tvInverterModelValue = null;
    target.rlInverterModel = null;
    target.tvInverterSnLabel = null;
    target.tvInverterSnValue = null;
    target.rlInverterSn = null;
    target.tvInverterHardwareVerLabel = null;
    target.tvInverterHardwareVerValue = null;
    target.rlInverterHardwareVer = null;
    target.tvInverterMdspVerLabel = null;
    target.tvInverterMdspVerValue = null;
    target.rlInverterMdspVer = null;
    target.tvInverterSdspVerLabel = null;
    target.tvInverterSdspVerValue = null;
    target.rlInverterSdspVer = null;
    target.tvInverterArmVerLabel = null;
    target.tvInverterArmVerValue = null;
    target.rlInverterArmVer = null;
    target.tvArmVerLabel = null;
    target.tvArmVerValue = null;
    target.rlArmVer = null;
    target.tvBmsFirmwareVersLabel = null;
    target.tvBmsFirmwareVersValue = null;
    target.rlBmsFirmwareVers = null;
    target.llInverter = null;
    target.tvWifiModelLabel = null;
    target.tvWifiModelValue = null;
    target.rlWifiModel = null;
    target.tvWifiModuleSerialNumberLabel = null;
    target.tvWifiModuleSerialNumberValue = null;
    target.rlWifiModuleSerialNumber = null;
    target.tvWifiModuleVerLabel = null;
    target.tvWifiModuleVerValue = null;
    target.rlWifiModuleVer = null;
    target.llWifi = null;
  }
}
