/*
 * Shows a grid of gel colour cards and lets the user pick one. The user can switch between two
 * brand lists and two colour-temperature lists, set brightness with a slider or a typed value, and
 * filter the grid by text. Shared settings live in CLMainManager.gelParam: gelNumber 0 means Rosco
 * and anything else LEE, and a temperature of 3200 picks the 3200 list while any other value picks
 * the 5600 list. The view model holds totalList, searchList, selectFilterInfo and isSearching, and
 * the adapter reads them on every bind. Selection changes are written back into gelParam and then
 * saved through saveParamToLocation.
 */
package com.selrovel.fragment.Phone.GEL

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.phillipcalvin.iconbutton.IconButton
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.adapter.GridItem
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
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
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The host drives this fragment through CLEffectSelectDelegate: selected() refreshes the screen
 * and readPreset() saves the loaded parameters again.
 */
class CLGELFragment : CLBaseFragment<CLGELViewModel>()  , CLEffectSelectDelegate {
    override var viewModel: CLGELViewModel = CLGELViewModel()
    /**
     * Assigned in UIConfig. Every list refresh goes through it, so it must exist before
     * updateRecyclerView or any listener runs.
     */
    lateinit var adapter: GelRecyclerViewAdapter
    /**
     * Replaced on each tap of the light value button. The inputDone lambda reads the typed text
     * back through this property, so it always refers to the dialog just shown.
     */
    lateinit var dialog: CLInputDialog
    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The order matters. UIConfig creates the adapter and both constraint sets that later steps
     * use. updateUI records the current card's c_id before updateRecyclerView clears its isSelect
     * flag and picks the card again from selectedFilterMap.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        pressActionConfig()
        updateUI()
        updateRecyclerView()
        bindViewModel()
    }

    override fun layoutId(): Int = R.layout.fragment_gel

    /**
     * Refreshes both the slider and the grid from shared state on every resume. The isAdded check
     * skips this when the fragment is not attached.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded){
            updateUI()
            updateRecyclerView()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
        // Switches the search bar whenever isSearching changes. Clearing the text fires
        // afterTextChanged while isSearching already holds the new value, so opening search fills
        // searchList with a full copy of totalList.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.isSearching.observe(viewLifecycleOwner){ isSearch ->
                if (isSearch){
                    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
                    constraintSetEnd.applyTo(requireView().findViewById(R.id.root_view_ground))
                    requireView().findViewById<EditText>(R.id.search_edit_text).visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusable = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).isSelected = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.search_edit_text).requestFocus()
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(requireView().findViewById<EditText>(R.id.search_edit_text), 0)
                }else{
                    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
                    constraintSetStart.applyTo(requireView().findViewById(R.id.root_view_ground))
                    requireView().findViewById<EditText>(R.id.search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.search_edit_text).visibility = View.INVISIBLE
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = false
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusable = false
                    val imm = requireView().findViewById<EditText>(R.id.search_edit_text).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.search_edit_text).windowToken, 0)
                    adapter.notifyDataSetChanged()
                    viewModel.selectFilterInfo?.let {
                        if (viewModel.totalList.contains(it)){
                            val scrollIndex = viewModel.totalList.indexOf(it)
                            requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(scrollIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the visibility of the extension button inside the press view.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        shouldShowExtensionBtn(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.gel_press_view).findViewById<Button>(R.id.manually_press_extension_btn))
    }

    override fun UIConfig() {
        super.UIConfig()
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        // The slider works in tenths on 0..1000 and starts at full. resetLightUI later moves it to
        // the stored value.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = StaticUtils.dp2px(16).toFloat()
        gradientDrawable.setColor(resources.getColor(R.color.slider_bg))
        requireView().findViewById<ConstraintLayout>(R.id.search_bg).background = gradientDrawable
        // constraintSetStart is a copy of the layout as inflated, used as the collapsed state.
        // constraintSetEnd is the same layout, except search_bg's left edge is tied to
        // cct_button's right edge with a 16dp margin and its width is MATCH_CONSTRAINT, so the bar
        // stretches across.
        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()
        constraintSetStart.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
        constraintSetEnd.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
        constraintSetEnd.connect(com.pww.R.id.search_bg,
            ConstraintSet.LEFT,
            com.pww.R.id.cct_button,
            ConstraintSet.RIGHT,
            StaticUtils.dp2px(16)
        )
        constraintSetEnd.constrainWidth(com.pww.R.id.search_bg,ConstraintSet.MATCH_CONSTRAINT)
        val mContext = requireContext()
        adapter = GelRecyclerViewAdapter(mContext)
        // Three columns, with 24dp and 10dp spacing supplied by GridSpaceItemDecoration.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(GridSpaceItemDecoration(3, StaticUtils.dp2px(24),StaticUtils.dp2px(10)))
        // Every selection calls notifyDataSetChanged. Setting all durations to zero and turning
        // off change animations makes the border move at once instead of cross-fading.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator?.let {
            it.changeDuration = 0
            it.addDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Moves the slider to CLViewModel.lightNumberValue and rewrites the value button's title from
     * gelParam.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
        resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), CLMainManager.gelParam)
    }

    /**
     * Stores the c_id of the selected card under "RoscoIndex" when gelNumber is 0, and under
     * "LEEIndex" otherwise. These keys hold card ids, while "Rosco" and "LEE" hold list positions.
     * Nothing is written when no card is selected.
     */
    private fun resetSelectedFilterMap(){
        if (CLMainManager.gelParam.gelNumber == 0){
            viewModel.selectFilterInfo?.let {
                CLMainManager.gelParam.selectedFilterMap["RoscoIndex"] = it.c_id
            }
        }else{
            viewModel.selectFilterInfo?.let {
                CLMainManager.gelParam.selectedFilterMap["LEEIndex"] = it.c_id
            }
        }
    }

    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        resetSelectedFilterMap()
        // Refreshes the extension button title from gelParam after the light and selection updates
        // above.
        reloadExtensionBtnTitle(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.gel_press_view).findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.gelParam)
    }

    /**
     * Chooses one of four lists from brand and temperature. For example, gelNumber 1 with
     * temperature 5600 gives lee5600Arr, and gelNumber 0 with 4000 gives rosco5600Arr.
     */
    private fun updateRecyclerView() {
        if (CLMainManager.gelParam.gelNumber == 0){
            viewModel.totalList = if(CLMainManager.gelParam.gelColorTemperatureNumber == 3200){
                CLFixtureManager.rosco3200Arr
            }else{
                CLFixtureManager.rosco5600Arr
            }
        }else{
            viewModel.totalList = if(CLMainManager.gelParam.gelColorTemperatureNumber == 3200){
                CLFixtureManager.lee3200Arr
            }else{
                CLFixtureManager.lee5600Arr
            }
        }
        var selectedIndex = 0
        // cal show index
        viewModel.selectFilterInfo?.let {
            it.isSelect = false
        }
        // This key reads a list position, not a c_id. It is the same key the item click writes.
        val mapKey = if (CLMainManager.gelParam.gelNumber == 0) "Rosco" else "LEE"
        resetBrandBtnTitle()
        resetTemperatureBtnTitle()
        // A missing key falls back to position 0, so the first card gets selected. A stored
        // position must lie inside the current list, or the lookup throws.
        CLMainManager.gelParam.selectedFilterMap?.let {

            selectedIndex = it[mapKey] ?: 0
            viewModel.selectFilterInfo = viewModel.totalList[selectedIndex].apply {
                isSelect = true
            }
            // Mirrors the chosen card into gelParam: its position, its c_id and its r/g/b values.
            CLMainManager.gelParam.run {
                gelColorCardNumber = selectedIndex
                gelSelectNumber = viewModel.selectFilterInfo!!.c_id
                selectedColorDict = mutableMapOf("r" to viewModel.selectFilterInfo!!.r, "g" to viewModel.selectFilterInfo!!.g, "b" to viewModel.selectFilterInfo!!.b)
            }
        }
        // isSearching must already hold a value here. In search mode the filter is rebuilt from
        // the current query against the new list, and the grid scrolls only if the selected card
        // survives the filter. Outside search it scrolls straight to the stored position.
        if (viewModel.isSearching.value!!){
            resetSearchFilterateList(requireView().findViewById<EditText>(R.id.search_edit_text).text.toString())
            if (viewModel.selectFilterInfo?.let { viewModel.searchList.contains(it) } == true){
                val scrollIndex = viewModel.searchList.indexOf(viewModel.selectFilterInfo!!)
                requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(scrollIndex)
            }
        }else{
            adapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(selectedIndex)
        }
    }

    /**
     * Sets the brand button label: "Rosco" for 0 and "Lee" for any other value.
     */
    private fun resetBrandBtnTitle() {
        if (CLMainManager.gelParam.gelNumber == 0){
            requireView().findViewById<IconButton>(R.id.brand_button).text = "Rosco"
        }else{
            requireView().findViewById<IconButton>(R.id.brand_button).text = "Lee"
        }
    }

    /**
     * Sets the temperature button label: "3200K" for exactly 3200 and "5600K" for anything else.
     */
    private fun resetTemperatureBtnTitle() {
        if (CLMainManager.gelParam.gelColorTemperatureNumber == 3200){
            requireView().findViewById<IconButton>(R.id.cct_button).text = "3200K"
        }else{
            requireView().findViewById<IconButton>(R.id.cct_button).text = "5600K"
        }
    }

    /**
     * Filters with a case-insensitive substring match on "c_id e_name". For example, a card with
     * c_id 101 named "Deep Blue" gives "101 deep blue", which matches the query "1 D". An empty
     * query copies the whole list. The copy is a new ArrayList, but it holds the same card
     * objects, so isSelect flags are shared with totalList.
     */
    private fun resetSearchFilterateList(item: String) {
        if (viewModel.isSearching.value!!){
            if (item.isEmpty()){
                viewModel.searchList = ArrayList(viewModel.totalList)
                adapter.notifyDataSetChanged() }
            else{
                viewModel.searchList = ArrayList(viewModel.totalList.filter { "${it.c_id} ${it.e_name}".lowercase(Locale.ROOT).contains(item.lowercase(Locale.ROOT))})
                adapter.notifyDataSetChanged()
            }
        }else{
            adapter.notifyDataSetChanged()
        }
    }

    private fun valueTitleAction() {
        // The typed text is parsed as a float, multiplied by 10 and truncated. For example, "55.5"
        // becomes 555 and is accepted, while "100.1" becomes 1001 and is rejected with an error.
        // Empty text does nothing, and non-numeric text shows an error and returns early, so the
        // dialog stays open.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            this.dialog = CLInputDialog(requireContext(), R.style.loading_dialog,requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value),StaticUtils.sliderLightInputType(),inputDone@{ it ->
                if (this.dialog.editTxt.text != null && this.dialog.editTxt.text.isNotEmpty()) {
                    var valueString = this.dialog.editTxt.text.toString().trim()
                    val floatValueString: Float =
                        valueString.trim().toFloatOrNull() ?: run {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return@inputDone
                        }
                    val valueNum = (floatValueString * 10).toInt()
                    if (valueNum in 0..1000) {
                        // Runs the same steps as a slider move: reset the extension count, set the
                        // light value through sliderGetLightNum, then save. The dialog is closed
                        // only after that.
                        viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(valueNum)
                        viewModel.saveParamToLocation(ColorActivityType.gel,true)
                        it.CloseKeyboard()
                        this.dialog.dismiss()
                    } else {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    }
                }
            })
            this.dialog.show()
        }

        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The fromUser check means that setting the progress from resetLightUI sends nothing.
            // While dragging, each step is saved with a third argument of false, and the button
            // title is updated live.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.gel,true,false)
                    resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), CLMainManager.gelParam)
                    viewModel.lightSliderToZero(ColorActivityType.gel)
                }
            }
            // Runs once when a drag begins, before any progress callback.
            override fun onStartTrackingTouch(seek: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.gel)
            }
            // Runs when the drag ends and hands the final state to bleSliderEndDragAction.
            override fun onStopTrackingTouch(seek: SeekBar) {
                viewModel.bleSliderEndDragAction(ColorActivityType.gel,true)
            }
        })

        // Switches between brands: 0 becomes 1, and any other value becomes 0. updateRecyclerView
        // then loads the new brand's list and its stored position before the save.
        requireView().findViewById<IconButton>(R.id.brand_button).setOnClickListener {
            if (CLMainManager.gelParam.gelNumber == 0){
                CLMainManager.gelParam.gelNumber = 1
            }else{
                CLMainManager.gelParam.gelNumber = 0
            }
            // updaterecyclerView
            updateRecyclerView()
            viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
            viewModel.saveParamToLocation(ColorActivityType.gel,false)
        }

        // Switches temperature: exactly 3200 becomes 5600, and any other value becomes 3200. Then
        // the same refresh and save as the brand button run.
        requireView().findViewById<IconButton>(R.id.cct_button).setOnClickListener {
            if (CLMainManager.gelParam.gelColorTemperatureNumber == 3200){
                CLMainManager.gelParam.gelColorTemperatureNumber = 5600
            }else{
                CLMainManager.gelParam.gelColorTemperatureNumber = 3200
            }
            // updaterecyclerView
            updateRecyclerView()
            viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
            viewModel.saveParamToLocation(ColorActivityType.gel,false)
        }
        requireView().findViewById<ImageView>(R.id.search_img).setOnClickListener {
            // A LiveData with no value yet counts as not searching, so the first tap opens search.
            val searching = viewModel.isSearching.value ?: false
            viewModel.isSearching.value = !searching
        }
        requireView().findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Each edit re-runs the filter. A null Editable resets searchList to the full list
            // instead.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null){
                    val editStr = p0.toString()
                    resetSearchFilterateList(editStr)
                }else{
                    viewModel.searchList = ArrayList(viewModel.totalList)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Re-applies the localised slider title, redraws the grid, and refreshes the texts in the
     * press view and the extension button.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        adapter.notifyDataSetChanged()
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.gel_press_view).configureLocalizedString()
        reloadExtensionBtnTitle(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.gel_press_view).findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.gelParam)
    }

    fun readFromList(codeList: Array<String>) {
    }

    /**
     * Keeps no data of its own. Each call reads searchList while isSearching is true and totalList
     * otherwise, so every list change needs a notify call afterwards.
     */
    inner class GelRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<GelRecyclerViewAdapter.GelViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GelViewHolder {
            return GelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gel, parent, false))
        }

        /**
         * Passes straight to the base class, which binds through the two-argument overload below.
         */
        override fun onBindViewHolder(holder: GelViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
        }

        /**
         * In search mode a position past the end of searchList gets a default GridItem(). The
         * swatch is filled from the card's r/g/b, and the border and tick are shown only when
         * isSelect is true.
         */
        override fun onBindViewHolder(holder: GelViewHolder, position: Int) {
            var itemData = GridItem()
            if (viewModel.isSearching.value!!){
                if (viewModel.searchList.size > position){
                    itemData = viewModel.searchList[position]
                }
            }else{
                itemData = viewModel.totalList[position]
            }
            holder.item_img.setBackgroundColor(Color.rgb(itemData.r , itemData.g , itemData.b))
            holder.item_txt.text = "${itemData.c_id} ${itemData.e_name}"
            if (itemData.isSelect){
                holder.item_border.visibility = View.VISIBLE
                holder.item_select.visibility = View.VISIBLE
            }else{
                holder.item_border.visibility = View.INVISIBLE
                holder.item_select.visibility = View.INVISIBLE
            }
            // Moves the isSelect flag to the tapped card and redraws the grid. The saved position
            // is the card's index in totalList, not in searchList, so updateRecyclerView later
            // finds the same card. A card missing from totalList changes only the highlight, and
            // the save still runs.
            holder.itemView.setOnClickListener {
                viewModel.selectFilterInfo?.let {
                    it.isSelect = false
                }
                viewModel.selectFilterInfo = itemData
                viewModel.selectFilterInfo?.let {
                    it.isSelect = true
                }
                adapter.notifyDataSetChanged()
                val mapKey = if (CLMainManager.gelParam.gelNumber == 0) "Rosco" else "LEE"
                if (viewModel.totalList.contains(itemData)){
                    val selectedIndex = viewModel.totalList.indexOf(itemData)
                    CLMainManager.gelParam.run {
                        gelColorCardNumber = selectedIndex
                        gelSelectNumber = itemData.c_id
                        selectedFilterMap[mapKey] = selectedIndex
                        selectedColorDict = mutableMapOf("r" to itemData.r, "g" to itemData.g, "b" to itemData.b)
                        // Records the card id under the brand key, the same key
                        // resetSelectedFilterMap writes.
                        if (gelNumber == 0){
                            selectedFilterMap["RoscoIndex"] = itemData.c_id
                        }else{
                            selectedFilterMap["LEEIndex"] = itemData.c_id
                        }
                    }
                }
                viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
                viewModel.saveParamToLocation(ColorActivityType.gel,false)
            }
        }
        override fun getItemCount(): Int {
            // Must match the list that onBindViewHolder reads, and isSearching must hold a value.
            return if (viewModel.isSearching.value!!) viewModel.searchList.size else viewModel.totalList.size
        }

        /**
         * Looks up the four child views once per inflated item.
         */
        inner class GelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val item_img: ImageView = view.findViewById(R.id.item_img)
            val item_txt: TextView = view.findViewById(R.id.item_txt)
            val item_select: ImageView = view.findViewById(R.id.select_img)
            val item_border: ImageView = view.findViewById(R.id.border_img)
        }
    }

    /**
     * Runs the same refresh as onResume when the host selects this effect.
     */
    override fun selected(isClick: Boolean) {
        if (isAdded){
            updateUI()
            updateRecyclerView()
        }
    }

    override fun unSelected() {

    }

    /**
     * Saves twice: first with false right away, then with true after 30 ms on the main dispatcher.
     */
    override fun readPreset() {
        super.readPreset()
        // re reset param
        viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
        viewModel.saveParamToLocation(ColorActivityType.gel,false)
        viewModel.viewModelScope.launch (Dispatchers.Main) {
            delay(30L)
            viewModel.saveParamToLocation(ColorActivityType.gel,true)
        }
    }

    /**
     * Both are assigned in UIConfig. The isSearching observer applies them to root_view_ground to
     * open and close the search bar.
     */
    lateinit var constraintSetStart: ConstraintSet
    lateinit var constraintSetEnd: ConstraintSet
}
