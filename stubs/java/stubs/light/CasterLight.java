// Stand-in for a Caster light (advertises "SUNNYXIAO"; its scan record's manufacturer data holds four
// id bytes and the model byte): frames 5A A5 00 00 00 00 <count> <order> … <xor of all bytes before>.
// Packets are joined until a frame is whole; frames whose xor fails are refused. It answers the
// authorisation (order 0x01) with B0 "OK", a heartbeat (0x00) with 0x80, a query (0x20) with the 87-byte
// status (0xA0: fan code at 17, curve at 10, LED and driver temperatures at 30 and 31), and takes the
// fan and curve of a set frame (0x21), answering with the status that follows.
package stubs.light;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;

public class CasterLight extends StandInLight {
    public static final String SERVICE = "0000fee7-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_CHAR = "0000fec7-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_CHAR = "0000fec8-0000-1000-8000-00805f9b34fb";

    public final byte[] id = {0x12, 0x34, 0x56, 0x78};
    public final int model = 1;
    public volatile boolean authorised;
    public volatile int fanCode = 2;
    public volatile int curve;
    public int ledTemperature = 39;
    public int drvTemperature = 36;
    public volatile int badChecksums;

    private final BluetoothGattCharacteristic notifyChar;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public CasterLight(String name, String mac) {
        super(name, mac);
        BluetoothGattService s = addService(SERVICE);
        addCharacteristic(s, WRITE_CHAR, WRITE);
        notifyChar = addCharacteristic(s, NOTIFY_CHAR, NOTIFY);
    }

    @Override
    public byte[] scanRecord() {
        byte[] record = super.scanRecord();
        int at = 5 + record[3];
        record[at] = 6;
        record[at + 1] = (byte) 0xFF;
        System.arraycopy(id, 0, record, at + 2, 4);
        record[at + 6] = (byte) model;
        return record;
    }

    public static boolean checksumHolds(byte[] f) {
        byte x = 0;
        for (int i = 0; i < f.length - 1; i++) x ^= f[i];
        return f.length > 1 && x == f[f.length - 1];
    }

    @Override
    protected synchronized void answer(BluetoothGattCharacteristic characteristic, byte[] p) {
        if (p.length > 1 && (p[0] & 0xFF) == 0x5A && (p[1] & 0xFF) == 0xA5) pending.reset();
        pending.write(p, 0, p.length);
        byte[] f = pending.toByteArray();
        if (f.length < 9 || f.length < 8 + (((f[6] & 0xFF) << 8) | (f[7] & 0xFF)) + 1) return;
        pending.reset();
        if (!checksumHolds(f)) {
            badChecksums++;
            return;
        }
        switch (f[8] & 0xFF) {
            case 0x01:
                authorised = true;
                send(notifyChar, frame(12, 0xB0, 'O', 'K'));
                break;
            case 0x00:
                if (authorised) send(notifyChar, frame(11, 0x80, 0));
                break;
            case 0x21:
                if (f.length >= 30) {
                    curve = f[10];
                    fanCode = f[17];
                }
                // a set is answered with the status it leads to, as a query is
            case 0x20: {
                byte[] r = frame(87, 0xA0);
                r[10] = (byte) curve;
                r[17] = (byte) fanCode;
                r[30] = (byte) ledTemperature;
                r[31] = (byte) drvTemperature;
                r[86] = 0;
                for (int i = 0; i < 86; i++) r[86] ^= r[i];
                send(notifyChar, r);
                break;
            }
        }
    }

    private static byte[] frame(int length, int order, int... data) {
        byte[] r = new byte[length];
        r[0] = 0x5A; r[1] = (byte) 0xA5;
        r[6] = (byte) ((length - 9) >> 8);
        r[7] = (byte) (length - 9);
        r[8] = (byte) order;
        for (int i = 0; i < data.length; i++) r[9 + i] = (byte) data[i];
        for (int i = 0; i < length - 1; i++) r[length - 1] ^= r[i];
        return r;
    }
}
