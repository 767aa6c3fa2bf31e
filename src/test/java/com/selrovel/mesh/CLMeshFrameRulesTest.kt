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
import com.selrovel.utils.CLRGBWACalibrationType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMNum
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
            CLBleCommand.setCurveType(CLSelectCurveType.S), CLBleCommand.bluetoothHeartbeatCommand(),
            CLBleCommand.effectCommand(CLBluetoothParam().apply { cmdType = CLCMDType.effect }, thunder)
        ).forEach { assertTrue(NewBleLight.checksumHolds(it)) }
        val caster = CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster
        listOf(CLCasterLightCommand.authCommand(), CLCasterLightCommand.heartbeatCommand(100), CLCasterLightCommand.getParamCommand(),
            CLCasterLightCommand.CCTCommand(param, caster), CLCasterLightCommand.setParamCommand(CLSettingFanMode.Low, CLSelectCurveType.Linear)
        ).forEach { assertTrue(CasterLight.checksumHolds(it)) }
    }

    @Test
    fun aGelFrameBelowFullBrightnessKeepsItsBrightness() {
        // lightNumber is global and is read while the frame is built, so it is set just for this
        // call and restored to 100 on the next line for later tests.
        CLViewModel.lightNumber.value = 50f // 500: 4 + 0x01 + 0xF4 + gel card 6 + temperature index 1 sums to 256
        val frame = CLBleCommand.GELCommand(CLBluetoothParam().apply { gelColorCardNumber = 6; gelColorTemperatureNumber = 5600 })
        CLViewModel.lightNumber.value = 100f
        // Bytes are masked with 0xFF because Kotlin bytes are signed: 0xF4 would otherwise read as
        // -12. 500 is 0x01F4, high byte first.
        assertEquals(listOf(0x01, 0xF4), listOf(frame[3].toInt() and 0xFF, frame[4].toInt() and 0xFF))
    }

    @Test
    fun gmGoesOutInWholeHundredthsFromEverySliderStep() {
        val orion = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
        val thunder = CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne
        // The loop covers all 201 slider steps, and every builder must send the step itself as the
        // G/M byte. For example, step 40 gives -0.60, which goes out as 40 (-0.60 + 1.00 in
        // hundredths).
        for (step in 0..200) {
            val value = StaticUtils.sliderGetGMNum(step) // as the slider and a typed value make it: step 40 is -0.60
            val param = CLBluetoothParam().apply { cmdType = CLCMDType.cct; cct = 5600; gm = value }
            fun effect(type: EffectType) = CLBluetoothParam().apply { subParam = CLBluetoothParam().apply { effectType = type; cct = 5600; gm = value } }
            // Each index picks the G/M byte of one builder. The Caster helper returns G/M in
            // hundredths with no +1.00 shift, for example -60 at step 40, so 100 is added here to
            // compare it with the step.
            val sent = listOf(CLMeshCommand.CCTCommand(param, orion)[4], CLMeshCommand.RGBWACalibrationWithLightCommand(param, orion)[12],
                CLMeshCommand.RGBWACalibrationCommand(CLRGBWACalibrationType.GM.num, value.toFloat(), orion)[4],
                CLMeshCommand.EffectCommand(effect(EffectType.paparazzi))[6], CLBleCommand.CCTCommand(param, deviceType = thunder)[6],
                CLBleCommand.effectCommand(effect(EffectType.pulsing), thunder)[10], (CLCasterLightCommand.getSendGMNumber(value) + 100).toByte())
            // The value is the assertion message, so a failure shows which G/M value broke.
            assertEquals("$value", List(7) { step }, sent.map { it.toInt() and 0xFF })
        }
    }

    @Test
    fun sendsCloserThan60msAreDroppedUnlessForced() {
        scanAndAdd("Orion675")
        val orion = model("Orion675")
        val light = light("Orion675")
        // Counted after connecting, so frames sent during set-up are excluded.
        val before = light.received().size
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand())
        // This second unforced send comes within 60 ms of the first and is dropped. The forced
        // third one still goes out, so the count rises by only 2.
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand())
        CLMeshManager.selectBlePeripheralSend(orion, CLMeshCommand.lightCommand(), true)
        assertEquals(before + 2, light.received().size)
        // Waiting 70 ms clears the 60 ms window, so the next unforced send is accepted.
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
        // Two bytes are sent first, then three. heard records only sizes, so the list must hold
        // just 3 once the longer notification is delivered.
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
        // Cancelling after the first operation has started must not stop the queue. The 400 ms
        // sleep gives any extra start time to show up, so the list must be exactly these two.
        queue.cancelAllOperation()
        val second = object : CLBleBasicOperation() { override fun basicStart() { starts.add("second") } }
        queue.addOperation(second)
        Thread.sleep(400)
        assertEquals(listOf("first", "second"), starts)
    }
}
