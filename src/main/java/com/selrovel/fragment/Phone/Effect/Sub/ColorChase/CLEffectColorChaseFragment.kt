/*
 * Lets the user set saturation and sync for the color chase effect through two rows, each pairing
 * a SeekBar with a button that shows the value as a percentage. A drag writes into the shared
 * CLMainManager.effectParam.subParam and then calls viewModel.saveEffectParam. Values going the
 * other way arrive in updateSubEffectUI, which pushes them into both rows through resetSat and
 * resetSync. In onActivityCreated, defaults and labels are set first, then listeners, then
 * shouldUpdateSubEffectUI, so any refresh it triggers overwrites the defaults.
 */
package com.selrovel.fragment.Phone.Effect.Sub.ColorChase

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

class CLEffectColorChaseFragment : EffectParentFragment<CLEffectColorChaseViewModel>() {
    override var viewModel = CLEffectColorChaseViewModel()

    /**
     * Inflates fragment_effect_color_chase. The returned view becomes the fragment's view, which
     * every later view?.findViewById lookup relies on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = initContentView(inflater, container, R.layout.fragment_effect_color_chase)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.colorChase)
    }

    override fun onResume() {
        super.onResume()
        // Requests the sub-effect refresh on every resume, not only on first creation.
        shouldUpdateSubEffectUI(EffectType.colorChase)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        // Defaults before any parameters apply: saturation gets range 0 to 100, progress 100 and
        // label 100%, and the sync row below starts at 0 with label 0%.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<Button>(R.id.btn)?.text = "100%"
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<SeekBar>(R.id.slider)?.max = 100
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<SeekBar>(R.id.slider)?.progress = 100

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<Button>(R.id.btn)?.text = "0%"
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<SeekBar>(R.id.slider)?.max = 100
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<SeekBar>(R.id.slider)?.progress = 0
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<TextView>(R.id.title_txt)?.text = resources.getString(R.string.Saturation)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<TextView>(R.id.title_txt)?.text = resources.getString(R.string.sync)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<Button>(R.id.btn)?.setOnClickListener {
            // The dialog is bounded 0 to 100, the same range as the slider, and its lambda only
            // assigns the chosen value to sat on the param it is handed.
            showEffectNormalPropertyDialog(0, 100, EffectType.colorChase, R.string.Saturation) { param, i ->
                param.sat = i
            }
        }
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<SeekBar>(R.id.slider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, p: Int, fromUser: Boolean) {
                // Only user drags save. Setting progress in code, as resetSat does, reports
                // fromUser false, so refreshing the UI does not write back into subParam or save
                // again.
                if (fromUser){
                    val param = CLMainManager.effectParam.subParam
                    // With no subParam the drag is ignored: the thumb moves, but the label and
                    // stored value stay as they were. Otherwise dragging to 37 sets sat to 37 and
                    // the label to 37%.
                    if(param != null){
                        param.sat = p
                        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<Button>(R.id.btn)?.text = "${param.sat}%"
                        viewModel.saveEffectParam(false, false, EffectType.colorChase)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<Button>(R.id.btn)?.setOnClickListener {
            showEffectNormalPropertyDialog(0, 100, EffectType.colorChase, R.string.sync) { param, i ->
                param.syncNumber = i
            }
        }
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<SeekBar>(R.id.slider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, p: Int, fromUser: Boolean) {
                // As with saturation, only user drags write syncNumber and save, and progress set
                // by resetSync passes through untouched.
                if (fromUser){
                    val param = CLMainManager.effectParam.subParam
                    if(param != null){
                        param.syncNumber = p
                        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<Button>(R.id.btn)?.text = "${param.syncNumber}%"
                        viewModel.saveEffectParam(false, false, EffectType.colorChase)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    fun read(){

    }

    fun resetSat(param: CLBluetoothParam){
        // SeekBar clamps progress to 0..max, so a sat of 150 would put the thumb at 100 while the
        // label reads 150%.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<SeekBar>(R.id.slider)?.progress = param.sat
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sat_view)?.findViewById<Button>(R.id.btn)?.text = "${param.sat}%"
    }

    fun resetSync(param: CLBluetoothParam){
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<SeekBar>(R.id.slider)?.progress = param.syncNumber
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.color_chase_sync_view)?.findViewById<Button>(R.id.btn)?.text = "${param.syncNumber}%"
    }

    /**
     * After the parent handles its part, both rows are overwritten from param, so each slider and
     * its label follow the stored sat and syncNumber.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetSat(param)
        resetSync(param)
    }
}
