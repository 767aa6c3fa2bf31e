// Stand-in for a new-BLE-protocol light (ThunderOne, Orion300): 19-byte frames 5F F5 <command> …
// with a 16-bit sum of bytes 2..16 in bytes 17-18. It takes only frames whose sum holds, keeps fan
// mode (command 0x20) and curve (0x24), and answers a heartbeat (0x30) with temperatures, fan mode and
// its fixture number.
package stubs.light;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class NewBleLight extends StandInLight {
    public static final String SERVICE = "f000cdd0-0451-4000-b000-000000000000";

    public final int fixtureNumber;
    public volatile int fanMode;
    public volatile int curve;
    public int drvTemperature = 33;
    public int ledTemperature = 38;
    /** Frames refused because their checksum did not hold. */
    public volatile int badChecksums;

    private final BluetoothGattCharacteristic notifyChar;

    public NewBleLight(String name, String mac, int fixtureNumber) {
        super(name, mac);
        this.fixtureNumber = fixtureNumber;
        BluetoothGattService s = addService(SERVICE);
        addCharacteristic(s, MeshLight.WRITE_CHAR, WRITE);
        notifyChar = addCharacteristic(s, MeshLight.NOTIFY_CHAR, NOTIFY);
    }

    public static boolean checksumHolds(byte[] p) {
        if (p.length != 19) return false;
        int sum = 0;
        for (int i = 2; i <= 16; i++) sum += p[i] & 0xFF;
        return (sum & 0xFFFF) == (((p[17] & 0xFF) << 8) | (p[18] & 0xFF));
    }

    @Override
    protected void answer(BluetoothGattCharacteristic characteristic, byte[] p) {
        if (p.length < 3 || (p[0] & 0xFF) != 0x5F || (p[1] & 0xFF) != 0xF5) return;
        if (!checksumHolds(p)) {
            badChecksums++;
            return;
        }
        switch (p[2] & 0xFF) {
            case 0x20: fanMode = p[3]; break;
            case 0x24: curve = p[3]; break;
            case 0x30:
                byte[] r = new byte[19];
                r[0] = 0x5F; r[1] = (byte) 0xF5; r[2] = 0x30;
                r[4] = (byte) drvTemperature;
                r[5] = (byte) ledTemperature;
                r[6] = (byte) fanMode;
                r[7] = (byte) fixtureNumber;
                int sum = 0;
                for (int i = 2; i <= 16; i++) sum += r[i] & 0xFF;
                r[17] = (byte) (sum >> 8);
                r[18] = (byte) sum;
                send(notifyChar, r);
                break;
        }
    }
}
