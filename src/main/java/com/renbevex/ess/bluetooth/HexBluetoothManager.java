/*
 * Both methods query BluetoothAdapter.getDefaultAdapter() on every call, so each answer reflects
 * the phone's Bluetooth state at that moment.
 */
package com.renbevex.ess.bluetooth;

import android.bluetooth.BluetoothAdapter;

/**
 * 手机蓝牙状态查询
 */
public class HexBluetoothManager {

    /**
     * 手机是否有蓝牙适配器
     */
    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 蓝牙是否已打开；没有适配器时为 false
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
