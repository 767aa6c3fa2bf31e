/*
 * Shows and edits the settings of the fixture held in CLFixtureManager.selectSettingFixture.
 * onCreate loads the view model from that fixture and binds the row list to it. It then asks
 * CLArtnetManager for the fixture's current settings, and the callback reloads the view model and
 * redraws the rows. Confirm saves a changed start address to the database, but only outside auto
 * layout. A manually added fixture then closes at once; any other fixture first sends fan mode,
 * lost behavior and curve type through settingsConfirm and closes after the result.
 */
package com.selrovel.activity.Phone.SetupSettings

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.adapter.CLSetupSettingsRecyclerViewAdapter
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.getSettingsInfoWithFixture
import com.selrovel.artnet.Manager.settingsConfirm
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.database.updateFixture
import com.selrovel.model.CLDataBaseManager
import com.selrovel.utils.LanguageUtils
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_dismiss
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.progressHUD_showLoading
import com.selrovel.utils.static_utils.progressHUD_showSuccess

class CLSetupSettingsActivity : AppCompatActivity() {
    val viewModel: CLSetupSettingsViewModel by viewModels()

    /** 适配器 */
    lateinit var adapter: CLSetupSettingsRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clsetup_settings)
        // setup runs before recyclerViewConfig, so settingsTypeList is already filled when it is
        // passed to the adapter. With no selected fixture, the list stays empty.
        viewModel.setup()
        recyclerViewConfig()
        getFixtureInfo()
        resetSubviewEvent()
    }

    /** recyclerView 配置 */
    private fun recyclerViewConfig() {
        adapter = CLSetupSettingsRecyclerViewAdapter(this, viewModel)
        findViewById<RecyclerView>(R.id.settings_activity_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.settings_activity_recycler_view).adapter = adapter
        adapter.setData(viewModel.settingsTypeList)
        val decoration = DefaultDecoration(this)
        decoration.setDivider(1)
        decoration.setColor(this.getColor(R.color.sep_line))
        findViewById<RecyclerView>(R.id.settings_activity_recycler_view).addItemDecoration(decoration)
    }

    private fun getFixtureInfo() {
        CLFixtureManager.selectSettingFixture?.let {
            // The callback runs after the device settings have been read. notifyDataSetChanged
            // redraws every row, because any shown value may have changed.
            CLArtnetManager.getSettingsInfoWithFixture(it) {
                viewModel.setup() // the values just read, for the rows and for confirm
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun resetSubviewEvent() {
        findViewById<ImageView>(R.id.settings_activity_back_img).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.settings_activity_cancel_Btn).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.settings_activity_confirm_Btn).setOnClickListener {
            StaticUtils.progressHUD_showLoading()
            CLFixtureManager.selectSettingFixture?.let { fixture ->
                //更改start Address --- 只有非自动布局中才会更改Address
                if (!CLFixtureManager.isAutoLayout) {
                    if (viewModel.currentStartAddress != fixture.startAddress) {
                        fixture.startAddress = viewModel.currentStartAddress
                        CLDataBaseManager.get().updateFixture(fixture)
                    }
                }

                // Manually added fixtures get no network send. Only the address change is kept,
                // and the loading HUD is dismissed before closing.
                if (fixture.isManually) {
                    StaticUtils.progressHUD_dismiss()
                    finish()
                } else {
                    // Each setting is sent as its enum's num value. The Boolean in the callback
                    // picks the success or failure message, and the screen closes in both cases.
                    CLArtnetManager.settingsConfirm(
                        fixture, viewModel.fanMode.num, viewModel.lostBehavior.num,
                        viewModel.curveType.num
                    ) {
                        StaticUtils.progressHUD_dismiss()
                        if (it) {
                            StaticUtils.progressHUD_showSuccess(getString(R.string.setting_success))
                        } else {
                            StaticUtils.progressHUD_showError(getString(R.string.setting_fail))
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The incoming context is wrapped by LanguageUtils.setLocal, so this screen's resources follow
     * the language it sets. If newBase is null, super.attachBaseContext is not called.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            super.attachBaseContext(LanguageUtils.setLocal(it))
        }
    }
}
