/*
 * Drives the app's remote-settings screens under Robolectric against the CloudServer, opening each
 * one from a device's power-flow screen through the same taps a user would make. Each test changes
 * values through the real dialogs, pickers and switches. It then checks the change twice: on the
 * server, through read, and on a freshly opened copy of the screen. Navigation always goes through
 * tap, which clears the record of started activities, clicks, and opens the intent that the click
 * fired. Because replies arrive asynchronously, nearly every step waits with waitUntil, either for
 * a value or for the loading spinner to close, before the next tap.
 */
package com.renbevex.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cbl.base.cache.StringCache;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.BasicSettingsActivity;
import com.renbevex.ess.view.activity.CustomOperatingModeSettingActivity;
import com.renbevex.ess.view.activity.DeviceInformationActivity;
import com.renbevex.ess.view.activity.EpsSettingActivity;
import com.renbevex.ess.view.activity.ForcedChargeAndDischargeActivity;
import com.renbevex.ess.view.activity.InvertCommandsActivity;
import com.renbevex.ess.view.activity.LoginActivity;
import com.renbevex.ess.view.activity.ParameterSettingActivity;
import com.renbevex.ess.view.activity.PowerFlowActivity;
import com.renbevex.ess.view.activity.SelfUseModeSettingActivity;
import com.renbevex.ess.view.activity.SettingCenterActivity;
import com.renbevex.ess.view.activity.WelcomeActivity;
import com.renbevex.ess.view.activity.odm_part.ODMAdvancedSettingActivity;
import com.renbevex.ess.view.activity.odm_part.ODMBasicSettingActivity;
import com.renbevex.ess.view.activity.odm_part.ODMDeviceInformationActivity;
import com.renbevex.ess.view.activity.odm_part.ODMSettingCenterActivity;
import com.renbevex.ess.view.activity.single_phrase_online.BasicSettingActivity;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.cloud.CloudServer;
import stubs.cloud.SettingsApi;

/**
 * Remote settings against the cloud stand-in, each reached from the device's
 * power-flow screen as a user would: a write shows again on the next read; a refused write shows
 * the message (and rolls a switch back).
 */
public class SettingsJobsTest extends CloudTestBase {

    /**
     * The first online device of each kind (storage, odm, singlePhase) in the server's device
     * list, looked up again before every test so each test starts from the current server state.
     */
    private JsonObject storage, odm, single;

    /** The app's start (it caches the offline menus), then sunny, whose station 1 has one device of each kind, logs in. */
    @Before
    public void startAndLogIn() {
        // The devices are looked up before the app starts, so a seed with no online device of some
        // kind fails here with a clear message rather than partway through a test.
        storage = device("storage");
        odm = device("odm");
        single = device("singlePhase");
        // Clears the record of started activities so that nextScreen sees only what the welcome
        // screen launches.
        forgetStarted();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(welcome).getComponent().getClassName());
        assertNotNull(StringCache.getJavaBean("offline_data"));
        // Toasts raised while logging in are cleared next, so waitForToast and toast() in the
        // tests see only toasts from the test's own steps.
        logIn("sunny", "Sunny2024", false);
        ShadowToast.reset();
    }

    /* ---------------- storage-inverter hub ---------------- */

    @Test
    public void hubFetchesAndCachesRemoteData() {
        // hub() empties the remote_data cache before tapping, so the non-null value checked next
        // proves the hub fetched the data itself.
        SettingCenterActivity hub = hub();
        assertNotNull(StringCache.getJavaBean("remote_data"));
        assertEquals(read(storage, "BDischarge"), cachedRemote().getData().getBDischarge().getValue());
        tap(hub, R.id.ll_parameter_settings, ParameterSettingActivity.class);
    }

    /**
     * Every write test follows the same pattern: wait for the server values to appear, change
     * them, submit, check the server with read, then reopen the screen and wait for the new
     * values.
     */
    @Test
    public void basicSettings() {
        BasicSettingsActivity basic = tap(params(), R.id.ll_basic_setting, BasicSettingsActivity.class);
        // The screen fills its fields only when the fetch returns, so this waits for the display
        // choice instead of reading it straight away.
        waitUntil("values shown", () -> "Always on".equals(text(basic, R.id.tv_display_setting_choose)));
        assertEquals("2025-03-12 10:30:00", text(basic, R.id.tv_system_time_setting));
        basic.findViewById(R.id.rl_display_setting).performClick();
        choose("Auto off");
        basic.findViewById(R.id.rl_system_time_setting).performClick();
        // The "ALL" picker has five wheels, set in tree order to year, month, day, hour and
        // minute.
        pickTime(basic, "ALL", 2025, 6, 1, 8, 5);
        submitAndFinish(basic);
        assertEquals("0", read(storage, "viewSetting"));
        assertEquals("7,25,6,1,8,5,0", read(storage, "systemTime"));

        // A second instance is opened through the whole navigation chain, so its values come from
        // a new fetch and not from the finished screen.
        BasicSettingsActivity again = tap(params(), R.id.ll_basic_setting, BasicSettingsActivity.class);
        waitUntil("new values shown", () -> "Auto off".equals(text(again, R.id.tv_display_setting_choose)));
        assertEquals("2025-06-01 08:05:00", text(again, R.id.tv_system_time_setting));
    }

    /**
     * The EPS window start is stored as hour times 256 plus minute: picking 7 and 15 gives
     * 7*256+15 = 1807 on the server, which the reopened screen shows again as "07:15".
     */
    @Test
    public void epsSettings() {
        EpsSettingActivity eps = tap(params(), R.id.ll_eps_setting, EpsSettingActivity.class);
        waitUntil("values shown", () -> "06:00".equals(text(eps, R.id.tv_mode_one_start_time)));
        assertEquals("22:00", text(eps, R.id.tv_mode_one_end_time));
        eps.findViewById(R.id.rl_eps_effective).performClick();
        choose("Disable");
        eps.findViewById(R.id.ll_start_time).performClick();
        pickTime(eps, "HOURS_MINS", 7, 15);
        submitAndFinish(eps);
        assertEquals("0", read(storage, "EPSTimeLimit"));
        assertEquals(String.valueOf(7 * 256 + 15), read(storage, "EPSTimeValidStart"));

        EpsSettingActivity again = tap(params(), R.id.ll_eps_setting, EpsSettingActivity.class);
        waitUntil("new values shown", () -> "07:15".equals(text(again, R.id.tv_mode_one_start_time)));
        assertEquals("Disable", text(again, R.id.tv_eps_effective_choose));
    }

    @Test
    public void selfUseMode_writeAndRefusal() {
        SelfUseModeSettingActivity self = tap(params(), R.id.ll_selfuse_mode_setting, SelfUseModeSettingActivity.class);
        waitUntil("values shown", () -> "20".equals(text(self, R.id.et_on_grid_discharge)));
        type(self, R.id.et_on_grid_discharge, "150");
        self.findViewById(R.id.tv_set).performClick();
        // The server keeps "20" after the refused 150, so the toast comes from a rejection and no
        // write happened.
        waitForToast(self.getString(R.string.err_param_desc));
        assertFalse(self.isFinishing());
        assertEquals("20", read(storage, "BDischarge"));

        type(self, R.id.et_on_grid_discharge, "30");
        submitAndFinish(self);
        assertEquals("30", read(storage, "BDischarge"));
        SelfUseModeSettingActivity again = tap(params(), R.id.ll_selfuse_mode_setting, SelfUseModeSettingActivity.class);
        waitUntil("new value shown", () -> "30".equals(text(again, R.id.et_on_grid_discharge)));
    }

    /**
     * Mode 4 gets a type and a time window, and the server stores the times in the hour*256+minute
     * form: 12:00 becomes 12*256 = 3072 and 13:30 becomes 13*256+30 = 3358.
     */
    @Test
    public void customOperatingMode() {
        CustomOperatingModeSettingActivity custom = tap(params(), R.id.ll_custom_mode_setting, CustomOperatingModeSettingActivity.class);
        waitUntil("values shown", () -> "10:00".equals(text(custom, R.id.tv_mode_two_start_time)));
        custom.findViewById(R.id.rl_mode_four_selection_settings).performClick();
        choose("Discharge");
        custom.findViewById(R.id.tv_mode_four_start_time).performClick();
        pickTime(custom, "HOURS_MINS", 12, 0);
        custom.findViewById(R.id.tv_mode_four_end_time).performClick();
        pickTime(custom, "HOURS_MINS", 13, 30);
        submitAndFinish(custom);
        // Choosing "Discharge" is stored as "1", and the reopened screen maps it back to the same
        // label.
        assertEquals("1", read(storage, "modelSelect4"));
        assertEquals(String.valueOf(12 * 256), read(storage, "modelStart4"));
        assertEquals(String.valueOf(13 * 256 + 30), read(storage, "modelEnd4"));

        CustomOperatingModeSettingActivity again = tap(params(), R.id.ll_custom_mode_setting, CustomOperatingModeSettingActivity.class);
        waitUntil("new values shown", () -> "13:30".equals(text(again, R.id.tv_mode_four_end_time)));
        assertEquals("Discharge", text(again, R.id.tv_mode_four_selection_settings_choose));
    }

    @Test
    public void forcedChargeAndDischarge() {
        ForcedChargeAndDischargeActivity forced = tap(params(), R.id.ll_forced_mode_setting, ForcedChargeAndDischargeActivity.class);
        // Waits for the charge SOC the server sent before typing, so the later submit cannot race
        // the screen's own fill-in of the fields.
        waitUntil("values shown", () -> "95".equals(text(forced, R.id.et_charge_soc)));
        type(forced, R.id.et_charge_soc, "90");
        type(forced, R.id.et_max_charge, "2000");
        submitAndFinish(forced);
        assertEquals("90", read(storage, "chargeLimit"));
        assertEquals("2000", read(storage, "forceLimitCharge"));
        ForcedChargeAndDischargeActivity again = tap(params(), R.id.ll_forced_mode_setting, ForcedChargeAndDischargeActivity.class);
        waitUntil("new values shown", () -> "2000".equals(text(again, R.id.et_max_charge)));
    }

    /**
     * Commands are written one at a time: each wait also covers the spinner closing, so the next
     * tap is not made while the previous request is still open.
     */
    @Test
    public void inverterCommands() {
        InvertCommandsActivity commands = tap(hub(), R.id.ll_inverter_commands, InvertCommandsActivity.class);
        waitUntil("loaded", () -> !loading());
        commands.findViewById(R.id.tv_inverter_stop).performClick();
        // The stop command is expected to leave startSystem at "1" and the start command to leave
        // it at "0".
        waitUntil("stopped", () -> "1".equals(read(storage, "startSystem")));
        waitForToast(commands.getString(R.string.success));
        commands.findViewById(R.id.tv_inverter_start).performClick();
        waitUntil("started", () -> "0".equals(read(storage, "startSystem")) && !loading());
        commands.findViewById(R.id.tv_emergency_charge).performClick();
        waitUntil("emergency charge", () -> "1".equals(read(storage, "emergencyCharging")) && !loading());
    }

    /* ---------------- device information ---------------- */

    @Test
    public void deviceInformation() {
        // Each of the three device kinds has its own information screen; each is checked against
        // the serial number and a firmware field from the server's deviceSettings record.
        DeviceInformationActivity info = tap(hub(), R.id.ll_device_information, DeviceInformationActivity.class);
        waitUntil("shown", () -> sn(storage).equals(text(info, R.id.tv_inverter_sn_value)));
        assertEquals(info.getString(R.string.power_station_online), text(info, R.id.tv_status_value));
        assertEquals(infoOf(storage, "BMSVersion"), text(info, R.id.tv_bms_ver_value));

        ODMDeviceInformationActivity odmInfo = tap(odmHub(), R.id.ll_device_information, ODMDeviceInformationActivity.class);
        waitUntil("shown", () -> sn(odm).equals(text(odmInfo, R.id.tv_inverter_sn_value)));
        assertEquals(infoOf(odm, "MCU1Version"), text(odmInfo, R.id.tv_mdsp_ver_value));

        // Held as a plain Activity, because the single-phase screen's simple name clashes with the
        // imported DeviceInformationActivity and so it is written fully qualified.
        Activity spoInfo = tap(singleHub(), R.id.ll_device_information,
                com.renbevex.ess.view.activity.single_phrase_online.DeviceInformationActivity.class);
        waitUntil("shown", () -> sn(single).equals(text(spoInfo, R.id.tv_inverter_sn_value)));
        assertEquals(infoOf(single, "BMSVersion"), text(spoInfo, R.id.tv_bms_firmware_vers_value));
    }

    /* ---------------- single-phase online ---------------- */

    @Test
    public void singlePhaseBasicSettings() {
        BasicSettingActivity basic = tap(singleHub(), R.id.ll_basic_setting, BasicSettingActivity.class);
        waitUntil("values shown", () -> basic.getString(R.string.work_mode_02_label).equals(text(basic, R.id.tv_work_made_setting)));
        assertEquals(basic.getString(R.string.battery_type_02_label), text(basic, R.id.tv_battery_type_setting));
        // work mode
        basic.findViewById(R.id.rl_work_made_setting).performClick();
        choose(basic.getString(R.string.work_mode_01_label));
        waitUntil("work mode written", () -> "0".equals(read(single, "workModel")) && !loading());
        // a switch: cancel reverts and sends nothing, confirm writes
        ToggleButton bypass = basic.findViewById(R.id.tb_bypass_switch);
        // The bypass switch starts checked. After confirming, the server holds byPass "1", and the
        // reopened screen shows the switch unchecked.
        assertTrue(bypass.isChecked());
        bypass.performClick();
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_cancel).performClick();
        assertTrue(bypass.isChecked());
        bypass.performClick();
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        waitUntil("bypass written", () -> "1".equals(read(single, "byPass")) && !loading());
        // load power 0..200
        basic.findViewById(R.id.rl_minimum_load_power_setting).performClick();
        // The value dialog stays open after a rejected save, so the same dialog is reused for the
        // second try.
        Dialog edit = UtilAlertDialog.dialog;
        ((EditText) edit.findViewById(R.id.et_value)).setText("250");
        edit.findViewById(R.id.tv_save).performClick();
        // 250 is refused with the range toast and nothing is written; 150 is then accepted.
        assertEquals(basic.getString(R.string.value_range_must_be_between_desc_label), toast());
        ((EditText) edit.findViewById(R.id.et_value)).setText("150");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("load power written", () -> "150".equals(read(single, "loadPower")) && !loading());
        // a command
        basic.findViewById(R.id.tv_inverter_start).performClick();
        waitUntil("start written", () -> "1".equals(read(single, "restart")) && !loading()); // its reply is in before the next write
        // refused: the switch goes back and the message shows
        offline(single);
        ToggleButton beep = basic.findViewById(R.id.tb_beep_on_eps_switch);
        boolean before = beep.isChecked();
        beep.performClick();
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        waitForToast("The device is offline");
        assertEquals(before, beep.isChecked());

        // Reopening shows that every accepted write persisted: work mode 1, bypass unchecked and
        // load power 150. The beep change made while offline does not appear.
        BasicSettingActivity again = tap(singleHub(), R.id.ll_basic_setting, BasicSettingActivity.class);
        waitUntil("new values shown", () -> again.getString(R.string.work_mode_01_label).equals(text(again, R.id.tv_work_made_setting)));
        assertFalse(((ToggleButton) again.findViewById(R.id.tb_bypass_switch)).isChecked());
        assertEquals("150", text(again, R.id.et_minimum_load_power_setting));
    }

    @Test
    public void singlePhaseWorkModeConfirmedWithoutATapStays() {
        BasicSettingActivity basic = tap(singleHub(), R.id.ll_basic_setting, BasicSettingActivity.class);
        String second = basic.getString(R.string.work_mode_02_label);
        waitUntil("values shown", () -> second.equals(text(basic, R.id.tv_work_made_setting)));
        basic.findViewById(R.id.rl_work_made_setting).performClick();
        // The choice dialog is posted to the main looper, so it has to be idled before
        // UtilAlertDialog.dialog refers to it.
        idle();
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_right_label).performClick();
        assertEquals(second, text(basic, R.id.tv_work_made_setting));
        waitUntil("settled", () -> !loading());
        assertEquals("1", read(single, "workModel"));
    }

    /**
     * The edited value must show in the screen's own field as soon as the save succeeds, without
     * reopening the screen.
     */
    @Test
    public void singlePhaseLoadPowerShownOnceSaved() {
        BasicSettingActivity basic = tap(singleHub(), R.id.ll_basic_setting, BasicSettingActivity.class);
        waitUntil("values shown", () -> basic.getString(R.string.work_mode_02_label).equals(text(basic, R.id.tv_work_made_setting)));
        basic.findViewById(R.id.rl_minimum_load_power_setting).performClick();
        ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText("150");
        UtilAlertDialog.dialog.findViewById(R.id.tv_save).performClick();
        waitUntil("load power written", () -> "150".equals(read(single, "loadPower")) && !loading());
        assertEquals("150", text(basic, R.id.et_minimum_load_power_setting));
    }

    /* ---------------- ODM hub ---------------- */

    @Test
    public void odmHubAndClock() {
        // odmHub() empties odm_remote_data first, so the cache check proves this hub fetched and
        // stored its own copy.
        ODMSettingCenterActivity hub = odmHub();
        assertNotNull(StringCache.getJavaBean("odm_remote_data"));
        ODMBasicSettingActivity basic = tap(hub, R.id.ll_basic_setting, ODMBasicSettingActivity.class);
        waitUntil("loaded", () -> !loading());
        basic.findViewById(R.id.ll_system_time_setting).performClick();
        pickTime(basic, "ALL", 2025, 6, 1, 8, 5);
        // Unlike the storage screens, the ODM clock writes as soon as the picker confirms, with no
        // submit tap; the label updates on the same screen.
        waitUntil("clock written", () -> "2025,1537,2053,0".equals(read(odm, "timeSet")));
        waitForToast(basic.getString(R.string.success));
        assertEquals("2025-06-01 08:05:00", text(basic, R.id.tv_system_time_setting));
    }

    @Test
    public void odmNumberEdit() {
        ODMAdvancedSettingActivity advanced = odmAdvanced();
        advanced.findViewById(R.id.rl_soft_start_time).performClick();
        Dialog edit = UtilAlertDialog.dialog;
        ((EditText) edit.findViewById(R.id.et_value)).setText("2000");
        edit.findViewById(R.id.tv_save).performClick();
        // The refusal message text is only matched by its start, so any wording after "Soft start
        // time" still passes.
        waitUntil("refusal shown", () -> toast() != null && toast().startsWith("Soft start time"));
        // After a refusal the dialog stays up for another try; after a successful save it closes.
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.et_value)).setText("120");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("written", () -> "120".equals(read(odm, "softStartTime")));
        waitUntil("dialog closed", () -> !edit.isShowing());
        waitUntil("new value shown", () -> "120".equals(text(advanced, R.id.tv_soft_start_time)));
        // A second advanced screen, reached again through the password dialog, proves the value
        // came back from the server.
        assertEquals("120", text(odmAdvanced(), R.id.tv_soft_start_time));
    }

    @Test
    public void odmChoice() {
        ODMAdvancedSettingActivity advanced = odmAdvanced();
        assertEquals("Non-isolated", text(advanced, R.id.tv_inverter_isolation_type));
        advanced.findViewById(R.id.rl_inverter_isolation_type).performClick();
        choose("Isolated");
        waitUntil("written", () -> "1".equals(read(odm, "inverterIsolation")));
        waitForToast(advanced.getString(R.string.success));
        // The choice is written at once, and a freshly opened advanced screen shows the new label.
        assertEquals("Isolated", text(odmAdvanced(), R.id.tv_inverter_isolation_type));
    }

    @Test
    public void odmSwitch() {
        ODMAdvancedSettingActivity advanced = odmAdvanced();
        ToggleButton matching = advanced.findViewById(R.id.tb_matching_resistance_switch);
        assertTrue(matching.isChecked());
        matching.performClick();
        waitUntil("written", () -> "0".equals(read(odm, "matchSwitch")));
        // Waits for the spinner to close so the offline toggle is not tapped while the first write
        // is still running.
        waitUntil("loaded", () -> !loading());
        offline(odm);
        matching.performClick();
        waitForToast("The device is offline");
        assertFalse(matching.isChecked());
        assertFalse(((ToggleButton) odmAdvanced().findViewById(R.id.tb_matching_resistance_switch)).isChecked());
    }

    /* ---------------- reaching the screens ---------------- */

    /** The extras of the device's row of the list tab (DataListFragment ~l.480). */
    private static Bundle row(JsonObject device) {
        // productType is parsed from the series string, so a non-numeric series throws
        // NumberFormatException here. Status "0" and name "device" are the same for every row.
        Bundle b = new Bundle();
        b.putString("id", id(device));
        b.putString("station_id", text(device, "station_id"));
        b.putInt("productType", Integer.parseInt(text(device, "series")));
        b.putString("status", "0");
        b.putString("inverterSn", sn(device));
        b.putString("series", text(device, "series"));
        b.putString("name", "device");
        b.putString("templateId", text(device, "templateId"));
        return b;
    }

    private static PowerFlowActivity powerFlow(JsonObject device) {
        // The power-flow screen is opened directly from row extras rather than by tapping through
        // the list.
        return open(PowerFlowActivity.class, new Intent().putExtras(row(device)));
    }

    private SettingCenterActivity hub() {
        // Emptying the cache first makes the wait below hold until this visit's fetch has stored
        // fresh data, instead of passing on a copy left by an earlier visit.
        StringCache.putJavaBean("remote_data", null);
        SettingCenterActivity hub = tap(powerFlow(storage), R.id.ll_power_flow_setting, SettingCenterActivity.class);
        waitUntil("remote data cached", () -> StringCache.getJavaBean("remote_data") != null && !loading());
        return hub;
    }

    /**
     * Every call goes through hub(), so each parameter screen is reached with freshly fetched
     * remote data.
     */
    private ParameterSettingActivity params() {
        return tap(hub(), R.id.ll_parameter_settings, ParameterSettingActivity.class);
    }

    private ODMSettingCenterActivity odmHub() {
        StringCache.putJavaBean("odm_remote_data", null);
        ODMSettingCenterActivity hub = tap(powerFlow(odm), R.id.ll_power_flow_setting, ODMSettingCenterActivity.class);
        waitUntil("remote data cached", () -> StringCache.getJavaBean("odm_remote_data") != null && !loading());
        return hub;
    }

    /**
     * Opening the advanced settings asks for a password in a dialog. The submit button inside that
     * dialog fires the navigation intent, so the View overload of tap is used with that button.
     */
    private ODMAdvancedSettingActivity odmAdvanced() {
        ODMSettingCenterActivity hub = odmHub();
        hub.findViewById(R.id.ll_advanced_setting).performClick();
        // Lets the password dialog appear before UtilAlertDialog.dialog is read.
        idle();
        ((TextView) UtilAlertDialog.dialog.findViewById(R.id.et_password)).setText("hx123456");
        ODMAdvancedSettingActivity advanced = tap(hub, UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit), ODMAdvancedSettingActivity.class);
        // Waits until the soft-start label has text and the spinner is gone, which marks the
        // screen as filled from the server.
        waitUntil("values shown", () -> !text(advanced, R.id.tv_soft_start_time).isEmpty() && !loading());
        return advanced;
    }

    private Activity singleHub() {
        // No cache check is made here; the single-phase screens each wait for their own values.
        return tap(powerFlow(single), R.id.ll_power_flow_setting, com.renbevex.ess.view.activity.single_phrase_online.SettingCenterActivity.class);
    }

    /**
     * Looks the view up on the current screen; the id must exist there, or the overload below
     * fails with a NullPointerException.
     */
    private static <T extends Activity> T tap(Activity from, int viewId, Class<T> next) {
        return tap(from, from.findViewById(viewId), next);
    }

    private static <T extends Activity> T tap(Activity from, View view, Class<T> next) {
        // Clears the started-activity record so nextScreen returns the intent from this click and
        // not one from earlier.
        forgetStarted();
        // performClick returns true only when the view has a click listener, so a control that
        // does nothing fails here.
        assertTrue(view.performClick());
        Intent intent = nextScreen(from);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    /* ---------------- acting on a screen ---------------- */

    /** Taps the named row of the open choice dialog, then its confirm label. */
    private static void choose(String name) {
        // Runs pending main-looper work so the choice dialog and its rows exist before they are
        // searched.
        idle();
        AlertDialog dialog = UtilAlertDialog.dialog;
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // Rows are matched by the text of tv_report_type. Each row must already have a view
        // holder, since findViewHolderForAdapterPosition returns null for a position that is not
        // laid out.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_report_type)).getText().toString())) {
                row.performClick();
                // A row tap only selects the row; the top-right label confirms the choice, and
                // idle lets the resulting work run.
                dialog.findViewById(R.id.tv_dialog_top_right_label).performClick();
                idle();
                return;
            }
        }
        // Fails the test when no row carries the given label, instead of returning silently.
        throw new AssertionError("no row " + name);
    }

    /** Sets the open time picker's wheels (year, month, day, hour, minute as it shows them) and confirms. */
    private static void pickTime(FragmentActivity screen, String tag, int... values) {
        idle();
        // The tag picks the picker's layout; the tests use "ALL" for a full date and time and
        // "HOURS_MINS" for two wheels.
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("time picker not shown", picker);
        android.app.AlertDialog dialog = (android.app.AlertDialog) picker.getDialog();
        int n = 0;
        // Wheels are filled in depth-first view order. More wheels than values would throw
        // ArrayIndexOutOfBoundsException; fewer wheels fail the count check below.
        for (View wheel : views(dialog.getWindow().getDecorView())) {
            if (wheel instanceof NumberPicker) {
                ((NumberPicker) wheel).setValue(values[n++]);
            }
        }
        assertEquals(values.length, n);
        // The positive button confirms the picker, and idle lets its callback update the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void submitAndFinish(Activity screen) {
        screen.findViewById(R.id.tv_set).performClick();
        // A successful submit both shows the success toast and finishes the screen; a refused
        // submit leaves it open, which the self-use test checks.
        waitForToast(screen.getString(R.string.success));
        assertTrue(screen.isFinishing());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns null when no toast has been shown since the last ShadowToast.reset(), which is
        // why callers compare against it with equals or check it for null first.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The loading dialog (a spinner) is up. */
    private static boolean loading() {
        // Robolectric's list of shown dialogs also keeps dialogs that were later dismissed, so
        // each one is checked with isShowing. Any dialog containing a ProgressBar counts as the
        // loading dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && views(d.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof ProgressBar)) {
                return true;
            }
        }
        return false;
    }

    /** The view and all views inside it. */
    private static List<View> views(View view) {
        // A pre-order walk: the parent comes before its children, which gives pickTime its wheel
        // order.
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private static RemoteControlDataEntity cachedRemote() {
        // Holds whatever the storage hub last stored under remote_data; the cast fails if another
        // type was stored there.
        return (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");
    }

    private static void idle() {
        // Runs every main-looper task that is due now, with no advance of the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* ---------------- the stand-in's state ---------------- */

    private static JsonObject device(String kind) {
        // Returns the first device of the kind that the server currently considers online, in list
        // order.
        for (JsonElement e : CloudServer.state().list("devices")) {
            if (SettingsApi.kind(e.getAsJsonObject()).equals(kind) && SettingsApi.online(CloudServer.state(), e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no online " + kind + " device in the seed");
    }

    /** The device stops reporting: its readings end three days ago. */
    private static void offline(JsonObject device) {
        // Locks the shared state object, so the edit does not interleave with other code that
        // synchronizes on the same object.
        synchronized (CloudServer.state()) {
            // Drops every reading from the last three days (daysAgo 0, 1 and 2). Older readings
            // stay, so the device becomes offline, which the assert confirms.
            CloudServer.state().find("readings", "device", id(device)).getAsJsonArray("days")
                    .asList().removeIf(day -> day.getAsJsonObject().get("daysAgo").getAsInt() < 3);
        }
        assertFalse(SettingsApi.online(CloudServer.state(), device));
    }

    private static String id(JsonObject device) {
        return text(device, "id");
    }

    private static String sn(JsonObject device) {
        return text(device, "inverterSn");
    }

    private static String text(JsonObject o, String key) {
        // Gson's get returns null for a missing key, so a missing field ends in a
        // NullPointerException here.
        return o.get(key).getAsString();
    }

    private static String infoOf(JsonObject device, String key) {
        // Device information is looked up by serial number in deviceSettings, not by device id.
        return CloudServer.state().find("deviceSettings", "inverterSn", sn(device)).getAsJsonObject("info").get(key).getAsString();
    }

    /** The point's value as the stand-in's next read shows it. */
    private static String read(JsonObject device, String key) {
        // Goes through the app's own OkHttpManager and the same read endpoint the screens use,
        // with the serial number as deviceId. A value therefore counts as written only once a
        // normal read returns it.
        JsonObject reply = post(NetworkConstant.REMOTE_CONTROL_DATA_URL, "{\"deviceId\":\"" + sn(device) + "\"}");
        return reply.getAsJsonObject("data").getAsJsonObject(key).get("value").getAsString();
    }

    private static JsonObject submit(String deviceId, String id, String pointName, String value) {
        // Builds a set request for one point, with deviceType "0", by string concatenation.
        return post(NetworkConstant.SUBMIT_SET_DATA_URL, "{\"deviceId\":\"" + deviceId + "\",\"id\":\"" + id
                + "\",\"deviceType\":\"0\",\"points\":[{\"pointName\":\"" + pointName + "\",\"value\":\"" + value + "\"}]}");
    }

    private static JsonObject post(String path, String json) {
        // Every request goes to LOCAL_OTA_HOST_IP plus the path, and the whole response body is
        // parsed as one JSON object.
        return JsonParser.parseString(OkHttpManager.getInstance().postRequest3(NetworkConstant.LOCAL_OTA_HOST_IP + path, json)).getAsJsonObject();
    }
}
