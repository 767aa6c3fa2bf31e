/*
 * Shows a dialog with a vertical list of DMX fixture types. The list is read straight from the
 * view model by position. Tapping a row opens CLDMXModeDialogFragment in show-only mode for that
 * fixture type. A pad gets the modal layout and other devices get the full-screen one. UIConfig
 * and bindViewModel both reach into the inflated view, so they run from onViewCreated after
 * onCreateView has returned it.
 */
package com.selrovel.fragment.Phone.CRMX.DMXFixtureType

import android.content.Context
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
import com.selrovel.fragment.Phone.CRMX.DMXMode.CLDMXModeDialogFragment
import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.RecyclerView.CLCustomItemDecoration

class CLDMXFixtureTypeDialogFragment: DialogFragment() {

    /**
     * The list it exposes never changes, so the adapter never needs a notify call after it is
     * attached.
     */
    val viewModel = CLDMXFixtureTypeViewModel()
    lateinit var adapter: CLDMXFixtureTypeRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_cl_dmx_fixture_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (StaticUtils.isPad()) {
            setModelLayout()
        } else {
            setFullModelLayout()
        }

        // Both calls use view!!, so they must stay here. Before onCreateView returns, view is null
        // and the !! throws.
        this.UIConfig()
        this.bindViewModel()
    }

    private fun UIConfig() {
        // adapter is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        adapter = CLDMXFixtureTypeRecyclerViewAdapter(requireContext())
        view!!.findViewById<RecyclerView>(R.id.cl_dmx_fixture_type_recyclerview).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.cl_dmx_fixture_type_recyclerview).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        // Passes 8 dp as both spacing values to the shared item decoration.
        view!!.findViewById<RecyclerView>(R.id.cl_dmx_fixture_type_recyclerview).addItemDecoration(CLCustomItemDecoration(StaticUtils.dp2px(8), StaticUtils.dp2px(8)))
    }

    private fun bindViewModel() {
        view!!.findViewById<ImageView>(R.id.cl_dmx_fixture_type_back_img).setOnClickListener {
            this.dismiss()
        }
    }

    inner class CLDMXFixtureTypeRecyclerViewAdapter(context: Context):
        RecyclerView.Adapter<CLDMXFixtureTypeRecyclerViewAdapter.CLDMXFixtureTypeRecyclerViewHolder>() {
        inner class CLDMXFixtureTypeRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view) {
            /**
             * Reuses the mode-list row layout and its ids, so both lists share one item design.
             */
            val itemTitleTxt = view.findViewById<TextView>(R.id.cl_dmx_mode_item_txt)
            val itemInfoImg = view.findViewById<ImageView>(R.id.cl_dmx_mode_item_detail)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CLDMXFixtureTypeRecyclerViewHolder {

            // Here `context` resolves to the enclosing fragment's context, because the constructor
            // parameter is not kept as a property.
            return CLDMXFixtureTypeRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cl_dmx_mode, parent,false))
        }

        override fun getItemCount(): Int {
            return viewModel.DMXFixtureTypeList.count()
        }

        override fun onBindViewHolder(holder: CLDMXFixtureTypeRecyclerViewHolder, position: Int) {
            // Guards against a position past the list end. In that case the title keeps whatever
            // text the recycled holder last showed.
            if (viewModel.DMXFixtureTypeList.count() > position) {
                val item = viewModel.DMXFixtureTypeList[position]
                holder.itemTitleTxt.text = item.title()
            }

            // This list has no detail action, so the icon is hidden. INVISIBLE still keeps its
            // space, so rows line up with the mode list.
            holder.itemInfoImg.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener {
                // The position is captured at bind time, so it is checked against the list again
                // when the tap arrives.
                if (viewModel.DMXFixtureTypeList.count() > position) {
                    val fixtureType = viewModel.DMXFixtureTypeList[position]
                    // Passing true makes the mode dialog open details on tap rather than return a
                    // selection. The empty callback is therefore never used for a result.
                    val fragment = CLDMXModeDialogFragment(true, fixtureType) {
                    }
                    // If the fragment is detached, activity is null and nothing is shown. The tag
                    // is empty.
                    activity?.supportFragmentManager?.let { it1 -> fragment.show(it1, "") }
                }
            }
        }
    }

}
