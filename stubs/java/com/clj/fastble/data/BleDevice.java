// Stand-in for FastBle's com.clj.fastble.data.BleDevice (FastBle is not served by any registry):
// one scanned device with its advertised name, signal and scan record.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String name;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() { return device; }
    public String getName() { return name; }
    public String getMac() { return device.getAddress(); }
    public int getRssi() { return rssi; }
    public byte[] getScanRecord() { return scanRecord; }
}
