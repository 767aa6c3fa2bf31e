/*
 * Backs an effect-selection screen by holding the ordered list of selectable effect types and
 * handing out one lazily created fragment per effect type. The current selection is not stored
 * here: currentSelectIndex reads CLMainManager.effectSelectType and resetCurrentSelectType writes
 * it, so other code that changes that shared field also changes what this view model reports.
 * getSpecificFragment turns a type into its fragment, and repeated calls for the same type return
 * the same cached instance.
 */
package com.selrovel.fragment.Phone.Effect.Select

import androidx.fragment.app.Fragment

import com.selrovel.fragment.Phone.Effect.Sub.Breath.CLEffectBreathFragment
import com.selrovel.fragment.Phone.Effect.Sub.CCTSweep.CLEffectCCTSweepFragment
import com.selrovel.fragment.Phone.Effect.Sub.Candle.CLEffectCandleFragment
import com.selrovel.fragment.Phone.Effect.Sub.CloudsPassing.CLEffectCloudsFragment
import com.selrovel.fragment.Phone.Effect.Sub.Club.CLEffectClubFragment
import com.selrovel.fragment.Phone.Effect.Sub.ColorChase.CLEffectColorChaseFragment
import com.selrovel.fragment.Phone.Effect.Sub.CopCar.CLEffectCopCarFragment
import com.selrovel.fragment.Phone.Effect.Sub.Explosion.CLEffectExplodeFragment
import com.selrovel.fragment.Phone.Effect.Sub.FF.CLEffectFFFragment
import com.selrovel.fragment.Phone.Effect.Sub.Fire.CLEffectFireFragment
import com.selrovel.fragment.Phone.Effect.Sub.Fireworks.CLEffectFireworksFragment
import com.selrovel.fragment.Phone.Effect.Sub.Lightning.CLEffectLightningFragment
import com.selrovel.fragment.Phone.Effect.Sub.Paparazzi.CLEffectPaparazziFragment
import com.selrovel.fragment.Phone.Effect.Sub.Party.CLEffectPartyFragment
import com.selrovel.fragment.Phone.Effect.Sub.Pulsing.CLEffectPulseFragment
import com.selrovel.fragment.Phone.Effect.Sub.Skin.CLEffectSkinToneFragment
import com.selrovel.fragment.Phone.Effect.Sub.Strobe.CLEffectStrobeFragment
import com.selrovel.fragment.Phone.Effect.Sub.TV.CLEffectTVFragment
import com.selrovel.fragment.Phone.Effect.Sub.Welding.CLEffectWeldingFragment
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectSelectViewModel:CLViewModel() {

    var isClick:Boolean = true
    /**
     * The order of this list defines the positions used by currentSelectIndex and
     * resetCurrentSelectType. It holds 18 entries and leaves out EffectType.skin, so skin can be
     * served by getSpecificFragment but never chosen by index.
     */
    var diffientSourceList: List<EffectType> = listOf(
        EffectType.fire,
        EffectType.candle,
        EffectType.paparazzi,
        EffectType.lightning,
        EffectType.club,
        EffectType.copcar,
        EffectType.fireworks,
        EffectType.strobe,
        EffectType.tv,
        EffectType.party,
        EffectType.sweep,
        EffectType.fluorescentFlicker,
        EffectType.explosion,
        EffectType.pulsing,
        EffectType.welding,
        EffectType.colorChase,
        EffectType.cloudsPassing,
        EffectType.breathing
    )

    var subFragmentList: List<Fragment> = ArrayList<Fragment>()




    /**
     * Each fragment is built on first access and the same instance is returned afterwards, so its
     * state lasts as long as this view model.
     */
    val fire: CLEffectFireFragment by lazy { CLEffectFireFragment() }
    val candle: CLEffectCandleFragment by lazy { CLEffectCandleFragment() }
    val paparazzi: CLEffectPaparazziFragment by lazy { CLEffectPaparazziFragment() }
    val lightning: CLEffectLightningFragment by lazy { CLEffectLightningFragment() }
    val club: CLEffectClubFragment by lazy { CLEffectClubFragment() }
    val copCar: CLEffectCopCarFragment by lazy { CLEffectCopCarFragment() }
    val fireworks: CLEffectFireworksFragment by lazy { CLEffectFireworksFragment() }
    val strobe: CLEffectStrobeFragment by lazy { CLEffectStrobeFragment() }
    val tv: CLEffectTVFragment by lazy { CLEffectTVFragment() }
     val colorChase: CLEffectColorChaseFragment by lazy { CLEffectColorChaseFragment() }
     val skinTone: CLEffectSkinToneFragment by lazy { CLEffectSkinToneFragment() }
    val party: CLEffectPartyFragment by lazy { CLEffectPartyFragment() }
    val ff: CLEffectFFFragment by lazy { CLEffectFFFragment() }
    val explosion: CLEffectExplodeFragment by lazy { CLEffectExplodeFragment() }
    val pulsing: CLEffectPulseFragment by lazy { CLEffectPulseFragment() }
    val welding: CLEffectWeldingFragment by lazy { CLEffectWeldingFragment() }
    val cloudsPassing: CLEffectCloudsFragment by lazy { CLEffectCloudsFragment() }
    val breath: CLEffectBreathFragment by lazy { CLEffectBreathFragment() }
    val cctsweep: CLEffectCCTSweepFragment by lazy { CLEffectCCTSweepFragment() }


    /**
     * Looks up the shared selection in diffientSourceList. A type missing from the list, such as
     * skin, gives indexOf -1, which falls back to 0, the position of fire.
     */
    val currentSelectIndex: Int
        get() {
            val indexOf = this.diffientSourceList.indexOf(CLMainManager.effectSelectType)
            return if (indexOf < 0) {
                0
            } else indexOf

        }


    fun resetDiffient(){
    }


    /**
     * Only indexes below the list size change the selection. With 18 entries, index 17 selects
     * breathing, while index 18 or higher leaves CLMainManager.effectSelectType as it was.
     */
    fun resetCurrentSelectType(selectIndex: Int){
        if (this.diffientSourceList.size > selectIndex){
            CLMainManager.effectSelectType = this.diffientSourceList[selectIndex]
        }
    }

    /**
     * The when has no else branch, so it must cover every EffectType value. A new effect type
     * therefore needs a branch here, and its fragment must extend EffectParentFragment.
     */
    fun getSpecificFragment(type: EffectType): EffectParentFragment<*> {
        return when (type) {
            EffectType.fire -> {
                fire
            }
            EffectType.candle -> {
                candle
            }
            EffectType.paparazzi -> {
                paparazzi
            }
            EffectType.lightning -> {
                lightning
            }
            EffectType.club -> {
                club
            }
            EffectType.copcar -> {
                copCar
            }
            EffectType.fireworks -> {
                fireworks
            }
            EffectType.strobe -> {
                strobe
            }
            EffectType.tv-> {
                tv
            }
            EffectType.colorChase -> {
                colorChase
            }

            EffectType.skin-> {
                skinTone
            }

            EffectType.party-> {
                party
            }
            // Several property names differ from their types: fluorescentFlicker maps to ff, sweep
            // to cctsweep and breathing to breath.
            EffectType.fluorescentFlicker -> ff
            EffectType.explosion -> explosion
            EffectType.pulsing -> pulsing
            EffectType.welding -> welding
            EffectType.cloudsPassing -> cloudsPassing
            EffectType.sweep -> cctsweep
            EffectType.breathing -> breath

        }
    }
}
