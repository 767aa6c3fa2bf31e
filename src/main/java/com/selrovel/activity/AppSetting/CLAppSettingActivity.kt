/*
 * Shows the app settings screen as a list of switch rows, one per entry in the view model's
 * typeList, with a divider line between rows. initView creates the adapter and wires the list,
 * back button and divider. configureLocalizedString reads the lateinit adapter, so it needs
 * initView to have run first. Binding the Prefer16Bit row shows CLFixtureManager.Prefer16BitMode,
 * and each toggle stores the new value, saves it and tells CLArtnetManager.
 */
package com.selrovel.activity.AppSetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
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
import android.widget.ImageView
import android.widget.TextView

class CLAppSettingActivity: CLBaseActivity<CLAppSettingViewModel>() {
    /**
     * Each read of these properties calls findViewById again, so no view reference is cached.
     */
    private val app_setting_back_img: ImageView get() = findViewById(R.id.app_setting_back_img)
    private val app_setting_recycler_view: RecyclerView get() = findViewById(R.id.app_setting_recycler_view)
    private val app_setting_title_txt: TextView get() = findViewById(R.id.app_setting_title_txt)
    override var viewModel: CLAppSettingViewModel = CLAppSettingViewModel()

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CLAppSettingActivityRecyclerViewAdapter

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CLAppSettingActivityRecyclerViewAdapter(this)
        app_setting_recycler_view.adapter = adapter
        app_setting_recycler_view.layoutManager = LinearLayoutManager(this)
        DefaultDecoration(context = this).let {
            it.setDivider(1)
            it.setColor(getColor(R.color.sep_line))
            app_setting_recycler_view.addItemDecoration(it)
        }

        app_setting_back_img.setOnClickListener { finish() }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        app_setting_title_txt.text = getString(R.string.app_settings)
        // Rebinds every row so the titles are looked up again from the string resources.
        adapter.notifyDataSetChanged()
    }

    override fun layoutId(): Int {
        return R.layout.activity_clapp_setting
    }

    inner class CLAppSettingActivityRecyclerViewAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Every row uses the same switch layout, and the layout resource id doubles as the view
         * type, so onCreateViewHolder can inflate viewType directly.
         */
        override fun getItemViewType(position: Int): Int {
            return R.layout.item_setting_switch
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return CLSettingsSwitchViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is CLSettingsSwitchViewHolder -> {
                    // The adapter position indexes the view model list directly, so row order
                    // follows typeList.
                    val cellType = viewModel.typeList[position]
                    holder.titleTxt.text = context.getString(cellType.title)
                    // Only the Prefer16Bit row gets a checked state and a listener; any other cell
                    // type would show just its title.
                    if (cellType == CLAppSettingCellType.Prefer16Bit) {
                        holder.switch.isChecked = CLFixtureManager.Prefer16BitMode
                        // Persist the preference and let Art-Net output pick up the new resolution
                        holder.switch.setOnCheckedChangeListener { _, isChecked ->
                            CLFixtureManager.Prefer16BitMode = isChecked
                            // Saving runs after the assignment so the stored attributes include
                            // the new value.
                            CLFixtureManager.saveBasicAttribute()
                            CLArtnetManager.prefer16BitChange()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // The row count follows the view model list, which holds one entry.
            return viewModel.typeList.size
        }
    }
}
