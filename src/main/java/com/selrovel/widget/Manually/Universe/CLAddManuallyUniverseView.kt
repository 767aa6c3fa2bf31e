/*
 * Lists CLManuallyUniverseInformation entries, one row each, showing the universe number and the
 * short name with its IP address. reset stores a new list and switches between an empty-state text
 * and the list. Tapping a row passes its position to the delegate.
 */
package com.selrovel.widget.Manually.Universe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Phone.AddManually.CLManuallyUniverseInformation
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Manually.Model.CLAddManuallyModelViewDecoration

class CLAddManuallyUniverseView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {
    var delegate:CLAddManuallyUniverseViewDelegate? =null
    /**
     * Starts empty; getItemCount and onBindViewHolder both read it, so reset is the only way to
     * change what the rows show.
     */
    var infoList: List<CLManuallyUniverseInformation> = listOf()
    /**
     * Assigned by setupAdapter in UIConfig during construction, before any reset can call
     * notifyDataSetChanged on it.
     */
    lateinit var adapter: RecyclerView.Adapter<CLAddManuallyUniverseViewHolder>
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_add_manually_universe,this)
        UIConfig()
    }

    fun reset(infoList: List<CLManuallyUniverseInformation>)   {
        this.infoList = infoList
        // For an empty list, the adapter is not notified, so the hidden RecyclerView keeps its old
        // rows until a later non-empty reset rebinds them.
        if(infoList.isEmpty()){
            findViewById<TextView>(R.id.add_manually_universe_empty_txt).visibility = VISIBLE
            findViewById<RecyclerView>(R.id.add_manually_universe_recycler_view).visibility = INVISIBLE
        }else{
            findViewById<TextView>(R.id.add_manually_universe_empty_txt).visibility = INVISIBLE
            findViewById<RecyclerView>(R.id.add_manually_universe_recycler_view).visibility = VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    private fun UIConfig(){
        setupAdapter()
        findViewById<RecyclerView>(R.id.add_manually_universe_recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.add_manually_universe_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.add_manually_universe_recycler_view).addItemDecoration(CLAddManuallyModelViewDecoration(StaticUtils.dp2px(8)))

    }

    private fun setupAdapter(){
        adapter = object : RecyclerView.Adapter<CLAddManuallyUniverseViewHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLAddManuallyUniverseViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.item_add_manually_universe,parent,false)
                return CLAddManuallyUniverseViewHolder(view)
            }

            override fun onBindViewHolder(holder: CLAddManuallyUniverseViewHolder, position: Int) {
                // If position is out of range, the holder keeps its earlier texts, but it still
                // gets a click listener.
                if(infoList.size>position){
                    var info = infoList[position]
                    // Joined with no separator; for universe 3 the title is the universe string
                    // directly followed by 3.
                    holder.titleTxt.text = context.getString(R.string.universe)+info.universe
                    // Comes out as the short name, a comma, then "IP:" and the address, with no
                    // spaces.
                    holder.detalTxt.text = "${info.shortNameStr},IP:${info.ipAddress}"

                }
                // Reports the position captured at bind time, and only while a delegate is set.
                holder.itemView.setOnClickListener {
                    if(delegate!=null){
                        delegate!!.selected(position)
                    }
                }

            }

            override fun getItemCount(): Int {
                return infoList.size
            }

        }
    }

    inner class CLAddManuallyUniverseViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val titleTxt = view.findViewById<TextView>(R.id.manually_item_universe_title_txt)
        val detalTxt = view.findViewById<TextView>(R.id.manually_item_universe_detail_txt)

    }


}
