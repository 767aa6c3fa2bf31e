/*
 * Drives the setup screen, which shows two swipeable lists: groups, and fixtures from
 * CLFixtureManager.notJoinGroupFixtureArr. Both inner adapters hold no data of their own. Every
 * count and bind reads shared singleton arrays, taking the guide arrays in CLMainManager while
 * isGuiding is true and the real CLFixtureManager arrays otherwise. Refreshes come from four
 * places: the view model's reloadFlow, two EventBus events, the wifi-guide step LiveData, and
 * configureLocalizedString. Each refresh calls notifyDataSetChanged on the lateinit adapters, so
 * those adapters must be assigned before any of these paths fire.
 */
package com.selrovel.fragment.Setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.core.Controller
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.activity.SetupSettings.CLSetupSettingsActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.artnet.UDPSocketManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.CLFixtureErrorType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.dialog.CLAlertDialog
import com.selrovel.widget.dialog.CLBelongGroupFixtureListDialog
import com.selrovel.widget.dialog.CLCreateGroupDialog
import com.selrovel.widget.dialog.CLJoinGroupSelectDialog
import com.selrovel.widget.dialog.CLSetupNavOptionDialog
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class CLSetupFragment : CLBaseFragment<CLSetupViewModel>() {
    /**
     * Taken from the runtime class's simple name, so it follows the class if renamed.
     */
    val TAG: String = CLSetupFragment::class.java.simpleName
    /**
     * The view model is constructed directly as a plain object and replaces the base class's
     * property.
     */
    override var viewModel =  CLSetupViewModel()
    lateinit var  createGroupBtn: Button
    lateinit var  joinGroupBtn: Button
    lateinit var  groupAdapter: CLSetupGroupRecyclerViewAdapter
    lateinit var  fixtureAdapter: CLSetupFixtureRecyclerViewAdapter
    /**
     * The five dialog fields are lateinit, and reading one before assignment throws
     * UninitializedPropertyAccessException; only groupFixtureListDialog has a public check.
     */
    lateinit var  createGroupDialog: CLCreateGroupDialog
    lateinit var  joinGroupDialog: CLJoinGroupSelectDialog
    lateinit var  alertDialog: CLAlertDialog
    lateinit var  groupFixtureListDialog: CLBelongGroupFixtureListDialog
    lateinit var  navOptionDialog: CLSetupNavOptionDialog
    var currentController: Controller? = null
    /**
     * Holds the reloadFlow collector so bindViewModel can cancel the previous one before starting
     * another; without it, each rebinding would add a collector and every reload would notify the
     * adapters repeatedly.
     */
    private var reloadJob: Job? = null


    companion object {
        /**
         * Takes no arguments, so there is no Bundle state to restore.
         */
        @JvmStatic
        fun newInstance() = CLSetupFragment()
    }
    override fun layoutId(): Int {
        return R.layout.fragment_c_l_setup
    }

    /**
     * Left empty; view lookups and listeners are set in UIConfig, which onActivityCreated calls.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }



    /**
     * Uses requireView, so it throws if called before the view exists or after it is destroyed.
     */
    override fun UIConfig() {
        super.UIConfig()
        this.createGroupBtn = requireView().findViewById(R.id.setup_create_group_btn)
        this.joinGroupBtn = requireView().findViewById(R.id.setup_join_group_btn)
        // The two config helpers run before the button listeners are attached.
        this.groupRecyclerViewConfig()
        this.fixtureRecyclerViewConfig()
        this.createGroupBtn.setOnClickListener {
            this.createGroup()
        }
        this.joinGroupBtn.setOnClickListener {
            this.insertExistGroup()
        }
    }

    /**
     * Order matters here: UIConfig sets up views and lists before bindViewModel starts refreshing
     * them. After that, the managers are prepared, the view model reads its defaults, UDP
     * receiving starts, and CLArtnetManager is prepared. All of this repeats each time the
     * activity-created callback fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.UIConfig()
        this.bindViewModel()
        this.valueTitleAction()
        CLFixtureManager.prepare()
        CLDataBaseManager.get().prepare()
        this.viewModel.readFromDefaultSet()
        // udp 接收端
        UDPSocketManager.startReceive()
        CLArtnetManager.prepare()
    }

    override fun bindViewModel() {
        // Cancels any earlier collector first, so at most one collector is active per fragment.
        reloadJob?.cancel()
        // Launched in viewModelScope rather than the view lifecycle, so collection continues after
        // the view is destroyed until this job is cancelled or that scope ends. Dispatchers.Main
        // keeps notifyDataSetChanged on the UI thread.
        reloadJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Each emission refreshes both lists; the value itself is ignored.
            viewModel.reloadFlow.collect {
                this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
            }
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again with the new view. Each guide step picks which lists to refresh and
        // which guide method to run. NotStart, Search and Color only refresh. Blink, Fixture1,
        // Fixture2 and CreateGroup refresh only the fixture list. Add1, Add2 and Add3 refresh
        // nothing, and any other step is ignored.
        CLMainManager.guideWifiStepData.observe(this.viewLifecycleOwner) {
           when (it) {
               CLWifiGuideStep.NotStart, CLWifiGuideStep.Search -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   // The return@observe labels only leave this lambda; they do not stop the
                   // observer.
                   return@observe
               }
               CLWifiGuideStep.Blink -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this.guideBlink()
                   return@observe
               }
               CLWifiGuideStep.Fixture1 -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this.guideFixture1()
                   return@observe
               }
               CLWifiGuideStep.Fixture2 -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this.guideFixture2()
                   return@observe
               }
               CLWifiGuideStep.CreateGroup -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this.guideCreateGroup()
                   return@observe
               }
               CLWifiGuideStep.InputGroup -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   this.guideInputGroup()
                   return@observe
               }
               CLWifiGuideStep.SelectedGroup -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   this.guideSelectGroup()
                   return@observe
               }
               CLWifiGuideStep.JoinGroup1 -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   this.guideJoinGroup()
                   return@observe
               }
               CLWifiGuideStep.JoinGroup2 -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   this.guideJoinGroup2()
                   return@observe
               }
               CLWifiGuideStep.JoinGroup3 -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   this.guideJoinGroup3()
                   return@observe
               }
               CLWifiGuideStep.Color -> {
                   this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
                   this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
                   return@observe
               }
               // The Add steps run their action without refreshing either list.
               CLWifiGuideStep.Add1 -> {
                   this.guideAdd1()
                   return@observe
               }
               CLWifiGuideStep.Add2 -> {
                   this.guideAdd2()
                   return@observe
               }
               CLWifiGuideStep.Add3 -> {
                   // At this step the manual add flow starts instead of a guide method.
                   this.startAddManually()
                   return@observe
               }
               else -> {

               }
           }
        }

    }

    /**
     * Only delegates to navValueTitleAction.
     */
    private fun valueTitleAction() {
        this.navValueTitleAction()
    }



    @Subscribe
    public fun handleReloadFixture(reloadFixture: CLEventBusSetupReloadFixture) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            this@CLSetupFragment.fixtureAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same as handleReloadFixture, but only the group list is refreshed.
     */
    @Subscribe
    public fun handleRelaodGroup(reloadGroup: CLEventBusSetupReloadGroup) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            this@CLSetupFragment.groupAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Lets callers test whether groupFixtureListDialog has been assigned before reading it, so
     * they avoid the lateinit exception.
     */
    fun groupFixtureListDialogIsInitialized(): Boolean {
        return this::groupFixtureListDialog.isInitialized
    }

    fun startSettingsActivity() {
        startActivity(Intent(requireContext(), CLSetupSettingsActivity::class.java))
    }

    /**
     * Re-reads every visible label from string resources, so the texts follow a locale change
     * without recreating the view. It then resets group and fixture colour modes and rebinds both
     * lists, so rows show the values the reset produced.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<View>(R.id.setup_navigation_container).findViewById<TextView>(
            R.id.navigation_title).text = this.requireContext().getString(R.string.tab_item_setup)
        requireView().findViewById<Button>(R.id.setup_create_group_btn).text = this.requireContext().getString(R.string.create_group)
        requireView().findViewById<Button>(R.id.setup_join_group_btn).text = this.requireContext().getString(R.string.join_group)
        requireView().findViewById<TextView>(R.id.setup_group_title_txt).text = this.requireContext().getString(R.string.group_title)
        requireView().findViewById<TextView>(R.id.setup_fixture_title_txt).text = this.requireContext().getString(R.string.fixture_title)
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        this.groupAdapter.notifyDataSetChanged()
        this.fixtureAdapter.notifyDataSetChanged()
    }

    /**
     * An inner class, so it can reach the fragment's viewModel, resources and requireView. Its
     * data source is chosen again on every call, so flipping CLMainManager.isGuiding only shows up
     * after a notify.
     */
    inner class CLSetupGroupRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<CLSetupGroupRecyclerViewAdapter.CLSetupGroupViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLSetupGroupViewHolder {
            return CLSetupGroupViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_setup_group,
                    parent, false
                )
            )
        }

        /**
         * For example, with isGuiding true and two guide groups the list shows two rows, however
         * many real groups exist.
         */
        override fun getItemCount(): Int {
            if (CLMainManager.isGuiding) {
                return CLMainManager.guideGroupsArr.size
            } else {
                return CLFixtureManager.realGroupsArr.size
            }
        }

        /**
         * In guide mode only the row content is bound and no click handlers are set. In normal
         * mode the handlers are set first and the content is bound last. Each array access checks
         * the size against position, so a list that shrank before binding leaves the row as it was
         * instead of throwing.
         */
        override fun onBindViewHolder(holder: CLSetupGroupViewHolder, position: Int) {
            if (CLMainManager.isGuiding) {
                if (CLMainManager.guideGroupsArr.size > position) {
                    val group = CLMainManager.guideGroupsArr[position]
                    holder.resetGroupValue(group)
                }
            } else {
                // Each handler captures the position bound here and checks the array size again
                // when clicked. For example, if the array has shrunk to two entries, a tap on the
                // row bound at position 3 does nothing.
                holder.itemView.setOnClickListener {
                    if (CLFixtureManager.realGroupsArr.size > position) {
                        val group = CLFixtureManager.realGroupsArr[position]
                        // The view model updates the group's current state first, then the row is
                        // rebound so the border and check mark match isAddToCurrent.
                        this@CLSetupFragment.viewModel.addGroupToCurrent(group)
                        holder.resetGroupValue(group)
                    }
                }
                // Looks up the group SwipeRecyclerView by id on each tap and opens the right swipe
                // menu for this row's position.
                holder.moreBtn.setOnClickListener {
                    this@CLSetupFragment.requireView().findViewById<SwipeRecyclerView>(
                        R.id.setup_group_recyclerView
                    ).smoothOpenRightMenu(position)
                }
                holder.blinkBtn.setOnClickListener {
                    if (CLFixtureManager.realGroupsArr.size > position) {
                        val group = CLFixtureManager.realGroupsArr[position]
                        // Blinking for groups goes through the view model; the fixture list
                        // toggles its entity directly instead.
                        this@CLSetupFragment.viewModel.resetGroupBlink(group)
                        holder.resetGroupValue(group)
                    }
                }
                holder.arrowBtn.setOnClickListener {
                    if (CLFixtureManager.realGroupsArr.size > position) {
                        this@CLSetupFragment.showGroupFixtureListDialog(
                            CLFixtureManager.realGroupsArr[position]
                        )
                    }
                }
                if (CLFixtureManager.realGroupsArr.size > position) {
                    val group = CLFixtureManager.realGroupsArr[position]
                    holder.resetGroupValue(group)
                }
            }
        }

        /**
         * Looks up all row views once per holder, and the holder reuses them across binds.
         */
        inner class CLSetupGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
             * The blink icon and the selected state both follow group.isBlink. The count line is
             * the fixture_title string, a colon and the list size, for example
             * "<fixture_title>:3". The border and check use INVISIBLE rather than GONE, so the row
             * layout does not shift when selection changes.
             */
            fun resetGroupValue(group: CLGroupDBEntity) {
                if (group.isBlink) {
                    this.blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    this.blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }
                this.blinkBtn.isSelected = group.isBlink
                this.nameTxt.text = group.name
                this.fixNumTxt.text = this@CLSetupFragment.resources.getString(R.string.fixture_title) + ":" + group.fixtureList.size
                this.dmxTxt.text = group.colorModelDes
                if (group.isAddToCurrent) {
                    this.selectBorderView.visibility = View.VISIBLE
                    this.selectGroupImg.visibility = View.VISIBLE
                } else {
                    this.selectBorderView.visibility = View.INVISIBLE
                    this.selectGroupImg.visibility = View.INVISIBLE
                }

                this.resetFixColorView(group)
            }

            /**
             * There are exactly six colour chips, so at most the first six fixtures are shown. All
             * chips are hidden first because recycled holders may still show chips from a larger
             * group. For example, with two fixtures, chips 0 and 1 show their colorNum and chips 2
             * to 5 stay hidden. With eight fixtures, the last two get no chip.
             */
            fun resetFixColorView(group: CLGroupDBEntity) {
                this.color0.visibility = View.INVISIBLE
                this.color1.visibility = View.INVISIBLE
                this.color2.visibility = View.INVISIBLE
                this.color3.visibility = View.INVISIBLE
                this.color4.visibility = View.INVISIBLE
                this.color5.visibility = View.INVISIBLE
                val colorViewArr = arrayOf(
                    this.color0,
                    this.color1, this.color2, this.color3, this.color4, this.color5
                )
                val colorViewList = arrayListOf(*colorViewArr)
                val fixCount = group.fixtureList.size
                if (fixCount > 0) {
                    for (index in 0 until fixCount) {
                        val fixture = group.fixtureList[index]
                        // This check is what caps the chips at six; fixtures past index 5 are
                        // skipped.
                        if (colorViewList.size > index) {
                            val colorTxt = colorViewList[index]
                            colorTxt.visibility = View.VISIBLE
                            colorTxt.text = fixture.colorNum.toString()
                            // The chip is styled through the setCornerRadius extension, with 2 and
                            // the fixture's iconColor.
                            colorTxt.setCornerRadius(2, fixture.iconColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same structure as the group adapter, reading CLMainManager.guideFixtureArr while guiding and
     * CLFixtureManager.notJoinGroupFixtureArr otherwise.
     */
    inner class CLSetupFixtureRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<CLSetupFixtureRecyclerViewAdapter.CLSetupFixtureViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLSetupFixtureViewHolder {
            return CLSetupFixtureViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_setup_fixture,
                    parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            if (CLMainManager.isGuiding) {
                return CLMainManager.guideFixtureArr.size
            } else {
                return CLFixtureManager.notJoinGroupFixtureArr.size
            }
        }

        /**
         * Unlike the group adapter, normal mode binds the row content before attaching handlers,
         * and there is no arrow button. Guide mode again binds content only.
         */
        override fun onBindViewHolder(holder: CLSetupFixtureViewHolder, position: Int) {
            if (CLMainManager.isGuiding) {
                if (CLMainManager.guideFixtureArr.size > position) {
                    val fixture = CLMainManager.guideFixtureArr[position]
                    holder.resetFixtureValue(fixture)
                }
            } else {
                if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
                    val fixture = CLFixtureManager.notJoinGroupFixtureArr[position]
                    holder.resetFixtureValue(fixture)
                }
                holder.itemView.setOnClickListener {
                    if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
                        val fixture = CLFixtureManager.notJoinGroupFixtureArr[position]
                        // The view model records the selection first; the rebind then shows the
                        // border if fixture.isSelected is now true.
                        this@CLSetupFragment.viewModel.selectFixture(fixture)
                        holder.resetFixtureValue(fixture)
                    }
                }
                holder.moreBtn.setOnClickListener {
                    this@CLSetupFragment.requireView().findViewById<SwipeRecyclerView>(
                        R.id.setup_fixture_recyclerView
                    ).smoothOpenRightMenu(position)
                }
                // Blinking is toggled on the entity itself, passed to
                // CLArtnetManager.resetBlinkStatus, and then only this row is redrawn from the
                // flipped flag.
                holder.blinkBtn.setOnClickListener {
                    if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
                        val fixture = CLFixtureManager.notJoinGroupFixtureArr[position]
                        fixture.isBlink = !fixture.isBlink
                        CLArtnetManager.resetBlinkStatus(fixture)
                        holder.resetFixtureValue(fixture)
                    }
                }
            }

        }

        /**
         * Caches the row views once per holder, in the same way as the group holder.
         */
        inner class CLSetupFixtureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
             * Each visible property is set on every call, so a recycled holder keeps nothing from
             * its previous fixture.
             */
            fun resetFixtureValue(fixture: CLFixtureDBEntity) {
                if (fixture.isBlink) {
                    this.blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    this.blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }
                if (fixture.isSelected) {
                    this.selectBorderView.visibility = View.VISIBLE
                    this.selectGroupImg.visibility = View.VISIBLE
                } else {
                    this.selectBorderView.visibility = View.INVISIBLE
                    this.selectGroupImg.visibility = View.INVISIBLE
                }
                // An iconColor of 0 is treated as unset, and the chip falls back to the tab_bar
                // colour from resources.
                if (fixture.iconColor == 0) {
                    this.numTxt.setCornerRadius(2,
                        ResourcesCompat.getColor(this@CLSetupFragment.resources, R.color.tab_bar, null)
                    )
                } else {
                    this.numTxt.setCornerRadius(2, fixture.iconColor)
                }
                // A colorNum of zero or below shows an empty chip; for example, 0 shows "" and 4
                // shows "4".
                if (fixture.colorNum > 0) {
                    this.numTxt.text = "${fixture.colorNum}"
                } else {
                    this.numTxt.text = ""
                }

                // errorType is stored as an Int and compared with the Normal ordinal. The normal
                // case shows the DMX text and the more button. Any other value shows the warning
                // icon and error text and hides the DMX text and more button, while the more
                // button's click handler stays attached.
                if (fixture.errorType == CLFixtureErrorType.CLFixtureErrorTypeNormal.ordinal) {
                    this.warningBtn.visibility = View.INVISIBLE
                    this.errTxt.visibility = View.INVISIBLE
                    this.dmxTxt.visibility = View.VISIBLE
                    this.moreBtn.visibility = View.VISIBLE
                } else {
                    this.warningBtn.visibility = View.VISIBLE
                    this.errTxt.visibility = View.VISIBLE
                    this.dmxTxt.visibility = View.INVISIBLE
                    this.moreBtn.visibility = View.INVISIBLE
                }

                // The name and colour-mode text are set whether or not the fixture has an error,
                // even when the DMX text is hidden.
                this.nameTxt.text = fixture.name
                this.dmxTxt.text = fixture.colorModeDes
            }
        }
    }
}
