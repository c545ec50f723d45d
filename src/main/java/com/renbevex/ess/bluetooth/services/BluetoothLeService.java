/*
 * Keeps one BLE GATT link for the app and reports its progress as broadcasts. A client binds,
 * calls initialize() to get the adapter, then calls connect(); from there mGattCallback drives the
 * rest. A connected state starts service discovery, and a successful discovery fills
 * descriptorQueue through enableNotifications. Each onDescriptorWrite then pulls the next
 * descriptor, and the ready broadcasts go out once the queue is empty. mBluetoothGatt is the
 * shared handle that connect replaces and close releases, and descriptorQueue is locked on itself
 * wherever it is read or changed.
 */
package com.renbevex.ess.bluetooth.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.renbevex.ess.bluetooth.HexBluetoothConstant;
import com.renbevex.ess.utils.Hex;

import java.util.LinkedList;
import java.util.UUID;

/**
 * 蓝牙 BLE 连接服务（ServiceManager 绑定）。
 * 连接后发现服务，给每个可通知的特征值打开通知（写 0x2902 描述符），全部打开后广播
 * ACTION_GATT_SERVICES_DISCOVERED 和 ACTION_GATT_CONNECTED；通知数据以十六进制字符串放在
 * EXTRA_DATA 里广播 ACTION_DATA_AVAILABLE，读到的数据以 byte[] 广播 ACTION_DATA_READ_AVAILABLE。
 * 广播由 BluetoothReceiver 接收。
 */
public class BluetoothLeService extends Service {
    private final static String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * Receivers match these exact strings, so changing a value means changing the IntentFilters
     * that listen for it.
     */
    public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String ACTION_DATA_READ_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_READ_AVAILABLE";
    /**
     * The same key carries a hex String with ACTION_DATA_AVAILABLE but a byte[] with
     * ACTION_DATA_READ_AVAILABLE, so a receiver must use the getter that matches the action.
     */
    public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so a
     * newer instance created before the old one is destroyed keeps its reference.
     */
    private static BluetoothLeService instance;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Holds the last address passed to connect; the shown code only reads it for the connection
     * log line.
     */
    private String mBluetoothDeviceAddress;
    /**
     * 待写的 0x2902 描述符；一次只能有一个 GATT 操作，上一个写完(onDescriptorWrite)再写下一个
     */
    private final LinkedList<BluetoothGattDescriptor> descriptorQueue = new LinkedList<>();

    /**
     * Every bind gets the same binder, and getService hands back this service object directly,
     * which only works for clients in the same process.
     */
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * 当前创建的服务实例，服务未创建时为 null
     */
    public static BluetoothLeService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // 解绑时释放连接
        close();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        close();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 获取蓝牙适配器
     *
     * @return 手机没有蓝牙时返回 false
     */
    public boolean initialize() {
        // The manager is looked up once and cached, but the adapter is re-read on every call, so
        // initialize can be retried after it returns false.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    /**
     * 连接设备。结果通过 onConnectionStateChange 异步返回。
     *
     * @param address     设备地址
     * @param autoConnect 是否由系统在设备可用时自动连接
     */
    public boolean connect(final String address, boolean autoConnect) {
        // A false return here means no connection attempt was made and no callback will follow.
        if (mBluetoothAdapter == null || address == null) {
            Log.e(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so that case
        // leaves this method by exception rather than by the null check below.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.e(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // 旧的连接先释放，每次连接用新的 gatt
        if (mBluetoothGatt != null) {
            // Closing the old gatt stops its callbacks, so events from a previous link do not
            // reach the shared mGattCallback.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mBluetoothDeviceAddress = address;
        Log.d(TAG, "Trying to create a new connection to " + address);
        // From API 23 the LE transport is requested explicitly, so a dual-mode device is not
        // reached over classic Bluetooth; older versions lack that overload and let the system
        // choose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = device.connectGatt(this, autoConnect, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = device.connectGatt(this, autoConnect, mGattCallback);
        }
        // true only means the attempt has started; the app learns the link is usable from
        // ACTION_GATT_CONNECTED, after notifications are set up.
        return mBluetoothGatt != null;
    }

    /**
     * 断开连接，结果通过 onConnectionStateChange 异步返回
     */
    public void disconnect() {
        // mBluetoothGatt stays set after disconnect, so close() is still needed to release it;
        // onUnbind and onDestroy do that.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * 释放 gatt
     */
    public void close() {
        // Repeat calls stop at this null check. After close the gatt delivers no more callbacks,
        // so a link ended this way produces no ACTION_GATT_DISCONNECTED.
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    public BluetoothGattService getService(UUID uuid) {
        if (mBluetoothGatt == null) {
            return null;
        }
        return mBluetoothGatt.getService(uuid);
    }

    /**
     * A null service passes straight through as a null characteristic, so callers chaining
     * getService and getCharacteristic need only one null check at the end.
     */
    public BluetoothGattCharacteristic getCharacteristic(BluetoothGattService service, UUID uuid) {
        if (service == null) {
            return null;
        }
        return service.getCharacteristic(uuid);
    }

    /**
     * 读特征值，结果在 onCharacteristicRead 里以 ACTION_DATA_READ_AVAILABLE 广播
     */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // true means the read was queued; a read that later finishes with a non-success status
        // produces no broadcast at all.
        if (mBluetoothAdapter == null || mBluetoothGatt == null || characteristic == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * 发现服务后：每个带 NOTIFY 属性的特征值都打开通知（收数据的特征值由页面在连接后才设定，
     * 所以不只打开当前设定的那个）
     */
    private void enableNotifications(BluetoothGatt gatt) {
        // The queue is rebuilt from scratch on each successful discovery, so descriptors left from
        // an earlier discovery are dropped.
        synchronized (descriptorQueue) {
            descriptorQueue.clear();
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                        continue;
                    }
                    // This call only enables delivery on the phone side; the remote device starts
                    // sending notifications once its 0x2902 descriptor is written, which is why
                    // the descriptor is queued as well.
                    gatt.setCharacteristicNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(HexBluetoothConstant.UUID_DESCRIPTOR);
                    // A notifying characteristic without that descriptor still gets local delivery
                    // but adds nothing to the queue.
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        descriptorQueue.add(descriptor);
                    }
                }
            }
        }
        // Called outside the lock so the lock is not held during a GATT write. For example, two
        // notifying characteristics give two queued writes: the second starts in the first one's
        // onDescriptorWrite, and the ready broadcasts follow the second. An empty queue sends them
        // at once.
        writeNextDescriptor(gatt);
    }

    /**
     * 写队列里的下一个描述符；队列写完后广播服务已发现和连接成功
     */
    private void writeNextDescriptor(BluetoothGatt gatt) {
        // A descriptor whose write cannot be started would never get an onDescriptorWrite, so the
        // loop moves on to the next one instead of waiting.
        while (true) {
            BluetoothGattDescriptor descriptor;
            synchronized (descriptorQueue) {
                descriptor = descriptorQueue.poll();
            }
            if (descriptor == null) {
                break;
            }
            // 写成功时等 onDescriptorWrite 再写下一个；写不成功就跳过
            if (gatt.writeDescriptor(descriptor)) {
                return;
            }
            Log.e(TAG, "writeDescriptor failed: " + descriptor.getUuid());
        }
        // Reached only when the queue is empty; receivers always get SERVICES_DISCOVERED before
        // CONNECTED.
        broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
        broadcastUpdate(ACTION_GATT_CONNECTED);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "Connected to GATT server " + mBluetoothDeviceAddress);
                // Nothing is broadcast yet, so receivers do not treat the link as connected until
                // notifications are enabled.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(TAG, "Disconnected from GATT server.");
                // Pending descriptor writes belong to the lost link and are dropped.
                synchronized (descriptorQueue) {
                    descriptorQueue.clear();
                }
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                enableNotifications(gatt);
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
                // A failed discovery is reported as a disconnect, but the gatt stays open until
                // close() or the next connect().
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The write status is ignored, so a failed descriptor write still advances the queue.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastRead(characteristic.getValue());
            }
        }

        // Android 13 起系统调用带 value 的版本
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastRead(value);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each notification becomes its own broadcast; nothing here joins packets together.
            broadcastData(characteristic.getValue());
        }

        // Android 13 起系统调用带 value 的版本
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            broadcastData(value);
        }
    };

    private void broadcastUpdate(final String action) {
        sendBroadcast(new Intent(action));
    }

    /**
     * 通知数据：十六进制字符串
     */
    private void broadcastData(byte[] data) {
        // Empty notifications are dropped, so receivers never get an empty hex string.
        if (data == null || data.length == 0) {
            return;
        }
        final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
        intent.putExtra(EXTRA_DATA, Hex.encodeHexStr(data));
        sendBroadcast(intent);
    }

    /**
     * 读到的数据：原始字节
     */
    private void broadcastRead(byte[] data) {
        // Unlike broadcastData, a null or empty value is still broadcast, so the receiver must
        // handle both.
        final Intent intent = new Intent(ACTION_DATA_READ_AVAILABLE);
        intent.putExtra(EXTRA_DATA, data);
        sendBroadcast(intent);
    }
}
