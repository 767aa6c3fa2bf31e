/*
 * Shows a dialog that lists mesh peripherals found by a scan, lets the user pick some of them and
 * passes the picks to a connect operation. The rows come straight from the shared
 * CLMeshManager.discoveredPeripherals list, which a change callback forwards to the adapter. Each
 * emission of the scanner state starts a scan with this fragment as delegate. Taps toggle entries
 * in selectList, with CLMeshManager deciding whether another pick is allowed. Teardown is split:
 * the list callback goes in onDestroyView, scanning stops in onDestroy, and the shown flag is
 * cleared on dismiss or cancel.
 */
package com.selrovel.fragment.Phone.Setup.ScanDialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.databinding.AdapterMeshDeviceBinding
import com.selrovel.databinding.DialogFragmentScanPeripheralBinding
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.CLMeshScanDelegate
import com.selrovel.mesh.manager.main.shouldSelectPeripheral
import com.selrovel.mesh.manager.main.startConnectOperation
import com.selrovel.mesh.manager.main.startScan
import com.selrovel.mesh.manager.main.stopScan
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.dataBinding.adapter.CLDynamicChangeCallback
import com.selrovel.utils.static_utils.progressHUD_showError

class CLScanPeripheralDialogFragment: androidx.fragment.app.DialogFragment() , CLMeshScanDelegate {

    /**
     * Required by CLMeshScanDelegate and assigned in bindModel, so it must not be read before
     * onViewCreated has run.
     */
    override lateinit var enableBluetooth: ActivityResultLauncher<Intent>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogFragmentScanPeripheralBinding>(inflater, R.layout.dialog_fragment_scan_peripheral, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setModelLayout()
        // setupSubview must run before bindModel, because bindModel hands the lateinit adapter to
        // the list callback.
        setupSubview()
        setupSubviewEvent()
        bindModel()

        // Cleared again in dismiss() and onCancel().
        CLMeshManager.isScanPeripheralViewShow = true
    }

    fun setupSubview() {
        context?.let {
            // The adapter keeps no copy of the data; every row and the item count are read from
            // CLMeshManager.discoveredPeripherals.
            adapter = CLScanPeripheralAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview).layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            val decoration = DefaultDecoration(requireContext())

            decoration.setDivider(1)
            decoration.setColor(requireContext().getColor(R.color.sep_line))

            requireView().findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview).addItemDecoration(decoration)
        }

        // On a pad all four radii are 16; otherwise the last two arguments are 0.
        if (StaticUtils.isPad()) {
            requireView().findViewById<ConstraintLayout>(R.id.scan_peripheral_root_layout).setCorner(16, 16, 16, 16, requireContext().getColor(R.color.bg_light_black))
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.scan_peripheral_root_layout).setCorner(16, 16, 0, 0, requireContext().getColor(R.color.bg_light_black))
        }
    }

    fun setupSubviewEvent() {
        requireView().findViewById<ImageView>(R.id.scan_peripheral_close_img).setOnClickListener {
            dismiss()
        }
    }

    inner class CLScanPeripheralAdapter(val context: Context): RecyclerView.Adapter<CLScanPeripheralAdapter.CLScanPeripheralViewHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLScanPeripheralViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.adapter_mesh_device, parent, false)

            return CLScanPeripheralViewHolder(binding as AdapterMeshDeviceBinding)
        }

        override fun onBindViewHolder(holder: CLScanPeripheralViewHolder, position: Int) {
            // getItemCount reads the same shared list, so at bind time this index is within its
            // size.
            val peripheral = CLMeshManager.discoveredPeripherals[position]

            holder.binding.peripheral = peripheral
            // The check mark uses list equality here, while a tap matches selections by device.
            holder.isSelect(selectList.contains(peripheral))
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition

                // The position is read at click time, and the shared list may have shrunk
                // since. Check the size before indexing.
                if (position >= 0 && CLMeshManager.discoveredPeripherals.size > position) {
                    val peripheral = CLMeshManager.discoveredPeripherals[position]
                    // Matching on device means a newer entry for an already picked device removes
                    // that pick rather than adding a second one.
                    val p = selectList.indexOfFirst {
                        it.device == peripheral.device
                    }

                    if (p >= 0) {
                        selectList.removeAt(p)
                    } else {
                        // CLMeshManager decides from the current picks whether one more is
                        // allowed. On a refusal the list is left unchanged and the maximum-count
                        // tip is shown.
                        if (CLMeshManager.shouldSelectPeripheral(peripheral, selectList)) {

                            selectList.add(peripheral)
                        }
                        else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.mesh_connect_peripheral_max_num_tips))
                        }
                    }

                    isConnectBtnEnable()
                    // Only the tapped row is redrawn, which updates its check mark.
                    adapter.notifyItemChanged(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return CLMeshManager.discoveredPeripherals.size
        }

        inner class CLScanPeripheralViewHolder (val binding: AdapterMeshDeviceBinding): RecyclerView.ViewHolder(binding.root) {
            val selectImg = binding.meshSelectImg
            val deviceNameTxt = binding.meshDeviceName
            val rssiImg = binding.meshDeviceIconRssi

            /**
             * Swaps the row icon between the finished and normal images.
             */
            fun isSelect(isSelect: Boolean) {

                if (isSelect) {
                    selectImg.setImageResource(R.mipmap.manually_finish)
                } else {
                    selectImg.setImageResource(R.mipmap.manually_normal)
                }
            }
        }

        /**
         * Called after each toggle, so the connect button is enabled exactly while at least one
         * peripheral is picked.
         */
        fun isConnectBtnEnable() {
            requireView().findViewById<Button>(R.id.scan_peripheral_connect_btn).isEnabled = selectList.isNotEmpty()
        }
    }

    fun bindModel() {

        // Kept in a field so onDestroyView can detach the same instance from the shared list.
        listChangedCallback = CLDynamicChangeCallback<CLDiscoveredPeripheral>(adapter)
        CLMeshManager.discoveredPeripherals.addOnListChangedCallback(listChangedCallback)
        // Each new scanner state, including the value present on first observe, calls startScan
        // again with that state.
        CLMeshManager.mScannerStateLiveData.observe(viewLifecycleOwner) {
            CLMeshManager.startScan( it, this)
        }

        // Restart scanning once the user has turned Bluetooth on
        enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a successful result restarts the scan.
                CLMeshManager.startScan( CLMeshManager.mScannerStateLiveData, this)
            }
        }

        requireView().findViewById<Button>(R.id.scan_peripheral_connect_btn).setOnClickListener {
            // Passes the live selectList rather than a copy, then closes the dialog.
            CLMeshManager.startConnectOperation(selectList)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // The shared list outlives this view, so the callback is removed to stop it notifying an
        // adapter whose RecyclerView is gone.
        listChangedCallback?.let {
            CLMeshManager.discoveredPeripherals.removeOnListChangedCallback(it)
        }
        listChangedCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Scanning stops only when the fragment itself is destroyed, not when its view is.
        CLMeshManager.stopScan()
    }

    override fun dismiss() {
        super.dismiss()

        // Pairs with the true set in onViewCreated. Closing by the close icon or the connect
        // button both pass through here.
        CLMeshManager.isScanPeripheralViewShow = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Back press or an outside tap cancels without calling dismiss(), so the flag is cleared
        // here as well.
        CLMeshManager.isScanPeripheralViewShow = false
    }

    private var listChangedCallback: CLDynamicChangeCallback<CLDiscoveredPeripheral>? = null

    /**
     * Lives on the fragment rather than the view, so picks outlast a view rebuild while the
     * fragment instance remains.
     */
    var selectList = arrayListOf<CLDiscoveredPeripheral>()
    lateinit var adapter: CLScanPeripheralAdapter
}
