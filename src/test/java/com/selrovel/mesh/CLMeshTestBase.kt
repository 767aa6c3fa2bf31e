package com.selrovel.mesh

import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.BleManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.createSource
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.startConnectOperation
import com.selrovel.mesh.manager.main.startScan
import com.selrovel.mesh.manager.main.stopScan
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.camera.PictureCamera
import stubs.light.StandInLight
import stubs.light.StandInLights
import java.io.File
import java.time.Duration

/** Puts the chosen stand-in lights in range and adds them through CLMeshManager, as the scan dialog does. */
@RunWith(RobolectricTestRunner::class)
abstract class CLMeshTestBase {

    @Before
    fun clearBluetooth() {
        // the app always runs with an activity on screen; the managers read it when they start
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // a test class run earlier in this sandbox may have touched the fixture tables with no activity
        if (CLFixtureManager.source1Arr.isEmpty()) CLFixtureManager.createSource()
        BleManager.getInstance().destroy()
        BleManager.getInstance().init(RuntimeEnvironment.getApplication())
        CLMeshManager.stopScan()
        CLMeshManager.allPeripheralsList.clear()
        CLMeshManager.notJoinGroupPeripheralsList.clear()
        CLMeshManager.allSelectedPeripheralList.clear()
        CLMeshManager.allSelectedGroupList.clear()
        CLMeshManager.groupList.clear()
        CLMeshManager.blinkList.clear()
        CLMeshManager.shouldBleAutoReconnect = false
        queues().forEach { it.clearAllOperation() }
        CLMeshManager.isStartConnecting = false
        CLMeshManager.isReconnecting = false
        CLMeshManager.isBleUpgrading = false
    }

    @After
    fun releaseLights() {
        queues().forEach { it.removeAllOperation() }
        BleManager.getInstance().destroy()
        System.clearProperty(StandInLights.PROPERTY)
        StandInLights.reset()
        System.clearProperty(PictureCamera.PROPERTY)
    }

    /** A PNG file coloured by pixel: a gallery photo, or what the camera stand-in sees (cameraSees). */
    fun png(width: Int, height: Int, colourAt: (Int, Int) -> Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, colourAt(x, y))
        return File.createTempFile("picture", ".png").apply { deleteOnExit(); outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    fun cameraSees(width: Int, height: Int, colourAt: (Int, Int) -> Int) {
        System.setProperty(PictureCamera.PROPERTY, png(width, height, colourAt).path)
    }

    private fun queues() = listOf(CLMeshManager.connectOperationQueue, CLMeshManager.reconnectOperationQueue,
        CLMeshManager.meshCommandOperationQueue, CLMeshManager.upgradeOperationQueue)

    /** Runs the main looper (and its clock) along with real time until the condition holds. */
    fun waitFor(timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun light(name: String): StandInLight = StandInLights.find(name)

    companion object {
        /** A finger's tap (down, then up) at a fraction of the view's size, sent through its window as a user's is. */
        fun touch(view: View, fx: Float = 0.5f, fy: Float = 0.5f) {
            val at = IntArray(2).also(view::getLocationInWindow)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width * fx, at[1] + view.height * fy, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Hue of an HSI frame (12 bits across bytes 2 and 3), and of the last one the light took. */
    fun hue(frame: ByteArray) = ((frame[2].toInt() and 0xFF) shl 4) or ((frame[3].toInt() and 0xFF) shr 4)
    fun lastHue(name: String = "Orion675") = light(name).lastReceived(0x5F, 0x04)?.let(::hue)

    fun model(name: String): CLPeripheralModel = CLMeshManager.allPeripheralsList.first { it.uuid == light(name).mac }

    /** Scans for the named lights and connects to all of them, as the scan dialog's connect button does. */
    fun scanAndAdd(vararg names: String): List<CLPeripheralModel> {
        System.setProperty(StandInLights.PROPERTY, names.joinToString(","))
        StandInLights.reset()
        CLMeshManager.startScan()
        waitFor { CLMeshManager.discoveredPeripherals.size == names.size }
        CLMeshManager.startConnectOperation(ArrayList(CLMeshManager.discoveredPeripherals))
        CLMeshManager.stopScan()
        waitFor {
            CLMeshManager.allPeripheralsList.size == names.size && !CLMeshManager.isStartConnecting &&
                CLMeshManager.allPeripheralsList.all { it.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected }
        }
        // the version check that follows a connection reads every mesh light once
        val mesh = CLMeshManager.allPeripheralsList.filter { CLMeshCommand.shouldUseMeshCommand(it.deviceType) }
        waitFor { mesh.all { it.bleFirmwareVersion != null } }
        waitFor { !CLMeshManager.isBleUpgrading && CLMeshManager.meshCommandOperationQueue.startOperation == null }
        Thread.sleep(70)
        return CLMeshManager.allPeripheralsList
    }
}
