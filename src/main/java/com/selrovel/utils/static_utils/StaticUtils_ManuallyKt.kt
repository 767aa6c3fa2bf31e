/*
 * Routes each manual-fixture query to a brand-specific helper, using a when over
 * CLManuallyBrandType to select it. The queries cover model lists, selectable modes, lengths, long
 * and short labels, and 16-bit support. getFixTitle and getImage take raw ints: they convert the
 * brand with findByValue, then decode manuallyFixType in that brand's own fixture-type enum to get
 * its title or image value. Every when lists all six brand constants with no else branch, so a new
 * brand constant must get a branch in each when before the code compiles.
 */
package com.selrovel.utils.static_utils

import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLFixtureNameType
import com.selrovel.utils.CLManuallyAputureFixType
import com.selrovel.utils.CLManuallyArriFixType
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.CLManuallyLightstarFixType
import com.selrovel.utils.CLManuallyLitepanelsFixType
import com.selrovel.utils.CLManuallyNANLITEFixType
import com.selrovel.utils.StaticUtils

/**
 * Concatenates one-element lists, so callers receive the brands in a fixed order: Chromatech,
 * Arri, Litepanels, Aputure, NANLITE, Lightstar.
 */
fun StaticUtils.getBrandArr(): List<CLManuallyBrandType> {
    val chromaTech = listOf(CLManuallyBrandType.Chromatech)
    val arri = listOf(CLManuallyBrandType.Arri)
    val litepanelGemini = listOf(CLManuallyBrandType.Litepanels)
    val aputure = listOf(CLManuallyBrandType.Aputure)
    val nanliteForza = listOf(CLManuallyBrandType.NANLITE)
    val lightstar = listOf(CLManuallyBrandType.Lightstar)
    return chromaTech + arri + litepanelGemini + aputure + nanliteForza + lightstar
}

/**
 * The brand selects which enum decodes manuallyFixType; Chromatech uses CLFixtureNameType rather
 * than a brand-specific manual type.
 */
fun StaticUtils.getFixTitle(brandType: Int, manuallyFixType: Int): Int {
    return when (CLManuallyBrandType.findByValue(brandType)) {
        CLManuallyBrandType.Chromatech -> CLFixtureNameType.findByValue(manuallyFixType).getTitle()
        CLManuallyBrandType.Arri -> CLManuallyArriFixType.findByValue(manuallyFixType).getTitle()
        CLManuallyBrandType.Litepanels -> CLManuallyLitepanelsFixType.findByValue(manuallyFixType).getTitle()
        CLManuallyBrandType.Aputure -> CLManuallyAputureFixType.findByValue(manuallyFixType).getTitle()
        // The NANLITE type exposes title as a property instead of a getTitle() call.
        CLManuallyBrandType.NANLITE -> CLManuallyNANLITEFixType.findByValue(manuallyFixType).title
        CLManuallyBrandType.Lightstar -> CLManuallyLightstarFixType.findByValue(manuallyFixType).getTitle()
    }
}


/**
 * Mirrors getFixTitle, with the same brand-to-enum pairing, but returns each fixture type's image
 * value.
 */
fun StaticUtils.getImage(brandType: Int, manuallyFixType: Int): Int {
    return when (CLManuallyBrandType.findByValue(brandType)) {
        CLManuallyBrandType.Chromatech -> CLFixtureNameType.findByValue(manuallyFixType).getImg()
        CLManuallyBrandType.Arri -> CLManuallyArriFixType.findByValue(manuallyFixType).getImg()
        CLManuallyBrandType.Litepanels -> CLManuallyLitepanelsFixType.findByValue(manuallyFixType).getImg()
        CLManuallyBrandType.Aputure -> CLManuallyAputureFixType.findByValue(manuallyFixType).getImg()
        CLManuallyBrandType.NANLITE -> CLManuallyNANLITEFixType.findByValue(manuallyFixType).img
        CLManuallyBrandType.Lightstar -> CLManuallyLightstarFixType.findByValue(manuallyFixType).getImg()
    }
}


/**
 * Returns true for Arri, Litepanels and Chromatech and false for Aputure, NANLITE and Lightstar.
 * The three false brands also receive description calls without prefer16bit below.
 */
fun StaticUtils.have16Bit(brandType: CLManuallyBrandType): Boolean {
    return when (brandType) {
        CLManuallyBrandType.Arri -> true
        CLManuallyBrandType.Litepanels -> true
        CLManuallyBrandType.Aputure -> false
        CLManuallyBrandType.NANLITE -> false
        CLManuallyBrandType.Lightstar -> false
        CLManuallyBrandType.Chromatech -> true
    }
}


/**
 * Hands back the model number list of the chosen brand; for Litepanels that is the single Gemini
 * number.
 */
fun StaticUtils.getModelListWithBrandType(brandType: CLManuallyBrandType): List<Int> {
    return when (brandType) {
        CLManuallyBrandType.Arri -> getARRIModelList()
        CLManuallyBrandType.Litepanels -> getLitepanelsModelList()
        CLManuallyBrandType.Aputure -> getAputureModelList()
        CLManuallyBrandType.NANLITE -> getNANLITEModelArr()
        CLManuallyBrandType.Lightstar -> getLightstarModelList()
        CLManuallyBrandType.Chromatech -> getChromatechModelList()
    }
}

/**
 * Only the Aputure branch passes manuallyFixType, so only its mode list can differ between models
 * of the same brand.
 */
fun StaticUtils.getSelectModeListWithBrandType(
    brandType: CLManuallyBrandType,
    manuallyFixType: Int
): List<CLCMDType> {
    return when (brandType) {
        CLManuallyBrandType.Arri -> getARRISelectModeArr()
        CLManuallyBrandType.Litepanels -> getLitepanelsSelectModeArr()
        CLManuallyBrandType.Aputure -> getAputureSelectModeList(manuallyFixType)
        CLManuallyBrandType.NANLITE -> getNANLITESelectModeList()
        CLManuallyBrandType.Lightstar -> getLightstarSelectModeList()
        CLManuallyBrandType.Chromatech -> getChromatechSelectModeArr()
    }
}

/**
 * prefer16bit is forwarded to the Arri, Litepanels, Aputure and Chromatech helpers, and Aputure
 * also receives manuallyFixType. NANLITE and Lightstar take only the mode. For example, Litepanels
 * with cct and prefer16bit true gives 14, while NANLITE gives 3 for any mode.
 */
fun StaticUtils.getLengthWithBrandType(
    brandType: CLManuallyBrandType,
    modeType: CLCMDType,
    prefer16bit: Boolean,
    manuallyFixType: Int
): Int {
    return when (brandType) {
        CLManuallyBrandType.Arri -> getARRILength(modeType, prefer16bit)
        CLManuallyBrandType.Litepanels -> getLitepanelsLength(modeType, prefer16bit)
        CLManuallyBrandType.Aputure -> getAputureLength(modeType, prefer16bit, manuallyFixType)
        CLManuallyBrandType.NANLITE -> getNANLITELength(modeType)
        CLManuallyBrandType.Lightstar -> getLightstarLength(modeType)
        CLManuallyBrandType.Chromatech -> getChromatechLength(modeType, prefer16bit)
    }
}

/**
 * Long labels include the resolution wording; the Aputure, NANLITE and Lightstar helpers are
 * called without prefer16bit.
 */
fun StaticUtils.getDescriptionWithBrandType(
    brandType: CLManuallyBrandType,
    modeType: CLCMDType,
    prefer16bit: Boolean
): String {
    return when (brandType) {
        CLManuallyBrandType.Arri -> getARRIDescription(modeType, prefer16bit)
        CLManuallyBrandType.Litepanels -> getLitepanelsDescription(modeType, prefer16bit)
        CLManuallyBrandType.Aputure -> getAputureDescription(modeType)
        CLManuallyBrandType.NANLITE -> getNANLITEDescription(modeType)
        CLManuallyBrandType.Lightstar -> getLightstarDescription(modeType)
        CLManuallyBrandType.Chromatech -> getChromatechDescription(modeType, prefer16bit)
    }
}

/**
 * Same routing as getDescriptionWithBrandType but for the shorter "<mode>:<mode name>" style
 * labels.
 */
fun StaticUtils.getShortDescriptionWithBrandType(
    brandType: CLManuallyBrandType,
    modeType: CLCMDType,
    prefer16bit: Boolean
): String {
    return when (brandType) {
        CLManuallyBrandType.Arri -> getARRIShortDescription(modeType, prefer16bit)
        CLManuallyBrandType.Litepanels -> getLitepanelsShortDescription(modeType, prefer16bit)
        CLManuallyBrandType.Aputure -> getAputureShortDescription(modeType)
        CLManuallyBrandType.NANLITE -> getNANLITEShortDescription(modeType)
        CLManuallyBrandType.Lightstar -> getLightstarShortDescription(modeType)
        CLManuallyBrandType.Chromatech -> getChromatechShortDescription(modeType, prefer16bit)
    }
}
