/*
 * Shows the app settings as a list of switch rows, one per entry in the view model's typeList.
 * initView builds the adapter and attaches it with a linear layout and a one-unit divider, and the
 * back image closes the screen. Each row's title comes from its cell type. The Prefer16Bit row
 * reads and writes the shared CLFixtureManager.prefer16BitMode flag. When localized strings are
 * reapplied, the title and every row are rebound so their text is fetched again.
 */
package com.selrovel.activity.Phone.AppSetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.saveBasicAttribute
import com.selrovel.utils.CLAppSettingCellType
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.utils.viewHolder.CLSettingsSwitchViewHolder

class CLAppSettingActivity: CLBaseActivity<CLAppSettingViewModel>() {
    override var viewModel: CLAppSettingViewModel = CLAppSettingViewModel()
    override fun layoutId(): Int {
        return R.layout.activity_clapp_setting
    }

    /**
     * Set in initView and read by configureLocalizedString, so reading it before initView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CLAppSettingActivityRecyclerViewAdapter

    override fun initView(savedInstanceState: Bundle?) {
        val context = this@CLAppSettingActivity

        adapter = CLAppSettingActivityRecyclerViewAdapter(context)

        findViewById<RecyclerView>(R.id.app_setting_recycler_view).adapter = adapter

        findViewById<RecyclerView>(R.id.app_setting_recycler_view).layoutManager = LinearLayoutManager(context)

        val decoration = DefaultDecoration(context)
        decoration.setDivider(1)
        decoration.setColor(getColor(R.color.sep_line))

        findViewById<RecyclerView>(R.id.app_setting_recycler_view).addItemDecoration(decoration)

        findViewById<ImageView>(R.id.app_setting_back_img).setOnClickListener {
            this@CLAppSettingActivity.finish()
        }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()

        findViewById<TextView>(R.id.app_setting_title_txt).text = this@CLAppSettingActivity.getString(R.string.app_settings)

        // Rebinding all rows makes onBindViewHolder call getString again, so row titles pick up
        // the current language.
        adapter.notifyDataSetChanged()
    }

    inner class CLAppSettingActivityRecyclerViewAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // viewType is the layout resource id returned by getItemViewType, so it is inflated
            // directly.
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return CLSettingsSwitchViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is CLSettingsSwitchViewHolder) return

            val type = viewModel.typeList[position]

            holder.titleTxt.text = context.getString(type.getTitle())

            when (type) {
                CLAppSettingCellType.Prefer16Bit -> {
                    holder.switch.isChecked = CLFixtureManager.prefer16BitMode

                    // A toggle sets the shared flag, saves it with saveBasicAttribute and then
                    // calls CLArtnetManager.prefer16BitChange.
                    holder.switch.setOnCheckedChangeListener { buttonView, isChecked ->
                        CLFixtureManager.prefer16BitMode = isChecked
                        CLFixtureManager.saveBasicAttribute()

                        CLArtnetManager.prefer16BitChange()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.typeList.count()
        }

        /**
         * Every row uses the switch layout, and its resource id doubles as the view type passed to
         * onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return R.layout.item_setting_switch
        }
    }
}
