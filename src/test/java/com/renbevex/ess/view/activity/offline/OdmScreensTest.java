/*
 * Robolectric test that opens the local inverter-command screen with "device_id" and "id" extras,
 * then checks that its header shows the commands label and that the start control is on screen.
 * Each test sets a local Bluetooth name and the BLE test support before building an activity, and
 * the support is released afterwards.
 */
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
 * The local inverter-command screen (offline/InvertCommandsActivity) opens with the extras it
 * reads; the other local screens are opened by the jobs tests.
 */
@RunWith(RobolectricTestRunner.class)
public class OdmScreensTest {

    @Before
    public void setUp() {
        // Assigned before BleTestSupport.setUp and before any activity is built, so the screen
        // starts with a non-empty local connection name.
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "BLE-0001";
        BleTestSupport.setUp();
    }

    @After
    public void tearDown() {
        BleTestSupport.tearDown();
    }

    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        T activity = Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
        // Drains work posted to the main looper during create/start/resume, so assertions see the
        // settled views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean shows(View view, String text) {
        // Recursion stops at any hidden or gone view, so text inside a hidden parent never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters, so styled CharSequence text still matches a plain
        // String.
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
    public void invertCommandsOpens() {
        Bundle extras = new Bundle();
        extras.putString("device_id", "1");
        extras.putString("id", "2");
        InvertCommandsActivity commands = open(InvertCommandsActivity.class, extras);
        assertTrue(shows(commands.findViewById(R.id.headLayout), commands.getString(R.string.inverter_commands_label)));
        // isShown also requires every ancestor to be visible.
        assertTrue(commands.findViewById(R.id.tv_inverter_start).isShown());
    }
}
