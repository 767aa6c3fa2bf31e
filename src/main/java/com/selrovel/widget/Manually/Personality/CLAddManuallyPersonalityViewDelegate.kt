package com.selrovel.widget.Manually.Personality

/**
 * The position in select is the tapped row's index in selectModeList.
 */
interface CLAddManuallyPersonalityViewDelegate {
    /**
     * 点击Manually Model 之后，选择需要定义的Personality
     * @param prefer16Bit 是否是16bit
     */
    fun select(position:Int,prefer16Bit:Boolean)
}
