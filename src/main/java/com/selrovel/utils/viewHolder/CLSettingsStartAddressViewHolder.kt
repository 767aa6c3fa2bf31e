/*
 * Runs one settings row where the user sets the selected fixture's start address and sees the slot
 * range it would cover. Typing, the next-slot button and the discard button each write the view
 * model's currentStartAddress, then pass a verification result to resetValueWithType, which
 * restyles the border, both tips, the range and the button visibility. All three listeners share
 * the view model field and do nothing until it is set and CLFixtureManager.selectSettingFixture is
 * non-null. Because setText fires the text watcher, every programmatic rewrite of the input also
 * starts a verification unless auto layout is on.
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
import com.selrovel.activity.Phone.SetupSettings.CLSetupSettingsViewModel
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.findNextStartAddress
import com.selrovel.fixture.verifyStartAddress
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLStartAddressVerifyType
import com.selrovel.utils.StaticUtils

class CLSettingsStartAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Null until bound by resetValue or setSettingsViewModel; every listener returns early while
     * it is null.
     */
    private var settingsViewModel: CLSetupSettingsViewModel? = null
    val addressTitleTxt: TextView = view.findViewById(R.id.settings_start_address_item_address_title_txt)
    val inputTxt: EditText = view.findViewById(R.id.settings_start_address_item_input_edit)
    val nextSlotBtn: Button = view.findViewById(R.id.settings_start_address_item_next_slot_btn)
    val inputInvalidTipsTxt: TextView = view.findViewById(R.id.settings_start_address_item_input_invalid_tips_txt)
    val rangeTitleTxt: TextView = view.findViewById(R.id.settings_start_address_item_range_title_txt)
    val rangeValueTxt: TextView = view.findViewById(R.id.settings_start_address_item_range_value_txt)
    val rangeInvalidTipsTxt: TextView = view.findViewById(R.id.settings_start_address_item_range_invalid_tips_txt)
    val discardBtn: Button = view.findViewById(R.id.settings_start_address_item_discard_btn)

    /**
     * Listeners are attached once per holder rather than per bind, so they read the view model and
     * selected fixture when the event happens.
     */
    init {
        addTextChangeListener()

        nextSlotBtn.setOnClickListener {
            // A tap is ignored while no view model is bound or no fixture is selected.
            val settingsViewModel = this.settingsViewModel ?: return@setOnClickListener
            val selectFixture = CLFixtureManager.selectSettingFixture ?: return@setOnClickListener
            // The search result replaces the input text, which also fires the text watcher; the
            // branches below then store the address and set validity themselves.
            CLFixtureManager.findNextStartAddress(false, selectFixture) { isFind, address ->
                inputTxt.setText(address.toString())
                if (!isFind) {
                    settingsViewModel.currentStartAddress = address.toShort()
                    settingsViewModel.startAddressIsValid = false
                    // The no-next-slot result does not read the saved address, so the discard
                    // button always shows for it.
                    resetValueWithType(
                        CLStartAddressVerifyType.withoutNext,
                        1,
                        null,
                        false,
                        selectFixture
                    )
                } else {
                    // A found slot is valid; passing lastStartAddress lets the valid branch show
                    // discard only if the found address differs, e.g. saved 1 and found 9 shows
                    // it.
                    settingsViewModel.currentStartAddress = address.toShort()
                    settingsViewModel.startAddressIsValid = true
                    resetValueWithType(
                        CLStartAddressVerifyType.valid,
                        settingsViewModel.lastStartAddress.toInt(),
                        null,
                        false,
                        selectFixture
                    )
                }
            }
        }

        // Restores the last saved start address
        discardBtn.setOnClickListener {
            val settingsViewModel = this.settingsViewModel ?: return@setOnClickListener
            val selectFixture = CLFixtureManager.selectSettingFixture ?: return@setOnClickListener
            // Reverting the current address first makes resetValue write the saved value into the
            // input and the range.
            settingsViewModel.currentStartAddress = settingsViewModel.lastStartAddress
            resetValue(
                address = settingsViewModel.currentStartAddress.toInt(),
                fixture = selectFixture,
                settingsViewModel = settingsViewModel
            )
            // The restored address is passed as the saved one, so the valid branch compares equal
            // values and hides discard.
            resetValueWithType(
                CLStartAddressVerifyType.valid,
                settingsViewModel.currentStartAddress.toInt(),
                null,
                false,
                selectFixture
            )
        }
    }

    fun getSettingsViewModel(): CLSetupSettingsViewModel? {
        return settingsViewModel
    }

    fun setSettingsViewModel(settingsViewModel: CLSetupSettingsViewModel?) {
        this.settingsViewModel = settingsViewModel
    }

    private fun addTextChangeListener() {
        inputTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // In auto layout the input is disabled and text changes are not verified, so
                // resetValue can fill it without raising tips.
                if (CLFixtureManager.isAutoLayout) return
                val settingsViewModel = settingsViewModel ?: return
                s ?: return
                val selectFixture = CLFixtureManager.selectSettingFixture ?: return
                val address = s.toString()
                // Empty text, as after clearing the field, is skipped without touching the view
                // model because it cannot be parsed as a number.
                if (address.isEmpty()) return

                // The typed value is stored before verification, so the view model holds it even
                // when it proves invalid.
                settingsViewModel.currentStartAddress = address.toShort()
                // isManually is true here, so the tips and border update but the discard button
                // keeps whatever the buttons last set.
                CLFixtureManager.verifyStartAddress(
                    address,
                    false,
                    selectFixture
                ) { type, fixture ->
                    resetValueWithType(
                        type,
                        this@CLSettingsStartAddressViewHolder.settingsViewModel!!.lastStartAddress.toInt(),
                        fixture,
                        true,
                        CLFixtureManager.selectSettingFixture!!
                    )
                    // Only valid and theSame count as usable; every other result marks the address
                    // invalid.
                    this@CLSettingsStartAddressViewHolder.settingsViewModel?.startAddressIsValid =
                        type == CLStartAddressVerifyType.valid || type == CLStartAddressVerifyType.theSame
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The view model is stored before setText because setText fires the watcher, which needs it.
     * Example: address 10 with slotsLength 4 shows "10 - 13".
     */
    fun resetValue(
        address: Int,
        fixture: CLFixtureDBEntity,
        settingsViewModel: CLSetupSettingsViewModel
    ) {
        this.settingsViewModel = settingsViewModel
        inputTxt.setText(address.toString())
        rangeValueTxt.text = "$address - ${address + fixture.slotsLength - 1}"
        // Auto layout locks and greys the input and hides next-slot; the else branch never shows
        // that button again, leaving it to resetValueWithType.
        if (CLFixtureManager.isAutoLayout) {
            inputTxt.isEnabled = false
            StaticUtils.getCurrentActivity()?.also {
                inputTxt.setTextColor(it.getColor(R.color.deputy_title))
                inputTxt.setCornerRadius(radius = 8, strokeColor = it.getColor(R.color.deputy_title), strokeWidth = 1)
                nextSlotBtn.visibility = View.INVISIBLE
            }
        } else {
            inputTxt.isEnabled = true
            StaticUtils.getCurrentActivity()?.also {
                inputTxt.setTextColor(it.getColor(R.color.white))
                inputTxt.setCornerRadius(radius = 8, strokeColor = it.getColor(R.color.white), strokeWidth = 1)
            }
        }
    }

    /**
     * Red border for an invalid entry; otherwise the border returns to the colour resetValue uses
     * for the current auto-layout state. Nothing changes without a current activity.
     */
    fun setInputTxtIsInvalid(isInvalid: Boolean) {
        StaticUtils.getCurrentActivity()?.also { activity ->
            if (isInvalid) {
                inputTxt.setCornerRadius(radius = 8, strokeColor = activity.getColor(R.color.red_tips), strokeWidth = 1)
            } else {
                if (CLFixtureManager.isAutoLayout) {
                    inputTxt.setCornerRadius(radius = 8, strokeColor = activity.getColor(R.color.deputy_title), strokeWidth = 1)
                } else {
                    inputTxt.setCornerRadius(radius = 8, strokeColor = activity.getColor(R.color.white), strokeWidth = 1)
                }
            }
        }
    }

    /**
     * Redraws the row for one verification result. The address is read back from the input, so the
     * text must hold an integer; lastStartAddress matters only in the valid branch, and isManually
     * true returns before discard is touched.
     */
    fun resetValueWithType(
        type: CLStartAddressVerifyType,
        lastStartAddress: Int,
        overlappingFix: CLFixtureDBEntity?,
        isManually: Boolean,
        originFix: CLFixtureDBEntity
    ) {
        val startAddress = inputTxt.text.toString().toInt()
        // A non-positive address keeps the previous range text; e.g. 500 with slotsLength 16 shows
        // "500 - 515".
        if (startAddress > 0) {
            rangeValueTxt.text = "$startAddress - ${startAddress + originFix.slotsLength - 1}"
        }
        when (type) {
            // Invalid input gets a red border and the input tip, hides the range tip, and offers
            // next-slot while an activity is current.
            CLStartAddressVerifyType.invalid -> {
                setInputTxtIsInvalid(true)
                inputInvalidTipsTxt.visibility = View.VISIBLE
                rangeInvalidTipsTxt.visibility = View.INVISIBLE
                StaticUtils.getCurrentActivity()?.also { activity ->
                    inputInvalidTipsTxt.text = activity.getString(R.string.invalid)
                    nextSlotBtn.visibility = View.VISIBLE
                }

                if (isManually) {
                    return
                }
                discardBtn.visibility = View.VISIBLE
            }

            CLStartAddressVerifyType.valid -> {
                setInputTxtIsInvalid(false)
                nextSlotBtn.visibility = View.INVISIBLE
                inputInvalidTipsTxt.visibility = View.INVISIBLE
                rangeInvalidTipsTxt.visibility = View.INVISIBLE
                if (isManually) {
                    return
                }
                // Discard is offered only when the shown address differs from the saved one.
                if (startAddress != lastStartAddress) {
                    discardBtn.visibility = View.VISIBLE
                } else {
                    discardBtn.visibility = View.INVISIBLE
                }
            }

            // Overlap shows both tips, the range tip naming the other fixture's range, e.g. start
            // 10 and slotsLength 6 give "(10-15)"; without overlappingFix that tip keeps its old
            // text.
            CLStartAddressVerifyType.overlapping -> {
                setInputTxtIsInvalid(true)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.VISIBLE
                rangeInvalidTipsTxt.visibility = View.VISIBLE
                StaticUtils.getCurrentActivity()?.also { activity ->
                    overlappingFix?.also { fix ->
                        val msg =
                            activity.getString(R.string.fixture_overlaps_with) +
                                    fix.name +
                                    "(${fix.startAddress}-" +
                                    "${fix.startAddress + fix.slotsLength - 1})"
                        rangeInvalidTipsTxt.text = msg
                    }
                }
                if (isManually) {
                    return
                }
                discardBtn.visibility = View.VISIBLE
            }

            // Overstep keeps a normal border and reports only through the range tip.
            CLStartAddressVerifyType.overstep -> {
                setInputTxtIsInvalid(false)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.INVISIBLE
                rangeInvalidTipsTxt.visibility = View.VISIBLE
                StaticUtils.getCurrentActivity()?.also { activity ->
                    rangeInvalidTipsTxt.text =
                        activity.getString(R.string.range_must_be_within_1_and_512)
                }

                if (isManually) {
                    return
                }
                discardBtn.visibility = View.VISIBLE
            }

            // The next-slot button passes withoutNext when no free slot was found.
            CLStartAddressVerifyType.withoutNext -> {
                setInputTxtIsInvalid(true)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.VISIBLE
                rangeInvalidTipsTxt.visibility = View.INVISIBLE
                StaticUtils.getCurrentActivity()?.also { activity ->
                    inputInvalidTipsTxt.text =
                        activity.getString(R.string.without_next_useable_slot)
                }

                if (isManually) {
                    return
                }
                discardBtn.visibility = View.VISIBLE
            }

            // theSame keeps a normal border and names the fixture sharing the start address; the
            // text watcher counts it as usable.
            CLStartAddressVerifyType.theSame -> {
                setInputTxtIsInvalid(false)
                nextSlotBtn.visibility = View.VISIBLE
                inputInvalidTipsTxt.visibility = View.INVISIBLE
                rangeInvalidTipsTxt.visibility = View.VISIBLE
                StaticUtils.getCurrentActivity()?.also { activity ->
                    overlappingFix?.also { fix ->
                        val msg =
                            activity.getString(R.string.fixture_start_address_the_same_with) +
                                    fix.name +
                                    "(${fix.startAddress}-" +
                                    "${fix.startAddress + fix.slotsLength - 1})"
                        rangeInvalidTipsTxt.text = msg
                    }
                }

                if (isManually) {
                    return
                }
                discardBtn.visibility = View.VISIBLE
            }

            else -> {}
        }
    }
}
