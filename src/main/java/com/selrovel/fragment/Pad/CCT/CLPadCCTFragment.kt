/*
 * Shows and edits the brightness, CCT and GM of the light held in the shared
 * CLMainManager.cctParam, with vertical sliders, preset buttons and a press view. initView first
 * fills every control with fixed defaults, then wires the preset buttons, then lets updateUI
 * replace those defaults with the values in cctParam and CLViewModel.lightNumberValue, and
 * subscribes to fixture-type changes last. On a type change, dealwithDiffient lets the view model
 * adapt cctParam, resets the CCT slider range, shows or hides controls for that fixture group and
 * redraws everything. Preset buttons write cctParam directly and then save through the view model
 * twice: at once with false, then again with true after a delay. Every UI step goes through
 * requireView(), so these methods may run only while the fragment's view exists.
 */
package com.selrovel.fragment.Pad.CCT

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/// Pad CCT 页面：亮度、cct、gm 调节
class CLPadCCTFragment : CLBaseFragment<CLPadCCTViewModel>(), CLEffectSelectDelegate {

    // MARK: - Useviews
    lateinit var dialog: CLInputDialog

    /**
     * Created when the fragment is constructed, so each fragment instance has its own view model,
     * and listeners and readPreset all use this one object.
     */
    override var viewModel: CLPadCCTViewModel = CLPadCCTViewModel()

    // MARK: - Action
    /// 初始化动作
    override fun initView(savedInstanceState: Bundle?) {

        // UI配置
        UIConfig()

        // 数值标题按钮动作
        valueTitleAction()

        // sliderview代理
        sliderViewDelegate()

        // inputview代理
        inputViewDelegate()

        // presssview代理
        pressActionConfig()

        // Runs after UIConfig and the listener setup, so the placeholder values (light 1000,
        // "2700K", GM 100) are overwritten with the current parameters before the user sees them.
        updateUI()
        // Subscribing comes last, so any fixture-type callback finds every control already
        // configured and filled.
        bindViewModel()
    }

    /// 绑定ViewModel
    override fun bindViewModel() {
        // super runs first; differentSubscribe then attaches the fixture-type handling that leads
        // to dealwithDiffient.
        super.bindViewModel()

        // 与不同类型灯具有关的点位适配
        differentSubscribe()
    }

    /// 布局id
    override fun layoutId(): Int {

        // This layout must contain every id looked up in this class; a missing id makes the nested
        // findViewById chain fail with a null dereference.
        return R.layout.fragment_pad_cl_cct
    }

    /// 不同灯具类型的差异化处理
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        // Runs before the CCT range, CCT progress and visibility steps below, so those steps read
        // cctParam and the CLViewModel limits only after this call.
        viewModel.diffient(CLMainManager.cctParam)

        // press控件扩展按钮是否显示
        shouldShowExtensionBtn(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_cct_press_view).findViewById<Button>(R.id.manually_press_extension_btn))

        // sliderview cct的最大最小值设置
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)

        // sliderview cct的值设置
        StaticUtils.sliderSetCCTProgress(CLMainManager.cctParam.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)

        // 控制slider的显示/隐藏
        sliderShouldHide()

        // Redraws light, CCT and GM with their titles; the CCT progress is therefore set a second
        // time, now through resetCCTUI.
        updateUI()
    }

    /// 重置slider light的ui
    private fun resetLightUI() {

        // 设置亮度slider值
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))

        // 重置亮度按钮标题
        resetLightBtnTitle()
    }

    /// 重置light bn title
    fun resetLightBtnTitle() {

        // 重置亮度按钮标题
        resetBtnLightTitle(requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<Button>(R.id.vertical_btn), CLMainManager.cctParam)
    }

    /// 重置cct的ui
    private fun resetCCTUI() {

        // 设置cct slider值
        StaticUtils.sliderSetCCTProgress(CLMainManager.cctParam.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)

        // Keeps both CCT labels in step with the slider position that was just set.
        resetCCTBtnTitle()
    }

    /// 重置cctbn title
    fun resetCCTBtnTitle() {
        // The title is the raw Kelvin value with a K suffix, e.g. cct 5600 gives "5600K"; the same
        // text goes to the double-title button below.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${CLMainManager.cctParam.cct}K"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_cct_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "${CLMainManager.cctParam.cct}K"
    }

    /// 重置gm的ui
    private fun resetGMUI() {

        // 设置gm slider值
        StaticUtils.sliderSetGMProgress(CLMainManager.cctParam.gm, requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))

        resetGMBtnTitle()
    }

    /// 重置gmbtn title
    fun resetGMBtnTitle() {
        // Both GM labels take their text from sliderGetGMString, so the slider title and the
        // double-title button always show the same string.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(CLMainManager.cctParam.gm)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetGMString(CLMainManager.cctParam.gm)
    }

    // MARK: - UI
    /// 更新UI动作
    override fun updateUI() {
        // Order is light, CCT, GM and then the extension button title, each read from the shared
        // cctParam rather than from the sliders.
        super.updateUI()

        // 重置亮度值
        resetLightUI()

        // 重置cct值
        resetCCTUI()

        // 重置gm值
        resetGMUI()

        // 重置扩展按钮的显示title
        reloadExtensionBtnTitle(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_cct_press_view).findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.cctParam)
    }

    /// UI配置
    override fun UIConfig() {
        super.UIConfig()

        // cct按钮
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_cct_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.cct)

        // gm按钮
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.le_gm)

        // 亮度slider配置
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        // The light slider works on a 0..1000 scale; sliderSetLightNum later moves it to match
        // lightNumberValue.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        // Starts at the top of the scale until updateUI applies the stored brightness.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000

        // cct slider配置
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.cct)
        // Placeholder title only; resetCCTBtnTitle replaces it with the real value during
        // updateUI.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "2700K"
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).switchCCTGradient()

        // gm slider配置
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.le_gm)
        // Placeholder GM titles, replaced by sliderGetGMString output once updateUI runs.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = "0G/M"
        requireView().findViewById<Button>(R.id.pad_gm_0_button).text = "0G/M"
        // The GM slider works on a 0..200 scale.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        // 100 is the midpoint of 0..200, shown together with the 0G/M placeholder title until
        // sliderSetGMProgress applies the stored gm.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).switchGMGradient()
    }

    /// 数值标题按钮动作
    fun valueTitleAction() {

        // 亮度数值按钮点击事件
        requireView().findViewById<Button>(R.id.pad_light_0_button).setOnClickListener {
            // The five brightness buttons differ only in the Float they pass: 0, 25, 50, 75 or
            // 100.
            viewModel.quickSetLight(0f)
        }

        // 亮度数值按钮点击事件
        requireView().findViewById<Button>(R.id.pad_light_25_button).setOnClickListener {
            viewModel.quickSetLight(25f)
        }

        // 亮度数值按钮点击事件
        requireView().findViewById<Button>(R.id.pad_light_50_button).setOnClickListener {
            viewModel.quickSetLight(50f)
        }

        // 亮度数值按钮点击事件
        requireView().findViewById<Button>(R.id.pad_light_75_button).setOnClickListener {
            viewModel.quickSetLight(75f)
        }

        // 亮度数值按钮点击事件
        requireView().findViewById<Button>(R.id.pad_light_100_button).setOnClickListener {
            viewModel.quickSetLight(100f)
        }

        // CCT 3200K按钮
        requireView().findViewById<Button>(R.id.pad_cct_3200k_button).setOnClickListener {
            // Writes the shared parameter directly; this listener does not itself move the CCT
            // slider or change the titles.
            CLMainManager.cctParam.cct = 3200

            // 快捷设置后重置扩展数值并保存参数
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            // Clears the extension value first, then saves at once with false; the save with true
            // follows inside delayAction.
            viewModel.saveParamToLocation(ColorActivityType.cct, false)
            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct, true)
            }
        }

        // CCT 5600K按钮
        requireView().findViewById<Button>(R.id.pad_cct_5600k_button).setOnClickListener {
            // Same sequence as the 3200K button; only the written Kelvin value differs.
            CLMainManager.cctParam.cct = 5600

            // 快捷设置后重置扩展数值并保存参数
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            viewModel.saveParamToLocation(ColorActivityType.cct, false)
            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct, true)
            }
        }

        // CCT 6500K按钮
        requireView().findViewById<Button>(R.id.pad_cct_6500k_button).setOnClickListener {
            // Same sequence as the 3200K button with 6500 as the value.
            CLMainManager.cctParam.cct = 6500

            // 快捷设置后重置扩展数值并保存参数
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            viewModel.saveParamToLocation(ColorActivityType.cct, false)
            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct, true)
            }
        }

        // GM 0G/M按钮
        requireView().findViewById<Button>(R.id.pad_gm_0_button).setOnClickListener {
            // GM lives in cctParam as well, which is why the calls below pass
            // ColorActivityType.cct rather than a GM type.
            CLMainManager.cctParam.gm = 0.DN()

            // 快捷设置后重置扩展数值并保存参数
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            // Same two-step save as the CCT presets: false now, true after delayAction.
            viewModel.saveParamToLocation(ColorActivityType.cct, false)
            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct, true)
            }
        }
    }

    /// slider显示/隐藏
    private fun sliderShouldHide() {

        // Three groups: LS300D and NANLITE show light only; LS300X, Dedo and Lightstar show light
        // and CCT but no GM; every other type shows all controls. INVISIBLE keeps each hidden
        // control's space, so the visible ones do not shift.
        when (CLMainManager.currentDifferentType()) {

            // For these fixture types only the light slider stays visible. The CCT slider, the
            // three CCT presets and every GM control are hidden.
            CLFixtureSelectDiffientType.AputureLS300D, CLFixtureSelectDiffientType.NANLITE -> {

                // Each branch sets every control, so switching fixture type also restores controls
                // that the previous branch hid.
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).visibility = View.VISIBLE

                // cct slider隐藏
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).visibility = View.INVISIBLE

                // 3200bn隐藏
                requireView().findViewById<Button>(R.id.pad_cct_3200k_button).visibility = View.INVISIBLE

                // 5600bn隐藏
                requireView().findViewById<Button>(R.id.pad_cct_5600k_button).visibility = View.INVISIBLE

                // 6500bn隐藏
                requireView().findViewById<Button>(R.id.pad_cct_6500k_button).visibility = View.INVISIBLE

                // 0G/Mbn隐藏
                requireView().findViewById<Button>(R.id.pad_gm_0_button).visibility = View.INVISIBLE

                // gm按钮隐藏
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button).visibility = View.INVISIBLE

                // gmslider隐藏
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).visibility = View.INVISIBLE
            }

            // Light and CCT controls, including the three Kelvin presets, stay visible; only the
            // GM slider, GM button and 0G/M preset are hidden.
            CLFixtureSelectDiffientType.AputureLS300X, CLFixtureSelectDiffientType.Dedo, CLFixtureSelectDiffientType.Lightstar -> {

                requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_cct_3200k_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_cct_5600k_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_cct_6500k_button).visibility = View.VISIBLE

                // 0G/Mbn隐藏
                requireView().findViewById<Button>(R.id.pad_gm_0_button).visibility = View.INVISIBLE

                // gm按钮隐藏
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button).visibility = View.INVISIBLE

                // gmslider隐藏
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).visibility = View.INVISIBLE
            }

            else -> {

                // 全部显示
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).visibility = View.VISIBLE
                // Visible is set again for each control because an earlier fixture type may have
                // left it invisible.
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_cct_3200k_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_cct_5600k_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_cct_6500k_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_gm_0_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).visibility = View.VISIBLE
            }
        }
    }

    // MARK: - Language
    /// 国际化本地化文字更新
    override fun configureLocalizedString() {

        // 亮度
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)

        // cct
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.cct)

        // gm
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.le_gm)

        // cct按钮
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_cct_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.cct)

        // gm按钮
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.le_gm)

        // press view里国际化
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_cct_press_view).configureLocalizedString()

        // 扩展按钮文字国际化
        reloadExtensionBtnTitle(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_cct_press_view).findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.cctParam)
    }

    // MARK: - CLEffectSelectView 进来界面
    /// 进来界面
    override fun selected(isClick: Boolean) {
        // isAdded is false until the fragment is attached, so this stops updateUI and its
        // requireView lookups from running when the fragment is selected too early.
        if (!isAdded) { // 界面还没有创建、添加
            return
        }

        // Redraws from the shared parameters, picking up any change made while another effect page
        // was active.
        updateUI()
    }

    // MARK: - CLEffectSelectView 读取存档参数
    override fun readPreset() {
        // super runs first, and only afterwards are the extension value reset and cctParam saved.
        super.readPreset()

            // 读取存档后重置扩展数值，保存参数，延时30ms后再次保存
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            viewModel.saveParamToLocation(ColorActivityType.cct, false)
            // Launched in the view model's scope on the main thread, so the delayed save runs
            // after this method has returned.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                delay(30)
                // Second save with true, matching the pattern that the preset buttons use with
                // delayAction.
                viewModel.saveParamToLocation(ColorActivityType.cct, true)
            }
    }

    // MARK: - CLEffectSelectView 回调退出界面
    override fun unSelected() {
    }

}
