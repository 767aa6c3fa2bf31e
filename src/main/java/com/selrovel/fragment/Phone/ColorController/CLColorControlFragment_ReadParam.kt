/*
 * Moves the color-control tabs to match a param read back from the controlled device, and rechecks
 * the current tab when the supported types change. Both functions first refresh
 * viewModel.diffientSourceArr from the fixture manager over wifi or the mesh manager otherwise,
 * and hold viewModel.isClick false while tabs change programmatically, setting it true again on
 * each path that gets that far. A type the source does not support falls back to CCT.
 */
package com.selrovel.fragment.Phone.ColorController

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getDiffientSourceArray
import com.selrovel.fragment.EffectSelectFragment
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

fun CLColorControlFragment.readParamAndUpdateUI(param: CLBluetoothParam) {
    if (CLMainManager.operationType == CLProgramOperationType.wifi) {
        viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray()
    } else {
        viewModel.diffientSourceArr = CLMeshManager.getDifferentSourceList()
    }

    viewModel.isClick = false
    // activityType realTime or colorPick wins over cmdType; otherwise cmdType picks the tab, so
    // cmdType hsi with activityType cct gives hsi, and cmdType cct with activityType hsi gives
    // cct.
    val reselectIndex = when {
        param.activityType == ColorActivityType.realTime -> {
            ColorActivityType.realTime
        }
        param.activityType == ColorActivityType.colorPick -> {
            ColorActivityType.colorPick
        }
        param.cmdType == CLCMDType.cct -> {
            when {
                param.activityType == ColorActivityType.cct -> {
                    ColorActivityType.cct
                }
                param.activityType == ColorActivityType.colorPick -> {
                    ColorActivityType.colorPick
                }
                else -> {
                    ColorActivityType.cct
                }
            }
        }
        param.cmdType == CLCMDType.hsi -> {
            when {
                param.activityType == ColorActivityType.realTime -> {
                    ColorActivityType.realTime
                }
                param.activityType == ColorActivityType.colorPick -> {
                    ColorActivityType.colorPick
                }
                else -> {
                    ColorActivityType.hsi
                }
            }
        }
        // An unknown cmdType that is neither real-time nor color-pick, like any cmdType not
        // listed, returns with the selection, the saved type and the param unchanged.
        param.cmdType == CLCMDType.unknow -> {
            when {
                param.activityType == ColorActivityType.realTime ->
                    ColorActivityType.realTime
                param.activityType == ColorActivityType.colorPick ->
                    ColorActivityType.colorPick
                else -> {
                    viewModel.isClick = true
                    return
                }
            }
        }
        param.cmdType == CLCMDType.xy -> {

            ColorActivityType.xy
        }
        param.cmdType == CLCMDType.gel -> {

            ColorActivityType.gel
        }
        param.cmdType == CLCMDType.source -> {

            ColorActivityType.source
        }
        param.cmdType == CLCMDType.effect -> {

            ColorActivityType.effect
        }
        param.cmdType == CLCMDType.rgbwa -> {

            ColorActivityType.rgbwa
        }
        param.cmdType == CLCMDType.callbrated_rgbw -> {
            ColorActivityType.callbrated_rgbw
        }

        else -> {
            viewModel.isClick = true
            return
        }
    }

    // A supported type becomes the selection and receives the param before the tabs are redrawn
    // and scrolled; its fragment then reloads, effect through readParam and others through
    // selected(false).
    if (viewModel.diffientSourceArr.contains(reselectIndex)) {
        CLMainManager.currentSelectedType = reselectIndex
        CLMainManager.paramSetParam(reselectIndex, param)

        resetTab()
        scrollToCurrentSelect()


        var fg = viewModel.getSpecificFragment(reselectIndex)
        if (fg is EffectSelectFragment){
            fg.readParam()
        }
        else if (fg is CLBaseFragment<*>) {
            fg.selected(false)
        }

        CLMainManager.resetCurrentParam(false)

    } else {
        // 切换到CCT
        // 也有可能是数据回读的时候 发现跟当前控制的fixture或者mesh不兼容  需要切换到CCT
        CLMainManager.currentSelectedType = ColorActivityType.cct
        // In this fallback the param is not stored; only the tabs are redrawn and scrolled to CCT.
        resetTab()
        scrollToCurrentSelect()
    }

    // Both branches persist the resulting selected type.
    viewModel.saveCurrentSelectType()
    viewModel.isClick = true
}


// Refreshes the supported types and falls back to CCT if the current type is not supported
fun CLColorControlFragment.unSelectAndDealWithDifferent() {
    // Before the UI is configured this returns at once, leaving isClick and the selection
    // untouched.
    val type = CLMainManager.currentSelectedType
    if (!this.hadConfigUI) {
        return
    }

    if (CLMainManager.operationType == CLProgramOperationType.wifi) {
        viewModel.diffientSourceArr = CLFixtureManager.getDiffientSourceArray()
    } else {
        viewModel.diffientSourceArr = CLMeshManager.getDifferentSourceList()
    }

    viewModel.isClick = false
    // Tabs are redrawn before any fallback, while the scroll below follows the possibly changed
    // selection.
    resetTab()

    // 不支持的type cct
    if (!viewModel.diffientSourceArr.contains(type)) {
        CLMainManager.currentSelectedType = ColorActivityType.cct
    }
    scrollToCurrentSelect()

    viewModel.isClick = true
}
