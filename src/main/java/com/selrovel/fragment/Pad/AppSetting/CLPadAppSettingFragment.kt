/*
 * Shows a settings screen as a list with one switch row for each entry in the view model's
 * typeList. initView creates the adapter, sets the layout manager and dividers, rounds the root
 * layout and makes the back image remove the fragment. configureLocalizedString reads the adapter,
 * so it must run after initView has assigned it. Turning the 16-bit switch writes the new value to
 * CLFixtureManager, saves it, and then notifies CLArtnetManager, in that order.
 */
package com.selrovel.fragment.Pad.AppSetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.remove
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.saveBasicAttribute
import com.selrovel.utils.CLAppSettingCellType
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.viewHolder.CLSettingsSwitchViewHolder

class CLPadAppSettingFragment : CLBaseFragment<CLPadAppSettingViewModel>()
{
    override fun layoutId(): Int = R.layout.fragment_pad_cl_app_setting

    override var viewModel: CLPadAppSettingViewModel = CLPadAppSettingViewModel()

    /**
     * Set only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter : CLPadAppSettingActivityRecyclerViewAdapter

    override fun initView(savedInstanceState: Bundle?)
    {
        this.adapter = CLPadAppSettingActivityRecyclerViewAdapter(this.requireContext())
        this.requireView().findViewById<RecyclerView>(R.id.app_setting_recycler_view).adapter = this.adapter

        this.requireView().findViewById<RecyclerView>(R.id.app_setting_recycler_view).layoutManager = LinearLayoutManager(this.requireContext())
        val decoration = DefaultDecoration(this.requireContext())
        decoration.setDivider(1)
        decoration.setColor(this.requireContext().getColor(R.color.sep_line))
        this.requireView().findViewById<RecyclerView>(R.id.app_setting_recycler_view).addItemDecoration(decoration)

        this.requireView().findViewById<ConstraintLayout>(R.id.ble_setting_root_layout).setCornerRadius(4, this.requireContext().getColor(R.color.bg_light_black))

        this.requireView().findViewById<ImageView>(R.id.app_setting_back_img).setOnClickListener {
            this.remove()
        }
    }

    override fun configureLocalizedString()
    {
        this.requireView().findViewById<TextView>(R.id.app_setting_title_txt).text = this.getString(R.string.app_settings)
        // Rebinding every row makes each title read its string resource again in the current
        // language.
        this.adapter.notifyDataSetChanged()
    }

    inner class CLPadAppSettingActivityRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        {
            // The view type is the layout resource to inflate
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return CLSettingsSwitchViewHolder(view)
        }

        /**
         * Every row uses the same layout, and onCreateViewHolder inflates whatever layout this
         * returns.
         */
        override fun getItemViewType(position: Int): Int {
            return R.layout.item_setting_switch
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CLSettingsSwitchViewHolder)
            {
                val type = viewModel.typeList.get(position)
                holder.titleTxt.text = context.getString(type.getTitle())
                // Rows of any other type get only their title; their switch is neither set nor
                // given a listener.
                if (type == CLAppSettingCellType.Prefer16Bit)
                {
                    // The switch shows the stored preference before a listener is attached, so the
                    // user's later toggles are what get written back.
                    holder.switch.isChecked = CLFixtureManager.prefer16BitMode
                    holder.switch.setOnCheckedChangeListener { compoundButton, b ->
                        CLFixtureManager.prefer16BitMode = b
                        CLFixtureManager.saveBasicAttribute()
                        // Runs after the value is stored and saved, so CLArtnetManager is told
                        // only once the new mode is in place.
                        CLArtnetManager.prefer16BitChange()
                    }
                }
            }
        }

        /**
         * The row count follows typeList, so adding a type there adds a row here.
         */
        override fun getItemCount(): Int = viewModel.typeList.size
    }
}
