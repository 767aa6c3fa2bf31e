/*
 * Shows a dialog listing the DMX modes of one fixture type, with the items supplied by a view
 * model built from the constructor values. In show-only mode, tapping a row opens
 * CLDMXDetailDialogFragment for that mode index, unless the mode is disabled. Otherwise, tapping
 * passes the index to selectCallback and closes the dialog. The detail icon opens the detail
 * dialog in either mode. The view model is initialized with a context before the adapter is
 * created, and the adapter asks it for the mode array on every count and bind.
 */
package com.selrovel.fragment.Phone.CRMX.DMXMode

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.Extension.setFullModelLayout
import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.fragment.Phone.CRMX.DMXDetail.CLDMXDetailDialogFragment
import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.StaticUtils

/**
 * The defaults are showOnly false, orion675FS and a no-op callback. A fragment the framework
 * recreates through the no-argument constructor gets these values, not the caller's.
 */
class CLDMXModeDialogFragment(val showOnly: Boolean = false, val fixtureType: CLDMXFixtureType = CLDMXFixtureType.orion675FS, val selectCallback: (Int)->Unit = {}): DialogFragment() {
    // Built when the fragment is constructed, so it captures the constructor arguments directly
    // rather than any saved state.
    val viewModel = CLDMXModeViewModel(showOnly,fixtureType)
    lateinit var adapter: CLDMXModeRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance would carry default arguments and a no-op callback, so it closes
        // itself instead of showing the wrong list.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_cl_dmx_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before UIConfig, so the view model has its context before the adapter first
        // requests items.
        viewModel.propertyInitialize(requireContext())

        if (StaticUtils.isPad()) {
            setModelLayout()
        } else {
            setFullModelLayout()
        }    
        this.UIConfig()
        this.bindViewModel()
    }

    private fun UIConfig() {
        adapter = CLDMXModeRecyclerViewAdapter(requireContext())
        view!!.findViewById<RecyclerView>(R.id.cl_dmx_mode_recyclerview).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.cl_dmx_mode_recyclerview).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        // Uses the local decoration below rather than the shared one, with 8 dp for both values.
        view!!.findViewById<RecyclerView>(R.id.cl_dmx_mode_recyclerview).addItemDecoration(CLDMXModeListSpaceDecoration(StaticUtils.dp2px(8), StaticUtils.dp2px(8)))

        if (StaticUtils.isPad()) {
        } else {
        }
    }

    fun bindViewModel() {
        view!!.findViewById<ImageView>(R.id.cl_dmx_mode_back_img).setOnClickListener {
            this.dismiss()
        }
    }

    inner class CLDMXModeRecyclerViewAdapter(context: Context): RecyclerView.Adapter<CLDMXModeRecyclerViewAdapter.CLDMXModeRecyclerViewHolder>() {
        inner class CLDMXModeRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view) {
            val itemTitleTxt = view.findViewById<TextView>(R.id.cl_dmx_mode_item_txt)
            val itemInfoImg = view.findViewById<ImageView>(R.id.cl_dmx_mode_item_detail)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CLDMXModeRecyclerViewHolder {

            return CLDMXModeRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cl_dmx_mode, parent,false))
        }

        override fun getItemCount(): Int {
            return viewModel.getDMXModeArray().count()
        }

        override fun onBindViewHolder(holder: CLDMXModeRecyclerViewHolder, position: Int) {
            // Same bounds guard as in the fixture-type list. An out-of-range position leaves the
            // recycled title unchanged.
            if (viewModel.getDMXModeArray().count() > position) {
                val item = viewModel.getDMXModeArray()[position]

                holder.itemTitleTxt.text = item.e_name
            }

            // The icon opens details for this row's index whatever showOnly or isDisable say.
            holder.itemInfoImg.setOnClickListener {
                val fragment = CLDMXDetailDialogFragment(position, viewModel.fixtureType)
                activity?.supportFragmentManager?.let { it1 -> fragment.show(it1, "") }
            }

            holder.itemView.setOnClickListener {
                if (showOnly) {
                    // Only disabled modes block the tap. A position past the array end fails the
                    // first check and still falls through to open the detail dialog.
                    if (
                        (viewModel.getDMXModeArray().count() > position) &&
                        viewModel.getDMXModeArray()[position].isDisable) {
                        return@setOnClickListener
                    }

                    val fragment = CLDMXDetailDialogFragment(position, viewModel.fixtureType)
                    activity?.supportFragmentManager?.let { it1 -> fragment.show(it1, "") }

                } else {
                    // The callback receives the row index, so tapping the third row calls
                    // selectCallback(2) before the dialog closes.
                    selectCallback(position)
                    dismiss()
                }
            }
        }
    }

    // rowSpace sets the left and right insets and columnSpace sets only the bottom one. With no
    // top inset, consecutive items are separated by one columnSpace. For example, dp2px(8) pixels
    // sits below every item, including the last.
    inner class CLDMXModeListSpaceDecoration(val rowSpace: Int, val columnSpace: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = rowSpace
            outRect.right = rowSpace
            outRect.bottom = columnSpace
        }
    }
}
