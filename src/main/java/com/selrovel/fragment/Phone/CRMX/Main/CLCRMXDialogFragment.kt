/*
 * Edits a CRMX configuration held in a CLCRMXObject inside a dialog: the universe, the CRMX type,
 * eight link-key fields, the DMX protocol mode, the signal-loss behaviour and the DMX start
 * address. onViewCreated prepares the view model and chooses a layout. UIConfig then collects the
 * views into arrays, bindViewModel attaches listeners, and the three refresh methods copy the
 * object's current values into the views. Listeners write straight into CRMXObject and call the
 * matching refresh method to redraw. The Done button hands the link-key fields to the view model,
 * which decides whether the dialog may close. UIConfig must run before bindViewModel and the
 * refreshes, because they read the lateinit arrays it fills.
 */
package com.selrovel.fragment.Phone.CRMX.Main

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.selrovel.Extension.setCornerRadius
import com.selrovel.Extension.setFullModelLayout
import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.fragment.Phone.CRMX.DMXMode.CLDMXModeDialogFragment
import com.selrovel.mesh.manager.CLCRMXObject
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLCRMXType
import com.selrovel.utils.CLSettingCellType
import com.selrovel.utils.CLSettingLostBehavior
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.alertDialog_showList
import com.selrovel.utils.static_utils.getSelectTitlesArrWithCellType
import com.selrovel.utils.static_utils.getSelectTypeArrWithCellType
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.progressHUD_showSuccess
import com.selrovel.widget.Button.CLCRMXUniverseButton
import com.selrovel.widget.EditText.CLCRMXEditText
import com.selrovel.widget.EditText.CLCRMXEditTextView
import com.selrovel.widget.EditText.CLCRMXEditTextViewDelegate
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

/**
 * CRMXObject is the instance every listener below mutates, and the same instance is passed to the
 * view model. singlePeripheralModel only reaches the view model, and UIConfig reads it back from
 * there to choose the title.
 */
class CLCRMXDialogFragment(val CRMXObject:CLCRMXObject = CLCRMXObject(), singlePeripheralModel: CLPeripheralModel? = null) : DialogFragment() {
    /**
     * Built when the fragment is constructed, from the constructor arguments. Later code uses it
     * for DMXModeArray, getChannel, CRMXTypeValueChange and checkShouldSendCommand.
     */
    var viewModel:CLCRMXViewModel = CLCRMXViewModel(CRMXObject, singlePeripheralModel = singlePeripheralModel)
    /**
     * Holds the universe button currently drawn as selected, so the next selection can reset it.
     * The click listener and refreshLinkKeyAndUniverse keep it in step with CRMXObject.universe.
     */
    var lastSelectedUniverseBtn:CLCRMXUniverseButton? = null

    /**
     * Filled by UIConfig in order, from field 1 to field 8. The focus delegate uses each view's
     * tag as its index here, so a view's tag must equal its position in this list.
     */
    lateinit var editTextArray:MutableList<CLCRMXEditTextView>
    /**
     * Index is universe minus one, so CRMXObject.universe must be 1 to 8 wherever this list is
     * read. The click listener compares each button's tag to the universe, so button n is expected
     * to carry tag n.
     */
    lateinit var universeBtnArray:List<CLCRMXUniverseButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the dialog is restored from saved state, it closes right away instead of being
        // rebuilt.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_cl_crmx, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called first, before any view reads data from the view model.
        this.viewModel.propertyInitialize(requireContext())

        if (StaticUtils.isPad()) {
            this.setModelLayout()
        } else {
            this.setFullModelLayout()
        }

        // UIConfig fills editTextArray and universeBtnArray, which the listeners in bindViewModel
        // and all three refresh methods read, so it must come first.
        this.UIConfig()
        this.bindViewModel()

        // These calls copy the object's current type, universe, mode, behaviour and address into
        // the freshly configured views.
        refreshLinkKeyAndUniverse()
        refreshProtocolAndBehaviour()
        refreshDMXAddress()
    }

    // bindViewModel
    fun bindViewModel() {
        // One delegate serves all eight link-key fields and moves focus by tag index. For example,
        // a field tagged 3 asking for the next field clears its own inner edit text and focuses
        // editTextArray[4]. The field tagged 7 has no next field, because 8 < 8 is false. The
        // field tagged 0 has no previous field.
        val clcrmxEditTextViewDelegate = object : CLCRMXEditTextViewDelegate {
            override fun shouldChangeNextResponder(editText: CLCRMXEditTextView) {
                if ((editText.tag.toString().toInt() + 1) < editTextArray.count()) {
                    editText.findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).clearFocus()
                    editTextArray[editText.tag.toString().toInt() + 1].requestFocus()
                }
            }

            override fun shouldChangeLastResponder(editText: CLCRMXEditTextView) {
                if (editText.tag.toString().toInt() > 0) {
                    editText.findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).clearFocus()
                    editTextArray[editText.tag.toString().toInt() - 1].requestFocus()
                }
            }
        }

        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_1).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_2).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_3).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_4).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_5).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_6).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_7).delegate = clcrmxEditTextViewDelegate
        this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_8).delegate = clcrmxEditTextViewDelegate

        // A single listener serves all universe buttons and ignores any other view. Tapping the
        // button that is already selected changes nothing. Otherwise the tag becomes the universe,
        // the new button is highlighted, the old one is reset and then replaced.
        val onClickListener = View.OnClickListener {
            if (it is CLCRMXUniverseButton) {
                if (it.tag.toString().toInt() != CRMXObject.universe) {
                    CRMXObject.universe = it.tag.toString().toInt()
                    it.setSelectedStatus()

                    lastSelectedUniverseBtn?.setNormalStatus()
                    lastSelectedUniverseBtn = it
                }
            }
        }
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_1).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_2).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_3).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_4).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_5).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_6).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_7).setOnClickListener(onClickListener)
        this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_8).setOnClickListener(onClickListener)

        this.requireView().findViewById<ImageView>(R.id.cl_crmx_back_img).setOnClickListener {
            dismiss()
        }

        // The segment index is converted with CLCRMXType.findByValue. The view model is told about
        // the type change before the labels and visibility are rebuilt for the new type.
        this.requireView().findViewById<CLSegmentedGroup>(R.id.cl_crmx_segment_group).delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) {
                CRMXObject.CRMXType = CLCRMXType.findByValue(index)
                this@CLCRMXDialogFragment.viewModel.CRMXTypeValueChange()
                refreshLinkKeyAndUniverse()
            }
        }

        // The view model reads the link-key fields and decides whether to proceed. Only a true
        // result shows the success message and closes the dialog; otherwise the dialog stays open.
        this.requireView().findViewById<Button>(R.id.cl_crmx_done_btn).setOnClickListener {
            if (this.viewModel.checkShouldSendCommand(this.editTextArray, requireContext())) {
                StaticUtils.progressHUD_showSuccess(requireContext().getString(R.string.ble_operation_success))
                dismiss()
            }
        }

        this.requireView().findViewById<ConstraintLayout>(R.id.cl_crmx_protocol_mode_layout).setOnClickListener {
            // The chosen mode can change the channel count that getChannel reports. For that
            // reason the address fields are refreshed together with the mode text.
            val dialog = CLDMXModeDialogFragment { mode ->
                CRMXObject.DMXProtocolMode = mode
                refreshProtocolAndBehaviour()
                refreshDMXAddress()
            }
            // If the fragment has no activity, the click returns without showing the picker.
            dialog.show(activity?.supportFragmentManager ?: return@setOnClickListener, "")
        }

        this.requireView().findViewById<ConstraintLayout>(R.id.cl_crmx_signal_loss_behaviour_layout).setOnClickListener {
            val cellType = CLSettingCellType.SignalLossBehavior
            val titleArr = StaticUtils.getSelectTitlesArrWithCellType(cellType)
            StaticUtils.getSelectTypeArrWithCellType(cellType)

            // The tapped row index which is stored as the behaviour value.
            // refreshProtocolAndBehaviour maps it back to a title through
            // CLSettingLostBehavior.findByValue.
            StaticUtils.alertDialog_showList(requireContext(), requireContext().getString(cellType.title), titleArr) { _, which ->
                CRMXObject.DMXLostBehaviour = which
                refreshProtocolAndBehaviour()
            }
        }

        this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field stores 1 but leaves the field blank and the end label unchanged,
            // while the border turns red. A number that puts the end past 512 is ignored and not
            // stored. For example, with 16 channels, typing 497 stores 497 and shows an end of
            // 512.
            override fun afterTextChanged(s: Editable?) {
                if (checkStartAddressEditTextIsEmpty()) {
                    CRMXObject.DMXStartAddress = 1
                } else {
                    val address = this@CLCRMXDialogFragment.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).text.toString().toInt()
                    if ((address < 1) || ((address + viewModel.getChannel() - 1) > 512)) {
                        return
                    }
                    CRMXObject.DMXStartAddress = address
                    this@CLCRMXDialogFragment.requireView().findViewById<TextView>(R.id.cl_crmx_dmx_end_address_content_txt).text = (address + viewModel.getChannel() - 1).toString()
                }
            }
        })

        // Both the Enter key (IME_NULL) and the Done action drop focus. Returning false leaves the
        // event unconsumed, so default handling still runs.
        this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).clearFocus()
            }
            false
        }

        // Only accept a start address that keeps the end address within 512
        this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).filters = arrayOf<InputFilter>(object : InputFilter {
            // Builds the text the edit would produce by splicing source[start, end) into dest over
            // [dstart, dend). Returning the source slice accepts the edit, and returning an empty
            // string rejects it. Text that becomes empty is accepted. Digits only are accepted
            // while the value is at least 1 and the end stays within 512. Any other digit value
            // shows an error and is rejected. Non-digit text, or a null source or dest, is
            // rejected silently. For example, with 10 channels, typing 6 after 50 gives 506, and
            // 506 + 9 = 515, so it is rejected.
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
                source?.let {
                    dest?.let { destInternal ->
                        val destString = destInternal.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                        if (destString.isEmpty()) {
                            return source.subSequence(start, end)
                        }

                        if (TextUtils.isDigitsOnly(destString)) {
                            val destInteger = destString.toInt()
                            if (((destInteger + viewModel.getChannel() - 1) <= 512) && (destInteger > 0)) {
                                return (source.subSequence(start, end))
                            } else {
                                StaticUtils.progressHUD_showError(requireContext().getString(R.string.crmx_dmx_start_address_error_tips))
                            }
                        }
                    }
                }
                return ""
            }
        })
    }

    // UI config
    fun UIConfig() {
        // A single peripheral model selects the single title; without one, the multi-selection
        // title is used.
        if (this.viewModel.singlePeripheralModel != null) {
            this.requireView().findViewById<TextView>(R.id.cl_crmx_title_txt).text = requireContext().getString(R.string.crmx_single_title)
        } else {
            this.requireView().findViewById<TextView>(R.id.cl_crmx_title_txt).text = requireContext().getString(R.string.crmx_multi_selected_title)
        }

        editTextArray = mutableListOf(
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_1),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_2),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_3),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_4),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_5),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_6),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_7),
            this.requireView().findViewById<CLCRMXEditTextView>(R.id.cl_crmx_edit_text_view_8)
        )

        universeBtnArray = mutableListOf(
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_1),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_2),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_3),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_4),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_5),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_6),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_7),
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_8)
        )

        this.requireView().findViewById<ConstraintLayout>(R.id.cl_crmx_protocol_mode_layout).setCornerRadius(4, requireContext().getColor(
            R.color.effect_seg_bg))

        this.requireView().findViewById<ConstraintLayout>(R.id.cl_crmx_signal_loss_behaviour_layout).setCornerRadius(4, requireContext().getColor(
            R.color.effect_seg_bg))

        this.requireView().findViewById<ConstraintLayout>(R.id.cl_crmx_dmx_address_layout).setCornerRadius(4, requireContext().getColor(
            R.color.effect_seg_bg))

        this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setCornerRadius(16, Color.TRANSPARENT, requireContext().getColor(
            R.color.white), 1)

        // The initial highlight comes from the stored universe, which must be 1 to 8 or this index
        // is out of range.
        lastSelectedUniverseBtn = universeBtnArray[CRMXObject.universe - 1]
        lastSelectedUniverseBtn?.setSelectedStatus()

        // Runs after editTextArray exists, because it writes into those fields.
        shouldFillEditText()
    }

    fun shouldFillEditText() {
        // The fields are filled only when the object holds exactly eight link keys; any other
        // count leaves them as inflated. Each key is shown as the text of its toInt value.
        if (CRMXObject.linkKeyList.count() == 8) {
            for (i in 0..<CRMXObject.linkKeyList.count()) {
                if (editTextArray.count() > i) {
                    editTextArray[i].findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setText(CRMXObject.linkKeyList[i].toInt().toString())
                }
            }
        }
    }

    /**
     * Returns whether the start address field is empty. As a side effect it paints the border red
     * when empty and white otherwise. Both the text watcher and refreshDMXAddress rely on that
     * colouring.
     */
    fun checkStartAddressEditTextIsEmpty():Boolean {
        if (this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).text.isEmpty()) {
            this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setCornerRadius(16, Color.TRANSPARENT, requireContext().getColor(
                R.color.red_tips), 1)
            return true
        } else {
            this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setCornerRadius(16, Color.TRANSPARENT, requireContext().getColor(
                R.color.white), 1)
            return false
        }
    }

    fun refreshLinkKeyAndUniverse() {
        // The classic type keeps only universe buttons 1 to 4, relabels buttons 2 to 4 as C, E and
        // G, and hides the link-key label and fields. Button 1's text is never changed here.
        if (CRMXObject.CRMXType == CLCRMXType.CRMXClassic) {
            // A pad uses INVISIBLE so buttons 5 to 8 keep their space, while a phone uses GONE so
            // the row collapses.
            val visible = if (StaticUtils.isPad()) {
                View.INVISIBLE
            } else {
                View.GONE
            }

            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_5).setVisibility(visible)
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_6).setVisibility(visible)
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_7).setVisibility(visible)
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_8).setVisibility(visible)

            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_2).text = "C"
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_3).text = "E"
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_4).text = "G"

            this.requireView().findViewById<TextView>(R.id.cl_crmx_link_key_txt).visibility = View.GONE
            for (textView in editTextArray) {
                textView.visibility = View.GONE
            }
        } else {
            // Any other type shows all eight buttons, restores the labels B, C and D, and shows
            // the link-key entry.
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_5).setVisibility(View.VISIBLE)
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_6).setVisibility(View.VISIBLE)
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_7).setVisibility(View.VISIBLE)
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_8).setVisibility(View.VISIBLE)

            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_2).text = "B"
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_3).text = "C"
            this.requireView().findViewById<CLCRMXUniverseButton>(R.id.cl_crmx_universe_btn_4).text = "D"

            this.requireView().findViewById<TextView>(R.id.cl_crmx_link_key_txt).visibility = View.VISIBLE
            for (textView in editTextArray) {
                textView.visibility = View.VISIBLE
            }
        }

        // Re-highlights the button for the stored universe after the type change. The previous
        // highlight is reset first so only one button looks selected.
        lastSelectedUniverseBtn?.setNormalStatus()
        lastSelectedUniverseBtn = universeBtnArray[CRMXObject.universe - 1]
        lastSelectedUniverseBtn?.setSelectedStatus()
    }

    fun refreshProtocolAndBehaviour() {
        // The mode name is shown only when DMXProtocolMode indexes into DMXModeArray; otherwise
        // the text keeps its previous value.
        if (this@CLCRMXDialogFragment.viewModel.DMXModeArray.count() > CRMXObject.DMXProtocolMode) {
            val fixtureInfo = this@CLCRMXDialogFragment.viewModel.DMXModeArray[CRMXObject.DMXProtocolMode]
            this.requireView().findViewById<TextView>(R.id.cl_crmx_protocol_mode_content_txt).text = fixtureInfo.e_name
        }

        this.requireView().findViewById<TextView>(R.id.cl_crmx_signal_loss_behaviour_content_txt).setText(CLSettingLostBehavior.findByValue(CRMXObject.DMXLostBehaviour).title)
    }

    fun refreshDMXAddress() {
        // Despite its name, this holds the channel count from the view model, which fixes the span
        // from start to end address.
        val addressInteger = viewModel.getChannel()
        // Keeps start + channel - 1 at most 512 after a mode change alters the channel count. For
        // example, with channel 10 a start of 505 becomes 503, and the end shows 512.
        if ((CRMXObject.DMXStartAddress + addressInteger - 1) > 512) {
            CRMXObject.DMXStartAddress = 513 - addressInteger
        }

        // Writing the field also passes through the input filter and fires the text watcher, which
        // stores the same address again and sets the end label. The next line sets the end label
        // explicitly as well.
        this.requireView().findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setText(CRMXObject.DMXStartAddress.toString())
        this.requireView().findViewById<TextView>(R.id.cl_crmx_dmx_end_address_content_txt).text = (CRMXObject.DMXStartAddress + addressInteger - 1).toString()

        // Called only to refresh the border colour; the returned Boolean is not used here.
        checkStartAddressEditTextIsEmpty()
    }
}
