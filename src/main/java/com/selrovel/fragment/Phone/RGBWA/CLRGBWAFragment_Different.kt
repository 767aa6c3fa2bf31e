/*
 * Adapts the RGBWA slider screen to the fixture type reported by CLMainManager, with one version
 * for the Wi-Fi path and one for the BLE path. Each branch shows the sliders that type supports
 * and sets the values of the hidden channels in the shared CLMainManager.rgbwaParam to 0. It then
 * switches the fragment with transToNormal or transToOrion. Only the Wi-Fi version ends with
 * updateUI(). Both call requireView(), so they must run while the fragment's view exists, or
 * requireView() throws.
 */
package com.selrovel.fragment.Phone.RGBWA

import android.view.View
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.manager.isCurrentDifferentTypeOrion
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.widget.Combination.CustomNoTitleSliderButtonView

/**
 * WIFI切换UI
 */
fun CLRGBWAFragment.wifiUIDifferent() {
    // The type is read once so every comparison below tests the same value; the Orion check
    // further down reads its own property instead.
    val currentType = CLMainManager.currentDifferentType()
    // Example: AputureNovaP300C keeps only R, G and B, so W, A, C and L are hidden and their four
    // values become 0 before transToNormal.
    if (currentType == CLFixtureSelectDiffientType.AputureNovaP300C) {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        // INVISIBLE, unlike GONE, keeps the slider's space in the layout, so the visible rows do
        // not shift position.
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.INVISIBLE)
        // Zeroing each hidden channel keeps rgbwaParam from holding a level the user can no longer
        // see or change.
        CLMainManager.rgbwaParam.colorWNumber = 0f
        CLMainManager.rgbwaParam.colorANumber = 0f
        CLMainManager.rgbwaParam.colorCNumber = 0f
        CLMainManager.rgbwaParam.colorLNumber = 0f
        transToNormal()
    } else if (currentType == CLFixtureSelectDiffientType.Litepanels) {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.INVISIBLE)
        CLMainManager.rgbwaParam.colorANumber = 0f
        CLMainManager.rgbwaParam.colorCNumber = 0f
        CLMainManager.rgbwaParam.colorLNumber = 0f
        transToNormal()
    } else if (currentType == CLFixtureSelectDiffientType.Arri || currentType == CLFixtureSelectDiffientType.normal) {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.VISIBLE)

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.INVISIBLE)
        CLMainManager.rgbwaParam.colorCNumber = 0f
        CLMainManager.rgbwaParam.colorLNumber = 0f

        transToNormal()
    } else if (CLMainManager.isCurrentDifferentTypeOrion) {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.INVISIBLE)

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.VISIBLE)
        CLMainManager.rgbwaParam.colorWNumber = 0f

        transToOrion()
    }

    // This runs even when no branch matched, and in that case slider visibility and rgbwaParam
    // stay as they were.
    updateUI()
}

/**
 * BLE切换UI
 */
fun CLRGBWAFragment.bleUIDifferent() {
    // BLE tells apart only Caster and Orion; every other type falls to the five-slider RGBWA
    // layout in the else branch.
    val currentType = CLMainManager.currentDifferentType()
    // Caster gets the same R, G, B, W layout and clearing as Litepanels on the Wi-Fi path.
    if (currentType == CLFixtureSelectDiffientType.Caster) {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.INVISIBLE)
        CLMainManager.rgbwaParam.colorANumber = 0f
        CLMainManager.rgbwaParam.colorCNumber = 0f
        CLMainManager.rgbwaParam.colorLNumber = 0f
        transToNormal()
    } else if (CLMainManager.isCurrentDifferentTypeOrion) {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.INVISIBLE)

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.VISIBLE)
        CLMainManager.rgbwaParam.colorWNumber = 0f
        transToOrion()
    } else {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).setVisibility(View.INVISIBLE)
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).setVisibility(View.INVISIBLE)
        CLMainManager.rgbwaParam.colorCNumber = 0f
        CLMainManager.rgbwaParam.colorLNumber = 0f
        transToNormal()
    }
}
