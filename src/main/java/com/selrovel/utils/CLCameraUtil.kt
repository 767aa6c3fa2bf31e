/*
 * Runs the device's back camera through Camera2 to show a live preview on a TextureView and, when
 * the camera can output YUV_420_888, hands each preview frame to the delegate. Construction runs
 * prepare(), which starts a handler thread, picks a back-facing camera and waits for the
 * TextureView's surface, then asks the delegate to open the camera. After openCamera, the steps
 * follow one another through callbacks on the main thread: the device opens, the request builders
 * are made, the preview size and surfaces are set, the session is created and the repeating
 * preview request starts. One cameraState field, changed both by the public calls and by these
 * callbacks, decides whether each public call acts.
 */
package com.selrovel.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView

import androidx.core.content.ContextCompat

import com.selrovel.Extension.isHardwareLevelSupported

import java.util.concurrent.BlockingDeque
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

/**
 * The delegate gets cameraShouldOpen once the TextureView's surface exists, and onImageAvailable
 * for each YUV preview frame.
 */
class CLCameraUtil(val activity: Activity, val texture: TextureView, val delegate: CLCameraUtilDelegate) {
    // Declared before init so the values assigned in prepare() are kept
    var cameraManager: CameraManager? = null
    /**
     * Stores the latest orientation reported by the sensor into deviceOrientation.
     */
    var deviceOrientationListener: OrientationEventListener? = null
    /**
     * Stays null when no camera qualifies, and then openCamera does nothing.
     */
    var backCameraId: String? = null
    var backCameraCharacteristics: CameraCharacteristics? = null
    var cameraDevice: CameraDevice? = null
    /**
     * Copied from backCameraCharacteristics only after the device opens, and cleared on close.
     */
    var cameraCharacteristics: CameraCharacteristics? = null
    var captureSession: CameraCaptureSession? = null
    var previewImageRequestBuilder: CaptureRequest.Builder? = null
    var captureImageRequestBuilder: CaptureRequest.Builder? = null

    var cameraThread: HandlerThread? = null
    var cameraHandler: Handler? = null

    /**
     * previewSurface wraps the TextureView's SurfaceTexture, and previewDataSurface belongs to
     * previewDataImageReader; session outputs and request targets are built from these two.
     */
    var previewSurface: Surface? = null
    var previewDataImageReader: ImageReader? = null
    var previewDataSurface: Surface? = null
    var jpegSurface: Surface? = null

    var surfaceTexture: SurfaceTexture? = null

    var deviceOrientation = 0

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so prepare() runs
     * before TAG, mainHandler and the fields below are set; prepare() reads none of them.
     */
    init {
        prepare()
    }

    final val TAG = "CLCameraUtil"
    val MAX_PREVIEW_WIDTH = 1440
    val MAX_PREVIEW_HEIGHT = 1080
    /**
     * Normally moves isClose to isOpening to isOpen to isPreview; isClosing marks an open that was
     * stopped before onOpened arrived.
     */
    var cameraState = CLCameraState.isClose
    val mainHandler = Handler(Looper.getMainLooper())
    val saveImageExecutor: Executor = Executors.newSingleThreadExecutor()
    val captureResults: BlockingDeque<CaptureResult> = LinkedBlockingDeque()

    fun openCamera() {
        // && stops at the first false check, so permissions are checked and requested only when a
        // back camera exists. If any permission is missing, this call returns without opening, and
        // openCamera must be called again after the user grants it.
        if (backCameraId != null && checkRequirePermissions() && cameraState == CLCameraState.isClose && surfaceTexture != null) {
            operationOpenCamera(backCameraId!!)
        }
    }

    /**
     * An open still in progress is marked isClosing; otherwise the state stays as it is until
     * onClosed arrives and sets isClose.
     */
    fun stopCamera() {
        if (cameraState != CLCameraState.isClose && cameraState != CLCameraState.isClosing) {
            deviceOrientationListener?.disable()
            // Closing the device makes onClosed run on mainHandler, and that callback sets
            // isClose.
            operationCloseCamera()
            previewDataImageReader?.close()
            if (cameraState == CLCameraState.isOpening) {
                cameraState = CLCameraState.isClosing
            }
        }
    }

    fun startPreview() {
        if (cameraState == CLCameraState.isOpen) {
            // Builds a new session from the surfaces already made, because stopPreview closes the
            // old one.
            operationCreateSession()
        }
    }

    fun stopPreview() {
        if (cameraState == CLCameraState.isPreview) {
            operationStopPreview()
            // Returning to isOpen is what lets startPreview act again.
            cameraState = CLCameraState.isOpen
        }
    }

    private fun prepare() {
        startCameraThread()
        cameraManager = ContextCompat.getSystemService(activity, CameraManager::class.java)


        deviceOrientationListener = object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                deviceOrientation = orientation
            }
        }


        cameraManager?.let { cameraManager ->
            cameraManager.cameraIdList.forEach { cameraId ->
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                // Each back camera that passes overwrites the one before it, so the last one in
                // cameraIdList is used.
                if (cameraCharacteristics.isHardwareLevelSupported(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)) {
                    val orientation = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                    if (orientation != null && orientation == CameraCharacteristics.LENS_FACING_BACK) {
                        backCameraId = cameraId
                        backCameraCharacteristics = cameraCharacteristics
                    }
                }
            }
        }

        texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Must be stored before the delegate is called, because openCamera refuses to open
                // while surfaceTexture is null.
                surfaceTexture = surface
                delegate.cameraShouldOpen()
            }
            // Returning true leaves releasing the SurfaceTexture to the TextureView.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    val REQUEST_PERMISSION_CODE = 1
    val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    /**
     * Returns true only when no required permission is denied. Any missing ones are requested with
     * REQUEST_PERMISSION_CODE, and the answer goes to the activity, not to this class.
     */
    private fun checkRequirePermissions(): Boolean {
        val requestPermissions = mutableListOf<String>()
        REQUIRED_PERMISSIONS.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED) {
                requestPermissions.add(it)
            }
        }
        if (requestPermissions.isNotEmpty()) {
            activity.requestPermissions(requestPermissions.toTypedArray(), REQUEST_PERMISSION_CODE)
        }
        return requestPermissions.isEmpty()
    }



    private fun startCameraThread() {
        cameraThread = HandlerThread("CameraThread")
        cameraThread?.let {
            it.start()
            // Returning false lets messages fall through to the Handler's own handleMessage.
            cameraHandler = Handler(it.looper, object : Handler.Callback {override fun handleMessage(msg: Message): Boolean {
                return false
            }})
        }
    }

    private fun stopCameraThread() {
        // quitSafely lets messages already due run before the looper stops.
        cameraThread?.quitSafely()
        cameraThread = null
        cameraHandler = null
    }



    private fun operationOpenCamera(cameraId: String) {
        cameraState = CLCameraState.isOpening
        cameraManager?.openCamera(cameraId, object: CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                Log.d(TAG, "打开摄像头")
                // stopCamera ran while the open was pending, so the new device is closed right
                // away instead of being kept.
                if (cameraState == CLCameraState.isClosing) {
                    camera.close()
                    return
                }
                cameraDevice = camera
                cameraCharacteristics = backCameraCharacteristics
                cameraState = CLCameraState.isOpen
                // The order matters: the builders need cameraDevice, and the session needs the
                // surfaces that operationSetPreviewSize creates.
                operationCreateCaptureRequestBuilders()
                operationSetPreviewSize(MAX_PREVIEW_WIDTH, MAX_PREVIEW_HEIGHT)
                operationCreateSession()
            }

            override fun onClosed(camera: CameraDevice) {
                super.onClosed(camera)
                Log.d(TAG, "摄像头已经关闭")
                // This is the only place a normal close reaches isClose.
                cameraState = CLCameraState.isClose
            }

            override fun onDisconnected(camera: CameraDevice) {
                Log.d(TAG, "摄像头已经断开连接")
                // Disconnect and error reset the state here directly rather than waiting for
                // onClosed.
                camera.close()
                cameraState = CLCameraState.isClose
            }

            override fun onError(camera: CameraDevice, error: Int) {
                Log.d(TAG, "摄像头已经出现错误")
                camera.close()
                cameraState = CLCameraState.isClose
            }
        }, mainHandler)
    }

    private fun operationCreateCaptureRequestBuilders() {
        if (cameraDevice != null) {
            Log.d(TAG, "创建捕获请求")
            previewImageRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureImageRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        }
    }

    private fun operationSetPreviewSize(maxWidth: Int, maxHeight: Int) {
        Log.d(TAG, "设置预览画面尺寸")
        if (cameraCharacteristics != null && surfaceTexture != null) {
            // The chosen size becomes the SurfaceTexture's buffer size, so the camera writes
            // frames of that size and the view's transform is scaled to match.
            val previewSize = getOptimalSize(cameraCharacteristics!!, SurfaceTexture::class.java, maxWidth, maxHeight)
            surfaceTexture!!.setDefaultBufferSize(previewSize!!.width, previewSize.height)
            previewSurface?.release()
            previewSurface = Surface(surfaceTexture!!)


            val streamConfigurationMap = cameraCharacteristics!!.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            if (streamConfigurationMap != null && streamConfigurationMap.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
                previewDataImageReader = ImageReader.newInstance(
                    previewSize.width,
                    previewSize.height,
                    ImageFormat.YUV_420_888,
                    3,
                ).apply {
                    // The listener runs on the main thread, the same thread as the camera
                    // callbacks.
                    setOnImageAvailableListener({ delegate.onImageAvailable(it) }, mainHandler)
                }
                previewDataSurface = previewDataImageReader?.surface
            }
            textureSizeReset(SmartSize(previewSize.width, previewSize.height))
        }
    }

    private fun operationCreateSession() {
        Log.d(TAG, "创建会话")
        val surfaces = mutableListOf<Surface>()
        // Every surface that operationStartPreview adds as a target must be one of this session's
        // outputs.
        surfaces.add(previewSurface!!)

        if (previewDataSurface != null) {
            surfaces.add(previewDataSurface!!)
        }

        cameraDevice?.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                operationStartPreview()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                captureSession = session
            }
        }, mainHandler)
    }

    private fun operationStartPreview() {
        Log.d(TAG, "开始预览")
        if (cameraDevice != null && captureSession != null) {

            // Both builders get the same outputs, so a still request built from
            // captureImageRequestBuilder would also draw to the preview and the reader.
            previewImageRequestBuilder!!.apply {
                addTarget(previewSurface!!)
                captureImageRequestBuilder!!.addTarget(previewSurface!!)
                if (previewDataSurface != null) {
                    addTarget(previewDataSurface!!)
                    captureImageRequestBuilder!!.addTarget(previewDataSurface!!)
                }
            }

            // The callback moves cameraState to isPreview once frames complete.
            captureSession!!.setRepeatingRequest(previewImageRequestBuilder!!.build(), RepeatingCaptureStateCallback(), mainHandler)
        }
    }

    private fun operationStopPreview() {
        // The repeating request is stopped first, then pending captures are dropped, then the
        // session is closed.
        captureSession?.stopRepeating()
        captureSession?.abortCaptures()
        captureSession?.close()
    }

    private fun operationCloseCamera() {
        Log.d(TAG, "关闭摄像头")
        cameraDevice?.close()
        cameraDevice = null
        cameraCharacteristics = null
    }


    /**
     * Sorts the output sizes for clazz from largest to smallest area and returns the first whose
     * long and short values are both no greater than the TextureView's. maxWidth and maxHeight are
     * not read.
     */
    private fun getOptimalSize(cameraCharacteristics: CameraCharacteristics, clazz: Class<*>, maxWidth: Int, maxHeight: Int): Size? {
        val streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val sizes = streamConfigurationMap?.getOutputSizes(clazz)
        val previewSize = SmartSize(texture.width, texture.height)

        return sizes?.let { its ->
            its.sortedBy { it.width * it.height }
                .map { SmartSize(it.width, it.height) }
                .reversed()
                .first { it.long <= previewSize.long && it.short <= previewSize.short }
                .size
        }
    }


    private fun textureSizeReset(newSize: SmartSize) {
        // buffer[0] is set from newSize.short and buffer[1] from newSize.long, and they are
        // matched against the view's width and height.
        val buffer = IntArray(2).apply {
            this[0] = newSize.short
            this[1] = newSize.long
        }

        val textureWidth = texture.width
        val textureHeight = texture.height

        val matrix = Matrix()
        // Takes the larger of the two view-to-buffer ratios and stretches the other axis to match
        // it. For a 1080x1920 view with buffer [1080, 1440], the ratios are 1.0 and 1.333, so
        // scale is 1.333. The x factor is 1.333/1.0 = 1.333 and the y factor is 1.0, applied about
        // the point (540, 960).
        val scale = (textureWidth / buffer[0].toFloat()).coerceAtLeast(textureHeight / buffer[1].toFloat())
        matrix.setScale(scale / (textureWidth / buffer[0].toFloat()), scale / (textureHeight / buffer[1].toFloat()), (textureWidth / 2).toFloat(), (textureHeight / 2).toFloat())
        texture.setTransform(matrix)
    }

    inner class RepeatingCaptureStateCallback: CameraCaptureSession.CaptureCallback() {
        override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
            super.onCaptureStarted(session, request, timestamp, frameNumber)
        }

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            super.onCaptureCompleted(session, request, result)
            // Runs for every completed preview frame, so the state is set to isPreview over and
            // over while preview runs.
            cameraState = CLCameraState.isPreview
        }

        override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
            super.onCaptureFailed(session, request, failure)
            // A single failed frame moves the state back to isOpen, and the next completed frame
            // sets isPreview again.
            cameraState = CLCameraState.isOpen
        }
    }


    /**
     * Unlike stopCamera, this leaves cameraState as it is and does not close
     * previewDataImageReader. It also stops the camera thread, which prepare() alone starts, so
     * the object cannot start that thread again after this.
     */
    fun release() {
        cameraDevice?.close()
        cameraDevice = null
        captureSession?.close()
        captureSession = null
        cameraCharacteristics = null
        stopCameraThread()
    }
}
