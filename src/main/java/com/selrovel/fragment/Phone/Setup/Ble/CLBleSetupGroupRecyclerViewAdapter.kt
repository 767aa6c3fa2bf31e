/*
 * Shows each group as a row in a swipe list. While CLMainManager.isGuiding is set, rows come from
 * guideGroupsArr and are only drawn. Otherwise they come from CLMeshManager.groupList and get
 * click handlers. getItemCount and onBindViewHolder read the same flag, so both switch source
 * together. A tap on the row, its blink button or its arrow re-reads the group at the bound
 * position, hands it to the fragment's viewModel.bleEventHandler or opens a dialog, and then
 * redraws that row at once. The fragment is held weakly, so these actions are skipped once it is
 * gone.
 */
package com.selrovel.fragment.Phone.Setup.Ble

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.BelongPeripheralsDialogFragment.CLBleBelongPeripheralsDialog
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.model.CLPeripheralGroupModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.lang.ref.WeakReference

class CLBleSetupGroupRecyclerViewAdapter(val context: Context, val fragment: WeakReference<CLSetupFragment>) : RecyclerView.Adapter<CLBleSetupGroupRecyclerViewAdapter.CLBleSetupGroupViewHolder>() {
    /**
     * Inner, so the holder can reach the adapter's context and weak fragment reference when it
     * draws.
     */
    inner class CLBleSetupGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val arrowBtn: ImageView = view.findViewById(R.id.setup_arrow_btn)
        val moreBtn: ImageView = view.findViewById(R.id.setup_more_btn)
        val blinkBtn: ImageView = view.findViewById(R.id.setup_blink_btn)
        val nameTxt: TextView = view.findViewById(R.id.setup_name_txt)
        val fixNumTxt: TextView = view.findViewById(R.id.setup_fixures_txt)
        val dmxTxt: TextView = view.findViewById(R.id.setup_dmx_txt)
        val selectGroupImg: ImageView = view.findViewById(R.id.setup_select_group_img)
        val selectBorderView: ImageView = view.findViewById(R.id.setup_border_img)
        /**
         * Six colour slots, so at most the first six fixtures of a group get a chip.
         */
        val color0: TextView = view.findViewById(R.id.setup_colors_0_txt)
        val color1: TextView = view.findViewById(R.id.setup_colors_1_txt)
        val color2: TextView = view.findViewById(R.id.setup_colors_2_txt)
        val color3: TextView = view.findViewById(R.id.setup_colors_3_txt)
        val color4: TextView = view.findViewById(R.id.setup_colors_4_txt)
        val color5: TextView = view.findViewById(R.id.setup_colors_5_txt)

        /**
         * Draws a CLPeripheralGroupModel: blink icon and state, name, fixture count, colour mode
         * text, selection highlight and colour chips.
         */
        fun resetGroupValue(groupModel: CLPeripheralGroupModel) {
            if(groupModel.isBlink) {
                blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
            }else{
                blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
            }
            blinkBtn.isSelected = groupModel.isBlink
            nameTxt.text = groupModel.name
            // The count is written only while the fragment is alive; otherwise a recycled row
            // keeps its old text. With three peripherals it reads as the fixture_title string
            // followed by ":3".
            fragment.get()?.apply {
                fixNumTxt.text = this.requireContext().getString(R.string.fixture_title) + ":" + groupModel.peripheralsList.size
            }
            dmxTxt.text = groupModel.colorModelDes
            if(groupModel.isSelected) {
                selectBorderView.visibility = View.VISIBLE
                selectGroupImg.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the space, so selected and unselected rows are
                // laid out the same.
                selectBorderView.visibility = View.INVISIBLE
                selectGroupImg.visibility = View.INVISIBLE
            }

            resetFixColorView(groupModel)
        }

        /**
         * Same drawing for a CLGroupDBEntity, except that isAddToCurrent decides the highlight and
         * fixtureList gives the count and chips.
         */
        fun resetGroupValue(group: CLGroupDBEntity) {
            if(group.isBlink) {
                blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
            }else{
                blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
            }
            blinkBtn.isSelected = group.isBlink
            nameTxt.text = group.name
            fragment.get()?.apply {
                fixNumTxt.text = this.requireContext().getString(R.string.fixture_title) + ":" + group.fixtureList.size
            }
            dmxTxt.text = group.colorModelDes
            if(group.isAddToCurrent) {
                selectBorderView.visibility = View.VISIBLE
                selectGroupImg.visibility = View.VISIBLE
            }else{
                selectBorderView.visibility = View.INVISIBLE
                selectGroupImg.visibility = View.INVISIBLE
            }

            resetFixColorView(group)
        }

        /**
         * All six slots are hidden first, so a recycled row shows no chips left over from another
         * group. Then one slot is shown per peripheral, in list order. With 2 peripherals, slots 0
         * and 1 show; with 8, slots 0 to 5 show and the last two are ignored.
         */
        fun resetFixColorView(group: CLPeripheralGroupModel) {
            color0.visibility = View.INVISIBLE
            color1.visibility = View.INVISIBLE
            color2.visibility = View.INVISIBLE
            color3.visibility = View.INVISIBLE
            color4.visibility = View.INVISIBLE
            color5.visibility = View.INVISIBLE
            val colors = arrayListOf(color0, color1, color2, color3, color4, color5)
            val size = group.peripheralsList.size
            for (index in 0 until size) {
                val peripheral = group.peripheralsList[index]
                if(colors.size > index) {
                    val colorTxt = colors[index]
                    colorTxt.visibility = View.VISIBLE
                    colorTxt.text = peripheral.colorNum.toString()
                    // An iconColor of 0 falls back to the tab_bar colour, so the chip still gets a
                    // visible background.
                    if(peripheral.iconColor == 0){
                        colorTxt.setCornerRadius(2, context.getColor(R.color.tab_bar))
                    }else{
                        colorTxt.setCornerRadius(2, peripheral.iconColor)
                    }
                }
            }
        }

        /**
         * Same slot logic for CLGroupDBEntity fixtures, but iconColor is passed as it is, with no
         * fallback for 0.
         */
        fun resetFixColorView(group: CLGroupDBEntity) {
            color0.visibility = View.INVISIBLE
            color1.visibility = View.INVISIBLE
            color2.visibility = View.INVISIBLE
            color3.visibility = View.INVISIBLE
            color4.visibility = View.INVISIBLE
            color5.visibility = View.INVISIBLE
            val colors = arrayListOf(color0, color1, color2, color3, color4, color5)
            val size = group.fixtureList.size
            for (index in 0 until size) {
                val peripheral = group.fixtureList[index]
                if(colors.size > index) {
                    val colorTxt = colors[index]
                    colorTxt.visibility = View.VISIBLE
                    colorTxt.text = peripheral.colorNum.toString()
                    colorTxt.setCornerRadius(2, peripheral.iconColor)
                }
            }
        }
    }

    /**
     * In guide mode the row is drawn and the method returns before any listeners are attached.
     */
    override fun onBindViewHolder(holder: CLBleSetupGroupViewHolder, position: Int) {
        if(CLMainManager.isGuiding) {
            // The size check keeps a bind at a position past the end of the list from throwing.
            if(CLMainManager.guideGroupsArr.size > position) {
                val group = CLMainManager.guideGroupsArr[position]
                holder.resetGroupValue(group)
            }
            return
        }
        // Each listener uses the position from this bind and looks the group up again at click
        // time, checking the size first because the list may have shrunk.
        holder.itemView.setOnClickListener {
            if(CLMeshManager.groupList.size > position) {
                fragment.get()?.apply {
                    val group = CLMeshManager.groupList[position]
                    // Selection goes through the event handler first, and then only this row is
                    // redrawn to show the new state.
                    this.viewModel.bleEventHandler.selectGroup(group)
                    holder.resetGroupValue(group)
                }
            }
        }
        holder.moreBtn.setOnClickListener {
            fragment.get()?.apply {
                // Opens this row's right swipe menu in the fragment's group list; view!! throws if
                // the fragment has no view.
                val recycleView = this.view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
                recycleView.smoothOpenRightMenu(position)
            }
        }
        holder.blinkBtn.setOnClickListener {
            if(CLMeshManager.groupList.size > position) {
                fragment.get()?.apply {
                    val group = CLMeshManager.groupList[position]
                    // Toggling blink goes through the handler before the row is redrawn, so the
                    // icon reflects the group's updated isBlink.
                    this.viewModel.bleEventHandler.resetGroupBlink(group)
                    holder.resetGroupValue(group)
                }
            }
        }
        holder.arrowBtn.setOnClickListener {
            if(CLMeshManager.groupList.size > position) {
                fragment.get()?.apply {
                    val group = CLMeshManager.groupList[position]
                    // The dialog gets the group and a weak reference to the view model, not the
                    // fragment.
                    val dialogFragment = CLBleBelongPeripheralsDialog(group,WeakReference(this.viewModel))
                    // The dialog is shown only when activity and its fragment manager are
                    // available; it uses an empty tag.
                    this.activity?.supportFragmentManager?.let { dialogFragment.show(it, "") }
                }
            }
        }

        // The first draw comes after the listeners are set; a position past the list leaves the
        // row's old content.
        if(CLMeshManager.groupList.size > position) {
            val group = CLMeshManager.groupList[position]
            holder.resetGroupValue(group)
        }
    }

    /**
     * Must pick the same source as onBindViewHolder, or binds would index a list of a different
     * length.
     */
    override fun getItemCount(): Int {
        if(CLMainManager.isGuiding) {
            return CLMainManager.guideGroupsArr.size
        }
        return CLMeshManager.groupList.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLBleSetupGroupViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_setup_group, parent, false)
        return CLBleSetupGroupViewHolder(view)
    }
}
