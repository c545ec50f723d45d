/*
 * Singleton facade that apps use to scan for a device by name, connect to it and track the link.
 * init checks for Bluetooth LE, initializes ConnectAPI and the ServiceManager service, and hands
 * both the private iCallback. iCallback is the hub: it updates connectBean and then forwards each
 * event to the registered listeners. A connect by name sets auto scan-and-connect mode and starts
 * a scan. When a scan result matches, connect(BluetoothDevice) leads to connect(name, address) and
 * then to ConnectAPI. Unexpected failures retry through ConnectAPI.reconnect, and
 * startCountDownTime turns a per-second countdown into timeout error codes.
 */
package com.renbevex.ess.bluetooth.smartDeviceReader;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renbevex.ess.bluetooth.HexBluetoothConstant;
import com.renbevex.ess.bluetooth.HexBluetoothManager;
import com.renbevex.ess.bluetooth.ServiceManager;
import com.renbevex.ess.bluetooth.bean.ConnectBean;
import com.renbevex.ess.bluetooth.bean.DeviceInfoBean;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.util.DateTimeTool;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HexClientAPI {
    private static HexClientAPI instance;
    private final String TAG = HexClientAPI.class.getName();
    private boolean initialize = false;
    /**
     * Stops scan callbacks from starting a second connection; it is set when a matching device is
     * picked and reset at the start of scanDevice(int).
     */
    private boolean isConning = false;
    /**
     * True from the start of a timed scan until its handler fires; a scanDevice(int) call during
     * that time returns early.
     */
    private boolean mScanning = false;

    /**
     * Outside listeners that iCallback forwards events to; addListener keeps out duplicates.
     */
    private List<IHexListener> listeners = new ArrayList<>();
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    /**
     * Connection state exposed by getConnectBean; its flags are set by the connect and disconnect
     * methods and by iCallback.
     */
    private ConnectBean connectBean = new ConnectBean();
    private List<BluetoothDevice> deviceList = new ArrayList<>();
    private Context mContext;

    /**
     * Holds the running countdown from startCountDownTime together with future, its schedule
     * handle; starting a new countdown cancels both first.
     */
    private TimerTask timerTask;
    private ScheduledFuture future;
    /**
     * Task types for startCountDownTime; on expiry they become error codes 20003 and 20004
     * respectively.
     */
    public static final int TYPE_CONNECT_TIMEOUT = 24;//连接超时
    public static final int TYPE_COMMAND_TIMEOUT = 25;//指令超时

    public static final String ACTION_METER_NOTIFY = "HEX.Meter.NOTIFY.ACTION";
    public static final String ACTION_METER_FREEZE = "HEX.Meter.NOTIFY.FREEZE";
    public static final String ACTION_RELAY_NOTIFY = "HEX.Relay.NOTIFY.ACTION";
    public static final String ACTION_GET_FREEZE_DEVICE = "HEX.SYNCHRONIZE.DEVICE.FREEZE";


    public static HexClientAPI getInstance() {
        if (instance == null) {
            synchronized (HexClientAPI.class) {
                if (instance == null) {
                    instance = new HexClientAPI();
                }
            }
        }
        return instance;
    }

    public boolean init(@NonNull Context context) {
        // Once init has succeeded, later calls return true without doing anything.
        if (initialize) {
            return true;
        }
        mContext = context;
        if (!context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(context, "Bluetooth not supported",
                    Toast.LENGTH_SHORT).show();
            return initialize;
        }
        // ConnectAPI gets iCallback, so its success report passes through the same hub as the
        // receiver's events.
        initialize = ConnectAPI.getInstance().init(context, iCallback);
        ServiceManager.getInstance().initService(context);
        ServiceManager.getInstance().getReceiver().addListener(iCallback);
        return initialize;
    }

    public void connect(@NonNull String deviceName) {
        connect(deviceName, true);
    }

    public void connect(@NonNull String deviceName, boolean autoConnect) {
        Log.e(TAG, "蓝牙连接操作" + autoConnect);
        if (!autoConnect) {
            // Passing false throws; only scan-then-connect is supported through this overload.
            throw new InvalidParameterException("请先调用蓝牙扫描API或者设置自动扫描");
        }
        // Dropping the old link sets controlDisConnect first, so its failure event won't trigger a
        // retry; auto mode is set only after that.
        disConnect();
        connectBean.autoScanAndConnect = true;
        connectBean.deviceName = deviceName;
        // 30-second scan; iCallback makes the name match and starts the connection.
        scanDevice(30);
    }

    public void connect(@NonNull String deviceName, @NonNull String address) {
        // Without init, each listener gets error 20002. Bluetooth off or an empty name or address
        // returns silently.
        if (!initialize) {
            Log.e(TAG, "HexClient Not Uninitialized");
            for (IHexListener listener : listeners) {
                listener.onError(20002);
            }
            return;
        }
        if (!HexBluetoothManager.isBluetoothEnabled()) {
            Log.e(TAG, "手机不支持蓝牙或未开启蓝牙权限");
            return;
        }
        if (deviceName.length() == 0 || TextUtils.isEmpty(address)) {
            return;
        }
        stopScanDevice();
        disConnect();
        Log.e(TAG, "蓝牙名称" + deviceName + "||地址=" + address + "||正在连接..->" + DateTimeTool.getTime());
        connectBean.connecting = true;
        connectBean.findDevice = true;
        // Cleared so that a later failure of this connection counts as unexpected and may retry.
        connectBean.controlDisConnect = false;
        connectBean.deviceName = deviceName;
        ConnectAPI.getInstance().connect(deviceName, address);
    }

    /**
     * 开启蓝牙搜索
     *
     * @param time 超时时间 s
     */
    public void scanDevice(int time) {
        isConning = false;
        // Zero or negative time becomes 6 seconds.
        if (time <= 0) {
            time = 6;
        }
        // A scan already running is left alone; its own timer ends it, though isConning has
        // already been reset above.
        if (mScanning) {
            return;
        }
        if (ServiceManager.getInstance().getReceiver() != null) {
            ServiceManager.getInstance().getReceiver().clearCache();
        }
        // Below API 18 nothing is scanned and mScanning stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //	不同蓝牙广播接收不同
            final ArrayList<BluetoothDevice> scanResult = new ArrayList<>();
            // Before API 21 the LE scan appends every callback to scanResult, so a device can
            // appear more than once. The whole list goes to iCallback.onScanFinish when the timer
            // fires.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
                    @Override
                    public void onLeScan(BluetoothDevice device, int i, byte[] bytes) {
                        scanResult.add(device);
                    }
                };
                mScanning = true;
                ServiceManager.getInstance().getAdapter().startLeScan(
                        leScanCallback);
                // A dedicated HandlerThread runs the stop step after time*1000 ms, for example
                // 30000 ms for a connect by name, and then quits itself.
                final HandlerThread handlerThread = new HandlerThread("handlerThread");
                handlerThread.start();
                new Handler(handlerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        mScanning = false;
                        ServiceManager.getInstance().getAdapter().stopLeScan(leScanCallback);
                        iCallback.onScanFinish(scanResult);
                        handlerThread.quit();
                    }
                }.sendEmptyMessageDelayed(0, time * 1000);

            } else {
                // From API 21 discovery is used instead; this branch collects no list, and its
                // timer only cancels discovery and clears mScanning, with no onScanFinish call.
                mScanning = true;
                ServiceManager.getInstance().getAdapter().startDiscovery();
                final HandlerThread handlerThread = new HandlerThread("handlerThread");
                handlerThread.start();
                new Handler(handlerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        mScanning = false;
                        ServiceManager.getInstance().getAdapter().cancelDiscovery();
                        handlerThread.quit();
                    }
                }.sendEmptyMessageDelayed(0, time * 1000);
            }
        }
    }


    /**
     * 解析蓝牙扫多端设备对象，转换为HashMap集合
     *
     * @param cardInfo BluetoothDevice对象
     * @return HashMap
     */
    private HashMap<String, Object> parseBtDevice2Map(BluetoothDevice cardInfo) {
        // Keys the map by device name, so a null name becomes HashMap's null key.
        HashMap<String, Object> map = new HashMap<>();
        map.put(cardInfo.getName(), cardInfo);
        return map;
    }


    /**
     * Delegates to ServiceManager with no time limit set here, and unlike scanDevice(int) leaves
     * mScanning and isConning unchanged.
     */
    public void scanDevice() {
        ServiceManager.getInstance().scanDevice();
    }

    public void stopScanDevice() {
        Log.e(TAG, "关闭蓝牙扫描");
        ServiceManager.getInstance().stopScanDevice();
    }

    public boolean isEnabled() {
        return ConnectAPI.getInstance().isEnabled();
    }

    public ConnectBean getConnectBean() {
        return connectBean;
    }

    public void addListener(IHexListener HexCallback) {
        if (!listeners.contains(HexCallback)) {
            listeners.add(HexCallback);
        }
    }

    public void removeListener(IHexListener HexCallback) {
        if (listeners.contains(HexCallback)) {
            listeners.remove(HexCallback);
        }
    }

    public boolean verifyConnect() {
        // The link counts as down when the name is "-1" (as onDestroy sets it) or status is false.
        // Reconnect is requested only with autoConnect set and no user-requested disconnect, and
        // false is returned either way.
        if ("-1".equals(getConnectName()) || !connectBean.status) {
            Log.e(TAG, "发送指令,蓝牙已经断开连接");
            if (connectBean.autoConnect && !connectBean.controlDisConnect) {
                ConnectAPI.getInstance().reconnect();
            }
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // Resets the connection flags so no auto-connect or retry follows; the name "-1" makes
        // verifyConnect report the link as down.
        listeners = new ArrayList<>();
        initialize = false;
        connectBean.controlDisConnect = true;
        connectBean.autoScanAndConnect = false;
        connectBean.connecting = false;
        connectBean.findDevice = false;
        connectBean.status = false;
        connectBean.deviceName = "-1";
        deviceList.clear();
        ConnectAPI.getInstance().onDestroy();
    }

    public void disConnect() {
        // Set before disconnecting so the resulting connectFail is treated as requested: it is not
        // forwarded to listeners and doesn't retry.
        connectBean.controlDisConnect = true;
        connectBean.findDevice = false;
        connectBean.status = false;
        connectBean.connecting = false;
        ConnectAPI.getInstance().disConnect();
    }

    public String getConnectName() {
        return connectBean.deviceName;
    }

    private List<BluetoothDevice> getDeviceList() {
        return deviceList;
    }


    /**
     * connectFail retries while connectFailCount is below this; each retry adds one, and this
     * class never resets the count.
     */
    private final int RETRY_CONNECT = 3;
    /**
     * Internal listener given to ConnectAPI and the service receiver; it updates connectBean
     * before passing each event to the outside listeners.
     */
    private IHexListener iCallback = new IHexListener() {
        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            Log.e(TAG, "蓝牙设备连接成功->");
            connectBean.status = true;
            if (connectBean.connecting) {
                connectBean.connecting = false;
            }
            for (IHexListener listener : listeners) {
                listener.onConnectSuccess();
            }
        }

        @Override
        public void connectFail() {
            super.connectFail();
            connectBean.status = false;
            connectBean.connecting = false;
            // A disconnect requested through disConnect or onDestroy ends here, unseen by
            // listeners.
            if (connectBean.controlDisConnect) {
                connectBean.connecting = false;
                Log.e(TAG, "主动断开蓝牙设备连接" + connectBean.deviceName);
                return;
            }
            for (IHexListener listener : listeners) {
                listener.connectFail();

            }
            Log.e(TAG, "蓝牙设备连接异常失败" + connectBean.deviceName);
            // Retries only in auto scan-and-connect mode: counts 0, 1 and 2 each trigger a
            // reconnect and rise to 3, after which no more retries happen. failNum rises
            // alongside.
            if (!(connectBean.connectFailCount >= RETRY_CONNECT) && connectBean.autoScanAndConnect) {
                Log.e(TAG, "蓝牙设备连接失败..重连次数=" + connectBean.connectFailCount);
                connectBean.failNum++;
                connectBean.connectFailCount++;
                ConnectAPI.getInstance().reconnect();
            }
        }

        @Override
        public void onScanFinish(List<BluetoothDevice> devices) {
            for (IHexListener listener : listeners) {
                listener.onScanFinish(devices);
            }
            // The first device whose name equals the target wins. Connecting needs auto mode and
            // isConning false, so a match already taken in onScanResult isn't connected twice.
            if (devices != null && devices.size() > 0) {
                for (BluetoothDevice device : devices) {
                    if (device != null && device.getName() != null && device.getName().equals(connectBean.deviceName)) {
                        connectBean.findDevice = true;
                        if (connectBean.autoScanAndConnect && !isConning) {
                            isConning = true;
                            HexClientAPI.this.connect(device);
                        }
                        break;
                    }
                }
            }
            // findDevice may already be true from an earlier match; only when it isn't do
            // listeners get error 20000 directly.
            if (!connectBean.findDevice) {
                for (IHexListener listener : listeners) {
                    listener.onError(20000);
                }
            }
        }

        @Override
        public void onScanResult(BluetoothDevice result) {
            for (IHexListener listener : listeners) {
                listener.onScanResult(result);
            }
            // Matching each result lets auto-connect start before the scan timer fires; the scan
            // is stopped before connecting.
            if (connectBean.autoScanAndConnect && result != null && !TextUtils.isEmpty(result.getName()) && (result.getName().equals(connectBean.deviceName))) {
                connectBean.findDevice = true;
                if (!isConning) {
                    Log.e(TAG, "蓝牙扫描成功准备连接" + connectBean.deviceName);
                    isConning = true;
                    HexClientAPI.this.stopScanDevice();
                    HexClientAPI.this.connect(result);
                }
            }

        }

        @Override
        public void onSendResult(String data) {
            super.onSendResult(data);
            for (IHexListener listener : listeners) {
                listener.onSendResult(data);
            }
        }

        @Override
        public void onSend(String data) {
            super.onSend(data);
            for (IHexListener listener : listeners) {
                listener.onSend(data);
            }
        }

        @Override
        public void onReceive(String data) {
            super.onReceive(data);
            Log.e(TAG, "收到蓝牙返回" + data);
            for (IHexListener listener : listeners) {
                listener.onReceive(data);
            }
        }

        @Override
        public void onError(int code) {
            super.onError(code);
            Log.e(TAG, "蓝牙错误信息=" + code);
            // 20003 (connect timeout) clears connecting and 20000 clears findDevice; both are then
            // forwarded like other codes. 10001 clears the name and reaches listeners as
            // connectFail instead of an error.
            if (code == 20003) {
                connectBean.connecting = false;
            } else if (code == 10001) {

                connectBean.deviceName = "";
                for (IHexListener listener : listeners) {
                    listener.connectFail();
                }
                return;
            } else if (code == 20000) {
                connectBean.findDevice = false;

            }
            for (IHexListener listener : listeners) {
                listener.onError(code);
            }
        }
    };



    public void connect(BluetoothDevice result) {
        // Devices lacking a name or an address are ignored.
        if (result.getAddress() == null || result.getName() == null) {
            return;
        }
        Log.e(TAG, "扫描到匹配的蓝牙设备,正在准备自动连接" + result.getName());
        connect(result.getName(), result.getAddress());
    }


    /**
     * time is in seconds. The task first runs after 1000 ms and adds 1000 to taskTime on each
     * tick, firing when taskTime/1000 reaches time: time 5 fires on the fifth tick, near 5 s, and
     * 0 or less fires on the first. On expiry it cancels itself and reports 20003 or 20004 through
     * iCallback.onError; other types just stop.
     */
    public void startCountDownTime(final long time, final int taskType) {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (future != null) {
            future.cancel(true);
            future = null;
        }

        timerTask = new TimerTask() {
            long taskTime = 0;
            @Override
            public void run() {
                Log.d(TAG, "onTick  " + taskTime / 1000);
                taskTime += 1000;
                if (taskTime / 1000 >= time) {
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                        future.cancel(true);
                        future = null;
                        if (taskType == TYPE_CONNECT_TIMEOUT) {
                            iCallback.onError(20003);
                        } else if (taskType == TYPE_COMMAND_TIMEOUT) {
                            iCallback.onError(20004);

                        }
                    }
                }
            }
        };
        future = HexThreadManager.getInstance().getScheduledThreadPool().
                scheduleAtFixedRate(timerTask, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    private void clearTimerTask() {
        // Cancels the countdown without reporting any error.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (future != null) {
            future.cancel(true);
        }
    }


    public boolean isConnected(String name) {
        // Needs both status true and an exact, case-sensitive name match.
        if (connectBean.status && connectBean.deviceName.equals(name))
            return true;
        return false;
    }

    public static String getMeterNotifyCharacteristic() {
        // This and the following static methods pass straight through to HexBluetoothConstant and
        // keep no state in this class.
        return HexBluetoothConstant.getMeterNotifyCharacteristic();
    }

    public static void setMeterNotifyCharacteristic(String meterNotifyCharacteristic) {
        HexBluetoothConstant.setMeterNotifyCharacteristic( meterNotifyCharacteristic);
    }

    public static String getMeterWriteCharacteristic() {
        return HexBluetoothConstant.getMeterWriteCharacteristic();
    }

    public static void setMeterWriteCharacteristic(String meterWriteCharacteristic) {
        HexBluetoothConstant.setMeterWriteCharacteristic(meterWriteCharacteristic);
    }
    //service service服务uuid
    public static UUID getUuidService() {
        return HexBluetoothConstant.UUID_SERVICE;
    }

    public static void setUuidService(UUID uuidService) {
        HexBluetoothConstant.setUuidService(uuidService);
    }
}
