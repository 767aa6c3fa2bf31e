/*
 * Shows the pad-layout source picker: a grouped grid of source categories, a vertical light slider
 * with a tap-to-type value dialog, and a search mode that reshapes the left panel. The chosen
 * source and light level live in shared state (CLMainManager.sourceParam and
 * CLViewModel.lightNumber), while the view model holds the full list, the filtered search list and
 * the selected category. initView runs the setup in a fixed order: UIConfig builds the adapter and
 * constraint sets, and the listeners and observer registered afterwards depend on them. Refresh
 * paths (updateUI, selected, readPreset) re-read the shared state, re-mark the matching category
 * and scroll the grid to it.
 */
package com.selrovel.fragment.Pad.Source

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.Extension.setCornerRadius
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.Phone.Source.CLPadSourceSpaceItemDecoration
import com.selrovel.fragment.Phone.Source.CLPadSourceViewAdapter
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLSourceType
import com.selrovel.utils.ColorActivityType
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
import com.selrovel.widget.Category
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as a CLEffectSelectDelegate, so selected() is the hook through which the host
 * refreshes this page from the current shared source state.
 */
class CLPadSourceFragment: CLBaseFragment<CLPadSourceViewModel>(), CLEffectSelectDelegate {
    override var viewModel: CLPadSourceViewModel = CLPadSourceViewModel()
    /**
     * Snapshot of pad_source_container_left as inflated, re-applied when search mode ends; it is
     * assigned in UIConfig, so that method must run before the isSearching observer fires.
     */
    lateinit var constraintSetStart:ConstraintSet
    /**
     * Same snapshot with the search background stretched to the left edge; applied when search
     * mode starts.
     */
    lateinit var constraintSetEnd:ConstraintSet
    /**
     * Created in UIConfig; valueTitleAction registers its child-click listener, so it has to exist
     * before that call.
     */
    lateinit var adapter: CLPadSourceViewAdapter
    /**
     * Rebuilt on every tap of the slider's value button; the dialog's OK listener reads the typed
     * text back through this field.
     */
    lateinit var dialog:CLInputDialog

    override fun layoutId(): Int {
        return R.layout.fragment_pad_cl_source
    }

    /**
     * Order matters: UIConfig creates the adapter and constraint sets, valueTitleAction wires
     * listeners onto them, and updateUI marks the selected category before the grid is scrolled to
     * it and redrawn.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        pressActionConfig()
        updateUI()
        scrollToSpecificIndex()
        bindViewModel()
        adapter.notifyDataSetChanged()
    }
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
        // The observer is scoped to viewLifecycleOwner, so it stops when the view is destroyed.
        // The launch is on the main dispatcher because LiveData observers must be registered on
        // the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            this@CLPadSourceFragment.viewModel.isSearching.observe(viewLifecycleOwner){
                // Entering search: animate to the stretched layout, show and clear the field,
                // focus it and open the soft keyboard.
                if (it){
                    TransitionManager.beginDelayedTransition(this@CLPadSourceFragment.requireView().findViewById(R.id.pad_source_container_left))
                    constraintSetEnd.applyTo(this@CLPadSourceFragment.requireView().findViewById(R.id.pad_source_container_left))
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).visibility = View.VISIBLE
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).isFocusableInTouchMode = true
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).isFocusable = true
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).isSelected = true

                    // Clearing the text fires the TextWatcher registered in valueTitleAction,
                    // which refreshes the list.
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).setText("")
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).requestFocus()
                    val systemService = this@CLPadSourceFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.showSoftInput(this@CLPadSourceFragment.requireView().findViewById(R.id.pad_source_search_edit_text),0)

                }else{
                    // Leaving search: animate back to the inflated layout, clear and hide the
                    // field, drop its focusability, close the keyboard and scroll back to the
                    // selected source.
                    TransitionManager.beginDelayedTransition(this@CLPadSourceFragment.requireView().findViewById(R.id.pad_source_container_left))
                    constraintSetStart.applyTo(this@CLPadSourceFragment.requireView().findViewById(R.id.pad_source_container_left))
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).setText("")
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).visibility = View.INVISIBLE
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).isFocusableInTouchMode = false
                    this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).isFocusable = false
                    val manager = this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).windowToken, 0)
                    this@CLPadSourceFragment.scrollToSpecificIndex()
                }
            }
        }
    }

    /**
     * Shows or hides the press view's extension button through the shared shouldShowExtensionBtn
     * helper.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        shouldShowExtensionBtn(this@CLPadSourceFragment.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_source_press_view).findViewById(R.id.manually_press_extension_btn))
    }

    /**
     * Moves the slider to the shared light value, then rewrites the value button title from
     * sourceParam.
     */
    private fun resetLightUI(){
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue,this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById(R.id.vertical_slider))
        resetLightBtnTitle()
    }
    private fun resetLightBtnTitle(){
        resetBtnLightTitle(this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<Button>(R.id.vertical_btn), CLMainManager.sourceParam)
    }
    /**
     * Marks the category at totalList[sourceType.num][sourceIndexNumber] as selected. For example,
     * num 2 and index 5 pick the sixth item of the third section, provided both lists are long
     * enough. If an index is out of range, nothing changes and the previous selectCategory is
     * kept. The previous flag is not cleared here, so callers clear it first.
     */
    private fun resetSelectCategory(){
        if (viewModel.totalList.size > CLMainManager.sourceParam.sourceType.num){
            val list = this@CLPadSourceFragment.viewModel.totalList[CLMainManager.sourceParam.sourceType.num]
            if (list.size > CLMainManager.sourceParam.sourceIndexNumber){
                val category = list[CLMainManager.sourceParam.sourceIndexNumber]
                category.isSelect = true
                viewModel.selectCategory = category
            }
        }
    }
    /**
     * Loads the preview drawable named icon_source_<section>_<row>; for example, section 1 and row
     * 3 give icon_source_1_3. In search mode the name comes from the selected category, otherwise
     * from the shared sourceParam.
     */
    private fun resetSelectImg(){
        if (viewModel.isSearchingValue()){
            val category = viewModel.selectCategory
            if (category != null){
                val identifier = this@CLPadSourceFragment.resources.
                getIdentifier("icon_source_${category.section}_${category.row}","mipmap", this@CLPadSourceFragment.requireContext().packageName)
                this@CLPadSourceFragment.requireView().findViewById<ImageView>(R.id.pad_source_current_img).setImageResource(identifier)
            }
        }else{
            val identifier = this@CLPadSourceFragment.resources.
            getIdentifier("icon_source_${CLMainManager.sourceParam.sourceType.num}_${CLMainManager.sourceParam.sourceIndexNumber}","mipmap", this@CLPadSourceFragment.requireContext().packageName)
            this@CLPadSourceFragment.requireView().findViewById<ImageView>(R.id.pad_source_current_img).setImageResource(identifier)
        }
    }
    /**
     * Refreshes the slider, the selection mark, the preview image and the extension button title,
     * all from shared state.
     */
    override fun updateUI(){
        super.updateUI()
        resetLightUI()
        resetSelectCategory()
        resetSelectImg()
        reloadExtensionBtnTitle(this@CLPadSourceFragment.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_source_press_view).findViewById(R.id.manually_press_extension_btn),CLMainManager.sourceParam)
    }

    /**
     * Rebuilds the search results for a query. An empty query restores every section with a new
     * outer list whose inner lists are still the same objects as in totalList.
     */
    private fun resetSearchFiltrateList(value:String){
        if (viewModel.isSearchingValue()){
            if (value.isEmpty()){
                viewModel.searchList = ArrayList(viewModel.totalList)
                viewModel.searchSectionTitleList = ArrayList(viewModel.sectionTitleList)
                this@CLPadSourceFragment.adapter.notifyDataSetChanged()
            }else{
                // For a non-empty query, items are kept when their localized title contains the
                // query, ignoring case. A section with no hits is dropped together with its title,
                // so searchList and searchSectionTitleList stay index-aligned. For example, "ab"
                // matching two items in section 0 and none in section 1 gives one section.
                viewModel.searchList.clear()
                viewModel.searchSectionTitleList.clear()
                for ((index, sectionList) in (viewModel.totalList).withIndex()){
                    // mTitle is a string resource id, so matching uses the text of the current
                    // locale.
                    val childList = sectionList.filter { this.requireContext().getString(it.mTitle).lowercase().contains(value.lowercase()) }
                    if (childList.isNotEmpty()){
                        viewModel.searchList.add(ArrayList(childList))
                        viewModel.searchSectionTitleList.add(viewModel.sectionTitleList[index])
                    }
                }
                this@CLPadSourceFragment.adapter.notifyDataSetChanged()
            }
        }else{
            // Outside search mode the lists are left untouched and the grid is only redrawn.
            this@CLPadSourceFragment.adapter.notifyDataSetChanged()
        }

    }
    /**
     * The slider runs from 0 to 1000 and starts at 1000; resetLightUI later moves it to the stored
     * light value.
     */
    override fun UIConfig() {
        super.UIConfig()
        this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000
        this@CLPadSourceFragment.requireView().findViewById<ImageView>(R.id.pad_source_position_img).setCornerRadius(16,requireContext().getColor(R.color.cell_bg))
        this@CLPadSourceFragment.requireView().findViewById<ConstraintLayout>(R.id.pad_source_search_bg).setCornerRadius(16,requireContext().getColor(R.color.cell_bg))
        this@CLPadSourceFragment.requireView().findViewById<ImageView>(R.id.pad_source_current_img).setCornerRadius(4,requireContext().getColor(R.color.cell_bg))
        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()
        constraintSetStart.clone(this@CLPadSourceFragment.requireView().findViewById<ConstraintLayout>(R.id.pad_source_container_left))
        constraintSetEnd.clone(this@CLPadSourceFragment.requireView().findViewById<ConstraintLayout>(R.id.pad_source_container_left))
        // The end layout pins the search background 16 dp from the panel's left edge and sets its
        // width to 0 (match constraints), so it stretches across the panel.
        constraintSetEnd.connect(R.id.pad_source_search_bg, ConstraintSet.LEFT, R.id.pad_source_container_left, ConstraintSet.LEFT, StaticUtils.dp2px(16))
        constraintSetEnd.constrainWidth(R.id.pad_source_search_bg,0)

        // The four titles are index-aligned with the sections of totalList;
        // resetSearchFiltrateList reads them by section index.
        viewModel.sectionTitleList = arrayListOf<String>(
            this@CLPadSourceFragment.getString(R.string.title_one),
            this@CLPadSourceFragment.getString(R.string.title_two),
            this@CLPadSourceFragment.getString(R.string.title_three),
            this@CLPadSourceFragment.getString(R.string.title_four)
        )

        adapter = CLPadSourceViewAdapter(this@CLPadSourceFragment.requireContext(),this@CLPadSourceFragment.viewModel)
        // The same span count feeds the layout manager and the item decoration, so the spacing
        // matches the columns.
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).layoutManager =
            GroupedGridLayoutManager(this@CLPadSourceFragment.context,getItemDecorationSpanCount(),adapter)
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).adapter = adapter
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).addItemDecoration(
            CLPadSourceSpaceItemDecoration(getItemDecorationSpanCount(),StaticUtils.dp2px(24),StaticUtils.dp2px(10),viewModel)
        )
        // All item animations are zeroed and change animations turned off, so the frequent
        // notifyDataSetChanged calls redraw without flashing.
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).itemAnimator?.changeDuration = 0
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).itemAnimator?.addDuration = 0
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).itemAnimator?.moveDuration = 0
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).itemAnimator?.removeDuration = 0
        (this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    /**
     * The grid uses 3 columns when the operation type is wifi, and 4 for any other type.
     */
    private fun getItemDecorationSpanCount():Int{
        return if (CLMainManager.operationType == CLProgramOperationType.wifi){
            3
        }else{
            4
        }
    }
    /**
     * Converts the stored section/row into a flat adapter position and scrolls there. It works
     * only outside search, because it counts totalList sizes. For example, with section 2, earlier
     * sections of 10 and 8 items, and row 3: 18 + 1 + 2 + 3 = 24.
     */
    private fun scrollToSpecificIndex(){
        if (!viewModel.isSearchingValue()){
            var has = 0
            for (i in 0 until CLMainManager.sourceParam.sourceType.num){
                if (this@CLPadSourceFragment.viewModel.totalList.size > i){
                    has += this@CLPadSourceFragment.viewModel.totalList[i].size
                }
            }
            // every section up to and including the current one contributes a header row
            has += 1 + CLMainManager.sourceParam.sourceType.num + CLMainManager.sourceParam.sourceIndexNumber
            this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).scrollToPosition(
                has)
        }
    }
    /**
     * Wires all user input: the value dialog, slider drags, grid clicks, the search toggle, the
     * locate button, the search text and keyboard hiding on scroll.
     */
    private fun valueTitleAction(){
        this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialog = CLInputDialog(this@CLPadSourceFragment.requireContext(),R.style.loading_dialog,this@CLPadSourceFragment.requireContext().getString(R.string.name_light),
                this@CLPadSourceFragment.requireContext().getString(R.string.enter_value),StaticUtils.sliderLightInputType(),View.OnClickListener {
                    // Empty text does nothing and leaves the dialog open.
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()){
                        // The typed value is multiplied by 10 and truncated to the slider's 0–1000
                        // scale. "12.5" gives 125 and is accepted, "150" gives 1500 and is
                        // rejected, and non-numeric text gives -1 and is rejected.
                        val tempStr = dialog.editTxt.text.toString().trim().toFloatOrNull()?.times(10)
                        val num = tempStr?.toInt() ?: -1
                        if (num in 0..1000){
                            // Converted through sliderGetLightNum, the same mapping the slider
                            // drag uses, so typed and dragged values agree.
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)
                            viewModel.saveParamToLocation(ColorActivityType.source,true)
                            it.CloseKeyboard()
                            dialog.dismiss()
                            viewModel.resetHadSetExtensionNum(ColorActivityType.source)
                        }else{
                            StaticUtils.progressHUD_showError(this@CLPadSourceFragment.requireContext().getString(R.string.input_error_tips))
                        }
                    }
                })
            dialog.show()
        }

        this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            // Changes reported with fromUser false, such as the progress set from code, are
            // skipped, so only real drags write the light value.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    this@CLPadSourceFragment.viewModel.resetHadSetExtensionNum(ColorActivityType.source)
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    // Drags save with the extra false flag; the end of the drag is handled
                    // separately by bleSliderEndDragAction in onStopTrackingTouch.
                    viewModel.saveParamToLocation(ColorActivityType.source,true,false)
                    resetLightBtnTitle()
                    this@CLPadSourceFragment.viewModel.lightSliderToZero(ColorActivityType.source)
                }
            }
            override fun onStartTrackingTouch(seek: SeekBar) {
                this@CLPadSourceFragment.viewModel.sendLightAndNotLightCommand(ColorActivityType.source)
            }
            override fun onStopTrackingTouch(seek: SeekBar) {
                this@CLPadSourceFragment.viewModel.bleSliderEndDragAction(ColorActivityType.source, true)
            }
        })
        // Group and child positions refer to whichever list the adapter is showing, so the
        // category is taken from searchList in search mode and from totalList otherwise.
        this@CLPadSourceFragment.adapter.setOnChildClickListener { adapter, _, groupPosition, childPosition ->
            val category:Category
            if (!this@CLPadSourceFragment.viewModel.isSearchingValue()){
                category = this@CLPadSourceFragment.viewModel.totalList[groupPosition][childPosition]
            }else{
                category = this@CLPadSourceFragment.viewModel.searchList[groupPosition][childPosition]
            }
            category.isSelect = true
            // Tapping the already-selected item keeps its flag; tapping another clears the old
            // flag so only one item is marked.
            if (this@CLPadSourceFragment.viewModel.selectCategory != category){
                this@CLPadSourceFragment.viewModel.selectCategory?.isSelect = false
                this@CLPadSourceFragment.viewModel.selectCategory = category
            }
            adapter.notifyDataSetChanged()
            // Copies the category into the shared sourceParam (row, section, title, RGB map,
            // coordinates) before saving, so other screens and later refreshes see the new source.
            CLMainManager.sourceParam.sourceIndexNumber = category.row
            CLMainManager.sourceParam.sourceType = CLSourceType.findByValue(category.section)
            CLMainManager.sourceParam.sourceName = category.mTitle
            CLMainManager.sourceParam.selectedColorDict = mutableMapOf("r" to category.R,"g" to category.G,"b" to category.B)
            CLMainManager.sourceParam.x = DN(category.x)
            CLMainManager.sourceParam.y = DN(category.y)
            this@CLPadSourceFragment.viewModel.resetHadSetExtensionNum(ColorActivityType.source)
            this@CLPadSourceFragment.viewModel.saveParamToLocation(ColorActivityType.source,false)
        }
        // Only flips the flag; the isSearching observer in bindViewModel does the layout, focus
        // and keyboard work.
        this@CLPadSourceFragment.requireView().findViewById<ImageView>(R.id.pad_source_search_img).setOnClickListener {
            viewModel.isSearching.value = !(viewModel.isSearchingValue())
        }
        // Scrolls the grid back to the stored source.
        this@CLPadSourceFragment.requireView().findViewById<ImageView>(R.id.pad_source_position_img).setOnClickListener {
            this@CLPadSourceFragment.scrollToSpecificIndex()
        }
        this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).addTextChangedListener(object:TextWatcher{

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // A non-null text goes through the normal filter. For null, the full list is restored,
            // but the section titles are left as they are.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null){
                    resetSearchFiltrateList(p0.toString())
                }else{
                    viewModel.searchList = ArrayList(viewModel.totalList)
                    this@CLPadSourceFragment.adapter.notifyDataSetChanged()
                }
            }
        })
        // A downward scroll (dy > 0) while the input method is active closes the keyboard of the
        // search field.
        this@CLPadSourceFragment.requireView().findViewById<RecyclerView>(R.id.pad_source_recyclerview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = this@CLPadSourceFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (manager.isActive && dy>0){
                    manager.hideSoftInputFromWindow(this@CLPadSourceFragment.requireView().findViewById<EditText>(R.id.pad_source_search_edit_text).windowToken, 0)
                }
            }
        })
    }
    /**
     * The old flag is cleared before updateUI re-marks from sourceParam; otherwise the previous
     * and new categories would both show as selected.
     */
    override fun selected(isClick: Boolean) {
        this@CLPadSourceFragment.viewModel.selectCategory?.isSelect = false
        updateUI()
        resetSelectCategory()
        adapter.notifyDataSetChanged()
        scrollToSpecificIndex()
    }
    override fun unSelected() {

    }
    /**
     * Reapplies localized text after a language change; redrawing the adapter lets the cells pick
     * up titles from their resource ids again.
     */
    override fun configureLocalizedString() {
        this@CLPadSourceFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_source_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        adapter.notifyDataSetChanged()
        this@CLPadSourceFragment.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_source_press_view).configureLocalizedString()
        reloadExtensionBtnTitle(this@CLPadSourceFragment.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_source_press_view).findViewById(R.id.manually_press_extension_btn),CLMainManager.sourceParam)
    }
    /**
     * Saves once at once, then about 30 ms later on the main thread saves again with the flag set,
     * moves the mark to the category named by sourceParam and scrolls to it.
     */
    override fun readPreset() {
        super.readPreset()
        this@CLPadSourceFragment.viewModel.resetHadSetExtensionNum(ColorActivityType.source)
        viewModel.saveParamToLocation(ColorActivityType.source,false)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(30)
            this@CLPadSourceFragment.viewModel.saveParamToLocation(ColorActivityType.source,true)
            this@CLPadSourceFragment.viewModel.selectCategory?.isSelect = false
            resetSelectCategory()
            adapter.notifyDataSetChanged()
            scrollToSpecificIndex()
        }
    }

}
