/*
 * Edits saturation for the party effect through the slider and button in party_sat_view. Dragging
 * the slider writes progress into subParam.sat of CLFixtureManager.effectParam, updates the button
 * text and saves through the view model. The button opens the parent's numeric dialog bounded to
 * 0–100. updateSubEffectUI mirrors param.sat into both the button text and the slider position.
 * onActivityCreated configures the views, attaches listeners, binds the view model and then
 * refreshes, and onResume refreshes again.
 */
package com.selrovel.fragment.Effect.Sub.Party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.widget.CustomTxtBtnSliderViiew

class CLEffectPartyFragment : EffectParentFragment<CLEffectPartyViewModel>() {
    override var viewModel: CLEffectPartyViewModel = CLEffectPartyViewModel()

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.initContentView(inflater, container, R.layout.fragment_effect_party)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()

        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun UIConfig() {
        super.UIConfig()
        // configureLocalizedString already refreshes from the stored parameter. The three lines
        // below then reset the controls to 100%, so the stored value only shows after the refresh
        // at the end of onActivityCreated.
        configureLocalizedString()
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<Button>(R.id.btn)!!.text = "100%"
        // max is set before progress, so a progress of 100 fits inside the slider's range.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<SeekBar>(R.id.slider)!!.max = 100
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<SeekBar>(R.id.slider)!!.progress = 100
    }

    /**
     * Has no effectType check, unlike the fire fragment. The slider clamps to its 0–100 range
     * while the text shows the raw value: a sat of 120 shows "120%" with the slider at 100.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<Button>(R.id.btn)!!.text = "${param.sat}%"
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<SeekBar>(R.id.slider)!!.progress = param.sat
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<TextView>(R.id.title_txt)!!.text = resources.getString(
            R.string.Saturation)

        // Refreshes the controls from the stored parameter after the title is set.
        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<Button>(R.id.btn)!!.setOnClickListener(
            View.OnClickListener {
                // Offers values from 0 to 100. The lambda receives a parameter object and the
                // chosen value, and writes that value into sat.
                showEffectNormalPropertyDialog(0, 100, EffectType.party, R.string.Saturation){
                        param, progress ->  param.sat = progress
                }
            }
        )

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<SeekBar>(R.id.slider)!!.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes from UIConfig and updateSubEffectUI skip this
                // branch, so refreshing the slider never triggers a save.
                if (fromUser) {
                    // Throws if effectParam is null. If subParam is null, the drag changes nothing
                    // and nothing is saved.
                    val param = CLFixtureManager.effectParam!!
                    param.subParam?.let {
                        it.sat = progress
                        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.party_sat_view)!!.findViewById<Button>(R.id.btn)!!.text = it.sat.toString() + "%"
                        // Saves for EffectType.party. Its second flag differs from the one the
                        // fire fragment passes.
                        viewModel.saveEffectParam(false, false,  EffectType.party)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Has no body, so calling it does nothing.
     */
    fun read() {
    }


}
