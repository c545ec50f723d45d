/*
 * Drives the KS settings, data and alarm screens under Robolectric through the app's Bluetooth
 * link to a simulated KS peripheral whose register bank, regs, answers each request and records
 * every frame it received. Each test starts from setUp, which installs the peripheral and connects
 * through the device list, so every screen opened later already has a live link. Tests open
 * screens with open, tap rows and dialogs, wait with DeviceStandIn.runUntil for texts or toasts,
 * then check both what the screen shows and what regs holds after a write. The opened list, the
 * static dialog in UtilAlertDialog and GloableConstant's connected name are shared state that
 * tearDown unwinds.
 */
package com.renbevex.ess.view.activity.offline.ksd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.renbevex.ess.BleTestSupport;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.view.activity.NewAlarmActivity;
import com.renbevex.ess.view.activity.offline.BlueToothListActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.device.BlePeripheral;
import stubs.device.DeviceStandIn;
import stubs.device.KsRegisters;
import stubs.device.ModbusRtu;

/**
 * KS screens through the app's real Bluetooth link against the KS family of the device
 * stand-in: advanced settings (read chain for device types 0 and 1, choice and edit rows, the
 * switches), basic settings (info, clock, power), data view, alarms and events.
 */
@RunWith(RobolectricTestRunner.class)
public class KsJobsTest {

    /** Single-register writes (fn 06) the device refuses with an exception reply. */
    private final Set<Integer> refused = new HashSet<>();
    /**
     * Register bank that answers like the stock KsRegisters, except that a single-register write
     * (function 0x06) to an address in refused gets a copy of the request followed by an exception
     * reply; tests add addresses to refused to force the failure path.
     */
    private final KsRegisters regs = new KsRegisters() {
        @Override
        public synchronized List<byte[]> answer(byte[] request) {
            // The register address is the big-endian word in bytes 2 and 3; for example bytes
            // 0x0B, 0xD6 give 0x0BD6 = 3030.
            int address = (request[2] & 0xFF) << 8 | (request[3] & 0xFF);
            if ((request[1] & 0xFF) == 0x06 && refused.contains(address)) {
                // The request is cloned so that the returned frame does not share its array with
                // the caller's request.
                return Arrays.asList(request.clone(), ModbusRtu.exceptionReply(0x06, 4));
            }
            // Everything not refused, including reads and multi-register writes, falls through to
            // the normal register model.
            return super.answer(request);
        }
    };
    /**
     * The KS peripheral built in setUp; tests read its received frames to count and decode
     * requests.
     */
    private BlePeripheral ks;
    private DeviceStandIn devices;
    /**
     * Controllers still to be torn down, in opening order; open appends, close removes, so the
     * last entry is always the newest open screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The device list screen, kept apart from opened because connect leaves it stopped but not
     * destroyed behind later screens.
     */
    private ActivityController<BlueToothListActivity> list;

    @Before
    public void setUp() {
        // Support setup must run before the peripheral is created and installed, and connect must
        // come last because it needs the installed device to appear in the scan.
        BleTestSupport.setUp();
        // Registers the peripheral under the KS name and a fixed MAC, backed by the refusing
        // register bank above.
        ks = new BlePeripheral(DeviceStandIn.KS_NAME, "00:11:22:33:44:02", BlePeripheral.Family.KS, regs);
        devices = DeviceStandIn.install(ks);
        connect();
    }

    @After
    public void tearDown() {
        // Newest screens are closed first, undoing the stack in reverse of how it was built.
        Collections.reverse(opened);
        // Iterates over a copy because close removes each controller from opened while the loop
        // runs.
        for (ActivityController<?> controller : new ArrayList<>(opened)) {
            close(controller);
        }
        // The list was only paused and stopped in connect, so it still needs destroying here; it
        // is null if setUp failed before connect ran.
        if (list != null) {
            list.destroy();
        }
        BleTestSupport.tearDown();
        // The connected name is static and connect asserts it equals the KS name, so it is cleared
        // to keep one test's link from leaking into the next.
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "";
    }

    // ---- helpers ---------------------------------------------------------------------------

    private <T extends Activity> ActivityController<T> open(Class<T> type, Bundle extras) {
        // Null extras become an empty Bundle, so callers may pass null when the screen needs no
        // arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras == null ? new Bundle() : extras);
        // Runs the full start-up lifecycle in order create, start, postCreate, resume, as the
        // platform would for a launched activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        opened.add(controller);
        // Gives the device loop a zero-length turn after resume and before the window becomes
        // visible and focused.
        DeviceStandIn.runFor(0);
        controller.visible().windowFocusChanged(true);
        return controller;
    }

    /**
     * Removal comes first so tearDown does not close the same controller twice; pause, stop,
     * destroy mirror the start-up order in reverse.
     */
    private void close(ActivityController<?> controller) {
        opened.remove(controller);
        controller.pause().stop().destroy();
    }

    /** Scan, tap the KS device, wait for the link; the list then goes behind the next screen. */
    private void connect() {
        // Opens the list, lets the scan run for 50, then lays the RecyclerView out at 1080 by 1920
        // so its rows exist and the KS row can be found and clicked.
        list = open(BlueToothListActivity.class, null);
        DeviceStandIn.runFor(50);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        assertTrue(find(layout(rows, 1920), DeviceStandIn.KS_NAME).performClick());
        // Connection counts as done only when the peripheral reports connected and the success
        // toast has been shown, within 5000.
        assertTrue(DeviceStandIn.runUntil(() -> ks.isConnected()
                && ShadowToast.showedToast(string(R.string.connect_is_successful_label)), 5000));
        assertEquals(DeviceStandIn.KS_NAME, GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME);
        // Taken out of opened and only paused and stopped, so the list stays created under later
        // screens and tearDown destroys it separately.
        opened.remove(list);
        list.pause().stop();
    }

    /**
     * Measures and lays out the view at exactly 1080 wide and the given height; a RecyclerView
     * only has child rows after such a layout.
     */
    private static View layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The visible view showing this text (or holding a child that shows it), or null. */
    private static View find(View view, String text) {
        // Hidden or gone views and everything under them are skipped, so a match always comes from
        // what the user could see.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the text as a CharSequence, so spanned or styled texts match by
        // their characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    // Inside a RecyclerView the whole row is returned rather than the matching
                    // TextView, so callers can click the row or look up other views within it.
                    return view instanceof RecyclerView ? group.getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    /** The text of view {@code id} in the list row that shows {@code name}. */
    private static String inRow(RecyclerView list, String name, int id) {
        // A 20000-high layout makes the RecyclerView bind every row of these lists, not just the
        // first screenful, before searching by name; a missing row fails with the name as message.
        View row = find(layout(list, 20000), name);
        assertNotNull(name, row);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Polls up to 15000 until view id shows exactly the expected text; the result is false on
     * timeout and callers assert it.
     */
    private static boolean waitFor(Activity activity, int id, String expected) {
        return DeviceStandIn.runUntil(() -> expected.equals(text(activity, id)), 15000);
    }

    private static void click(int id) {
        // Checks the shared static dialog is showing first, so a dialog that never opened fails
        // here instead of clicking a view in a stale dialog.
        assertTrue(UtilAlertDialog.dialog.isShowing());
        assertTrue(UtilAlertDialog.dialog.findViewById(id).performClick());
    }

    /** Waits for the write's acknowledgement: the success (or failure) toast. */
    private static boolean acknowledged(int toast) {
        // Callers reset ShadowToast before the write so an earlier toast with the same text cannot
        // satisfy this wait.
        return DeviceStandIn.runUntil(() -> ShadowToast.showedToast(string(toast)), 5000);
    }

    /**
     * Decodes the start address of each received frame whose function byte is 3, 4 or 0x41, in the
     * order received, to check which reads a screen made.
     */
    private List<Integer> readAddresses() {
        List<Integer> asked = new ArrayList<>();
        for (byte[] frame : ks.framesReceived()) {
            // frame[1] is a signed byte, but all three codes are below 0x80 so the plain
            // comparisons match.
            if (frame[1] == 3 || frame[1] == 4 || frame[1] == 0x41) {
                asked.add((frame[2] & 0xFF) << 8 | (frame[3] & 0xFF));
            }
        }
        return asked;
    }

    /**
     * The twelve detection and enable switches of the advanced screen; the type-0 read chain
     * leaves every one of them checked.
     */
    private static final int[] SWITCHES = {R.id.tb_string_detection_switch, R.id.tb_leakage_current_detection_switch,
            R.id.tb_insulation_resistance_detection_switch, R.id.tb_relay_detection_switch, R.id.tb_curr_inv_detection_switch,
            R.id.tb_dci_detection_switch, R.id.tb_island_detection_switch, R.id.tb_overload_derating_detection_switch,
            R.id.tb_igbt_detection_switch, R.id.tb_harmonic_detection_switch, R.id.tb_hvrt_lvrt_enable_switch,
            R.id.tb_over_freq_power_derating_enable_switch};

    /** Opens the advanced settings and waits for the end of the read chain (device type 0). */
    private AdvancedSettingActivity advanced() {
        // The QU upper limit row is the last one filled in the chain and reads 44 in the default
        // registers, so once it shows 44 every earlier row is filled too.
        AdvancedSettingActivity screen = open(AdvancedSettingActivity.class, null).get();
        assertTrue(waitFor(screen, R.id.tv_qu_over_volt_upper_limit_plus_setting, "44"));
        return screen;
    }

    /** Opens a row's edit dialog, enters the value and saves it. */
    private static TextView edit(Activity screen, int row, String value) {
        // Resets toasts so a following acknowledged or latest-toast check sees only what this edit
        // produced.
        ShadowToast.reset();
        assertTrue(screen.findViewById(row).performClick());
        // The range view is read before save and returned so the caller can check the range the
        // dialog offered even after the dialog reacts to the save.
        TextView range = UtilAlertDialog.dialog.findViewById(R.id.tv_range);
        ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText(value);
        click(R.id.tv_save);
        return range;
    }

    // ---- advanced settings -----------------------------------------------------------------

    @Test
    public void advancedReadsTheChainOfDeviceTypeZero() {
        AdvancedSettingActivity screen = advanced();
        // The exact sequence of read start addresses for device type 0; an added, dropped or
        // reordered read fails this.
        assertEquals(Arrays.asList(3030, 3037, 3057, 3122, 3124, 3114, 3061, 3045, 3046, 3043, 3145, 3049, 3115, 3058, 3127),
                readAddresses());
        assertEquals(string(R.string.hx_ksd_inparallel_label), text(screen, R.id.tv_dc_input_mode_setting));
        assertEquals(string(R.string.hx_ksd_china_label), text(screen, R.id.tv_grid_standards_setting));
        assertEquals(string(R.string.hx_ksd_three_phrase_mode_one_label), text(screen, R.id.tv_three_phase_grid_mode_setting));
        assertEquals(string(R.string.hx_ksd_power_factor_label), text(screen, R.id.tv_reactive_power_control_mode_setting));
        int[] rows = {R.id.tv_dc_input_insulation_resistance_setting, R.id.tv_string_detection_setting,
                R.id.tv_curr_inv_detection_threshold_setting, R.id.tv_overload_derating_detection_threshold_setting,
                R.id.tv_under_voltage_limit_setting, R.id.tv_over_voltage_limit_setting, R.id.tv_under_freq_limit_setting,
                R.id.tv_over_freq_limit_setting, R.id.tv_start_inital_voltage_setting, R.id.tv_soft_start_delay_setting,
                R.id.tv_hvrt_lvrt_duration_threshold_setting, R.id.tv_active_power_derating_threshold_setting,
                R.id.tv_reactive_power_derating_setting, R.id.tv_power_factor_setting, R.id.tv_soft_start_gradient_descent_setting,
                R.id.tv_over_freq_power_derating_threshold_setting, R.id.tv_over_freq_power_gradient_descent_setting,
                R.id.tv_qu_reactive_over_volt_endup_threshold_setting, R.id.tv_qu_reactive_over_volt_start_threshold_setting,
                R.id.tv_qu_over_volt_upper_limit_minus_setting, R.id.tv_qu_reactive_under_volt_start_threshold_setting,
                R.id.tv_qu_reactive_under_volt_endup_threshold_setting, R.id.tv_qu_over_volt_upper_limit_plus_setting};
        // Expected texts paired by index with rows; each mismatch is reported with the resource
        // name of its row.
        String[] shown = {"500", "15", "0", "110.0", "360.0", "440.0", "49.00", "50.30", "250.0", "60", "30.0", "100", "0",
                "1.000", "20", "50.20", "10", "110.0", "105.0", "44", "95.0", "90.0", "44"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screen.getResources().getResourceEntryName(rows[i]), shown[i], text(screen, rows[i]));
        }
        for (int id : SWITCHES) {
            assertTrue(screen.getResources().getResourceEntryName(id), checked(screen, id));
        }
        // Type 0 shows the plus QU block and hides the minus block; the type-1 test below expects
        // the minus block visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_hundred_plus).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_hundred_minus).getVisibility());
    }

    @Test
    public void advancedReadsTheQuBlockOfDeviceTypeOne() {
        // Sets the status input word to 3 << 8 | 0x30 = 0x0330; with this value the screen reads
        // the QU block that this test expects to see.
        regs.setInput(KsRegisters.STATUS, 3 << 8 | 0x30);
        // Q1 −12, Q2 −40 (signed)
        regs.setHolding(3059, 0xFFF4, 1800, 0xFFD8);
        AdvancedSettingActivity screen = open(AdvancedSettingActivity.class, null).get();
        // The Q2 row is awaited as the end of this chain, and the chain must finish without the
        // data frame error toast.
        assertTrue(waitFor(screen, R.id.tv_qu_lower_volt_q2_setting, "-40"));
        assertFalse(ShadowToast.showedToast(string(R.string.data_frame_error_desc)));
        assertEquals("26.00", text(screen, R.id.tv_qu_upper_volt_setting));
        assertEquals("-12", text(screen, R.id.tv_qu_upper_volt_q1_setting));
        // 1800 in 3060 is shown in hundredths: 1800 / 100 gives 18.00.
        assertEquals("18.00", text(screen, R.id.tv_qu_lower_volt_setting));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_hundred_minus).getVisibility());
        // the switches are armed at the end of the chain: the first change asks for confirmation
        screen.findViewById(R.id.tb_igbt_detection_switch).performClick();
        assertTrue(UtilAlertDialog.dialog.isShowing());
        assertEquals(string(R.string.confirm_current_operation_label), text(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_center_desc)));

        // a QU value of type 1: fn 16 at 0xCEB × 4, re-read from fn 03 3058 × 4
        click(R.id.tv_dialog_bottom_cancel);
        // 25.50 is within the offered 24.00~28.00 range, so it is written.
        TextView range = edit(screen, R.id.rl_qu_upper_volt_setting, "25.50");
        assertEquals("24.00~28.00", range.getText().toString());
        assertTrue(acknowledged(R.string.success));
        // 25.50 becomes 2550 in hundredths at 3058, while the other three QU registers keep the
        // values set above, since the four are written together.
        assertEquals(Arrays.asList(2550, 0xFFF4, 1800, 0xFFD8), Arrays.asList(regs.holding(3058), regs.holding(3059), regs.holding(3060), regs.holding(3061)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void advancedChoiceAndEditRowsWriteAndReadBack() {
        AdvancedSettingActivity screen = advanced();
        // the over-voltage limit: its range from the table (type 0x39, grid standard 0: 410.0–480.0 V)
        TextView range = edit(screen, R.id.rl_over_voltage_limit_setting, "450.0");
        // The expected range is built with the same double arithmetic as 410.0 and 480.0, so it
        // matches whatever Double.toString gives for those products.
        assertEquals(4100 * 0.1 + "~" + 4800 * 0.1, range.getText().toString());
        assertTrue(acknowledged(R.string.success));
        // 450.0 V is stored in tenths: 450.0 × 10 gives 4500.
        assertEquals(4500, regs.input(3046));
        assertEquals("450.0", text(screen, R.id.tv_over_voltage_limit_setting));

        // QU under-voltage end threshold (%): at most the start threshold beside it; fn 16 0xCFE × 6
        range = edit(screen, R.id.rl_qu_reactive_under_volt_endup_threshold_setting, "85.0");
        // The upper end 95.0 is the start threshold next to it, which was read as 950.
        assertEquals("70.0~95.0", range.getText().toString());
        assertTrue(acknowledged(R.string.success));
        // Only 3131 changes to 850 (85.0 in tenths); the five neighbours written in the same
        // six-register block keep their read values 1100, 1050, 44, 950 and 44.
        assertEquals(Arrays.asList(1100, 1050, 44, 950, 850, 44), Arrays.asList(regs.input(3127), regs.input(3128),
                regs.input(3129), regs.input(3130), regs.input(3131), regs.input(3132)));

        // power factor: sign digit (1 = +, 0 = −) then thousandths
        edit(screen, R.id.rl_power_factor_setting, "1.000");
        assertTrue(acknowledged(R.string.success));
        // "1.000" gives sign digit 1 and 1000 thousandths: 1 × 10000 + 1000 = 11000.
        assertEquals(11000, regs.input(3049));
        edit(screen, R.id.rl_power_factor_setting, "-0.950");
        assertTrue(acknowledged(R.string.success));
        // "-0.950" gives sign digit 0 and 950 thousandths: 0 × 10000 + 950 = 950.
        assertEquals(950, regs.input(3049));
        edit(screen, R.id.rl_power_factor_setting, "-1.000");
        assertTrue(acknowledged(R.string.success));
        // "-1.000" likewise gives 1000, which the next visit shows as -1.000.
        assertEquals(1000, regs.input(3049));
        // reactive derating −25: the high byte of 3051
        edit(screen, R.id.rl_reactive_power_derating_setting, "-25");
        assertTrue(acknowledged(R.string.success));
        // −25 as an unsigned byte is 256 − 25 = 231 = 0xE7, checked in the high byte only.
        assertEquals(0xE7, regs.input(3051) >> 8);

        // a choice row: grid standard "Germany" (index 1) → low byte of 3037
        ShadowToast.reset();
        assertTrue(screen.findViewById(R.id.rl_grid_standards_setting).performClick());
        RecyclerView choices = UtilAlertDialog.dialog.findViewById(R.id.recyclerView);
        // The choice list is laid out so its rows exist; clicking the Germany row selects it and
        // the top-right label confirms the choice.
        assertTrue(find(layout(choices, 1920), string(R.string.hx_ksd_germany_label)).performClick());
        click(R.id.tv_dialog_top_right_label);
        assertTrue(acknowledged(R.string.success));
        // The chosen index 1 is in the low byte; the expected word 0x0101 also has 1 in its high
        // byte.
        assertEquals(1 << 8 | 1, regs.input(3037));
        // the limits now follow Germany's table: 470.0 V is over its 460.0 V and is refused
        range = edit(screen, R.id.rl_over_voltage_limit_setting, "470.0");
        // The range upper end drops to 460.0 after the grid standard change, so 470.0 is rejected
        // on the screen with the out-of-range toast.
        assertEquals(4100 * 0.1 + "~" + 4600 * 0.1, range.getText().toString());
        assertEquals(string(R.string.out_of_range), ShadowToast.getTextOfLatestToast());
        // A refused value leaves the edit dialog open, as click's showing check proves, so it is
        // closed by hand; 3046 still holds 4500.
        click(R.id.tv_close);
        assertEquals(4500, regs.input(3046));

        // rows the layout offers no tap for (positions 2, 3, 14) still write their own register
        String[][] hidden = {{"2", "50"}, {"3", "105.0"}, {"14", "30"}};
        for (String[] row : hidden) {
            ShadowToast.reset();
            // showEditDialog is called with the row position directly because these rows have no
            // view to tap.
            screen.showEditDialog(Integer.parseInt(row[0]), R.string.offline_advanced_setting_label);
            ((EditText) UtilAlertDialog.dialog.findViewById(R.id.et_value)).setText(row[1]);
            click(R.id.tv_save);
            assertTrue(acknowledged(R.string.success));
        }
        // 50 and 30 are stored as entered, while 105.0 is stored in tenths as 1050.
        assertEquals(Arrays.asList(50, 1050, 30), Arrays.asList(regs.input(3114), regs.input(3061), regs.input(3115)));

        // the next visit reads every write back
        close(opened.get(opened.size() - 1));
        screen = advanced();
        assertEquals(string(R.string.hx_ksd_germany_label), text(screen, R.id.tv_grid_standards_setting));
        assertEquals("450.0", text(screen, R.id.tv_over_voltage_limit_setting));
        assertEquals("85.0", text(screen, R.id.tv_qu_reactive_under_volt_endup_threshold_setting));
        assertEquals("-1.000", text(screen, R.id.tv_power_factor_setting));
        assertEquals("50", text(screen, R.id.tv_curr_inv_detection_threshold_setting));
        assertEquals("105.0", text(screen, R.id.tv_overload_derating_detection_threshold_setting));
        assertEquals("30", text(screen, R.id.tv_soft_start_gradient_descent_setting));
        assertEquals("-25", text(screen, R.id.tv_reactive_power_derating_setting));
        // an empty value gets the range hint, not a crash
        edit(screen, R.id.rl_reactive_power_derating_setting, "");
        // An empty entry produces the limit toast with the −60.000 to 60.000 bounds rather than a
        // write.
        assertEquals(string(R.string.offline_value_limit_label_one) + "[-60.000-60.000]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advancedSwitchesAskThenWriteTheirBit() {
        AdvancedSettingActivity screen = advanced();
        CompoundButton string = screen.findViewById(R.id.tb_string_detection_switch);
        // Counts frames before the cancel so the test can prove no request was sent.
        int frames = ks.framesReceived().size();
        // cancel restores the switch and writes nothing
        string.performClick();
        click(R.id.tv_dialog_bottom_cancel);
        assertTrue(string.isChecked());
        // Runs the link for 300 so any write the cancel had queued would have reached the
        // peripheral.
        DeviceStandIn.runFor(300);
        assertEquals(frames, ks.framesReceived().size());

        // confirm: off → 4032 with the bit number (7), on → 4031
        ShadowToast.reset();
        string.performClick();
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.success));
        assertFalse(string.isChecked());
        // Turning off sets bit 7 of 3125: 1 << 7 = 128.
        assertEquals(1 << 7, regs.input(3125));
        ShadowToast.reset();
        string.performClick();
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.success));
        assertTrue(string.isChecked());
        // Turning the switch back on clears the same bit, leaving 3125 at 0.
        assertEquals(0, regs.input(3125));

        // over-frequency derating (4007, 0 = on): a refused write puts the switch back
        CompoundButton overFreq = screen.findViewById(R.id.tb_over_freq_power_derating_enable_switch);
        // Writes to 4007 now get the exception reply from the register bank above, so the screen
        // shows the failure toast.
        refused.add(4007);
        ShadowToast.reset();
        overFreq.performClick();
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.failure));
        // After the failed write the switch is checked again and 3058 is still 0.
        assertTrue(overFreq.isChecked());
        assertEquals(0, regs.input(3058));
        // accepted: off, and a later cancel keeps it off
        refused.clear();
        ShadowToast.reset();
        overFreq.performClick();
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.success));
        assertFalse(overFreq.isChecked());
        // The accepted write stores 1 at 3058, matching the switch now off.
        assertEquals(1, regs.input(3058));
        // Cancel restores the state before this tap, which is now off, so off is kept.
        overFreq.performClick();
        click(R.id.tv_dialog_bottom_cancel);
        assertFalse(overFreq.isChecked());
    }

    // ---- basic settings --------------------------------------------------------------------

    @Test
    public void basicShowsInfoSetsTheClockAndPower() throws Exception {
        BasicSettingActivity screen = open(BasicSettingActivity.class, null).get();
        // Power-on becomes disabled only once the read finds the device running, which serves as
        // the signal that the whole basic-settings read has finished.
        assertTrue(DeviceStandIn.runUntil(() -> !screen.findViewById(R.id.tv_power_on).isEnabled(), 15000));
        assertEquals(KsRegisters.MODEL_TEXT + " " + KsRegisters.SN_TEXT, text(screen, R.id.tv_device_name_setting));
        assertEquals("V1.5.4", text(screen, R.id.et_masterdsp_version_setting));
        assertEquals("V2.3.8", text(screen, R.id.et_arm_version_setting));
        assertEquals("V1.8.3", text(screen, R.id.et_slavedsp_version_setting));
        assertEquals("2024-06-15 12:30:45", text(screen, R.id.tv_system_time_setting));
        assertTrue(screen.findViewById(R.id.tv_power_off).isEnabled());

        // sync with the phone: fn 16 3300 × 7, read back at 3107 × 7
        ShadowToast.reset();
        screen.findViewById(R.id.tb_sync_with_phone_switch).performClick();
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.success));
        // The clock registers hold two-digit values written in hex digits, so %02x prints 0x24 as
        // 24; the year gets the 20 prefix.
        String clock = String.format("20%02x-%02x-%02x %02x:%02x:%02x", regs.input(3107), regs.input(3108), regs.input(3109),
                regs.input(3110), regs.input(3111), regs.input(3112));
        assertEquals(text(screen, R.id.tv_system_time_setting), clock);

        // a time from the picker
        ShadowToast.reset();
        // Parsed in the JVM's default time zone and passed to onDateSet as milliseconds.
        long picked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2025-01-02 03:04:05").getTime();
        screen.onDateSet(null, picked);
        assertTrue(acknowledged(R.string.success));
        // Each field is stored with the same digits in hex: 2025 → 0x25, 01 → 0x01, through 05 →
        // 0x05; the seventh register is expected to read 4.
        assertEquals(Arrays.asList(0x25, 0x01, 0x02, 0x03, 0x04, 0x05, 4), Arrays.asList(regs.input(3107), regs.input(3108),
                regs.input(3109), regs.input(3110), regs.input(3111), regs.input(3112), regs.input(3113)));

        // power off: 4001 → bit 15 of 3029; only power-on stays enabled
        ShadowToast.reset();
        assertTrue(screen.findViewById(R.id.tv_power_off).performClick());
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.success));
        // Power off sets bit 15, 0x8000, of the word two above DSP_ALARM; only that bit is
        // checked.
        assertEquals(0x8000, regs.input(KsRegisters.DSP_ALARM + 2) & 0x8000);
        assertTrue(screen.findViewById(R.id.tv_power_on).isEnabled());
        assertFalse(screen.findViewById(R.id.tv_power_off).isEnabled());

        // the next visit reads the clock and the power state back; power on again (4002)
        close(opened.get(opened.size() - 1));
        BasicSettingActivity again = open(BasicSettingActivity.class, null).get();
        // This screen is new, so the disabled power-off button comes from reading back the state
        // left by the earlier power-off.
        assertTrue(DeviceStandIn.runUntil(() -> !again.findViewById(R.id.tv_power_off).isEnabled(), 15000));
        assertEquals("2025-01-02 03:04:05", text(again, R.id.tv_system_time_setting));
        ShadowToast.reset();
        again.onDateSet(null, picked); // a clock write leaves the power state read back
        assertTrue(acknowledged(R.string.success));
        assertFalse(again.findViewById(R.id.tv_power_off).isEnabled());
        ShadowToast.reset();
        assertTrue(again.findViewById(R.id.tv_power_on).performClick());
        click(R.id.tv_dialog_bottom_submit);
        assertTrue(acknowledged(R.string.success));
        // Powering on clears bit 15 again and re-enables power-off.
        assertEquals(0, regs.input(KsRegisters.DSP_ALARM + 2) & 0x8000);
        assertTrue(again.findViewById(R.id.tv_power_off).isEnabled());
    }

    @Test
    public void basicReadsOnAfterAReplyDroppedWhilePaused() {
        ActivityController<BasicSettingActivity> controller = open(BasicSettingActivity.class, null);
        // Frames already received; the wait below proves the screen sent at least one request of
        // its own.
        int sent = ks.framesReceived().size();
        assertTrue(DeviceStandIn.runUntil(() -> ks.framesReceived().size() > sent, 10000));
        // Pausing once a request is out makes its reply arrive while the screen is paused; the
        // test expects the read chain to continue after resume anyway.
        controller.pause();
        DeviceStandIn.runFor(1000); // the awaited reply arrives while paused and is dropped
        controller.resume();
        assertTrue(DeviceStandIn.runUntil(() -> !controller.get().findViewById(R.id.tv_power_on).isEnabled(), 10000));
    }

    // ---- data view -------------------------------------------------------------------------

    @Test
    public void dataViewShowsRealTimeAndStatistics() {
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        // Listener count before the screen opens, compared after it closes to prove its listener
        // was removed.
        int listening = BleTestSupport.listeners();
        DataViewActivity screen = open(DataViewActivity.class, extras).get();
        RecyclerView real = screen.findViewById(R.id.rv_real);
        int fan = R.id.tv_data_view_item_content;
        String fanA = string(R.string.hx_ksd_speed_of_fana);
        assertTrue(DeviceStandIn.runUntil(() -> "1500".equals(inRow(real, fanA, fan)), 20000));
        // Two reads at 2964 followed by two at 3031, in that order.
        assertEquals(Arrays.asList(2964, 2964, 3031, 3031), readAddresses());
        // Resource names paired with expected texts; the PV input total 82345 equals PV1 70000
        // plus PV2 12345.
        String[][] rows = {{"hx_ksd_pv_input_power", "82345"}, {"hx_ksd_active_output_power", "80000"},
                {"hx_ksd_reactive_output_power", "0"}, {"hx_ksd_pv1_input_voltage", "700.0"}, {"hx_ksd_pv1_input_current", "100.00"},
                {"hx_ksd_pv1_input_power", "70000"}, {"hx_ksd_pv2_input_current", "18.99"}, {"hx_ksd_pv2_input_power", "12345"},
                {"hx_ksd_pbus_voltage", "350.0"}, {"hx_ksd_rs_voltage", "400.0"}, {"hx_ksd_rs_freq", "50.00"},
                {"hx_ksd_r_current", "115.47"}, {"hx_ksd_radiator_temperature", "45.0"}, {"hx_ksd_ambient_temperature", "30.0"},
                {"hx_ksd_string1_current", "50.00"}, {"hx_ksd_string3_current", "18.99"}};
        for (String[] row : rows) {
            // Resolves each resource name to its string so rows are matched by their displayed
            // label.
            String name = string(screen.getResources().getIdentifier(row[0], "string", screen.getPackageName()));
            assertEquals(row[0], row[1], inRow(real, name, fan));
        }

        // pull to refresh reads again
        regs.setInput32(KsRegisters.PV1_3 + 6, 60000);
        long now = SystemClock.uptimeMillis();
        // A down at y = 10 and an up at y = 900, 100 later, with no move events between; the list
        // takes it as a pull to refresh, as the wait below shows.
        real.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        real.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 900, 0));
        String pv1 = string(R.string.hx_ksd_pv1_input_power);
        assertTrue(DeviceStandIn.runUntil(() -> "60000".equals(inRow(real, pv1, fan)), 10000));
        assertEquals("72345", inRow(real, string(R.string.hx_ksd_pv_input_power), fan));

        // statistics: 3038 × 100, 32-bit values high word first
        assertTrue(screen.findViewById(R.id.tv_electricity_statistics_choose).performClick());
        RecyclerView stats = screen.findViewById(R.id.rv_statistics);
        String total = string(R.string.hx_ksd_total_yield);
        assertTrue(DeviceStandIn.runUntil(() -> "123456.7".equals(inRow(stats, total, fan)), 10000));
        assertEquals("8760", inRow(stats, string(R.string.hx_ksd_run_time), fan));
        assertEquals("82345", inRow(stats, string(R.string.hx_ksd_today_peak_power), fan));
        assertEquals("350", inRow(stats, string(R.string.hx_ksd_today_yield), fan));
        assertEquals("45678", inRow(stats, string(R.string.hx_ksd_year_yield), fan));
        close(opened.get(opened.size() - 1));
        // The count back at its starting value shows the closed data screen removed its Bluetooth
        // listener.
        assertEquals(listening, BleTestSupport.listeners()); // the closed screen no longer listens
    }

    @Test
    public void dataViewRefreshesAfterComingBack() {
        // Opened without a type extra, unlike the test above.
        ActivityController<DataViewActivity> controller = open(DataViewActivity.class, null);
        RecyclerView real = controller.get().findViewById(R.id.rv_real);
        int fan = R.id.tv_data_view_item_content;
        String pv1 = string(R.string.hx_ksd_pv1_input_power);
        assertTrue(DeviceStandIn.runUntil(() -> "1500".equals(inRow(real, string(R.string.hx_ksd_speed_of_fana), fan)), 20000));
        // away and back, then pull to refresh
        controller.pause().resume();
        regs.setInput32(KsRegisters.PV1_3 + 6, 60000);
        long now = SystemClock.uptimeMillis();
        real.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        real.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(DeviceStandIn.runUntil(() -> "60000".equals(inRow(real, pv1, fan)), 10000));
    }

    // ---- alarms and events -----------------------------------------------------------------

    @Test
    public void anAlarmMeasuring255IsListed() {
        // Puts one alarm record at 6501 whose value field is 255; the list shows it as 25.5V, that
        // is 255 / 10.
        regs.setRecords(6501, 0x0001, 0x2015, 0x0814, 0x0624, 255);
        NewAlarmActivity screen = open(NewAlarmActivity.class, null).get();
        RecyclerView alarms = screen.findViewById(R.id.rv_alarm);
        // Waits until the row is visible, since alarms load after the screen opens.
        assertTrue(DeviceStandIn.runUntil(() -> find(layout(alarms, 1920), "DSP fault 01") != null, 15000));
        assertEquals("25.5V", inRow(alarms, "DSP fault 01", R.id.tv_value));
    }

    @Test
    public void alarmsAndEventsWithTheirDetail() {
        NewAlarmActivity screen = open(NewAlarmActivity.class, null).get();
        RecyclerView alarms = screen.findViewById(R.id.rv_alarm);
        // The list holds two alarms; the count also appears in the tab label.
        assertTrue(DeviceStandIn.runUntil(() -> find(layout(alarms, 1920), "DSP fault 03") != null, 15000));
        assertEquals(string(R.string.alarm_label) + "(2)", text(screen, R.id.tv_alarm_num));
        assertEquals(2, alarms.getAdapter().getItemCount());
        assertEquals("462.0V", inRow(alarms, "DSP fault 01", R.id.tv_value));
        assertEquals("2024-06-14", inRow(alarms, "DSP fault 01", R.id.tv_date));
        assertEquals("08:15:20", inRow(alarms, "DSP fault 01", R.id.tv_time));
        assertEquals("51.50Hz", inRow(alarms, "DSP fault 03", R.id.tv_value));
        // Date and time sit in separate views of the same row and are joined here for one
        // comparison.
        assertEquals("2024-06-13 09:30:05", inRow(alarms, "DSP fault 03", R.id.tv_date) + " " + inRow(alarms, "DSP fault 03", R.id.tv_time));

        // Tapping the event tab loads the events list, which is awaited separately.
        assertTrue(screen.findViewById(R.id.tv_event_num).performClick());
        RecyclerView events = screen.findViewById(R.id.rv_event);
        assertTrue(DeviceStandIn.runUntil(() -> find(layout(events, 1920), "DSP fault 02") != null, 15000));
        assertEquals(string(R.string.events_demo_label) + "(2)", text(screen, R.id.tv_event_num));
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("2024-06-14 07:05:09", inRow(events, "DSP fault 01", R.id.tv_date) + " " + inRow(events, "DSP fault 01", R.id.tv_time));
        assertEquals("2024-06-12 16:45:30", inRow(events, "DSP fault 02", R.id.tv_date) + " " + inRow(events, "DSP fault 02", R.id.tv_time));

        // the detail of the latest event
        assertTrue(find(layout(events, 1920), "DSP fault 01").findViewById(R.id.tv_value).performClick());
        ViewGroup detail = UtilAlertDialog.dialog.findViewById(R.id.ll_dialog_detail);
        List<String> lines = new ArrayList<>();
        // Each detail row is rendered as name=value so the whole dialog is checked in order in one
        // comparison.
        for (int i = 0; i < detail.getChildCount(); i++) {
            lines.add(text(detail.getChildAt(i).findViewById(R.id.tv_detail_item_name)) + "=" + text(detail.getChildAt(i).findViewById(R.id.tv_detail_item_num)));
        }
        assertEquals(Arrays.asList("Grid connection type=LN", "Grid connection type=170", "PBUS voltage=350.0V", "NBUS voltage=350.0V",
                "Radiator temperature=4.5℃", "Phase R voltage=230.0V", "Phase S voltage=231.0V", "Phase T voltage=229.0V",
                "Phase R frequency=50.0Hz", "Phase S frequency=50.01Hz", "Phase T frequency=50.0Hz"), lines);
        // The close icon must dismiss the shared dialog.
        click(R.id.iv_dialog_top_close);
        assertFalse(UtilAlertDialog.dialog.isShowing());
    }
}
