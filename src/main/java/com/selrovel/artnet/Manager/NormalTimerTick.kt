package com.selrovel.artnet.Manager

/** 普通定时任务的 tick 回调。 */
fun normalTimerTick() {
    // Runs on timerCoroutineDispatcher, launched once per normalTimerTask firing.
    CLArtnetManager.timerEvent()
}
