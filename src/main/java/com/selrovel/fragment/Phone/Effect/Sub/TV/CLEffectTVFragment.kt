/*
 * Screen for the TV sub-effect. It builds a localized list of warm, neutral and cool titles and
 * opens a selection dialog. The chosen index is stored as colorTemperatureType on the shared
 * sub-parameters and then saved. updateSubEffectUI shows the stored index's title on the arrow
 * button. In onActivityCreated, UIConfig has to run before valueTitleAction and the UI refresh,
 * because cctTitleArr is lateinit and only configureLocalizedString assigns it.
 */
package com.selrovel.fragment.Phone.Effect.Sub.TV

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

class CLEffectTVFragment : EffectParentFragment<CLEffectTVViewModel>() {
    // region Variable(s)
    override var viewModel = CLEffectTVViewModel()
    /**
     * Titles are in index order (0 warm, 1 neutral, 2 cool), so a list index doubles as a
     * colorTemperatureType value; reading the list before configureLocalizedString runs throws.
     */
    lateinit var cctTitleArr: ArrayList<String>

    // endregion

    // region Override(s)
    override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_tv)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.UIConfig()

        this.valueTitleAction()

        this.bindViewModel()
        shouldUpdateSubEffectUI(EffectType.tv)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes again on each resume so the shown title matches the current shared parameters
        // when the screen comes back.
        shouldUpdateSubEffectUI(EffectType.tv)
    }

    override fun initView(savedInstanceState: Bundle?) { }

    override fun UIConfig() {
        super.UIConfig()
        this.configureLocalizedString()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        val titleArrStr = arrayListOf<String>(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct)
        )
        this.cctTitleArr = titleArrStr

        // The arrow view holds two texts: arrow_title_txt gets the fixed label here, and
        // button_txt gets the selected value in updateSubEffectUI.
        val cctSelectView = requireView().findViewById<CustomTxtArrowButtonView>(R.id.tv_cct_view)
        val cctTitleTxtV = cctSelectView.findViewById<TextView>(R.id.arrow_title_txt)
        cctTitleTxtV.text = resources.getString(R.string.cct)

        shouldUpdateSubEffectUI(EffectType.tv)
    }
    // endregion

    // region Function(s): Func
    /** Value-Title Function(s) */
    override fun valueTitleAction() {
        super.valueTitleAction()
        // CCT Select View
        val cctSelectView: CustomTxtArrowButtonView = requireView().findViewById(R.id.tv_cct_view)
        val selectBtn = cctSelectView.findViewById<ConstraintLayout>(R.id.button)
        selectBtn.setOnClickListener() {
            val sei = object : SelectEffectInterface{
                override fun selectIndex(index: Int) {
                    // The dialog index is stored as-is. A null subParam skips the assignment but
                    // the save still runs, and unlike the HSI callbacks it passes true as the
                    // second argument.
                    CLMainManager.effectParam?.let {
                        it.subParam?.colorTemperatureType = index
                        this@CLEffectTVFragment.viewModel.saveEffectParam(false, true, EffectType.tv)
                    }
                }
            }
            val title = resources.getString(R.string.cct)
            val selectDialog = SelectEffectParamDialogFragment(sei, cctTitleArr, title)
            // The dialog is shown only when a fragment manager is available; otherwise the click
            // does nothing.
            this.fragmentManager?.let { selectDialog.show(it, "SelectEffectParamDialogFragment") }
        }

    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        // With three titles, stored values 0, 1 or 2 update the text, while 3 or more leaves the
        // previous text in place instead of indexing past the end.
        if (this@CLEffectTVFragment.cctTitleArr.size > param.colorTemperatureType) {
            val cctSelectV: CustomTxtArrowButtonView = requireView().findViewById(R.id.tv_cct_view)
            val cctTitleTxtV = cctSelectV.findViewById<TextView>(R.id.button_txt)
            cctTitleTxtV.text = this@CLEffectTVFragment.cctTitleArr[param.colorTemperatureType]
        }

    }
    // endregion
}
