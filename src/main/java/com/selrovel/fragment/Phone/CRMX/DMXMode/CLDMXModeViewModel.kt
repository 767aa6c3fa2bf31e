/*
 * Loads the bundled DMXModeCollection.json asset into a mode collection and returns the list of
 * DMX modes for the fixture type chosen at construction. propertyInitialize must run before
 * getDMXModeArray, because the collection is a lateinit property that only propertyInitialize
 * assigns.
 */
package com.selrovel.fragment.Phone.CRMX.DMXMode

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.model.CLCRMXDMXInfo
import com.selrovel.model.CLDMXModeCollectionInfo
import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.mvvmBase.CLViewModel
import java.io.IOException
import java.io.InputStream

class CLDMXModeViewModel(val showOnly: Boolean = false, val fixtureType: CLDMXFixtureType = CLDMXFixtureType.orion675FS): CLViewModel() {


    /**
     * Filled only by propertyInitialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var DMXModeColleciont: CLDMXModeCollectionInfo

    var DMXFixtureType = CLDMXFixtureType.orion675FS

    fun getDMXModeArray(): List<CLCRMXDMXInfo> {

        // The when has no else branch, so it covers every fixture type and maps each to its own
        // mode list, for example thunderPanel yields thunderPanelMode.
        return when (fixtureType) {
            CLDMXFixtureType.orion675FS -> DMXModeColleciont.orion675FSMode
            CLDMXFixtureType.NeoColor -> DMXModeColleciont.NeoColorMode
            CLDMXFixtureType.orion300FS -> DMXModeColleciont.orion300FSMode
            CLDMXFixtureType.orion300 -> DMXModeColleciont.orion300Mode
            CLDMXFixtureType.thunderPanel -> DMXModeColleciont.thunderPanelMode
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
        // The stream is read to text only when the asset opened.
        val content = stream?.let {
                stream -> CLFixtureManager.readTextFile(stream)
        }
        val gson = Gson()
        // Gson maps the JSON text onto the collection class by matching field names.
        DMXModeColleciont  = gson.fromJson(content, CLDMXModeCollectionInfo::class.java)

    }



}
