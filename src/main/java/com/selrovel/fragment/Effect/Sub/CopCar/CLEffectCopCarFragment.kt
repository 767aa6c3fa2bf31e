/*
 * Drives a settings screen for the copcar effect, where the user picks a colour combination and a
 * pulse count from list dialogs. onActivityCreated runs UIConfig, which builds the dialog title
 * lists, and then valueTitleAction, which wires the two buttons. It then binds the view model and
 * refreshes the screen; onResume refreshes it again. A dialog choice is written into
 * CLFixtureManager.effectParam.subParam and saved through the view model with a UI reload.
 * updateSubEffectUI reads the title lists, so configureLocalizedString must have run before it.
 */
package com.selrovel.fragment.Effect.Sub.CopCar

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

class CLEffectCopCarFragment : EffectParentFragment<CLEffectCopCarViewModel>() {
    override var viewModel = CLEffectCopCarViewModel()

    /**
     * The position of each title is the colorsNumber value stored for it, so the first title means
     * 0.
     */
    lateinit var colorsNumTitleArr:ArrayList<String>
    /**
     * Titles for one to six pulses, where list position i stands for i + 1 pulses.
     */
    lateinit var pulseNumTitleArr:ArrayList<String>
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return initContentView(inflater, container, R.layout.fragment_effect_copcar)
    }

    fun read() {

        resetSubview()
    }
    
    override fun initView(savedInstanceState: Bundle?) {
    
        
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.copcar)
    }

    /**
     * The order matters: UIConfig fills the lateinit title lists before the click handlers and the
     * UI refresh use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        UIConfig()
        
        valueTitleAction()
        
        bindViewModel()
        
        shouldUpdateSubEffectUI(EffectType.copcar)
    }
    
    override fun UIConfig() {
        super.UIConfig()
        
        configureLocalizedString()
    }
    
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        colorsNumTitleArr = arrayListOf(
            resources.getString(R.string.CopCar_Just_Blue),
            resources.getString(R.string.CopCar_Blue_Red),
            resources.getString(R.string.CopCar_Blue_White),
            resources.getString(R.string.CopCar_Blue_Red_White),
            resources.getString(R.string.CopCar_Blue_Amber),
            resources.getString(R.string.CopCar_Blue_Red_Amber),
            resources.getString(R.string.CopCar_Red_Amber),
            resources.getString(R.string.CopCar_Amber),
            resources.getString(R.string.CopCar_Red),
        )
        
        pulseNumTitleArr = ArrayList()
        // Builds six titles. For example, i = 3 gives "3" followed by the pulses_num string, which
        // matches the text updateSubEffectUI writes.
        for (i in 1..6){
            pulseNumTitleArr.add("$i${resources.getString(R.string.pulses_num)}")
        }
        
        // view!! needs the layout inflated in onCreateView, so this may only run once the view
        // exists.
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.copcar_colors_num_view)
            .findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.colors)
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.copcar_pulse_num_view)
            .findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.pulses)
    }
    override fun valueTitleAction() {
        super.valueTitleAction()
        
        val fragment = this
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.copcar_colors_num_view)
            .findViewById<ConstraintLayout>(R.id.button).setOnClickListener { view ->
            val sei = object: SelectEffectInterface {
                // index is the chosen position in colorsNumTitleArr and is stored unchanged. If
                // subParam is null, the choice is dropped and nothing is saved.
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let {
                        it.colorsNumber = index
                        viewModel.saveEffectParam(immediately = false,reloadEffectUI = true, EffectType.copcar)
                    }
                }
            }
            val selectModeFragment = SelectEffectParamDialogFragment(sei,colorsNumTitleArr,resources.getString(R.string.colors))
            // When the fragment has no fragmentManager, the click returns without showing the
            // dialog.
            selectModeFragment.show(fragment.fragmentManager ?: return@setOnClickListener, "")
        }
        
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.copcar_pulse_num_view)
            .findViewById<ConstraintLayout>(R.id.button).setOnClickListener { view ->
            val sei = object: SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let {
                        it.pulsesNumber = index + 1 //0,1,2,3,4,5 -> 1,2,3,4,5,6
                        // Saves with immediately = false and reloadEffectUI = true, so the screen
                        // can show the new pulse count.
                        viewModel.saveEffectParam(immediately = false,reloadEffectUI = true, EffectType.copcar)
                    }
                }
            }
            val selectModeFragment = SelectEffectParamDialogFragment(sei,pulseNumTitleArr,resources.getString(R.string.pulses))
            selectModeFragment.show(fragment.fragmentManager ?: return@setOnClickListener, "")
        }
    }
    
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        
        // A colorsNumber past the end of the nine titles, such as 9, leaves the old text in place
        // instead of indexing out of range.
        if (colorsNumTitleArr.size > param.colorsNumber){
            view!!.findViewById<CustomTxtArrowButtonView>(R.id.copcar_colors_num_view)
                .findViewById<TextView>(R.id.button_txt).text = colorsNumTitleArr[param.colorsNumber]
        }
        
        // The pulse text is built from the number itself rather than from pulseNumTitleArr. For
        // example, 4 shows "4" plus pulses_num, and values outside 1 to 6 also display.
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.copcar_pulse_num_view)
            .findViewById<TextView>(R.id.button_txt).text = "${param.pulsesNumber}${resources.getString(R.string.pulses_num)}"
    }
}
