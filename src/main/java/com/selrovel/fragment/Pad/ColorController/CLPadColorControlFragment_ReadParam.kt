/*
 * Maps a parameter read back from a device to a color mode tab and refreshes which tabs are
 * usable. Both functions first reload diffientSourceArr from the fixture manager on wifi or from
 * the mesh manager otherwise. Each sets viewModel.isClick to false while tabs change and sets it
 * back to true before returning. readParamAndUpdateUI picks a type from activityType first and
 * cmdType second, falls back to cct when the device lacks that type, and otherwise sets the
 * parameter and lets that type's page read it. unSelectAndDealWithDifferent does nothing until
 * hadConfigUI is set.
 */
package com.selrovel.fragment.Pad.ColorController

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getDiffientSourceArray
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.paramSetParam
import com.selrovel.manager.resetCurrentParam
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.getDifferentSourceList
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLBaseFragment

/**
     * 读取当前参数 并更新UI
     *
     * @param param 读取的当前参数
     */
    public fun CLPadColorControlFragment.readParamAndUpdateUI(param: CLBluetoothParam) {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray()
        } else {
            viewModel.diffientSourceArr = CLMeshManager.getDifferentSourceList()
        }

        // isClick stays false for the whole update, and both early returns below set it back to
        // true.
        viewModel.isClick = false

        // 执行读取工作
        var type = ColorActivityType.cct
        // A real-time or color pick activityType wins over any cmdType.
        if (param.activityType == ColorActivityType.realTime) {
            type = ColorActivityType.realTime
        } else if (param.activityType == ColorActivityType.colorPick) {
            type = ColorActivityType.colorPick
        } else if (param.cmdType == CLCMDType.cct) {
            if (param.activityType == ColorActivityType.cct) {
                type = ColorActivityType.cct
            } else if (param.activityType == ColorActivityType.colorPick) {
                type = ColorActivityType.colorPick
            }
        } else if (param.cmdType == CLCMDType.hsi) {
            if (param.activityType == ColorActivityType.realTime) {
                type = ColorActivityType.realTime
            } else if (param.activityType == ColorActivityType.colorPick) {
                type = ColorActivityType.colorPick
            } else {
                type = ColorActivityType.hsi
            }
        } else if (param.cmdType == CLCMDType.unknow) {
            if (param.activityType == ColorActivityType.realTime) {
                type = ColorActivityType.realTime
            } else if (param.activityType == ColorActivityType.colorPick) {
                type = ColorActivityType.colorPick
            } else {
                // An unknown cmdType that is not real-time or color pick leaves the selection, the
                // parameter and the saved type unchanged.
                viewModel.isClick = true
                return
            }
        } else if (param.cmdType == CLCMDType.xy) {
            type = ColorActivityType.xy
        } else if (param.cmdType == CLCMDType.gel) {
            type = ColorActivityType.gel
        } else if (param.cmdType == CLCMDType.source) {
            type = ColorActivityType.source
        } else if (param.cmdType == CLCMDType.effect) {
            type = ColorActivityType.effect
        } else if (param.cmdType == CLCMDType.rgbwa) {
            type = ColorActivityType.rgbwa
        } else if (param.cmdType == CLCMDType.callbrated_rgbw) {
            type = ColorActivityType.callbrated_rgbw
        } else {
            // Any cmdType not listed above is ignored in the same way.
            viewModel.isClick = true
            return
        }

        val arr = viewModel.diffientSourceArr
        // If the device lacks the type, for example a gel parameter when gel is not in the list,
        // the cct tab is selected and the parameter is not set; the selection is still saved
        // below.
        if (!arr.contains(type)) {
            // 里面不包含
            CLMainManager.currentSelectedType = ColorActivityType.cct
            resetTab()
            scrollToCurrentSelect()
        } else {
            CLMainManager.currentSelectedType = type

            // 设置参数
            CLMainManager.paramSetParam(type, param)

            // 重新设置UI
            resetTab()

            scrollToCurrentSelect()

            // 获取对应页面设置进行UI操作
            val fragment = viewModel.getSpecificFragment(type)
            // The effect page reads the parameter through readParam, while the other pages are
            // updated through selected(false).
            if (fragment is CLPadEffectFragment) {
                fragment.readParam()
            } else if (fragment is CLBaseFragment<*>) {
                fragment.selected(false)
            }

            // The current parameter is reset only after the page has been updated.
            CLMainManager.resetCurrentParam(false)
        }

        // The selected type is saved on both branches.
        viewModel.saveCurrentSelectType()
        viewModel.isClick = true
    }

    /**
     * 处理其他Tab不可用的问题
     */
    public fun CLPadColorControlFragment.unSelectAndDealWithDifferent() {
        val type = CLMainManager.currentSelectedType

        val hasBeenConfig = hadConfigUI
        // Before the UI is configured, the function returns without touching isClick or the tabs.
        if (!hasBeenConfig) {
            return
        }

        // 设置不同设备支持的算法列表
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray()
        } else {
            viewModel.diffientSourceArr = CLMeshManager.getDifferentSourceList()
        }

        viewModel.isClick = false

        // Tabs are reset before the fallback check, and the scroll then uses the possibly changed
        // selection.
        resetTab()

        // An unsupported current type falls back to cct.
        if (!viewModel.diffientSourceArr.contains(type)) {
            CLMainManager.currentSelectedType = ColorActivityType.cct
        }
        scrollToCurrentSelect()

        viewModel.isClick = true
    }
