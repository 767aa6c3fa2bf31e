/*
 * Edits the clouds-passing sync value as a 0 to 100 percentage, through a slider or a button that
 * opens a numeric picker. When the user moves the slider, the new value is written to
 * CLFixtureManager.effectParam.subParam.syncNumber, the button is relabelled and the value is
 * saved at once through the view model. updateSubEffectUI pushes the stored value back into both
 * controls on creation and on every resume. Setup in onActivityCreated runs UIConfig, then the
 * listeners, then binding, then the refresh that replaces the 0% placeholder.
 */
package com.selrovel.fragment.Effect.Sub.CloudsPassing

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

class CLEffectCloudsFragment : EffectParentFragment<CLEffectCloudsViewModel>() {
    override var viewModel: CLEffectCloudsViewModel = CLEffectCloudsViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_clouds)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.cloudsPassing)
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.cloudsPassing)
    }

    override fun UIConfig() {
        super.UIConfig()
        // The title text is set here as well, so the first layout already shows the localized
        // label.
        configureLocalizedString()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<Button>(R.id.btn).text = "0%"
        // A max of 100 makes progress equal to the percentage, matching the 0 to 100 range given
        // to the dialog; progress 42 shows as 42%.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<SeekBar>(R.id.slider).progress = 0
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.sync)

    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<Button>(R.id.btn).setOnClickListener {
                // The callback only stores the picked value in syncNumber; any saving or
                // relabelling is left to showEffectNormalPropertyDialog.
                showEffectNormalPropertyDialog(
                    0,
                    100,
                    EffectType.cloudsPassing,
                    R.string.sync
                ) { param, index ->
                    param.syncNumber = index
                }
            }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Skips programmatic changes, such as the progress set in updateSubEffectUI,
                    // so refreshing the UI does not write back or save.
                    if (fromUser) {
                        val param = CLFixtureManager.effectParam.subParam
                        // A missing sub-parameter leaves the drag unsaved and the label unchanged.
                        if (param != null) {
                            param.syncNumber = progress
                            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
                                .findViewById<Button>(R.id.btn).text = "${param.syncNumber}%"
                            // Called on every user progress step, with isDelay false, unlike the
                            // candle picker.
                            viewModel.saveEffectParam(
                                shouldSaveEffect = false,
                                isDelay = false,
                                effectType = EffectType.cloudsPassing
                            )
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        // The label is built from syncNumber itself rather than from the slider, so both controls
        // show the stored value.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<SeekBar>(R.id.slider).progress = param.syncNumber

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.clouds_sync_view)
            .findViewById<Button>(R.id.btn).text = "${param.syncNumber}%"
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun read() {
    }


}
