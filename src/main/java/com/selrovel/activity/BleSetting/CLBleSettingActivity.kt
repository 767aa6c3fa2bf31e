/*
 * Shows a settings list whose rows come from viewModel.typeList, and routes each row's tap to
 * another screen, a time sync sent to the connected device, a feedback email or an info dialog.
 * Temperature and fan rows show text from BlueManager while it reports a connection and stay blank
 * otherwise. A Timer created in onResume refreshes the two temperature rows every second until
 * onDestroy cancels it. An observer on CLMainManager.guideBleStepData drives the setup guide: it
 * calls deviceGuide(), which stores its guide in currentController, opens the device list, or
 * closes this screen, depending on the step and direction.
 */
package com.selrovel.activity.BleSetting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.core.Controller
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.activity.Phone.Root.CLRootActivity as DeviceActivity
import com.selrovel.activity.FanModeActivity
import com.selrovel.activity.Phone.Guide.CLGuideViewPagerActivity
import com.selrovel.activity.Phone.Language.LanguageSelectActivity
import com.selrovel.activity.LightSelectActivity
import com.selrovel.manager.BlueManager
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.CLBleSettingCellType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.const_.CL_Email_Service
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.utils.static_utils.AppInfoGetDeviceBrand
import com.selrovel.utils.static_utils.AppInfoGetSystemModel
import com.selrovel.utils.static_utils.AppInfoGetSystemVersion
import com.selrovel.utils.static_utils.AppInfoGetVersionCode
import com.selrovel.utils.static_utils.AppInfoGetVersionName
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.dialog.CLAppInfoDialog
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CLBleSettingActivity : CLBaseActivity<CLBleSettingViewModel>() {
    /**
     * Each access calls findViewById again instead of caching the view.
     */
    private val ble_setting_back_img: ImageView get() = findViewById(R.id.ble_setting_back_img)
    private val ble_setting_private_btn: TextView get() = findViewById(R.id.ble_setting_private_btn)
    private val ble_setting_recycler_view: RecyclerView get() = findViewById(R.id.ble_setting_recycler_view)
    private val ble_setting_title_txt: TextView get() = findViewById(R.id.ble_setting_title_txt)

    override var viewModel: CLBleSettingViewModel = CLBleSettingViewModel()
    /**
     * Assigned in initView; onResume and configureLocalizedString call notifyDataSetChanged on it,
     * so it must be set before they run.
     */
    lateinit var adapter : CLBleSettingRecyclerViewAdapter
    lateinit var dialog : CLAppInfoDialog
    /**
     * Replaced with a new task each time createTimer runs.
     */
    private lateinit var timerTask: TimerTask
    private var timer: Timer? = null
    /**
     * Set by deviceGuide to the guide it shows. Cleared when the highlighted row is tapped.
     */
    var currentController : Controller? = null

    override fun onResume() {
        super.onResume()
        // Rebinding every row on return picks up connection or language changes made on screens
        // opened from here.
        adapter.notifyDataSetChanged()
        createTimer()
    }

    // Refreshes the temperature rows once a second while a device is connected
    private fun createTimer(){
        // Cancelling the earlier timer first keeps repeated onResume calls from stacking several
        // one-second timers.
        timer?.apply { cancel();timer = null }
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // run() executes on the Timer's own thread, so only the index lookups happen here
                // and the adapter calls are posted to the main thread.
                if (BlueManager.getInstance() != null && BlueManager.getInstance().isConnected) {
                    val drvIndex = viewModel.typeList.indexOf(CLBleSettingCellType.DRVTemperature)
                    val ledIndex = viewModel.typeList.indexOf(CLBleSettingCellType.LEDTemperature)
                    // lifecycleScope ties the posted update to this activity, so it is dropped
                    // once the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        adapter.notifyItemChanged(drvIndex)
                        adapter.notifyItemChanged(ledIndex)
                    }
                }
            }
        }
        // First run is immediate (delay 0), then every 1000 ms.
        timer?.schedule(timerTask, 0, 1000)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CLBleSettingRecyclerViewAdapter(this)
        ble_setting_recycler_view.layoutManager = LinearLayoutManager(this)
        ble_setting_recycler_view.adapter = adapter
        val decoration = DefaultDecoration(this)
        decoration.setDivider(1)
        decoration.setColor(getColor(R.color.sep_line))
        ble_setting_recycler_view.addItemDecoration(decoration)
        // With no item animator, the per-second notifyItemChanged calls redraw the temperature
        // rows in place instead of running a change animation.
        ble_setting_recycler_view.itemAnimator = null
        ble_setting_back_img.setOnClickListener {
            finish()
        }
        ble_setting_private_btn.setOnClickListener {
            StaticUtils.showReadPrivateAlert(supportFragmentManager, this)
        }

        // SearchView opens DeviceActivity (the root with the light list) when moving forward, and
        // SearchViewConnect opens it when stepping back (isPrevious). Both only fire while this screen is the current activity, so
        // an instance in the background does not launch it. HSI_scroll closes this screen when
        // moving forward.
        CLMainManager.guideBleStepData.observe(this) {
            when(it){
                // Search shows the highlight guide over the first settings row.
                CLWifiGuideStep.Search -> deviceGuide()
                CLWifiGuideStep.SearchView -> {
                    if (!CLMainManager.isPrevious){
                        if (StaticUtils.getCurrentActivity() is CLBleSettingActivity){
                            startActivity(Intent(this,DeviceActivity::class.java))
                        }
                    }
                }
                CLWifiGuideStep.SearchViewConnect -> {
                    if (CLMainManager.isPrevious){
                        if (StaticUtils.getCurrentActivity() is CLBleSettingActivity){
                            startActivity(Intent(this,DeviceActivity::class.java))
                        }
                    }
                }
                CLWifiGuideStep.HSI_scroll -> {
                    if (!CLMainManager.isPrevious){
                        // Stepping back to HSI_scroll leaves this screen open. Only forward
                        // movement closes it.
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_clble_setting
    }

    /**
     * Inner class, so it reads the activity's viewModel directly and can start activities from its
     * click handlers.
     */
    inner class CLBleSettingRecyclerViewAdapter(val context:Context): RecyclerView.Adapter<CLBleSettingRecyclerViewAdapter.CLBleSettingViewHolder>(){

        inner class CLBleSettingViewHolder(view: View): RecyclerView.ViewHolder(view){
            val titleTxt : TextView = view.findViewById(R.id.settings_arrow_title_txt)
            val valueTxt : TextView = view.findViewById(R.id.settings_arrow_value_txt)
            val arrowImg : ImageView = view.findViewById(R.id.settings_arrow_arrow_img)
            init {
                // Right-aligns the value text in every row this holder is used for.
                valueTxt.gravity = Gravity.RIGHT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLBleSettingViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_settings_arrow,parent,false)
            return CLBleSettingViewHolder(view)
        }

        override fun getItemCount(): Int {
            return viewModel.typeList.size
        }

        override fun onBindViewHolder(holder: CLBleSettingViewHolder, position: Int) {
            // Guards against a bind for a position past the current list, which then leaves the
            // holder untouched.
            if (viewModel.typeList.size > position) {
                val type = viewModel.typeList[position]
                holder.titleTxt.text = context.getString(type.getTitle())
                if (type == CLBleSettingCellType.DRVTemperature || type == CLBleSettingCellType.LEDTemperature) {
                    // INVISIBLE rather than GONE keeps the arrow's space, so read-only temperature
                    // values line up with the values in arrow rows.
                    holder.arrowImg.visibility = View.INVISIBLE
                } else {
                    holder.arrowImg.visibility = View.VISIBLE
                }

                // Every branch sets valueTxt, including to "", because holders are recycled and
                // would otherwise keep the previous row's text.
                when(type){
                    CLBleSettingCellType.DRVTemperature ->{
                        if (BlueManager.getInstance().isConnected) {
                            holder.valueTxt.text = BlueManager.getInstance().drvTemperatureDes
                        }else{
                            holder.valueTxt.text = ""
                        }
                    }
                    CLBleSettingCellType.LEDTemperature ->{
                        if (BlueManager.getInstance().isConnected) {
                            holder.valueTxt.text = BlueManager.getInstance().ledTemperatureDes
                        }else{
                            holder.valueTxt.text = ""
                        }
                    }
                    CLBleSettingCellType.Fan ->{
                        if (BlueManager.getInstance().isConnected) {
                            holder.valueTxt.text = BlueManager.getInstance().fanName
                        } else {
                            holder.valueTxt.text = ""
                        }
                    }
                    else -> holder.valueTxt.text = ""
                }

                // The listener is replaced on each bind and captures this row's type, so a
                // recycled holder acts for its current row.
                holder.itemView.setOnClickListener {
                    when (type) {
                        // The device list opens whether or not a device is connected.
                        CLBleSettingCellType.BleDevice -> startActivity(Intent(context,DeviceActivity::class.java))
                        CLBleSettingCellType.SyncTime -> {
                            if (BlueManager.getInstance().isConnected) {
                                val calendar = Calendar.getInstance()
                                // YEAR minus 2000 leaves only the years past 2000.
                                val year = calendar.get(Calendar.YEAR) - 2000
                                // Calendar.MONTH counts from 0, so January (0) is sent as 1.
                                val month = calendar.get(Calendar.MONTH) + 1
                                val day = calendar.get(Calendar.DAY_OF_MONTH)
                                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1
                                // sends 0 for Sunday through 6 for Saturday.
                                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
                                val hour = calendar.get(Calendar.HOUR_OF_DAY) //anything 0 - 23
                                val minute = calendar.get(Calendar.MINUTE)
                                val second = calendar.get(Calendar.SECOND)
                                // The fields are passed in this order, taken from the phone's
                                // local time zone at the moment of the tap.
                                BlueManager.getInstance().setTimeMsg(year,month,day,dayOfWeek,hour,minute, second)
                            }else{
                                StaticUtils.progressHUD_showError(getResources().getString(R.string.device_disconnect))
                            }
                        }
                        CLBleSettingCellType.Fan -> {
                            if (BlueManager.getInstance().isConnected) {
                                // Opened with request code 0, the same code the Language row uses.
                                startActivityForResult(Intent(context,FanModeActivity::class.java),0)
                            }else{
                                StaticUtils.progressHUD_showError(getResources().getString(R.string.device_disconnect))
                            }
                        }
                        CLBleSettingCellType.CurveDimming -> {
                            if (BlueManager.getInstance().isConnected) {
                                startActivity(Intent(context, LightSelectActivity::class.java))
                            }else{
                                StaticUtils.progressHUD_showError(getResources().getString(R.string.device_disconnect))
                            }
                        }
                        // The guide is started from the beginning, and this screen is finished so
                        // Back does not return to it.
                        CLBleSettingCellType.Guide -> startGuideActivity()
                        CLBleSettingCellType.Feedback -> sendMail()
                        CLBleSettingCellType.Language -> startActivityForResult(Intent(context,LanguageSelectActivity::class.java),0)
                        CLBleSettingCellType.Info -> showDialog()
                        else -> {}
                    }
                }
            }

        }

    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        ble_setting_title_txt.text = getString(R.string.setting_title)
        ble_setting_private_btn.text = getString(R.string.protocol_and_private)
        // Rebinding makes every row call getString for its title again, so rows follow the new
        // language too.
        adapter.notifyDataSetChanged()
    }

    private fun showDialog(){
        // A new dialog is built on each tap and replaces the one stored in the field.
        dialog = CLAppInfoDialog(this)
        dialog.show()
    }

    private fun startGuideActivity() {
        startActivity(Intent(this, CLGuideViewPagerActivity::class.java))
        // Finishing here means the guide screen replaces settings in the back stack.
        finish()
    }

    private fun sendMail(){
        // ACTION_SENDTO with a mailto: URI lets only email apps handle the intent.
        val uri = Uri.parse("mailto:" + CL_Email_Service)
        val emailAddress = arrayOf(CL_Email_Service)
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // The same address is also passed as CC.
        intent.putExtra(Intent.EXTRA_CC,emailAddress)
        intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.chromalink_feedback))
        // The body opens with blank lines for the user's message, then a dashed separator, version
        // name:code with the device label, and brand:model,system version.
        intent.putExtra(Intent.EXTRA_TEXT,"\n\n\n\n\n\n\n\n------\n"+ StaticUtils.AppInfoGetVersionName()+":"+ StaticUtils.AppInfoGetVersionCode()+"(${getString(R.string.device)})\n"+ StaticUtils.AppInfoGetDeviceBrand()+ ":"+ StaticUtils.AppInfoGetSystemModel()+","+ StaticUtils.AppInfoGetSystemVersion())
        // A chooser is shown, so the user picks the email app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.pleast_select)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this cancel, the Timer thread would keep firing after the screen is gone.
        timer?.apply { cancel();timer = null }
    }
}
