/*
 * Builds the setup-settings panel for the fixture selected in CLFixtureManager and lets the user
 * confirm or leave it. initView first fills activityViewModel from that fixture, then binds its
 * row list to a RecyclerView, asks the fixture over Art-Net for its current settings, and wires
 * the buttons. On confirm, an edited start address is saved to the database. Then a manually added
 * fixture just closes the panel, while any other fixture sends fan mode, signal-loss behaviour and
 * curve type and closes once the device answers.
 */
package com.selrovel.fragment.Pad.SetupSettings

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.remove
import com.selrovel.R
import com.selrovel.activity.Phone.SetupSettings.CLSetupSettingsViewModel
import com.selrovel.adapter.CLSetupSettingsRecyclerViewAdapter
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.getSettingsInfoWithFixture
import com.selrovel.artnet.Manager.settingsConfirm
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.database.updateFixture
import com.selrovel.model.CLDataBaseManager
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.static_utils.progressHUD_dismiss
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.progressHUD_showLoading
import com.selrovel.utils.static_utils.progressHUD_showSuccess

class CLPadSetupSettingsFragment : CLBaseFragment<CLPadSetupSettingsViewModel>() {
    override var viewModel = CLPadSetupSettingsViewModel()

    /**
     * The code in this fragment reads rows, start address and confirm values from
     * activityViewModel, not from viewModel.
     */
    var activityViewModel = CLSetupSettingsViewModel()
    /**
     * Assigned in recyclerViewConfig. The getFixtureInfo callback calls notifyDataSetChanged on
     * it, so recyclerViewConfig has to run before that request.
     */
    lateinit var adapter: CLSetupSettingsRecyclerViewAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_pad_cl_setup_settings
    }

    override fun configureLocalizedString() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come before recyclerViewConfig, because setData reads settingsTypeList and setup is
        // what fills it from the selected fixture.
        activityViewModel.setup()
        recyclerViewConfig()
        getFixtureInfo()
        resetSubviewEvent()
    }

    private fun recyclerViewConfig() {

        adapter = CLSetupSettingsRecyclerViewAdapter(requireContext(), activityViewModel)

        requireView().findViewById<RecyclerView>(R.id.settings_activity_recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare `adapter` would mean the
            // RecyclerView's own property, so it would assign that property to itself.
            adapter = this@CLPadSetupSettingsFragment.adapter
        }

        adapter.setData(activityViewModel.settingsTypeList)

        // Draws a thin divider in the sep_line colour between rows.
        val decoration = DefaultDecoration(requireContext()).apply {
            setDivider(1)
            setColor(requireContext().getColor(R.color.sep_line))
        }
        requireView().findViewById<RecyclerView>(R.id.settings_activity_recycler_view).addItemDecoration(decoration)
    }

    /**
     * With no selected fixture, nothing is requested and the rows keep the values from setup. The
     * callback loads the values read into activityViewModel, for the rows and for confirm, and
     * redraws every row.
     */
    private fun getFixtureInfo() {
        CLFixtureManager.selectSettingFixture?.let {
            CLArtnetManager.getSettingsInfoWithFixture(it) {
                activityViewModel.setup()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun resetSubviewEvent() {
        requireView().findViewById<ImageView>(R.id.settings_activity_back_img)
            .setOnClickListener {
                remove()
            }

        requireView().findViewById<Button>(R.id.settings_activity_cancel_Btn)
            .setOnClickListener {
                remove()
            }

        requireView().findViewById<Button>(R.id.settings_activity_confirm_Btn)
            .setOnClickListener {
                // Both branches inside let dismiss this loading indicator: the manual branch does
                // so at once, and the network branch does so in its callback.
                StaticUtils.progressHUD_showLoading()
                CLFixtureManager.selectSettingFixture?.let {
                    // In auto layout the start address is never written here. Otherwise it is
                    // written only when it changed. For example, fixture at 1 edited to 17 stores
                    // 17 and updates the database row, while 1 left at 1 causes no write.
                    if (!CLFixtureManager.isAutoLayout) {
                        if (activityViewModel.currentStartAddress != it.startAddress) {
                            it.startAddress = activityViewModel.currentStartAddress
                            CLDataBaseManager.get().updateFixture(it)
                        }
                    }

                    // Manual fixtures take no network call, so only the local start-address change
                    // above applies before the panel closes.
                    if (it.isManually) {
                        StaticUtils.progressHUD_dismiss()
                        remove()
                    } else {
                        // Sends the numeric codes of the three chosen options. The start address
                        // is not part of this message.
                        CLArtnetManager.settingsConfirm(
                            it,
                            activityViewModel.fanMode.num,
                            activityViewModel.lostBehavior.num,
                            activityViewModel.curveType.num
                        ) { success ->
                            StaticUtils.progressHUD_dismiss()
                            if (success) StaticUtils.progressHUD_showSuccess(getString(R.string.setting_success))
                            else StaticUtils.progressHUD_showError(getString(R.string.setting_fail))
                            // Closes after showing the result, whether the device accepted the
                            // settings or not.
                            remove()
                        }
                    }
                }
            }

        // Tapping this layout closes the panel without saving, just like back and cancel.
        requireView().findViewById<ConstraintLayout>(R.id.setup_setting_model_layout)
            .setOnClickListener {
                remove()
            }
    }
}
