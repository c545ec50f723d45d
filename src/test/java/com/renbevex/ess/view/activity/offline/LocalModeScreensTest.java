package com.renbevex.ess.view.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevex.ess.BleTestSupport;
import com.renbevex.ess.R;
import com.renbevex.ess.bluetooth.ServiceManager;
import com.renbevex.ess.bluetooth.services.BluetoothLeService;
import com.renbevex.ess.constants.GloableConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Local-mode entry (job F1 → F2 → F3): ChooseModeActivity opens without extras, its Bluetooth
 * entry opens the device list (which binds BluetoothLeService), and the local power flow opens
 * with the empty Bundle the list hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalModeScreensTest {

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
    public void chooseModeOpensDeviceListAndPowerFlow() {
        BluetoothLeService service = BleTestSupport.setUp();

        ChooseModeActivity choose = Robolectric.buildActivity(ChooseModeActivity.class).setup().get();
        assertEquals(choose.getString(R.string.local_mode_label), ((TextView) choose.findViewById(R.id.tv_center)).getText().toString());

        assertTrue(choose.findViewById(R.id.ll_bluetooth_mode).performClick());
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BlueToothListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<BlueToothListActivity> list = Robolectric.buildActivity(BlueToothListActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list.get().findViewById(R.id.headLayout), list.get().getString(R.string.bluetooth_list_label)));
        assertSame(service, ServiceManager.getInstance().getService());

        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "BLE-ODM-0001";
        ActivityController<PowerFlowActivity> flow = Robolectric.buildActivity(PowerFlowActivity.class,
                new Intent(list.get(), PowerFlowActivity.class).putExtras(new android.os.Bundle())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(flow.get().findViewById(R.id.headLayout), flow.get().getString(R.string.power_flow_label)));
        assertTrue(shows(flow.get().findViewById(R.id.ll_gf), flow.get().getString(R.string.ble_pv_label)));

        flow.pause().stop().destroy();
        list.pause().stop().destroy();
        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = "";
    }
}
