/*
 * Runs the recording phase of the color record screen. It links the bottom bar's resume, cancel
 * and finish taps to changes of recordState. It switches the top progress bar, the bottom bar and
 * the read-record and album buttons between the recording, paused and finished layouts. A
 * java.util.Timer samples the latest hue, saturation and light into recordModel; each tick adds
 * recordOffsetDecimal to the model's time, refreshes the mm:ss label and progress bar, and checks
 * the recordOverTime limit. The timer, task, recordTimerIsResume and skipFirst are state shared by
 * these functions, and nothing is recorded until startRecord creates recordModel.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLColorRecordMediaType
import com.selrovel.utils.CLColorRecordState
import com.selrovel.widget.ColorRecord.CLColorRecordTopProgressView
import com.selrovel.widget.ColorRecord.CLColorRecordingBottomView
import com.selrovel.widget.ColorRecord.CLColorRecordingBottomViewDelegate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Must run after the fragment's view exists, because requireView throws otherwise. It caches both
 * bars in fragment fields that the other functions here use. The progress max is recordOverTime in
 * whole seconds, the same unit that refreshRecordProgress writes.
 */
public fun ColorRecordFragment.recordBindViewModel() {
    recordTopProgressView = requireView().findViewById<CLColorRecordTopProgressView>(R.id.color_record_top_progress_layout)
    recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress).max = ColorRecordFragment.recordOverTime
    recordTopProgressView.findViewById<TextView>(R.id.record_progress_max_txt).setText("${ColorRecordFragment.recordOverTime}s")

    recordBottomView = requireView().findViewById<CLColorRecordingBottomView>(R.id.color_record_bottom_layout)
    recordBottomView.initialize(object: CLColorRecordingBottomViewDelegate {
        // Switches only between pause and recording; a tap in any other state leaves recordState
        // unchanged.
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
        // A running recording is moved to pause before saveRecord; from any other state saveRecord
        // runs with the state untouched.
        override fun recordFinishClick() {
            if (recordState == CLColorRecordState.recording) {
                recordState = CLColorRecordState.pause
            }
            saveRecord()
        }
    })
}

public fun ColorRecordFragment.showRecordBottomView() {
    recordBottomView.visibility = View.VISIBLE
}

public fun ColorRecordFragment.hideRecordBottomView() {
    Log.d(TAG, "移除录制底部视图")
    recordBottomView.visibility = View.INVISIBLE
}

public fun ColorRecordFragment.showRecordTopView() {
    recordTopProgressView.visibility = View.VISIBLE
}

public fun ColorRecordFragment.hideRecordTopView() {
    Log.d(TAG, "移除录制顶部视图")
    recordTopProgressView.visibility = View.INVISIBLE
}

/**
 * Layout for an active recording: the record bars are shown and the read-record and album buttons
 * are hidden. resumeRecordTimer is guarded by recordTimerIsResume, so calling it after startRecord
 * has already started the timer does not schedule the task twice.
 */
public fun ColorRecordFragment.recordingState() {
    hidePrepareBottomView()
    showRecordBottomView()
    showRecordTopView()
    requireView().findViewById<ImageView>(R.id.color_record_read_record_btn).visibility = View.INVISIBLE
    requireView().findViewById<ImageView>(R.id.color_record_album_img).visibility = View.INVISIBLE
    // The buttons' words show and hide with them.
    requireView().findViewById<View>(R.id.color_record_read_record_word).visibility = View.INVISIBLE
    requireView().findViewById<View>(R.id.color_record_album_word).visibility = View.INVISIBLE

    recordBottomView.pause()

    resumeRecordTimer()
}

/**
 * The recording bars stay visible, but sampling stops because the timer is cancelled. recordModel
 * and its time are kept, so a later resume continues the same count.
 */
public fun ColorRecordFragment.pauseState() {
    hidePrepareBottomView()
    showRecordBottomView()
    showRecordTopView()

    recordBottomView.start()

    suspendRecordTimer()
}

/**
 * When recordState is neither recording nor pause, the two refresh calls reset the label to 00:00
 * and the bar to 0 before the bars are hidden. The read-record and album buttons come back only
 * for the Video media type.
 */
public fun ColorRecordFragment.recordStateOver() {
    refreshRecordTimeLab()
    refreshRecordProgress()

    hideRecordBottomView()
    hideRecordTopView()
    if (viewModel.mediaType == CLColorRecordMediaType.Video) {
        requireView().findViewById<ImageView>(R.id.color_record_read_record_btn).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.color_record_album_img).visibility = View.VISIBLE
        // The buttons' words show and hide with them.
        requireView().findViewById<View>(R.id.color_record_read_record_word).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.color_record_album_word).visibility = View.VISIBLE
    }

    suspendRecordTimer()
}

/**
 * 开始录制
 */
public fun ColorRecordFragment.startRecord() {
    // Each start replaces recordModel with a new one, which drops earlier samples. skipFirst makes
    // the timer's immediate first tick record nothing.
    recordState = CLColorRecordState.recording
    recordModel = CLRecordColorModel()
    recordModel?.type = recordType.ordinal
    skipFirst = true
    resumeRecordTimer()
}
/**
 * 结束录制
 */
public fun ColorRecordFragment.stopRecord() {
    recordState = CLColorRecordState.finish
    // Sets skipFirst again so the next timer start skips its first tick.
    skipFirst = true
    suspendRecordTimer()
}

/**
 * 定时记录设备最新发来的颜色，并刷新录制的HSI数据结构体
 */
public fun ColorRecordFragment.resumeRecordTimer() {
    // The flag stops a second call from scheduling the task again; java.util.Timer throws
    // IllegalStateException for a task that is already scheduled.
    if (recordTimerIsResume == false) {
        if (recordTimer == null) {
            recordTimer = Timer()
        }
        if (recordTimerTask == null) {
            recordTimerTask = object : TimerTask() {
                override fun run() {
                    // Example: with skipFirst true, the tick at delay 0 adds nothing. The next
                    // tick, one period later, appends a sample and adds recordOffsetDecimal, so
                    // the time counts only elapsed intervals.
                    if (skipFirst == false) {
                        refreshRecordParam()
                        recordModel?.plusRecordTime(recordOffsetDecimal)
                        refreshRecordTimeLab()
                        refreshRecordProgress()
                    }
                    //第一次执行不记录
                    skipFirst = false
                    // Runs on every tick, including the skipped one.
                    checkRecordOver()
                }
            }
        }
        // A delay of 0 fires the first tick at once, with recordTimerOffset ms between ticks. The
        // task runs on the Timer's background thread, so the refresh functions post their view
        // updates to the UI thread.
        recordTimer!!.schedule(recordTimerTask!!, 0, recordTimerOffset)
        recordTimerIsResume = true
    }
}

public fun ColorRecordFragment.suspendRecordTimer() {
    if (recordTimerIsResume) {
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are set to null and
        // resumeRecordTimer builds new ones.
        recordTimer?.cancel()
        recordTimerTask?.cancel()
        recordTimer = null
        recordTimerTask = null
        recordTimerIsResume = false
    }
}

//将录制参数存入录制类中
public fun ColorRecordFragment.refreshRecordParam() {
    // A sample is appended only when color, hue and saturation are all set; lastLight is not
    // checked. The four lists grow together, so one index points to one sample in each.
    if (lastRecordColorMap != null && lastRecordHue != null && lastRecordSat != null) {
        recordModel?.colorArr?.add(lastRecordColorMap!!)
        recordModel?.HueArr?.add(lastRecordHue!!)
        recordModel?.SatArr?.add(lastRecordSat!!)
        recordModel?.lightArr?.add(lastLight)
        // The logged index is the list size after the add.
        Log.d(TAG, "HSI模式录制中，当前色相为" + lastRecordHue + ",饱和度为为" + lastRecordSat + ",亮度为" + lastLight + ",索引号为" + recordModel?.colorArr?.size + ",录制时间为" + recordModel?.currentRecordTimeDecimal)
    }
}

/**
 * 更新时间
 */
public fun ColorRecordFragment.refreshRecordTimeLab() {
    if (recordState == CLColorRecordState.recording || recordState == CLColorRecordState.pause) {
        activity?.runOnUiThread() {
            recordModel?.let {
                // The time is cut to whole seconds and split. For example, 75.9 s gives 75, which
                // is 1 minute and 15 seconds, shown as 01:15 by the mm:ss pattern. The pattern
                // leaves the Date's other fields out.
                val minutes = (it.currentRecordTimeDecimal.toInt()/60)
                val seconds = (it.currentRecordTimeDecimal.toInt()%60)
                val date = Date()
                date.minutes = minutes
                date.seconds = seconds
                val simpleDateFormat = SimpleDateFormat("mm:ss")
                if (recordTopProgressView.findViewById<TextView>(R.id.record_time_txt) != null) {
                    recordTopProgressView.findViewById<TextView>(R.id.record_time_txt).text = simpleDateFormat.format(date)
                }
            }
        }
    } else {
        // Outside recording and pause, the label is reset directly, without posting to the UI
        // thread.
        if (recordTopProgressView.findViewById<TextView>(R.id.record_time_txt) != null) {
            recordTopProgressView.findViewById<TextView>(R.id.record_time_txt).text = "00:00"
        }
    }
}

/**
 * 刷新录制进度条
 */
public fun ColorRecordFragment.refreshRecordProgress() {
    if (recordState == CLColorRecordState.recording || recordState == CLColorRecordState.pause) {
        activity?.runOnUiThread() {
            recordModel?.let {
                // Whole seconds, so 12.8 gives 12, on the scale whose max is recordOverTime.
                val progress = it.currentRecordTimeDecimal.toInt()
                if (recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress) != null) {
                    recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress).progress = progress
                }
            }
        }
    } else {
        if (recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress) != null) {
            recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress).progress = 0
        }
    }
}

/**
 * 检查录制是否已达到最大时间
 */
public fun ColorRecordFragment.checkRecordOver() {
    recordModel?.let {
        // When called from the timer task at or past the limit, a running recording is paused.
        // saveRecord is then posted to the UI thread, because this code runs on the timer thread.
        if (it.currentRecordTimeDecimal >= ColorRecordFragment.recordOverTime.DN()) {
            if (recordState == CLColorRecordState.recording) {
                recordState = CLColorRecordState.pause
            }
            activity?.runOnUiThread() {
                saveRecord()
            }
        }
    }
}
