/*
 * Shows a choice of 8-bit or 16-bit output and, below it, a list with one row for each CLCMDType
 * in selectModeList. Each row's slot count and description come from StaticUtils lookups that use
 * the brand type and the current bit choice, and the slot count also uses manuallyFixType. reset
 * swaps the list, brand and fix type, and changing the bit choice in the segment also redraws
 * every row. Tapping a row passes its position and the bit choice to the delegate.
 */
package com.selrovel.widget.Manually.Personality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getDescriptionWithBrandType
import com.selrovel.utils.static_utils.getLengthWithBrandType
import com.selrovel.widget.Manually.Model.CLAddManuallyModelViewDecoration
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

class CLAddManuallyPersonalityView (context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes){
    var delegate:CLAddManuallyPersonalityViewDelegate? = null
    var selectModeList = listOf<CLCMDType>()
    /**
     * Starts false and becomes true when the segment reports any index other than 0; rows use it
     * to compute their values and taps report it.
     */
    var prefer16Bit=false
    var manuallyBrandType:CLManuallyBrandType = CLManuallyBrandType.Chromatech
    /**
     * Passed only to the slot-length lookup; the description lookup does not take it.
     */
    var manuallyFixType = 0
    /**
     * Assigned by setupAdapter during construction, so reset and the segment callback can use it
     * from then on.
     */
    lateinit var adapter: RecyclerView.Adapter<CLAddManuallyPersonalityViewHolder>

    init {
        // Attaches the layout to this view first, because UIConfig finds its radio buttons,
        // segment and list through findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_add_manually_personality,this)
        UIConfig()
    }

    /**
     * Leaves prefer16Bit unchanged, so the user's bit choice stays in place across resets.
     */
    fun reset(selectModeList:List<CLCMDType>, manuallyBrandType: CLManuallyBrandType,manuallyFixType:Int){
         this.selectModeList = selectModeList
        this.manuallyBrandType = manuallyBrandType
        this.manuallyFixType = manuallyFixType
        adapter.notifyDataSetChanged()
    }

    private fun UIConfig()  {

        findViewById<RadioButton>(R.id.add_manually_personality_eight_bit).text = context.getString(R.string.eight_bit)
        findViewById<RadioButton>(R.id.add_manually_personality_sixteen_bit).text = context.getString(R.string.sixteen_bit)

        findViewById<CLSegmentedGroup>(R.id.add_manually_personality_segment).delegate = object :CLSegmentedGroupDelegate{
            override fun checkedChange(index: Int) {
                // Index 0 means 8-bit; for example, index 1 sets true, and the full rebind
                // recomputes every row's slot count.
                prefer16Bit = index != 0
                adapter.notifyDataSetChanged()
            }
        }

        // Has to run before the next line reads adapter, or the lateinit access would throw.
        setupAdapter()
        findViewById<RecyclerView>(R.id.add_manually_personality_recycler_view).adapter= adapter
        findViewById<RecyclerView>(R.id.add_manually_personality_recycler_view).layoutManager= LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.add_manually_personality_recycler_view).addItemDecoration(CLAddManuallyModelViewDecoration(StaticUtils.dp2px(8)))

    }
    private fun setupAdapter(){
        adapter=object :RecyclerView.Adapter<CLAddManuallyPersonalityViewHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLAddManuallyPersonalityViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.item_add_manually_personality,parent,false)
                return CLAddManuallyPersonalityViewHolder(view)
            }

            override fun onBindViewHolder(holder: CLAddManuallyPersonalityViewHolder, position: Int) {
                // If position is out of range, the holder keeps the texts from its previous
                // binding, but the click listener below is still set.
                if(selectModeList.size>position){
                    var item = selectModeList[position]
                    holder.nameTxt.text = item.getTitle(context.resources)
                    holder.img.setImageResource(item.img)

                    var length = StaticUtils.getLengthWithBrandType(manuallyBrandType,item,prefer16Bit,manuallyFixType)
                    var description = StaticUtils.getDescriptionWithBrandType(manuallyBrandType,item,prefer16Bit)
                    // For example, a length of 8 shows as "8 " followed by the dmx_slots string.
                    holder.slotsTxt.text = "$length ${context.getString(R.string.dmx_slots)}"
                    holder.descriptionTxt.text = description
                    // The unknow entry shows the ultimate-mode label in place of the name and
                    // image. The image stays INVISIBLE so it keeps its space, while the name is
                    // GONE. The else branch restores all three because holders are reused.
                    if (item==CLCMDType.unknow){
                        holder.ultimateModeTxt.visibility= VISIBLE
                        holder.img.visibility = INVISIBLE
                        holder.nameTxt.visibility = GONE
                    }else{
                        holder.ultimateModeTxt.visibility= INVISIBLE
                        holder.img.visibility = VISIBLE
                        holder.nameTxt.visibility = VISIBLE
                    }
                }
                // The tap reports the position captured at bind time, together with prefer16Bit as
                // it is at tap time. It does nothing while no delegate is set.
                holder.itemView.setOnClickListener {
                    if(delegate!=null){
                        delegate!!.select(position,prefer16Bit)
                    }
                }

            }

            override fun getItemCount(): Int {
                return selectModeList.size
            }

        }
    }


    /**
     * An inner class, so it can reach the outer view's context. The rounded blue background on the
     * ultimate-mode label is applied once per created holder, not on each bind.
     */
    inner class CLAddManuallyPersonalityViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val img = view.findViewById<ImageView>(R.id.item_personality_img)
        val nameTxt = view.findViewById<TextView>(R.id.item_personality_name_txt)
        val ultimateModeTxt = view.findViewById<TextView>(R.id.item_personality_ultimate_mode_txt)
        val descriptionTxt = view.findViewById<TextView>(R.id.item_personality_description_txt)
        val slotsTxt = view.findViewById<TextView>(R.id.item_personality_slots_txt)

        init {
            ultimateModeTxt.setCornerRadius(4,context.getColor(R.color.theme_blue))
        }
    }

}
