/*
 * Holds the ordered list of setting rows that the activity's adapter displays, and resetTypeList
 * can replace it based on the program's operation type.
 */
package com.selrovel.activity.Phone.WifiSetting

import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiSettingCellType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLWifiSettingViewModel : CLViewModel() {
    var typeList= listOf(
        CLWifiSettingCellType.AutoLayout,CLWifiSettingCellType.Setting, CLWifiSettingCellType.Info,
        CLWifiSettingCellType.Feedback,CLWifiSettingCellType.Language,
        CLWifiSettingCellType.Guide,  CLWifiSettingCellType.DMXChannel)


    fun resetTypeList(){
        // In bluetooth mode the list becomes six rows: Setting and AutoLayout are dropped,
        // BleAutoReconnect is added and the order changes; otherwise the seven-row default stays.
        if (CLMainManager.operationType==CLProgramOperationType.bluetooth){
            typeList= listOf(
                CLWifiSettingCellType.Info,
                CLWifiSettingCellType.Feedback,
                CLWifiSettingCellType.Guide, CLWifiSettingCellType.Language,
                CLWifiSettingCellType.BleAutoReconnect, CLWifiSettingCellType.DMXChannel
            )
        }
    }
}
