/* Stand-in for the energy-storage devices within the phone's Bluetooth reach (the real inverters
 * can't be had): one BlePeripheral per family (ODM, KS, GF), each with its register map, put on
 * Robolectric's Bluetooth adapter. Each time the app starts discovering (adapter.startDiscovery),
 * they announce themselves with ACTION_FOUND as the system would (ShadowDiscoveringAdapter calls
 * advertise()). runUntil() lets time pass as on a phone: the app's writer thread and timers run in
 * real time while the main looper's clock is moved on by as much. */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class DeviceStandIn {

    /** Names as the devices advertise them: the list shows names with BLE, BLT or 012345678901. */
    public static final String ODM_NAME = "BLE-HX10K-0001";
    public static final String KS_NAME = "BLE-KS80K-0002";
    public static final String GF_NAME = "BLE-GF-0003";

    private final List<BlePeripheral> devices;

    private DeviceStandIn(List<BlePeripheral> devices) {
        this.devices = devices;
    }

    /** One device of each family, powered on next to the phone. */
    public static DeviceStandIn install() {
        return install(
                new BlePeripheral(ODM_NAME, "00:11:22:33:44:01", BlePeripheral.Family.ODM, new OdmRegisters()),
                new BlePeripheral(KS_NAME, "00:11:22:33:44:02", BlePeripheral.Family.KS, new KsRegisters()),
                new BlePeripheral(GF_NAME, "00:11:22:33:44:03", BlePeripheral.Family.GF, new GfRegisters()));
    }

    /** The given devices, powered on next to the phone. */
    public static DeviceStandIn install(BlePeripheral... devices) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BlePeripheral device : devices) {
            device.powerOn(adapter);
        }
        DeviceStandIn inReach = new DeviceStandIn(new ArrayList<>(Arrays.asList(devices)));
        ((ShadowDiscoveringAdapter) Shadow.extract(adapter)).inReach = inReach;
        return inReach;
    }

    public List<BlePeripheral> devices() {
        return devices;
    }

    /** The device with this name. */
    public BlePeripheral device(String name) {
        for (BlePeripheral device : devices) {
            if (device.name().equals(name)) {
                return device;
            }
        }
        throw new IllegalArgumentException("no device " + name);
    }

    public BlePeripheral odm() {
        return device(ODM_NAME);
    }

    public BlePeripheral ks() {
        return device(KS_NAME);
    }

    public BlePeripheral gf() {
        return device(GF_NAME);
    }

    /** What the system does during discovery: one ACTION_FOUND per device in reach. */
    void advertise() {
        for (BlePeripheral device : devices) {
            Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
            found.putExtra(BluetoothDevice.EXTRA_DEVICE, device.device());
            found.putExtra(BluetoothDevice.EXTRA_NAME, device.name());
            RuntimeEnvironment.getApplication().sendBroadcast(found);
        }
    }

    /**
     * Lets time pass until the condition holds (checked on the main thread between steps): the
     * main looper runs what is due and its clock follows the real time spent waiting for the
     * app's background threads.
     *
     * @return whether the condition held before the timeout
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long start = System.nanoTime();
        long last = start;
        while (true) {
            long now = System.nanoTime();
            long step = (now - last) / 1_000_000;
            if (step > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                last += step * 1_000_000;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if ((now - start) / 1_000_000 >= timeoutMillis) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets {@code millis} of time pass (see {@link #runUntil}). */
    public static void runFor(long millis) {
        runUntil(() -> false, millis);
    }
}
