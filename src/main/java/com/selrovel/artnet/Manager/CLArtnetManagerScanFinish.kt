/*
 * Ends a fixture scan by restarting the normal timer and clearing isScanFixture. It then hands the
 * scanned fixtureArr over as scanFixtureArr, swaps the stored scan fixtures for it, and rebuilds
 * merged, grouped, universe and selection state.
 */
package com.selrovel.artnet.Manager

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.filterBelongGroupFixture
import com.selrovel.fixture.mergeManuallyFixtureArr
import com.selrovel.fixture.refreshUniverse
import com.selrovel.fixture.resetDiffiertType
import com.selrovel.fixture.scanFinish
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.database.addFixtures
import com.selrovel.manager.database.removeAllScanfixture
import com.selrovel.model.CLDataBaseManager
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_dismiss

suspend fun CLArtnetManager.scanFinsh() {
    createNormalTimer()

    isScanFixture = false

    CLFixtureManager.scanFinish()

    CLFixtureManager.scanFixtureArr = CLFixtureManager.fixtureArr

    // The clear is ordered before addFixtures, so records stored by this scan are not caught by
    // it.
    CLDataBaseManager.get().removeAllScanfixture()

    CLDataBaseManager.get().addFixtures(CLFixtureManager.fixtureArr)

    CLFixtureManager.mergeManuallyFixtureArr()

    CLFixtureManager.filterBelongGroupFixture()

    CLFixtureManager.refreshUniverse()

    CLFixtureManager.refreshAllSelectFixArr()

    CLFixtureManager.refreshReadDefaultSelectSet()

    CLFixtureManager.resetDiffiertType()

    // postValue lets observers receive the change on the main thread even when this suspend
    // function runs elsewhere.
    CLMainManager.unSelectDealWithDifferent.postValue(true)

    StaticUtils.progressHUD_dismiss()

    // The reload runs last, after every derived fixture set has been refreshed and the HUD
    // dismissed.
    CLFixtureManager.reloadFixture()
}
