/*
 * Shows the mesh groups held in CLMeshManager.groupList as a list and lets the user pick one; the
 * picked group goes to the delegate and the dialog closes. onViewCreated sets up the header,
 * background corners, close button and the reloadGroupFlow collector, then builds the list. The
 * collector uses groupAdapter, which groupRecyclerViewConfig assigns afterwards. The list reads
 * groupList live by position, and every click checks the size again before indexing. Tapping a
 * row's bulb flips blinking on the group and copies the new state to each of its peripherals.
 */
package com.selrovel.fragment.Phone.Setup.JoinGroupSelectDialog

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
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.StaticUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The delegate receives the chosen group just before the dialog dismisses itself.
 */
class CLBleJoinGroupSelectDialog(val delegate: CLBleJoinGroupSelectDialogDelegate): DialogFragment() {

    /**
     * A no-argument constructor is needed when the system recreates the fragment; its delegate
     * ignores the selection.
     */
    constructor() : this(object : CLBleJoinGroupSelectDialogDelegate { override fun selectGroup(groupModel: CLPeripheralGroupModel) {} })

    /**
     * Assigned in groupRecyclerViewConfig; reading it before then throws.
     */
    lateinit var groupAdapter: CLBleJoinGroupSelectRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance only has the no-op delegate, so it closes at once instead of showing
        // a list whose selection would be lost.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_fragment_cl_ble_join_group_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSubView()

        groupRecyclerViewConfig()

        setModelLayout()

    }

    // ----------------------------------------------------------------
    // 设置view
    // ----------------------------------------------------------------
    fun setupSubView() {
        requireView().findViewById<TextView>(R.id.ble_join_group_select_title_txt).setText(R.string.join_group)
        // Pad
        if (StaticUtils.isPad()) {
            val bgView = requireView().findViewById<View>(R.id.ble_join_group_select_bg_layout)
            // On a pad the last two corner arguments are 0, while the phone branch passes 16 for
            // all four.
            bgView.setCorner(16, 16, 0, 0, ContextCompat.getColor(requireContext(),R.color.slider_bg))
        } else {
            val bgView = requireView().findViewById<View>(R.id.ble_join_group_select_bg_layout)
            bgView.setCorner(16, 16, 16, 16, ContextCompat.getColor(requireContext(),R.color.slider_bg))
        }
        requireView().findViewById<ImageView>(R.id.ble_join_group_select_close_btn).setOnClickListener {
            dismiss()
        }

        // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
        // Each emission redraws every row, and the emitted value is ignored.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            CLMainManager.reloadGroupFlow.collect { _ ->
                // 刷新界面
                groupAdapter.notifyDataSetChanged()
            }
        }

    }

    // ----------------------------------------------------------------
    // 初始化列表
    // ----------------------------------------------------------------
    private fun groupRecyclerViewConfig() {
        groupAdapter = CLBleJoinGroupSelectRecyclerViewAdapter(requireContext())
        requireView().findViewById<SwipeRecyclerView>(R.id.ble_join_group_select_recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<SwipeRecyclerView>(R.id.ble_join_group_select_recycler_view).adapter = groupAdapter

        // ----------------------------------------------------------------
        // 设置线
        // ----------------------------------------------------------------
        requireView().findViewById<SwipeRecyclerView>(R.id.ble_join_group_select_recycler_view).addItemDecoration(
            DefaultDecoration(requireContext()).apply {
                // Draws a 2-wide separator in the sep_line colour between rows, with margins of 16
                // on both sides.
                setDivider(2)
                setMargin(16, 16)
                setColor(requireContext().getColor(R.color.sep_line))
            })
    }

    // ----------------------------------------------------------------
    // 组列表适配器
    // ----------------------------------------------------------------
    inner class CLBleJoinGroupSelectRecyclerViewAdapter(val context: Context): RecyclerView.Adapter<CLBleJoinGroupSelectRecyclerViewAdapter.CLBleJoinGroupSelectViewHolder>() {
        /**
         * Each row uses the item_setup_group layout, and the holder caches its child views.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLBleJoinGroupSelectViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_setup_group,
                parent,
                false
            )
            return CLBleJoinGroupSelectViewHolder(view)
        }

        override fun getItemCount(): Int {
            // The count comes from the shared list on every call, so a change to groupList shows
            // up at the next notifyDataSetChanged.
            return CLMeshManager.groupList.size
        }

        override fun onBindViewHolder(holder: CLBleJoinGroupSelectViewHolder, position: Int) {

            // The listener keeps the position from bind time, so the size check stops an
            // out-of-range index if the list has shrunk since.
            holder.itemView.setOnClickListener {

                if (CLMeshManager.groupList.size > position) {
                    val groupModel = CLMeshManager.groupList[position]

                    // The delegate is called first and the dialog is dismissed only after it
                    // returns.
                    delegate.selectGroup(groupModel)
                    dismiss()
                }
            }

            holder.blinkBtn.setOnClickListener {

                if (CLMeshManager.groupList.size > position) {
                    val groupModel = CLMeshManager.groupList[position]
                    // The group flag is flipped, then each peripheral copies it and has its blink
                    // status reapplied. This handler does not rebind the row, so the bulb icon
                    // changes on the next bind.
                    groupModel.isBlink = !groupModel.isBlink
                    groupModel.peripheralsList.forEach { peripheralModel ->
                        peripheralModel.isBlink = groupModel.isBlink
                        CLMeshManager.resetBlinkStatus(peripheralModel)
                    }
                }

            }

            // The same guard applies here, so a position past the end of the list leaves the row's
            // previous values in place.
            if (CLMeshManager.groupList.size > position) {
                val groupModel = CLMeshManager.groupList[position]
                holder.resetGroupValue(groupModel)
            }

        }

        // ----------------------------------------------------------------
        // 列表自定义界面
        // ----------------------------------------------------------------
        inner class CLBleJoinGroupSelectViewHolder(view: View): RecyclerView.ViewHolder(view) {
            // 关联组件
            val arrowBtn: ImageView = view.findViewById(R.id.setup_arrow_btn)
            /**
             * Six chip fields, color0 to color5, cap the number of peripherals a row can show.
             */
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

            // ----------------------------------------------------------------
            // 重置列表UI
            // ----------------------------------------------------------------
            fun resetGroupValue(groupModel: CLPeripheralGroupModel) {

                // The bulb image and the selected state both follow isBlink, so the icon and the
                // selector stay in step.
                if (groupModel.isBlink) {
                    blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }

                blinkBtn.isSelected = groupModel.isBlink
                nameTxt.text = groupModel.name
                // Shows the fixture title, a colon and the peripheral count. For a group with 3
                // peripherals it shows the title followed by ":3".
                fixNumTxt.text = "${requireContext().getString(R.string.fixture_title)}:${groupModel.peripheralsList.size}"
                dmxTxt.text = groupModel.colorModelDes


                resetFixColorView(groupModel)

            }

            // ----------------------------------------------------------------
            // 灯颜色数字显示
            // ----------------------------------------------------------------
            fun resetFixColorView(group: CLPeripheralGroupModel) {
                // Holders are recycled, so every chip is hidden first. Otherwise a row that once
                // showed 5 peripherals would keep stale chips when it is rebound to a group of 2.
                val views = arrayOf(color0, color1, color2, color3, color4, color5)
                views.forEach {
                    it.visibility = View.INVISIBLE
                }

                val viewList = views.toCollection(arrayListOf())

                group.peripheralsList.forEachIndexed { pindex, peripheralModel ->

                    if (viewList.size > pindex) {
                        val fixView = viewList[pindex]

                        fixView.visibility = View.VISIBLE
                        fixView.text = peripheralModel.colorNum.toString()

                        // An iconColor of 0 counts as no colour, and the chip falls back to the
                        // tab_bar colour.
                        if (peripheralModel.iconColor == 0) {
                            fixView.setCornerRadius(2, requireContext().getColor(R.color.tab_bar))
                        } else {
                            fixView.setCornerRadius(2, peripheralModel.iconColor)
                        }

                    }

                }

            }
        }
    }
}
