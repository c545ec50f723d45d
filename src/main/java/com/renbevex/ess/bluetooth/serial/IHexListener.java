/*
 * Gives every callback of IHexListener2 an empty body, so a subclass, often anonymous, overrides
 * only the events it cares about; any callback it leaves alone silently ignores its event.
 */
package com.renbevex.ess.bluetooth.serial;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**Description：蓝牙连接的监听接口
 */
public abstract class IHexListener implements IHexListener2 {

    @Override
    public void onError(int error) {

    }

    @Override
    public void connectFail() {

    }

    @Override
    public void onScanResult(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void onScanFinish(List<BluetoothDevice> devices) {

    }

    @Override
    public void onConnectSuccess() {

    }

    /**
     * Unless overridden, each received packet string is discarded here with no logging or
     * buffering.
     */
    @Override
    public void onReceive(String packet) {
    }

    @Override
    public void onSend(String packet) {
    }

    @Override
    public void onSuccess(byte[] array) {
    }

    @Override
    public void onFailure(String str) {
    }

    @Override
    public void onSendResult(String str) {

    }

    @Override
    public void onFinish() {

    }
}
