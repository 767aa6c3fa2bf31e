// Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (FastBle is not served by any registry).
package com.clj.fastble.callback;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);
    public abstract void onWriteFailure(com.clj.fastble.exception.BleException exception);
}
