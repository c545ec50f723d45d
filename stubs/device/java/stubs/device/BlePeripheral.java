/* Stand-in for one energy-storage device's Bluetooth LE module (the real inverter can't be had),
 * played through Robolectric's Bluetooth shadows: it has a name and an address on the phone's
 * adapter (adapter.getRemoteDevice), offers its family's GATT service when the app connects
 * (the device shadow's setGattConnectionInterceptor: addDiscoverableService, a wrapper around the
 * app's gatt callback, notifyConnection), collects the chunks the app writes into Modbus RTU
 * frames, answers each frame from its RegisterMap, and sends the answer back as notifications of
 * at most 20 bytes (the app's onCharacteristicChanged), on the main looper. */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BlePeripheral {

    /** The three device families and the GATT service each offers (service, write, notify). */
    public enum Family {
        /** ODM inverters: any other name. */
        ODM("0000FF10-0000-1000-8000-00805F9B34FB", "0000FF11-0000-1000-8000-00805F9B34FB",
                "0000FF12-0000-1000-8000-00805F9B34FB"),
        /** KS inverters: names with "KS". */
        KS("0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF2-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB"),
        /** Single-phase GF inverters: names with "BLE-GF". */
        GF("6E400001-B5A3-F393-E0A9-E50E24DC4179", "6E400002-B5A3-F393-E0A9-E50E24DC4179",
                "6E400003-B5A3-F393-E0A9-E50E24DC4179");

        public final UUID service;
        public final UUID write;
        public final UUID notify;

        Family(String service, String write, String notify) {
            this.service = UUID.fromString(service);
            this.write = UUID.fromString(write);
            this.notify = UUID.fromString(notify);
        }
    }

    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final String name;
    private final String address;
    private final Family family;
    private final RegisterMap registers;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Bytes written since the last complete frame. */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final List<byte[]> chunksWritten = new ArrayList<>();
    private final List<byte[]> framesReceived = new ArrayList<>();
    private final List<byte[]> notificationsSent = new ArrayList<>();

    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifyCharacteristic;

    public BlePeripheral(String name, String address, Family family, RegisterMap registers) {
        this.name = name;
        this.address = address;
        this.family = family;
        this.registers = registers;
    }

    public String name() {
        return name;
    }

    public String address() {
        return address;
    }

    public Family family() {
        return family;
    }

    public RegisterMap registers() {
        return registers;
    }

    /**
     * Puts the device within the phone's reach: the adapter's remote device for this address
     * (cached per address, so the app's later connect gets the same object) gets the name and the
     * connection interceptor.
     */
    public BluetoothDevice powerOn(BluetoothAdapter adapter) {
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        return device;
    }

    public BluetoothDevice device() {
        return device;
    }

    /** Whether the app holds a GATT connection to this device now. */
    public synchronized boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** Every chunk the app wrote, in order. */
    public synchronized List<byte[]> chunksWritten() {
        return new ArrayList<>(chunksWritten);
    }

    /** Every complete request frame received, in order. */
    public synchronized List<byte[]> framesReceived() {
        return new ArrayList<>(framesReceived);
    }

    /** Every notification sent to the app, in order. */
    public synchronized List<byte[]> notificationsSent() {
        return new ArrayList<>(notificationsSent);
    }

    /** The last request frame received, or null. */
    public synchronized byte[] lastFrame() {
        return framesReceived.isEmpty() ? null : framesReceived.get(framesReceived.size() - 1);
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        BluetoothGattService service = new BluetoothGattService(family.service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(family.write,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(family.notify,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);

        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        synchronized (this) {
            gatt = newGatt;
            app = shadow.getGattCallback();
            notifyCharacteristic = notify;
            pending.reset();
        }
        shadow.setGattCallback(new Wrapper(app));
        // The link comes up a moment later, as over the air: after connectGatt has returned.
        main.post(() -> shadow.notifyConnection(address));
    }

    /** A chunk written by the app (on the app's writer thread). */
    private void onChunk(byte[] chunk) {
        List<byte[]> answer = null;
        synchronized (this) {
            chunksWritten.add(chunk);
            pending.write(chunk, 0, chunk.length);
            byte[] buffer = pending.toByteArray();
            int length = ModbusRtu.requestLength(buffer, buffer.length);
            if (length == 0) {
                // Not the start of a request: the device drops what it has.
                pending.reset();
            } else if (length > 0 && buffer.length >= length) {
                byte[] frame = Arrays.copyOf(buffer, length);
                pending.reset();
                pending.write(buffer, length, buffer.length - length);
                framesReceived.add(frame);
                answer = registers.answer(frame);
            }
        }
        if (answer != null) {
            reply(answer);
        }
    }

    /**
     * Sends the answer on the main looper: each frame as notifications of at most 20 bytes, but
     * the echo of a write (the first of two frames) as one notification, as the device does.
     */
    private void reply(List<byte[]> frames) {
        final List<byte[]> notifications = new ArrayList<>();
        for (int i = 0; i < frames.size(); i++) {
            if (frames.size() > 1 && i == 0) {
                notifications.add(frames.get(0));
            } else {
                notifications.addAll(ModbusRtu.notifications(frames.get(i)));
            }
        }
        main.post(() -> {
            for (byte[] value : notifications) {
                notify(value);
            }
        });
    }

    private void notify(byte[] value) {
        BluetoothGatt target;
        BluetoothGattCallback callback;
        BluetoothGattCharacteristic characteristic;
        synchronized (this) {
            target = gatt;
            callback = app;
            characteristic = notifyCharacteristic;
            if (target == null || !shadowOf(target).isConnected()) {
                return;
            }
            notificationsSent.add(value);
        }
        characteristic.setValue(value);
        callback.onCharacteristicChanged(target, characteristic, value);
    }

    /** Passes every event on to the app's callback and takes the app's writes. */
    private final class Wrapper extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Wrapper(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (family.write.equals(characteristic.getUuid())) {
                onChunk(characteristic.getValue().clone());
            }
            app.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            app.onCharacteristicChanged(gatt, characteristic, value);
        }
    }
}
