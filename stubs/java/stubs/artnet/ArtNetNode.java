/*
 * Stand-in for an Art-Net node with RDM fixtures (a device, not rebuilt). It listens on a loopback
 * address of this machine only (port 6454, SO_REUSEADDR so the app's own socket on 6454 can stay),
 * answers ArtPoll with ArtPollReply, ArtTodControl with ArtTodData, ArtRdm GET and SET with the
 * RDM response of the addressed fixture, and records the ArtDmx frames and RDM SETs it received.
 * Replies leave after a turnaround of REPLY_DELAY_MS, as a node's RDM line and discovery take time.
 */
package stubs.artnet;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ArtNetNode implements Closeable {
    public static final int PORT = 6454;
    public static final long REPLY_DELAY_MS = 50;

    /** One RDM fixture behind the node; the top byte of its device id is its fixture type. */
    public static class Fixture {
        public final int manufacturer;
        public final int deviceId;
        public final int universe;
        public volatile int startAddress = 1;
        public volatile int personality = 24;
        public volatile int fanMode = 1;
        public volatile int lostBehavior = 2;
        public volatile int curveType = 3;
        public volatile int ledTemperature = 45;
        public volatile int drvTemperature = 38;
        public volatile byte[] clock;

        public Fixture(int manufacturer, int deviceId, int universe) {
            this.manufacturer = manufacturer;
            this.deviceId = deviceId;
            this.universe = universe;
        }

        int type() {
            return deviceId >>> 24;
        }
    }

    /** An RDM SET as the node received it. */
    public static class RdmSet {
        public final int manufacturer;
        public final int deviceId;
        public final int pid;
        public final byte[] data;

        RdmSet(int manufacturer, int deviceId, int pid, byte[] data) {
            this.manufacturer = manufacturer;
            this.deviceId = deviceId;
            this.pid = pid;
            this.data = data;
        }
    }

    public final List<Fixture> fixtures = new CopyOnWriteArrayList<>();
    public final List<RdmSet> sets = new CopyOnWriteArrayList<>();
    public volatile int dmxFrames;
    public volatile String shortName = "Stand-in Node";
    public volatile int versionHi = 1;
    public volatile int versionLo = 2;
    public volatile int language = 0;
    public volatile int deviceType = 5;

    private final int[] universes;
    private final Map<Integer, byte[]> dmx = new ConcurrentHashMap<>();
    private final DatagramSocket socket;
    private final InetAddress address;
    private final ScheduledExecutorService replies = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ArtNetNode replies");
        t.setDaemon(true);
        return t;
    });

    /** universes: the port-addresses of its output ports (at most 4, one Net and Sub-Net). */
    public ArtNetNode(String loopbackAddress, int... universes) throws IOException {
        address = InetAddress.getByName(loopbackAddress);
        if (!address.isLoopbackAddress()) {
            throw new IllegalArgumentException("the stand-in node listens on loopback only");
        }
        this.universes = universes;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address, PORT));
        Thread thread = new Thread(this::receive, "ArtNetNode");
        thread.setDaemon(true);
        thread.start();
    }

    public Fixture addFixture(int manufacturer, int deviceId, int universe) {
        Fixture f = new Fixture(manufacturer, deviceId, universe);
        fixtures.add(f);
        return f;
    }

    /** The last DMX frame received for a port-address, or null. */
    public byte[] lastDmx(int universe) {
        byte[] d = dmx.get(universe);
        return d == null ? null : d.clone();
    }

    @Override
    public void close() {
        replies.shutdownNow();
        socket.close();
    }

    private void receive() {
        byte[] buf = new byte[1024];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                handle(in.getData(), in.getLength(), in.getAddress());
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private void handle(byte[] p, int len, InetAddress from) throws IOException {
        if (len < 12 || !new String(p, 0, 8, StandardCharsets.ISO_8859_1).equals("Art-Net\0")) return;
        int op = u(p, 8) | u(p, 9) << 8;
        if (op == 0x2000) {
            send(pollReply(), from);
        } else if (op == 0x8200 && len >= 24) {
            int universe = (u(p, 21) & 0x7f) << 8 | u(p, 23);
            for (int port : universes) {
                if (port == universe) send(todData(universe), from);
            }
        } else if (op == 0x5000 && len >= 18) {
            int length = Math.min(u(p, 16) << 8 | u(p, 17), len - 18);
            byte[] frame = new byte[length];
            System.arraycopy(p, 18, frame, 0, length);
            dmx.put(u(p, 15) << 8 | u(p, 14), frame);
            dmxFrames++;
        } else if (op == 0x8300 && len >= 24 + 25) {
            rdm(p, len, from);
        }
    }

    private byte[] pollReply() {
        byte[] r = header(0x2100, 239);
        System.arraycopy(address.getAddress(), 0, r, 10, 4);
        r[14] = 0x36;
        r[15] = 0x19;
        r[16] = (byte) versionHi;
        r[17] = (byte) versionLo;
        r[18] = (byte) (universes[0] >> 8);
        r[19] = (byte) (universes[0] >> 4 & 0x0f);
        r[24] = 0x03; // EstaMan, low byte first
        byte[] name = shortName.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, r, 26, Math.min(name.length, 17));
        System.arraycopy(name, 0, r, 44, Math.min(name.length, 63));
        r[173] = (byte) universes.length;
        for (int i = 0; i < universes.length; i++) {
            r[174 + i] = (byte) 0x80; // output port, DMX512
            r[182 + i] = (byte) 0x80; // data is being sent
            r[190 + i] = (byte) (universes[i] & 0x0f);
        }
        r[201] = 0x02; // MAC 02:00:00:00:00:02
        r[206] = 0x02;
        System.arraycopy(address.getAddress(), 0, r, 207, 4);
        r[211] = 1;
        r[212] = 0x08; // 15-bit port-addresses
        // Bytes 213 and 214 carry language and deviceType here, whereas Art-Net 4 defines these
        // positions as GoodOutputB for the first two output ports.
        r[213] = (byte) language;
        r[214] = (byte) deviceType;
        return r;
    }

    private byte[] todData(int universe) {
        List<Fixture> found = new java.util.ArrayList<>();
        for (Fixture f : fixtures) {
            if (f.universe == universe) found.add(f);
        }
        byte[] r = header(0x8100, 28 + 6 * found.size());
        r[12] = 0x01;
        r[13] = 1;
        r[20] = 1;
        r[21] = (byte) (universe >> 8 & 0x7f);
        r[22] = 0x00; // TodFull
        r[23] = (byte) universe;
        r[25] = (byte) found.size();
        r[27] = (byte) found.size();
        for (int i = 0; i < found.size(); i++) {
            uid(r, 28 + 6 * i, found.get(i).manufacturer, found.get(i).deviceId);
        }
        return r;
    }

    private void rdm(byte[] p, int len, InetAddress from) throws IOException {
        int r = 24;
        int msgLen = u(p, r + 1) - 1; // without the start code
        if (u(p, r) != 0x01 || msgLen < 23 || r + msgLen + 2 > len) return;
        if (checksum(p, r, msgLen) != (u(p, r + msgLen) << 8 | u(p, r + msgLen + 1))) return;
        int universe = (u(p, 21) & 0x7f) << 8 | u(p, 23);
        int manufacturer = u(p, r + 2) << 8 | u(p, r + 3);
        int device = (int) be32(p, r + 4);
        int cc = u(p, r + 19);
        int pid = u(p, r + 20) << 8 | u(p, r + 21);
        int pdl = u(p, r + 22);
        byte[] pd = new byte[pdl];
        System.arraycopy(p, r + 23, pd, 0, pdl);
        boolean broadcast = device == -1;
        for (Fixture f : fixtures) {
            if (f.universe != universe || (manufacturer != 0xffff && manufacturer != f.manufacturer)) continue;
            if (!broadcast && device != f.deviceId) continue;
            byte[] answer = cc == 0x20 ? get(f, pid) : cc == 0x30 ? set(f, pid, pd) : null;
            if (cc == 0x30) sets.add(new RdmSet(f.manufacturer, f.deviceId, pid, pd));
            if (!broadcast && (cc == 0x20 || cc == 0x30)) {
                send(rdmResponse(p, universe, f, cc + 1, pid, answer), from);
            }
        }
    }

    private byte[] get(Fixture f, int pid) {
        switch (pid) {
            case 0x0060: {
                int footprint = f.personality == 25 ? 42 : 24;
                return new byte[]{1, 0, 0, (byte) f.type(), 0x01, 0x00, 0, 1, 2, 3,
                        0, (byte) footprint, (byte) f.personality, 2,
                        (byte) (f.startAddress >> 8), (byte) f.startAddress, 0, 0, 2};
            }
            case 0x00E0:
                return new byte[]{(byte) f.personality, 2};
            case 0x00F0:
                return new byte[]{(byte) (f.startAddress >> 8), (byte) f.startAddress};
            case 0x0201: // sensor, present value (LED then driver temperature), lowest, highest, recorded
                // The sensor number that a GET SENSOR_VALUE request carries is never read, so
                // every answer reports sensor 0, whichever sensor was asked for; an E1.20
                // responder echoes the requested sensor number.
                return new byte[]{0, (byte) f.ledTemperature, (byte) f.drvTemperature, 0, 0, 0, 0, 0, 0};
            case 0x8002:
                return new byte[]{(byte) f.fanMode, (byte) f.lostBehavior, (byte) f.curveType};
            default:
                return null;
        }
    }

    private byte[] set(Fixture f, int pid, byte[] pd) {
        // Only the PID and the data length are checked. Any personality byte and any start address
        // are kept as sent, 0 included, and acknowledged, whereas an E1.20 responder NACKs
        // out-of-range values with a data-out-of-range reason.
        if (pid == 0x00F0 && pd.length == 2) {
            // Orion 300, 675, 300FS and 1200 read the start address low byte first
            boolean lowFirst = f.type() == 4 || f.type() == 5 || f.type() == 6 || f.type() == 8;
            f.startAddress = lowFirst ? (pd[1] & 0xff) << 8 | (pd[0] & 0xff) : (pd[0] & 0xff) << 8 | (pd[1] & 0xff);
        } else if (pid == 0x00E0 && pd.length == 1) {
            f.personality = pd[0] & 0xff;
        } else if (pid == 0x8002 && pd.length == 3) {
            f.fanMode = pd[0];
            f.lostBehavior = pd[1];
            f.curveType = pd[2];
        } else if (pid == 0x8004 && pd.length == 7) {
            f.clock = pd;
        } else {
            return null;
        }
        return new byte[0];
    }

    /** answer null is a NACK (unknown PID) */
    private byte[] rdmResponse(byte[] request, int universe, Fixture f, int cc, int pid, byte[] answer) {
        boolean ack = answer != null;
        byte[] pd = ack ? answer : new byte[]{0, 0};
        byte[] out = header(0x8300, 24 + 23 + pd.length + 2);
        out[12] = 0x01;
        out[21] = (byte) (universe >> 8 & 0x7f);
        out[23] = (byte) universe;
        int r = 24;
        out[r] = 0x01;
        out[r + 1] = (byte) (24 + pd.length);
        System.arraycopy(request, 24 + 8, out, r + 2, 6); // to the controller that asked
        uid(out, r + 8, f.manufacturer, f.deviceId);
        out[r + 14] = request[24 + 14];
        out[r + 15] = (byte) (ack ? 0x00 : 0x02);
        out[r + 17] = request[24 + 17];
        out[r + 18] = request[24 + 18];
        out[r + 19] = (byte) cc;
        out[r + 20] = (byte) (pid >> 8);
        out[r + 21] = (byte) pid;
        out[r + 22] = (byte) pd.length;
        System.arraycopy(pd, 0, out, r + 23, pd.length);
        int sum = checksum(out, r, 23 + pd.length);
        out[r + 23 + pd.length] = (byte) (sum >> 8);
        out[r + 24 + pd.length] = (byte) sum;
        return out;
    }

    /** the RDM checksum: start code 0xCC plus every byte of the message, 16 bits */
    static int checksum(byte[] p, int from, int length) {
        int sum = 0xCC;
        for (int i = 0; i < length; i++) sum += p[from + i] & 0xff;
        return sum & 0xffff;
    }

    private void send(byte[] data, InetAddress to) {
        replies.schedule(() -> {
            socket.send(new DatagramPacket(data, data.length, to, PORT));
            return null;
        }, REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private static byte[] header(int op, int length) {
        byte[] r = new byte[length];
        System.arraycopy("Art-Net\0".getBytes(StandardCharsets.ISO_8859_1), 0, r, 0, 8);
        r[8] = (byte) op;
        r[9] = (byte) (op >> 8);
        r[11] = 14;
        return r;
    }

    private static void uid(byte[] r, int at, int manufacturer, int device) {
        r[at] = (byte) (manufacturer >> 8);
        r[at + 1] = (byte) manufacturer;
        r[at + 2] = (byte) (device >> 24);
        r[at + 3] = (byte) (device >> 16);
        r[at + 4] = (byte) (device >> 8);
        r[at + 5] = (byte) device;
    }

    private static int u(byte[] p, int i) {
        return p[i] & 0xff;
    }

    private static long be32(byte[] p, int i) {
        return (long) u(p, i) << 24 | u(p, i + 1) << 16 | u(p, i + 2) << 8 | u(p, i + 3);
    }
}
