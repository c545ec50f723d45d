/*
 * Drives the single-phase GF screens end to end under Robolectric. Before each test, connect()
 * installs DeviceStandIn, opens BlueToothListActivity, taps the row that shows GF_NAME and waits
 * until the device reports a connection and the success toast appears. Each test then opens one
 * screen through screen(), waits with await() for the values the screen renders from GfRegisters,
 * and makes writes whose results it checks in the registers. Two clocks move separately:
 * DeviceStandIn.runFor/runUntil moves the device side, and later() moves the main looper, so a
 * delayed re-read needs both. tearDown destroys every opened controller in reverse order and
 * clears the connected name.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbevex.ess.BleTestSupport;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.view.activity.offline.BlueToothListActivity;
import com.renbevex.ess.view.activity.offline.GFAlarmActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.device.DeviceStandIn;
import stubs.device.GfRegisters;

/**
 * Local-mode screens of the single-phase GF device through the app's real Bluetooth link
 * against the device stand-in: each test connects from the device list, opens the screen with the
 * Intent its caller builds, checks the values against the stand-in's registers and makes the
 * screen's writes.
 */
@RunWith(RobolectricTestRunner.class)
public class GfJobsTest {

    /**
     * Installed fresh in each connect(); gf is its GF device's register map, which the tests seed
     * and read directly.
     */
    private DeviceStandIn devices;
    private GfRegisters gf;
    /**
     * Every controller that open() built, in opening order. tearDown reverses it, and
     * deviceInformation removes its own entry after destroying it itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void connect() {
        BleTestSupport.setUp();
        devices = DeviceStandIn.install();
        gf = (GfRegisters) devices.gf().registers();
        // The device list opens with no extras, and its rows are read only after runFor(50) has
        // moved the device side on.
        BlueToothListActivity list = open(BlueToothListActivity.class, null);
        DeviceStandIn.runFor(50);
        View row = null;
        // The loop keeps the last row that shows GF_NAME. If no row does, row stays null and the
        // click below throws instead of failing an assertion.
        for (View child : rows(list.findViewById(R.id.recyclerView))) {
            row = shows(child, DeviceStandIn.GF_NAME) ? child : row;
        }
        assertTrue(row.performClick());
        // Both conditions must hold within the 5000 limit: the device side is connected and the
        // connection-success toast has been shown.
        assertTrue(DeviceStandIn.runUntil(() -> devices.gf().isConnected()
                && ShadowToast.showedToast(string(R.string.connect_is_successful_label)), 5000));
        // The app records the connected device's name in this global field, and tearDown resets
        // it.
        assertEquals(DeviceStandIn.GF_NAME, GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME);
    }

    @After
    public void tearDown() {
        // Reversed in place, so the newest screen is closed first.
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            // Each controller goes through pause, stop and destroy, the order the system uses when
            // a screen finishes.
            controller.pause().stop().destroy();
        }
        BleTestSupport.tearDown();
        // Clears the global name set by the connection, so the next test's connect() checks a
        // value it set itself.
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "";
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Opens a screen as the system does (focus after the service binding is delivered). */
    private <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The lifecycle runs in order: create, start, postCreate, resume. runFor(0) then lets
        // pending device-side work be delivered before focus is given, as the method comment
        // requires.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        opened.add(controller);
        DeviceStandIn.runFor(0);
        // Focus comes last and only once the window is visible, the order a real window follows.
        controller.visible().windowFocusChanged(true);
        return controller.get();
    }

    /** Opens a screen and lets the 3 s before its first read pass. */
    private <T extends Activity> T screen(Class<T> type, Bundle extras) {
        T activity = open(type, extras);
        // Only main-looper time moves here; device-side time moves later, inside await.
        later(3000);
        return activity;
    }

    /** Moves the main looper's clock on (the screens' delayed re-reads). */
    private static void later(long millis) {
        // Runs only the main looper's scheduled work; the device side does not advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void await(String what, BooleanSupplier condition) {
        // Fails with the label what unless DeviceStandIn.runUntil reports the condition true
        // within its 8000 limit.
        assertTrue(what, DeviceStandIn.runUntil(condition, 8000));
    }

    /** Waits for the toast (the write's acknowledgement or its re-read). */
    private static void awaitToast(int id) {
        await(string(id), () -> ShadowToast.showedToast(string(id)));
        // Reset after a match, so a later awaitToast for the same text waits for a new toast
        // rather than matching this one again.
        ShadowToast.reset();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search. A TextView matches on exact text, a ViewGroup matches when any
        // descendant does, and any other view never matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The bound rows of a list, laid out tall enough to hold them all. */
    private static List<View> rows(RecyclerView list) {
        // Measures with EXACTLY specs of 1080 by 40000 and then lays out. This makes the
        // RecyclerView bind a child for every item that fits in 40000 pixels, not only the ones a
        // screen would show, so getChildCount covers the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of a settings/data list whose label is {@code name}. */
    private static View row(RecyclerView list, String name) {
        // Returns the first row whose subtree shows name, or null when none does.
        for (View row : rows(list)) {
            if (shows(row, name)) {
                return row;
            }
        }
        return null;
    }

    /** The value a settings/data row shows. */
    private static String value(RecyclerView list, int name) {
        // Returns null when no row is labelled with the string for name.
        View row = row(list, string(name));
        if (row == null) {
            return null;
        }
        // Numeric rows show their value in tv_data_view_item_content. Rows without that view are
        // choice rows, and their value is read from tv_dc_input_mode_setting instead.
        TextView value = row.findViewById(R.id.tv_data_view_item_content);
        return (value != null ? value : (TextView) row.findViewById(R.id.tv_dc_input_mode_setting)).getText().toString();
    }

    /** Opens a row's edit dialog, enters the value and saves. */
    private static void edit(RecyclerView list, int name, String input) {
        // The row's setting area opens the dialog, which the next lines reach through the static
        // UtilAlertDialog.dialog.
        assertTrue(row(list, string(name)).findViewById(R.id.rl_data_view_item_setting).performClick());
        ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText(input);
        // Saving does not wait for the device; callers check the toast or the registers
        // afterwards.
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_save).performClick());
    }

    /** In the open bottom chooser: whether item {@code i} is marked, after tapping {@code tap} (or -1). */
    private static boolean chooser(int tap, int marked) {
        // After a tap, the rows are collected again so the check reads the list as laid out after
        // the click. A mark is the iv_report_choose view being VISIBLE. For example, chooser(-1,
        // 0) only reads whether item 0 is marked, while chooser(1, 1) taps item 1 and then checks
        // item 1.
        List<View> items = rows(UtilAlertDialog.dialog.findViewById(R.id.recyclerView));
        if (tap >= 0) {
            assertTrue(items.get(tap).performClick());
            items = rows(UtilAlertDialog.dialog.findViewById(R.id.recyclerView));
        }
        return items.get(marked).findViewById(R.id.iv_report_choose).getVisibility() == View.VISIBLE;
    }

    // ---- advanced settings -----------------------------------------------------------------

    @Test
    public void advancedSettingsReadEditChooseAndUnlock() {
        Bundle extras = new Bundle();
        // The screen receives the serial text under "models". The current limits follow the model
        // read from the device, as the 3K test shows by changing only register 30121.
        extras.putString("models", GfRegisters.SN_TEXT);
        AdvancedSettingActivity advanced = screen(AdvancedSettingActivity.class, extras);
        RecyclerView rows = advanced.findViewById(R.id.rv_adcances);
        // Once this row reads 10, the block has been shown; the other values are then checked
        // without waiting.
        await("rows", () -> "10".equals(value(rows, R.string.hx_gf_equilization_interval)));
        // 29 rows are bound with the 40000-pixel layout from rows().
        assertEquals(29, rows(rows).size());
        assertEquals("Appliances[90,280]V", value(rows, R.string.hx_gf_ac_input_voltage_range));
        assertEquals("230V", value(rows, R.string.hx_gf_ac_output_voltagege));
        assertEquals("50Hz", value(rows, R.string.hx_gf_ac_output_frequency));
        // Shown values are scaled. For example, the 80.0 charging current below matches 800 in
        // register 40004, a factor of 10.
        assertEquals("264.0", value(rows, R.string.hx_gf_over_voltage_limit));
        assertEquals("55.00", value(rows, R.string.hx_gf_over_frep_limit));
        assertEquals("120", value(rows, R.string.hx_gf_bulk_charging_time));
        assertEquals("56.0", value(rows, R.string.hx_gf_bulk_charging_voltage));
        assertEquals("80.0", value(rows, R.string.hx_gf_charging_current));

        // a 5K model: the current limits are 50–100 A
        edit(rows, R.string.hx_gf_charging_current, "101");
        // The dialog shows the allowed range as min,max. 101 is above 100, so the save is refused
        // with the out-of-range toast and 40004 keeps 800.
        assertEquals("50.0,100.0", text(UtilAlertDialog.dialog.getWindow().getDecorView(), R.id.tv_range));
        assertEquals(string(R.string.out_of_range), ShadowToast.getTextOfLatestToast());
        assertEquals(800, gf.get(40004));
        // The refused dialog stays open and must be dismissed before the next edit.
        UtilAlertDialog.dialog.dismiss();

        // a number: acknowledged at once
        edit(rows, R.string.hx_gf_bulk_charging_voltage, "57.5");
        // 57.5 is written ×10, so 575 lands in 40005. The success toast comes from the write's
        // acknowledgement.
        awaitToast(R.string.success);
        assertEquals(575, gf.get(40005));

        // a choice: confirmed by the block re-read 10 s later
        assertTrue(row(rows, string(R.string.hx_gf_ac_input_voltage_range)).findViewById(R.id.rl_dc_input_mode_setting).performClick());
        assertTrue(chooser(-1, 0));
        assertTrue(chooser(1, 1));
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_right_label).performClick());
        // The top-right label confirms the choice, and the device receives 1 in 40020.
        await("40020 written", () -> gf.get(40020) == 1);
        // The success toast waits for the block re-read 10 s after the write. runFor(100) first
        // lets the write's reply reach the app, then later(10000) fires the re-read on the main
        // looper.
        DeviceStandIn.runFor(100);
        later(10000);
        awaitToast(R.string.success);
        assertEquals("UPS[170,280]V", value(rows, R.string.hx_gf_ac_input_voltage_range));
        // the chooser opens on the device's choice
        assertTrue(row(rows, string(R.string.hx_gf_ac_input_voltage_range)).findViewById(R.id.rl_dc_input_mode_setting).performClick());
        // Reopened, the chooser marks item 1 with no tap, because it starts from the value now
        // read back.
        assertTrue(chooser(-1, 1));
        UtilAlertDialog.dialog.dismiss();

        // the last four rows wait for the local switch
        assertTrue(row(rows, string(R.string.hx_gf_equilization_voltage)).findViewById(R.id.rl_data_view_item_setting).performClick());
        // Before the lead-acid equalization switch is turned on, the equalization voltage row only
        // answers with the unavailable toast.
        assertEquals(string(R.string.unavailable_label), ShadowToast.getTextOfLatestToast());
        // Once the switch is toggled, the edit goes through: 53 is stored ×10 as 530 in 40076.
        assertTrue(row(rows, string(R.string.hx_gf_lead_acid_battery_equalization)).findViewById(R.id.iv_rce_switch).performClick());
        edit(rows, R.string.hx_gf_equilization_voltage, "53");
        awaitToast(R.string.success);
        assertEquals(530, gf.get(40076));
    }

    @Test
    public void advancedSettingsOfA3kModelLimitTheCurrents() {
        // Overwrites 8 registers from 30121 with a 3K model name before the screen reads them; the
        // serial extra stays the same.
        gf.setAscii(30121, 8, "HX-3K-SP");
        Bundle extras = new Bundle();
        extras.putString("models", GfRegisters.SN_TEXT);
        AdvancedSettingActivity advanced = screen(AdvancedSettingActivity.class, extras);
        RecyclerView rows = advanced.findViewById(R.id.rv_adcances);
        await("rows", () -> "80.0".equals(value(rows, R.string.hx_gf_discharging_current)));
        // 61 is above the 3K range of 30–60, so it is refused. 45 is then entered in the same open
        // dialog and written as 450 to 40008.
        edit(rows, R.string.hx_gf_discharging_current, "61");
        assertEquals("30.0,60.0", text(UtilAlertDialog.dialog.getWindow().getDecorView(), R.id.tv_range));
        assertEquals(string(R.string.out_of_range), ShadowToast.getTextOfLatestToast());
        ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText("45");
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_save).performClick());
        awaitToast(R.string.success);
        assertEquals(450, gf.get(40008));
    }

    @Test
    public void advancedSettingsReadOnAfterAReplyDroppedWhilePaused() {
        Bundle extras = new Bundle();
        extras.putString("models", GfRegisters.SN_TEXT);
        AdvancedSettingActivity advanced = screen(AdvancedSettingActivity.class, extras);
        // The last opened controller belongs to this screen.
        ActivityController<?> controller = opened.get(opened.size() - 1);
        controller.pause();
        DeviceStandIn.runFor(1000); // the model read's reply arrives while paused and is dropped
        controller.resume();
        RecyclerView rows = advanced.findViewById(R.id.rv_adcances);
        // The rows must still fill after resume, so the dropped reply must not stop the reading.
        await("rows", () -> "10".equals(value(rows, R.string.hx_gf_equilization_interval)));
    }

    // ---- basic settings --------------------------------------------------------------------

    @Test
    public void basicSettingsReadAndWrite() {
        // Seeded before opening, so the bypass switch reads as on.
        gf.set(40023, 1);
        BasicSettingActivity basic = screen(BasicSettingActivity.class, new Bundle());
        // The minimum load power field showing 50 marks the switch block as read.
        await("switches", () -> "50".equals(text(basic.getWindow().getDecorView(), R.id.et_minimum_load_power_setting)));
        // bypass on as read, with no write
        assertTrue(basic.tbBypassSwitch.isChecked());
        // No received frame carries function code 6 in byte 1, so setting the switch from the read
        // value sent no single-register write.
        for (byte[] frame : devices.gf().framesReceived()) {
            assertNotEquals(6, frame[1]);
        }
        assertEquals("2024-6-15 12:30:45", text(basic.getWindow().getDecorView(), R.id.tv_datetime_setting));
        assertEquals("Lithium", basic.tvBatteryTypeSetting.getText().toString());
        assertEquals("Economic", basic.tvWorkMadeSetting.getText().toString());
        // Economic mode shows its own block of settings, and the test hides it again later.
        assertEquals(View.VISIBLE, basic.llEconomicMode.getVisibility());
        assertEquals("30", basic.tvDischargeEndUpSocSetting.getText().toString());
        assertEquals("52.3", basic.tvDischargeEndUpVoltageSetting.getText().toString());
        assertFalse(basic.tbPowerSaveSwitch.isChecked());
        assertTrue(basic.tbBeepOnEpsSwitch.isChecked());

        // end-of-discharge voltage × 0.1 V to 40026
        assertTrue(basic.rlDischargeEndUpVoltageSetting.performClick());
        ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText("52.5");
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_save).performClick());
        awaitToast(R.string.success);
        assertEquals(525, gf.get(40026));

        // work mode: written, then confirmed by the re-read 10 s later
        assertTrue(basic.rlWorkMadeSetting.performClick());
        // Tapping item 0 marks it, and confirming writes 0 to 40022. The label changes only after
        // the re-read 10 s later, the same as the advanced screen's chooser.
        assertTrue(chooser(0, 0));
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_right_label).performClick());
        await("work mode written", () -> gf.get(40022) == 0);
        DeviceStandIn.runFor(100);
        later(10000);
        awaitToast(R.string.success);
        assertEquals("Back up", basic.tvWorkMadeSetting.getText().toString());
        // Leaving economic mode hides its block.
        assertEquals(View.GONE, basic.llEconomicMode.getVisibility());

        // bypass switch and the start command
        basic.tbBypassSwitch.setChecked(false);
        awaitToast(R.string.success);
        assertEquals(0, gf.get(40023));
        // 40030 is set to 1 first, so the later 0 proves the start command wrote it. The bottom
        // submit confirms the prompt.
        gf.set(40030, 1);
        assertTrue(basic.tvInverterStart.performClick());
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick());
        awaitToast(R.string.success);
        assertEquals(0, gf.get(40030));

        // the phone's time: one 23-byte write of 40013 × 7, echoed whole
        basic.tbSyncWithPhoneSwitch.setChecked(true);
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick());
        awaitToast(R.string.success);
        String shown = basic.tvDatetimeSetting.getText().toString();
        // Rebuilds the time from registers 40014–40019 as 20 followed by a two-digit year, then
        // month, day, hour, minute and second, each padded to two digits; the shown text must
        // equal that.
        String device = String.format("20%02d-%02d-%02d %02d:%02d:%02d",
                gf.get(40014), gf.get(40015), gf.get(40016), gf.get(40017), gf.get(40018), gf.get(40019));
        assertEquals(shown, device);
        boolean echoed = false;
        for (byte[] notification : devices.gf().notificationsSent()) {
            // Any notification of 23 bytes with 0x10 in byte 1 counts as the echo.
            echoed |= notification.length == 23 && notification[1] == 0x10;
        }
        assertTrue(echoed);

        // beep on EPS off writes 1 (0 is on); power save on is confirmed and re-read after 2 s
        basic.tbBeepOnEpsSwitch.setChecked(false);
        awaitToast(R.string.success);
        assertEquals(1, gf.get(40068));
        basic.tbPowerSaveSwitch.setChecked(true);
        // Power save is confirmed by a re-read 2 s after the write, so runFor(100) and later(2000)
        // come before its toast.
        await("power save written", () -> gf.get(40066) == 1);
        DeviceStandIn.runFor(100);
        later(2000);
        awaitToast(R.string.success);
        // The minimum load field becoming enabled is the test's sign that the switches were read
        // again.
        await("switches re-read", () -> basic.etMinimumLoadPowerSetting.isEnabled());
        assertTrue(basic.tbPowerSaveSwitch.isChecked());
        assertFalse(basic.tbBeepOnEpsSwitch.isChecked());
    }

    // ---- data view -------------------------------------------------------------------------

    @Test
    public void dataViewRealTimeAndStatistics() {
        Bundle extras = new Bundle();
        // With type 0, the screen's real-time list rv_real is the one filled.
        extras.putInt("type", 0);
        DataViewGFActivity data = screen(DataViewGFActivity.class, extras);
        RecyclerView real = data.findViewById(R.id.rv_real);
        await("real time", () -> "360.0".equals(value(real, R.string.hx_ksd_pv1_input_voltage)));
        assertEquals("5.6", value(real, R.string.hx_ksd_pv1_input_current));
        // The PV1 power of 2016 matches 360.0 × 5.6 from the rows above.
        assertEquals("2016", value(real, R.string.hx_ksd_pv1_input_power));
        assertEquals("230.0", value(real, R.string.hx_ms_ac_voltage));
        assertEquals("50.00", value(real, R.string.hx_ms_frequency));
        assertEquals("1000", value(real, R.string.hx_ms_battery_power));
        assertEquals("80", value(real, R.string.hx_ms_battery_soc));
        assertEquals("2300", value(real, R.string.hx_ms_load_power));
        assertEquals("38", value(real, R.string.hx_ms_temperature));

        // Switching to statistics starts a second read, which shows after 2000 ms of main-looper
        // time.
        assertTrue(data.findViewById(R.id.tv_electricity_statistics_choose).performClick());
        later(2000);
        RecyclerView stats = data.findViewById(R.id.rv_statistics);
        await("statistics", () -> "540.0".equals(value(stats, R.string.hx_ms_monthly_pv_yield)));
        assertEquals("18.0", value(stats, R.string.hx_ms_today_pv_yield));
        assertEquals("3.5", value(stats, R.string.hx_ms_today_exported_energy));
        assertEquals("105.0", value(stats, R.string.hx_ms_monthly_exported_energy));
        assertEquals("1000", value(stats, R.string.hx_ms_total_running_time));
        assertEquals("6100.0", value(stats, R.string.hx_ms_total_pv_yield));
        assertEquals("300.0", value(stats, R.string.hx_ms_total_imported_energy));
    }

    // ---- device information ----------------------------------------------------------------

    @Test
    public void deviceInformation() {
        // Counts the link listeners before the screen opens, so closing the screen must bring the
        // count back to this value.
        int listening = BleTestSupport.listeners();
        DeviceInformationActivity info = screen(DeviceInformationActivity.class, new Bundle());
        // Once the BMS field shows B, the other fields are checked without waiting.
        await("BMS", () -> "B".equals(info.tvBmsFirmwareVerValue.getText().toString()));
        assertEquals(GfRegisters.MODEL_TEXT, info.tvInverterModelValue.getText().toString());
        assertEquals(GfRegisters.SN_TEXT, info.tvInverterSnValue.getText().toString());
        assertEquals("HW-V1.0", info.tvInverterHardwareVerValue.getText().toString());
        assertEquals("1.23", info.tvInverterMdspVerValue.getText().toString());
        assertEquals("1.1", info.tvInverterSdspVerValue.getText().toString());
        assertEquals("2.06", info.tvInverterArmVerValue.getText().toString());
        assertEquals("1.0.2.0.3", info.tvBmsFirmwareVersValue.getText().toString());
        // Removed from opened so tearDown does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        assertEquals(listening, BleTestSupport.listeners()); // the closed screen no longer listens
    }

    // ---- firmware upgrade ------------------------------------------------------------------

    @Test
    public void firmwareUpgradeOfTheChosenFile() {
        UpgradeFirmwareManuallyActivity upgrade = screen(UpgradeFirmwareManuallyActivity.class, new Bundle());
        RecyclerView files = upgrade.findViewById(R.id.recycler_view_list);
        // The list must be visible and hold exactly the two file names the device offers, in
        // register order.
        await("file list", () -> files.getVisibility() == View.VISIBLE && rows(files).size() == 2);
        List<View> items = rows(files);
        assertEquals("GF_ARM_V2.06.bin", text(items.get(0), R.id.tv_title));
        assertEquals("GF_DSP_V1.24.bin", text(items.get(1), R.id.tv_title));

        // the file after the empty slot
        assertTrue(items.get(1).performClick());
        // Choosing the second file shows V1 as its latest version.
        assertEquals("V1", upgrade.tvLatestVersion.getText().toString());
        assertTrue(upgrade.tvRestart.performClick());
        // Restart starts the upgrade, and the device then records the chosen file name.
        await("started", () -> gf.get(GfRegisters.UPGRADE_START) != 0);
        assertEquals("GF_DSP_V1.24.bin", gf.upgradeFile());
        // Burning means three things: the progress block is visible, the status register reads 0,
        // and the last frame the device received used function code 3.
        await("burning", () -> upgrade.llFirmwareBurining.getVisibility() == View.VISIBLE && gf.get(GfRegisters.UPGRADE_STATUS) == 0
                && devices.gf().lastFrame()[1] == 0x03);
        DeviceStandIn.runFor(100);
        // The finish is read after 10 s on the main looper. Status 1 then shows the result block
        // and hides the burning block.
        later(10000);
        await("done", () -> upgrade.llUpgradeStatus.getVisibility() == View.VISIBLE);
        assertEquals(1, gf.get(GfRegisters.UPGRADE_STATUS));
        assertEquals(View.GONE, upgrade.llFirmwareBurining.getVisibility());
    }

    @Test
    public void firmwareFileWithoutAVersionMarkOpens() {
        // Writes a name with no V version mark into 10 registers from 31041. The screen must still
        // open that file and start the upgrade with its name.
        gf.setAscii(31041, 10, "GF_BMS_103.bin");
        UpgradeFirmwareManuallyActivity upgrade = screen(UpgradeFirmwareManuallyActivity.class, new Bundle());
        RecyclerView files = upgrade.findViewById(R.id.recycler_view_list);
        await("file list", () -> files.getVisibility() == View.VISIBLE && rows(files).size() == 2);
        assertTrue(rows(files).get(1).performClick());
        assertEquals("GF_BMS_103.bin", upgrade.tvFileName.getText().toString());
        assertTrue(upgrade.tvRestart.performClick());
        await("started", () -> "GF_BMS_103.bin".equals(gf.upgradeFile()));
    }

    // ---- alarms ----------------------------------------------------------------------------

    @Test
    public void alarmWithFaultBitBeyondTheTexts() {
        gf.set(30258 + 4, 1 << 14); // second fault word, bit 14: fault 30, which has no text
        GFAlarmActivity alarms = screen(GFAlarmActivity.class, null);
        LinearLayout list = alarms.findViewById(R.id.ll_alarm_content);
        await("records", () -> list.getChildCount() == 2);
        // The record that carries the fault with no text still shows the text for error code 0.
        assertTrue(shows(list.getChildAt(1).findViewById(R.id.ll_detail), string(R.string.hx_gf_error_code_0)));
    }

    @Test
    public void alarmRecordsAndDetail() {
        GFAlarmActivity alarms = screen(GFAlarmActivity.class, null);
        LinearLayout list = alarms.findViewById(R.id.ll_alarm_content);
        await("records", () -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        // The date and the time of day are split across two views.
        assertEquals("2024-06-15", text(first, R.id.tv_date));
        assertEquals("09:02:40", text(first, R.id.tv_date_day));
        assertTrue(shows(first.findViewById(R.id.ll_detail), string(R.string.hx_gf_error_code_2)));
        View second = list.getChildAt(1);
        assertEquals("2024-06-14 08:20:05", text(second, R.id.tv_date) + " " + text(second, R.id.tv_date_day));
        assertTrue(shows(second.findViewById(R.id.ll_detail), string(R.string.hx_gf_error_code_0)));

        // The status view opens a detail dialog with 10 values, each shown with one decimal place
        // and its unit.
        assertTrue(second.findViewById(R.id.tv_date_status).performClick());
        ViewGroup detail = UtilAlertDialog.dialog.findViewById(R.id.ll_dialog_detail);
        assertEquals(10, detail.getChildCount());
        assertEquals(string(R.string.hx_gf_alarm_detail_01), text(detail.getChildAt(0), R.id.tv_detail_item_name));
        assertEquals("361.0V", text(detail.getChildAt(0), R.id.tv_detail_item_num));
        assertEquals("265.0V", text(detail.getChildAt(4), R.id.tv_detail_item_num));
        assertEquals("9.0A", text(detail.getChildAt(9), R.id.tv_detail_item_num));
        // The detail dialog carries a close button at the top.
        assertNotNull(UtilAlertDialog.dialog.findViewById(R.id.iv_dialog_top_close));
    }
}
