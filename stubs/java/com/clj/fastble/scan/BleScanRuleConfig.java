// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (FastBle is not served by any
// registry): which devices a scan reports, and for how long it runs.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    UUID[] serviceUuids;
    String[] deviceNames;
    String deviceMac;
    boolean autoConnect;
    boolean fuzzy;
    long scanTimeOut = 10000;

    public UUID[] getServiceUuids() { return serviceUuids; }
    public String[] getDeviceNames() { return deviceNames; }
    public String getDeviceMac() { return deviceMac; }
    public boolean isAutoConnect() { return autoConnect; }
    public boolean isFuzzy() { return fuzzy; }
    public long getScanTimeOut() { return scanTimeOut; }

    /** Whether an advertised name and address pass this rule's name and address filters. */
    public boolean accepts(String name, String mac) {
        if (deviceMac != null && !deviceMac.equalsIgnoreCase(mac)) return false;
        if (deviceNames == null || deviceNames.length == 0) return true;
        for (String wanted : deviceNames) {
            if (wanted == null || name == null) continue;
            if (fuzzy ? name.contains(wanted) : name.equals(wanted)) return true;
        }
        return false;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) { config.serviceUuids = uuids; return this; }
        public Builder setDeviceName(boolean fuzzy, String... names) { config.fuzzy = fuzzy; config.deviceNames = names; return this; }
        public Builder setDeviceMac(String mac) { config.deviceMac = mac; return this; }
        public Builder setAutoConnect(boolean autoConnect) { config.autoConnect = autoConnect; return this; }
        public Builder setScanTimeOut(long timeOut) { config.scanTimeOut = timeOut; return this; }
        public BleScanRuleConfig build() { return config; }
    }
}
