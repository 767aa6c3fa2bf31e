/*
 * Shows a settings screen as a list with one row per entry in the view model's typeList, in that
 * order. The inner adapter uses each row's layout resource id as its view type: the AutoLayout
 * entry gets a switch row and every other entry gets an arrow row. Binding sets each row's title
 * and wires its action, which opens another activity, a dialog or an email chooser.
 * configureLocalizedString uses the adapter created in initView, so initView must run first.
 */
package com.selrovel.activity.WifiSetting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.activity.AppSetting.CLAppSettingActivity
import com.selrovel.activity.Guide.CLGuideViewPagerActivity
import com.selrovel.activity.LanguageSelectActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.CLWifiSettingCellType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.const_.CL_Email_Service
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.utils.static_utils.AppInfoGetDeviceBrand
import com.selrovel.utils.static_utils.AppInfoGetSystemModel
import com.selrovel.utils.static_utils.AppInfoGetSystemVersion
import com.selrovel.utils.static_utils.AppInfoGetVersionCode
import com.selrovel.utils.static_utils.AppInfoGetVersionName
import com.selrovel.utils.viewHolder.CLSettingsArrowViewHolder
import com.selrovel.utils.viewHolder.CLSettingsSwitchViewHolder
import com.selrovel.widget.dialog.CLAppInfoDialog
import com.selrovel.widget.dialog.CLDMXAutoLayoutTipsDialog

class CLWifiSettingActivity : CLBaseActivity<CLWifiSettingViewModel>() {
    override fun layoutId() = R.layout.activity_clwifi_setting
    override var viewModel = CLWifiSettingViewModel()
    /**
     * Assigned only when the auto-layout switch changes; each change builds a new dialog and
     * replaces this reference.
     */
    lateinit var dialog: CLDMXAutoLayoutTipsDialog
    lateinit var infoDialog: CLAppInfoDialog

    lateinit var adapter: CLWifiSettingRecyclerViewAdapter

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CLWifiSettingRecyclerViewAdapter(this)
        findViewById<RecyclerView>(R.id.wifi_setting_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wifi_setting_recycler_view).adapter = adapter

        val decoration = DefaultDecoration(this)
        decoration.setDivider(1)
        decoration.setColor(getColor(R.color.sep_line))
        findViewById<RecyclerView>(R.id.wifi_setting_recycler_view).addItemDecoration(decoration)

        val activity = this
        findViewById<ImageView>(R.id.wifi_setting_back_img).setOnClickListener {
            activity.finish()
        }

        findViewById<TextView>(R.id.wifi_setting_private_btn).setOnClickListener {
            StaticUtils.showReadPrivateAlert(supportFragmentManager, activity)
        }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        findViewById<TextView>(R.id.wifi_setting_title_txt).text = getString(R.string.wifi_setting_title)
        findViewById<TextView>(R.id.wifi_setting_private_btn).text = getString(R.string.protocol_and_private)
        // Rebinding every row makes onBindViewHolder call getString again, so the row titles also
        // pick up the current language.
        adapter.notifyDataSetChanged()
    }

    private fun showDMXAutoLayoutDialog() {
        dialog = CLDMXAutoLayoutTipsDialog(this)
        dialog.show()
    }

    private fun showInfoDialog() {
        infoDialog = CLAppInfoDialog(this)
        infoDialog.show()
    }

    private fun startAppSettingActivity() {
        startActivity(Intent(this, CLAppSettingActivity::class.java))
    }

    private fun sendMail() {
        // The mailto target and the CC list use the same service address; ACTION_SENDTO with a
        // mailto URI limits the choice to apps that handle email.
        val data  = Uri.parse("mailto:" + CL_Email_Service)
        val adds = arrayListOf<String>(CL_Email_Service)
        val intent = Intent(Intent.ACTION_SENDTO, data)
        intent.putExtra(Intent.EXTRA_CC,adds.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.chromalink_feedback))
        // Blank lines leave room for the user's message above the app and device details
        intent.putExtra(Intent.EXTRA_TEXT,"\n\n\n\n\n\n\n\n------\n${StaticUtils.AppInfoGetVersionName()}:${StaticUtils.AppInfoGetVersionCode()}(${getString(R.string.device)})\n${StaticUtils.AppInfoGetDeviceBrand()}:${StaticUtils.AppInfoGetSystemModel()},${StaticUtils.AppInfoGetSystemVersion()}")
        // The chooser makes the user pick a mail app each time, under a localized prompt.
        startActivity(Intent.createChooser(intent, getString(R.string.pleast_select)))
    }

    private fun startGuideActivity() {
        startActivity(Intent(this, CLGuideViewPagerActivity::class.java))
        // Finishing removes this screen from the back stack, so leaving the guide does not return
        // here.
        this.finish()
    }

    inner class CLWifiSettingRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is the layout resource id from getItemViewType, so it is inflated directly;
            // any layout other than the switch row gets the arrow holder.
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            if (viewType == R.layout.item_setting_switch)
                return CLSettingsSwitchViewHolder(view)
            else return CLSettingsArrowViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the end of the list is left unbound.
            if (viewModel.typeList.size > position) {
                val type = viewModel.typeList[position]
                if (holder is CLSettingsSwitchViewHolder) {
                    holder.titleTxt.text = context.getString(type.title)
                    // The checked state is set before the listener is attached, so this assignment
                    // does not fire the listener added below.
                    holder.switch.isChecked = CLFixtureManager.isAutoLayout()
                    holder.switch.setOnCheckedChangeListener { _, _ ->
                        CLFixtureManager.setAutoLayout(!CLFixtureManager.isAutoLayout())
                        showDMXAutoLayoutDialog()
                    }
                } else if (holder is CLSettingsArrowViewHolder) {
                    holder.titleTxt.text = context.getString(type.title)
                    // Arrow rows show no value text, and clearing it also resets any text left on
                    // a recycled holder.
                    holder.valueTxt.text = ""
                    holder.itemView.setOnClickListener {
                        // Each listed cell type maps to one action, and types without a case do
                        // nothing.
                        when (type) {
                            // Launched with request code 0 and no options bundle.
                            CLWifiSettingCellType.Language -> startActivityForResult(Intent(context, LanguageSelectActivity::class.java),0, null)
                            CLWifiSettingCellType.Info -> showInfoDialog()
                            CLWifiSettingCellType.Setting -> startAppSettingActivity()
                            CLWifiSettingCellType.Feedback -> sendMail()
                            CLWifiSettingCellType.Guide -> startGuideActivity()
                            else -> {}
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.typeList.size
        }

        override fun getItemViewType(position: Int): Int {
            if (viewModel.typeList.size > position) {
                // Example: position 0 holds AutoLayout in the view model's list, so it returns
                // item_setting_switch, and positions 1 to 5 return item_settings_arrow.
                return if (viewModel.typeList[position] == CLWifiSettingCellType.AutoLayout) R.layout.item_setting_switch
                else R.layout.item_settings_arrow
            } else return super.getItemViewType(position)
        }
    }
}
