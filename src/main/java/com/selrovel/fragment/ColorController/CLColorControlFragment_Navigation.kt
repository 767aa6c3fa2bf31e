/*
 * Wires the color controller's navigation buttons for save, list, Bluetooth settings and program
 * change, and shows or hides the right-hand save and list buttons.
 */
package com.selrovel.fragment.ColorController

import android.content.Context
import android.content.Intent
import android.view.View
import com.selrovel.activity.BleSetting.CLBleSettingActivity
import com.selrovel.activity.SelectProgram.CLSelectProgramActivity
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils

fun CLColorControlFragment.navigationConfig() {
    // In wifi mode the menu and change buttons are hidden and in bluetooth mode they are shown;
    // any other operation type leaves their visibility as it was.
    if (CLMainManager.operationType == CLProgramOperationType.wifi) {
        navMenuView.visibility = View.INVISIBLE
        navChangeView.visibility = View.INVISIBLE
    } else if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
        navMenuView.visibility = View.VISIBLE
        navChangeView.visibility = View.VISIBLE
    }
    navSaveView.setOnClickListener {
        showSaveDialog(it)
    }
    navListView.setOnClickListener {
        showList(it)
    }
    navMenuView.setOnClickListener {
        startBleSettingActivity()
    }
    navChangeView.setOnClickListener {
        CLSelectProgramActivity.reappear()
    }
}
fun CLColorControlFragment.showRightBar() {
    navSaveView.visibility = View.VISIBLE
    navListView.visibility = View.VISIBLE
}
fun CLColorControlFragment.hideRightBar() {
    navSaveView.visibility = View.INVISIBLE
    navListView.visibility = View.INVISIBLE
}
fun CLColorControlFragment.startBleSettingActivity() {
    // The intent is built from the activity returned by StaticUtils rather than from the
    // fragment's own context.
    val intent = Intent(StaticUtils.getCurrentActivity() as Context, CLBleSettingActivity::class.java)
    startActivity(intent)
}
