/*
 * Builds the pad-layout effect screen: a tab bar, one child fragment per effect type, a light
 * slider, a speed slider, play/stop/pause icons and three arrow buttons. initView configures the
 * sliders and tabs and applies the shared CLMainManager.effectParam state to the icons. After 150
 * ms it scrolls the tabs to the view model's index. getFragment builds a child for an EffectType
 * and hands it this fragment as its delegate, so the child can set the arrow buttons' texts and
 * visibility through the reset methods. readParam and readPreset both store the incoming
 * sub-parameter in the cache and in CLMainManager.effectSelectType before the tabs are scrolled
 * again; readPreset also refreshes the current child. Every UI method goes through requireView(),
 * so all of them need the fragment's view to exist.
 */
package com.selrovel.fragment.Pad.Effect.Main

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.Pad.Effect.Sub.Breath.CLPadEffectBreathFragment
import com.selrovel.fragment.Pad.Effect.Sub.CCTSweep.CLPadEffectCCTSweepFragment
import com.selrovel.fragment.Pad.Effect.Sub.Candle.CLPadEffectCandleFragment
import com.selrovel.fragment.Pad.Effect.Sub.Clouds.CLPadEffectCloudsFragment
import com.selrovel.fragment.Pad.Effect.Sub.Club.CLPadEffectClubFragment
import com.selrovel.fragment.Pad.Effect.Sub.ColorChase.CLPadEffectColorChaseFragment
import com.selrovel.fragment.Pad.Effect.Sub.CopCar.CLPadEffectCopCarFragment
import com.selrovel.fragment.Pad.Effect.Sub.Explode.CLPadEffectExplodeFragment
import com.selrovel.fragment.Pad.Effect.Sub.FF.CLPadEffectFFFragment
import com.selrovel.fragment.Pad.Effect.Sub.Fire.CLPadEffectFireFragment
import com.selrovel.fragment.Pad.Effect.Sub.Fireworks.CLPadEffectFireworksFragment
import com.selrovel.fragment.Pad.Effect.Sub.Lightning.CLPadEffectLightningFragment
import com.selrovel.fragment.Pad.Effect.Sub.Paparazzi.CLPadEffectPaparazziFragment
import com.selrovel.fragment.Pad.Effect.Sub.Party.CLPadEffectPartyFragment
import com.selrovel.fragment.Pad.Effect.Sub.Pulse.CLPadEffectPulseFragment
import com.selrovel.fragment.Pad.Effect.Sub.Strobe.CLPadEffectStrobeFragment
import com.selrovel.fragment.Pad.Effect.Sub.TV.CLPadEffectTVFragment
import com.selrovel.fragment.Pad.Effect.Sub.Welding.CLPadEffectWeldingFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.Custom.CustomPadEffectArrowBtnView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Children built by getFragment receive this fragment as their delegate, which is how they reach
 * the resetFirst/Second/Third arrow overrides below.
 */
class CLPadEffectFragment : CLBaseFragment<CLPadEffectViewModel>(),CLEffectSelectDelegate,CLPadEffectArrowViewActionDelegate {
    override var viewModel: CLPadEffectViewModel = CLPadEffectViewModel()
    /**
     * Child shown now. selected and readPreset forward to it only when it is a CLBaseFragment, and
     * a null value means nothing is forwarded.
     */
    var currentFragment: Fragment? = null
    lateinit var dialog : CLInputDialog
    var hadConfigUI = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        hadConfigUI = true
        // Scrolls the tabs to the current index on every resume, through the same no-click variant
        // used in initView and readParam.
        scrollToCurrentIndexWithNoClick()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // UIConfig has to come first: it sets the slider ranges and sets up the tabs before the
        // icons and sliders are refreshed from state.
        UIConfig()
        valueTitleAction()
        // Icons are set only when the shared effect parameter exists; when it is null they keep
        // their layout defaults.
        CLMainManager.effectParam?.let {
            updateSubEffectUI(it)
        }
        updateUI()
        bindViewModel()
        // Runs on the main thread 150 ms after setup, inside lifecycleScope, so it is cancelled if
        // the fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(150)
            this@CLPadEffectFragment.scrollToCurrentIndexWithNoClick()
            // Only for index 0 are tab 0 selected and tabChangeValue(false) called explicitly
            // after the scroll; any other index relies on the scroll alone.
            if (viewModel.currentSelectIndex == 0) {
                requireView().findViewById<TabLayout>(R.id.pad_effect_tab).getTabAt(0)?.let {
                    this@CLPadEffectFragment.itemSelect(it)
                }
                this@CLPadEffectFragment.tabChangeValue(false)
            }
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        // Light slider spans 0 to 1000 and starts full at 1000.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setMax(1000)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setProgress(1000)
        // Speed slider has five steps, 0 to 4, and starts at 0 with its button text set to match.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<Button>(R.id.vertical_btn).setText("0")
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setMax(4)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setProgress(0)
        // With parent save disabled, the framework skips saving and restoring these slider views
        // with the rest of the hierarchy, so saved state does not overwrite the values set above.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).isSaveFromParentEnabled = false
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).isSaveFromParentEnabled = false
        requireView().findViewById<ImageView>(R.id.pad_effect_current_effect_img).setCornerRadius(4,requireContext().getColor(R.color.cell_bg), requireContext().getColor(R.color.theme_blue),1)
        // configureLocalizedString runs after initTab and begins with resetTab.
        initTab()
        configureLocalizedString()
    }

    /**
     * Builds a new child on every call, never reusing an instance, and sets this fragment as its
     * delegate. The when is an expression with no else branch, so adding an EffectType value will
     * not compile until it gets a branch here.
     */
    fun getFragment(type: EffectType) : Fragment {
        return when(type) {
            EffectType.fire -> {
                (CLPadEffectFireFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }
            EffectType.candle -> {
                (CLPadEffectCandleFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.paparazzi -> {
                (CLPadEffectPaparazziFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.lightning -> {
                (CLPadEffectLightningFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.club -> {
                (CLPadEffectClubFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.copcar -> {
                (CLPadEffectCopCarFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.fireworks -> {
                (CLPadEffectFireworksFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.strobe -> {
                (CLPadEffectStrobeFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.tv -> {
                (CLPadEffectTVFragment().apply {
                    // This branch wires the delegate through setEffectMainDelegate instead of
                    // assigning the effectMainDelegate property as the other branches do.
                    setEffectMainDelegate(this@CLPadEffectFragment)
                })
            }

            EffectType.colorChase -> {
                (CLPadEffectColorChaseFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }
            // Skin has no pad sub-screen. It gets a plain Fragment with no delegate, which
            // selected() then skips because it is not a CLBaseFragment.
            EffectType.skin -> {
                Fragment()
            }

            EffectType.party ->  {
                (CLPadEffectPartyFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.fluorescentFlicker -> {
                (CLPadEffectFFFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.explosion -> {
                (CLPadEffectExplodeFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.pulsing -> {
                (CLPadEffectPulseFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.welding -> {
                (CLPadEffectWeldingFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.cloudsPassing -> {
                (CLPadEffectCloudsFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.sweep -> {
                (CLPadEffectCCTSweepFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }

            EffectType.breathing -> {
                (CLPadEffectBreathFragment().apply {
                    effectMainDelegate = this@CLPadEffectFragment
                })
            }
        }
    }

    /**
     * Each arrow method looks up its button by id on every call and changes one child view inside
     * it. requireView() throws IllegalStateException if the fragment has no view at that moment.
     */
    override fun resetFirstArrowTitle(string: String) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_first_arrow_btn)
        val titleTxt = view.findViewById<TextView>(R.id.custom_pad_effect_title_txt)
        titleTxt.text = string
    }

    override fun resetSecondArrowTitle(string: String) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_second_arrow_btn)
        val titleTxt = view.findViewById<TextView>(R.id.custom_pad_effect_title_txt)
        titleTxt.text = string
    }

    override fun resetThirdArrowTitle(string: String) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_third_arrow_btn)
        val titleTxt = view.findViewById<TextView>(R.id.custom_pad_effect_title_txt)
        titleTxt.text = string
    }

    /**
     * Select-title methods write custom_pad_effect_select_txt, while the title methods above write
     * custom_pad_effect_title_txt inside the same button.
     */
    override fun resetFirstArrowSelectTitle(string: String) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_first_arrow_btn)
        val selectTxt = view.findViewById<TextView>(R.id.custom_pad_effect_select_txt)
        selectTxt.text = string

    }

    override fun resetSecondArrowSelectTitle(string: String) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_second_arrow_btn)
        val selectTxt = view.findViewById<TextView>(R.id.custom_pad_effect_select_txt)

        selectTxt.text = string
    }

    override fun resetThirdArrowSelectTitle(string: String) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_third_arrow_btn)
        val selectTxt = view.findViewById<TextView>(R.id.custom_pad_effect_select_txt)
        selectTxt.text = string
    }

    override fun resetFirstArrowVisibility(show: Boolean) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_first_arrow_btn)
        // GONE rather than INVISIBLE, so a hidden arrow button also gives up its space in the
        // layout.
        view.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun resetSecondArrowVisibility(show: Boolean) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_second_arrow_btn)
        view.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun resetThirdArrowVisibility(show: Boolean) {
        val view = requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_third_arrow_btn)
        view.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pad_cl_effect
    }

    override fun updateUI() {
        // Refreshes only the two sliders; the play/stop/pause icons are set separately by
        // updateSubEffectUI.
        super.updateUI()
        resetLightUI()
        resetSpeedUI()
    }

    /**
     * The icon choice reads CLMainManager.effectParam, not the param argument, which only goes to
     * super. Exactly one icon gets its _sel image and the other two get _nor. For example, pause
     * gives start_nor, stop_nor and pause_sel. A null parameter or any other state leaves all
     * three icons unchanged.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        if (CLMainManager.effectParam?.state == EffectRunType.play) {
            requireView().findViewById<ImageView>(R.id.pad_effect_play_img).setBackgroundResource(R.mipmap.icon_effect_start_sel)
            requireView().findViewById<ImageView>(R.id.pad_effect_stop_img).setBackgroundResource(R.mipmap.icon_effect_stop_nor)
            requireView().findViewById<ImageView>(R.id.pad_effect_pause_img).setBackgroundResource(R.mipmap.icon_effect_pause_nor)
        }else if (CLMainManager.effectParam?.state == EffectRunType.stop) {
            requireView().findViewById<ImageView>(R.id.pad_effect_play_img).setBackgroundResource(R.mipmap.icon_effect_start_nor)
            requireView().findViewById<ImageView>(R.id.pad_effect_stop_img).setBackgroundResource(R.mipmap.icon_effect_stop_sel)
            requireView().findViewById<ImageView>(R.id.pad_effect_pause_img).setBackgroundResource(R.mipmap.icon_effect_pause_nor)
        } else if (CLMainManager.effectParam?.state == EffectRunType.pause) {
            requireView().findViewById<ImageView>(R.id.pad_effect_play_img).setBackgroundResource(R.mipmap.icon_effect_start_nor)
            requireView().findViewById<ImageView>(R.id.pad_effect_stop_img).setBackgroundResource(R.mipmap.icon_effect_stop_nor)
            requireView().findViewById<ImageView>(R.id.pad_effect_pause_img).setBackgroundResource(R.mipmap.icon_effect_pause_sel)
        }
    }


    /**
     * Does nothing once detached. The child is always told isClick = false, whatever this call
     * received. Only CLBaseFragment children are notified.
     */
    override fun selected(isClick: Boolean) {
        if (!isAdded) return
        currentFragment?.let {
            if (it !is CLBaseFragment<*>) {
                return
            }
            // The child is notified only while CLMainManager.effectParam is non-null; the
            // parameter's value is not passed on.
            CLMainManager.effectParam?.let { it1 ->
                it.selected(false)
            }
        }
    }

    override fun unSelected() {

    }

    /**
     * Runs the base readPreset, not a base readParam, then caches the incoming sub-parameter and
     * makes its type the selection. Unlike readPreset, it does not refresh the child, and it
     * scrolls with the no-click variant. The !! throws NullPointerException if
     * CLMainManager.effectParam is null.
     */
    fun readParam() {
        super.readPreset()
        CLMainManager.effectParam!!.subParam?.let {
            // The key is the prefix plus the type's num, so a num of 3 gives
            // Cache_Key_CL_Save_Sub_Param_Key_Prefix3. That keeps one cache entry per effect type,
            // overwritten on each read.
            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Sub_Param_Key_Prefix" + it.effectType.num,it)
            CLMainManager.effectSelectType = it.effectType
        }
        // Waits 30 ms on the main thread before scrolling. The scope is a new MainScope created on
        // each call, not lifecycleScope.
        MainScope().launch {
            delay(30)
            this@CLPadEffectFragment.scrollToCurrentIndexWithNoClick()
        }
    }

    /**
     * Caches the sub-parameter the same way readParam does, then tells the current child, if it is
     * a CLBaseFragment, to refresh for CLMainManager.effectSelectType. After 30 ms it scrolls with
     * scrollToCurrentIndex. When subParam is null, the selection type is left unchanged, so the
     * child refreshes for the previously selected type.
     */
    override fun readPreset() {
        super.readPreset()
        // The !! throws NullPointerException if CLMainManager.effectParam is null, before anything
        // is cached or refreshed.
        CLMainManager.effectParam!!.subParam?.let {
            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Sub_Param_Key_Prefix" + it.effectType.num,it)
            CLMainManager.effectSelectType = it.effectType
        }
        currentFragment?.let {
            if (it is CLBaseFragment<*>) {
                it.shouldUpdateSubEffectUI(CLMainManager.effectSelectType)
            }
        }
        MainScope().launch {
            delay(30)
            this@CLPadEffectFragment.scrollToCurrentIndex()
        }
    }

    /**
     * Reapplies every fixed text from resources: the tab texts via resetTab, the three transport
     * labels and the two slider titles. The start label takes the effect_play string.
     */
    override fun configureLocalizedString() {
        resetTab()

        requireView().findViewById<TextView>(R.id.pad_effect_stop_txt).text = resources.getString(R.string.effect_stop)
        requireView().findViewById<TextView>(R.id.pad_effect_start_txt).text = resources.getString(R.string.effect_play)
        requireView().findViewById<TextView>(R.id.pad_effect_pause_txt).text = resources.getString(R.string.effect_pause)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.speed)
    }
}
