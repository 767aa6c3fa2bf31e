/*
 * Extension functions on ColorRecordFragment link two vertical sliders, exposure and zoom, to the
 * camera and keep each slider's value label current. Once a camera exists, getCameraInfo reads the
 * exposure compensation range and the zoom state and sizes each slider. After that, the slider
 * listeners turn progress back into a value, send it to the camera and refresh the label. Exposure
 * progress is an integer offset from exposureMin, and zoom progress counts tenths of a ratio above
 * zoomScaleMin. Every function dereferences view!!, so none may run before the fragment's view
 * exists or after it is destroyed.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.widget.Slider.ThinVerticalLabSliderView.CLThinVerticalLabSliderView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider

/**
 * Sets the titles, then installs both listeners. Each listener acts only on fromUser changes, so
 * progress set from code in getCameraInfo or the reset functions does not send a value to the
 * camera again.
 */
fun ColorRecordFragment.exposureSettingConfig(){
    cameraInfoTextConfig()
    (
    view!!
        .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_exposure_slider)
        .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser){
                // Progress is converted to an exposure index before it is stored and applied, so
                // the label shows the index and not the raw slider position.
                currentExposure = getExposureWithProgress(progress)
                cameraUitl?.setExposure(currentExposure)
                resetExposureValueText()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    })

    (
    view!!
        .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_zoom_slider)
        .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if(fromUser){
                // Zoom is applied only when the helper and its camera both exist; otherwise the
                // slider moves but the camera and label stay unchanged.
                cameraUitl?.let {
                    val camera = it.camera
                    if (camera != null){
                        currentZoomScale = getZoomWithProgress(progress)
                        camera.cameraControl.setZoomRatio(currentZoomScale)
                        resetZoomValueText()
                    }
                }
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    })
}

/**
 * Example: a compensation range of -12..12 gives slider max 24, and a current index of 0 gives
 * progress 12. The zoom block below works only when zoomState already holds a value.
 */
fun ColorRecordFragment.getCameraInfo(){
    cameraUitl?.exposureConfig?.let {
        val range = it.exposureCompensationRange
        exposureMax = range.upper
        exposureMin = range.lower
        currentExposure = it.exposureCompensationIndex
        (
        view!!
            .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_exposure_slider)
            .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).max = exposureMax - exposureMin
        (
        view!!
            .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_exposure_slider)
            .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).progress = getExposurePorgress()
        resetExposureValueText()
    }

    cameraUitl?.camera?.let {
        it.cameraInfo.zoomState.value?.apply {
            // Only the maximum comes from the zoom state; zoomScaleMin keeps the fragment's value.
            // Example: min 1.0 and max 8.0 give slider max 70.
            zoomScaleMax = maxZoomRatio
            // One slider step is a tenth of a zoom ratio
            (
            view!!
                .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_zoom_slider)
                .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).max = ((zoomScaleMax - zoomScaleMin) * 10).toInt()
            (
            view!!
                .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_zoom_slider)
                .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).progress = 0
             // Progress 0 stands for zoomScaleMin, but the label shows currentZoomScale, which
             // this function does not change.
             resetZoomValueText()
        }
    }
}

/**
 * Example: progress 5 with exposureMin -12 gives -7. The clamp keeps results inside [exposureMin,
 * exposureMax] if progress runs beyond the slider range.
 */
fun ColorRecordFragment.getExposureWithProgress(progress:Int):Int{
    var exposure = progress + exposureMin
    if (exposure < exposureMin) exposure = exposureMin
    else if (exposure > exposureMax) exposure = exposureMax

    return exposure
}

/**
 * Inverse of getExposureWithProgress: index 0 with exposureMin -12 gives progress 12.
 */
fun ColorRecordFragment.getExposurePorgress():Int{
    return currentExposure - exposureMin
}

fun ColorRecordFragment.resetExposureValueText(){
    (
    view!!
        .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_exposure_slider)
        .findViewById<TextView>(R.id.thin_vertical_value_txt)).text = currentExposure.toString()
}

/**
 * Float division keeps the tenths. Example: zoomScaleMin 1.0 and progress 25 give 3.5, which is
 * then clamped to the known zoom range.
 */
fun ColorRecordFragment.getZoomWithProgress(progress:Int):Float{
    var zoom = zoomScaleMin + progress / 10.0f
    if (zoom < zoomScaleMin) zoom = zoomScaleMin
    else if (zoom > zoomScaleMax) zoom = zoomScaleMax

    return zoom
}

fun ColorRecordFragment.resetZoomValueText(){
    (
    view!!
        .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_zoom_slider)
        .findViewById<TextView>(R.id.thin_vertical_value_txt)).text = currentZoomScale.toString()
}

fun ColorRecordFragment.cameraInfoTextConfig(){
    view!!
        .findViewById<TextView>(R.id.color_record_exposure_title_txt)
        .text = resources.getString(R.string.exposure)

    view!!
        .findViewById<TextView>(R.id.color_record_zoom_title_txt)
        .text = resources.getString(R.string.zoom)
}

/**
 * Does nothing without a camera. With one, it applies zoomScaleMin and moves the slider to
 * progress 0, which stands for that minimum.
 */
fun ColorRecordFragment.resetZoomToMin(){
    cameraUitl?.let {
        val camera = it.camera
        if (camera != null){
            currentZoomScale = zoomScaleMin
            camera.cameraControl.setZoomRatio(currentZoomScale)
            (
            view!!
                .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_zoom_slider)
                .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).progress = 0
            resetZoomValueText()
        }
    }
}

fun ColorRecordFragment.resetExposureToMin(){
    // Sets zero compensation rather than exposureMin. For a range of -12..12 the slider lands at
    // progress 12, its midpoint.
    currentExposure = 0
    cameraUitl?.setExposure(currentExposure)
    (
    view!!
        .findViewById<CLThinVerticalLabSliderView>(R.id.color_record_exposure_slider)
        .findViewById<CLVerticalSlider>(R.id.thin_vertical_slider) as CLVerticalSlider).progress = getExposurePorgress()
    resetExposureValueText()
}
