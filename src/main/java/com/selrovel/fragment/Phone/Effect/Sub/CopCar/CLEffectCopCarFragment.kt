/*
 * Lets the user pick the cop car effect's color scheme and pulse count from two arrow rows, each
 * opening a SelectEffectParamDialogFragment over a list of localized titles. The chosen index is
 * written into the shared CLMainManager.effectParam.subParam and saved with
 * viewModel.saveEffectParam(false, true, EffectType.copcar), while updateSubEffectUI maps stored
 * values back to row text. Colors are stored as a zero-based list position and pulses as a
 * one-based count. Both title lists are lateinit and built in configureLocalizedString, so
 * UIConfig must run before updateSubEffectUI or any tap, or reading them throws
 * UninitializedPropertyAccessException.
 */
package com.selrovel.fragment.Phone.Effect.Sub.CopCar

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

class CLEffectCopCarFragment : EffectParentFragment<CLEffectCopCarViewModel>() {
    override var viewModel = CLEffectCopCarViewModel()

    lateinit var colorsNumTitleArr: ArrayList<String>
    lateinit var pulseNumTitleArr: ArrayList<String>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = initContentView(inflater, container, R.layout.fragment_effect_copcar)

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.copcar)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        // Comes after UIConfig, which has already built the title lists that updateSubEffectUI
        // reads.
        shouldUpdateSubEffectUI(EffectType.copcar)

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Nine color schemes, and a scheme's position in this list is the value stored in
        // colorsNumber, from 0 for the first entry to 8 for the last.
        colorsNumTitleArr = arrayListOf<String>(
                resources.getString(R.string.CopCar_Just_Blue),
                resources.getString(R.string.CopCar_Blue_Red),
                resources.getString(R.string.CopCar_Blue_White),
                resources.getString(R.string.CopCar_Blue_Red_White),
                resources.getString(R.string.CopCar_Blue_Amber),
                resources.getString(R.string.CopCar_Blue_Red_Amber),
                resources.getString(R.string.CopCar_Red_Amber),
                resources.getString(R.string.CopCar_Amber),
                resources.getString(R.string.CopCar_Red)
        )
        // Six entries built from the count plus a localized suffix, so position 0 starts with 1
        // and position 5 starts with 6.
        pulseNumTitleArr = arrayListOf<String>().apply {
            for (i in 1..6){
                add("$i" + resources.getString(R.string.pulses_num))
            }
        }
        view?.findViewById<CustomTxtArrowButtonView>(R.id.copcar_colors_num_view)?.findViewById<TextView>(R.id.arrow_title_txt)?.text = resources.getString(R.string.colors)
        view?.findViewById<CustomTxtArrowButtonView>(R.id.copcar_pulse_num_view)?.findViewById<TextView>(R.id.arrow_title_txt)?.text = resources.getString(R.string.pulses)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        view?.findViewById<CustomTxtArrowButtonView>(R.id.copcar_colors_num_view)?.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener {
            val fragment = SelectEffectParamDialogFragment(object : SelectEffectInterface{
                override fun selectIndex(index: Int) {
                    val param = CLMainManager.effectParam.subParam
                    if (param != null){
                        // Colors store the picked list position unchanged.
                        param.colorsNumber = index
                        viewModel.saveEffectParam(false, true,EffectType.copcar)
                    }
                }
            },colorsNumTitleArr, resources.getString(R.string.colors))
            // Without a fragment manager the tap does nothing.
            if (fragmentManager != null)
                fragment.show(fragmentManager!!, "")
        }
        view?.findViewById<CustomTxtArrowButtonView>(R.id.copcar_pulse_num_view)?.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener {
            val fragment = SelectEffectParamDialogFragment(object : SelectEffectInterface{
                override fun selectIndex(index: Int) {
                    val param = CLMainManager.effectParam.subParam
                    if (param != null){
                        // Shifted by one so the stored count matches the title: picking position
                        // 2, whose title starts with 3, stores pulsesNumber 3.
                        param.pulsesNumber = index +1
                        viewModel.saveEffectParam(false, true, EffectType.copcar)
                    }
                }
            },pulseNumTitleArr, resources.getString(R.string.pulses))
            if (fragmentManager != null)
                fragment.show(fragmentManager!!, "")
        }
    }

    fun read(){
        resetSubview()
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Only positions inside the nine titles update the label, so a colorsNumber of 9 or more
        // leaves the previous text in place.
        if(colorsNumTitleArr.size > param.colorsNumber ){
            view?.findViewById<CustomTxtArrowButtonView>(R.id.copcar_colors_num_view)?.findViewById<TextView>(R.id.button_txt)?.text = colorsNumTitleArr[param.colorsNumber]
        }
        // Built from the number itself rather than looked up in pulseNumTitleArr, so any stored
        // count, not just 1 to 6, gets a label in the same format.
        view?.findViewById<CustomTxtArrowButtonView>(R.id.copcar_pulse_num_view)?.findViewById<TextView>(R.id.button_txt)?.text = "${param.pulsesNumber}" + resources.getString(R.string.pulses_num)
    }
}
