/*
 * Holds the editable state of the settings screen, copied from
 * CLFixtureManager.selectSettingFixture. setup copies the fixture's start address, fan mode, lost
 * behavior, 16-bit preference and curve type into fields, then rebuilds the row list. The activity
 * reads these fields when the user confirms.
 */
package com.selrovel.activity.Phone.SetupSettings

import androidx.lifecycle.ViewModel
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingCellType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior

class CLSetupSettingsViewModel : ViewModel() {
    /** 最开始的startAddress */
    var lastStartAddress: Short = 0

    /** 当前代码startAddress */
    var currentStartAddress: Short = 0
    var prefer16BitModel: Boolean = false

    /** startAddressIsValid */
    var startAddressIsValid: Boolean = false

    /**
     * When no fixture is selected, every field keeps its previous value.
     */
    fun setup() {
        CLFixtureManager.selectSettingFixture?.let {
            lastStartAddress = it.startAddress
            // The current address starts equal to the stored one. The activity's comparison
            // therefore finds a change only after a row writes a new currentStartAddress.
            currentStartAddress = lastStartAddress
            fanMode = CLSettingFanMode.findByValue(it.fanMode)
            lostBehavior = CLSettingLostBehavior.findByValue(it.lostBehavior)
            prefer16BitModel = it.prefer16BitModel
            curveType = CLSelectCurveType.findByValue(it.curveType)
            singleFixtureSetting()
        }
    }

    fun singleFixtureSetting() {
        val fixture = CLFixtureManager.selectSettingFixture ?: return

        // A manually added fixture gets six rows with no fan, signal-loss, curve, sync, version,
        // UID or temperature rows. Any other fixture gets all fourteen.
        settingsTypeList = if (fixture.isManually) {
            listOf(
                CLSettingCellType.FixtureSetting,
                CLSettingCellType.StartAddress,
                CLSettingCellType.FixtureStatus,
                CLSettingCellType.Manufacturer,
                CLSettingCellType.FixtureName,
                CLSettingCellType.Name
            )
        } else {
            listOf(
                CLSettingCellType.FixtureSetting,
                CLSettingCellType.StartAddress,
                CLSettingCellType.FanMode,
                CLSettingCellType.SignalLossBehavior,
                CLSettingCellType.SyncLightDate,
                CLSettingCellType.SelectCurve,
                CLSettingCellType.FixtureStatus,
                CLSettingCellType.Manufacturer,
                CLSettingCellType.FixtureName,
                CLSettingCellType.Name,
                CLSettingCellType.SoftwareVersion,
                CLSettingCellType.UID,
                CLSettingCellType.LEDTemperture,
                CLSettingCellType.DRVTemperture
            )
        }
    }

    /** setting type list */
    var settingsTypeList: List<CLSettingCellType> = listOf()

    /** fan mode */
    var fanMode = CLSettingFanMode.Auto

    /** lost behavior */
    var lostBehavior = CLSettingLostBehavior.HoldLastCommand

    /** curve type */
    var curveType = CLSelectCurveType.Linear
}
