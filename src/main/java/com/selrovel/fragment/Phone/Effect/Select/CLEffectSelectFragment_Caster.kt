/*
 * Checks whether a Caster or Caster-plus-ChromaLink selection is running the explosion effect, and
 * sends the caster strobe-start command by marking the Bluetooth parameter before an effect save
 * and clearing the mark afterwards.
 */
package com.selrovel.fragment.Phone.Effect.Select

import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.model.bluetoothParam.resetCurrentOperation
import com.selrovel.model.bluetoothParam.setSpecificCurrentOperation
import com.selrovel.utils.CLCurrentOperateType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.EffectType

fun EffectSelectFragment.casterShouldSendExplodeCommand():Boolean{
    // Both conditions must hold: either caster selection type, and the explosion effect.
    val value = ((CLMainManager.currentDifferentType() == CLFixtureSelectDiffientType.CasterAndChromaLink ||
            CLMainManager.currentDifferentType() == CLFixtureSelectDiffientType.Caster) &&
            CLMainManager.effectSelectType == EffectType.explosion)

    return value
}

fun EffectSelectFragment.casterSendExplodeCommand(param: CLBluetoothParam){
        // Set before the save so that the save runs while the parameter carries this operation.
        param.setSpecificCurrentOperation(CLCurrentOperateType.CasterStrobeStart)

        viewModel.saveEffectParam(false, false ,CLMainManager.effectSelectType)
        // Cleared right after the save, so the operation covers only that one call.
        param.resetCurrentOperation()
}
