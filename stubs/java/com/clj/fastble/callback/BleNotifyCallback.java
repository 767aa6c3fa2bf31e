// Stand-in for FastBle's com.clj.fastble.callback.BleNotifyCallback (FastBle is not served by any registry).
package com.clj.fastble.callback;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();
    public abstract void onNotifyFailure(com.clj.fastble.exception.BleException exception);
    public abstract void onCharacteristicChanged(byte[] data);
}
