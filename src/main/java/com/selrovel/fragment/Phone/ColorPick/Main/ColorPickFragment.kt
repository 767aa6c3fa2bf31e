/*
 * Runs a camera colour picker. A CLCameraXUtil delegate receives processed bitmaps, drops frames
 * that shouldCalculate rejects, and sends the rest to single-point analyze or multi-point
 * mutableAnalyze. The camera opens only while the fragment is visible and realTime is the selected
 * type. Pausing, hiding or an operationWillChangeFlow emission stops it and closes real-time, and
 * the first two also reset zoom and exposure. Setup in onActivityCreated is order-dependent,
 * because the view model must build its titles before UIConfig reads them.
 */
package com.selrovel.fragment.Phone.ColorPick.Main

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.Extension.DN
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.Phone.ColorPick.analyze
import com.selrovel.fragment.Phone.ColorPick.getCurrentTime
import com.selrovel.fragment.Phone.ColorPick.mutableAnalyze
import com.selrovel.fragment.Phone.ColorPick.shouldCalculate
import com.selrovel.fragment.Phone.ColorPick.shouldUseMutableAnalyze
import com.selrovel.fragment.Phone.ColorPick.morePickerPrepare
import com.selrovel.fragment.Phone.ColorPick.showMorePickerView
import com.selrovel.fragment.Phone.ColorPick.exposureSettingConfig
import com.selrovel.fragment.Phone.ColorPick.getCameraInfo
import com.selrovel.fragment.Phone.ColorPick.resetExposureToMin
import com.selrovel.fragment.Phone.ColorPick.resetZoomToMin
import com.selrovel.fragment.Phone.ColorPick.closeRealTime
import com.selrovel.fragment.Phone.ColorPick.resetRealTimeText
import com.selrovel.fragment.Phone.ColorPick.resetParam
import com.selrovel.fragment.Phone.ColorPick.showSelectView
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLCameraState
import com.selrovel.utils.CLCameraXUtil
import com.selrovel.utils.CLCameraXUtilDelegate
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.widget.Button.CLCustomArrowBtn
import com.selrovel.widget.ColorPick.MorePickerDragView.CLCustomColorPickerDragView

import java.lang.ref.WeakReference
import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ColorPickFragment : CLBaseFragment<CLColorPickViewModel>(), CLEffectSelectDelegate {
    override var viewModel: CLColorPickViewModel = CLColorPickViewModel()
    override fun layoutId(): Int = R.layout.fragment_color_pick
    private lateinit var viewFinder: PreviewView
    val TAG = "ColorPickFragment"
    var cameraUitl: CLCameraXUtil? = null
    var originR: Int = 0
    var originG: Int = 0
    var originB: Int = 0
    var duvNumber: BigDecimal = 0.DN()
    var x: BigDecimal = 0.DN()
    var y: BigDecimal = 0.DN()
    val pointWH = 12
    val areaWH = 90
    var lastCalculateTime: Long = 0L
    val calculateOffset = 80L
    val realTimeCalculateOffset = 100L
    var cameraState = CLCameraState.isClose
    var shouldCloseCamera = true
    var getColorAreaSize = CLPickAreaType.min
    var exposureMax: Int = 0
    var exposureMin: Int = 0
    var currentExposure: Int = 0
    var zoomScaleMax: Float = 1.0f
    var zoomScaleMin: Float = 1.0f
    var currentZoomScale: Float = 1.0f
    var mutableDragView: CLCustomColorPickerDragView? = null
    var mutableCircleColorViewList: MutableList<CLCustomColorPickerDragView> = ArrayList()
    var mutableCircleColorDicList: MutableList<Map<String, Int>> = ArrayList()
    var gestureDetector: GestureDetector? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The finder is resolved here because onActivityCreated passes it to CLCameraXUtil. Its id
        // comes from com.pww.R, not the app's R.
        viewFinder = view.findViewById(com.pww.R.id.view_finder)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context: Context? = context
        val baseView: View? = view
        // Without a context or root view, no camera utility is created. cameraUitl then stays
        // null, and every later open or stop call is a no-op through the safe calls.
        if (context != null && baseView != null) {
            // The utility receives the fragment only through this weak reference.
            val weakSelf = WeakReference(this)

            cameraUitl = CLCameraXUtil(viewFinder, context, baseView, weakSelf)
            cameraUitl?.setDelegate(object : CLCameraXUtilDelegate {
                //接收经过处理后的BitmapImage
                override fun receiveImg(bitmapImage: Bitmap) {
                    //如果不需要执行calculate直接退出。
                    if (!shouldCalculate()) {
                        return
                    }
                    getCurrentTime()
                    // Multi-point analysis needs both the real-time switch on and
                    // shouldUseMutableAnalyze true. In that branch, frames are dropped entirely
                    // while the more-picker view is shown, with no fallback to analyze.
                    if (viewModel.pickInRealTime && shouldUseMutableAnalyze()){
                        if (CLMeshManager.isMorePickerViewShow){
                            return
                        }
                        mutableAnalyze(bitmapImage)
                    }else{
                        analyze(bitmapImage)
                    }
                }

                override fun shouldOpen() {
                    resumeCamera()
                }

                override fun hadCreateCamera() {
                    // Camera info is fetched once, and a non-zero exposureMax marks it as already
                    // loaded. If a device really reports 0, the fetch repeats on every camera
                    // creation.
                    if (exposureMax != 0) return
                    getCameraInfo()
                }
            })
        }
        // This must precede UIConfig, which indexes areaOptionTitleArr[0].
        viewModel.baseInitialize()
        UIConfig()
        exposureSettingConfig()
        valueTitleAction()
        bindViewModel()
        morePickerPrepare()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun UIConfig() {
        super.UIConfig()
        // The button starts on the first (small) area title.
        view!!.findViewById<CLCustomArrowBtn>(R.id.area_option_view).findViewById<TextView>(R.id.button_txt).text = viewModel.areaOptionTitleArr[0]
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()

        (basicCoroutineScope).launch(Dispatchers.Main) {
            CLMainManager.operationWillChangeFlow.collect {
                this@ColorPickFragment.pauseCamera()
                this@ColorPickFragment.closeRealTime()
            }
        }
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.realTimeParam)
    }


    private fun valueTitleAction() {
        //面积Item点击事件
        view!!.findViewById<CLCustomArrowBtn>(R.id.area_option_view).setOnClickListener {
            this@ColorPickFragment.showSelectView()
        }
        // 色温控制实时开关之间切换
        view!!.findViewById<SwitchCompat>(R.id.color_pick_swi).setOnCheckedChangeListener { _, isChecked ->
            viewModel.pickInRealTime = isChecked
            // Switching on saves the current parameters as realTime. Switching off marks the
            // shared real-time parameter's command type as unknow.
            if (viewModel.pickInRealTime) {
                viewModel.saveParamToLocation(ColorActivityType.realTime, false)
            } else {
                CLMainManager.realTimeParam.cmdType = CLCMDType.unknow
            }
        }

        // 添加取色点
        view!!.findViewById<ConstraintLayout>(R.id.color_pick_add_picker_layout).setOnClickListener {
            // Tapping the add-picker layout opens the extra picker view that mutableAnalyze relies
            // on.
            this.showMorePickerView()
        }
    }

    override fun onResume() {
        super.onResume()
        // On a pad, resuming never opens the camera here, although setUserVisibleHint still can.
        if (StaticUtils.isPad()) return
        val type = CLMainManager.currentSelectedType
        if (type != ColorActivityType.realTime) return
        resumeCamera()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible reopens the camera only for the realTime type. Becoming hidden performs
        // the same teardown as onPause.
        if (isVisibleToUser) {
            val type = CLMainManager.currentSelectedType
            if (type != ColorActivityType.realTime) return
            resumeCamera()
        } else {
            pauseCamera()
            closeRealTime()
            resetZoomToMin()
            resetExposureToMin()
        }
    }

    fun resumeCamera() {
        // Both conditions are rechecked here, so delegate and selection callbacks cannot open the
        // camera for a hidden fragment or another type.
        if (isVisible() && (CLMainManager.currentSelectedType == ColorActivityType.realTime)) {
            cameraUitl?.openCamera()
        }
    }

    fun pauseCamera() {
        cameraUitl?.stopCamera()
    }

    override fun onPause() {
        super.onPause()
        // Stopping happens before closing real-time, and zoom and exposure then return to their
        // minimums for the next open.
        pauseCamera()
        closeRealTime()
        resetZoomToMin()
        resetExposureToMin()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Parameters are reset whenever state is saved, for example when the app goes to the
        // background.
        resetParam()
    }

    override fun readPreset() {
        super.readPreset()
        // Reading a preset immediately stores it as the real-time parameters without the second
        // flag.
        viewModel.saveParamToLocation(ColorActivityType.realTime, false)
    }

    override fun configureLocalizedString() {
        // Rebuilding the titles picks up the new locale, and resetRealTimeText refreshes the
        // visible labels.
        viewModel.baseInitialize()
        resetRealTimeText()
    }

    override fun selected(isClick: Boolean) {
        this.resumeCamera()
        // Selecting the fragment tries to open the camera and copies the shared light value into
        // beforeRealTimeLight at that moment.
        viewModel.beforeRealTimeLight = CLViewModel.lightNumberValue
    }

    override fun unSelected() {
        // Deselecting only closes real-time. The camera keeps running until pause or hide.
        this.closeRealTime()
    }
}
