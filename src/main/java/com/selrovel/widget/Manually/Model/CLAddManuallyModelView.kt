/*
 * Lists the models of one brand as rows, each with a title and an image, and reports taps by
 * position to an optional delegate. Each Int in modelList is combined with brandType, and
 * StaticUtils.getFixTitle and getImage turn the pair into a string resource and a drawable
 * resource. reset swaps both values together and redraws all rows, so every row's title and image
 * come from the same brand. The constructor inflates the layout and sets up the adapter before
 * attaching it to the RecyclerView.
 */
package com.selrovel.widget.Manually.Model

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getFixTitle
import com.selrovel.utils.static_utils.getImage

@SuppressLint("NotifyDataSetChanged")
class CLAddManuallyModelView : ConstraintLayout {
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_add_manually_model, this)
        UIConfig()
    }


    var modelList: List<Int> = listOf()
    /**
     * Defaults to 0 until reset is called; it is paired with every entry of modelList when the
     * title and image are looked up.
     */
    var brandType: Int = 0

    lateinit var adapter: RecyclerView.Adapter<CLAddManuallyModelViewHolder>
    var delegate: CLAddManuallyModelViewDelegate? = null

    /**
     * Both fields are assigned before notifying, so the rebind sees the new list together with the
     * new brand.
     */
    fun reset(modelList: List<Int>, brandType: Int) {
        this.modelList = modelList
        this.brandType = brandType
        adapter.notifyDataSetChanged()
    }

    private fun UIConfig() {
        setupAdapter()
        findViewById<RecyclerView>(R.id.add_manually_model_recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.add_manually_model_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.add_manually_model_recycler_view).addItemDecoration(
                CLAddManuallyModelViewDecoration(StaticUtils.dp2px(8))
        )
    }

    private fun setupAdapter() {
        adapter = object : RecyclerView.Adapter<CLAddManuallyModelViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLAddManuallyModelViewHolder {
                return CLAddManuallyModelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_manually_model, parent, false))
            }

            override fun onBindViewHolder(holder: CLAddManuallyModelViewHolder, position: Int) {
                // This guard stops a position past the list end from indexing it; such a row keeps
                // its old title and image but still gets a click listener.
                if (modelList.size > position) {
                    val entity =modelList[position]
                    holder.titleTxt.text = context.getString(StaticUtils.getFixTitle(brandType, entity))
                    holder.img.setImageResource(StaticUtils.getImage(brandType, entity))
                }
                holder.itemView.setOnClickListener {
                    delegate?.selected(position)
                }
            }

            override fun getItemCount(): Int {
                return modelList.size
            }

        }
    }

    inner class CLAddManuallyModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTxt = view.findViewById<TextView>(R.id.item_model_title_txt)
        val img = view.findViewById<ImageView>(R.id.item_model_img)
    }
}
