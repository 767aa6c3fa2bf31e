/*
 * Drives the color chase effect screen, which has two slider rows for saturation and sync, each
 * running from 0 to 100 with a button that shows the value as a percent. On activity creation it
 * sets default ranges and values, fills in the labels, attaches listeners and then calls the
 * parent's shouldUpdateSubEffectUI for colorChase, and it repeats that last call on every resume.
 * A user drag writes into the shared CLFixtureManager.effectParam.subParam and saves through the
 * view model. A button click opens the parent's property dialog with a lambda that chooses the
 * field to change. updateSubEffectUI copies a param's values back into both rows.
 */
package com.selrovel.fragment.Effect.Sub.ColorChase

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

class CLEffectColorChaseFragment : EffectParentFragment<CLEffectColorChaseViewModel>() {
    /**
     * The parent's generic type is bound to this instance, and every save from the sliders goes
     * through it.
     */
    override var viewModel = CLEffectColorChaseViewModel()

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun read() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_color_chase)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Defaults are set before the listeners exist, and the listeners ignore changes that are
        // not from the user, so progress set in code never triggers a save.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.colorChase)
    }

    override fun onResume() {
        super.onResume()

        // The refresh runs again on every resume, not only when the activity is created.
        shouldUpdateSubEffectUI(EffectType.colorChase)
    }

    /**
     * This needs the view to exist, because a null view fails the cast to CustomTxtBtnSliderViiew.
     * Saturation starts at 100 of 100 and sync at 0 of 100, and the button text is set by hand to
     * match.
     */
    override fun UIConfig() {
        super.UIConfig()

        configureLocalizedString()

        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).text = "100%"
        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).max = 100
        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).progress = 100

        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).text = "0%"
        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).max = 100
        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).progress = 0
    }

    /**
     * Each row's title comes from a string resource, so it follows the device locale.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()

        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Saturation)
        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.sync)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog bounds of 0 to 100 match the slider max, and the lambda only chooses
            // which param field gets the chosen value.
            showEffectNormalPropertyDialog(0, 100, EffectType.colorChase, R.string.Saturation) { param, progress ->
                param.sat = progress
            }
        }

        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The check skips progress set by resetSat or UIConfig.
                if (fromUser) {
                    // When subParam is null the slider still moves, but nothing is stored, saved
                    // or shown on the button.
                    CLFixtureManager.effectParam.subParam?.let {
                        it.sat = progress

                        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).text = "${it.sat}%"
                        // A save happens on every progress step during a drag, not only when the
                        // thumb is released.
                        viewModel.saveEffectParam(false, false, EffectType.colorChase)
                    }
                }
            }

            // Only progress changes matter, so touch start and end do nothing.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).setOnClickListener {
            // This works the same way as the saturation button but writes syncNumber.
            showEffectNormalPropertyDialog(0, 100, EffectType.colorChase, R.string.sync) { param, progress ->
                param.syncNumber = progress
            }
        }

        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.effectParam.subParam?.let {
                        // This mirrors the saturation slider with syncNumber.
                        it.syncNumber = progress

                        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).text = "${it.syncNumber}%"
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

    /**
     * SeekBar clamps progress to its max, but the text does not, so sat 40 shows 40 and "40%",
     * while sat 130 puts the slider at 100 and shows "130%".
     */
    fun resetSat(param: CLBluetoothParam) {
        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).progress = param.sat
        (view?.findViewById<View>(R.id.color_chase_sat_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).text = "${param.sat}%"
    }

    /**
     * The same clamping applies here, using syncNumber against the slider max of 100.
     */
    fun resetSync(param: CLBluetoothParam) {
        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<SeekBar>(R.id.slider).progress = param.syncNumber
        (view?.findViewById<View>(R.id.color_chase_sync_view) as CustomTxtBtnSliderViiew).findViewById<Button>(R.id.btn).text = "${param.syncNumber}%"
    }

    /**
     * The parent's update runs first, then both rows are redrawn from the same param.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        resetSat(param)
        resetSync(param)
    }
}
