/*
 * Extension functions on ColorRecordFragment that play back a recorded color sequence in the
 * preview view. playResume schedules a TimerTask. Each tick sends the current step through
 * dealWithPlayParam, redraws the progress bar, the time label and the color swatch, checks for the
 * end, and then advances the model's play time. Most view updates go through mainHandler because
 * the tick runs on the Timer thread. playPause cancels and clears both timer and task, and
 * previewStateOver clears recordModel and hides the preview.
 */
package com.selrovel.fragment.ColorRecord

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.BlueManager
import com.selrovel.utils.CLColorRecordState
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.static_utils.sliderGetGMString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**播放记录**/

fun ColorRecordFragment.getPlayTime(){
    // Stores the moment of the last sent step; playInterval measures from this value.
    lastPlaySelectRecordTime = StaticUtils.getCurrentTimestamp()
}

fun ColorRecordFragment.playInterval():Long{
    return StaticUtils.getCurrentTimestamp() - lastPlaySelectRecordTime
}

fun ColorRecordFragment.shouldPlay():Boolean{
    // Throttles sending: with playOffset 200 and the last send 150 ms ago this returns false.
    return playInterval() >= playOffset
}

fun ColorRecordFragment.previewState(){

    showPreviewView()
    refreshPlayUI()
}
fun ColorRecordFragment.previewStateOver(){
    if (playTimerIsResume){
        playTimerIsResume = false
    }

    // Clearing the model makes every refresh below that is guarded by recordModel do nothing until
    // a record is selected again.
    recordModel = null              //播放完，清空已选中数据
    restoreParam()
    refreshPlayProgress()
    hidePreviewView()
}

fun ColorRecordFragment.showPreviewView(){
    recordPreviewView.visibility = View.VISIBLE
    // The view is shown even with no record; UIConfig runs only when one is selected.
    recordModel?.let {
        recordPreviewView.UIConfig(it)
    }
}

fun ColorRecordFragment.hidePreviewView(){
    recordPreviewView.visibility = View.INVISIBLE
}

fun ColorRecordFragment.refreshPlayUI(){
    refreshPlayProgress()
    refreshPlayTimeLab()
    refreshPlayBgColor()
}

fun ColorRecordFragment.refreshPlayParam(){
    recordModel?.let {
        // When throttled, neither the command nor the play index advances, so no step is skipped.
        if (!shouldPlay()){
            return
        }
        dealWithPlayParam(recordPreviewView)           //播放指令
        // The timestamp is taken after the send, so the next interval counts from the end of
        // dealWithPlayParam.
        getPlayTime()                              //记录最后一次播放时间
        it.plusPlayIndex()                       //播放记录数 索引 + 1
    }
}

fun ColorRecordFragment.refreshPlayProgress(){

    var recordModel = this.recordModel

    recordModel?.let {
        // Percentage of elapsed over total, e.g. 3 of 12 gives 25; a zero total yields NaN or
        // Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val progressFloat = it.currentPlayTimeDecimal.toFloat() / it.currentRecordTimeDecimal.toFloat() * 100
        val progress = progressFloat.toInt()
        if (recordPreviewView.findViewById<ProgressBar>(R.id.preview_progress) != null) {
            // Posted to the main thread because this also runs from the timer task.
            mainHandler.post {
                recordPreviewView.findViewById<ProgressBar>(R.id.preview_progress)
                    .progress = progress
            }
        }
    }
}

fun ColorRecordFragment.refreshPlayTimeLab(){

    // Placeholder text; when a model exists, the later post below replaces it.
    if (recordState != CLColorRecordState.finish){
        mainHandler.post {
            recordPreviewView.findViewById<TextView>(R.id.time_txt)
                .text = "00:00/00:00"
        }
    }

    val model = this.recordModel
    if (model != null){
        var timePrefix = ""
        var timeSufix = ""

        // Decimal seconds are truncated, e.g. 75.6 gives 75, that is 1 minute 15 seconds, shown as
        // "01:15".
        var minutePrefix = (model.currentPlayTimeDecimal.toInt()) / 60
        var secondPrefix = (model.currentPlayTimeDecimal.toInt()) % 60
        // Calendar serves only for mm:ss formatting; 60 minutes or more rolls into the hour field,
        // which the pattern does not show.
        val calendar1 = Calendar.getInstance()
        calendar1[Calendar.MINUTE] = minutePrefix
        calendar1[Calendar.SECOND] = secondPrefix
        val sdf = SimpleDateFormat("mm:ss")
        timePrefix = sdf.format(calendar1.time)

        var minuteSufix = (model.currentRecordTimeDecimal.toInt()) / 60
        var secondSufix = (model.currentRecordTimeDecimal.toInt()) % 60
        // The same calendar is reused for the total length after the elapsed text has been
        // formatted.
        calendar1[Calendar.MINUTE] = minuteSufix
        calendar1[Calendar.SECOND] = secondSufix
        timeSufix = sdf.format(calendar1.time)

        mainHandler.post {
            recordPreviewView.findViewById<TextView>(R.id.time_txt)
                .setText(timePrefix+"/"+timeSufix)
        }

    }
}

fun ColorRecordFragment.refreshPlayBgColor(){

    if (recordState != CLColorRecordState.finish){
        // Clears the swatch and description when not finished; CCT or HSI records overwrite them
        // below.
        recordPreviewView.findViewById<View>(R.id.show_color_view)
            .setBackgroundColor(resources.getColor(R.color.transparent,null))
        recordPreviewView.findViewById<TextView>(R.id.describe_txt)
            .setText("")
    }

    recordModel?.let {
        val colorDic = it.currentColorDic
        // A missing channel counts as 0, so an empty dictionary draws black.
        val r = colorDic["r"]?:0
        val g = colorDic["g"]?:0
        val b = colorDic["b"]?:0

        // The swatch color comes from the model, but the text reads the shared
        // CLFixtureManager.recordParam values.
        if (it.type == BlueManager.COMMAND.CMD_CCT.code){
            mainHandler.post {
                recordPreviewView.findViewById<View>(R.id.show_color_view)
                    .setBackgroundColor(Color.rgb(r,g,b))
                recordPreviewView.findViewById<TextView>(R.id.describe_txt)
                    .setText(""+resources.getString(R.string.cct)+":"+CLFixtureManager.recordParam.cct+"K "+
                            ""+resources.getString(R.string.le_gm)+":"+ StaticUtils.sliderGetGMString(CLFixtureManager.recordParam.gm))
            }
        }

        // Types other than CCT and HSI leave the swatch and text unchanged.
        if (it.type == BlueManager.COMMAND.CMD_HSI.code){
            mainHandler.post {
                recordPreviewView.findViewById<View>(R.id.show_color_view)
                    .setBackgroundColor(Color.rgb(r,g,b))
                recordPreviewView.findViewById<TextView>(R.id.describe_txt)
                    .setText(""+resources.getString(R.string.Hue) + ":" + CLFixtureManager.recordParam.hue +"° "+
                            resources.getString(R.string.Saturation) + ":" + CLFixtureManager.recordParam.sat+"%")
            }
        }

    }
}

//播放记录定时器
fun ColorRecordFragment.playResume(){

    if (playTimer == null) {
        playTimer = Timer()
    }

    // A new task is built only after playPause has nulled the old one.
    if (playTimerTask == null) {
        playTimerTask = object : TimerTask() {
            override fun run() {
                refreshPlayParam()          //刷新参数
                refreshPlayUI()             //刷新界面

                // Runs before plusPlayTime, so a tick that resets play time still adds
                // playTimeOffsetDecimal afterwards.
                checkPlayOver()
                recordModel?.let {
                    it.plusPlayTime(playTimeOffsetDecimal, playRepeat)        //播放时间累计 +
                }
            }
        }
    }

    // First tick at once, then every playTimerOfset ms; a TimerTask cannot be scheduled twice, so
    // playPause must run between two calls.
    playTimer!!.schedule(playTimerTask!!, 0, playTimerOfset)
    recordPreviewView.findViewById<ImageView>(R.id.play_or_pause_btn)
        .setImageResource(R.mipmap.common_color_record_preview_pause)

}

fun ColorRecordFragment.playPause(){
    // A cancelled Timer cannot take new tasks, which is why both fields are nulled.
    playTimer?.cancel()
    playTimerTask?.cancel()
    playTimer = null
    playTimerTask = null
    recordPreviewView.findViewById<ImageView>(R.id.play_or_pause_btn)
        .setImageResource(R.mipmap.common_color_record_preview_play)
}

fun ColorRecordFragment.playTimesReset(){

    if (playRepeat){
        recordPreviewView.findViewById<ImageView>(R.id.play_times_Btn)
            .setImageResource(R.mipmap.common_color_record_preview_circle)
    }else{
        recordPreviewView.findViewById<ImageView>(R.id.play_times_Btn)
            .setImageResource(R.mipmap.common_color_record_preview_once)
    }
}

fun ColorRecordFragment.checkPlayOver(){
    recordModel?.let {
        if (!playRepeat) {
            // Reached only on exact equality and only with repeat off; the timer keeps running
            // after the reset.
            if (it.currentPlayTimeDecimal == it.currentRecordTimeDecimal) {
                if (playTimerIsResume){
                    playTimerIsResume = false
                }
                it.resetPlayTime()
                refreshPlayUI()
                return
            }
        }
    }
}
