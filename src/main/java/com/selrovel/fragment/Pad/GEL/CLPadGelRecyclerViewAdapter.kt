/*
 * Shows a grid of gel colour entries and records the one the user taps. Whether it reads the view
 * model's totalList or its searchList depends on isSearching, in both getItemCount and
 * onBindViewHolder, so isSearching must hold a value before the list is laid out. Each tap moves
 * the single selection flag and writes the tapped entry's totalList index, c_id and RGB into
 * CLMainManager.gelParam. It then asks the view model to reset and save the gel parameters.
 */
package com.selrovel.fragment.Pad.GEL

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R
import com.selrovel.adapter.GridItem
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType

class CLPadGelRecyclerViewAdapter(val context: Context, val viewModel: CLPadGELViewModel) : RecyclerView.Adapter<CLPadGelRecyclerViewAdapter.CLPadGelViewHolder>() {

    /**
     * Looks up the four views of item_gel once per holder; init sets the label background to the
     * effect_seg_bg colour.
     */
    inner class CLPadGelViewHolder(view: View) : RecyclerView.ViewHolder(view){

        val item_img : ImageView = view.findViewById(R.id.item_img)
        val item_txt : TextView = view.findViewById(R.id.item_txt)
        val item_select : ImageView = view.findViewById(R.id.select_img)
        val item_border : ImageView = view.findViewById(R.id.border_img)

        init{
            (item_txt.background as ColorDrawable).apply{
                item_txt.setBackgroundColor(context.getColor(R.color.effect_seg_bg))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLPadGelViewHolder {

        val view: View = LayoutInflater.from(context).inflate(R.layout.item_gel, parent, false)
        return CLPadGelViewHolder(view)
    }

    /**
     * super forwards to the two-argument overload, so payload updates do a full rebind.
     */
    override fun onBindViewHolder(holder: CLPadGelViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: CLPadGelViewHolder, position: Int) {

        // Search positions past the end of searchList are bound to an empty GridItem.
        val data = if(viewModel.isSearching.value!!){
            if(viewModel.searchList.size > position) {
                viewModel.searchList[position]
            }else{
                GridItem()
            }
        }else{
            viewModel.totalList[position]
        }


        holder.item_img?.setBackgroundColor(Color.rgb(data.r, data.g, data.b))
        holder.item_txt?.text = "${data.c_id} ${data.e_name}"


        if(data.isSelect){
            holder.item_border?.visibility = View.VISIBLE
            holder.item_select?.visibility = View.VISIBLE
        }else{
            // INVISIBLE keeps the overlays' space, so cells do not change size when selection
            // changes.
            holder.item_border?.visibility = View.INVISIBLE
            holder.item_select?.visibility = View.INVISIBLE
        }

        holder.itemView?.setOnClickListener {
            // The previous item is cleared before the new one is marked, so only one item stays
            // selected; the whole list is refreshed because the old position is not tracked.
            viewModel.selectFilterInfo?.isSelect = false
            viewModel.selectFilterInfo = data
            viewModel.selectFilterInfo?.isSelect = true
            viewModel.adapter.notifyDataSetChanged()

            // gelNumber 0 selects the Rosco keys; any other value selects LEE.
            val brand = if(CLMainManager.gelParam.gelNumber == 0) "Rosco" else "LEE"

            // The stored number is the index in totalList, not the adapter position. For example,
            // with gelNumber 0 and the entry at totalList index 5, selectedFilterMap["Rosco"]
            // becomes 5 and "RoscoIndex" becomes its c_id.
            if(viewModel.totalList.contains(data) == true){
                val gelNum = viewModel.totalList.indexOf(data)
                CLMainManager.gelParam.gelColorCardNumber = gelNum
                CLMainManager.gelParam.gelSelectNumber = data.c_id
                CLMainManager.gelParam.selectedFilterMap[brand] = gelNum
                CLMainManager.gelParam.selectedColorDict = mutableMapOf<String, Int>("r" to data.r, "g" to data.g, "b" to data.b)

                if(CLMainManager.gelParam.gelNumber == 0){
                    CLMainManager.gelParam.selectedFilterMap["RoscoIndex"] = data.c_id
                }else{
                    CLMainManager.gelParam.selectedFilterMap["LEEIndex"] = data.c_id
                }
            }

            // These run on every tap, even when the entry is not in totalList.
            viewModel.resetHadSetExtensionNum(ColorActivityType.gel)
            viewModel.saveParamToLocation(ColorActivityType.gel, false)
        }
    }

    override fun getItemCount(): Int {
        return if(viewModel.isSearching.value!!){
            viewModel.searchList.size
        }else{
            viewModel.totalList.size
        }
    }
}
