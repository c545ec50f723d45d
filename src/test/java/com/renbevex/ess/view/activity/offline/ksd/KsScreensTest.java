package com.renbevex.ess.view.activity.offline.ksd;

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
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.NewAlarmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The KS screens (device names holding "KS") open from the Intent their callers build:
 * SettingCenterActivity and offline PowerFlowActivity start them with toActivity, which hands
 * an empty Bundle, or a Bundle with "type" for the data view.
 */
@RunWith(RobolectricTestRunner.class)
public class KsScreensTest {

    @Before
    public void setUp() {
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "KS-0001";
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

    @Test
    public void settingScreensOpen() {
        AdvancedSettingActivity advanced = open(AdvancedSettingActivity.class, new Bundle());
        assertTrue(shows(advanced.findViewById(R.id.headLayout), advanced.getString(R.string.offline_advanced_setting_label)));
        assertTrue(shows(advanced.findViewById(R.id.rl_grid_standards_setting), advanced.getString(R.string.ks_adv_grid_standards)));

        BasicSettingActivity basic = open(BasicSettingActivity.class, new Bundle());
        assertTrue(shows(basic.findViewById(R.id.headLayout), basic.getString(R.string.basic_setting_button_label)));
        assertTrue(basic.findViewById(R.id.tv_power_on).isShown());
    }

    @Test
    public void dataViewOpens() {
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        DataViewActivity data = open(DataViewActivity.class, extras);
        assertEquals(data.getString(R.string.data_view_top_label), ((TextView) data.findViewById(R.id.tv_center)).getText().toString());
        assertTrue(data.findViewById(R.id.rv_real).isShown());
    }

    @Test
    public void alarmsOpen() {
        NewAlarmActivity alarms = open(NewAlarmActivity.class, new Bundle());
        assertEquals(alarms.getString(R.string.alarm_label), ((TextView) alarms.findViewById(R.id.tv_center)).getText().toString());
        assertTrue(alarms.findViewById(R.id.rv_alarm).isShown());
        // 3 s later the screen asks for the alarm count: one register at 6500, function 0x41.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Hex.encodeHexStr(Modbus.sendCallKSD(0x41, 6500, 1, 1)), GloableConstant.LOCAL_UPDATE_TRANS);
    }
}
