/*
 * Lazily created singleton that owns the binding to BluetoothLeService and a BluetoothReceiver.
 * initService starts the asynchronous bind and registers the receiver. Once the service connects
 * and initializes, its adapter is cached, and scanDevice and stopScanDevice require that adapter.
 * Callers must therefore call initService and wait for the connection before scanning, or those
 * methods throw. onDestroy undoes both the bind and the registration.
 */
package com.renbevex.ess.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.renbevex.ess.bluetooth.receiver.BluetoothReceiver;
import com.renbevex.ess.bluetooth.services.BluetoothLeService;

public class ServiceManager {
    private static ServiceManager instance;
    private BluetoothLeService mService;
    private BluetoothAdapter adapter;
    private BluetoothReceiver bluetoothReceiver;
    private final String TAG = ServiceManager.class.getSimpleName();

    /**
     * Checks again under the class lock so that two threads racing past the first null check don't
     * both create an instance.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized (ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The bind is asynchronous, so mService and adapter stay null until onServiceConnected runs.
     * The receiver, by contrast, is registered immediately. A second call binds again and replaces
     * the receiver field.
     */
    public void initService(Context context) {
        Intent gattServiceIntent = new Intent(context, BluetoothLeService.class);
        context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        bluetoothReceiver = new BluetoothReceiver(context);
        bluetoothReceiver.register(bluetoothReceiver);
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mService = ((BluetoothLeService.LocalBinder) service).getService();
            // On failure, adapter keeps its previous value, which is null the first time, so
            // scanning keeps throwing.
            if (!mService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                return;
            }
            adapter = mService.getBluetoothAdapter();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(TAG, "onServiceDisconnected");
            mService = null;
        }
    };
    public BluetoothLeService getService() {
        return mService;
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public BluetoothReceiver getReceiver() {
        return bluetoothReceiver;
    }

    public void scanDevice() {
        if (adapter == null) {
            throw new RuntimeException(" ServerManager Not start service.");
        }
        // The receiver's cache is cleared before discovery starts, so it refills from this scan
        // only.
        if (bluetoothReceiver != null) {
            bluetoothReceiver.clearCache();
        }
        adapter.startDiscovery();
    }

    public void stopScanDevice() {
        if (adapter == null) {
            throw new RuntimeException(" ServerManager Not start service.");
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }


    public void clearCache() {
        if (bluetoothReceiver != null) {
            bluetoothReceiver.clearCache();
        }
    }

    /**
     * Both steps share one try. If unbind throws, unregister is skipped. A receiver that was never
     * created, because initService was not called, lands in the catch.
     */
    public void onDestroy(Context context) {
        try {
            context.unbindService(mServiceConnection);
            bluetoothReceiver.unRegister(bluetoothReceiver);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }
}
