/*
 * Connects an UpgradeFirmwareManuallyActivity to the views of its layout with Butter Knife. The
 * constructor finds each required view by resource id under a root view and writes it into a field
 * of the activity, and unbind sets those same 38 fields back to null. The activity reference held
 * between the two calls is the only state, and it also shows whether the bindings are live.
 * Binding needs the layout already set, and unbind may run once.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.TasksCompletedView;

/**
 * As an Unbinder, this instance is what the activity keeps so that it can release every bound view
 * with one call.
 */
public class UpgradeFirmwareManuallyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind. Once it is null, any further unbind
     * throws.
     */
    private UpgradeFirmwareManuallyActivity target;

    /**
     * Searches from the window's decor view, so the content view must be set before this runs.
     * Otherwise a required id is not found and construction throws.
     */
    @UiThread
    public UpgradeFirmwareManuallyActivity_ViewBinding(UpgradeFirmwareManuallyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id must resolve under source to a view of the requested class. The first one that does
     * not makes Butter Knife throw IllegalStateException naming the quoted field, and the fields
     * after it stay unassigned.
     */
    @UiThread
    public UpgradeFirmwareManuallyActivity_ViewBinding(UpgradeFirmwareManuallyActivity target, View source) {
        this.target = target;

        // The fields are written directly on the activity, so each bound field must be non-private
        // and its declared type must match the class passed here.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
        target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
        target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
        target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // The cast is checked against XRecyclerView, so the layout element at this id must be that
        // class or a subclass. A plain RecyclerView here would fail the lookup.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
        target.tvCheckUsbDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_usb_desc, "field 'tvCheckUsbDesc'", TextView.class);
        target.ivCheckUsb = Utils.findRequiredViewAsType(source, R.id.iv_check_usb, "field 'ivCheckUsb'", ImageView.class);
        target.ivCheckUsbResult = Utils.findRequiredViewAsType(source, R.id.iv_check_usb_result, "field 'ivCheckUsbResult'", ImageView.class);
        target.tvCheckUsbResult = Utils.findRequiredViewAsType(source, R.id.tv_check_usb_result, "field 'tvCheckUsbResult'", TextView.class);
        target.llCheckUsbResult = Utils.findRequiredViewAsType(source, R.id.ll_check_usb_result, "field 'llCheckUsbResult'", LinearLayout.class);
        // The same rule holds for the project's own TasksCompletedView: the element at this id
        // must be that widget or a subclass.
        target.tcvCheckUsb = Utils.findRequiredViewAsType(source, R.id.tcv_check_usb, "field 'tcvCheckUsb'", TasksCompletedView.class);
        target.tvCheckUsbProgress = Utils.findRequiredViewAsType(source, R.id.tv_check_usb_progress, "field 'tvCheckUsbProgress'", TextView.class);
        target.llCheckUsbProgress = Utils.findRequiredViewAsType(source, R.id.ll_check_usb_progress, "field 'llCheckUsbProgress'", LinearLayout.class);
        target.llCheckUsb = Utils.findRequiredViewAsType(source, R.id.ll_check_usb, "field 'llCheckUsb'", LinearLayout.class);
        target.tvUpgradeName = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_name, "field 'tvUpgradeName'", TextView.class);
        target.tvLocalVersion = Utils.findRequiredViewAsType(source, R.id.tv_local_version, "field 'tvLocalVersion'", TextView.class);
        target.llLocalVersion = Utils.findRequiredViewAsType(source, R.id.ll_local_version, "field 'llLocalVersion'", LinearLayout.class);
        target.tvLatestVersion = Utils.findRequiredViewAsType(source, R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
        target.llLatestVersion = Utils.findRequiredViewAsType(source, R.id.ll_latest_version, "field 'llLatestVersion'", LinearLayout.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvRestart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tvRestart'", TextView.class);
        target.ivUpgradeStatus = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_status, "field 'ivUpgradeStatus'", ImageView.class);
        target.tvUpgradeStatus = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_status, "field 'tvUpgradeStatus'", TextView.class);
        target.llUpgradeStatus = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_status, "field 'llUpgradeStatus'", LinearLayout.class);
        target.tvExitUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_exit_upgrade, "field 'tvExitUpgrade'", TextView.class);
        target.tvGotoFileList = Utils.findRequiredViewAsType(source, R.id.tv_goto_file_list, "field 'tvGotoFileList'", TextView.class);
        target.llBottomFunction = Utils.findRequiredViewAsType(source, R.id.ll_bottom_function, "field 'llBottomFunction'", LinearLayout.class);
        // These two use findRequiredView without a type, so any View at the id is accepted and
        // only its absence makes the lookup throw.
        target.viewBorder = Utils.findRequiredView(source, R.id.view_border, "field 'viewBorder'");
        target.viewInside = Utils.findRequiredView(source, R.id.view_inside, "field 'viewInside'");
        target.flFirmwareBurning = Utils.findRequiredViewAsType(source, R.id.fl_firmware_burning, "field 'flFirmwareBurning'", FrameLayout.class);
        target.llFirmwareBurining = Utils.findRequiredViewAsType(source, R.id.ll_firmware_burining, "field 'llFirmwareBurining'", LinearLayout.class);
        target.llUpgradeAction = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_action, "field 'llUpgradeAction'", LinearLayout.class);
        target.llContentMain = Utils.findRequiredViewAsType(source, R.id.ll_content_main, "field 'llContentMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and nulling this.target before touching the fields makes a second call throw
        // IllegalStateException rather than repeat the work.
        UpgradeFirmwareManuallyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, in the same order, so the activity stops
        // holding its views. Activity code that runs after unbind will see null in these fields.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ivRightAdd = null;
        target.ivRightAction = null;
        target.ivRightAlarm = null;
        target.ivRightPoint = null;
        target.llTop = null;
        target.recyclerViewList = null;
        target.tvCheckUsbDesc = null;
        target.ivCheckUsb = null;
        target.ivCheckUsbResult = null;
        target.tvCheckUsbResult = null;
        target.llCheckUsbResult = null;
        target.tcvCheckUsb = null;
        target.tvCheckUsbProgress = null;
        target.llCheckUsbProgress = null;
        target.llCheckUsb = null;
        target.tvUpgradeName = null;
        target.tvLocalVersion = null;
        target.llLocalVersion = null;
        target.tvLatestVersion = null;
        target.llLatestVersion = null;
        target.tvFileName = null;
        target.tvRestart = null;
        target.ivUpgradeStatus = null;
        target.tvUpgradeStatus = null;
        target.llUpgradeStatus = null;
        target.tvExitUpgrade = null;
        target.tvGotoFileList = null;
        target.llBottomFunction = null;
        target.viewBorder = null;
        target.viewInside = null;
        target.flFirmwareBurning = null;
        target.llFirmwareBurining = null;
        target.llUpgradeAction = null;
        target.llContentMain = null;
    }
}
