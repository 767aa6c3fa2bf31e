package com.selrovel.fragment.Phone.XY

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.widget.dialog.CLDoubleInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The xy tab: a gamut chosen, a point typed in it (or refused outside it) reaches the light as an xy frame. */
class CLXYFragmentTest : CLPhoneColorTestBase() {
    private fun typeXY(x: String, y: String): CLDoubleInputDialog {
        color.viewModel.currentFragment!!.requireView().findViewById<Button>(R.id.xy_x_value_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CLDoubleInputDialog
        dialog.findViewById<EditText>(R.id.first_text_name).setText(x)
        dialog.findViewById<EditText>(R.id.second_text_name).setText(y)
        dialog.findViewById<Button>(R.id.btn_save_pop).performClick()
        settle()
        return dialog
    }

    @Test
    fun aPointTypedInTheChosenGamutReachesTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.xy_mode_title)
        val view = color.viewModel.currentFragment!!.requireView()
        view.findViewById<android.view.View>(R.id.xy_mode_view).performClick()
        val modes = shownDialog<SelectEffectParamDialogFragment>()
        tapRow(modes.requireView().findViewById<RecyclerView>(R.id.recyclerview), 1)
        assertEquals("Rec. 709", view.findViewById<android.widget.TextView>(R.id.button_txt).text)
        // outside the gamut: refused, the dialog stays
        assertTrue(typeXY("0.7500", "0.2000").isShowing)
        assertFalse(typeXY("0.3127", "0.3290").isShowing)
        // xy frame: 5F 05, x and y (kept to three decimals) in ten-thousandths: 3130, 3290
        assertEquals("5F 05 0C 3A 0C DA", hex(light("Orion675").lastReceived(0x5F, 0x05)))
    }
}
