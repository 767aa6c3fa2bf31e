/*
 * Extension functions on CLDataBaseManager that write group and fixture changes through its DAO,
 * and read back the default set's groups. Every write runs in a coroutine started with launch on
 * the manager's scope and dispatcher. Nothing waits for that coroutine, so the write may not be
 * finished when the function returns. Only getRealGroupArr suspends until its database work
 * completes.
 */
package com.selrovel.manager.database

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.loadGroupParam
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun CLDataBaseManager.createNewGroup(group: CLGroupDBEntity) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        this@createNewGroup.databaseDao.insertGroup(group)
    }
}

/**
 * The group row is inserted before any fixture is pointed at it. Each fixture gets both the stored
 * foreign key and the in-memory reference, so the two stay in step. With an empty list, only the
 * group is inserted.
 */
fun CLDataBaseManager.insertExistGroup(group: CLGroupDBEntity, fixtrureList: MutableList<CLFixtureDBEntity>) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        this@insertExistGroup.databaseDao.insertGroup(group)
        fixtrureList.forEach { fixture ->
            fixture.belongGroupId = group.groupUid
            fixture.belongGroup = group
            this@insertExistGroup.databaseDao.updateFixture(fixture)
        }
    }
}

fun CLDataBaseManager.updateGroup(group: CLGroupDBEntity) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        this@updateGroup.databaseDao.updateGroup(group)
    }
}

/**
 * The fixture is taken out of its group's in-memory list, and 0 is stored as its group id.
 */
fun CLDataBaseManager.removeFromGroupWithFixture(fixture: CLFixtureDBEntity) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        fixture?.apply {
            this.belongGroup?.fixtureList?.remove(this)
            this.belongGroupId = 0
            databaseDao.updateFixture(this)
        }
    }
}

fun CLDataBaseManager.deleteGroup(group: CLGroupDBEntity) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        // The cleared set id is written with updateGroup, and only then is the group deleted
        // within the same coroutine.
        group.belongSetID = ""
        this@deleteGroup.databaseDao.updateGroup(group)
        this@deleteGroup.databaseDao.deleteGroup(listOf(group))
    }
}

// Loads every group of the default set together with its fixtures, linking each fixture back to its group.
suspend fun CLDataBaseManager.getRealGroupArr() : MutableList<CLGroupDBEntity> {
    val realGroupArr = mutableListOf<CLGroupDBEntity>()
    // The list is filled inside the coroutine and is returned only after await, so callers never
    // see it half-built.
    val job = this@getRealGroupArr.databaseCoroutineScope.async(this@getRealGroupArr.databaseCoroutineDispatcher) {
        val set = this@getRealGroupArr.databaseDao.loadSetWithGroups(CLDataBaseManager.defaultSetUniqueId)
        set.groups.forEach { group ->
            CLFixtureManager.loadGroupParam(group)
            this@getRealGroupArr.databaseDao.loadGroupWithFixture(group.groupUid).fixtureList.forEach { fixture ->
                fixture.belongGroup = group
                group.fixtureList.add(fixture)
            }
            realGroupArr.add(group)
        }
    }
    job.await()
    return realGroupArr
}
