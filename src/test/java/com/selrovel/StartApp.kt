package com.selrovel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import com.pww.R
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import stubs.artnet.ArtNetNode
import java.io.File

/**
 * The app's start under Robolectric, its host here (not a test; surefire runs it only by name):
 *   mvn test -Dtest=StartApp [-Dscreen=pad] [-Dchoose=wifi|bluetooth]
 * The real PWMApplication and the launcher activity of the manifest, on a phone-sized screen (or a
 * pad-sized one), with the Art-Net node stand-in on 127.0.0.2 and the app pointed at it; the BLE light
 * stand-ins answer through the FastBle replacement. With `choose`, it then accepts the privacy notice,
 * chooses Wi-Fi or Bluetooth and taps Done, as a user would, and shows the root that opens. Prints the visible views of every window with their ids and texts
 * and saves target/screen.png.
 */
@RunWith(StartApp.Screen::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /** Gives the screen size before the app starts, as `@Config(qualifiers = ...)` does (set in the test, it came after the app's display was made). */
    class Screen(c: Class<*>) : RobolectricTestRunner(c, defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        Config.Builder().setQualifiers(
            if (System.getProperty("screen") == "pad") "w1280dp-h800dp-xlarge-land-mdpi" else "w411dp-h891dp-xxhdpi").build()
    }).build())

    @Test
    fun start() {
        System.setProperty("artnet.broadcast", "127.0.0.2")
        ArtNetNode("127.0.0.2", 0).use {
            it.addFixture(3, 0x05000001, 0) // two fixtures of the manufacturer the app addresses: an Orion 675
            it.addFixture(3, 0x01000002, 0) // and a ThunderOne, by the top byte of the device id
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launcher.component!!.className) as Class<Activity>
            var activity = Robolectric.buildActivity(type, launcher).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            System.getProperty("choose")?.let { mode -> // as a user: accept the notice, choose wifi or bluetooth, Done
                for (id in listOf(R.id.commit_btn, if (mode == "wifi") R.id.select_program_act_wifi_view
                        else R.id.select_program_act_ble_view, R.id.select_program_act_done_btn)) {
                    windows(activity).firstNotNullOf { it.findViewById<View>(id) }.performClick()
                    shadowOf(Looper.getMainLooper()).idle()
                }
                val next = shadowOf(app).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val roots = windows(activity)
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (root in roots.sortedBy { it !== screen }) {
                print(root, "")
                canvas.save()
                canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
                root.draw(canvas)
                canvas.restore()
            }
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen saved to target/screen.png")
        }
    }

    /** The activity's windows: its own and its dialogs. */
    private fun windows(activity: Activity): List<View> {
        @Suppress("UNCHECKED_CAST")
        val all = WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>
        return all.filter { (it.layoutParams as? WindowManager.LayoutParams)?.token == activity.window.attributes.token }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
