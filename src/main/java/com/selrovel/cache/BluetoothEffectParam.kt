package com.selrovel.cache

import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType

import java.io.Serializable

/**
 * Serializable so the whole cache can be written as one object; every var below belongs to its
 * serialized form, so renaming or retyping one changes what is stored.
 */
class BluetoothEffectParam : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * add the device's current effect info
     */
    var curEffectType: EffectType = EffectType.fire//default is fire

    /**
     * A new cache starts in play with fire as the current effect.
     */
    var state: EffectRunType = EffectRunType.play

    /**
     * add paparazzi effect info cache
     */
    var paparazziPhase = 0

    /**
     * Colour defaults repeat across effects: CCT 2700, GM 100, Sat 100, with mode and hue at 0.
     */
    var paparazziCCT = 2700

    var paparazziGM = 100

    var paparazziPulseNum = 2

    var paparazziPulseFrequency = 0

    var paparazziFlash = 0

    /**
     * add lightning effect info cache
     */
    var lightningCCT = 2700

    var lightningGM = 100

    var lightningLongPulsesNum = 1

    var lightningShortPulsesNum = 2

    var lightningShortPulsesType = 0

    var lightningsync = 0

    /**
     * add club effect info cache
     */
    var clubColorsNum = 3

    var clubSatNum = 100

    var speedNumber = 0

    /**
     * add copcar effect info cache
     */
    var copcarColorsNum = 0

    var copcarPulseNum = 1

    /**
     * add fireworks effect info cache
     */
    var fireworksCCT = 2700

    var fireworksGM = 100

    var fireworksSat = 100

    var fireworksMode = 0

    /**
     * add strobe effect info cache
     */
    var strobeCCT = 2700

    var strobeGM = 100

    var strobeSat = 100

    var strobeHue = 0

    var strobeMode = 0

    var strobeGelBrand = 0

    var strobeGelCCT = 0

    /**
     * Each gel brand keeps its own last selected index, so switching brands can restore that
     * list's position.
     */
    var strobeLeeLastSelectIndex = 0

    var strobeRoscoLastSelectIndex = 0

    var strobeGelSelectIndex = 0

    var strobeGelSelectNum = 3202

    /**
     * add party effect info cache
     */
    var partySat = 100

    /**
     * add tv effect info cache
     */
    var tvCCT = 0

    /**
     * add sweep effect info cache
     */
    var sweepMinCCT = 2700

    /**
     * The defaults give a sweep range from 2700 to 10000, with the minimum below the maximum.
     */
    var sweepMaxCCT = 10000

    /**
     * add fire effect info cache
     */
    var fire_cct = 0

    /**
     * add cloudsPassing effect info cache
     */
    var cloudsPassingSync = 0


    /**
     * add candle effect info cache
     */
    var candle_cct = 0

    var ffMode = 0

    var ffFrequency = 0

    var ffHue = 0

    var ffCCT = 2700

    var ffGM = 100

    var ffSat = 100

    /**
     * add explode effect info cache
     */
    var explodeMode = 0

    var explodeHue = 0

    var explodeCCT = 2700

    var explodeGM = 100

    var explodeSat = 100

    /**
     * add pulse effect info cache
     */
    var pulseMode = 0

    var pulseHue = 0

    var pulseCCT = 2700

    var pulseGM = 100

    var pulseSat = 100

    /**
     * add welding effect info cache
     */
    var weldingMode = 0

    var weldingHue = 0

    var weldingIntensity = 0

    var weldingCCT = 2700

    var weldingGM = 100

    var weldingSat = 100

    /**
     * add ColorChase effect info cache
     */
    var colorChaseSat = 100

    var colorChaseSync = 0

    /**
     * add Breath effect info cache
     */
    var breathHue = 0

    var breathCCT = 2700

    var breathGM = 100

    var breathSat = 100

    var breathMode = 0

    var breathGelBrand = 0

    var breathGelCCT = 0

    var breathLeeLastSelectIndex = 0

    var breathRoscoLastSelectIndex = 0

    var breathGelSelectIndex = 0

    var breathGelSelectNum = 3202

    /**
     * add skinTone effect info cache
     */
    var skinToneCCT = 0
}
