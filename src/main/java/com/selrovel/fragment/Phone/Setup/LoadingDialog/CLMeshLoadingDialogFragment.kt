/*
 * Shows a modal loading dialog with a progress circle, a percentage label and a tip line. Callers
 * push updates through resetProgress and resetTips once the view exists, and when progress reaches
 * 100 the dialog closes itself 600 ms later.
 */
package com.selrovel.fragment.Phone.Setup.LoadingDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.selrovel.R
import com.selrovel.Extension.setFullModelLayout

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLMeshLoadingDialogFragment(val tips: String = "") : DialogFragment()
{
    var currentProgress = 0

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.dialog_fragment_cl_mesh_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setFullModelLayout()
        requireView().findViewById<TextView>(R.id.mesh_loading_tips_txt).text = tips
    }

    /**
     * requireView throws when there is no view, so this may only be called between onViewCreated
     * and the destruction of the view.
     */
    fun resetTips(tips: String)
    {
        if (requireView().findViewById<TextView>(R.id.mesh_loading_tips_txt) != null)
        {
            requireView().findViewById<TextView>(R.id.mesh_loading_tips_txt).text = tips
        }
    }

    fun resetProgress(progress: Int)
    {
        // The dialog of a screen that was recreated is destroyed and has no view; its restored copy
        // closed itself.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Only the upper bound is clamped here; the circle view's progress setter raises negative
        // values to 0.
        val realProgress = if (progress > 100)
        {
            100
        }
        else
        {
            progress
        }
        requireView().findViewById<CLMeshLoadingCircleView>(R.id.mesh_loading_circle_view).progress = realProgress
        requireView().findViewById<TextView>(R.id.mesh_loading_progress_txt).text = "${progress}%"
        if (realProgress >= 100)
        {
            // The delay keeps the full circle visible briefly. lifecycleScope cancels the pending
            // dismissal if the fragment is destroyed first, and dismissAllowingStateLoss still
            // works after state has been saved.
            lifecycleScope.launch {
                delay(600)
                dismissAllowingStateLoss()
            }
        }

    }

    /**
     * Goes through resetProgress(100), so the circle fills, the label reads 100% and the delayed
     * dismissal is scheduled.
     */
    fun completeAndDismiss()
    {
        resetProgress(100)

    }


}
