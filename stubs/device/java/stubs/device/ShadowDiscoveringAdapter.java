/* Stand-in for the phone's Bluetooth discovery (the radio and the devices around it can't be had):
 * Robolectric's BluetoothAdapter shadow, whose startDiscovery only notes that discovery runs, with a
 * startDiscovery that also lets the devices in reach (DeviceStandIn) announce themselves with
 * ACTION_FOUND, as the system does while the adapter discovers. src/test/resources/
 * robolectric.properties puts it in place for every run (the tests and the start). */
package stubs.device;

import android.bluetooth.BluetoothAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class ShadowDiscoveringAdapter extends ShadowBluetoothAdapter {

    /** The devices in reach of this adapter (Robolectric makes a new adapter for every test). */
    DeviceStandIn inReach;

    @Implementation
    @Override
    protected boolean startDiscovery() {
        boolean started = super.startDiscovery();
        if (inReach != null) {
            inReach.advertise();
        }
        return started;
    }
}
