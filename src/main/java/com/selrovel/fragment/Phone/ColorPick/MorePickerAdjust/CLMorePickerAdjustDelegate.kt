package com.selrovel.fragment.Phone.ColorPick.MorePickerAdjust

//
//  颜色调节的协议（主要是调节值的回调）
//

interface CLMorePickerAdjustDelegate {
    // 参数调节的回调：用于调节灯光
    fun paramChange(light : Float, cct : Int)
}
