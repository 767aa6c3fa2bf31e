/*
 * Picks a change signal by connection mode and routes each emission to dealwithDiffient. Wi-Fi
 * observes CLFixtureManager.diffientType, and every other mode observes
 * CLMeshManager.differentTypeSignal.
 */
package com.selrovel.fragment.Phone.Effect.SubParent

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLProgramOperationType

//MARK: - Different 订阅
fun EffectParentFragment<*>.differentSubscribe() {

    if (CLMainManager.operationType == CLProgramOperationType.wifi) {

       wifiDifferentSubscribe()

    } else {

        bleDifferentSubscribe()
    }
}

fun EffectParentFragment<*>.bleDifferentSubscribe() {

    // Observing with viewLifecycleOwner requires an existing view and stops with it. The emitted
    // value is ignored.
    CLMeshManager.differentTypeSignal.observe(viewLifecycleOwner) {

        dealwithDiffient()
    }
}

fun EffectParentFragment<*>.wifiDifferentSubscribe() {

    CLFixtureManager.diffientType.observe(viewLifecycleOwner) {

        dealwithDiffient()
    }
}
