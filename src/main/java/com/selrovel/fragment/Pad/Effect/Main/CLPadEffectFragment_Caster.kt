/*
 * Handles the explosion effect on caster fixtures: one function decides when the special path
 * applies, and the other saves the effect while a caster strobe start operation is set on the
 * parameter.
 */
package com.selrovel.fragment.Pad.Effect.Main

import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.model.bluetoothParam.resetCurrentOperation
import com.selrovel.model.bluetoothParam.setSpecificCurrentOperation
import com.selrovel.utils.CLCurrentOperateType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.EffectType

// MARK: - Caster
fun CLPadEffectFragment.casterShouldSendExplodeCommand(): Boolean {
    // True only for Caster or CasterAndChromaLink fixture selections with explosion selected; any
    // other fixture type or effect uses the plain save.
    return (CLMainManager.currentDifferentType() == CLFixtureSelectDiffientType.CasterAndChromaLink ||
            CLMainManager.currentDifferentType() == CLFixtureSelectDiffientType.Caster) &&
            CLMainManager.effectSelectType == EffectType.explosion
}

fun CLPadEffectFragment.casterSendExplodeCommand(param: CLBluetoothParam) {
    // The operation is set before saving and cleared right after, so it applies to this one save
    // only.
    param.setSpecificCurrentOperation(CLCurrentOperateType.CasterStrobeStart)
    this.viewModel.saveEffectParam(false, false, CLMainManager.effectSelectType)
    param.resetCurrentOperation()
}
