/*
 * Shows a settings panel whose rows come from typeList, a list of cell types that initView trims
 * to five entries when the program runs over bluetooth. initView must call resetTypeList before
 * UIConfig, because UIConfig builds the inner adapter, which reads typeList for its row count,
 * view types and bindings. Tapping an arrow row dispatches on its cell type to a dialog, a child
 * fragment added into the root layout, a mail chooser or the guide activity, while the one switch
 * row flips CLFixtureManager.isAutoLayout. The back image and the model layout both remove this
 * fragment.
 */
package com.selrovel.fragment.Pad.WifiSetting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.add
import com.selrovel.Extension.remove
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.activity.Pad.Guide.CLPadGuideViewPagerActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Pad.AppSetting.CLPadAppSettingFragment
import com.selrovel.fragment.Pad.Language.CLPadLanguageSelectFragment
import com.selrovel.fragment.Phone.CRMX.DMXFixtureType.CLDMXFixtureTypeDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiSettingCellType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.static_utils.AppInfoGetDeviceBrand
import com.selrovel.utils.static_utils.AppInfoGetSystemModel
import com.selrovel.utils.static_utils.AppInfoGetSystemVersion
import com.selrovel.utils.static_utils.AppInfoGetVersionCode
import com.selrovel.utils.static_utils.AppInfoGetVersionName
import com.selrovel.utils.viewHolder.CLSettingsArrowViewHolder
import com.selrovel.utils.viewHolder.CLSettingsSwitchViewHolder
import com.selrovel.widget.dialog.CLAppInfoDialog
import com.selrovel.widget.dialog.CLDMXAutoLayoutTipsDialog

class CLPadWifiSettingFragment : CLBaseFragment<CLPadWifiSettingViewModel>() {
    override var viewModel: CLPadWifiSettingViewModel = CLPadWifiSettingViewModel()
    /**
     * Assigned in UIConfig and used again by configureLocalizedString, so that method must not run
     * before UIConfig.
     */
    lateinit var adapter: CLPadWifiSettingRecyclerViewAdapter
    /**
     * Each show call replaces these fields with a new dialog, so they only hold the last dialog
     * shown.
     */
    lateinit var dmxDialog: CLDMXAutoLayoutTipsDialog
    lateinit var infoDialog: CLAppInfoDialog
    override fun layoutId(): Int {
        return R.layout.fragment_clpad_wifi_setting
    }
    /**
     * Default rows, kept unless resetTypeList replaces them; the order here is the order on
     * screen.
     */
    var typeList: List<CLWifiSettingCellType> = listOf(
        CLWifiSettingCellType.AutoLayout,
        CLWifiSettingCellType.Setting,
        CLWifiSettingCellType.Info,
        CLWifiSettingCellType.Feedback,
        CLWifiSettingCellType.Language,
        CLWifiSettingCellType.Guide,
        CLWifiSettingCellType.DMXChannel
    )

    override fun initView(savedInstanceState: Bundle?) {
        resetTypeList()
        UIConfig()
    }

    /**
     * Only the bluetooth operation type changes the list, dropping AutoLayout and Setting; any
     * other type keeps whatever typeList already holds.
     */
    fun resetTypeList(){
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            typeList = listOf(
                CLWifiSettingCellType.Info,
                CLWifiSettingCellType.Feedback,
                CLWifiSettingCellType.Language,
                CLWifiSettingCellType.Guide,
                CLWifiSettingCellType.DMXChannel
            )
        }
    }
    override fun UIConfig() {
        super.UIConfig()
        adapter = CLPadWifiSettingRecyclerViewAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.pad_wifi_setting_recycler_view).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.pad_wifi_setting_recycler_view).adapter = adapter
        // Adds a one-unit divider in the separator colour between rows.
        requireView().findViewById<RecyclerView>(R.id.pad_wifi_setting_recycler_view).addItemDecoration(
            DefaultDecoration(requireContext()).apply {
                setDivider(1)
                setColor(requireContext().getColor(R.color.sep_line))
            }
        )
        // Rounds the root layout with radius 4 and fills it with the dark background colour.
        requireView().findViewById<ConstraintLayout>(R.id.pad_wifi_setting_root_layout).setCornerRadius(4,requireContext().getColor(R.color.bg_light_black))
        requireView().findViewById<ImageView>(R.id.pad_wifi_setting_back_img).setOnClickListener {
            this@CLPadWifiSettingFragment.remove()
        }
        requireView().findViewById<TextView>(R.id.pad_wifi_setting_private_btn).setOnClickListener {
            StaticUtils.showReadPrivateAlert(childFragmentManager,requireContext())
        }
        // Tapping this layout closes the panel in the same way as the back image.
        requireView().findViewById<ConstraintLayout>(R.id.pad_wifi_setting_model_layout).setOnClickListener {
            this@CLPadWifiSettingFragment.remove()
        }
    }

    override fun configureLocalizedString() {
        requireView().findViewById<TextView>(R.id.pad_wifi_setting_title_txt).text = getString(R.string.wifi_setting_title)
        requireView().findViewById<TextView>(R.id.pad_wifi_setting_private_btn).text = getString(R.string.protocol_and_private)
        // Row titles are resolved with getString at bind time, so rebinding every row picks up
        // strings in the new language.
        adapter.notifyDataSetChanged()
    }

    private fun showDMXAutoLayoutDialog(){
        dmxDialog = CLDMXAutoLayoutTipsDialog(requireContext());
        dmxDialog.show()
    }

    private fun showInfoDialog(){
        infoDialog = CLAppInfoDialog(requireContext());
        infoDialog.show()
    }

    private fun startAppSettingFragment(){
        // Added into the root layout through the child manager, so it sits over this panel and
        // belongs to it.
        CLPadAppSettingFragment().add(R.id.pad_wifi_setting_root_layout,childFragmentManager)
    }

    private fun showLanguageSelectFragment(){
        CLPadLanguageSelectFragment().add(R.id.pad_wifi_setting_root_layout,childFragmentManager)
    }

    private fun sendMail(){
        // ACTION_SENDTO with a mailto URI keeps the chooser to mail apps; the same address is also
        // passed as CC.
        val uri = Uri.parse("mailto:feedback@vendor.example")
        val list = arrayListOf("feedback@vendor.example")
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)

        emailIntent.putExtra(Intent.EXTRA_CC, list.toTypedArray())

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.chromalink_feedback))

        // Blank lines for the user's message, followed by app and device details
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n\n------\n" + StaticUtils.AppInfoGetVersionName() + ":" + StaticUtils.AppInfoGetVersionCode() + "(" + getString(R.string.device) + ")\n" + StaticUtils.AppInfoGetDeviceBrand() + ":" + StaticUtils.AppInfoGetSystemModel() + "," + StaticUtils.AppInfoGetSystemVersion())

        startActivity(Intent.createChooser(emailIntent, getString(R.string.pleast_select)))
    }

    private fun startGuideActivity(){
        startActivity(Intent(requireContext(), CLPadGuideViewPagerActivity::class.java))
        // The panel is removed right after the guide activity is started.
        this@CLPadWifiSettingFragment.remove()
    }

    private fun showDMXChannelDialog(){
        val dlg = CLDMXFixtureTypeDialogFragment()
        childFragmentManager?.let {
            // Shown as a dialog fragment owned by this fragment's child manager.
            dlg.show(it, "")
        }
    }
    inner class CLPadWifiSettingRecyclerViewAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is a layout resource id returned by getItemViewType, so it is inflated
            // directly; any id other than the switch layout gets an arrow holder.
            var view = LayoutInflater.from(context).inflate(viewType, parent, false)
            if (viewType == R.layout.item_setting_switch){
                return CLSettingsSwitchViewHolder(view)
            } else {
                return CLSettingsArrowViewHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions past the end of typeList are left unbound.
            if (typeList.size > position){
                var type = typeList[position]
                if (holder is CLSettingsSwitchViewHolder){
                    holder.titleTxt.text = context.getString(type.title)
                    // The stored flag sets the switch before the listener is attached; the
                    // listener then flips the flag itself rather than reading the new checked
                    // value, and shows the tips dialog.
                    holder.switch.isChecked = CLFixtureManager.isAutoLayout
                    holder.switch.setOnCheckedChangeListener { _, _ ->
                        CLFixtureManager.isAutoLayout = !CLFixtureManager.isAutoLayout
                        showDMXAutoLayoutDialog()
                    }
                } else if (holder is CLSettingsArrowViewHolder){
                    holder.titleTxt.text = context.getString(type.title)
                    // Arrow rows show no value text; clearing it also drops any text a recycled
                    // holder still carries.
                    holder.valueTxt.text = ""
                    holder.itemView.setOnClickListener {
                        // type is captured when the row is bound, so each click acts on that row's
                        // cell type; AutoLayout and any unlisted type fall to the empty branch.
                        when(type){
                            CLWifiSettingCellType.Info -> {
                                showInfoDialog()
                            }
                            CLWifiSettingCellType.Language -> {
                                showLanguageSelectFragment()
                            }
                            CLWifiSettingCellType.Setting -> {
                                startAppSettingFragment()
                            }
                            CLWifiSettingCellType.Feedback -> {
                                sendMail()
                            }
                            CLWifiSettingCellType.Guide -> {
                                startGuideActivity()
                            }
                            CLWifiSettingCellType.DMXChannel -> {
                                showDMXChannelDialog()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return typeList.size
        }

        override fun getItemViewType(position: Int): Int {
            if (typeList.size > position){
                // Example: with the default list, position 0 (AutoLayout) gets item_setting_switch
                // and positions 1 to 6 get item_settings_arrow; in bluetooth mode all five rows
                // are arrows.
                return if (typeList[position] == CLWifiSettingCellType.AutoLayout) R.layout.item_setting_switch else R.layout.item_settings_arrow
            }

            // Out-of-range positions fall back to the base adapter's view type.
            return super.getItemViewType(position)
        }

    }
}
