/*
 * Loads DMX preset, category and source lists plus per-fixture detail, effect and ultimate
 * collections from bundled JSON assets, and exposes the entries a detail screen shows.
 * propertyInitialize must run first: every list and collection is lateinit, and reading one
 * earlier throws UninitializedPropertyAccessException. The collection getters pick the list for
 * the current fixtureType on each read, and the current* getters index into those lists with the
 * stored index fields. DMXDetailTypeList acts as a navigation stack whose last entry is the
 * current view type.
 */
package com.selrovel.fragment.Phone.CRMX.DMXDetail

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.model.CLDMXCategoryInfo
import com.selrovel.model.CLDMXDetailCollectionInfo
import com.selrovel.model.CLDMXDetailInfo
import com.selrovel.model.CLDMXEffectCollectionInfo
import com.selrovel.model.CLDMXSourceInfo
import com.selrovel.model.CLDMXUltimateCollectionInfo
import com.selrovel.utils.CLDMXDetailType
import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.modelList

import java.io.IOException

class CLDMXDetailViewModel constructor(val detailInfoIndex : Int, var fixtureType : CLDMXFixtureType) : CLViewModel() {
    lateinit var DMXDetailCollection   : CLDMXDetailCollectionInfo
    lateinit var DMXEffectCollection   : CLDMXEffectCollectionInfo
    lateinit var DMXUltimateCollection : CLDMXUltimateCollectionInfo
    lateinit var DMXPresetInfoArray    : List<CLDMXDetailInfo>
    lateinit var DMXCategoryInfoArray  : List<CLDMXCategoryInfo>
    lateinit var DMXSourceInfoArray    : List<CLDMXSourceInfo>
    /**
     * None of these indices is range-checked here, so an out-of-bounds value fails only when a
     * current* getter reads it.
     */
    var categoryInfoIndex : Int = 0
    var effectInfoIndex   : Int = 0
    var sourceInfoIndex   : Int = 0
    var ultimateInfoIndex : Int = 0


    /**
     * Starts with one normal entry, so the screen opens at the top level before anything is
     * pushed.
     */
    var DMXDetailTypeList : MutableList<CLDMXDetailType> = mutableListOf(CLDMXDetailType.normal)
    /**
     * Re-evaluated on every read, so assigning fixtureType switches the list at once. The when has
     * no else branch, so a new CLDMXFixtureType value needs a branch here and in the two getters
     * below.
     */
    val DMXDetailInfoArray get() = run callBack@{
        when(fixtureType) {
            CLDMXFixtureType.orion675FS    -> DMXDetailCollection.orion675FSDetail
            CLDMXFixtureType.NeoColor      -> DMXDetailCollection.NeoColorDetail
            CLDMXFixtureType.orion300FS    -> DMXDetailCollection.orion300FSDetail
            CLDMXFixtureType.orion300      -> DMXDetailCollection.orion300Detail
            CLDMXFixtureType.thunderPanel  -> DMXDetailCollection.thunderPanelDetail
        }
    }
    val DMXEffectInfoArray get() = run callBack@{
        when(fixtureType) {
            CLDMXFixtureType.orion675FS   -> DMXEffectCollection.orion675FSEffect
            CLDMXFixtureType.NeoColor     -> DMXEffectCollection.NeoColorEffect
            CLDMXFixtureType.orion300FS   -> DMXEffectCollection.orion300FSEffect
            CLDMXFixtureType.orion300     -> DMXEffectCollection.orion300Effect
            CLDMXFixtureType.thunderPanel -> DMXEffectCollection.thunderPanelEffect
        }
    }
    val DMXUltimateInfoArray get() = run callBack@{
        when(fixtureType) {
            CLDMXFixtureType.orion675FS    -> DMXUltimateCollection.orion675FSUltimate
            CLDMXFixtureType.NeoColor      -> DMXUltimateCollection.NeoColorUltimate
            CLDMXFixtureType.orion300FS    -> DMXUltimateCollection.orion300FSUltimate
            CLDMXFixtureType.orion300      -> DMXUltimateCollection.orion300Ultimate
            CLDMXFixtureType.thunderPanel  -> DMXUltimateCollection.thunderPanelUltimate
        }
    }
    /**
     * Falls back to normal when the stack is empty, so reads stay valid after the last pop.
     */
    val currentDetailType   get() = DMXDetailTypeList.lastOrNull()        ?: CLDMXDetailType.normal
    /**
     * detailInfoIndex is fixed at construction, so only a change of fixtureType changes which
     * entry it selects.
     */
    val currentDMXDetailInfo   get() = DMXDetailInfoArray[detailInfoIndex]
    val currentDMXCategoryInfo get() = DMXCategoryInfoArray[categoryInfoIndex]
    val currentDMXSourceInfo   get() = DMXSourceInfoArray[sourceInfoIndex]
    val currentDMXUltimateInfo get() = DMXUltimateInfoArray[ultimateInfoIndex]
    /**
     * Resets only the index of the level being left. Example: with the stack [normal, source],
     * sourceInfoIndex returns to 0 and the stack shrinks to [normal].
     */
    fun backAction () {
        if (currentDetailType == CLDMXDetailType.effect)    effectInfoIndex   = 0
        if (currentDetailType == CLDMXDetailType.category)  categoryInfoIndex = 0
        if (currentDetailType == CLDMXDetailType.source)    sourceInfoIndex   = 0
        if (currentDetailType == CLDMXDetailType.ultimate)  ultimateInfoIndex = 0


        // Expects a non-empty stack, because removeLast on an empty list throws
        // NoSuchElementException.
        DMXDetailTypeList.removeLast()
    }
    /**
     * The preset, category and source lists go through StaticUtils.modelList, while the three
     * per-fixture collections are read as raw asset text and mapped with Gson.
     */
    fun propertyInitialize (context : Context) {
        DMXPresetInfoArray   = StaticUtils.modelList(context, "DMXPreset.json",   CLDMXDetailInfo::class.java)
        DMXCategoryInfoArray = StaticUtils.modelList(context, "DMXCategory.json", CLDMXCategoryInfo::class.java)
        DMXSourceInfoArray   = StaticUtils.modelList(context, "DMXSource.json",   CLDMXSourceInfo::class.java)

        // A missing asset is logged and parsed as null JSON
        val detailInputStream = try {
            context.resources.assets.open("DMXDetailCollection.json")
        } catch (e: IOException) {
            e.message?.let {     Log.e("tag", it)           }
            null
        }
        // A null stream skips reading and leaves the JSON string null.
        val detailJsonStr : String?  = detailInputStream?.let { CLFixtureManager.readTextFile(it) }
        DMXDetailCollection = Gson().fromJson(detailJsonStr, CLDMXDetailCollectionInfo::class.java)

        val effectInputStream = try {
            context.resources.assets.open("DMXEffectCollection.json")
        } catch (e: IOException) {
            e.message?.let {     Log.e("tag", it)           }
            null
        }
        val effectJsonStr : String?  = effectInputStream?.let { CLFixtureManager.readTextFile(it) }
        DMXEffectCollection = Gson().fromJson(effectJsonStr, CLDMXEffectCollectionInfo::class.java)

        val ultimateInputStream = try {
            context.resources.assets.open("DMXUltimateCollection.json")
        } catch (e: IOException) {
            e.message?.let {     Log.e("tag", it)           }
            null
        }
        val ultimateJsonStr : String?  = ultimateInputStream?.let { CLFixtureManager.readTextFile(it) }
        DMXUltimateCollection = Gson().fromJson(ultimateJsonStr, CLDMXUltimateCollectionInfo::class.java)
    }


}
