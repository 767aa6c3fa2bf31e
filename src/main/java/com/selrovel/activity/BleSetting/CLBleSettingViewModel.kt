/*
 * Holds a fixed, ordered list of Bluetooth setting cell types, from BleDevice through Guide, on a
 * view model built on CLViewModel.
 */
package com.selrovel.activity.BleSetting

import com.selrovel.utils.CLBleSettingCellType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLBleSettingViewModel: CLViewModel() {
    /**
     * A var, so callers can replace the whole list; the ten entries keep their declared order.
     */
    var typeList = listOf(
            CLBleSettingCellType.BleDevice,
            CLBleSettingCellType.SyncTime,
            CLBleSettingCellType.CurveDimming,
            CLBleSettingCellType.Fan,
            CLBleSettingCellType.DRVTemperature,
            CLBleSettingCellType.LEDTemperature,
            CLBleSettingCellType.Info,
            CLBleSettingCellType.Feedback,
            CLBleSettingCellType.Language,
            CLBleSettingCellType.Guide
    )
}
