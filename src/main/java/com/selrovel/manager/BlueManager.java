/*
 * Drives a Bluetooth Low Energy link to a lighting fixture through the FastBle BleManager
 * singleton. Callers set the device and the write and notify characteristics, then build and send
 * fixed 19-byte command frames. Every frame built here starts 0x5F 0xF5, carries a command code in
 * byte 2 and a payload in bytes 3 to 16, and ends with a two-byte big-endian sum of bytes 2 to 16.
 * Setting the notify characteristic subscribes to replies; a CMD_DISCONNECT_CONFIRM reply updates
 * the shared temperature and fan fields and switches the CLFixtureManager profile by fixture
 * number. Light-mode and effect frames, and frames passed to sendCommandData, are kept in
 * lastBytes and written a second time about 50 ms later by reSend, while each successful write
 * stamps lastSendTime.
 */
package com.selrovel.manager;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.selrovel.R;
import com.selrovel.fixture.CLFixtureManager;
import com.selrovel.utils.CLFixtureNameType;
import com.selrovel.utils.DataProcess;
import com.selrovel.utils.StaticUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds one app-wide link state reached through getInstance. Its fields are read and written from
 * callers, from FastBle callbacks and from the reSend timer thread, and changeLastTime is the only
 * synchronized method.
 */
public class BlueManager {

    public static final String TAG = "BlueManager";

    /**
     * Driver and LED temperatures, copied from bytes 4 and 5 of a CMD_DISCONNECT_CONFIRM
     * notification. Java bytes are signed, so a raw 0xC8 is stored as -56.
     */
    public int DRVTemperture;
    public int LEDTemperture;

    /**
     * Last frame handed to reSend. The retransmit timer writes whatever this holds when it fires,
     * so a newer frame replaces an older one that is still pending.
     */
    public byte[] lastBytes;

    /**
     * Fan mode code, taken from notification byte 6 or set through setFanType. It starts at 0, the
     * kFanModeTypeAuto code.
     */
    private int fanType;

    /**
     * Sent big-endian in bytes 4 and 5 of effect frames, and only its low 16 bits go out; the
     * default 1000 is sent as 0x03 0xE8.
     */
    private int lightNumber = 1000;

    /**
     * Wall-clock milliseconds of the latest successful write, stamped by changeLastTime.
     */
    public long lastSendTime = 0;

    /**
     * Milliseconds of the latest reSend call. A pending retransmit only writes if more than 45 ms,
     * so at least 46, have passed since this stamp.
     */
    public long lastByteTime = 0;

    public boolean isConnected = false;


    public int getLightNumber() {
        return lightNumber;
    }

    public void setLightNumber(int lightNumber) {
        this.lightNumber = lightNumber;
    }

    /**
     * Every frame is addressed by this characteristic's service UUID and its own UUID. The send
     * paths read it directly, so it must be set before sending.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    private BluetoothGattCharacteristic notifyCharacteristic;

    private BleDevice bleDevice;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return writeCharacteristic;
    }

    public void setWriteCharacteristic(BluetoothGattCharacteristic writeCharacteristic) {
        this.writeCharacteristic = writeCharacteristic;

    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return notifyCharacteristic;
    }

    /**
     * Stores the characteristic and subscribes to its notifications at once, so bleDevice must
     * already be set. getInstance returns this same object, so the lookups read the fields just
     * assigned.
     */
    public void setNotifyCharacteristic(BluetoothGattCharacteristic notifyCharacteristic) {
        this.notifyCharacteristic = notifyCharacteristic;
        BleManager.getInstance().notify(
                getInstance().getBleDevice(),
                getInstance().getNotifyCharacteristic().getService().getUuid().toString(),
                getInstance().getNotifyCharacteristic().getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d(TAG, "run: notify success");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.d(TAG, "run: notify fail");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The handler ignores its data argument and reads the characteristic's
                        // current value instead. Values of 12 bytes or fewer than 12 are dropped,
                        // which keeps indices 4 to 7 in range.
                        if (getInstance().getNotifyCharacteristic() != null && getInstance().getNotifyCharacteristic().getValue() != null && getInstance().getNotifyCharacteristic().getValue().length > 2) {
                            byte[] buff = getInstance().getNotifyCharacteristic().getValue();
                            if (buff.length < 12) return;
                            // Only a reply carrying CMD_DISCONNECT_CONFIRM (40) in byte 2 is
                            // parsed. Its bytes 4 to 7 hold the driver temperature, LED
                            // temperature, fan mode and fixture number.
                            if (buff[2] == (byte) COMMAND.CMD_DISCONNECT_CONFIRM.code) {
                                byte cmdId = buff[3];

                                DRVTemperture = buff[4];
                                LEDTemperture = buff[5];
                                // The byte widens to int with its sign, so a code above 127 would
                                // arrive negative and match no FanType.
                                setFanType(buff[6]);

                                byte fixtureNO = buff[7];
                                // The fixture number selects the profile: three Thunder types
                                // share diffientSetNormal, two Orion sizes share diffientSetOrion,
                                // and Orion300FS has its own. Any other number leaves the profile
                                // as it was.
                                if (fixtureNO == CLFixtureNameType.ThunderOne.getNum() || fixtureNO == CLFixtureNameType.ThunderLite.getNum() || fixtureNO == CLFixtureNameType.ThunderOnePro.getNum()) {

                                    CLFixtureManager.INSTANCE.diffientSetNormal();

                                } else if (fixtureNO == CLFixtureNameType.Orion300.getNum() || fixtureNO == CLFixtureNameType.Orion675.getNum()) {

                                    CLFixtureManager.INSTANCE.diffientSetOrion();

                                } else if (fixtureNO == CLFixtureNameType.Orion300FS.getNum()) {

                                    CLFixtureManager.INSTANCE.diffientSetOrionFS();
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Drops the device and both characteristics. Afterwards CheckManager returns false, and the
     * send methods return before writing.
     */
    public void clearAll() {
        notifyCharacteristic = null;
        writeCharacteristic = null;
        bleDevice = null;
    }

    private BlueManager() {
    }

    /**
     * Holder idiom: the JVM builds INSTANCE the first time SingleInstance is used, and class
     * initialization makes that creation thread-safe.
     */
    public static BlueManager getInstance() {
        return BlueManager.SingleInstance.INSTANCE;
    }

    private static class SingleInstance {
        public static final BlueManager INSTANCE = new BlueManager();
    }

    /**
     * Queues the disconnect frame first, while the device and characteristic are still set.
     * FastBle then drops all connections and releases itself. This object's own fields are not
     * cleared here.
     */
    public void shutDown() {
        bludDisconnect();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * Only bleDevice is checked, so a set device with a null writeCharacteristic still passes.
     */
    public boolean CheckManager() {
        if (bleDevice == null) {
            return false;
        }
        return true;
    }

    /**
     * Arms a one-shot retransmit of lastBytes 50 ms ahead. Each call restamps lastByteTime, so in
     * a burst only the last timer writes. For calls at t=0 and t=20, the timers fire near 50 and
     * 70. The first sees a gap of 30 ms, which is not over 45, and skips; the second sees about 50
     * and writes the current lastBytes.
     */
    public void reSend() {
        lastByteTime = getTimestamp();

        final Timer timerReScan = new Timer();
        timerReScan.schedule(new TimerTask() {
            public void run() {
                // Cancelling the Timer from inside its own task lets its thread end after this
                // run. Each reSend call creates a new Timer.
                timerReScan.cancel();
                if (getTimestamp() - lastByteTime > 45) {

                    Log.d(TAG, "resendMSG: " + HexUtil.formatHexString(lastBytes, true));
                    if (!CheckManager()) {
                        return;
                    }

                    // Sends lastBytes as they stand when the timer fires, not necessarily the
                    // frame that armed this timer.
                    BleManager.getInstance().write(
                            bleDevice,
                            writeCharacteristic.getService().getUuid().toString(),
                            writeCharacteristic.getUuid().toString(),
                            lastBytes,
                            new BleWriteCallback() {

                                @Override
                                public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                                    Log.d(TAG, "run: write success, current: " + current
                                            + " total: " + total
                                            + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                                    changeLastTime();
                                }

                                @Override
                                public void onWriteFailure(final BleException exception) {
                                    Log.d(TAG, exception.toString());
                                }

                            });

                }
            }
        }, 50);
    }

    /*
    ============================================
    auxiliary method
    ============================================
     */
    public int getSum(byte[] array) {
        // Adds DataProcess.convertHexToInt of indices 2 to 15, while the inline checksums in the
        // send methods run through 16. The array needs at least 16 entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        int num = 0;
        for (int i = 2; i < 16; i++) {
            num = num + DataProcess.convertHexToInt(array[i]);
        }
        return num;
    }

    /**
     * Writes one frame with no retransmit bookkeeping. It logs first, then returns without writing
     * when no device is set.
     */
    private void sendData(byte array[]) {
        Log.d(TAG, "sendCCTMSG: " + HexUtil.formatHexString(array, true));
        if (!CheckManager()) {
            return;
        }

        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        changeLastTime();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Stores the caller's frame as lastBytes and arms the retransmit before the immediate write,
     * so the frame goes out twice: now and about 50 ms later. The array is kept by reference, so
     * changing it afterwards changes what the retransmit sends.
     */
    public void sendCommandData(byte array[]) {
        lastBytes = array;
        reSend();
        sendData(array);
    }

    /**
     * Command codes written into byte 2 of a frame. Every code is below 128, so the (byte) casts
     * keep it exact.
     */
    public enum COMMAND {
        CMD_UNKNOWN(0),
        CMD_CCT(1),
        CMD_HSI(2),
        CMD_SKIN_TONE(3),
        CMD_GEL(4),
        CMD_SOURCE(5),
        CMD_EFFECT(6),
        CMD_RGBWA(7),
        CMD_SET_FAN(32),
        CMD_GET_FAN(33),
        CMD_TEMPARATURE(34),
        CMD_GET_POWER_INFO(35),
        CMD_SET_DIMMING_SURVE(36),
        CMD_GET_DEVICE_TIME(37),
        CMD_SYNC_DEVICE_TIME(38),
        CMD_SYS_ERR_INFO(39),
        CMD_DISCONNECT_CONFIRM(40);

        /**
         * Public and not final, so the code can be reassigned at run time; every frame builder
         * reads it at send time.
         */
        public int code;

        private COMMAND(int c) {
            code = c;
        }
    }

    /**
     * Builds a CMD_SET_DIMMING_SURVE frame that carries the low byte of mode in byte 3 and zeros
     * in bytes 4 to 16.
     */
    public void sendLightModeMSG(int mode) {
        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) COMMAND.CMD_SET_DIMMING_SURVE.code;
        array[3] = (byte) (0xff & mode);

        array[4] = 0x00;
        array[5] = 0x00;
        array[6] = 0x00;
        array[7] = 0x00;
        array[8] = 0x00;
        array[9] = 0x00;
        array[10] = 0x00;
        array[11] = 0x00;
        array[12] = 0x00;
        array[13] = 0x00;
        array[14] = 0x00;
        array[15] = 0x00;
        array[16] = 0x00;

        // Sums bytes 2 to 16 as converted by DataProcess.convertHexToInt, then splits the total
        // big-endian into bytes 17 and 18. A total of 1000 gives 0x03 and 0xE8, and any bits above
        // 16 are dropped.
        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        // Stored before the write, so the retransmit sends this frame unless a newer one replaces
        // it within the 50 ms window.
        lastBytes = array;
        reSend();

        Log.d(TAG, "sendLightModeMSG: " + HexUtil.formatHexString(array, true));
        // Past this guard, writeCharacteristic must be non-null, since its service and UUID are
        // read directly.
        if (!CheckManager()) return;
        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        // Only this immediate write shows the toast, and it needs StaticUtils to
                        // return a live activity. The retransmit in reSend has its own callback
                        // without a toast.
                        Toast.makeText(StaticUtils.getCurrentActivity(), R.string.success, Toast.LENGTH_SHORT).show();
                        changeLastTime();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Builds a CMD_EFFECT frame: effect in byte 3, lightNumber in bytes 4 and 5, speed and status
     * in 6 and 7, and six values in bytes 8 to 13. Each int is cut to its low 8 bits, so 300 goes
     * out as 44. Bytes 14 to 16 stay zero.
     */
    public void sendLEMSG(int effect, int speed, int status, int value1, int value2, int value3, int value4, int value5, int value6) {
        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) COMMAND.CMD_EFFECT.code;
        array[3] = (byte) (0xff & effect);

        array[4] = (byte) (0xff & (lightNumber >> 8));
        array[5] = (byte) (0xff & lightNumber);
        array[6] = (byte) (0xff & speed);
        array[7] = (byte) (0xff & status);

        array[8] = (byte) (0xff & value1);
        array[9] = (byte) (0xff & value2);
        array[10] = (byte) (0xff & value3);
        array[11] = (byte) (0xff & value4);
        array[12] = (byte) (0xff & value5);
        array[13] = (byte) (0xff & value6);

        array[14] = 0x00;
        array[15] = 0x00;
        array[16] = 0x00;
        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        lastBytes = array;
        reSend();

        Log.d(TAG, "sendGELMSG: " + HexUtil.formatHexString(array, true));
        if (!CheckManager()) return;
        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        changeLastTime();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Same layout as sendLEMSG, except value7 and value8 fill bytes 14 and 15, leaving byte 16 as
     * the only zero payload byte.
     */
    public void sendLEMSGSP(int effect, int speed, int status, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8) {
        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5F;
        array[1] = (byte) 0xF5;
        array[2] = (byte) COMMAND.CMD_EFFECT.code;
        array[3] = (byte) (0xff & effect);

        array[4] = (byte) (0xff & (lightNumber >> 8));
        array[5] = (byte) (0xff & lightNumber);
        array[6] = (byte) (0xff & speed);
        array[7] = (byte) (0xff & status);

        array[8] = (byte) (0xff & value1);
        array[9] = (byte) (0xff & value2);
        array[10] = (byte) (0xff & value3);
        array[11] = (byte) (0xff & value4);
        array[12] = (byte) (0xff & value5);
        array[13] = (byte) (0xff & value6);

        array[14] = (byte) (0xff & value7);
        array[15] = (byte) (0xff & value8);

        array[16] = 0x00;
        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        lastBytes = array;
        reSend();

        Log.d(TAG, "sendGELMSG: " + HexUtil.formatHexString(array, true));
        if (!CheckManager()) return;
        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        changeLastTime();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }


    /**
     * Sends a CMD_DISCONNECT_CONFIRM frame with a zero payload. It returns without sending when
     * the device, the write characteristic or its service is missing. It bypasses lastBytes and
     * reSend, so it is written once.
     */
    public void bludDisconnect() {
        if (bleDevice == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (writeCharacteristic.getService() == null) {
            return;
        }

        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) COMMAND.CMD_DISCONNECT_CONFIRM.code;

        // Only byte 2 is set in the range being summed, so the checksum depends on the command
        // code alone.
        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        Log.d(TAG, "sendGELMSG: " + HexUtil.formatHexString(array, true));
        if (bleDevice == null) {
            return;
        }
        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        changeLastTime();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Sends CMD_SET_FAN with the mode code in byte 3, using FanType codes 0 to 4. The frame is
     * written once, with no retransmit, after the same three guards as bludDisconnect.
     */
    public void setFanMsg(int num) {
        if (bleDevice == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (writeCharacteristic.getService() == null) {
            return;
        }

        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) COMMAND.CMD_SET_FAN.code;
        array[3] = (byte) (0xff & num);

        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        Log.d(TAG, "setFanMsg: " + HexUtil.formatHexString(array, true));
        if (bleDevice == null) {
            return;
        }
        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));

                        // A successful set is followed by a CMD_GET_FAN (33) request through
                        // getStatusMsg, which has the same guards and is also not retransmitted.
                        BlueManager.getInstance().getStatusMsg(COMMAND.CMD_GET_FAN.code);

                        changeLastTime();


                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Places year, month, day, data, hour, minute and second in bytes 3 to 9, each cut to its low
     * 8 bits, so any value above 255 loses its high bits. No retransmit is armed, and a successful
     * write shows the success toast.
     */
    public void setTimeMsg(int year, int mon, int day, int data, int hour, int min, int sec) {
        Log.d(TAG, year + "_" + mon + "_" + day + "_" + data + "_" + hour + "_" + min + "_" + sec);
        if (bleDevice == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (writeCharacteristic.getService() == null) {
            return;
        }

        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) COMMAND.CMD_SYNC_DEVICE_TIME.code;
        array[3] = (byte) (0xff & year);
        array[4] = (byte) (0xff & mon);
        array[5] = (byte) (0xff & day);
        array[6] = (byte) (0xff & data);
        array[7] = (byte) (0xff & hour);
        array[8] = (byte) (0xff & min);
        array[9] = (byte) (0xff & sec);

        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        Log.d(TAG, "setTimeMsg: " + HexUtil.formatHexString(array, true));
        if (!CheckManager()) return;

        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        Toast.makeText(StaticUtils.getCurrentActivity(), R.string.success, Toast.LENGTH_SHORT).show();
                        changeLastTime();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Sends a request frame with the low byte of cmdId in byte 2 and a zero payload; for example,
     * setFanMsg sends CMD_GET_FAN (33) this way.
     */
    public void getStatusMsg(int cmdId) {
        if (bleDevice == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (writeCharacteristic.getService() == null) {
            return;
        }

        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) (0xff & cmdId);

        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        Log.d(TAG, "getStatusMsg: " + HexUtil.formatHexString(array, true));
        if (bleDevice == null) {
            return;
        }

        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));

                        changeLastTime();

                        // Logs the cached value of the write characteristic, not the notify
                        // characteristic on which replies are parsed.
                        Log.d(TAG, "getStatusMsg" + cmdId + " response " + HexUtil.formatHexString(writeCharacteristic.getValue(), true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Builds the same zero-payload CMD_DISCONNECT_CONFIRM frame as bludDisconnect, but checks the
     * link after building it. It is not stored in lastBytes, so it never triggers a retransmit. A
     * notification reply with this code is what refreshes the temperatures and fan state in the
     * notify handler.
     */
    public void sendheart() {
        byte[] array = new byte[19];
        int sum = 0;

        array[0] = (byte) 0x5f;
        array[1] = (byte) 0xf5;
        array[2] = (byte) COMMAND.CMD_DISCONNECT_CONFIRM.code;

        for (int i = 2; i < 17; i++) {
            sum = sum + DataProcess.convertHexToInt(array[i]);
        }
        array[17] = (byte) (0xff & (sum >> 8));
        array[18] = (byte) (0xff & sum);

        Log.d(TAG, "sendheart: " + HexUtil.formatHexString(array, true));

        if (!CheckManager()) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (writeCharacteristic.getService() == null) {
            return;
        }

        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                writeCharacteristic.getUuid().toString(),
                array,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.d(TAG, "run: write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));

                        changeLastTime();

                        Log.d(TAG, "heart response " + HexUtil.formatHexString(writeCharacteristic.getValue(), true));

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG, exception.toString());
                    }

                });
    }

    /**
     * Synchronized, so callbacks that finish at the same time stamp the value one at a time.
     * lastSendTime itself is read without this lock.
     */
    public synchronized void changeLastTime() {
        lastSendTime = getTimestamp();
    }

    public long getTimestamp() {
        // Returns wall-clock milliseconds. The String round trip gives back the same value as new
        // Date().getTime().
        return Long.parseLong(String.valueOf(new Date().getTime()));
    }


    /*
    ===================================================
    ==================call by external=================
    ===================================================
     */

    public String getDRVTemperatureDes() {
        // Shows the raw stored value with a degree sign, so a stored -56 shows as -56°. Both
        // values read 0 before any notification and after clearProperty.
        return DRVTemperture + "°";
    }

    public String getLEDTemperatureDes() {
        return LEDTemperture + "°";
    }

    /**
     * Looks up a label in the current activity's resources for FanType codes 0 to 4, and returns
     * an empty string for any other code. StaticUtils.getCurrentActivity must return a non-null
     * context here.
     */
    public String getFanName() {
        Context context = StaticUtils.getCurrentActivity();
        if (fanType == BlueManager.FanType.kFanModeTypeAuto.code) {
            return context.getResources().getString(R.string.fan_auto);
        } else if (fanType == BlueManager.FanType.kFanModeTypeOff.code) {
            return context.getResources().getString(R.string.fan_off);
        } else if (fanType == BlueManager.FanType.kFanModeTypeLow.code) {
            return context.getResources().getString(R.string.fan_low);
        } else if (fanType == BlueManager.FanType.kFanModeTypeMedium.code) {
            return context.getResources().getString(R.string.fan_middle);
        } else if (fanType == BlueManager.FanType.kFanModeTypeFull.code) {
            return context.getResources().getString(R.string.fan_full);
        } else
            return "";
    }

    public void setFanType(int fanType) {
        this.fanType = fanType;
    }

    public int getFanType() {
        return fanType;
    }

    /**
     * Resets the state taken from notifications to auto fan and zero temperatures. The link fields
     * are reset separately, by clearAll.
     */
    public void clearProperty() {
        this.fanType = BlueManager.FanType.kFanModeTypeAuto.code;
        this.DRVTemperture = 0;
        this.LEDTemperture = 0;
    }

    /**
     * Fan mode codes, as sent in byte 3 by setFanMsg and read from byte 6 of a notification: from
     * 0 for auto to 4 for full.
     */
    public enum FanType {
        kFanModeTypeAuto(0), kFanModeTypeOff(1), kFanModeTypeLow(2), kFanModeTypeMedium(3), kFanModeTypeFull(4);

        public int code;

        private FanType(int c) {
            code = c;
        }
    }
}
