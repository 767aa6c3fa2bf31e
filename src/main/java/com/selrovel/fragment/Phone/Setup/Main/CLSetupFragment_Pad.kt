/*
 * Pad-only bottom toolbar setup for the setup fragment. PadConfig uses CLMainManager.operationType
 * to pick one of two toolbar containers. In wifi mode the fixture toolbar shows, and its buttons
 * send Art-Net TOD control data, open the intensity dialog, start adding a fixture or toggle
 * blackout. In any other mode the BLE toolbar shows, and tapping it opens the peripheral scan
 * dialog. PadResetBlockBtnStatus derives the blackout label and icon from
 * CLFixtureManager.isBlackout, so it has to run after each toggle.
 */
package com.selrovel.fragment.Phone.Setup.Main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.Setup.ScanDialog.CLScanPeripheralDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils

/**
 *  顯示 掃描眾多裝置
 */
fun CLSetupFragment.showScanPeripheralDialog(){
    val scanPeripheralDialogFragment = CLScanPeripheralDialogFragment()
    // The dialog is only shown when the fragment has an activity; if activity is null, the new
    // instance is simply dropped.
    activity?.supportFragmentManager?.let {
        scanPeripheralDialogFragment.show(it,"")
    }
}

fun CLSetupFragment.PadConfig(){
    // Phones return here, leaving both toolbar containers as the layout defines them.
    if (StaticUtils.isPad().not()) return

    //  切換底部功能按鈕介面
    if (CLMainManager.operationType == CLProgramOperationType.wifi){
        //  看燈介面
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_tool_container).visibility = View.VISIBLE
        // Only one toolbar is visible at a time, and INVISIBLE keeps the hidden container's space
        // in the layout.
        requireView().findViewById<ConstraintLayout>(R.id.setup_ble_bottom_tool_container).visibility = View.INVISIBLE

        //設置圓角
        val dRadius = 34
        val dColor = activity!!.getColor(R.color.slider_bg)

        // Rounds the fixture toolbar with radius 34, filled with the slider_bg colour.
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_tool_container).setCornerRadius(dRadius,dColor,0,0)
        //  搜尋
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_search_container).setOnClickListener {
            CLArtnetManager.sendTodControlData()
        }

        //  光
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_light_container).setOnClickListener {
            showIntensityNumAdjustDialog()
        }

        //  加號
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_add_container).setOnClickListener {
            startAddManually()
        }

        //  熄燈
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_blackout_container).setOnClickListener {
            // The flag is flipped before the refresh, because PadResetBlockBtnStatus reads the new
            // value; for example, false becomes true, and the button then shows the awakening text
            // and wake-up icon.
            CLFixtureManager.isBlackout = !CLFixtureManager.isBlackout
            PadResetBlockBtnStatus()
        }
    }
    else{
        requireView().findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_tool_container).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.setup_ble_bottom_tool_container).visibility = View.VISIBLE

        //掃描
        requireView().findViewById<ConstraintLayout>(R.id.setup_ble_bottom_tool_container).setOnClickListener {
            showScanPeripheralDialog()
        }
    }
}


fun CLSetupFragment.PadResetBlockBtnStatus(){
    // While blacked out, the label uses the awakening string and the wake-up icon; otherwise it
    // uses the blackout string and the block-out icon.
    if (CLFixtureManager.isBlackout) {
        requireView().findViewById<TextView>(R.id.setup_bottom_tool_blackout_txt).text = requireContext().getString(R.string.awakening)
        requireView().findViewById<ImageView>(R.id.setup_bottom_tool_blackout_img).setImageResource(R.mipmap.setup_bottom_tool_wake_up)
    }
    else{
        requireView().findViewById<TextView>(R.id.setup_bottom_tool_blackout_txt).text = requireContext().getString(R.string.blackout)
        requireView().findViewById<ImageView>(R.id.setup_bottom_tool_blackout_img).setImageResource(R.mipmap.setup_bottom_tool_block_out)
    }
}
