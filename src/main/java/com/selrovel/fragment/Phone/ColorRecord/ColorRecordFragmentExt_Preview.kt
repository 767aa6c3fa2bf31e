/*
 * Drives the preview and playback panel for a colour recording, through extension functions that
 * share the fragment's recordModel, recordPreviewView, playTimerIsResume, playRepeat and timer
 * fields. previewBindViewModel connects the panel's button callbacks to those flags. previewState
 * shows and draws the panel, and previewStateOver drops the model and hides it. playResume starts
 * a java.util.Timer whose task, on each tick, applies the current step, redraws the panel, checks
 * for the end and then advances the play time. The task runs off the main thread, so most view
 * writes are posted to mainHandler.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLColorRecordState
import com.selrovel.utils.COMMAND
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateColorFromHSV
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewView
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewViewDelegate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * This must run once the fragment's view exists, because view!! fails otherwise. It stores the
 * panel in recordPreviewView, which every other function here dereferences.
 */
fun ColorRecordFragment.previewBindViewModel(){
    var previewView = this@previewBindViewModel.view!!.findViewById<CLColorRecordPreviewView>(R.id.color_record_preview_layout)
    this@previewBindViewModel.recordPreviewView = previewView

    this@previewBindViewModel.recordPreviewView.initialize(object : CLColorRecordPreviewViewDelegate{
        // Clears the play flag and rewinds the model's play time before loadRecord, so a reloaded
        // record starts from zero.
        override fun readRecord() {
            if (this@previewBindViewModel.playTimerIsResume) {
                this@previewBindViewModel.playTimerIsResume = false
            }

            this@previewBindViewModel.recordModel?.resetPlayTime()
            loadRecord()
        }

        // Works like readRecord, but returns the fragment to the prepare state instead of
        // reloading.
        override fun retoPrepare() {
            if (this@previewBindViewModel.playTimerIsResume) {
                this@previewBindViewModel.playTimerIsResume = false
            }

            this@previewBindViewModel.recordModel?.resetPlayTime()
            this@previewBindViewModel.recordState = CLColorRecordState.prepare
        }

        // These two callbacks only flip flags; nothing here starts or stops a timer.
        override fun playOrPauseClick() {
            this@previewBindViewModel.playTimerIsResume = !this@previewBindViewModel.playTimerIsResume
        }

        override fun playTimesClick() {
            this@previewBindViewModel.playRepeat = !this@previewBindViewModel.playRepeat
        }
    })
}

/**
 * Stamps when the current record step was applied. playInterval measures from this stamp, and
 * shouldPlay turns true once the gap reaches playOffset.
 */
fun ColorRecordFragment.getPlayTime(){
    lastPlaySelectRecordTime = StaticUtils.getCurrentTimestamp()
}

fun ColorRecordFragment.playInterval():Long{
    return  StaticUtils.getCurrentTimestamp() - lastPlaySelectRecordTime
}

fun ColorRecordFragment.shouldPlay():Boolean{
    return playInterval() >= playOffset
}

fun ColorRecordFragment.previewState(){
    showPreviewView()
    refreshPlayUI()
}

/**
 * With recordModel set to null, the refreshPlayProgress call below does nothing, since all its
 * work depends on a model.
 */
fun ColorRecordFragment.previewStateOver(){
    if (this@previewStateOver.playTimerIsResume) {
        this@previewStateOver.playTimerIsResume = false
    }
    recordModel = null
    restoreParam()
    refreshPlayProgress()
    hidePreviewView()
}

fun ColorRecordFragment.showPreviewView(){
    this.recordPreviewView.visibility = View.VISIBLE
    recordModel?.let { this.recordPreviewView.UIConfig(it)  }
}

fun ColorRecordFragment.hidePreviewView(){
    this.recordPreviewView.visibility = View.INVISIBLE
}

fun ColorRecordFragment.refreshPlayUI(){
    refreshPlayProgress()
    refreshPlayTimeLab()
    refreshPlayBgColor()
}


/**
 * Called once per timer tick. It applies the current step's parameters to the panel, restamps the
 * step time, then moves the model's play index forward by one.
 */
fun ColorRecordFragment.refreshPlayParam(){
    recordModel?.let {
        dealWithPlayParam(this.recordPreviewView)
        getPlayTime()
        it.plusPlayIndex()
    }
}

fun ColorRecordFragment.refreshPlayProgress(){
    recordModel?.let {model->
        val value = (model.currentPlayTimeDecimal.toFloat() / model.currentRecordTimeDecimal.toFloat() * 100).toInt()
        if (this@refreshPlayProgress.recordPreviewView.findViewById<ProgressBar>(R.id.preview_progress) != null) {
            // Posted because the timer task calls this from a background thread, and views may
            // only be changed on the main thread.
            mainHandler?.post {
                this.recordPreviewView.findViewById<ProgressBar>(R.id.preview_progress).progress = value
            }
        }
    }
}

fun ColorRecordFragment.refreshPlayTimeLab(){
    // Posts a zeroed label while recording isn't finished. Posts on one handler run in order, so
    // the real label posted below replaces it when a model exists.
    if (recordState != CLColorRecordState.finish){
        mainHandler?.post {
            this.recordPreviewView.findViewById<TextView>(R.id.time_txt).text = "00:00/00:00"
        }
    }
    recordModel?.let { model->
        var timePrefix = ""
        var timeSufix = ""
        // Seconds are truncated to an Int before the split: 75.9 becomes 75, which gives 1 minute
        // 15 seconds, shown as "01:15".
        var min = (model.currentPlayTimeDecimal.toInt()) / 60  //整除60得到分钟数
        var second = (model.currentPlayTimeDecimal.toInt()) % 60 //取余表示得到60秒以内的剩余秒数
        // The Calendar only carries minute and second, since the mm:ss pattern ignores its other
        // fields. It is reused for the total below.
        val cal = Calendar.getInstance()
        cal[Calendar.MINUTE] = min
        cal[Calendar.SECOND] = second
        val sdf = SimpleDateFormat("mm:ss")
        timePrefix = sdf.format(cal.time)

        var totalMin = (model.currentRecordTimeDecimal.toInt()) / 60  //整除60得到分钟数
        var totalSecond = (model.currentRecordTimeDecimal.toInt()) % 60 //取余表示得到60秒以内的剩余秒数
        cal[Calendar.MINUTE] = totalMin
        cal[Calendar.SECOND] = totalSecond
        val totalSdf = SimpleDateFormat("mm:ss")
        timeSufix = totalSdf.format(cal.time)

        mainHandler?.post {
            this.recordPreviewView.findViewById<TextView>(R.id.time_txt).text = "$timePrefix/$timeSufix"
        }
    }
}

fun ColorRecordFragment.refreshPlayBgColor(){
    if (recordState != CLColorRecordState.finish){
        this.recordPreviewView.findViewById<View>(R.id.show_color_view).setBackgroundColor(resources.getColor(R.color.transparent,null))
        this.recordPreviewView.findViewById<TextView>(R.id.describe_txt).text = ""
    }
     recordModel?.let { model->
        var colorDic = model.getCurrentColorDic()
        var r = colorDic["r"] ?: 0
        var g = colorDic["g"] ?: 0
        var b = colorDic["b"] ?: 0

        // The CCT swatch takes the model's RGB, while the text shows the shared pickParam values,
        // with brightness to two decimals.
        if (model.type == COMMAND.CMD_CCT.code) {
            mainHandler?.post {
                this.recordPreviewView.findViewById<View>(R.id.show_color_view).setBackgroundColor(Color.rgb(r,g,b))
                this.recordPreviewView.findViewById<TextView>(R.id.describe_txt).text = "${ resources.getString(R.string.cct)}:${CLMainManager.pickParam.cct}K ${ resources.getString(R.string.le_gm)}:${StaticUtils.sliderGetGMString( CLMainManager.pickParam.gm)} ${ resources.getString(R.string.name_light)}:${String.format("%.2f",CLMainManager.pickParam.recordLight)}%"
            }
        }

        // The HSI swatch is computed from pickParam hue and saturation, not from the model's map.
        // Types other than CCT and HSI add nothing beyond the cleared view.
        if (model.type == COMMAND.CMD_HSI.code) {
            mainHandler?.post {
                val color = StaticUtils.calculateColorFromHSV(CLMainManager.pickParam.hue,CLMainManager.pickParam.sat)
                this.recordPreviewView.findViewById<View>(R.id.show_color_view).setBackgroundColor(color)
                this.recordPreviewView.findViewById<TextView>(R.id.describe_txt).text = "${resources.getString(R.string.Hue)}:${CLMainManager.pickParam.hue}° ${resources.getString(R.string.Saturation)}:${CLMainManager.pickParam.sat}% ${ resources.getString(R.string.name_light)}:${String.format("%.2f",CLMainManager.pickParam.recordLight)}%"
            }
        }
    }
}

fun ColorRecordFragment.playResume(){

    // Timer and task are built lazily and kept until playPause discards them.
    if (playTimer == null){
        playTimer =  Timer()
    }
    if (playTimerTask == null){
        playTimerTask =  object : TimerTask(){
            override fun run() {
                // Order matters here: the UI is drawn and the end is checked for the current time,
                // and only then is time advanced by playTimeOffsetDecimal. So the end is caught on
                // the tick after time reaches the total.
                refreshPlayParam()
                refreshPlayUI()
                checkPlayOver()
                recordModel?.let {
                    it.plusPlayTime(this@playResume.playTimeOffsetDecimal,this@playResume.playRepeat)
                }
            }
        }
    }

    // The task runs at once, then every playTimerOfset milliseconds. A TimerTask can be scheduled
    // only once, and a cancelled Timer rejects new tasks, so playPause must run between two calls.
    playTimer!!.schedule(playTimerTask!!, 0,playTimerOfset)
    this.recordPreviewView.findViewById<ImageView>(R.id.play_or_pause_btn).setImageResource(R.mipmap.common_color_record_preview_pause)
    this.recordPreviewView.findViewById<TextView>(R.id.play_or_pause_word).setText(R.string.effect_pause)
}

fun ColorRecordFragment.playPause(){
    // Both are cancelled and set to null so that the next playResume builds fresh ones.
    playTimer?.cancel()
    playTimerTask?.cancel()
    playTimer = null
    playTimerTask = null
    this.recordPreviewView.findViewById<ImageView>(R.id.play_or_pause_btn).setImageResource(R.mipmap.common_color_record_preview_play)
    this.recordPreviewView.findViewById<TextView>(R.id.play_or_pause_word).setText(R.string.effect_play)
}

/**
 * Picks the loop or once icon from playRepeat.
 */
fun ColorRecordFragment.playTimesReset(){
    if (this@playTimesReset.playRepeat){
        this.recordPreviewView.findViewById<ImageView>(R.id.play_times_Btn).setImageResource(R.mipmap.common_color_record_preview_circle)
    }else{
        this.recordPreviewView.findViewById<ImageView>(R.id.play_times_Btn).setImageResource(R.mipmap.common_color_record_preview_once)
    }
}

fun ColorRecordFragment.checkPlayOver(){
    recordModel?.let { model ->
        if (!this@checkPlayOver.playRepeat){
            if (model.currentPlayTimeDecimal == model.currentRecordTimeDecimal){
                if (this@checkPlayOver.playTimerIsResume) {
                    this@checkPlayOver.playTimerIsResume = false
                }
                // Rewinds the model and redraws the panel at zero after the play flag is cleared.
                model.resetPlayTime()
                refreshPlayUI()
            }
        }
    }
}
