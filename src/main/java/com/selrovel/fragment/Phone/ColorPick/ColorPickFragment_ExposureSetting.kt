/*
 * Wires the exposure and zoom vertical sliders to the camera and keeps fragment state, slider
 * positions and value labels in step. exposureSettingConfig sets the titles and installs listeners
 * that act only on user drags. Exposure progress becomes a compensation index for
 * cameraUitl.setExposure, and zoom progress becomes a ratio for setZoomRatio. getCameraInfo reads
 * the camera's exposure range, current index and maximum zoom, then sets the slider maxima and
 * positions. Progress maps to exposure as progress + exposureMin and to zoom as progress / 10 +
 * zoomScaleMin. The reset functions set zoom to zoomScaleMin and the exposure index to 0.
 */
package com.selrovel.fragment.Phone.ColorPick

import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.widget.Slider.ThinVerticalLabSliderView.CLThinVerticalLabSliderView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider

fun ColorPickFragment.exposureSettingConfig() {
    this.requireView().findViewById<TextView>(R.id.color_pick_exposure_title_txt).text = this.resources.getString(R.string.exposure)
    this.requireView().findViewById<TextView>(R.id.color_pick_zoom_title_txt).text = this.resources.getString(R.string.zoom)

    this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_exposure_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The fromUser check stops progress set from code, as in getCameraInfo and the resets,
            // from being sent to the camera again.
            if(fromUser) {
                // With a range of -12..12, progress 0 gives -12, 12 gives 0 and 24 gives 12.
                currentExposure = this@exposureSettingConfig.getExposureWithProgress(progress)
                cameraUitl?.setExposure(this@exposureSettingConfig.currentExposure)
                resetExposureValueText()
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {}

        override fun onStopTrackingTouch(p0: SeekBar?) {}

    } )

    this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_zoom_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if(fromUser) {

                // Without cameraUitl or its camera, the slider still moves but currentZoomScale
                // and the label stay unchanged.
                cameraUitl?.let { item ->
                    item.camera?.let { camera ->

                        this@exposureSettingConfig.currentZoomScale = this@exposureSettingConfig.getZoomWithProgress(progress)
                        camera.cameraControl.setZoomRatio(this@exposureSettingConfig.currentZoomScale)
                        resetZoomValueText()
                    }
                }
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {}

        override fun onStopTrackingTouch(p0: SeekBar?) {}

    } )
}

fun ColorPickFragment.getCameraInfo() {
    this.cameraUitl?.exposureConfig?.let {
        // CameraX gives the compensation range as an integer Range whose bounds become the slider
        // limits.
        exposureMax = it.exposureCompensationRange.upper

        exposureMin = it.exposureCompensationRange.lower
        currentExposure = it.exposureCompensationIndex

        // SeekBar progress cannot be negative, so the slider spans 0 to max - min and the current
        // index is stored offset by min.
        this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_exposure_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).setMax(exposureMax - exposureMin)
        this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_exposure_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).progress = getExposurePorgress()
        resetExposureValueText()
    }

    // zoomState.value is null until the camera publishes a state; in that case the zoom slider
    // keeps its previous maximum.
    this.cameraUitl?.camera?.cameraInfo?.zoomState?.value?.let {
        this.zoomScaleMax = it.maxZoomRatio

        // 每个进度单位对应0.1倍缩放
        this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_zoom_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).setMax(((zoomScaleMax - zoomScaleMin) * 10).toInt())
        // Progress 0 stands for zoomScaleMin; the camera's zoom itself is not changed here.
        this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_zoom_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).progress = 0
        resetZoomValueText()
    }
}

fun ColorPickFragment.getExposureWithProgress(progress: Int): Int {
    var value: Int = (progress + this.exposureMin)
    // For non-negative progress the lower clamp never triggers; the upper clamp catches progress
    // beyond max - min.
    if(value < exposureMin) { value = exposureMin }
    else if(value > exposureMax) { value = exposureMax }
    return value
}

fun ColorPickFragment.getExposurePorgress(): Int {
    // Inverse of getExposureWithProgress: a current index of 0 with a minimum of -12 gives
    // progress 12.
    return this.currentExposure - this.exposureMin
}

fun ColorPickFragment.resetExposureValueText() {
    this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_exposure_slider).findViewById<TextView>(R.id.thin_vertical_value_txt).text = this.currentExposure.toString()
}

fun ColorPickFragment.getZoomWithProgress(progress: Int): Float {
    // Progress 25 with zoomScaleMin 1.0 gives 3.5, which is then clamped to zoomScaleMax.
    var value: Float = (progress / 10f + this.zoomScaleMin)
    if(value < zoomScaleMin) { value = zoomScaleMin }
    else if(value > zoomScaleMax) { value = zoomScaleMax }
    return value
}

fun ColorPickFragment.resetZoomValueText() {
    this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_zoom_slider).findViewById<TextView>(R.id.thin_vertical_value_txt).text = this.currentZoomScale.toString()
}

fun ColorPickFragment.resetZoomToMin() {
    cameraUitl?.let { item ->
        item.camera?.let { camera ->
            this@resetZoomToMin.currentZoomScale = this.zoomScaleMin
            camera.cameraControl.setZoomRatio(this@resetZoomToMin.currentZoomScale)
            // Progress set from code reaches the listener with fromUser false, so zoom is not
            // applied twice.
            this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_zoom_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).progress = 0
            resetZoomValueText()
        }
    }
}

fun ColorPickFragment.resetExposureToMin() {
    // Exposure resets to index 0, not to exposureMin, so the slider lands at -exposureMin; with a
    // minimum of -12 that is progress 12.
    this.currentExposure = 0
    cameraUitl?.setExposure(this.currentExposure)
    this.requireView().findViewById<CLThinVerticalLabSliderView>(R.id.color_pick_exposure_slider).findViewById<CLVerticalSlider>(R.id.thin_vertical_slider).progress = this@resetExposureToMin.getExposurePorgress()
    resetExposureValueText()
}
