package com.renbevex.ess.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevex.ess.R;
import com.renbevex.ess.view.activity.odm_part.ODMAdvancedSettingActivity;
import com.renbevex.ess.view.activity.odm_part.ODMBasicSettingActivity;
import com.renbevex.ess.view.activity.odm_part.ODMDeviceInformationActivity;
import com.renbevex.ess.view.activity.odm_part.ODMSettingCenterActivity;
import com.renbevex.ess.view.activity.single_phrase_online.DataDetailActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs C6–C9 and D1–D10 (opening only): the cloud device pages and the remote settings screens,
 * each opened from the Intent its caller builds. No cloud server runs here: the requests fail.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDeviceScreensTest {

    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        T activity = Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the view, checks the screen it starts and opens that screen from the started Intent. */
    private static <T extends Activity> T tapOpens(Activity from, View view, Class<T> expected, int title) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(activity, title);
        return activity;
    }

    /** The screen shows the text somewhere (title bars: tv_center or the HeaderLayout's title). */
    private static void assertShows(Activity activity, int text) {
        String wanted = activity.getString(text);
        assertTrue(activity.getClass().getSimpleName() + " shows no \"" + wanted + "\"",
                shows(activity.getWindow().getDecorView(), wanted));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The extras of a device row of the list tab (DataListFragment ~l.480). */
    private static Bundle deviceRow(String templateId) {
        Bundle b = new Bundle();
        b.putString("id", "101");
        b.putString("station_id", "7");
        b.putInt("productType", 1);
        b.putString("status", "0");
        b.putString("inverterSn", "INV0000101");
        b.putString("series", "1");
        b.putString("name", "B");
        b.putString("templateId", templateId);
        return b;
    }

    @Test
    public void powerFlowAndItsPages() {
        PowerFlowActivity flow = open(PowerFlowActivity.class, deviceRow("41"));
        assertShows(flow, R.string.power_flow_label);
        assertEquals(View.GONE, flow.findViewById(R.id.ll_power_flow_choose).getVisibility());

        tapOpens(flow, flow.findViewById(R.id.ll_power_flow_details), PowerFlowDetailActivity.class, R.string.cloud_pv_label);
        tapOpens(flow, flow.findViewById(R.id.iv_battery), DataScanActivity.class, R.string.data_view_label);

        PowerFlowActivity single = open(PowerFlowActivity.class, deviceRow("42"));
        tapOpens(single, single.findViewById(R.id.ll_power_flow_details), DataDetailActivity.class, R.string.details_top_label);
        tapOpens(single, single.findViewById(R.id.iv_gf), DataScanActivity.class, R.string.data_view_label);

        Bundle alarm = new Bundle();
        alarm.putString("id", "INV0000101");
        assertShows(open(AlarmActivity.class, alarm), R.string.alarm_label);
    }

    @Test
    public void settingsScreenGroups() {
        // ODM hub (PowerFlowActivity's settings menu, templates other than 42)
        PowerFlowActivity flow = open(PowerFlowActivity.class, deviceRow("41"));
        ODMSettingCenterActivity odm = tapOpens(flow, flow.findViewById(R.id.ll_power_flow_setting),
                ODMSettingCenterActivity.class, R.string.setting_center_label);
        tapOpens(odm, odm.findViewById(R.id.ll_basic_setting), ODMBasicSettingActivity.class, R.string.basic_setting_button_label);
        tapOpens(odm, odm.findViewById(R.id.ll_device_information), ODMDeviceInformationActivity.class, R.string.device_information_label);
        odm.findViewById(R.id.ll_advanced_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) UtilAlertDialog.dialog.findViewById(R.id.et_password)).setText("hx123456");
        tapOpens(odm, UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit),
                ODMAdvancedSettingActivity.class, R.string.offline_advanced_setting_label);

        // single-phase online hub (template 42)
        PowerFlowActivity single = open(PowerFlowActivity.class, deviceRow("42"));
        Activity spo = tapOpens(single, single.findViewById(R.id.ll_power_flow_setting),
                com.renbevex.ess.view.activity.single_phrase_online.SettingCenterActivity.class, R.string.parameter_setting_label);
        tapOpens(spo, spo.findViewById(R.id.ll_basic_setting),
                com.renbevex.ess.view.activity.single_phrase_online.BasicSettingActivity.class, R.string.basic_setting_label);
        tapOpens(spo, spo.findViewById(R.id.ll_device_information),
                com.renbevex.ess.view.activity.single_phrase_online.DeviceInformationActivity.class, R.string.device_information_label);

        // storage-inverter hub (nothing starts it yet: the extras PowerFlowActivity gives the other hubs)
        Bundle hubExtras = new Bundle();
        hubExtras.putString("station_id", "7");
        hubExtras.putString("device_id", "101");
        hubExtras.putInt("productType", 0);
        hubExtras.putString("inverterSn", "INV0000101");
        SettingCenterActivity hub = open(SettingCenterActivity.class, hubExtras);
        assertShows(hub, R.string.setting_center_label);
        tapOpens(hub, hub.findViewById(R.id.ll_inverter_commands), InvertCommandsActivity.class, R.string.inverter_commands_label);
        tapOpens(hub, hub.findViewById(R.id.ll_device_information), DeviceInformationActivity.class, R.string.device_information_label);
        ParameterSettingActivity params = tapOpens(hub, hub.findViewById(R.id.ll_parameter_settings),
                ParameterSettingActivity.class, R.string.parameter_setting_label);
        tapOpens(params, params.findViewById(R.id.ll_basic_setting), BasicSettingsActivity.class, R.string.basic_setting_label);
        tapOpens(params, params.findViewById(R.id.ll_eps_setting), EpsSettingActivity.class, R.string.eps_setting_label);
        tapOpens(params, params.findViewById(R.id.ll_selfuse_mode_setting), SelfUseModeSettingActivity.class, R.string.self_use_mode_setting_label);
        tapOpens(params, params.findViewById(R.id.ll_forced_mode_setting), ForcedChargeAndDischargeActivity.class,
                R.string.forced_charge_and_discharge_setting_label);
        tapOpens(params, params.findViewById(R.id.ll_custom_mode_setting), CustomOperatingModeSettingActivity.class,
                R.string.custom_operating_mode_setting_label);
    }
}
