/*
 * Shows a grid of gel filter colour swatches for a lighting fixture, with a brightness slider,
 * brand and colour-temperature toggle buttons, and a search field that narrows the grid. The
 * shared gel settings live in `CLFixtureManager.gelParam`. The brand and temperature toggles
 * choose which of four shared colour arrays becomes `viewModel.totalList`. While
 * `viewModel.isSearching` is true, the adapter reads the filtered `viewModel.searchList` instead
 * of `totalList`. A swatch tap or a slider change writes its choice back into `gelParam` or
 * `CLViewModel.lightNumber`, then persists through `saveParamToLocation`. `UIConfig` must run
 * first, because it creates the adapter and both constraint sets that the other steps dereference.
 */
package com.selrovel.fragment.GEL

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
import androidx.lifecycle.Observer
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
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.GridSpaceItemDecoration
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CLGELFragment : CLBaseFragment<CLGELViewModel>(), CLEffectSelectDelegate {

    override var viewModel: CLGELViewModel = CLGELViewModel()
    
    override fun layoutId(): Int {
        return R.layout.fragment_gel
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The order matters: `UIConfig` initialises the `lateinit` fields, and `updateRecyclerView`
     * and the search observer read them, so moving either of those earlier would throw an
     * uninitialised-property exception.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        updateUI()
        updateRecyclerView()
        bindViewModel()
    }

    /**
     * All four fields are assigned in `UIConfig` or on the light button's click, and are not
     * usable before then.
     */
    lateinit var adapter: GelRecyclerViewAdapter
    /**
     * Replaced by a new dialog on every tap of the light value button.
     */
    lateinit var dialog: CLInputDialog
    lateinit var constraintSetStart: ConstraintSet
    lateinit var constraintSetEnd: ConstraintSet

    /**
     * The observer is registered inside a Main-dispatcher coroutine on the view model scope, but
     * it is tied to `viewLifecycleOwner`, so it stops when the fragment's view is destroyed.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Expands the search field with the keyboard while searching, collapses it otherwise
            viewModel.isSearching.observe(viewLifecycleOwner, Observer {
                if (it) {
                    // `beginDelayedTransition` must come before `applyTo`, so that the switch
                    // between the two constraint sets is animated rather than applied instantly.
                    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
                    constraintSetEnd.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
                    requireView().findViewById<EditText>(R.id.search_edit_text).visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusable = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).isSelected = true
                    // Clearing the text fires the text watcher, which rebuilds `searchList` as a
                    // full copy of `totalList` because the query is empty.
                    requireView().findViewById<EditText>(R.id.search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.search_edit_text).requestFocus()
                    val inputMethodManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(requireView().findViewById<EditText>(R.id.search_edit_text), 0)
                } else {
                    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
                    constraintSetStart.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
                    requireView().findViewById<EditText>(R.id.search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.search_edit_text).visibility = View.INVISIBLE
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = false
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusable = false
                    val inputMethodManager: InputMethodManager = requireView().findViewById<EditText>(R.id.search_edit_text).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.search_edit_text).windowToken, 0)
                    // Once searching ends, the adapter reads `totalList` again, so it rebinds
                    // everything and then scrolls to the selected item's position in that full
                    // list.
                    adapter.notifyDataSetChanged()
                    val selectfilterInfo = viewModel.selectFilterInfo
                    if (selectfilterInfo != null && viewModel.totalList.contains(selectfilterInfo)) {
                        val positionInList = viewModel.totalList.indexOf(selectfilterInfo)
                        requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(positionInList)
                    }
                }
            })
        }
    }

    override fun UIConfig() {
        super.UIConfig()

        // The slider works in integer steps from 0 to 1000 and starts at the top. The dialog check
        // in `valueTitleAction` uses the same range.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = (resources.getString(R.string.name_light))

        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        val drawable = GradientDrawable()
        drawable.cornerRadius = StaticUtils.dp2px(16).toFloat()
        drawable.setColor(resources.getColor(R.color.slider_bg))
        requireView().findViewById<ConstraintLayout>(R.id.search_bg).background = drawable


        // Both sets are cloned from the inflated layout before any change, so `constraintSetStart`
        // keeps the original collapsed search bar. Only `constraintSetEnd` is altered: it
        // stretches `search_bg` to the right edge of `cct_button` with a 16 dp margin.
        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()
        constraintSetStart.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
        constraintSetEnd.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_ground))
        constraintSetEnd.connect(com.pww.R.id.search_bg, ConstraintSet.LEFT, com.pww.R.id.cct_button, ConstraintSet.RIGHT, StaticUtils.dp2px(16))
        constraintSetEnd.constrainWidth(com.pww.R.id.search_bg, ConstraintSet.MATCH_CONSTRAINT)


        adapter = GelRecyclerViewAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter


        // Three columns, matching the `GridLayoutManager` span count above, with 24 dp and 10 dp
        // spacing values.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(GridSpaceItemDecoration(3, StaticUtils.dp2px(24), StaticUtils.dp2px(10)))

        // All durations are zeroed and change animations are turned off, because every selection
        // calls `notifyDataSetChanged`, and swatches would otherwise flash on each tap.
        val itemAnimator = requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator
        itemAnimator?.apply {
            changeDuration = 0L
            addDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    /**
     * Pushes the shared light value into the slider and refreshes the button title.
     * `sliderSetLightNum` changes the progress without user input, so the seek bar listener
     * ignores it.
     */
    private fun resetLightUI() {
        val lightValueNum = CLViewModel.lightNumberValue
        var light_seekbar: SeekBar = requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider)
        StaticUtils.sliderSetLightNum(lightValueNum, light_seekbar)
        var light_btn: Button? = requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button)
        resetBtnLightTitle(light_btn!!, CLFixtureManager.gelParam)
    }

    /**
     * Stores the current selection's `c_id` under a brand-specific key. `gelNumber` 0 writes
     * `RoscoIndex`, and any other value writes `LEEIndex`. Nothing is written when there is no
     * selection yet.
     */
    private fun resetSelectedFilterMap() {
        if (CLFixtureManager.gelParam.gelNumber == 0) {
            val selectfilterInfo = viewModel.selectFilterInfo
            if (selectfilterInfo != null) {
                CLFixtureManager.gelParam.selectedFilterMap["RoscoIndex"] = selectfilterInfo.c_id
            }
        } else {
            val selectfilterInfo = viewModel.selectFilterInfo
            if (selectfilterInfo != null) {
                CLFixtureManager.gelParam.selectedFilterMap["LEEIndex"] = selectfilterInfo.c_id
            }
        }
    }


    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        resetSelectedFilterMap()
    }


    /**
     * Picks the list from two settings: `gelNumber` 0 gives Rosco, anything else gives LEE, and a
     * temperature of exactly 3200 gives the 3200 list, while any other value gives the 5600 list.
     */
    private fun updateRecyclerView() {
        if (CLFixtureManager.gelParam.gelNumber == 0) {
            if (CLFixtureManager.gelParam.gelColorTemperatureNumber == 3200) {
                viewModel.totalList = (CLFixtureManager.rosco3200Arr)
            } else {
                viewModel.totalList =(CLFixtureManager.rosco5600Arr)
            }
        } else {
            if (CLFixtureManager.gelParam.gelColorTemperatureNumber == 3200) {
                viewModel.totalList = (CLFixtureManager.lee3200Arr)
            } else {
                viewModel.totalList = (CLFixtureManager.lee5600Arr)
            }
        }
        // The selection flag is stored on the shared `GridItem` objects themselves, so the old
        // item must be cleared before another one is marked. Otherwise two swatches would show the
        // selected border.
        val selectfilterInfo = viewModel.selectFilterInfo
        if (selectfilterInfo != null) {
            selectfilterInfo.isSelect = false
        }

        val keyStr = if (CLFixtureManager.gelParam.gelNumber == 0) "Rosco" else "LEE"
        resetBrandBtnTitle()
        resetTemperatureBtnTitle()


        // `selectedFilterMap` keeps a separate position in `totalList` for each brand, under the
        // key `Rosco` or `LEE`, and position 0 is used when the key is absent. For example,
        // switching to LEE with `LEE` stored as 7 selects `totalList[7]` and copies its index,
        // `c_id` and RGB into `gelParam`.
        var selectedColorIndex = 0
        CLFixtureManager.gelParam.selectedFilterMap?.let {
            selectedColorIndex = it[keyStr] ?: 0
            val selectedItem = viewModel.totalList[selectedColorIndex]
            selectedItem.isSelect = true

            viewModel.selectFilterInfo = selectedItem
            CLFixtureManager.gelParam.gelColorCardNumber = selectedColorIndex
            CLFixtureManager.gelParam.gelSelectNumber = selectedItem.c_id
            CLFixtureManager.gelParam.selectedColorDict = mutableMapOf<String, Int>("r" to selectedItem.r, "g" to selectedItem.g, "b" to selectedItem.b)
        }

        // While searching, the list is filtered again with the current query, so the results come
        // from the newly chosen brand or temperature list. The scroll target is then the item's
        // position in `searchList`, not in `totalList`.
        if (viewModel.isSearching.value!!) {
            resetSearchFilterateList(requireView().findViewById<EditText>(R.id.search_edit_text).text.toString())

            val selectfilterInfo = viewModel.selectFilterInfo
            if (selectfilterInfo != null && viewModel.searchList.contains(selectfilterInfo)) {
                val positionInList = viewModel.searchList.indexOf(selectfilterInfo)
                requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(positionInList)
            }
        } else {
            adapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(selectedColorIndex)
        }
    }


    private fun resetBrandBtnTitle() {
        val gelNumber = CLFixtureManager.gelParam.gelNumber
        if (gelNumber == 0) {
            requireView().findViewById<IconButton>(R.id.brand_button).text = "Rosco"
        } else {
            requireView().findViewById<IconButton>(R.id.brand_button).text = "Lee"
        }
    }

    private fun resetTemperatureBtnTitle() {
        val colorNum = CLFixtureManager.gelParam.gelColorTemperatureNumber
        if (colorNum == 3200) {
            requireView().findViewById<IconButton>(R.id.cct_button).text = ("3200K")
        } else {
            requireView().findViewById<IconButton>(R.id.cct_button).text = ("5600K")
        }
    }

    /**
     * Matching is case-insensitive against `"c_id e_name"`. For an item shown as `12 Blue`, the
     * query `2 b` matches because `12 blue` contains it. An empty query copies the whole
     * `totalList`, so the adapter never reads the shared array through `searchList`.
     */
    private fun resetSearchFilterateList(searchStr: String) {
        if (viewModel.isSearching.value!!) {
            if (searchStr.isEmpty()) {
                viewModel.searchList = ArrayList(viewModel.totalList)
                adapter.notifyDataSetChanged()
            } else {
                var list = ArrayList<GridItem>()
                for (item in viewModel.totalList) {
                    if ("${item.c_id} ${item.e_name}".lowercase().contains(searchStr.lowercase())) {
                        list.add(item)
                    }
                }
                viewModel.searchList = list
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Wires every control on the screen. The slider and the dialog both write
     * `CLViewModel.lightNumber`, and the brand and temperature buttons both rebuild the grid
     * before saving.
     */
    private fun valueTitleAction() {
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(), View.OnClickListener {
                    // An empty input closes nothing and shows no error: the dialog stays open.
                    if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) {
                        return@OnClickListener
                    }
                    val valueStr = dialog.editTxt.text.toString()
                    var value = valueStr.trim().toFloatOrNull() ?: run {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        return@OnClickListener
                    }
                    // The typed value is scaled by 10 into slider steps. For example, 12.5 becomes
                    // 125, and that step count is then converted with `sliderGetLightNum`. Values
                    // such as 101, which gives 1010, or -1, which gives -10, fall outside 0..1000
                    // and show the input error instead.
                    var figers = (value * 10).toInt()
                    if (figers < 0 || figers > 1000) {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        return@OnClickListener
                    }

                    CLViewModel.lightNumber.value = (StaticUtils.sliderGetLightNum(figers))
                    viewModel.saveParamToLocation(ColorActivityType.gel, true)
                    it.CloseKeyboard()
                    dialog.dismiss()
                })
            dialog.show()
        }

        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only changes made by the user (`p2`) are handled. Programmatic progress updates from
            // `resetLightUI` therefore do not save again or reset the button title.
            override fun onProgressChanged(p0: SeekBar?, fingers: Int, p2: Boolean) {
                if (p2) {
                    CLViewModel.lightNumber.value = (StaticUtils.sliderGetLightNum(fingers))
                    viewModel.saveParamToLocation(ColorActivityType.gel, true, false)
                    var light_btn: Button? = requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button)
                    resetBtnLightTitle(light_btn!!, CLFixtureManager.gelParam)
                    viewModel.lightSliderToZero(ColorActivityType.gel)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        // Switching brand flips `gelNumber` between 0 and 1. Any non-zero value also becomes 0.
        // The grid is then rebuilt from the other brand's array, along with that brand's
        // remembered selection.
        requireView().findViewById<IconButton>(R.id.brand_button).setOnClickListener {
            if (CLFixtureManager.gelParam.gelNumber == 0) {
                CLFixtureManager.gelParam.gelNumber = 1
            } else {
                CLFixtureManager.gelParam.gelNumber = 0
            }
            updateRecyclerView()
            viewModel.saveParamToLocation(ColorActivityType.gel, false)
        }

        // Only 3200 switches to 5600, and every other value switches to 3200, so the two values
        // alternate.
        requireView().findViewById<IconButton>(R.id.cct_button).setOnClickListener {
            val colorTemperatureNumber = CLFixtureManager.gelParam.gelColorTemperatureNumber
            if (colorTemperatureNumber == 3200) {
                CLFixtureManager.gelParam.gelColorTemperatureNumber = 5600
            } else {
                CLFixtureManager.gelParam.gelColorTemperatureNumber = 3200
            }
            updateRecyclerView()
            viewModel.saveParamToLocation(ColorActivityType.gel, false)
        }

        // A null search state counts as false, so the first tap turns searching on.
        requireView().findViewById<ImageView>(R.id.search_img).setOnClickListener {
            var isSe = viewModel.isSearching.value
            isSe = !(isSe ?: false)
            viewModel.isSearching.value = isSe
        }

        requireView().findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every edit, including the clear done by the observer, filters the list again. A null
            // `Editable` resets `searchList` to the full list.
            override fun afterTextChanged(edit: Editable?) {
                if (edit != null) {
                    val str = edit.toString()
                    resetSearchFilterateList(str)
                } else {
                    viewModel.searchList = (ArrayList(viewModel.totalList))
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Rebinding all rows refreshes item text after a language change, along with the slider title.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = (resources.getString(R.string.name_light))
        adapter.notifyDataSetChanged()
    }
    /**
     * Called when this effect becomes the selected one. It reloads the light value and the brand
     * list, because other screens may have changed the shared `gelParam`.
     */
    override fun selected(isClick: Boolean) {
        updateUI()
        updateRecyclerView()
    }
    fun readFromList(codeList: Array<String>) {
    }
    /**
     * Saves first, then rebuilds the grid, so the list and the selection reflect the preset values
     * now in `gelParam`.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.gel, false)
        updateRecyclerView()
    }

    /**
     * An inner class, so that it can read the fragment's `viewModel` directly. Positions refer to
     * `searchList` or `totalList`, depending on the search state at the time of binding.
     */
    inner class GelRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<GelRecyclerViewAdapter.GelViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GelViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_gel, parent, false)
            return GelViewHolder(view)
        }

        override fun onBindViewHolder(holder: GelViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
        }

        override fun onBindViewHolder(holder: GelViewHolder, position: Int) {
            var item = GridItem()
            // During a search, a position beyond `searchList` binds a blank `GridItem` instead of
            // throwing.
            if (viewModel.isSearching.value!!) {
                if (viewModel.searchList.size > position) {
                    item = viewModel.searchList[position]
                }
            } else {
                item = viewModel.totalList[position]
            }

            holder.item_img.setBackgroundColor(Color.rgb(item.r, item.g, item.b))
            holder.item_txt.text = "${item.c_id} ${item.e_name}"

            if (item.isSelect) {
                holder.item_border.visibility = (View.VISIBLE)
                holder.item_select.visibility = (View.VISIBLE)
            } else {
                holder.item_border.visibility = (View.INVISIBLE)
                holder.item_select.visibility = (View.INVISIBLE)
            }

            // The click handler captures the bound `item`. It moves the selection flag from the
            // previous item to this one and rebinds all rows, so that only one border is shown.
            holder.itemView?.setOnClickListener {
                viewModel.selectFilterInfo?.let {
                    it.isSelect = false
                }
                viewModel.selectFilterInfo = (item)
                viewModel.selectFilterInfo?.let {
                    it.isSelect = true
                }

                adapter.notifyDataSetChanged()

                val keyStr = if (CLFixtureManager.gelParam.gelNumber == 0) "Rosco" else "LEE"
                // The stored index is the item's position in `totalList`, even when it was tapped
                // inside search results. For example, a tap on row 0 of a search showing
                // `totalList[40]` stores 40 under the brand key. An item that is not in
                // `totalList` is highlighted but not written to `gelParam`.
                if (viewModel.totalList.contains(item)) {
                    val positionInList = viewModel.totalList.indexOf(item)
                    CLFixtureManager.gelParam.gelColorCardNumber = positionInList
                    CLFixtureManager.gelParam.gelSelectNumber = item.c_id
                    CLFixtureManager.gelParam.selectedFilterMap[keyStr] = positionInList
                    CLFixtureManager.gelParam.selectedColorDict = mutableMapOf<String, Int>("r" to item.r, "g" to item.g, "b" to item.b)

                    if (CLFixtureManager.gelParam.gelNumber == 0) {
                        CLFixtureManager.gelParam.selectedFilterMap["RoscoIndex"] = item.c_id
                    } else {
                        CLFixtureManager.gelParam.selectedFilterMap["LEEIndex"] = item.c_id

                    }
                }
                viewModel.saveParamToLocation(ColorActivityType.gel)
            }
        }

        /**
         * Must use the same list choice as `onBindViewHolder`. Otherwise bind positions would
         * index the wrong list.
         */
        override fun getItemCount(): Int {
            if (viewModel.isSearching.value!!) {
                return viewModel.searchList.size
            }
            return viewModel.totalList.size
        }

        /**
         * The border and check images are shown only for the selected item. The swatch background
         * is set from the item's RGB.
         */
        inner class GelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val item_img: ImageView = view.findViewById(R.id.item_img)
            val item_txt: TextView = view.findViewById(R.id.item_txt)
            val item_select: ImageView = view.findViewById(R.id.select_img)
            val item_border: ImageView = view.findViewById(R.id.border_img)
        }
    }
}
