/*
 * Holds a recorded color sequence as parallel per-step lists, plus a recording clock and a
 * playback cursor. Recording advances currentRecordTimeDecimal through plusRecordTime. Playback
 * moves currentPlayTimeDecimal and currentPlayColorIndex separately. Every getCurrent accessor
 * reads its own list at that one shared index, and falls back to a fixed default when the list is
 * too short. Because of that fallback, the lists need not be the same length.
 */
package com.selrovel.model

import com.selrovel.Extension.DN
import com.selrovel.fragment.Phone.ColorRecord.ColorRecordFragment
import java.io.Serializable
import java.math.BigDecimal

class CLRecordColorModel : Serializable {

    var type = 0
    var currentRecordTimeDecimal = DN(0)

    var name = ""

// color
    var colorArr = mutableListOf<Map<String, Int>>()    //颜色数组
    var CCTArr = mutableListOf<Int>()       //cct数组
    var GMArr = mutableListOf<Int>()        //gm数组
    var HueArr = mutableListOf<Int>()       //hue数组
    var SatArr = mutableListOf<Int>()       //sat数组
    var lightArr = mutableListOf<Float>()       //亮度数组

/* 播放 Play */
    var currentPlayColorIndex = 0
    var currentPlayTimeDecimal = DN(0)
    var playOffset : Float = 0.1F

    fun plusRecordTime(offset: BigDecimal) {
        val maxTime = DN(ColorRecordFragment.recordOverTime)
        // The check runs before the add, so the time can pass the limit by up to one offset. For
        // example, limit 10, time 9.9 and offset 0.5 give 10.4, and after that nothing is added.
        if (currentRecordTimeDecimal < maxTime){
            currentRecordTimeDecimal += offset
        }
    }

    fun plusPlayIndex() {
        // Only colorArr's size bounds the cursor, so it stops at colorArr's last index and stays 0
        // when colorArr is empty.
        if (currentPlayColorIndex + 1 < colorArr.size) {
            currentPlayColorIndex ++
        }
    }

    fun plusPlayTime(offset: BigDecimal, playRepeat :Boolean) {
        // Time only advances until it reaches the recorded length. From there, playRepeat restarts
        // both index and time, and otherwise time stays where it is.
        if (currentPlayTimeDecimal < currentRecordTimeDecimal){
            currentPlayTimeDecimal += offset
        } else {
            if (playRepeat){
                resetPlayTime()
            }
        }
    }

    fun resetPlayTime() {
        currentPlayColorIndex = 0
        currentPlayTimeDecimal = DN(0)
    }

    fun getCurrentColorDic() : Map<String, Int> {
        return if (colorArr.size > currentPlayColorIndex){
            colorArr[currentPlayColorIndex]
        } else{
            // Fallback for an empty or shorter colorArr, for example before anything is recorded.
            mapOf(
                "r" to 1,
                "g" to 1,
                "b" to 1
            )
        }
    }

    fun getCurrentCCT() : Int {
        return if (CCTArr.size > currentPlayColorIndex){
            CCTArr[currentPlayColorIndex]
        } else {
            2700
        }
    }

    fun getCurrentGM() : Int {
        return if (GMArr.size > currentPlayColorIndex){
            GMArr[currentPlayColorIndex]
        } else {
            100
        }
    }

    fun getCurrentHue() : Int {
        return if (HueArr.size > currentPlayColorIndex){
            HueArr[currentPlayColorIndex]
        } else {
            0
        }
    }

    fun getCurrentSat() : Int {
        return if (SatArr.size > currentPlayColorIndex){
            SatArr[currentPlayColorIndex]
        } else {
            0
        }
    }

    fun getCurrentLight() : Float {
        return if (lightArr.size > currentPlayColorIndex){
            lightArr[currentPlayColorIndex]
        } else {
            100F
        }
    }



}
