/*
 * Assigns DMX start addresses to scanned fixtures. Scanned fixtures are first grouped by universe.
 * For each universe, setUpScanFixtureStartAddress either stacks every fixture at address 1 or,
 * with auto layout on, packs them upward in blocks of getDMXLength() slots. Those blocks skip the
 * address ranges of manually added fixtures in the same universe. fixtureSetup writes the result
 * and flags any fixture whose last slot passes 512.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLFixtureErrorType

/// 根据Universe进行归类扫描到的灯具
internal fun CLArtnetManager.sortScanFixtureByUniverse(): Map<Short, List<CLFixtureDBEntity>> {
  var universeFixtureArr = mutableMapOf<Short, MutableList<CLFixtureDBEntity>>()

  for (fix in CLFixtureManager.scanFixtureArr) {
    // Grouping also resets each fixture's blink flag and backup data, so leftover blink state is
    // dropped before layout.
    this.clearBackupDmxData(fix) /// 首先清除未关闭blink的备份数据
    var fixtureArr = universeFixtureArr[fix.universe]
    if (fixtureArr == null) {
      fixtureArr = mutableListOf()
      universeFixtureArr[fix.universe] = fixtureArr
    }
    fixtureArr.add(fix)
  }

  return universeFixtureArr
}

/// 获取该Universe下需要避开的灯
internal fun CLArtnetManager.getAvoidFixture(universe: Short): List<CLFixtureDBEntity> {
  val filterFixturesArr = mutableListOf<CLFixtureDBEntity>()
  for (fix in CLFixtureManager.manuallyFixtureArr) {
    if (fix.universe == universe) {
      filterFixturesArr.add(fix)
    }
  }

  // Sorting by start address lets the layout pass push the window past avoided ranges in ascending
  // order.
  filterFixturesArr.sortWith { p0, p1 ->
    p0.startAddress.compareTo(p1.startAddress)
  }

  return filterFixturesArr
}

/// 根据扫描灯列表设置开始地址
internal fun CLArtnetManager.setUpScanFixtureStartAddress(
  scanFixtureArr: ArrayList<CLFixtureDBEntity>,
  universe: Short
) {
  if (!CLFixtureManager.isAutoLayout) { /// 不开启auto layout
    this.setUpNoAutoLayoutWithScanArr(scanFixtureArr)
    return
  }

  val avoidFixture = this.getAvoidFixture(universe)
  val channel = this.getDMXLength()
  var targetStartAddress = 1
  var targetEndAddress = targetStartAddress + channel - 1

  // Example with 10 slots and one manual fixture at 5..14: the window 1..10 ends inside it, so it
  // moves to 15..24; the next scanned fixture then gets 25..34.
  scanFixtureArr.forEach { targetFix ->
    avoidFixture.forEach { f ->
      val addressStart = f.startAddress.toInt()
      val addressEnd = addressStart + f.slotsLength - 1
      if (addressStart <= targetEndAddress && targetEndAddress <= addressEnd) {
        targetStartAddress = addressEnd + 1
        targetEndAddress = targetStartAddress + channel - 1
      } else if (addressStart <= targetStartAddress && targetStartAddress <= addressEnd) {
        targetStartAddress = addressEnd + 1
        targetEndAddress = targetStartAddress + channel - 1
      } else if (targetStartAddress <= addressStart && targetEndAddress >= addressEnd) {
        targetStartAddress = addressEnd + 1
        targetEndAddress = targetStartAddress + channel - 1
      }
    }
    this.fixtureSetup(targetFix, startAddress = targetStartAddress.toShort(), channel.toShort())
    // Both ends advance by one block, so the next scanned fixture starts right after this one.
    targetStartAddress += channel
    targetEndAddress += channel
  }
}

/// 未开启auto layout时的布局
/// 扫描到的灯设置起始地址为1
internal fun CLArtnetManager.setUpNoAutoLayoutWithScanArr(scanFixtureArr: ArrayList<CLFixtureDBEntity>) {
  for (fixture in scanFixtureArr) {
    // Every scanned fixture gets start 1, so they all share the same addresses.
    fixture.startAddress = 1
    fixture.slotsLength = this.getDMXLength().toShort()
    fixture.prefer16BitModel = CLFixtureManager.prefer16BitMode
  }
}

/// 设置灯参数
internal fun CLArtnetManager.fixtureSetup(
  fixture: CLFixtureDBEntity,
  startAddress: Short,
  length: Short
) {
  fixture.startAddress = startAddress
  fixture.slotsLength = length
  fixture.prefer16BitModel = CLFixtureManager.prefer16BitMode

  // A last slot past 512 marks overflow; for example, start 500 with 20 slots ends at 519.
  if (fixture.startAddress + fixture.slotsLength - 1 > 512) {
    fixture.errorType = CLFixtureErrorType.CLFixtureErrorTypeOverflow.num
  }
  Log.d(TAG, "设置地址为" + startAddress + ",序列号为" + fixture.uidStr)
}
