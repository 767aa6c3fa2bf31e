package com.selrovel.utils

/**
 * What CLMainManager asks the colour control screen to do with its right bar.
 */
enum class CLColorControlInformType {
    ShowRightBar,
    HideRightBar
}
