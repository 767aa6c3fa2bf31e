/*
 * Extension functions on CLSetupFragment that wire the three buttons of the setup screen's
 * navigation bar. The change button reopens program selection and the menu button starts the wifi
 * settings activity. The plus button opens an options dialog whose selected index opens the
 * intensity dialog, starts the manual-add activity, or toggles blackout.
 */
package com.selrovel.fragment.Setup

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.selrovel.R
import com.selrovel.activity.AddManually.CLAddManuallyActivity
import com.selrovel.activity.SelectProgram.CLSelectProgramActivity
import com.selrovel.activity.WifiSetting.CLWifiSettingActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.widget.dialog.CLIntensityNumAdjustDialog
import com.selrovel.widget.dialog.CLSetupNavOptionDialog
import com.selrovel.widget.dialog.CLSetupNavOptionDialogDelegate

fun CLSetupFragment.navValueTitleAction() {
    // requireView throws if this runs before the fragment's view exists or after it is destroyed.
    val navView = requireView().findViewById<View>(R.id.setup_navigation_container)
    // 切换节目
    navView.findViewById<ImageView>(R.id.navigation_change).setOnClickListener {
        CLSelectProgramActivity.reappear()
    }
    // wifi设置
    navView.findViewById<ImageView>(R.id.navigation_menu).setOnClickListener {
        startActivity(Intent(requireContext(), CLWifiSettingActivity::class.java))
    }
    // 功能选项
    navView.findViewById<ImageView>(R.id.navigation_plus).setOnClickListener {
        // 总控 0; 添加 1, 黑屏 2
        val listener = object : CLSetupNavOptionDialogDelegate {
            override fun selected(index: Int) {
                // Indices 0, 1 and 2 are handled; any other index does nothing.
                when (index) {
                    0 -> { //总控
                        showIntensityNumAdjustDialog()
                    }
                    1 -> { //添加
                        startAddManually()
                    }
                    2 -> { //黑屏
                        // Flips the shared blackout flag each time, so choosing it twice restores
                        // the first state.
                        CLFixtureManager.isBlackout = !CLFixtureManager.isBlackout
                    }
                }
            }
        }
        // A new options dialog is built on every tap and stored in navOptionDialog.
        navOptionDialog = CLSetupNavOptionDialog(requireContext(), listener)
        navOptionDialog.show()
    }
}

/**
 * 弹出总控弹窗
 */
fun CLSetupFragment.showIntensityNumAdjustDialog() {
    // This dialog is held only in a local variable, so no fragment property refers to it.
    val alertDialog = CLIntensityNumAdjustDialog(requireContext())
    alertDialog.show()
}

/**
 * 进入手动添加
 */
fun CLSetupFragment.startAddManually() {
    startActivity(Intent(requireContext(), CLAddManuallyActivity::class.java))
}
