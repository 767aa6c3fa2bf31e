/*
 * Shows and edits a single CCT choice for the skin-tone effect through a labelled arrow button.
 * onActivityCreated builds a two-entry title list and the button label through UIConfig. It then
 * wires the button to a picker dialog and refreshes the screen from the shared effect parameters,
 * and onResume refreshes again. A picked index goes into the sub-parameters of
 * CLFixtureManager.effectParam and then to the view model's saveEffectParam. updateSubEffectUI
 * maps the stored index back to a title.
 */
package com.selrovel.fragment.Effect.Sub.Skin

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

class CLEffectSkinToneFragment : EffectParentFragment<CLEffectSkinToneViewModel>() {

    //Adapter Data Arr
    lateinit var cctTitleArr : ArrayList<String>
    override var viewModel = CLEffectSkinToneViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater,container, R.layout.fragment_effect_skin_tone)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the skin parameters each time the fragment resumes, not only when it is first
        // created.
        shouldUpdateSubEffectUI(EffectType.skin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before valueTitleAction and the refresh so that the title list already exists when
        // they use it.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.skin)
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
        // Order matters here: a stored cct of 0 shows 3200K and 1 shows 5600K. updateSubEffectUI
        // reads this list, so the list must be assigned before any refresh or the lateinit access
        // throws.
        cctTitleArr = arrayListOf("3200K","5600K")
        // UI Assign
        (view?.findViewById<View>(R.id.skin_tone_cct_view) as CustomTxtArrowButtonView).
            findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.cct)

        shouldUpdateSubEffectUI(EffectType.skin)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        (view?.findViewById<View>(R.id.skin_tone_cct_view) as CustomTxtArrowButtonView).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val selectEffectInterface = object: SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    // If there is no effectParam, nothing is saved. If only subParam is null, the
                    // index is dropped but saveEffectParam is still called with writing false and
                    // updateUI true.
                    CLFixtureManager.effectParam?.let{ ep ->
                        ep.subParam?.cct = index
                        viewModel.saveEffectParam(writing = false, updateUI = true, effectType = EffectType.skin)
                    }
                }
            }
            val dialogFragment = SelectEffectParamDialogFragment(selectEffectInterface, cctTitleArr, resources.getString(R.string.cct))
            fragmentManager?.let { it1 -> dialogFragment.show(it1, "") }
        }
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // The size check guards the lookup: with two titles, cct 1 shows 5600K, while cct 2 or
        // higher leaves the previous text in place.
        if(cctTitleArr.size > param.cct)
        {
            (view?.findViewById<View>(R.id.skin_tone_cct_view) as CustomTxtArrowButtonView).
            findViewById<TextView>(R.id.button_txt).text = cctTitleArr[param.cct]
        }
    }
}
