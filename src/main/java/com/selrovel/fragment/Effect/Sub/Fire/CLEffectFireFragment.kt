/*
 * Lets the user pick one of three colour-temperature labels for the fire effect. UIConfig and
 * configureLocalizedString fill cctTitleArr and title the cct_view row. valueTitleAction makes the
 * row's button open a selection dialog. The chosen index goes into the subParam of
 * CLFixtureManager.effectParam and is saved through the view model. updateSubEffectUI shows the
 * label for the stored index. onActivityCreated runs UIConfig, then valueTitleAction, then
 * bindViewModel, then a first refresh, and onResume refreshes again.
 */
package com.selrovel.fragment.Effect.Sub.Fire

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

class CLEffectFireFragment: EffectParentFragment<CLEffectFireViewModel>() {
    override var viewModel: CLEffectFireViewModel = CLEffectFireViewModel()

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.initContentView(inflater, container, R.layout.fragment_effect_fire)
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.fire)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        UIConfig()
        valueTitleAction()
        bindViewModel()

        shouldUpdateSubEffectUI(EffectType.fire)
    }

    /**
     * Holds the labels in index order, and colorTemperatureType indexes into it. It is lateinit,
     * so any click or refresh that reads it before UIConfig has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cctTitleArr: ArrayList<String>

    override fun UIConfig() {
        super.UIConfig()
        cctTitleArr = arrayListOf(resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct))

        // Each `!!` throws NullPointerException if the fragment's view or the child view is
        // missing, so this must run after onCreateView.
        view?.findViewById<CustomTxtArrowButtonView>(R.id.cct_view)!!.findViewById<TextView>(R.id.arrow_title_txt)!!.text = resources.getString(R.string.cct)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        view?.findViewById<CustomTxtArrowButtonView>(R.id.cct_view)!!.findViewById<ConstraintLayout>(R.id.button)!!.setOnClickListener(
            View.OnClickListener {
                val sei = object : SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        // If effectParam is null the selection is dropped. Otherwise the index is
                        // stored on subParam: picking the second label stores 1.
                        val param = CLFixtureManager.effectParam
                        param?.let {
                            it.subParam?.colorTemperatureType = index
                            viewModel.saveEffectParam(false, true, EffectType.fire)
                        }
                    }
                }
                // The dialog gets the same label list that updateSubEffectUI reads. If the
                // activity or its fragment manager is null, the click listener returns without
                // showing anything.
                SelectEffectParamDialogFragment(sei, cctTitleArr, resources.getString(R.string.cct)).show(activity?.supportFragmentManager?.let { it }?:return@OnClickListener, "")

            }
        )
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Ignores parameters for any other effect type, so a shared refresh cannot overwrite this
        // label.
        if (param.effectType == EffectType.fire){
            // Bounds the index to the label list: with three labels, a colorTemperatureType of 3
            // leaves the button text as it was.
            if (cctTitleArr.size > param.colorTemperatureType){
                view?.findViewById<CustomTxtArrowButtonView>(R.id.cct_view)!!.findViewById<TextView>(R.id.button_txt)!!.text = cctTitleArr[param.colorTemperatureType]
            }
        }
    }

    /**
     * Only delegates to the parent.
     */
    override fun readPreset() {
        super.readPreset()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Rebuilds the labels from the current resources. The button text keeps the old label
        // until the next updateSubEffectUI.
        cctTitleArr = arrayListOf(resources.getString(R.string.warm_cct),
            resources.getString(R.string.neut_cct),
            resources.getString(R.string.cool_cct))

        view?.findViewById<CustomTxtArrowButtonView>(R.id.cct_view)!!.findViewById<TextView>(R.id.arrow_title_txt)!!.text = resources.getString(R.string.cct)
    }

    /**
     * Delegates to the parent's resetSubview.
     */
    fun read(){
        resetSubview()
    }
}
