/*
 * Keeps the fixtures of the default set and their tod data rows in the database, using extension
 * functions on CLDataBaseManager. Every body runs in databaseCoroutineScope on
 * databaseCoroutineDispatcher. The two suspend functions await their block, while the others
 * launch and return at once, so their callers cannot tell when the writes finish. Each function
 * works on the set with defaultSetUniqueId, which createDefaultAllFixturesModel loads or inserts,
 * and a fixture's tod row is deleted before the fixture row.
 */
package com.selrovel.manager.database

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.deleteFixtureParam
import com.selrovel.fixture.loadFixtureParam
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLFixtureTodDataDBEntity
import com.selrovel.model.CLSetDBEntity
import com.selrovel.model.CLSetWithAllFixtureModel
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspends until the default set exists. An existing set becomes defaultSet on the main
 * thread. A newly inserted one is set from the database dispatcher.
 */
suspend fun CLDataBaseManager.createDefaultAllFixturesModel() {
    val async = this.databaseCoroutineScope.async(this.databaseCoroutineDispatcher) {
        val setList = this@createDefaultAllFixturesModel.databaseDao.loadSet(CLDataBaseManager.defaultSetUniqueId)
        // A null or empty result from loadSet falls into the insert branch.
        if (setList != null && setList.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                if (setList.size > 0) {
                    this@createDefaultAllFixturesModel.defaultSet = setList[0]
                }
            }
        } else {
            // A new set gets the default id and the current timestamp, and becomes defaultSet only
            // after insertSet returns.
            val setDBEntity = CLSetDBEntity(CLDataBaseManager.defaultSetUniqueId, StaticUtils.getCurrentTimestamp())
            this@createDefaultAllFixturesModel.databaseDao.insertSet(setDBEntity)
            this@createDefaultAllFixturesModel.defaultSet = setDBEntity
        }
    }
    async.await()
}

fun CLDataBaseManager.removeAllFixtures() {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        // When no set row exists, setModel is null and nothing is deleted.
        val setModel: CLSetWithAllFixtureModel? = this@removeAllFixtures.databaseDao.loadSetWithAllFixtures(CLDataBaseManager.defaultSetUniqueId)
        setModel?.let {
            val allFixtures = it.allFixtures
            // This loads each fixture's tod data separately and deletes it before any fixture rows
            // are removed.
            allFixtures.forEach { fixture ->
                val fixtureWithTodData = this@removeAllFixtures.databaseDao.loadFixtureWithTodData(fixture.fixtureUid)
                fixtureWithTodData.todData?.let { todEntity ->
                    this@removeAllFixtures.databaseDao.deleteTodData(todEntity)
                }
            }
            if (allFixtures != null) {
                // All fixture rows of the set are deleted in one call.
                this@removeAllFixtures.databaseDao.deleteFix(allFixtures)
            }
        }
    }
}

fun CLDataBaseManager.removeAllScanfixture() {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        val setModel: CLSetWithAllFixtureModel? = this@removeAllScanfixture.databaseDao.loadSetWithAllFixtures(CLDataBaseManager.defaultSetUniqueId)
        setModel?.let {
            val allFixtures = it.allFixtures
            val deleteList = mutableListOf<CLFixtureDBEntity>()
            allFixtures.forEach { fixture ->
                if (fixture.isManually.not()) {
                    deleteList.add(fixture)
                    val fixtureWithTodData = this@removeAllScanfixture.databaseDao.loadFixtureWithTodData(fixture.fixtureUid)
                    fixtureWithTodData.todData?.let { todEntity ->
                        this@removeAllScanfixture.databaseDao.deleteTodData(todEntity)
                    }
                }
            }
            // The delete call is skipped when every fixture was manual or the set had none.
            if (deleteList.isNotEmpty()) {
                this@removeAllScanfixture.databaseDao.deleteFix(deleteList)
            }
        }
    }
}

fun CLDataBaseManager.addFixtures(fixturesArr: List<CLFixtureDBEntity>) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        fixturesArr.forEach { fixture ->
            val todEntity = CLFixtureTodDataDBEntity(fixture.fixtureUid)
            todEntity.let {
                it.belongFixtureId = fixture.fixtureUid
                // originTod must hold at least six values. A shorter list throws inside the
                // launched coroutine, so insertFixtures is never reached.
                it.tod0 = fixture.originTod[0]
                it.tod1 = fixture.originTod[1]
                it.tod2 = fixture.originTod[2]
                it.tod3 = fixture.originTod[3]
                it.tod4 = fixture.originTod[4]
                it.tod5 = fixture.originTod[5]
            }
            this@addFixtures.databaseDao.insertTodData(todEntity)
        }
        // The fixtures are inserted in one batch, after all their tod rows.
        this@addFixtures.databaseDao.insertFixtures(fixturesArr)
    }
}

suspend fun CLDataBaseManager.getLastAllFixtureArr(): List<CLFixtureDBEntity> {
    // This stays an empty list when the set has no fixtures, because the early return skips the
    // assignment below.
    var fixturesArr = listOf<CLFixtureDBEntity>()
    val async = this.databaseCoroutineScope.async(this.databaseCoroutineDispatcher) {
        val setModel = this@getLastAllFixtureArr.databaseDao.loadSetWithAllFixtures(CLDataBaseManager.defaultSetUniqueId)
        if (setModel.allFixtures.isEmpty()) {
            //没有灯具数据, 直接返回.
            return@async
        }
        val allFixtures = setModel.allFixtures
        // The same fixture objects are returned, after the loop below has changed them.
        fixturesArr = allFixtures
        allFixtures.forEach { fixture ->
            val fixtureWithTodData = this@getLastAllFixtureArr.databaseDao.loadFixtureWithTodData(fixture.fixtureUid)
            // Stored tod data is applied before analysisOriginTod runs on the fixture.
            fixtureWithTodData?.also { tod ->
                tod.todData?.let { fixture.dealWithTodData(it) }
            }
            fixture.analysisOriginTod()
            // This switches to the main thread once per fixture, not once for the whole list.
            withContext(Dispatchers.Main) {
                CLFixtureManager.loadFixtureParam(fixture)
            }
        }
    }
    // Awaiting here means the returned list already reflects every change made in the loop.
    async.await()
    return fixturesArr
}

fun CLDataBaseManager.deleteFixture(fixture: CLFixtureDBEntity) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        // The fixture's params and its group membership are removed before its database rows.
        CLFixtureManager.deleteFixtureParam(fixture)
        this@deleteFixture.removeFromGroupWithFixture(fixture)

        // A fixture with no tod row only loses its fixture row.
        val todEntity = this@deleteFixture.databaseDao.loadFixtureWithTodData(fixture.fixtureUid).todData
        todEntity?.also {
            this@deleteFixture.databaseDao.deleteTodData(it)
        }
        this@deleteFixture.databaseDao.deleteFix(listOf(fixture))
    }
}

fun CLDataBaseManager.updateFixture(fixture: CLFixtureDBEntity) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        // The caller returns before the update is written.
        this@updateFixture.databaseDao.updateFixture(fixture)
    }
}

fun CLDataBaseManager.updateFixtures(fixturesArr: List<CLFixtureDBEntity>) {
    this.databaseCoroutineScope.launch(this.databaseCoroutineDispatcher) {
        this@updateFixtures.databaseDao.updateFixtures(fixturesArr)
    }
}
