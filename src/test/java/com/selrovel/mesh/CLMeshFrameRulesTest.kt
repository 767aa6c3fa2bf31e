package com.selrovel.mesh

import com.selrovel.mesh.commmad.CLBleCommand
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.selectBlePeripheralSend
import com.selrovel.mesh.operation.CLBleBasicOperation
import com.selrovel.mesh.operation.CLOperationQueue
import com.selrovel.model.CLPeripheralModelBleConnectDelegate
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.light.CasterLight
import stubs.light.MeshLight
import stubs.light.NewBleLight

class CLMeshFrameRulesTest : CLMeshTestBase() {

    @Test
    fun newBleAndCasterFramesCarryTheChecksumTheirLightsCheck() {
        val param = CLBluetoothParam().apply { cmdType = CLCMDType.cct; cct = 5600 }
        val thunder = CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne
        listOf(CLBleCommand.CCTCommand(param, deviceType = thunder), CLBleCommand.setFanMode(CLSettingFanMode.Full),
            CLBleCommand.setCurveType(CLSelectCurveType.S), CLBleCommand.bluetoothHeartbeatCommand()
        ).forEach { assertTrue(NewBleLight.checksumHolds(it)) }
        val caster = CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster
        listOf(CLCasterLightCommand.authCommand(), CLCasterLightCommand.heartbeatCommand(100), CLCasterLightCommand.getParamCommand(),
            CLCasterLightCommand.CCTCommand(param, caster), CLCasterLightCommand.setParamCommand(CLSettingFanMode.Low, CLSelectCurveType.Linear)
        ).forEach { assertTrue(CasterLight.checksumHolds(it)) }
    }

    @Test
    fun sendsCloserThan60msAreDroppedUnlessForced() {
        scanAndAdd("Orion675")
        val orion = model("Orion675")
        val light = light("Orion675")
        val before = light.received().size
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand())
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand())
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand(), true)
        assertEquals(before + 2, light.received().size)
        Thread.sleep(70)
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand())
        assertEquals(before + 3, light.received().size)
    }

    @Test
    fun aNotificationOfTwoBytesOrLessIsIgnored() {
        scanAndAdd("Orion675")
        val light = light("Orion675")
        val notify = light.characteristic(MeshLight.NOTIFY_CHAR)
        val heard = mutableListOf<Int>()
        model("Orion675").delegate = object : CLPeripheralModelBleConnectDelegate {
            override fun connectSuccess() {}
            override fun connectFail() {}
            override fun characteristicChanged(data: ByteArray) { heard.add(data.size) }
        }
        light.send(notify, byteArrayOf(0xEF.toByte(), 0x30))
        light.send(notify, byteArrayOf(0xEF.toByte(), 0x30, 0x40))
        waitFor { heard.isNotEmpty() }
        assertEquals(listOf(3), heard)
    }

    @Test
    fun aRemovedOperationStartsNothingOfTheNextBatch() {
        val queue = CLOperationQueue<CLBleBasicOperation>()
        val starts = mutableListOf<String>()
        val first = object : CLBleBasicOperation() { override fun basicStart() { starts.add("first") } }
        queue.addOperation(first)
        waitFor { starts.size == 1 }
        queue.cancelAllOperation()
        val second = object : CLBleBasicOperation() { override fun basicStart() { starts.add("second") } }
        queue.addOperation(second)
        Thread.sleep(400)
        assertEquals(listOf("first", "second"), starts)
    }
}
