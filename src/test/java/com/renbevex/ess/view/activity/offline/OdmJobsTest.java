/*
 * Drives the app's settings, alarm, detail, network and maintenance screens through Robolectric
 * against a DeviceStandIn, and checks both what each screen shows and the register values its
 * writes leave behind. Each test first links over Bluetooth with connect(), which scans, taps the
 * device row and returns that device's RegisterMap. It then opens a screen with screen() or open()
 * and acts on it through the shared dialog helpers enter(), confirm() and choose(). After each
 * write it calls acknowledged() before it asserts registers. Every controller that is opened is
 * recorded in the opened list, and tearDown() destroys them in reverse, so helpers and tests share
 * that list and the static UtilAlertDialog.dialog.
 */
package com.renbevex.ess.view.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbevex.ess.BleTestSupport;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.Constant;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.view.activity.ECGWifiListActivity;
import com.renbevex.ess.view.activity.offline.single_phase.UpgradeFirmwareManuallyActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.device.DeviceStandIn;
import stubs.device.GfRegisters;
import stubs.device.KsRegisters;
import stubs.device.KsdWifiServer;
import stubs.device.OdmRegisters;
import stubs.device.RegisterMap;

/**
 * Local settings screens through the app's real Bluetooth link against the device stand-in
 * (stubs/device): ODM basic and advanced settings, alarms, detail, power limit; device Wi-Fi for
 * ODM, GF and KSD (KSD over HTTP to the device's stand-in); the phone's Wi-Fi list;
 * maintenance for odm, gf and ksd. Each value shown is compared with the stand-in's registers,
 * each write with the registers it changed, its acknowledgement and the screen's re-read.
 */
@RunWith(RobolectricTestRunner.class)
public class OdmJobsTest {

    /**
     * Installed fresh in setUp(); connect() and the tests read each simulated device and its
     * registers through it.
     */
    private DeviceStandIn devices;
    /**
     * Controllers still alive, in the order they were opened; close() removes one early, and
     * tearDown() destroys whatever remains.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // BleTestSupport is set up before DeviceStandIn.install(), and tearDown() undoes it after
        // the screens are destroyed.
        BleTestSupport.setUp();
        devices = DeviceStandIn.install();
        // Clears toasts from earlier tests, because acknowledged() and connect() look for toasts
        // by their text.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // Destroys the newest screen first, so each screen ends before the one that opened it, as
        // a back stack would unwind.
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        BleTestSupport.tearDown();
        // networkGf, networkKsd, phoneWifiList and the gf and ksd maintenance tests set this
        // static name; it is reset here so that no later test inherits it.
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "";
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // Fails with the message what if DeviceStandIn.runUntil reports that the condition did not
        // hold within its 8000 budget; every wait in these tests goes through here.
        assertTrue(what, DeviceStandIn.runUntil(condition, 8000));
    }

    private static void click(Activity activity, int id) {
        // performClick() returns false when no click listener is attached, so a row the screen
        // never wired fails here, and the failure names the resource entry.
        assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).performClick());
    }

    /** Opens a screen as the system does (service bindings before window focus). */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // Runs the full lifecycle up to resume, including postCreate, as the framework would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        opened.add(controller);
        // Lets posted work and the link's callbacks run before the window gains focus, since some
        // screens start reading only when focus arrives.
        DeviceStandIn.runFor(0);
        controller.visible().windowFocusChanged(true);
        return controller;
    }

    /** Opens a screen the way its caller does (toActivity: the extras, or an empty Bundle), past its 3 s wait. */
    private <T extends Activity> T screen(Class<T> type, Bundle extras) {
        T activity = open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return activity;
    }

    private void close(Activity activity) {
        // Matches by identity with the activity the controller holds.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                // Removing during the for-each loop is allowed here only because the method
                // returns right after, before the iterator advances again.
                opened.remove(controller);
                return;
            }
        }
    }

    private static Bundle extras(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    private static boolean shows(View view, String text) {
        // A hidden view ends the search, so text inside a GONE or INVISIBLE parent never counts as
        // shown.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares against any CharSequence, so styled or spanned text matches as
        // well.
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

    /** The rows of a list, all laid out (a tall window). */
    private static List<View> rows(RecyclerView list) {
        // An exact 1080 by 40000 measure makes the RecyclerView lay out every row that fits, not
        // only those inside a phone-sized window, so the children match the adapter's rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String rowText(View row, int id) {
        TextView view = row.findViewById(id);
        // Returns null when the row has no such view; detailRows and wifiRows use this null to
        // tell kinds of row apart.
        return view == null ? null : view.getText().toString();
    }

    /** Whether the loading dialog (the spinner that blocks the screen) is up. */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Any showing dialog with a ProgressBar anywhere in its decor view counts as the
            // loading dialog.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), ProgressBar.class) != null) {
                return true;
            }
        }
        return false;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        List<V> all = findAll(view, type);
        // findAll walks depth first with the parent before its children, so this is the first
        // match in that order.
        return all.isEmpty() ? null : all.get(0);
    }

    private static <V extends View> List<V> findAll(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root itself is checked, so find() can return the view it was given.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Types into the app's edit dialog (offline_center_edit_part_dialog) and saves. */
    private static void enter(String value) {
        ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText(value);
        // The value is typed as text, so the screen's own parsing and range check run, for example
        // the rejection of "905.5" in basicSettings.
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_save).performClick());
    }

    /** Confirms the app's yes/no dialog (picking_sure_dialog). */
    private static void confirm() {
        // Like enter() and choose(), this acts on UtilAlertDialog.dialog, the dialog the app
        // opened last through that class.
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick());
    }

    /** Taps row {@code position} of the app's choice dialog and confirms it. */
    private static void choose(int position) {
        RecyclerView list = UtilAlertDialog.dialog.findViewById(R.id.recyclerView);
        // Lays the list out first; otherwise findViewHolderForAdapterPosition can return null for
        // a row that has not been bound.
        rows(list);
        // Selecting a row alone writes nothing; the write happens only on the top-right confirm
        // below.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_right_label).performClick());
    }

    /** Waits for the acknowledgement toast of a write. */
    private static void acknowledged(String what) {
        // Waits for the success toast to appear; this alone does not prove that registers changed,
        // which the caller asserts next.
        waitFor(what + " acknowledged", () -> ShadowToast.showedToast(string(R.string.success)));
        // A frame-error toast shown at any point since the last reset fails the write, even if a
        // success toast also appeared.
        assertFalse(what, ShadowToast.showedToast(string(R.string.data_frame_error_desc)));
        // Resetting is required so that the next acknowledged() cannot be satisfied by this toast.
        ShadowToast.reset();
    }

    private ActivityController<BlueToothListActivity> scannedList() {
        ActivityController<BlueToothListActivity> list = open(BlueToothListActivity.class, null);
        // Gives the scan time to deliver results before connect() reads the rows.
        DeviceStandIn.runFor(50);
        return list;
    }

    /** Scan, tap the device, wait for the link (as the device list does). */
    private RegisterMap connect(String name) {
        BlueToothListActivity list = scannedList().get();
        View row = null;
        // The loop does not break, so if several rows show the name, the last one laid out is
        // tapped.
        for (View r : rows(list.findViewById(R.id.recyclerView))) {
            if (shows(r, name)) {
                row = r;
            }
        }
        assertNotNull(name, row);
        assertTrue(row.performClick());
        // Both conditions are needed: the device side reports the link and the app shows its
        // connected toast.
        waitFor("link to " + name, () -> devices.device(name).isConnected()
                && ShadowToast.showedToast(string(R.string.connect_is_successful_label)));
        // The connection toast is cleared so that the first acknowledged() in the test cannot
        // match an older toast.
        ShadowToast.reset();
        return devices.device(name).registers();
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the activity's own class and not its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion, not as a checked exception the
            // caller must handle.
            throw new AssertionError(e);
        }
    }

    // ---- basic settings --------------------------------------------------------------------

    @Test
    public void basicSettings() {
        // Registers are changed after the link is made but before the screen opens, so the
        // screen's first read sees them.
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        // a version whose reply's CRC holds a digit; the device off
        odm.setHoldingAscii(OdmRegisters.FIRMWARE_VERSION, 3, "V1.3.2").setHolding(OdmRegisters.ON_OFF, 0);
        // An empty Bundle is passed, as the existing comment on screen() says the caller does.
        BasicSettingActivity basic = screen(BasicSettingActivity.class, new Bundle());
        // on/off (checked = off), read after the version: set without asking or writing
        CompoundButton onOff = basic.findViewById(R.id.tb_power_off_switch);
        // The switch is filled from the ON_OFF register only after the version has been read, so
        // this waits for the whole first read.
        waitFor("on/off", onOff::isChecked);
        // Setting the switch from a read must not open the confirmation dialog, which would happen
        // if the read were treated as a tap.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), string(R.string.confirm_current_operation_label)));
        }
        // Three registers hold the six characters of "V1.3.2".
        assertEquals("V1.3.2", text(basic, R.id.tv_device_version_setting));
        // Two spaces separate date and time on this first read, while the writes below lead to a
        // single-space form.
        assertEquals("2024-06-15  12:30:45", text(basic, R.id.tv_system_time_setting));
        assertEquals(OdmRegisters.MODEL_TEXT + " " + OdmRegisters.SN_TEXT, text(basic, R.id.tv_device_name_setting));
        assertFalse(loading());

        // The switch flips on the tap, before confirming; the register changes only after
        // confirm().
        onOff.performClick();
        assertFalse(onOff.isChecked());
        confirm();
        acknowledged("power on");
        // Unchecked means on, so the device is now on and ON_OFF is 1.
        assertEquals(1, odm.holding(OdmRegisters.ON_OFF));
        onOff.performClick();
        confirm();
        acknowledged("power off");
        assertEquals(0, odm.holding(OdmRegisters.ON_OFF));

        // power factor (thousandths, signed, whole) goes to the power-factor register, not to on/off
        click(basic, R.id.et_power_factor_setting);
        // A fractional entry is refused with the value-limit toast and nothing is written, so the
        // dialog stays up for the next entry.
        enter("905.5");
        assertEquals(string(R.string.offline_value_limit_label), ShadowToast.getTextOfLatestToast());
        // Thousandths: -900 is -0.900.
        enter("-900");
        acknowledged("power factor");
        // Stored as a signed 16-bit word: -900 & 0xFFFF is 64636.
        assertEquals(-900 & 0xFFFF, odm.holding(OdmRegisters.POWER_FACTOR));
        assertEquals(0, odm.holding(OdmRegisters.ON_OFF));
        // After the write the screen formats the raw value in thousandths with three decimals.
        assertEquals("-0.900", text(basic, R.id.et_power_factor_setting));

        // LVAT and grid standard (list position + 1), rows the layout hides
        click(basic, R.id.rl_lvat_setting);
        // The rows are tapped even though the layout hides them, because performClick does not
        // depend on visibility.
        choose(1);
        acknowledged("LVAT");
        // List position 1 is written as 1 for LVAT.
        assertEquals(1, odm.holding(20754));
        click(basic, R.id.rl_grid_standard_setting);
        choose(2);
        acknowledged("grid standard");
        // The grid standard is written as the list position plus one: position 2 becomes 3.
        assertEquals(3, odm.holding(20737));

        // clock from the picker
        click(basic, R.id.rl_system_time_setting);
        // Lets the picker dialog be created before it is looked up as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels are found in layout order; the values below assume that order is year, month,
        // day, hour, minute.
        List<NumberPicker> wheels = findAll(picker.getWindow().getDecorView(), NumberPicker.class);
        // 2025-03-09 07:05, with seconds left to the screen.
        int[] picked = {2025, 3, 9, 7, 5};
        for (int i = 0; i < picked.length; i++) {
            wheels.get(i).setValue(picked[i]);
        }
        // The positive button starts the clock write, which this test then waits for.
        assertTrue(picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Waiting on the year register alone suffices, because the four words are written
        // together.
        waitFor("clock written", () -> odm.holding(OdmRegisters.CLOCK) == 2025);
        // The clock is packed into four words: the year; month and day as 3 << 8 | 9 = 777; hour
        // and minute as 7 << 8 | 5 = 1797; and seconds in the high byte, here 0.
        assertEquals(Arrays.asList(2025, 3 << 8 | 9, 7 << 8 | 5, 0), clock(odm));
        // The screen's text after the write uses one space and fills the seconds with 00.
        assertEquals("2025-03-09 07:05:00", text(basic, R.id.tv_system_time_setting));

        // clock from the phone ("sync"): the same registers, acknowledged
        click(basic, R.id.tv_sync_with_phone_switch);
        confirm();
        acknowledged("sync with phone");
        // The phone's time is not fixed, so the test parses what the screen shows and compares the
        // registers with that.
        Matcher shown = Pattern.compile("(\\d{4})-(\\d\\d)-(\\d\\d) (\\d\\d):(\\d\\d):(\\d\\d)")
                .matcher(text(basic, R.id.tv_system_time_setting));
        assertTrue(shown.matches());
        int[] t = new int[6];
        for (int i = 0; i < 6; i++) {
            t[i] = Integer.parseInt(shown.group(i + 1));
        }
        // Same packing as the picker write; the seconds land in the high byte of the fourth word,
        // t[5] << 8.
        assertEquals(Arrays.asList(t[0], t[1] << 8 | t[2], t[3] << 8 | t[4], t[5] << 8), clock(odm));
    }

    private static List<Integer> clock(RegisterMap odm) {
        List<Integer> clock = new ArrayList<>();
        // Reads the four consecutive holding registers starting at CLOCK, in the order used by the
        // packed list above.
        for (int i = 0; i < 4; i++) {
            clock.add(odm.holding(OdmRegisters.CLOCK + i));
        }
        return clock;
    }

    // ---- advanced settings -----------------------------------------------------------------

    /** The value view of the advanced-settings row titled {@code title}. */
    private static TextView advancedRow(Activity screen, int title) {
        // Searches the four sections in order and returns the first row whose label equals the
        // title.
        for (int part : new int[]{R.id.ll_general_part, R.id.ll_power_setting_part, R.id.ll_protection_function_part,
                R.id.ll_protection_parameter_part}) {
            ViewGroup rows = screen.findViewById(part);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // rowText returns null for a child with no label, and equals(null) is false, so
                // such children are skipped.
                if (string(title).equals(rowText(row, R.id.tv_content_label))) {
                    return row.findViewById(R.id.tv_content_setting);
                }
            }
        }
        // Throwing here lets advancedScreen() treat a row that has not been built yet as not
        // ready.
        throw new AssertionError("no row " + string(title));
    }

    private static String advanced(Activity screen, int title) {
        return advancedRow(screen, title).getText().toString();
    }

    private AdvancedSettingActivity advancedScreen() {
        AdvancedSettingActivity screen = screen(AdvancedSettingActivity.class, new Bundle());
        // Waits until the "Other" row has a value and no loading dialog is up; this test takes
        // that row as the last one filled.
        waitFor("all rows read", () -> {
            try {
                return !advanced(screen, R.string.other_label).isEmpty() && !loading();
            } catch (AssertionError notYet) {
                // The rows may not exist yet, in which case advancedRow throws; this is treated as
                // not yet ready.
                return false;
            }
        });
        return screen;
    }

    private static void tapRow(Activity screen, int title) {
        // Climbs from the value view to the enclosing rl_content_setting layout, the view that
        // holds the click listener.
        View row = (View) advancedRow(screen, title).getParent();
        while (row.getId() != R.id.rl_content_setting) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
    }

    @Test
    public void advancedSettings() {
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        AdvancedSettingActivity screen = advancedScreen();
        // header rows: grid standard 1, power factor 1000, LVAT 0
        assertEquals(string(R.string.hx_odm_australia_choose), text(screen, R.id.tv_grid_standard_setting_choose));
        assertEquals("1.000", text(screen, R.id.et_power_factor_setting));
        assertEquals(string(R.string.disable_label), text(screen, R.id.tv_lvat_setting_choose));
        // rows: raw × scale
        assertEquals("60", advanced(screen, R.string.soft_start_time_label));
        assertEquals(string(R.string.inverter_type_one), advanced(screen, R.string.inverter_isolation_type_label));
        assertEquals(string(R.string.switch_disconnect_label), advanced(screen, R.string.matching_resistance_switch_label));
        assertEquals("100", advanced(screen, R.string.active_power_setting_label));
        assertEquals("10", advanced(screen, R.string.reactive_power_setting_label));
        assertEquals(string(R.string.disable_label), advanced(screen, R.string.island_detection_label));
        assertEquals("51.50", advanced(screen, R.string.index_one_label));
        assertEquals("0.100", advanced(screen, R.string.index_two_label));
        assertEquals("253.0", advanced(screen, R.string.index_nine_label));
        // "Other": the temperature in the 0x1001 block (signed)
        assertEquals("35.0", advanced(screen, R.string.other_label));

        // header write, then a row write: both acknowledged
        click(screen, R.id.et_power_factor_setting);
        // A decimal comma is accepted here: 0,95 is stored as 950 thousandths.
        enter("0,95");
        acknowledged("power factor");
        // A header field write is followed by a row write, to check that a row still works after a
        // header write.
        assertEquals(950, odm.holding(OdmRegisters.POWER_FACTOR));
        tapRow(screen, R.string.soft_start_time_label);
        enter("120");
        acknowledged("soft start after a header write");
        // Soft start time goes into 20480 without a scale: 120 stays 120.
        assertEquals(120, odm.holding(20480));
        // a numeric row with a scale (Hz × 0.01)
        tapRow(screen, R.string.index_one_label);
        enter("50.5");
        acknowledged("over frequency");
        // This row has a scale of 0.01 Hz: 50.5 is stored as 5050 and read back as "50.50".
        assertEquals(5050, odm.holding(20482));
        // a choice row: the third inverter type is 2
        tapRow(screen, R.string.inverter_isolation_type_label);
        choose(2);
        acknowledged("isolation type");
        assertEquals(2, odm.holding(20755));
        // LVAT and grid standard (list position + 1)
        click(screen, R.id.rl_lvat_setting);
        choose(1);
        acknowledged("LVAT");
        assertEquals(1, odm.holding(20754));
        // confirming the grid standard without a tap keeps it, not the row just picked for LVAT
        click(screen, R.id.rl_grid_standard_setting);
        // Confirms without tapping a row; the dialog must start from the current grid standard and
        // not from the LVAT choice just made in the previous dialog.
        assertTrue(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_right_label).performClick());
        acknowledged("grid standard kept");
        // The register keeps its current value of 1.
        assertEquals(1, odm.holding(20737));
        click(screen, R.id.rl_grid_standard_setting);
        choose(2);
        acknowledged("grid standard");
        assertEquals(3, odm.holding(20737));

        // the next visit reads them back
        close(screen);
        // A fresh screen shows only what was read from the registers, so each value below proves
        // one write.
        AdvancedSettingActivity again = advancedScreen();
        assertEquals(string(R.string.hx_odm_taiwan_choose), text(again, R.id.tv_grid_standard_setting_choose));
        assertEquals("0.950", text(again, R.id.et_power_factor_setting));
        assertEquals(string(R.string.enable_label), text(again, R.id.tv_lvat_setting_choose));
        assertEquals("120", advanced(again, R.string.soft_start_time_label));
        assertEquals("50.50", advanced(again, R.string.index_one_label));
        assertEquals(string(R.string.inverter_type_three), advanced(again, R.string.inverter_isolation_type_label));
    }

    // ---- alarms ----------------------------------------------------------------------------

    private List<String> alarmRows(AlarmActivity screen) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.recycler_view_list))) {
            // Joins each row's date, time and description with spaces; a missing view appears as
            // "null".
            shown.add(rowText(row, R.id.tv_date) + " " + rowText(row, R.id.tv_time) + " " + rowText(row, R.id.tv_desc));
        }
        return shown;
    }

    @Test
    public void alarms() {
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        // The listener count taken before the screen opens is the baseline for the check after
        // close.
        int listening = BleTestSupport.listeners();
        AlarmActivity screen = screen(AlarmActivity.class, new Bundle());
        // A non-empty list without the loading dialog means the read has finished.
        waitFor("records", () -> !loading() && !alarmRows(screen).isEmpty());
        // Modbus version 1041: blocks 0xB000/0xB0C8/0xB190, year in 6 bits; newest first
        assertEquals(Arrays.asList(
                "2024-06-15 09:02:40 " + string(R.string.hx_odm_error_code_16),
                "2024-06-14 08:20:05 " + string(R.string.hx_odm_error_code_01)), alarmRows(screen));

        // version 1042 and up: blocks 0xB200/0xB264/0xB29C, year in 5 bits under a flag bit
        close(screen);
        assertEquals(listening, BleTestSupport.listeners()); // the closed screen no longer listens
        odm.setHolding(OdmRegisters.MODBUS_VERSION, 1042);
        // Writes one record at 0xB200 for the 1042 map; its first word is 32768 + 24576 + 384 + 30
        // = 57758, and the assertion below requires the record to read as 2024-06-16 10:15:30.
        odm.setHolding(0xB200, 1 << 15 | 24 << 10 | 6 << 6 | 30, 16 << 11 | 10 << 6 | 15, 0, 1 << 4 | 1);
        AlarmActivity newMap = screen(AlarmActivity.class, new Bundle());
        waitFor("records (1042)", () -> !loading() && !alarmRows(newMap).isEmpty());
        // One record can show more than one error code, joined by a comma in the description.
        assertEquals(Collections.singletonList("2024-06-16 10:15:30 " + string(R.string.hx_odm_error_code_04)
                + "," + string(R.string.hx_odm_error_code_00)), alarmRows(newMap));
    }

    // ---- detail ----------------------------------------------------------------------------

    /** The value rows as "name=value unit"; bars as "[name]". */
    private static List<String> detailRows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            // Only bar rows have this label, so a non-null value marks a section bar.
            String bar = rowText(row, R.id.tv_data_list_item_bar_label);
            // The value and unit are joined by a single space, which is why a value with no unit
            // ends in spaces, as in the power factor row.
            shown.add(bar != null ? "[" + bar + "]" : rowText(row, R.id.tv_data_view_item_name) + "="
                    + rowText(row, R.id.tv_data_view_item_content) + " " + rowText(row, R.id.tv_data_view_item_parameter));
        }
        return shown;
    }

    private static void pullToRefresh(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        // Drags down by 1200 px over 200 ms, down at y=100, move to 700 and up at 1300, which is
        // far enough for the list's pull-to-refresh to start.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 1300, 0));
        // Runs the refresh's delayed work on the main looper, like the 3 s wait in screen().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    @Test
    public void detail() {
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        // a meter is fitted (power-limit function 1): the meter's rows follow
        odm.setHolding(OdmRegisters.METER_SWITCH, 1);
        ODMDetailActivity screen = screen(ODMDetailActivity.class, new Bundle());
        RecyclerView real = screen.findViewById(R.id.rv_real);
        // With the meter switch on there are 43 rows, ending with the load rows at indexes 41 and
        // 42.
        waitFor("real-time rows", () -> !loading() && detailRows(real).size() == 43);
        List<String> rows = detailRows(real);
        // device type 3: four PV inputs summed
        assertEquals(string(R.string.hx_ms_inv_input_power) + "=7500.0 W", rows.get(1));
        assertEquals(string(R.string.hx_ms_inv_output_power) + "=4800.0 W", rows.get(2));
        assertEquals(string(R.string.hx_odm_a_voltage) + "=230.0 V", rows.get(4));
        assertEquals(string(R.string.hx_odm_a_currrent) + "=10.65 A", rows.get(5));
        assertEquals(string(R.string.hx_odm_a_frequency) + "=50.00 Hz", rows.get(6));
        assertEquals(string(R.string.hx_odm_c_currrent) + "=0.43 A", rows.get(11));
        assertEquals(string(R.string.hx_ms_ui_power_factor) + "=1.000  ", rows.get(15));
        assertEquals(string(R.string.hx_ksd_pv1_input_power) + "=7000.0 W", rows.get(19));
        assertEquals(string(R.string.hx_ksd_pv4_input_power) + "=0.0 W", rows.get(28));
        assertEquals("[" + string(R.string.hx_odm_grid_info) + "]", rows.get(29));
        assertEquals(string(R.string.hx_odm_grid_ln1_voltage) + "=230.0 V", rows.get(30));
        assertEquals(string(R.string.hx_odm_grid_l1_current) + "=6.96 A", rows.get(31));
        assertEquals(string(R.string.hx_odm_load_ln3_voltage) + "=229.0 V", rows.get(41));
        assertEquals(string(R.string.hx_odm_load_l3_current) + "=3.93 A", rows.get(42));

        // pull to refresh: new values, the same rows
        odm.setHolding32(OdmRegisters.REAL_TIME + 21, 6000);
        // The 32-bit value 6000 at REAL_TIME + 21 is shown as 600.0 W at row 22, a scale of 0.1.
        pullToRefresh(real);
        // Waiting for the changed row proves that the refresh reread the device, not just redrew
        // the rows.
        waitFor("refreshed", () -> !loading() && detailRows(real).get(22).endsWith("=600.0 W"));
        // Extra time lets late replies arrive, so that a stray frame-error toast would be caught
        // below.
        DeviceStandIn.runFor(300);
        assertFalse(ShadowToast.showedToast(string(R.string.data_frame_error_desc)));
        rows = detailRows(real);
        assertEquals(43, rows.size());
        // The sum rises by 100 W, from 7500.0 to 7600.0, which follows from the change to one PV
        // input.
        assertEquals(string(R.string.hx_ms_inv_input_power) + "=7600.0 W", rows.get(1));

        // statistics
        click(screen, R.id.tv_electricity_statistics_choose);
        // Switching tabs starts the statistics read; idling runs its delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        RecyclerView statistics = screen.findViewById(R.id.rv_statistics);
        List<String> expected = Arrays.asList(
                string(R.string.hx_odm_tpp) + "=7500.0 W",
                string(R.string.hx_odm_te) + "=12345.678 kWh",
                string(R.string.hx_odm_ty) + "=3456 kWh",
                string(R.string.hx_odm_trt) + "=8760 Hour",
                string(R.string.hx_odm_tee) + "=15200.00 kWh",
                string(R.string.hx_odm_tie) + "=3800.00 kWh",
                string(R.string.hx_odm_tle) + "=11300.00 kWh");
        // All seven statistics rows must match exactly, including the number of decimals and the
        // units each one uses.
        waitFor("statistics", () -> !loading() && detailRows(statistics).equals(expected));
        // The 32-bit value 3500 at STATISTICS replaces the 3456 kWh shown in row 2.
        odm.setHolding32(OdmRegisters.STATISTICS, 3500);
        pullToRefresh(statistics);
        String year = string(R.string.hx_odm_ty) + "=3500 kWh";
        // Only row 2 is expected to change; the others keep their values.
        waitFor("statistics refreshed", () -> !loading() && detailRows(statistics).get(2).equals(year));
        // After the refresh settles, the list still has seven rows and no frame error has been
        // shown.
        DeviceStandIn.runFor(300);
        assertEquals(7, detailRows(statistics).size());
        assertFalse(ShadowToast.showedToast(string(R.string.data_frame_error_desc)));
    }

    // ---- power limit -----------------------------------------------------------------------

    private PowerLimitSettingActivity powerLimitScreen(String feedIn) {
        PowerLimitSettingActivity screen = screen(PowerLimitSettingActivity.class, new Bundle());
        // The feed-in text is the readiness signal: the screen is ready once it shows the expected
        // limit and no loading dialog is up.
        waitFor("power limit read", () -> !loading() && text(screen, R.id.tv_maximum_feedin_setting).equals(feedIn));
        return screen;
    }

    @Test
    public void powerLimit() {
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        // With the device's initial registers the feed-in limit reads as 10000.
        PowerLimitSettingActivity screen = powerLimitScreen("10000");
        assertEquals(string(R.string.hx_power_limit_meterType_01), text(screen, R.id.tv_digital_meter_type_setting));
        assertEquals(string(R.string.hx_power_limit_direction_0), text(screen, R.id.tv_digital_meter_power_direction_setting));
        assertEquals(string(R.string.hx_power_limit_function_0), text(screen, R.id.tv_power_limit_function_setting));
        assertEquals(string(R.string.hx_power_limit_function_CT_ratio_02), text(screen, R.id.tv_power_limit_ct_ratio_setting));
        assertEquals(string(R.string.hx_power_limit_mode_0), text(screen, R.id.tv_power_limit_mode_setting));

        // meter type: list position 4 is device value 6
        click(screen, R.id.ll_digital_meter_type_setting);
        choose(4);
        acknowledged("meter type");
        // Each choice below writes one register from 12465 to 12469, in the order of the rows.
        assertEquals(6, odm.holding(12465));
        click(screen, R.id.ll_digital_meter_power_direction_setting);
        choose(1);
        acknowledged("direction");
        assertEquals(1, odm.holding(12466));
        click(screen, R.id.ll_power_limit_function_setting);
        choose(1);
        acknowledged("function");
        assertEquals(1, odm.holding(12467));
        click(screen, R.id.ll_power_limit_ct_ratio_setting);
        choose(5);
        acknowledged("CT ratio");
        assertEquals(5, odm.holding(12468));
        click(screen, R.id.ll_power_limit_mode_setting);
        choose(1);
        acknowledged("mode");
        assertEquals(1, odm.holding(12469));
        // feed-in limit in two words, high then low
        click(screen, R.id.rl_maximum_feedin_setting);
        // 70000 does not fit in one 16-bit word, so it is split into a high and a low word.
        enter("70000");
        acknowledged("feed-in limit");
        // High word: 70000 / 65536 = 1.
        assertEquals(1, odm.holding(12473));
        // Low word: 70000 - 65536 = 4464.
        assertEquals(70000 - 65536, odm.holding(12474));

        close(screen);
        // The 32-bit limit is read back as 70000, and the five choices are read back as the values
        // just written.
        PowerLimitSettingActivity again = powerLimitScreen("70000");
        assertEquals(string(R.string.hx_power_limit_meterType_06), text(again, R.id.tv_digital_meter_type_setting));
        assertEquals(string(R.string.hx_power_limit_direction_1), text(again, R.id.tv_digital_meter_power_direction_setting));
        assertEquals(string(R.string.hx_power_limit_function_1), text(again, R.id.tv_power_limit_function_setting));
        assertEquals(string(R.string.hx_power_limit_function_CT_ratio_05), text(again, R.id.tv_power_limit_ct_ratio_setting));
        assertEquals(string(R.string.hx_power_limit_mode_1), text(again, R.id.tv_power_limit_mode_setting));
    }

    // ---- device Wi-Fi ----------------------------------------------------------------------

    @Test
    public void networkOdm() {
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        NetworkSettingActivity screen = screen(NetworkSettingActivity.class, extras("type", "ODM"));
        // The type extra "ODM" selects the register path; the SSID field fills from the device's
        // registers.
        waitFor("SSID read", () -> !loading() && text(screen, R.id.et_wifi_name).equals("HomeWiFi"));
        // ll_other is shown for this type.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_other).getVisibility());

        ((EditText) screen.findViewById(R.id.et_wifi_name)).setText("StandIn-5G");
        ((EditText) screen.findViewById(R.id.et_wifi_password)).setText("pass12345");
        // tv_next writes the SSID and password, then schedules the timer whose task field is
        // checked below.
        click(screen, R.id.tv_next);
        // The timer's task being set is the only signal available that the writes are done.
        waitFor("SSID and password written", () -> field(screen, "task") != null);
        // Each string takes 16 registers.
        assertEquals("StandIn-5G", odm.holdingAscii(OdmRegisters.SSID, 16));
        assertEquals("pass12345", odm.holdingAscii(OdmRegisters.WIFI_PASSWORD, 16));
        // The loading dialog stays up while the screen waits for the device to join the network.
        assertTrue(loading());

        // the timer's ticks (40 s, then every 10 s): the first reads the Wi-Fi signal, the next
        // finds it up and closes the screen
        Runnable tick = (Runnable) field(screen, "task");
        // The ticks are run directly instead of idling for the timer's delays, so the test does
        // not wait 40 s.
        tick.run();
        // The first tick reads the Wi-Fi signal and sets wifi_is_success.
        waitFor("signal read", () -> (Boolean) field(screen, "wifi_is_success"));
        tick.run();
        // The second tick sees that flag, finishes the screen and shows the success toast.
        waitFor("success", () -> screen.isFinishing() && ShadowToast.showedToast(string(R.string.success)));
    }

    @Test
    public void networkGf() {
        // The global name is set before connecting; the screen reads it, and tearDown() resets it.
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = DeviceStandIn.GF_NAME;
        GfRegisters gf = (GfRegisters) connect(DeviceStandIn.GF_NAME);
        NetworkSettingActivity screen = screen(NetworkSettingActivity.class, extras("type", "GF"));
        // The password field filling is taken as the point where the Wi-Fi read is complete.
        waitFor("Wi-Fi panel", () -> !loading() && text(screen, R.id.et_pwd).equals("hx12345678"));
        assertEquals("HomeWiFi", text(screen, R.id.et_ssid));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_wifi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_ethernet).getVisibility());

        // new Wi-Fi: name, password, apply, then read back after 20 s
        ((EditText) screen.findViewById(R.id.et_ssid)).setText("GF-Net");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("gfpass99");
        // Applying writes the name and password and is acknowledged like the other writes.
        click(screen, R.id.tv_wifi_confirm);
        acknowledged("Wi-Fi applied");
        // holdingAscii takes an offset from 40001: 42001 - 40001 = 2000 for the SSID and 2016 for
        // the password, while gf.get below takes absolute addresses.
        assertEquals("GF-Net", gf.holdingAscii(42001 - 40001, 16));
        assertEquals("gfpass99", gf.holdingAscii(42017 - 40001, 16));
        ((EditText) screen.findViewById(R.id.et_ssid)).setText("");
        // The field is cleared first, so the later "GF-Net" can only come from the 20 s read-back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("Wi-Fi read back", () -> !loading() && text(screen, R.id.et_ssid).equals("GF-Net"));
        // Toasts from the read-back are cleared before the switch is acknowledged.
        ShadowToast.reset();

        // switch to Ethernet; the type is read again after 50 s
        click(screen, R.id.tv_ethernet);
        confirm();
        acknowledged("switch");
        // Ethernet is mode 2 at 42121.
        assertEquals(2, gf.get(42121));
        // The network type is read again after 50 s; when that read shows Ethernet, the screen
        // shows its success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        waitFor("Ethernet panel", () -> !loading() && text(screen, R.id.et_ipv4).equals("192.168.1.50"));
        // A second success toast comes from the type read itself, not from the write.
        acknowledged("switch confirmed by the type read");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_ethernet).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_wifi).getVisibility());
        assertEquals("DHCP", text(screen, R.id.tv_ethernet_mode_setting));
        assertEquals("255.255.255.0", text(screen, R.id.et_netmask));
        assertEquals("192.168.1.1", text(screen, R.id.et_gateway));

        // static address
        click(screen, R.id.rl_ethernet_mode_setting);
        choose(1);
        // Choosing position 1 selects STATIC and shows the static address fields.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_static).getVisibility());
        ((EditText) screen.findViewById(R.id.et_ipv4)).setText("192.168.1.60");
        ((EditText) screen.findViewById(R.id.et_gateway)).setText("192.168.1.254");
        click(screen, R.id.tv_ethernet_confirm);
        acknowledged("Ethernet applied");
        // Thirteen words from 42078: mode 1 for static, then the address, netmask and gateway as
        // four octets each.
        assertEquals(Arrays.asList(1, 192, 168, 1, 60, 255, 255, 255, 0, 192, 168, 1, 254), ethernet(gf));
        ((EditText) screen.findViewById(R.id.et_ipv4)).setText("");
        // Cleared again so that the read-back must fill the field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("Ethernet read back", () -> !loading() && text(screen, R.id.et_ipv4).equals("192.168.1.60"));
        assertEquals("STATIC", text(screen, R.id.tv_ethernet_mode_setting));
        assertEquals("192.168.1.254", text(screen, R.id.et_gateway));
    }

    private static List<Integer> ethernet(GfRegisters gf) {
        List<Integer> values = new ArrayList<>();
        // Reads the 13 Ethernet words in register order, the same order as the list asserted
        // above.
        for (int i = 0; i < 13; i++) {
            values.add(gf.get(42078 + i));
        }
        return values;
    }

    @Test
    public void networkKsd() {
        // Started before the try block and stopped in finally, so the server stops even when an
        // assertion fails.
        KsdWifiServer device = KsdWifiServer.start();
        try {
            // KSD uses the KS device's Bluetooth name.
            GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = DeviceStandIn.KS_NAME;
            connect(DeviceStandIn.KS_NAME);
            NetworkSettingActivity screen = screen(NetworkSettingActivity.class, extras("type", "KSD"));
            // Lets any startup read settle; the screen must not block on loading for this type.
            DeviceStandIn.runFor(300);
            assertFalse("the screen is usable", loading());
            ((EditText) screen.findViewById(R.id.et_wifi_name)).setText("HomeWiFi");
            ((EditText) screen.findViewById(R.id.et_wifi_password)).setText("home-pass-1");
            click(screen, R.id.tv_next);
            // For KSD the SSID and password go over HTTP to KsdWifiServer, not over Bluetooth; the
            // screen closes on success.
            waitFor("sent over HTTP", () -> screen.isFinishing() && ShadowToast.showedToast(string(R.string.success)));
            assertEquals("HomeWiFi", device.ssid());
            assertEquals("home-pass-1", device.password());
        } finally {
            device.stop();
        }
    }

    // ---- the phone's Wi-Fi list ------------------------------------------------------------

    private static void phoneJoins(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Builds a WifiInfo carrying the given SSID for the shadow WifiManager.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks a connected Wi-Fi network as active, so checks through ConnectivityManager also
        // see the phone as online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Broadcasts the network-state change so that any registered receiver rereads the
        // connection.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // Runs those receivers before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> wifiRows(ECGWifiListActivity list) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list.findViewById(R.id.recyclerView))) {
            String title = rowText(row, R.id.tvItemTitle);
            // Rows without a title are skipped.
            if (title != null) {
                shown.add(title);
            }
        }
        return shown;
    }

    private static View wifiRow(ECGWifiListActivity list, String ssid) {
        for (View row : rows(list.findViewById(R.id.recyclerView))) {
            if (ssid.equals(rowText(row, R.id.tvItemTitle))) {
                return row;
            }
        }
        // Fails with the SSID that was expected but not listed.
        throw new AssertionError("no row " + ssid);
    }

    @Test
    public void phoneWifiList() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled first, so the screen can use the scan results.
        wifi.setWifiEnabled(true);
        String hotspot = "KS-HX80K-0002";
        // The hotspot appears twice with different BSSIDs; the list below shows it once.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeWiFi", "00:aa:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance(hotspot, "00:aa:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -40, 2437),
                ShadowScanResult.newInstance(hotspot, "00:aa:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -70, 2462),
                ShadowScanResult.newInstance("Neighbour", "00:aa:00:00:00:04", "[WPA2-PSK-CCMP][ESS]", -80, 2412)));
        // The phone starts on HomeWiFi, so the hotspot counts as another network.
        phoneJoins("HomeWiFi");

        // KS device: the in-app list that the hub opens below Android 10
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = DeviceStandIn.KS_NAME;
        Intent next = new Intent(app, ECGWifiListActivity.class).putExtras(new android.os.Bundle());
        ECGWifiListActivity list = open(ECGWifiListActivity.class, next).get();
        // Three titles from four scan results: the duplicate hotspot SSID is merged and the scan
        // order is kept.
        assertEquals(Arrays.asList("HomeWiFi", hotspot, "Neighbour"), wifiRows(list));
        ((EditText) list.findViewById(R.id.et_search)).setText("KS");
        // The search text "KS" keeps only the hotspot.
        assertEquals(Collections.singletonList(hotspot), wifiRows(list));

        // another network than the phone's: the password dialog, then the phone connects
        assertTrue(wifiRow(list, hotspot).performClick());
        // Tapping a network the phone is not on asks for a password.
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        find(password.getWindow().getDecorView(), EditText.class).setText("ks-pass-88");
        assertTrue(password.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Android 10 and later: the phone asks for the hotspot by a network request
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On this SDK the screen asks for the hotspot with one network request callback rather
        // than starting another screen.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        // No screen starts while the phone is not yet on the hotspot.
        assertNull(shadowOf(list).getNextStartedActivity());

        // once the phone is on the hotspot, its row leads to the network settings
        phoneJoins(hotspot);
        // Now on the hotspot, tapping its row goes straight to the network settings without a
        // password.
        assertTrue(wifiRow(list, hotspot).performClick());
        // The list starts NetworkSettingActivity and finishes itself.
        assertEquals(NetworkSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    // ---- maintenance -----------------------------------------------------------------------

    @Test
    public void maintainOdm() {
        RegisterMap odm = connect(DeviceStandIn.ODM_NAME);
        MaintainActivity screen = screen(MaintainActivity.class, extras("types", "odm"));
        // For "odm" the remote, events and manual upgrade rows are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_remote_setting).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_events_setting).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_upgrade_firmware_manually).getVisibility());

        // factory reset restores the grid-code settings
        odm.setHolding(20480, 120);
        // 20480 is set to 120 first, so the reset is shown by its return to 60.
        click(screen, R.id.rl_factory_setting);
        confirm();
        acknowledged("factory reset");
        assertEquals(1, odm.holding(OdmRegisters.FACTORY_RESET));
        // 60 is also the soft start time advancedSettings reads before its own write.
        assertEquals(60, odm.holding(20480));

        // clearing the history empties the alarm records: the alarm screen finds none
        click(screen, R.id.rl_historical_setting);
        confirm();
        acknowledged("history cleared");
        assertEquals(1, odm.holding(OdmRegisters.HISTORY_CLEAR));
        AlarmActivity alarms = screen(AlarmActivity.class, new Bundle());
        // After clearing, the alarm screen reads no records and says so with the no-data toast.
        waitFor("no data", () -> !loading() && ShadowToast.showedToast(string(R.string.no_data_found_desc)));
        assertTrue(alarmRows(alarms).isEmpty());
    }

    @Test
    public void maintainGf() {
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = DeviceStandIn.GF_NAME;
        GfRegisters gf = (GfRegisters) connect(DeviceStandIn.GF_NAME);
        MaintainActivity screen = screen(MaintainActivity.class, extras("types", "gf"));
        // The parallel address is read as 1 when the screen opens.
        waitFor("parallel address", () -> !loading() && text(screen, R.id.et_addr).equals("1"));
        // The send button stays hidden until the address text changes.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_send).getVisibility());

        ((EditText) screen.findViewById(R.id.et_addr)).setText("3");
        // Editing the address shows the send button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_send).getVisibility());
        click(screen, R.id.tv_send);
        acknowledged("parallel address");
        // The new address 3 is written to 40073; history clear and factory reset then write 1 to
        // 40087 and 40086.
        assertEquals(3, gf.get(40073));
        click(screen, R.id.rl_historical_setting);
        confirm();
        acknowledged("history cleared");
        assertEquals(1, gf.get(40087));
        click(screen, R.id.rl_factory_setting);
        confirm();
        acknowledged("factory reset");
        assertEquals(1, gf.get(40086));
        // The manual upgrade row opens UpgradeFirmwareManuallyActivity.
        click(screen, R.id.ll_upgrade_firmware_manually);
        assertEquals(UpgradeFirmwareManuallyActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        close(screen);
        MaintainActivity again = screen(MaintainActivity.class, extras("types", "gf"));
        waitFor("parallel address read back", () -> !loading() && text(again, R.id.et_addr).equals("3"));
    }

    @Test
    public void maintainKsd() {
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = DeviceStandIn.KS_NAME;
        RegisterMap ks = connect(DeviceStandIn.KS_NAME);
        MaintainActivity screen = screen(MaintainActivity.class, extras("types", "ksd"));
        // Gives the RCE read time to start before waiting for the loading dialog to close.
        DeviceStandIn.runFor(300);
        waitFor("RCE read", () -> !loading());
        CompoundButton rce = screen.findViewById(R.id.tb_rce_switch);
        // The RCE switch starts off.
        assertFalse(rce.isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_events_setting).getVisibility());

        rce.performClick();
        confirm();
        acknowledged("RCE on");
        // Switching RCE on writes 1 to holding register 0x3123, and the device then reports RCE as
        // 1 in its input register.
        assertEquals(1, ks.holding(0x3123));
        assertEquals(1, ks.input(KsRegisters.RCE));
        // Each pair is a row and the holding register that confirming it sets to 1.
        int[][] commands = {{R.id.rl_historical_setting, 0xFA0}, {R.id.rl_factory_setting, 0xFC2}, {R.id.rl_events_setting, 0xFC1}};
        for (int[] command : commands) {
            click(screen, command[0]);
            confirm();
            acknowledged(Integer.toHexString(command[1]));
            assertEquals(1, ks.holding(command[1]));
        }

        close(screen);
        MaintainActivity again = screen(MaintainActivity.class, extras("types", "ksd"));
        // A fresh screen shows RCE on, taken from the device's state rather than from the previous
        // screen.
        waitFor("RCE read back", () -> !loading() && ((CompoundButton) again.findViewById(R.id.tb_rce_switch)).isChecked());
    }
}
