/*
 * Connects each screen that extends it to the BluetoothLeService singleton and tracks the BLE link
 * state. onCreate sets up that singleton once with the application context and registers a
 * receiver for four GATT actions. The receiver sets the connection flag and looks up the write and
 * read characteristics after service discovery. For data broadcasts it either rewrites
 * mLastMessage to the device when the response type is negative, or forwards the temperature value
 * as a local broadcast. The protected fields are exposed to subclasses, which share the
 * characteristics and the connection flag held here.
 */
package com.selrovel.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovel.R;
import com.selrovel.app.BluetoothLeService;
import com.selrovel.app.PWMApplication;
import com.selrovel.entity.TemparatureResponse;
import com.selrovel.utils.StatusBarUtil;

import java.util.UUID;

public class BaseActivity extends AppCompatActivity {


    /**
     * Set by the receiver on connect and disconnect, and cleared when the user confirms the
     * link-failure dialog.
     */
    protected boolean mConnected = false;
    protected BluetoothGattCharacteristic characteristic;
    /**
     * Bytes that are written again when the device answers with a negative response type; nothing
     * in this class assigns it, so it stays null until it is set elsewhere.
     */
    protected byte[] mLastMessage;
    protected BluetoothGattService mnotyGattService;
    protected BluetoothGattService readMnotyGattService;
    protected BluetoothGattCharacteristic mNotifyCharacteristic;
    protected BluetoothGattCharacteristic readCharacteristic;

    /**
     * Every layout set through this method gets the colorBar status bar colour, so subclasses need
     * no extra call.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 18, where Android's BLE API begins, a toast is shown and the process is killed
        // 1000 ms later; the receiver below is still registered in that window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Toast.makeText(this, R.string.system_level_low, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            },1000);
        }else if (BluetoothLeService.getInstance().getContext() == null){
            BluetoothLeService.getInstance().setContext(getApplicationContext());
            BluetoothLeService.getInstance().initialize();
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, mGattUpdateReceiver, makeGattUpdateIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);


    }

    /**
     * Holds the same four action strings that onReceive compares against; an action added here
     * without a branch there is ignored.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selrovel.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.selrovel.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.selrovel.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.selrovel.bluetooth.le.ACTION_DATA_AVAILABLE");

        return intentFilter;
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PWMApplication app = (PWMApplication) getApplicationContext();
            final BluetoothLeService bluetoothLeService = BluetoothLeService.getInstance();
            if (bluetoothLeService == null) return;

            final String action = intent.getAction();
            if ("com.selrovel.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                mConnected = true;
            } else if ("com.selrovel.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                mConnected = false;
            } else if ("com.selrovel.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // The result of this first call is discarded.
                bluetoothLeService.getSupportedGattServices();
                // Both lookups use the same service UUID, and a missing service gives a null
                // characteristic instead of an exception.
                UUID uuid = UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131");
                mnotyGattService = bluetoothLeService.getSupportedGattServices(uuid);
                characteristic = mnotyGattService == null ? null : mnotyGattService.getCharacteristic(UUID.fromString("0003cdd2-0000-1000-8000-00805f9b0131"));
                UUID readFromCharUUID = UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131");
                readMnotyGattService = bluetoothLeService.getSupportedGattServices(readFromCharUUID);
                readCharacteristic = readMnotyGattService == null ? null : readMnotyGattService.getCharacteristic(UUID.fromString("0003cdd1-0000-1000-8000-00805f9b0131"));

                // Confirming the dialog disconnects, but dismissing it by other means leaves the
                // link open with a null characteristic.
                if (readCharacteristic == null || characteristic == null) {
                    new android.app.AlertDialog.Builder(BaseActivity.this)
                            .setMessage(R.string.ble_link_fail)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    bluetoothLeService.disconnect();
                                    mConnected = false;
                                }
                            })
                            .show();
                }

            } else if ("com.selrovel.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                TemparatureResponse response = intent.getParcelableExtra("com.selrovel.bluetooth.le.EXTRA_DATA");
                if (response == null) return;

                // The characteristic is first set to 0 as a UINT16 at offset 0, then its whole
                // value is replaced by mLastMessage. If no message is stored, the error response
                // is dropped.
                if (response.type < 0) {
                    // Resend the last message when the device reports an error
                    if (mLastMessage != null) {
                        characteristic.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 0);
                        characteristic.setValue(mLastMessage);
                        bluetoothLeService.writeCharacteristic(characteristic);
                        return;
                    }
                }else {
                    // Type 1 goes out as "update.cob" and type 0 as "update.drv", both carrying
                    // the value under "extra.temp". Other non-negative types are ignored.
                    // LocalBroadcastManager delivers only to receivers registered with it in this
                    // process.
                    if (response.type == 1) {
                        Intent cobIntent = new Intent("update.cob");
                        cobIntent.putExtra("extra.temp", response.value);
                        LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(cobIntent);
                    } else if (response.type == 0) {
                        Intent cobIntent = new Intent("update.drv");
                        cobIntent.putExtra("extra.temp", response.value);
                        LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(cobIntent);
                    }
                }

            }
        }
    };

    /**
     * Protected so a subclass can override it to change or skip the colouring applied by
     * setContentView.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorBar));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mGattUpdateReceiver);

    }

}
