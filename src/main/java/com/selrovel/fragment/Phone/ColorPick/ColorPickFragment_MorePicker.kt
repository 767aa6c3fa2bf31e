/*
 * Extension functions on ColorPickFragment that run several draggable colour-sampling circles over
 * the camera preview and push each circle's colour to lights. A create dialog adds picker models
 * to CLMeshManager.morePickerModelList. The morePickerSubject observer set up in morePickerPrepare
 * then adds or removes a circle view and hides or shows the single original circle. mutableAnalyze
 * maps every circle onto the camera bitmap and stores its averaged RGB through
 * storeCircleRGBColor. mutableCircleSendCommand then turns each colour into HSI and sends it over
 * Bluetooth or writes it to WiFi fixtures. mutableCircleColorViewList, mutableCircleColorDicList
 * and morePickerModelList are linked to each other only by list position.
 */
package com.selrovel.fragment.Phone.ColorPick

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.Extension.getPicPixel
import com.selrovel.fragment.Phone.ColorPick.CreatePick.CLRealTimeCreateMorePickerDialog
import com.selrovel.fragment.Phone.ColorPick.CreatePick.CLRealTimeCreateMorePickerDialogDelegate
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.fragment.Phone.ColorPick.MorePickerAdjust.CLMorePickerAdjustDelegate
import com.selrovel.fragment.Phone.ColorPick.MorePickerAdjust.CLMorePickerAdjustDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.createBleCommand
import com.selrovel.mesh.manager.main.createCasterCommand
import com.selrovel.mesh.manager.main.selectBlePeripheralSend
import com.selrovel.model.CLRealTimeMorePickerModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.ColorPick.MorePickerDragView.CLCustomColorPickerDragView

import kotlin.math.pow

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// 显示添加式取色器
fun ColorPickFragment.showMorePickerView() {
    // 先判断是否大于可操作的数量了
    if (CLMeshManager.morePickerModelList.size >= CLMeshManager.maxMorePickerNum) {
        // At the limit the error is shown and no dialog opens, so the camera is never paused.
        StaticUtils.progressHUD_showError(
            requireContext().getString(R.string.real_time_more_picker_max_num_error)
        )
        return
    }

    // The camera stays paused while the dialog is up, and the delegate's hadDismiss resumes it.
    val dialog = CLRealTimeCreateMorePickerDialog()
    dialog.delegate = object: CLRealTimeCreateMorePickerDialogDelegate {
        override fun hadDismiss() {
            resumeCamera()
        }
    }
    // When the fragment has no activity, the dialog is not shown and the camera is not paused, so
    // pause and resume stay paired.
    activity?.supportFragmentManager?.let {
        dialog.show(it, "")
        pauseCamera()
    }
}

// 当前是否应该使用都多点取色分析
fun ColorPickFragment.shouldUseMutableAnalyze(): Boolean {
    // True as soon as at least one picker model exists, whichever way it was added.
    return CLMeshManager.morePickerModelList.isNotEmpty()
}

// 当前图圈是否应该被隐藏掉
fun ColorPickFragment.shouldHideOriginCircle() {
    // With several pickers the single circle and its button are hidden, and real-time picking is
    // forced on so the frames keep being analysed. The switch is set first so the UI matches the
    // state openRealTime sets up.
    if (shouldUseMutableAnalyze()) {
        // 隐藏已有的
        requireView().findViewById<View>(R.id.circle_color_view).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.color_btn).visibility = View.INVISIBLE
        // 强制打开实时动画
        if (!viewModel.pickInRealTime) {
            requireView().findViewById<SwitchCompat>(R.id.color_pick_swi).isChecked = true
            openRealTime()
        }

    }
    else {
        // 打开已有的
        requireView().findViewById<View>(R.id.circle_color_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.color_btn).visibility = View.VISIBLE
    }
}

/**
 * Needs the fragment view and viewLifecycleOwner, so it can only run once the view exists; it
 * wires the drag and double-tap gestures and the add or remove subscription.
 */
fun ColorPickFragment.morePickerPrepare() {
    gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            /*
            gestureDetector.SimpleOnGestureListener 默认的事件内是否手势事件回调都为false，记得使用此方法回调true不会被系统忽略
            */

            mutableDragView = mutableCircleColorViewList.filter {
                // Hit test against each circle's current x, y, width and height; the first hit
                // becomes the drag target, and a touch outside every circle sets it to null, so
                // the following scroll moves nothing.
                it -> Rect(it.x.toInt(),it.y.toInt(),it.x.toInt() + it.getWidth(),it.y.toInt() + it.height).contains(e.x.toInt(), e.y.toInt())
            }.firstOrNull()

            return true
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            // The circle is centred under the finger's current position rather than moved by
            // distanceX and distanceY.
            val eventX = e2.x
            val eventY = e2.y

            mutableDragView?.let {
                // Clamping keeps the circle between the exposure slider's right edge and the zoom
                // slider's left edge, and within the top layout's height. Example: width 60,
                // finger x 500 gives dragX 470; with the zoom slider at x 480 the limit is 420, so
                // dragX becomes 420.
                var dragX = eventX - it.width / 2
                var dragY = eventY - it.height / 2
                // 典型的事件分发机制分发顺序：Activity -> window > decorview -> 最终到达view
                // 而为最上层view设置触摸监听后即以后的手势方法执行顺序由最上层view依次开始到最底层
                if (dragX > requireView().findViewById<View>(R.id.color_pick_zoom_slider).x - it.width) {
                    dragX = requireView().findViewById<View>(R.id.color_pick_zoom_slider).x - it.width
                } else if (dragX < requireView().findViewById<View>(R.id.color_pick_exposure_slider).right) {
                    dragX =
                        requireView().findViewById<View>(R.id.color_pick_exposure_slider).right.toFloat()
                }
                if (dragY > requireView().findViewById<View>(R.id.color_pick_top_layout).height - it.height) {
                    dragY = requireView().findViewById<View>(R.id.color_pick_top_layout).height.toFloat() - it.height
                } else if (dragY < 0) {
                    dragY = 0f
                }
                // x and y are what the hit tests and mutableAnalyze read later, so moving a circle
                // also moves where it samples.
                mutableDragView?.x = dragX
                mutableDragView?.y = dragY
            }

            return true
        }

        // The double-tapped view's position in the view list picks the model; the size check skips
        // the dialog when the two lists differ in length.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // 显示模式调节界面

            val filtes: List<CLCustomColorPickerDragView> = mutableCircleColorViewList.filter {
                    it -> Rect(it.x.toInt(),it.y.toInt(),it.x.toInt() + it.getWidth(),it.y.toInt() + it.height).contains(e.x.toInt(), e.y.toInt())
            }
            if (filtes.isNotEmpty()) {
                val index = mutableCircleColorViewList.indexOf(filtes.first())
                if (index > -1 && index < CLMeshManager.morePickerModelList.size) {
                    showMorePickerAdjustDialogFragment(CLMeshManager.morePickerModelList[index])
                }
            }
            return true
        }
    })

    // 在要检测手势事件的 view 上设置点击监听
    // 由于整个试图都堆叠一起了，此处可以选最上层，而如果未在该试图上设置点击监听事件，则会被系统忽略后给下一层，并不一定是设置了监听为最上层
    requireView().findViewById<View>(R.id.color_pick_top_layout).setOnTouchListener { v, event ->
        // 要监听多个手势的话，做一个处理单击、双击、滑动的统一入口，抛给相应监听
        gestureDetector!!.onTouchEvent(event)
    }

    // 订阅 添加/移除 Picker 的事件
    CLMeshManager.morePickerSubject.observe(viewLifecycleOwner) {
        // Each emission carries isAdd and circleNum, and circleNum is used directly as a list
        // index.
        val model = it
        // 增加一个
        if (model.isAdd) {
            createAnotherCircleView(model.circleNum)
        }
        else { // 减少一个
            removeCircleView(model.circleNum)
        }

        // 处理是否隐藏原始图标问题
        shouldHideOriginCircle()
    }
}

/**
 * Reads the model at index, which must exist in morePickerModelList, and labels the circle with
 * the model's num.
 */
fun ColorPickFragment.createAnotherCircleView(index: Int) {
    val model = CLMeshManager.morePickerModelList[index]
    val view = CLCustomColorPickerDragView(requireContext())
    view.findViewById<TextView>(R.id.num_txt).text = model.num.toString()

    val dx: Float
    val dy: Float
    // num places the circle around the centre: 2 to 5 on the diagonals at twice the size, 6 to 8
    // left, up and right at four times the size, anything else centred. Example: size 40 with num
    // 3 gives dx 80 and dy -80.
    when (model.num) {
        2 -> {
            dx = -model.sizeType.size() * 2f
            dy = -model.sizeType.size() * 2f
        }
        3 -> {
            // 2 的右边方向
            dx = model.sizeType.size() * 2f
            dy = -model.sizeType.size() * 2f
        }
        4 -> {
            dx = model.sizeType.size() * 2f
            dy = model.sizeType.size() * 2f
        }
        5 -> {
            dx = -model.sizeType.size() * 2f
            dy = model.sizeType.size() * 2f
        }
        6 -> {
            dx = -model.sizeType.size() * 4
            dy = 0f
        }
        7 -> {
            dx = 0f
            dy = -model.sizeType.size() * 4
        }
        8 -> {
            dx = model.sizeType.size() * 4
            dy = 0f
        }
        else -> { // 1 或其他
            dx = 0f
            dy = 0f
        }
    }
    // 设置宽高和边距
    val layoutParams = ConstraintLayout.LayoutParams(
        StaticUtils.dp2px(model.sizeType.size().toInt()),
        StaticUtils.dp2px(model.sizeType.size().toInt())
    )
    // Constraining all four sides centres the circle in the top layout; a margin on one side then
    // pushes it away from that side.
    layoutParams.leftToLeft = com.pww.R.id.color_pick_top_layout
    layoutParams.rightToRight = com.pww.R.id.color_pick_top_layout
    layoutParams.topToTop = com.pww.R.id.color_pick_top_layout
    layoutParams.bottomToBottom = com.pww.R.id.color_pick_top_layout

    // Negative offsets become a right or bottom margin, which moves the circle left or up;
    // positive ones become a left or top margin. The dp value is converted to px.
    if (dx < 0) {
        layoutParams.rightMargin =  StaticUtils.dp2px(-dx.toInt())
    }else {
        layoutParams.leftMargin =  StaticUtils.dp2px(dx.toInt())
    }
    if (dy < 0) {
        layoutParams.bottomMargin =  StaticUtils.dp2px(-dy.toInt())
    }
    else {
        layoutParams.topMargin =  StaticUtils.dp2px(dy.toInt())
    }
    view.layoutParams = layoutParams

    requireView().findViewById<ConstraintLayout>(R.id.color_pick_top_layout).addView(view)
    // The new view goes to the front, so index 0 is always the most recently added circle.
    mutableCircleColorViewList.add(0,view)
}

/**
 * An index outside the view list does nothing.
 */
fun ColorPickFragment.removeCircleView(index: Int) {
    if (mutableCircleColorViewList.size > index) {
        val view = mutableCircleColorViewList[index]
        requireView().findViewById<ConstraintLayout>(R.id.color_pick_top_layout).removeView(view)
        mutableCircleColorViewList.remove(view)
    }
}

/**
 * Crops the circle's rectangle from the frame, shrinks it, averages the pixels and stores the RGB
 * at index. Bitmap.createBitmap needs the rectangle to lie inside originBitmap.
 */
fun ColorPickFragment.storeCircleRGBColor(originBitmap: Bitmap,
                                          imageX: Float,
                                          imageY: Float,
                                          cutWidth: Float,
                                          cutHeight: Float,
                                          scale: Float,
                                          index: Int) {
    // 先裁剪出来（一点一个像素）
    val bitmapCircleImage = Bitmap.createBitmap(originBitmap,
        imageX.toInt(),
        imageY.toInt(),
        cutWidth.toInt(),
        cutHeight.toInt()
        )
    // 变小
    val matrix = Matrix()
    // With filtering on and scale 0.2, a 100 by 100 crop becomes about 20 by 20 before the average
    // is taken.
    matrix.setScale(scale, scale)
    val destImage = Bitmap.createBitmap(bitmapCircleImage,
        0,
        0,
        bitmapCircleImage.width,
        bitmapCircleImage.height,
        matrix,
        true
    )

    // 做一次像素全部点均值，按照最终展示大小、出来的点数目来确认
    val rgbTuple = destImage.getPicPixel()
    var tempR = rgbTuple.r
    var tempG = rgbTuple.g
    var tempB = rgbTuple.b
    // 当只有 1 个点的时候，会被处理为0，此处过滤处理防止出错误，正确的来讲这里可以不用处理，而在裁剪比例的时候做到至少裁剪出来一个像素，可取巧点，但逻辑移动多了一点，不好维护
    if (tempR == 0) {
        tempR = 1
    }
    if (tempG == 0) {
        tempG = 1
    }
    if (tempB == 0) {
        tempB = 1
    }
    // The keys r, g and b are what mutableCircleSendCommand reads back.
    val rgbMap: Map<String, Int> = mapOf(
        "r" to tempR,
        "g" to tempG,
        "b" to tempB
    )
    // 存储相应的数据为准
    if (mutableCircleColorDicList.size > index) { // 又存在细节，两个 List 同步过程中可能有区别，但根据 num 值唯一性，取对应 index 还是可以的
        // mutableAnalyze calls this with indices 0, 1, 2 in order, so whenever the list is too
        // short its size equals index, and appending lands the colour at that index.
        mutableCircleColorDicList[index] = rgbMap
    }
    else {
        mutableCircleColorDicList.add(rgbMap)
    }
}

// 解析多点位颜色
fun ColorPickFragment.mutableAnalyze(bitmapImage: Bitmap) {
    // 展示的固定宽度，高度根据图片比例有关
    val showWidth = requireView().findViewById<ConstraintLayout>(R.id.color_pick_top_layout).width
    // Both branches convert view-space circle positions into pixel positions on the frame,
    // assuming the frame is scaled to fill the layout and centred.
    val showHeight = requireView().findViewById<ConstraintLayout>(R.id.color_pick_top_layout).height
    val realWidth = bitmapImage.width
    val realHeight = bitmapImage.height
    // 根据比例将位置拉伸到真实图片位置上来
    if (StaticUtils.isPad()) {
        // 宽度固定，高度有区别
        mutableCircleColorViewList.forEachIndexed { index, view ->
            // 此高度为实际真实的高度（等比例宽度的时候真实的高度）
            val oneShowHeight = realHeight.toFloat() / (realWidth.toFloat() / showWidth)
            // 展示的高度
            val oneShowHeightTop = (oneShowHeight - showHeight) / 2
            // 计算真实宽高、左上角位置
            val realTopHeight = oneShowHeightTop + view.y
            val realLeft = view.x

            // 获取 circle 在 realImage 上的位置，并计算得到相应的 RGB 值
            val circleImageWidth = view.width  // 左上右下宽高一样
            val circleImageHeight = view.height

            val circleScale = 0.2
            // 原总比例
            val realX = realLeft / showWidth * realWidth
            // Pad example: frame 1000 by 2000, layout 500 by 800. oneShowHeight is 1000, so 100 is
            // cut off top and bottom. A circle at x 50, y 200 gives realX 100 and realYN 600, and
            // a 60 px circle covers 120 frame px.
            val realYN = realTopHeight / oneShowHeight * realHeight
            // 原始框比例
            val circleWidthN = circleImageWidth.toFloat() / showWidth * realWidth
            val circleHeightN = circleImageHeight.toFloat() / oneShowHeight * realHeight

            storeCircleRGBColor(bitmapImage, realX, realYN, circleWidthN, circleHeightN, circleScale.toFloat(), index)
        }
    }
    else { // 高度固定为屏幕高度，宽度根据比例来选择
        // 图片相对展示区域是旋转的：展示区的纵向对应图片的横向，展示区的横向对应图片的纵向
        mutableCircleColorViewList.forEachIndexed { index, view ->
            // 此宽度为实际真实的宽度（等比例时的宽度）
            val oneShowHeight = realHeight
            val oneShowHeight2 = showWidth
            // The frame's height fits the layout width, and its width runs along the layout's
            // height (oneShowHeight3). oneShowHeight4 is the part of that width cut off on each
            // end.
            val oneShowHeight3 = realWidth.toFloat() / (realHeight.toFloat() / showWidth)
            // 展示的高度
            val oneShowHeight4 = (oneShowHeight3 - showHeight) / 2.0f
            // 计算真实宽高、左上角位置
            val realTopHeightNew = view.x
            val realLeftNew = oneShowHeight4 + view.y

            // 获取 circle 在 realImage 上的位置，并计算得到相应的 RGB 值
            val circleImageWidth = view.width
            val circleImageHeight = view.height

            val circleScale = 0.2
            // 原总比例
            val realX = realLeftNew / oneShowHeight3 * realWidth
            // Example: frame 1920 by 1080, layout 540 by 900. oneShowHeight3 is 960 and the offset
            // is 30. A 60 px circle at x 100, y 200 gives realX 230/960*1920 = 460 and realYN
            // (540-100-60)/540*1080 = 760. View x is mirrored because the axes are swapped.
            var realYN = (oneShowHeight2 - realTopHeightNew - circleImageWidth) / oneShowHeight2 * oneShowHeight
            // 原始框比例
            val circleWidthN = circleImageWidth.toFloat() / oneShowHeight2 * oneShowHeight
            val circleHeightN = circleImageHeight / oneShowHeight3 * realWidth
            // 可能会超出，做一次修正把
            if ((circleHeightN + realYN) > oneShowHeight) {
                // Only a crop running past the frame's height is pulled back, by moving its start
                // up.
                realYN = oneShowHeight - circleHeightN
            }
            storeCircleRGBColor(bitmapImage, realX, realYN, circleWidthN, circleHeightN, circleScale.toFloat(), index)
        }
    }
    // Sent only after every circle's colour has been stored for this frame.
    mutableCircleSendCommand()
}

fun ColorPickFragment.mutableCircleSendCommand() {
    // Iterates over a copy, so changes to the shared model list during the loop don't affect this
    // pass.
    val picsArray = mutableListOf<CLRealTimeMorePickerModel>()
    picsArray.addAll(CLMeshManager.morePickerModelList)
    picsArray.forEachIndexed { index, model ->
        // 根据 index 获取数据（暂时忽略非法情况，List 的取值也做了超过的判断过滤，其中细节忽略，大方向是对的）
        if (mutableCircleColorDicList.size > index) {
            // Models with no stored colour yet are skipped; a missing channel key reads as 1.
            val rgbDic = mutableCircleColorDicList[index]
            val hsiModel = StaticUtils.calculateHSI(
                rgbDic.getOrDefault("r", 1), rgbDic.getOrDefault("g", 1), rgbDic.getOrDefault("b", 1)
            )

            // bright is scaled by 100 here to sit alongside the percentage values below.
            val hsiBrightPercent = hsiModel.bright * 100.0f

            // 饱和度、亮度调整（低亮度时调整饱和度）
            var sat = hsiModel.sat.toFloat()
            // Below 0.1 brightness, saturation is scaled by 20*bright-1. Example: bright 0.08
            // keeps 0.6 of sat, while bright 0.05 or less ends at 0.
            if (hsiModel.bright < 0.1) {
                // 用于呈现暗的效果
                sat = (20.0f * hsiModel.bright - 1.0f) * hsiModel.sat
                if (sat < 0) {
                    sat = 0.0f
                }
            }

            // 当前的比例处理
            var curL = 0.0f
            // At 50 or more, brightness is moved linearly toward 100. Example: 40 percent with
            // lightAdjust 75 gives 40 + 60/50*25 = 70; lightAdjust 100 always gives 100.
            if (model.lightAdjust >= 50) {
                curL = hsiBrightPercent + ((100.0f - hsiBrightPercent) / 50.0f * (model.lightAdjust - 50))
            }
            else {
                // Below 50, an exponential factor scales the sampled brightness. Example:
                // lightAdjust 40 with bright 0.4 gives (e^0.4*1.54-1.54)*40 ≈ 30.3; lightAdjust 0
                // gives 0.
                val lightMiddleValue = model.lightAdjust / 100.0f
                Log.d("ColorPick", "原来" + hsiModel.bright)
                curL = (2.718f.pow(lightMiddleValue) * 1.54f - 1.54f) * hsiModel.bright * 100.0f
                Log.d("ColorPick", "转换后" + curL)
                 if (curL < 0) {
                    curL = 0.0f
                }
            }

            // 指数曲线换算最终亮度
            curL = (2.718f.pow(curL / 100.0f) * 0.67f - 0.81f) * 100.0f

            // After the final curve, 0 maps to -14 and is clamped to 0, 100 maps to about 101 and
            // is clamped to 100, and 30.3 maps to about 9.7.
            var maxHSIBright = curL
            if (maxHSIBright < 0) {
                maxHSIBright = 0.0f
            }
            if (maxHSIBright > 100) {
                maxHSIBright = 100.0f
            }
            Log.d("ColorPick", "最终亮度为：" + maxHSIBright)
            // 构建蓝牙模型
            val paramModel = CLBluetoothParam()
            paramModel.cmdType = CLCMDType.hsi
            paramModel.activityType = ColorActivityType.realTime
            paramModel.hue = hsiModel.hue
            paramModel.sat = sat.toInt()
            paramModel.shouldUseIndividualLight = true
            paramModel.individualLightNumber = maxHSIBright
            paramModel.cct = model.selectCCT

            // Bluetooth sends commands right away; any other operation type only updates the WiFi
            // fixtures' params.
            if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                // 发送颜色给选中的 Group、Peripheral
                val peripheralNeedSendArray = mutableListOf<CLPeripheralModel>()
                // Peripherals from the selected groups come first, then the directly selected
                // ones; a peripheral listed in both gets one send for each appearance.
                model.meshGroupsArr.forEach { group ->
                    peripheralNeedSendArray.addAll(group.peripheralsList)
                }
                peripheralNeedSendArray.addAll(model.meshPeripheralsArr)

                // 只发给不闪烁且已连接的设备
                peripheralNeedSendArray.forEach { peripheral ->
                    if (CLMeshCommand.shouldUseMeshCommand(peripheral.deviceType)) {
                        // The command family is chosen by device type in this order, and the first
                        // match wins. Device types matching none of the three get nothing.
                        if (!peripheral.isBlink &&
                            peripheral.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected){
                            // 构建蓝牙数据
                            val sendData = CLMeshCommand.HSIWithLightCommand(
                                paramModel, false, peripheral.deviceType)
                            // 进行分发指令
                            CLMeshManager.selectBlePeripheralSend(peripheral,sendData)
                        }
                    }
                    else if (CLMeshCommand.shouldUseNewBleCommand(peripheral.deviceType)) {
                        if (!peripheral.isBlink &&
                            peripheral.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected){
                            // 构建蓝牙数据
                            val sendData = CLMeshManager.createBleCommand(
                                paramModel, peripheral.deviceType)
                            // 进行分发指令
                            CLMeshManager.selectBlePeripheralSend(peripheral,sendData)
                        }

                    }
                    else if (CLMeshCommand.shouldUseCasterCommand(peripheral.deviceType)) {
                        if (!peripheral.isBlink &&
                            peripheral.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected){
                            // 构建蓝牙数据
                            val sendData = CLMeshManager.createCasterCommand(
                                paramModel, peripheral.deviceType)
                            // 进行分发指令
                            CLMeshManager.selectBlePeripheralSend(peripheral,sendData)
                        }
                    }

                }
            }
            else { // 走的 WiFi
                // Every fixture of this model is assigned the same paramModel instance.
                MainScope().launch {
                    model.wifiGroupArr.forEach { wifiGroup ->
                        wifiGroup.fixtureList.forEach { fix ->
                            // 更改参数
                            fix.param = paramModel
                        }
                    }
                    model.wifiFixturesArr.forEach { wifiFix ->
                        // 更改参数
                        wifiFix.param = paramModel
                    }
                }
            }
        }
    }
}

// 显示多点 Picker 模式调节界面
fun ColorPickFragment.showMorePickerAdjustDialogFragment(pickerModel: CLRealTimeMorePickerModel) {
    // The adjust dialog writes light and CCT into the shared model, and mutableCircleSendCommand
    // reads them on its next run.
    val fragment = CLMorePickerAdjustDialogFragment(pickerModel)
    fragment.delegate = object : CLMorePickerAdjustDelegate {
        override fun paramChange(light: Float, cct: Int) {
            pickerModel.lightAdjust = light
            pickerModel.selectCCT = cct
        }
    }
    activity?.supportFragmentManager?.let {
        fragment.show(it, "")
    }
}
