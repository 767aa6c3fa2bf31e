/*
 * Drives the setup screen that lists fixture groups and ungrouped fixtures, in either Wi-Fi or
 * Bluetooth mode as given by CLMainManager.operationType. In Wi-Fi mode it uses the two adapters
 * defined here, which call into CLSetupViewModel; in Bluetooth mode it uses the BLE adapters,
 * which the ble*RecyclerViewConfig functions set up. onActivityCreated builds views and adapters
 * first, then binds flows, then runs a mode-specific prepare step. Reload signals arrive both as
 * flows (from the view model and CLMainManager) and as EventBus events, and each one ends in
 * notifyDataSetChanged on the matching adapter. The adapters read the shared lists in
 * CLMainManager and CLFixtureManager directly, and switch to the guide lists while
 * CLMainManager.isGuiding is true.
 */
package com.selrovel.fragment.Phone.Setup.Main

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.core.Controller
import com.selrovel.R
import com.selrovel.Extension.setCornerRadius
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.SetupSettings.CLSetupSettingsActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.fragment.Pad.BelongGroup.CLPadBelongGroupFixtureListFragment
import com.selrovel.fragment.Pad.JoinGroup.CLPadJoinGroupSelectFragment
import com.selrovel.fragment.Phone.Setup.Ble.CLBleSetupFixtureRecyclerViewAdapter
import com.selrovel.fragment.Phone.Setup.Ble.CLBleSetupGroupRecyclerViewAdapter
import com.selrovel.fragment.Phone.Setup.Ble.bleFixtureRecyclerViewConfig
import com.selrovel.fragment.Phone.Setup.Ble.bleGroupRecyclerViewConfig
import com.selrovel.fragment.Phone.Setup.ViewModel.CLSetupViewModel
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.CLFixtureErrorType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.dialog.CLAlertDialog
import com.selrovel.widget.dialog.CLBelongGroupFixtureListDialog
import com.selrovel.widget.dialog.CLCreateGroupDialog
import com.selrovel.widget.dialog.CLJoinGroupSelectDialog
import com.selrovel.widget.dialog.CLSetupNavOptionDialog
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import org.greenrobot.eventbus.Subscribe

class CLSetupFragment : CLBaseFragment<CLSetupViewModel>() {

    /**
     * Dialogs and adapters are lateinit and are assigned by the config and bind helpers. Reading
     * one before it is assigned throws UninitializedPropertyAccessException, which is why
     * groupFixtureListDialogIsInitialized exists for the dialog.
     */
    lateinit var createGroupDialog: CLCreateGroupDialog
    lateinit var alertDialog: CLAlertDialog
    lateinit var groupFixtureListDialog: CLBelongGroupFixtureListDialog
    /**
     * The pad-only fragments are nullable rather than lateinit, so code can check for null when
     * they have not been created yet.
     */
    var padGroupFixtureListFragment: CLPadBelongGroupFixtureListFragment? = null
    lateinit var joinGroupDialog: CLJoinGroupSelectDialog
    var padJoinGroupFragment: CLPadJoinGroupSelectFragment? = null
    lateinit var groupAdapter: CLSetupGroupRecyclerViewAdapter
    lateinit var fixtureAdapter: CLSetupFixtureRecyclerViewAdapter


    /**
     * BLE counterparts of groupAdapter and fixtureAdapter. The flow collectors in bindViewModel
     * and the Bluetooth branches of the EventBus handlers refresh these adapters.
     */
    lateinit var bleFixtureAdapter: CLBleSetupFixtureRecyclerViewAdapter
    lateinit var bleGroupAdapter: CLBleSetupGroupRecyclerViewAdapter

    lateinit var createGroupBtn: Button
    lateinit var joinGroupBtn: Button
    lateinit var navOptionDialog: CLSetupNavOptionDialog

    /**
     * Holds the active guide overlay controller from the guide library, or null when no guide is
     * showing.
     */
    var currentController: Controller? = null
    val TAG = "CLSetupFragment"


    companion object {
        @JvmStatic
        fun newInstance(): CLSetupFragment {
            return CLSetupFragment()
        }
    }

    /**
     * A fresh CLSetupViewModel is constructed with each fragment instance instead of being
     * obtained from a provider.
     */
    override var viewModel: CLSetupViewModel = CLSetupViewModel()



    override fun initView(savedInstanceState: Bundle?) {

    }


    /**
     * Order matters here: UIConfig assigns the adapters and buttons, and the collectors started in
     * bindViewModel call notifyDataSetChanged on those adapters. Running bindViewModel first would
     * hit unassigned lateinit fields once a flow emits.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        bindViewModel()
        valueTitleAction()
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            wifiPrepare()
        } else {
            bluetoothPrepare()
        }
    }


    /**
     * Click listeners check operationType when the click happens, not when they are installed. If
     * the mode changes later, the button follows the new mode even though the recycler views stay
     * set up for the old one.
     */
    override fun UIConfig() {
        super.UIConfig()
        createGroupBtn = requireView().findViewById(R.id.setup_create_group_btn)
        joinGroupBtn = requireView().findViewById(R.id.setup_join_group_btn)


        createGroupBtn.setOnClickListener {
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                createGroup()
            } else {
                viewModel.bleEventHandler.createGroup()

            }
        }

        joinGroupBtn.setOnClickListener {
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                insertExistGroup()
            } else {
                viewModel.bleEventHandler.insertExistGroup()
            }
        }

        // Both modes finish with PadConfig. Bluetooth mode also hides the phone navigation plus
        // button.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            wifiGroupRecyclerViewConfig()
            fixtureRecyclerViewConfig()
            PadConfig()
        } else {
            bleGroupRecyclerViewConfig()
            bleFixtureRecyclerViewConfig()
            hidePlusBtn()
            PadConfig()
        }

    }

    /**
     * The view model gets a WeakReference back to the fragment, so it can call into it without
     * keeping the fragment alive after it is destroyed.
     */
    override fun bindViewModel() {
        viewModel.fragment = WeakReference(this)


        // Collectors run in viewLifecycleOwner.lifecycleScope, so they are cancelled when the
        // fragment's view is destroyed. A new set is started each time onActivityCreated runs
        // again.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // One reloadFlow emission redraws both the Wi-Fi fixture list and the Wi-Fi group
            // list.
            viewModel.reloadFlow.collect {
                fixtureAdapter.notifyDataSetChanged()

                groupAdapter.notifyDataSetChanged()
            }
        }


        // The CLMainManager flows drive only the BLE adapters. They are collected in both modes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            CLMainManager.reloadFixtureFlow.collect {
                bleFixtureAdapter.notifyDataSetChanged()

            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            CLMainManager.reloadGroupFlow.collect {
                bleGroupAdapter.notifyDataSetChanged()
            }
        }


        // Mode-specific binding comes after the shared collectors are in place.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            wifiBindModel()
        } else {
            bleGuideBindModel()
        }
    }

    private fun valueTitleAction() {
        navValueTitleAction()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_c_l_setup
    }


    /**
     * Wi-Fi group list. It shows CLMainManager.guideGroupsArr while guiding and
     * CLFixtureManager.realGroupsArr otherwise. getItemCount and onBindViewHolder must check
     * isGuiding the same way, or a bind could index the wrong list.
     */
    inner class CLSetupGroupRecyclerViewAdapter(val context: Context) :
        RecyclerView.Adapter<CLSetupGroupRecyclerViewAdapter.CLSetupGroupViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLSetupGroupViewHolder {
            return CLSetupGroupViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_setup_group, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return if (CLMainManager.isGuiding) {
                CLMainManager.guideGroupsArr.size
            } else {
                CLFixtureManager.realGroupsArr.size
            }
        }

        /**
         * While guiding, the row is only drawn and no listeners are installed. In normal mode
         * every listener captures the bind-time position and checks the list size again at click
         * time, so a list that shrinks before a tap is skipped instead of throwing.
         */
        override fun onBindViewHolder(holder: CLSetupGroupViewHolder, position: Int) {
            if (CLMainManager.isGuiding) {
                if (CLMainManager.guideGroupsArr.size > position) {
                    holder.resetGroupValue(CLMainManager.guideGroupsArr[position])
                }
            } else {
                // Tapping a row adds the group to the current selection through the view model,
                // then redraws only that row.
                holder.itemView.setOnClickListener {
                    if (CLFixtureManager.realGroupsArr.size > position) {
                        val group = CLFixtureManager.realGroupsArr[position]
                        viewModel.addGroupToCurrent(group)
                        holder.resetGroupValue(group)
                    }
                }

                // The SwipeRecyclerView is looked up on each tap, and its right-hand swipe menu is
                // opened at this row's position.
                holder.moreBtn.setOnClickListener {
                    val setupGroupRecyclerView =
                        requireView().findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
                    setupGroupRecyclerView.smoothOpenRightMenu(position)
                }

                // Blink changes go through viewModel.resetGroupBlink. The row is then redrawn from
                // group.isBlink, so the icon shows whatever state that call leaves.
                holder.blinkBtn.setOnClickListener {
                    if (CLFixtureManager.realGroupsArr.size > position) {
                        val group = CLFixtureManager.realGroupsArr[position]
                        viewModel.resetGroupBlink(group)

                        holder.resetGroupValue(group)
                    }


                }

                holder.arrowBtn.setOnClickListener {
                    if (CLFixtureManager.realGroupsArr.size > position) {
                        val group = CLFixtureManager.realGroupsArr[position]
                        showGroupFixtureListDialog(group)
                    }
                }

                // Fills the row on bind. The listeners above only redraw it after an interaction.
                if (CLFixtureManager.realGroupsArr.size > position) {
                    val group = CLFixtureManager.realGroupsArr[position]
                    holder.resetGroupValue(group)
                }
            }
        }


        /**
         * Caches the row's child views once per holder, so binding does not repeat the
         * findViewById lookups.
         */
        inner class CLSetupGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val arrowBtn = view.findViewById<ImageView>(R.id.setup_arrow_btn)
            val moreBtn = view.findViewById<ImageView>(R.id.setup_more_btn)
            val blinkBtn = view.findViewById<ImageView>(R.id.setup_blink_btn)

            val nameTxt = view.findViewById<TextView>(R.id.setup_name_txt)
            val fixNumTxt = view.findViewById<TextView>(R.id.setup_fixures_txt)
            val dmxTxt = view.findViewById<TextView>(R.id.setup_dmx_txt)
            val selectGroupImg = view.findViewById<ImageView>(R.id.setup_select_group_img)
            val selectBorderView = view.findViewById<ImageView>(R.id.setup_border_img)


            /**
             * Six color badge slots, filled in order by resetFixColorView.
             */
            val color0 = view.findViewById<TextView>(R.id.setup_colors_0_txt)
            val color1 = view.findViewById<TextView>(R.id.setup_colors_1_txt)
            val color2 = view.findViewById<TextView>(R.id.setup_colors_2_txt)
            val color3 = view.findViewById<TextView>(R.id.setup_colors_3_txt)
            val color4 = view.findViewById<TextView>(R.id.setup_colors_4_txt)
            val color5 = view.findViewById<TextView>(R.id.setup_colors_5_txt)

            /**
             * Redraws the whole row from the group entity: blink icon and selected state, name,
             * fixture count, color-mode text, selection border and color badges. Every view is set
             * in both branches, so a recycled holder keeps nothing from its previous group.
             */
            fun resetGroupValue(group: CLGroupDBEntity) {

                if (group.isBlink) {
                    blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }

                blinkBtn.setSelected(group.isBlink)
                nameTxt.setText(group.name)
                // Builds a label plus count. For example, if fixture_title resolves to "Fixtures"
                // and the group holds 3 fixtures, the text is "Fixtures:3".
                fixNumTxt.setText(resources.getString(R.string.fixture_title) + ":" + group.fixtureList.size)

                dmxTxt.setText(group.colorModelDes)
                if (group.isAddToCurrent) {
                    selectBorderView.setVisibility(View.VISIBLE)
                    selectGroupImg.setVisibility(View.VISIBLE)
                } else {
                    selectBorderView.setVisibility(View.INVISIBLE)
                    selectGroupImg.setVisibility(View.INVISIBLE)
                }

                resetFixColorView(group)
            }

            /**
             * All six badges are hidden first, so a recycled row that showed a larger group does
             * not keep stale badges.
             */
            fun resetFixColorView(group: CLGroupDBEntity) {
                color0.setVisibility(View.INVISIBLE)
                color1.setVisibility(View.INVISIBLE)
                color2.setVisibility(View.INVISIBLE)
                color3.setVisibility(View.INVISIBLE)
                color4.setVisibility(View.INVISIBLE)
                color5.setVisibility(View.INVISIBLE)

                val colorsView = arrayListOf<View>(
                    color0,
                    color1,
                    color2,
                    color3,
                    color4,
                    color5
                )

                // Only the first six fixtures of the group get a color badge
                val groupFixList = group.fixtureList
                // Example: with 2 fixtures, badges 0 and 1 become visible with each fixture's
                // colorNum and iconColor, and badges 2 to 5 stay hidden from the reset above.
                for (i in 0 until groupFixList.size) {
                    val fix = groupFixList[i]
                    if (colorsView.size > i) {
                        val colorView = colorsView[i]
                        colorView.setVisibility(View.VISIBLE)
                        (colorView as TextView).text = fix.colorNum.toString()
                        (colorView as TextView).setCornerRadius(2, fix.iconColor)

                    }
                }
            }

        }
    }

    /**
     * Wi-Fi list of fixtures not in any group: CLFixtureManager.notJoinGroupFixtureArr normally,
     * or CLMainManager.guideFixtureArr while guiding.
     */
    inner class CLSetupFixtureRecyclerViewAdapter(val context: Context) :
        RecyclerView.Adapter<CLSetupFixtureRecyclerViewAdapter.CLSetupFixtureViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLSetupFixtureViewHolder {
            return CLSetupFixtureViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_setup_fixture, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return if (CLMainManager.isGuiding) {
                CLMainManager.guideFixtureArr.size
            } else {
                CLFixtureManager.notJoinGroupFixtureArr.size
            }
        }

        override fun onBindViewHolder(
            holder: CLSetupFixtureRecyclerViewAdapter.CLSetupFixtureViewHolder,

            position: Int
        ) {

            // The guiding branch only draws the row. The size check guards against the guide list
            // being shorter than the reported count.
            if (CLMainManager.isGuiding) {
                if (CLMainManager.guideFixtureArr.size > position) {
                    holder.resetFixtureValue(CLMainManager.guideFixtureArr[position])
                }
            } else {
                if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
                    holder.resetFixtureValue(CLFixtureManager.notJoinGroupFixtureArr[position])
                }

                // Tapping selects the fixture through the view model, then redraws the row so the
                // border reflects fixture.isSelected.
                holder.itemView.setOnClickListener {
                    if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
                        val fixture = CLFixtureManager.notJoinGroupFixtureArr[position]
                        viewModel.selectFixture(fixture)
                        holder.resetFixtureValue(fixture)
                    }
                }

                holder.moreBtn.setOnClickListener {
                    val setupFixtureRecyclerView =
                        requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)
                    setupFixtureRecyclerView.smoothOpenRightMenu(position)
                }

                // Unlike the group blink, the fixture's isBlink flag is flipped right here on the
                // entity. CLArtnetManager.resetBlinkStatus is then called with the updated
                // fixture, and the row is redrawn from the new flag.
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


        inner class CLSetupFixtureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val warningBtn = view.findViewById<ImageView>(R.id.setup_fixture_warning_btn)
            val moreBtn = view.findViewById<ImageView>(R.id.setup_fixture_more_btn)
            val blinkBtn = view.findViewById<ImageView>(R.id.setup_fixture_blink_btn)

            val errTxt = view.findViewById<TextView>(R.id.setup_fixture_error_tips_txt)
            val numTxt = view.findViewById<TextView>(R.id.setup_fixture_num_txt)
            val nameTxt = view.findViewById<TextView>(R.id.setup_fixture_name_txt)
            val dmxTxt = view.findViewById<TextView>(R.id.setup_fixture_dmx_txt)

            val selectGroupImg = view.findViewById<ImageView>(R.id.setup_fixture_select_group_img)
            val selectBorderView = view.findViewById<ImageView>(R.id.setup_fixture_border_img)


            /**
             * Redraws a fixture row. Each branch sets both states of every view it touches, so
             * recycled holders show no leftover state.
             */
            fun resetFixtureValue(fixture: CLFixtureDBEntity) {


                if (fixture.isBlink) {
                    blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }

                if (fixture.isSelected) {
                    selectBorderView.setVisibility(View.VISIBLE)
                    selectGroupImg.setVisibility(View.VISIBLE)
                } else {
                    selectBorderView.setVisibility(View.INVISIBLE)
                    selectGroupImg.setVisibility(View.INVISIBLE)
                }


                // An iconColor of 0 falls back to the tab_bar color resource for the number badge
                // background.
                if (fixture.iconColor == 0) {
                    val color = ResourcesCompat.getColor(resources, R.color.tab_bar, null)
                    numTxt.setCornerRadius(2, color)
                } else {
                    numTxt.setCornerRadius(2, fixture.iconColor)
                }

                // A colorNum of zero or less leaves the badge text empty.
                if (fixture.colorNum > 0) {
                    numTxt.text = fixture.colorNum.toString()
                } else {
                    numTxt.text = ""
                }


                // errorType is stored as an int and compared with the ordinal of
                // CLFixtureErrorTypeNormal. Any other value shows the warning icon and error text
                // and hides the DMX text and more button.
                if (fixture.errorType == CLFixtureErrorType.CLFixtureErrorTypeNormal.ordinal) {
                    warningBtn.setVisibility(View.INVISIBLE)
                    errTxt.setVisibility(View.INVISIBLE)
                    dmxTxt.setVisibility(View.VISIBLE)
                    moreBtn.setVisibility(View.VISIBLE)


                } else {

                    warningBtn.setVisibility(View.VISIBLE)
                    errTxt.setVisibility(View.VISIBLE)
                    dmxTxt.setVisibility(View.INVISIBLE)
                    moreBtn.setVisibility(View.INVISIBLE)

                }

                nameTxt.setText(fixture.name)
                // The color-mode text is set even while dmxTxt is hidden, so it is already correct
                // when the error clears.
                dmxTxt.text = fixture.colorModeDes

            }

        }

    }


    @Subscribe
    fun handleReloadFixture(reloadFixture: CLEventBusSetupReloadFixture) {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                fixtureAdapter.notifyDataSetChanged()

            }
        } else {
            bleFixtureAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Both modes post the group refresh to the main dispatcher through viewModelScope.
     */
    @Subscribe
    fun handleReloadGroup(reloadGroup: CLEventBusSetupReloadGroup) {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                groupAdapter.notifyDataSetChanged()
            }
        } else {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                bleGroupAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Lets callers check whether the lateinit dialog has been assigned before they touch it.
     */
    fun groupFixtureListDialogIsInitialized(): Boolean {
        return ::groupFixtureListDialog.isInitialized
    }


    /**
     * On a pad, the settings fragment is shown only if the current activity is a
     * CLPadRootActivity; otherwise nothing happens. On a phone, a separate CLSetupSettingsActivity
     * is started with this fragment's context.
     */
    fun startSettingsActivity() {

        if (StaticUtils.isPad()) {

            val curActivity = StaticUtils.getCurrentActivity()
            if (curActivity is CLPadRootActivity) {
                curActivity.showSetupSettingFragment()
            }

        } else {
            val intent = Intent(requireContext(), CLSetupSettingsActivity::class.java)
            startActivity(intent)
        }

    }


    /**
     * Only the phone layout's navigation container is used here; on a pad this does nothing.
     */
    fun hidePlusBtn() {
        if (!StaticUtils.isPad()) {

            val titleContainer = requireView().findViewById<View>(R.id.setup_navigation_container)
            val plusBtn = titleContainer.findViewById<ImageView>(R.id.navigation_plus)
            plusBtn.setVisibility(View.GONE)
        }
    }


    /**
     * Sets all visible labels from string resources: the phone navigation title, or the pad
     * bottom-tool labels and scan title followed by PadResetBlockBtnStatus, then the shared group
     * and fixture labels. It then redraws the adapters for the current mode.
     */
    override fun configureLocalizedString() {


        if (!StaticUtils.isPad()) {
            val titleContainer = requireView().findViewById<View>(R.id.setup_navigation_container)
            val titleTxt = titleContainer.findViewById<TextView>(R.id.navigation_title)
            titleTxt.setText(requireContext().getString(R.string.tab_item_setup))

        } else {
            requireView().findViewById<TextView>(R.id.setup_bottom_tool_search_txt)
                .setText(requireContext().getText(R.string.scan))
            requireView().findViewById<TextView>(R.id.setup_bottom_tool_light_txt)
                .setText(requireContext().getText(R.string.intensity))
            requireView().findViewById<TextView>(R.id.setup_bottom_tool_add_txt)
                .setText(requireContext().getText(R.string.add))

            requireView().findViewById<TextView>(R.id.setup_ble_scan_title_txt)
                .setText(requireContext().getString(R.string.scan))


            PadResetBlockBtnStatus()
        }



        requireView().findViewById<Button>(R.id.setup_create_group_btn)
            .setText(requireContext().getString(R.string.create_group))
        requireView().findViewById<Button>(R.id.setup_join_group_btn)
            .setText(requireContext().getString(R.string.join_group))
        requireView().findViewById<TextView>(R.id.setup_group_title_txt)
            .setText(requireContext().getString(R.string.group_title))
        requireView().findViewById<TextView>(R.id.setup_fixture_title_txt)
            .setText(requireContext().getString(R.string.fixture_title))



        // Called before the adapters are redrawn, so rows rebuilt below show whatever group and
        // fixture color-mode state this call resets.
        CLFixtureManager.resetAllGroupAndFixtureColorMode()


        if (CLMainManager?.operationType == CLProgramOperationType.wifi) {
            groupAdapter.notifyDataSetChanged()
            fixtureAdapter.notifyDataSetChanged()
        } else {
            bleGroupAdapter.notifyDataSetChanged()
            bleFixtureAdapter.notifyDataSetChanged()
        }
    }
}
