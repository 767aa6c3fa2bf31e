package com.selrovel.fragment.Phone.GEL

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A gel picked by brand, CCT and search reaches the light as a gel frame. */
class CLGELFragmentTest : CLPhoneColorTestBase() {
    @Test
    fun aGelFoundBySearchReachesTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.title_gel)
        val view = color.viewModel.currentFragment!!.requireView()
        view.findViewById<View>(R.id.brand_button).performClick()
        view.findViewById<View>(R.id.cct_button).performClick()
        assertEquals("Lee", view.findViewById<TextView>(R.id.brand_button).text)
        assertEquals("5600K", view.findViewById<TextView>(R.id.cct_button).text)
        val list = view.findViewById<RecyclerView>(R.id.recyclerview)
        view.findViewById<View>(R.id.search_img).performClick()
        view.findViewById<EditText>(R.id.search_edit_text).setText("pale yellow")
        waitFor(2000) { list.childCount == 1 }
        assertEquals("7 Pale Yellow", list.getChildAt(0).findViewById<TextView>(R.id.item_txt).text)
        tapRow(list, 0)
        // gel frame: 5F 07, brand << 4 | (5600K ? 1 : 0), the gel's place in Lee's 5600K list
        assertEquals("5F 07 11 04", hex(light("Orion675").lastReceived(0x5F, 0x07)))
        // a lone "." typed as intensity is refused, the dialog stays
        val light = view.findViewById<View>(R.id.light_slider).findViewById<View>(R.id.button)
        assertTrue(typeValue(light, ".").isShowing)
    }
}
