/*
 * Lets the user pick the candle effect's colour temperature from three localized choices and shows
 * the stored choice. onActivityCreated runs UIConfig, wires the click handler, binds the view
 * model and refreshes from the current parameters, and onResume refreshes again. A tap opens
 * SelectEffectParamDialogFragment, and the picked index is written into
 * CLFixtureManager.effectParam.subParam.colorTemperatureType and saved through the view model.
 * updateSubEffectUI reads the lateinit cctTitleArr, so UIConfig or configureLocalizedString must
 * fill it first.
 */
package com.selrovel.fragment.Effect.Sub.Candle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.widget.CustomTxtArrowButtonView

class CLEffectCandleFragment : EffectParentFragment<CLEffectCandleViewModel>() {
    override var viewModel: CLEffectCandleViewModel = CLEffectCandleViewModel()

    /**
     * Titles in index order warm, neutral, cool, so a title's position equals the stored
     * colorTemperatureType value. The list is rebuilt on each locale refresh.
     */
    lateinit var cctTitleArr: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_candle)
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.candle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come before the refresh below, since it fills cctTitleArr.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.candle)
    }

    override fun UIConfig() {
        super.UIConfig()
        cctTitleArr = arrayListOf<String>(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.cct)

    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    var candleParam = CLFixtureManager.effectParam.subParam
                    // With no sub-parameter object the chosen index is dropped and nothing is
                    // saved.
                    if (candleParam != null) {
                        candleParam.colorTemperatureType = index

                        viewModel.saveEffectParam(shouldSaveEffect = false, isDelay = true, effectType = EffectType.candle)
                    }
                }
            }
            val fragment =
                SelectEffectParamDialogFragment(sei, cctTitleArr, resources.getString(R.string.cct))
            // Without an attached fragment manager the dialog is simply not shown.
            fragmentManager?.let {
                fragment.show(
                    it,
                    "SelectEffectParamDialogFragment"
                );
            }

        }
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Only indexes inside the title list are shown; for example 1 shows the neutral title,
        // while 3 leaves the previous text in place.
        if(cctTitleArr.size > param.colorTemperatureType) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view)
                .findViewById<TextView>(R.id.button_txt).text =
                cctTitleArr[param.colorTemperatureType]
        }
    }

    override fun readPreset() {
        super.readPreset()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Same list as UIConfig, reloaded so the titles follow the current language; the
        // selected-value text is left for the next updateSubEffectUI.
        cctTitleArr = arrayListOf<String>(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.cct)
    }
}
