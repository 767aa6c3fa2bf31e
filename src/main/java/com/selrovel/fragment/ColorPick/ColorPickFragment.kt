/*
 * Drives a camera-based color pick screen where a camera helper streams bitmaps into analyze, and
 * the pick button runs calculte and then sets show. Setting show to true pauses the camera and
 * reveals either the CCT or the HSI editor, chosen by CLFixtureManager.pickParam.cmdType. Setting
 * show to false hides both editors and resets parameters, and each editor's retry callback does
 * this before asking for the camera again. Every open request goes through resumeCamera, while
 * lifecycle, visibility-hint and operation-change events pause the camera. Edits from either
 * editor are persisted through saveParamToLocation, with flags chosen per callback.
 */
package com.selrovel.fragment.ColorPick

import android.graphics.Bitmap
import android.media.Image
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.camera.view.PreviewView
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLCameraState
import com.selrovel.utils.CLCameraXUtil
import com.selrovel.utils.CLCameraXUtilDelegate
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.widget.ColorPickCCTView.CLColorPickPhoneCCTChosenViewDelegate
import com.selrovel.widget.ColorPickCCTView.CLCustomColorPickCCTView
import com.selrovel.widget.ColorPickHSIView.CLColorPickPhoneHSIChosenViewDelegate
import com.selrovel.widget.ColorPickHSIView.CLCustomColorPickHSIView
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class ColorPickFragment : CLBaseFragment<CLColorPickViewModel>() {
    /**
     * Built directly as a field, so bindViewModel and every editor callback share this one
     * instance.
     */
    override var viewModel: CLColorPickViewModel = CLColorPickViewModel()

    val TAG = "ColorPickFragment"

    var duvNumber = DN(0)
    /**
     * Only setUserVisibleHint reads this, to choose which editor to refresh; showChosenView
     * chooses by pickParam.cmdType instead.
     */
    var isCCTType = true
    var x: BigDecimal = DN(0)
    var y: BigDecimal = DN(0)
    var originR = 0
    var originG = 0
    var originB = 0
    /**
     * Marker sizes in dp, converted with StaticUtils.dp2px: pointWH (12) is used when
     * getColorUsePoint is true and areaWH (90) otherwise.
     */
    val pointWH = 12
    val areaWH = 90
    var cameraState = CLCameraState.isClose

    private lateinit var CCTView: CLCustomColorPickCCTView
    private lateinit var HSIView: CLCustomColorPickHSIView

    private var cameraUitl: CLCameraXUtil? = null
    private lateinit var viewFinder: PreviewView

    var analyzeImage: Image? = null
    var lastCalculateTime: Long = 0
    val calculateOffset = 400L

    /**
     * onViewCreated runs earlier in the lifecycle and assigns viewFinder, so the lateinit read
     * here succeeds. If context or view is null, cameraUitl stays null and every cameraUitl?. call
     * becomes a no-op.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = context
        val view = view
        if (context != null && view != null) {
            val thisWeakReference = WeakReference(this)
            cameraUitl = CLCameraXUtil(viewFinder, context, view, thisWeakReference)
            cameraUitl?.setDelegate(object : CLCameraXUtilDelegate{
                // Routing through resumeCamera makes the helper's open request obey the same
                // visibility, show and selected-type checks.
                override fun shouldOpen() {
                    resumeCamera()
                }
                override fun receiveImg(bitmapImage: Bitmap) {
                    this@ColorPickFragment.analyze(bitmapImage)
                }
            })
        }
        // UIConfig assigns the lateinit CCTView and HSIView that the observer in bindViewModel and
        // the pick handler use, so it has to run first.
        UIConfig()
        valueTitleAction()
        bindViewModel()
    }

    var shouldCloseCamera = true

    /**
     * The setter runs on every assignment, even when the value is unchanged, so each assignment of
     * false hides both editors and calls resetParam again.
     */
    var show = false
        set(value) {
            field = value
            if (value) {
                showChosenView()
            } else {
                hideChosenView()
            }
        }

    override fun bindViewModel() {
        super.bindViewModel()
        // Each change of diffientType recomputes from pickParam and refreshes both editors,
        // whether or not they are visible.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner) {
            viewModel.diffient(CLFixtureManager.pickParam)
            CCTView.updateUI()
            HSIView.updateUI()
        }
        // Each emission pauses the camera, and collection runs on the main dispatcher in the scope
        // returned by getBasicCoroutineScope.
        getBasicCoroutineScope().launch(Dispatchers.Main) {
            CLMainManager.operationWillChangeFlow.collect {
                pauseCamera()
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) { }

    override fun UIConfig() {
        super.UIConfig()
        CCTView = requireView().findViewById<CLCustomColorPickCCTView>(R.id.color_pick_cct_layout)
        HSIView = requireView().findViewById<CLCustomColorPickHSIView>(R.id.color_pick_hsi_layout)

        // Light edits save with the second flag true. CCT edits forward their update flag, and GM
        // edits pass false for both flags whatever update says.
        CCTView.initialize(object : CLColorPickPhoneCCTChosenViewDelegate {
            override fun retry() {
                show = false
                resumeCamera()
            }
            override fun inputLight() {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, true, false)
            }
            override fun barChangeLight() {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, true, false)
            }
            // A typed CCT value is saved only when checkCCTInput accepts it against pickParam, and
            // the result is returned so the view can respond.
            override fun checkInputCCT(value: Int): Boolean {
                val bool = viewModel.checkCCTInput(value, CLFixtureManager.pickParam)
                if (bool) {
                    viewModel.saveParamToLocation(ColorActivityType.colorPick, false, true)
                }
                return bool
            }
            override fun barChangeCCT(update: Boolean) {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, false, update)
            }
            override fun inputGM() {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, false, false)
            }
            override fun barChangeGM(update: Boolean) {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, false, false)
            }
        })
        // The HSI editor has a single save callback that forwards update, while its light and
        // retry handling matches the CCT editor.
        HSIView.initialize(object : CLColorPickPhoneHSIChosenViewDelegate {
            override fun retry() {
                show = false
                resumeCamera()
            }
            override fun inputLight() {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, true, false)
            }
            override fun barChangeLight() {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, true, false)
            }
            override fun save(update: Boolean) {
                viewModel.saveParamToLocation(ColorActivityType.colorPick, false, update)
            }
        })

    }

    /**
     * The setter resizes the marker and swaps the area button icon before storing the value. It
     * calls requireView, so assigning it without a view throws.
     */
    var getColorUsePoint = true
        set(value) {
            val pointLayoutParams = requireView().findViewById<View>(R.id.circle_color_view).layoutParams
            if (value) {
                pointLayoutParams.width = StaticUtils.dp2px(pointWH)
                pointLayoutParams.height = StaticUtils.dp2px(pointWH)
                requireView().findViewById<Button>(R.id.area_btn).setBackgroundResource(R.mipmap.icon_color_pick_area_big)
            } else {
                pointLayoutParams.width = StaticUtils.dp2px(areaWH)
                pointLayoutParams.height = StaticUtils.dp2px(areaWH)
                requireView().findViewById<Button>(R.id.area_btn).setBackgroundResource(R.mipmap.icon_color_pick_area_small)
            }
            // The params are assigned back to the view so it lays itself out again, because
            // changing width and height on the object alone does not.
            requireView().findViewById<View>(R.id.circle_color_view).layoutParams = pointLayoutParams
            field = value
        }

    private fun valueTitleAction() {
        requireView().findViewById<Button>(R.id.area_btn).setOnClickListener {
            // Each tap flips between point sampling (12 dp marker) and area sampling (90 dp
            // marker).
            this.getColorUsePoint = !this.getColorUsePoint
        }
        requireView().findViewById<ImageView>(R.id.pick_btn).setOnClickListener {
            // calculte finishes before show is set, so the editor appears only after it returns.
            this.calculte()
            this.show = true
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_color_pick
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewFinder = view.findViewById(R.id.view_finder)
    }

    override fun onResume() {
        super.onResume()

        // This may do nothing, because resumeCamera checks visibility, show and the selected type
        // first.
        resumeCamera()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible with an editor open, only that editor is refreshed and
        // the camera stays closed. With no editor open, the camera is reopened, and losing
        // visibility pauses it.
        if (isVisibleToUser) {
            if (show) {
                if (isCCTType) {
                    CCTView.updateUI()
                } else {
                    HSIView.updateUI()
                }
            } else {
                resumeCamera()
            }
        } else {
            pauseCamera()
        }
    }

    private fun showChosenView() {
        // The camera is paused first. If cmdType is neither cct nor hsi, it stays paused and no
        // editor is shown.
        this.pauseCamera()
        if (CLFixtureManager.pickParam.cmdType == CLCMDType.cct) {
            HSIView.visibility = View.INVISIBLE
            CCTView.visibility = View.VISIBLE
            CCTView.updateUI()
        } else if (CLFixtureManager.pickParam.cmdType == CLCMDType.hsi) {
            CCTView.visibility = View.INVISIBLE
            HSIView.visibility = View.VISIBLE
            HSIView.updateUI()
        }
    }

    /**
     * readPreset passes false so the loaded parameters survive, while the show setter uses the
     * default and resets them.
     */
    private fun hideChosenView(shouldResetParam: Boolean = true) {
        CCTView.visibility = View.INVISIBLE
        HSIView.visibility = View.INVISIBLE

        if (shouldResetParam) {
            resetParam()
        }
    }

    private fun resumeCamera() {
        // The camera opens only when all three conditions hold: the fragment is visible, no editor
        // is shown, and color pick is the selected activity type.
        if (this.isVisible && !show && CLFixtureManager.currentSelectedType == ColorActivityType.colorPick) {
            cameraUitl?.openCamera()
        }
    }

    fun pauseCamera() {
        cameraUitl?.stopCamera()
    }

    override fun onPause() {
        super.onPause()
        pauseCamera()
    }

    /**
     * Clearing show here hides the editors and resets parameters, so a later resume can reopen the
     * camera.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (show) {
            show = false
        }
    }

    override fun configureLocalizedString() { }

    override fun readPreset() {
        super.readPreset()
        // With an editor already open, it is hidden without a reset and shown again so it redraws
        // the preset. Otherwise, setting show opens the editor and pauses the camera. In both
        // cases the parameters are then saved.
        if (show) {
            hideChosenView(false)
            showChosenView()
        } else {
            show = true
        }
        viewModel.saveParamToLocation(ColorActivityType.colorPick, false)
    }
}
