/*
 * Holds one mutable, serializable set of lighting-control values: color channels, color
 * temperatures, gel, effect, pulse, hue/saturation and extension settings, plus an optional nested
 * instance of the same type. Every property except subParam starts at zero, false, an empty map or
 * a fixed enum constant. The setters of light and cct also rewrite currentOperateType, so that
 * field records which of those two was written last. Code elsewhere can override that field
 * through the extension functions.
 */
package com.selrovel.model.bluetoothParam

import com.selrovel.Extension.DN
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLCurrentOperateType
import com.selrovel.utils.CLSourceType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType

import java.io.Serializable
import java.math.BigDecimal

class CLBluetoothParam: Serializable, Cloneable  {
    @Throws(CloneNotSupportedException::class) 
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares the selectedFilterMap and
        // selectedColorDict maps and the subParam instance with the original. A put into a clone's
        // map is also seen by the original.
        return super.clone()
    }
    /**
     * This starts as Light and is overwritten on every write to light or cct.
     */
    var currentOperateType : CLCurrentOperateType = CLCurrentOperateType.Light

    var cmdType = CLCMDType.unknow

    var activityType = ColorActivityType.cct

    var gm : BigDecimal = 0.DN()
    var colorRNumber = 0f
    var colorGNumber = 0f
    var colorBNumber = 0f
    var colorCNumber = 0f
    var colorWNumber = 0f
    var colorLNumber = 0f
    var colorANumber = 0f
    var individualLightNumber = 0f

    var warmCTTNumber: Int=0
    var coolCTTNumber: Int=0
    var neutCTTNumber: Int=0
    var trtgNumber: Int=0

    var frequencyNumber: Int=0
    var gelSelectNumber: Int=0
    var gelNumber: Int=0
    var gelColorCardNumber = 0
    var gelColorTemperatureNumber = 0

    var minNumber = 0
    var maxNumber = 0
    var minIntensity = 0

    var modeNumber: Int=0
    var speedNumber: Int=0
    var sourceIndexNumber: Int=0

    var light: Float = 0f
        set(value) {
            field = value
            // This runs on every assignment, even when the value is unchanged. Setting light =
            // 0.5f and then cct = 5600 leaves CCT, because the last write wins.
            currentOperateType = CLCurrentOperateType.Light
        }
    var gelIndex: Int= 0
    var colorsNumber: Int=0
    var colorTemperatureType: Int=0

    var sourceType : CLSourceType = CLSourceType.incande
    var state :EffectRunType = EffectRunType.play
    var effectType :EffectType = EffectType.fire

    var pulsesNumber: Int=0
    var longPulsesNumber: Int=0
    var shortPulsesNumber: Int=0
    var recordLight : Float = 0f
    var isManuallyPress = false
    var isManuallyOn = false
    var shouldUseIndividualLight = false
    var selectedFilterMap : MutableMap<String,Int>  = mutableMapOf()
    var selectedColorDict : MutableMap<String,Int>  = mutableMapOf()

    var x : BigDecimal = 0.DN()
    var y : BigDecimal = 0.DN()

    var extensionType =0
    var extensionNum :BigDecimal = 0.DN()
    var hadSetExtensionNum : Boolean = false
    var flashTypeNumber : Int= 0
    var shortPulseModeNumber = 0
    var softness  = 0

    var sourceName : Int = 0
    var hue = 0

    var sat = 0

    /**
     * This mirrors the light setter. Assigning cct marks the operation as CCT and replaces any
     * earlier Light mark.
     */
    var cct = 0
        set(value) {
            field = value
            currentOperateType = CLCurrentOperateType.CCT
        }
    var phaseNumber = 0
    var subParam : CLBluetoothParam? = null
    var syncNumber = 0
}
