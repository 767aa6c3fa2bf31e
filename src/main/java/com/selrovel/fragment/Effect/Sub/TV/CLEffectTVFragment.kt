/*
 * Shows and edits the colour-temperature type for the TV effect through a labelled arrow button.
 * onActivityCreated builds a three-entry list of localized warm, neutral and cool titles through
 * UIConfig. It then wires the button to a picker dialog and refreshes the screen from the shared
 * effect parameters, and onResume refreshes again. A picked index is stored as
 * colorTemperatureType in the sub-parameters of CLFixtureManager.effectParam and passed to the
 * view model's saveEffectParam. updateSubEffectUI turns the stored index back into a title.
 */
package com.selrovel.fragment.Effect.Sub.TV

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

class CLEffectTVFragment : EffectParentFragment<CLEffectTVViewModel>() {

    override var viewModel = CLEffectTVViewModel()

    //Adapter Data Arr
    lateinit var cctTitleArr : ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater,container, R.layout.fragment_effect_tv)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig has to come first because the click handler and the refresh both read
        // cctTitleArr, which it fills.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.tv)
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.tv)
    }

    //UI Config
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    //MARK: Localized String config
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // List position is the stored value: colorTemperatureType 0, 1 and 2 show the warm,
        // neutral and cool titles. The list must be set before updateSubEffectUI runs, or the
        // lateinit read throws.
        cctTitleArr = arrayListOf(
            resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct))
        // UI Assign
        (view?.findViewById<View>(R.id.tv_cct_view) as CustomTxtArrowButtonView).
            findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.cct)

        // Refreshes immediately so that the value text matches the current parameters as soon as
        // the titles exist.
        shouldUpdateSubEffectUI(EffectType.tv)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        (view?.findViewById<View>(R.id.tv_cct_view) as CustomTxtArrowButtonView).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val selectEffectInterface = object: SelectEffectInterface{
                override fun selectIndex(index: Int) {
                    // If there is no effectParam, the pick is ignored entirely. If only subParam
                    // is null, the index is not stored, yet saveEffectParam still runs with
                    // writing false and updateUI true.
                    CLFixtureManager.effectParam?.let{ ep ->
                        ep.subParam?.colorTemperatureType = index
                        viewModel.saveEffectParam(writing = false, updateUI = true, effectType = EffectType.tv)
                    }
                }
            }
            val dialogFragment =  SelectEffectParamDialogFragment(selectEffectInterface, cctTitleArr, resources.getString(R.string.cct))
            fragmentManager?.let { it1 -> dialogFragment.show(it1, "SelectEffectParamDialogFragment") }
        }
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // The size check guards the lookup: with three titles, a value of 2 shows the cool title,
        // while 3 or more leaves the earlier text unchanged.
        if(cctTitleArr.size > param.colorTemperatureType)
        {
            (view?.findViewById<View>(R.id.tv_cct_view) as CustomTxtArrowButtonView).
                    findViewById<TextView>(R.id.button_txt).text = cctTitleArr[param.colorTemperatureType]
        }
    }
}
