/*
 * Backs the setup screen by editing the in-memory group and fixture lists held by
 * CLFixtureManager, saving each change through CLDataBaseManager, and then having CLFixtureManager
 * recompute selection, grouping and colour state. Most actions follow the same path: change entity
 * flags, update the shared lists, persist, run the CLFixtureManager refresh helpers, post to
 * CLMainManager live data, and emit on reloadFlow so the screen redraws. readFromDefaultSet fills
 * the shared lists from the database, and the other actions work on those lists. Some actions run
 * inside coroutineScope on the main dispatcher, while others run directly on the caller's thread.
 */
package com.selrovel.fragment.Phone.Setup.ViewModel

import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.artnet.Manager.removeBlinkFixture
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.createNewGroup
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.fixture.resetDiffiertType
import com.selrovel.fixture.resetFixtureParam
import com.selrovel.fixture.filterBelongGroupFixture
import com.selrovel.fixture.resetGroupParam
import com.selrovel.fixture.readManuallyFixtureFinish
import com.selrovel.fixture.scanFinish
import com.selrovel.fixture.refreshUniverse
import com.selrovel.fixture.distributeColorNum
import com.selrovel.fragment.Phone.Setup.EventHandler.CLBleEventHandler
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.database.getRealGroupArr
import com.selrovel.manager.database.getLastAllFixtureArr
import com.selrovel.manager.database.insertExistGroup
import com.selrovel.manager.database.updateGroup
import com.selrovel.manager.database.deleteGroup
import com.selrovel.manager.database.updateFixture
import com.selrovel.manager.database.updateFixtures
import com.selrovel.manager.database.deleteFixture
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showLoading
import com.selrovel.utils.static_utils.progressHUD_dismiss

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class CLSetupViewModel : CLViewModel() {

    /**
     * Held weakly so the view model does not keep the fragment alive; removeFromFixture uses it to
     * refresh both adapters and does nothing if it is unset or the fragment is gone.
     */
    var fragment: WeakReference<CLSetupFragment>? = null
    /**
     * Built in baseInitialize with a weak link back to this view model; because it is lateinit,
     * reading it before that call throws.
     */
    lateinit var  bleEventHandler: CLBleEventHandler

    override fun baseInitialize() {
        super.baseInitialize()
        bleEventHandler = CLBleEventHandler(WeakReference(this))
    }

    /**
     * Every launch below goes through this scope, and each launch chooses its own dispatcher.
     */
    val coroutineScope = CoroutineScope(CoroutineName("CLSetupViewModel"))
    // 每次触发，刷新 setup 页面结果
    val reloadFlow = MutableSharedFlow<Unit>()

    // 初始化读取默认设置
    fun readFromDefaultSet () {
        // Runs on the main dispatcher, so the shared lists are replaced and post-processed in one
        // pass before reloadFlow fires; the two database reads are plain calls made on that
        // thread.
        coroutineScope.launch(Dispatchers.Main) {
            CLFixtureManager.realGroupsArr = CLDataBaseManager.get().getRealGroupArr().toMutableList()
            CLFixtureManager.fixtureArr = CLDataBaseManager.get().getLastAllFixtureArr().toMutableList()

            // The sort and filter steps run on the freshly loaded lists before scanFinish and the
            // later refresh helpers read them.
            CLFixtureManager.sortGroupLocalize()
            CLFixtureManager.filterFixtureArrFormAllFixture()
            CLFixtureManager.sortFixtureList()

            CLFixtureManager.scanFinish()
            CLFixtureManager.readManuallyFixtureFinish()
            CLFixtureManager.filterBelongGroupFixture()
            CLFixtureManager.refreshUniverse()
            CLFixtureManager.refreshAllSelectFixArr()
            CLFixtureManager.refreshReadDefaultSelectSet()
            CLFixtureManager.resetAllGroupAndFixtureColorMode()
            CLFixtureManager.resetDiffiertType()

            CLMainManager.unSelectDealWithDifferent.postValue(true)
            // reloadFlow has no replay or buffer, so emit suspends until every current collector
            // takes the value; if nothing is collecting yet, the value is dropped.
            reloadFlow.emit(Unit)
        }
    }
    // 创建新分组
    fun createNewGroup(fixtureList: List<CLFixtureDBEntity>, groupName: String) {
        coroutineScope.launch(Dispatchers.Main) {
            // The HUD is dismissed only after the reload emit returns, so it stays up while
            // collectors handle the reload.
            StaticUtils.progressHUD_showLoading()
            CLFixtureManager.createNewGroup(groupName, fixtureList)
            reloadFlow.emit(Unit)
            StaticUtils.progressHUD_dismiss()
            CLFixtureManager.refreshAllSelectFixArr()
            CLFixtureManager.resetDiffiertType()
            CLMainManager.unSelectDealWithDifferent.postValue(true)
        }
    }

    /**
     * Runs synchronously on the caller's thread, and only the reload emit is launched; the HUD
     * therefore stays up around the database writes.
     */
    fun insertExistGroup(group: CLGroupDBEntity, fixtureList: List<CLFixtureDBEntity>) {
        StaticUtils.progressHUD_showLoading()
        // The new fixtures go to the front of the group's list, from index 0 on, and keep their
        // given order.
        group.fixtureList.addAll(0, fixtureList)
        // 这些灯组里面的灯已经被归为组内设备
        fixtureList.forEach {
            it.belongGroup = group
            it.isSelected = false
            it.belongGroupId = group.groupUid
        }
        group.isAddToCurrent = false
        // 这个时候所有设备进入分组，选中集合可以进行一次清空
        CLFixtureManager.selectedSet.clear()
        CLFixtureManager.sortGroupLocalize()
        CLFixtureManager.filterBelongGroupFixture()
        CLDataBaseManager.get().insertExistGroup(group, fixtureList.toMutableList())
        CLDataBaseManager.get().updateFixtures(fixtureList)
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetDiffiertType()
        CLMainManager.unSelectDealWithDifferent.postValue(true)

        StaticUtils.progressHUD_dismiss()
        coroutineScope.launch(Dispatchers.Main) {
            reloadFlow.emit(Unit)
        }
    }

    // 分组添加到选中集合
    fun addGroupToCurrent(group: CLGroupDBEntity) {
        // Toggles the group, then forces every member fixture to the group's new state rather than
        // toggling each one; e.g. a group going from false to true marks all its fixtures
        // selected, even those that were unselected. selectedSet is not changed here.
        group.isAddToCurrent = !group.isAddToCurrent
        group.fixtureList.forEach { fixture ->
            fixture.isSelected = group.isAddToCurrent
            CLFixtureManager.resetFixtureParam(fixture)
        }
        CLFixtureManager.resetGroupParam(group)
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        CLFixtureManager.resetDiffiertType()
        CLMainManager.unSelectDealWithDifferent.postValue(true)

        CLDataBaseManager.get().updateGroup(group)
        // Once the group is selected, its param, if it has one, is posted for the controls to
        // read.
        if (group.isAddToCurrent) {
            group.param?.let {
                CLMainManager.readParamLiveData.postValue(it)
            }
        } else {
            CLMainManager.unSelectDealWithDifferent.postValue(true)
        }
    }

    // 分组重命名
    fun renameGroup(group: CLGroupDBEntity, groupName: String) {
        group.name = groupName
        CLFixtureManager.sortGroupLocalize()
        CLDataBaseManager.get().updateGroup(group)
    }

    // 分组点亮
    fun resetGroupBlink(group: CLGroupDBEntity) {
        // As in addGroupToCurrent, member fixtures take the group's new blink flag instead of
        // flipping their own, and nothing is written to the database here.
        group.isBlink = !group.isBlink
        group.fixtureList.forEach { fixture ->
            fixture.isBlink = group.isBlink
            CLArtnetManager.resetBlinkStatus(fixture)
        }
    }

    // 选中某个item
    fun selectFixture(fixture: CLFixtureDBEntity) {
        // Membership in selectedSet and the isSelected flag are toggled separately, so they stay
        // in step only if they agreed before the call; e.g. a fixture outside the set with
        // isSelected false ends up in the set with isSelected true, and its param is posted.
        if (CLFixtureManager.selectedSet.contains(fixture)) {
            CLFixtureManager.selectedSet.remove(fixture)
        } else {
            CLFixtureManager.selectedSet.add(fixture)
        }
        fixture.isSelected = !fixture.isSelected
        CLFixtureManager.resetFixtureParam(fixture)
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        CLFixtureManager.resetDiffiertType()
        CLDataBaseManager.get().updateFixture(fixture)
        if (fixture.isSelected) {
            fixture.param?.let {
                CLMainManager.readParamLiveData.postValue(it)
            }
        } else {
            CLMainManager.unSelectDealWithDifferent.postValue(true)
        }
    }

    // 设备重命名
    fun renameFixture(fixture: CLFixtureDBEntity, name: String) {
        // The fixture is renamed and saved on the main thread, alongside other uses of the shared lists.
        coroutineScope.launch(Dispatchers.Main) {
            fixture.name = name
            fixture.isRename = true
            CLFixtureManager.sortGroupLocalize()
            CLDataBaseManager.get().updateFixture(fixture)
            reloadFlow.emit(Unit)
        }
    }

    // 从分组中删除
    fun removeFromGroup(fixture: CLFixtureDBEntity) {
        // A fixture that belongs to no group is left unchanged.
        val belongGroup = fixture.belongGroup ?: return
        // 从内存删除
        belongGroup.fixtureList.remove(fixture)
        // A group emptied by this removal is dropped from memory and from the database, so no
        // empty group is kept.
        if (belongGroup.fixtureList.size == 0) {
            CLFixtureManager.realGroupsArr.remove(belongGroup)
            // 删除分组
            CLDataBaseManager.get().deleteGroup(belongGroup)
        }
        // An id of 0 goes together with a null belongGroup for a fixture that is outside any
        // group.
        fixture.belongGroupId = 0
        fixture.belongGroup = null
        CLDataBaseManager.get().updateFixture(fixture)
        CLFixtureManager.filterBelongGroupFixture()
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.resetDiffiertType()
        CLMainManager.unSelectDealWithDifferent.postValue(true)
        // The reload is emitted from the IO dispatcher, after all the synchronous updates above
        // have finished.
        coroutineScope.launch(Dispatchers.IO) {
            reloadFlow.emit(Unit)
        }

    }
    // 删除一盏单灯
    fun removeFromFixture(fixture: CLFixtureDBEntity) {
        // The ?. calls skip the group steps for an ungrouped fixture; otherwise the same
        // empty-group removal as in removeFromGroup applies.
        fixture.belongGroup?.fixtureList?.remove(fixture)
        fixture.belongGroup?.takeIf { it.fixtureList.size == 0 }?.let {
            CLFixtureManager.realGroupsArr.remove(it)
            CLDataBaseManager.get().deleteGroup(it)
        }
        // The fixture is removed from each shared collection handled here and from the blink list,
        // and then deleted from the database.
        CLFixtureManager.fixtureArr.remove(fixture)
        CLFixtureManager.manuallyFixtureArr.remove(fixture)
        CLFixtureManager.selectedSet.remove(fixture)
        CLArtnetManager.removeBlinkFixture(fixture)
        CLDataBaseManager.get().deleteFixture(fixture)
        CLFixtureManager.filterBelongGroupFixture()
        CLFixtureManager.refreshAllSelectFixArr()
        CLFixtureManager.distributeColorNum()
        // Both adapters are notified directly, in addition to the reloadFlow emit below.
        fragment?.get()?.fixtureAdapter?.notifyDataSetChanged()
        fragment?.get()?.groupAdapter?.notifyDataSetChanged()
        coroutineScope.launch(Dispatchers.IO) {
            reloadFlow.emit(Unit)
        }
    }
    // 设置
    fun clickSetting(fixture: CLFixtureDBEntity) {
    }
}
