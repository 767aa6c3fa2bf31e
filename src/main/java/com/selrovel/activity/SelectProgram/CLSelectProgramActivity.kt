/*
 * Lets the user choose Wi-Fi or Bluetooth control before entering the app. The two
 * CLSelectProgramView toggles act as a radio pair, and each tap writes the choice into
 * CLMainManager.operationType, which starts as bluetooth. Done disables itself and then opens
 * CLRootActivity for Wi-Fi or NewMainActivity for Bluetooth, finishing this screen. The companion
 * reappear stops the active transport and sends whatever activity is current back to this
 * selector.
 */
package com.selrovel.activity.SelectProgram

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.selrovel.R
import com.selrovel.activity.NewMain.NewMainActivity
import com.selrovel.activity.Root.CLRootActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.BlueManager
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.widget.SelectProgramView.CLSelectProgramView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CLSelectProgramActivity : CLBaseActivity<CLSelectProgramViewModel>() {

    override var viewModel: CLSelectProgramViewModel = CLSelectProgramViewModel()

    lateinit var wifiBtn: CLSelectProgramView
    lateinit var bleBtn: CLSelectProgramView
    /**
     * Set by the first switchOperation call. Later calls only log, so navigation happens at most
     * once per instance.
     */
    var hadSelected: Boolean = false

    override fun onResume() {
        super.onResume()
        StaticUtils.showPrivateAlert(supportFragmentManager, this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_clselect_program
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reset to bluetooth on every creation so it matches the initial toggle state set in
        // UIConfig.
        CLMainManager.operationType = CLProgramOperationType.bluetooth
        this.UIConfig()
        this.bindViewModel()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()

        this.findViewById<TextView>(R.id.select_program_act_title_txt).text = getString(R.string.select_operation)
        this.findViewById<Button>(R.id.select_program_act_done_btn).text = getString(R.string.Done)

        // These lateinit views must already be assigned by UIConfig. Reading them earlier throws
        // UninitializedPropertyAccessException.
        this.bleBtn.configureLocalizedString()
        this.wifiBtn.configureLocalizedString()
    }

    private fun UIConfig() {

        bleBtn = this.findViewById(R.id.select_program_act_ble_view)
        wifiBtn = this.findViewById(R.id.select_program_act_wifi_view)

        wifiBtn.initialize(CLProgramOperationType.wifi)
        bleBtn.initialize(CLProgramOperationType.bluetooth)

        wifiBtn.setSelect(false)
        bleBtn.setSelect(true)
    }

    private fun bindViewModel() {

        wifiBtn.setOnClickListener {
            wifiBtn.setSelect(true)
            bleBtn.setSelect(false)
            CLMainManager.operationType = CLProgramOperationType.wifi
        }

        bleBtn.setOnClickListener {
            wifiBtn.setSelect(false)
            bleBtn.setSelect(true)
            CLMainManager.operationType = CLProgramOperationType.bluetooth
        }

        this.findViewById<Button>(R.id.select_program_act_done_btn).setOnClickListener {
            // Disabled before navigating so repeated taps do not start another activity. It never
            // needs re-enabling, because this activity finishes.
            this.findViewById<Button>(R.id.select_program_act_done_btn).isEnabled = false
            switchOperation()
        }
    }

    private fun switchToWIFI() {
        startActivity(Intent(this, CLRootActivity::class.java))
        finish()
    }

    private fun switchToBle() {
        startActivity(Intent(this, NewMainActivity::class.java))
        finish()
    }

    private fun switchOperation() {

        if (!hadSelected) {
            hadSelected = true

            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                this.switchToWIFI()
            } else if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                this.switchToBle()
            }
        } else {
            Log.d("CLSelectProgramActivity", "重复选择！！！！！！！！")
        }

    }

    companion object {

        /**
         * Can be called from any screen. It signals operationWillChangeFlow, stops the Art-Net
         * timer for Wi-Fi or shuts down Bluetooth, marks fixtures as not connected, and replaces
         * the current activity with this selector.
         */
        fun reappear() {
            // The emit is posted to the main dispatcher, so collectors may run after the teardown
            // below has already begun.
            GlobalScope.launch (Dispatchers.Main) {
                CLMainManager.operationWillChangeFlow.emit(Unit)
            }

            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                CLArtnetManager.stopTimer()
            } else if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                BlueManager.getInstance().shutDown()
            }

            CLFixtureManager.diffientType.value = CLFixtureSelectDiffientType.notConnect

            // When no current activity is known, the teardown above still happens, but no selector
            // screen is opened.
            StaticUtils.getCurrentActivity()?.apply {

                startActivity(Intent(this, CLSelectProgramActivity::class.java))
                finish()
            }
        }
    }

}
