/*
 * Fills a grouped grid of sources, with one header per group and no footers. It reads titles and
 * items from the view model's normal lists, or from its search lists while isSearchingValue() is
 * true. Each item shows a string-resource title, an icon found by a name built from its section
 * and row, and selection marks shown or hidden by isSelect(). Every lookup checks the list size
 * first, so a list shorter than the group count leaves that slot empty.
 */
package com.selrovel.fragment.Phone.Source

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.ImageView

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.selrovel.fragment.Pad.Source.CLPadSourceViewModel
import com.selrovel.widget.Category
import com.pww.R

class CLPadSourceViewAdapter (val context: Context, val viewModel: CLPadSourceViewModel): GroupedRecyclerViewAdapter(context) {
    override fun getHeaderLayout(viewType: Int): Int {
        return com.selrovel.R.layout.header_source
    }

    override fun getFooterLayout(viewType: Int): Int {
        // Returning 0 here is not a problem because hasFooter is false for every group.
        return 0
    }

    override fun getChildLayout(viewType: Int): Int {
        return com.selrovel.R.layout.item_source
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    /**
     * The group count comes from the title lists, while the item counts come from totalList or
     * searchList. These lists can differ in length.
     */
    override fun getGroupCount(): Int {
        return if (!viewModel.isSearchingValue()) { viewModel.sectionTitleList.size } else { viewModel.searchSectionTitleList.size }
    }

    /**
     * A group with no matching item list reports 0 children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (!viewModel.isSearchingValue()) {
            if (viewModel.totalList.size > groupPosition) {
                return viewModel.totalList[groupPosition].size
            }
        } else {
            if (viewModel.searchList.size > groupPosition) {
                return viewModel.searchList[groupPosition].size
            }
        }
        return 0
    }

    /**
     * If the group index has no title, the header keeps whatever text the recycled view already
     * had.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (!viewModel.isSearchingValue()) {
            if (viewModel.sectionTitleList.size > groupPosition) {
                holder?.setText(R.id.title_txt, viewModel.sectionTitleList[groupPosition])
            }
        } else {
            if (viewModel.searchSectionTitleList.size > groupPosition) {
                holder?.setText(R.id.title_txt, viewModel.searchSectionTitleList[groupPosition])
            }
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val category: Category
        // Selects the same list that getChildrenCount uses, so the positions stay consistent.
        val totalList: ArrayList<ArrayList<Category>> = if (!viewModel.isSearchingValue()) {  viewModel.totalList } else { viewModel.searchList }

        if (totalList.size > groupPosition) {
            val modelArr = totalList[groupPosition]
            if (modelArr.size > childPosition) {
                category = modelArr[childPosition]
            } else {
                return
            }
        } else {
            return
        }

        // category.mTitle is used as a string resource id.
        holder?.setText(com.selrovel.R.id.item_txt, context.getString(category.mTitle))
        ApplicationInfo()
        val resources = context.resources
        // For section 2, row 5, this looks for the mipmap "icon_source_2_5". getIdentifier returns
        // 0 when no resource has that name.
        val imgResId =
            resources.getIdentifier("icon_source_${category.section}_${category.row}", "mipmap", context.packageName)

        holder?.setImageResource(com.selrovel.R.id.item_img, imgResId)

        val border: ImageView? = holder?.get(com.selrovel.R.id.border_img)
        val select: ImageView? = holder?.get(com.selrovel.R.id.select_img)

        // INVISIBLE hides the marks but keeps their space, so the cell size does not change when
        // the selection changes.
        if (category.isSelect()) {
            border?.visibility = View.VISIBLE
            select?.visibility = View.VISIBLE
        } else {
            border?.visibility = View.INVISIBLE
            select?.visibility = View.INVISIBLE
        }
    }
}
