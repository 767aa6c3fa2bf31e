/*
 * Wires the brightness, colour temperature and GM controls of the CCT screen to
 * CLMainManager.cctParam. Each slider writes its value only for user-made progress changes and
 * saves on every step. The start and end of a drag bracket those writes with
 * sendLightAndNotLightCommand and bleSliderEndDragAction. Tapping a slider's centre button opens a
 * CLInputDialog whose confirm handler parses and range-checks the typed text, then stores and
 * saves it, closes the keyboard, dismisses the dialog and resets the extension count; invalid
 * input returns before dismiss is called.
 */
package com.selrovel.fragment.Phone.CCT

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.SeekBar

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

/// 对亮度、色温、梯度三种滑竿参数进行调节
fun CLCCTFragment.sliderViewDelegate() {
    // Brightness is stored twice, in the shared CLViewModel.lightNumber and in cctParam.light,
    // both from the same slider mapping. This is also the only slider that saves with true and
    // passes true to bleSliderEndDragAction.
    requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            // b is the fromUser flag, so progress set from code writes no parameters and sends
            // nothing.
            if (b) {
                // 在单点调节时处理扩展指令
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)

                // 设置亮度
                CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(i)
                CLMainManager.cctParam.light = StaticUtils.sliderGetLightNum(i)
                viewModel.saveParamToLocation(ColorActivityType.cct, true, false)
                // 更改中心显示
                resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), CLMainManager.cctParam)
                viewModel.lightSliderToZero(ColorActivityType.cct)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // 开始拖动
            // 发送提前发送开灯指令
            viewModel.sendLightAndNotLightCommand(ColorActivityType.cct)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // 取消拖动
            // 调节完成后，处理扩展指令的发送
            viewModel.bleSliderEndDragAction(ColorActivityType.cct, true)
        }
    })

    requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            if (b) {
                // 在单点调节时处理扩展指令
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
                // 设置色温
                CLMainManager.cctParam.cct = StaticUtils.sliderGetCCTNum(i, CLViewModel.cctMin, CLViewModel.cctMax)
                // The label shows the mapped kelvin value, so a cct of 5600 reads 5600K; the
                // mapping depends on the cctMin and cctMax held by CLViewModel.
                requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = "${CLMainManager.cctParam.cct}K"
                Log.d("Mesh", "当前色温为${CLMainManager.cctParam.cct}K")
                viewModel.saveParamToLocation(ColorActivityType.cct, false, false)
            }
        }

        // Drag start and end behave the same for all three sliders, apart from the flag given to
        // bleSliderEndDragAction.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // 开始拖动
            // 发送提前发送开灯指令
            viewModel.sendLightAndNotLightCommand(ColorActivityType.cct)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // 取消拖动
            // 调节完成后，处理扩展指令的发送
            viewModel.bleSliderEndDragAction(ColorActivityType.cct, false)
        }
    })

    requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            if (b) {
                // 在单点调节时处理扩展指令
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
                // 设置梯度
                CLMainManager.cctParam.gm = StaticUtils.sliderGetGMNum(i)
                // The GM label comes from sliderGetGMString, not from the raw number.
                requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLMainManager.cctParam.gm)
                viewModel.saveParamToLocation(ColorActivityType.cct, false, false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // 开始拖动
            // 发送提前发送开灯指令
            viewModel.sendLightAndNotLightCommand(ColorActivityType.cct)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // 取消拖动
            // 调节完成后，处理扩展指令的发送
            viewModel.bleSliderEndDragAction(ColorActivityType.cct, false)
        }
    })
}

/// view 的点击相关处理
fun CLCCTFragment.inputViewDelegate() {

    requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog, getString(R.string.name_light), getString(R.string.enter_value), StaticUtils.sliderLightInputType(),
            View.OnClickListener {
                // An empty field just returns, with no error shown and the dialog left open.
                if (dialog.editTxt.text == null || dialog.editTxt.text.isNullOrEmpty()) {
                    return@OnClickListener
                }
                // The text is read as a float and scaled by 10, and toInt truncates toward zero.
                // Unparsable text becomes -1 and so -10, which fails the check. For example
                // "55.37" gives 553 and is accepted, "100.5" gives 1005 and is rejected, and
                // "-0.05" truncates to 0 and is accepted.
                val tempValue = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                if (tempValue < 0 || tempValue > 1000) {
                    StaticUtils.progressHUD_showError(getString(R.string.input_error_tips))
                    return@OnClickListener
                }
                // 设置亮度 tempValue 的范围是 0-1000
                CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(tempValue)
                CLMainManager.cctParam.light = StaticUtils.sliderGetLightNum(tempValue)
                // This saves with true, the same flag the brightness slider uses; here the
                // extension reset comes after the save, the reverse of the slider's order.
                viewModel.saveParamToLocation(ColorActivityType.cct, true)
                // 关闭键盘
                it.CloseKeyboard()
                dialog.dismiss()
                // 在单点调节时处理扩展指令
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
        })
        // Each tap builds a new dialog and assigns it to the fragment's dialog property, which the
        // confirm handlers read when confirm is pressed.
        dialog.show()
    }
    // This dialog is built with a trailing lambda and no input type, and, unlike the other two, it
    // shows an error for an empty field.
    requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).setOnClickListener {
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog, getString(R.string.cct), getString(R.string.enter_value)) {
            if (dialog.editTxt.text == null || dialog.editTxt.text.isNullOrEmpty()) {
                StaticUtils.progressHUD_showError(getString(R.string.input_error_tips))
                return@CLInputDialog
            }
            // Only whole numbers parse, so "5600.5" or any text gives null and an error.
            val cctInput = dialog.editTxt.text.toString().trim().toIntOrNull()
            if (cctInput == null) {
                StaticUtils.progressHUD_showError(getString(R.string.input_error_tips))
                return@CLInputDialog
            }
            // checkCCTInput receives the number and cctParam and decides acceptance; on false the
            // handler returns with the dialog still open and nothing saved here.
            val result = viewModel.checkCCTInput(cctInput, CLMainManager.cctParam)
            if (result) {
                viewModel.saveParamToLocation(ColorActivityType.cct, false)
                // 关闭键盘
                it.CloseKeyboard()
                dialog.dismiss()
                // 在单点调节时处理扩展指令
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            } else {
                return@CLInputDialog
            }
        }
        dialog.show()
    }
    requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).setOnClickListener {
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog, getString(R.string.le_gm), getString(R.string.enter_value), StaticUtils.sliderGMInputType(),
            View.OnClickListener {
                if (dialog.editTxt.text == null || dialog.editTxt.text.isNullOrEmpty()) {
                    return@OnClickListener
                }
                // The dialog value is scaled by 100 and offset by 100 to reach the 0–200 slider
                // range, rounded to the nearest step. For example, "-0.25" becomes 75, "-0.60" 40
                // and "1" becomes 200; "-1.004" rounds to 0 and is accepted.
                val tempValue = Math.round((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f) * 100 + 100)
                // Unparsable text falls back to -2, which maps to -100 and is rejected by this
                // check.
                if (tempValue < 0 || tempValue > 200) {
                    StaticUtils.progressHUD_showError(getString(R.string.input_error_tips))
                    return@OnClickListener
                }
                // 设置梯度
                CLMainManager.cctParam.gm = StaticUtils.sliderGetGMNum(tempValue)
                // 保存参数
                viewModel.saveParamToLocation(ColorActivityType.cct, false)
                // 关闭键盘
                it.CloseKeyboard()
                // As in the light dialog, the keyboard is closed and the dialog dismissed only
                // after the value is saved.
                dialog.dismiss()
                // 在单点调节时处理扩展指令
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            })
        dialog.show()
    }
}
