/*
 * Fixed list of setting cell types, where the list order is the on-screen row order and AutoLayout
 * becomes the switch row.
 */
package com.selrovel.activity.WifiSetting

import com.selrovel.utils.CLWifiSettingCellType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLWifiSettingViewModel : CLViewModel() {
    val typeList = listOf(
        CLWifiSettingCellType.AutoLayout,CLWifiSettingCellType.Setting, CLWifiSettingCellType.Info, CLWifiSettingCellType.Feedback, CLWifiSettingCellType.Language, CLWifiSettingCellType.Guide
    )
}
