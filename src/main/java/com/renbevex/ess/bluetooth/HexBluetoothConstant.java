/*
 * Collects the BLE service, characteristic and descriptor identifiers, as strings and UUIDs, in
 * static fields. UUID_SERVICE and the write and notify characteristic strings can be replaced
 * through the setters. Because the fields are static, every later reader sees the replacement.
 */
package com.renbevex.ess.bluetooth;

import java.util.UUID;

public class HexBluetoothConstant {

    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    public static String METER_WRITE_SERVICE = "6e400002-b5a3-f393-e0a9-e50e24dc4179";
    public static String METER_WRITE_CHARACTERISTIC = "0000FF11-0000-1000-8000-00805F9B34FB";
    public static String METER_NOTIFY_CHARACTERISTIC = "0000FF12-0000-1000-8000-00805F9B34FB";

    /**
     * Holds the same string as METER_WRITE_SERVICE but is final, while the write-service field can
     * be reassigned.
     */
    public static final String METER_NOTIFY_SERVICE = "6e400002-b5a3-f393-e0a9-e50e24dc4179";
    public static final String VERIFY_READ_WRITE_SERVICE = "0000ff90-0000-1000-8000-00805f9b34fb";
    public static final String VERIFY_READ_WRITE_CHARACTERISTIC = "0000ff89-0000-1000-8000-00805f9b34fb";

    /**
     * 表计---发送数据服务
     */
    public static UUID UUID_SERVICE = UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB");

    /**
     * 表计---接收数据特征值
     */
    public static UUID UUID_CHARACTERISTIC = UUID.fromString("0000FF12-0000-1000-8000-00805F9B34FB");

    public static UUID UUID_RECEIVER_CHAR = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    /**
     * descriptor
     */
    public static UUID UUID_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static UUID getUuidService() {
        return UUID_SERVICE;
    }

    /**
     * Replaces the service UUID for every later caller of getUuidService, process-wide.
     */
    public static void setUuidService(UUID uuidService) {
        UUID_SERVICE = uuidService;
    }


    public static String getMeterWriteCharacteristic() {
        return METER_WRITE_CHARACTERISTIC;
    }

    /**
     * The parameter shadows the field, so the class-qualified name is needed to assign the static
     * field.
     */
    public static void setMeterWriteCharacteristic(String METER_WRITE_CHARACTERISTIC) {
        HexBluetoothConstant.METER_WRITE_CHARACTERISTIC = METER_WRITE_CHARACTERISTIC;
    }

    public static String getMeterNotifyCharacteristic() {
        return METER_NOTIFY_CHARACTERISTIC;
    }

    public static void setMeterNotifyCharacteristic(String METER_NOTIFY_CHARACTERISTIC) {
        HexBluetoothConstant.METER_NOTIFY_CHARACTERISTIC = METER_NOTIFY_CHARACTERISTIC;
    }

    public static UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    public static String HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";

}
