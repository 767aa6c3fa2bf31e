/*
 * Drives a colour-picking screen where the user sets a chromaticity point (x, y) and a light level
 * on a gamut diagram, which can show Rec.709 and Rec.2020 outlines. The values live in the shared
 * CLMainManager.xyParam and CLViewModel.lightNumber. Every edit passes through the view model's
 * saveParamToLocation with ColorActivityType.xy, and afterwards only the affected widgets are
 * repainted. Setup runs once in onActivityCreated. Localized titles and the rounded swatch
 * background must exist before updateUI reads them. updateUI is the full refresh used on first
 * show, on tab selection and after a gamut change.
 */
package com.selrovel.fragment.Phone.XY

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLXYMode
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.xyToRGB
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Button.CLCustomArrowBtn
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLDoubleInputDialog
import com.selrovel.widget.dialog.CLInputDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment bound to CLXYViewModel. It implements CLEffectSelectDelegate so the host can call
 * selected and unSelected when this screen becomes active or inactive.
 */
class CLXYFragment:CLBaseFragment<CLXYViewModel>(),CLEffectSelectDelegate {

    override fun layoutId() = R.layout.fragment_cl_xy

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Reassigned on every tap of the light button. The confirm listener reads this field, so it
     * sees the dialog built by the latest tap.
     */
    lateinit var dialog : CLInputDialog

    /**
     * Same pattern for the x/y dialog, which is rebuilt on each showXYDoubleInputDialog call.
     */
    lateinit var doubleDialog : CLDoubleInputDialog

    override var viewModel = CLXYViewModel()

    /**
     * Order matters. configureLocalizedString fills xyModeTitleArr, and UIConfig installs the
     * GradientDrawable swatch and the gamut paths. Both must run before updateUI, which indexes
     * that list and casts that background.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //viewModel
        viewModel.getXYBounds()

        configureLocalizedString()
        UIConfig()
        valueTitleAction()
        // The first refresh is deferred by 100 ms on the main thread. The view check skips it if
        // the fragment's view is gone by then, because updateUI calls requireView, which would
        // throw.
        GlobalScope.launch(Dispatchers.Main){
            delay(100)
            if (view != null) updateUI()
        }
        pressActionConfig()
        bindViewModel()



    }

    override fun bindViewModel() {
        super.bindViewModel()

        differentSubscribe()


    }

    //突变参数
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        // The extension button is nested inside the press-animation view, so it is found through
        // that container.
        val extendsBtn = requireView().findViewById<CLCustomManuallyPressAnimationView>(
            R.id.xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
        shouldShowExtensionBtn(extendsBtn)

    }

    override fun UIConfig() {
        super.UIConfig()

       //view
        requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        // The slider works in tenths. Its range of 0..1000 matches the light dialog, which
        // multiplies the typed value by 10 before checking it.
        requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        // updateXYInformation later casts this background back to GradientDrawable, so it must
        // stay one.
        val gradient = GradientDrawable()
        gradient.cornerRadius = StaticUtils.dp2px(4).toFloat()
        requireView().findViewById<View>(R.id.xy_current_color_view).background = gradient

        constraintConfig()

        // Builds the full-gamut outline and both Rec outlines up front. pathIsContain in the x/y
        // dialog tests entered points against the current path.
        viewModel.createColorSpacePath()
        viewModel.createRecPath(CLXYMode.rec709)
        viewModel.createRecPath(CLXYMode.rec2020)



        addTouchListenser()

    }

    /**
     * Pushes the shared light value into the slider and the slider's button title. Setting
     * progress here is not a user action, so the seek listener does not save it again.
     */
    private fun resetLightUI(){
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue,requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<SeekBar>(R.id.slider))
        resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<Button>(R.id.button), CLMainManager.xyParam)
    }

    override fun updateUI() {
        super.updateUI()

        resetLightUI()

        // Full mode hides both overlay images, and rec709 and rec2020 each show only their own.
        // Any other mode leaves the visibility unchanged.
        if(viewModel.xyMode == CLXYMode.full){
            requireView().findViewById<ImageView>(R.id.xy_rec709ImgView).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.xy_rec2020ImgView).visibility = View.INVISIBLE
        }else if( viewModel.xyMode == CLXYMode.rec709 ){
            requireView().findViewById<ImageView>(R.id.xy_rec709ImgView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.xy_rec2020ImgView).visibility = View.INVISIBLE
        }else if( viewModel.xyMode == CLXYMode.rec2020 ){
            requireView().findViewById<ImageView>(R.id.xy_rec709ImgView).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.xy_rec2020ImgView).visibility = View.VISIBLE
        }

        // The title is looked up by xyMode.num, so xyModeTitleArr must list the modes in numeric
        // order: full, rec709, rec2020.
        requireView().findViewById<CLCustomArrowBtn>(R.id.xy_mode_view).findViewById<TextView>(R.id.button_txt).text = viewModel.xyModeTitleArr[viewModel.xyMode.num]

        // The mark and the readouts follow CLMainManager.xyParam, whatever set it.
        updateMarkViewPosition()

        updateXYInformation()

        reloadExtensionBtnTitle(requireView().findViewById<CLCustomManuallyPressAnimationView>(
            R.id.xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.xyParam)

    }

    //BTN Action 参数设置
    @SuppressLint("SetTextI18n")
    fun  valueTitleAction(){

        //Button 点击
        requireView().findViewById<CustomSliderButtonView>( R.id.xy_light_slider).findViewById<Button>( R.id.button).setOnClickListener(View.OnClickListener {
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog,
                requireContext().getString(R.string.name_light) ,requireContext().getString(R.string.enter_value),
                editType = StaticUtils.sliderLightInputType(), View.OnClickListener {
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                        // Input is scaled to slider units. "55.5" gives 555 and is accepted.
                        // Non-numeric text becomes -1 × 10 = -10 and is rejected. "100.05" gives
                        // 1000.5, which truncates to 1000 and is still accepted. Empty text does
                        // nothing and leaves the dialog open.
                        val num = (dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10
                        if (num.toInt() >=0 && num.toInt() <= 1000) {

                            // Each manual light change clears the extension count before the new
                            // value is stored.
                            viewModel.resetHadSetExtensionNum(ColorActivityType.xy)

                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num.toInt())
                            viewModel.saveParamToLocation(ColorActivityType.xy,true,false)

                            resetLightUI()

                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(
                                R.string.input_error_tips
                            ))
                        }
                    }
                })
            dialog.show()
        })

        //seekbar 滑块
        requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are saved. Programmatic progress updates, such as those from
                // resetLightUI, are ignored here.
                if (fromUser) {
                    viewModel.resetHadSetExtensionNum(ColorActivityType.xy)

                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.xy,true,false)

                    // The slider already shows the new position, so only the button title is
                    // refreshed instead of calling resetLightUI.
                    resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<Button>(R.id.button), CLMainManager.xyParam)

                    viewModel.lightSliderToZero(ColorActivityType.xy)
                }
            }
            // Drag start and drag end each notify the view model for the xy type. They bracket the
            // per-step saves made in onProgressChanged.
            override fun onStartTrackingTouch(seek: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.xy)
            }
            override fun onStopTrackingTouch(seek: SeekBar) {
                viewModel.bleSliderEndDragAction(ColorActivityType.xy,true)
            }
        })


        //ARROW Type
        requireView().findViewById<CLCustomArrowBtn>( R.id.xy_mode_view).setOnClickListener(View.OnClickListener {

            val sei = object: SelectEffectInterface{
                override fun selectIndex(index: Int) {
                    // The chosen list index becomes the mode. updateUI then swaps the overlays and
                    // the arrow button's title.
                    viewModel.xyMode = CLXYMode.findByValue(index)
                    updateUI()
                }
            }
            // The picker lists xyModeTitleArr itself, so the returned index lines up with
            // CLXYMode.findByValue only while that list keeps the enum's order.
            val dialog = SelectEffectParamDialogFragment(sei,viewModel.xyModeTitleArr,resources.getString(R.string.gamut))
            childFragmentManager?.let {
                dialog.show(it, "SelectEffectParamDialogFragment")
            }
        })

        //XY
        requireView().findViewById<Button>(R.id.xy_x_value_btn).setOnClickListener(View.OnClickListener {
            showXYDoubleInputDialog()
        })
        requireView().findViewById<Button>(R.id.xy_y_value_btn).setOnClickListener(View.OnClickListener {
            showXYDoubleInputDialog()
        })

    }

    /**
     * Shared by both the x button and the y button, so both values are always entered and
     * validated together.
     */
    fun showXYDoubleInputDialog(){
        doubleDialog = CLDoubleInputDialog(requireContext(), R.style.loading_dialog, resources.getString(R.string.xy_mode_x_title),resources.getString(R.string.xy_mode_y_title),
            requireContext().getString(R.string.enter_value),
            requireContext().getString(R.string.enter_value),
            editType = StaticUtils.sliderLightInputType(), View.OnClickListener {

                val firstStr = doubleDialog.firstText
                val secondStr = doubleDialog.secondText

                if (firstStr != null && firstStr.isNotEmpty() && secondStr != null && secondStr.isNotEmpty()){
                    // Checks run in order: x against the leading and trailing bounds, y against
                    // the bottom and top bounds, then the converted screen point against the path.
                    // Each failure shows an error and returns, leaving the dialog open for
                    // correction.
                    if(firstStr.DN() >= viewModel.leadingPointXValueStr.DN() && firstStr.DN() <= viewModel.trailPointXValueStr.DN()){
                        if(secondStr.DN() >= viewModel.bottomPointYValueStr.DN() && secondStr.DN() <= viewModel.topPointYValueStr.DN()){

                            // Converts the chromaticity to screen coordinates so containment is
                            // tested against the drawn outline, not just the rectangular bounds
                            // checked above.
                            val point = PointF(viewModel.getScreenX(firstStr.DN()).toFloat(), viewModel.getScreenY(secondStr.DN()).toFloat())
                            if (viewModel.pathIsContain(point)) {
                                // x is stored rounded to 3 decimals. y is rounded to 3 decimals
                                // and then passed through getFinalY, so the stored y can differ
                                // from the typed one.
                                CLMainManager.xyParam.x = firstStr.DN().round(3)
                                CLMainManager.xyParam.y = viewModel.getFinalY(secondStr.DN().round(3))

                                // Saved before the mark and readouts are redrawn, since both read
                                // the values just written to xyParam.
                                viewModel.saveParamToLocation(ColorActivityType.xy,false)

                                updateMarkViewPosition()

                                updateXYInformation()

                                it.CloseKeyboard()
                                doubleDialog.dismiss()
                                viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
                            }else{
                                StaticUtils.progressHUD_showError(requireContext().getString(
                                    R.string.xy_input_not_in_path
                                ))
                            }
                            return@OnClickListener
                        }else{
                            StaticUtils.progressHUD_showError(requireContext().getString(
                                R.string.xy_input_not_in_path
                            ))
                            return@OnClickListener
                        }
                    }else{
                        StaticUtils.progressHUD_showError(requireContext().getString(
                            R.string.xy_input_not_in_path
                        ))
                        return@OnClickListener
                    }
                }else{
                    // Reached when either field is null or empty. It uses the generic input error
                    // rather than the out-of-path message.
                    StaticUtils.progressHUD_showError(requireContext().getString(
                        R.string.input_error_tips
                    ))
                }
            })
        doubleDialog.show()
    }

    //Mark 点坐标计算
    fun updateMarkViewPosition(){

        // getScreenX and getScreenY give dp-based values, which are converted to pixels.
        // Subtracting half of 24 dp in pixels places the centre of a 24 dp mark on the point
        // rather than its top-left corner.
        requireView().findViewById<ImageView>(R.id.xy_markImgView).x =
            StaticUtils.dp2px(viewModel.getScreenX(CLMainManager.xyParam.x).toFloat())-StaticUtils.dp2px(24)/2

        requireView().findViewById<ImageView>(R.id.xy_markImgView).y =
                StaticUtils.dp2px(viewModel.getScreenY(CLMainManager.xyParam.y).toFloat())-StaticUtils.dp2px(24)/2
    }

    //更新XY 数值
    fun updateXYInformation(){
        (requireView().findViewById<View>(R.id.xy_current_color_view).background as GradientDrawable).setColor(StaticUtils.xyToRGB(CLMainManager.xyParam.x, CLMainManager.xyParam.y))
        // Readouts round to 4 decimals, while dialog input is stored with 3. The swatch colour set
        // just above comes from the same x and y through xyToRGB.
        requireView().findViewById<Button>( R.id.xy_x_value_btn).text = resources.getString(R.string.xy_mode_x_title)+":"+CLMainManager.xyParam.x.round(4)
        requireView().findViewById<Button>(R.id.xy_y_value_btn).text = resources.getString(R.string.xy_mode_y_title)+":"+CLMainManager.xyParam.y.round(4)
    }


    override fun selected(isClick: Boolean) {
        // The isAdded guard stops updateUI, which needs requireView, from running when the host
        // selects this screen before the fragment is attached.
        if(this.isAdded){
            updateUI()
        }
    }

    override fun unSelected() {
        super.unSelected()
    }

    /**
     * Clears the extension count and then stores the preset twice. The first save passes false at
     * once, and the second passes true after 30 ms on the view model's scope, on the main thread.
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



    override fun configureLocalizedString() {

        // The order here defines the index-to-mode mapping used by updateUI and the selection
        // dialog.
        viewModel.xyModeTitleArr = arrayListOf<String>(
            resources.getString(R.string.xy_mode_full_gamut),
            resources.getString(R.string.xy_mode_rec_709),
            resources.getString(R.string.xy_mode_rec_2020)
        )

        requireView().findViewById<CustomSliderButtonView>(R.id.xy_light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)

        // The press view refreshes its own strings, and then the extension button title is rebuilt
        // from xyParam.
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.xy_press_view).configureLocalizedString()
        reloadExtensionBtnTitle(requireView().findViewById<CLCustomManuallyPressAnimationView>(
            R.id.xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.xyParam)


    }


}
