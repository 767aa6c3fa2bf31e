/*
 * Drives the candle effect panel, whose only control is the first arrow, used to pick a color
 * temperature from warm, neutral and cool. The chosen dialog index is written as
 * colorTemperatureType into the shared CLMainManager.effectParam.subParam and saved. When the
 * panel refreshes, updateSubEffectUI maps that index back to a title shown on the arrow.
 * cctTitleArr is lateinit, so UIConfig or configureLocalizedString must fill it before
 * updateSubEffectUI or a first-arrow click reads it.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Candle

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

class CLPadEffectCandleFragment : CLBaseFragment<CLPadEffectCandleViewModel>(),
    CLPadEffectSubFragmentActionDelegate {

    /**
     * Host-side arrow controls; every call through it is null-safe, so arrow changes are skipped
     * until the host assigns it.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    override var viewModel: CLPadEffectCandleViewModel = CLPadEffectCandleViewModel()
    override fun layoutId(): Int = R.layout.fragment_pad_effect_candle

    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(
                EffectType.candle
            )
        ) {
            effectSelectUpdateUI()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        if (shouldUpdateSubEffectUI(
                EffectType.candle
            )
        ) {
            effectSelectUpdateUI()
        }
    }

    override fun UIConfig() {
        super.UIConfig()

        // List order is the index contract: 0 warm, 1 neutral, 2 cool. The dialog stores the
        // tapped position as colorTemperatureType, and updateSubEffectUI reads titles back by that
        // same number.
        viewModel.cctTitleArr = arrayListOf(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Bounds check against the title list. With three titles, type 2 shows the cool title,
        // while type 3 leaves the arrow's current text unchanged.
        if (viewModel.cctTitleArr.size > param.colorTemperatureType) {
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.cctTitleArr[param.colorTemperatureType])
        }
    }

    override fun configureLocalizedString() {
        // Rebuilds the heading and titles from resources so they follow a language change; this
        // repeats what UIConfig sets.
        effectMainDelegate?.resetFirstArrowTitle(requireContext().getString(R.string.cct))
        viewModel.cctTitleArr = arrayListOf(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
    }

    override fun firstArrowBtnClick() {
        // Lists cctTitleArr under the CCT heading; the callback receives the tapped position.
        showSelectEffectParamDialog(object : SelectEffectInterface {
            override fun selectIndex(index: Int) {
                // If no sub-parameters exist, the selection is dropped and nothing is saved.
                CLMainManager.effectParam.subParam?.let { subParam ->
                    subParam.apply {
                        colorTemperatureType = index
                    }
                    // Saves the mutated shared parameters before asking for a panel refresh.
                    viewModel.saveEffectParam(false, true, EffectType.candle)
                    shouldUpdateSubEffectUI(
                        EffectType.candle
                    )
                }
            }
        }, viewModel.cctTitleArr, resources.getString(R.string.cct))
    }

    override fun effectSelectUpdateUI() {
        // Candle uses only the first arrow, so the other two are hidden and their click handlers
        // stay empty.
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        effectMainDelegate?.resetFirstArrowTitle(requireContext().getString(R.string.cct))
        shouldUpdateSubEffectUI(
            EffectType.candle
        )
    }

    override fun secondArrowBtnClick() {

    }

    override fun thirdArrowBtnClick() {

    }

    /**
     * Re-selecting the effect reapplies the arrow layout and title.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }
}
