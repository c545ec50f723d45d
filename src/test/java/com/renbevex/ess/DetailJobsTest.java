/*
 * Drives the station detail, station alarm, power flow, device detail, data chart and device alarm
 * screens through Robolectric against CloudServer, which CloudTestBase runs in-process and resets
 * to its seed before each test. Most tests log in as sunny with the IndexJobsTest helpers, lay out
 * the index's list tab, click inside a row, and open the screen that click started from its
 * Intent. They then poll the main looper with waitUntil until results from pool threads arrive.
 * Expected values come from the seed (reading, pvKWh, CloudServer.state()) relative to today, so
 * the checks hold on any run date.
 */
package com.renbevex.ess;

import static com.renbevex.ess.IndexJobsTest.index;
import static com.renbevex.ess.IndexJobsTest.listTab;
import static com.renbevex.ess.IndexJobsTest.map;
import static com.renbevex.ess.IndexJobsTest.post;
import static com.renbevex.ess.IndexJobsTest.reading;
import static com.renbevex.ess.IndexJobsTest.text;
import static com.renbevex.ess.IndexJobsTest.two;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.view.activity.AlarmActivity;
import com.renbevex.ess.view.activity.DataScanActivity;
import com.renbevex.ess.view.activity.NewPartIndexActivity;
import com.renbevex.ess.view.activity.PowerFlowActivity;
import com.renbevex.ess.view.activity.PowerFlowDetailActivity;
import com.renbevex.ess.view.activity.PowerStationDetailActivity;
import com.renbevex.ess.view.activity.PowerStationDetailAlarmActivity;
import com.renbevex.ess.view.activity.SettingCenterActivity;
import com.renbevex.ess.view.activity.odm_part.ODMSettingCenterActivity;
import com.renbevex.ess.view.activity.single_phrase_online.DataDetailActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import stubs.cloud.CloudServer;
import stubs.cloud.CloudState;

/**
 * Station detail, station alarms, device power flow, device details, data charts and device
 * alarms from the list tab against the cloud stand-in, then the rules they rest on. Chart
 * contents are checked against the seed's readings for a chosen day and month.
 */
public class DetailJobsTest extends CloudTestBase {

    @Before
    public void freshEventBus() throws Exception {
        IndexJobsTest.freshBus();
    }

    /**
     * Runs after each test, including failed ones, so index screens opened by one test do not
     * carry into the next.
     */
    @After
    public void closeIndexes() {
        IndexJobsTest.closeAll();
    }

    /** Sunny's list tab: rows 0 Sunny Home, 1–4 devices 101–104, 5 Garage PV, 6 device 201, 7 Cabin, 8 device 301. */
    private static RecyclerView sunnysList(NewPartIndexActivity[] index) {
        // The one-element array hands the index screen back to the caller, which needs it to read
        // the Intents its rows start and to check the reloaded list.
        index[0] = index("sunny", "Sunny2024");
        return listTab(index[0], 9);
    }

    /** Opens the screen a click in a row starts. */
    private static <T extends Activity> T openFrom(Activity screen, View row, int clicked, Class<T> expected) {
        // The started-activity queue belongs to the application, so it is emptied first; otherwise
        // nextScreen could return an Intent left by open or an earlier click.
        forgetStarted();
        // The click goes to the row's child view, not the row, because each child (house, left
        // part, status) starts a different screen.
        row.findViewById(clicked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextScreen(screen);
        // Checks the target before opening it, so a click that started another screen fails here
        // rather than building the expected class from the wrong Intent.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Clicks and waits for the chart's next data. */
    private static void clickForNewData(Activity screen, int clicked, com.github.mikephil.charting.charts.Chart<?> chart) {
        // The chart's current data object is kept so the wait compares by identity: a reload with
        // equal values still counts as new, and a chart cleared to null does not.
        Object before = chart.getData();
        click(screen, clicked);
        waitUntil("new data in the chart", () -> chart.getData() != null && chart.getData() != before);
    }

    private static Intent started(Activity screen, int clicked) {
        click(screen, clicked);
        return nextScreen(screen);
    }

    /** Whether the loading dialog (the latest dialog, one at a time) is showing. */
    private static boolean loading() {
        // A null latest dialog means none has been shown since the last reset, which counts as not
        // loading.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** A station's power at a reading (kW, as the app shows it) summed over its devices. */
    private static float kW(int daysAgo, int slot, String channel, String... devices) {
        // Sums watts over the devices; a device whose day has fewer slots adds 0 at the missing
        // slot instead of failing on the index.
        double w = 0;
        for (String d : devices) {
            int[] r = reading(d, daysAgo, channel);
            w += slot < r.length ? r[slot] : 0;
        }
        // Passes the kW value through two and back to float, the form the chart values are
        // compared in; for example 1234 W plus 567 W gives 1801 W, so 1.801 goes into two.
        return Float.parseFloat(two(w / 1000));
    }

    /** PV energy (kWh) of a date, 0 outside the readings. */
    private static float pvOf(LocalDate date, String... devices) {
        // DAYS.between(date, today) counts back from today: yesterday gives 1, and a later date
        // than today gives a negative number.
        int daysAgo = (int) ChronoUnit.DAYS.between(date, LocalDate.now());
        return Float.parseFloat(two(IndexJobsTest.pvKWh(daysAgo, devices)));
    }

    /** Checks a chart's data set against a day of readings (entries past the readings are padding). */
    private static void assertDay(IDataSet<?> set, int daysAgo, String channel, String... devices) {
        // The slot count comes from the first device only; slots another device lacks are counted
        // as 0 by kW.
        int n = reading(devices[0], daysAgo, channel).length;
        // The chart may hold more entries than readings, so only a lower bound is checked and only
        // the first n entries are compared.
        assertTrue(set.getEntryCount() >= n);
        for (int i = 0; i < n; i++) {
            assertEquals("slot " + i, kW(daysAgo, i, channel, devices), set.getEntryForIndex(i).getY(), 0.001);
        }
    }

    /** Checks month bars (day 1 first) against the PV energy of each day of the month. */
    private static void assertMonth(BarChart chart, String yearMonth, String... devices) {
        // Expects yearMonth in yyyy-MM form, so "-01" makes the first day of that month.
        LocalDate first = LocalDate.parse(yearMonth + "-01");
        IDataSet<?> bars = chart.getData().getDataSetByIndex(0);
        // Bar d is day d+1 of the month; the loop stops at the last bar or at today, so today's
        // energy, still growing, and later days are never compared.
        for (int d = 0; d < bars.getEntryCount() && first.plusDays(d).isBefore(LocalDate.now()); d++) {
            // The 0.011 tolerance lets the bar and the expected value differ by one hundredth from
            // rounding.
            assertEquals(first.plusDays(d).toString(), pvOf(first.plusDays(d), devices), bars.getEntryForIndex(d).getY(), 0.011);
        }
    }

    /* ---------------- jobs ---------------- */

    /** The platform geocoder: the town nearest to a position (here always Berlin, where the seed's stations lie). */
    @Implements(Geocoder.class)
    public static class BerlinGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address berlin = new Address(Locale.US);
            berlin.setCountryCode("DE");
            berlin.setLocality("Berlin");
            berlin.setLatitude(latitude);
            berlin.setLongitude(longitude);
            return Arrays.asList(berlin);
        }
    }

    @Test
    @Config(shadows = BerlinGeocoder.class)
    public void stationDetail_infoChartsDevicesAndDelete() {
        // Filled in by sunnysList with the index screen.
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        // Row 0 is the Sunny Home station; its ll_house part opens the station detail.
        PowerStationDetailActivity detail = openFrom(index[0], row(list, 0), R.id.ll_house, PowerStationDetailActivity.class);
        waitUntil("the station's info", () -> text(detail, R.id.tv_center).equals("Sunny Home"));
        // Read without waiting, right after the name appears, so the capacity must be filled in
        // together with the station's name.
        assertEquals("34.8kWp", text(detail, R.id.tv_power_current_power_value));
        waitUntil("the address and weather", () -> text(detail, R.id.tv_power_address).equals("Germany/Berlin")
                && text(detail, R.id.tv_power_weather_num).endsWith("℃"));
        waitUntil("the energy rings", () -> text(detail, R.id.tv_self_used).endsWith("kWh"));
        LineChart day = detail.findViewById(R.id.rv_power);
        waitUntil("today's chart", () -> day.getData() != null);

        // two days back: the PV line is the station's devices' readings of that day
        clickForNewData(detail, R.id.iv_previous, day);
        clickForNewData(detail, R.id.iv_previous, day);
        assertEquals(LocalDate.now().minusDays(2).toString(), text(detail, R.id.tv_chart_one_choose_date));
        // Data set 1 of the day chart is compared with the PV readings of all four devices of the
        // station.
        assertDay(day.getData().getDataSetByIndex(1), 2, "pv", "101", "102", "103", "104");
        // this month: one bar a day, the station's PV energy
        click(detail, R.id.tv_power_statistical_data);
        BarChart month = detail.findViewById(R.id.rv_power_num);
        waitUntil("the month's bars", () -> month.getData() != null);
        assertMonth(month, text(detail, R.id.tv_chart_statistics_choose_date).replace('/', '-'), "101", "102", "103", "104");

        // devices tab: all / online / offline / fault; rows open the power flow with their template
        click(detail, R.id.ll_equipment);
        // The total of 4 splits as 2 online, 1 offline and 1 fault.
        waitUntil("the devices", () -> text(detail, R.id.tv_all_line_num).equals("4"));
        assertEquals("2", text(detail, R.id.tv_online_num));
        assertEquals("1", text(detail, R.id.tv_offline_num));
        assertEquals("1", text(detail, R.id.tv_fault_num));
        click(detail, R.id.ll_fault);
        forgetStarted();
        // Row 0 of the fault list is device 102, and its left part opens the power flow with that
        // device's id, template and product type.
        row(detail.findViewById(R.id.rv_fault), 0).findViewById(R.id.ll_left).performClick();
        Intent faulty = nextScreen(detail);
        assertEquals("102", faulty.getStringExtra("id"));
        assertEquals("40", faulty.getStringExtra("templateId"));
        assertEquals(1, faulty.getIntExtra("productType", 0));
        click(detail, R.id.ll_all_line);
        RecyclerView all = detail.findViewById(R.id.rv_all);
        forgetStarted();
        // Row 3 of the all list is device 104; its status opens that device's alarms, keyed by
        // serial number rather than id.
        row(all, 3).findViewById(R.id.tv_status).performClick();
        Intent alarms = nextScreen(detail);
        assertEquals(AlarmActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("HYB15K2306A104", alarms.getStringExtra("id"));
        // an end user swipe-deletes the offline hybrid
        row(all, 3).findViewById(R.id.tv_delete).performClick();
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        // Waits on the server's state rather than the screen, then on the index list dropping from
        // 9 rows to 8 after its reload.
        waitUntil("device 104 deleted", () -> CloudServer.state().find("devices", "id", "104") == null);
        waitUntil("the list tab reloaded", () -> ((RecyclerView) index[0].findViewById(R.id.recycler_view_list)).getAdapter().getItemCount() == 8);
    }

    @Test
    public void statisticsWithoutNetworkEndTheirLoading() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        PowerStationDetailActivity detail = openFrom(index[0], row(list, 0), R.id.ll_house, PowerStationDetailActivity.class);
        LineChart day = detail.findViewById(R.id.rv_power);
        // The first load must end before the network goes, or the dialog from today's chart would
        // still be showing and the final wait would prove nothing.
        waitUntil("today's chart", () -> day.getData() != null && !loading());
        // Port 1 on the loopback address has no listener, so requests fail at once; resetCloud
        // sets HOST_IP back before the next test.
        NetworkConstant.HOST_IP = "http://127.0.0.1:1"; // the network is gone
        click(detail, R.id.tv_power_statistical_data);
        // Passes only if the failure path closes the loading dialog; otherwise waitUntil fails
        // after 30 s.
        waitUntil("the loading to end", () -> !loading());
    }

    @Test
    public void stationAlarmsOfTodayAndEventsOf30Days() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        PowerStationDetailActivity detail = openFrom(index[0], row(list, 0), R.id.ll_house, PowerStationDetailActivity.class);
        PowerStationDetailAlarmActivity alarms = open(PowerStationDetailAlarmActivity.class, started(detail, R.id.iv_right_alarm));
        // Each seeded alarm happened minutesAgo before now; it counts for today from midnight on,
        // and as an event from 30 days before midnight on.
        LocalDateTime now = LocalDateTime.now(), midnight = LocalDate.now().atStartOfDay(), monthAgo = midnight.minusDays(30);
        int today = 0, events = 0;
        for (JsonElement e : CloudServer.state().list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            // For example, an alarm 90 minutes old read at 00:30 happened at 23:00 the day before:
            // not today, but within the 30 days.
            LocalDateTime acting = now.minusMinutes(a.get("minutesAgo").getAsLong());
            // Only alarms of the station's own devices, 101 to 104, are counted.
            if (Arrays.asList("101", "102", "103", "104").contains(CloudState.text(a, "device"))) {
                today += acting.isBefore(midnight) ? 0 : 1;
                events += acting.isBefore(monthAgo) ? 0 : 1;
            }
        }
        String alarmsToday = "(" + today + ")", eventsOf30Days = "(" + events + ")";
        waitUntil("the counts", () -> text(alarms, R.id.tv_alarm_num).equals(alarmsToday) && text(alarms, R.id.tv_event_num).equals(eventsOf30Days));
    }

    @Test
    public void powerFlowValuesAndMenu() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        PowerFlowActivity flow = openFrom(index[0], row(list, 1), R.id.ll_left, PowerFlowActivity.class);
        // Fetches the same power flow from the server directly, so the expected values are
        // whatever the seed gives for device 101 now.
        JsonObject latest = post(NetworkConstant.GET_POWER_FLOW_URL + "?id=101", map("id", "101")).getAsJsonObject("data");
        waitUntil("the flow values", () -> text(flow, R.id.tv_gf_value).endsWith("kW"));
        String shownPv = text(flow, R.id.tv_gf_value);
        // The screen shows the absolute PV power as a float followed by kW, so "-1.5" from the
        // server is shown as 1.5kW.
        assertEquals(Math.abs(Float.parseFloat(latest.get("pvPower").getAsString())) + "kW", shownPv);
        assertEquals(latest.get("batteryPower").getAsString() + "kW/" + latest.get("batterySOC").getAsString() + "%", text(flow, R.id.tv_battery_value));
        // the reading is the device's latest one
        int[] pv = reading("101", 0, "pv");
        // recorded(0, length) - 1 is the index of today's last recorded slot; its watts, turned
        // into kW, must match the server's pvPower within 0.011.
        float last = Float.parseFloat(two(pv[IndexJobsTest.recorded(0, pv.length) - 1] / 1000.0));
        assertEquals(Math.abs(last), Float.parseFloat(latest.get("pvPower").getAsString()), 0.011);

        assertEquals(com.renbevex.ess.view.activity.single_phrase_online.SettingCenterActivity.class.getName(),
                started(flow, R.id.ll_power_flow_setting).getComponent().getClassName());
        assertEquals(DataDetailActivity.class.getName(), started(flow, R.id.ll_power_flow_details).getComponent().getClassName());
        Intent scan = started(flow, R.id.iv_battery);
        assertEquals(DataScanActivity.class.getName(), scan.getComponent().getClassName());
        // The battery icon opens the data charts with action_type 3.
        assertEquals(3, scan.getIntExtra("action_type", -1));

        // the string inverter (productType 1) and the storage inverter go to their own hubs
        PowerFlowActivity pvFlow = openFrom(index[0], row(list, 2), R.id.ll_left, PowerFlowActivity.class);
        assertEquals(ODMSettingCenterActivity.class.getName(), started(pvFlow, R.id.ll_power_flow_setting).getComponent().getClassName());
        PowerFlowActivity storage = openFrom(index[0], row(list, 3), R.id.ll_left, PowerFlowActivity.class);
        Intent hub = started(storage, R.id.ll_power_flow_setting);
        assertEquals(SettingCenterActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("103", hub.getStringExtra("device_id"));
        assertEquals(PowerFlowDetailActivity.class.getName(), started(storage, R.id.ll_power_flow_details).getComponent().getClassName());
    }

    @Test
    public void detailsOfStringInvertersAndOfTheSinglePhaseHybrid() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        // Each pair is a list row and the expected number of PV detail rows: 4 strings times three
        // rows gives 12, 12 strings times three gives 36.
        int[][] rowsAndStrings = {{2, 12}, {4, 36}}; // template 40: 4 PV strings, 41: 12, three rows each
        for (int[] r : rowsAndStrings) {
            PowerFlowActivity flow = openFrom(index[0], row(list, r[0]), R.id.ll_left, PowerFlowActivity.class);
            PowerFlowDetailActivity detail = open(PowerFlowDetailActivity.class, started(flow, R.id.ll_power_flow_details));
            ViewGroup pv = detail.findViewById(R.id.ll_p_v), grid = detail.findViewById(R.id.ll_grid);
            // Ten grid rows mark the detail as filled in before the PV rows are counted.
            waitUntil("the detail rows", () -> grid.getChildCount() == 10);
            assertEquals(r[1], pv.getChildCount());
        }

        PowerFlowActivity flow = openFrom(index[0], row(list, 1), R.id.ll_left, PowerFlowActivity.class);
        DataDetailActivity hybrid = open(DataDetailActivity.class, started(flow, R.id.ll_power_flow_details));
        ViewGroup stats = hybrid.findViewById(R.id.ll_electricity_statistics_data);
        waitUntil("the energy rows", () -> stats.getChildCount() > 0);
        // The device id goes in the query string, so the body map is empty.
        JsonObject data = post(NetworkConstant.POWER_FLOW_DETAIL + "?id=101", map()).getAsJsonObject("data");
        assertEquals(data.get("batteryFDTotal").getAsString(), value(stats, R.string.hx_ms_total_discharged_energy));
        assertEquals(data.get("batteryCDTotal").getAsString(), value(stats, R.string.hx_ms_total_charged_energy));
        // The two totals must differ, or swapped charge and discharge rows would still pass the
        // two checks above.
        assertNotEquals(data.get("batteryCDTotal").getAsString(), data.get("batteryFDTotal").getAsString());
        assertEquals(data.get("totalPurchase").getAsString(), value(stats, R.string.hx_ms_total_imported_energy));
    }

    @Test
    public void detailsWithoutNetworkEndTheirLoading() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        PowerFlowActivity flow = openFrom(index[0], row(list, 2), R.id.ll_left, PowerFlowActivity.class);
        // Both Intents are taken while the network still works; the screens open only after
        // HOST_IP points nowhere, so all their requests fail.
        Intent details = started(flow, R.id.ll_power_flow_details);
        Intent chart = started(flow, R.id.iv_gf);
        NetworkConstant.HOST_IP = "http://127.0.0.1:1"; // the network is gone
        open(PowerFlowDetailActivity.class, details);
        waitUntil("the loading to end", () -> !loading());
        DataScanActivity scan = open(DataScanActivity.class, chart);
        // The chart screen reports the failure with a toast, and its loading dialog must be closed
        // by then.
        waitForToast(scan.getString(R.string.failure));
        assertFalse(loading());
    }

    @Test
    public void detailsTellWhenTheCloudIsOutOfReach() {
        logIn("sunny", "Sunny2024", false);
        NetworkConstant.HOST_IP = "http://127.0.0.1:1"; // nothing listens there
        // Opened directly with only a device id, after a login that does not remember the
        // password.
        DataDetailActivity detail = open(DataDetailActivity.class, new Intent().putExtra("id", "101"));
        waitForToast(detail.getString(R.string.failure));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Finds the row whose title view shows the given string and returns its value text; fails with
     * the missing title when no row matches.
     */
    private static String value(ViewGroup rows, int title) {
        String wanted = rows.getContext().getString(title);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.tv_data_title).equals(wanted)) {
                return text(rows.getChildAt(i), R.id.tv_data_value);
            }
        }
        throw new AssertionError("no row " + wanted);
    }

    @Test
    public void dataChartsOfAChosenDayAndMonth() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        PowerFlowActivity flow = openFrom(index[0], row(list, 1), R.id.ll_left, PowerFlowActivity.class);
        DataScanActivity scan = open(DataScanActivity.class, started(flow, R.id.iv_gf));
        LineChart day = scan.findViewById(R.id.lc_one);
        waitUntil("today's PV", () -> day.getData() != null);
        // Row 1 is device 101; one step back, the first data set is compared with yesterday's PV
        // readings.
        clickForNewData(scan, R.id.iv_previous, day);
        assertEquals(LocalDate.now().minusDays(1).toString(), text(scan, R.id.tv_chart_one_choose_date));
        assertDay(day.getData().getDataSetByIndex(0), 1, "pv", "101");

        BarChart bars = scan.findViewById(R.id.lc_two);
        clickForNewData(scan, R.id.tv_month_choose, bars);
        String month = text(scan, R.id.tv_chart_one_choose_date);
        clickForNewData(scan, R.id.iv_previous, bars);
        // The month before the shown one in yyyy-MM form: for example a January label gives
        // December of the year before.
        String before = LocalDate.parse(month + "-01").minusMonths(1).toString().substring(0, 7);
        assertEquals(before, text(scan, R.id.tv_chart_one_choose_date));
        assertMonth(bars, before, "101");
        // Switching to the load series in the month view must leave the unit on energy.
        clickForNewData(scan, R.id.ll_load, bars); // the month view keeps the energy unit
        assertEquals(scan.getString(R.string.energy_unit_label), text(scan, R.id.tv_chart_one_unit));

        // battery power / SOC switch; back on another series the unit is power again
        clickForNewData(scan, R.id.tv_day_choose, day);
        clickForNewData(scan, R.id.ll_battery, day);
        // Counts days back from the date now shown, since returning to the day view may not keep
        // the earlier date.
        int daysAgo = (int) ChronoUnit.DAYS.between(LocalDate.parse(text(scan, R.id.tv_chart_one_choose_date)), LocalDate.now());
        click(scan, R.id.rl_chart_one_choose_data_type);
        Object power = day.getData();
        // Searches the chooser dialog's views for the SOC label and clicks it; the unit changes at
        // once while the SOC data arrives later.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), scan.getString(R.string.soc_choose_label));
        assertEquals(scan.getString(R.string.soc_unit_label), text(scan, R.id.tv_chart_one_unit));
        waitUntil("the SOC line", () -> day.getData() != power);
        // The first SOC entry equals slot 0 of that day's soc reading, with no conversion to kW.
        assertEquals(reading("101", daysAgo, "soc")[0], day.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001);
        // Any other series puts the unit back to power.
        click(scan, R.id.ll_grid);
        assertEquals(scan.getString(R.string.power_unit_label), text(scan, R.id.tv_chart_one_unit));

        // template 43: the battery's day draws battery, PV, load and grid
        DataScanActivity storage = open(DataScanActivity.class, started(openFrom(index[0], row(list, 3), R.id.ll_left, PowerFlowActivity.class), R.id.iv_battery));
        LineChart lines = storage.findViewById(R.id.lc_one);
        waitUntil("four lines", () -> lines.getData() != null && lines.getData().getDataSetCount() == 4);
        // Data set 0 is the battery line, compared in kW at slot 0 of today.
        assertEquals(kW(0, 0, "battery", "103"), lines.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001);
    }

    /**
     * Searches depth-first and clicks the first TextView whose text matches, then idles the main
     * looper; true stops the search in the parent calls.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void deviceAlarmsPaged() {
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        forgetStarted();
        // Row 2's status opens the alarm list of device 102.
        row(list, 2).findViewById(R.id.tv_status).performClick();
        AlarmActivity alarms = open(AlarmActivity.class, nextScreen(index[0]));
        RecyclerView rows = alarms.findViewById(R.id.recycler_view_list);
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 50);
        // Row 0 holds the newest alarm.
        assertEquals("Arc fault detected", text(row(rows, 0), R.id.tv_desc)); // the newest first
        rows.scrollToPosition(49); // the last row in view, the list asks the next page
        // Re-measures and lays out at the list's current size so the scrolled-to rows are attached
        // before the check.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        // onScrollStateChanged is called directly with SCROLL_STATE_IDLE so the list runs its
        // end-of-list check and asks for page 2.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 61 rows are page 1's 50 plus 11 more.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 61);
    }

    /* ---------------- rules ---------------- */

    @Test
    public void rules_theDayChartIsPaddedWith10MinuteSlots() {
        logIn("sunny", "Sunny2024", false);
        // the cabin's link dropped at 08:40 two days ago: the day is padded with 10-minute slots
        NewPartIndexActivity[] index = new NewPartIndexActivity[1];
        RecyclerView list = sunnysList(index);
        // Row 7 is the Cabin station, whose device 301 stops early two days back.
        PowerStationDetailActivity cabin = openFrom(index[0], row(list, 7), R.id.ll_house, PowerStationDetailActivity.class);
        LineChart chart = cabin.findViewById(R.id.rv_power);
        waitUntil("today's chart", () -> chart.getData() != null);
        clickForNewData(cabin, R.id.iv_previous, chart);
        clickForNewData(cabin, R.id.iv_previous, chart);
        // 53 ten-minute slots cover 00:00 to 08:40 of that day.
        assertEquals(53, reading("301", 2, "pv").length);
        String[] labels = new String[60];
        for (int x = 0; x < labels.length; x++) {
            // Reads the axis labels of the first 60 slots straight from the chart's formatter.
            labels[x] = chart.getXAxis().getValueFormatter().getFormattedValue(x, chart.getXAxis());
        }
        assertEquals("00", labels[0]); // the day starts at 00:00, not at the closing 24:00 point
        // Slot x is x times 10 minutes after midnight: 53 gives 530 minutes, 08:50, shown as "08";
        // 55 gives 550 minutes, 09:10, shown as "09".
        assertEquals("08", labels[53]); // 08:50, a padded slot
        assertEquals("09", labels[55]);
        assertFalse(Arrays.asList(labels).contains("9:"));
    }

    /**
     * Posts one statistics request for an object, time type and time range, and returns the whole
     * response.
     */
    private static JsonObject stats(String path, String id, String objectType, String timeType, String start, String end) {
        return post(path, map("id", id, "objectType", objectType, "timeType", timeType, "startTime", start, "endTime", end));
    }

    /**
     * Returns only the number of entries in the response's data array.
     */
    private static int series(String path, String id, String objectType, String timeType, String start, String end) {
        return stats(path, id, objectType, timeType, start, end).getAsJsonArray("data").size();
    }
}
