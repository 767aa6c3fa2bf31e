/*
 * Handles the setup screen's edits to fixtures and groups. Each action changes the in-memory state
 * held by CLFixtureManager, writes the change through CLDataBaseManager, then re-runs the
 * manager's refresh steps so selection, color mode and type state follow the edit. Observers learn
 * of loads and changes to group membership or names through reloadFlow. Some methods do all their
 * work in a coroutine on Dispatchers.Main; others run on the caller's thread and launch only the
 * emit. readFromDefaultSet fills the group and fixture lists that the other actions then edit.
 */
package com.selrovel.fragment.Setup

import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.removeBlinkFixture
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.createNewGroup
import com.selrovel.fixture.distributeColorNum
import com.selrovel.fixture.filterBelongGroupFixture
import com.selrovel.fixture.readManuallyFixtureFinish
import com.selrovel.fixture.refreshUniverse
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.fixture.resetDiffiertType
import com.selrovel.fixture.resetFixtureParam
import com.selrovel.fixture.resetGroupParam
import com.selrovel.fixture.scanFinish
import com.selrovel.manager.database.deleteFixture
import com.selrovel.manager.database.deleteGroup
import com.selrovel.manager.database.getLastAllFixtureArr
import com.selrovel.manager.database.getRealGroupArr
import com.selrovel.manager.database.insertExistGroup
import com.selrovel.manager.database.updateFixture
import com.selrovel.manager.database.updateFixtures
import com.selrovel.manager.database.updateGroup
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_dismiss
import com.selrovel.utils.static_utils.progressHUD_showLoading

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class CLSetupViewModel : CLViewModel() {
    /**
     * No Job is given, so CoroutineScope creates one, and every launch in this class is a child of
     * that single Job.
     */
    val coroutineScope = CoroutineScope(CoroutineName("CLSetupViewModel"))
    /**
     * With no replay or buffer, emit suspends until each current collector has taken the value,
     * and an emit made while nothing is collecting is lost.
     */
    val reloadFlow = MutableSharedFlow<Unit>()

    fun readFromDefaultSet() {
        coroutineScope.launch(Dispatchers.Main) {

            // Both lists are replaced with new mutable copies of the database results, so the
            // edits made by the methods below change these copies, not the returned lists.
            CLFixtureManager.realGroupsArr = CLDataBaseManager.get().getRealGroupArr().toMutableList()
            CLFixtureManager.sortGroupLocalize()

            CLFixtureManager.fixtureArr = CLDataBaseManager.get().getLastAllFixtureArr().toMutableList()
            CLFixtureManager.filterFixtureArrFormAllFixture()
            CLFixtureManager.sortFixtureList()
            CLFixtureManager.scanFinish()
            CLFixtureManager.readManuallyFixtureFinish()
            CLFixtureManager.filterBelongGroupFixture()

            CLFixtureManager.refreshUniverse()
            CLFixtureManager.refreshAllSelectFixArr()
            CLFixtureManager.resetAllGroupAndFixtureColorMode()
            CLFixtureManager.resetDiffiertType()

            // The emit comes after every refresh step, so collectors reload from the finished
            // state.
            reloadFlow.emit(Unit)
        }
    }

    fun createNewGroup(fixtureList: List<CLFixtureDBEntity>, groupName: String) {
        // Runs on Main so the loading HUD can be shown and hidden around the group creation and
        // the reload.
        coroutineScope.launch(Dispatchers.Main) {
            StaticUtils.progressHUD_showLoading()
            CLFixtureManager.createNewGroup(groupName, fixtureList);
            reloadFlow.emit(Unit)
            StaticUtils.progressHUD_dismiss()
            CLFixtureManager.refreshAllSelectFixArr()
            CLFixtureManager.resetDiffiertType()
        }
    }

    fun insertExistGroup(group: CLGroupDBEntity, fixtureList: List<CLFixtureDBEntity>) {
        // Everything except the emit runs on the caller's thread, inside the HUD show and dismiss.
        StaticUtils.progressHUD_showLoading()
        // Index 0 puts the new fixtures ahead of the existing ones: a group [A, B] given [C, D]
        // becomes [C, D, A, B].
        group.fixtureList.addAll(0, fixtureList)//添加至组中
        for (fixture in fixtureList) {
            fixture.belongGroup = group
            fixture.isSelected = false
            fixture.belongGroupId = group.groupUid
        }
        group.isAddToCurrent = false
        // Cleared because the added fixtures were just marked unselected.
        CLFixtureManager.selectedSet.clear()
        CLFixtureManager.sortGroupLocalize()
        CLFixtureManager.filterBelongGroupFixture()
        // The group's link to the fixtures is written before the fixture rows themselves are
        // updated.
        CLDataBaseManager.get().insertExistGroup(group, fixtureList)
        CLDataBaseManager.get().updateFixtures(fixtureList)
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetDiffiertType()
        StaticUtils.progressHUD_dismiss()
        coroutineScope.launch(Dispatchers.Main) { reloadFlow.emit(Unit) }

    }

    fun addGroupToCurrent(group: CLGroupDBEntity) {
        // A toggle: calling this twice for the same group restores the flag.
        group.isAddToCurrent = !group.isAddToCurrent
        CLFixtureManager.resetGroupParam(group)
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        CLFixtureManager.resetDiffiertType()
        CLDataBaseManager.get().updateGroup(group)
    }

    fun renameGroup(group: CLGroupDBEntity, groupName: String) {
        group.name = groupName
        CLFixtureManager.sortGroupLocalize()
        CLDataBaseManager.get().updateGroup(group)
    }

    fun resetGroupBlink(group: CLGroupDBEntity) {
        group.isBlink = !group.isBlink
        // Each fixture takes the group's new value rather than flipping its own, so a group with
        // mixed blink states ends up uniform.
        group.fixtureList.forEach {
            it.isBlink = group.isBlink
            CLArtnetManager.resetBlinkStatus(it)
        }
    }

    fun selectFixture(fixture: CLFixtureDBEntity) {
        // Set membership and isSelected are flipped separately, so they stay in step only if they
        // agreed before the call.
        if (CLFixtureManager.selectedSet.contains(fixture)) {
            CLFixtureManager.selectedSet.remove(fixture)
        } else {
            CLFixtureManager.selectedSet.add(fixture)
        }
        fixture.isSelected = !fixture.isSelected;
        CLFixtureManager.resetFixtureParam(fixture)
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        CLFixtureManager.resetDiffiertType()
        CLDataBaseManager.get().updateFixture(fixture)
    }

    fun renameFixture(fixture: CLFixtureDBEntity, name: String) {
        coroutineScope.launch(Dispatchers.Main) {
            fixture.name = name
            fixture.isRename = true
            CLFixtureManager.sortGroupLocalize()
            CLDataBaseManager.get().updateFixture(fixture)
            reloadFlow.emit(Unit)
        }
    }
    //移除出组
    fun removeFromGroup(fixture: CLFixtureDBEntity) {
        // A fixture with no group is left unchanged and no reload is emitted.
        fixture.belongGroup?.let { group -> //从组中移除
            group.fixtureList.remove(fixture);
            // Removing the last fixture deletes the group from both the in-memory list and the
            // database.
            if (group.fixtureList.size == 0) { //该组已经没有灯具  清除该分组
                CLFixtureManager.realGroupsArr.remove(group)
                CLDataBaseManager.get().deleteGroup(group)
            }
            // 0L is stored as the group id of a fixture that belongs to no group.
            fixture.belongGroupId = 0L
            fixture.belongGroup = null
            CLDataBaseManager.get().updateFixture(fixture)
            CLFixtureManager.filterBelongGroupFixture()
            CLFixtureManager.refreshAllSelectFixArr()
            CLFixtureManager.resetDiffiertType()
            coroutineScope.launch(Dispatchers.IO) { reloadFlow.emit(Unit) }
        }

    }

    fun removeFromFixture(fixture: CLFixtureDBEntity) {
        // Same empty-group cleanup as removeFromGroup; after it the fixture is removed from every
        // manager list, the selection and blinking, and its row is deleted.
        fixture.belongGroup?.run {
            fixtureList.remove(fixture)
            if (fixtureList.size == 0) {
                CLFixtureManager.realGroupsArr.remove(this)
                CLDataBaseManager.get().deleteGroup(this)
            }
        }

        CLFixtureManager.fixtureArr.remove(fixture)
        CLFixtureManager.manuallyFixtureArr.remove(fixture)
        CLFixtureManager.selectedSet.remove(fixture)

        CLArtnetManager.removeBlinkFixture(fixture)

        CLDataBaseManager.get().deleteFixture(fixture)
        CLFixtureManager.filterBelongGroupFixture()
        CLFixtureManager.refreshAllSelectFixArr()
        // Re-run after the fixture lists have shrunk, so the numbering covers only the fixtures
        // that remain.
        CLFixtureManager.distributeColorNum()
        coroutineScope.launch(Dispatchers.IO) { reloadFlow.emit(Unit) }
    }

    fun clickSetting(fixture: CLFixtureDBEntity) {

    }
}
