package com.renbevex.ess.view.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * The ODM local screens and the GF alarm screen open from the Intent their callers build:
 * offline SettingCenterActivity and offline PowerFlowActivity start them with toActivity, which
 * hands an empty Bundle, or a Bundle with "types" for MaintainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class OdmScreensTest {

    @Before
    public void setUp() {
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "BLE-0001";
        BleTestSupport.setUp();
    }

    @After
    public void tearDown() {
        BleTestSupport.tearDown();
    }

    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        T activity = Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bundle types(String types) {
        Bundle extras = new Bundle();
        extras.putString("types", types);
        return extras;
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_center)).getText().toString();
    }

    @Test
    public void settingScreensOpen() {
        BasicSettingActivity basic = open(BasicSettingActivity.class, new Bundle());
        assertTrue(shows(basic.findViewById(R.id.headLayout), basic.getString(R.string.basic_setting_button_label)));
        assertTrue(basic.findViewById(R.id.rl_system_time_setting).isShown());

        AdvancedSettingActivity advanced = open(AdvancedSettingActivity.class, new Bundle());
        assertTrue(shows(advanced.findViewById(R.id.headLayout), advanced.getString(R.string.offline_advanced_setting_label)));
        assertTrue(advanced.findViewById(R.id.rl_power_factor_setting).isShown());

        PowerLimitSettingActivity limit = open(PowerLimitSettingActivity.class, new Bundle());
        assertEquals(limit.getString(R.string.power_limit_label), title(limit));
        assertTrue(limit.findViewById(R.id.rl_maximum_feedin_setting).isShown());
    }

    @Test
    public void alarmAndDetailScreensOpen() {
        AlarmActivity alarm = open(AlarmActivity.class, new Bundle());
        assertEquals(alarm.getString(R.string.alarm_label), title(alarm));
        assertTrue(alarm.findViewById(R.id.recycler_view_list).isShown());

        GFAlarmActivity gfAlarm = open(GFAlarmActivity.class, new Bundle());
        assertEquals(gfAlarm.getString(R.string.alarm_list_label), title(gfAlarm));

        ODMDetailActivity detail = open(ODMDetailActivity.class, new Bundle());
        assertEquals(detail.getString(R.string.data_view_top_label), title(detail));
        assertTrue(detail.findViewById(R.id.rv_real).isShown());
    }

    @Test
    public void maintainOpensForEachType() {
        MaintainActivity odm = open(MaintainActivity.class, types("odm"));
        assertEquals(odm.getString(R.string.offline_maintain_label), title(odm));
        assertFalse(odm.findViewById(R.id.rl_remote_setting).isShown());
        assertTrue(odm.findViewById(R.id.rl_factory_setting).isShown());

        MaintainActivity gf = open(MaintainActivity.class, types("gf"));
        assertTrue(gf.findViewById(R.id.rl_multi_inverter_addr).isShown());
        assertTrue(gf.findViewById(R.id.ll_upgrade_firmware_manually).isShown());

        MaintainActivity ksd = open(MaintainActivity.class, types("ksd"));
        assertTrue(ksd.findViewById(R.id.rl_remote_setting).isShown());
        assertFalse(ksd.findViewById(R.id.ll_upgrade_firmware_manually).isShown());
    }

    @Test
    public void invertCommandsOpens() {
        Bundle extras = new Bundle();
        extras.putString("device_id", "1");
        extras.putString("id", "2");
        InvertCommandsActivity commands = open(InvertCommandsActivity.class, extras);
        assertTrue(shows(commands.findViewById(R.id.headLayout), commands.getString(R.string.inverter_commands_label)));
        assertTrue(commands.findViewById(R.id.tv_inverter_start).isShown());
    }
}
