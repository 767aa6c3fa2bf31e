package com.selrovel.model

import com.selrovel.manager.database.addFixtures
import com.selrovel.manager.database.createDefaultAllFixturesModel
import com.selrovel.manager.database.getLastAllFixtureArr
import com.selrovel.manager.database.getRealGroupArr
import com.selrovel.manager.database.insertExistGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CLDataBaseManagerTest {

    // The main dispatcher is shared by the test classes that run after this one.
    @After
    fun restoreMain() = Dispatchers.resetMain()

    @Test
    fun fixturesAndGroupsComeBackWithTheirTodDataAndMembers() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val db = CLDataBaseManager.initialize(RuntimeEnvironment.getApplication())
        db.createDefaultAllFixturesModel()

        // Fixtures of one ToD reply (made within a millisecond), then one with no tod row.
        val a = CLFixtureDBEntity.instance(byteArrayOf(0x34, 0x12, 0x04, 0x03, 0x02, 0x81.toByte()))
        val batch = (6..9).map { CLFixtureDBEntity.instance(byteArrayOf(0x34, 0x12, 0x08, 0x07, it.toByte(), 0x02)) }
        val b = batch[0]
        db.addFixtures(listOf(a) + batch)
        val group = CLGroupDBEntity.instance().apply { name = "Stage left" }
        db.insertExistGroup(group, mutableListOf(a))
        db.databaseCoroutineScope.async(db.databaseCoroutineDispatcher) {
            db.databaseDao.insetFixture(CLFixtureDBEntity.manuallyInstance().apply { name = "by hand" })
        }.await()

        val fixtures = db.getLastAllFixtureArr().associateBy { it.fixtureUid }
        assertEquals(6, fixtures.size)
        assertEquals("12-34-81-02-03-04", fixtures.getValue(a.fixtureUid).uidStr)
        assertEquals("12-34-02-06-07-08", fixtures.getValue(b.fixtureUid).uidStr)
        assertEquals(0x1234.toShort(), fixtures.getValue(b.fixtureUid).manufacture)

        val groups = db.getRealGroupArr()
        assertEquals(listOf("Stage left"), groups.map { it.name })
        assertEquals(listOf(a.fixtureUid), groups[0].fixtureList.map { it.fixtureUid })
    }
}
