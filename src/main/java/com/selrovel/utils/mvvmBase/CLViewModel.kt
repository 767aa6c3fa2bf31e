/*
 * Base view model for the color and effect screens. Each save path stores the current parameter
 * through CLMainManager, optionally signals observers through the reload flows, and then sends the
 * parameter for the selected color mode over the mesh. In bluetooth mode the save is deferred on
 * the main dispatcher by a short delay. The light level and the CCT bounds live in the companion
 * object, so every instance reads and writes the same values, and diffient refreshes the bounds
 * that the CCT input checks use.
 */
package com.selrovel.utils.mvvmBase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.closeAllBlinkFixture
import com.selrovel.artnet.Manager.shouldSendBlinkData
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.allSelectedGroupAndFixtureParamPointToCurrent
import com.selrovel.fixture.allSelectedGroupAndFixtureSubParamPointToCurrent
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.getDifferentCCTMax
import com.selrovel.manager.getDifferentCCTMin
import com.selrovel.manager.getParamWithCurrentActivityType
import com.selrovel.manager.paramSaveToLocation
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.sendBleCommand
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLExtensionOperationType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.saveCacheValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

open class CLViewModel: CLBaseViewModel() {
    /**
     * A MutableSharedFlow built with no arguments has no replay, so a signal emitted while nothing
     * is collecting is lost rather than queued.
     */
    val baseReloadFlow = MutableSharedFlow<Unit>()

    val subParamReloadFlow = MutableSharedFlow<Unit>()

    var isLightToZero: Boolean = false

    /**
     * baseInitialize runs from the base constructor, so a subclass override executes before that
     * subclass's own property initializers have run.
     */
    init {
        baseInitialize()
    }

    open fun baseInitialize() {

    }

    /**
     * The reload signal is launched rather than emitted inline, so observers may see it after
     * sendBleCommand has already run. sendBleCommand picks its parameter from currentSelectedType,
     * not from the type argument.
     */
    open fun saveParamToLocation(type: ColorActivityType, saveLight: Boolean = true, shouldUpdate: Boolean = true) {
        CLMainManager.paramSaveToLocation(type, saveLight)
        if (shouldUpdate) {
            viewModelScope.launch(Dispatchers.Main) { baseReloadFlow.emit(Unit) }
        }
        sendBleCommand(saveLight)
    }

    /**
     * The extension state is reset before the save so that the saved parameter no longer carries
     * an extension value. Only bluetooth mode waits 30 ms. Every other mode saves at once, and
     * both paths request a reload.
     */
    fun bleSliderEndDragAction(type: ColorActivityType, saveLight: Boolean = false) {
        resetHadSetExtensionNum(type)
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(30)
                saveParamToLocation(type, saveLight, true)
            }
        } else {
            saveParamToLocation(type, saveLight, true)
        }
    }

    /**
     * Outside bluetooth mode this does nothing. In bluetooth mode it saves with the light value
     * after 100 ms.
     */
    fun sendLightAndNotLightCommand(type: ColorActivityType, shouldUpdate: Boolean = false) {
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(100)
                saveParamToLocation(type, true, shouldUpdate)
            }
        }
    }

    /**
     * A null light value counts as 100, so only an explicit 0 triggers the save. That save
     * includes the light value and skips the reload signal.
     */
    fun lightSliderToZero(type: ColorActivityType) {
        val sliderValue = lightNumber.value ?: 100f
        if (sliderValue == 0f) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(30)
                saveParamToLocation(type, true, false)
            }
        }
    }

    /**
     * The action runs on the main thread after delayTime milliseconds, or is dropped if
     * viewModelScope is cancelled first.
     */
    fun delayAction(delayTime: Long = 30, action: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            delay(delayTime)
            action()
        }
    }

    /**
     * The call is ignored unless effectType is the effect currently selected in CLMainManager,
     * which keeps one screen from overwriting another effect's cache.
     */
    fun saveEffectParam(saveLight: Boolean, shouldUpdate: Boolean = true, effectType: EffectType) {
        if (CLMainManager.effectSelectType != effectType) {
            return
        }
        // In wifi mode, selected groups and fixtures are pointed at the current parameters, and
        // any active blink is closed before saving.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            CLFixtureManager.allSelectedGroupAndFixtureParamPointToCurrent()
            CLFixtureManager.allSelectedGroupAndFixtureSubParamPointToCurrent()
            if (CLArtnetManager.shouldSendBlinkData()) {
                CLArtnetManager.closeAllBlinkFixture()
            }
        }

        // The whole effect parameter shares a single slot keyed by the effect activity type. Sub
        // parameters are cached per effect type, so each effect keeps its own sub settings.
        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix" + ColorActivityType.effect.num, CLMainManager.effectParam)
        if (saveLight) {
            // The cached light falls back to 0 when the LiveData is null, whereas lightNumberValue
            // falls back to 100.
            StaticUtils.saveCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE", lightNumber.value ?: 0f)
        }
        val key = "Cache_Key_CL_Save_Sub_Param_Key_Prefix" + effectType.num
        CLMainManager.effectParam?.subParam?.apply {
            // Only cache the sub parameter when it belongs to the requested effect
            if (this.effectType == effectType) {
                StaticUtils.saveCacheValue(key, this)
            } else {
                print("")
            }
        }

        if (shouldUpdate) {
            viewModelScope.launch(Dispatchers.Main) { baseReloadFlow.emit(Unit) }
            viewModelScope.launch(Dispatchers.Main) { subParamReloadFlow.emit(Unit) }
        }
        sendBleCommand(saveLight)
    }

    /**
     * This works on the parameter of the current activity type from CLMainManager, and it signals
     * a reload only when it actually cleared an extension.
     */
    fun resetHadSetExtensionNum(type: ColorActivityType) {
        val currentTypeParam = CLMainManager.getParamWithCurrentActivityType()
        if (currentTypeParam.hadSetExtensionNum) {
            currentTypeParam.hadSetExtensionNum = false
            currentTypeParam.extensionType = CLExtensionOperationType.reset.num
            currentTypeParam.extensionNum = 0.DN()
            viewModelScope.launch(Dispatchers.Main) {
                baseReloadFlow.emit(Unit)
            }
        }
    }

    // Clamps the CCT of the parameter and its sub parameter to the device's range
    fun diffient(param: CLBluetoothParam) {
        // These assignments update the shared companion bounds that both checkCCTInput versions
        // then use. For example, with bounds 2700 to 10000, a cct of 12000 becomes 10000 and 2000
        // becomes 2700.
        cctMin = CLMainManager.getDifferentCCTMin()
        cctMax = CLMainManager.getDifferentCCTMax()
        if (param.cct > cctMax) {
            param.cct = cctMax
        }
        if (param.cct < cctMin) {
            param.cct = cctMin
        }
        param.subParam?.apply {
            if (cct > cctMax) {
                cct = cctMax
            }
            if (cct < cctMin) {
                cct = cctMin
            }
        }
    }

    companion object {
        /**
         * This is shared by every instance, so a light change on one screen is visible to all of
         * them.
         */
        var lightNumber: MutableLiveData<Float> = MutableLiveData(100f)

        val lightNumberValue: Float get() = lightNumber.value ?: 100f

        var cctMin = 2700
        var cctMax = 10000

        /**
         * An in-range input is rounded down to a multiple of 50 by integer division, so 3275
         * becomes 3250. An input outside the bounds leaves param unchanged.
         */
        fun staticCheckCCTInput(inputValue: Int, param: CLBluetoothParam): Boolean {
            return if (inputValue >= cctMin && inputValue <= cctMax) {
                param.cct = (inputValue / 50) * 50
                true
            } else {
                // The error is shown only when an activity is available. The result is false
                // either way.
                StaticUtils.currentActivity?.let { context ->
                    StaticUtils.progressHUD_showError(context.getString(R.string.input_error_tips))
                }
                false
            }
        }
    }

    /**
     * This is the instance form of staticCheckCCTInput, with the same bounds, the same rounding
     * and the same error handling.
     */
    fun checkCCTInput(inputValue: Int, param: CLBluetoothParam): Boolean {
        return if (inputValue >= cctMin && inputValue <= cctMax) {
            param.cct = (inputValue / 50) * 50
            true
        } else {
            StaticUtils.currentActivity?.let { context ->
                StaticUtils.progressHUD_showError(context.getString(R.string.input_error_tips))
            }
            false
        }
    }

    /**
     * The parameter sent is the one for currentSelectedType. Any type not listed here sends
     * nothing.
     */
    fun sendBleCommand(sendLight: Boolean = false) {
        when(CLMainManager.currentSelectedType) {
            ColorActivityType.cct -> CLMeshManager.sendBleCommand(CLMainManager.cctParam, sendLight)
            ColorActivityType.hsi -> CLMeshManager.sendBleCommand(CLMainManager.hsiParam, sendLight)
            ColorActivityType.xy -> CLMeshManager.sendBleCommand(CLMainManager.xyParam, sendLight)
            ColorActivityType.skin -> CLMeshManager.sendBleCommand(CLMainManager.skinParam, sendLight)
            ColorActivityType.gel -> CLMeshManager.sendBleCommand(CLMainManager.gelParam, sendLight)
            ColorActivityType.source -> CLMeshManager.sendBleCommand(CLMainManager.sourceParam, sendLight)
            ColorActivityType.rgbwa -> CLMeshManager.sendBleCommand(CLMainManager.rgbwaParam, sendLight)
            ColorActivityType.effect -> CLMeshManager.sendBleCommand(CLMainManager.effectParam, sendLight)
            ColorActivityType.realTime -> CLMeshManager.sendBleCommand(CLMainManager.realTimeParam, sendLight)
            ColorActivityType.colorPick -> CLMeshManager.sendBleCommand(CLMainManager.pickParam, sendLight)
            ColorActivityType.callbrated_rgbw -> CLMeshManager.sendBleCommand(CLMainManager.calibratedRGBWParam, sendLight)
            else -> {}
        }
    }
}
