/*
 * Runs the gel filter panel: a grid of filter swatches, a brightness slider with a typed-value
 * dialog, brand and color temperature segments, and a search field that slides open. User input is
 * written into the shared CLMainManager.gelParam or CLViewModel.lightNumber, then the view model's
 * resetHadSetExtensionNum and saveParamToLocation calls follow. updateUI reads that same shared
 * state back to set every control, so state written elsewhere shows up the next time the panel is
 * selected. Search is driven by the isSearching LiveData, whose observer animates the left
 * container between two ConstraintSets built in UIConfig.
 */
package com.selrovel.fragment.Pad.GEL

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.setCornerRadius
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.GridSpaceItemDecoration
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Panel fragment for the gel mode, also acting as CLEffectSelectDelegate so it can be told when it
 * becomes the selected effect.
 */
class CLPadGELFragment:
    CLBaseFragment<CLPadGELViewModel>(), CLEffectSelectDelegate {

    /**
     * Created directly as a property, so the view model lives and dies with this fragment object.
     */
    override var viewModel: CLPadGELViewModel = CLPadGELViewModel()
    override fun layoutId(): Int {
        return R.layout.fragment_pad_cl_gel
    }

    /**
     * Order matters: UIConfig creates the constraint sets and the adapter that updateRecyclerView,
     * updateUI and the isSearching observer all rely on, so it must run first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        pressActionConfig()

        updateRecyclerView()
        updateUI()
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
        // LiveData also delivers the current value on registration, so the layout matches
        // isSearching right away.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.isSearching.observe(viewLifecycleOwner) {
                val bool = it

                if (bool) {
                    // Opening search: animates to constraintSetEnd, which stretches the search
                    // background to the container's left edge, then clears, focuses and shows the
                    // edit text and raises the soft keyboard.
                    TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.pad_gel_container_left))
                    constraintSetEnd.applyTo(requireView().findViewById(R.id.pad_gel_container_left))
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).isFocusableInTouchMode = true
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).isFocusable = true
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).isSelected = true
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).requestFocus()
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text), 0)
                } else {
                    // Closing search: animates back to the inflated layout, hides the field and
                    // the keyboard, then refreshes the grid.
                    TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.pad_gel_container_left))
                    constraintSetStart.applyTo(requireView().findViewById(R.id.pad_gel_container_left))

                    // Setting the text to empty fires the TextWatcher below, so the search list is
                    // refiltered with an empty query before the field is hidden.
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).visibility = View.INVISIBLE
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).isFocusableInTouchMode = false
                    requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).isFocusable = false
                    val imm = requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).context.getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).windowToken, 0)

                    viewModel.adapter.notifyDataSetChanged()
                    var selectFilterInfo = viewModel.selectFilterInfo

                    // The contains check keeps indexOf from returning -1; when the selected filter
                    // is in totalList, the grid scrolls to its position, for example index 40
                    // scrolls to the eleventh row with 4 columns.
                    if (selectFilterInfo != null && viewModel.totalList.contains(selectFilterInfo)) {
                        val index = viewModel.totalList.indexOf(selectFilterInfo)
                        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).scrollToPosition(index)
                    }
                }
            }

        }
    }

    /**
     * Shows or hides the extension button inside the press view once the base class has handled
     * the difference.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        shouldShowExtensionBtn(this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_gel_press_view).findViewById<Button>(
            R.id.manually_press_extension_btn))
    }

    /**
     * Rounds corners, labels the segments, sets the slider to a 0..1000 scale starting at full,
     * and prepares the search layout states and the grid.
     */
    override fun UIConfig() {
        super.UIConfig()
        requireView().findViewById<ConstraintLayout>(R.id.pad_gel_search_bg).setCornerRadius(16, requireContext().getColor(R.color.cell_bg))
        requireView().findViewById<ImageView>(R.id.pad_gel_position_img).setCornerRadius(16, requireContext().getColor(R.color.cell_bg))
        requireView().findViewById<View>(R.id.pad_gel_current_color_view).setCornerRadius(4)

        requireView().findViewById<RadioButton>(R.id.pad_gel_brand_segment_rosco).text = "Rosco"
        requireView().findViewById<RadioButton>(R.id.pad_gel_brand_segment_lee).text = "Lee"

        requireView().findViewById<RadioButton>(R.id.pad_gel_cct_segment_3200).text = "3200K"
        requireView().findViewById<RadioButton>(R.id.pad_gel_cct_segment_5600).text = "5600K"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<TextView>(
            R.id.vertical_title_txt).text = this.resources.getString(R.string.name_light)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider).progress = 1000

        // Both sets are cloned from the layout as inflated, so constraintSetStart restores it
        // exactly and constraintSetEnd differs only in the search background's left constraint and
        // width.
        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()
        constraintSetStart.clone(requireView().findViewById<ConstraintLayout>(R.id.pad_gel_container_left))
        constraintSetEnd.clone(requireView().findViewById<ConstraintLayout>(R.id.pad_gel_container_left))
        // Pins the search background's left edge to the container's left with a 16dp margin; with
        // MATCH_CONSTRAINT width below, it then fills the space between its constraints.
        constraintSetEnd.connect(com.pww.R.id.pad_gel_search_bg,
            ConstraintSet.LEFT,
            com.pww.R.id.pad_gel_container_left,
            ConstraintSet.LEFT,
            StaticUtils.dp2px(16))

        constraintSetEnd.constrainWidth(com.pww.R.id.pad_gel_search_bg, ConstraintSet.MATCH_CONSTRAINT)

        // The adapter is stored on the view model before the RecyclerView is set up, because later
        // steps reach it through viewModel.adapter.
        viewModel.adapter = CLPadGelRecyclerViewAdapter(requireContext(), viewModel)
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).layoutManager = GridLayoutManager(context, getItemDecorationSpanCount())
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).adapter = viewModel.adapter
        // The decoration is given the same span count as the layout manager so its spacing lines
        // up with the number of columns.
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).addItemDecoration(GridSpaceItemDecoration(getItemDecorationSpanCount(), StaticUtils.dp2px(24), StaticUtils.dp2px(10)))
        // All item animation durations are zero and change animations are off, so
        // notifyDataSetChanged and selection changes redraw at once without fading.
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).itemAnimator?.changeDuration = 0
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).itemAnimator?.addDuration = 0
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).itemAnimator?.moveDuration = 0
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).itemAnimator?.removeDuration = 0
        (requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Three columns when the operation type is wifi, four for any other type.
     */
    private fun getItemDecorationSpanCount() : Int {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            return 3
        } else {
            return 4
        }
    }

    /**
     * Assigned anew on each tap of the slider's value button; the confirm listener reads it later,
     * after the assignment has run.
     */
    lateinit var dialog: CLInputDialog

    /**
     * Both sets are assigned in UIConfig; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var constraintSetEnd: ConstraintSet
    lateinit var constraintSetStart: ConstraintSet

    /**
     * Moves the slider to the stored light value, then refreshes the value button's title to
     * match.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider))
        resetLightBtnTitle()
    }

    private fun resetLightBtnTitle() {
        resetBtnLightTitle(requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<Button>(R.id.vertical_btn), CLMainManager.gelParam)
    }

    /**
     * Records the selected filter's c_id in gelParam.selectedFilterMap under a key chosen by
     * brand: gelNumber 0 uses one key and any other value uses the other. With no selection, the
     * map is left unchanged.
     */
    private fun resetSelectedFilterMap() {
        if (CLMainManager.gelParam.gelNumber == 0) {
            val selectFilterInfo = viewModel.selectFilterInfo
            if (selectFilterInfo != null) {
                CLMainManager.gelParam.selectedFilterMap.put("RoscoIndex", selectFilterInfo.c_id)
            }
        } else {
            val selectFilterInfo = viewModel.selectFilterInfo
            if (selectFilterInfo != null) {
                CLMainManager.gelParam.selectedFilterMap.put("LEEIndex", selectFilterInfo.c_id)
            }
        }
    }

    /**
     * Rebuilds every control from shared state; it runs from initView and again each time the
     * panel is selected.
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        resetSelectedFilterMap()
        resetBrandBtnTitle()
        resetTemperatureBtnTitle()
        updateCurrentColorViewBg()
        reloadExtensionBtnTitle(this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_gel_press_view).findViewById<Button>(
            R.id.manually_press_extension_btn), CLMainManager.gelParam)
    }

    /**
     * Uses currentSelectInfo, not selectFilterInfo, and paints the swatch by changing the
     * GradientDrawable background's color. With nothing selected, the previous color stays.
     */
    public fun updateCurrentColorViewBg() {
        val selectFilterInfo = viewModel.currentSelectInfo
        if (selectFilterInfo != null) {
            val bgDrawable = requireView().findViewById<View>(R.id.pad_gel_current_color_view).background as GradientDrawable
            bgDrawable.setColor(Color.rgb(selectFilterInfo.r, selectFilterInfo.g, selectFilterInfo.b))
        }
    }

    private fun resetBrandBtnTitle() {
        // The segment index is gelNumber itself, so gelNumber 0 selects the first brand button and
        // 1 selects the second.
        requireView().findViewById<CLSegmentedGroup>(R.id.pad_gel_brand_segment).setSelectIndex(CLMainManager.gelParam.gelNumber)
    }

    private fun resetTemperatureBtnTitle() {
        // Only an exact 3200 selects the first button; 5600 or any other value selects the second.
        if (CLMainManager.gelParam.gelColorTemperatureNumber == 3200) {
            requireView().findViewById<CLSegmentedGroup>(R.id.pad_gel_cct_segment).setSelectIndex(0)
        } else {
            requireView().findViewById<CLSegmentedGroup>(R.id.pad_gel_cct_segment).setSelectIndex(1)
        }
        requireView().findViewById<CLSegmentedGroup>(R.id.pad_gel_cct_segment).postInvalidate()
    }

    private fun valueTitleAction() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener{
            dialog = CLInputDialog(requireContext(),
                R.style.loading_dialog, requireContext().getString(R.string.name_light),
                requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(),
                View.OnClickListener { view ->
                    if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {return@OnClickListener}
                    val numStr = dialog.editTxt.text.toString().trim()
                    // Input that is not a number is treated as out of range
                    val num = numStr.toFloatOrNull()?.let { (it * 10).toInt() } ?: -1
                    // The typed value is scaled by ten and truncated to the slider scale: "37.55"
                    // gives 375 and is accepted, "100" gives 1000 and is accepted, "100.1" gives
                    // 1001 and shows the error.
                    if (num in 0..1000) {
                        viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                        // Converted with the same sliderGetLightNum call the slider listener uses,
                        // so typed and dragged values are stored the same way.
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)
                        viewModel.saveParamToLocation(ColorActivityType.gel, true)
                        // The keyboard is closed and the dialog dismissed only on valid input;
                        // invalid input leaves the dialog open with an error shown.
                        view.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    }
                })
            dialog.show()
        }


        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // Progress set from code reports fromUser as false, so refreshing the slider in
                // resetLightUI does not store or send the value again.
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                        viewModel.saveParamToLocation(ColorActivityType.gel, true, false)
                        resetLightBtnTitle()
                        viewModel.lightSliderToZero(ColorActivityType.gel)
                    }
                }

                // A drag sends this command first, then a series of onProgressChanged calls, then
                // bleSliderEndDragAction when the finger lifts.
                override fun onStartTrackingTouch(seek: SeekBar) {
                    viewModel.sendLightAndNotLightCommand(ColorActivityType.gel)
                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                    viewModel.bleSliderEndDragAction(ColorActivityType.gel, true)
                }
            }
        )

        requireView().findViewById<CLSegmentedGroup>(R.id.pad_gel_brand_segment).delegate = (object :
            CLSegmentedGroupDelegate {
            // gelNumber is updated at once, while the grid refresh and the save wait 100 ms on the
            // main thread.
            override fun checkedChange(index: Int) {
                CLMainManager.gelParam.gelNumber = index
                GlobalScope.launch(Dispatchers.Main) {
                    delay(100)
                    updateRecyclerView()
                    viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                    viewModel.saveParamToLocation(ColorActivityType.gel, false)
                }
            }
        })

        requireView().findViewById<CLSegmentedGroup>(R.id.pad_gel_cct_segment).delegate = (object :
            CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) {
                // Index 0 maps to 3200 and any other index to 5600, the reverse of
                // resetTemperatureBtnTitle.
                if (index == 0) {
                    CLMainManager.gelParam.gelColorTemperatureNumber = 3200
                } else {
                    CLMainManager.gelParam.gelColorTemperatureNumber = 5600
                }
                // As with the brand segment, the grid refresh and the save run after a 100 ms
                // delay.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(100)
                    updateRecyclerView()
                    viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                    viewModel.saveParamToLocation(ColorActivityType.gel, false)
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.pad_gel_search_img).setOnClickListener{
            // A null value counts as not searching, so the first tap turns search on; the
            // isSearching observer does the layout and keyboard work.
            val bool = viewModel.isSearching.value ?: false
            viewModel.isSearching.value = !bool
        }

        // Tapping the position image only runs updateRecyclerView again.
        requireView().findViewById<ImageView>(R.id.pad_gel_position_img).setOnClickListener{
            updateRecyclerView()
        }

        requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit, including the clear made when search opens or closes, refilters through
            // resetSearchFilterateList.
            override fun afterTextChanged(s: Editable?) {
                val textStr= s?.toString()
                if (textStr != null) {
                    viewModel.resetSearchFilterateList(textStr)
                } else {
                    // With a null Editable, the full list is restored as a new ArrayList, so later
                    // edits to searchList leave totalList untouched.
                    viewModel.searchList = ArrayList(viewModel.totalList)
                    viewModel.adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * The isAdded check skips the refresh when the fragment is not attached, since updateUI and
     * the other view lookups need a live view.
     */
    override fun selected(isClick: Boolean) {
        if (isAdded) {
            updateUI()
            updateRecyclerView()
        }
    }

    override fun unSelected() {

    }

    /**
     * Saves once at once with false, then 30 ms later saves again with true and refreshes the
     * grid, so the two saves always run in that order.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
        viewModel.saveParamToLocation(ColorActivityType.gel, false)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(30)
            viewModel.saveParamToLocation(ColorActivityType.gel, true)
            updateRecyclerView()
        }
    }

    /**
     * Reapplies the texts that depend on the current language: the slider title, the press view's
     * strings and the extension button title.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_gel_light_slider_view).findViewById<TextView>(
            R.id.vertical_title_txt).text = this.resources.getString(R.string.name_light)
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_gel_press_view).configureLocalizedString()
        reloadExtensionBtnTitle(this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_gel_press_view).findViewById<Button>(
            R.id.manually_press_extension_btn), CLMainManager.gelParam)
    }


}
