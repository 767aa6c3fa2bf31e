/*
 * Supplies the ordered row types for the settings list; it holds one type now.
 */
package com.selrovel.fragment.Pad.AppSetting

import com.selrovel.utils.CLAppSettingCellType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadAppSettingViewModel : CLViewModel()
{
    internal val typeList = listOf(CLAppSettingCellType.Prefer16Bit)
}
