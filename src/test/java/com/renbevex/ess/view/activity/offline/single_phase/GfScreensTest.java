package com.renbevex.ess.view.activity.offline.single_phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevex.ess.BleTestSupport;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.GloableConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The single-phase (GF) local screens open from the Intents their callers build: offline
 * SettingCenter (Advanced with "models", Basic and DeviceInformation through toActivity, which
 * hands an empty Bundle), offline PowerFlow (DataViewGF with int "type") and Maintain
 * (UpgradeFirmwareManually), and each shows its title.
 */
@RunWith(RobolectricTestRunner.class)
public class GfScreensTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void gfDevice() {
        BleTestSupport.setUp();
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "BLE-GF-0001";
    }

    /** Destroys the screens (their timers stop) and resets the link singleton. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        BleTestSupport.tearDown();
    }

    private <T extends Activity> T open(Class<T> cls, Bundle extras) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertTitle(Activity activity, String title) {
        assertTrue("title " + title, shows(activity.getWindow().getDecorView(), title));
    }

    @Test
    public void settingScreens() {
        Bundle models = new Bundle();
        models.putString("models", "GF5K");
        AdvancedSettingActivity advanced = open(AdvancedSettingActivity.class, models);
        assertTitle(advanced, advanced.getString(R.string.offline_advanced_setting_label));

        BasicSettingActivity basic = open(BasicSettingActivity.class, new Bundle());
        assertTitle(basic, basic.getString(R.string.basic_setting_button_label));
        assertTrue(basic.findViewById(R.id.tb_bypass_switch).isShown());
    }

    @Test
    public void dataAndInformationScreens() {
        Bundle type = new Bundle();
        type.putInt("type", 0);
        DataViewGFActivity data = open(DataViewGFActivity.class, type);
        assertTitle(data, "DataView");
        assertTrue(data.findViewById(R.id.rv_real).isShown());

        DeviceInformationActivity info = open(DeviceInformationActivity.class, new Bundle());
        assertTitle(info, info.getString(R.string.device_information_label));
        assertEquals(View.GONE, info.findViewById(R.id.ll_battery).getVisibility());
    }

    @Test
    public void upgradeScreen() {
        UpgradeFirmwareManuallyActivity upgrade = open(UpgradeFirmwareManuallyActivity.class, new Bundle());
        assertTitle(upgrade, upgrade.getString(R.string.upgrade_firmware_manually_label));
        assertTrue(upgrade.findViewById(R.id.ll_check_usb_progress).isShown());
    }
}
