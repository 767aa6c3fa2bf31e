/*
 * Shows the fixtures of one group in a bottom sheet, one row each with blink state, selection,
 * colour number and error state, plus a swipe menu of actions per row. onCreate registers with
 * EventBus and sets up the SwipeRecyclerView: menu creator, menu click listener, adapter and
 * divider. dismiss unregisters it. A menu click is mapped back to a CLFixtureMoreStatus and
 * handed, with its fixture, to the delegate. The group's fixtureList is the shared data: the
 * adapter and both menu callbacks index it by row position and skip positions past its end.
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
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.CLFixtureErrorType
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The delegate's JVM getter is renamed so it does not clash with the getDelegate method this class
 * inherits from AppCompatDialog.
 */
class CLBelongGroupFixtureListDialog(context: Context, val group: CLGroupDBEntity, @get:JvmName("getDelegate_2") val delegate: CLBelongGroupFixtureListDialogDelegate) : BottomSheetDialog(context, R.style.loading_dialog) {

    /**
     * Assigned in fixtureRecyclerViewConfig during onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fixtureAdapter: CLBelongGroupFixtureListViewAdapter

    init {
        // Set in init so that the findViewById calls made in onCreate find the layout's views.
        setContentView(R.layout.dialog_belong_group_fixture_list)
    }

    inner class CLBelongGroupFixtureListViewAdapter(val context: Context) : RecyclerView.Adapter<CLBelongGroupFixtureListViewAdapter.CLBelongGroupFixtureListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLBelongGroupFixtureListViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_setup_fixture, parent, false)
            return CLBelongGroupFixtureListViewHolder(view)
        }

        /**
         * Follows the live group list, so added or removed fixtures appear only after
         * notifyDataSetChanged.
         */
        override fun getItemCount(): Int { return group.fixtureList.size }

        override fun onBindViewHolder(holder: CLBelongGroupFixtureListViewHolder, position: Int) {
            // Opens the same right-hand menu that a swipe would, using the position captured at
            // bind time.
            holder.moreBtn.setOnClickListener {
                findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!.smoothOpenRightMenu(position)
            }

            holder.blinkBtn.setOnClickListener {
                // The list may have shrunk since this row was bound, so a stale position is
                // ignored instead of indexing out of range.
                if (group.fixtureList.size > position) {
                    val fixture = group.fixtureList[position]
                    // Flips the flag on the shared entity, sends the new blink state through the
                    // Artnet manager, then redraws only this row.
                    fixture.isBlink = !fixture.isBlink
                    CLArtnetManager.resetBlinkStatus(fixture)
                    holder.resetFixtureValue(fixture)
                }
            }
            if (group.fixtureList.size > position) { holder.resetFixtureValue(group.fixtureList[position]) }
        }

        inner class CLBelongGroupFixtureListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val warningBtn = itemView.findViewById<ImageView>(R.id.setup_fixture_warning_btn)
            val moreBtn = itemView.findViewById<ImageView>(R.id.setup_fixture_more_btn)
            val blinkBtn = itemView.findViewById<ImageView>(R.id.setup_fixture_blink_btn)

            val errTxt = itemView.findViewById<TextView>(R.id.setup_fixture_error_tips_txt)
            val numTxt = itemView.findViewById<TextView>(R.id.setup_fixture_num_txt)
            val nameTxt = itemView.findViewById<TextView>(R.id.setup_fixture_name_txt)
            val dmxTxt = itemView.findViewById<TextView>(R.id.setup_fixture_dmx_txt)

            val selectGroupImg = itemView.findViewById<ImageView>(R.id.setup_fixture_select_group_img)
            val selectBorderView = itemView.findViewById<ImageView>(R.id.setup_fixture_border_img)

            /**
             * Every branch below sets both the shown and the hidden state, so a recycled holder
             * never keeps the look of the row it showed before.
             */
            fun resetFixtureValue(fixture: CLFixtureDBEntity) {
                if (fixture.isBlink) { blinkBtn.setImageResource(R.mipmap.common_blinking_bulb) }
                else { blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb) }
                when (fixture.isSelected) {
                    true -> { selectBorderView.visibility = View.VISIBLE; selectGroupImg.visibility = View.VISIBLE }
                    false -> { selectBorderView.visibility = View.INVISIBLE; selectGroupImg.visibility = View.INVISIBLE }
                }
                // An iconColor of 0 falls back to the tab_bar colour.
                if (fixture.iconColor == 0) { numTxt.setCornerRadius(2, ContextCompat.getColor(context, R.color.tab_bar)) }
                else { numTxt.setCornerRadius(2, fixture.iconColor) }
                // A colorNum of 0 or less shows an empty badge rather than a number.
                when (fixture.colorNum > 0) {
                    true -> { numTxt.text = fixture.colorNum.toString() }
                    false -> { numTxt.text = "" }
                }
                // errorType is a stored int compared with the enum ordinal. Any non-normal value
                // shows the warning and hides the DMX text and the more button, so the menu can
                // then be opened only by swiping.
                when (fixture.errorType) {
                    CLFixtureErrorType.CLFixtureErrorTypeNormal.ordinal -> {
                        warningBtn.visibility = View.INVISIBLE
                        errTxt.visibility = View.INVISIBLE
                        dmxTxt.visibility = View.VISIBLE
                        moreBtn.visibility = View.VISIBLE
                    }
                    else -> {
                        warningBtn.visibility = View.VISIBLE
                        errTxt.visibility = View.VISIBLE
                        dmxTxt.visibility = View.INVISIBLE
                        moreBtn.visibility = View.INVISIBLE
                    }
                }
                nameTxt.text = fixture.name
                dmxTxt.text = fixture.colorModeDes
            }
        }
    }

    private fun fixtureRecyclerViewConfig() {
        fixtureRecyclerMenuConfig()
        // menuBridge.position is the index of the tapped item inside the menu, while
        // adapterPosition is the row.
        findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val position = menuBridge.position
            if (group.fixtureList.size > adapterPosition) {
                val fixture = group.fixtureList[adapterPosition]
                // Same order as the items added in fixtureRecyclerMenuConfig
                val arr = mutableListOf(CLFixtureMoreStatus.rename, CLFixtureMoreStatus.setting, CLFixtureMoreStatus.removeFromGroup)
                // The fourth item exists only for manually added fixtures. For such a fixture,
                // menu position 3 gives removeFromFixture; for any other fixture arr has 3
                // entries, so position 3 is skipped.
                if (fixture.isManually) { arr.add(CLFixtureMoreStatus.removeFromFixture) }
                if (arr.size > position) {
                    val entity = arr[position]
                    delegate.click(entity, fixture)
                }
            }
        }
        fixtureAdapter = CLBelongGroupFixtureListViewAdapter(context)
        findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!.layoutManager = LinearLayoutManager(context)
        findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!.adapter = fixtureAdapter

        // A 2-unit line inset 16 on each side, drawn in the sep_line colour.
        val divider = DefaultDecoration(context).apply { setDivider(2); setMargin(16, 16); setColor(ContextCompat.getColor(context, R.color.sep_line).toInt()) }
        findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!.addItemDecoration(divider)
    }

    private fun fixtureRecyclerMenuConfig() {
        // The creator runs for each row, so items are built afresh and the fourth item depends on
        // that row's isManually flag.
        findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!.setSwipeMenuCreator { _, rightMenu, position ->
            val renameItem       = createMenuItem(CLFixtureMoreStatus.rename)
            val settingItem      = createMenuItem(CLFixtureMoreStatus.setting)
            val removeFixtureItem = createMenuItem(
                CLFixtureMoreStatus.removeFromFixture
            )
            val removeItem = createMenuItem(CLFixtureMoreStatus.removeFromGroup)
            // The order rename, setting, removeFromGroup must match arr in the click listener, or
            // clicks map to the wrong action.
            rightMenu.addMenuItem(renameItem); rightMenu.addMenuItem(settingItem); rightMenu.addMenuItem(removeItem)
            if (group.fixtureList.size > position) {
                if (group.fixtureList[position].isManually) { rightMenu.addMenuItem(removeFixtureItem) }
            }
        }
    }

    private fun createMenuItem(status: CLFixtureMoreStatus): SwipeMenuItem {
        val item = SwipeMenuItem(context)
        item.setBackgroundColor(status.getColor(context))
        item.text = status.getTitle(context.resources!!)
        item.setTextColor(ContextCompat.getColor(context, R.color.white))
        item.textSize = 12
        // A height of -1 is MATCH_PARENT, so the item fills the row's height. The width is 64dp
        // converted to pixels.
        item.height = -1; item.width = StaticUtils.dp2px(64)
        return item
    }

    /**
     * Pairs with the register call in onCreate, so a closed dialog stops receiving reload events.
     */
    override fun dismiss() { super.dismiss(); EventBus.getDefault().unregister(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the adapter exists, so a reload arriving in between would hit the
        // uninitialized fixtureAdapter.
        EventBus.getDefault().register(this)
        fixtureRecyclerViewConfig()
        findViewById<TextView>(R.id.belong_group_fixture_list_title_txt)!!.text = group.name
        val listView = findViewById<View>(R.id.belong_group_fixture_list_bg_layout)!!
        listView.setCorner(16, 16, 0, 0, ContextCompat.getColor(context, R.color.slider_bg))
        findViewById<ImageView>(R.id.belong_group_fixture_list_close_btn)!!.setOnClickListener { dismiss() }
    }

    @Subscribe
    fun handleReloadFixture(reloadFixture: CLEventBusSetupReloadFixture) {
        // The event can be posted from any thread, and adapter updates must run on the main
        // thread. Every row is rebound, not only the changed fixture.
        GlobalScope.launch(context = Dispatchers.Main) { fixtureAdapter.notifyDataSetChanged() }
    }
}
