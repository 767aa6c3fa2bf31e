/*
 * Keeps four sACN universe slots, each with a number (1 to 4 by default) and an enabled flag (off
 * by default). The accessors map a zero-based position, 0 to 3, onto the matching field pair. A
 * position outside that range reads as false or 0, and is ignored on set.
 */
package com.selrovel.model

import java.io.Serializable

class CLSACNUniverseModel : Serializable {
    var universe1Num : Int = 1
    var universe2Num : Int = 2
    var universe3Num : Int = 3
    var universe4Num : Int = 4

    var universe1Enable : Boolean = false
    var universe2Enable : Boolean = false
    var universe3Enable : Boolean = false
    var universe4Enable : Boolean = false

    /**
     * Fixed at 4 to match the four position branches. A fifth slot would need a new field pair
     * plus a branch in each accessor.
     */
    fun getUniverseCount() : Int{
        return 4
    }

    /**
     * Position 0 reads universe1Enable and position 3 reads universe4Enable.
     */
    fun getUniverseEnable(position: Int) : Boolean{
        when (position){
            0 -> {
                return universe1Enable
            }
            1 -> {
                return universe2Enable

            }
            2 -> {
                return universe3Enable

            }
            3 -> {
                return universe4Enable
            }

            else -> return false
        }
    }

    /**
     * Has no else branch, so any other position leaves every flag unchanged.
     */
    fun setUniverseEnable(position: Int, isCheck: Boolean) {
        when (position){
            0 -> {
                universe1Enable = isCheck
            }
            1 -> {
                universe2Enable = isCheck

            }
            2 -> {
                universe3Enable = isCheck

            }
            3 -> {
                universe4Enable = isCheck
            }
        }
    }

    fun setUniverseNum(position: Int, num: Int) {
        when (position){
            0 -> {
                universe1Num = num
            }
            1 -> {
                universe2Num = num

            }
            2 -> {
                universe3Num = num

            }
            3 -> {
                universe4Num = num
            }
        }
    }

    /**
     * The out-of-range result 0 is not among the default numbers 1 to 4.
     */
    fun getUniverseNum(position: Int) : Int{
        when (position){
            0 -> {
                return universe1Num
            }
            1 -> {
                return universe2Num

            }
            2 -> {
                return universe3Num

            }
            3 -> {
                return universe4Num
            }

            else -> return 0
        }
    }
}
