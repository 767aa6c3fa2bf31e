/*
 * Samples colour from camera frames and from album photos, and turns the sampled colour into an
 * HSI pick command. Incoming frames are throttled by time, cropped around their centre to the
 * chosen area size and reduced to one RGB value. That value is stored in photoOriginR/G/B and
 * painted onto the colour button. A pick click converts the stored RGB to hue, saturation and
 * light in the shared CLMainManager.pickParam, saves it, and shows the HSI chosen view. Hiding
 * that view clears the command type again.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.EventHandler

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import com.selrovel.Extension.getPicPixel
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorRecord.CLColorRecordViewModel
import com.selrovel.fragment.Phone.ColorRecord.ColorRecordFragment
import com.selrovel.fragment.Phone.ColorRecord.photoShowListDialog
import com.selrovel.fragment.Phone.ColorRecord.photoShowSaveDialog
import com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView.CLPhotoViewFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.CL_RGB
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.widget.ColorPick.ColorPickHSIView.CLColorPickPhoneHSIChosenViewDelegate
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The fragment is held weakly, so every UI step first checks fragment.get() and silently skips the
 * work once the fragment has been collected.
 */
class CLRecordPhotoEventHandler(
    val viewModel: CLColorRecordViewModel,
    val fragment: WeakReference<ColorRecordFragment>
) {

    var photoOriginR = 0
    var photoOriginG = 0
    var photoOriginB = 0
    var photoHue: Int = 0
    var photoSat: Int = 0
    /**
     * Together with calculateOffset, this holds the time of the last analysed frame. Frames
     * arriving sooner than calculateOffset after it are dropped in photoDealWithReceiveImg.
     */
    var lastCalculateTime: Long = 0
    val calculateOffset: Long = 100
    var photoCCTNum: Int = 6500

    /**
     * Setting true pauses the camera and shows the phone or pad HSI view. Setting false hides that
     * view and, through the default argument, resets the pick command to unknow.
     */
    var show : Boolean = false
        set(value) {
            field = value
            if (value) showChosenView() else hideChosenView()
        }

    fun resetParam() {
        CLMainManager.pickParam.cmdType = CLCMDType.unknow
        viewModel.saveParamToLocation(ColorActivityType.colorPick, false, true)
    }

    fun photoPickColorClick() {
        this.photoPickColor()
        this.show = true
    }

    fun photoPickColor() {
        // The check uses the integer average of the three channels, so (2 + 3 + 1) / 3 = 2 still
        // counts as dark and is replaced by 1, 1, 1 before the HSI conversion.
        if ((this.photoOriginR + this.photoOriginG + this.photoOriginB) / 3 <= 2) {
            this.photoOriginR = 1
            this.photoOriginG = 1
            this.photoOriginB = 1
        }
        val hsi = StaticUtils.calculateHSI(this.photoOriginR, this.photoOriginG, this.photoOriginB)
        // Brightness is multiplied by 100. The user's light offset is added, with clamping, only
        // while the album photo view is open.
        var value = hsi.bright * 100
        value = if (this.viewModel.photoViewIsShow) this.getPhotoViewFinalLight(value) else value
        this.photoHue = hsi.hue
        this.photoSat = hsi.sat
        CLMainManager.pickParam.shouldUseIndividualLight = true
        CLMainManager.pickParam.individualLightNumber = value
        CLMainManager.pickParam.hue = hsi.hue
        CLMainManager.pickParam.sat = hsi.sat
        CLMainManager.pickParam.cmdType = CLCMDType.hsi
        CLMainManager.pickParam.cct = this.photoCCTNum
        viewModel.saveParamToLocation(ColorActivityType.colorPick, false, true)
    }

    /**
     * Adds the photo view's selected light to the brightness and clamps the result to 0..100, so
     * 85 + 30 gives 100.
     */
    fun getPhotoViewFinalLight(bright: Float) : Float {
        var finalLight = bright + this.viewModel.photoViewSelectLight
        if (finalLight < 0f) {
            finalLight = 0f
        }
        if (finalLight > 100f) {
            finalLight = 100f
        }
        return finalLight
    }

    var photoViewFragment: CLPhotoViewFragment? = null

    /**
     * Wires the HSI view's buttons back to this handler. Retry sets show to false, which hides the
     * view and resets the command, and then resumes the camera.
     */
    var hsiDelegate: CLColorPickPhoneHSIChosenViewDelegate = object : CLColorPickPhoneHSIChosenViewDelegate {
        override fun save(update: Boolean) {
            viewModel.saveParamToLocation(ColorActivityType.colorPick, false, update)
        }
        override fun retry() {
            show = false
            fragment.get()?.resumeCamera()
        }

        override fun barChangeLight() {
            viewModel.saveParamToLocation(ColorActivityType.colorPick, true, false)
        }

        override fun saveToPreset() {
            fragment.get()?.let { it.photoShowSaveDialog() }
        }

        override fun readFromPreset() {
            fragment.get()?.let { it.photoShowListDialog() }
        }

        override fun inputLight() {
            viewModel.saveParamToLocation(ColorActivityType.colorPick, true, false)
        }
    }

    private fun showChosenView() {
        fragment.get()?.let {
            it.pauseCamera()
            if (StaticUtils.isPad()) {
                it.photoPadHSIView.visibility = View.VISIBLE
                it.photoPadHSIView.updateUI()
            }else {
                it.photoHSIView.visibility = View.VISIBLE
                it.photoHSIView.updateUI()
            }
        }
    }


    /**
     * The show setter always calls this with the default, so hiding always resets the pick
     * command.
     */
    private fun hideChosenView(shouldResetParam: Boolean = true) {
        fragment.get()?.let {
            if (StaticUtils.isPad()) {
                it.photoPadHSIView.visibility = View.INVISIBLE
            } else {
                it.photoHSIView.visibility = View.INVISIBLE
            }
            if (shouldResetParam) {
                resetParam()
            }
        }
    }

    /**
     * Property initialisers and init blocks run in declaration order, so hsiDelegate above is
     * already built when it is passed to initialize here. The view is looked up in the fragment's
     * root view, which must already exist, otherwise requireView throws.
     */
    init {
        fragment.get()?.let {
            // 创建一个灵活的简单操作ui

            if (StaticUtils.isPad()) {
                it.photoPadHSIView = it.requireView().findViewById(R.id.pad_color_record_hsi_layout)
                it.photoPadHSIView.initialize(hsiDelegate)
            } else {
                it.photoHSIView = it.requireView().findViewById(R.id.color_record_hsi_layout)
                it.photoHSIView.initialize(hsiDelegate)
            }


        }
    }


    /**
     * At most one frame is analysed per calculateOffset interval. The timestamp is stamped before
     * the analysis runs, so the interval is measured from the start of each accepted frame.
     */
    fun photoDealWithReceiveImg(bitmapImage: Bitmap) {
        if (!photoShouldCalculate()) {
            return
        }
        photoGetCurrentTime()
        photoAnalyze(bitmapImage)
    }

    fun photoGetCurrentTime() {
        lastCalculateTime = StaticUtils.getCurrentTimestamp()
    }

    fun photoCalculateInterval() : Long {
        return StaticUtils.getCurrentTimestamp() - lastCalculateTime
    }

    fun photoShouldCalculate() : Boolean {
        return photoCalculateInterval() >= calculateOffset
    }

    fun photoAnalyze(bitmapImage: Bitmap) {
        val width: Int = bitmapImage.width
        val height: Int = bitmapImage.height
        var analyzeWidth: Int = this.viewModel.pointWH
        var analyzeHeight: Int = this.viewModel.pointWH

        // An area type that is not listed keeps the pointWH square set above.
        when (this.viewModel.getColorAreaSize) {
            CLPickAreaType.min -> {
                analyzeWidth = this.viewModel.pointWH
                analyzeHeight = this.viewModel.pointWH
            }

            CLPickAreaType.middle -> {
                analyzeWidth = this.viewModel.areaWH
                analyzeHeight = this.viewModel.areaWH
            }

            CLPickAreaType.big -> {
                // For a 1280x720 frame, min is 720, so the crop is a 360x360 square.
                analyzeWidth = min(width, height) / 2
                analyzeHeight = min(width, height) / 2
            }

            CLPickAreaType.superBig -> {
                analyzeWidth = width
                analyzeHeight = height
            }

            else -> {}
        }

        // The crop is centred: for the 360x360 case above it starts at ((1280 - 360) / 2, (720 -
        // 360) / 2) = (460, 180). pointWH and areaWH must fit inside the frame for this region to
        // be valid.
        val cutBitmap: Bitmap = Bitmap.createBitmap(bitmapImage, (width - analyzeWidth) / 2, (height - analyzeHeight) / 2, analyzeWidth, analyzeHeight)
        var rgb = CL_RGB(0, 0, 0)
        when (this.viewModel.getColorAreaSize) {
            CLPickAreaType.min, CLPickAreaType.middle -> {
                rgb = cutBitmap.getPicPixel()
            }
            CLPickAreaType.big, CLPickAreaType.superBig -> {
                // Large areas are scaled down before getPicPixel reads them, so a 360x360 crop at
                // 0.4 becomes 144x144, while superBig uses the whole frame at 0.1.
                val matrix = Matrix()
                if (this.viewModel.getColorAreaSize == CLPickAreaType.big) {
                    matrix.setScale(0.4f, 0.4f)
                } else {
                    matrix.setScale(0.1f, 0.1f)
                }
                val compressBitmap: Bitmap = Bitmap.createBitmap(cutBitmap, 0, 0, cutBitmap.width, cutBitmap.height, matrix, true)
                rgb = compressBitmap.getPicPixel()
            }
            else -> {}
        }

        // A zero channel is raised to 1, so the stored origin colour never has a channel of 0.
        val r = if (rgb.r == 0) 1 else rgb.r
        val g = if (rgb.g == 0) 1 else rgb.g
        val b = if (rgb.b == 0) 1 else rgb.b
        this.photoOriginR = r
        this.photoOriginG = g
        this.photoOriginB = b

        val color = Color.rgb(r, g, b)

        // MainScope runs on Dispatchers.Main, so the button's background is changed on the main
        // thread whatever thread delivered the frame.
        MainScope().launch {
            this@CLRecordPhotoEventHandler.fragment.get()?.let {
                val colorBtn = it.view?.findViewById<View>(R.id.color_record_color_btn)
                colorBtn?.setBackgroundColor(color)
            }
        }
    }

}
