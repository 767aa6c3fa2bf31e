package com.selrovel.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Back camera shown in viewFinder while open; every frame goes to the delegate on the main thread as
 * a Bitmap in the sensor's orientation, as its callers map it (a quarter turn from a portrait
 * preview). The camera is bound to the fragment's lifecycle, held weakly.
 */
class CLCameraXUtil(val viewFinder: PreviewView, val context: Context, val view: View, val fragment: WeakReference<out Fragment>) {
    private var delegate: CLCameraXUtilDelegate? = null
    private var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null

    /** Null until a camera has been opened. */
    val exposureConfig: ExposureState?
        get() = camera?.cameraInfo?.exposureState

    init {
        // The delegate is told once the provider is ready, and decides whether to open.
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            cameraProvider = future.get()
            delegate?.shouldOpen()
        }, ContextCompat.getMainExecutor(context))
    }

    fun setDelegate(delegate: CLCameraXUtilDelegate) {
        this.delegate = delegate
    }

    fun openCamera() {
        val provider = cameraProvider ?: return
        val owner = fragment.get() ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(viewFinder.surfaceProvider)
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
            val bitmap: Bitmap = image.toBitmap()
            image.close()
            delegate?.receiveImg(bitmap)
        }
        provider.unbindAll()
        camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        delegate?.hadCreateCamera()
    }

    fun stopCamera() {
        cameraProvider?.unbindAll()
    }

    /** index is a compensation step inside exposureConfig's range. */
    fun setExposure(index: Int) {
        camera?.cameraControl?.setExposureCompensationIndex(index)
    }
}
