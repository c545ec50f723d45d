/*
 * Turns system Bluetooth broadcasts and custom GATT broadcasts into calls on a list of
 * IHexListener2 listeners. Scan results are passed on one at a time and also collected, and the
 * whole list is handed over when discovery finishes. Incoming data strings are changed to upper
 * case with spaces removed before they are passed on. register and unRegister act on the receiver
 * passed in, through the Context held since construction. The filter built at the end decides
 * which actions reach onReceive.
 */
package com.renbevex.ess.bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.bluetooth.serial.IHexListener2;
import com.renbevex.ess.bluetooth.services.BluetoothLeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:蓝牙广播
 */
public class BluetoothReceiver extends BroadcastReceiver {
    /**
     * Uses BluetoothLeService's class name, so log lines from here appear under that service's
     * tag.
     */
    private final static String TAG = BluetoothLeService.class.getName();
    /**
     * The data branch appends to this and then replaces it with an empty builder, so nothing
     * carries over from one broadcast to the next.
     */
    private StringBuilder AvaData = new StringBuilder();
    private Context context;
    private List<IHexListener2> listeners = new ArrayList<>();
    /**
     * Last device from ACTION_FOUND; the ACL branches read its name, so they need a scan result to
     * have set it first.
     */
    private BluetoothDevice device;
    /**
     * Every ACTION_FOUND adds to this with no duplicate check; it empties when discovery finishes
     * or on clearCache.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    public BluetoothReceiver(Context context) {
        this.context = context;
    }

    /**
     * Starts the listener list with just this one listener.
     */
    public BluetoothReceiver(Context context, IHexListener2 listener) {
        this.context = context;
        listeners.clear();
        listeners.add(listener);
    }

    /**
     * Skips a listener already in the list (compared by equals), so calling this twice does not
     * double the callbacks.
     */
    public void addListener(IHexListener2 listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A broadcast with no action is ignored, which also keeps the string switch from receiving
        // null.
        if (action == null) return;
        switch (action) {
            //广播接收器，接收搜索到的设备信息
            case BluetoothDevice.ACTION_FOUND:
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                for (IHexListener2 listener : listeners) {
                    listener.onScanResult(device);
                }
                Log.e(TAG, "蓝牙正在扫描" + device.getName());
                devices.add(device);
                break;
            //搜索状态监听
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                for (IHexListener2 listener : listeners) {
                    listener.onScanFinish(devices);
                }
                // Listeners receive this same list object, so clearing it here also empties any
                // reference they kept.
                devices.clear();
                break;
            //连接成功
            case "com.example.bluetooth.le.ACTION_GATT_CONNECTED":
                for (IHexListener2 listener : listeners) {
                    listener.onConnectSuccess();
                }
                break;
            //连接失败
            case "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED":
                for (IHexListener2 listener : listeners) {
                    listener.connectFail();
                }
                break;
            //服务事件的通知
            case "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED":
                for (IHexListener2 listener : listeners) {

                }
                break;
            case "com.example.bluetooth.le.ACTION_DATA_READ_AVAILABLE":
                // This branch only logs the byte array from the extra and tells no listener.
                Log.e("读取蓝牙数据", Arrays.toString(intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA")));

                break;
            //数据接收
            case "com.example.bluetooth.le.ACTION_DATA_AVAILABLE":
                // A missing or empty extra is skipped, so listeners never get an empty string.
                if (!TextUtils.isEmpty(intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"))) {
                    // For example, "aa 01 ff" becomes "AA01FF".
                    String data = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA").toUpperCase().replace(" ", "");
                    AvaData.append(data);
                    for (IHexListener2 listener : listeners) {
                        listener.onReceive(data);
                    }
                    AvaData = new StringBuilder();
                }
                break;
            // makeGattUpdateIntentFilter adds neither ACL action, so these branches run only under
            // a filter that includes them.
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                ToastUtils.showToast(context, "蓝牙设备:" + device.getName() + "已链接");
                break;
            //断开连接
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:

                ToastUtils.showToast(context, "蓝牙设备:" + device.getName() + "已断开");
                break;
            default:
                break;
        }
    }

    /**
     * Empties the scan list and the data buffer. Listeners are left in place.
     */
    public void clearCache() {
        devices.clear();
        AvaData = new StringBuilder();
    }

    /**
     * Registers the receiver given as the argument, which need not be this instance. Does nothing
     * without a Context, and any exception is dropped silently.
     */
    public void register(BluetoothReceiver receiver) {
        try {
            if (context != null)
                context.registerReceiver(receiver, makeGattUpdateIntentFilter());
        } catch (Exception e) {
        }
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, and that
     * is dropped silently here.
     */
    public void unRegister(BluetoothReceiver receiver) {
        try {
            if (context != null)
                context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Lists the four custom GATT actions, the read-data action and the two discovery actions; no
     * other action reaches onReceive through this filter.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");

        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);//发现设备
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_READ_AVAILABLE");
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//发现设备完毕
        return intentFilter;
    }
}
