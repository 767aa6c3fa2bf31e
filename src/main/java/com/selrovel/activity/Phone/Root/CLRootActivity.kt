/*
 * Root screen with two pages in a non-swiping view pager, switched by a radio group: setup at
 * index 0 and color control at index 1. initView builds the pages and listeners, starts the
 * network monitor and binds either the wifi or the bluetooth view model, depending on
 * CLMainManager.operationType; onDestroy stops the monitor. The search button sends TOD control
 * data through CLArtnetManager in wifi mode and opens a peripheral scan dialog otherwise. Fixture
 * attributes, group parameters and fixture parameters are saved whenever instance state is saved.
 */
package com.selrovel.activity.Phone.Root

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.app.hubert.guide.core.Controller
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.saveAllFixtureParam
import com.selrovel.fixture.saveAllGroupParam
import com.selrovel.fixture.saveBasicAttribute
import com.selrovel.fragment.Phone.ColorController.CLColorControlFragment
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.fragment.Phone.Setup.ScanDialog.CLScanPeripheralDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.networkMonitorDestory
import com.selrovel.manager.networkMonitorPrepare
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.address.CLAddressUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.widget.NoScrollViewPager
import java.lang.ref.WeakReference

class CLRootActivity : CLBaseActivity<CLRootViewModel>() {

    override var viewModel: CLRootViewModel = CLRootViewModel()

    lateinit var fragmentPageAdapter: FragmentPagerAdapter

    var currentController: Controller? = null

    var fragmentArr: ArrayList<Fragment> = ArrayList()

    /**
     * Relies on the setup fragment being added first in initialize. Returns null before initialize
     * has run, or if index 0 is not a CLSetupFragment.
     */
    fun getSetupFragment(): CLSetupFragment? {
        return if (fragmentArr.isNotEmpty()) {
            fragmentArr[0] as? CLSetupFragment
        } else {
            null
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_clroot
    }

    private fun initialize() {

        // Held weakly so the manager's static reference does not keep a destroyed activity alive.
        CLMainManager.rootActivity = WeakReference(this)

        // Insertion order fixes the page indexes: 0 is setup and 1 is color control, matching the
        // currentItem values set in switchToSetup and switchToColor.
        fragmentArr.add(CLSetupFragment.newInstance())
        fragmentArr.add(CLColorControlFragment.Instance.newInstance())

        //Set view pager
        fragmentPageAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentArr.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentArr[position]
            }
        }

        //Set Listener
        findViewById<NoScrollViewPager>(R.id.root_fragment_container).adapter =
            fragmentPageAdapter
        // Any checked id other than tab_setup selects the color page.
        findViewById<RadioGroup>(R.id.tab_radio_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.tab_setup) {
                switchToSetup()
            } else {
                switchToColor()
            }
        }

        findViewById<ImageView>(R.id.tab_search).setOnClickListener {
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                CLArtnetManager.sendTodControlData()
            } else {
                showScanPeripheralDialog()
            }
        }

        // Stores the application context, not the activity, in a static field.
        CLAddressUtils.context = applicationContext
    }

    override fun onResume() {
        super.onResume()
        StaticUtils.shouldStartGuideActivity(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts mesh scanning when either mesh permission request returns, only in bluetooth
        // mode; other request codes are ignored.
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            when (requestCode) {
                CLMeshManager.REQUEST_ACCESS_FINE_LOCATION, CLMeshManager.REQUEST_ACCESS_BLUETOOTH_PERMISSION -> {
                    //Request Location Permission
                    CLMeshManager.mScannerStateLiveData.startScanning()
                }
            }
        }
    }

    private fun switchToSetup() {
        findViewById<NoScrollViewPager>(R.id.root_fragment_container).currentItem = 0
        // The half-circle and search button are shown only on the setup page and are removed from
        // the layout on the color page.
        findViewById<View>(R.id.tab_half_circle).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.tab_search).visibility = View.VISIBLE
    }

    private fun switchToColor() {
        findViewById<NoScrollViewPager>(R.id.root_fragment_container).currentItem = 1
        findViewById<View>(R.id.tab_half_circle).visibility = View.GONE
        findViewById<ImageView>(R.id.tab_search).visibility = View.GONE
    }

    private fun showScanPeripheralDialog() {
        val scanMeshDialog = CLScanPeripheralDialogFragment()
        scanMeshDialog.show(supportFragmentManager, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Fixture data is persisted each time the system saves this activity's state, in this
        // order: basic attributes, groups, then fixture parameters.
        CLFixtureManager.saveBasicAttribute()
        CLFixtureManager.saveAllGroupParam()
        CLFixtureManager.saveAllFixtureParam()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //Initialize UI
        initialize()
        CLMainManager.networkMonitorPrepare(this)

        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            wifiBindViewModel()
        } else {
            bleBindViewModel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CLMainManager.networkMonitorDestory()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()

        findViewById<RadioButton>(R.id.tab_setup).text = getString(R.string.tab_item_setup)
        findViewById<RadioButton>(R.id.tab_color_control).text =
            getString(R.string.tab_item_color_control)
    }
}
