/*
 * Shows a dialog that lists groups followed by single lights for the current connection mode
 * (Wi-Fi fixtures and groups, or Bluetooth mesh peripherals and groups), where the user marks rows
 * and can make any row blink. onViewCreated builds the list first, then wires the size, cancel and
 * confirm buttons and subscribes to the manager's reload flows. The inner adapter reads the
 * dialog's four lists and selectSet directly, so both share one state. show, dismiss and onCancel
 * keep CLMeshManager.isMorePickerViewShow in step with the dialog and tell the delegate when it
 * closes.
 */
package com.selrovel.fragment.Phone.ColorPick.CreatePick

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLRealTimePickerSizeType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Button.CLCustomArrowBtn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CLRealTimeCreateMorePickerDialog: DialogFragment() {

    /**
     * Assigned in recyclerViewConfig; the flow collectors set up later in setupSubView call it, so
     * recyclerViewConfig has to run first.
     */
    lateinit var adapter: CLRealTimeCreateMorePickerAdapter

    var delegate: CLRealTimeCreateMorePickerDialogDelegate? = null

    /**
     * Bluetooth data: groups take adapter positions 0 until bleGroupList.size, and peripherals
     * take the positions after them.
     */
    var bleGroupList: MutableList<CLPeripheralGroupModel> = ArrayList()
    var blePeripheralList: MutableList<CLPeripheralModel> = ArrayList()

    /**
     * Wi-Fi data, laid out the same way: groups first, then fixtures.
     */
    var wifiFixtureList: MutableList<CLFixtureDBEntity> = ArrayList()
    var wifiGroupList: MutableList<CLGroupDBEntity> = ArrayList()

    /**
     * Holds adapter positions, not list indexes: with 2 groups and 3 fixtures, position 3 stands
     * for wifiFixtureList[1]. Each toggle replaces the whole set instead of changing it in place.
     */
    var selectSet: Set<Int> = emptySet()

    /**
     * The button label starts at Small's title in setupSubView, which matches this default.
     */
    var selectSizeType: CLRealTimePickerSizeType = CLRealTimePickerSizeType.Small

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.dialog_fragment_cl_real_time_create_more_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupSubView's collectors call adapter.notifyDataSetChanged, which needs
        // the adapter created here.
        recyclerViewConfig()

        setupSubView()

        setModelLayout()
    }

    fun recyclerViewConfig() {

        // Runs before the adapter exists, so any change it makes to the lists is already in place
        // at the first layout pass.
        filterCreatePickerDataSource()

        adapter = CLRealTimeCreateMorePickerAdapter(requireContext())

        requireView().findViewById<RecyclerView>(R.id.dialog_real_time_create_picker_recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.dialog_real_time_create_picker_recycler_view).adapter = adapter

        // Added once per view creation, because recyclerViewConfig runs only from onViewCreated.
        val mDecoration = DefaultDecoration(requireContext())
        mDecoration.setDivider(2)
        mDecoration.setMargin(16,16)
        mDecoration.setColor(ContextCompat.getColor(requireContext(), R.color.sep_line))
        requireView().findViewById<RecyclerView>(R.id.dialog_real_time_create_picker_recycler_view).addItemDecoration(mDecoration)
    }

    fun setupSubView() {

        requireView().findViewById<CLCustomArrowBtn>(R.id.dialog_real_time_create_picker_select_size_area_option_view).findViewById<TextView>(R.id.button_txt).text = requireContext().getString(CLRealTimePickerSizeType.Small.title())

        // On a pad all four corner radii are 16. On a phone only the first two are 16 and the
        // other two are 0.
        if (StaticUtils.isPad()) {
            requireView().findViewById<View>(R.id.dialog_real_time_create_picker_bg_layout).setCorner(16,16,16,16, requireContext().getColor(R.color.bg_light_black))
        } else {
            requireView().findViewById<View>(R.id.dialog_real_time_create_picker_bg_layout).setCorner(16,16,0,0, requireContext().getColor(R.color.bg_light_black))
        }

        requireView().findViewById<CLCustomArrowBtn>(R.id.dialog_real_time_create_picker_select_size_area_option_view).setOnClickListener {

            // Steps to the type whose num is one higher. What happens past the last value depends
            // on findByValue.
            this.selectSizeType = CLRealTimePickerSizeType.findByValue(this.selectSizeType.num + 1)
            requireView().findViewById<CLCustomArrowBtn>(R.id.dialog_real_time_create_picker_select_size_area_option_view).findViewById<TextView>(R.id.button_txt).text = requireContext().getString(this.selectSizeType.title())
        }

        requireView().findViewById<Button>(R.id.dialog_real_time_create_picker_cancel_btn).setOnClickListener {
            dismiss()
        }

        // createColorPicker runs before dismiss, so selectSet and selectSizeType are read while
        // the dialog is still up. The delegate's hadDismiss comes afterwards.
        requireView().findViewById<Button>(R.id.dialog_real_time_create_picker_confirm_btn).setOnClickListener {

            createColorPicker()
            dismiss()
        }

        // The group flow is collected only after the fixture flow has completed
        CLMainManager.commonCoroutineScope.launch(Dispatchers.Main) {
            CLMainManager.reloadFixtureFlow.collect {
                adapter.notifyDataSetChanged()
            }

            CLMainManager.reloadGroupFlow.collect {
                adapter.notifyDataSetChanged()
            }
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        // The mesh manager is told the picker is up; dismiss() or a cancel clears this flag again.
        CLMeshManager.isMorePickerViewShow = true
    }

    /**
     * A back press or a touch outside reaches onCancel instead of this override, so both places
     * clear the flag and notify the delegate.
     */
    override fun dismiss() {
        super.dismiss()

        CLMeshManager.isMorePickerViewShow = false
        delegate?.hadDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        CLMeshManager.isMorePickerViewShow = false
        delegate?.hadDismiss()
    }

    /**
     * An inner class, so it reads the enclosing dialog's lists and selectSet with no copies.
     */
    inner class CLRealTimeCreateMorePickerAdapter(val context: Context):RecyclerView.Adapter<CLRealTimeCreateMorePickerAdapter.CLRealTimeCreateMorePickerViewHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLRealTimeCreateMorePickerViewHolder {

            return CLRealTimeCreateMorePickerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_real_time_create_more_picker, parent, false))
        }

        // Groups come first, followed by the single fixtures / peripherals
        override fun getItemCount(): Int {

            // Mode is read from CLMainManager on every call, so the count follows whichever pair
            // of lists matches the current operation type.
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {

                return wifiGroupList.size + wifiFixtureList.size
            } else {

                return bleGroupList.size + blePeripheralList.size
            }
        }

        override fun onBindViewHolder(holder: CLRealTimeCreateMorePickerViewHolder, position: Int) {

            if (CLMainManager.operationType == CLProgramOperationType.wifi) {

                dealWithWifiHolder(holder, position)
            } else {

                dealWithBleHolder(holder, position)
            }

            // Toggles this position in selectSet, then rebinds only this row so its check image
            // updates.
            holder.itemView.setOnClickListener {
                if (selectSet.contains(position)) {
                    selectSet = selectSet.minus(position)
                } else {
                    selectSet = selectSet.plus(position)
                }
                notifyItemChanged(position)
            }
        }

        fun dealWithWifiHolder(holder: CLRealTimeCreateMorePickerViewHolder, position: Int) {

            // A position smaller than the group count is a group row. Otherwise the group count is
            // subtracted: with 2 groups and 3 fixtures, position 4 maps to wifiFixtureList[2].
            if (wifiGroupList.size > position) {

                val groupModel = wifiGroupList[position]

                holder.reset(groupModel.name, groupModel.isBlink, selectSet.contains(position))

                // Flips the group's flag and copies it to every fixture in the group, sending each
                // one to resetBlinkStatus. Only this row is redrawn.
                holder.blinkImg.setOnClickListener {

                    groupModel.isBlink = !groupModel.isBlink

                    groupModel.fixtureList.forEach {
                        it.isBlink = groupModel.isBlink
                        CLArtnetManager.resetBlinkStatus(it)
                    }

                    holder.reset(groupModel.name, groupModel.isBlink, selectSet.contains(position))
                }
            } else if (wifiFixtureList.size > (position - wifiGroupList.size)) {

                val fixtureModel = wifiFixtureList[position - wifiGroupList.size]

                holder.reset(fixtureModel.name, fixtureModel.isBlink, selectSet.contains(position))

                // A single fixture toggles only itself and pushes its new state through
                // CLArtnetManager.
                holder.blinkImg.setOnClickListener {
                    fixtureModel.isBlink = !fixtureModel.isBlink
                    CLArtnetManager.resetBlinkStatus(fixtureModel)
                    holder.reset(fixtureModel.name, fixtureModel.isBlink, selectSet.contains(position))
                }
            }
        }

        fun dealWithBleHolder(holder: CLRealTimeCreateMorePickerViewHolder, position: Int) {

            // Same position split as the Wi-Fi branch, with bleGroupList first and
            // blePeripheralList after it.
            if (bleGroupList.size > position) {

                val groupModel = bleGroupList[position]

                holder.reset(groupModel.name, groupModel.isBlink, selectSet.contains(position))

                // Every peripheral in the group takes the group's new blink flag and is passed to
                // CLMeshManager.resetBlinkStatus.
                holder.blinkImg.setOnClickListener {

                    groupModel.isBlink = !groupModel.isBlink

                    groupModel.peripheralsList.forEach {
                        it.isBlink = groupModel.isBlink
                        CLMeshManager.resetBlinkStatus(it)
                    }

                    holder.reset(groupModel.name, groupModel.isBlink, selectSet.contains(position))
                }
            } else if (blePeripheralList.size > (position - bleGroupList.size)) {

                val peripheralModel = blePeripheralList[position - bleGroupList.size]

                // Peripheral rows show currentName, while group rows show name.
                holder.reset(peripheralModel.currentName, peripheralModel.isBlink, selectSet.contains(position))

                holder.blinkImg.setOnClickListener {
                    peripheralModel.isBlink = !peripheralModel.isBlink
                    CLMeshManager.resetBlinkStatus(peripheralModel)
                    holder.reset(peripheralModel.currentName, peripheralModel.isBlink, selectSet.contains(position))
                }
            }
        }


        /**
         * Looks up the three child views once, when the holder is created, so binding does not
         * search the layout again.
         */
        inner class CLRealTimeCreateMorePickerViewHolder(view: View): RecyclerView.ViewHolder(view) {

            val nameTxt: TextView
            val blinkImg: ImageView
            val selectedImg: ImageView


            init {
                nameTxt = view.findViewById<TextView>(R.id.item_real_time_create_name_txt)
                blinkImg = view.findViewById<ImageView>(R.id.item_real_time_create_blink_img)
                selectedImg = view.findViewById<ImageView>(R.id.item_real_time_create_selected_img)
            }

            /**
             * Redraws the name, the blink bulb and the check mark from the values passed in. It
             * runs on bind and again after each blink toggle, so a recycled row never keeps
             * another item's images.
             */
            fun reset(name: String, isBlink: Boolean, isSelect: Boolean) {

                nameTxt.text = name

                if (isBlink) {
                    blinkImg.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkImg.setImageResource(R.mipmap.common_not_blinking_bulb)
                }

                if (isSelect) {
                    selectedImg.setImageResource(R.mipmap.manually_finish)
                } else {
                    selectedImg.setImageResource(R.mipmap.manually_normal)
                }
            }
        }
    }
}
