/*
 * Shows light-source presets as a grouped, three-column grid with a brightness slider and a
 * collapsible search box, and writes the user's choices into CLMainManager.sourceParam before
 * asking the view model to save them. onActivityCreated builds the views, wires the listeners,
 * fills the UI from sourceParam, scrolls to the stored selection and then starts observing
 * isSearching. The inner adapter and item decoration both check the view model's isSearching state
 * to choose between totalList/sectionTitleList and the filtered searchList/searchSectionTitleList,
 * so every change to those lists is followed by notifyDataSetChanged. The selection is kept both
 * as a Category's isSelect flag and as viewModel.selectCategory, and the code updates the two
 * together.
 */
package com.selrovel.fragment.Phone.Source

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
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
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
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CustomSliderButtonView
import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLSourceFragment: CLBaseFragment<CLSourceViewModel>(), CLEffectSelectDelegate {
    /**
     * Each of these getters looks its view up again through requireView() on every read, so they
     * can only be used while the fragment's view exists; nothing is cached.
     */
    private val light_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.light_slider)
    private val recyclerview: RecyclerView get() = requireView().findViewById(R.id.recyclerview)
    private val root_view_group: ConstraintLayout get() = requireView().findViewById(R.id.root_view_group)
    private val search_bg: ConstraintLayout get() = requireView().findViewById(R.id.search_bg)
    private val search_edit_text: EditText get() = requireView().findViewById(R.id.search_edit_text)
    private val source_press_view: CLCustomManuallyPressAnimationView get() = requireView().findViewById(R.id.source_press_view)
    // MARK: View Cycle
    lateinit var dialog: CLInputDialog
    var sectionNumber = 0
    var indexNumber = 0
    // MARK: View Create
    override var viewModel = CLSourceViewModel()
    override fun layoutId(): Int {
        return R.layout.fragment_source
    }

    // MARK: BLE
    override fun readPreset() {
        super.readPreset()
        viewModel.resetHadSetExtensionNum(ColorActivityType.source)
        viewModel.saveParamToLocation(ColorActivityType.source, false)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(30)
            viewModel.saveParamToLocation(ColorActivityType.source, true)
            // The old flag is cleared before resetSelectCategory marks the new one, so only one
            // tile shows the selection border.
            viewModel.selectCategory?.isSelect = false
            resetSelectCategory()
            adapter.notifyDataSetChanged()
            scrollToSpecificIndex()
        }
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        val btn = source_press_view.findViewById<Button>(R.id.manually_press_extension_btn)
        shouldShowExtensionBtn(btn)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
        // LiveData.observe must be called on the main thread, hence Dispatchers.Main.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.isSearching.observe(viewLifecycleOwner) {
                // True expands the search bar: animates to constraintSetEnd, shows and focuses the
                // field and opens the keyboard; setText("") runs the TextWatcher with an empty
                // string, which refills the search lists from the full lists.
                if (it) {
                    //展开搜索框
                    TransitionManager.beginDelayedTransition(root_view_group as ConstraintLayout)
                    constraintSetEnd.applyTo(root_view_group)
                    // 现在只是将 EditText 设置为可见，并且将获取焦点设置为 true
                    search_edit_text.visibility = View.VISIBLE
                    search_edit_text.isFocusableInTouchMode = true
                    search_edit_text.isFocusable = true
                    search_edit_text.isSelected = true
                    search_edit_text.setText("")

                    search_edit_text.requestFocus()
                    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(search_edit_text, 0)
                    // 获取焦点并弹出键盘


                } else {
                    // Collapsing restores the start constraints, empties and hides the field,
                    // hides the keyboard and scrolls back to the stored selection, since the grid
                    // is backed by the full lists again.
                    TransitionManager.beginDelayedTransition(root_view_group as ConstraintLayout)
                    constraintSetStart.applyTo(root_view_group)
                    search_edit_text.setText("")
                    search_edit_text.visibility = View.INVISIBLE
                    search_edit_text.isFocusableInTouchMode = false
                    search_edit_text.isFocusable = false
                    //回收键盘
                    val inputMethodManager = search_edit_text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(search_edit_text.windowToken, 0)
                    scrollToSpecificIndex()
                }
            }
        }
    }


    // MARK: -  UI & Config
    private fun resetLightUI() {
        // Pushes the shared brightness value into the seek bar and refreshes the button caption
        // from sourceParam; the seek bar listener ignores this because fromUser is false.
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, light_slider.findViewById<SeekBar>(R.id.slider))
        val btn = light_slider.findViewById<Button>(R.id.button)
        resetBtnLightTitle(btn, CLMainManager.sourceParam)
    }
    /**
     * totalList is indexed by section (sourceType.num) and then by row (sourceIndexNumber); for
     * example num 1 and index 4 select totalList[1][4]. Both bounds are checked, so a stored value
     * out of range leaves the current selection untouched.
     */
    private fun resetSelectCategory() {
        if (viewModel.totalList.size > CLMainManager.sourceParam.sourceType.num)  {
            val selectList = viewModel.totalList[CLMainManager.sourceParam.sourceType.num]
            if (selectList.size > CLMainManager.sourceParam.sourceIndexNumber) {
                val category = selectList[CLMainManager.sourceParam.sourceIndexNumber]
                category.isSelect = true
                viewModel.selectCategory = category
            }
        }
    }
    /**
     * Refreshes the slider, the selected tile and the extension button caption from
     * CLMainManager.sourceParam.
     */
    override fun updateUI() {
        super.updateUI()
        //update ui
        resetLightUI()
        resetSelectCategory()
        // Reload Extension Btn Title
        val btn = source_press_view.findViewById<Button>(R.id.manually_press_extension_btn)
        reloadExtensionBtnTitle(btn, CLMainManager.sourceParam)
    }
    /**
     * Both sets are cloned from the layout in UIConfig: start is the collapsed layout, and end
     * also stretches search_bg across from a 24 dp left margin. They must exist before the
     * isSearching observer fires.
     */
    lateinit var constraintSetStart: ConstraintSet
    lateinit var constraintSetEnd: ConstraintSet

    /**
     * Matching is a case-insensitive substring test on the localised title. Sections with no hits
     * are dropped together with their titles, so searchList and searchSectionTitleList stay
     * index-aligned; if only section 2 matches, each list holds one entry, both taken from section
     * 2.
     */
    private fun resetSearchFiltrateList(searchStr: String) {
        //检索 根据searchStr筛选
        if (viewModel.isSearchingValue()) {
            if (searchStr.isEmpty()) {
                // An empty query shows everything. The ArrayList copy is shallow, so the inner
                // lists and Category objects are shared with totalList, and isSelect changes show
                // in both.
                viewModel.searchList = ArrayList(viewModel.totalList)
                viewModel.searchSectionTitleList = ArrayList(viewModel.sectionTitleList)
                adapter.notifyDataSetChanged()
            } else {
                viewModel.searchList.clear()
                viewModel.searchSectionTitleList.clear()
                for (i in 0 until viewModel.totalList.size) {
                    val filteredList = ArrayList<Category>()
                    for (category in viewModel.totalList[i]) {
                        if (requireContext().getString(category.mTitle).lowercase().contains(searchStr.lowercase())) {
                            filteredList.add(category)
                        }
                    }
                    if (filteredList.size > 0) {
                        // 搜索结果非空，将其添加到 searchList
                        viewModel.searchList.add(filteredList)
                        viewModel.searchSectionTitleList.add(viewModel.sectionTitleList[i])
                    }
                }
                // 检索完成后刷新 RecyclerView
                adapter.notifyDataSetChanged()
            }
        } else {
            // When not searching, the adapter reads totalList directly, so a redraw is enough.
            adapter.notifyDataSetChanged()
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        val sliderLight = light_slider.findViewById<TextView>(R.id.main_title_txt)
        sliderLight.text = resources.getString(R.string.name_light)
        // The slider runs 0 to 1000; the input dialog accepts the same range after multiplying the
        // typed value by 10.
        light_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        light_slider.findViewById<SeekBar>(R.id.slider).progress = 1000

        //background
        val bgSearch = GradientDrawable()
        bgSearch.cornerRadius = StaticUtils.dp2px(16).toFloat()
        bgSearch.setColor(resources.getColor(R.color.slider_bg))
        search_bg.background = bgSearch

        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()

        constraintSetStart.clone(root_view_group)
        constraintSetEnd.clone(root_view_group)


        // The expanded state pins search_bg's left edge 24 dp from the root's left and sets its
        // width to match constraints, so it stretches across.
        constraintSetEnd.connect(com.pww.R.id.search_bg, ConstraintSet.LEFT, com.pww.R.id.root_view_group, ConstraintSet.LEFT, StaticUtils.dp2px(24))
        constraintSetEnd.constrainWidth(com.pww.R.id.search_bg, ConstraintSet.MATCH_CONSTRAINT)

        // There are four section titles. While not searching, getGroupCount uses this list's size,
        // so it sets how many groups of totalList are shown.
        viewModel.sectionTitleList = arrayListOf(*arrayOf(getString(R.string.title_one), getString(R.string.title_two), getString(R.string.title_three), getString(R.string.title_four)))

        adapter = SourceViewAdapter(requireContext())
        // The span count of 3 must match the spanCount given to SourceSpaceItemDecoration below
        // for the column offsets to line up.
        recyclerview.layoutManager = GroupedGridLayoutManager(context, 3, adapter)
        recyclerview.adapter = adapter
        // Rows get 24 dp below them, and columns share 10 dp of horizontal spacing.
        val spaceItemDecoration = SourceSpaceItemDecoration(3, StaticUtils.dp2px(24), StaticUtils.dp2px(10))
        recyclerview.addItemDecoration(spaceItemDecoration)


        // disable item animations
        val animator = recyclerview.itemAnimator
        // Zero durations and no change animation make the frequent notifyDataSetChanged calls
        // redraw tiles at once instead of animating them.
        if (animator != null) {
            animator.changeDuration = 0
            animator.addDuration = 0
            animator.moveDuration = 0
            animator.removeDuration = 0
        }
        (recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }    // MARK: Action
    /**
     * Turns the stored section and row into a flat adapter position: the children of the earlier
     * groups, plus one header for each group up to and including the selected one, plus the row.
     * With two earlier groups of 9, num 2 and row 4, the position is 18 + 3 + 4 = 25. This is
     * skipped while searching, because filtered positions differ.
     */
    private fun scrollToSpecificIndex() {
        if (viewModel.isSearchingValue().not()) {
            var row = 0
            for (index in 0 until CLMainManager.sourceParam.sourceType.num) {
                if (viewModel.totalList.size > index) {
                    row += viewModel.totalList[index].size
                }
            }
            row += (CLMainManager.sourceParam.sourceType.num + 1)
            row += CLMainManager.sourceParam.sourceIndexNumber
            recyclerview.scrollToPosition(row)
        }
    }
    private fun valueTitleAction() {
        val btn = light_slider.findViewById<Button>(R.id.button)
        // Tapping the value button opens an input dialog; empty text does nothing and leaves the
        // dialog open.
        btn.setOnClickListener {
            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(), clickListener = { v ->
                if (dialog.editTxt.text != null) {
                    val str = dialog.editTxt.text
                    if (str.isNotEmpty()) {
                        // unparsable input is treated as out of range
                        val number = str.toString().trim().toFloatOrNull()
                        // The typed value is scaled to slider units and truncated by toInt. For
                        // example, "37.5" gives 375 and is accepted, "12.34" gives 123, "100.1"
                        // gives 1001 and is rejected, and "abc" gives -1 and is rejected.
                        val i = if (number == null) -1 else (number * 10).toInt()
                        if (i in 0..1000) {
                            // A valid entry updates the shared brightness, saves with true, closes
                            // the keyboard and dismisses the dialog; an invalid one shows an error
                            // and keeps the dialog open.
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(i)
                            viewModel.resetHadSetExtensionNum(ColorActivityType.source)
                            viewModel.saveParamToLocation(ColorActivityType.source, true)
                            v.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        }
                    }
                }
            })
            dialog.show()
        }
        // Only user drags change the value. Touch start sends a light command, each move saves
        // with (true, false) and updates the caption, and touch end calls the end-drag action.
        light_slider.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.resetHadSetExtensionNum(ColorActivityType.source)
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.source, true, false)
                    resetBtnLightTitle(light_slider.findViewById<Button>(R.id.button), CLMainManager.sourceParam)
                    viewModel.lightSliderToZero(ColorActivityType.source)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.source)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                viewModel.bleSliderEndDragAction(ColorActivityType.source, true)
            }
        })
        // groupPosition and childPosition index whichever list backs the adapter at the moment, so
        // the same test on isSearchingValue picks the category here.
        adapter.setOnChildClickListener { groupAdapter, _, groupPosition, childPosition ->
            val category = if (viewModel.isSearchingValue().not()) {
                viewModel.totalList[groupPosition][childPosition]
            } else {
                viewModel.searchList[groupPosition][childPosition]
            }
            category.isSelect = true
            // Tapping the already selected tile keeps its flag and clears nothing else.
            if (viewModel.selectCategory != category) {
                viewModel.selectCategory?.isSelect = false
                viewModel.selectCategory = category
            }
            groupAdapter.notifyDataSetChanged()
            // The category's section, row, title, RGB values and x/y are copied into sourceParam,
            // with the section turned into a CLSourceType by findByValue, and the result is saved
            // with false.
            CLMainManager.sourceParam.sourceIndexNumber = category.row
            CLMainManager.sourceParam.sourceType = CLSourceType.findByValue(category.section)
            CLMainManager.sourceParam.sourceName = category.mTitle
            CLMainManager.sourceParam.selectedColorDict = mutableMapOf("r" to category.R, "g" to category.G, "b" to category.B)
            CLMainManager.sourceParam.x = category.x.DN()
            CLMainManager.sourceParam.y = category.y.DN()
            viewModel.resetHadSetExtensionNum(ColorActivityType.source)
            viewModel.saveParamToLocation(ColorActivityType.source, false)
        }

        val searchImg = requireView().findViewById<ImageView>(R.id.search_img)
        searchImg.setOnClickListener {
            // Toggles the search state; the isSearching observer in bindViewModel does the
            // expanding or collapsing.
            viewModel.isSearching.value = !viewModel.isSearchingValue()
        }
        search_edit_text.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Every edit re-filters the grid. A null editable only resets searchList, not the
            // section titles.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    val input = editable.toString()
                    resetSearchFiltrateList(input)
                } else {
                    viewModel.searchList = ArrayList(viewModel.totalList)
                    adapter.notifyDataSetChanged()
                }
            }
        })

        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling down (dy > 0) while the input method is active hides the keyboard.
                val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isActive && dy > 0) {
                    inputMethodManager.hideSoftInputFromWindow(search_edit_text.windowToken, 0) // 关闭输入法键盘
                }
            }
        })
    }

    /**
     * This delegate callback returns early when the fragment isn't added, because updateUI and the
     * view getters rely on requireView(). Otherwise it clears the old flag, re-marks the stored
     * selection, redraws and scrolls to it.
     */
    override fun selected(isClick: Boolean) {
        if (isAdded.not()) return
        viewModel.selectCategory?.isSelect = false
        updateUI()
        resetSelectCategory()
        adapter.notifyDataSetChanged()
        scrollToSpecificIndex()
    }
    override fun unSelected() {

    }

    /**
     * Item titles are resolved with getString at bind time, so the redraw picks up the new
     * language.
     */
    override fun configureLocalizedString() {
        val sliderLight = light_slider.findViewById<TextView>(R.id.main_title_txt)
        sliderLight.text = resources.getString(R.string.name_light)
        adapter.notifyDataSetChanged()
        source_press_view.configureLocalizedString()
        val btn = source_press_view.findViewById<Button>(R.id.manually_press_extension_btn)
        reloadExtensionBtnTitle(btn, CLMainManager.sourceParam)
    }

    fun readFromList(codeList: Array<String>) {

    }
    fun saveToList(): String {
        return ""
    }

    override fun initView(savedInstanceState: Bundle?) {}
    /**
     * UIConfig must run first because it creates the adapter and the constraint sets, which are
     * lateinit and are used by valueTitleAction, updateUI, scrollToSpecificIndex and
     * bindViewModel.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        pressActionConfig()
        updateUI()
        scrollToSpecificIndex()
        bindViewModel()
        adapter.notifyDataSetChanged()
    }
    lateinit var adapter: SourceViewAdapter
    /**
     * Every group has a header and no footer, so the flat layout is a header followed by that
     * group's children, for each group in turn. Group and child counts come from the full or the
     * filtered lists, depending on isSearching.
     */
    inner class SourceViewAdapter(val context: Context) : GroupedRecyclerViewAdapter(context) {
        override fun getHeaderLayout(viewType: Int): Int {
            return R.layout.header_source
        }

        override fun getFooterLayout(viewType: Int): Int {
            return 0
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.item_source
        }

        override fun hasHeader(groupPosition: Int): Boolean {
            return true
        }

        override fun hasFooter(groupPosition: Int): Boolean {
            return false
        }

        override fun getGroupCount(): Int {

            return if (viewModel.isSearchingValue().not()) {
                viewModel.sectionTitleList.size
            } else {
                viewModel.searchSectionTitleList.size
            }
        }

        /**
         * A group index beyond the backing list gives zero children instead of throwing.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            if (viewModel.isSearchingValue().not()) {
                return if (viewModel.totalList.size > groupPosition) {
                    viewModel.totalList[groupPosition].size
                } else {
                    0
                }
            } else {
                return if (viewModel.searchList.size > groupPosition) {
                    viewModel.searchList[groupPosition].size
                } else {
                    0
                }
            }

        }

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            if (viewModel.isSearchingValue().not()) {
                if (viewModel.sectionTitleList.size > groupPosition) {
                    holder?.setText(com.pww.R.id.title_txt, viewModel.sectionTitleList[groupPosition])
                }
            } else {
                if (viewModel.searchSectionTitleList.size > groupPosition) {
                    holder?.setText(com.pww.R.id.title_txt, viewModel.searchSectionTitleList[groupPosition])
                }
            }
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

        }

        /**
         * Binds title, icon and selection marks. The icon is looked up by name in mipmap, for
         * example section 1 row 3 gives "icon_source_1_3"; getIdentifier returns 0 when no such
         * resource exists. INVISIBLE keeps the border and check space reserved when a tile isn't
         * selected.
         */
        override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
            var gp: ArrayList<ArrayList<Category>> = if (viewModel.isSearchingValue().not()) {
                viewModel.totalList
            } else {
                viewModel.searchList
            }
            if (gp.size > groupPosition) {
                val childGroup: ArrayList<Category> = gp[groupPosition]
                if (childGroup.size > childPosition) {
                    val category = childGroup[childPosition]
                    holder?.setText(R.id.item_txt, requireContext().getString(category.mTitle))
                    val resourceId = resources.getIdentifier("icon_source_${category.section}_${category.row}", "mipmap", context.packageName)
                    holder?.setImageResource(R.id.item_img, resourceId)
                    val selectImg = holder?.get<ImageView>(R.id.select_img)
                    val borderImg = holder?.get<ImageView>(R.id.border_img)
                    if (category.isSelect) {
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
     * Views whose root is a ConstraintLayout get no offsets. Every other item's adapter position
     * is turned into an index within its group, so that index % spanCount gives its column.
     */
    inner class SourceSpaceItemDecoration( var spanCount: Int,  var rowSpacing: Int, var columnSpacing: Int ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (view !is ConstraintLayout) {
                var childAdapterPosition = parent.getChildAdapterPosition(view)
                if (viewModel.isSearchingValue().not()) {
                    // When not searching, fixed position ranges are shifted to group-local
                    // indexes; for example, position 14 becomes 3, which is column 0. Positions
                    // outside the listed ranges keep their flat value.
                    if ( childAdapterPosition in 1 until 10) {
                        childAdapterPosition -= 1
                    } else if ( childAdapterPosition in 11 until 20) {
                        childAdapterPosition -= 11
                    } else if ( childAdapterPosition in 21 until 29) {
                        childAdapterPosition -= 21
                    } else if ( childAdapterPosition in 30 until 50) {
                        childAdapterPosition -= 30
                    }
                } else {
                    // Walks the filtered groups, each taking a header plus its children, and
                    // advances searchPosition to the next group's first child. For group sizes 2
                    // and 5, position 5 exceeds the first group's end of 3, so searchPosition
                    // becomes 4 and the index is 5 - 4 = 1.
                    var currentRow = 1
                    // adapter position of the current group's first child
                    var searchPosition = 1
                    for (i in 0 until viewModel.searchList.size) {
                        if (viewModel.searchList.size > i) {
                            val groupEnd = currentRow + viewModel.searchList[i].size
                            if (childAdapterPosition <= groupEnd) {
                                childAdapterPosition -= searchPosition
                                break
                            }
                            searchPosition = groupEnd + 1
                            currentRow = searchPosition
                        }
                    }
                }
                // The column spacing is split so that the outer edges get nothing and each gap
                // totals columnSpacing. With spanCount 3 and 30 px, the left/right offsets are
                // 0/20, 10/10 and 20/0, so every item loses 20 px in total.
                val column = childAdapterPosition % spanCount

                // item在水平方向左边的偏移量
                outRect.left = columnSpacing * column / spanCount

                // item在水平方向右边的偏移量
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount

                // item在垂直方向下边的偏移量
                outRect.bottom = rowSpacing
            }
        }
    }

}
