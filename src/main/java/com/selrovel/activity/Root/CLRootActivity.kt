/*
 * Root screen with two tabs, a setup page and a color control page, held in a NoScrollViewPager
 * and switched by a radio group. initView builds the pages and listeners and starts network
 * monitoring on CLMainManager. It then subscribes to the wifi guide step so the guide can move the
 * user between tabs. onDestroy stops the monitoring. Switching tabs also shows the search button
 * and half-circle on the setup page and hides them on the color page. Fixture and group state from
 * CLFixtureManager is saved whenever the system asks the activity to save instance state.
 */
package com.selrovel.activity.Root

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.app.hubert.guide.core.Controller
import com.selrovel.R
import com.selrovel.app.PWMApplication
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.saveAllFixtureParam
import com.selrovel.fixture.saveAllGroupParam
import com.selrovel.fixture.saveBasicAttribute
import com.selrovel.fragment.ColorController.CLColorControlFragment
import com.selrovel.fragment.Setup.CLSetupFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.networkMonitorDestory
import com.selrovel.manager.networkMonitorPrepare
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.address.CLAddressUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.widget.NoScrollViewPager

class CLRootActivity : CLBaseActivity<CLRootViewModel>() {
    lateinit var fragmentPageAdapter: FragmentPagerAdapter

    override var viewModel = CLRootViewModel()

    /**
     * Page order is set in initialize: index 0 is setup and index 1 is color control, matching the
     * indices used by switchToSetup and switchToColor.
     */
    var fragmentArr = ArrayList<Fragment>()

    private fun initialize() {

        fragmentArr.add(CLSetupFragment.newInstance())
        fragmentArr.add(CLColorControlFragment.newInstance())


        // getItem returns the pre-built instances by index, and getCount is 2 once initialize has
        // run.
        fragmentPageAdapter = object : FragmentPagerAdapter(
            supportFragmentManager
        ) {
            override fun getCount() = fragmentArr.size

            override fun getItem(position: Int): Fragment {
                return fragmentArr[position]
            }
        }
        findViewById<NoScrollViewPager>(R.id.root_fragment_container).setAdapter(fragmentPageAdapter)

        // Any checked id other than tab_setup selects the color page, including any further
        // buttons added to the group.
        findViewById<RadioGroup>(R.id.tab_radio_group).setOnCheckedChangeListener { group, i ->
            if (i == com.pww.R.id.tab_setup) {
                switchToSetup()
            } else {
                switchToColor()
            }
        }
        findViewById<ImageView>(R.id.tab_search).setOnClickListener {
            // The search icon sends TOD control data through CLArtnetManager.
            CLArtnetManager.sendTodControlData()
        }
        // Registers this activity with the application and gives the address utilities the
        // application context, not the activity, to hold.
        PWMApplication.getInstance().addActivity(this)
        CLAddressUtils.setContext(applicationContext)

    }

    //region ViewModel

    private fun bindViewModel() {
        //监听新手引导步操作
        CLMainManager.guideWifiStepData.observe(this) {
            // Checking a radio button fires the listener set in initialize, so each check here
            // also switches the pager page. isPrevious decides the direction: HSI_scroll reached
            // going forward moves to the color tab, and Add1 reached going forward returns to
            // setup. Steps not listed are ignored.
            when (it) {
                CLWifiGuideStep.Search -> {
                    guideSearch(this)
                }
                CLWifiGuideStep.Color -> {
                    if(CLMainManager.isPrevious()) {
                        // Stepping back to Color from a later step returns to the setup tab before
                        // the color guide runs.
                        findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_setup)
                    }
                    guideColor(this)
                 }
                CLWifiGuideStep.HSI_scroll -> {
                    if(!CLMainManager.isPrevious()) {
                        findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_color_control)
                    }
                }
                CLWifiGuideStep.HSI_input2 -> {
                    if(CLMainManager.isPrevious()) {
                        // HSI_input2 and HSI_wheel reached going backward both put the user back
                        // on the color tab.
                        findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_color_control)
                    }
                }
                CLWifiGuideStep.HSI_wheel -> {
                    if(CLMainManager.isPrevious()) {
                        findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_color_control)
                    }
                }
                CLWifiGuideStep.Add1 -> {
                    if(!CLMainManager.isPrevious()) {
                        findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_setup)
                    }
                }
                else -> {
                }
            }
        }
    }

    //endregion

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen re-checks whether the guide should
        // open.
        StaticUtils.shouldStartGuideActivity(this)
    }

    override fun layoutId() = R.layout.activity_clroot

    private fun switchToSetup() {
        findViewById<NoScrollViewPager>(R.id.root_fragment_container).setCurrentItem(0)
        findViewById<View>(R.id.tab_half_circle).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.tab_search).visibility = View.VISIBLE
    }

    private fun switchToColor() {
        findViewById<NoScrollViewPager>(R.id.root_fragment_container).setCurrentItem(1)
        findViewById<View>(R.id.tab_half_circle).visibility = View.GONE
        findViewById<ImageView>(R.id.tab_search).visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
        // Basic attributes, then groups, then fixtures are saved, after the framework has stored
        // its own state.
        saveBasicAttribute(CLFixtureManager);
        saveAllGroupParam(CLFixtureManager);
        saveAllFixtureParam(CLFixtureManager);
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Pages and listeners are built before monitoring and the guide observer start, so a guide
        // step that checks a tab finds the listener already in place.
        initialize()

        // Paired with networkMonitorDestory in onDestroy.
        networkMonitorPrepare(CLMainManager, this)

        //region logical
        //ViewModel
        bindViewModel()
        //endregion

    }

    override fun onDestroy() {
        super.onDestroy()
        networkMonitorDestory(CLMainManager)
    }




    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Tab labels are set from string resources here, so they follow the current locale.
        findViewById<RadioButton>(R.id.tab_setup).text =  getString(R.string.tab_item_setup)
        findViewById<RadioButton>(R.id.tab_color_control).text =  getString(R.string.tab_item_color_control)
    }

    var currentController: Controller? = null


}
