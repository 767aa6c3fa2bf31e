/*
 * Screen for the skin tone effect, whose one control picks a CCT from two labelled choices.
 * onActivityCreated builds the label list, hooks the button to a selection dialog, binds the view
 * model and refreshes the UI. A choice is stored as a list index in subParam.cct and saved.
 * updateSubEffectUI shows the label for the stored index.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Skin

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

class CLEffectSkinToneFragment : EffectParentFragment<CLEffectSkinToneViewModel>() {
    override var viewModel: CLEffectSkinToneViewModel = CLEffectSkinToneViewModel()

    /**
     * Labels indexed by the cct value. The list is filled in configureLocalizedString, so reading
     * it before UIConfig runs throws for an uninitialized lateinit.
     */
    lateinit var cctTitleArr: ArrayList<String>

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_skin_tone)
    }

    /**
     * Refreshes the UI from the stored parameters each time the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.skin)
    }

    /**
     * Order matters: UIConfig fills cctTitleArr, and both the click handler and the UI refresh
     * index into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.skin)
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        cctTitleArr = arrayListOf("3200K", "5600K")

        val cctView = requireView().findViewById<CustomTxtArrowButtonView>(R.id.skin_tone_cct_view)
        cctView.findViewById<TextView>(R.id.arrow_title_txt).text =
            resources.getString(R.string.cct)

        shouldUpdateSubEffectUI(EffectType.skin)

    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        val cctView = requireView().findViewById<CustomTxtArrowButtonView>(R.id.skin_tone_cct_view)
        cctView.findViewById<ConstraintLayout>(R.id.button)
            .setOnClickListener {

                val sei = object: SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        // The dialog returns a list position, which is stored directly as cct:
                        // picking the second entry gives cct = 1, shown as "5600K".
                        CLMainManager.effectParam?.let { effectParam ->
                            effectParam.subParam?.let {
                                it.cct = index
                            }
                            // Saves with true as the second argument, and does so even when
                            // subParam is null, unlike the pulse picker, which skips the save in
                            // that case.
                            viewModel.saveEffectParam(false, true, EffectType.skin)
                        }
                    }
                }

                val title = resources.getString(R.string.cct)
                val selectEffectParamDialogFragment = SelectEffectParamDialogFragment(sei, cctTitleArr, title)
                // If there is no fragment manager, the click shows nothing.
                selectEffectParamDialogFragment.show(fragmentManager ?: return@setOnClickListener, "")
            }
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        // Guards against a stored cct past the list: cct 1 shows "5600K", while cct 2 leaves the
        // previous text in place.
        if (cctTitleArr.size > param.cct) {
            val cctView = requireView().findViewById<CustomTxtArrowButtonView>(R.id.skin_tone_cct_view)
            cctView.findViewById<TextView>(R.id.button_txt).text = cctTitleArr[param.cct]
        }

    }
}
