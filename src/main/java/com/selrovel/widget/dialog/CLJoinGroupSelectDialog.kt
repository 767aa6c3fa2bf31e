/*
 * Shows a bottom sheet listing the groups in CLFixtureManager.realGroupsArr so the user can pick
 * one, and a tap on a row passes that group to the delegate. Each row shows the group's name,
 * fixture count, colour model text and up to six fixture colour chips. Its bulb button toggles
 * blinking for the group and for every fixture in it. The dialog registers on EventBus in onCreate
 * and unregisters in dismiss, and in between a CLEventBusSetupReloadFixture event redraws the list
 * on the main thread. The adapter reads its size and items straight from the shared group array,
 * not from a copy.
 */
package com.selrovel.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.DefaultDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLGroupDBEntity
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CLJoinGroupSelectDialog(context: Context, private val delegate: CLJoinGroupSelectDialogDelegate) :
    BottomSheetDialog(context, R.style.loading_dialog) {
    init {
        // The layout is set at construction, before onCreate runs, so the findViewById calls in
        // onCreate and groupRecyclerViewConfig find their views.
        setContentView(R.layout.dialog_join_group_select)
    }

    /**
     * Set in groupRecyclerViewConfig during onCreate, and it must exist before handleReloadFixture
     * runs.
     */
    lateinit var groupAdapter: CLJoinGroupSelectRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in dismiss, so reload events reach this dialog only between
        // these two calls.
        EventBus.getDefault().register(this)
        groupRecyclerViewConfig()
        findViewById<TextView>(R.id.join_group_select_title_txt)!!.setText(R.string.join_group)
        findViewById<View>(R.id.join_group_select_bg_layout)!!.setCorner(
            16,
            16,
            0,
            0,
            ContextCompat.getColor(context, R.color.slider_bg)
        )
        findViewById<ImageView>(R.id.join_group_select_close_btn)!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Uses a vertical linear list with groupAdapter as its adapter, and adds a divider of width 2
     * with margins of 16 on each side in the sep_line colour.
     */
    private fun groupRecyclerViewConfig() {
        groupAdapter = CLJoinGroupSelectRecyclerViewAdapter(context)
        findViewById<SwipeRecyclerView>(R.id.join_group_select_recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(this@CLJoinGroupSelectDialog.context)
        }
        findViewById<SwipeRecyclerView>(R.id.join_group_select_recycler_view)!!.apply {
            adapter = groupAdapter
        }
        findViewById<SwipeRecyclerView>(R.id.join_group_select_recycler_view)!!.addItemDecoration(
            DefaultDecoration(context).apply {
                setDivider(2)
                setMargin(16, 16)
                setColor(this@CLJoinGroupSelectDialog.context.getColor(R.color.sep_line))
            }
        )
    }

    /**
     * Holds no data of its own: getItemCount and every bind read CLFixtureManager.realGroupsArr,
     * so changes to that array appear after notifyDataSetChanged.
     */
    inner class CLJoinGroupSelectRecyclerViewAdapter(val context: Context) :
        RecyclerView.Adapter<CLJoinGroupSelectRecyclerViewAdapter.CLJoinGroupSelectViewHolder>() {


        inner class CLJoinGroupSelectViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            // Declare views
            val arrowBtn: ImageView = view.findViewById(R.id.setup_arrow_btn)
            val moreBtn: ImageView = view.findViewById(R.id.setup_more_btn)
            val blinkBtn: ImageView = view.findViewById(R.id.setup_blink_btn)
            val nameTxt: TextView = view.findViewById(R.id.setup_name_txt)
            val fixNumTxt: TextView = view.findViewById(R.id.setup_fixures_txt)
            val dmxTxt: TextView = view.findViewById(R.id.setup_dmx_txt)
            val selectGroupImg: ImageView = view.findViewById(R.id.setup_select_group_img)
            val selectBorderView: ImageView = view.findViewById(R.id.setup_border_img)
            val color0: TextView = view.findViewById(R.id.setup_colors_0_txt)
            val color1: TextView = view.findViewById(R.id.setup_colors_1_txt)
            val color2: TextView = view.findViewById(R.id.setup_colors_2_txt)
            val color3: TextView = view.findViewById(R.id.setup_colors_3_txt)
            val color4: TextView = view.findViewById(R.id.setup_colors_4_txt)
            val color5: TextView = view.findViewById(R.id.setup_colors_5_txt)
            /**
             * The bulb icon and its selected state follow isBlink. The count text is the
             * fixture_title string, a colon and the list size, so three fixtures give "<title>:3".
             * The arrow, more, border and select-group views are hidden in this list.
             */
            fun resetGroupValue(group: CLGroupDBEntity) {
                if (group.isBlink) {
                    blinkBtn?.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkBtn?.setImageResource(R.mipmap.common_not_blinking_bulb)
                }
                blinkBtn?.isSelected = group.isBlink
                nameTxt?.text = group.name
                fixNumTxt?.text = context.getString(R.string.fixture_title) + ":" + group.fixtureList.size
                dmxTxt?.text = group.colorModelDes
                selectBorderView.visibility = View.INVISIBLE
                selectGroupImg.visibility = View.INVISIBLE
                arrowBtn.visibility = View.INVISIBLE
                moreBtn.visibility = View.INVISIBLE
                resetFixColorView(group)
            }

            /**
             * Shows one chip per fixture in list order, with colorNum as its text and iconColor as
             * its rounded background. Fixtures past the sixth get no chip, so eight fixtures show
             * chips for the first six only, and an empty group shows none.
             */
            fun resetFixColorView(group: CLGroupDBEntity) {
                // Hiding every chip first clears chips left over when a recycled row last showed a
                // larger group.
                color0.visibility = View.INVISIBLE
                color1.visibility = View.INVISIBLE
                color2.visibility = View.INVISIBLE
                color3.visibility = View.INVISIBLE
                color4.visibility = View.INVISIBLE
                color5.visibility = View.INVISIBLE

                val colorViewArr = arrayListOf(color0, color1, color2, color3, color4, color5)
                for ((fixColorIndex, fixColorEntity) in group.fixtureList.withIndex()) {
                    if (colorViewArr.size > fixColorIndex) {
                        val colorTxt = colorViewArr[fixColorIndex]
                        colorTxt.visibility = View.VISIBLE
                        colorTxt.text = fixColorEntity.colorNum.toString()
                        colorTxt.setCornerRadius(2, fixColorEntity.iconColor)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): CLJoinGroupSelectViewHolder {
            return CLJoinGroupSelectViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_setup_group, parent, false)
            )
        }

        /**
         * Listeners are attached again on every bind. Each one checks the position against
         * realGroupsArr before reading it, so a position the array no longer has is ignored
         * instead of throwing.
         */
        override fun onBindViewHolder(holder: CLJoinGroupSelectViewHolder, position: Int) {
            holder.itemView.setOnClickListener {
                if (CLFixtureManager.realGroupsArr.size > position) {
                    val group = CLFixtureManager.realGroupsArr[position]
                    delegate.selectGroup(group)
                }
            }
            // Flips the group's isBlink and copies the new value to each fixture. It asks
            // CLArtnetManager.resetBlinkStatus to apply the value fixture by fixture, then redraws
            // only this row.
            holder.blinkBtn.setOnClickListener {
                if (CLFixtureManager.realGroupsArr.size > position) {
                    val group = CLFixtureManager.realGroupsArr[position]
                    group.apply {
                        isBlink = !isBlink
                        for (oneFix in group.fixtureList) {
                            oneFix.isBlink = group.isBlink
                            CLArtnetManager.resetBlinkStatus(oneFix)
                        }
                        holder.resetGroupValue(group)
                    }
                }
            }
            if (CLFixtureManager.realGroupsArr.size > position) {
                val group = CLFixtureManager.realGroupsArr[position]
                holder.resetGroupValue(group)
            }
        }

        override fun getItemCount() = CLFixtureManager.realGroupsArr.size
    }


    /**
     * The close button also ends here, so closing by any path that calls dismiss stops event
     * delivery.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Switches to the main thread because RecyclerView updates must run there, whatever thread
     * posted the event.
     */
    @Subscribe
    fun handleReloadFixture(reloadFixture: CLEventBusSetupReloadFixture) {
        GlobalScope.launch(Dispatchers.Main) {
            groupAdapter.notifyDataSetChanged()
        }
    }
}
