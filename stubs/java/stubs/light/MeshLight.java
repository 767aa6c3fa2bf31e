// Stand-in for a mesh-protocol light (Orion675, NEO Color, Orion1200): frames 5F <code> …; it answers
// a heartbeat (5F 30) and a parameter read (5F 21) with EF <code>, fan and curve, temperatures and its
// firmware byte (0x16 = 1.6 unless a run sets another), keeps fan/curve (5F 20) and CRMX (5F 23)
// settings, and offers the buttonless DFU characteristic that reboots it into the "DfuTarg" bootloader.
package stubs.light;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class MeshLight extends StandInLight {
    public static final String SERVICE = "f0000001-0451-4000-b000-000000000000";
    public static final String WRITE_CHAR = "f000cdd1-0451-4000-b000-000000000000";
    public static final String NOTIFY_CHAR = "f000cdd2-0451-4000-b000-000000000000";
    public static final String DFU_SERVICE = "0000fe59-0000-1000-8000-00805f9b34fb";
    public static final String DFU_CHAR = "8ec90003-f315-4f60-9fb8-838830daea50";

    /** Firmware version byte: high nibble units, low nibble tenths. */
    public volatile int firmware = 0x16;
    public volatile int fanMode;
    public volatile int curve;
    public int drvTemperature = 35;
    public int ledTemperature = 41;
    /** CRMX settings as the light keeps them: start address, protocol mode, the universe/type/loss byte, link key. */
    public volatile int dmxAddress = 1;
    public volatile int protocolMode;
    public volatile int crmxBits = 0x21; // as from the factory: CRMX2, universe 1
    public final byte[] linkKey = new byte[4];

    private final BluetoothGattCharacteristic notifyChar;
    private final BluetoothGattCharacteristic dfuChar;

    public MeshLight(String name, String mac) {
        super(name, mac);
        BluetoothGattService s = addService(SERVICE);
        addCharacteristic(s, WRITE_CHAR, WRITE);
        notifyChar = addCharacteristic(s, NOTIFY_CHAR, NOTIFY);
        BluetoothGattService dfu = addService(DFU_SERVICE);
        dfuChar = addCharacteristic(dfu, DFU_CHAR, WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE);
    }

    @Override
    protected void answer(BluetoothGattCharacteristic characteristic, byte[] p) {
        if (characteristic.getUuid().toString().equals(DFU_CHAR)) {
            if (p.length > 0 && p[0] == 0x01) {
                send(dfuChar, new byte[]{0x20, 0x01, 0x01});
                setPoweredOn(false);
                StandInLights.add(new DfuTarget(mac));
            }
            return;
        }
        if (p.length < 2 || (p[0] & 0xFF) != 0x5F) return;
        switch (p[1] & 0xFF) {
            case 0x30: send(notifyChar, status(0x30, 9)); break;
            case 0x21: send(notifyChar, status(0x21, 17)); break;
            case 0x20:
                fanMode = (p[2] & 0xF0) >> 4;
                curve = p[2] & 0x0F;
                break;
            case 0x23:
                if (p.length < 11) return;
                int mask = p[2];
                if ((mask & 1) != 0) dmxAddress = ((p[3] & 0xFF) << 8) | (p[4] & 0xFF);
                if ((mask & 2) != 0) protocolMode = p[5] & 0xFF;
                if ((mask & 4) != 0) crmxBits = p[6] & 0xFF;
                if ((mask & 8) != 0) System.arraycopy(p, 7, linkKey, 0, 4);
                break;
        }
    }

    private byte[] status(int code, int length) {
        byte[] r = new byte[length];
        r[0] = (byte) 0xEF;
        r[1] = (byte) code;
        r[2] = (byte) ((fanMode << 4) | curve);
        r[3] = (byte) drvTemperature;
        r[4] = (byte) ledTemperature;
        r[8] = (byte) firmware;
        if (length >= 17) {
            r[9] = (byte) (dmxAddress >> 8);
            r[10] = (byte) dmxAddress;
            r[11] = (byte) crmxBits;
            r[12] = (byte) protocolMode;
            System.arraycopy(linkKey, 0, r, 13, 4);
        }
        return r;
    }

    /** The same light rebooted into its bootloader: it advertises "DfuTarg" and offers the DFU service. */
    static class DfuTarget extends StandInLight {
        DfuTarget(String lightMac) {
            super("DfuTarg", StandInLights.nextMac(lightMac));
            addCharacteristic(addService(DFU_SERVICE), DFU_CHAR, WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        }

        @Override
        protected void answer(BluetoothGattCharacteristic characteristic, byte[] packet) {}
    }
}
