/*
 * Supplies the fixed, ordered list of rows that the settings screen renders.
 */
package com.selrovel.activity.AppSetting

import com.selrovel.utils.CLAppSettingCellType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLAppSettingViewModel: CLViewModel() {
    val typeList: List<CLAppSettingCellType> = listOf(CLAppSettingCellType.Prefer16Bit)
}
