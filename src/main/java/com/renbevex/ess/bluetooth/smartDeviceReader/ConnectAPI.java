/*
 * Singleton that forwards connection requests to the Bluetooth service held by ServiceManager, but
 * only after init has confirmed the device supports Bluetooth LE. It remembers the last address so
 * that reconnect can repeat it. verifyConnect runs a background task that polls for a verification
 * GATT service and starts a read of its characteristic. encryptionVerify then reports success to
 * the listener passed to init. onDestroy disconnects and undoes init, so connect and reconnect
 * stay inert until init runs again.
 */
package com.renbevex.ess.bluetooth.smartDeviceReader;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;

import com.renbevex.ess.bluetooth.HexBluetoothConstant;
import com.renbevex.ess.bluetooth.ServiceManager;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.services.BluetoothLeService;

import java.util.UUID;

public class ConnectAPI {
    /**
     * Shared instance, created on the first getInstance call.
     */
    static ConnectAPI instance;
    private final String TAG = ConnectAPI.class.getName();
    /**
     * Set only by a successful init and cleared by onDestroy; while false, connect, reconnect and
     * the verification loop do nothing.
     */
    private boolean initialize = false;
    public static final String CONNECT_TYPE = "VERIFY_CONNECT";
    /**
     * Set to CONNECT_TYPE when the verifyConnect task starts; nothing in this class resets it.
     */
    public String ConnectType = null;

    /**
     * Address from the last connect call, reused by reconnect; onDestroy sets it to null.
     */
    private String mDeviceAddress;
    /**
     * Listener that encryptionVerify reports success to; it is replaced on every init call, even
     * when init then returns false.
     */
    private IHexListener callback;
    BluetoothGattCharacteristic verifyCharacteristic;

    public static ConnectAPI getInstance() {
        if (instance == null) {
            synchronized (ConnectAPI.class) {
                if (instance == null) {
                    instance = new ConnectAPI();
                }
            }
        }
        return instance;
    }


    /**
     * Returns true only when the package manager reports the Bluetooth LE feature; the callback is
     * stored before that check either way.
     */
    public boolean init(@NonNull Context context, IHexListener callback) {
        this.callback = callback;
        if (!context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        initialize = true;
        return initialize;
    }


    public void connect(String deviceName, @NonNull String address) {
        // Without a successful init or a running service, the request is only logged and dropped.
        if (!initialize || ServiceManager.getInstance().getService() == null) {
            Log.e(TAG, "Connect Finish ||initialize=" + initialize + "||ServiceManager.getInstance().getService()=" + ServiceManager.getInstance().getService());
            return;
        }
        Log.e(TAG, "Connect " + address + " begin");
        mDeviceAddress = address;
        ServiceManager.getInstance().getService().connect(mDeviceAddress, false);
    }

    /**
     * Repeats the last connect with the stored address, under the same guards as connect.
     */
    public void reconnect() {
        if (ServiceManager.getInstance().getService() == null || !initialize) {
            return;
        }
        ServiceManager.getInstance().getService().connect(mDeviceAddress, false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public String getConnectName() {
        if (ServiceManager.getInstance().getService() == null || ServiceManager.getInstance().getService().getBluetoothGatt() == null) {
            return "-1";
        }
        BluetoothDevice device = ServiceManager.getInstance().getService().getBluetoothGatt().getDevice();
        if (device == null) {
            return "-1";
        }
        return device.getName();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void verifyConnect(BluetoothDevice device) {
        // Runs on the shared executor, so the one-second polling sleeps never block the caller.
        HexThreadManager.getInstance().getExecutor().submit(new Runnable() {
            public void run() {

                ConnectType = CONNECT_TYPE;

                // wait until the verification service has been discovered
                BluetoothGattService service = BluetoothLeService.getInstance().getService(UUID.fromString(HexBluetoothConstant.VERIFY_READ_WRITE_SERVICE));
                // Polls once a second. It gives up when init has been undone, when there is no
                // GATT, or when the GATT already lists services that don't include this one, so it
                // only keeps waiting while the service list is still empty.
                while (service == null) {
                    BluetoothGatt gatt = ServiceManager.getInstance().getService() == null
                            ? null : ServiceManager.getInstance().getService().getBluetoothGatt();
                    if (!initialize || gatt == null || !gatt.getServices().isEmpty()) {
                        Log.e(TAG, "Verification service not available");
                        return;
                    }
                    SystemClock.sleep(1000);
                    service = BluetoothLeService.getInstance().getService(UUID.fromString(HexBluetoothConstant.VERIFY_READ_WRITE_SERVICE));
                }
                verifyCharacteristic = BluetoothLeService.getInstance().getCharacteristic(service,
                        UUID.fromString(HexBluetoothConstant.VERIFY_READ_WRITE_CHARACTERISTIC));
                // Only starts the read; no value comes back from this call.
                if (verifyCharacteristic != null) {
                    BluetoothLeService.getInstance().readCharacteristic(verifyCharacteristic);
                }
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void encryptionVerify(byte[] data) {
        // Blocks the calling thread for one second before telling the listener from init that the
        // connection succeeded.
        SystemClock.sleep(1000);
        if (callback != null) {
            callback.onConnectSuccess();
        }
    }


    public boolean isEnabled() {
        // False when ServiceManager has no adapter.
        if (ServiceManager.getInstance().getAdapter() != null) {
            return ServiceManager.getInstance().getAdapter().isEnabled();
        }
        return false;
    }


    public void onDestroy() {
        // Disconnects first, then clears the flag so that later connect or reconnect calls are
        // ignored until init runs again.
        disConnect();
        initialize = false;
        mDeviceAddress = null;
    }


    public void disConnect() {
        if (ServiceManager.getInstance().getService() != null) {
            ServiceManager.getInstance().getService().disconnect();
        }
    }


}
