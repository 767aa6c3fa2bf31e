/*
 * Lets the user take the sample colour from a gallery image instead of the camera. The album
 * button launches the fragment's storage-permission request. photoAlbumGetImage pauses the camera
 * and opens the image picker. photoAlbumAnalyze receives the picker's result and shows a
 * CLPhotoViewFragment whose colour and light selections are fed back into photoPickColor. The
 * camera is resumed when that view is dismissed, or straight away when no image was opened.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.EventHandler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.selrovel.Extension.add
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView.CLPhotoViewFragment
import com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView.CLPhotoViewFragmentDelegate

fun CLRecordPhotoEventHandler.photoAlbumBtnClick() {
    this.photoAlbumCheckPermission()
}

fun CLRecordPhotoEventHandler.photoAlbumCheckPermission(){
    this.fragment.get()?.let {
        it.photoAlbumRequestPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

fun CLRecordPhotoEventHandler.photoAlbumGetImage(){
    this.fragment.get()?.let {
        it.pauseCamera()
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        it.photoGetImageLauncher.launch(intent)
    }
}

/**
 * opened stays false on cancel, on a missing intent or on a missing URI, and each of those cases
 * ends by resuming the camera below.
 */
fun CLRecordPhotoEventHandler.photoAlbumAnalyze(result: ActivityResult) {
    var opened = false
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.let { intent ->
            intent.data?.let { uri ->
                opened = true
                // While this flag is set, photoPickColor adds photoViewSelectLight to the
                // brightness.
                this.viewModel.photoViewIsShow = true
                this.fragment.get()?.let { frag ->
                    photoViewFragment = CLPhotoViewFragment().apply {
                        this.uri = uri
                        delegate = object : CLPhotoViewFragmentDelegate {
                            // The picked colour replaces the stored origin RGB, and the light
                            // becomes the offset, before the pick command is rebuilt.
                            override fun selectColor(r: Int, g: Int, b: Int, light: Int) {
                                this@photoAlbumAnalyze.viewModel.photoViewSelectLight = light
                                this@photoAlbumAnalyze.photoOriginR = r
                                this@photoAlbumAnalyze.photoOriginG = g
                                this@photoAlbumAnalyze.photoOriginB = b
                                this@photoAlbumAnalyze.photoPickColor()
                            }

                            override fun selectLight(light: Int) {
                                this@photoAlbumAnalyze.viewModel.photoViewSelectLight = light
                                this@photoAlbumAnalyze.photoPickColor()
                            }


                            // Clearing the flag makes later picks use the unadjusted brightness
                            // again.
                            override fun hadDismiss() {
                                this@photoAlbumAnalyze.viewModel.photoViewIsShow = false
                                frag.resumeCamera()
                            }
                        }
                        // The photo view is attached inside the record screen's root layout
                        // through the record fragment's child fragment manager.
                        this.add(R.id.color_record_common_root_layout, frag.childFragmentManager)
                    }
                }

            }
        }
    }
    if (!opened) {
        this.fragment.get()?.resumeCamera()
    }
}
