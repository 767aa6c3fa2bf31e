/*
 * Shows the light-source catalogue as a grouped three-column grid with a header per section,
 * together with a brightness slider and a collapsible search field. The chosen item and the
 * brightness are written into the shared CLFixtureManager.sourceParam and CLViewModel.lightNumber
 * and saved through viewModel.saveParamToLocation. UIConfig must run before the listener wiring
 * and the observer, because it assigns the lateinit adapter and constraint sets they use. While
 * searching, the adapter and the item decoration read viewModel.searchList and
 * searchSectionTitleList; otherwise they read totalList and sectionTitleList, so both pairs must
 * stay index-aligned.
 */
package com.selrovel.fragment.Source

import android.content.Context
import android.graphics.Rect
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
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.utils.CLSourceType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Category
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment that keeps the grid's selection flags, slider and search bar in step with the shared
 * source parameters, and refreshes them when the effect delegate reports a selection or a preset
 * is read.
 */
class CLSourceFragment: CLBaseFragment<CLSourceViewModel>(), CLEffectSelectDelegate {

    override var viewModel: CLSourceViewModel = CLSourceViewModel()

    var indexNumber = 0
    var sectionNumber = 0

    // Light Input Dialog
    lateinit var dialog: CLInputDialog

    /**
     * Layouts for the collapsed and expanded search bar; both are built in UIConfig and applied by
     * the isSearching observer.
     */
    lateinit var constraintSetStart: ConstraintSet
    lateinit var constraintSetEnd: ConstraintSet

    /**
     * Created in UIConfig; every method that calls notifyDataSetChanged needs UIConfig to have run
     * first.
     */
    lateinit var adapter: SourceViewAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_source
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The order matters: UIConfig creates the adapter and constraint sets, valueTitleAction then
     * attaches a click listener to that adapter, updateUI marks the stored category before the
     * scroll and refresh, and bindViewModel's observer applies the constraint sets.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        UIConfig()

        // 滑块控制
        valueTitleAction()

        // 刷新UI
        updateUI()

        // 滚动到指定item
        scrollToSpecificIndex()

        // bind ViewModel
        bindViewModel()

        adapter.notifyDataSetChanged()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The observer is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.isSearching().observe(viewLifecycleOwner, {
                // Entering search mode animates search_bg to full width, makes the field editable
                // and focused, and opens the soft keyboard.
                if (it) {
                    TransitionManager.beginDelayedTransition(view?.findViewById(R.id.root_view_group))
                    constraintSetEnd.applyTo(view?.findViewById(R.id.root_view_group))

                    requireView().findViewById<EditText>(R.id.search_edit_text).visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusable = true
                    requireView().findViewById<EditText>(R.id.search_edit_text).isSelected = true
                    // Setting the text fires the TextWatcher below, which rebuilds the search
                    // lists from the current query.
                    requireView().findViewById<EditText>(R.id.search_edit_text).setText("")
                    requireView().findViewById<EditText>(R.id.search_edit_text).requestFocus()

                    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(view?.findViewById(R.id.search_edit_text), 0)

                } else {
                    // Leaving search mode restores the original layout, clears and locks the
                    // field, and hides the keyboard.
                    TransitionManager.beginDelayedTransition(view?.findViewById(R.id.root_view_group))
                    constraintSetStart.applyTo(view?.findViewById(R.id.root_view_group))

                    requireView().findViewById<EditText>(R.id.search_edit_text).setText("")

                    requireView().findViewById<EditText>(R.id.search_edit_text).visibility = View.INVISIBLE
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = false
                    requireView().findViewById<EditText>(R.id.search_edit_text).isFocusable = false

                    val input = requireView().findViewById<EditText>(R.id.search_edit_text).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    input.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.search_edit_text).windowToken, 0)

                    // scroll
                    scrollToSpecificIndex()
                }
            })
        }
    }

    fun readFromList(codeList: Array<String>) {}

    fun saveToList(): String { return ""}

    fun `_$_clearFindViewByIdCache`() {
    }

    /**
     * Pushes the shared brightness value into the slider and refreshes the button caption from
     * sourceParam.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).resetBtnLightTitle(CLFixtureManager.sourceParam)
    }

    /**
     * Uses sourceType.num as the group index and sourceIndexNumber as the row in totalList; if
     * either is out of range nothing is marked. It does not clear the flag on a previously
     * selected category, so readPreset clears it first.
     */
    private fun resetSelectCategory() {
        if (viewModel.totalList.size > CLFixtureManager.sourceParam.sourceType.num) {
            val sourceItemList = viewModel.totalList[CLFixtureManager.sourceParam.sourceType.num]
            if (sourceItemList.size > CLFixtureManager.sourceParam.sourceIndexNumber) {
                val category = sourceItemList[CLFixtureManager.sourceParam.sourceIndexNumber]
                category.isSelect = true
                viewModel.selectCategory = category
            }
        }

    }

    override fun updateUI() {
        super.updateUI()

        // 光
        resetLightUI()

        // 更新类别
        resetSelectCategory()
    }

    /**
     * Filters each section by a case-insensitive substring match on the localized title. For
     * example, the query "LA" matches any title containing "la". A section with no matches is
     * dropped along with its title, so the search lists stay index-aligned. Outside search mode
     * only the grid is refreshed.
     */
    private fun resetSearchFiltrateList(searchStr: String) {
        if (viewModel.isSearchingValue()) {
            if (searchStr.isEmpty()) {
                // An empty query shows everything: new outer lists holding the same inner section
                // lists as totalList.
                viewModel.searchList = ArrayList(viewModel.totalList)
                viewModel.searchSectionTitleList = ArrayList(viewModel.sectionTitleList)
                adapter.notifyDataSetChanged()

            } else {
                // The lists are cleared in place and refilled section by section in their original
                // order.
                viewModel.searchList.clear()
                viewModel.searchSectionTitleList.clear()

                for (index in 0 until viewModel.totalList.size) {
                    val sourceItemList = viewModel.totalList[index]
                    val resultList = ArrayList<Category>()
                    for (source in sourceItemList) {
                        val sourceTitle = requireContext().getString(source.mTitle)
                        if (sourceTitle.lowercase().contains(searchStr.lowercase())) {
                            resultList.add(source)
                        }
                    }
                    if (resultList.size > 0) {
                        viewModel.searchList.add(resultList)
                        viewModel.searchSectionTitleList.add(viewModel.sectionTitleList[index])
                    }
                }
                adapter.notifyDataSetChanged()
            }

        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Configures the slider, the search background, the two search layouts, the section titles and
     * the grid, all from the inflated view.
     */
    override fun UIConfig() {
        super.UIConfig()

        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        // The slider runs from 0 to 1000; resetLightUI later sets it to the stored brightness.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        val drawable = GradientDrawable()
        drawable.cornerRadius = StaticUtils.dp2px(16).toFloat()
        drawable.setColor(resources.getColor(R.color.slider_bg))
        requireView().findViewById<ConstraintLayout>(R.id.search_bg).background = drawable

        // Both sets start as copies of the current layout; only the end set pins search_bg 24dp
        // from the left edge.
        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()

        constraintSetStart.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSetEnd.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSetEnd.connect(
            R.id.search_bg, ConstraintSet.LEFT,
            R.id.root_view_group, ConstraintSet.LEFT,
            StaticUtils.dp2px(24))
        // Width 0 is match-constraint, so in the expanded state search_bg stretches between its
        // constraints.
        constraintSetEnd.constrainWidth(R.id.search_bg, 0)

        // Four section titles; the adapter's group count in normal mode comes from this list.
        viewModel.sectionTitleList = arrayListOf(getString(R.string.title_one), getString(R.string.title_two), getString(R.string.title_three), getString(R.string.title_four))

        adapter = SourceViewAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GroupedGridLayoutManager(context, 3, adapter)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // Each grid item gets 24dp below it, and 10dp of column spacing spread across the three
        // columns.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(SourceSpaceItemDecoration(3, StaticUtils.dp2px(24), StaticUtils.dp2px(10)))

        // All item animations are set to zero duration, and change animations are switched off, so
        // a full refresh redraws selection marks at once.
        val animator: RecyclerView.ItemAnimator? = requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator
        if (animator != null) {
            animator.changeDuration = 0
            animator.addDuration = 0
            animator.moveDuration = 0
            animator.removeDuration = 0
        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Converts the stored section and row into an adapter position. Each group adds one header
     * position before its children, so the position is the sum of the children in earlier groups,
     * plus num + 1 headers, plus the row. Example: num = 2, earlier groups of 9 and 9 children,
     * row 4 gives 18 + 3 + 4 = 25. It is skipped while searching.
     */
    private fun scrollToSpecificIndex() {
        if (!viewModel.isSearchingValue()) {
            var selectItemIndex = 0
            val section = CLFixtureManager.sourceParam.sourceType.num
            if (section > 0) {
                for (index in 0 until section) {
                    if (viewModel.totalList.size > index) {
                        val sourceArr = viewModel.totalList[index]
                        selectItemIndex += sourceArr.size
                    }
                }
            }
            selectItemIndex += (CLFixtureManager.sourceParam.sourceType.num + 1) + CLFixtureManager.sourceParam.sourceIndexNumber
            requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(selectItemIndex)
        }
    }

    /**
     * Attaches all the user-input listeners: brightness dialog, slider, grid clicks, search
     * toggle, query changes and scroll-to-dismiss of the keyboard.
     */
    private fun valueTitleAction() {
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            // The typed value is read as a float, multiplied by 10 and truncated, so "55.5"
            // becomes 555. Unparseable text becomes -10 and is rejected. Only results from 0 to
            // 1000 are accepted, which means inputs from 0 to 100. An empty field does nothing and
            // the dialog stays open.
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(), {
                if ((dialog.editTxt.text != null) && (dialog.editTxt.text.isNotEmpty())) {
                    val value = (((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt())
                    if (((value < 0) || (value > 1000))) {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    } else {
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(value)
                        viewModel.saveParamToLocation(ColorActivityType.source, true)
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()
        }

        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user save; progress set in code, as in resetLightUI, does not
                // write back.
                if (fromUser) {
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.source, true, false)
                    requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).resetBtnLightTitle(CLFixtureManager.sourceParam)
                    viewModel.lightSliderToZero(ColorActivityType.source)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })

        // Resolves the clicked item from whichever list is on screen, so group and child positions
        // match the displayed groups.
        adapter.setOnChildClickListener { groupedAdapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int ->
            val category = if (!viewModel.isSearchingValue()) viewModel.totalList[groupPosition][childPosition] else viewModel.searchList[groupPosition][childPosition]
            category.isSelect = true

            // Clears the old flag only when a different item is clicked, so at most one category
            // stays marked.
            if (viewModel.selectCategory != category) {
                viewModel.selectCategory?.isSelect = false
                viewModel.selectCategory = category
            }

            groupedAdapter.notifyDataSetChanged()

            // 目前只记录 source 值
            CLFixtureManager.sourceParam.sourceIndexNumber = category.row
            // The section number must map to a CLSourceType; otherwise the !! throws.
            CLFixtureManager.sourceParam.sourceType = CLSourceType.findByValue(category.section)!!
            CLFixtureManager.sourceParam.sourceName = category.mTitle
            // The chosen item's RGB is stored under the keys "r", "g" and "b".
            CLFixtureManager.sourceParam.selectedColorDict = mutableMapOf("r" to category.R, "g" to category.G, "b" to category.B)

            viewModel.saveParamToLocation(ColorActivityType.source, false)
        }

        requireView().findViewById<ImageView>(R.id.search_img).setOnClickListener {
            // Flips search mode; the isSearching observer does the layout and keyboard work.
            viewModel.isSearching().value = !viewModel.isSearchingValue()
        }

        requireView().findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // A null Editable skips filtering and resets only searchList to the full list.
                s?.let {
                    val searchStr = it.toString()
                    resetSearchFiltrateList(searchStr)
                }?: let {
                    // 刷新搜索表
                    viewModel.searchList = ArrayList(viewModel.totalList)
                    adapter.notifyDataSetChanged()
                }
            }

        })

        requireView().findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object: RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val inputMethodManager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isActive) {
                    // The keyboard is hidden only while it is active and the list scrolls downward
                    // (dy > 0).
                    if ((dy > 0)) {
                        inputMethodManager.hideSoftInputFromWindow(this@CLSourceFragment.requireView().findViewById<EditText>(R.id.search_edit_text).windowToken, 0)
                    }
                }
            }
        })
    }

    /**
     * Called by the effect-selection delegate to resync the slider, the selected category and the
     * scroll position with the shared parameters; isClick is ignored.
     */
    override fun selected(isClick: Boolean) {
        updateUI()
        resetSelectCategory()
        adapter.notifyDataSetChanged()
        scrollToSpecificIndex()
    }

    override fun configureLocalizedString() {
        // light source名称
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        // Rebinding makes every child call getString on its title resource again, so item names
        // follow the current locale.
        adapter.notifyDataSetChanged()
    }

    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.source)
        // The old flag is cleared so that resetSelectCategory leaves only the preset's category
        // marked.
        viewModel.selectCategory?.isSelect = false

        // 更新类别
        resetSelectCategory()
        adapter.notifyDataSetChanged()
        scrollToSpecificIndex()
    }

    /**
     * Reads the view model's lists directly on every call; the search flag decides whether the
     * full or the filtered pair is used.
     */
    inner class SourceViewAdapter(val context: Context) : GroupedRecyclerViewAdapter(context) {
        override fun getGroupCount(): Int {
            // The group count comes from the title list, and getChildrenCount returns 0 for a
            // group with no matching item list.
            return if (!viewModel.isSearchingValue()) viewModel.sectionTitleList.size else viewModel.searchSectionTitleList.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return if (!viewModel.isSearchingValue()) {
                if (viewModel.totalList.size > groupPosition)
                    viewModel.totalList[groupPosition].size
                else 0

            } else {
                if (viewModel.searchList.size > groupPosition)
                    viewModel.searchList[groupPosition].size
                else 0
            }
        }

        /**
         * Every group has a header and none has a footer, so the footer layout and binder are
         * never used.
         */
        override fun hasHeader(groupPosition: Int): Boolean {
            return true
        }

        override fun hasFooter(groupPosition: Int): Boolean {
            return false
        }

        override fun getHeaderLayout(viewType: Int): Int {
            return R.layout.header_source
        }

        override fun getFooterLayout(viewType: Int): Int {
            return 0
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.item_source
        }

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            if (!viewModel.isSearchingValue()) {
                if ((viewModel.sectionTitleList.size > groupPosition) && (holder != null)) {
                    holder.setText(R.id.title_txt, viewModel.sectionTitleList[groupPosition])
                }
            } else {
                if ((viewModel.searchSectionTitleList.size > groupPosition) && (holder != null)) {
                    holder.setText(R.id.title_txt, viewModel.searchSectionTitleList[groupPosition])
                }
            }
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        }

        /**
         * Binds title, icon and selection marks, bounds-checking both indices against the list on
         * screen.
         */
        override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {

            val sourceList: ArrayList<ArrayList<Category>> = if (!viewModel.isSearchingValue()) viewModel.totalList else viewModel.searchList

            if (sourceList.size > groupPosition){
                val sourceItemArr = sourceList[groupPosition]
                if (sourceItemArr.size > childPosition){
                    val source = sourceItemArr[childPosition]

                    // 文字
                    if (holder != null) {
                        holder.setText(R.id.item_txt, requireContext().getString(source.mTitle))
                    }

                    // 图
                    val sectionIndex = viewModel.totalList.indexOfFirst { it.contains(source) }.takeIf { it >= 0 } ?: groupPosition
                    val rowIndex = viewModel.totalList.getOrNull(sectionIndex)?.indexOf(source)?.takeIf { it >= 0 } ?: childPosition
                    val resId = resources.getIdentifier("icon_source_${sectionIndex}_$rowIndex", "mipmap", context.packageName)
                    if (holder != null) {
                        holder.setImageResource(R.id.item_img, resId)
                    }

                    val borderImg = holder?.get<ImageView>(R.id.border_img)
                    val selectImg = holder?.get<ImageView>(R.id.select_img)
                    // The border and check overlays mirror the category's isSelect flag; INVISIBLE
                    // keeps the cell size unchanged.
                    if (source.isSelect) {
                        borderImg?.visibility = View.VISIBLE
                        selectImg?.visibility = View.VISIBLE

                    } else {
                        borderImg?.visibility = View.INVISIBLE
                        selectImg?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Spaces grid items using their column within their own section, so each section starts at
     * column 0 after its header.
     */
    inner class SourceSpaceItemDecoration(spanCount: Int, rowSpacing: Int = 0, columnSpacing: Int = 0): RecyclerView.ItemDecoration() {

        var spanCount = spanCount
        var rowSpacing = rowSpacing
        var columnSpacing = columnSpacing

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            var position: Int
            // A view that is a ConstraintLayout keeps zero offsets; every other view is treated as
            // a grid item.
            if (view !is ConstraintLayout) {

                val adapterPosition = parent.getChildAdapterPosition(view)
                position = adapterPosition

                // 减去分组头占用的位置，得到组内序号
                if (!viewModel.isSearchingValue()) {
                    if (adapterPosition >= 1 && adapterPosition < 10) {
                        position = adapterPosition - 1
                    } else if (adapterPosition >= 11 && adapterPosition < 20) {
                        position = adapterPosition - 11
                    } else if (adapterPosition >= 21 && adapterPosition < 29) {
                        position = adapterPosition - 21
                    } else if (adapterPosition >= 30 && adapterPosition < 50) {
                        position = adapterPosition - 30
                    }
                } else {
                    // While searching, the loop walks the filtered sections. insertionLength is
                    // the first child position of the current section and sourceLength ends one
                    // past its last child. Example with sections of 2 and 4 items: positions 1–2
                    // map to 0–1, the header is at 3, and position 5 maps to 5 - 4 = 1.
                    var sourceLength = 1
                    var insertionLength = 1
                    if (viewModel.searchList.size > 0) {
                        for (index in 0 until viewModel.searchList.size) {
                            if (viewModel.searchList.size > index) {
                                val sourceItemArr = viewModel.searchList[index]
                                sourceLength += sourceItemArr.size

                                if (adapterPosition <= sourceLength) {
                                    position = adapterPosition - insertionLength
                                    break
                                } else {
                                    sourceLength += 1
                                    insertionLength = sourceLength
                                }
                            }
                        }
                    }
                }

                val column: Int = position % spanCount // item column

                // Splits columnSpacing so that every item loses the same width. With 30px and 3
                // columns: column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column
                // 2 gets 20 and 0.
                outRect.left = columnSpacing * column / spanCount
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
                outRect.bottom = rowSpacing
            }
        }
    }
}
