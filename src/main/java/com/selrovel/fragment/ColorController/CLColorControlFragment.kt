/*
 * Hosts the color control screen: a tab strip and a ViewPager2 with one page per color type, plus
 * buttons to save the current settings as a named preset or load one back. initView resets the
 * view model and builds the views, pages and tabs, and onActivityCreated then starts the observers
 * and selects the stored tab. When CLFixtureManager reports a new type set, the pages are rebuilt
 * and the selection is kept or reset. Presets live as one cached ArrayList of CLPreinstallInfo:
 * saving puts new entries at the front, and loading writes the preset's type, brightness and
 * parameters back to the cache and to CLFixtureManager.
 */
package com.selrovel.fragment.ColorController

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.app.hubert.guide.core.Controller
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.copy
import com.selrovel.R
import com.selrovel.activity.NewMain.NewMainActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getDiffientSourceArray
import com.selrovel.fixture.getEffectDiffientSourceArray
import com.selrovel.fixture.getSourceArray
import com.selrovel.fixture.paramResetCurrentParamWithCurrentSelectedType
import com.selrovel.fixture.paramSetParam
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLPreinstallInfo
import com.selrovel.utils.CLBleGuideStep
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLColorControlInformType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.InfoDialogDeleteDelegate
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.const_.CL_KEY_SAVE_LIGHT_VALUE
import com.selrovel.utils.const_.CL_Save_Param_Key_Prefix
import com.selrovel.utils.const_.CL_Save_Preinstall_Key
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CLColorControlFragment : CLBaseFragment<CLColorControlViewModel>() {

    companion object Instance {
        val TAG: String = CLColorControlFragment::class.java.simpleName
        fun newInstance() = CLColorControlFragment()
    }

    /**
     * The view model is created with the fragment, so it already exists when initView calls
     * setDefault on it.
     */
    override var viewModel = CLColorControlViewModel()

    /**
     * Set on each showSaveDialog call. The click lambda reads it back, which works because the
     * lambda only runs after the dialog has been assigned and shown.
     */
    private lateinit var mSaveDialog: CLInputDialog
    /**
     * Replaced on every showList call. The item and delete callbacks dismiss whichever dialog is
     * stored here.
     */
    internal lateinit var infoDialog: CLPreinstallSelectDialog

    //ui config
    lateinit var tabLayout: TabLayout
    lateinit var scrollViewPager: ViewPager2
    lateinit var navSaveView: View
    lateinit var navListView: View
    lateinit var navMenuView: View
    lateinit var navChangeView: View
    lateinit var fragmentPagerAdapter: FragmentStateAdapter
    lateinit var mediator: TabLayoutMediator
    lateinit var changeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Cleared when the BLE or Wi-Fi guide goes back to NotStart.
     */
    var guideHadPrepare = false;
    var currentController: Controller? = null
    /**
     * Stays false until the first onResume. Until then the diffientType observer ignores every
     * emission, so nothing rebuilds the pages during the first setup.
     */
    var hadConfigUI = false;

    /**
     * Uses a reified TypeToken so generic targets such as lists keep their element type when
     * parsed.
     */
    inline fun <reified T> Gson.fromJson(json: String): T = fromJson<T>(json, object : TypeToken<T>() {}.type)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        // Runs after the observers are bound. If the stored index has no tab, getTabAt returns
        // null and nothing is selected.
        tabLayout.getTabAt(viewModel.currentSelectedIndex)?.select()
    }

    override fun onResume() {
        super.onResume()

        hadConfigUI = true
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Runs on the main dispatcher for as long as the view model's scope lives. Only the two
        // right bar messages are handled; every other inform type is ignored.
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            CLFixtureManager.informFragmentFlow.collect {
                when (it) {
                    CLColorControlInformType.ShowRightBar -> showRightBar()
                    CLColorControlInformType.HideRightBar -> hideRightBar()
                    else -> {}
                }
            }
        }

        CLFixtureManager.diffientType.observe(viewLifecycleOwner) {
            // Read before the source array is replaced, so the check below compares the type that
            // was being edited with the new array.
            val currentSelectType = CLFixtureManager.currentSelectedType
            if (!hadConfigUI) {
                return@observe
            }

            // click is held false while the pages are rebuilt and the tab is reselected, and is
            // set back to true before tabChangeValue(false).
            viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray();
            viewModel.click = false
            resetContentVp();
            //当前正在编辑的类型,在新数据中 没有. 刷一次默认值.
            if (!viewModel.diffientSourceArr.contains(currentSelectType)) {
                CLFixtureManager.currentSelectedType = ColorActivityType.cct;
            }
            // itemSelect is also called directly, so it runs even when the tab at that index was
            // already selected.
            tabLayout.getTabAt(viewModel.currentSelectedIndex)?.let {
                it.select()
                itemSelect(it)
            }
            viewModel.click = true
            tabChangeValue(false)
        }

        CLMainManager.guideBleStepData.observe(viewLifecycleOwner) {
            when (it) {
                CLBleGuideStep.NotStart -> {
                    guideHadPrepare = false;
                }
                CLBleGuideStep.NavBtn -> {
                    guidePrepare()
                    bleNavBtnGuide()
                }
                CLBleGuideStep.Device -> {
                    // The BLE setting screen opens only when the guide is moving forward and the
                    // current activity is NewMainActivity.
                    if (!CLMainManager.isPrevious && StaticUtils.getCurrentActivity() is NewMainActivity) {
                        startBleSettingActivity()
                    }
                }
                else -> {}
            }
        }

        CLMainManager.guideWifiStepData.observe(viewLifecycleOwner) {
            when (it) {
                CLWifiGuideStep.NotStart -> {
                    guideHadPrepare = false;
                }
                // Of the Wi-Fi guide steps, only HSI_scroll prepares the guide here.
                CLWifiGuideStep.HSI_scroll -> {
                    guidePrepare()
                }
                else -> {}
            }
        }
    }

    fun showSaveDialog(view: View) {
        // Record mode can't be saved as a preset. Picker mode can be saved only after a command
        // type has been picked, so these checks run before any dialog opens.
        if (CLFixtureManager.currentSelectedType == ColorActivityType.colorRecord) {
            StaticUtils.progressHUD_showError(resources.getString(R.string.preset_not_support_tips))
            return
        }
        if (CLFixtureManager.currentSelectedType == ColorActivityType.colorPick) {
            if (CLFixtureManager.pickParam.cmdType == CLCMDType.unknow) {
                StaticUtils.progressHUD_showError(resources.getString(R.string.color_picker_preset_error_tips))
                return
            }
        }

        mSaveDialog = CLInputDialog(requireContext(), R.style.loading_dialog,
            requireContext().getString(R.string.save_to_list),
            requireContext().getString(R.string.name_input),
            1,
            {
                v: View ->
                if (v.id == R.id.btn_save_pop) {
                    // A name that is empty or only spaces does nothing and leaves the dialog open.
                    val name = mSaveDialog.getEditTxt().text.toString();
                    val trimName = name.trim()
                    if (trimName.isEmpty()) {
                        return@CLInputDialog
                    } else {
                        val newPreset = CLPreinstallInfo();
                        newPreset.name = trimName
                        newPreset.type = CLFixtureManager.currentSelectedType.num;
                        newPreset.light = CLViewModel.lightNumberValue
                        // If there is no current param, the preset keeps the param that
                        // CLPreinstallInfo starts with.
                        CLFixtureManager.currentParam.let { it?.let { newPreset.param = (copy(it)) } }

                        val preinstallParamList = ArrayList<CLPreinstallInfo>();
                        // Names must be unique and are compared exactly after trimming. A
                        // duplicate shows an error and keeps the dialog open. New presets go to
                        // the front, so saving C into [A, B] gives [C, A, B]. If nothing
                        // list-shaped is cached, a new one-entry list is stored.
                        StaticUtils.getCacheValue(CL_Save_Preinstall_Key).run {
                            if (this is ArrayList<*>) {
                                (this as ArrayList<CLPreinstallInfo>).let {
                                    for(info in it) {
                                        if (info.name == newPreset.name) {
                                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.preset_name_already_exist))
                                            return@CLInputDialog
                                        }
                                    }
                                    it.add(0, newPreset)
                                    StaticUtils.saveCacheValue(CL_Save_Preinstall_Key, it)
                                }
                            } else {
                                val tempList = ArrayList<CLPreinstallInfo>()
                                tempList.add(0, newPreset)
                                StaticUtils.saveCacheValue(CL_Save_Preinstall_Key, tempList)
                            }
                        }

                        // The keyboard is closed and the dialog dismissed only after a successful
                        // save.
                        CloseKeyboard(v);
                        mSaveDialog.dismiss()
                    }
                }
            })
        mSaveDialog.show()
    }

    fun showList(view: View) {
        // Falls back to an empty list when the cache holds no ArrayList. headList is built from it
        // in the same order, so a dialog row index is also an index into preinstallList.
        var preinstallList = ArrayList<CLPreinstallInfo>()
        StaticUtils.getCacheValue(CL_Save_Preinstall_Key)?.run {
            if (this is ArrayList<*>) {
                preinstallList = this as ArrayList<CLPreinstallInfo>
            }
        }

        val headList = ArrayList<String>();
        preinstallList.forEach { headList.add(it.name) }

        infoDialog = CLPreinstallSelectDialog(requireContext(), R.style.loading_dialog, headList,
            AdapterView.OnItemClickListener { _, itemView, position, _ ->
                if (preinstallList.size > position) {
                    val info = preinstallList[position]
                    // The stored type number is turned back into a type. A preset whose type the
                    // current fixture set doesn't offer is rejected with an error and the dialog
                    // closes.
                    val type = ColorActivityType.findByValue(info.type)
                    if (!viewModel.diffientSourceArr.contains(type)) {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.Preset_Error_Tips))
                        itemView?.let { it1 -> CloseKeyboard(it1) };
                        infoDialog.dismiss()
                        return@OnItemClickListener
                    }

                    // Effect presets also need their effectType to be among the effects the
                    // fixture set supports.
                    if (type == ColorActivityType.effect) {
                        val effectTypes = CLFixtureManager.getEffectDiffientSourceArray()
                        if (!effectTypes.contains(info.param.effectType)) {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.Preset_Error_Tips))
                            itemView?.let { it1 -> CloseKeyboard(it1) };
                            infoDialog.dismiss()
                            return@OnItemClickListener;
                        }
                    }

                    val param = copy(info.param)

                    // The selected type, brightness and parameters are written to the cache first,
                    // under the prefix plus the type number, with brightness 0 if the LiveData is
                    // null. Then paramSetParam gives the parameters to CLFixtureManager, and the
                    // current param is reset from the newly selected type.
                    CLFixtureManager.currentSelectedType = type;
                    CLViewModel.lightNumber.value = (info.light)
                    viewModel.saveCurrentSelectType();
                    StaticUtils.saveCacheValue(CL_Save_Param_Key_Prefix + type.num, param);
                    StaticUtils.saveCacheValue(CL_KEY_SAVE_LIGHT_VALUE, (CLViewModel.lightNumber.value ?: 0))
                    CLFixtureManager.paramSetParam(type, param);
                    CLFixtureManager.paramResetCurrentParamWithCurrentSelectedType()

                    // The type's page is told to read the preset. The effect page is cast to
                    // EffectSelectFragment, the others to CLBaseFragment, and a missing page is
                    // skipped because of the safe casts.
                    if (type == ColorActivityType.effect) {
                        (getSpecificFragment(type) as? EffectSelectFragment)?.readPreset()
                    } else {
                        (getSpecificFragment(type) as? CLBaseFragment<*>)?.readPreset()
                    }
                    scrollToCurrentSelect();

                    itemView?.let { it1 -> CloseKeyboard(it1) };
                    infoDialog.dismiss()
                }
            },
            object : InfoDialogDeleteDelegate {
                // Deletes by position from the same list the item listener reads, and saves the
                // whole list again. A position past the end is ignored.
                override fun onClick(position: Int, dataList: List<String>) {
                    if (preinstallList.size > position) {
                        preinstallList.removeAt(position)
                        StaticUtils.saveCacheValue(CL_Save_Preinstall_Key, preinstallList)
                    }
                }
            })
        infoDialog.show()
    }

    /**
     * An out-of-range position gives a null id, so the tag matches no fragment and null is
     * returned.
     */
    fun getSpecificFragment(position: Int): Fragment? {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, the hash of the page's
        // type.
        return childFragmentManager.findFragmentByTag("f${viewModel.diffientSourceArr.getOrNull(position)?.hashCode()}")
    }

    fun getSpecificFragment(type: ColorActivityType): Fragment? {
        // A type missing from diffientSourceArr gives -1, no fragment matches and null is
        // returned.
        val position = viewModel.diffientSourceArr.indexOf(type)
        return getSpecificFragment(position)
    }

    //Base config.
    override fun UIConfig() {
        // Each switch starts from the notConnect source array. The lateinit views are looked up
        // before navigationConfig, initContent and initTab, so they are set before those calls
        // run.
        super.UIConfig()
        viewModel.diffientSourceArr = CLFixtureManager.getSourceArray(CLFixtureSelectDiffientType.notConnect)
        tabLayout = requireView().findViewById(R.id.tl_tab)
        scrollViewPager = requireView().findViewById(R.id.vp_content)
        navSaveView = requireView().findViewById(R.id.nav_save)
        navListView = requireView().findViewById(R.id.nav_list)
        navMenuView = requireView().findViewById(R.id.nav_menu)
        navChangeView = requireView().findViewById(R.id.nav_change)
        navigationConfig()
        initContent()
        initTab()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_c_l_color_control
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults are set on the view model before UIConfig builds the pages and tabs.
        viewModel.setDefault()
        UIConfig()
    }

    override fun configureLocalizedString() {
        // Rebuilds the pager pages, then sets the title in the current language.
        resetContentVp();
        requireView().findViewById<TextView>(R.id.nav_title_txt).text = requireContext().getString(R.string.color_control)
    }

}
