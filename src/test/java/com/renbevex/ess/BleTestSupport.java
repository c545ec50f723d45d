package com.renbevex.ess;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.renbevex.ess.bluetooth.services.BluetoothLeService;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test setup for screens that open the Bluetooth link (HexClientAPI.init → ServiceManager binds
 * BluetoothLeService). Call {@link #setUp()} before building such a screen, and destroy the screen
 * (or call {@link #tearDown()}) at the end of the test.
 */
public final class BleTestSupport {

    private BleTestSupport() {
    }

    /**
     * Turns FEATURE_BLUETOOTH_LE on, enables the Bluetooth adapter, grants the permissions the
     * device list asks for, and registers a real BluetoothLeService binder for bindService (without
     * it Robolectric delivers onServiceConnected(null, null) and ServiceManager throws).
     *
     * @return the service the screens will be bound to
     */
    public static BluetoothLeService setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class),
                service.onBind(new Intent(app, BluetoothLeService.class)));
        return service;
    }

    /**
     * Resets the link singleton that outlives a test (HexClientAPI.init returns early once
     * initialised). Destroying BlueToothListActivity does the same.
     */
    public static void tearDown() {
        HexClientAPI.getInstance().onDestroy();
    }

    /** How many listeners the link holds: each open screen adds one and removes it when destroyed. */
    public static int listeners() {
        try {
            Field listeners = HexClientAPI.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            return ((List<?>) listeners.get(HexClientAPI.getInstance())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
