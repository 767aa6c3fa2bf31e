// Stand-in for the lights in Bluetooth range (devices, not rebuilt): one light of each family the app
// knows. Which ones are offered is a setting: the system property "stubs.lights", a comma-separated
// list of advertised names (default: all of them).
package stubs.light;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInLights {
    public static final String PROPERTY = "stubs.lights";
    public static final String ALL = "Orion675,NEO Color,Orion1200,ThunderOne,Orion300,TimoTwo,SUNNYXIAO";

    private static List<StandInLight> lights;

    private StandInLights() {}

    /** The lights in range, made from the setting on first use. */
    public static synchronized List<StandInLight> all() {
        if (lights == null) {
            lights = new CopyOnWriteArrayList<>();
            int index = 1;
            for (String name : System.getProperty(PROPERTY, ALL).split(",")) {
                String n = name.trim();
                if (!n.isEmpty()) lights.add(create(n, String.format("C0:4C:00:00:%02X:00", index++)));
            }
        }
        return lights;
    }

    /** Forgets the lights, so the next use makes them anew from the setting. */
    public static synchronized void reset() { lights = null; }

    public static StandInLight find(String name) {
        for (StandInLight l : all()) if (l.name.equals(name)) return l;
        return null;
    }

    public static StandInLight findByMac(String mac) {
        for (StandInLight l : all()) if (l.mac.equalsIgnoreCase(mac)) return l;
        return null;
    }

    static void add(StandInLight light) { all().add(light); }

    static String nextMac(String mac) {
        int last = Integer.parseInt(mac.substring(mac.length() - 2), 16);
        return mac.substring(0, mac.length() - 2) + String.format("%02X", (last + 1) & 0xFF);
    }

    static StandInLight create(String name, String mac) {
        if (name.startsWith("ThunderOne")) return new NewBleLight(name, mac, 1);
        if (name.startsWith("Orion300")) return new NewBleLight(name, mac, 4);
        if (name.startsWith("TimoTwo") || name.startsWith("DTN")) return new DedoLight(name, mac);
        if (name.startsWith("SUNNYXIAO")) return new CasterLight(name, mac);
        return new MeshLight(name, mac);
    }

    /**
     * Lets the host's GATT client (Robolectric's, the Android host here) discover a light's services,
     * as the radio would, so that gatt.getServices() lists them.
     */
    public static void expose(BluetoothGatt gatt, List<BluetoothGattService> services) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            for (BluetoothGattService s : services) {
                shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, s);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no GATT host", e);
        }
        gatt.discoverServices();
    }
}
