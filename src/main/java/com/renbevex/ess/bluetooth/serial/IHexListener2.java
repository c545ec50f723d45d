/*
 * Declares the eleven listener callbacks; a class implementing this interface directly must define
 * all of them, while extending IHexListener lets it override just a subset.
 */
package com.renbevex.ess.bluetooth.serial;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface IHexListener2 {

    void onError(int errorCode);

    void connectFail();

    void onScanResult(BluetoothDevice bluetoothDevice);

    void onScanFinish(List<BluetoothDevice> devices);

    void onConnectSuccess();

    void onReceive(String param);

    void onSend(String param);

    void onSuccess(byte[] param);

    void onFailure(String param);

    void onSendResult(String param);

    void onFinish();
}
