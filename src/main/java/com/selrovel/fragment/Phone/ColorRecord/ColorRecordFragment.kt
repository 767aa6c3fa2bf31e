/*
 * Drives a camera-based colour recording screen through four states (prepare, recording, pause and
 * finish), with the recordState setter running every transition. recordStateChange first tears
 * down the state being left, and then the new state's entry handler runs. Lifecycle and visibility
 * callbacks share the same teardown: they pause playback, turn an active recording into a pause,
 * stop the camera and reset zoom and exposure. Activity result launchers handle permissions and
 * album picks, sending photo mode to photoEventHandler. photoEventHandler is built in
 * onViewCreated, and onActivityCreated binds the view model and enters prepare.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.media.Image
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView

import com.selrovel.R
import com.selrovel.Extension.DN
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.Phone.ColorRecord.Photo.EventHandler.CLRecordPhotoEventHandler
import com.selrovel.fragment.Phone.ColorRecord.Photo.EventHandler.photoAlbumAnalyze
import com.selrovel.fragment.Phone.ColorRecord.Photo.EventHandler.photoAlbumBtnClick
import com.selrovel.fragment.Phone.ColorRecord.Photo.EventHandler.photoAlbumGetImage
import com.selrovel.fragment.Phone.ColorRecord.VideoSurface.selectAndPlay
import com.selrovel.fragment.Phone.ColorRecord.VideoSurface.unSelectAndPause
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLCameraXUtil
import com.selrovel.utils.CLColorRecordMediaType
import com.selrovel.utils.CLColorRecordState
import com.selrovel.utils.COMMAND
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.widget.ColorPick.ColorPickHSIView.CLCustomColorPickHSIView
import com.selrovel.widget.ColorPick.PadColorPickHSIView.CLCustomPadColorPickHSIView
import com.selrovel.widget.ColorRecord.CLColorRecordBottomPrepareView
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewView
import com.selrovel.widget.ColorRecord.CLColorRecordTopProgressView
import com.selrovel.widget.ColorRecord.CLColorRecordingBottomView
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * Acts as a CLEffectSelectDelegate, so selected and unSelected reopen the camera and resume or
 * pause an embedded video when this page is chosen or left.
 */
class ColorRecordFragment: CLBaseFragment<CLColorRecordViewModel>(),  CLEffectSelectDelegate {
    var videoSelectLight: Int = 0
    override var viewModel: CLColorRecordViewModel = CLColorRecordViewModel()
    val TAG = "ColorRecordFragment"
    var analyzeImage: Image? = null
    var recordType = COMMAND.CMD_HSI
    val recordTimeOffset = 50L
    var recordTimer : Timer? = null
    var recordTimerTask : TimerTask? = null
    var skipFirst = false
    var recordTimerIsResume = false
    var lastRecordTime:Long = 0
    var lastRecordGM: Int? = null
    var lastRecordCCT: Int? = null
    var lastRecordHue: Int? = null
    var lastRecordSat: Int? = null
    var lastRecordColorMap: Map<String, Int>? = null
    // Leaves the old state first, then enters the new one
    var recordState: CLColorRecordState = CLColorRecordState.prepare
        set(value) {
            // The old value is captured before field is overwritten, so recordStateChange can
            // compare it with the already updated recordState. For example, recording to pause
            // calls recordStateChange(recording), which skips recordStateOver, and then pauseState
            // runs.
            val tempValue: CLColorRecordState = field
            field = value
            recordStateChange(tempValue)
            when (value){
                CLColorRecordState.prepare -> {
                    prepareState()
                }

                CLColorRecordState.recording ->{
                    recordingState()
                }
                CLColorRecordState.pause -> {
                    pauseState()
                }
                CLColorRecordState.finish ->{
                    previewState()
                }
                else -> {}
            }
        }
    val recordTimerOffset = 100L
    /**
     * Posts work to the main thread, which callers off the main thread need before touching views.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val  recordOffsetDecimal = DN(0.1)
    var lastLight = 100f
    var previewType:CLCMDType = CLCMDType.cct
    val playTimerOfset = 100L
    val playTimeOffsetDecimal = DN(0.1)
    var playTimer: Timer? = null
    val playOffset = 100
    var playTimerTask: TimerTask? = null
    var lastPlaySelectRecordTime: Long = 0
    /**
     * Every assignment calls playResume or playPause, even when the value is unchanged. That is
     * why callers below only assign false when it is currently true.
     */
    var playTimerIsResume = false
        set(value){
            field = value
            if(value){
                playResume()
            }
            else{
                playPause()
            }
        }
    /**
     * Every assignment resets the play times, whether or not the value changed.
     */
    var playRepeat = true
        set(value){
            field = value
            playTimesReset()
        }
    var cameraUitl: CLCameraXUtil? = null
    var zoomScaleMax = 1.0f
    var zoomScaleMin = 1.0f
    var exposureMax = 0
    var exposureMin = 0
    var currentExposure = 0
    var currentZoomScale = 1.0f
    /**
     * These views are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordPreviewView: CLColorRecordPreviewView
    lateinit var photoHSIView: CLCustomColorPickHSIView
    lateinit var photoPadHSIView: CLCustomPadColorPickHSIView
    lateinit var recordBottomView: CLColorRecordingBottomView
    lateinit var infoDialog: CLPreinstallSelectDialog
    lateinit var saveDialog: CLInputDialog
    lateinit var recordTopProgressView:CLColorRecordTopProgressView
    lateinit var viewFinder:PreviewView
    lateinit var photoEventHandler: CLRecordPhotoEventHandler
    lateinit var prepareBottomView: CLColorRecordBottomPrepareView
    /**
     * The launchers are registered in property initializers, so registration happens while the
     * fragment is constructed, before it is created, as the Activity Result API requires. Video
     * album access starts only after permission is granted.
     */
    val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()){
        isGranted: Boolean ->
        if(isGranted){
            albumGetVideo()
        }
    }
    val getVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result: ActivityResult ->
        albumAnalyze(result)
    }
    /**
     * Photo results go to photoEventHandler, which exists only after onViewCreated has run.
     */
    val photoGetImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result: ActivityResult ->
        photoEventHandler.photoAlbumAnalyze(result)
    }
    val photoAlbumRequestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()){
        isGranted: Boolean ->
        if(isGranted){
            photoEventHandler.photoAlbumGetImage()
        }
    }
    var recordModel: CLRecordColorModel? = null
    /**
     * The view model is initialised before any binding uses it. The final assignment goes through
     * the setter: recordStateChange(prepare) does nothing because the new state is also prepare,
     * and then prepareState runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.baseInitialize()

        prepareBindViewModel()
        recordBindViewModel()
        previewBindViewModel()
        GPUOutputBindViewModel()
        exposureSettingConfig()
        bindViewModel()
        recordState = CLColorRecordState.prepare

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewFinder = view.findViewById(com.pww.R.id.view_finder)
        // The handler gets the fragment only through a WeakReference, so it does not keep the
        // fragment reachable.
        photoEventHandler = CLRecordPhotoEventHandler(viewModel, WeakReference(this))
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
    override fun bindViewModel() {
        differentSubscribe()
        // Release the camera whenever the main operation is about to change
        basicCoroutineScope.launch(Dispatchers.Main){
            CLMainManager.operationWillChangeFlow.collect{_ ->
                pauseCamera()
            }
        }
        // view!! throws if the view has not been created yet. The album button opens the photo or
        // video picker depending on the current media type.
        view!!.findViewById<ImageView>(R.id.color_record_album_img).setOnClickListener{
            if(viewModel.mediaType == CLColorRecordMediaType.Photo){
                photoEventHandler.photoAlbumBtnClick()
            }
            else{
                albumBtnClick()
            }
        }
    }

    override fun dealwithDiffient(){
        super.dealwithDiffient()
        // The shared pickParam is applied first, and then only the HSI view matching the device
        // type redraws.
        viewModel.diffient(CLMainManager.pickParam)
        if(StaticUtils.isPad()){
            photoPadHSIView.updateUI()
        }else{
            photoHSIView.updateUI()
        }

    }

    // Tears down the state that was left; the camera stops on entering finish and reopens on returning to prepare
    private fun recordStateChange(oldValue: CLColorRecordState){
        // The recording and pause states count as one session, so recordStateOver runs only when
        // leaving both for another state. The camera stops only when the new state is finish, and
        // it reopens only when leaving finish for prepare.
        when (oldValue) {
            CLColorRecordState.prepare -> {
                if(recordState != CLColorRecordState.prepare){
                    prepareStateOver()
                    if(recordState == CLColorRecordState.finish){
                        cameraUitl?.stopCamera()
                    }
                }
            }

            CLColorRecordState.recording ->{
                if(recordState != CLColorRecordState.recording && recordState != CLColorRecordState.pause){
                    recordStateOver()
                    if(recordState == CLColorRecordState.finish){
                        cameraUitl?.stopCamera()
                    }
                }
            }
            CLColorRecordState.pause -> {
                if(recordState != CLColorRecordState.recording && recordState != CLColorRecordState.pause) {
                    recordStateOver()
                    if(recordState == CLColorRecordState.finish){
                        cameraUitl?.stopCamera()
                    }
                }
            }
            CLColorRecordState.finish ->{
                if(recordState != CLColorRecordState.finish ){
                    previewStateOver()
                    if (recordState == CLColorRecordState.prepare){
                        cameraUitl?.openCamera()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera or photo picker is refreshed only on non-pad devices while the fragment is
        // visible. On pads nothing is resumed here.
        if(isVisible){
            if(!StaticUtils.isPad()) {
                if(photoEventHandler.show){
                    if(StaticUtils.isPad()){
                        photoPadHSIView.updateUI()
                    }
                    else{
                        photoHSIView.updateUI()
                    }

                }
                else{
                    resumeCamera()
                }
            }
        }
    }

    /**
     * Visible with colour pick selected means the open photo picker is refreshed or the camera is
     * reopened. Any other case tears down like onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && CLMainManager.currentSelectedType == ColorActivityType.colorPick) {
            if(photoEventHandler.show){
                if(StaticUtils.isPad()){
                    photoPadHSIView.updateUI()
                }
                else{
                    photoHSIView.updateUI()
                }
            }
            else{
                resumeCamera()
            }

        } else {
            if(playTimerIsResume)playTimerIsResume = false
            // Assigning pause goes through the setter, so the recording session is kept:
            // recordStateOver does not run and pauseState does.
            if(recordState == CLColorRecordState.recording)recordState = CLColorRecordState.pause
            pauseCamera()
            resetZoomToMin()
            resetExposureToMin()
        }
    }
    /**
     * The camera opens only when every condition holds: the fragment is visible, it is not in
     * finish, colour pick is the current type, and neither the video nor the photo view is
     * showing.
     */
    fun resumeCamera(){
        if(isVisible &&
            recordState != CLColorRecordState.finish &&
            CLMainManager.currentSelectedType == ColorActivityType.colorPick &&
            !viewModel.videoViewIsShow &&
            !viewModel.photoViewIsShow){
            cameraUitl?.openCamera()
        }
    }

    fun pauseCamera(){
        cameraUitl?.stopCamera()
    }
    override fun onPause() {
        super.onPause()
        if(playTimerIsResume)playTimerIsResume = false
        // A recording is turned into a pause so it can resume later, and zoom and exposure go back
        // to their minimums before the next open.
        if(recordState == CLColorRecordState.recording)recordState = CLColorRecordState.pause
        pauseCamera()
        resetZoomToMin()
        resetExposureToMin()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        // Only playTimerIsResume has a custom setter here, so only its assignment triggers a
        // pause; recordTimerIsResume is a plain field write.
        if(recordTimerIsResume)recordTimerIsResume = false
        if(playTimerIsResume)playTimerIsResume = false
    }

    fun restoreParam(){
        // Clears the command type on the shared CLMainManager.pickParam, which other users of that
        // object will see.
        CLMainManager.pickParam.cmdType = CLCMDType.unknow
    }

    override fun layoutId(): Int {
        return R.layout.fragment_color_record
    }

    override fun configureLocalizedString() {
        // The view model is reinitialised before the texts are reapplied. The embedded video and
        // photo fragments are refreshed only while they are shown.
        viewModel.baseInitialize()
        cameraInfoTextConfig()
        recordPreviewView.configureLocalizedString()
        prepareBottomView.configureLocalizedString()
        refreshPlayBgColor()
        if(viewModel.videoViewIsShow){
            viewModel.videoFragment?.configureLocalizedString()
        }
        if(viewModel.photoViewIsShow){
            photoEventHandler.photoViewFragment?.configureLocalizedString()
        }
    }
    override fun selected(isClick: Boolean) {
        // This goes through resumeCamera, so the camera stays closed in finish or while a video or
        // photo view is open.
        resumeCamera()
        if(viewModel.videoViewIsShow){
            viewModel.videoFragment?.selectAndPlay()
        }
    }

    override fun unSelected() {
        // Only a video view that is showing gets paused; the camera is left as it is.
        if(viewModel.videoViewIsShow){
            viewModel.videoFragment?.unSelectAndPause()
        }
    }

    companion object{
        val  recordOverTime = 600
    }

}
