/*
 * Shows a settings list whose rows come from the view model's typeList, so initView must call
 * resetTypeList before the adapter first reads it. The inner adapter maps each cell type to a
 * layout resource id, which serves both as the view type and as the layout to inflate. Two types
 * get a switch row that writes a flag on a shared manager object. The other types get an arrow row
 * whose click opens another screen, a dialog, the language picker or an email chooser, through the
 * private helpers. configureLocalizedString rebinds every row so that titles resolved through
 * getString follow the current language.
 */
package com.selrovel.activity.Phone.WifiSetting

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
import com.selrovel.activity.Phone.AppSetting.CLAppSettingActivity
import com.selrovel.activity.Phone.Guide.CLGuideViewPagerActivity
import com.selrovel.activity.Phone.Language.LanguageSelectActivity
import com.selrovel.activity.Phone.SACN.CLWifiSACNActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.CRMX.DMXFixtureType.CLDMXFixtureTypeDialogFragment
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.saveAllAttribute
import com.selrovel.utils.CLWifiSettingCellType
import com.selrovel.utils.StaticUtils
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

/**
 * wifi设置
 */
class CLWifiSettingActivity : CLBaseActivity<CLWifiSettingViewModel>() {
    /**
     * A fresh instance per activity; initView adjusts its row list before the adapter is attached.
     */
    override var viewModel=CLWifiSettingViewModel()
    lateinit var adapter: CLWifiSettingRecyclerViewAdapter
    /**
     * Reassigned on every show, so it refers only to the most recently opened tips dialog.
     */
    lateinit var dialog: CLDMXAutoLayoutTipsDialog
    /**
     * Also reassigned each time the info row is clicked.
     */
    lateinit var infoDialog: CLAppInfoDialog
    override fun layoutId(): Int =R.layout.activity_clwifi_setting

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the adapter is attached, because the adapter reads typeList for its
        // count, view types and bindings, and a later change is not shown until a notify call.
        viewModel.resetTypeList()
        adapter=CLWifiSettingRecyclerViewAdapter(this)
        findViewById<RecyclerView>(R.id.wifi_setting_recycler_view).layoutManager=
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wifi_setting_recycler_view).adapter=adapter
        val decor=DefaultDecoration(this)
        // Draws a divider of size 1 between rows, in the shared separator colour set on the next
        // line.
        decor.setDivider(1)
        decor.setColor(getColor(R.color.sep_line))
        findViewById<RecyclerView>(R.id.wifi_setting_recycler_view).addItemDecoration(decor)
        findViewById<ImageView>(R.id.wifi_setting_back_img).setOnClickListener { finish() }
        findViewById<TextView>(R.id.wifi_setting_private_btn).setOnClickListener {
            StaticUtils.showReadPrivateAlert(supportFragmentManager,this)
        }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        findViewById<TextView>(R.id.wifi_setting_title_txt).text=getString(R.string.wifi_setting_title)
        findViewById<TextView>(R.id.wifi_setting_private_btn).text= getString(R.string.protocol_and_private)
        // Rebinding every row reruns getString on each cell title, which is how the list picks up
        // a language change; adapter is lateinit, so this must not run before initView has
        // assigned it.
        adapter.notifyDataSetChanged()
    }

    private fun showDMXAutoLayoutDialog(){
        dialog= CLDMXAutoLayoutTipsDialog(this)
        dialog.show()
    }

    private fun showInfoDialog(){
        infoDialog= CLAppInfoDialog(this)
        infoDialog.show()
    }

    private fun startAppSettingActivity(){
        val intent = Intent(this, CLAppSettingActivity::class.java)
        startActivity(intent)
    }

    private fun startsACNActivity(){
        val intent = Intent(this, CLWifiSACNActivity::class.java)
        startActivity(intent)
    }

    private fun sendMail(){
        val uri = Uri.parse("mailto:support@vendor.example") //收件人地址
        val addresses = ArrayList<String>()
        addresses.add("support@vendor.example")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // The same recipient as in the mailto URI is also added as CC, passed as a String array as
        // EXTRA_CC expects.
        intent.putExtra(Intent.EXTRA_CC, addresses.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.chromalink_feedback))
        // The body starts with blank lines for the user's text, then a separator and a footer:
        // versionName:versionCode(device label), a newline, then brand:model,systemVersion.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n\n------\n" +
                StaticUtils.AppInfoGetVersionName()+":"+StaticUtils.AppInfoGetVersionCode()+
                "(" + getString(R.string.device) + ")" +"\n"+
                StaticUtils.AppInfoGetDeviceBrand()+":"+
                StaticUtils.AppInfoGetSystemModel()+","+
                StaticUtils.AppInfoGetSystemVersion())
        // Wrapping the intent in a chooser lets the user pick the mail app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.pleast_select)))
    }

    private fun startGuideActivity(){
        val intent = Intent(this, CLGuideViewPagerActivity::class.java)
        startActivity(intent)
        // Finishing removes this settings screen, so leaving the guide does not return here.
        finish()
    }

    private fun showDMXChannelDialog(){
        val dmxChannelDialog=CLDMXFixtureTypeDialogFragment()
        val fragmentManager=supportFragmentManager
        if (fragmentManager!=null){
            dmxChannelDialog.show(fragmentManager,"")
        }
    }

    inner class CLWifiSettingRecyclerViewAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val context:Context
        constructor(context:Context){
            this.context=context
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is itself a layout id from getItemViewType, so it is inflated directly; any
            // id other than the switch layout yields an arrow holder.
            return if (viewType== R.layout.item_setting_switch) {
                CLSettingsSwitchViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))
            }else{
                CLSettingsArrowViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
             // Positions outside typeList bind nothing and leave the holder as it was inflated.
             if (viewModel.typeList.size>position){
                 val type=viewModel.typeList[position]
                 if (holder is CLSettingsSwitchViewHolder){
                     holder.titleTxt.text=context.getString(type.title)
                     when(type){
                         CLWifiSettingCellType.AutoLayout -> {
                             // The switch state is set before this bind attaches its new listener,
                             // so that listener does not handle the programmatic assignment.
                             holder.switch.isChecked=CLFixtureManager.isAutoLayout
                             holder.switch.setOnCheckedChangeListener { buttonView, isChecked ->
                                 CLFixtureManager.isAutoLayout=isChecked
                                 // Every toggle, whether on or off, stores the flag and then shows
                                 // the auto layout tips dialog.
                                 showDMXAutoLayoutDialog()
                             }
                         }
                         CLWifiSettingCellType.BleAutoReconnect -> {
                             holder.switch.isChecked=CLMeshManager.shouldBleAutoReconnect
                             holder.switch.setOnCheckedChangeListener { buttonView, isChecked ->
                                 CLMeshManager.shouldBleAutoReconnect=isChecked
                                 // Called right after the flag changes, on every toggle.
                                 CLMeshManager.saveAllAttribute()
                             }
                         }
                         else->{}
                     }
                 }else if (holder is CLSettingsArrowViewHolder){
                     holder.titleTxt.text=context.getString(type.title)
                     // Arrow rows never show a value, and clearing it keeps a recycled view from
                     // showing leftover text.
                     holder.valueTxt.text=""
                     // type is captured per bind, so the click acts on the cell type that is
                     // currently bound to this row.
                     holder.itemView.setOnClickListener {
                         when(type){
                             CLWifiSettingCellType.Setting -> {
                                 startAppSettingActivity()
                             }
                             CLWifiSettingCellType.Feedback -> {
                                 sendMail()
                             }
                             CLWifiSettingCellType.Info -> {
                                 showInfoDialog()
                             }
                             CLWifiSettingCellType.Language -> {
                                 // Opens the language picker with request code 0 and no options
                                 // bundle.
                                 startActivityForResult(Intent(context,LanguageSelectActivity::class.java),0,null)
                             }
                             CLWifiSettingCellType.Guide -> {
                                 startGuideActivity()
                             }
                             CLWifiSettingCellType.DMXChannel -> {
                                 showDMXChannelDialog()
                             }
                             CLWifiSettingCellType.SACN ->{
                                 startsACNActivity()
                             }
                             else->{}
                         }
                     }
                 }
             }
        }

        override fun getItemCount(): Int {
            return viewModel.typeList.size
        }

        override fun getItemViewType(position: Int): Int {
            if (viewModel.typeList.size>position){
                val type=viewModel.typeList[position]
                // Only these two types use a switch row; the returned layout id is the view type
                // that onCreateViewHolder receives.
                if (type==CLWifiSettingCellType.AutoLayout || type==CLWifiSettingCellType.BleAutoReconnect){
                    return R.layout.item_setting_switch
                }
                return R.layout.item_settings_arrow
            }
            // Out-of-range positions fall back to the default view type.
            return super.getItemViewType(position)
        }
    }



}
