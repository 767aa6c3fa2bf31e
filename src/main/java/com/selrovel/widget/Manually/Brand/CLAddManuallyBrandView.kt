/*
 * Shows brand titles in a two-column grid inside a ConstraintLayout that inflates its own layout,
 * and reports taps by list position to an optional delegate. The constructor inflates the layout,
 * then builds the adapter and attaches it to the RecyclerView. Callers replace the data with
 * resetBrandList, which redraws every row. The adapter reads brandList and delegate when it binds
 * a row or handles a tap, so changes to either take effect from then on.
 */
package com.selrovel.widget.Manually.Brand

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.StaticUtils

@SuppressLint("NotifyDataSetChanged")
class CLAddManuallyBrandView : ConstraintLayout {
    /**
     * This is the only constructor, and it takes an AttributeSet, which is the form Android calls
     * when inflating the view from an XML layout.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_add_manually_brand, this)
        UIConfig()
    }

    var brandList: List<CLManuallyBrandType> = listOf()

    lateinit var adapter: RecyclerView.Adapter<CLAddManuallyBrandViewHolder>
    var delegate: CLAddManuallyBrandViewDelegate? = null

    fun resetBrandList(list: List<CLManuallyBrandType>) {
        brandList = list
        adapter.notifyDataSetChanged()
    }

    private fun UIConfig() {
        // setupAdapter must run first, because reading the lateinit adapter on the lines below
        // before it is assigned would throw.
        setupAdapter()
        findViewById<RecyclerView>(R.id.add_manually_brand_recycler_view).layoutManager = GridLayoutManager(context, 2)
        findViewById<RecyclerView>(R.id.add_manually_brand_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.add_manually_brand_recycler_view).addItemDecoration(
                CLAddManuallyBrandDecoration(2, StaticUtils.dp2px(8), StaticUtils.dp2px(16))
        )
    }

    private fun setupAdapter() {
        adapter = object : RecyclerView.Adapter<CLAddManuallyBrandViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLAddManuallyBrandViewHolder {
                return CLAddManuallyBrandViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_manually_brand, parent, false))
            }

            override fun onBindViewHolder(holder: CLAddManuallyBrandViewHolder, position: Int) {
                if (brandList.size > position) {
                    // The result of getTitle is passed to getString, so it must be a string
                    // resource id.
                    holder.titleTxt.text = context.getString(brandList[position].getTitle())
                }
                // The listener keeps the position from bind time; while no delegate is set, taps
                // do nothing.
                holder.itemView.setOnClickListener {
                    delegate?.selected(position)
                }
            }

            override fun getItemCount(): Int {
                return brandList.size
            }

        }
    }

    inner class CLAddManuallyBrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTxt = view.findViewById<TextView>(R.id.item_brand_title_txt)
    }
}
