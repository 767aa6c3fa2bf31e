/*
 * Lets the user pick a color-correction channel from a three-column grid and set its amount with a
 * slider, a zero button or a typed value, writing each change straight into the shared param
 * object. Every edit ends in saveAndSendCommand, which sends a mesh command to each selected
 * peripheral that accepts mesh commands, caches param under a key built from the activity type,
 * and can refresh the UI. currentOperationType and hadSetExtension are views over param fields, so
 * the grid, slider and cache all read one state. The adapter is created before the first updateUI,
 * and a force-reset command goes out at the end of view setup when no extension has been set.
 */
package com.selrovel.fragment.Phone.ColorExtension

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovel.Extension.DN
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.selectBlePeripheralSend
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLExtensionOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.GridSpaceItemDecoration
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.progressHUD_showSuccess
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

/**
 * param is changed in place and is never copied, so the caller's object sees every edit;
 * delegate.close is called only from the close button.
 */
class CLColorExtensionDialogFragment(val param: CLBluetoothParam, val colorActivityType: ColorActivityType, val delegate: CLColorExtensionDialogDelegate) : DialogFragment() {
    /**
     * Fragments need a no-arg constructor for recreation; it fills in a blank param, the cct type
     * and a delegate that does nothing, and onCreate dismisses such recreated instances.
     */
    constructor() : this(CLBluetoothParam(), ColorActivityType.cct, object : CLColorExtensionDialogDelegate { override fun close() {} })

    /**
     * Set in recyclerViewConfig; updateUI calls notifyDataSetChanged on it, so it must run first.
     */
    lateinit var adapter: CLColorExtensionRecyclerViewAdapter

    /**
     * Its order fixes the grid: nine cells in three rows, with reset in the last cell at position
     * 8.
     */
    val operationTypeList = listOf(
        CLExtensionOperationType.red,
        CLExtensionOperationType.green,
        CLExtensionOperationType.blue,
        CLExtensionOperationType.amber,
        CLExtensionOperationType.cyan,
        CLExtensionOperationType.magenta,
        CLExtensionOperationType.cct,
        CLExtensionOperationType.sat,
        CLExtensionOperationType.reset
    )

    /**
     * Not stored here; every read goes through findByValue on param.extensionType, and every write
     * stores the type's num back into param.
     */
    var currentOperationType: CLExtensionOperationType
        get() = CLExtensionOperationType.findByValue(param.extensionType)
        set(value) {
            param.extensionType = value.num
        }

    /**
     * When false, sendResetCommand sends a force reset on open; the reset cell sets it false and
     * every other edit sets it true.
     */
    var hadSetExtension: Boolean
        get() = param.hadSetExtensionNum
        set(value) {
            param.hadSetExtensionNum = value
        }

    /**
     * Without the rename, this property's getter would clash with DialogFragment's own
     * getDialog().
     */
    @get:JvmName("getDialog_2")
    lateinit var dialog: CLInputDialog

    /**
     * Zeroes the amount and writes the current type back after its round trip through findByValue.
     */
    fun resetExtensionNum() {
        param.extensionNum = DN(0)
        param.extensionType = currentOperationType.num
    }

    /**
     * shouldUpdate is false while the slider is dragged, so the progress is not reset under the
     * user's finger; reselect is true only when a colored grid cell is chosen. Peripherals that
     * fail shouldUseMeshCommand get nothing, but the cache is still written.
     */
    fun saveAndSendCommand(shouldUpdate: Boolean = true, reselect: Boolean = false) {
        for (peripheralModel in CLMeshManager.allSelectedPeripheralList) {
            if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {
                val data = CLMeshCommand.correctCommand(param, peripheralModel.deviceType, reselect)
                CLMeshManager.selectBlePeripheralSend(peripheralModel, data)
            }
        }
        // The key suffix is colorActivityType.num, so each activity type keeps its own saved
        // param.
        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix" + colorActivityType.num, param)

        if (shouldUpdate) {
            updateUI()
        }
    }

    /**
     * Sends only when hadSetExtension is false, and only to peripherals that accept mesh commands.
     */
    fun sendResetCommand() {
        if(!hadSetExtension){
            for (peripheralModel in CLMeshManager.allSelectedPeripheralList) {
                if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {
                    val data = CLMeshCommand.correctForceResetCommand()
                    CLMeshManager.selectBlePeripheralSend(peripheralModel, data)
                }
            }
        }
    }

    /**
     * Same cache key as saveAndSendCommand, but sends no command.
     */
    fun saveAndUpdate() {

        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix" + colorActivityType.num, param)
        updateUI()
    }


    fun recyclerViewConfig() {
        adapter = CLColorExtensionRecyclerViewAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.color_extension_recyclerview).layoutManager =
            GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.color_extension_recyclerview).adapter = adapter
        // Three columns with 24 dp and 10 dp spacing passed to the decoration.
        requireView().findViewById<RecyclerView>(R.id.color_extension_recyclerview).addItemDecoration(GridSpaceItemDecoration(3, StaticUtils.dp2px(24), StaticUtils.dp2px(10)))
    }

    fun setupSubView() {
        requireView().findViewById<TextView>(R.id.color_extension_title_txt).setText(requireContext().getString(R.string.color_corrected))
        // Tablets get corner values 16, 16, 0, 0 and phones 16 on all four.
        if (StaticUtils.isPad()) {
            requireView().findViewById<View>(R.id.color_extension_bg_layout)
                .setCorner(16, 16, 0, 0, ContextCompat.getColor(requireContext(), R.color.effect_seg_bg))
        } else {
            requireView().findViewById<View>(R.id.color_extension_bg_layout)
                .setCorner(16, 16, 16, 16, ContextCompat.getColor(requireContext(), R.color.effect_seg_bg))
        }
        requireView().findViewById<ImageView>(R.id.color_extension_close_btn).setOnClickListener {
            dismiss()
            delegate.close()
        }

        // Placeholder labels; updateUI replaces the title and value text right after setup.
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<TextView>(R.id.main_title_txt).setText(requireContext().getString(R.string.extension_red))
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.button).setText("0")
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<TextView>(R.id.left_title_txt).setText("-1.00")
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<TextView>(R.id.right_title_txt).setText("+1.00")
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.mid_button).setText("0")

        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).switchBlackWhite()

        // 0..200 with 100 in the middle matches the -1.00..+1.00 scale, so progress 100 is zero.
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<SeekBar>(R.id.slider).progress = 100

        // Zeroes the value, sends it and refreshes the slider and value text.
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.mid_button).setOnClickListener {
            hadSetExtension = true
            param.extensionNum = DN(0)
            saveAndSendCommand()
        }

        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The fromUser check matters because updateUI sets progress in code; without it that
            // would call saveAndSendCommand again and loop through updateUI.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    param.extensionNum = StaticUtils.sliderGetGMNum(progress)
                    hadSetExtension = true
                    // The value text is set here because saveAndSendCommand(false) skips updateUI.
                    requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.button).setText(String.format("%.2f", param.extensionNum.toFloat()))
                    saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Sends the final value once more on release, still without a UI refresh.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                saveAndSendCommand(false)
            }
        })

        // A new input dialog is built on every tap and kept in dialog, so its own click handler
        // can read editTxt.
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.button).setOnClickListener {
            dialog =
                CLInputDialog(
                    requireContext(),
                    R.style.loading_dialog,
                    requireContext().getString(currentOperationType.title),
                    requireContext().getString(R.string.enter_value),
                    StaticUtils.sliderGMInputType(),
                    View.OnClickListener { view ->
                        if (dialog.editTxt.text != null && dialog.editTxt.text?.isNotEmpty() == true) {
                            // Non-numeric text gives null, which becomes progress -1 below and is
                            // rejected.
                            val value = dialog.editTxt.text.toString().trim().toFloatOrNull()
                            // Input in -1.00..+1.00 maps to slider progress 0..200
                            val progress = if (value != null) (100 * value + 100).toInt() else -1
                            // Example: 0.5 gives 150 and is accepted, -1 gives 0, 1.5 gives 250
                            // and shows the error while the dialog stays open.
                            if (progress in 0..200) {
                                param.extensionNum = StaticUtils.sliderGetGMNum(progress)
                                hadSetExtension = true
                                saveAndSendCommand()
                                view.CloseKeyboard()
                                dialog.dismiss()
                            } else {
                                StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            }
                        }
                    }
                )
            dialog.show()
        }
    }

    /**
     * A recreated instance holds only the no-arg constructor's defaults, so it closes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means the fragment is being restored, not opened fresh.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_fragment_cl_color_extension, container, false)
    }

    /**
     * Order matters: the adapter and listeners must exist before updateUI, and the reset check
     * runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewConfig()
        setupSubView()
        updateUI()
        setModelLayout()
        sendResetCommand()
    }

    /**
     * Rebinds the whole grid so the selection marks follow currentOperationType; setting progress
     * here reaches onProgressChanged with fromUser false, so nothing is sent.
     */
    fun updateUI() {
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<TextView>(R.id.main_title_txt).setText(requireContext().getString(currentOperationType.title))
        // sliderSetGMProgress turns param.extensionNum back into a slider position.
        StaticUtils.sliderSetGMProgress(param.extensionNum, requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById<Button>(R.id.button).setText(String.format("%.2f", param.extensionNum.toFloat()))
        adapter.notifyDataSetChanged()
    }


    /**
     * Inner class, so it reads operationTypeList and currentOperationType straight from the
     * fragment.
     */
    inner class CLColorExtensionRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<CLColorExtensionRecyclerViewAdapter.CLColorExtensionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLColorExtensionViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_extension_color, parent, false)
            return CLColorExtensionViewHolder(view)
        }

        /**
         * Passes straight to super, which ends in the two-argument bind below.
         */
        override fun onBindViewHolder(holder: CLColorExtensionViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
        }

        /**
         * Uses a left-to-right gradient when the type returns a color array, or else a solid
         * color.
         */
        override fun onBindViewHolder(holder: CLColorExtensionViewHolder, position: Int) {
            if (operationTypeList.size > position) {
                val type = operationTypeList[position]
                holder.item_txt.setText(type.title)
                GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    type.colors(requireContext())?.let {
                        colors = it
                        holder.item_img.background = this
                    } ?: holder.item_img.setBackgroundColor(type.getColor(requireContext()))
                }
                holder.item_txt.setText(type.title)
                holder.setIcon(type)
                // After a reset the reset cell itself shows as selected, since
                // currentOperationType becomes reset.
                if (currentOperationType == type) {
                    holder.item_border?.visibility = View.VISIBLE
                    holder.item_select?.visibility = View.VISIBLE
                } else {
                    holder.item_border?.visibility = View.INVISIBLE
                    holder.item_select?.visibility = View.INVISIBLE
                }
            }
            // Both branches zero the amount first. Reset clears hadSetExtension, sends without
            // reselect and shows a success message, so the next opening sends a force reset. Any
            // other cell sets hadSetExtension and sends with reselect true.
            holder.itemView.setOnClickListener {
                if (operationTypeList.size > position) {
                    val type = operationTypeList[position]
                    if (type == CLExtensionOperationType.reset) {
                        hadSetExtension = false
                        currentOperationType = type
                        resetExtensionNum()
                        saveAndSendCommand()
                        StaticUtils.progressHUD_showSuccess(requireContext().getString(R.string.ble_operation_success))
                    } else {
                        hadSetExtension = true
                        currentOperationType = type
                        resetExtensionNum()
                        saveAndSendCommand(true, true)
                    }
                }
            }
        }


        /**
         * Always nine, the size of operationTypeList.
         */
        override fun getItemCount(): Int {
            return operationTypeList.size
        }

        inner class CLColorExtensionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val item_img: ImageView = view.findViewById(R.id.item_img)
            val item_txt: TextView = view.findViewById(R.id.item_txt)
            val item_select: ImageView = view.findViewById(R.id.select_img)
            val item_border: ImageView = view.findViewById(R.id.border_img)
            val item_icon: ImageView = view.findViewById(R.id.item_icon_img)

            /**
             * Only reset and sat have icons; resource 0 clears any icon left from a reused holder.
             */
            fun setIcon(type: CLExtensionOperationType) {
                return when (type) {
                    CLExtensionOperationType.reset -> item_icon.setImageResource(R.drawable.ic_common_color_extension_reset)
                    CLExtensionOperationType.sat -> item_icon.setImageResource(R.drawable.ic_common_color_extension_sat)
                    else -> item_icon.setImageResource(0)
                }
            }
        }
    }


}
