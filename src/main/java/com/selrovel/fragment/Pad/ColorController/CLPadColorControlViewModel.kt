/*
 * Maps each color-control mode to one lazily built fragment and keeps track of which mode is
 * selected. The selected mode itself is stored in CLMainManager.currentSelectedType.
 * diffientSourceArr is the ordered list of modes on offer. resetCurrentSelectType and getColorType
 * turn a list position into a mode, and currentSelectedIndex turns the mode back into a position.
 * saveCurrentSelectType writes the stored mode's num to the cache, so calling it after
 * resetCurrentSelectType persists the new choice. getSpecificFragment hands back the same fragment
 * instance for a mode on every call.
 */
package com.selrovel.fragment.Pad.ColorController

import androidx.fragment.app.Fragment

import com.app.hubert.guide.core.Controller
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.Pad.CCT.CLPadCCTFragment
import com.selrovel.fragment.Pad.CalibratedRGBW.CLPadCalibratedRGBWFragment
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectFragment
import com.selrovel.fragment.Pad.GEL.CLPadGELFragment
import com.selrovel.fragment.Pad.HSI.CLPadHSIFragment
import com.selrovel.fragment.Pad.RGBWA.CLPadRGBWAFragment
import com.selrovel.fragment.Pad.Source.CLPadSourceFragment
import com.selrovel.fragment.Pad.XY.CLPadXYFragment
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.fragment.Phone.ColorRecord.ColorRecordFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.saveCacheValue

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

class CLPadColorControlViewModel : CLViewModel() {
    // The reported index follows the currently selected type, falling back to the first entry
    var currentSelectedIndex = 0
        get() {
            // indexOf gives -1 when the type is absent or the list is empty, so with an empty list
            // the getter reports 0.
            val index = diffientSourceArr.indexOf(CLMainManager.currentSelectedType)
            return if (index < 0) 0 else index
        }

    var diffientSourceArr: List<ColorActivityType> = emptyList()
    var lastSelectFragment: CLEffectSelectDelegate? = null
    var isClick: Boolean = false
    var currentFragment: Fragment? = null

    // Fragments are created on first access
    val cct by lazy { CLPadCCTFragment() }
    val hsi by lazy { CLPadHSIFragment() }
    /**
     * The skin mode gets a bare Fragment with no screen of its own.
     */
    val skin: Fragment by lazy { Fragment() }
    val gel by lazy { CLPadGELFragment() }
    val source by lazy { CLPadSourceFragment() }
    val effect by lazy { CLPadEffectFragment() }
    val rgbwa by lazy { CLPadRGBWAFragment() }
    val colorPick by lazy { ColorPickFragment() }
    val colorRecord by lazy { ColorRecordFragment() }
    val xy by lazy { CLPadXYFragment() }
    val calibratedRGBW by lazy { CLPadCalibratedRGBWFragment() }
    var currentController: Controller? = null

    val coroutineScope = CoroutineScope(CoroutineName("CLPadColorControlViewModel"))


    /**
     * The when has no else branch, so it must cover every ColorActivityType constant. A new
     * constant needs its own branch here before this compiles.
     */
    fun getSpecificFragment(type: ColorActivityType): Fragment {
        return when (type) {
            ColorActivityType.cct -> {
                cct
            }
            ColorActivityType.hsi -> {
                hsi
            }
            ColorActivityType.skin -> {
                skin
            }
            ColorActivityType.gel -> {
                gel
            }
            ColorActivityType.source -> {
                source
            }
            ColorActivityType.effect -> {
                effect
            }
            ColorActivityType.rgbwa -> {
                rgbwa
            }
            // The names cross over here: realTime returns the colorPick fragment, and colorPick
            // returns colorRecord.
            ColorActivityType.realTime -> {
                colorPick
            }
            ColorActivityType.colorPick -> {
                colorRecord
            }
            ColorActivityType.xy -> {
                xy
            }
            ColorActivityType.callbrated_rgbw -> {
                calibratedRGBW
            }
        }
    }

    fun resetCurrentSelectType(selectIndex: Int) {
        // An index past the end leaves the selected type unchanged. For example, with three
        // entries an index of 3 changes nothing.
        if (diffientSourceArr.size > selectIndex) {
            CLMainManager.currentSelectedType = diffientSourceArr[selectIndex]
        }
    }

    fun saveCurrentSelectType() {
        StaticUtils.saveCacheValue("Cache_Key_CL_Current_Selected_Type", CLMainManager.currentSelectedType.num)
    }


    fun getColorType(index: Int): ColorActivityType {
        // Out-of-range positions fall back to cct. For example, a three-entry list asked for index
        // 5 returns cct.
        if (diffientSourceArr.size > index) {
            return diffientSourceArr[index]
        }

        return ColorActivityType.cct
    }

}
