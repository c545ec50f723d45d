/*
 * Drives the index screen under Robolectric against CloudServer for an end-user and an agent
 * account, and reads the server's seeded state directly to work out what each tab must show.
 * Before every test the EventBus default and the LocationUtils singleton are reset, and a fresh
 * GPS fix is installed. Each index opened through index() is kept in INDEXES so that closeAll()
 * can destroy it after the test. Energy and time figures are computed from the seed's 10-minute
 * readings with reading, recorded and pvKWh. They are then checked with around, kWh and
 * assertOneOf, which accept either value a boundary or a newly landed slot can produce.
 */
package com.renbevex.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbevex.ess.adapter.InventoryAdapter;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.utils.LocationUtils;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.AddDeviceActivity;
import com.renbevex.ess.view.activity.AlarmActivity;
import com.renbevex.ess.view.activity.ModifyPasswordActivity;
import com.renbevex.ess.view.activity.NewPartIndexActivity;
import com.renbevex.ess.view.activity.NewStationActivity;
import com.renbevex.ess.view.activity.PowerFlowActivity;
import com.renbevex.ess.view.activity.PowerStationDetailActivity;
import com.renbevex.ess.view.activity.SingleWebViewActivity;
import com.renbevex.ess.view.activity.UserInfoManageActivity;
import com.renbevex.ess.view.activity.VersionManageActivity;
import com.renbevex.ess.view.activity.service_center.AddFeedBackActivity;
import com.renbevex.ess.view.activity.service_center.MyFeedBackListActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.cloud.CloudServer;
import stubs.cloud.CloudState;

/**
 * The index and its overview, list, service and settings tabs through the screens
 * against the cloud stand-in, as an end user (sunny, type 1) and as an agent (agent01, type 2),
 * then the rules they rest on. Expected figures are worked out here from the seed's readings.
 */
public class IndexJobsTest extends CloudTestBase {

    /**
     * A bus of its own for each test: the screens of earlier tests are never destroyed and stay
     * subscribed, and every list tab shares DataListFragment's static rows.
     */
    @Before
    public void freshEventBus() throws Exception {
        freshBus();
    }

    /**
     * Clears EventBus's static defaultInstance field by reflection, so the next
     * EventBus.getDefault() builds a new bus with no subscribers left over from earlier screens;
     * it depends on the library keeping its singleton under exactly that field name.
     */
    static void freshBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Controllers of every index opened through index(); it is static because index() is static,
     * and only closeAll() empties it.
     */
    private static final List<ActivityController<NewPartIndexActivity>> INDEXES = new ArrayList<>();

    /** The index screens a test opened go when it ends (their list tabs share static rows). */
    @After
    public void closeIndexes() {
        closeAll();
    }

    static void closeAll() {
        // Each controller goes through pause, stop and destroy in lifecycle order.
        for (ActivityController<NewPartIndexActivity> c : INDEXES) {
            c.pause().stop().destroy();
        }
        // Cleared so a later test does not destroy the same activities a second time.
        INDEXES.clear();
    }

    /** The phone is in Berlin, with its location shared (to this test's application: LocationUtils keeps its first). */
    @Before
    public void phoneInBerlin() throws Exception {
        // LocationUtils keeps one instance in a static field; nulling it makes the next use build
        // it anew against this test's application and location manager.
        java.lang.reflect.Field kept = LocationUtils.class.getDeclaredField("instance");
        kept.setAccessible(true);
        kept.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the fix is installed, so the app's
        // permission check passes when it asks for the last known location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider has to be enabled and hold a last known fix; the fix is stamped with
        // the current time so it is as fresh as the test.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /* ---------------- helpers (also used by DetailJobsTest) ---------------- */

    static String text(Activity screen, int id) {
        // The cast means an id naming another view type fails with ClassCastException, and an id
        // missing from the screen fails with NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the index. */
    static NewPartIndexActivity index(String account, String password) {
        // logIn(..., false) supplies the intent the index starts with; setup() runs the activity
        // through create, start, resume and visible before anything is read.
        ActivityController<NewPartIndexActivity> c = Robolectric.buildActivity(NewPartIndexActivity.class, logIn(account, password, false)).setup();
        INDEXES.add(c);
        // Idling the main looper runs work the startup posted, so the screen's first requests are
        // under way before the caller's checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        forgetStarted();
        return c.get();
    }

    /** Opens the list tab and waits for its rows. */
    static RecyclerView listTab(NewPartIndexActivity index, int rows) {
        click(index, R.id.ll_list);
        RecyclerView list = index.findViewById(R.id.recycler_view_list);
        // The wait needs the count to equal rows exactly, so a list that grows past it, for
        // example by a second page, never satisfies it.
        waitUntil(rows + " list rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** One channel of a device's readings on a day (W or %), as the seed holds it; empty when none. */
    static int[] reading(String device, int daysAgo, String channel) {
        // find gives null when the seed has no readings record for the device; that case and a day
        // without the channel both end in the empty array below.
        JsonObject r = CloudServer.state().find("readings", "device", device);
        if (r != null) {
            for (JsonElement e : r.getAsJsonArray("days")) {
                JsonObject day = e.getAsJsonObject();
                // Only the first day entry with this daysAgo that carries the channel is used.
                if (day.get("daysAgo").getAsInt() == daysAgo && day.has(channel)) {
                    JsonArray a = day.getAsJsonArray(channel);
                    int[] out = new int[a.size()];
                    for (int i = 0; i < out.length; i++) {
                        out[i] = a.get(i).getAsInt();
                    }
                    return out;
                }
            }
        }
        return new int[0];
    }

    /** The slots of a day's readings recorded by now (all of a past day's). */
    static int recorded(int daysAgo, int length) {
        // Readings are 10-minute slots: a past day counts all of them, and today counts only the
        // slots that have begun.
        if (daysAgo > 0) {
            return length;
        }
        LocalTime t = LocalDateTime.now().toLocalTime();
        // At 08:05, which is 29100 s into the day, this gives 29100 / 600 + 1 = 49 slots, capped
        // at the array's length.
        return Math.min(length, t.toSecondOfDay() / 600 + 1);
    }

    /** PV energy (kWh) of the devices on a day, up to now. */
    static double pvKWh(int daysAgo, String... devices) {
        double wh = 0;
        for (String d : devices) {
            int[] pv = reading(d, daysAgo, "pv");
            for (int i = 0; i < recorded(daysAgo, pv.length); i++) {
                // Each slot is a power in W held for 10 minutes, that is 1/6 h, so W / 6 is Wh;
                // 144 slots of 2500 W add up to 60000 Wh, returned as 60 kWh.
                wh += pv[i] / 6.0;
            }
        }
        return wh / 1000;
    }

    static String two(double v) {
        // Locale.US keeps the dot as the decimal separator whatever the JVM's default locale is.
        return String.format(Locale.US, "%.2f", v);
    }

    /** The screen shows one of the values (a 10-minute reading may land while it loads). */
    static void assertOneOf(String shown, String... expected) {
        assertTrue(shown + " is none of " + Arrays.toString(expected), Arrays.asList(expected).contains(shown));
    }

    /** A value worked out before and after the screen loads (the latest reading may change meanwhile). */
    static String[] around(Supplier<String[]> value, Runnable load) {
        // Takes the expected values, runs the load, then takes them again; the result holds both
        // sets, so a value shown from either side of the load is accepted.
        List<String> values = new ArrayList<>(Arrays.asList(value.get()));
        load.run();
        values.addAll(Arrays.asList(value.get()));
        return values.toArray(new String[0]);
    }

    /** kWh as the screen may show it: a sum on a half hundredth rounds either way with the order of its terms. */
    static String[] kWh(double v) {
        // Nudging by 1e-9 each way gives both neighbours at a .xx5 boundary: 1.005 yields "1.00
        // kWh" and "1.01 kWh", while away from a boundary both strings are the same.
        return new String[]{two(v - 1e-9) + " kWh", two(v + 1e-9) + " kWh"};
    }

    /** Confirms the delete dialog the screen shows. */
    static void confirmDialog() {
        // Reads UtilAlertDialog's static dialog field, so the screen must have shown a dialog
        // first; idling the looper afterwards lets the delete request and its reload start.
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Calls the stand-in as the logged-in user. */
    static JsonObject post(String path, Map<String, String> body) {
        // Goes through the app's OkHttpManager singleton against NetworkConstant.HOST_IP; the
        // reply text must be a JSON object or parsing throws.
        return JsonParser.parseString(OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + path, body)).getAsJsonObject();
    }

    static Map<String, String> map(String... kv) {
        // Alternate arguments pair up as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later
        // value.
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /* ---------------- jobs ---------------- */

    @Test
    public void overviewOfTheUsersStations() {
        // around() takes lambdas, so the opened screen is passed out through a one-element array
        // the lambda can write.
        String[] today = new String[2];
        NewPartIndexActivity[] screen = new NewPartIndexActivity[1];
        // The expected daily PV energy sums all six of the user's devices for today, worked out
        // both before and after the index loads.
        String[] pv = around(() -> kWh(pvKWh(0, "101", "102", "103", "104", "201", "301")),
                () -> {
                    screen[0] = index("sunny", "Sunny2024");
                    // The overview counts as loaded once the alarm tile is non-empty and the daily
                    // energy carries its unit.
                    waitUntil("the overview", () -> text(screen[0], R.id.ll_alarm_num_value).length() > 0
                            && text(screen[0], R.id.tv_daily_power_value).endsWith("Wh"));
                });
        NewPartIndexActivity index = screen[0];
        assertEquals(" 3", text(index, R.id.tv_power_station_num_value));
        assertEquals("2", text(index, R.id.tv_online_num_value)); // Sunny Home counts as an alarm station
        assertEquals("0", text(index, R.id.tv_all_offline_num_value));
        assertEquals("45.80kWp", text(index, R.id.tv_installed_capacity_value));
        assertOneOf(text(index, R.id.tv_daily_power_value), pv);
        int alarms = 0;
        // Counts the seed's alarms on the user's six devices raised within the last 24 h (1440
        // minutes); this is the figure the alarm tile must reach.
        for (JsonElement e : CloudServer.state().list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            if (Arrays.asList("101", "102", "103", "104", "201", "301").contains(CloudState.text(a, "device"))
                    && a.get("minutesAgo").getAsInt() <= 24 * 60) {
                alarms++;
            }
        }
        // Copied into an effectively final local so the lambda below may read it.
        int alarmsOfTheDay = alarms;
        waitUntil("the alarms of the last 24 h", () -> text(index, R.id.ll_alarm_num_value).equals(String.valueOf(alarmsOfTheDay)));
        waitUntil("the weather here", () -> text(index, R.id.tv_overview_weather_num_value).endsWith("℃"));
        assertFalse(text(index, R.id.tv_overview_weather_value).trim().isEmpty());

        NewPartIndexActivity agent = index("agent01", "Agent2024");
        // The agent's station count is waited for because a second index loads separately; like
        // the user's count at the top, it is shown with a leading space.
        waitUntil("the agent's overview", () -> text(agent, R.id.tv_power_station_num_value).equals(" 23"));
    }

    @Test
    public void listOfAnEndUser_rowsActionsAndDeletes() {
        NewPartIndexActivity index = index("sunny", "Sunny2024");
        int toasts = ShadowToast.shownToastCount();
        // Nine rows means 3 station rows plus 6 device rows, so the device rows are at indices 1
        // to 5, 7 and 8.
        RecyclerView list = listTab(index, 9); // 3 stations, each followed by its devices
        assertEquals("no empty toast after a page", toasts, ShadowToast.shownToastCount());

        View home = row(list, 0);
        assertEquals("Sunny Home", text(home, R.id.tv_power_name));
        assertEquals(index.getString(R.string.station_status_someoffline_desc), text(home, R.id.tv_power_state));
        // The list endpoint is asked directly for page 1 of up to 20, so the expected lifetime
        // energy comes from the same data the row is built from rather than from a figure fixed
        // here.
        JsonObject listed = post(NetworkConstant.GET_DATA_LIST_URL + "?isUseChangeUnit=false", map("start", "1", "pageSize", "20"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(CloudState.text(listed, "eTotalToGrid") + "kWh", text(home, R.id.tv_gross_generation));
        assertEquals("34.8kWp", text(home, R.id.tv_installed_capacity));
        View hybrid = row(list, 1);
        assertEquals("Home hybrid(RBX-SPH5K-SPH5K2306A101)", text(hybrid, R.id.tv_name));
        assertEquals(index.getString(R.string.status_fault), text(row(list, 2), R.id.tv_status));
        assertEquals(index.getString(R.string.status_offline), text(row(list, 4), R.id.tv_status));

        // each row action opens its screen with the extras it builds
        home.findViewById(R.id.ll_house).performClick();
        Intent detail = nextScreen(index);
        assertEquals(PowerStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("station_id"));
        assertEquals("2", detail.getStringExtra("station_type"));
        assertEquals("4", detail.getStringExtra("energyStoragesCount"));
        assertEquals(52.4986, detail.getDoubleExtra("latitude", 0), 1e-9);
        hybrid.findViewById(R.id.ll_left).performClick();
        Intent flow = nextScreen(index);
        assertEquals(PowerFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("101", flow.getStringExtra("id"));
        assertEquals("SPH5K", flow.getStringExtra("name"));
        assertEquals("42", flow.getStringExtra("templateId"));
        assertEquals(2, flow.getIntExtra("productType", -1));
        hybrid.findViewById(R.id.tv_status).performClick();
        Intent alarms = nextScreen(index);
        assertEquals(AlarmActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("SPH5K2306A101", alarms.getStringExtra("id"));
        home.findViewById(R.id.ll_actions).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_item_bar_operate).getVisibility());
        home.findViewById(R.id.ll_item_add).performClick();
        assertEquals(AddDeviceActivity.class.getName(), nextScreen(index).getComponent().getClassName());
        home.findViewById(R.id.ll_actions).performClick();
        home.findViewById(R.id.ll_item_update).performClick();
        Intent edit = nextScreen(index);
        assertEquals(NewStationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("action_type", 0));
        assertEquals("Sunny Home", edit.getStringExtra("name"));
        assertEquals(3, ((List<?>) edit.getSerializableExtra("down_price")).size());

        // swipe-delete the offline workshop hybrid: the list reloads without it
        row(list, 4).findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        waitUntil("the list without device 104", () -> list.getAdapter().getItemCount() == 8);
        assertNull(CloudServer.state().find("devices", "id", "104"));
        // delete the cabin (station 3) from its operate menu
        View cabin = row(list, 6);
        assertEquals("Sunny Cabin", text(cabin, R.id.tv_power_name));
        cabin.findViewById(R.id.ll_actions).performClick();
        cabin.findViewById(R.id.ll_item_delete).performClick();
        confirmDialog();
        waitUntil("the list without the cabin", () -> list.getAdapter().getItemCount() == 6);
        assertNull(CloudServer.state().find("stations", "id", "3"));
        assertNull(CloudServer.state().find("devices", "id", "301"));
    }

    @Test
    public void deviceRowShowsItsLastUpdateTime() {
        NewPartIndexActivity index = index("sunny", "Sunny2024");
        RecyclerView[] list = new RecyclerView[1];
        // The expected time is the first device's updateTime, in epoch milliseconds, formatted in
        // the JVM's default time zone; it is read both before and after the list tab loads.
        String[] times = around(() -> new String[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(
                        post(NetworkConstant.GET_DATA_LIST_URL + "?isUseChangeUnit=false", map("start", "1", "pageSize", "20"))
                                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("energyStorages").get(0)
                                .getAsJsonObject().get("updateTime").getAsLong()))},
                () -> list[0] = listTab(index, 9));
        // Row 1 is the first device row under the first station.
        TextView time = row(list[0], 1).findViewById(R.id.tv_last_update_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertOneOf(time.getText().toString(), times);
    }

    @Test
    public void listOfAnAgent_pagingAndFilters() {
        // Trier's rooftop (station 24, the last row) reports 2.5 kW all day
        CloudServer.state().list("readings").add(JsonParser.parseString("{device: '924', days: [{daysAgo: 0, pv: " + Collections.nCopies(144, 2500) + "}]}"));
        NewPartIndexActivity index = index("agent01", "Agent2024");
        // The first page holds 20 rows and the agent has 23 stations, so page 2 adds 3 and the
        // last station lands at index 22.
        RecyclerView list = listTab(index, 20);
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_station_search_main).getVisibility());
        list.scrollToPosition(19); // the last row in view asks the next page
        row(list, 19);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(22); // its detail shows its own live power
        assertEquals("2.50kW", text(row(list, 22), R.id.tv_current_power));
        row(list, 22).findViewById(R.id.ll_house).performClick();
        // open() builds the detail screen from the intent the row's click started.
        PowerStationDetailActivity detail = open(PowerStationDetailActivity.class, nextScreen(index));
        waitUntil("its live power", () -> text(detail, R.id.tv_power_real_time_power).equals("2.50kW"));

        click(index, R.id.ll_fault);
        // Only one of the agent's stations is in fault, the same station that shows as someoffline
        // in the end user's list.
        waitUntil("the fault stations", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sunny Home", text(row(list, 0), R.id.tv_power_name));
        click(index, R.id.ll_all_line);
        // Returning to all stations reloads from page 1, so the count goes back to 20, not 23.
        waitUntil("all again", () -> list.getAdapter().getItemCount() == 20);

        type(index, R.id.et_station_search, "sunny");
        click(index, R.id.iv_search);
        waitUntil("by name", () -> list.getAdapter().getItemCount() == 3);
        // The search-type menu switches the next search from station name to SN; further down it
        // is switched again to installer name.
        click(index, R.id.ll_local_search_type);
        click(index, R.id.ll_sn_name_choose);
        type(index, R.id.et_station_search, "A301");
        click(index, R.id.iv_search);
        waitUntil("by SN", () -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.tv_power_name).equals("Sunny Cabin"));

        click(index, R.id.ll_local_search_type);
        click(index, R.id.ll_installer_name_choose);
        RecyclerView installers = index.findViewById(R.id.rv_search_installer_type);
        waitUntil("the installers", () -> installers.getAdapter() != null);
        type(index, R.id.et_station_search, "Spree");
        // Idling lets the typed text reach the installer suggestions before they are laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View suggestion = firstSuggestion(installers);
        assertTrue(((TextView) suggestion.findViewById(R.id.tv_report_type)).getText().toString().endsWith("(Spree Solar Installations)"));
        suggestion.performClick();
        click(index, R.id.iv_search);
        waitUntil("by installer", () -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.tv_power_name).equals("Sunny Cabin"));
    }

    private static View firstSuggestion(RecyclerView installers) {
        // Measured at 1080 wide and at most 1920 high, then laid out by hand, because a
        // RecyclerView creates no child views until a layout pass runs.
        installers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        installers.layout(0, 0, 1080, installers.getMeasuredHeight());
        // Returns the first child carrying tv_report_type and throws AssertionError when none
        // does.
        for (int i = 0; i < installers.getChildCount(); i++) {
            View v = installers.getChildAt(i);
            if (v.findViewById(R.id.tv_report_type) != null) {
                return v;
            }
        }
        throw new AssertionError("no installer suggestion");
    }

    @Test
    public void serviceLinksAndFeedbackEntries() {
        NewPartIndexActivity index = index("sunny", "Sunny2024");
        click(index, R.id.ll_service);
        // links and names run in parallel: the link at index i must open the page called names[i].
        int[] links = {R.id.ll_fwyzc, R.id.ll_gg, R.id.ll_xptj, R.id.ll_hydt, R.id.ll_cgal};
        String[] names = {"serviceAndSupport", "notice", "hot", "dynamics", "case"};
        for (int i = 0; i < links.length; i++) {
            String name = names[i];
            int link = links[i];
            Intent[] web = new Intent[1];
            // The click is retried until it starts a screen with a load_url, since a click made
            // before the tab is ready may start nothing; forgetStarted before each try drops
            // screens from earlier tries.
            waitUntil("the " + name + " link", () -> {
                forgetStarted();
                index.findViewById(link).performClick();
                Intent next = shadowOf(index).getNextStartedActivity();
                web[0] = next;
                return next != null && next.getStringExtra("load_url") != null;
            });
            assertEquals(SingleWebViewActivity.class.getName(), web[0].getComponent().getClassName());
            // Every link must open CLOUD + "/postSale/page/" + its name + ".html".
            assertEquals(CLOUD + "/postSale/page/" + name + ".html", web[0].getStringExtra("load_url"));
        }
        click(index, R.id.ll_yjfk);
        assertEquals(AddFeedBackActivity.class.getName(), nextScreen(index).getComponent().getClassName());
        click(index, R.id.ll_wdfk);
        assertEquals(MyFeedBackListActivity.class.getName(), nextScreen(index).getComponent().getClassName());
    }

    @Test
    public void settingsOfAnEndUserAndOfAnAgent() {
        NewPartIndexActivity user = index("sunny", "Sunny2024");
        click(user, R.id.ll_setting);
        assertEquals("sunny", text(user, R.id.tv_username));
        assertEquals(View.VISIBLE, user.findViewById(R.id.ll_change_password).getVisibility());
        click(user, R.id.ll_change_password);
        assertEquals(ModifyPasswordActivity.class.getName(), nextScreen(user).getComponent().getClassName());
        click(user, R.id.ll_userinfo_main);
        assertEquals(UserInfoManageActivity.class.getName(), nextScreen(user).getComponent().getClassName());
        click(user, R.id.ll_version_number);
        assertEquals(VersionManageActivity.class.getName(), nextScreen(user).getComponent().getClassName());

        NewPartIndexActivity agent = index("agent01", "Agent2024");
        click(agent, R.id.ll_setting);
        assertEquals("agent01", text(agent, R.id.tv_username));
        // The organisation code arrives with a later request, so it is waited for instead of being
        // read at once.
        waitUntil("the organisation code", () -> text(agent, R.id.tv_orgcode).endsWith(" SES1002"));
        // For the agent the change-password entry is hidden, while for the end user above it is
        // visible.
        assertEquals(View.GONE, agent.findViewById(R.id.ll_change_password).getVisibility());
    }

    /* ---------------- rules ---------------- */

    private static List<String> ids(JsonObject reply) {
        // Collects the id of each element of the reply's data array, in order; a reply without
        // data throws.
        List<String> ids = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("data")) {
            ids.add(CloudState.text(e.getAsJsonObject(), "id"));
        }
        return ids;
    }

    @Test
    public void rules_stationRowFallbacksAreEnergies() {
        // A device bean with only is_bar 0 and registerTime "0" set; the adapter must still bind
        // it, and both energy fields fall back to 0.00kWh.
        NewDeviceListDataBean.DataBean.EnergyStoragesBean bare = new NewDeviceListDataBean.DataBean.EnergyStoragesBean();
        bare.setIs_bar(0);
        bare.setRegisterTime("0");
        List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> rows = new ArrayList<>(Arrays.asList(bare));
        // The list is built on the application context with no activity; row(list, 0) then binds
        // the one row.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new InventoryAdapter(RuntimeEnvironment.getApplication(), rows));
        View row = row(list, 0);
        assertEquals("0.00kWh", text(row, R.id.tv_daily_output));
        assertEquals("0.00kWh", text(row, R.id.tv_gross_generation));
    }
}
