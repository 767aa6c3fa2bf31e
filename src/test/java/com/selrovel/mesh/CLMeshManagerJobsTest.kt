package com.selrovel.mesh

import com.selrovel.Extension.DN
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLCRMXObject
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.deleteGroupModel
import com.selrovel.mesh.manager.main.deletePeripheralModel
import com.selrovel.mesh.manager.main.heartbeatTimeAction
import com.selrovel.mesh.manager.main.loadAllGroupPeripherals
import com.selrovel.mesh.manager.main.loadAllPeripherals
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.mesh.manager.main.selectBlePeripheralSend
import com.selrovel.mesh.manager.main.sendAbove675PeripheralModelsCommand
import com.selrovel.mesh.manager.main.sendBleCommand
import com.selrovel.mesh.manager.main.startConnectOperation
import com.selrovel.mesh.manager.main.startScan
import com.selrovel.mesh.manager.main.stopScan
import com.selrovel.mesh.operation.CLMeshCommandOperation
import com.selrovel.mesh.operation.CLDFUService
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLCRMXType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.EffectType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.light.CasterLight
import stubs.light.MeshLight
import stubs.light.NewBleLight
import java.math.RoundingMode

class CLMeshManagerJobsTest : CLMeshTestBase() {

    private val all = arrayOf("Orion675", "NEO Color", "Orion1200", "ThunderOne", "Orion300", "TimoTwo", "SUNNYXIAO")

    /**
     * Builds a plain CCT parameter at the given kelvin.
     */
    private fun cct(value: Int) = CLBluetoothParam().apply { cmdType = CLCMDType.cct; cct = value }

    /** Sends a command the way the settings dialog does and waits for the light's answer. */
    private fun read(model: CLPeripheralModel, command: ByteArray) {
        var answered = false
        // Keeps this send out of the 60 ms window left by any earlier send to the same light.
        Thread.sleep(70)
        // The callback sets answered when the light replies. Waiting after that for the queue to
        // empty keeps the next read from queueing behind this one.
        CLMeshManager.meshCommandOperationQueue.addOperations(listOf(CLMeshCommandOperation(model, command) { _, _, _ -> answered = true }))
        waitFor { answered }
        waitFor { CLMeshManager.meshCommandOperationQueue.startOperation == null }
    }

    @Test
    fun scanAndAddOneLightOfEachFamily() {
        val models = scanAndAdd(*all)
        assertEquals(7, models.size)
        assertEquals(CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo, model("TimoTwo").deviceType)
        // The Caster's current name differs from its advertised one. It is compared in upper case.
        assertEquals("CASTER C01P-12345678", model("SUNNYXIAO").currentName.uppercase())
        models.forEach { assertNotNull(it.localName, it.currentCharacteristic) }
        // Caster is authorised at connect, each Dedo light got its six set-up frames, mesh lights report 1.6
        assertTrue((light("SUNNYXIAO") as CasterLight).authorised)
        // Exactly six frames: the set-up frames, with nothing sent after them.
        assertEquals(6, light("TimoTwo").received().size)
        // The firmware version is a decimal, rounded here to one place.
        assertEquals("1.6", model("Orion675").bleFirmwareVersion!!.setScale(1, RoundingMode.HALF_UP).toPlainString())
        // NEO Color is a mesh light of its own type: its firmware is checked (read as 1.6, so no update starts)
        assertEquals(CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor, model("NEO Color").deviceType)
        assertNotNull(light("NEO Color").lastReceived(0x5F, 0x21))
        assertEquals("1.6", model("NEO Color").bleFirmwareVersion!!.setScale(1, RoundingMode.HALF_UP).toPlainString())
        assertEquals(null, stubs.light.StandInLights.find("DfuTarg"))
    }

    @Test
    fun controlSendsEachFamilyItsFrame() {
        scanAndAdd("Orion675", "NEO Color", "ThunderOne", "TimoTwo", "SUNNYXIAO")
        // Refreshing the selection first makes the newly added lights the targets of
        // sendBleCommand.
        CLMeshManager.refreshAllSelectPeripherals()
        CLMeshManager.sendBleCommand(cct(5600).apply { gm = (-0.6).DN() })
        waitFor { listOf("Orion675", "NEO Color", "ThunderOne", "TimoTwo", "SUNNYXIAO").all { light(it).received().isNotEmpty() } }
        assertNotNull(light("Orion675").lastReceived(0x5F, 0x02))
        // NEO Color's own mesh frame: index (5600 - 1800) / 50 = 76, G/M -0.60 + 1.00 in hundredths
        assertEquals(listOf(0x5F, 0x02, 0, 76, 40), light("NEO Color").lastReceived(0x5F, 0x02)!!.map { it.toInt() and 0xFF })
        val newBle = light("ThunderOne") as NewBleLight
        assertNotNull(newBle.lastReceived(0x5F, 0xF5, 0x01))
        assertEquals(0, newBle.badChecksums)
        // A Dedo control frame is three bytes long, with 0x02 at index 1.
        assertNotNull(light("TimoTwo").received().last().takeIf { it.size == 3 && it[1].toInt() == 0x02 })
        val caster = light("SUNNYXIAO") as CasterLight
        // Byte 8 of a Caster frame holds the command type: 0x11 for CCT. The loop below checks the
        // other modes.
        assertEquals(0x11, caster.received().last()[8].toInt())
        assertEquals(0, caster.badChecksums)
    }

    @Test
    fun everyColourModeReachesTheLightsThatTakeIt() {
        scanAndAdd("Orion675", "ThunderOne", "SUNNYXIAO")
        CLMeshManager.refreshAllSelectPeripherals()
        val mesh = light("Orion675")
        val newBle = light("ThunderOne") as NewBleLight
        val caster = light("SUNNYXIAO") as CasterLight
        // Each colour mode is paired with the command byte the Caster must receive at index 8.
        mapOf(CLCMDType.hsi to 0x12, CLCMDType.xy to 0x14, CLCMDType.rgbwa to 0x13, CLCMDType.effect to 0x43).forEach { (type, casterOrder) ->
            Thread.sleep(70)
            val before = listOf(mesh, newBle, caster).map { it.received().size }
            CLMeshManager.sendBleCommand(CLBluetoothParam().apply { cmdType = type; subParam = CLBluetoothParam().apply { effectType = EffectType.fire } })
            // Each light must get exactly one more frame per mode, neither a duplicate nor a skip.
            waitFor { listOf(mesh, newBle, caster).map { it.received().size } == before.map { it + 1 } }
            assertEquals(0x5F, mesh.received().last()[0].toInt())
            assertEquals(casterOrder, caster.received().last()[8].toInt())
        }
        assertEquals(0, newBle.badChecksums)
        assertEquals(0, caster.badChecksums)
        Thread.sleep(70)
        val before = mesh.received().size
        CLMeshManager.sendBleCommand(CLBluetoothParam().apply { cmdType = CLCMDType.callbrated_rgbw })
        waitFor { mesh.received().size == before + 1 }
        assertEquals(0x5F, mesh.received().last()[0].toInt())
    }

    @Test
    fun groupControlReachesOnlyTheGroupAndGroupsAreKeptAcrossARestart() {
        scanAndAdd("Orion675", "Orion1200", "ThunderOne")
        val group = CLPeripheralGroupModel.instance("Stage")
        // Both sides of the membership are set, and the light lists updated, as the app does when
        // it forms a group.
        listOf(model("Orion675"), model("Orion1200")).forEach { it.joinGroup(group); group.peripheralsList.add(it) }
        CLMeshManager.groupList.add(0, group)
        CLMeshManager.notJoinGroupPeripheralsList.removeAll(group.peripheralsList)
        // ThunderOne is deselected and the selection refreshed, so the send must leave its frame
        // count unchanged.
        model("ThunderOne").isSelected = false
        CLMeshManager.refreshAllSelectPeripherals()
        val before = light("ThunderOne").received().size
        CLMeshManager.sendBleCommand(cct(3200))
        waitFor { light("Orion675").lastReceived(0x5F, 0x02) != null && light("Orion1200").lastReceived(0x5F, 0x02) != null }
        assertEquals(before, light("ThunderOne").received().size)

        // rename the group and a light, take one out, forget another; then restart from the cache
        group.name = "Stage left"
        model("ThunderOne").currentName = "Key"
        model("Orion1200").removeFromGroup()
        CLMeshManager.notJoinGroupPeripheralsList.add(model("Orion1200"))
        // Orion1200 is first taken out of the group and back into the ungrouped list, then
        // deleted. The cache must therefore lose it everywhere.
        CLMeshManager.deletePeripheralModel(model("Orion1200"))
        // bridgeSave writes the cache, and the two load calls rebuild the lists from it, standing
        // in for a restart.
        CLMeshManager.bridgeSave()
        CLMeshManager.loadAllPeripherals()
        CLMeshManager.loadAllGroupPeripherals()
        assertEquals(listOf("Stage left"), CLMeshManager.groupList.map { it.name })
        assertEquals(listOf(light("Orion675").mac), CLMeshManager.groupList[0].peripheralsList.map { it.uuid })
        assertEquals(setOf(light("Orion675").mac, light("ThunderOne").mac), CLMeshManager.allPeripheralsList.map { it.uuid }.toSet())
        assertEquals("Key", model("ThunderOne").currentName)

        // Deleting the only group and reloading must leave no groups behind.
        CLMeshManager.deleteGroupModel(CLMeshManager.groupList[0])
        CLMeshManager.bridgeSave()
        CLMeshManager.loadAllGroupPeripherals()
        assertTrue(CLMeshManager.groupList.isEmpty())
    }

    @Test
    fun blinkTogglesTheLightUntilItsWindowEnds() {
        scanAndAdd("Orion675")
        val orion = model("Orion675")
        orion.isBlink = true
        // Resetting the blink state puts the light into the blink list, and the heartbeat then
        // sends it a 5F 04 frame.
        CLMeshManager.resetBlinkStatus(orion)
        CLMeshManager.heartbeatTimeAction()
        waitFor { light("Orion675").lastReceived(0x5F, 0x04) != null }
        // Moving the start time far back ends the blink window, so the next heartbeat removes the
        // light from the list.
        orion.startBlinkTime = 1
        CLMeshManager.heartbeatTimeAction()
        assertTrue(CLMeshManager.blinkList.isEmpty())
    }

    @Test
    fun settingsAreWrittenAndReadBack() {
        scanAndAdd("Orion675", "ThunderOne", "SUNNYXIAO")
        val orion = model("Orion675")
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.setParam(CLSettingFanMode.Full, CLSelectCurveType.S))
        waitFor { (light("Orion675") as MeshLight).fanMode == CLSettingFanMode.Full.num }
        read(orion, CLMeshCommand.getParam())
        assertEquals(CLSettingFanMode.Full, orion.fanMode)
        assertEquals(35, orion.DRVTemperture.toInt())
        assertEquals(41, orion.LEDTemperture.toInt())

        val thunder = model("ThunderOne")
        Thread.sleep(70)
        CLMeshManager.selectBlePeripheralSend(thunder, com.selrovel.mesh.commmad.CLBleCommand.setFanMode(CLSettingFanMode.Off))
        waitFor { (light("ThunderOne") as NewBleLight).fanMode == CLSettingFanMode.Off.num }
        // Clearing lastHeartbeatTime makes this heartbeat run now. For ThunderOne, its answer
        // fills in the fan mode and LED temperature.
        CLMeshManager.lastHeartbeatTime = 0
        CLMeshManager.heartbeatTimeAction()
        waitFor { thunder.fanMode == CLSettingFanMode.Off && thunder.LEDTemperture.toInt() == 38 }

        val caster = model("SUNNYXIAO")
        // The Caster answers a set as well, so both calls go through read and wait for a reply.
        read(caster, CLCasterLightCommand.setParamCommand(CLSettingFanMode.Middle, CLSelectCurveType.Gamma))
        read(caster, CLCasterLightCommand.getParamCommand())
        assertEquals(CLSettingFanMode.Middle, caster.fanMode)
        assertEquals(CLSelectCurveType.Gamma, caster.curveType)
        assertEquals(39, caster.LEDTemperture.toInt())
    }

    @Test
    fun crmxSettingsReachTheLightAndReadBack() {
        scanAndAdd("Orion675")
        val orion = model("Orion675")
        val crmx = CLCRMXObject().apply {
            CRMXType = CLCRMXType.CRMXClassic; universe = 3; DMXStartAddress = 300; DMXProtocolMode = 2; DMXLostBehaviour = 2
        }
        // The CRMX frame goes only to the lights passed in the list.
        CLMeshManager.sendAbove675PeripheralModelsCommand(CLMeshCommand.CRMXCommand(crmx), listOf(orion))
        waitFor { (light("Orion675") as MeshLight).dmxAddress == 300 }
        // A fresh object is set, so the asserted values can only come from the light's answer.
        orion.CRMXObject = CLCRMXObject()
        read(orion, CLMeshCommand.getParam())
        with(orion.CRMXObject) {
            assertEquals(listOf(CLCRMXType.CRMXClassic, 3, 300, 2, 2), listOf(CRMXType, universe, DMXStartAddress, DMXProtocolMode, DMXLostBehaviour))
        }

        crmx.CRMXType = CLCRMXType.CRMX2
        crmx.linkKeyList = mutableListOf(1, 2, 3, 4, 5, 6, 7, 8)
        CLMeshManager.sendAbove675PeripheralModelsCommand(CLMeshCommand.CRMXCommand(crmx), listOf(orion))
        waitFor { (light("Orion675") as MeshLight).linkKey[3].toInt() == 0x78 }
        read(orion, CLMeshCommand.getParam())
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8), orion.CRMXObject.linkKeyList)
        assertEquals(CLCRMXType.CRMX2, orion.CRMXObject.CRMXType)
    }

    @Test
    fun autoReconnectBringsBackALightThatWasLost() {
        scanAndAdd("Orion675")
        val orion = model("Orion675")
        light("Orion675").setPoweredOn(false)
        waitFor { orion.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.disconnect }
        light("Orion675").setPoweredOn(true)

        // Clearing lastCheckReconnectTime makes this heartbeat run the reconnect check now. The
        // light still stays disconnected while auto-reconnect is off.
        CLMeshManager.lastCheckReconnectTime = 0
        CLMeshManager.heartbeatTimeAction()
        Thread.sleep(300)
        assertEquals(CLBluetoothPeripheralConnectStatus.disconnect, orion.bluetoothConnectStatus)

        // With auto-reconnect on, the next heartbeat reconnects the light.
        CLMeshManager.shouldBleAutoReconnect = true
        CLMeshManager.heartbeatTimeAction()
        waitFor { orion.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected && !CLMeshManager.isReconnecting }
        assertTrue(light("Orion675").isConnected)
    }

    @Test
    fun oldMeshFirmwareIsSentToTheDfuService() {
        System.setProperty(stubs.light.StandInLights.PROPERTY, "Orion675")
        stubs.light.StandInLights.reset()
        (light("Orion675") as MeshLight).firmware = 0x15
        CLMeshManager.startScan()
        waitFor { CLMeshManager.discoveredPeripherals.size == 1 }
        CLMeshManager.startConnectOperation(ArrayList(CLMeshManager.discoveredPeripherals))
        CLMeshManager.stopScan()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // Waits up to 20 s for the manager to start a service.
        waitFor(20000) { started = app.nextStartedService; started != null }
        assertEquals(CLDFUService::class.java.name, started!!.component!!.className)
        assertNotNull(light("Orion675").lastReceived(0x01))
        assertNotNull(stubs.light.StandInLights.find("DfuTarg"))
    }
}
