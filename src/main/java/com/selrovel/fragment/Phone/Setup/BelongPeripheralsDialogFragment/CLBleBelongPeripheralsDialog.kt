/*
 * Shows a dialog listing the peripherals of one group, with a swipe menu, blink toggle and
 * tap-to-reconnect for each row. onViewCreated runs the steps in a fixed order: it configures the
 * swipe menu and list, then fills the header and starts flow collection, then applies the shared
 * model layout. Every row, menu and blink action reads groupModel.peripheralsList live, so edits
 * made through the view model's event handler or the mesh manager show after a notify call. Reload
 * signals from CLMainManager flows also trigger a full list refresh while the view lifecycle is
 * active.
 */
package com.selrovel.fragment.Phone.Setup.BelongPeripheralsDialogFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setCornerRadius
import com.selrovel.Extension.setModelLayout
import com.selrovel.fragment.Phone.Setup.ViewModel.CLSetupViewModel
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.manuallyReconnect
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralGroupSaveInfo
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor, which
 * the fragment framework uses when it recreates the dialog. The view model is held only weakly;
 * once the reference is cleared, swipe-menu actions and blink taps do nothing.
 */
class CLBleBelongPeripheralsDialog(val groupModel: CLPeripheralGroupModel = CLPeripheralGroupModel(CLPeripheralGroupSaveInfo()), val viewModel: WeakReference<CLSetupViewModel> = WeakReference(null)) : DialogFragment() {
    /**
     * Assigned in fixtureRecyclerViewConfig. setupSubView and the menu listener both use it, so it
     * must be assigned before either of them runs.
     */
    lateinit var peripheralAdapter: CLBleBelongGroupPeripheralViewAdapter

    /**
     * A restored instance would have lost its constructor arguments and fallen back to the empty
     * defaults. Closing it straight away keeps it from showing an empty group.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private fun fixtureRecyclerViewConfig() {
        fixtureRecyclerMenuConfig()

        view!!.findViewById<SwipeRecyclerView>(R.id.ble_belong_group_peripherals_recycler_view).run {
            setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()

                // This is the index of the tapped item within the right menu, not the row. It maps
                // onto moreStatus in the order the items were added in fixtureRecyclerMenuConfig.
                // For example, the third button gives 2, which is removeFromFixture. The two lists
                // must stay in the same order.
                val direction = menuBridge.position

                // The row index can be stale if the list shrank after the menu opened, so
                // out-of-range rows are ignored.
                if (groupModel.peripheralsList.size <= adapterPosition) {
                    return@setOnItemMenuClickListener
                }

                val peripheralModel = groupModel.peripheralsList[adapterPosition]

                val moreStatus = listOf<CLFixtureMoreStatus>(
                    CLFixtureMoreStatus.rename,
                    CLFixtureMoreStatus.setting,
                    CLFixtureMoreStatus.removeFromFixture,
                    CLFixtureMoreStatus.removeFromGroup
                )
                if (moreStatus.size > direction) {
                    val status = moreStatus[direction]
                    viewModel.get()?.run {
                        bleEventHandler.dealWithPeripheralModel(peripheralModel, status)
                        // The handler may rename or remove entries, so the whole list is rebound
                        // instead of a single row.
                        peripheralAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // The adapter is created after the listener above is registered. That is allowed because
        // the listener only reads peripheralAdapter when a menu item is clicked.
        peripheralAdapter = CLBleBelongGroupPeripheralViewAdapter(requireContext())
        view!!.findViewById<SwipeRecyclerView>(R.id.ble_belong_group_peripherals_recycler_view).run {
            layoutManager = LinearLayoutManager(this@CLBleBelongPeripheralsDialog.context)
            adapter = peripheralAdapter

            addItemDecoration(DefaultDecoration(requireContext()).apply {
                setDivider(2)
                setMargin(16, 16)
                setColor(ContextCompat.getColor(requireContext(), R.color.sep_line))
            })
        }
    }

    /**
     * Every row gets the same four right-side items, in the order the click handler above relies
     * on.
     */
    private fun fixtureRecyclerMenuConfig() {
        view!!.findViewById<SwipeRecyclerView>(R.id.ble_belong_group_peripherals_recycler_view).run {
            setSwipeMenuCreator { _, rightMenu, _ ->
                val rename = createMenuItem(CLFixtureMoreStatus.rename)
                val setting = createMenuItem(CLFixtureMoreStatus.setting)
                val removeFromFixture = createMenuItem(CLFixtureMoreStatus.removeFromFixture)
                val removeFromGroup = createMenuItem(CLFixtureMoreStatus.removeFromGroup)
                rightMenu.addMenuItem(rename)
                rightMenu.addMenuItem(setting)
                rightMenu.addMenuItem(removeFromFixture)
                rightMenu.addMenuItem(removeFromGroup)
            }
        }
    }

    /**
     * Each item is 64dp wide and fills the row height, so the four buttons together reveal 256dp
     * of menu.
     */
    private fun createMenuItem(status: CLFixtureMoreStatus): SwipeMenuItem {
        return SwipeMenuItem(context).apply {
            // Background colour and title both come from the status, so the button look follows
            // CLFixtureMoreStatus.
            setBackgroundColor(status.getColor(requireContext()))
            //设置名字
            text = status.getTitle(requireContext().resources)
            //设置名字颜色
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            //设置名字大小
            textSize = 12
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = StaticUtils.dp2px(64)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_fragment_cl_ble_belong_group_peripherals, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: setupSubView notifies peripheralAdapter, which only exists after
        // fixtureRecyclerViewConfig has run.
        fixtureRecyclerViewConfig()
        setupSubView()
        setModelLayout()
    }

    fun setupSubView() {
        view!!.findViewById<TextView>(R.id.ble_belong_group_peripherals_title_txt).run {
            text = groupModel.name
        }

        // On a pad all four corner values are 16. Otherwise the last two are 0, leaving those
        // corners square.
        if (StaticUtils.isPad()) {
            view!!.findViewById<View>(R.id.ble_belong_group_peripherals_bg_layout).run {
                setCorner(16, 16, 16, 16, ContextCompat.getColor(requireContext(), R.color.slider_bg))
            }

        } else {
            view!!.findViewById<View>(R.id.ble_belong_group_peripherals_bg_layout).run {
                setCorner(16, 16, 0, 0, ContextCompat.getColor(requireContext(), R.color.slider_bg))
            }
        }

        view!!.findViewById<ImageView>(R.id.ble_belong_group_peripherals_close_btn).run {
            setOnClickListener {
                dismiss()
            }
        }

        // The group flow is only collected once the fixture flow has completed
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            CLMainManager.reloadFixtureFlow.collect {
                peripheralAdapter.notifyDataSetChanged()
            }

            CLMainManager.reloadGroupFlow.collect {
                peripheralAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * An inner class, so it reads the dialog's groupModel directly instead of holding its own copy
     * of the list.
     */
    inner class CLBleBelongGroupPeripheralViewAdapter(val context: Context) :
        RecyclerView.Adapter<CLBleBelongGroupPeripheralViewAdapter.CLBleBelongGroupPeripheralViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLBleBelongGroupPeripheralViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_setup_fixture, parent, false)
            val holder = CLBleBelongGroupPeripheralViewHolder(view)
            return holder
        }

        override fun getItemCount(): Int {
            // Always reports the current list size, so notifyDataSetChanged picks up any additions
            // or removals.
            return groupModel.peripheralsList.size
        }

        override fun onBindViewHolder(holder: CLBleBelongGroupPeripheralViewHolder, position: Int) {
            // Opens the same right-side swipe menu that a swipe gesture would, for this row's
            // position.
            holder.moreBtn.setOnClickListener {
                view!!.findViewById<SwipeRecyclerView>(R.id.ble_belong_group_peripherals_recycler_view).run {
                    smoothOpenRightMenu(position)
                }
            }

            holder.blinkBtn.setOnClickListener {
                // Position is captured when the row is bound, so it is checked again against the
                // current list size before use.
                if (groupModel.peripheralsList.size <= position || viewModel.get() == null) {
                    return@setOnClickListener
                }

                val peripheralModel = groupModel.peripheralsList[position]
                // Flips the stored flag first, then asks the mesh manager to apply the model's new
                // state. Rebinding the row then swaps the bulb icon.
                peripheralModel.isBlink = !peripheralModel.isBlink
                CLMeshManager.resetBlinkStatus(peripheralModel)

                notifyItemChanged(position)
            }

            holder.itemView.setOnClickListener {
                if (groupModel.peripheralsList.size <= position) {
                    return@setOnClickListener
                }

                val peripheralModel = groupModel.peripheralsList[position]
                // A disconnected peripheral triggers a manual reconnect. One that is already
                // connecting shows an error tip. Any other status, such as connected, does nothing
                // on tap.
                when (peripheralModel.bluetoothConnectStatus) {
                    CLBluetoothPeripheralConnectStatus.disconnect -> {
                        CLMeshManager.manuallyReconnect(peripheralModel = peripheralModel)
                    }
                    CLBluetoothPeripheralConnectStatus.connecting -> {
                        StaticUtils.progressHUD_showError(context.getString(R.string.ble_selected_is_connecting_tips))
                    }
                    else -> {}
                }
            }

            // Binding is skipped for a position past the list end, which leaves the row's previous
            // contents in place.
            if (groupModel.peripheralsList.size > position) {
                holder.resetPeripheralModelValue(groupModel.peripheralsList[position])
            }
        }


        /**
         * Looks up each child view once per holder, so rebinding only updates values.
         */
        inner class CLBleBelongGroupPeripheralViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val warningBtn: ImageView = view.findViewById(R.id.setup_fixture_warning_btn)
            val moreBtn: ImageView = view.findViewById(R.id.setup_fixture_more_btn)
            val blinkBtn: ImageView = view.findViewById(R.id.setup_fixture_blink_btn)
            val errTxt: TextView = view.findViewById(R.id.setup_fixture_error_tips_txt)
            val numTxt: TextView = view.findViewById(R.id.setup_fixture_num_txt)
            val nameTxt: TextView = view.findViewById(R.id.setup_fixture_name_txt)
            val dmxTxt: TextView = view.findViewById(R.id.setup_fixture_dmx_txt)
            val selectGroupImg: ImageView = view.findViewById(R.id.setup_fixture_select_group_img)
            val selectBorderView: ImageView = view.findViewById(R.id.setup_fixture_border_img)

            fun resetPeripheralModelValue(peripheralModel: CLPeripheralModel) {
                if (peripheralModel.isBlink) {
                    blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }

                // An iconColor of 0 counts as unset and falls back to the tab_bar colour.
                if (peripheralModel.iconColor == 0) {
                    numTxt.setCornerRadius(2, context.getColor(R.color.tab_bar))
                } else {
                    numTxt.setCornerRadius(2, peripheralModel.iconColor)
                }

                // Only positive numbers are shown. For example, colorNum 3 displays "3", while 0
                // or a negative value leaves the badge blank.
                if (peripheralModel.colorNum > 0) {
                    numTxt.text = peripheralModel.colorNum.toString()
                } else {
                    numTxt.text = ""
                }

                // A connected row shows its DMX description and more button. Any other status
                // hides both and shows a warning icon with the status title as the error text.
                if (peripheralModel.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected) {
                    warningBtn.visibility = View.INVISIBLE
                    errTxt.visibility = View.INVISIBLE
                    dmxTxt.visibility = View.VISIBLE
                    moreBtn.visibility = View.VISIBLE
                } else {
                    warningBtn.visibility = View.VISIBLE
                    errTxt.visibility = View.VISIBLE
                    dmxTxt.visibility = View.INVISIBLE
                    moreBtn.visibility = View.INVISIBLE

                    errTxt.text = context.getString(peripheralModel.bluetoothConnectStatus.getTitle())
                }

                nameTxt.text = peripheralModel.currentName
                dmxTxt.text = peripheralModel.colorModelDes
            }
        }
    }
}
