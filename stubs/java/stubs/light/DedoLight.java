// Stand-in for a Dedo light (TimoTwo): one service with a write characteristic and a notifying one;
// it takes the frames written to it and answers nothing, as the app expects of it.
package stubs.light;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class DedoLight extends StandInLight {
    public static final String SERVICE = "bfa00000-247d-6e1c-448c-223dfa0bd00c";
    public static final String WRITE_CHAR = "bfa00001-247d-6e1c-448c-223dfa0bd00c";
    public static final String NOTIFY_CHAR = "bfa00002-247d-6e1c-448c-223dfa0bd00c";

    public DedoLight(String name, String mac) {
        super(name, mac);
        BluetoothGattService s = addService(SERVICE);
        addCharacteristic(s, WRITE_CHAR, WRITE);
        addCharacteristic(s, NOTIFY_CHAR, NOTIFY);
    }

    @Override
    protected void answer(BluetoothGattCharacteristic characteristic, byte[] packet) {}
}
