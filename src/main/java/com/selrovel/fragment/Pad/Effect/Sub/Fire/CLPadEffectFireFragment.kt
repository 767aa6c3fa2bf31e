/*
 * Drives the fire sub-effect page, whose only setting is a colour temperature reached through the
 * first arrow of the main effect view. The warm, neutral and cool titles are kept in the view
 * model. The main view is reached only through the optional effectMainDelegate, so arrow updates
 * are skipped while it is null. Tapping the first arrow opens a selection dialog, and the chosen
 * index is written into the shared subParam, saved and pushed back to the UI. updateSubEffectUI
 * maps the stored index back to its title.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Fire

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

class CLPadEffectFireFragment : CLBaseFragment<CLPadEffectFireViewModel>(), CLPadEffectSubFragmentActionDelegate {

    override var viewModel: CLPadEffectFireViewModel = CLPadEffectFireViewModel()
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_fire
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.fire)) {
            effectSelectUpdateUI()
        }
    }

    /**
     * UIConfig runs first so cctTitleArr is assigned before updateSubEffectUI can read the
     * lateinit list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        if (shouldUpdateSubEffectUI(EffectType.fire)) {
            effectSelectUpdateUI()
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        viewModel.cctTitleArr = arrayListOf(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
    }

    override fun configureLocalizedString() {
        effectMainDelegate?.resetFirstArrowTitle(requireContext().getString(R.string.cct))
        // Rebuilding in the current locale keeps list order tied to colorTemperatureType: index 0
        // is warm, 1 neutral, 2 cool.
        viewModel.cctTitleArr = arrayListOf(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
    }

    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        effectMainDelegate?.resetFirstArrowTitle(requireContext().getString(R.string.cct))
        shouldUpdateSubEffectUI(EffectType.fire)
    }

    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // The size check keeps the lookup in range; a stored index of 3 against three titles fails
        // 3 < 3 and leaves the arrow title unchanged.
        if (param.effectType == EffectType.fire && viewModel.cctTitleArr.size > param.colorTemperatureType) {
            val title = viewModel.cctTitleArr[param.colorTemperatureType]
            effectMainDelegate?.resetFirstArrowSelectTitle(title)
        }
    }

    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(object : SelectEffectInterface {
            override fun selectIndex(index: Int) {
                CLMainManager.effectParam?.apply {
                    // If subParam is null the chosen index is dropped, but the save and UI refresh
                    // below still run.
                    subParam?.apply {
                        colorTemperatureType = index
                    }
                    // The second flag is true here, while the flicker picker's single hue or
                    // saturation changes pass false.
                    viewModel.saveEffectParam(
                        false,
                        true,
                        EffectType.fire
                    )
                    shouldUpdateSubEffectUI(EffectType.fire)
                }
            }
        }, viewModel.cctTitleArr, resources.getString(R.string.cct))
    }

    /**
     * The second and third arrows are hidden by effectSelectUpdateUI, so their clicks do nothing.
     */
    override fun secondArrowBtnClick() {}

    override fun thirdArrowBtnClick() {

    }
}
