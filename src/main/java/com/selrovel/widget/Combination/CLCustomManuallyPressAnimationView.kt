/*
 * Turns a press-and-hold on an image into start and stop events, showing a pulsing animation while
 * the press lasts. A switch arms the control: its state is kept in hadCheck, swaps the image and
 * is reported through hadCheckSwi. Touches on the image start a press only when armed. The press
 * ends on release, cancel, or a move too far from the touch-down point. Each start or end is
 * reported through hadPressImg. The extension button only forwards clicks. Captions are set only
 * when the owner calls configureLocalizedString.
 */
package com.selrovel.widget.Combination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.StaticUtils

import kotlin.math.pow
import kotlin.math.sqrt

class CLCustomManuallyPressAnimationView(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {

    var delegate: CLCustomManuallyPressAnimationViewDelegate? = null
    /**
     * End scale for both axes of the pulse; 1.8 grows the view to 180% of its size around its
     * centre.
     */
    val toScale = 1.8f
    /**
     * Mirrors the switch; a press can begin only while this is true.
     */
    var hadCheck = false
    /**
     * True from an accepted ACTION_DOWN until the press ends, so the animation is started once per
     * press.
     */
    var hadPress = false
    /**
     * Touch-down point in the image's own coordinates, used as the centre for the move-distance
     * check.
     */
    var lastX = 0f
    var lastY = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_manually_press_animation_view,this)
        setupUI()
    }

    private fun setupUI() {
        findViewById<View>(R.id.manually_press_animation_view).setCornerRadius(StaticUtils.dp2px(30), context.getColor(R.color.theme_blue))
        findViewById<Button>(R.id.manually_press_extension_btn).setCornerRadius(StaticUtils.dp2px(20), context.getColor(R.color.button_bg), context.getColor(R.color.theme_blue), StaticUtils.dp2px(1))
        findViewById<ImageView>(R.id.manually_press_img).setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {

                    // A press starts only when the switch is on and no press is active.
                    if (!hadPress && hadCheck) {
                        startAnimation()
                        hadPress = true
                        lastX = event.x
                        lastY = event.y
                        delegate?.hadPressImg(hadPress)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving the finger too far away from the press point ends the press
                    if (hadCheck && hadPress) {
                        // Straight-line distance from the touch-down point. For example, down at
                        // (10, 10) and a move to (40, 50) gives sqrt(900 + 1600) = 50 px. That
                        // ends the press if 36 dp converts to 50 px or less.
                        var distance = sqrt((lastX.toDouble() - event.x).pow(2) + (lastY.toDouble() - event.y).pow(2))
                        if (distance >= StaticUtils.dp2px(36)) {
                            stopAnimation()
                            hadPress = false
                            delegate?.hadPressImg(hadPress)
                        }
                    }
                }
                // These events end a press without checking hadCheck. Turning the switch off
                // mid-press leaves the animation running until release, because the move check
                // also needs hadCheck.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (hadPress) {
                        stopAnimation()
                        hadPress = false
                        delegate?.hadPressImg(hadPress)
                    }
                }
            }

            // Consuming every event, including ACTION_DOWN while disarmed, keeps the MOVE and UP
            // events of the gesture coming to this listener.
            true
        }

        findViewById<SwitchCompat>(R.id.manually_press_swi).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<ImageView>(R.id.manually_press_img).setImageResource(R.drawable.ic_manually_press_on)
            } else {
                findViewById<ImageView>(R.id.manually_press_img).setImageResource(R.drawable.ic_manually_press_off)
            }
            hadCheck = isChecked
            delegate?.hadCheckSwi(isChecked)
        }

        findViewById<Button>(R.id.manually_press_extension_btn).setOnClickListener {
            delegate?.extensionClickAction()
        }

        // setTextSize(float) takes sp, so the button text is 10 sp on a pad and 12 sp otherwise.
        if (StaticUtils.isPad()) {
            findViewById<Button>(R.id.manually_press_extension_btn).setTextSize(10f)
        } else {
            findViewById<Button>(R.id.manually_press_extension_btn).setTextSize(12f)
        }
    }

    /**
     * Builds a new set on each call. A 1000 ms fade from opaque to transparent runs alongside a
     * 1000 ms growth to toScale around the view's centre, both repeating forever, until
     * stopAnimation clears them.
     */
    fun startAnimation() {
        var animationSet = AnimationSet(false)
        var alpha = AlphaAnimation(1f, 0f)
        alpha.setDuration(1000)
        alpha.setRepeatCount(Animation.INFINITE)

        var scale = ScaleAnimation(1f, toScale, 1f, toScale,
            Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f)

        scale.setDuration(1000)
        scale.setRepeatCount(Animation.INFINITE)

        animationSet.addAnimation(alpha)
        animationSet.addAnimation(scale)
        animationSet.setInterpolator(LinearInterpolator())
        findViewById<View>(R.id.manually_press_animation_view).startAnimation(animationSet)

    }

    /**
     * Removing the animation returns the view to its untransformed look.
     */
    fun stopAnimation() {
        findViewById<View>(R.id.manually_press_animation_view).clearAnimation()
    }

    /**
     * Never called inside this class; the owner must call it for the two captions to be filled.
     */
    fun configureLocalizedString() {
        findViewById<TextView>(R.id.manually_press_tips_text).text = context.getString(R.string.effect_manually_press_to_start)
        findViewById<TextView>(R.id.manually_press_switch_tips_text).text = context.getString(R.string.effect_manually)
    }
}
