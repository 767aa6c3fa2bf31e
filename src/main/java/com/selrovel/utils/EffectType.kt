/*
 * Catalogs the lighting effects the phone screen offers, pairing each effect's numeric code with a
 * title string resource, a normal and a selected mipmap icon, and the Fragment that shows its
 * controls. Every constant overrides the four abstract getters, so callers read resources straight
 * off the constant. The companion turns a stored or received number back into a constant through a
 * lookup table built once from values(). Unknown numbers fall back to fire, so a lookup never
 * returns null.
 */
package com.selrovel.utils

import androidx.fragment.app.Fragment
import com.selrovel.R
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

/**
 * num is the effect's external code. Each constant sets it equal to its declaration position (fire
 * 0 through breathing 18), but findByValue resolves codes through num rather than ordinal.
 */
enum class EffectType(val num:Int) {
    /**
     * Code 0, which is also the constant findByValue returns for any code missing from the table.
     */
    fire(0) {
        override val title: Int
            get() = R.string.fire
        override val img: Int
            get() = R.mipmap.icon_effect_fire
        override val selectImg: Int
            get() = R.mipmap.icon_effect_fire_sel
        // The getter builds a new CLEffectFireFragment on every read, so two reads give two
        // distinct instances; a caller that needs the same fragment again must keep its own
        // reference.
        override val fragment: Fragment
            get() = CLEffectFireFragment()
    },
    candle(1) {
        override val title: Int
            get() = R.string.candle
        override val img: Int
            get() = R.mipmap.icon_effect_candle
        override val selectImg: Int
            get() = R.mipmap.icon_effect_candle_sel
        override val fragment: Fragment
            get() = CLEffectCandleFragment()
    },
    paparazzi(2) {
        override val title: Int
            get() = R.string.paparazzi
        override val img: Int
            get() = R.mipmap.icon_effect_paparazzi
        override val selectImg: Int
            get() = R.mipmap.icon_effect_paparazzi_sel
        override val fragment: Fragment
            get() = CLEffectPaparazziFragment()
    },
    lightning(3) {
        override val title: Int
            get() = R.string.lightning
        override val img: Int
            get() = R.mipmap.icon_effect_lightning
        override val selectImg: Int
            get() = R.mipmap.icon_effect_lightning_sel
        override val fragment: Fragment
            get() = CLEffectLightningFragment()
    },
    /**
     * The title resource here is club_light, so resource names do not always match the constant
     * name.
     */
    club(4) {
        override val title: Int
            get() = R.string.club_light
        override val img: Int
            get() = R.mipmap.icon_effect_club
        override val selectImg: Int
            get() = R.mipmap.icon_effect_club_sel
        override val fragment: Fragment
            get() = CLEffectClubFragment()
    },
    /**
     * Its icons are the icon_effect_car pair, not names based on copcar.
     */
    copcar(5) {
        override val title: Int
            get() = R.string.cop_car
        override val img: Int
            get() = R.mipmap.icon_effect_car
        override val selectImg: Int
            get() = R.mipmap.icon_effect_car_sel
        override val fragment: Fragment
            get() = CLEffectCopCarFragment()
    },
    fireworks(6) {
        override val title: Int
            get() = R.string.fireworks
        override val img: Int
            get() = R.mipmap.icon_effect_fireworks
        override val selectImg: Int
            get() = R.mipmap.icon_effect_fireworks_sel
        override val fragment: Fragment
            get() = CLEffectFireworksFragment()
    },
    strobe(7) {
        override val title: Int
            get() = R.string.light_strobe
        override val img: Int
            get() = R.mipmap.icon_effect_strobe
        override val selectImg: Int
            get() = R.mipmap.icon_effect_strobe_sel
        override val fragment: Fragment
            get() = CLEffectStrobeFragment()
    },
    tv(8) {
        override val title: Int
            get() = R.string.television
        override val img: Int
            get() = R.mipmap.icon_effect_tv
        override val selectImg: Int
            get() = R.mipmap.icon_effect_tv_sel
        override val fragment: Fragment
            get() = CLEffectTVFragment()
    },
    party(9) {
        override val title: Int
            get() = R.string.party
        override val img: Int
            get() = R.mipmap.icon_effect_party
        override val selectImg: Int
            get() = R.mipmap.icon_effect_party_sel
        override val fragment: Fragment
            get() = CLEffectPartyFragment()
    },
    /**
     * The title comes from title_sk, and the controls come from CLEffectSkinToneFragment.
     */
    skin(10) {
        override val title: Int
            get() = R.string.title_sk
        override val img: Int
            get() = R.mipmap.icon_effect_skin
        override val selectImg: Int
            get() = R.mipmap.icon_effect_skin_sel
        override val fragment: Fragment
            get() = CLEffectSkinToneFragment()
    },
    /**
     * The controls come from CLEffectCCTSweepFragment, although the constant is just sweep.
     */
    sweep(11) {
        override val title: Int
            get() = R.string.sweep
        override val img: Int
            get() = R.mipmap.icon_effect_sweep
        override val selectImg: Int
            get() = R.mipmap.icon_effect_sweep_sel
        override val fragment: Fragment
            get() = CLEffectCCTSweepFragment()
    },
    /**
     * The controls come from CLEffectFFFragment, and the icons are the icon_effect_fluorescent
     * pair.
     */
    fluorescentFlicker(12) {
        override val title: Int
            get() = R.string.fluorescent_flicker
        override val img: Int
            get() = R.mipmap.icon_effect_fluorescent
        override val selectImg: Int
            get() = R.mipmap.icon_effect_fluorescent_sel
        override val fragment: Fragment
            get() = CLEffectFFFragment()
    },
    explosion(13) {
        override val title: Int
            get() = R.string.explosion
        override val img: Int
            get() = R.mipmap.icon_effect_explosion
        override val selectImg: Int
            get() = R.mipmap.icon_effect_explosion_sel
        override val fragment: Fragment
            get() = CLEffectExplodeFragment()
    },
    pulsing(14) {
        override val title: Int
            get() = R.string.pulsing
        override val img: Int
            get() = R.mipmap.icon_effect_pulsing
        override val selectImg: Int
            get() = R.mipmap.icon_effect_pulsing_sel
        override val fragment: Fragment
            get() = CLEffectPulseFragment()
    },
    welding(15) {
        override val title: Int
            get() = R.string.welding
        override val img: Int
            get() = R.mipmap.icon_effect_welding
        override val selectImg: Int
            get() = R.mipmap.icon_effect_welding_sel
        override val fragment: Fragment
            get() = CLEffectWeldingFragment()
    },
    colorChase(16) {
        override val title: Int
            get() = R.string.color_chase
        override val img: Int
            get() = R.mipmap.icon_effect_color_chase
        override val selectImg: Int
            get() = R.mipmap.icon_effect_color_chase_sel
        override val fragment: Fragment
            get() = CLEffectColorChaseFragment()
    },
    /**
     * The icons and fragment use the shorter clouds naming.
     */
    cloudsPassing(17) {
        override val title: Int
            get() = R.string.clouds_passing
        override val img: Int
            get() = R.mipmap.icon_effect_clouds
        override val selectImg: Int
            get() = R.mipmap.icon_effect_clouds_sel
        override val fragment: Fragment
            get() = CLEffectCloudsFragment()
    },
    /**
     * Highest code in use. Any constant added later needs a num not used elsewhere, because
     * associateBy keeps only the last constant for a repeated key.
     */
    breathing(18) {
        override val title: Int
            get() = R.string.breathing
        override val img: Int
            get() = R.mipmap.icon_effect_breathing
        override val selectImg: Int
            get() = R.mipmap.icon_effect_breathing_sel
        override val fragment: Fragment
            get() = CLEffectBreathFragment()
    };

    /**
     * String resource id shown as the effect's name.
     */
    abstract val title:Int
    /**
     * Mipmap id for the unselected icon; selectImg is the matching id for the selected state.
     */
    abstract val img:Int
    abstract val selectImg:Int
    /**
     * Like every override above, this produces a new Fragment on each access rather than a cached
     * one.
     */
    abstract val fragment:Fragment

    companion object {
        /**
         * Built once when the companion initializes. values() yields every constant, and
         * associateBy keys each by num.
         */
        private val types = values().associateBy(EffectType::num)
        /**
         * Example: findByValue(12) gives fluorescentFlicker, while findByValue(19) or
         * findByValue(-1) finds no key and gives fire, so a bad code shows the fire effect.
         */
        fun findByValue(value: Int) = types[value] ?: fire
    }

}
