/*
 * Shows a dialog of DMX detail tables for one fixture: a swappable header above a RecyclerView
 * whose row layout, row count and row content all follow the view model's current detail type.
 * Link spans inside rows call dealWithLinkUrl, which stores an index on the view model and pushes
 * a detail type onto DMXDetailTypeList; the back button calls backAction instead. After either
 * change, reloadWhenDXMTypeChange swaps the header and title and the adapter is told to rebind
 * every row. The view model is initialized with a context in onViewCreated before UIConfig builds
 * the headers and adapter that every later reload and rebind reads.
 */
package com.selrovel.fragment.Phone.CRMX.DMXDetail

import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.model.CLDMXCategoryInfo
import com.selrovel.model.CLDMXDetailInfo
import com.selrovel.model.CLDMXEffectInfo
import com.selrovel.model.CLDMXSourceInfo
import com.selrovel.model.CLDMXUltimateInfo
import com.selrovel.utils.CLDMXDetailType
import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Combination.DMXHeader.CLDMXCategoryHeaderView
import com.selrovel.widget.Combination.DMXHeader.CLDMXDetailHeaderView
import com.selrovel.widget.Combination.DMXHeader.CLDMXSourceHeaderView
import com.selrovel.widget.Combination.DMXHeader.CLDMXUltimateHeaderView
import com.selrovel.widget.Combination.DMXHeader.DMXEffectHeaderView

/**
 * The constructor arguments reach only the view model. A recreated instance built without
 * arguments would get index 0 and orion675FS from the defaults, which is why onCreate closes any
 * restored instance.
 */
class CLDMXDetailDialogFragment(index:Int = 0, fixtureType: CLDMXFixtureType = CLDMXFixtureType.orion675FS): DialogFragment() {

    /**
     * Built once per fragment instance from the constructor arguments. It holds the detail-type
     * stack, the per-type indexes and the info objects that both the header code and the adapter
     * read.
     */
    val viewModel: CLDMXDetailViewModel = CLDMXDetailViewModel(index, fixtureType)
    /**
     * These six lateinit fields are assigned only in UIConfig; reading any of them earlier, for
     * example from a link click before the view exists, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerView: CLDMXDetailHeaderView
    lateinit var effectHeaderView: DMXEffectHeaderView
    lateinit var categoryHeaderView: CLDMXCategoryHeaderView
    lateinit var sourceHeaderView: CLDMXSourceHeaderView
    lateinit var ultimateHeaderView: CLDMXUltimateHeaderView
    lateinit var adapter: CLDMXDetailRecyclerViewAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance, one with saved state, closes itself at once rather than showing
        // data built from default arguments.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_cl_dmx_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before UIConfig, because UIConfig ends in reloadWhenDXMTypeChange, which reads
        // the view model's current type, titles and info arrays.
        viewModel.propertyInitialize(requireContext())
        setModelLayout(padWidth = 500)
        // UIConfig runs before bindViewModel so the adapter and header views exist before the back
        // button can call reloadWhenDXMTypeChange or notifyDataSetChanged.
        UIConfig()
        bindViewModel()
    }

    /**
     * Creates the five header views once and reuses them; later type changes only detach and
     * re-attach these instances rather than building new ones.
     */
    fun UIConfig(){
        headerView = CLDMXDetailHeaderView(requireContext())
        effectHeaderView = DMXEffectHeaderView(requireContext())
        categoryHeaderView = CLDMXCategoryHeaderView(requireContext())
        sourceHeaderView = CLDMXSourceHeaderView(requireContext())
        ultimateHeaderView = CLDMXUltimateHeaderView(requireContext())
        adapter = CLDMXDetailRecyclerViewAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.cl_dmx_detail_recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.cl_dmx_detail_recyclerview).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Gives the list a rounded-rectangle outline with a 4dp corner radius, sized to the view's
        // current width and height each time the outline is queried.
        requireView().findViewById<RecyclerView>(R.id.cl_dmx_detail_recyclerview).outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null || outline == null) return
                outline.setRoundRect(0, 0, view.width, view.height, StaticUtils.dp2px(4F))//圆角
            }
        }
        // Without clipToOutline the outline would only shape the shadow; with it, row content is
        // clipped to the rounded corners.
        requireView().findViewById<RecyclerView>(R.id.cl_dmx_detail_recyclerview).clipToOutline = true
        // The first reload shows the header and title for whatever type propertyInitialize left
        // current.
        reloadWhenDXMTypeChange()
    }

    private fun bindViewModel(){
        requireView().findViewById<ImageView>(R.id.cl_dmx_detail_close_img).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.cl_dmx_detail_back_img).setOnClickListener {
            // With one type or fewer on the stack there is nothing to go back to, so the tap does
            // nothing; shouldShowBackBtn hides the button in that same case.
            if (viewModel.DMXDetailTypeList.count() > 1){
                // The order matters: the stack is popped first, then the header and title are
                // rebuilt for the new current type, and only then are rows rebound, because
                // getItemViewType and getItemCount read the updated type.
                viewModel.backAction()
                reloadWhenDXMTypeChange()
                adapter.notifyDataSetChanged()
            }
        }
    }

    //DXM类型改变时，更新头部
    fun reloadWhenDXMTypeChange(){
        // Visibility is refreshed first so the back button matches the stack depth before the
        // header changes.
        shouldShowBackBtn()
        // One params object fills the header container; whichever header is chosen gets it just
        // before being added.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // The header views are reused instances, so they must be detached from the container here;
        // adding a view that still has a parent throws IllegalStateException.
        requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).removeAllViews()
        when (viewModel.currentDetailType) {
            // Normal and preset share headerView but take their titles from different sources.
            CLDMXDetailType.normal -> {
                requireView().findViewById<TextView>(R.id.cl_dmx_detail_title_txt).text = viewModel.currentDMXDetailInfo.title
                headerView.layoutParams = layoutParams
                requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).addView(headerView)
            }
            CLDMXDetailType.effect -> {
                // The title is set only when effectInfoIndex falls inside DMXEffectInfoArray;
                // otherwise the title keeps its previous text. For example, index 3 with two
                // effects leaves the title unchanged while the effect header is still shown.
                if (viewModel.DMXEffectInfoArray.count() > viewModel.effectInfoIndex){
                    viewModel.DMXEffectInfoArray[viewModel.effectInfoIndex].let {
                        requireView().findViewById<TextView>(R.id.cl_dmx_detail_title_txt).text = it.title
                    }
                }
                effectHeaderView.layoutParams = layoutParams
                requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).addView(effectHeaderView)
            }
            CLDMXDetailType.preset -> {
                // Preset always reads entry 0, the same entry the adapter counts and binds, and
                // leaves the title unchanged when the array is empty.
                if (viewModel.DMXPresetInfoArray.count() > 0){
                    viewModel.DMXPresetInfoArray[0].let {
                        requireView().findViewById<TextView>(R.id.cl_dmx_detail_title_txt).text = it.title
                    }
                }
                headerView.layoutParams = layoutParams
                requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).addView(headerView)
            }
            CLDMXDetailType.category -> {
                requireView().findViewById<TextView>(R.id.cl_dmx_detail_title_txt).text = viewModel.currentDMXCategoryInfo.title
                categoryHeaderView.layoutParams = layoutParams
                requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).addView(categoryHeaderView)
            }
            CLDMXDetailType.source -> {
                requireView().findViewById<TextView>(R.id.cl_dmx_detail_title_txt).text = viewModel.currentDMXSourceInfo.title
                sourceHeaderView.layoutParams = layoutParams
                requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).addView(sourceHeaderView)
            }
            CLDMXDetailType.ultimate -> {
                requireView().findViewById<TextView>(R.id.cl_dmx_detail_title_txt).text = viewModel.currentDMXUltimateInfo.title
                ultimateHeaderView.layoutParams = layoutParams
                requireView().findViewById<ConstraintLayout>(R.id.cl_dmx_detail_header_layout).addView(ultimateHeaderView)
            }
            else -> {}
        }
    }

    /**
     * The button shows only while the stack holds more than one type. INVISIBLE rather than GONE
     * keeps its space in the layout, so the title does not shift when it appears.
     */
    fun shouldShowBackBtn(){
        if (viewModel.DMXDetailTypeList.count() > 1){
            requireView().findViewById<ImageView>(R.id.cl_dmx_detail_back_img).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.cl_dmx_detail_back_img).visibility = View.INVISIBLE
        }
        // The button's word shows and hides with it.
        requireView().findViewById<View>(R.id.cl_dmx_detail_back_word).visibility = requireView().findViewById<ImageView>(R.id.cl_dmx_detail_back_img).visibility
    }

    /**
     * Handles taps from link spans in detail and ultimate rows. The prefix picks the type to push;
     * for indexed prefixes the text after the prefix is parsed as an Int, so "category_2" sets
     * categoryInfoIndex to 2. A suffix that does not parse, such as "category_x", leaves the index
     * at 0. A URL with no known prefix pushes nothing, but the header and rows are still reloaded.
     */
    fun dealWithLinkUrl(url:String){
        if (url.startsWith("effect_")) {
            var intIndex = 0
            try {
                intIndex = url.substring("effect_".length).toInt()
            }catch (e:Exception){}
            // The index is stored before the type is pushed and before the reload, because both
            // the header code and the adapter read it as soon as the effect type is current.
            viewModel.effectInfoIndex = intIndex
            viewModel.DMXDetailTypeList.add(CLDMXDetailType.effect)
        }
        else if (url.startsWith("preset")) {
            // The preset prefix has no underscore and carries no index; preset views always read
            // DMXPresetInfoArray entry 0.
            viewModel.DMXDetailTypeList.add(CLDMXDetailType.preset)
        }
        else if (url.startsWith("category_")){
            var intIndex = 0
            try {
                intIndex = url.substring("category_".length).toInt()
            }catch (e:Exception){}
            viewModel.categoryInfoIndex = intIndex
            viewModel.DMXDetailTypeList.add(CLDMXDetailType.category)
        }else if(url.startsWith("source_")){
            var intIndex = 0
            try {
                intIndex = url.substring("source_".length).toInt()
            }catch (e:Exception){}
            viewModel.sourceInfoIndex = intIndex
            viewModel.DMXDetailTypeList.add(CLDMXDetailType.source)
        }else if(url.startsWith("ultimate_")){
            var intIndex = 0
            try {
                intIndex = url.substring("ultimate_".length).toInt()
            }catch (e:Exception){}
            viewModel.ultimateInfoIndex = intIndex
            viewModel.DMXDetailTypeList.add(CLDMXDetailType.ultimate)
        }
        // The header and rows are rebuilt for the newly pushed type; the adapter is notified after
        // the header so both reflect the same type.
        reloadWhenDXMTypeChange()
        adapter.notifyDataSetChanged()
    }

    /**
     * Declared inner so it and its holders can reach the fragment's viewModel, requireContext and
     * dealWithLinkUrl.
     */
    inner class CLDMXDetailRecyclerViewAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type is itself a layout resource id, as returned by getItemViewType, so it
            // is inflated directly with the fragment's context.
            val itemView =
            LayoutInflater.from(this@CLDMXDetailDialogFragment.context).inflate(viewType, parent, false)
            // Each layout id maps to its holder class, and any other id falls back to the detail
            // holder, matching the fallback in getItemViewType.
            return when (viewType){
                R.layout.item_cl_dmx_detail -> CLDMXDetailRecyclerViewHolder(itemView)
                R.layout.item_cl_dmx_effect -> CLDMXEffectRecyclerViewHolder(itemView)
                R.layout.item_cl_dmx_category -> CLDMXCategoryRecyclerViewHolder(itemView)
                R.layout.item_cl_dmx_source -> CLDMXSourceRecyclerViewHolder(itemView)
                R.layout.item_cl_dmx_ultimate -> CLDMXUltimateRecyclerViewHolder(itemView)
                else -> CLDMXDetailRecyclerViewHolder(itemView)
            }
        }

        /**
         * Row counts come from the current type's data. Effect falls back to 0 when
         * effectInfoIndex is out of range, preset falls back to 0 when the preset array is empty,
         * and source always shows exactly one row.
         */
        override fun getItemCount(): Int {
            when (viewModel.currentDetailType) {
                CLDMXDetailType.normal -> return viewModel.currentDMXDetailInfo.value.count()
                CLDMXDetailType.effect -> {
                    if (viewModel.DMXEffectInfoArray.count() > viewModel.effectInfoIndex){
                       return viewModel.DMXEffectInfoArray[viewModel.effectInfoIndex].function.count()
                    }
                }
                CLDMXDetailType.preset -> {
                    if (!viewModel.DMXPresetInfoArray.isEmpty()) {
                        return viewModel.DMXPresetInfoArray[0].value.count()
                    }
                }
                CLDMXDetailType.category -> {
                    return viewModel.currentDMXCategoryInfo.value.count()
                }
                CLDMXDetailType.source -> {
                    return 1
                }
                CLDMXDetailType.ultimate -> {
                    return viewModel.currentDMXUltimateInfo.function.count()
                }
                else -> {}
            }
            return 0
        }

        /**
         * Each branch binds only when the holder class matches the current type, so a holder of
         * another type is left untouched. The last row hides its bottom line and every other row
         * shows it again, since recycled holders keep the visibility from their previous row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (viewModel.currentDetailType) {
                CLDMXDetailType.normal -> {
                    if (holder is CLDMXDetailRecyclerViewHolder){
                        holder.reset(viewModel.currentDMXDetailInfo, position)
                        if (position == viewModel.currentDMXDetailInfo.value.count() - 1){
                            holder.bottomLineView.visibility = View.GONE
                        }else{
                            holder.bottomLineView.visibility = View.VISIBLE
                        }
                    }
                }
                CLDMXDetailType.effect -> {
                    if (holder is CLDMXEffectRecyclerViewHolder){
                        // No bounds check is needed here: getItemCount returns 0 when
                        // effectInfoIndex is out of range, so this branch runs only with a valid
                        // index.
                        val effectInfo = viewModel.DMXEffectInfoArray[viewModel.effectInfoIndex]
                        holder.reset(effectInfo, position)
                        if (position == effectInfo.function.count() - 1){
                            holder.bottomLineView.visibility = View.GONE
                        }else{
                            holder.bottomLineView.visibility = View.VISIBLE
                        }
                    }
                }
                CLDMXDetailType.preset -> {
                    if (holder is CLDMXDetailRecyclerViewHolder){
                        // Every row comes from the first preset entry, the same one the count and
                        // title use.
                        if (viewModel.DMXPresetInfoArray.count() > 0){
                            val presetInfo = viewModel.DMXPresetInfoArray[0]
                            holder.reset(presetInfo, position)
                            if (position == presetInfo.value.count() - 1){
                                holder.bottomLineView.visibility = View.GONE
                            }else{
                                holder.bottomLineView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                CLDMXDetailType.category -> {
                    if (holder is CLDMXCategoryRecyclerViewHolder){
                        holder.reset(viewModel.currentDMXCategoryInfo, position)
                        if (position == viewModel.currentDMXCategoryInfo.value.count() - 1){
                            holder.bottomLineView.visibility = View.GONE
                        }else{
                            holder.bottomLineView.visibility = View.VISIBLE
                        }
                    }
                }
                CLDMXDetailType.source -> {
                    if (holder is CLDMXSourceRecyclerViewHolder){
                        holder.reset(viewModel.currentDMXSourceInfo, position)
                        if (position == viewModel.currentDMXSourceInfo.value.count() - 1){
                            holder.bottomLineView.visibility = View.GONE
                        }else{
                            holder.bottomLineView.visibility = View.VISIBLE
                        }
                    }
                }
                CLDMXDetailType.ultimate -> {
                    if (holder is CLDMXUltimateRecyclerViewHolder){
                        // reset first paints every line in the normal colour, so a recycled holder
                        // that was last used for the final row does not keep the colours applied
                        // by hideHorLine.
                        holder.reset(viewModel.currentDMXUltimateInfo, position)
                        if (position == viewModel.currentDMXUltimateInfo.function.count() - 1){
                            holder.hideHorLine()
                        }
                    }
                }
                else -> {}
            }
        }

        /**
         * Every position gets the same type, because the type depends only on currentDetailType;
         * normal and preset share the detail row layout.
         */
        override fun getItemViewType(position: Int): Int {
            return when(viewModel.currentDetailType){
                CLDMXDetailType.normal, CLDMXDetailType.preset -> R.layout.item_cl_dmx_detail
                CLDMXDetailType.effect -> R.layout.item_cl_dmx_effect
                CLDMXDetailType.category -> R.layout.item_cl_dmx_category
                CLDMXDetailType.source -> R.layout.item_cl_dmx_source
                CLDMXDetailType.ultimate -> R.layout.item_cl_dmx_ultimate
                else -> R.layout.item_cl_dmx_detail
            }
        }

        /**
         * Binds one category row. Each column is read by row from its own list and set only when
         * that list reaches row, so the lists may differ in length; a column left unset keeps its
         * earlier text.
         */
        inner class CLDMXCategoryRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view){
            val channelTxt: TextView = view.findViewById(R.id.item_cl_dmx_category_channel_txt)
            val valueTxt: TextView = view.findViewById(R.id.item_cl_dmx_category_value_txt)
            val gelNameTxt: TextView = view.findViewById(R.id.item_cl_dmx_category_gel_name_txt)
            val gelNumTxt: TextView = view.findViewById(R.id.item_cl_dmx_category_gel_num_txt)
            val bottomLineView: View = view.findViewById(R.id.item_cl_dmx_bottom_line)

            fun reset(dmxCategoryInfo: CLDMXCategoryInfo, row:Int){
                if (dmxCategoryInfo.DMXChannel.count() > row){
                    channelTxt.text = dmxCategoryInfo.DMXChannel[row]
                }
                if (dmxCategoryInfo.value.count() > row){
                    valueTxt.text = dmxCategoryInfo.value[row]
                }
                if (dmxCategoryInfo.GELName.count() > row){
                    gelNameTxt.text = dmxCategoryInfo.GELName[row]
                }
                if (dmxCategoryInfo.GELNumber.count() > row){
                    gelNumTxt.text = dmxCategoryInfo.GELNumber[row]
                }
            }
        }

        /**
         * The source view has a single row; row is not read, and the three texts come straight
         * from the info's fields.
         */
        inner class CLDMXSourceRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view){
            val categoryTxt: TextView = view.findViewById(R.id.item_cl_dmx_source_category_txt)
            val valueTxt: TextView = view.findViewById(R.id.item_cl_dmx_source_value_txt)
            val nameTxt: TextView = view.findViewById(R.id.item_cl_dmx_source_name_txt)
            val bottomLineView: View = view.findViewById(R.id.item_cl_dmx_bottom_line)
            fun reset(dmxSourceInfo: CLDMXSourceInfo, row: Int){
                categoryTxt.text = dmxSourceInfo.category
                valueTxt.text = dmxSourceInfo.value
                nameTxt.text = dmxSourceInfo.name
            }
        }

        /**
         * Binds one ultimate row: parameter and 8- and 16-bit values, plus a function cell whose
         * value may be replaced by styled, clickable link lines. The grid lines are recoloured per
         * row, based on the row's and the previous row's hide lists.
         */
        inner class CLDMXUltimateRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view){
            val parameterTxt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_param_txt)
            val value8TitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_bit_8_title_txt)
            val value8Txt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_bit_8_value_txt)
            val value16TitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_bit_16_title_txt)
            val value16Txt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_bit_16_value_txt)
            val functionTitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_function_title_txt)
            val functionValueTxt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_function_value_txt)
            val functionLinkTxt: TextView = view.findViewById(R.id.item_cl_dmx_ultimate_function_link_txt)
            val verLine0View: View = view.findViewById(R.id.item_cl_dmx_ultimate_vertical_view_1)
            val verLine1View: View = view.findViewById(R.id.item_cl_dmx_ultimate_vertical_view_2)
            val verLine2View: View = view.findViewById(R.id.item_cl_dmx_ultimate_vertical_view_3)
            val horLine0View: View = view.findViewById(R.id.item_cl_dmx_ultimate_bottom_line_1)
            val horLine1View: View = view.findViewById(R.id.item_cl_dmx_ultimate_bottom_line_2)
            val horLine2View: View = view.findViewById(R.id.item_cl_dmx_ultimate_bottom_line_3)
            val horLine3View: View = view.findViewById(R.id.item_cl_dmx_ultimate_bottom_line_4)
            fun hideHorLine(){
                horLine0View.setBackgroundColor(requireContext().getColor(R.color.slider_bg))
                horLine1View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                horLine2View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                horLine3View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))

            }
            /**
             * Steps run in order: reset all line colours and title visibility to the defaults,
             * fill the value columns, then apply the function data, the hide lists and the links.
             * Later steps overwrite earlier ones, so an empty funValue clears the titles even
             * after a hide entry has already changed them.
             */
            fun reset(ultimateInfo: CLDMXUltimateInfo, row: Int){
                horLine0View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                horLine1View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                horLine2View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                horLine3View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                verLine0View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                verLine1View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                verLine2View.setBackgroundColor(requireContext().getColor(R.color.deputy_title))
                // Both titles are made visible first, so a recycled holder does not keep a title
                // hidden by its previous row when the row has no function entry.
                value8TitleTxt.visibility = View.VISIBLE
                value16TitleTxt.visibility= View.VISIBLE
                if (ultimateInfo.parameter.count() > row){
                    parameterTxt.text = ultimateInfo.parameter[row]
                }
                if (ultimateInfo.value8bit.count() > row){
                    value8Txt.text = ultimateInfo.value8bit[row]
                }
                if (ultimateInfo.value16bit.count() > row){
                    value16Txt.text = ultimateInfo.value16bit[row]
                }
                if (ultimateInfo.function.count() > row){
                    val functionInfo = ultimateInfo.function[row]
                    functionTitleTxt.text = functionInfo.funTitle
                    functionValueTxt.text = functionInfo.funValue
                    value8TitleTxt.text = functionInfo.funTitle
                    value16TitleTxt.text = functionInfo.funTitle
                    // Rows with links get 5 extra pixels of spacing in both value texts; rows
                    // without links are reset to 0, so recycled holders do not keep the extra
                    // spacing.
                    if (functionInfo.funLinks.isNotEmpty()){
                        value8Txt.setLineSpacing(5f, 1f)
                        value16Txt.setLineSpacing(5f, 1f)
                    }else{
                        value8Txt.setLineSpacing(0f, 1f)
                        value16Txt.setLineSpacing(0f, 1f)
                    }

                    // A value title is hidden when the previous row's hideHorLine contains "1"
                    // (8-bit) or "2" (16-bit); otherwise it is shown again.
                    if (row >= 1 && ultimateInfo.function.count() > row - 1){
                        var previousFuncInfo = ultimateInfo.function[row - 1]
                        if (previousFuncInfo.hideHorLine.contains("1")){
                            value8TitleTxt.visibility = View.GONE
                        }else{
                            value8TitleTxt.visibility = View.VISIBLE
                        }
                        if (previousFuncInfo.hideHorLine.contains("2")){
                            value16TitleTxt.visibility = View.GONE
                        }else{
                            value16TitleTxt.visibility = View.VISIBLE
                        }
                    }
                    // Each entry is converted with toInt; 0, 1 and 2 each recolour one horizontal
                    // line, and 1 and 2 also blank the matching value title. Any other value is
                    // ignored.
                    for (itx in functionInfo.hideHorLine){
                        when(itx.toInt()){
                            0 -> { horLine0View.setBackgroundColor(requireContext().getColor(R.color.slider_bg)) }
                            1 -> {
                                horLine1View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                                value8TitleTxt.text = ""
                            }
                            2 -> {
                                horLine2View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                                value16TitleTxt.text = ""
                                if (ultimateInfo.value16bit.count() > row){
                                    value16Txt.setText( ultimateInfo.value16bit[row])
                                }
                            }
                        }
                    }

                    for (itx in functionInfo.hideVerLine){
                        when(itx.toInt()){
                            0 -> verLine0View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                            1 -> verLine1View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                            2 -> verLine2View.setBackgroundColor(requireContext().getColor(R.color.effect_seg_bg))
                        }
                    }

                    // Runs after the hide loop, so an empty function value blanks both value
                    // titles whatever the hide lists said.
                    if(functionInfo.funValue.isEmpty()){
                        value8TitleTxt.text = ""
                        value16TitleTxt.text = ""
                    }
                    val links = functionInfo.funLinks
                    // Without links, the plain value is shown and the link text is cleared, so a
                    // recycled holder drops the links from its previous row.
                    if (links.isEmpty()) {
                        functionValueTxt.setTextColor(requireContext().getColor(R.color.deputy_title))
                        functionLinkTxt.text = ""
                    } else {
                        // With links, the plain value stays laid out but is painted transparent,
                        // while functionLinkTxt shows the link lines.
                        functionValueTxt.setTextColor(requireContext().getColor(R.color.transparent))
                        // Builds one string of link titles joined by "\n" and records each title's
                        // [start, end) range. For example, "Pan" and "Tilt" give ranges 0..3 and
                        // 4..8 in "Pan\nTilt", because the newline after a title adds one to the
                        // running index. No newline follows the last title, so the last range ends
                        // at the text length.
                        val rangeArr = ArrayList<CLRange>()
                        var index = 0
                        var text = ""
                        for ((idx, funcLink) in links.withIndex()) {
                            val range = CLRange(index, index + funcLink.funLinkTitle.length)
                            rangeArr.add(range)
                            text += funcLink.funLinkTitle
                            index += funcLink.funLinkTitle.length
                            if (idx != links.count() - 1) {
                                text += "\n"
                                ++index
                            }
                        }
                        val spannableString = SpannableString(text)
                        for ((idx, funcLink) in links.withIndex()) {
                            val range = rangeArr[idx]
                            // Any non-null funLinkBold makes the title bold, whatever its value;
                            // otherwise it is explicitly normal.
                            if (funcLink.funLinkBold != null){
                                spannableString.setSpan(StyleSpan(Typeface.BOLD), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }else{
                                spannableString.setSpan(StyleSpan(Typeface.NORMAL), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // Only titles with a non-empty URL get a click span. The movement
                            // method lets the TextView pass taps on its text to those spans, and a
                            // tap ends in dealWithLinkUrl, which changes the whole dialog's view.
                            if (funcLink.funLinkURL.count() > 0) {
                                functionLinkTxt.movementMethod = LinkMovementMethod.getInstance()
                                spannableString.setSpan(
                                    CLCustomClickUrlSpan(
                                    requireContext(), funcLink.funLinkURL, object : CLCustomClickUrlSpanDelegate {
                                        override fun onLinkClick(url: String) {
                                            dealWithLinkUrl(url)
                                        }
                                    }), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        functionLinkTxt.text = spannableString
                    }
                }
            }
        }

        /**
         * Binds one effect row; the parameter column shows the 1-based row number, so row 0 shows
         * "1".
         */
        inner class CLDMXEffectRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view){
            val effectParamTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_param_txt)
            val bit8TitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_bit_8_title_txt)
            val bit8ValueTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_bit_8_value_txt)
            val bit16TitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_bit_16_title_txt)
            val bit16valueTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_bit_16_value_txt)
            val functionTitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_function_title_txt)
            val functionValueTxt: TextView = view.findViewById(R.id.item_cl_dmx_effect_function_value_txt)
            val bottomLineView: View = view.findViewById(R.id.item_cl_dmx_bottom_line)

            fun reset(effectInfo: CLDMXEffectInfo, row:Int){
                effectParamTxt.text = (row + 1).toString()
                if (effectInfo.bit_8.count() > row){
                    bit8ValueTxt.text = effectInfo.bit_8[row]
                }
                if (effectInfo.bit_16.count() > row){
                    bit16valueTxt.text = effectInfo.bit_16[row]
                }
                // Both value titles copy the function title and are blanked when funValue is
                // empty; without a function entry at this row, the title and function texts keep
                // their earlier content.
                if (effectInfo.function.count() > row){
                    val functionInfo = effectInfo.function[row]
                    functionTitleTxt.text = functionInfo.funTitle
                    functionValueTxt.text = functionInfo.funValue
                    bit8TitleTxt.text = functionInfo.funTitle
                    bit16TitleTxt.text = functionInfo.funTitle
                    if(functionInfo.funValue.isEmpty()){
                        bit8TitleTxt.text = ""
                        bit16TitleTxt.text = ""
                    }
                }
            }
        }

        /**
         * Binds one row for the normal and preset views: channel, coloured value, function title
         * and value, and optional clickable link lines built the same way as in the ultimate rows.
         */
        inner class CLDMXDetailRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view){
            val DMXChannelTxt: TextView = view.findViewById(R.id.item_cl_dmx_detail_dmx_channel_txt)
            val valueTitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_detail_value_title_txt)
            val valueTxt: TextView = view.findViewById(R.id.item_cl_dmx_detail_value_txt)
            val functionTitleTxt: TextView = view.findViewById(R.id.item_cl_dmx_detail_function_title_txt)
            val functionValueTxt: TextView = view.findViewById(R.id.item_cl_dmx_detail_function_value_txt)
            val functionLinkTxt: TextView = view.findViewById(R.id.item_cl_dmx_detail_function_link_txt)
            val bottomLineView: View = view.findViewById(R.id.item_cl_dmx_detail_bottom_line)

            fun reset(dmxDetailInfo: CLDMXDetailInfo, row:Int){
                // When the channel list is empty or shorter than row, the 1-based row number is
                // shown instead; for example, row 2 with no channels shows "3".
                if (dmxDetailInfo.channel.isNotEmpty() && dmxDetailInfo.channel.count() > row){
                    DMXChannelTxt.text = dmxDetailInfo.channel[row]
                }else{
                    DMXChannelTxt.text = (row + 1).toString()
                }
                if (dmxDetailInfo.value.count() > row) {
                    val text = dmxDetailInfo.value[row]
                    // The whole value is wrapped in a deputy_title colour span covering 0 to its
                    // length.
                    val spannableString = SpannableString(text)
                    val colorSpan = ForegroundColorSpan(requireContext().getColor(R.color.deputy_title))
                    spannableString.setSpan(colorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    valueTxt.text = spannableString
                    // Value spacing follows whether this row's function has links: 5 extra pixels
                    // with links, 0 without, so recycled holders are reset.
                    if (dmxDetailInfo.function.count() > row){
                        val functionInfo = dmxDetailInfo.function[row]
                        if(functionInfo.funLinks.isNotEmpty()){
                            valueTxt.setLineSpacing(5f, 1f)
                        }else{
                            valueTxt.setLineSpacing(0f, 1f)
                        }
                    }
                }
                if (dmxDetailInfo.function.count() > row) {
                    val functionInfo = dmxDetailInfo.function[row]
                    functionTitleTxt.text = functionInfo.funTitle
                    functionValueTxt.text = functionInfo.funValue
                    // The value title repeats the function title. Unlike the effect and ultimate
                    // rows, it is not blanked when funValue is empty.
                    valueTitleTxt.text = functionInfo.funTitle
                    val links = functionInfo.funLinks
                    // Without links, the value shows in deputy_title and the link text is cleared;
                    // with links, the value turns transparent and the joined titles below replace
                    // it visually.
                    if (links.isEmpty()) {
                        functionValueTxt.setTextColor(requireContext().getColor(R.color.deputy_title))
                        functionLinkTxt.text = ""
                    } else {
                        functionValueTxt.setTextColor(requireContext().getColor(R.color.transparent))
                        // The same joining as in the ultimate rows: titles joined by "\n", each
                        // range [start, end) advanced by the title length plus one for each
                        // newline between titles.
                        val rangeArr = ArrayList<CLRange>()
                        var index = 0
                        var text = ""
                        for ((idx, funcLink) in links.withIndex()) {
                            val range = CLRange(index, index + funcLink.funLinkTitle.length)
                            rangeArr.add(range)
                            text += funcLink.funLinkTitle
                            index += funcLink.funLinkTitle.length
                            if (idx != links.count() - 1) {
                                text += "\n"
                                ++index
                            }
                        }
                        val spannableString = SpannableString(text)
                        for ((idx, funcLink) in links.withIndex()) {
                            val range = rangeArr[idx]
                            if (funcLink.funLinkBold != null){
                                spannableString.setSpan(StyleSpan(Typeface.BOLD), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }else{
                                spannableString.setSpan(StyleSpan(Typeface.NORMAL), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // Tapping a span with a URL calls dealWithLinkUrl on the fragment,
                            // which pushes a new detail type and rebuilds the header and every
                            // row.
                            if (funcLink.funLinkURL.count() > 0) {
                                functionLinkTxt.movementMethod = LinkMovementMethod.getInstance()
                                spannableString.setSpan(CLCustomClickUrlSpan(
                                    requireContext(), funcLink.funLinkURL, object : CLCustomClickUrlSpanDelegate {
                                        override fun onLinkClick(url: String) {
                                            dealWithLinkUrl(url)
                                        }
                                    }), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        functionLinkTxt.text = spannableString
                    }
                }
            }
        }
    }
}
