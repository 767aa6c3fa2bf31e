// Stand-in for FastBle's com.clj.fastble.BleManager (FastBle is not served by any registry): the
// members the app calls. It does FastBle's work against the lights in range (stubs.light): a scan
// that reports each advertising light passing the rule's name and address filters and finishes at the
// rule's time-out; connect with a time-out; notifications and indications delivered on their
// characteristic; writes (split into 20-byte packets unless told not to) acknowledged per packet.
// Callbacks come on the main thread, as FastBle's do.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.light.StandInLight;
import stubs.light.StandInLights;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final int PACKET = 20;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private Application context;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private Runnable scanEnd;
    private Object currentScan;
    private long connectOverTime = 10000;

    /** One connected light, with the callbacks listening on it. */
    private final class Connection implements StandInLight.Link {
        final BleDevice device;
        final StandInLight light;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        final Map<String, BleNotifyCallback> notify = new ConcurrentHashMap<>();
        final Map<String, BleIndicateCallback> indicate = new ConcurrentHashMap<>();

        Connection(BleDevice device, StandInLight light, BleGattCallback callback) {
            this.device = device;
            this.light = light;
            this.callback = callback;
        }

        @Override
        public void notify(BluetoothGattCharacteristic characteristic, byte[] value) {
            main.post(() -> {
                String key = characteristic.getUuid().toString();
                BleNotifyCallback n = notify.get(key);
                BleIndicateCallback i = indicate.get(key);
                characteristic.setValue(value);
                if (n != null) n.onCharacteristicChanged(value);
                if (i != null) i.onCharacteristicChanged(value);
            });
        }

        @Override
        public void dropped() {
            connections.remove(device.getMac());
            main.post(() -> callback.onDisConnected(false, device, gatt, 8));
        }
    }

    public static BleManager getInstance() { return INSTANCE; }

    public void init(Application app) { context = app; }

    /**
     * This stub ignores the argument here, and in setReConnectCount and setOperateTimeout too.
     * FastBle uses these to turn on logging, to retry a failed connection and to time out
     * operations, none of which this stub does.
     */
    public BleManager enableLog(boolean enable) { return this; }

    public BleManager setReConnectCount(int count, long interval) { return this; }

    public BleManager setConnectOverTime(int time) { connectOverTime = time; return this; }

    public BleManager setOperateTimeout(int time) { return this; }

    public void initScanRule(BleScanRuleConfig config) { rule = config; }

    public BleScanState getScanSate() { return scanState; }

    public void scan(BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        final BleScanRuleConfig scanRule = rule;
        final List<BleDevice> found = new ArrayList<>();
        final Object scan = new Object();
        currentScan = scan;
        scanState = BleScanState.STATE_SCANNING;
        main.post(() -> {
            callback.onScanStarted(true);
            for (StandInLight light : StandInLights.all()) {
                if (currentScan != scan) return;
                if (!light.isAdvertising() || !scanRule.accepts(light.name, light.mac)) continue;
                BleDevice d = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(light.mac), light.name, light.rssi, light.scanRecord());
                found.add(d);
                callback.onLeScan(d);
                callback.onScanning(d);
            }
        });
        scanEnd = () -> {
            if (currentScan == scan) {
                currentScan = null;
                scanEnd = null;
                scanState = BleScanState.STATE_IDLE;
            }
            callback.onScanFinished(found);
        };
        main.postDelayed(scanEnd, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        Runnable end = scanEnd;
        currentScan = null;
        scanEnd = null;
        scanState = BleScanState.STATE_IDLE;
        if (end != null) {
            main.removeCallbacks(end);
            main.post(end);
        }
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            StandInLight light = StandInLights.findByMac(device.getMac());
            Connection c = new Connection(device, light, callback);
            if (light == null || !light.connect(c)) {
                main.postDelayed(() -> callback.onConnectFail(device, new BleException("connect time out")), connectOverTime);
                return;
            }
            connections.put(device.getMac(), c);
            c.gatt = device.getDevice().connectGatt(context, false, new BluetoothGattCallback() {});
            StandInLights.expose(c.gatt, light.services());
            callback.onConnectSuccess(device, c.gatt, BluetoothGatt.GATT_SUCCESS);
        });
        // Always null, unlike FastBle, which returns the BluetoothGatt its connect call opens;
        // here the gatt reaches callers only through onConnectSuccess.
        return null;
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connections.containsKey(device.getMac());
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c == null ? null : c.light.services();
    }

    public void disconnect(BleDevice device) {
        Connection c = device == null ? null : connections.remove(device.getMac());
        if (c == null) return;
        c.light.disconnect();
        main.post(() -> c.callback.onDisConnected(true, c.device, c.gatt, 0));
    }

    public void disconnectAllDevice() {
        for (Connection c : connections.values()) disconnect(c.device);
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    public void notify(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        Connection c = device == null ? null : connections.get(device.getMac());
        // Only checks that the service holds the characteristic, and success is posted at once;
        // FastBle reports success only after writing the characteristic's client configuration
        // descriptor.
        if (c == null || find(c, service, characteristic) == null) {
            main.post(() -> callback.onNotifyFailure(new BleException("this characteristic not support notify!")));
            return;
        }
        c.notify.put(characteristic, callback);
        main.post(callback::onNotifySuccess);
    }

    public void indicate(BleDevice device, String service, String characteristic, BleIndicateCallback callback) {
        Connection c = device == null ? null : connections.get(device.getMac());
        // As with notify, success comes without any descriptor write.
        if (c == null || find(c, service, characteristic) == null) {
            main.post(() -> callback.onIndicateFailure(new BleException("this characteristic not support indicate!")));
            return;
        }
        c.indicate.put(characteristic, callback);
        main.post(callback::onIndicateSuccess);
    }

    public void write(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        write(device, service, characteristic, data, true, callback);
    }

    public void write(BleDevice device, String service, String characteristic, byte[] data, boolean split, BleWriteCallback callback) {
        Connection c = device == null ? null : connections.get(device.getMac());
        BluetoothGattCharacteristic target = c == null ? null : find(c, service, characteristic);
        if (target == null || data == null) {
            main.post(() -> callback.onWriteFailure(new BleException(c == null ? "device not connected" : "this characteristic not support write!")));
            return;
        }
        // Every packet goes to the light at once and each success is posted straight away, unlike
        // FastBle, which sends a packet only after the previous one is acknowledged. For example,
        // 45 bytes with split make 3 packets of 20, 20 and 5 bytes.
        int total = split ? Math.max(1, (data.length + PACKET - 1) / PACKET) : 1;
        for (int i = 0; i < total; i++) {
            byte[] packet = split ? Arrays.copyOfRange(data, i * PACKET, Math.min(data.length, (i + 1) * PACKET)) : data;
            final int current = i + 1;
            c.light.write(target, packet);
            main.post(() -> callback.onWriteSuccess(current, total, packet));
        }
    }

    private static BluetoothGattCharacteristic find(Connection c, String service, String characteristic) {
        for (BluetoothGattService s : c.light.services()) {
            if (!s.getUuid().toString().equalsIgnoreCase(service)) continue;
            for (BluetoothGattCharacteristic ch : s.getCharacteristics()) {
                if (ch.getUuid().toString().equalsIgnoreCase(characteristic)) return ch;
            }
        }
        return null;
    }
}
