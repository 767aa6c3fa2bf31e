/*
 * Runs a tablet screen for picking a colour by CIE x/y coordinates, with a light slider, x and y
 * value buttons, a gamut mode selector, a marker image over the chart and a colour swatch. User
 * input from the slider, the input dialogs and the mode picker is written to the shared
 * CLViewModel.lightNumber or CLMainManager.xyParam and passed to viewModel.saveParamToLocation.
 * The refresh helpers then read those same shared objects back into the views. initView fills
 * xyModeTitleArr and the swatch drawable before the first updateUI, because updateUI indexes that
 * list and updateXYInformation casts the swatch background.
 */
package com.selrovel.fragment.Pad.XY

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.Phone.XY.CLXYViewModel
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLXYMode
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.xyToRGB
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Custom.CustomPadEffectArrowBtnView
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLDoubleInputDialog
import com.selrovel.widget.dialog.CLInputDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the xy page and also acts as a CLEffectSelectDelegate, so selected and unSelected are
 * driven from outside when the page is switched.
 */
class CLPadXYFragment() : CLBaseFragment<CLXYViewModel>(), CLEffectSelectDelegate {
    /**
     * Kept in a field so the listener body can pass its own instance to
     * removeOnGlobalLayoutListener; a lambda cannot refer to itself any other way.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override var viewModel: CLXYViewModel = CLXYViewModel()

    /**
     * A new dialog is assigned on every button tap, and the click callback reads this field, so it
     * always reaches the dialog that is currently showing.
     */
    lateinit var dialog: CLInputDialog
    lateinit var doubleDialog: CLDoubleInputDialog
    override fun layoutId(): Int = R.layout.fragment_pad_cl_xy

    /**
     * The order matters: configureLocalizedString fills xyModeTitleArr, UIConfig installs the
     * swatch GradientDrawable, and valueTitleAction wires the listeners, all before updateUI first
     * runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewModel.getXYBounds()
        configureLocalizedString()
        UIConfig()
        valueTitleAction()
        pressActionConfig()

        // updateUI runs after a 100 ms delay on the main thread, so bindViewModel below runs
        // first; the view null check skips the refresh if the view was destroyed during the wait.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100L)
            if (view != null) {
                updateUI()
            }
        }
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        // The extension button sits inside the press animation view, so it is looked up through
        // that view before shouldShowExtensionBtn decides whether to show it.
        val btn = requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
        shouldShowExtensionBtn(btn)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun UIConfig() {
        super.UIConfig()

        // 色彩view
        val colorShape = GradientDrawable()
        // The swatch needs a GradientDrawable background because updateXYInformation casts it back
        // and calls setColor on each refresh.
        colorShape.cornerRadius = StaticUtils.dp2px(4).toFloat()

        requireView().findViewById<View>(R.id.pad_xy_current_color_view).background = colorShape

        //光源滑竿
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)

        // 亮度滑竿
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        // The slider uses 0..1000, the same range the light input dialog accepts after multiplying
        // the typed value by ten.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000


        val specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left).measure(specW, specH)
        requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left).measuredWidth
        requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_right).measuredHeight
        // Lay out constraints once the container has been measured, then stop listening
        globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // Runs constraintConfig only after the left container has been laid out, then
                // unregisters, so the constraints are applied once and not on every later layout
                // pass.
                constraintConfig()
                val observer = requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left).getViewTreeObserver()
                observer.removeOnGlobalLayoutListener(globalLayoutListener!!)
            }
        // Registered on the left container's observer, the same observer the listener later
        // removes itself from.
        requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left).getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener)

        addTouchListenser()
    }

    /**
     * Pushes the shared CLViewModel.lightNumberValue into the slider through sliderSetLightNum,
     * then refreshes the button label, so slider and label match the stored value.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        resetLightBtnTitle()
    }

    private fun resetLightBtnTitle() {
        // The label comes from CLMainManager.xyParam, not from the slider position.
        resetBtnLightTitle(requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<Button>(R.id.vertical_btn), CLMainManager.xyParam)
    }

    override fun unSelected() {
        super.unSelected()
    }

    /**
     * Reads only shared state (light value, xyMode, xyParam), so it can be called again at any
     * time to resync every view, for example after a mode change or when the page is selected.
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        // Full gamut hides both overlays, and rec709 or rec2020 shows only its own image. A mode
        // outside these three leaves the visibility unchanged.
        if (viewModel.xyMode == CLXYMode.full) {
            requireView().findViewById<ImageView>(R.id.xy_rec709ImgView).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.xy_rec2020ImgView).visibility = View.INVISIBLE
        } else if (viewModel.xyMode == CLXYMode.rec709) {
            requireView().findViewById<ImageView>(R.id.xy_rec709ImgView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.xy_rec2020ImgView).visibility = View.INVISIBLE
        } else if (viewModel.xyMode == CLXYMode.rec2020) {
            requireView().findViewById<ImageView>(R.id.xy_rec709ImgView).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.xy_rec2020ImgView).visibility = View.VISIBLE
        }

        // xyMode.num indexes the title list, which configureLocalizedString builds in the order
        // full, rec709, rec2020, so num must follow that order.
        requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_xy_arrow_btn).findViewById<TextView>(R.id.custom_pad_effect_select_txt).text = viewModel.xyModeTitleArr[viewModel.xyMode.num]
        updateMarkViewPosition()
        updateXYInformation()

        val btn = requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
        reloadExtensionBtnTitle(btn, CLMainManager.xyParam)
    }


    fun valueTitleAction() {
        // input light
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            // A fresh dialog is built on each tap, and its confirm handler validates the text
            // before anything is saved.
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.editTxt.text?.let {
                            // Empty text does nothing: no error is shown and the dialog stays
                            // open.
                            if (dialog.editTxt.text.length != 0) {
                                // The value is scaled to slider units and truncated. For example
                                // "37.5" gives 375, "100.05" gives 1000 and is accepted, "-1"
                                // gives -10 and is rejected, and non-numeric text gives null and
                                // is rejected.
                                val tmp = dialog.editTxt.text.toString().trim().toFloatOrNull()?.let { value -> (value * 10).toInt() }
                                if (tmp != null && tmp in 0..1000) {

                                    // The extension count is reset before the new light value is
                                    // stored and saved, as in the slider path below.
                                    viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
                                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(tmp)
                                    viewModel.saveParamToLocation(ColorActivityType.xy, true, false)

                                    // Moves the slider to the typed value; the slider listener
                                    // ignores this because the change is not fromUser.
                                    resetLightUI()

                                    v.CloseKeyboard()
                                    dialog.dismiss()
                                } else {
                                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                                }
                            }
                        }
                    }
                })
            dialog.show()
        }


        //light slider
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only real drags are handled, so setting the progress from code (in resetLightUI)
                // does not save or send anything again.
                if (fromUser) {
                    viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.xy, true, false)
                    resetLightBtnTitle()
                    // Runs after every user-driven change, once the value has been saved.
                    viewModel.lightSliderToZero(ColorActivityType.xy)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Together with onStopTrackingTouch this brackets each drag, giving the view model
                // a start and an end call around the stream of progress changes.
                viewModel.sendLightAndNotLightCommand(ColorActivityType.xy)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.bleSliderEndDragAction(ColorActivityType.xy, true)
            }

        })

        // 选择xy
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_xy_x_button).setOnClickListener {
            // The x and y buttons both open the same two-field dialog, so either one edits both
            // coordinates together.
            showXYDoubleInputDialog()
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_xy_y_button).setOnClickListener {
            showXYDoubleInputDialog()
        }

        // 选择模式
        requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_xy_arrow_btn).setOnClickListener {
            showSelectEffectParamDialog(object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    // The picked list index is mapped back to a mode through findByValue, which
                    // relies on the list order from configureLocalizedString.
                    viewModel.xyMode = CLXYMode.findByValue(index)
                    updateUI()
                }
            }, viewModel.xyModeTitleArr, resources.getString(R.string.gamut))
        }
    }


    /**
     * The input is checked in steps: both fields must be non-empty, x and y must lie in the view
     * model's inclusive bounds, and the point must fall inside the gamut path. Any failure shows
     * an error and returns, leaving the dialog open.
     */
    fun showXYDoubleInputDialog() {
        doubleDialog = CLDoubleInputDialog(requireContext(), R.style.loading_dialog, resources.getString(R.string.xy_mode_x_title), resources.getString(R.string.xy_mode_y_title),
            requireContext().getString(R.string.enter_value), requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(),
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val xValue = doubleDialog.firstText
                    val yValue = doubleDialog.secondText

                    if (xValue == null || (xValue != null && xValue.length == 0) ||
                        yValue == null || (yValue != null && yValue.length == 0)) {

                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        return
                    } else {
                        // Both bounds are inclusive. If the bound strings parsed to 0.0 and 0.8,
                        // "0.8" would pass and "0.81" would fail.
                        if (xValue.DN() >= viewModel.leadingPointXValueStr.DN() && xValue.DN() <= viewModel.trailPointXValueStr.DN()) {

                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return
                        }

                        if (yValue.DN() >= viewModel.bottomPointYValueStr.DN() && yValue.DN() <= viewModel.topPointYValueStr.DN()) {

                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return
                        }

                        //判断点位于多边形区域否
                        val xScreen = viewModel.getScreenX(xValue.DN())
                        val yScreen = viewModel.getScreenY(yValue.DN())

                        val point = PointF(xScreen.toFloat(), yScreen.toFloat())


                        // x is stored rounded to three decimals; y is rounded and then passed
                        // through getFinalY before it is stored.
                        if (viewModel.pathIsContain(point)) {
                            CLMainManager.xyParam.x = xValue.DN().round(3)
                            CLMainManager.xyParam.y = viewModel.getFinalY(yValue.DN().round(3))
                            viewModel.saveParamToLocation(ColorActivityType.xy, false)

                            updateMarkViewPosition()
                            updateXYInformation()
                            v.CloseKeyboard()
                            doubleDialog.dismiss()
                            // Here the extension count is reset after the save and dismiss, while
                            // the light paths reset it before saving.
                            viewModel.resetHadSetExtensionNum(ColorActivityType.xy)

                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return
                        }
                    }
                }
            })
        doubleDialog.show()
    }

    fun updateMarkViewPosition() {
        // getScreenX is treated as a dp value and converted to pixels, then half the marker's 24
        // dp size is subtracted so the marker is centred on the point. At 3x density that
        // subtracts 36 px.
        requireView().findViewById<ImageView>(R.id.xy_markImgView).x = StaticUtils.dp2px(viewModel.getScreenX(CLMainManager.xyParam.x).toFloat()).toFloat() - (StaticUtils.dp2px(24)) / 2
        requireView().findViewById<ImageView>(R.id.xy_markImgView).y = StaticUtils.dp2px(viewModel.getScreenY(CLMainManager.xyParam.y).toFloat()).toFloat() - (StaticUtils.dp2px(24)) / 2
    }

    fun updateXYInformation() {
        (requireView().findViewById<View>(R.id.pad_xy_current_color_view).background as GradientDrawable).setColor(StaticUtils.xyToRGB(CLMainManager.xyParam.x, CLMainManager.xyParam.y))
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_xy_x_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.xyParam.x.round(4).toString()
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_xy_y_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.xyParam.y.round(4).toString()
    }

    override fun configureLocalizedString() {
        // The order here (full, rec709, rec2020) is the index order updateUI and the mode picker
        // depend on.
        viewModel.xyModeTitleArr = arrayListOf<String>(resources.getString(R.string.xy_mode_full_gamut), resources.getString(R.string.xy_mode_rec_709), resources.getString(R.string.xy_mode_rec_2020))

        // light name
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        // xy mode title
        requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_xy_arrow_btn).findViewById<TextView>(R.id.custom_pad_effect_title_txt).text = resources.getString(R.string.gamut)

        // x y title
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_xy_x_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.xy_mode_x_title)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_xy_y_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.xy_mode_y_title)

        // extension title
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_xy_press_view).configureLocalizedString()
        val btn = requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
        reloadExtensionBtnTitle(btn, CLMainManager.xyParam)
    }

    override fun selected(isClick: Boolean) {
        // updateUI calls requireView, so the refresh is skipped while the fragment is not added.
        if (isAdded) {
            updateUI()
        }
    }



    /**
     * Resets the extension count and saves with false straight away, then saves again with true
     * after 30 ms on the main thread. The delayed save runs in viewModelScope, so it is dropped if
     * the view model is cleared first.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
        viewModel.saveParamToLocation(ColorActivityType.xy, false)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(30)
            viewModel.saveParamToLocation(ColorActivityType.xy, true)
        }
    }
}
