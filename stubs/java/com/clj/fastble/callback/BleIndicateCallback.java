// Stand-in for FastBle's com.clj.fastble.callback.BleIndicateCallback (FastBle is not served by any registry).
package com.clj.fastble.callback;

public abstract class BleIndicateCallback {
    public abstract void onIndicateSuccess();
    public abstract void onIndicateFailure(com.clj.fastble.exception.BleException exception);
    public abstract void onCharacteristicChanged(byte[] data);
}
