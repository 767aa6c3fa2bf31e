/*
 * Drives an effect-selection screen where a tab strip picks the active effect and three
 * stop/play/pause controls write a run state into the shared CLMainManager.effectParam, then ask
 * the view model to save it. initView sets up labels, tabs and click handlers, then after a delay
 * reselects the stored tab with viewModel.isClick cleared so the selection counts as programmatic.
 * readParam, readPreset and readBleDeviceParam each cache the current sub-parameter under a key
 * built from its effect type number and set CLMainManager.effectSelectType before any child
 * fragment is told. hadConfigUI keeps dealwithDiffient idle until onResume has run.
 */
package com.selrovel.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.Select.casterSendExplodeCommand
import com.selrovel.fragment.Phone.Effect.Select.casterShouldSendExplodeCommand
import com.selrovel.fragment.Phone.Effect.Select.initTab
import com.selrovel.fragment.Phone.Effect.Select.itemSelect
import com.selrovel.fragment.Phone.Effect.Select.resetTab
import com.selrovel.fragment.Phone.Effect.Select.tabChangeValue
import com.selrovel.fragment.Phone.Effect.Select.CLEffectSelectViewModel
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.static_utils.saveCacheValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EffectSelectFragment : CLBaseFragment<CLEffectSelectViewModel>(), CLEffectSelectDelegate {

    /**
     * Assigned in UIConfig; dealwithDiffient and the coroutine in initView read it, so both must
     * run after UIConfig or the lateinit access throws.
     */
    lateinit var tabLayout: TabLayout
    var currentFragment: Fragment? = null

    override var viewModel: CLEffectSelectViewModel = CLEffectSelectViewModel()

    /**
     * Becomes true on the first onResume and is never reset here, so dealwithDiffient does nothing
     * before then.
     */
    var hadConfigUI = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        hadConfigUI = true
    }

    override fun bindViewModel() {
        super.bindViewModel()
    }

    /**
     * If currentSelectIndex is outside the tab range, getTabAt returns null and only resetTab and
     * tabChangeValue(false) take effect.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        if (!hadConfigUI){
            return
        }
        // Marks the select() below as programmatic. The flag is set back to true before
        // tabChangeValue, so later user taps count as clicks again.
        viewModel.isClick = false
        resetTab()
        tabLayout.getTabAt(viewModel.currentSelectIndex)?.let {
            it.select()
            itemSelect(it)
        }
        viewModel.isClick = true
        tabChangeValue(false)
    }

    /**
     * requireView throws if the view is not yet created. initTab runs last because tabLayout must
     * already be assigned.
     */
    override fun UIConfig() {
        super.UIConfig()
        tabLayout = requireView().findViewById(R.id.tab)
        requireView().findViewById<TextView>(R.id.stop_txt).setText(resources.getString(R.string.effect_stop))
        requireView().findViewById<TextView>(R.id.start_txt).setText(resources.getString(R.string.effect_play))
        requireView().findViewById<TextView>(R.id.pause_txt).setText(resources.getString(R.string.effect_pause))
        initTab()
    }

    /**
     * The param argument is not read; icons follow CLMainManager.effectParam.state. Exactly one of
     * the three gets its _sel image, and if effectParam is null or its state is something else,
     * all three are left unchanged.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        if (CLMainManager.effectParam?.state == EffectRunType.play) {
            requireView().findViewById<ImageView>(R.id.play_img)
                .setBackgroundResource(R.mipmap.icon_effect_start_sel)
            requireView().findViewById<ImageView>(R.id.stop_img)
                .setBackgroundResource(R.mipmap.icon_effect_stop_nor)
            requireView().findViewById<ImageView>(R.id.pause_img)
                .setBackgroundResource(R.mipmap.icon_effect_pause_nor)
        } else if (CLMainManager.effectParam?.state == EffectRunType.stop) {
            requireView().findViewById<ImageView>(R.id.play_img)
                .setBackgroundResource(R.mipmap.icon_effect_start_nor)
            requireView().findViewById<ImageView>(R.id.stop_img)
                .setBackgroundResource(R.mipmap.icon_effect_stop_sel)
            requireView().findViewById<ImageView>(R.id.pause_img)
                .setBackgroundResource(R.mipmap.icon_effect_pause_nor)
        } else if (CLMainManager.effectParam?.state == EffectRunType.pause) {
            requireView().findViewById<ImageView>(R.id.play_img)
                .setBackgroundResource(R.mipmap.icon_effect_start_nor)
            requireView().findViewById<ImageView>(R.id.stop_img)
                .setBackgroundResource(R.mipmap.icon_effect_stop_nor)
            requireView().findViewById<ImageView>(R.id.pause_img)
                .setBackgroundResource(R.mipmap.icon_effect_pause_sel)
        }
    }

    /**
     * Selects only when 0 <= index < tabCount. For example, index 3 with three tabs does nothing.
     * The non-short-circuit `and` evaluates both sides.
     */
    private fun scrollToCurrentIndex() {
        val currentSelectIndex = viewModel.currentSelectIndex
        if ((currentSelectIndex >= 0) and (requireView().findViewById<TabLayout>(R.id.tab)
            .tabCount > currentSelectIndex)) {
            requireView().findViewById<TabLayout>(R.id.tab)
                .getTabAt(currentSelectIndex)?.run {
                    select()
                }
        }
    }

    /**
     * isClick is cleared only around the select call, so listeners see the selection as not
     * user-driven.
     */
    private fun scrollToCurrentIndexWithNoClick() {
        viewModel.isClick = false
        scrollToCurrentIndex()
        viewModel.isClick = true
    }

    /**
     * Each handler sets the state before saving, so the save sees the new state. If effectParam is
     * null, the assignment is skipped but the save still runs.
     */
    fun valueTitleAction() {
        requireView().findViewById<ConstraintLayout>(R.id.stop_constraint).run {
            this.setOnClickListener {
                CLMainManager.effectParam?.state = EffectRunType.stop
                viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.play_constraint).run {
            this.setOnClickListener {

                CLMainManager.effectParam?.state = EffectRunType.play
                // When this check passes, the explode command is sent instead of saveEffectParam,
                // so play is not saved on this path.
                if (casterShouldSendExplodeCommand()) {
                    casterSendExplodeCommand(CLMainManager.effectParam)
                } else {
                    viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
                }
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.pause_constraint).run {
            this.setOnClickListener {
                CLMainManager.effectParam?.state = EffectRunType.pause
                viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
            }
        }
    }

    /**
     * Returns early when the fragment is not attached, so the view model is never touched then.
     * The isClick argument is not passed on: the child always receives false plus the current
     * effectParam, and nothing happens if either lookup yields null.
     */
    override fun selected(isClick: Boolean) {
        if (!isAdded) {
            return
        }

        viewModel.getSpecificFragment(CLMainManager.effectSelectType)?.let { fragment ->
            CLMainManager.effectParam?.let { param ->
                fragment.selected(false, param)
            }
        }
    }


    fun readParam() {
        // `!!` throws if effectParam is null. The key is the prefix plus effectType.num, so num 5
        // gives "Cache_Key_CL_Save_Sub_Param_Key_Prefix5".
        CLMainManager.effectParam!!.subParam?.let { subParam ->
            StaticUtils.saveCacheValue(
                "Cache_Key_CL_Save_Sub_Param_Key_Prefix" + subParam.effectType.num,
                subParam
            )

            CLMainManager.effectSelectType = subParam.effectType
        }
        // Waits 30 ms, then stops if the view is gone, because scrollToCurrentIndex calls
        // requireView, which would throw.
        lifecycleScope.launch {
            delay(30)
            view ?: return@launch
            scrollToCurrentIndexWithNoClick()
        }
    }

    /**
     * Unlike readParam, this forwards readPreset to the child for the current type. It scrolls
     * with isClick left as it is, so the tab selection is treated as a click.
     */
    override fun readPreset() {
        super.readPreset()
        CLMainManager.effectParam!!.subParam?.let { subParam ->

            StaticUtils.saveCacheValue(
                "Cache_Key_CL_Save_Sub_Param_Key_Prefix" + subParam.effectType.num,
                subParam
            )

            CLMainManager.effectSelectType = subParam.effectType
        }

        val fragment = viewModel.getSpecificFragment(CLMainManager.effectSelectType)
        fragment?.readPreset()
        lifecycleScope.launch {
            delay(30)
            view ?: return@launch
            scrollToCurrentIndex()
        }
    }

    /**
     * Same caching and type update as readPreset, but it runs synchronously and does not scroll
     * the tabs.
     */
    fun readBleDeviceParam() {
        CLMainManager.effectParam!!.subParam?.let {
            StaticUtils.saveCacheValue(
                "Cache_Key_CL_Save_Sub_Param_Key_Prefix" + it.effectType.num,
                it
            )
            CLMainManager.effectSelectType = it.effectType
        }
        val fragment = viewModel.getSpecificFragment(CLMainManager.effectSelectType)
        fragment?.readPreset()
    }

    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()

        CLMainManager.effectParam?.let {
            updateSubEffectUI(it)
        }
        bindViewModel()
        // Runs on the main dispatcher after 150 ms. TabLayout normally selects the first added tab
        // already, so select() on index 0 fires only a reselect. This branch applies itemSelect
        // and tabChangeValue by hand for that case.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(150)
            scrollToCurrentIndexWithNoClick()
            if (viewModel.currentSelectIndex == 0) {
                tabLayout.getTabAt(0)?.let {
                    itemSelect(it)
                }
                tabChangeValue(false)
            }
        }
    }

    /**
     * Repeats the label text setup from UIConfig after resetTab, so the strings follow the current
     * locale resources.
     */
    override fun configureLocalizedString() {
        resetTab()
        requireView().findViewById<TextView>(R.id.stop_txt).setText(resources.getString(R.string.effect_stop))
        requireView().findViewById<TextView>(R.id.start_txt).setText(resources.getString(R.string.effect_play))
        requireView().findViewById<TextView>(R.id.pause_txt).setText(resources.getString(R.string.effect_pause))

    }

    override fun unSelected() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun layoutId(): Int {
        return R.layout.fragment_select_effect
    }

    fun save(): String {
        return ""
    }

}
