/*
 * Supplies the ordered setting rows for the app-setting screen: just Prefer16Bit.
 */
package com.selrovel.activity.Phone.AppSetting

import com.selrovel.utils.CLAppSettingCellType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLAppSettingViewModel: CLViewModel() {
    internal val typeList = listOf(
        CLAppSettingCellType.Prefer16Bit
    )
}
