package com.selrovel.fragment.Phone.ColorController

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selrovel.R
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The phone root in Bluetooth mode with a stand-in light added through the scan (a new light comes selected), and the colour tab open. */
abstract class CLPhoneColorTestBase : CLMeshTestBase() {
    lateinit var root: CLRootActivity
    lateinit var color: CLColorControlFragment
    private var rootController: ActivityController<CLRootActivity>? = null

    /** The app's managers are singletons: the screen leaves, so its observers go with it. */
    @After
    fun leaveTheRoot() {
        rootController?.pause()?.stop()?.destroy()
    }

    /** The phone root, as the select-program screen opens it for the chosen transport. */
    fun startRoot(type: CLProgramOperationType) {
        CLMainManager.operationType = type
        rootController = Robolectric.buildActivity(CLRootActivity::class.java).setup()
        root = rootController!!.get()
        settle()
    }

    fun startOnColorTab(vararg lightNames: String) {
        startRoot(CLProgramOperationType.bluetooth)
        scanAndAdd(*lightNames)
        // a light just added is selected (the setup list shows it so)
        check(CLMeshManager.allSelectedPeripheralList.map { it.uuid }.toSet() == lightNames.map { light(it).mac }.toSet())
        root.findViewById<View>(R.id.tab_color_control).performClick()
        color = root.fragmentArr[1] as CLColorControlFragment
        waitFor(2000) { color.isResumed }
    }

    /** The titles of the colour tab's mode tabs. */
    fun modeTabs(): List<String> {
        val tabs = color.requireView().findViewById<TabLayout>(R.id.tl_tab)
        return (0 until tabs.tabCount).map { "${tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.item_text).text}" }
    }

    /** Taps the colour tab whose title is the given string. */
    fun openTab(title: Int) {
        val tabs = color.requireView().findViewById<TabLayout>(R.id.tl_tab)
        val index = modeTabs().indexOf(root.getString(title))
        check(index >= 0) { "no ${root.getString(title)} in ${modeTabs()}" }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        waitFor(2000) { color.viewModel.currentFragment?.isResumed == true && color.viewModel.currentFragment!!.requireView().isLaidOut }
    }

    /** Lets the main looper run what the app has posted (along with real time, for the BLE writes). */
    fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Drags a slider by touch from its start to the given fraction of its track, as a finger does. */
    fun drag(slider: SeekBar, fraction: Float) {
        val left = slider.paddingLeft.toFloat()
        val x = left + fraction * (slider.width - slider.paddingLeft - slider.paddingRight)
        val y = slider.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to left, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            val e = MotionEvent.obtain(t, t, action, at, y, 0)
            slider.dispatchTouchEvent(e)
            e.recycle()
            // a finger takes its time; the app drops frames closer than 60 ms
            settle()
        }
        settle()
    }

    /** Types into the input dialog the button opened and confirms it; returns the dialog. */
    fun typeValue(button: View, value: String): CLInputDialog {
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CLInputDialog
        dialog.editTxt.setText(value)
        dialog.confirmBtn.performClick()
        settle()
        return dialog
    }

    /** A tap (down and up) at a point of the view. */
    fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            settle()
        }
    }

    /** Waits for a list to show its rows, then taps the row at the given position. */
    fun tapRow(list: RecyclerView, position: Int) {
        waitFor(2000) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** The list dialog's row at the position, checked to be laid out with real size inside the dialog's window. */
    fun shownRow(dialog: CLPreinstallSelectDialog, position: Int): View {
        settle()
        val list = dialog.findViewById<ListView>(R.id.list)
        val row = list.getChildAt(position - list.firstVisiblePosition)
        val at = IntArray(2).also { row?.getLocationInWindow(it) }
        check(row != null && row.isShown && row.height > 0 && at[1] + row.height <= row.rootView.height) { "row $position is not shown in the dialog" }
        return row
    }

    /** The dialog fragment of the given type that is showing. */
    inline fun <reified T : androidx.fragment.app.DialogFragment> shownDialog(): T {
        var found: T? = null
        waitFor(2000) {
            found = root.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { c -> c.childFragmentManager.fragments } }
                .filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        return found!!
    }

    /** Recreates the root as a rotation does, once the connecting dialog has closed; returns the new root's fragments, nested ones too. */
    fun recreateRoot(): List<Fragment> {
        waitFor(3000) { root.supportFragmentManager.fragments.none { it is CLMeshLoadingDialogFragment } }
        root = rootController!!.recreate().get()
        settle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(root.supportFragmentManager)
    }

    fun hex(b: ByteArray?) = b?.joinToString(" ") { "%02X".format(it) }
}
