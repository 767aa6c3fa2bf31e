/*
 * Lets the user sample colors from a video in the gallery instead of the live camera. The album
 * button asks for read-storage permission through the fragment's launcher. albumGetVideo pauses
 * the camera and opens a video picker. albumAnalyze handles the result: for a returned URI it adds
 * a video fragment whose delegate passes picked colors and brightness back and, on dismissal,
 * resumes the camera.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.selrovel.Extension.add
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorRecord.VideoSurface.CLVideoSurfaceFragmentDelegate
import com.selrovel.fragment.Phone.ColorRecord.VideoSurface.CLVideoTextureViewFragment

fun ColorRecordFragment.albumBtnClick() {
    albumCheckPermission()
}

fun ColorRecordFragment.albumCheckPermission() {
    this.requestPermission.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
}

fun ColorRecordFragment.albumGetVideo() {
    this.pauseCamera()
    val intent = Intent(Intent.ACTION_PICK)
    intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
    this.getVideoLauncher.launch(intent)
}

fun ColorRecordFragment.albumAnalyze(result: ActivityResult){
    // On a cancel or an empty result, the camera paused by albumGetVideo starts again. After a
    // successful pick it stays paused while the video shows.
    if (result.resultCode != Activity.RESULT_OK || result.data?.data == null) resumeCamera()
    if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        if (data != null) {
            val uri = data.data
            if (uri != null) {
                // hadDismiss resets this, so the flag tracks whether the video overlay is on
                // screen.
                viewModel.videoViewIsShow = true;
                val frag = CLVideoTextureViewFragment()
                frag.uri = uri
                frag.delegate = object : CLVideoSurfaceFragmentDelegate{
                    override fun selectColor(r: Int, g: Int, b: Int, light: Int) {
                        videoSelectLight = light
                        videoRealTime(r,g,b)
                    }

                    override fun selectLight(light: Int) {
                        videoSelectLight = light
                    }

                    override fun hadDismiss() {
                        viewModel.videoViewIsShow = false
                        resumeCamera()
                        closeVideoRealTime()
                    }
                }
                frag.add(R.id.color_record_common_root_layout,this.childFragmentManager)
                // The viewModel keeps a reference to the overlay that was added.
                viewModel.videoFragment = frag
            }
        }
    }
}
