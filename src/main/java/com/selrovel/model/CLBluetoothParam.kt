/*
 * Carries one lighting command's settings: the command and source type, color channel levels, hue,
 * saturation and CCT, effect and flash timing, gel and white-balance values. The class is
 * Serializable, so it can be passed whole. Its clone is the shallow Object.clone, so a copy shares
 * both maps and subParam with the original.
 */
package com.selrovel.model

import com.selrovel.Extension.DN
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLSourceType
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import java.io.Serializable
import java.math.BigDecimal

class CLBluetoothParam : Serializable,Cloneable {
    var sourceIndexNumber : Int = 0
    var sourceName : Int = 0
    var cmdType: CLCMDType = CLCMDType.unknow //main cmd
    var sourceType: CLSourceType = CLSourceType.incande
    var trtgNumber :Int = 0
    var maxNumber:Int = 0
    var minNumber:Int = 0
    var colorTemperatureType : Int = 0
    var colorRNumber: Float = 0f
    var colorGNumber: Float = 0f
    var colorBNumber: Float = 0f
    var colorCNumber: Float = 0f
    var colorWNumber: Float = 0f
    var colorANumber: Float = 0f
    var colorLNumber: Float = 0f
    var hue: Int = 0
    var sat: Int = 0
    var cct: Int = 0
    var state: EffectRunType = EffectRunType.play
    var gm: BigDecimal = 0.DN()
    var colorsNumber:Int = 0
    var syncNumber:Int = 0
    var frequencyNumber:Int = 0
    var speedNumber:Int = 0
    var modeNumber:Int = 0
    var colorCardNumber:Int = 0
    var effectType: EffectType = EffectType.fire
    /**
     * Built as a mutable map but typed as read-only Map, so code holding this field cannot add
     * entries without a cast.
     */
    var selectedFilterMap: Map<String,Int> = mutableMapOf<String,Int>()
    var selectedColorDict: Map<String,Int> = mutableMapOf<String,Int>()

    var flashTypeNumber:Int = 0
    var pulsesNumber:Int = 0
    var phaseNumber:Int = 0
    var longPulsesNumber:Int = 0
    var shortPulsesNumber:Int = 0
    var shortPulseModeNumber:Int = 0

    var softness:Int = 0
    var warmness:Int = 0
    var minIntensity:Int = 0

    var gelIndex: Int = 0

    // gel source
    var gelColorTemperatureNumber: Int = 0
    var gelColorCardNumber: Int = 0
    var gelSelectNumber: Int = 0
    var gelNumber: Int = 0

    // balance
    var warmCTTNumber:Int = 0
    var coolCTTNumber:Int = 0
    var neutCTTNumber:Int = 0
    /**
     * Object.clone throws this only when the class is not Cloneable, and this class is Cloneable.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
    /**
     * A nested parameter set of the same type. Clone copies only this reference, so the copy
     * points to the same object.
     */
    var subParam: CLBluetoothParam? = null

}
