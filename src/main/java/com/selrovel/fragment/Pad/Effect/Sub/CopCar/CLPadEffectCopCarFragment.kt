/*
 * Drives the cop-car effect settings: it fills the view model with localized colour and pulse
 * titles, shows two arrows on the parent screen, and opens a selection dialog from each. A pick is
 * written into CLMainManager.effectParam.subParam and saved through the view model. Incoming
 * bluetooth params are turned back into arrow titles. The title lists must be built before any
 * dialog or update reads them.
 */
package com.selrovel.fragment.Pad.Effect.Sub.CopCar

import android.os.Bundle
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog

class CLPadEffectCopCarFragment : CLBaseFragment<CLPadEffectCopCarViewModel>(), CLPadEffectSubFragmentActionDelegate {

    /**
     * Optional link to the parent effect screen; while it is null, every title and visibility call
     * is skipped.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    override var viewModel: CLPadEffectCopCarViewModel = CLPadEffectCopCarViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so the lateinit title lists exist before any later UI update reads them.
        UIConfig()
        bindViewModel()

        if (shouldUpdateSubEffectUI(EffectType.copcar)) {
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.copcar)) {
            effectSelectUpdateUI()
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
    }

    override fun configureLocalizedString() {

        viewModel.colorsNumTitleArr = arrayListOf(
            resources.getString(R.string.CopCar_Just_Blue),
            resources.getString(R.string.CopCar_Blue_Red),
            resources.getString(R.string.CopCar_Blue_White),
            resources.getString(R.string.CopCar_Blue_Red_White),
            resources.getString(R.string.CopCar_Blue_Amber),
            resources.getString(R.string.CopCar_Blue_Red_Amber),
            resources.getString(R.string.CopCar_Red_Amber),
            resources.getString(R.string.CopCar_Amber),
            resources.getString(R.string.CopCar_Red),
        )

        viewModel.pulseNumTitleArr = arrayListOf()

        // Builds six titles, one for each pulse count from 1 to 6, so list position 0 holds the
        // title for 1 pulse.
        for (index in 1..6) {
            viewModel.pulseNumTitleArr.add(index.toString() + resources.getString(R.string.pulses_num))
        }

        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.colors))
        effectMainDelegate?.resetSecondArrowTitle(resources.getString(R.string.pulses))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_copcar
    }

    /**
     * Left empty because effectSelectUpdateUI hides the third arrow for this effect.
     */
    override fun thirdArrowBtnClick() {
    }

    override fun firstArrowBtnClick() {
        val sei = object: SelectEffectInterface {
            override fun selectIndex(index: Int) {
                // Save
                CLMainManager.effectParam.subParam?.let {
                    // Stored as the zero-based list position, so it indexes colorsNumTitleArr
                    // directly when shown again.
                    it.colorsNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.copcar)
                }
            }
        }
        showSelectEffectParamDialog(sei, viewModel.colorsNumTitleArr, resources.getString(R.string.colors))
    }

    override fun secondArrowBtnClick() {
        val sei = object: SelectEffectInterface {
            override fun selectIndex(index: Int) {
                // Save
                CLMainManager.effectParam.subParam?.let {
                    // Converts the zero-based dialog position to a count: picking position 2,
                    // titled "3…", stores 3.
                    it.pulsesNumber = index + 1
                    viewModel.saveEffectParam(false, true, EffectType.copcar)
                }
            }
        }
        showSelectEffectParamDialog(sei, viewModel.pulseNumTitleArr, resources.getString(R.string.pulses))
    }

    override fun effectSelectUpdateUI() {
        // This effect uses only the colour and pulse arrows.
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(true)
        effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(EffectType.copcar)
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Update from bluetooth param
        if (viewModel.colorsNumTitleArr.size > param.colorsNumber) {
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.colorsNumTitleArr[param.colorsNumber])
        }

        // Built from the count itself rather than from pulseNumTitleArr, so no range check
        // applies.
        effectMainDelegate?.resetSecondArrowSelectTitle(param.pulsesNumber.toString() + resources.getString(R.string.pulses_num))
    }

    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        // Reapplies arrow visibility whenever this sub-effect becomes the selected one.
        effectSelectUpdateUI()
    }
}
