/*
 * Gate checked before a Bluetooth write: the phone must both support Bluetooth and have it
 * switched on.
 */
package com.renbevex.ess.utils;

import com.renbevex.ess.bluetooth.HexBluetoothManager;

/**
 * 蓝牙发送前的检查
 */
public class BlueToothUtil {

    /**
     * 手机支持蓝牙并且蓝牙已打开时返回 true，否则 false（调用方提示先打开蓝牙）
     */
    public static boolean openBlue() {
        return HexBluetoothManager.isBluetoothSupported() && HexBluetoothManager.isBluetoothEnabled();
    }
}
