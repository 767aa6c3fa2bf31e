/*
 * Extension functions run video playback for CLVideoTextureViewFragment. setupVideoMediaPlayer
 * prepares a MediaPlayer asynchronously from uri, and when prepared it starts looping playback.
 * Once the texture view reports its SurfaceTexture, the surface is attached to the player and a
 * repeating Timer is started. Each tick posts a throttled refresh of the seek bar and time label
 * and passes the texture view to getBitmap. The select and unselect pairs toggle playback together
 * with the timer, and the player is stopped and released when the surface is destroyed.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//region VIDEO相关

fun CLVideoTextureViewFragment.setupVideo() {
    setupVideoMediaPlayer()
    setupVideoTextureView()
}

fun CLVideoTextureViewFragment.setupVideoMediaPlayer() {
    player = MediaPlayer()
    player.setDataSource(requireContext(), uri)
    // The size change is handled through mainHandler, so the stored video size and the view lookup
    // are done there before scaleChangeSize gets the texture view's current width and height.
    player.setOnVideoSizeChangedListener { mp, _, _ ->
        mainHandler.post {
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            scaleChangeSize(
                view!!.findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).width.toFloat(),
                view!!.findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).height.toFloat()
            )
        }
    }
    // Playback starts as soon as the player is prepared. The seek bar max is in whole seconds, so
    // a duration of 125400 ms gives 125. This matches the progress of currentPosition / 1000 set
    // in updateProgressBar.
    player.setOnPreparedListener {
        playVideo()
        player.isLooping = true
        mainHandler.post {
            view!!.findViewById<SeekBar>(R.id.video_surface_view_preview_progress).max = player.duration / 1000
        }
    }
    // prepareAsync returns at once, and the prepared listener does the rest of the setup.
    player.prepareAsync()
}

fun CLVideoTextureViewFragment.setupVideoTextureView() {
    view!!.findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            getDisplayRect()
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }

        // The player is stopped and released here, so it can't be used again until
        // setupVideoMediaPlayer builds a new one. Returning true lets the TextureView release the
        // SurfaceTexture.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            player.stop()
            player.release()
            return true
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // The surface is attached inside a coroutine, and the timer is resumed from it. The
            // completion handler posts to mainHandler, so pauseVideo's icon and label changes go
            // through the handler.
            GlobalScope.launch {
                this@setupVideoTextureView.surface = Surface(surface)
                player.setSurface(this@setupVideoTextureView.surface)

                player.setOnCompletionListener {
                    mainHandler.post {
                        // Without repeat, finishing leaves the player paused and the button
                        // showing play.
                        if (!isPlayRepeat) {
                            pauseVideo()
                        }
                    }
                }

                resumeVideoTimer()
            }
        }
    }
}

fun CLVideoTextureViewFragment.playVideo() {
    view!!.findViewById<ImageView>(R.id.video_surface_view_play_or_pause_btn).setImageResource(R.mipmap.common_color_record_preview_pause)
    view!!.findViewById<TextView>(R.id.video_surface_view_play_or_pause_word).setText(R.string.effect_pause)
    player.start()
}

fun CLVideoTextureViewFragment.pauseVideo() {
    view!!.findViewById<ImageView>(R.id.video_surface_view_play_or_pause_btn).setImageResource(R.mipmap.common_color_record_preview_play)
    view!!.findViewById<TextView>(R.id.video_surface_view_play_or_pause_word).setText(R.string.effect_play)
    player.pause()
}

/**
 * 选中并播放
 */
fun CLVideoTextureViewFragment.selectAndPlay() {
    playVideo()
    resumeVideoTimer()
}

/**
 * 未选中并暂停
 */
fun CLVideoTextureViewFragment.unSelectAndPause() {
    pauseVideo()
    suspendVideoTimer()
}

// 记程方法
fun CLVideoTextureViewFragment.resumeVideoTimer() {
    // The flag stops the task from being scheduled twice. suspendVideoTimer cancels and nulls both
    // objects, so each resume builds a fresh Timer and task. The task runs at once and then every
    // videoTimerOffset.
    if (!videoTimerIsResume) {
        if (videoTimer == null) {
            videoTimer = Timer()
        }
        if (videoTimerTask == null) {
            videoTimerTask = object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's thread. updateProgressBar hands its UI work to
                    // mainHandler itself.
                    updateProgressBar()
                    val textureView: CLZoomableTextureView = view!!.findViewById(R.id.video_surface_view_texture)
                    getBitmap(textureView)
                }
            }
        }
        videoTimer!!.schedule(videoTimerTask!!, 0, videoTimerOffset)
        videoTimerIsResume = true
    }
}

/**
 * 挂起计时器
 */
fun CLVideoTextureViewFragment.suspendVideoTimer() {
    if (videoTimerIsResume) {
        videoTimer?.cancel()
        videoTimerTask?.cancel()
        videoTimer = null
        videoTimerTask = null
        videoTimerIsResume = false
    }
}

// 更新进度条
@SuppressLint("SimpleDateFormat", "SetTextI18n")
fun CLVideoTextureViewFragment.updateProgressBar() {
    mainHandler.post {
        // A tick is skipped if updateInterval hasn't passed since lastUpdateTime or the user is
        // dragging the seek bar. In both cases the timestamp stays unchanged.
        if (shouldUpdateProgress()) {
            getUpdateProgressTime()
            if (shouldStopUpdate) {
                return@post
            }
            // For example, a duration of 125400 ms gives second 125, minute 2 and secondStr 5,
            // shown as "02:05". A position of 61900 ms gives 61 s, shown as "01:01", so the label
            // reads "01:01/02:05".
            val second = player.duration / 1000
            val currentSecond = player.currentPosition / 1000
            val currentMinute = currentSecond / 60
            val oldSecond = currentSecond - (60 * currentMinute)
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.MINUTE, currentMinute)
            calendar.set(Calendar.SECOND, oldSecond)
            val format = SimpleDateFormat("mm:ss")
            val time = format.format(calendar.time)
            val minute = second/60
            val secondStr = second - (60 * minute)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, secondStr)
            val time2: String = format.format(calendar.time)
            // While dragging, the seek bar position is left to the user and only the label would
            // change.
            if (!isSeekBarDragging) {
                view!!.findViewById<SeekBar>(R.id.video_surface_view_preview_progress).progress = currentSecond
            }
            view!!.findViewById<TextView>(R.id.video_surface_view_time_txt).text = "$time/$time2"
        }
    }
}

/**
 * 更新进度间隔时间 距离上次更新间隔了多长时间
 */
fun CLVideoTextureViewFragment.updateProgressInterval(): Long {
    // This is the time elapsed since lastUpdateTime, in the units of getCurrentTimestamp.
    // shouldUpdateProgress compares it with updateInterval.
    return StaticUtils.getCurrentTimestamp()  - lastUpdateTime
}

/**
 * 是否应该更新进度
 */
fun CLVideoTextureViewFragment.shouldUpdateProgress(): Boolean {
    return updateProgressInterval() >= updateInterval && !isSeekBarDragging
}

/**
 * 记录更新进度的时间点
 */
fun CLVideoTextureViewFragment.getUpdateProgressTime() {
    lastUpdateTime = StaticUtils.getCurrentTimestamp()
}
//endregion
