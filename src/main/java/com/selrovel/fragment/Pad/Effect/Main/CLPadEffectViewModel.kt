/*
 * Holds the ordered effect list behind the tabs and maps between a tab index and the shared
 * CLMainManager.effectSelectType.
 */
package com.selrovel.fragment.Pad.Effect.Main

import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectViewModel : CLViewModel() {

    /**
     * Read by the tab listener to tell user clicks from programmatic selection.
     */
    var isClick: Boolean = false
    /**
     * Falls back to 0 when the selected type is not in the list; for example, breathing gives 17.
     */
    val currentSelectIndex : Int
        get() {
            return this.diffientSourceList.indexOf(CLMainManager.effectSelectType).let {
                if(it >= 0){
                    it
                }else{
                    0
                }
            }
        }

    /**
     * The order here is the tab order.
     */
    var diffientSourceList: List<EffectType> = arrayListOf<EffectType>().apply {


        add(EffectType.fire)
        add(EffectType.candle)
        add(EffectType.paparazzi)
        add(EffectType.lightning)

        add(EffectType.club)
        add(EffectType.copcar)
        add(EffectType.fireworks)
        add(EffectType.strobe)

        add(EffectType.tv)
        add(EffectType.party)
        add(EffectType.sweep)
        add(EffectType.fluorescentFlicker)

        add(EffectType.explosion)
        add(EffectType.pulsing)
        add(EffectType.welding)
        add(EffectType.colorChase)

        add(EffectType.cloudsPassing)
        add(EffectType.breathing)




    }


    fun resetCurrentSelectType(selectIndex : Int) {
        // An out-of-range index such as 18 leaves the selected type unchanged.
        if (this.diffientSourceList.size > selectIndex) {
            CLMainManager.effectSelectType = this.diffientSourceList[selectIndex]
        }
    }

}
