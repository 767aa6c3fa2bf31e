/*
 * Holds the manual-add wizard's state: the fixture being built, the current step index and the
 * list for each step. Each dealWith method takes a row from its step's list, writes the choice
 * into fixture, and sets that step's header title. Brand and model also compute the list the next
 * step shows, so these methods depend on being called in step order. A row beyond the list's end
 * is ignored.
 */
package com.selrovel.activity.Phone.AddManually

import androidx.lifecycle.MutableLiveData

import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.getFixTitle
import com.selrovel.utils.static_utils.getLengthWithBrandType
import com.selrovel.utils.static_utils.getModelListWithBrandType
import com.selrovel.utils.static_utils.getSelectModeListWithBrandType
import com.selrovel.utils.static_utils.getShortDescriptionWithBrandType

class CLAddManuallyViewModel : CLViewModel() {
    /**
     * One title per step. This class sets slots 0 to 3, and slot 4 is not written here.
     */
    var titleList = mutableListOf("", "", "", "", "")
    /**
     * Starts at 0, the brand step. currentIndex reads it and falls back to 0 if the value is null.
     */
    var currentIndexLiveData = MutableLiveData<Int>(0)
    val fixture = CLFixtureDBEntity.manuallyInstance()
    var brandList = listOf<CLManuallyBrandType>(
        CLManuallyBrandType.Chromatech,
        CLManuallyBrandType.Arri,
        CLManuallyBrandType.Litepanels,
        CLManuallyBrandType.Aputure,
        CLManuallyBrandType.NANLITE,
        CLManuallyBrandType.Lightstar
    )
    /**
     * Model values for the chosen brand; dealWithModel stores the picked one as
     * fixture.manuallyFixType.
     */
    var modelList = listOf<Int>()
    var universeInfoList = listOf<CLManuallyUniverseInformation>()
    var selectModeType = CLCMDType.unknow
    var selectModeList = listOf<CLCMDType>()
    /**
     * Starts false, so Done stays disabled until the settings view reports a valid address.
     */
    var startAddressIsValid = MutableLiveData<Boolean>(false)
    var prefer16Bit = false
    var lastInputAddress: Short = 1

    val currentIndex: Int
        get() {
            return currentIndexLiveData.value ?: 0
        }

    override fun baseInitialize() {
        super.baseInitialize()

        universeInfoList = CLArtnetManager.getUniverseInformation()
    }

    fun dealWithBrand(row: Int) {
        // For example, with six brands, row 6 returns here and leaves fixture and modelList
        // unchanged.
        if (brandList.size <= row) return

        fixture.manuallyBrand = brandList[row].num
        if (titleList.size > 0) {
            // getString needs an activity. If there is none, the title is left as it was, but
            // modelList below is still recomputed.
            StaticUtils.getCurrentActivity()?.let {
                titleList[0] = it.getString(
                    CLManuallyBrandType.findByValue(
                        fixture.manuallyBrand
                    ).getTitle()
                )
            }

            modelList = StaticUtils.getModelListWithBrandType(
                CLManuallyBrandType.findByValue(fixture.manuallyBrand)
            )
        }
    }

    /**
     * The mode list lookup reads fixture.manuallyBrand, so dealWithBrand must have run first.
     */
    fun dealWithModel(row: Int) {
        if (modelList.size <= row) return
        fixture.manuallyFixType = modelList[row]
        selectModeList = StaticUtils.getSelectModeListWithBrandType(
            CLManuallyBrandType.findByValue(
                fixture.manuallyBrand
            ), fixture.manuallyFixType
        )
        if (titleList.size > 1) {
            StaticUtils.getCurrentActivity()?.let {
                titleList[1] = it.getString(
                    StaticUtils.getFixTitle(
                        fixture.manuallyBrand,
                        fixture.manuallyFixType
                    )
                )
                // The fixture's name becomes the model title, but only when an activity was
                // available to resolve it.
                fixture.name = titleList[1]
            }
        }
    }

    fun dealWithUniverse(row: Int) {
        if (universeInfoList.size <= row) return
        val universeInfo = universeInfoList[row]
        fixture.universe = universeInfo.universe
        if (titleList.size > 2) {
            StaticUtils.getCurrentActivity()?.let {
                // The universe number is appended directly after the string resource, with no
                // separator added here.
                titleList[2] = it.getString(R.string.universe) + universeInfo.universe
            }
        }
    }

    fun dealWithPersonality(position: Int, prefer16Bit: Boolean) {
        if (selectModeList.size <= position) return
        fixture.prefer16BitModel = prefer16Bit
        var modeType = selectModeList[position]
        // An unknown mode is treated as cct for both the stored colorMode and the slot length
        // lookup.
        if (modeType == CLCMDType.unknow) {
            modeType = CLCMDType.cct
        }
        fixture.colorMode = modeType.num.toShort()
        val slotsLength = StaticUtils.getLengthWithBrandType(
            CLManuallyBrandType.findByValue(fixture.manuallyBrand),
            modeType,
            prefer16Bit,
            fixture.manuallyFixType
        )
        // The Int length is narrowed to Short, just as colorMode is above.
        fixture.slotsLength = slotsLength.toShort()

        if (titleList.size > 3) {
            // Unlike the other titles, this one does not need the current activity, so it is
            // always set when the list has a fourth slot.
            titleList[3] = StaticUtils.getShortDescriptionWithBrandType(
                CLManuallyBrandType.findByValue(fixture.manuallyBrand),
                modeType,
                prefer16Bit
            )
        }
    }


}
