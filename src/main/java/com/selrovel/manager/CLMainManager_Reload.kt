/*
 * Emits on reloadFixtureFlow, then after a 30 ms delay on reloadGroupFlow, inside
 * commonCoroutineScope on the main dispatcher.
 */
package com.selrovel.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CLMainManager.bleSetupReloadFlowEmit() {
    commonCoroutineScope.launch(Dispatchers.Main) {
        reloadFixtureFlow.emit(Unit)
        delay(30)
        reloadGroupFlow.emit(Unit)
    }
}
