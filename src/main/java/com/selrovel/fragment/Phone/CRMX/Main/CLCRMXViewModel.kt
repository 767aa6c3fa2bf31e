/*
 * Holds the settings of one CRMX object, checks the link key digits typed into edit views, and
 * sends a CRMX mesh command to the target devices. propertyInitialize loads the DMX mode
 * collection that DMXModeArray and getChannel read, so it must run before either is used.
 * checkShouldSendCommand is the entry point. For CRMX2 it validates the link key, stores it in the
 * CRMX object and then sends. For other CRMX types it sends at once. The link key getters and
 * setters read and write the list held by the CRMX object itself.
 */
package com.selrovel.fragment.Phone.CRMX.Main

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLCRMXObject
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.sendAbove675PeripheralModelsCommand
import com.selrovel.model.CLCRMXDMXInfo
import com.selrovel.model.CLDMXModeCollectionInfo
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLCRMXType
import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.EditText.CLCRMXEditText
import com.selrovel.widget.EditText.CLCRMXEditTextView
import java.io.IOException
import java.io.InputStream

class CLCRMXViewModel(private val CRMXObject: CLCRMXObject, val fixtureType: CLDMXFixtureType = CLDMXFixtureType.orion675FS, val singlePeripheralModel: CLPeripheralModel? = null): CLViewModel()  {

    lateinit var DMXModeColleciont: CLDMXModeCollectionInfo

    /**
     * The list is picked by the fixtureType fixed at construction and needs propertyInitialize to
     * have run first.
     */
    val DMXModeArray: List<CLCRMXDMXInfo>
        get() {
            return when (fixtureType) {
                CLDMXFixtureType.orion675FS -> DMXModeColleciont.orion675FSMode
                CLDMXFixtureType.NeoColor -> return DMXModeColleciont.NeoColorMode
                CLDMXFixtureType.orion300FS -> return DMXModeColleciont.orion300FSMode
                CLDMXFixtureType.orion300 -> return DMXModeColleciont.orion300Mode
                CLDMXFixtureType.thunderPanel -> return DMXModeColleciont.thunderPanelMode
            }
        }

    fun getCRMXObject(): CLCRMXObject {

        return CRMXObject
    }

    fun getLinkKeyList(): MutableList<Int> {
        return CRMXObject.linkKeyList
    }

    fun setLinkKeyList(linkKeyList: MutableList<Int>){
        CRMXObject.linkKeyList = linkKeyList
    }

    /**
     * DMXProtocolMode is used as an index into the mode list. For example, mode 2 returns the
     * channel of the third entry, and an index past the end of the list throws.
     */
    fun getChannel(): Int {

        val currentDMXModeInfo = DMXModeArray[CRMXObject.DMXProtocolMode]
        return currentDMXModeInfo.chanel
    }

    fun CRMXTypeValueChange() {

        // Classic CRMX keeps the universe at 4 or below. For example, universe 6 is reset to 1,
        // while other CRMX types keep any value.
        if (CRMXObject.CRMXType == CLCRMXType.CRMXClassic) {

            if (CRMXObject.universe > 4) {

                CRMXObject.universe = 1
            }
        }
    }

    fun propertyInitialize(context: Context) {
        // A missing asset is logged and leaves the content null
        val stream: InputStream? = try {
            context.resources.assets.open("DMXModeCollection.json")
        } catch (e: IOException) {
            e.message?.let { Log.e("tag", it) }
            null
        }
        val content = stream?.let {
                stream -> CLFixtureManager.readTextFile(stream)
        }
        val gson = Gson()
        // This replaces the collection that DMXModeArray reads.
        DMXModeColleciont  = gson.fromJson(content, CLDMXModeCollectionInfo::class.java)
    }

    /**
     * Each view must hold exactly one digit. For example, "7" passes, while "", "12" or "a" fails
     * and ends the loop early.
     */
    fun checkInputLinkKeyValid(editTextArray: MutableList<CLCRMXEditTextView>): Boolean {

        var isAllValid = true
        for (editTextView in editTextArray) {

            val text = editTextView.findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).text.toString()
            if (text.length != 1 || !TextUtils.isDigitsOnly(text)) {

                isAllValid = false
                break
            }
        }
        return isAllValid
    }

    /**
     * Digits are written by position: existing slots are overwritten and any extra views are
     * appended. For example, the list [1,2] with views "5","6","7" becomes [5,6,7], and [1,2,3,4]
     * with views "5","6" becomes [5,6,3,4]. Each text must already have passed
     * checkInputLinkKeyValid, because toInt throws on anything else.
     */
    fun saveInputLinkKey(editTextArray: MutableList<CLCRMXEditTextView>) {

        for ((index, editTextView) in editTextArray.withIndex()) {

            val crmxEditText = editTextView.findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text)
            val text = crmxEditText.text.toString()

            if (getLinkKeyList().size > index) {

                val linkKeyList = getLinkKeyList()
                linkKeyList.set(index, text.toInt())
            }
            else {

                val linkKeyList = getLinkKeyList()
                linkKeyList.add(text.toInt())
            }
        }
    }

    /**
     * Returns false only when a CRMX2 link key is invalid. In that case an error message shows the
     * link key tip, and nothing is saved or sent.
     */
    fun checkShouldSendCommand(editTextArray: MutableList<CLCRMXEditTextView>, context: Context): Boolean {

        var isOK = true
        if (CRMXObject.CRMXType == CLCRMXType.CRMX2) {

            val isInputLinkKeyValid = checkInputLinkKeyValid(editTextArray)
            if (isInputLinkKeyValid) {

                saveInputLinkKey(editTextArray)
                sendCRMXCommand()
            }
            else {

                val tips = context.getString(R.string.crmx_link_key_tips)
                StaticUtils.progressHUD_showError(tips)
                isOK = false
            }
        }
        else {

            sendCRMXCommand()
        }
        return isOK
    }

    fun sendCRMXCommand() {

        val deviceList: MutableList<CLPeripheralModel>

        // A peripheral passed in at construction is targeted by itself, with no device type check.
        if (singlePeripheralModel != null) {

            deviceList = mutableListOf(singlePeripheralModel)
        }
        else {

            val allSelectedDevice = CLMeshManager.allSelectedPeripheralList
            val tempDeviceList = mutableListOf<CLPeripheralModel>()

            // Otherwise, only the selected devices of the Orion675 firmware type are kept.
            for (peripheralModel in allSelectedDevice) {

                if (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675) {

                    tempDeviceList.add(peripheralModel)
                }
            }

            deviceList = mutableListOf<CLPeripheralModel>()
            deviceList.addAll(tempDeviceList)
        }
        // No command goes out when no device matches.
        if (deviceList.isNotEmpty()) {

            // The command is built from the CRMX object as it stands now, after any link key save
            // made by checkShouldSendCommand.
            CLMeshManager.sendAbove675PeripheralModelsCommand(CLMeshCommand.CRMXCommand(CRMXObject), deviceList)
        }
    }

}
