/*
 * Shows a photo picked by Uri and lets the user tap it to sample an averaged colour from a
 * separately decoded copy of the same image. The colour is sent to the delegate along with a light
 * offset. initView must run setupUI before any analyze call, because analyze paints the swatch
 * through the GradientDrawable that setupUI installs. The light slider works on a 0..100 scale,
 * and lightProgressMin shifts it so the delegate and label see -50..50. The area option dialog
 * changes how large a region is averaged.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.Extension.analyzeBitmapByPhotoView
import com.selrovel.Extension.remove
import com.selrovel.R
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.CL_RGB
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Button.CLCustomArrowBtn
import com.selrovel.widget.Slider.VerticalVideoSlider.CLVerticalVideoSliderView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLPhotoViewFragment : CLBaseFragment<CLPhotoViewViewModel>() {
    /**
     * Each of these accessors runs findViewById on every access, and requireView throws if used
     * before the view is created or after it is destroyed.
     */
    private val photo_view_area_option_view: CLCustomArrowBtn get() = requireView().findViewById(R.id.photo_view_area_option_view)
    private val photo_view_area_title_txt: TextView get() = requireView().findViewById(R.id.photo_view_area_title_txt)
    private val photo_view_close_img: ImageView get() = requireView().findViewById(R.id.photo_view_close_img)
    private val photo_view_close_txt: TextView get() = requireView().findViewById(R.id.photo_view_close_txt)
    private val photo_view_current_color_view: View get() = requireView().findViewById(R.id.photo_view_current_color_view)
    private val photo_view_image: CLPhotoView get() = requireView().findViewById(R.id.photo_view_image)
    private val photo_view_light_img: ImageView get() = requireView().findViewById(R.id.photo_view_light_img)
    private val photo_view_light_slider: CLVerticalVideoSliderView get() = requireView().findViewById(R.id.photo_view_light_slider)
    private val photo_view_light_txt: TextView get() = requireView().findViewById(R.id.photo_view_light_txt)
    override var viewModel: CLPhotoViewViewModel = CLPhotoViewViewModel()

    var uri: Uri = Uri.EMPTY
    var delegate: CLPhotoViewFragmentDelegate? = null
    val pointWH = 12
    val areaWH = 90

    /**
     * Assigned in initView after setImage, so a tap or analyze call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originBitmap: Bitmap
    /**
     * Kept current by the matrix listener, and filled from the view on the first tap if no matrix
     * change has arrived yet.
     */
    var photoViewDisplayRect: RectF? = null

    /**
     * Its num indexes areaOptionTitleArr, so the enum values must follow the order of the title
     * strings.
     */
    var getColorAreaSize: CLPickAreaType = CLPickAreaType.min
    lateinit var areaOptionTitleArr: ArrayList<String>

    /**
     * Last tapped position as fractions of the image, defaulting to the centre, and reused to
     * redraw the circle when the area size changes.
     */
    var circleViewLastXPer: Float = 0.5f
    var circleViewLastYPer: Float = 0.5f

    /**
     * Slider scale value, where the shown value is lightProgress + lightProgressMin, so the
     * default 50 shows 0% and 80 shows 30%.
     */
    var lightProgress: Int = 50
    var lightProgressMax: Int = 50
    var lightProgressMin: Int = -50

    override fun layoutId(): Int {
        return R.layout.dialog_fragment_photo_view
    }

    /**
     * The bitmap used for sampling comes from a second decode of the uri, independent of what the
     * photo view displays.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupUI()
        setupSubviewEvent()
        setImage(uri)
        // 取色用的bitmap
        originBitmap = requireContext().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // 第一次分析
        firstAnalyze()
    }

    /**
     * configureLocalizedString fills areaOptionTitleArr, which the area dialog and the button
     * label both index into.
     */
    private fun setupUI() {
        configureLocalizedString()
        val gd = GradientDrawable()
        gd.cornerRadius = StaticUtils.dp2px(4).toFloat()
        photo_view_current_color_view.background = gd
    }

    fun setupSubviewEvent() {
        // The delegate is told before the fragment is removed, so it can react while the fragment
        // still exists.
        photo_view_close_img.setOnClickListener {
            delegate?.hadDismiss()
            remove()
        }

        photo_view_image.setOnPhotoTapListener(object: CLPhotoViewOnPhotoTapListener {
            override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
                // Captures the rect lazily for the case where the user taps before any zoom or pan
                // has fired the matrix listener.
                if (photoViewDisplayRect == null) {
                    photoViewDisplayRect = photo_view_image.displayRect
                }

                Log.d("CLPhotoViewFragment", "点击按钮")
                this@CLPhotoViewFragment.updateCircleView(x, y)
                analyze(originBitmap, x, y)
            }
        })

        photo_view_image.setOnMatrixChangeListener(object: CLPhotoViewOnMatrixChangedListener {
            override fun onMatrixChanged(rect: RectF) {
                photoViewDisplayRect = rect
            }
        })

        photo_view_area_option_view.setOnClickListener {
            showSelectView()
        }

        photo_view_light_img.setOnClickListener {
            // Toggles the slider, refreshing the label from the stored progress before showing it
            // so a stale value is not displayed.
            if (photo_view_light_slider.visibility == View.INVISIBLE) {
                val progress = lightProgress + lightProgressMin
                photo_view_light_slider.findViewById<TextView>(R.id.vertical_bottom_txt).text = "${progress}%"
                photo_view_light_slider.visibility = View.VISIBLE
                // the slider only takes the progress after it has become visible
                MainScope().launch {
                    delay(100)
                    photo_view_light_slider.findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = lightProgress
                }
            } else {
                photo_view_light_slider.visibility = View.INVISIBLE
            }
        }

        photo_view_light_slider.findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // Clamps to 0..100 before shifting, so the reported value stays within -50..50,
                // for example 100 gives 50%.
                lightProgress = progress
                if (lightProgress < 0) lightProgress = 0
                if (lightProgress > 100) lightProgress = 100
                val progressShowValue = lightProgress + lightProgressMin
                photo_view_light_slider.findViewById<TextView>(R.id.vertical_bottom_txt).text = "${progressShowValue}%"
                // The delegate receives every change while dragging, not only the final value.
                delegate?.selectLight(progressShowValue)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    fun setImage(uri:Uri)
    {
        photo_view_image.setImageURI(uri)
        photo_view_image.displayRect
    }

    /**
     * Gets an averaged RGB over the current area size at the fractional point, then reports it
     * with the shifted light value and paints the swatch as an opaque colour.
     */
    fun analyze(bitmapImage: Bitmap, xPer: Float, yPer: Float) {
        val avgRGB: CL_RGB = bitmapImage.analyzeBitmapByPhotoView(getColorAreaSize, xPer, yPer
        )
        val color = Color.rgb(avgRGB.r, avgRGB.g, avgRGB.b)
        // With the default lightProgress of 50 this is 0.
        val progress = lightProgress + lightProgressMin

        delegate?.selectColor(avgRGB.r, avgRGB.g, avgRGB.b, progress)
        val gd: GradientDrawable = photo_view_current_color_view.background as GradientDrawable
        gd.setColor(color)
    }

    /**
     * Samples the centre so the swatch and the delegate already have a colour before the first
     * tap.
     */
    fun firstAnalyze() {
        analyze(originBitmap, 0.5f, 0.5f)
    }

    fun showSelectView() {
        val sei = object : SelectEffectInterface {
            override fun selectIndex(index: Int) {
                // The !! throws if the dialog returns an index that CLPickAreaType.findByValue
                // does not map.
                getColorAreaSize = CLPickAreaType.findByValue(index)!!
                photo_view_area_option_view.findViewById<TextView>(R.id.button_txt).text = areaOptionTitleArr[index]
                // Redraws at the last tapped position so the marker reflects the new area size
                // without a new tap.
                this@CLPhotoViewFragment.updateCircleView(circleViewLastXPer, circleViewLastYPer)
            }
        }
        val dialog = SelectEffectParamDialogFragment(sei, areaOptionTitleArr, resources.getString(R.string.cct))
        // The dialog is shown only while the fragment is attached to an activity.
        activity?.supportFragmentManager?.also {
            dialog.show(it, "")
        }
    }

    override fun configureLocalizedString() {
        val activity = StaticUtils.getCurrentActivity()
        // If there is no current activity, areaOptionTitleArr is never assigned and the label
        // lookup below throws.
        if (activity != null) {
            areaOptionTitleArr = arrayListOf<String>().apply { addAll(
                arrayOf<String>(
                    activity.getString(R.string.color_pick_area_small),
                    activity.getString(R.string.color_pick_area_medium),
                    activity.getString(R.string.color_pick_area_large),
                    activity.getString(R.string.color_pick_area_largest)
                )
            ) }
        }

        photo_view_area_title_txt.text = requireContext().getString(R.string.color_pick_area)
        photo_view_area_option_view.findViewById<TextView>(R.id.button_txt).text = areaOptionTitleArr[getColorAreaSize.num]
        photo_view_light_txt.text = requireContext().getString(R.string.name_light)
        photo_view_close_txt.text = requireContext().getString(R.string.action_operation_back)
    }
}
