/*
 * Picks one change source by CLMainManager.operationType: CLFixtureManager.diffientType on wifi,
 * CLMeshManager.differentTypeSignal otherwise, and each change calls the fragment's
 * dealwithDiffient.
 */
package com.selrovel.utils.mvvmBase

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLProgramOperationType

fun CLBaseFragment<*>.differentSubscribe() {
    if (CLMainManager.operationType == CLProgramOperationType.wifi) {
        //wifi

        wifiDifferentSubscribe()
    } else {
        //ble
        bleDifferentSubscribe()
    }


}

fun CLBaseFragment<*>.bleDifferentSubscribe() {
    // viewLifecycleOwner throws if the fragment has no view, so this must run between onCreateView
    // and onDestroyView.
    CLMeshManager.differentTypeSignal.observe(this.viewLifecycleOwner) {
        dealwithDiffient()
    }
}

fun CLBaseFragment<*>.wifiDifferentSubscribe() {
        CLFixtureManager.diffientType.observe(this.viewLifecycleOwner) {
        dealwithDiffient()
    }
}
