/*
 * Holds the colour-pick screen's state: the real-time switch, the light value captured on
 * selection, a colour temperature defaulting to 6500, and localized titles for four pick-area
 * sizes, built from the current activity.
 */
package com.selrovel.fragment.Phone.ColorPick.Main

import android.app.Activity

import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel

class CLColorPickViewModel : CLViewModel() {

    var pickInRealTime = false
    lateinit var areaOptionTitleArr: ArrayList<String>
    var beforeRealTimeLight: Float = 0.0f
    var selectCCT: Int = 6500

    override fun baseInitialize() {
        super.baseInitialize()

        val context: Activity = StaticUtils.currentActivity ?: return
        // The order runs from small to largest, and index 0 supplies the fragment's initial
        // area-button title.
        areaOptionTitleArr = arrayListOf(
            context.getString(R.string.color_pick_area_small),
            context.getString(R.string.color_pick_area_medium),
            context.getString(R.string.color_pick_area_large),
            context.getString(R.string.color_pick_area_largest)
        )
    }
}
