/*
 * Shows the fire sub-effect screen, whose extra control is a colour-temperature picker offering
 * warm, neutral and cool choices. UIConfig and configureLocalizedString fill cctTitleArr and the
 * control's label from string resources. Tapping the control opens a selection dialog, and the
 * chosen index is written to the shared sub-parameters and saved through the view model.
 * updateSubEffectUI then shows the matching title. onActivityCreated runs the setup steps in order
 * before the first refresh, and onResume refreshes again.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Fire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.widget.Combination.CustomTxtArrowButtonView

class CLEffectFireFragment : EffectParentFragment<CLEffectFireViewModel>() {

    /**
     * Titles indexed by colour-temperature type, with 0 warm, 1 neutral and 2 cool. Reading this
     * before UIConfig assigns it throws.
     */
    lateinit var cctTitleArr: java.util.ArrayList<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_fire)
    }

    override fun onResume() {
        super.onResume()
        this.shouldUpdateSubEffectUI(EffectType.fire)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // UIConfig runs first so cctTitleArr is set before the click handler or a UI refresh reads
        // it.
        this.UIConfig()
        this.valueTitleAction()
        this.bindViewModel()
        this.shouldUpdateSubEffectUI(EffectType.fire)
    }

    override fun UIConfig() {
        super.UIConfig()
        this.cctTitleArr = arrayListOf<String>(
            this.resources.getString(R.string.warm_cct),
            this.resources.getString(R.string.neut_cct),
            this.resources.getString(R.string.cool_cct)
        )
        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).run {
            this.findViewById<TextView>(R.id.arrow_title_txt).text = this@CLEffectFireFragment.resources.getString(R.string.cct)
        }
    }

    override var viewModel: CLEffectFireViewModel = CLEffectFireViewModel()

    override fun valueTitleAction() {
        super.valueTitleAction()
        // The listener is attached to the inner button of the cct_view widget. Each tap builds a
        // new dialog from the current titles.
        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLMainManager.effectParam.let {
                        // The dialog index is stored unchanged. When subParam is null the write is
                        // skipped, but the save below still runs.
                        CLMainManager.effectParam.subParam?.colorTemperatureType = index
                        this@CLEffectFireFragment.viewModel.saveEffectParam(saveLight = false, shouldUpdate = true, effectType = EffectType.fire)
                    }
                }
            }
            val selection = SelectEffectParamDialogFragment(sei, this.cctTitleArr, this.resources.getString(R.string.cct))
            // With no attached activity the dialog is not shown.
            this.activity?.supportFragmentManager?.let {
                selection.show(it, "")
            }
        }
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param = param)
        // Only fire parameters are shown. The size check stops an out-of-range type from indexing
        // the list: a type of 3 against three titles fails 3 > 3 and leaves the label unchanged.
        if (param.effectType == EffectType.fire && this.cctTitleArr.size > param.colorTemperatureType) {
            this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<TextView>(R.id.button_txt).text = this.cctTitleArr[param.colorTemperatureType]
        }
    }

    override fun readPreset() {
        super.readPreset()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Rebuilds the titles from resources, the same as UIConfig, so the cached strings follow
        // the current locale.
        this.cctTitleArr = arrayListOf<String>(
            this.resources.getString(R.string.warm_cct),
            this.resources.getString(R.string.neut_cct),
            this.resources.getString(R.string.cool_cct)
        )
        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.cct_view).run {
            this.findViewById<TextView>(R.id.arrow_title_txt).text = this@CLEffectFireFragment.resources.getString(R.string.cct)
        }
    }

    fun read() {
        resetSubview()
    }
}
