/*
 * Extension functions on CLSetupFragment that wire the phone navigation bar and the actions it
 * launches. navValueTitleAction attaches click handlers to the change, menu, plus and CRMX buttons
 * inside setup_navigation_container. The plus button opens an option dialog whose selected index
 * routes to showIntensityNumAdjustDialog, startAddManually or a blackout toggle. startAddManually
 * is shared with the pad toolbar and branches on StaticUtils.isPad(). Every function that calls
 * requireView() must run only while the fragment's view exists.
 */
package com.selrovel.fragment.Phone.Setup.Main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.AddManually.CLAddManuallyActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.activity.Phone.WifiSetting.CLWifiSettingActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.CRMX.Main.CLCRMXDialogFragment
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.dialog.CLIntensityNumAdjustDialog
import com.selrovel.widget.dialog.CLSetupNavOptionDialog
import com.selrovel.widget.dialog.CLSetupNavOptionDialogDelegate

//  設置 value/ title 以及控制操作
fun CLSetupFragment.navValueTitleAction() {
    // On pad this wiring is skipped entirely; the pad bottom toolbar is wired by PadConfig
    // instead.
    if (StaticUtils.isPad().not()){
        requireView().findViewById<View>(R.id.setup_navigation_container).run {
            findViewById<ImageView>(R.id.navigation_change).setOnClickListener {
                // change
                CLSelectProgramActivity.reappear()
            }
            findViewById<ImageView>(R.id.navigation_menu).setOnClickListener {
                // menu
                startActivity(Intent(requireContext(), CLWifiSettingActivity::class.java))
            }
            findViewById<ImageView>(R.id.navigation_plus).setOnClickListener {
                // plus
                navOptionDialog = CLSetupNavOptionDialog(requireContext(), object : CLSetupNavOptionDialogDelegate {
                    override fun selected(index: Int) {
                        // Any index other than 0, 1 or 2 does nothing; selecting index 2 twice
                        // returns isBlackout to its starting value.
                        when(index) {
                            0 -> { showIntensityNumAdjustDialog() }
                            1 -> { startAddManually() }
                            2 -> { CLFixtureManager.isBlackout = !CLFixtureManager.isBlackout }
                        }
                    }
                })
                navOptionDialog.show()
            }
            findViewById<ImageView>(R.id.navigation_crmx).setOnClickListener {
                // crmx
                CLCRMXDialogFragment(CLMeshManager.CRMXObject).show(requireActivity().supportFragmentManager, "")
            }
        }
    }
}

//  顯示強度微調頁面
fun CLSetupFragment.showIntensityNumAdjustDialog() {
    CLIntensityNumAdjustDialog(requireContext()).run {
        show()
    }
}

//  導入裝置、未導入
fun CLSetupFragment.startAddManually() {
    // On pad, adding is a fragment shown inside CLPadRootActivity; if the current activity is null
    // or of another type, the tap does nothing.
    if (StaticUtils.isPad()){
        val curActivity = StaticUtils.getCurrentActivity()
        if ((curActivity!=null) && (curActivity is CLPadRootActivity)){
            (curActivity as CLPadRootActivity).showAddManuallyFragment()
        }
    }
    else{
        startActivity(Intent(requireContext(), CLAddManuallyActivity::class.java))
    }
}

fun CLSetupFragment.shouldShowCRMXBtn(shouldShow : Boolean){
    // On pad it returns without touching any view, matching the phone-only wiring in
    // navValueTitleAction.
    if (StaticUtils.isPad()) return

    val btn = requireView().findViewById<View>(R.id.setup_navigation_container).run {
        findViewById<ImageView>(R.id.navigation_crmx)
    }

    if (shouldShow){
        btn.visibility = View.VISIBLE
    }
    else{
        // INVISIBLE rather than GONE keeps the button's layout space, so the rest of the bar does
        // not shift.
        btn.visibility = View.INVISIBLE
    }
    // The button's word shows and hides with it.
    requireView().findViewById<View>(R.id.navigation_crmx_word).visibility = btn.visibility
}
