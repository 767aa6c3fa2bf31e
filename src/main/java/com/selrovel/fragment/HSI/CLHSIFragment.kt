/*
 * The fragment edits one HSI light setting: intensity, colour temperature (CCT), hue and
 * saturation. Hue, saturation and CCT live on CLFixtureManager.hsiParam, and intensity lives on
 * CLViewModel.lightNumber. onActivityCreated styles the widgets, attaches the edit listeners,
 * copies the stored values into the widgets, and only then starts the observers. Each edit path
 * (slider, number dialog or colour wheel) writes the shared parameter, calls
 * viewModel.saveParamToLocation, and refreshes just the widgets it affects. Observers on the
 * fixture type and on the BLE and Wi-Fi guide steps refresh the CCT range or open the matching
 * guide overlay.
 */
package com.selrovel.fragment.HSI

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.core.Controller
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.activity.BleSetting.CLBleSettingActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLBleGuideStep
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.CustomDoubleTitleButtonView
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.defaults.colorpicker.ColorPickerView

/**
 * # CLHSIFragment
 *
 * HSI 頁面
 *
 * 1. 調整亮度 (Intensity)
 * 2. 調整 CCT
 * 3. 調色
 *
 * ui 元件：
 * - 頂部一個 view 作為顏色預覽
 * - 一個 CustomSliderButtonView 調整亮度 (Intensity)
 * - 一個拉霸調整 cct
 * - CustomDoubleTitleButtonView 輸入 hue、sat、cct
 * - 一個 color picker 調整顏色
 */
class CLHSIFragment: CLBaseFragment<CLHSIViewModel>(), CLEffectSelectDelegate {

    // -------------------------------------
    // Properties
    // -------------------------------------

    var currentController: Controller? = null                                   /** 顯示導覽 */
    /**
     * Created along with the fragment and overrides the base class property, so the base class and
     * this fragment share one instance.
     */
    override var viewModel: CLHSIViewModel = CLHSIViewModel()                   /** view model */

    /**
     * The literal does not fit in an Int, so it is a Long. UIConfig passes it through toInt(),
     * which keeps the low 32 bits: 0xFF alpha followed by the RGB bytes.
     */
    val INITIAL_COLOR = 0xFFFF8000                                              /** color picker 初始顏色 */
    /**
     * Each button tap replaces this with a fresh dialog. The input listeners read editTxt through
     * this field, so they see the dialog created by that same tap.
     */
    lateinit var dialog: CLInputDialog                                          /** input dialog */

    // -------------------------------------
    // Override Functions
    // -------------------------------------

    /**
     * # on activity created
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs first because it sets the light slider to 1000. updateUI then overwrites that
        // default with the stored values.
        UIConfig() // 初始化元件外觀
        valueTitleAction() // 關聯元件功能
        updateUI() // 更新 ui 顯示
        // Observers attach last, so anything they trigger finds the listeners and the initial
        // values already in place.
        bindViewModel() // 添加 observer
    }

    /**
     * # bind view model
     */
    override fun bindViewModel() {
        super.bindViewModel()
        // 監測燈具類型變化，用來更新 cct range
        CLFixtureManager.diffientType.observe(viewLifecycleOwner) {
            // Runs before the CCT slider range and progress are set from CLViewModel.cctMin and
            // cctMax below.
            viewModel.diffient(CLFixtureManager.hsiParam)
            // 0. 更新 cct range
            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById(R.id.hsi_cct_slider), CLViewModel.cctMin , CLViewModel.cctMax)
            // 1. 把控制面板的cct值，restore起來。
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.hsiParam.cct, requireView().findViewById(R.id.hsi_cct_slider), CLViewModel.cctMin)
            // 2 . 刷新所有ui 控件
            updateUI()
        }
        // 監測是否需要導覽
        CLMainManager.guideBleStepData.observe(viewLifecycleOwner) {
            // Each BLE guide step opens its own overlay, and steps this page does not own fall
            // through to the empty else.
            when(it) {
                CLBleGuideStep.HSI_scroll -> { guideSlider() } // 亮度調整跳出
                CLBleGuideStep.HSI_input1 -> { guideInput1() }
                CLBleGuideStep.HSI_input2 -> { guideInput2() }
                CLBleGuideStep.HSI_wheel -> { guideWheel() }
                else -> { }
            }
        }

        CLMainManager.guideWifiStepData.observe(viewLifecycleOwner) {
            when(it) {
                CLWifiGuideStep.HSI_scroll -> {
                    // The Wi-Fi slider step waits for the seek bar's queued post and then a
                    // further 100 ms on the main dispatcher before showing the overlay. The BLE
                    // branch calls guideSlider at once.
                    requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).post {
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(100)
                            guideSlider()
                        }
                    }
                }
                CLWifiGuideStep.HSI_input1 -> { guideInput1() }
                CLWifiGuideStep.HSI_input2 -> { guideInput2() }
                CLWifiGuideStep.HSI_wheel -> { guideWheel() }
                else -> {}
            }
        }
    }

    /**
     * # reset light UI
     */
    private fun resetLightUI() {
        // The slider position comes from CLViewModel.lightNumberValue, while the button title is
        // built from hsiParam by resetBtnLightTitle.
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
        resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), CLFixtureManager.hsiParam)
    }

    /**
     * # reset cct UI
     */
    private fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(CLFixtureManager.hsiParam.cct, requireView().findViewById(R.id.hsi_cct_slider), CLViewModel.cctMin)
        // The label is the raw kelvin number plus "K", so a cct of 5600 reads "5600K".
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.deputytitle_txt).text = "" + (CLFixtureManager.hsiParam.cct) + "K"
    }

    /**
     * # reset color pick
     */
    private fun resetColorPick() {
        // Hue is passed in degrees, and saturation is divided by 100f (100.toFloat() binds first)
        // to give a fraction. Value is fixed at 1. For example, hue 30 and sat 50 give HSV (30,
        // 0.5, 1), roughly RGB (255, 191, 128).
        val initialColor: Int = Color.HSVToColor(floatArrayOf(CLFixtureManager.hsiParam.hue.toFloat(), (CLFixtureManager.hsiParam.sat/100.toFloat()), 1.toFloat()))
        // The masks drop the alpha byte, and Color.rgb adds full alpha back, so the picker is
        // always set to an opaque, full-brightness colour.
        val red = (initialColor and 0xff0000) shr 16
        val green = (initialColor and 0x00ff00) shr 8
        val blue = initialColor and 0x0000ff
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = "" + (CLFixtureManager.hsiParam.hue) + "°"
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = "" + (CLFixtureManager.hsiParam.sat) + "%"
        // Only the hue and saturation labels and the picker change here. The current_color_view
        // preview changes only from picker callbacks.
        requireView().findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(Color.rgb(red, green, blue))
    }

    /**
     * # update ui
     * 更新 ui 顯示
     */
    override fun updateUI() {
        super.updateUI()
        // The order does not matter: each reset reads only stored values and writes only its own
        // widgets.
        resetLightUI() // 更新亮度
        resetCCTUI() // 更新 cct
        resetColorPick() // 更新調色
    }

    /**
     * # ui config
     * 初始化元件外觀
     */
    override fun UIConfig() {
        super.UIConfig()
        // current color view
        val mGradientDrawable = GradientDrawable()
        // The colour subscriber later casts this background to GradientDrawable, so the preview's
        // background must stay this type.
        mGradientDrawable.cornerRadius = StaticUtils.dp2px(4)
        requireView().findViewById<View>(R.id.current_color_view).setBackground(mGradientDrawable)
        // 一般調整
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        // The range 0–1000 matches the dialog, which multiplies the typed value by 10. Typing 55.5
        // therefore lands on 555.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.Hue)
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.Saturation)
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.title_cct)
        // This is the default CCT range. The fixture-type observer later calls
        // sliderSetCCTSlderMax with CLViewModel.cctMin and cctMax.
        requireView().findViewById<SeekBar>(R.id.hsi_cct_slider).max = 7300
        // restore cct sliderbar gradient
        StaticUtils.switchCCTGradient(requireView().findViewById(R.id.hsi_cct_slider))
        // 設定 color picker 初始顏色, ex: 0xFFFFFFFF
        requireView().findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(INITIAL_COLOR.toInt())
    }

    /**
     * # value title action
     * 為功能元件添加功能 function
     */
    fun valueTitleAction() {
        // 1. 亮度
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            // Empty text returns silently and leaves the dialog open. Only an out-of-range number
            // shows the error HUD.
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(), {
                if (dialog.editTxt.getText() == null || dialog.editTxt.getText().isEmpty()) {
                    return@CLInputDialog
                }
                val value = dialog.editTxt.getText().toString()
                // Typed values are scaled to slider units and truncated: "55.55" becomes 555.5 and
                // then 555.
                val numValue = (value.trim().toFloat() * 10).toInt()
                // Accepts 0–100 as typed. Because toInt truncates, 100.05 becomes 1000.5 and then
                // 1000, which still passes.
                if (numValue < 0 || numValue > 1000) {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    return@CLInputDialog
                }
                // 滑桿值換算回亮度值
                CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(numValue)
                // Intensity edits pass true as the second argument, while CCT, hue and saturation
                // edits pass false.
                viewModel.saveParamToLocation(ColorActivityType.hsi, true, false)
                // 更新亮度 title
                resetLightUI()
                // it is the argument CLInputDialog hands to the listener. The keyboard is closed
                // before the dialog is dismissed.
                it.CloseKeyboard()
                dialog.dismiss()
            })
            dialog.show()
        }
        // 為slider本身拖動調整
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code, such as in UIConfig or resetLightUI, reports fromUser
                // false and so never re-saves or loops back.
                if (!fromUser) {
                    return
                }
                CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                viewModel.saveParamToLocation(ColorActivityType.hsi, true, false)
                resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), CLFixtureManager.hsiParam)
                // Called on every user step of the drag, after the value has been saved and the
                // title refreshed.
                viewModel.lightSliderToZero(ColorActivityType.hsi)
            }
            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        // 2. cct value
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).setOnClickListener {
            // Unlike the intensity, hue and saturation dialogs, empty text here shows the error
            // HUD.
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.cct), requireContext().getString(R.string.enter_value), listener = {
                if (dialog.editTxt.getText() == null || dialog.editTxt.getText().isEmpty()) {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    return@CLInputDialog
                }
                var value = dialog.editTxt.getText().toString()
                value = value.trim()
                if (!viewModel.checkCCTInput(value.toInt(), CLFixtureManager.hsiParam)) {
                    // This listener never assigns hsiParam.cct itself. The value saved and shown
                    // below is whatever hsiParam.cct holds after checkCCTInput returns true. A
                    // false result leaves the dialog open.
                    return@CLInputDialog
                }
                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
                resetCCTUI()
                it.CloseKeyboard()
                dialog.dismiss()
            })
            dialog.show()
        }
        // cct slider bar
        requireView().findViewById<SeekBar>(R.id.hsi_cct_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                // Slider progress is an offset from cctMin, converted by sliderGetCCTNum. Only the
                // label is refreshed, not resetCCTUI, so the slider is not repositioned while
                // being dragged.
                CLFixtureManager.hsiParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin)
                requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.deputytitle_txt).text = "" + (CLFixtureManager.hsiParam.cct) + "K"
                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // 3. hue
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).setOnClickListener {
            // Hue must be 0–360 inclusive. Out-of-range input shows the HUD and keeps the dialog
            // open.
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.Hue), requireContext().getString(R.string.enter_value), listener = {
                if (dialog.editTxt.getText() == null || dialog.editTxt.getText().isEmpty()) {
                    return@CLInputDialog
                }
                val value = dialog.editTxt.getText().toString()
                val numValue = value.trim().toInt()
                if (numValue < 0 || numValue > 360) {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    return@CLInputDialog
                }
                CLFixtureManager.hsiParam.hue = numValue
                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
                // 更新 hue
                resetColorPick()
                it.CloseKeyboard()
                dialog.dismiss()
            })
            dialog.show()
        }
        // 4. sat
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).setOnClickListener {
            // Saturation must be 0–100 inclusive and is stored as a percent, which resetColorPick
            // divides by 100.
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.Saturation), requireContext().getString(R.string.enter_value), listener = {
                if (dialog.editTxt.getText() == null || dialog.editTxt.getText().isEmpty()) {
                    return@CLInputDialog
                }
                val value = dialog.editTxt.getText().toString()
                val numValue = value.trim().toInt()
                if (numValue < 0 || numValue > 100) {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    return@CLInputDialog
                }
                CLFixtureManager.hsiParam.sat = numValue
                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
                // 更新 sat
                resetColorPick()
                it.CloseKeyboard()
                dialog.dismiss()
            })
            dialog.show()
        }
        // 5. color select
        // true : 持續回傳
        // false : 手指放開回傳
        requireView().findViewById<ColorPickerView>(R.id.color_picker).subscribe { color, fromUser, isDragging ->
            if (!fromUser) {
                // Emissions with fromUser false are ignored, so only user picks change hsiParam or
                // save.
                return@subscribe
            }
            (requireView().findViewById<View>(R.id.current_color_view).background as GradientDrawable).setColor(color)
            var red = Color.red(color)
            var green = Color.green(color)
            var blue = Color.blue(color)
            val hsv: FloatArray = floatArrayOf(0f, 0f, 0f)
            // Rebuilding the colour through Color.rgb forces full alpha before the HSV conversion.
            Color.colorToHSV(Color.rgb(red, green, blue), hsv)
            // Both parts are truncated and the HSV value part is discarded. For example, HSV
            // (29.9, 0.505, 0.8) stores hue 29 and sat 50.
            CLFixtureManager.hsiParam.hue = hsv[0].toInt()
            CLFixtureManager.hsiParam.sat = (hsv[1]*100).toInt()
            // 更新 hue、sat 顯示
            requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = "" + (CLFixtureManager.hsiParam.hue) + "°"
            requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = "" + (CLFixtureManager.hsiParam.sat) + "%"
            // While dragging, save uses the two-argument form with its remaining parameter at its
            // default. On release it passes false explicitly.
            if (isDragging) {
                viewModel.saveParamToLocation(ColorActivityType.hsi, false)
            } else {
                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
            }
        }
    }

    /**
     * # configure localized string
     */
    override fun configureLocalizedString() {
        // Resets the same titles as UIConfig, so text changes with the current locale.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.Hue)
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.Saturation)
        requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.title_cct)
    }

    /**
     * # effect select delegate
     */
    override fun selected(isClick: Boolean) {
        // isClick is ignored, and every widget is refilled from the stored values.
        updateUI()
    }

    /**
     * # read preset
     */
    override fun readPreset() {
        super.readPreset()
        // After the base preset read, the HSI parameters are saved through the two-argument form.
        viewModel.saveParamToLocation(ColorActivityType.hsi, false)
    }

    /**
     * Left empty: widget setup happens in onActivityCreated instead.
     */
    override fun initView(savedInstanceState: Bundle?) {}

    override fun layoutId(): Int {
        // Every requireView().findViewById lookup in this class expects its IDs in this layout.
        return R.layout.fragment_hsi
    }

    // -------------------------------------
    // Utils
    // -------------------------------------

    /**
     * # start ble setting
     *
     * 開啟藍牙設定
     */
    fun startBleSettingActivity() {
        // The intent is built from StaticUtils.getCurrentActivity() rather than this fragment's
        // own context.
        startActivity(Intent(StaticUtils.getCurrentActivity(), CLBleSettingActivity::class.java))
    }

}
