/*
 * Wires CustomOperatingModeSettingActivity's fields to sixty-one views of its layout: a header, an
 * enable group, five mode groups with the same eleven views each, and a final tvSet view.
 * Construction performs every lookup in order and stops at the first missing or mistyped view.
 * Unbind nulls the same sixty-one fields and detaches the binding from the activity. The two lists
 * must stay in step, because a field set in the constructor but not reset in unbind keeps its view
 * reachable after unbinding.
 */
package com.renbevex.ess.view.activity;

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
import com.renbevex.ess.widget.HeaderLayout;

public class CustomOperatingModeSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null between construction and unbind, and
     * null afterwards marks the binding as spent.
     */
    private CustomOperatingModeSettingActivity target;

    @UiThread
    public CustomOperatingModeSettingActivity_ViewBinding(CustomOperatingModeSettingActivity target) {
        // Uses the window's whole decor view as the search root, so this form works only once the
        // activity has set its content view. The two-argument form accepts any root, such as a
        // view inflated separately.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the search root explicitly, and every lookup below searches only inside source.
     */
    @UiThread
    public CustomOperatingModeSettingActivity_ViewBinding(CustomOperatingModeSettingActivity target, View source) {
        // Stored before any lookup. If a later lookup throws, the fields already assigned stay
        // filled, and no binder reaches the caller to clear them.
        this.target = target;

        // The header is the app's own HeaderLayout class, so the view at this id must be that
        // class or a subclass of it for the cast to pass.
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
        // The next four views form the enable group. All are required, so a layout variant without
        // them cannot use this binding.
        target.tvOperatingModeEnableLabel = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode_enable_label, "field 'tvOperatingModeEnableLabel'", TextView.class);
        target.tvOperatingModeEnableChoose = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode_enable_choose, "field 'tvOperatingModeEnableChoose'", TextView.class);
        target.rlOperatingModeEnable = Utils.findRequiredViewAsType(source, R.id.rl_operating_mode_enable, "field 'rlOperatingModeEnable'", RelativeLayout.class);
        target.llOperatingModeEnable = Utils.findRequiredViewAsType(source, R.id.ll_operating_mode_enable, "field 'llOperatingModeEnable'", LinearLayout.class);
        // Mode one's eleven views come in a fixed order: label, selection label and choice,
        // selection RelativeLayout and LinearLayout, time label, icon, start and end times, and
        // time RelativeLayout and LinearLayout. Modes two to five repeat this order with their own
        // ids.
        target.tvModeOneLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_label, "field 'tvModeOneLabel'", TextView.class);
        target.tvModeOneSelectionSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_selection_settings_label, "field 'tvModeOneSelectionSettingsLabel'", TextView.class);
        target.tvModeOneSelectionSettingsChoose = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_selection_settings_choose, "field 'tvModeOneSelectionSettingsChoose'", TextView.class);
        target.rlModeOneSelectionSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_one_selection_settings, "field 'rlModeOneSelectionSettings'", RelativeLayout.class);
        target.llModeOneSelectionSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_one_selection_settings, "field 'llModeOneSelectionSettings'", LinearLayout.class);
        // In the time part, start and end are separate TextViews, so a time range is held as two
        // views rather than one.
        target.tvModeOneTimeSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_time_settings_label, "field 'tvModeOneTimeSettingsLabel'", TextView.class);
        target.ivModeOneTimeSettings = Utils.findRequiredViewAsType(source, R.id.iv_mode_one_time_settings, "field 'ivModeOneTimeSettings'", ImageView.class);
        target.tvModeOneStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_start_time, "field 'tvModeOneStartTime'", TextView.class);
        target.tvModeOneEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_end_time, "field 'tvModeOneEndTime'", TextView.class);
        target.rlModeOneTimeSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_one_time_settings, "field 'rlModeOneTimeSettings'", RelativeLayout.class);
        target.llModeOneTimeSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_one_time_settings, "field 'llModeOneTimeSettings'", LinearLayout.class);
        // Check that each id carries the same number word as its field. A view of matching type
        // bound under another mode's id passes without any runtime error.
        target.tvModeTwoLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_two_label, "field 'tvModeTwoLabel'", TextView.class);
        target.tvModeTwoSelectionSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_two_selection_settings_label, "field 'tvModeTwoSelectionSettingsLabel'", TextView.class);
        target.tvModeTwoSelectionSettingsChoose = Utils.findRequiredViewAsType(source, R.id.tv_mode_two_selection_settings_choose, "field 'tvModeTwoSelectionSettingsChoose'", TextView.class);
        target.rlModeTwoSelectionSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_two_selection_settings, "field 'rlModeTwoSelectionSettings'", RelativeLayout.class);
        target.llModeTwoSelectionSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_two_selection_settings, "field 'llModeTwoSelectionSettings'", LinearLayout.class);
        target.tvModeTwoTimeSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_two_time_settings_label, "field 'tvModeTwoTimeSettingsLabel'", TextView.class);
        // The time icon is an ImageView, unlike the text views around it, so changing it to text
        // in the layout needs the class argument changed as well.
        target.ivModeTwoTimeSettings = Utils.findRequiredViewAsType(source, R.id.iv_mode_two_time_settings, "field 'ivModeTwoTimeSettings'", ImageView.class);
        target.tvModeTwoStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_two_start_time, "field 'tvModeTwoStartTime'", TextView.class);
        target.tvModeTwoEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_two_end_time, "field 'tvModeTwoEndTime'", TextView.class);
        target.rlModeTwoTimeSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_two_time_settings, "field 'rlModeTwoTimeSettings'", RelativeLayout.class);
        target.llModeTwoTimeSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_two_time_settings, "field 'llModeTwoTimeSettings'", LinearLayout.class);
        // Mode three's order and types match modes one and two view for view.
        target.tvModeThreeLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_three_label, "field 'tvModeThreeLabel'", TextView.class);
        target.tvModeThreeSelectionSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_three_selection_settings_label, "field 'tvModeThreeSelectionSettingsLabel'", TextView.class);
        target.tvModeThreeSelectionSettingsChoose = Utils.findRequiredViewAsType(source, R.id.tv_mode_three_selection_settings_choose, "field 'tvModeThreeSelectionSettingsChoose'", TextView.class);
        target.rlModeThreeSelectionSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_three_selection_settings, "field 'rlModeThreeSelectionSettings'", RelativeLayout.class);
        target.llModeThreeSelectionSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_three_selection_settings, "field 'llModeThreeSelectionSettings'", LinearLayout.class);
        target.tvModeThreeTimeSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_three_time_settings_label, "field 'tvModeThreeTimeSettingsLabel'", TextView.class);
        target.ivModeThreeTimeSettings = Utils.findRequiredViewAsType(source, R.id.iv_mode_three_time_settings, "field 'ivModeThreeTimeSettings'", ImageView.class);
        target.tvModeThreeStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_three_start_time, "field 'tvModeThreeStartTime'", TextView.class);
        target.tvModeThreeEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_three_end_time, "field 'tvModeThreeEndTime'", TextView.class);
        // Each time row has two containers, one RelativeLayout and one LinearLayout, bound
        // separately so the activity can address either one.
        target.rlModeThreeTimeSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_three_time_settings, "field 'rlModeThreeTimeSettings'", RelativeLayout.class);
        target.llModeThreeTimeSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_three_time_settings, "field 'llModeThreeTimeSettings'", LinearLayout.class);
        // Mode four is the fourth group of eleven. With the header and four enable views ahead of
        // it, it starts at lookup 39: 1 + 4 + 3 × 11 = 38 lookups come before it.
        target.tvModeFourLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_four_label, "field 'tvModeFourLabel'", TextView.class);
        target.tvModeFourSelectionSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_four_selection_settings_label, "field 'tvModeFourSelectionSettingsLabel'", TextView.class);
        target.tvModeFourSelectionSettingsChoose = Utils.findRequiredViewAsType(source, R.id.tv_mode_four_selection_settings_choose, "field 'tvModeFourSelectionSettingsChoose'", TextView.class);
        target.rlModeFourSelectionSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_four_selection_settings, "field 'rlModeFourSelectionSettings'", RelativeLayout.class);
        target.llModeFourSelectionSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_four_selection_settings, "field 'llModeFourSelectionSettings'", LinearLayout.class);
        target.tvModeFourTimeSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_four_time_settings_label, "field 'tvModeFourTimeSettingsLabel'", TextView.class);
        target.ivModeFourTimeSettings = Utils.findRequiredViewAsType(source, R.id.iv_mode_four_time_settings, "field 'ivModeFourTimeSettings'", ImageView.class);
        target.tvModeFourStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_four_start_time, "field 'tvModeFourStartTime'", TextView.class);
        target.tvModeFourEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_four_end_time, "field 'tvModeFourEndTime'", TextView.class);
        target.rlModeFourTimeSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_four_time_settings, "field 'rlModeFourTimeSettings'", RelativeLayout.class);
        target.llModeFourTimeSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_four_time_settings, "field 'llModeFourTimeSettings'", LinearLayout.class);
        // Mode five is the last repeated group, lookups 50 through 60. Adding a sixth mode means
        // adding eleven lines here and the matching eleven in unbind.
        target.tvModeFiveLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_five_label, "field 'tvModeFiveLabel'", TextView.class);
        target.tvModeFiveSelectionSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_five_selection_settings_label, "field 'tvModeFiveSelectionSettingsLabel'", TextView.class);
        target.tvModeFiveSelectionSettingsChoose = Utils.findRequiredViewAsType(source, R.id.tv_mode_five_selection_settings_choose, "field 'tvModeFiveSelectionSettingsChoose'", TextView.class);
        target.rlModeFiveSelectionSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_five_selection_settings, "field 'rlModeFiveSelectionSettings'", RelativeLayout.class);
        target.llModeFiveSelectionSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_five_selection_settings, "field 'llModeFiveSelectionSettings'", LinearLayout.class);
        target.tvModeFiveTimeSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_mode_five_time_settings_label, "field 'tvModeFiveTimeSettingsLabel'", TextView.class);
        target.ivModeFiveTimeSettings = Utils.findRequiredViewAsType(source, R.id.iv_mode_five_time_settings, "field 'ivModeFiveTimeSettings'", ImageView.class);
        target.tvModeFiveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_five_start_time, "field 'tvModeFiveStartTime'", TextView.class);
        target.tvModeFiveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_five_end_time, "field 'tvModeFiveEndTime'", TextView.class);
        target.rlModeFiveTimeSettings = Utils.findRequiredViewAsType(source, R.id.rl_mode_five_time_settings, "field 'rlModeFiveTimeSettings'", RelativeLayout.class);
        target.llModeFiveTimeSettings = Utils.findRequiredViewAsType(source, R.id.ll_mode_five_time_settings, "field 'llModeFiveTimeSettings'", LinearLayout.class);
        // The 61st and final lookup sits outside the mode groups and, like every other lookup
        // here, is required.
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are nulled.
        CustomOperatingModeSettingActivity target = this.target;
        // Calling unbind twice throws here rather than doing nothing, so the owner must call it
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binder no longer keeps the activity alive, even
        // if the binder itself is retained.
        this.target = null;

        // Every field set in the constructor is reset here, in the same order. After this, using
        // any of them throws NullPointerException.
        target.headLayout = null;
        target.tvOperatingModeEnableLabel = null;
        target.tvOperatingModeEnableChoose = null;
        target.rlOperatingModeEnable = null;
        target.llOperatingModeEnable = null;
        // These are mode one's eleven fields. The order only mirrors the constructor for
        // readability, since assigning null does not depend on order.
        target.tvModeOneLabel = null;
        target.tvModeOneSelectionSettingsLabel = null;
        target.tvModeOneSelectionSettingsChoose = null;
        target.rlModeOneSelectionSettings = null;
        target.llModeOneSelectionSettings = null;
        target.tvModeOneTimeSettingsLabel = null;
        target.ivModeOneTimeSettings = null;
        target.tvModeOneStartTime = null;
        target.tvModeOneEndTime = null;
        target.rlModeOneTimeSettings = null;
        target.llModeOneTimeSettings = null;
        // Modes two to five follow in blocks of eleven, so a block shorter than eleven lines means
        // a field is left holding its view.
        target.tvModeTwoLabel = null;
        target.tvModeTwoSelectionSettingsLabel = null;
        target.tvModeTwoSelectionSettingsChoose = null;
        target.rlModeTwoSelectionSettings = null;
        target.llModeTwoSelectionSettings = null;
        target.tvModeTwoTimeSettingsLabel = null;
        target.ivModeTwoTimeSettings = null;
        target.tvModeTwoStartTime = null;
        target.tvModeTwoEndTime = null;
        target.rlModeTwoTimeSettings = null;
        target.llModeTwoTimeSettings = null;
        target.tvModeThreeLabel = null;
        target.tvModeThreeSelectionSettingsLabel = null;
        target.tvModeThreeSelectionSettingsChoose = null;
        target.rlModeThreeSelectionSettings = null;
        target.llModeThreeSelectionSettings = null;
        target.tvModeThreeTimeSettingsLabel = null;
        target.ivModeThreeTimeSettings = null;
        target.tvModeThreeStartTime = null;
        target.tvModeThreeEndTime = null;
        target.rlModeThreeTimeSettings = null;
        target.llModeThreeTimeSettings = null;
        target.tvModeFourLabel = null;
        target.tvModeFourSelectionSettingsLabel = null;
        target.tvModeFourSelectionSettingsChoose = null;
        target.rlModeFourSelectionSettings = null;
        target.llModeFourSelectionSettings = null;
        target.tvModeFourTimeSettingsLabel = null;
        target.ivModeFourTimeSettings = null;
        target.tvModeFourStartTime = null;
        target.tvModeFourEndTime = null;
        target.rlModeFourTimeSettings = null;
        target.llModeFourTimeSettings = null;
        target.tvModeFiveLabel = null;
        target.tvModeFiveSelectionSettingsLabel = null;
        target.tvModeFiveSelectionSettingsChoose = null;
        target.rlModeFiveSelectionSettings = null;
        target.llModeFiveSelectionSettings = null;
        target.tvModeFiveTimeSettingsLabel = null;
        target.ivModeFiveTimeSettings = null;
        target.tvModeFiveStartTime = null;
        target.tvModeFiveEndTime = null;
        target.rlModeFiveTimeSettings = null;
        target.llModeFiveTimeSettings = null;
        // Views cleared here may still be attached to the window. Only the activity's references
        // are dropped; the views themselves are not changed.
        target.tvSet = null;
    }
}
