// Stand-in for a Bluetooth LE light (a device, not rebuilt): it advertises a name and scan record,
// offers GATT services with write and notify characteristics, answers what is written to it the way
// its family does, and keeps every frame written to it so a run can read what the app sent.
package stubs.light;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StandInLight {

    /** The connected central's side of the link: where notifications and a dropped link go. */
    public interface Link {
        void notify(BluetoothGattCharacteristic characteristic, byte[] value);
        void dropped();
    }

    public final String name;
    public final String mac;
    public int rssi = -55;
    private volatile boolean poweredOn = true;
    private volatile Link link;
    protected final List<BluetoothGattService> services = new ArrayList<>();
    private final List<byte[]> received = new CopyOnWriteArrayList<>();

    protected StandInLight(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** Flags, then the complete local name. */
    public byte[] scanRecord() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[62];
        record[0] = 2; record[1] = 0x01; record[2] = 0x06;
        record[3] = (byte) (n.length + 1); record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        return record;
    }

    public List<BluetoothGattService> services() { return services; }

    public boolean isAdvertising() { return poweredOn && link == null; }

    public boolean isConnected() { return link != null; }

    /** A central connects; refused while the light is off. */
    public synchronized boolean connect(Link central) {
        if (!poweredOn) return false;
        link = central;
        return true;
    }

    public void disconnect() { link = null; }

    /** Turns the light off (a connected central sees the link drop) or back on. */
    public void setPoweredOn(boolean on) {
        poweredOn = on;
        Link l = link;
        if (!on && l != null) {
            link = null;
            l.dropped();
        }
    }

    /** One ATT write from the central. */
    public void write(BluetoothGattCharacteristic characteristic, byte[] packet) {
        received.add(packet.clone());
        answer(characteristic, packet);
    }

    /** Every packet written to this light, in order. */
    public List<byte[]> received() { return received; }

    /** The last packet written whose first bytes are the given ones, or null. */
    public byte[] lastReceived(int... prefix) {
        for (int i = received.size() - 1; i >= 0; i--) {
            byte[] p = received.get(i);
            boolean match = p.length >= prefix.length;
            for (int j = 0; match && j < prefix.length; j++) match = (p[j] & 0xFF) == prefix[j];
            if (match) return p;
        }
        return null;
    }

    /** The characteristic with this UUID, or null. */
    public BluetoothGattCharacteristic characteristic(String uuid) {
        for (BluetoothGattService s : services) {
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) if (c.getUuid().toString().equals(uuid)) return c;
        }
        return null;
    }

    protected abstract void answer(BluetoothGattCharacteristic characteristic, byte[] packet);

    /** Notifies the connected central on a characteristic (a run may also make a light send anything). */
    public void send(BluetoothGattCharacteristic characteristic, byte[] value) {
        Link l = link;
        if (l != null) l.notify(characteristic, value);
    }

    protected static BluetoothGattCharacteristic addCharacteristic(BluetoothGattService service, String uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties, 0);
        service.addCharacteristic(c);
        return c;
    }

    protected BluetoothGattService addService(String uuid) {
        BluetoothGattService s = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(s);
        return s;
    }

    static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
}
