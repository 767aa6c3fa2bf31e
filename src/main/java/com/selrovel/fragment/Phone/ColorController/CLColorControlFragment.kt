/*
 * Sets up a color-control screen and keeps it in step with app-wide state. UIConfig picks the view
 * model's source list, looks up the tab bar and the save and list buttons, and builds the tabs.
 * bindViewModel then subscribes to the fixture inform flow, to the BLE and wifi guide steps, to
 * parameter reads and to deselection events. initView runs UIConfig before bindViewModel.
 * Scrolling to the current selection is scheduled after a 100 ms delay and also runs on the first
 * resume.
 */
package com.selrovel.fragment.Phone.ColorController

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.app.hubert.guide.core.Controller
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getDiffientSourceArray
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.getDifferentSourceList
import com.selrovel.utils.CLColorControlInformType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CLColorControlFragment () : CLBaseFragment<CLColorControlViewModel>() {
    override fun layoutId(): Int = R.layout.fragment_c_l_color_control

    override var viewModel: CLColorControlViewModel = CLColorControlViewModel()

    lateinit var navSaveView : View

    lateinit var navListView :View

    lateinit var tabLayout : TabLayout

    lateinit var mSaveDialog : CLInputDialog

    lateinit var infoDialog : CLPreinstallSelectDialog

    var currentController : Controller ?= null

    /**
     * Stays false until the first onResume completes, so only that first resume triggers the
     * resume-time scroll.
     */
    var hadConfigUI = false

    /**是否已经预设 -- 引导页用 */
    var guideHadPrepare = false
    companion object Instance {
        val TAG: String = CLColorControlFragment::class.java.simpleName
        fun newInstance() = CLColorControlFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // On first display both this call and the delayed one from initView can run, so the scroll
        // may happen twice.
        if (!hadConfigUI) {
            scrollToCurrentSelectWithNoClick()
        }
        hadConfigUI = true
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Collected on the view model's coroutineScope on the main thread. Only ShowRightBar and
        // HideRightBar cause any action; every other inform type is ignored.
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            CLFixtureManager.informFragmentFlow.collect {
                when (it) {
                    CLColorControlInformType.ShowRightBar -> showRightBar()
                    CLColorControlInformType.HideRightBar -> hideRightBar()
                    else -> {}
                }
            }
        }
        // The BLE and wifi guide streams are handled the same way. NotStart clears
        // guideHadPrepare, so the next HSI_scroll prepares the screen again. Repeated HSI_scroll
        // steps without a NotStart in between do nothing extra.
        CLMainManager.guideBleStepData.observe(viewLifecycleOwner) {
            when (it) {
                CLWifiGuideStep.NotStart -> guideHadPrepare = false
                CLWifiGuideStep.HSI_scroll -> guidePrepare()
                else -> {}
            }
        }

        CLMainManager.guideWifiStepData.observe(viewLifecycleOwner) {
            when (it) {
                CLWifiGuideStep.NotStart -> guideHadPrepare = false
                CLWifiGuideStep.HSI_scroll -> guidePrepare()
                else -> {}
            }
        }
        CLMainManager.readParamLiveData.observe(viewLifecycleOwner) {
            readParamAndUpdateUI(it)
        }
        CLMainManager.unSelectDealWithDifferent.observe(viewLifecycleOwner) {
            unSelectAndDealWithDifferent()
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        // A wifi operation takes the list from the fixture manager; any other operation type takes
        // it from the mesh manager.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray()
        } else {
            viewModel.diffientSourceArr = CLMeshManager.getDifferentSourceList()
        }
        tabLayout = requireView().findViewById(R.id.tl_tab)
        navSaveView = requireView().findViewById<ImageView>(R.id.nav_save)
        navListView = requireView().findViewById<ImageView>(R.id.nav_list)
        navigationConfig()
        initTab()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // UIConfig runs first so the lateinit views are already assigned when the observers are
        // registered, since LiveData may call an observer at once with its current value.
        UIConfig()
        bindViewModel()

        lifecycleScope.launch(Dispatchers.Main) {
            // Launched on lifecycleScope, so the delayed scroll is cancelled if the fragment is
            // destroyed within the 100 ms.
            delay(100)
            scrollToCurrentSelectWithNoClick()
        }
    }

    override fun configureLocalizedString() {
        resetTab()
        requireView().findViewById<TextView>(R.id.nav_title_txt).text = requireContext().getString(R.string.color_control)
    }

    /**
     * The reified type parameter and the anonymous TypeToken subclass keep generic arguments such
     * as List<T> when Gson parses the JSON.
     */
    inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object: TypeToken<T>() {}.type)

}
