/*
 * Fragment that shows colour-control tabs. The tab source list comes from the fixture manager in
 * wifi mode and from the mesh manager otherwise. initView runs UIConfig, then bindViewModel, then
 * a delayed step that scrolls to the current selection and fills the first tab when index 0 is
 * selected. bindViewModel watches CLMainManager LiveData for guide steps, read parameters and
 * unselect requests. guideHadPrepare makes guide preparation run once per guide run.
 */
package com.selrovel.fragment.Pad.ColorController

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.app.hubert.guide.core.Controller
import com.google.android.material.tabs.TabLayout
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getDiffientSourceArray
import com.selrovel.manager.CLMainManager
import com.selrovel.activity.Pad.WifiRoot.CLPadRootViewModel
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.getDifferentSourceList
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLPadColorControlFragment: CLBaseFragment<CLPadColorControlViewModel>() {
    var currentController: Controller?=null

    /**
     * Set by guidePrepare and cleared when either guide stream reports NotStart, so JoinGroup3
     * prepares again only after a reset.
     */
    var guideHadPrepare = false

    var hadConfigUI = false

    lateinit var infoDialog: CLPreinstallSelectDialog

    lateinit var mSaveDialog: CLInputDialog

    companion object Instance {
        val TAG: String = CLPadRootViewModel::class.java.simpleName
    }

    override var viewModel: CLPadColorControlViewModel = CLPadColorControlViewModel()

    lateinit var tabLayout: TabLayout

    override fun onResume() {
        super.onResume()

        // Becomes true the first time the fragment resumes.
        this.hadConfigUI = true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_c_l_pad_color_control
    }

    override fun initView(savedInstanceState: Bundle?) {
        // UIConfig must run before bindViewModel, because observers can call guidePrepare, which
        // uses the lateinit tabLayout assigned here.
        UIConfig()
        bindViewModel()

        lifecycleScope.launch(Dispatchers.Main) {
            // The selection runs 50 ms after initView returns, on the main thread, once the tabs
            // from UIConfig exist.
            delay(50)
            // 初始选中 & 滚动
            scrollToCurrentSelectWithNoClick()

            // 首次进入没显示内容就显示一次
            if (viewModel.currentSelectedIndex == 0) {
                // 在tabLayout 选中第一个
                tabLayout.getTabAt(0)?.let {
                    itemSelect(it)
                }
                // tabChange选中第一个
                tabChangeValue(false, 0)
            }
        }
    }

    override fun UIConfig() {
        super.UIConfig()

        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            // The source array must be set before initTab, so the tabs match the active connection
            // mode.
            this.viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray()
        }else {
            this.viewModel.diffientSourceArr = CLMeshManager.getDifferentSourceList()
        }

        // requireView and !! throw if the view is not created or the id is missing.
        tabLayout = this.requireView().findViewById(R.id.pad_color_control_tab)!!

        initTab()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The BLE guide stream is handled the same way as the wifi one below, so either stream can
        // trigger guidePrepare.
        CLMainManager.guideBleStepData.observe(viewLifecycleOwner) { nowStep ->
            when (nowStep) {
                CLWifiGuideStep.NotStart -> {
                    guideHadPrepare = false
                }
                CLWifiGuideStep.JoinGroup3 -> {
                    guidePrepare()
                }
                else -> {  }
            }
        }
        CLMainManager.guideWifiStepData.observe(viewLifecycleOwner) { nowStep ->
            when (nowStep) {
                CLWifiGuideStep.NotStart -> {
                    guideHadPrepare = false
                }
                CLWifiGuideStep.JoinGroup3 -> {
                    guidePrepare()
                }
                else -> {  }
            }
        }
        //----- ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ for Guide ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ -----

        //----- ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ for Ble ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ -----
        CLMainManager.readParamLiveData.observe(this.viewLifecycleOwner) { param ->
            this.readParamAndUpdateUI(param)
        }

        //----- ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ for Ble ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ -----

        CLMainManager.unSelectDealWithDifferent.observe(viewLifecycleOwner) { _ ->
            unSelectAndDealWithDifferent()
        }
    }

    override fun configureLocalizedString() {
        // When the language changes, the tabs are reset so their labels are redrawn.
        resetTab()
    }
}
