/*
 * Shows and edits the color-temperature choice for the candle effect. Lifecycle setup runs
 * UIConfig, valueTitleAction and bindViewModel in that order, then calls shouldUpdateSubEffectUI
 * for the candle type. Tapping the cct row opens a selection dialog over the three titles. The
 * picked index is written into the shared CLMainManager.effectParam.subParam and saved through the
 * view model with shouldUpdate set. updateSubEffectUI maps the stored index back to a title, and
 * the title list is rebuilt whenever localized strings are reconfigured.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Candle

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

class CLEffectCandleFragment : EffectParentFragment<CLEffectCandleViewModel>() {

    override var viewModel = CLEffectCandleViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_candle)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume as well as at creation, so the label follows the shared
        // parameters whenever the fragment comes back to the foreground.
        shouldUpdateSubEffectUI(EffectType.candle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig has to run before shouldUpdateSubEffectUI. updateSubEffectUI reads the lateinit
        // cctTitleArr and would throw if it had not been set yet.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.candle)
    }

    /**
     * Titles are kept in index order: 0 is warm, 1 is neutral and 2 is cool. The position in this
     * list is the value stored in colorTemperatureType.
     */
    lateinit var cctTitleArr: ArrayList<String>
    override fun UIConfig() {
        super.UIConfig()

        cctTitleArr = arrayListOf(resources.getString(R.string.warm_cct),resources.getString(R.string.neut_cct),resources.getString(R.string.cool_cct))
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.cct)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    val subParam = CLMainManager.effectParam.subParam
                    // When no sub-effect parameters exist, the selection is dropped and nothing is
                    // saved.
                    if (subParam != null) {
                        subParam.colorTemperatureType = index

                        // The light is not saved here. shouldUpdate is true because, unlike the
                        // slider screens, the button label was not changed locally.
                        viewModel.saveEffectParam(saveLight = false,shouldUpdate = true,effectType = EffectType.candle)
                    }

                }
            }
            val selectDF = SelectEffectParamDialogFragment(delegate = sei, data = cctTitleArr, title = resources.getString(R.string.cct))
            fragmentManager?.let { selectDF.show(it, "SelectEffectParamDialogFragment") }

        }
    }
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // This guards against an index past the end of the list. With three titles,
        // colorTemperatureType 2 shows the cool title, while 3 leaves the label unchanged.
        if (cctTitleArr.size > param.colorTemperatureType) {
            view!!.findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<TextView>(R.id.button_txt).text = cctTitleArr.get(param.colorTemperatureType)
        }

    }

    override fun readPreset() {
        super.readPreset()

    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // The list is rebuilt here so the dialog and the label use the current language after a
        // locale change.
        cctTitleArr = arrayListOf(resources.getString(R.string.warm_cct),resources.getString(R.string.neut_cct),resources.getString(R.string.cool_cct))
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.cct_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.cct)
    }

}
