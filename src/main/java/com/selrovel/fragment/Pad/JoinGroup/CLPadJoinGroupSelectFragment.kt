/*
 * Shows every group in CLFixtureManager.realGroupsArr as a list so the user can pick one, and
 * hands the tapped group to the delegate. initView first builds the RecyclerView with its adapter
 * and divider, then UIConfig sets the title, the rounded background and the two dismiss handlers.
 * The adapter reads the shared realGroupsArr on every count, bind and tap rather than keeping its
 * own copy. Changes to that array appear on screen only after notifyDataSetChanged, which the
 * reload-fixture event triggers. Each row can also toggle blinking for a group and all its
 * fixtures through CLArtnetManager.
 */
package com.selrovel.fragment.Pad.JoinGroup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.remove
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class CLPadJoinGroupSelectFragment : CLBaseFragment<CLPadJoinGroupSelectViewModel>() {
    override var viewModel: CLPadJoinGroupSelectViewModel = CLPadJoinGroupSelectViewModel()

    /**
     * Receives the picked group; while it is null, tapping a row does nothing.
     */
    var delegate: CLJoinGroupSelectDelegate? = null

    /**
     * Assigned in groupRecyclerViewConfig during initView; the reload handler uses it, so it must
     * be set before any reload event arrives.
     */
    lateinit var groupAdapter: CLJoinGroupSelectRecyclerViewAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_pad_join_group_select
    }

    /**
     * Both steps look up views with requireView(), so they need the fragment's view to exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        this.groupRecyclerViewConfig()
        this.UIConfig()
    }

    /**
     * Left empty: the only text, the title, is set in UIConfig.
     */
    override fun configureLocalizedString() {
    }

    override fun UIConfig() {
        super.UIConfig()

        this.requireView().findViewById<TextView>(R.id.join_group_select_title_txt).setText(R.string.join_group)
        this.requireView().findViewById<View>(R.id.join_group_select_bg_layout).setCornerRadius(4, this.requireContext().getColor(R.color.slider_bg))

        // The close button and the surrounding layout both dismiss the picker through the same
        // remove extension.
        this.requireView().findViewById<ImageView>(R.id.join_group_select_close_btn).setOnClickListener {
            this.remove()
        }

        this.requireView().findViewById<ConstraintLayout>(R.id.join_group_model_layout).setOnClickListener {
            this.remove()
        }
    }

    /**
     * Redraws the whole list when a CLEventBusSetupReloadFixture event is posted. The refresh goes
     * through the main dispatcher because adapter notifications must run on the UI thread,
     * whatever thread posted the event.
     */
    @Subscribe
    fun handleReloadFixture(reloadFixture: CLEventBusSetupReloadFixture) {
        GlobalScope.launch(Dispatchers.Main) {
            this@CLPadJoinGroupSelectFragment.groupAdapter.notifyDataSetChanged()

        }
    }

    private fun groupRecyclerViewConfig() {
        this.groupAdapter = CLJoinGroupSelectRecyclerViewAdapter(this.requireContext())
        val recyclerView = this.requireView().findViewById<SwipeRecyclerView>(R.id.join_group_select_recycler_view)

        // The list is vertical. The same view is looked up again below to attach the adapter and
        // the decoration.
        recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
        this.requireView().findViewById<SwipeRecyclerView>(R.id.join_group_select_recycler_view).adapter = this.groupAdapter

        // Draws a divider between rows in the sep_line color, inset at both ends.
        val decoration = DefaultDecoration(this.requireContext())
        decoration.setDivider(2)
        decoration.setMargin(16, 16)
        decoration.setColor(this.requireContext().getColor(R.color.sep_line))

        this.requireView().findViewById<SwipeRecyclerView>(R.id.join_group_select_recycler_view).addItemDecoration(decoration)
    }

    /**
     * Binds each row straight to the shared CLFixtureManager.realGroupsArr, so the row count
     * always follows that array.
     */
    inner class CLJoinGroupSelectRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<CLJoinGroupSelectRecyclerViewAdapter.CLJoinGroupSelectViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLJoinGroupSelectViewHolder {
            val view = LayoutInflater.from(this.context).inflate(R.layout.item_setup_group, parent, false)
            return CLJoinGroupSelectViewHolder(view)
        }

        override fun getItemCount(): Int {
            // With no groups the list is simply empty.
            return CLFixtureManager.realGroupsArr.size
        }

        override fun onBindViewHolder(holder: CLJoinGroupSelectViewHolder, position: Int) {
            // The listener keeps the position from bind time. The size check ignores the tap if
            // the array has shrunk since then.
            holder.itemView.setOnClickListener {
                if (CLFixtureManager.realGroupsArr.size > position) {
                    CLFixtureManager.realGroupsArr.get(position).let {
                        this@CLPadJoinGroupSelectFragment.delegate?.selectGroup(it)
                    }
                }
            }


            // Flips the group's blink flag and copies the new value to every fixture, pushing each
            // one through resetBlinkStatus. For example, a non-blinking group of 3 fixtures
            // becomes blinking and all 3 fixtures are set blinking. The row is then redrawn so the
            // bulb icon matches.
            holder.blinkBtn.setOnClickListener{
                if (CLFixtureManager.realGroupsArr.size > position) {
                    CLFixtureManager.realGroupsArr.get(position).let {
                        it.isBlink = !it.isBlink
                        for (fixture in it.fixtureList) {
                            fixture.isBlink = it.isBlink
                            CLArtnetManager.resetBlinkStatus(fixture)
                        }

                        holder.resetGroupValue(it)
                    }
                }
            }

            if (CLFixtureManager.realGroupsArr.size > position) {
                holder.resetGroupValue(CLFixtureManager.realGroupsArr.get(position))
            }

        }

        /**
         * Holds the views of the item_setup_group row layout, looked up once when the holder is
         * created.
         */
        inner class CLJoinGroupSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val arrowBtn = itemView.findViewById<ImageView>(R.id.setup_arrow_btn)

            val moreBtn = itemView.findViewById<ImageView>(R.id.setup_more_btn)

            val blinkBtn = itemView.findViewById<ImageView>(R.id.setup_blink_btn)

            val nameTxt = itemView.findViewById<TextView>(R.id.setup_name_txt)

            val fixNumTxt = itemView.findViewById<TextView>(R.id.setup_fixures_txt)

            val dmxTxt = itemView.findViewById<TextView>(R.id.setup_dmx_txt)

            val selectGroupImg = itemView.findViewById<ImageView>(R.id.setup_select_group_img)

            val selectBorderView = itemView.findViewById<ImageView>(R.id.setup_border_img)

            val color0 = itemView.findViewById<TextView>(R.id.setup_colors_0_txt)
            val color1 = itemView.findViewById<TextView>(R.id.setup_colors_1_txt)
            val color2 = itemView.findViewById<TextView>(R.id.setup_colors_2_txt)
            val color3 = itemView.findViewById<TextView>(R.id.setup_colors_3_txt)
            val color4 = itemView.findViewById<TextView>(R.id.setup_colors_4_txt)
            val color5 = itemView.findViewById<TextView>(R.id.setup_colors_5_txt)

            /**
             * Redraws a row from the group. The bulb icon and the button's selected state both
             * follow isBlink. The count line is the fixture_title string, a colon and the fixture
             * count, so a group with 3 fixtures ends in ":3". The border, select mark, arrow and
             * more buttons are always hidden in this picker.
             */
            fun resetGroupValue(group: CLGroupDBEntity) {

                if (group.isBlink) {
                    this.blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    this.blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }
                this.blinkBtn.isSelected = group.isBlink

                this.nameTxt.text = group.name
                this.fixNumTxt.text = this@CLJoinGroupSelectRecyclerViewAdapter.context.getString(R.string.fixture_title) + ":" + group.fixtureList.size
                this.dmxTxt.text = group.colorModelDes
                this.selectBorderView.visibility = View.INVISIBLE
                this.selectGroupImg.visibility = View.INVISIBLE

                this.arrowBtn.visibility = View.INVISIBLE
                this.moreBtn.visibility = View.INVISIBLE

                this.resetFixColorView(group)
            }

            /**
             * All six badges are hidden first, so a recycled row never keeps badges from a larger
             * group it showed before.
             */
            fun resetFixColorView(group: CLGroupDBEntity) {
                this.color0.visibility = View.INVISIBLE
                this.color1.visibility = View.INVISIBLE
                this.color2.visibility = View.INVISIBLE
                this.color3.visibility = View.INVISIBLE
                this.color4.visibility = View.INVISIBLE
                this.color5.visibility = View.INVISIBLE

                val cueValArrTxt = arrayListOf<TextView>(this.color0, this.color1, this.color2, this.color3, this.color4, this.color5)

                // Show one color badge per fixture, up to the six available slots
                for ((index, fixture) in group.fixtureList.withIndex()) {
                    // A group of 8 fixtures gets badges for its first 6 only. A group of 2 shows
                    // two badges and leaves four hidden.
                    if (cueValArrTxt.size > index) {
                        cueValArrTxt[index].let {
                            it.visibility = View.VISIBLE
                            it.text = fixture.colorNum.toString()
                            // Each badge shows the fixture's colorNum on a rounded background in
                            // its iconColor.
                            it.setCornerRadius(2, fixture.iconColor)
                        }
                    }
                }
            }
        }

    }
}
