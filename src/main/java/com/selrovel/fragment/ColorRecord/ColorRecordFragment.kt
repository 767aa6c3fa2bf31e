/*
 * Drives a color-recording screen. Camera frames arrive through the CLCameraXUtil delegate and are
 * analyzed only while recording. Every assignment to recordState first runs recordStateChange to
 * leave the old state (stopping or reopening the camera as needed) and then runs the new state's
 * entry handler. Child views report taps through delegates that change recordState,
 * getColorUsePoint, recordType, playRepeat or playTimerIsResume, and several of these setters have
 * side effects. Lifecycle callbacks stop playback, move recording to pause and stop the camera
 * whenever the fragment is hidden or paused.
 */
package com.selrovel.fragment.ColorRecord

import android.graphics.Bitmap
import android.media.Image
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.camera.view.PreviewView

import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.BlueManager
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLCameraXUtil
import com.selrovel.utils.CLCameraXUtilDelegate
import com.selrovel.utils.CLColorRecordState
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.ColorRecord.CLColorRecordBottomPrepareView
import com.selrovel.widget.ColorRecord.CLColorRecordBottomPrepareViewDelegate
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewView
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewViewDelegate
import com.selrovel.widget.ColorRecord.CLColorRecordTopProgressView
import com.selrovel.widget.ColorRecord.CLColorRecordTopToolView
import com.selrovel.widget.ColorRecord.CLColorRecordTopToolViewDelegate
import com.selrovel.widget.ColorRecord.CLColorRecordingBottomView
import com.selrovel.widget.ColorRecord.CLColorRecordingBottomViewDelegate
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ColorRecordFragment : CLBaseFragment<CLColorRecordViewModel>() {
    /**
     * The view model is created directly as a field initializer rather than obtained from a
     * provider.
     */
    override var viewModel:CLColorRecordViewModel = CLColorRecordViewModel()

    lateinit var prepareTopToolView : CLColorRecordTopToolView
    lateinit var recordTopProgressView : CLColorRecordTopProgressView
    lateinit var prepareBottomView : CLColorRecordBottomPrepareView
    lateinit var recordBottomView : CLColorRecordingBottomView
    lateinit var recordPreviewView : CLColorRecordPreviewView

    val TAG : String = "ColorRecordFragment"

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated, so it is ready when
     * CLCameraXUtil is constructed there.
     */
    private lateinit var viewFinder: PreviewView
    /**
     * Stays null if context or view is null in onActivityCreated; every camera call uses ?. so it
     * then does nothing.
     */
    var cameraUitl : CLCameraXUtil? = null

    //预览view的 size
    val pointWH = 12

    /**
     * Circle sizes in dp, converted with dp2px in the getColorUsePoint setter: 12 for point
     * sampling, 90 for area sampling.
     */
    val areaWH = 90

    // camera
    var analyzeImage: Image? = null

    // 上一次记录的参数
    var lastRecordCCT : Int? = null
    var lastRecordGM : Int? = null
    var lastRecordHue : Int? = null
    var lastRecordSat : Int? = null
    var lastRecordColorMap : Map<String, Int>? = null
    var lastRecordTime : Long = 0 // 上一次记录的时间戳
    var skipFirst = false

    // 记录的 类型 cct or hsi
    var recordType : BlueManager.COMMAND = BlueManager.COMMAND.CMD_CCT
    var recordModel : CLRecordColorModel? = null

    // 记录的 溢出时间 2min = 120s
    val recordTimeOffset : Long = 50
    val recordOverTime : Int = 2 * 60

    // 取色的时候 使用点 还是 使用area
    var getColorUsePoint = true
        set(newValue) {
            val colorViewLayoutParams = requireView().findViewById<View>(R.id.circle_color_view)!!.layoutParams
            if (newValue) {
                colorViewLayoutParams.apply {
                    width = StaticUtils.dp2px(pointWH)
                    height = StaticUtils.dp2px(pointWH)
                }
                requireView().findViewById<ImageView>(R.id.area_btn)!!.setImageResource(R.mipmap.icon_color_pick_area_big)
            } else {
                colorViewLayoutParams.apply {
                    width = StaticUtils.dp2px(areaWH)
                    height = StaticUtils.dp2px(areaWH)
                }
                requireView().findViewById<ImageView>(R.id.area_btn)!!.setImageResource(R.mipmap.icon_color_pick_area_small)
            }
            // The params are assigned back so the view applies the new size; changing width and
            // height in place alone does not re-layout it.
            requireView().findViewById<View>(R.id.circle_color_view)!!.layoutParams = colorViewLayoutParams
            // The field is stored only after the UI update, so a throw from requireView leaves the
            // old value.
            field = newValue
        }

    // previewViewType
    var previewType = CLCMDType.cct
    val playTimerOfset : Long = 100
    /**
     * 100 / 1000.0 gives 0.1, the play tick in seconds, passed to DN.
     */
    val playTimeOffsetDecimal = DN(playTimerOfset / 1000.0)
    var lastPlaySelectRecordTime : Long = 0
    val playOffset = 100

    // 删除 保存 view
    lateinit var saveDialog : CLInputDialog
    lateinit var infoDialog : CLPreinstallSelectDialog

    // 播放次数控制
    var playRepeat  = true
        set(newValue) {
            field = newValue
            playTimesReset()
        }


    // state
    var recordState = CLColorRecordState.prepare
        set(newVlue) {
            val oldValue = field
            // The field is written before recordStateChange so that method can compare the old
            // value against the new recordState.
            field = newVlue
            recordStateChange(oldValue)
            // The entry handler runs on every assignment, even a repeated one. Setting prepare
            // while already in prepare skips all teardown but still calls prepareState.
            when (recordState) {
                CLColorRecordState.prepare -> {
                    prepareState()
                }
                CLColorRecordState.recording -> {
                    recordingState()
                }
                CLColorRecordState.pause -> {
                    pauseState()
                }
                CLColorRecordState.finish -> {
                    previewState()
                }
            }
        }

    /**
     * Recording and pause count as one phase, so switching between them triggers no teardown and
     * no camera change. For example, recording to finish calls recordStateOver and then
     * stopCamera, while pause to prepare calls only recordStateOver and leaves the camera running.
     * Prepare to recording calls prepareStateOver and keeps the camera open so frames keep
     * reaching receiveImg. Leaving finish calls previewStateOver, and the camera is reopened only
     * when the new state is prepare.
     */
    private fun recordStateChange(oldValue : CLColorRecordState) {
        when(oldValue) {
            CLColorRecordState.prepare -> {
                if (recordState != CLColorRecordState.prepare) {
                    prepareStateOver()
                    if (recordState == CLColorRecordState.finish) {
                        cameraUitl?.stopCamera()
                    }
                }
            }
            CLColorRecordState.recording -> {
                if (recordState != CLColorRecordState.recording && recordState != CLColorRecordState.pause) {
                    recordStateOver()
                    if (recordState == CLColorRecordState.finish) {
                        cameraUitl?.stopCamera()
                    }
                }
            }
            CLColorRecordState.pause -> {
                if (recordState != CLColorRecordState.recording && recordState != CLColorRecordState.pause) {
                    recordStateOver()
                    if (recordState == CLColorRecordState.finish) {
                        cameraUitl?.stopCamera()
                    }
                }
            }
            CLColorRecordState.finish -> {
                if (recordState != CLColorRecordState.finish) {
                    previewStateOver()
                    if (recordState == CLColorRecordState.prepare) {
                        cameraUitl?.openCamera()
                    }
                }
            }
        }
    }

    // timer
    var recordTimer : Timer? = null
    var recordTimerTask : TimerTask? = null
    /**
     * Plain flag with no setter, unlike playTimerIsResume.
     */
    var recordTimerIsResume : Boolean = false

    val recordTimerOffset : Long = 100
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * 100 / 1000.0 gives 0.1, the record tick in seconds, passed to DN.
     */
    val recordOffsetDecimal = DN(recordTimerOffset / 1000.0)

    // timer, 处理播放, prepview时候
    var playTimer : Timer? = null
    var playTimerTask : TimerTask? = null

    var playTimerIsResume : Boolean = false
        /**
         * Every assignment calls playResume or playPause, so callers check the flag before setting
         * false to avoid pausing twice.
         */
        set (isResume) {
            field = isResume
            if (isResume) {
                playResume()
            } else {
                playPause()
            }
        }

    override fun configureLocalizedString() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareTopToolView = requireView().findViewById(R.id.color_record_top_tool_layout)
        prepareTopToolView.initialize(object : CLColorRecordTopToolViewDelegate {
            override fun readRecordClick() {
                loadRecord()
            }

        })

        recordTopProgressView = requireView().findViewById(R.id.color_record_top_progress_layout)

        prepareBottomView = requireView().findViewById(R.id.color_record_bottom_prepare_layout)
        prepareBottomView.initialize(object : CLColorRecordBottomPrepareViewDelegate {
            override fun areaBtnClick() {
                getColorUsePoint = !getColorUsePoint
            }

            override fun segmentClick(index: Int) {
                recordType = if (index == 0) {
                    BlueManager.COMMAND.CMD_CCT
                } else {
                    BlueManager.COMMAND.CMD_HSI
                }
            }

            override fun startClick() {
                startRecord()
            }
        })

        recordBottomView = requireView().findViewById(R.id.color_record_bottom_layout)
        recordBottomView.initialize(object  : CLColorRecordingBottomViewDelegate {
            // Toggles only between recording and pause. Taps in prepare or finish are ignored.
            override fun resumeOrPauseClick() {
                if (recordState == CLColorRecordState.pause) {
                    recordState = CLColorRecordState.recording
                } else if (recordState == CLColorRecordState.recording) {
                    recordState = CLColorRecordState.pause
                }
            }

            override fun recordCancelClick() {
                recordState = CLColorRecordState.prepare
            }

            override fun recordFinishClick() {
                // Recording is moved to pause before saveRecord, so frames stop being analyzed
                // while saving.
                if (recordState == CLColorRecordState.recording) {
                    recordState = CLColorRecordState.pause
                }
                saveRecord()
            }

        })

        recordPreviewView = requireView().findViewById(R.id.color_record_preview_layout)
        recordPreviewView.initialize(object : CLColorRecordPreviewViewDelegate {
            override fun readRecord() {
                // Playback is stopped and the play position reset before another record is loaded.
                if (playTimerIsResume) {
                    playTimerIsResume = false
                }
                recordModel?.resetPlayTime()
                loadRecord()
            }

            // Leaving the preview for prepare runs previewStateOver and reopens the camera through
            // recordStateChange.
            override fun retoPrepare() {
                if (playTimerIsResume) {
                    playTimerIsResume = false
                }
                recordModel?.resetPlayTime()
                recordState = CLColorRecordState.prepare
            }

            override fun playOrPauseClick() {
                playTimerIsResume = !playTimerIsResume
            }

            override fun playTimesClick() {
                playRepeat = !playRepeat
            }

        })

        // The camera helper is built only when both context and view are non-null. The fragment is
        // passed through a WeakReference.
        context?.let { view?.let { it1 ->
            cameraUitl = CLCameraXUtil(viewFinder, it, it1,
                WeakReference(this)
            )
            cameraUitl?.setDelegate(object : CLCameraXUtilDelegate {
                // Frames are filtered in order: the state check first, then shouldCalculate, and
                // only then are analyze and getCurrentTime called.
                override fun receiveImg(bitmapImage: Bitmap) {
                    // 是否在 记录中
                    if (recordState != CLColorRecordState.recording) {
                        return
                    }
                    // 计算颜色
                    if (!shouldCalculate()) {
                        return
                    }
                    analyze(bitmapImage)
                    // 计算时间
                    getCurrentTime()
                }

                // Routed through resumeCamera so the visibility, state and selected-type checks
                // still apply.
                override fun shouldOpen() {
                    resumeCamera()
                }

            })
        } }
        // Each emission of operationWillChangeFlow stops the camera. Collection runs on the main
        // dispatcher for as long as basicCoroutineScope is active.
        basicCoroutineScope.launch(Dispatchers.Main) {
            CLMainManager.operationWillChangeFlow.collect {
                pauseCamera()
            }
        }

        // The field already holds prepare, so this assignment only runs prepareState, with no
        // teardown.
        recordState = CLColorRecordState.prepare
    }



    override fun layoutId(): Int {
        return R.layout.fragment_color_record
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewFinder = view.findViewById(R.id.view_finder)
    }

    override fun onResume() {
        super.onResume()
        // onResume also fires for hidden fragments, so the camera opens only when the fragment is
        // visible.
        if (isVisible) {
            resumeCamera()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Any other case, whether the fragment is hidden or another activity type is selected,
        // stops playback, moves recording to pause and stops the camera.
        if (isVisibleToUser && CLFixtureManager.currentSelectedType == ColorActivityType.colorRecord) {
            resumeCamera()
        } else {
            if (playTimerIsResume) {
                playTimerIsResume = false
            }
            if (recordState == CLColorRecordState.recording) {
                recordState = CLColorRecordState.pause
            }
            pauseCamera()
        }
    }

    private fun resumeCamera() {
        // The camera stays off in finish, because the preview plays a saved record instead of live
        // frames.
        if (isVisible && recordState != CLColorRecordState.finish && CLFixtureManager.currentSelectedType == ColorActivityType.colorRecord) {
            cameraUitl?.openCamera()
        }
    }

    fun pauseCamera() {
        cameraUitl?.stopCamera()
    }

    override fun onPause() {
        super.onPause()
        if (playTimerIsResume) {
            playTimerIsResume = false
        }
        // Moving from recording to pause triggers no recordStateOver, so the recording in progress
        // is kept and can be resumed.
        if (recordState == CLColorRecordState.recording) {
            recordState = CLColorRecordState.pause
        }
        pauseCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        // This flag has no setter, so assigning it only clears the value. The playTimerIsResume
        // assignment below also calls playPause.
        if (recordTimerIsResume) {
            recordTimerIsResume = false
        }
        if (playTimerIsResume) {
            playTimerIsResume = false
        }
    }

    // param
    fun restoreParam() {
        // Resets the shared record parameter's command type to unknow.
        CLFixtureManager.recordParam.cmdType = CLCMDType.unknow
    }
}
