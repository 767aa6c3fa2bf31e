/*
 * Shows and edits one saturation value for the party effect through a label, a button and a
 * slider. Setup runs in onActivityCreated in a fixed order: placeholders first, then listeners,
 * then a refresh. Slider drags and the button's dialog both write into the shared
 * CLMainManager.effectParam.subParam, and the slider path also saves through the view model.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew

class CLEffectPartyFragment : EffectParentFragment<CLEffectPartyViewModel>() {
    override var viewModel: CLEffectPartyViewModel = CLEffectPartyViewModel()

    /**
     * Resolved with view!! on every access, so reading it before the view exists or after it is
     * destroyed throws a NullPointerException.
     */
    private val partySatView: CustomTxtBtnSliderViiew
        get() = view!!.findViewById(R.id.party_sat_view)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return this.initContentView(inflater, container, R.layout.fragment_effect_party)
    }

    /**
     * Listeners react only to user input, so values set here during setup never trigger a save.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        // Placeholder state: label 100%, range 0..100 and thumb at the far end, until a refresh
        // applies stored values.
        partySatView.findViewById<Button>(R.id.btn).text = "100%"
        partySatView.findViewById<SeekBar>(R.id.slider).max = 100
        partySatView.findViewById<SeekBar>(R.id.slider).progress = 100
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // For sat 40 the label reads 40% and the thumb sits at 40 of 100; SeekBar clamps values
        // above max while the label keeps the raw number.
        partySatView.findViewById<Button>(R.id.btn).text = "${param.sat}%"
        partySatView.findViewById<SeekBar>(R.id.slider).progress = param.sat
    }


    override fun configureLocalizedString() {
        super.configureLocalizedString()
        partySatView.findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Saturation)
        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        partySatView.findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog is bounded to 0..100, and its callback only assigns progress to
            // param.sat.
            showEffectNormalPropertyDialog(0, 100, EffectType.party,
                R.string.Saturation) { param, progress ->
                param.sat = progress
            }
        }
        partySatView.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes are ignored, and drags are dropped while no
                // sub-parameter exists instead of failing on the !! below.
                if (fromUser && CLMainManager.effectParam.subParam != null) {
                    val param = CLMainManager.effectParam.subParam!!
                    param.sat = progress
                    partySatView.findViewById<Button>(R.id.btn).text = "${param.sat}%"
                    // Saves on every progress step of a drag, not only on release.
                    viewModel.saveEffectParam(false, false, EffectType.party)
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
            }
        })
    }

    fun read() {
    }
}
