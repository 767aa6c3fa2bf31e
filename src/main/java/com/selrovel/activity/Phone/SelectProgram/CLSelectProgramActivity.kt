/*
 * Lets the user choose Bluetooth or Wi-Fi operation, starting with Bluetooth. Each tap writes the
 * choice to CLMainManager.operationType, and Done opens the pad or phone root activity and closes
 * this screen. bleBtn and wifiBtn are lateinit and assigned in UIConfig, which initView runs
 * before bindViewModel. The companion's reappear tears down whichever connection is active and
 * reopens this screen on top of the current activity.
 */
package com.selrovel.activity.Phone.SelectProgram

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.closeConnection
import com.selrovel.mesh.manager.main.removeHeartbeatTimer
import com.selrovel.mesh.manager.main.disconnectAllBluetoothPeripherals
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.utils.static_utils.calculateIsPad
import com.selrovel.widget.SelectProgramView.CLSelectProgramView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CLSelectProgramActivity : CLBaseActivity<CLSelectProgramViewModel>() {
    override var viewModel: CLSelectProgramViewModel = CLSelectProgramViewModel()

    /**
     * Set on the first Done press, so switchOperation navigates only once per instance.
     */
    var hadSelected: Boolean = false
    override fun layoutId(): Int = R.layout.activity_clselect_program

    override fun initView(savedInstanceState: Bundle?) {
        StaticUtils.showPrivateAlert(this@CLSelectProgramActivity.supportFragmentManager, this@CLSelectProgramActivity)

        // The protrait_only resource picks the orientation: portrait when true, landscape
        // otherwise.
        requestedOrientation =  if (resources.getBoolean(R.bool.protrait_only)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Bluetooth is the default here, matching bleBtn being shown as selected in UIConfig.
        CLMainManager.operationType = CLProgramOperationType.bluetooth

        UIConfig()
        bindViewModel()
    }

    companion object {
        /**
         * The emit runs in a launched coroutine and is not awaited before the teardown below.
         */
        fun reappear() {
            GlobalScope.launch(Dispatchers.Main) {
                CLMainManager.operationWillChangeFlow.emit(Unit)
            }
            // 关闭数据传送定时器
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                CLArtnetManager.stopTimer()
                CLFixtureManager.diffientType.value = CLFixtureSelectDiffientType.notConnect
            } else if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                CLMeshManager.closeConnection()
                CLMeshManager.removeHeartbeatTimer()
                CLMeshManager.unPrepare()
                CLMeshManager.differentType = CLFixtureSelectDiffientType.notConnect
                CLMeshManager.disconnectAllBluetoothPeripherals()
            }

            // If no current activity is returned, the teardown still happens, but this screen is
            // not reopened.
            var ac = StaticUtils.getCurrentActivity()

            if (ac != null) {
                var intent = Intent(ac, CLSelectProgramActivity::class.java)
                ac.startActivity(intent)
                ac.finish()
            }
        }
    }

    /**
     * Per instance, so a new screen registers the channel again on its first Bluetooth switch.
     */
    var hadCreateChannel: Boolean = false
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        findViewById<TextView>(R.id.select_program_act_title_txt).text = getString(R.string.select_operation)
        findViewById<Button>(R.id.select_program_act_done_btn).text = getString(R.string.Done)
        // Needs the lateinit views from UIConfig to be assigned.
        bleBtn.configureLocalizedString()
        wifiBtn.configureLocalizedString()
    }

    override fun onResume() {
        super.onResume()
    }

    lateinit var bleBtn: CLSelectProgramView
    lateinit var wifiBtn: CLSelectProgramView

    private fun UIConfig() {
        bleBtn = findViewById(R.id.select_program_act_ble_view)
        wifiBtn = findViewById(R.id.select_program_act_wifi_view)
        wifiBtn.initialize(CLProgramOperationType.wifi)
        bleBtn.initialize(CLProgramOperationType.bluetooth)

        wifiBtn.isSelect = false
        bleBtn.isSelect = true

        // Runs before StaticUtils.isPad is read in switchToWIFI and switchToBle.
        StaticUtils.calculateIsPad()

        CLMainManager.resetGuideWifiStepList()
    }

    private fun bindViewModel() {
        wifiBtn.setOnClickListener {
            wifiBtn.isSelect = true
            bleBtn.isSelect = false
            CLMainManager.operationType = CLProgramOperationType.wifi
        }
        // Looked up again by id. This is the same view as bleBtn.
        findViewById<CLSelectProgramView>(R.id.select_program_act_ble_view).setOnClickListener {
            wifiBtn.isSelect = false
            bleBtn.isSelect = true
            CLMainManager.operationType = CLProgramOperationType.bluetooth
        }
        findViewById<Button>(R.id.select_program_act_done_btn).setOnClickListener {
            // The button is disabled before switching so repeated taps cannot start more
            // activities. hadSelected also guards this.
            findViewById<Button>(R.id.select_program_act_done_btn).isEnabled = false
            switchOperation()
        }
    }
    /**
     * Opens the same root activities as switchToBle; only the Bluetooth path also registers the
     * notification channel.
     */
    private fun switchToWIFI() {
        if (StaticUtils.isPad()) {
            startActivity(Intent(this, CLPadRootActivity::class.java))
        } else {
            startActivity(Intent(this, CLRootActivity::class.java))
        }
        finish()
    }

    private fun switchToBle() {
        createDfuNotificationChannel(this)
        if (StaticUtils.isPad()) {
            startActivity(Intent(this@CLSelectProgramActivity, CLPadRootActivity::class.java))
        } else {
            startActivity(Intent(this@CLSelectProgramActivity, CLRootActivity::class.java))
        }
        finish()
    }

    private fun switchOperation() {
        if (!hadSelected) {
            hadSelected = true
            // If operationType is neither value, hadSelected is still set, so later presses do
            // nothing.
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                switchToWIFI()
            } else if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                switchToBle()
            }
        } else  {
            Log.d("CLSelectProgramActivity", "重复选择！！！！！！！！")
        }
    }

    private fun createDfuNotificationChannel(context: Context) {
        if (hadCreateChannel) {
            return
        }
        val name = "Progress"
        val description = "DFU operation progress."
        val importance = NotificationManager.IMPORTANCE_LOW
        val CHANNEL_ID = "dfu"
        // The channel uses id "dfu" with low importance, no badge, and full visibility on the lock
        // screen.
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.description = description
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // Register the channel with the system
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        // Set only after registration, so a throw before this line lets the next call try again.
        hadCreateChannel = true
    }
}
