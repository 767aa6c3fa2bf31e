/*
 * Drives the recording phase of ColorRecordFragment: state helpers swap the prepare views for the
 * record views and start or suspend a repeating java.util.Timer. Each timer tick runs on the
 * timer's thread. It appends the latest colour values to recordModel, advances the record time by
 * recordOffsetDecimal, and posts the time label and progress bar updates to the UI thread. It then
 * checks the time limit; reaching it pauses recording and posts saveRecord. startRecord creates
 * the model that the ticks fill, so it must run before ticks produce data.
 */
package com.selrovel.fragment.ColorRecord

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.manager.BlueManager
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLColorRecordState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/* ━━━━━━━━━━━━━━━━━━━━ 视图状态 ━━━━━━━━━━━━━━━━━━━━ */

fun ColorRecordFragment.showRecordBottomView() {
    recordBottomView.visibility = View.VISIBLE
}

fun ColorRecordFragment.hideRecordBottomView() {
    Log.d(TAG, "移除录制底部视图")
    recordBottomView.visibility = View.INVISIBLE
}

fun ColorRecordFragment.showRecordTopView() {
    recordTopProgressView.visibility = View.VISIBLE
}

fun ColorRecordFragment.hideRecordTopView() {
    Log.d(TAG, "移除录制顶部视图")
    recordTopProgressView.visibility = View.INVISIBLE
}

/**
 * Shows the record views and restarts the timer; resuming after pauseState does not set skipFirst,
 * so the immediate first tick already samples.
 */
fun ColorRecordFragment.recordingState() {
    hidePrepareBottomView()
    hidePrepareTopView()
    showRecordBottomView()
    showRecordTopView()
    recordBottomView.pause()
    resumeRecordTimer()
}

fun ColorRecordFragment.pauseState() {
    hidePrepareBottomView()
    hidePrepareTopView()
    showRecordBottomView()
    showRecordTopView()
    recordBottomView.start()
    suspendRecordTimer()
}

/**
 * Refreshes the label and progress before hiding them; with recordState outside recording and
 * pause they reset to 00:00 and 0.
 */
fun ColorRecordFragment.recordStateOver() {
    refreshRecordTimeLab()
    refreshRecordProgress()
    hideRecordBottomView()
    hideRecordTopView()
    suspendRecordTimer()
}

/* ━━━━━━━━━━━━━━━━━━━━ 录制控制 ━━━━━━━━━━━━━━━━━━━━ */

fun ColorRecordFragment.startRecord() {
    recordState = CLColorRecordState.recording
    // A fresh model per recording, so samples and time from an earlier take are discarded.
    recordModel = CLRecordColorModel()
    recordModel?.type = recordType.ordinal
    skipFirst = true // 跳过定时器的首次触发
    resumeRecordTimer()
}

fun ColorRecordFragment.stopRecord() {
    recordState = CLColorRecordState.finish
    skipFirst = true // 跳过定时器的首次触发
    suspendRecordTimer()
}

/* ━━━━━━━━━━━━━━━━━━━━ 录制定时器控制 ━━━━━━━━━━━━━━━━━━━━ */

fun ColorRecordFragment.resumeRecordTimer() {
    // The guard keeps one schedule per resume; a cancelled Timer or TimerTask cannot be scheduled
    // again, which is why suspendRecordTimer nulls both and this branch recreates them.
    if (!recordTimerIsResume) {
        if (recordTimer == null) {
            recordTimer = Timer()
        }
        if (recordTimerTask == null) {
            // 添加定时任务
            recordTimerTask = object : TimerTask() {
                override fun run() {
                    // 录制过程中添加颜色
                    if (!skipFirst) {
                        refreshRecordParam()
                        // Time advances on every unskipped tick, even when refreshRecordParam
                        // appended nothing because a last value was still null.
                        recordModel?.plusRecordTime(recordOffsetDecimal)
                        refreshRecordTimeLab()
                        refreshRecordProgress()
                    }
                    skipFirst = false
                    checkRecordOver()
                }
            }
        }
        // Delay 0 fires the first run at once, which skipFirst absorbs; later runs follow every
        // recordTimerOffset milliseconds with fixed delay.
        recordTimer!!.schedule(recordTimerTask!!, 0, recordTimerOffset)
        recordTimerIsResume = true
    }
}

fun ColorRecordFragment.suspendRecordTimer() {
    if (recordTimerIsResume) {
        recordTimer?.cancel()
        recordTimerTask?.cancel()
        recordTimer = null
        recordTimerTask = null
        recordTimerIsResume = false
    }
}

/* ━━━━━━━━━━━━━━━━━━━━ 刷新录制数据 ━━━━━━━━━━━━━━━━━━━━ */

fun ColorRecordFragment.refreshRecordParam() {
    // A mode's three arrays grow together or not at all, so index i of colorArr matches index i of
    // cctArr and gmArr, or of hueArr and satArr; other command types record nothing.
    if (recordType == BlueManager.COMMAND.CMD_CCT) {
        if (lastRecordColorMap != null
            && lastRecordCCT != null
            && lastRecordGM != null
        ) {
            recordModel?.colorArr?.add(lastRecordColorMap!!)
            recordModel?.cctArr?.add(lastRecordCCT!!)
            recordModel?.gmArr?.add(lastRecordGM!!)
        }
    } else if (recordType == BlueManager.COMMAND.CMD_HSI) {
        if (lastRecordColorMap != null
            && lastRecordHue != null
            && lastRecordSat != null
        ) {
            recordModel?.colorArr?.add(lastRecordColorMap!!)
            recordModel?.hueArr?.add(lastRecordHue!!)
            recordModel?.satArr?.add(lastRecordSat!!)

            Log.d(
                TAG,
                "HSI模式录制中，当前色相为${lastRecordHue},饱和度为为${lastRecordSat},索引号为${recordModel?.colorArr?.size},录制时间为${recordModel?.currentRecordTimeDecimal}"
            )
        }
    }
}

fun ColorRecordFragment.refreshRecordTimeLab() {
    if (recordState == CLColorRecordState.recording || recordState == CLColorRecordState.pause) {
        activity_2?.let {
            it.runOnUiThread {
                recordModel?.let { ts ->
                    val minute = ts.currentRecordTimeDecimal.toInt() / 60
                    val second = ts.currentRecordTimeDecimal.toInt() % 60
                    val date = Date()
                    date.minutes = minute
                    date.seconds = second
                    val simpleDateFormat = SimpleDateFormat("mm:ss")

                    if (recordTopProgressView.findViewById<TextView>(R.id.record_time_txt) != null) {
                        recordTopProgressView.findViewById<TextView>(R.id.record_time_txt).text =
                            simpleDateFormat.format(date)
                    }
                }
            }
        }
    } else {
        if (recordTopProgressView.findViewById<TextView>(R.id.record_time_txt) != null) {
            recordTopProgressView.findViewById<TextView>(R.id.record_time_txt).text = "00:00"
        }
    }
}

fun ColorRecordFragment.refreshRecordProgress() {
    if (recordState == CLColorRecordState.recording || recordState == CLColorRecordState.pause) {
        activity_2?.let {
            it.runOnUiThread {
                recordModel?.let { ts ->
                    val currentProgress = ts.currentRecordTimeDecimal.toInt()
                    if (recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress) != null) {
                        recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress).progress =
                            currentProgress
                    }
                }
            }
        }
    } else {
        if (recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress) != null) {
            recordTopProgressView.findViewById<ProgressBar>(R.id.record_progress).progress = 0
        }
    }
}

fun ColorRecordFragment.checkRecordOver() {
    // False while no model exists, so ticks before startRecord never save.
    val compareTime = recordModel?.let { it.currentRecordTimeDecimal >= DN(recordOverTime) } == true
    if (compareTime) {
        if (recordState == CLColorRecordState.recording) {
            // Only a recording state moves to pause; the timer itself is not suspended here.
            recordState = CLColorRecordState.pause
        }

        // 保存录制
        activity_2?.let {
            it.runOnUiThread {
                saveRecord()
            }
        }
    }
}
