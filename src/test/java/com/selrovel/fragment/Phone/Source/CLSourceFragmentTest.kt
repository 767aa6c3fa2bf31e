package com.selrovel.fragment.Phone.Source

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** A light-source preset picked from the list reaches the light as a source frame. */
class CLSourceFragmentTest : CLPhoneColorTestBase() {
    @Test
    fun aSourcePresetReachesTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.title_source)
        val list = color.viewModel.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor(2000) { list.childCount > 0 }
        // the first group's header, then Tungsten 1, 2, 3
        assertEquals("Tungsten 3", list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.item_txt).text)
        tapRow(list, 3)
        // source frame: 5F 08, group << 5 | place in the group
        assertEquals("5F 08 02", hex(light("Orion675").lastReceived(0x5F, 0x08)))
    }
}
