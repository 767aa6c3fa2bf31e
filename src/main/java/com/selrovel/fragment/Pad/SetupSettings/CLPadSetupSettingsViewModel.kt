/*
 * Holds the editable settings state for one fixture, copied from
 * CLFixtureManager.selectSettingFixture. setup loads the start address and option choices and then
 * builds the row list. When no fixture is selected, every field keeps its initial value. In that
 * case the row list stays empty and the options stay Auto, HoldLastCommand and Linear.
 */
package com.selrovel.fragment.Pad.SetupSettings

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingCellType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior
import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadSetupSettingsViewModel: CLViewModel() {
    /**
     * currentStartAddress is the value being edited. lastStartAddress keeps the value loaded by
     * setup, so the two can be compared later.
     */
    var currentStartAddress: Short = 0
    var lastStartAddress: Short = 0
    var prefer16BitModel = false
    var startAddressIsValid = false

    var settingsTypeList = listOf<CLSettingCellType>()

    var fanMode = CLSettingFanMode.Auto
    var lostBehavior = CLSettingLostBehavior.HoldLastCommand
    var curveType = CLSelectCurveType.Linear

    /**
     * Both addresses start equal, for example 1 and 1, until the user edits the current one. The
     * findByValue calls turn the fixture's stored codes back into enum choices.
     */
    fun setup() {
        CLFixtureManager.selectSettingFixture?.let {
            lastStartAddress = it.startAddress
            currentStartAddress = lastStartAddress

            fanMode = CLSettingFanMode.findByValue(it.fanMode)
            lostBehavior = CLSettingLostBehavior.findByValue(it.lostBehavior)
            prefer16BitModel = it.prefer16BitModel
            curveType = CLSelectCurveType.findByValue(it.curveType)

            singleFixtureSetting()
        }
    }

    /**
     * Manual fixtures get 6 rows and all others get 14. The manual rows are a subset of the larger
     * list in the same order. They lack fan mode, signal-loss behaviour, sync, curve, software
     * version, UID and the two temperature rows. With no selected fixture the list is left as it
     * was.
     */
    fun singleFixtureSetting() {
        CLFixtureManager.selectSettingFixture?.let {
            if (it.isManually)
                settingsTypeList = listOf(
                    CLSettingCellType.FixtureSetting,
                    CLSettingCellType.StartAddress,
                    CLSettingCellType.FixtureStatus,
                    CLSettingCellType.Manufacturer,
                    CLSettingCellType.FixtureName,
                    CLSettingCellType.Name
                )
            else
                settingsTypeList = listOf(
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

}
