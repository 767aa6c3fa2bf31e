/*
 * Creates the camera helper once both context and view exist and registers a delegate that feeds
 * camera callbacks back into the fragment. In photo mode, frames go straight to the photo handler.
 * Otherwise a frame is analyzed only while recording and when shouldCalculate allows it.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.graphics.Bitmap
import com.selrovel.utils.CLCameraXUtil
import com.selrovel.utils.CLCameraXUtilDelegate
import com.selrovel.utils.CLColorRecordMediaType
import com.selrovel.utils.CLColorRecordState
import java.lang.ref.WeakReference

fun ColorRecordFragment.GPUOutputBindViewModel(){

    context?.let { notnullContext ->
        view?.let { notnullView ->
            cameraUitl = CLCameraXUtil(
                viewFinder,
                notnullContext,
                notnullView, WeakReference(this))
            cameraUitl!!.setDelegate(object : CLCameraXUtilDelegate{
                override fun receiveImg(bitmapImage: Bitmap) {
                    if (viewModel.mediaType == CLColorRecordMediaType.Photo){
                        photoEventHandler.photoDealWithReceiveImg(bitmapImage)
                        return
                    }

                    // Frames that arrive outside recording, or that shouldCalculate rejects, are
                    // dropped before analysis and time update.
                    if (recordState != CLColorRecordState.recording) return
                    if (!shouldCalculate()) return
                    analyze(bitmapImage)
                    getCurrentTime()
                }

                override fun shouldOpen() {
                   resumeCamera()
                }

                override fun hadCreateCamera() {
                    // exposureMax still at 0 marks that camera info has not been read, so sliders
                    // are sized on the first camera creation only.
                    if (exposureMax == 0)
                        getCameraInfo()
                }
            })
        }
    }
}
