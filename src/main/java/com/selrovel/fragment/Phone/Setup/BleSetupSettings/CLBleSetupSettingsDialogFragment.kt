/*
 * Shows a settings dialog for one peripheral model: the list of rows depends on the model's device
 * type, and the dialog requests that device's parameters through the shared mesh operation queue.
 * onViewCreated runs five setup steps in a fixed order: it finalizes the row list, sizes the
 * window, builds the recycler view and adapter, wires the buttons, and starts a three-second
 * redraw timer. It then queues the parameter request, whose queue-finished callback also redraws.
 * The inner adapter maps each row type to a layout and binds values read from peripheralModel, so
 * every redraw shows what the model holds at that moment. Picking a fan mode or curve writes it to
 * the model and hands it on through setFanMode or setCurveType.
 */
package com.selrovel.fragment.Phone.Setup.BleSetupSettings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.syncTimeWithFixture
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.CRMX.Main.CLCRMXDialogFragment
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.operation.CLMeshCommandOperation
import com.selrovel.mesh.operation.CLOperationQueueCallback
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLPeripheralSaveInfo
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingCellType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.alertDialog_showList
import com.selrovel.utils.static_utils.getSelectTitlesArrWithCellType
import com.selrovel.utils.static_utils.getSelectTypeArrWithCellType
import com.selrovel.utils.viewHolder.CLSettingsArrowViewHolder
import com.selrovel.utils.viewHolder.CLSettingsPopSelectViewHolder
import com.selrovel.utils.viewHolder.CLSettingsSectionHeaderViewHolder
import com.selrovel.utils.viewHolder.CLSettingsStartAddressViewHolder
import com.selrovel.utils.viewHolder.CLSettingsStatusViewHolder

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The model arrives as a constructor argument, so it is not saved when the system recreates the
 * fragment, and the default builds an empty model; onCreate therefore dismisses any restored
 * instance rather than show that empty model.
 */
class CLBleSetupSettingsDialogFragment(
    val peripheralModel: CLPeripheralModel = CLPeripheralModel(CLPeripheralSaveInfo()),
) : DialogFragment() {

    /**
     * Built in setupSubview. The timer task and the queue-finished callback both call it, so
     * setupSubview has to run before createTimer and getParam.
     */
    lateinit var adapter: CLBleSetupSettingsRecyclerViewAdapter
    /**
     * Rows in display order. setupSettingTypeList may replace this with a longer list, so it must
     * be final before setupSubview hands it to the adapter; later changes only reach the adapter
     * through setData.
     */
    var settingsTypeList: List<CLSettingCellType> = listOf(
        CLSettingCellType.FixtureName,
        CLSettingCellType.Name,
        CLSettingCellType.FanMode,
        CLSettingCellType.SelectCurve,
        CLSettingCellType.LEDTemperture,
        CLSettingCellType.DRVTemperture,
    )

    /**
     * Created in createTimer, and cancelled in onDestroy only if it was ever created.
     */
    lateinit var timer: Timer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system rebuilt this dialog, and the model passed in was lost,
        // so it closes at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        return inflater.inflate(
            R.layout.dialog_fragment_cl_ble_setup_settings,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the row list must be final before setupSubview passes it to the adapter,
        // and the adapter must exist before createTimer, whose first task runs immediately and
        // redraws it.
        setupSettingTypeList()
        setupLayout()
        setupSubview()
        setupSubviewEvent()
        createTimer()
        getParam()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the periodic refresh so no task keeps posting redraws after the fragment is gone.
        // A restored dialog closes itself before it has a view, and so before it has a timer.
        if (::timer.isInitialized) timer.cancel()
    }

    fun setupSubview() {
        // recyclerview
        adapter = CLBleSetupSettingsRecyclerViewAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.ble_setup_setting_recycler_view).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.ble_setup_setting_recycler_view).adapter = adapter
        adapter.setData(settingsTypeList)
        val decoration = DefaultDecoration(requireContext())
        decoration.setDivider(1)
        decoration.setColor(requireContext().getColor(R.color.sep_line))
        requireView().findViewById<RecyclerView>(R.id.ble_setup_setting_recycler_view).addItemDecoration(decoration)
    }
    fun setupSubviewEvent() {
        // Both the back image and the confirm button only dismiss; picks are applied to the model
        // as they are made, not on confirm.
        requireView().findViewById<ImageView>(R.id.ble_setup_setting_back_img). setOnClickListener { dismiss() }
        requireView().findViewById<Button>(R.id.ble_setup_setting_confirm_Btn). setOnClickListener { dismiss() }
    }

    /**
     * Called by the fan-mode picker after peripheralModel.fanMode has been set, and forwards the
     * value to setDifferentFanMode.
     */
    fun setFanMode(fanMode: CLSettingFanMode) {
        setDifferentFanMode(fanMode)
    }
    /**
     * Called by the curve picker after peripheralModel.curveType has been set, and forwards the
     * value to setDifferentCurveType.
     */
    fun setCurveType(curveType: CLSelectCurveType) {
        setDifferentCurveType(curveType)
    }

    /**
     * TimerTask runs on the timer's own thread, first at delay 0 and then every 3000 ms, so each
     * run hands the redraw to the main dispatcher. The rebind of all rows shows current model
     * values such as the temperatures.
     */
    fun createTimer() {
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                GlobalScope.launch(Dispatchers.Main) {
                    adapter.notifyDataSetChanged()
                }
            }
        }, 0, 3000)
    }

    fun setupSettingTypeList() {
        // Lights that take CRMX settings (an Orion675) get the CRMX row.
        if (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675) {
            // Builds a new list with CRMX last: the six default rows become seven, and the row
            // maps to the arrow layout.
            settingsTypeList = settingsTypeList + CLSettingCellType.CRMX
        }
    }

    /**
     * Queues at most one parameter request: the mesh command if shouldUseMeshCommand accepts the
     * device type, otherwise the caster command if shouldUseCasterCommand does. If neither does,
     * an empty list is added. The per-operation callbacks do nothing here; the rows are redrawn
     * when the queue reports that all operations finished.
     */
    private fun getParam() {
        val appendQueue: MutableList<CLMeshCommandOperation> = ArrayList()
        if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {
            appendQueue.add(CLMeshCommandOperation(peripheralModel, CLMeshCommand.getParam()) { model, type, data ->

            })
        }
        else if (CLMeshCommand.shouldUseCasterCommand(peripheralModel.deviceType)) {
            appendQueue.add(CLMeshCommandOperation(peripheralModel, CLCasterLightCommand.getParamCommand()) { model, type, data ->
            })
        }
        CLMeshManager.meshCommandOperationQueue.addOperations(appendQueue)
        // The delegate stays on the shared queue after this dialog closes, so it holds the
        // fragment only weakly. The isAdded check skips the redraw once the fragment is detached.
        val fragmentRef = WeakReference(this)
        // Assigning the delegate replaces any delegate the queue already had.
        CLMeshManager.meshCommandOperationQueue.delegate = object : CLOperationQueueCallback {
            override fun allOperationFinish() {
                fragmentRef.get()?.takeIf { it.isAdded }?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Height on API 31 and up is the window bounds minus the system-bar insets, for example 2400 −
     * 100 top − 50 bottom = 2250 px. Earlier versions use the display's heightPixels.
     */
    fun setupLayout() {
        val screenHeight: Int
        if (Build.VERSION.SDK_INT >= 31) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            screenHeight = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val metric = DisplayMetrics()
            // If no current activity is found, getMetrics is skipped and heightPixels keeps its
            // default of 0.
            StaticUtils.getCurrentActivity()?.windowManager?.defaultDisplay?.getMetrics(metric)
            screenHeight = metric.heightPixels
        }

        val decorView = dialog?.window?.decorView
        if (Build.VERSION.SDK_INT >= 16 && decorView != null) {
            // Color 0 is fully transparent, so the window draws no background of its own behind
            // the layout.
            decorView.background = ColorDrawable(0)
        }
        val window = dialog?.window?.attributes
        // Tablets get a centered window 395 dp wide and 80% of the height, for example 2250 → 1800
        // px. Phones get a bottom-aligned window at full width (-1 is MATCH_PARENT) and full
        // measured height.
        if (StaticUtils.isPad()) {
            window?.gravity = Gravity.CENTER
            window?.width = StaticUtils.dp2px(395)
            window?.height = (screenHeight * 0.8).toInt()
        } else {
            window?.gravity = Gravity.BOTTOM
            window?.width = -1
            window?.height = screenHeight
        }
        // The edited attributes are assigned back so the window applies the new gravity and size.
        dialog?.window?.attributes = window
        decorView?.setPadding(0, 0, 0, 0)
    }
    /**
     * An inner class, so binding reads the fragment's peripheralModel and the pickers call its
     * setFanMode and setCurveType.
     */
    inner class CLBleSetupSettingsRecyclerViewAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var dataSource: List<CLSettingCellType> = listOf()

        @SuppressLint("NotifyDataSetChanged")
        fun setData(newData: List<CLSettingCellType>) {
            this.dataSource = newData
            this.notifyDataSetChanged()
        }
        /**
         * viewType is the layout resource id chosen by getItemViewType, so it is inflated
         * directly; any id not matched below gets a status holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var resultVH: RecyclerView.ViewHolder? = null
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            when(viewType) {
                R.layout.item_settings_section_header -> {
                    resultVH = CLSettingsSectionHeaderViewHolder(view)
                }
                R.layout.item_settings_arrow -> {
                    resultVH = CLSettingsArrowViewHolder(view)
                }
                R.layout.item_settings_pop_select -> {
                    resultVH = CLSettingsPopSelectViewHolder(view)
                }
                R.layout.item_settings_start_address -> {
                    resultVH = CLSettingsStartAddressViewHolder(view)
                }
                else -> {
                    resultVH = CLSettingsStatusViewHolder(view)
                }
            }
            return resultVH
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Guards positions beyond the list by treating them as a StartAddress row.
            val type = if (dataSource.size > position) {
                this.dataSource[position]
            } else {
                CLSettingCellType.StartAddress
            }
            if (holder is CLSettingsSectionHeaderViewHolder) {
                holder.titleTxt.setText(type.title)
            } else if (holder is CLSettingsPopSelectViewHolder) {
                bindPopViewHolder(holder, type)
            } else if (holder is CLSettingsStartAddressViewHolder) {

            } else if (holder is CLSettingsArrowViewHolder) {
                holder.titleTxt.setText(type.title)
                // The listener is set again on every bind, so a recycled row acts on the type it
                // now shows.
                holder.itemView.setOnClickListener {
                    if (type == CLSettingCellType.SelectCurve) {
                        var entitleArr = StaticUtils.getSelectTitlesArrWithCellType(type)
                        // typeArr holds the value for each title at the same index; the picker's
                        // index selects from both.
                        var typeArr = StaticUtils.getSelectTypeArrWithCellType(type)

                        // NeoColor devices get a fixed list of four curve titles and their values.
                        if (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor) {
                            entitleArr = arrayOf(
                                context.getString(CLSelectCurveType.Linear.title),
                                context.getString(CLSelectCurveType.Logarithm.title),
                                context.getString(CLSelectCurveType.S.title),
                                context.getString(CLSelectCurveType.Gamma.title),
                            )
                            typeArr = listOf(
                                CLSelectCurveType.Linear.num,
                                CLSelectCurveType.Logarithm.num,
                                CLSelectCurveType.S.num,
                                CLSelectCurveType.Gamma.num
                            )
                        }

                        // which is the tapped index. The size check ignores an index with no
                        // matching value, and the inner type shadows the row's type.
                        StaticUtils.alertDialog_showList(context, context.getString(type.title), entitleArr) { dialog, which ->
                            if (typeArr.size > which) {
                                val type = CLSelectCurveType.findByValue(typeArr[which])
                                peripheralModel.curveType = type
                                setCurveType(type)
                            }
                        }

                    } else if (type == CLSettingCellType.CRMX) {
                        // The CRMX dialog gets the model and its CRMXObject; if the fragment has
                        // no activity, nothing is shown.
                        val crmx = CLCRMXDialogFragment(peripheralModel.CRMXObject, peripheralModel)
                        activity?.supportFragmentManager?.let { crmx.show(it, "") }
                    }
                }

            } else if (holder is CLSettingsStatusViewHolder) {
                bindStatusViewHolder(holder, type)
            }
        }

        override fun getItemCount(): Int {
            return this.dataSource.size
        }

        override fun getItemViewType(position: Int): Int {
            // Positions outside the list keep RecyclerView's default view type of 0, which
            // onCreateViewHolder treats as a status row.
            var viewType = super.getItemViewType(position)
            if (dataSource.size > position) {
                val type = dataSource[position]
                when(type) {
                    CLSettingCellType.FixtureSetting,
                    CLSettingCellType.FixtureStatus -> {
                        viewType = R.layout.item_settings_section_header
                    }
                    CLSettingCellType.SyncLightDate,
                    CLSettingCellType.SelectCurve,
                    CLSettingCellType.CRMX-> {
                        viewType = R.layout.item_settings_arrow
                    }
                    CLSettingCellType.FanMode,
                    CLSettingCellType.SignalLossBehavior-> {
                        viewType = R.layout.item_settings_pop_select
                    }
                    CLSettingCellType.StartAddress -> {
                        viewType = R.layout.item_settings_start_address
                    }
                    else -> {
                        viewType = R.layout.item_settings_status
                    }
                }
            }
            return viewType
        }

        /**
         * For that one device type, the fan mode shows as off for num 0 and on for num 1, and any
         * other num leaves the button text unchanged. Other devices show the mode's own title.
         */
        private fun bindPopViewHolder(holder: RecyclerView.ViewHolder, type: CLSettingCellType) {
            val popHolder: CLSettingsPopSelectViewHolder = (holder as CLSettingsPopSelectViewHolder)
            popHolder.titleTxt.setText(type.title)
            when(type) {
                CLSettingCellType.FanMode -> {
                    if (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor) {
                        if (peripheralModel.fanMode.num == 0) {
                            popHolder.popBtn.setText(requireContext().getString(R.string.neocolor_fan_off))
                        } else if (peripheralModel.fanMode.num == 1) {
                            popHolder.popBtn.setText(requireContext().getString(R.string.neocolor_fan_on))
                        }
                    } else {
                        popHolder.popBtn.setText(peripheralModel.fanMode.title)
                    }

                }
                else -> {}
            }
            popHolder.popBtn.setOnClickListener {
                var entitleArr = StaticUtils.getSelectTitlesArrWithCellType(type)
                var typeArr = StaticUtils.getSelectTypeArrWithCellType(type)

                if (type == CLSettingCellType.FanMode && peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor) {
                    entitleArr = arrayOf(
                        requireContext().getString(R.string.neocolor_fan_off),
                        requireContext().getString(R.string.neocolor_fan_on))
                    // Here the list values are 0 and 1, so each title's index equals its value.
                    typeArr = listOf(0, 1)
                }

                StaticUtils.alertDialog_showList(context, context.getString(type.title), entitleArr) { dialog, which ->
                    if (typeArr.size > which) {
                        when(type) {
                            CLSettingCellType.FanMode -> {
                                val type = CLSettingFanMode.findByValue(typeArr[which])
                                peripheralModel.fanMode = type
                                // The label is read at index type.num, not which; it matches the
                                // tapped title only when each value equals its position, as it
                                // does for the 0/1 list above. For example, tapping the second
                                // entry gives value 1 and label entitleArr[1].
                                popHolder.popBtn.setText(entitleArr[type.num])
                                setFanMode(type)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        /**
         * Names and temperatures are read straight from the model on every bind, so the
         * three-second redraw refreshes them; temperatures get a ℃ suffix, for example 45 → "45℃".
         * Other types set only the title.
         */
        private fun bindStatusViewHolder(holder: RecyclerView.ViewHolder, type: CLSettingCellType) {
            val statusHolder = (holder as CLSettingsStatusViewHolder)
            statusHolder.titleTxt.setText(type.title)

            when(type) {
                CLSettingCellType.FixtureName -> {
                    statusHolder.valueTxt.setText(peripheralModel.localName)
                }
                CLSettingCellType.Name -> {
                    statusHolder.valueTxt.setText(peripheralModel.currentName)
                }
                CLSettingCellType.LEDTemperture -> {
                    statusHolder.valueTxt.setText("${peripheralModel.LEDTemperture}℃")
                }
                CLSettingCellType.DRVTemperture -> {
                    statusHolder.valueTxt.setText("${peripheralModel.DRVTemperture}℃")
                }
                else -> {}
            }
        }
        /**
         * Hides the arrow image. Tapping the SyncLightDate row asks CLArtnetManager to sync time
         * with CLFixtureManager.selectSettingFixture, and does nothing while no fixture is
         * selected.
         */
        private fun bindArrowViewHolder(holder: RecyclerView.ViewHolder, type: CLSettingCellType) {
            val arrowHolder = (holder as CLSettingsArrowViewHolder)
            arrowHolder.titleTxt.setText(type.title)
            arrowHolder.arrowImg.visibility = View.INVISIBLE
            arrowHolder.itemView.setOnClickListener {
                if (type == CLSettingCellType.SyncLightDate) {
                    val selectedFixture = CLFixtureManager.selectSettingFixture
                    if (selectedFixture != null) {
                        CLArtnetManager.syncTimeWithFixture(selectedFixture)
                    }
                }
            }
        }

    }

}
