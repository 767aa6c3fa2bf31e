/*
 * Runs the TV effect panel on the pad layout, which uses only the first of three arrow buttons, to
 * pick a colour temperature. The three choice titles come from string resources and are kept in
 * the view model's cctTitleArr. Both the picker dialog and the selected-title display index that
 * list by colorTemperatureType. Picking an entry writes the index into the shared effect
 * parameters and asks the view model to save them. Each arrow-view call goes through
 * effectMainDelegate, so these calls do nothing until the owner sets it.
 */
package com.selrovel.fragment.Pad.Effect.Sub.TV

import android.os.Bundle
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.fragment.Phone.Effect.Sub.TV.CLEffectTVViewModel
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog

class CLPadEffectTVFragment: CLBaseFragment<CLEffectTVViewModel>(), CLPadEffectSubFragmentActionDelegate {

    override var viewModel = CLEffectTVViewModel()

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_tv
    }

    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        bindViewModel()

        if (shouldUpdateSubEffectUI(EffectType.tv)) {
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.tv)) {
            effectSelectUpdateUI()
        }
    }
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
    }
    override fun configureLocalizedString() {
        // The order is warm, neutral, cool, so colorTemperatureType 0 means warm, 1 means neutral
        // and 2 means cool.
        viewModel.cctTitleArr = arrayListOf(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )

        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.cct))
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        // With three titles, a colorTemperatureType of 3 or more fails this check and leaves the
        // shown title unchanged instead of indexing past the list.
        if (viewModel.cctTitleArr.size > param.colorTemperatureType) {
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.cctTitleArr[param.colorTemperatureType])
        }
    }


    /**
     * Being chosen as the active effect reapplies the single-arrow layout.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)

        effectSelectUpdateUI()
    }

    override fun firstArrowBtnClick() {
        this.showSelectEffectParamDialog(
            object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    val effectParam = CLMainManager.effectParam
                    if (effectParam != null) {
                        // The dialog index maps directly onto colorTemperatureType in cctTitleArr
                        // order, and nothing is written or saved while effectParam is null.
                        effectParam.subParam?.colorTemperatureType = index
                        viewModel.saveEffectParam(false, true, EffectType.tv)
                    }
                }
            },
            viewModel.cctTitleArr,
            resources.getString(R.string.cct)

        )
    }

    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }

    /**
     * Only the first arrow is shown, since the TV effect exposes one adjustable setting.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(EffectType.tv)
    }

    /**
     * The owning view sets this through setEffectMainDelegate, and it stays null until then.
     */
    private var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    fun getEffectMainDelegate(): CLPadEffectArrowViewActionDelegate? {
        return effectMainDelegate
    }

    fun setEffectMainDelegate(effectMainDelegate: CLPadEffectArrowViewActionDelegate?) {
        this.effectMainDelegate = effectMainDelegate
    }
}
