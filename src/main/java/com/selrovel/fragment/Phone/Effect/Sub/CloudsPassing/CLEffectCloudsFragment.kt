/*
 * Shows and edits the sync percentage for the clouds-passing effect through a paired button and
 * slider. Setup runs UIConfig, valueTitleAction and bindViewModel, then calls
 * shouldUpdateSubEffectUI, which is also called on each resume. Dragging the slider writes the
 * value straight into the shared CLMainManager.effectParam.subParam, updates the button label and
 * saves without requesting a UI update. Tapping the button instead opens the parent's numeric
 * dialog over 0 to 100. updateSubEffectUI copies syncNumber back into both the slider and the
 * label.
 */
package com.selrovel.fragment.Phone.Effect.Sub.CloudsPassing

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

class CLEffectCloudsFragment : EffectParentFragment<CLEffectCloudsViewModel>() {
    override var viewModel = CLEffectCloudsViewModel()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_clouds)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.cloudsPassing)
    }


    override fun valueTitleAction() {
        super.valueTitleAction()
        // The lambda only assigns syncNumber on the parameter object it is given. The dialog range
        // of 0 to 100 matches the slider's max.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<Button>(R.id.btn).setOnClickListener { _ ->
            showEffectNormalPropertyDialog(min = 0, max = 100, type = EffectType.cloudsPassing, titleRes = R.string.sync) { param, i ->
                param.syncNumber = i
            }
        }
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are handled. Setting progress in code, as updateSubEffectUI
                // does, also fires this listener and would otherwise save the same value back.
                if (fromUser) {
                    val subParam = CLMainManager.effectParam.subParam
                    if (subParam != null) {
                        subParam.syncNumber = progress
                        // The label is updated by hand because the save below does not request a
                        // UI refresh.
                        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<Button>(R.id.btn).text = subParam.syncNumber.toString()+"%"
                        // shouldUpdate is false since the label is already current. Each progress
                        // step triggers its own save, so one drag can save many times.
                        viewModel.saveEffectParam(saveLight = false,shouldUpdate = false,effectType = EffectType.cloudsPassing)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun UIConfig() {
        super.UIConfig()
        // The localized title is set first. The defaults below show 0% until updateSubEffectUI
        // supplies the stored value.
        configureLocalizedString()
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<Button>(R.id.btn).text = "0%"
        // A max of 100 makes progress equal the percentage, so progress 40 is shown as 40%.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<SeekBar>(R.id.slider).max = 100
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<SeekBar>(R.id.slider).progress = 0
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.cloudsPassing)
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.sync)
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Setting progress here fires onProgressChanged with fromUser false, so no save follows.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<SeekBar>(R.id.slider).progress = param.syncNumber
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view).findViewById<Button>(R.id.btn).text = param.syncNumber.toString()+"%"
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun read() {

    }

}
