/*
 * Hosts the tablet's main screen. A setup fragment and a color-control fragment sit in fixed
 * containers. The navigation buttons switch programs, open settings, call showList or
 * showSaveDialog on the color fragment, and open the CRMX dialog. Helper methods stack further
 * fragments over pad_wifi_root_layout. initView registers the activity with CLMainManager through
 * a weak reference and starts the network monitor, which onDestroy stops. Fixture, group and
 * basic-attribute data are saved whenever the system saves instance state.
 */
package com.selrovel.activity.Pad.WifiRoot

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.selrovel.Extension.add
import com.selrovel.R
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.saveAllFixtureParam
import com.selrovel.fixture.saveAllGroupParam
import com.selrovel.fixture.saveBasicAttribute
import com.selrovel.fragment.Pad.AddManually.CLAddManuallyFragment
import com.selrovel.fragment.Pad.BelongGroup.CLPadBelongGroupFixtureListDialogDelegate
import com.selrovel.fragment.Pad.BelongGroup.CLPadBelongGroupFixtureListFragment
import com.selrovel.fragment.Pad.ColorController.CLPadColorControlFragment
import com.selrovel.fragment.Pad.ColorController.showList
import com.selrovel.fragment.Pad.ColorController.showSaveDialog
import com.selrovel.fragment.Pad.JoinGroup.CLJoinGroupSelectDelegate
import com.selrovel.fragment.Pad.JoinGroup.CLPadJoinGroupSelectFragment
import com.selrovel.fragment.Pad.SetupSettings.CLPadSetupSettingsFragment
import com.selrovel.fragment.Pad.WifiSetting.CLPadWifiSettingFragment
import com.selrovel.fragment.Phone.CRMX.Main.CLCRMXDialogFragment
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.networkMonitorDestory
import com.selrovel.manager.networkMonitorPrepare
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.address.CLAddressUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity

import java.lang.ref.WeakReference

class CLPadRootActivity : CLBaseActivity<CLPadRootViewModel>()  {
    /**
     * The base class gets its view model through this override.
     */
    override var viewModel: CLPadRootViewModel = CLPadRootViewModel()

    override fun layoutId(): Int {
        return R.layout.activity_clpad_wifi_root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the guide check repeats each time the activity comes back to
        // the foreground.
        StaticUtils.shouldStartGuideActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A weak reference lets CLMainManager call back into this activity without keeping it
        // alive after it is destroyed.
        CLMainManager.padRootActivity = WeakReference(this)
        orientationConfig()
        UIConfig()
        CLMainManager.networkMonitorPrepare(this)
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A permission result restarts mesh scanning only in Bluetooth mode, and only for the
        // location or Bluetooth permission request codes.
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth ){
            if (requestCode == CLMeshManager.REQUEST_ACCESS_FINE_LOCATION || requestCode == CLMeshManager.REQUEST_ACCESS_BLUETOOTH_PERMISSION){
                CLMeshManager.mScannerStateLiveData.startScanning()
            }
        }
    }
    
    /**
     * Both fragments are created and attached in UIConfig, so the nav listeners that use
     * colorControlFragment depend on UIConfig having run.
     */
    lateinit var setupFragment:CLSetupFragment
    lateinit var colorControlFragment:CLPadColorControlFragment
    
    private fun UIConfig(){
        // The application context is stored, so the utility does not hold on to this activity.
        CLAddressUtils.context = this.applicationContext
        setupFragment = CLSetupFragment()
        colorControlFragment = CLPadColorControlFragment()
        setupFragment.add(R.id.pad_wifi_root_setup_container,supportFragmentManager)
        colorControlFragment.add(R.id.pad_wifi_root_color_control_container,supportFragmentManager)
        findViewById<ImageView>(R.id.pad_wifi_root_nav_change).setOnClickListener {
            CLSelectProgramActivity.reappear()
        }
        findViewById<ImageView>(R.id.pad_wifi_root_nav_menu).setOnClickListener { 
            // Each tap adds a new settings fragment, layered over the whole root layout.
            CLPadWifiSettingFragment().add(R.id.pad_wifi_root_layout,supportFragmentManager)
        }
        findViewById<ImageView>(R.id.pad_wifi_root_nav_list).setOnClickListener {
            colorControlFragment.showList()
        }
        findViewById<ImageView>(R.id.pad_wifi_root_nav_save).setOnClickListener {
            colorControlFragment.showSaveDialog()
        }
        findViewById<ImageView>(R.id.pad_wifi_root_nav_crmx).setOnClickListener {
            // The dialog is built around the shared CRMXObject from CLMeshManager and shown with
            // an empty tag.
            CLCRMXDialogFragment(CLMeshManager.CRMXObject).apply {
                supportFragmentManager?.let {
                    this.show(it,"")
                }
            }
        }
    }
    
    fun showJoinGroupFragment(delegate: CLJoinGroupSelectDelegate): CLPadJoinGroupSelectFragment {
        return CLPadJoinGroupSelectFragment().apply {
            // The delegate is set before add, so the fragment already has it when it attaches. The
            // fragment is returned so callers can keep a handle to it.
            this.delegate = delegate
            this.add(R.id.pad_wifi_root_layout,this@CLPadRootActivity.supportFragmentManager)
        }
    }
    
    fun showAddManuallyFragment() {
        CLAddManuallyFragment().apply {
            add(R.id.pad_wifi_root_layout,this@CLPadRootActivity.supportFragmentManager)
        }
    }
    
    fun showBelongGroupFragment(group: CLGroupDBEntity,delegate: CLPadBelongGroupFixtureListDialogDelegate) :CLPadBelongGroupFixtureListFragment {
        return CLPadBelongGroupFixtureListFragment().apply {
            // Group and delegate are assigned before add, as in showJoinGroupFragment.
            this.group = group
            this.delegate = delegate
            add(R.id.pad_wifi_root_layout,this@CLPadRootActivity.supportFragmentManager)
        }
        
    }
    
    fun showSetupSettingFragment() {
        CLPadSetupSettingsFragment().apply {
            add(R.id.pad_wifi_root_layout,this@CLPadRootActivity.supportFragmentManager)
        }
    }

    fun shouldShowCRMXBtn(shouldShow: Boolean){
        if (shouldShow){
            findViewById<ImageView>(R.id.pad_wifi_root_nav_crmx).visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the button's space, so the nav bar layout does not
            // shift.
            findViewById<ImageView>(R.id.pad_wifi_root_nav_crmx).visibility = View.INVISIBLE
        }
        // The button's word shows and hides with it.
        findViewById<View>(R.id.pad_wifi_root_nav_crmx_word).visibility = findViewById<ImageView>(R.id.pad_wifi_root_nav_crmx).visibility
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These three saves run each time the system saves state, which can come before the
        // process is killed.
        CLFixtureManager.saveBasicAttribute()
        CLFixtureManager.saveAllGroupParam()
        CLFixtureManager.saveAllFixtureParam()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Stops the monitor started in initView.
        CLMainManager.networkMonitorDestory()
    }

}
