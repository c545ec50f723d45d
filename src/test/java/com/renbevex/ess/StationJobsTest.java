package com.renbevex.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.utils.HexLocationUtil;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.AddDeviceActivity;
import com.renbevex.ess.view.activity.BatterySettingActivity;
import com.renbevex.ess.view.activity.ChooseOwnerActivity;
import com.renbevex.ess.view.activity.MapActivity;
import com.renbevex.ess.view.activity.NewStationActivity;
import com.renbevex.ess.view.activity.PowerStationDetailActivity;
import com.renbevex.ess.view.activity.RateSettingActivity;
import com.renbevex.ess.view.activity.SecondActivity;
import com.renbevex.ess.widget.UtilAlertDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.cloud.CloudServer;
import stubs.cloud.CloudState;

/**
 * Setting up stations against the cloud stand-in: the new-station wizard (end user, agent with its owner
 * step, action_type 1 edit), the map, add device (typed and scanned); then the wizard's checks
 * and the rules they rest on. The phone stands near Berlin Hauptbahnhof (location shadows).
 */
public class StationJobsTest extends CloudTestBase {

    /**
     * Set in phone before each test; used for permissions, the location service and resource
     * lookups.
     */
    private Application app;

    /**
     * Runs before each test. It grants location, camera and storage permissions and places a
     * network fix at 52.5253, 13.3690, which the wizard's location button resolves to the
     * Europaplatz address.
     */
    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // The fix is stored for the network provider, so location is switched on and that provider
        // is enabled too.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(52.5253);
        here.setLongitude(13.3690);
        // The fix carries the current time, so it is not older than the test run.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /**
     * Runs after each test to clear static and shared state that would otherwise leak into the
     * next test.
     */
    @After
    public void closeWindows() {
        // A loading dialog left open by a screen would otherwise stay held in its static.
        LoadingDialog.cancelLoadingDialog();
        // Sticky events posted during one test would otherwise be delivered to screens opened in
        // the next.
        EventBus.getDefault().removeAllStickyEvents();
        HexLocationUtil.getInstance(app).unregister(); // the singleton would keep this test's context
        // Reset to empty so an SN set during one test does not carry into the next.
        GloableConstant.LOCAL_SN_NUMBER = "";
    }

    /* ---------------- the jobs ---------------- */

    @Test
    public void createAsEndUser() {
        logIn("sunny", "Sunny2024", false);
        // Position 2 in the system type list is Hybrid, so the saved station should have
        // systemType "3" and the name "Hybrid".
        RateSettingActivity rate = wizard("Garden Shed", 2);
        assertFalse(rate.findViewById(R.id.tv_next).isShown());           // no owner step
        click(rate, R.id.tv_confirm);
        waitUntil("the station saved", rate::isFinishing);
        assertEquals(string(R.string.success), ShadowToast.getTextOfLatestToast());
        JsonObject s = station("Garden Shed");
        assertEquals("10001", field(s, "customer"));
        // This address is the one the map handed back from the fix set in phone.
        assertEquals("Europaplatz 1, 10557 Berlin, Germany", field(s, "adress"));
        assertEquals("DE", field(s, "countryValue"));
        assertEquals("3", field(s, "systemType"));
        assertEquals("Hybrid", field(s, "systemTypeName"));
        // listed sends the list tab's own request, so this shows the station is visible to the
        // signed-in user.
        assertTrue(listed().contains("Garden Shed"));
        PowerStationDetailActivity detail = open(PowerStationDetailActivity.class, new Intent().putExtra("station_id", field(s, "id"))
                .putExtra("station_type", "2").putExtra("energyStoragesCount", "0"));
        // The setting time must begin with today's ISO date, for example "2024-05-01...", which
        // shows the station was built during this run.
        waitUntil("built today", () -> text(detail, R.id.tv_power_setting_time_value).startsWith(LocalDate.now().toString()));
    }

    @Test
    public void createAsAgentWithItsOwner() {
        logIn("agent01", "Agent2024", false);
        // Position 1 in the system type list; an agent sees the next button instead of confirm,
        // which leads to the owner step.
        RateSettingActivity rate = wizard("Mueller Carport", 1);
        click(rate, R.id.tv_next);                                         // → owner step
        TextView country = rate.findViewById(R.id.tv_owner_country_choose);
        // The owners' country is filled in after a request, so the test waits for it before
        // picking an owner.
        waitUntil("the owners' countries", () -> "Germany".contentEquals(country.getText()));
        // Row 1 of the owner list is picked, and the result intent it hands back names that
        // owner's account.
        assertEquals("mueller.haus", choose(rate, R.id.rl_owner_information_choose, 1).getStringExtra("owner_account"));
        click(rate, R.id.tv_confirm);
        waitUntil("the station saved", rate::isFinishing);
        JsonObject s = station("Mueller Carport");
        // The saved station carries the picked owner's customer values and agent 1.
        assertEquals("20001", field(s, "customer"));
        assertEquals("2", field(s, "customerCountryId"));
        assertEquals("1", field(s, "agent"));
        assertTrue(listed().contains("Mueller Carport"));
    }

    @Test
    public void editAStationFromTheList() {
        logIn("sunny", "Sunny2024", false);
        // The row comes from the list endpoint, as the list tab's edit button would receive it.
        NewDeviceListDataBean.DataBean home = row("Sunny Home");
        // editExtras builds an action_type 1 bundle and also sets the customer statics, as the
        // edit button does.
        NewStationActivity first = open(NewStationActivity.class, new Intent().putExtras(editExtras(home)));
        TextView zone = first.findViewById(R.id.tv_time_zone_choose);
        // The time zone name is resolved asynchronously, so the test waits for it before checking
        // the prefilled fields.
        waitUntil("the station's time zone", () -> zone.getText().toString().contains("Berlin"));
        assertEquals("Sunny Home", text(first, R.id.et_name));
        assertEquals("Germany", text(first, R.id.tv_country_choose));
        type(first, R.id.et_name, "Sunny Home North");
        click(first, R.id.tv_next);
        BatterySettingActivity battery = open(BatterySettingActivity.class, nextScreen(first));
        // The system type is prefilled from the station (Off-grid), and PV capacity keeps the
        // station's 34.8.
        waitUntil("the station's system type", () -> "Off-grid".equals(text(battery, R.id.tv_system_types)));
        assertEquals("34.8", text(battery, R.id.tv_pv));
        pickInDialog(battery, R.id.rl_product_series, 0);    // the step doesn't read the station's series: picked again
        click(battery, R.id.tv_next);
        Intent rateIntent = nextScreen(battery);
        assertEquals("Off-grid", rateIntent.getStringExtra("choose_system_type_name"));
        RateSettingActivity rate = open(RateSettingActivity.class, rateIntent);
        ViewGroup selfUse = rate.findViewById(R.id.ll_selfuse_tariff_content);
        // The station's three self-use tariff rows and its currency load asynchronously; the test
        // edits row 1 only after both are present.
        waitUntil("the station's tariffs", () -> selfUse.getChildCount() == 3 && "EUR".equals(text(rate, R.id.tv_currency_choose)));
        ((EditText) selfUse.getChildAt(1).findViewById(R.id.et_price_value)).setText("0.40");
        click(rate, R.id.tv_confirm);
        waitUntil("the station saved", rate::isFinishing);
        JsonObject s = station("Sunny Home North");
        // The id stays 1, so the edit updated the existing station and did not add a new one.
        assertEquals("1", field(s, "id"));
        // The downPrice ids 1, 2 and 3 are kept, so existing tariff rows are updated in place; row
        // 1 now has the price 0.40 typed at the line above.
        assertEquals("[1, 2, 3]", ids(s, "downPrice"));
        assertEquals("0.40", s.getAsJsonArray("downPrice").get(1).getAsJsonObject().get("price").getAsString());
        assertTrue(listed().contains("Sunny Home North"));
    }

    @Test
    public void mapSearchNearbyAndChoose() {
        logIn("sunny", "Sunny2024", false);
        // Extras shaped like the ones the wizard sends when its location button opens the map.
        Intent fromWizard = new Intent().putExtra("latitude", 52.5253).putExtra("longitude", 13.3690)
                .putExtra("name", "Europaplatz").putExtra("address", "Europaplatz 1, 10557 Berlin, Germany");
        MapActivity map = open(MapActivity.class, fromWizard);
        // Waits until the map is ready before typing a search.
        map(map);
        type(map, R.id.et_address, "Marienplatz");
        click(map, R.id.iv_search);
        ViewGroup nearby = map.findViewById(R.id.ll_nearby_address_content);
        // Nearby places arrive asynchronously after the search.
        waitUntil("nearby places", () -> nearby.getChildCount() > 0);
        assertEquals("Marienplatz 1, 80331 München, Germany", text(map, R.id.tv_location_address));
        assertEquals(2, nearby.getChildCount());                          // the two places in Munich, nearest first
        assertEquals("Allianz Arena", ((TextView) nearby.getChildAt(1).findViewById(R.id.tv_nearby_name)).getText().toString());
        // Taps the second nearby place; the address and coordinates it carries are what
        // tv_choose_address sends back.
        nearby.getChildAt(1).findViewById(R.id.rl_nearby).performClick();
        click(map, R.id.tv_choose_address);
        ShadowActivity shadow = shadowOf(map);
        // 4660 is the result code MapActivity returns; wizard forwards it unchanged to the first
        // step with receiveResult.
        assertEquals(4660, shadow.getResultCode());
        assertEquals(48.2188, shadow.getResultIntent().getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("Werner-Heisenberg-Allee 25, München", shadow.getResultIntent().getStringExtra("back_address"));
        assertEquals(11.624707, shadow.getResultIntent().getDoubleExtra("longitude", 0), 1e-6);

        // a drag to another spot: the address of the picked place no longer goes back
        map(map).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.1374, 11.5755), 17));
        // Moving the camera clears the displayed address, and the test waits for that before
        // choosing again.
        waitUntil("the address cleared", () -> text(map, R.id.tv_location_address).isEmpty());
        click(map, R.id.tv_choose_address);
        assertEquals(48.1374, shadow.getResultIntent().getDoubleExtra("latitude", 0), 1e-6);
        // After the drag, only the new coordinates go back, with no back_address.
        assertEquals(null, shadow.getResultIntent().getStringExtra("back_address"));
    }

    @Test
    public void addDeviceTypedAndScanned() throws Exception {
        logIn("sunny", "Sunny2024", false);
        AddDeviceActivity add = open(AddDeviceActivity.class, new Intent().putExtra("station_id", "1"));
        // The product types load asynchronously; the first one is shown as the default.
        waitUntil("the product types", () -> !text(add, R.id.tv_product_type_choose).isEmpty());
        assertEquals("Hybrid storage inverter 5-10 kW", text(add, R.id.tv_product_type_choose));
        // Product type position 1 is saved as templateId 41, which is checked below.
        pickInDialog(add, R.id.rl_product_type_choose, 1);
        type(add, R.id.et_inverter_sn, "RBX20K2412T001");
        click(add, R.id.tv_next_step);
        waitUntil("the device added", add::isFinishing);
        JsonObject typed = CloudServer.state().find("devices", "inverterSn", "RBX20K2412T001");
        assertEquals("1", field(typed, "station_id"));
        assertEquals("41", field(typed, "templateId"));

        // Built through a controller so it can be paused and resumed after the scan screen
        // finishes.
        ActivityController<AddDeviceActivity> again = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent().putExtra("station_id", "2")).setup();
        waitUntil("the product types", () -> !text(again.get(), R.id.tv_product_type_choose).isEmpty());
        // The scan icon starts SecondActivity, which the test opens from the started intent.
        click(again.get(), R.id.iv_saoma);
        SecondActivity scan = open(SecondActivity.class, nextScreen(again.get()));
        click(scan, R.id.tv_scan);                                        // Robolectric's camera takes an empty picture
        assertEquals(string(R.string.scan_failed_desc), ShadowToast.getTextOfLatestToast());
        CodeUtils.analyzeBitmap(qrJpeg("RBX6K2412S002").getPath(), scan); // what a picture of the code gives
        assertTrue(scan.isFinishing());
        // The scanned SN appears in the field only after the add screen resumes, so the controller
        // pauses and resumes it.
        again.pause().resume();
        assertEquals("RBX6K2412S002", text(again.get(), R.id.et_inverter_sn));
        click(again.get(), R.id.tv_next_step);
        waitUntil("the scanned device added", again.get()::isFinishing);
        assertEquals("2", field(CloudServer.state().find("devices", "inverterSn", "RBX6K2412S002"), "station_id"));
        assertTrue(listedSns().contains("RBX6K2412S002"));
    }

    /* ---------------- the wizard's checks ---------------- */

    @Test
    public void firstStepChecks() {
        logIn("sunny", "Sunny2024", false);
        // action_type 0 opens the wizard for a new station with every field empty.
        NewStationActivity first = open(NewStationActivity.class, new Intent().putExtra("action_type", 0));
        // Each next call expects one toast and no new screen. The checks run in this order:
        // installer, empty name, name length, time zone, country.
        next(first, R.string.no_installer_selected_label);
        choose(first, R.id.rl_associated_choose, 0);
        next(first, R.string.station_name_cannot_be_empty_label);
        // A char array starts as 65 NUL characters, so replacing them gives a name of 65 'x'
        // characters, which fails the length check.
        type(first, R.id.et_name, new String(new char[65]).replace('\0', 'x'));
        next(first, R.string.station_name_length_limit_desc);
        type(first, R.id.et_name, "Roof");
        next(first, R.string.no_time_zone_selected_label);
        // Picking a time zone does not fill the country; in wizard the country appears only after
        // the location button.
        choose(first, R.id.rl_time_zone_choose, 1);
        next(first, R.string.no_country_selected_label);
    }

    @Test
    public void batteryStepChecks() {
        logIn("sunny", "Sunny2024", false);
        // Starts at the battery step with the extras the first step would hand on.
        BatterySettingActivity battery = open(BatterySettingActivity.class, new Intent().putExtras(firstStepExtras()));
        // Each pair is a typed PV value and the name of the string resource expected as the toast.
        // "abc" is not a number, "0.5" is out of range, and "123.45" is too long. "12" passes the
        // PV checks, so the next failure is the missing product series.
        for (String[] pv : new String[][]{{"abc", "must_be_number_label"}, {"0.5", "pv_capacity_must_be_label"},
                {"123.45", "pv_length_limit_desc"}, {"12", "product_series_cannot_be_empty_label"}}) {
            type(battery, R.id.tv_pv, pv[0]);
            // The message is looked up by its resource name, so the table can hold names instead
            // of R constants.
            next(battery, app.getResources().getIdentifier(pv[1], "string", app.getPackageName()));
        }
        pickInDialog(battery, R.id.rl_product_series, 0);
        // With a series picked, the only field still missing is the system type.
        next(battery, R.string.system_type_cannot_be_empty_label);
    }

    @Test
    public void pvRowsShowForSystemTypesOtherThanHybrid() {
        logIn("sunny", "Sunny2024", false);
        BatterySettingActivity battery = open(BatterySettingActivity.class, new Intent().putExtras(firstStepExtras()));
        pickInDialog(battery, R.id.rl_system_types, 2);                   // Hybrid (3): no PV rows
        assertFalse(battery.findViewById(R.id.ll_pv_type).isShown());
        pickInDialog(battery, R.id.rl_system_types, 0);                   // Grid-tied: PV type and arrangement
        assertTrue(battery.findViewById(R.id.ll_pv_type).isShown());
        assertTrue(battery.findViewById(R.id.ll_pv_arrange).isShown());
    }

    @Test
    public void rateStepChecks() {
        logIn("sunny", "Sunny2024", false);
        // Starts at the tariff step with the extras the battery step would hand on.
        RateSettingActivity rate = open(RateSettingActivity.class, new Intent().putExtras(batteryStepExtras()));
        // Each confirm expects one toast. The order is: currency, feed-in rows, price, decimals,
        // start before end, full coverage, overlap.
        confirm(rate, R.string.select_currency_label);
        pickInDialog(rate, R.id.rl_currency_choose, 0);
        confirm(rate, R.string.must_be_set_feedin_label);
        tariff(rate, R.id.iv_add_view_one, "00:00", "24:00", "");
        confirm(rate, R.string.price_must_be_label);
        tariff(rate, R.id.iv_add_view_two, "00:00", "24:00", "0.30");
        // 0.0815 has four decimals, one more than the three allowed.
        setTariff(rate, R.id.ll_feedin_tariff_content, 0, "00:00", "24:00", "0.0815");
        confirm(rate, R.string.no_more_than_three_decimal_desc);
        // An end of 01:00 before a start of 02:00 fails the time order check.
        setTariff(rate, R.id.ll_feedin_tariff_content, 0, "02:00", "01:00", "0.08");
        confirm(rate, R.string.end_time_plus_start_time_label);
        setTariff(rate, R.id.ll_feedin_tariff_content, 0, "01:00", "24:00", "0.08"); // 00:00–01:00 missing
        confirm(rate, R.string.selected_time_must_be_at_least_desc);
        tariff(rate, R.id.iv_add_view_one, "00:00", "02:00", "0.08");                // overlaps the first
        confirm(rate, R.string.selected_time_must_be_at_least_desc);
        // None of these attempts may reach the submit URL; on failure, the message shows the whole
        // request log.
        assertFalse(String.valueOf(CloudServer.requestLog()), CloudServer.requestLog().toString().contains(NetworkConstant.SUBMIT_STATION_URL));
    }

    /* ---------------- the rules the jobs rest on ---------------- */

    @Test
    public void aSecondStationOfTheSameNameIsRefused() {
        logIn("sunny", "Sunny2024", false);
        // The station count is taken first, so the refused save can be shown to add nothing.
        int before = CloudServer.state().list("stations").size();
        // The lower-case name still matches the existing "Sunny Home" and is refused.
        RateSettingActivity rate = open(RateSettingActivity.class, new Intent().putExtras(batteryStepExtras("sunny home")));
        pickInDialog(rate, R.id.rl_currency_choose, 0);
        tariff(rate, R.id.iv_add_view_one, "00:00", "24:00", "0.08");
        tariff(rate, R.id.iv_add_view_two, "00:00", "24:00", "0.30");
        click(rate, R.id.tv_confirm);
        waitForToast(string(R.string.site_has_been_created_already_label));
        // The station count is unchanged, so nothing was stored.
        assertEquals(before, CloudServer.state().list("stations").size());
    }

    @Test
    public void anSnIsAddedOnce() {
        logIn("sunny", "Sunny2024", false);
        // Station 3 receives an SN that already belongs to station 1.
        AddDeviceActivity add = open(AddDeviceActivity.class, new Intent().putExtra("station_id", "3"));
        waitUntil("the product types", () -> !text(add, R.id.tv_product_type_choose).isEmpty());
        type(add, R.id.et_inverter_sn, "SPH5K2306A101");                  // station 1's inverter
        click(add, R.id.tv_next_step);
        waitForToast("This SN has been added already");
        // The add screen stays open after the refusal, so the user can correct the SN.
        assertFalse(add.isFinishing());
    }

    /* ---------------- steps ---------------- */

    /**
     * The first two steps as the user takes them: installer and time zone picked, the name typed,
     * the location button (→ reverse geocode → the map, chosen as it opens), then PV capacity,
     * product series and system type (position); the tariffs set. Returns the tariff step.
     */
    private RateSettingActivity wizard(String name, int systemType) {
        GloableConstant.CUSTOMER_ID = "-1";                                // as the index's "add station" sets it
        NewStationActivity first = open(NewStationActivity.class, new Intent().putExtra("action_type", 0));
        choose(first, R.id.rl_associated_choose, 0);
        choose(first, R.id.rl_time_zone_choose, 1);
        type(first, R.id.et_name, name);
        // The location button resolves the fix from phone to an address and starts the map with
        // it.
        click(first, R.id.btnLocation);
        Intent mapIntent = nextScreen(first);
        assertEquals("Europaplatz 1, 10557 Berlin, Germany", mapIntent.getStringExtra("address"));
        assertEquals("Germany", text(first, R.id.tv_country_choose));
        MapActivity map = open(MapActivity.class, mapIntent);
        click(map, R.id.tv_choose_address);
        // Robolectric does not pass results between activities built separately, so the map's
        // result is handed to the first step by hand.
        shadowOf(first).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        click(first, R.id.tv_next);

        BatterySettingActivity battery = open(BatterySettingActivity.class, nextScreen(first));
        type(battery, R.id.tv_pv, "8.5");
        type(battery, R.id.tv_battery, "10");
        pickInDialog(battery, R.id.rl_product_series, 0);
        // The returned name is compared below with the name the battery step passes on.
        String typeName = pickInDialog(battery, R.id.rl_system_types, systemType);
        click(battery, R.id.tv_next);
        Intent rateIntent = nextScreen(battery);
        assertEquals(typeName, rateIntent.getStringExtra("choose_system_type_name"));

        RateSettingActivity rate = open(RateSettingActivity.class, rateIntent);
        pickInDialog(rate, R.id.rl_currency_choose, 0);
        // One feed-in row covers 00:00–24:00. The two self-use rows, 00:00–07:00 and 07:00–24:00,
        // meet with no gap or overlap, as the coverage check requires.
        tariff(rate, R.id.iv_add_view_one, "00:00", "24:00", "0.08");
        tariff(rate, R.id.iv_add_view_two, "00:00", "07:00", "0.28");
        tariff(rate, R.id.iv_add_view_two, "07:00", "24:00", "0.36");
        return rate;
    }

    /** Taps a row that opens ChooseOwnerActivity (once its data is there), picks the row at the position there, hands the result back. */
    private static Intent choose(Activity from, int rowId, int position) {
        // The row opens the chooser only once its data has loaded, so the click is repeated inside
        // waitUntil; the peek leaves the started intent in place.
        waitUntil("the list behind a row", () -> {
            from.findViewById(rowId).performClick();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // Takes the started intent off the queue, so a later next or nextScreen does not see it
        // again.
        Intent request = shadowOf(from).getNextStartedActivity();
        ChooseOwnerActivity chooser = open(ChooseOwnerActivity.class, request);
        RecyclerView list = chooser.findViewById(R.id.recycler_view_list);
        // Waits until the list holds at least position + 1 rows before clicking.
        waitUntil("the choices", () -> list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        // Clicking a row finishes the chooser with its result, which is then delivered to the
        // calling screen.
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        shadowOf(from).receiveResult(request, shadowOf(chooser).getResultCode(), result);
        return result;
    }

    /** Taps a row that opens a bottom list (once its data is there), picks the position, confirms; returns the name picked. */
    private static String pickInDialog(Activity screen, int rowId, int position) {
        // The dialog shown before the click is remembered, so only a newly created dialog that is
        // showing counts as opened.
        AlertDialog before = UtilAlertDialog.dialog;
        waitUntil("the list behind a row", () -> {
            screen.findViewById(rowId).performClick();
            return UtilAlertDialog.dialog != before && UtilAlertDialog.dialog.isShowing();
        });
        AlertDialog dialog = UtilAlertDialog.dialog;
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The name is read before the click, which also selects the row; the top-right label then
        // confirms the choice.
        String name = ((TextView) row(list, position).findViewById(R.id.tv_report_type)).getText().toString();
        row(list, position).performClick();
        dialog.findViewById(R.id.tv_dialog_top_right_label).performClick();
        return name;
    }

    /** Adds a tariff row with the times (as picked) and the price. */
    private static void tariff(Activity rate, int addId, String start, String stop, String price) {
        click(rate, addId);
        // The first add button feeds the feed-in list, and any other add button feeds the self-use
        // list.
        int content = addId == R.id.iv_add_view_one ? R.id.ll_feedin_tariff_content : R.id.ll_selfuse_tariff_content;
        ViewGroup rows = rate.findViewById(content);
        // The new row is appended last, so index childCount − 1 is the row just added.
        setTariff(rate, content, rows.getChildCount() - 1, start, stop, price);
    }

    /**
     * Writes the times and price straight into a row's views, bypassing the time pickers, so the
     * step checks see the values exactly as given.
     */
    private static void setTariff(Activity rate, int contentId, int index, String start, String stop, String price) {
        ViewGroup row = (ViewGroup) ((ViewGroup) rate.findViewById(contentId)).getChildAt(index);
        ((TextView) row.findViewById(R.id.tv_start_time_value)).setText(start);
        ((TextView) row.findViewById(R.id.tv_stop_time_value)).setText(stop);
        ((EditText) row.findViewById(R.id.et_price_value)).setText(price);
    }

    private void next(Activity screen, int message) {
        // The toast record is cleared first, so a toast left from an earlier step cannot satisfy
        // the assertion.
        ShadowToast.reset();
        click(screen, R.id.tv_next);
        assertEquals(string(message), ShadowToast.getTextOfLatestToast());
        // A failed check must keep the user on the same screen; the peek leaves the queue
        // untouched.
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    private void confirm(Activity screen, int message) {
        // Same as next, for the tariff step's confirm button; a blocked submit is checked through
        // the request log instead.
        ShadowToast.reset();
        click(screen, R.id.tv_confirm);
        assertEquals(string(message), ShadowToast.getTextOfLatestToast());
    }

    /* ---------------- extras as the callers build them ---------------- */

    /** DataListFragment's "edit" on a station row. */
    private static Bundle editExtras(NewDeviceListDataBean.DataBean s) {
        // Station fields become extras under the keys the wizard reads, including the tariff lists
        // and the series and system type ids.
        Bundle b = new Bundle();
        b.putInt("action_type", 1);
        b.putString("station_id", s.getId());
        b.putDouble("latitude", s.getLatitude());
        b.putDouble("longitude", s.getLongitude());
        b.putString("name", s.getName());
        b.putString("address", s.getAdress());
        b.putString("agent", s.getAgent());
        b.putString("oldAgent", s.getOldAgent());
        b.putString("country", s.getCountryValue());
        b.putString("country_name", s.getCountryName());
        // The price lists are put into the bundle as Serializable, so the list types must
        // implement it.
        b.putSerializable("up_price", (Serializable) s.getUpPrice());
        b.putSerializable("down_price", (Serializable) s.getDownPrice());
        b.putString("currency_unit", s.getCurrencyUnit());
        b.putString("timezone", s.getTimezone());
        b.putString("pv_value", s.getPvCapacity());
        b.putString("battery_value", s.getBatteryCapacity());
        b.putString("choose_product_series_id", s.getProductSeries());
        b.putString("choose_system_type_id", s.getSystemType());
        b.putInt("choose_is_shown", s.getIsShown());
        b.putString("choose_pv_type", s.getPvType());
        b.putString("choose_pv_arrange", s.getPvArrange());
        // The edit flow also sets these statics from the station, and the wizard reads them.
        GloableConstant.CUSTOMER_ID = s.getCustomer();
        GloableConstant.CUSTOMER_COUNTRY_ID = s.getCustomerCountryId();
        return b;
    }

    /** What NewStationActivity hands on for a new station. */
    private static Bundle firstStepExtras() {
        // The coordinates are the precise Europaplatz point, slightly off the phone's fix, with
        // the address and country already resolved.
        Bundle b = new Bundle();
        b.putInt("action_type", 0);
        b.putString("choose_installer_id", "1");
        b.putString("choose_time_zone_id", "2");
        b.putString("choose_country_id", "DE");
        b.putString("choose_name", "Roof");
        b.putString("choose_country", "Germany");
        b.putDouble("choose_latitude", 52.525084);
        b.putDouble("choose_longitude", 13.369402);
        b.putString("choose_address", "Europaplatz 1, 10557 Berlin, Germany");
        b.putInt("choose_is_shown", 1);
        return b;
    }

    /** What BatterySettingActivity hands on for a new station. */
    private static Bundle batteryStepExtras(String... name) {
        // The first step's extras are reused. The optional argument replaces the name, as the
        // duplicate-name test does; system type 3 goes with the name Hybrid.
        Bundle b = firstStepExtras();
        if (name.length > 0) {
            b.putString("choose_name", name[0]);
        }
        b.putString("pv_value", "8.5");
        b.putString("battery_value", "10");
        b.putString("choose_product_series_id", "1");
        b.putString("choose_system_type_id", "3");
        b.putString("choose_system_type_name", "Hybrid");
        return b;
    }

    /* ---------------- looking ---------------- */

    /** The list tab's rows for the signed-in user (its request). */
    private static List<NewDeviceListDataBean.DataBean> rows() {
        // One page of up to 100 rows, starting at 1.
        Map<String, String> map = new HashMap<>();
        map.put("start", "1");
        map.put("pageSize", "100");
        // USER_ID 1 uses the user list URL; any other id uses the agent list URL and also sends an
        // empty status.
        String url = GloableConstant.USER_ID == 1 ? NetworkConstant.GET_DATA_LIST_URL : NetworkConstant.GET_AGENT_DATA_LIST_URL;
        if (GloableConstant.USER_ID != 1) {
            map.put("status", "");
        }
        // The request is sent synchronously through the app's HTTP client, which carries the
        // signed-in session.
        String reply = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + url + "?isUseChangeUnit=false", map);
        return GJsonUtil.fromJson(reply, NewDeviceListDataBean.class).getData();
    }

    private static List<String> listed() {
        List<String> names = new ArrayList<>();
        rows().forEach(r -> names.add(r.getName()));
        return names;
    }

    private static List<String> listedSns() {
        List<String> sns = new ArrayList<>();
        rows().forEach(r -> r.getEnergyStorages().forEach(d -> sns.add(d.getInverterSn())));
        return sns;
    }

    private static NewDeviceListDataBean.DataBean row(String name) {
        // findFirst().get() throws NoSuchElementException when no listed station has that name.
        return rows().stream().filter(r -> name.equals(r.getName())).findFirst().get();
    }

    private static JsonObject station(String name) {
        return CloudServer.state().find("stations", "name", name);
    }

    private static String ids(JsonObject station, String prices) {
        List<String> ids = new ArrayList<>();
        station.getAsJsonArray(prices).forEach(p -> ids.add(p.getAsJsonObject().get("id").getAsString()));
        // List.toString gives "[1, 2, 3]" for ids 1, 2 and 3, which is the form the edit test
        // compares.
        return ids.toString();
    }

    /** The stand-in's reply to a POST of {} on the path (signed in as the app is). */
    private static String post(String path) {
        return OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + path, new HashMap<>());
    }

    private static GoogleMap map(MapActivity screen) {
        // A one-slot array holds the map, since the callback lambda cannot assign a local
        // variable; the test waits until the callback fills it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    /** A JPEG of the QR code of the text, as a camera would take it. */
    private static File qrJpeg(String text) throws Exception {
        // Encodes the text as a 400×400 QR matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // Set modules become black (0) and the rest white (0xFFFFFF); TYPE_INT_RGB is used
                // because JPEG has no alpha channel.
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // A temporary file gives analyzeBitmap a real path to read, as it would read a photo.
        File file = File.createTempFile("qrcode", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static String text(Activity screen, int id) {
        // Assumes the view is a TextView; EditText also qualifies, so typed fields can be read
        // too.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String string(int id) {
        return app.getString(id);
    }

    private static String field(JsonObject o, String key) {
        // Delegates to CloudState.text, so values compare as strings, for example "1" for an id.
        return CloudState.text(o, key);
    }
}
