/*
 * Holds a fixed list of five fixture types, in display order, that the fixture-type dialog reads
 * by row position.
 */
package com.selrovel.fragment.Phone.CRMX.DMXFixtureType

import com.selrovel.utils.CLDMXFixtureType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLDMXFixtureTypeViewModel: CLViewModel() {
    val DMXFixtureTypeList = listOf<CLDMXFixtureType>(CLDMXFixtureType.orion675FS, CLDMXFixtureType.NeoColor, CLDMXFixtureType.orion300FS, CLDMXFixtureType.orion300, CLDMXFixtureType.thunderPanel)
}
