/*
 * Plays a video on a zoomable texture view and lets the user tap sample points, scrub or loop
 * playback, pick a sampling-area size and adjust a light level. initView runs video setup, then
 * attaches listeners, then styles the color swatch and fills localized labels. A tap stores the
 * touch position as fractions of the displayed video rectangle, plus fractions supplied by the
 * view, and redraws the circle marker. Light changes are clamped, shifted by lightProgressMin,
 * shown as a percentage and sent to the delegate. The player is lateinit, so it must be assigned
 * before any listener or onDestroy touches it.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.Extension.remove
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.Button.CLCustomArrowBtn
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalVideoSlider.CLVerticalVideoSliderView

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLVideoTextureViewFragment : CLBaseFragment<CLVideoTextureViewModel>() {

    override var viewModel: CLVideoTextureViewModel = CLVideoTextureViewModel()

    var uri: Uri = Uri.EMPTY
    lateinit var player: MediaPlayer
    lateinit var surface: Surface
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Stays null until assigned; a tap then leaves the circle fractions at their previous values.
     */
    var videoDisplayRect: RectF? = null
    var copyBitmap: Bitmap? = null
    fun setupUI(){
        val gd = GradientDrawable()
        gd.cornerRadius = StaticUtils.dp2px(4).toFloat()
        requireView().findViewById<View>(R.id.video_surface_view_current_color_view).background = gd
        configureLocalizedString()
    }

    /**
     * Assigned in configureLocalizedString only when StaticUtils reports a current activity; that
     * method reads it immediately, so its first call needs an activity.
     */
    lateinit var areaOptionTitleArr:ArrayList<String>

    /**
     * The timer is suspended before the player is released, and the lateinit player must already
     * be assigned here.
     */
    override fun onDestroy() {
        super.onDestroy()
        suspendVideoTimer()
        player.release()
    }

    /**
     * Video setup runs before listeners are attached, and setupUI runs last, after the view
     * exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupVideo()
        setEvent()
        setupUI()
    }

    // 添加一个变量来记录拖动状态
    var seekBarIsDragging = false

    var isSeekBarDragging = false
    var shouldStopUpdate = false

    var videoTimerIsResume = false

    /**
     * Every call goes through ?., so with no delegate the color, light and dismiss events are
     * dropped.
     */
    var delegate: CLVideoSurfaceFragmentDelegate?=null

    var videoTimerTask:TimerTask?=null
    var videoTimer:Timer?=null

    var lastUpdateTime: Long = 0

    /**
     * Each listener looks up its views through requireView when the event fires.
     */
    fun setEvent(){
        requireView().findViewById<ImageView>(R.id.video_surface_view_close_img).setOnClickListener {
            // The stop flag is set and the delegate told before the timer is suspended and the
            // fragment removed.
            shouldStopUpdate = true
            delegate?.hadDismiss()
            suspendVideoTimer()
            remove()
        }
        requireView().findViewById<ImageView>(R.id.video_surface_view_play_or_pause_btn).setOnClickListener {
            if(player.isPlaying){
                pauseVideo()
            }else{
                playVideo()
            }
        }

        requireView().findViewById<ImageView>(R.id.video_surface_view_play_times_Btn).setOnClickListener {
            // isPlayRepeat starts true; each tap flips it and keeps the icon and player.isLooping
            // in step.
            isPlayRepeat = !isPlayRepeat
            if(isPlayRepeat){
                requireView().findViewById<ImageView>(R.id.video_surface_view_play_times_Btn).setImageResource(R.mipmap.common_color_record_preview_circle)
                player.isLooping = true
            }else{
                requireView().findViewById<ImageView>(R.id.video_surface_view_play_times_Btn).setImageResource(R.mipmap.common_color_record_preview_once)
                player.isLooping = false
            }
        }

        requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).delegate = object:CLZoomableTextureViewDelegate{
            override fun tapUp(motionEvent: MotionEvent, videoXPer: Float, videoYPer: Float) {
                // Fractions come from the raw touch divided by the rectangle size; for example x =
                // 150 in a 300-wide rectangle gives 0.5.
                var rect = videoDisplayRect
                if (rect != null) {
                    circleViewLastXPer = motionEvent.x / rect.width()
                    circleViewLastYPer = motionEvent.y / rect.height()
                    Log.d(javaClass.simpleName,"videoDisplayRect:$rect,x:${motionEvent.x},y:${motionEvent.y}")
                }
                // The view's own video fractions are stored separately from the circle fractions.
                videoViewLastXPer = videoXPer
                videoViewLastYPer = videoYPer
                updateCircleView(circleViewLastXPer,circleViewLastYPer)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_area_container).setOnClickListener {
            showSelectView()
        }
        requireView().findViewById<SeekBar>(R.id.video_surface_view_preview_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is in seconds, so progress 12 seeks to 12000 ms.
                if (seekBarIsDragging) {
                    player.seekTo(progress * 1000) // 进度变化立即更新，精确跳转
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekBarIsDragging = true

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                seekBarIsDragging = false
            }
        })

        requireView().findViewById<ImageView>(R.id.video_surface_view_light_img).setOnClickListener {
            // Toggles the slider; when showing it, the label is set to lightProgress +
            // lightProgressMin, so 50 shows 0%.
            if(requireView().findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider).visibility == View.INVISIBLE){
                var i = lightProgress + lightProgressMin
                requireView().findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider).findViewById<TextView>(R.id.vertical_bottom_txt).text = "${i}%"

                requireView().findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider).visibility = View.VISIBLE
                // Restore the slider position once it is shown
                MainScope().launch {
                    // The view?. chain makes this a no-op if the view is gone when the 100 ms
                    // delay ends.
                    delay(100)
                    view?.findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.setProgress(lightProgress)
                }
            }else{
                requireView().findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider).visibility = View.INVISIBLE
            }

        }
        requireView().findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is clamped to 0..100, then shifted; for example 80 becomes 30%, which
                // is also sent to selectLight.
                lightProgress = progress

                if (lightProgress < 0) {
                    lightProgress = 0
                }
                if (lightProgress > 100) {
                    lightProgress = 100
                }

                var whiteLightValue = lightProgress + lightProgressMin
                requireView().findViewById<CLVerticalVideoSliderView>(R.id.video_surface_view_light_slider).findViewById<TextView>(R.id.vertical_bottom_txt).text = "${whiteLightValue}%"
                delegate?.selectLight(whiteLightValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
    /**
     * Fits the video inside the given size while keeping its aspect ratio, and needs videoWidth
     * and videoHeight to be set. For a 1080x1920 screen and a 1920x1080 video, scaleX 0.5625 beats
     * scaleY 1.78, giving 1080x607.
     */
    fun scaleChangeSize(screenWidth: Float, screenHeight: Float) {
        val scaleX = screenWidth / videoWidth
        val scaleY = screenHeight / videoHeight
        val scale = minOf(scaleX, scaleY) // 保持比例

        val newWidth = videoWidth * scale
        val newHeight = videoHeight * scale

        val layoutParams = requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).layoutParams

        layoutParams.width = newWidth.toInt()
        layoutParams.height = newHeight.toInt()
        requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).layoutParams = layoutParams
    }
    val pointWH = 12

    val areaWH = 90

    /**
     * Its num indexes the four-entry areaOptionTitleArr to label the area button.
     */
    var getColorAreaSize = CLPickAreaType.min


    /**
     * Both the circle and video fractions start at the center of the video.
     */
    var circleViewLastXPer = 0.5f
    var circleViewLastYPer = 0.5f

    var videoViewLastXPer = 0.5f
    var videoViewLastYPer = 0.5f

    val navBarHeight = 16

    var isPlayRepeat = true

    val videoTimerOffset = 100L

    val mainHandler = Handler(Looper.getMainLooper())
    val updateInterval = 1000L // 秒
    /**
     * Slider position in 0..100; the shown and sent value is this plus lightProgressMin, so
     * -50..50.
     */
    var lightProgress = 50
    var lightProgressMax = 50
    var lightProgressMin = -50


    /**
     * Area titles come from the current activity, while the other labels use requireContext.
     */
    override fun configureLocalizedString() {
        val currentActivity = StaticUtils.getCurrentActivity()


        if (currentActivity!=null) {
            areaOptionTitleArr = arrayListOf(currentActivity.getString(R.string.color_pick_area_small),
                currentActivity.getString(R.string.color_pick_area_medium),
                currentActivity.getString(R.string.color_pick_area_large),
                currentActivity.getString(R.string.color_pick_area_largest))
        }

        // getColorAreaSize.num must be within 0..3 to index the four titles.
        requireView().findViewById<CLCustomArrowBtn>(R.id.video_surface_view_area_option_view).findViewById<TextView>(
            R.id.button_txt).text = areaOptionTitleArr[getColorAreaSize.num]


        requireView().findViewById<TextView>(R.id.video_surface_view_area_title_txt).text = requireContext().getString(R.string.color_pick_area)

        requireView().findViewById<TextView>(R.id.video_surface_view_light_txt).text = requireContext().getString(R.string.name_light)

        requireView().findViewById<TextView>(R.id.video_surface_view_close_txt).text = requireContext().getString(R.string.action_operation_back)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_fragment_video_surface_view_test
    }
}
