/*
 * Drives the identify blink for fixtures. resetBlinkStatus either registers a fixture in
 * blinkFixtureArr with a start time, or unregisters it and restores its saved slot bytes (or
 * zeros) into the universe buffer. The command functions write fixed channel values into a
 * universe buffer and send it. A throttled check, based on lastCheckBlinkTime and
 * checkBlinkCloseOffset, turns off fixtures that have blinked longer than blinkShouldCloseTime and
 * posts reload events.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import org.greenrobot.eventbus.EventBus

/// 小灯泡闪烁CCT8
internal fun CLArtnetManager.blinkCCT8Command(fix: CLFixtureDBEntity, byteArray: ByteArray) {
  // startAddress is 1-based: start 1 maps to index 0, and a fixture at 510 with 5 slots ends at
  // 514 and is skipped without sending.
  if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
    val fillLight8Bit = this.getBlinkFillLight(true)
    byteArray[fix.startAddress - 1] = fillLight8Bit.toByte()
    byteArray[fix.startAddress - 1 + 1] = 5
    byteArray[fix.startAddress - 1 + 2] = 255.toByte()
    byteArray[fix.startAddress - 1 + 3] = 120
    byteArray[fix.startAddress - 1 + 4] = 0
    byteArray[fix.startAddress - 1 + 20] = 0

    Log.d(TAG, "小灯泡闪烁，亮度为" + byteArray[fix.startAddress - 1])
  } else {
    Log.d(TAG, "范围少于0或者大于512，不处理")
    return
  }
  this.sendDmxData(byteArray, fix.universe)
}

/// 小灯泡闪烁CCT16
internal fun CLArtnetManager.blinkCCT16Command(fix: CLFixtureDBEntity, byteArray: ByteArray) {
  if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
    val fillLight16bit = this.getBlinkFillLight(false)
    // The 16-bit level is written high byte first: 0x1234 puts 0x12 in the first slot and 0x34 in
    // the second.
    byteArray[fix.startAddress - 1] = fillLight16bit.and(0xff00).shr(8).toByte()
    byteArray[fix.startAddress - 1 + 1] = fillLight16bit.toByte()
    byteArray[fix.startAddress - 1 + 2] = 0.toByte()
    byteArray[fix.startAddress - 1 + 3] = 255.toByte()
    byteArray[fix.startAddress - 1 + 4] = 255.toByte()
    byteArray[fix.startAddress - 1 + 5] = 117.toByte()
    byteArray[fix.startAddress - 1 + 6] = 0x75c2.toByte()
    byteArray[fix.startAddress - 1 + 7] = 0.toByte()
    byteArray[fix.startAddress - 1 + 38] = 0.toByte()
  } else {
    Log.d(TAG, "范围少于0或者大于512，不处理")
    return
  }
  // 闪烁发送指令
  this.sendDmxData(byteArray, fix.universe)
}

/// 重置闪烁指令
internal fun CLArtnetManager.resetBlinkStatus(fixture: CLFixtureDBEntity) {
  val byteArray = this.getByte(fixture.universe)
  val startIdx = fixture.startAddress - 1
  // isBlink is expected to hold the new state already; false means restore, true means register.
  if (!fixture.isBlink) { /// 需要重置
    this.removeBlinkFixture(fixture)
    // The backup replaces the fixture's slots so the light returns to its pre-blink values;
    // without one, slotsLength zero bytes are written.
    if (fixture.backupDmxData != null) {
      fixture.backupDmxData?.copyInto(byteArray, destinationOffset = startIdx)
    } else {
      val l = fixture.slotsLength.toInt()
      val data = ByteArray(l) { i -> 0 }
      data.copyInto(byteArray, destinationOffset = startIdx)
    }
  } else {
    this.addBlinkFixture(fixture)
  }
  // Saving happens in both branches, so the buffer is stored even when only registering a blink.
  this.saveBuff(byteArray, fixture.universe)
}

/// 清除备份灯光数据
internal fun CLArtnetManager.clearBackupDmxData(fixture: CLFixtureDBEntity) {
  fixture.isBlink = false
  fixture.backupDmxData = null
}

/// 清除blink灯光数组
internal fun CLArtnetManager.clearBlinkFixtureArr() {
  this.blinkFixtureArr.clear()
}

/// 是否需要进行闪烁
internal fun CLArtnetManager.shouldSendBlinkData(): Boolean {
  return this.blinkFixtureArr.size > 0
}

/// 移除闪烁灯
internal fun CLArtnetManager.removeBlinkFixture(fixture: CLFixtureDBEntity) {
  if (this.blinkFixtureArr.contains(fixture)) {
    this.blinkFixtureArr.remove(fixture)
  }
  this.removeShouldCloseBlinkTime(fixture)
}

/// 添加闪烁灯
internal fun CLArtnetManager.addBlinkFixture(fixture: CLFixtureDBEntity) {
  if (!this.blinkFixtureArr.contains(fixture)) {
    this.blinkFixtureArr.add(fixture)
  }
  this.addShouldCloseBlinkTime(fixture)
}

/// 关闭所有闪烁灯
internal fun CLArtnetManager.closeAllBlinkFixture() {
  for (f in CLFixtureManager.fixtureArr) {
    if (f.isBlink) f.isBlink = false
  }
  for (group in CLFixtureManager.realGroupsArr) {
    if (group.isBlink) group.isBlink = false
    for (f in group.fixtureList) {
      if (f.isBlink) f.isBlink = false
    }
  }

  // Clearing the list after resetting the flags stops shouldSendBlinkData from reporting any
  // blink.
  this.blinkFixtureArr.clear()

  EventBus.getDefault().post(CLEventBusSetupReloadGroup())
  EventBus.getDefault().post(CLEventBusSetupReloadFixture())
}

/// blink闪烁亮度改变
internal fun CLArtnetManager.blinkNumChange() {
  // Alternates the blink level between 0 and 100 on each call; any other value goes to 0.
  if (this.blinkNum == 0) {
    this.blinkNum = 100
  } else {
    this.blinkNum = 0
  }
}

/// * 到达取消闪烁的时间
internal fun CLArtnetManager.shouldCheckBlinkClose(): Boolean {
  val interval = this.checkBlinkCloseInterval()
  // Returns true once at least checkBlinkCloseOffset has passed since the last recorded check
  // time.
  return interval >= this.checkBlinkCloseOffset
}

/// * 距离上次检查闪烁关闭的时间差
internal fun CLArtnetManager.checkBlinkCloseInterval(): Long {
  val now = StaticUtils.getCurrentTimestamp()
  return now - this.lastCheckBlinkTime
}

/// 记录current time
internal fun CLArtnetManager.getCheckBlinkCloseCurrentTime() {
  // Recording this after a check makes shouldCheckBlinkClose measure the next interval from here.
  this.lastCheckBlinkTime = StaticUtils.getCurrentTimestamp()
}

/// 记录单个灯开始闪烁时间
internal fun CLArtnetManager.addShouldCloseBlinkTime(fixture: CLFixtureDBEntity) {
  fixture.startBlinkTime = StaticUtils.getCurrentTimestamp()
}

/// 清除单个灯开始闪烁时间
internal fun CLArtnetManager.removeShouldCloseBlinkTime(fixture: CLFixtureDBEntity) {
  fixture.startBlinkTime = 0
}

/// 检查是否有闪烁灯需要关闭闪烁
internal fun CLArtnetManager.checkBlinkShouldClose() {
  val shouldRemove = mutableListOf<CLFixtureDBEntity>()

  for (fix in this.blinkFixtureArr) {
    // A zero start time means no timestamp, so such fixtures are never closed by this check.
    if (fix.startBlinkTime != 0L) {
      val startBlinkTime = fix.startBlinkTime
      val currentTimestamp = StaticUtils.getCurrentTimestamp()
      // Fixtures keep blinking while the elapsed time is at most blinkShouldCloseTime.
      if (currentTimestamp - startBlinkTime <= this.blinkShouldCloseTime) {
        continue
      }
      fix.isBlink = false
      this.removeShouldCloseBlinkTime(fix)
      shouldRemove.add(fix)
      // The group flag is cleared too, so its view no longer shows blinking.
      if (fix.belongGroup != null) { /// 更新灯组状态
        fix.belongGroup!!.isBlink = false
      }
    }
  }

  // Removal waits until after the loop to avoid changing blinkFixtureArr while it is being
  // iterated; events post only when something was closed.
  if (shouldRemove.size > 0) {
    this.blinkFixtureArr.removeAll(shouldRemove)
    EventBus.getDefault().post(CLEventBusSetupReloadFixture())
    EventBus.getDefault().post(CLEventBusSetupReloadGroup())
  }
}
