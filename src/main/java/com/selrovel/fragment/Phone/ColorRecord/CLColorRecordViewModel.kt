/*
 * Holds the color-recording screen's state: whether the photo and video views are shown, the
 * sampling area type, the pixel sizes of its fixed sampling squares, the localized area option
 * titles and the current media type. baseInitialize fills the titles from whichever activity is
 * current.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.app.Activity
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorRecord.VideoSurface.CLVideoTextureViewFragment
import com.selrovel.utils.CLColorRecordMediaType
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel

class CLColorRecordViewModel: CLViewModel() {
    //图片显示
    var photoViewIsShow = false
    var photoViewSelectLight = 0
    //视频显示
    var videoViewIsShow = false
    var videoFragment: CLVideoTextureViewFragment? = null

    //采点类型
    var getColorAreaSize = CLPickAreaType.min
    /**
     * Side length in pixels of the centered square that analyze crops for CLPickAreaType.min;
     * areaWH below is the same for CLPickAreaType.middle.
     */
    val pointWH = 12
    val areaWH = 90
    //区域文字
    lateinit var areaOptionTitleArr: ArrayList<String>
    //媒体类型
    var mediaType: CLColorRecordMediaType = CLColorRecordMediaType.Photo

    override fun baseInitialize() {
        super.baseInitialize()

        val ctx: Activity? = StaticUtils.getCurrentActivity()
        // With no current activity the list stays unset, so it must not be read until an activity
        // exists.
        if (ctx != null) {
            areaOptionTitleArr = arrayListOf(
                ctx.getString(R.string.color_pick_area_small),
                ctx.getString(R.string.color_pick_area_medium),
                ctx.getString(R.string.color_pick_area_large),
                ctx.getString(R.string.color_pick_area_largest)
            )
        }
    }
}
