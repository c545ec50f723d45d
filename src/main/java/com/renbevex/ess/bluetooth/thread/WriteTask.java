/*
 * execute checks the text and queues it on a shared single-thread executor. On that thread, write
 * looks up the gatt and the write characteristic through ServiceManager and BluetoothLeService,
 * decodes the hex, and sends it packet by packet. Each frame ends in at most one listener call:
 * onSendResult after its last packet, or onError with ERROR_NO_LINK at the first failure.
 */
package com.renbevex.ess.bluetooth.thread;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.renbevex.ess.bluetooth.HexBluetoothConstant;
import com.renbevex.ess.bluetooth.ServiceManager;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.services.BluetoothLeService;
import com.renbevex.ess.utils.Hex;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 蓝牙写任务：把一帧十六进制字符串分包（每包最多 20 字节）写到当前的写特征值。
 * 服务和写特征值在写的时候才按 HexBluetoothConstant 里当前设定的 UUID 查找（页面连接后会切换 UUID）。
 * 所有写任务在同一个后台线程里依次执行，帧与帧不会交错；每包之后等待 gap 毫秒。
 * 结果回调 onSendResult(帧) / onError(错误码) 在主线程。
 */
public class WriteTask {
    private static final String TAG = WriteTask.class.getSimpleName();
    /**
     * BLE 默认 MTU 23 字节，去掉 3 字节头后每包 20 字节
     */
    private static final int MAX_PACKET_SIZE = 20;
    /**
     * 链路未就绪（服务未绑定、未连接、找不到服务或写特征值）或写失败
     */
    public static final int ERROR_NO_LINK = 20001;

    /**
     * Because this executor is static, a frame queued before its page closes still runs and still
     * calls that page's listener.
     */
    private static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    private final IHexListener listener;
    /**
     * The wait also follows the last packet, so onSendResult arrives one gap after the final
     * write.
     */
    private final long gapMills;

    /**
     * @param listener 结果回调，可为 null
     * @param gapMills 每包之间的间隔（毫秒）
     */
    public WriteTask(IHexListener listener, long gapMills) {
        this.listener = listener;
        this.gapMills = gapMills;
    }

    /**
     * 排队写一帧，可在任意线程调用
     *
     * @param hex 帧的十六进制字符串（大小写均可，无分隔符）；为空时什么也不做
     */
    public void execute(final String hex) {
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        WRITE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                write(hex);
            }
        });
    }

    private void write(String hex) {
        BluetoothLeService service = ServiceManager.getInstance().getService();
        // The service and gatt are read fresh for each frame, so a frame queued before a reconnect
        // uses the new link.
        BluetoothGatt gatt = service == null ? null : service.getBluetoothGatt();
        BluetoothGattCharacteristic characteristic = null;
        if (gatt != null) {
            BluetoothGattService gattService = service.getService(HexBluetoothConstant.getUuidService());
            characteristic = service.getCharacteristic(gattService, UUID.fromString(HexBluetoothConstant.getMeterWriteCharacteristic()));
        }
        if (characteristic == null) {
            Log.e(TAG, "write " + hex + ": no link (service " + HexBluetoothConstant.getUuidService()
                    + ", characteristic " + HexBluetoothConstant.getMeterWriteCharacteristic() + ")");
            postError(ERROR_NO_LINK);
            return;
        }
        byte[] data;
        try {
            // Any RuntimeException from decoding is reported with the same code as a missing link,
            // so a listener cannot tell a bad frame from a dropped connection.
            data = Hex.decodeHex(hex.toCharArray());
        } catch (RuntimeException e) {
            Log.e(TAG, "bad frame " + hex);
            postError(ERROR_NO_LINK);
            return;
        }
        // For example, a 45-byte frame goes out as packets of 20, 20 and 5 bytes; with gapMills 50
        // the result is posted after three sleeps, about 150 ms.
        for (int start = 0; start < data.length; start += MAX_PACKET_SIZE) {
            byte[] packet = Arrays.copyOfRange(data, start, Math.min(data.length, start + MAX_PACKET_SIZE));
            characteristic.setValue(packet);
            // A false return stops the frame; packets already sent stay sent.
            if (!gatt.writeCharacteristic(characteristic)) {
                Log.e(TAG, "writeCharacteristic failed at byte " + start + " of " + hex);
                postError(ERROR_NO_LINK);
                return;
            }
            try {
                // writeCharacteristic returns before the write completes and this class does not
                // wait for onCharacteristicWrite, so this sleep alone paces the packets.
                Thread.sleep(gapMills);
            } catch (InterruptedException e) {
                // An interrupted wait restores the flag and ends the frame with neither callback.
                Thread.currentThread().interrupt();
                return;
            }
        }
        postResult(hex);
    }

    private void postResult(final String hex) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendResult(hex);
            }
        });
    }

    private void postError(final int code) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code);
            }
        });
    }
}
