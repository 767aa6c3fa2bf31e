/*
 * A RecyclerView row where the user enters a start address for a fixture, sees the slot range it
 * would take, and gets feedback from CLFixtureManager's check. Typing runs verifyStartAddress, and
 * the next-slot button runs findNextStartAddress. Both results go through resetValueWithType,
 * which redraws the range text, border colour and tips for each verify type. Each assignment to
 * startAddressIsValid reports lastInputAddress with the flag to the delegate, so lastInputAddress
 * must be set first. resetValue instead shows a fixed address and disables the field.
 */
package com.selrovel.utils.viewHolder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.findNextStartAddress
import com.selrovel.fixture.verifyStartAddress
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLStartAddressVerifyType
import com.selrovel.utils.StaticUtils

class CLAddMauallyFixtureSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Told about every assignment of startAddressIsValid. It may be null, and then nothing is
     * told.
     */
    var delegate: CLAddMauallyFixtureSettingsViewHolderDelegate? = null
    val addressTitleTxt: TextView = view.findViewById(R.id.settings_start_address_item_address_title_txt)
    val inputTxt: EditText = view.findViewById(R.id.settings_start_address_item_input_edit)
    val nextSlotBtn: Button = view.findViewById(R.id.settings_start_address_item_next_slot_btn)
    val inputInvalidTipsTxt: TextView = view.findViewById(R.id.settings_start_address_item_input_invalid_tips_txt)

    val rangeTitleTxt: TextView = view.findViewById(R.id.settings_start_address_item_range_title_txt)
    val rangeValueTxt: TextView = view.findViewById(R.id.settings_start_address_item_range_value_txt)
    val rangeInvalidTipsTxt: TextView = view.findViewById(R.id.settings_start_address_item_range_invalid_tips_txt)
    /**
     * While this is null, the button and the text watcher do nothing.
     */
    var fixture: CLFixtureDBEntity? = null
    var lastInputAddress: Short = 1

    var startAddressIsValid: Boolean = false
        set(value) {
            field = value
            // The setter runs on every assignment, even when the value does not change, so the
            // delegate can hear the same state twice.
            delegate?.inputTextChange(lastInputAddress, value)
        }


    init {
        nextSlotBtn.setOnClickListener {
            val fixture = fixture ?: return@setOnClickListener
            // The callback gives whether a free address exists and what it is. The setText call
            // also fires the text watcher, which runs its own verification of that address.
            CLFixtureManager.findNextStartAddress(isManually = false, fixture) { isExist, address ->
                inputTxt.setText(address.toString())
                lastInputAddress = address.toShort()
                if (!isExist) {
                    startAddressIsValid = false
                    // The null overlapping fixture means no fixture name is shown in any tip.
                    resetValueWithType(CLStartAddressVerifyType.withoutNext, 1, null, false, fixture)
                } else {
                    startAddressIsValid = true
                    resetValueWithType(CLStartAddressVerifyType.valid, 1, null, false, fixture)
                }
            }
        }

        addTextChangeListener()
        // The row starts with a red border until a valid address is entered.
        setInputTxtIsInvalid(true)

    }

    private fun addTextChangeListener() {
        inputTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = p0 ?: return
                // Without a fixture there is nothing to check against, so the text is ignored.
                this@CLAddMauallyFixtureSettingsViewHolder.fixture ?: return

                val numString = StringBuilder(text.length).append(text).toString()
                // An empty field is marked invalid and reported as invalid to the delegate.
                if (numString.isEmpty()) {
                    setInputTxtIsInvalid(true)
                    startAddressIsValid = false
                    return
                }
                // The field takes only digits, at most three (its number input and length), so
                // toShort can read it. It is stored before the verify callback can set
                // startAddressIsValid.
                lastInputAddress = numString.toShort()

                this@CLAddMauallyFixtureSettingsViewHolder.fixture?.let {
                    val fixture = it
                    // In the callback, fixture is the one that clashes, used for the tip text. The
                    // outer it is the fixture being edited, which gives the slot length.
                    CLFixtureManager.verifyStartAddress(numString, isManually = false, fixture) { startAddressVerifyType, fixture ->
                        resetValueWithType(startAddressVerifyType, lastInputAddress.toInt(), fixture, true, it)
                        // theSame counts as a usable address, just like valid.
                        startAddressIsValid = startAddressVerifyType == CLStartAddressVerifyType.valid || startAddressVerifyType == CLStartAddressVerifyType.theSame
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

    }

    fun resetValue(address: Int, fixture: CLFixtureDBEntity) {
        inputTxt.setText(address.toString())

        // A start of 10 with slotsLength 8 shows "10 - 17".
        val rangeText = "$address - ${address + fixture.slotsLength - 1}"
        rangeValueTxt.text = rangeText

        inputTxt.isEnabled = false
        // The field is disabled even when no activity is found; only the colours and the button
        // wait for it.
        val activity = StaticUtils.getCurrentActivity() ?: return

        inputTxt.setTextColor(activity.getColor(R.color.deputy_title))
        inputTxt.setCornerRadius(8, strokeColor = activity.getColor(R.color.deputy_title), strokeWidth = 1)
        nextSlotBtn.visibility = View.INVISIBLE
    }

    fun setInputTxtIsInvalid(isInvalid: Boolean) {
        // With no activity there is no colour to read, so the border is left as it is.
        val activity = StaticUtils.getCurrentActivity() ?: return
        if (isInvalid) {
            inputTxt.setCornerRadius(8, strokeColor = activity.getColor(R.color.red_tips), strokeWidth = 1)
        } else {
            inputTxt.setCornerRadius(8, strokeColor = activity.getColor(R.color.white), strokeWidth = 1)
        }
    }

    fun resetValueWithType(type: CLStartAddressVerifyType, lastStartAddress: Int, overlappingFix: CLFixtureDBEntity?, isManually: Boolean, originFix: CLFixtureDBEntity) {
        // The field must hold a number here, or toInt throws. Both callers ensure this: the
        // watcher returns on empty text, and the button writes the address first.
        val inputNum = inputTxt.text.toString().toInt()
        // For input 0 or less, the old range text stays.
        if (inputNum > 0) {
            val rangeText = "$inputNum - ${inputNum + originFix.slotsLength - 1}"
            rangeValueTxt.text = rangeText

        }
        // Each verify type sets the border colour, the next-slot button and the two tips together.
        when (type) {
            CLStartAddressVerifyType.valid -> {
                setInputTxtIsInvalid(false)
                nextSlotBtn.visibility = View.INVISIBLE
                inputInvalidTipsTxt.visibility = View.INVISIBLE
                rangeInvalidTipsTxt.visibility = View.INVISIBLE

            }
            CLStartAddressVerifyType.invalid -> {
                setInputTxtIsInvalid(true)
                inputInvalidTipsTxt.visibility = View.VISIBLE
                rangeInvalidTipsTxt.visibility = View.INVISIBLE

                val activity = StaticUtils.getCurrentActivity()
                if (activity != null) {
                    inputInvalidTipsTxt.text = activity.getString(R.string.invalid)
                    // The next-slot button appears only when the tip text could be set.
                    nextSlotBtn.visibility = View.VISIBLE
                }
            }
            CLStartAddressVerifyType.overstep -> {
                // The border stays white: the address itself is fine, but its range passes 512.
                setInputTxtIsInvalid(false)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.INVISIBLE
                rangeInvalidTipsTxt.visibility = View.VISIBLE

                val activity = StaticUtils.getCurrentActivity()
                if (activity != null) {
                    rangeInvalidTipsTxt.text = activity.getString(R.string.range_must_be_within_1_and_512)
                }
            }
            CLStartAddressVerifyType.overlapping -> {
                setInputTxtIsInvalid(true)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.VISIBLE
                rangeInvalidTipsTxt.visibility = View.VISIBLE

                val activity = StaticUtils.getCurrentActivity()
                if (activity != null && overlappingFix != null) {
                    // The tip names the clashing fixture and its range: a start of 20 with 6 slots
                    // shows "(20-25)".
                    rangeInvalidTipsTxt.text = activity.getString(R.string.fixture_overlaps_with) + overlappingFix.name + "(${overlappingFix.startAddress}-${overlappingFix.startAddress + overlappingFix.slotsLength - 1})"
                }
            }
            CLStartAddressVerifyType.theSame -> {
                // This looks like overstep but shows different text, and it still counts as valid.
                setInputTxtIsInvalid(false)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.INVISIBLE
                rangeInvalidTipsTxt.visibility = View.VISIBLE

                val activity = StaticUtils.getCurrentActivity()
                if (activity != null && overlappingFix != null) {
                    rangeInvalidTipsTxt.text = activity.getString(R.string.fixture_start_address_the_same_with) + overlappingFix.name + "(${overlappingFix.startAddress}-${overlappingFix.startAddress + overlappingFix.slotsLength - 1})"
                }
            }
            CLStartAddressVerifyType.withoutNext -> {
                setInputTxtIsInvalid(true)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.VISIBLE
                rangeInvalidTipsTxt.visibility = View.INVISIBLE

                val activity = StaticUtils.getCurrentActivity()
                if (activity != null) {
                    inputInvalidTipsTxt.text = activity.getString(R.string.without_next_useable_slot)
                }
            }
            else -> {}
        }
    }
}
