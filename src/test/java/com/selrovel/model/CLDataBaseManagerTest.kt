/*
 * Checks that fixtures and a group written through CLDataBaseManager read back with their uid
 * text, manufacturer and members. Entities are built from raw byte arrays, stored through the
 * manager's extension calls and straight through its DAO, then read back. Each suspend call goes
 * through wait, which runs it on the IO dispatcher while the test thread keeps idling
 * Robolectric's paused main looper.
 */
package com.selrovel.model

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.selrovel.manager.database.addFixtures
import com.selrovel.manager.database.createDefaultAllFixturesModel
import com.selrovel.manager.database.getLastAllFixtureArr
import com.selrovel.manager.database.getRealGroupArr
import com.selrovel.manager.database.insertExistGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CLDataBaseManagerTest {

    // Runs a database call off the main thread while the main looper serves its Dispatchers.Main steps.
    private fun <T> wait(block: suspend () -> T): T {
        // Started on IO so the test thread stays free to serve the main looper; blocking it on the
        // call itself could stall any step handed to Dispatchers.Main.
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The job has already finished, so runBlocking returns at once and rethrows any exception
        // the block threw.
        return runBlocking { job.await() }
    }

    @Test
    fun fixturesAndGroupsComeBackWithTheirTodDataAndMembers() {
        // the app always runs with an activity on screen; the managers read it when they start
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val db = CLDataBaseManager.initialize(RuntimeEnvironment.getApplication())
        wait { db.createDefaultAllFixturesModel() }

        // Fixtures of one ToD reply (made within a millisecond), then one with no tod row.
        val a = CLFixtureDBEntity.instance(byteArrayOf(0x34, 0x12, 0x04, 0x03, 0x02, 0x81.toByte()))
        // Four entities whose arrays differ only in their fifth byte.
        val batch = (6..9).map { CLFixtureDBEntity.instance(byteArrayOf(0x34, 0x12, 0x08, 0x07, it.toByte(), 0x02)) }
        val b = batch[0]
        db.addFixtures(listOf(a) + batch)
        val group = CLGroupDBEntity.instance().apply { name = "Stage left" }
        db.insertExistGroup(group, mutableListOf(a))
        wait {
            // Inserted on the database's own scope and dispatcher and awaited, so the row is
            // written before the reads below.
            db.databaseCoroutineScope.async(db.databaseCoroutineDispatcher) {
                db.databaseDao.insetFixture(CLFixtureDBEntity.manuallyInstance().apply { name = "by hand" })
            }.await()
        }

        // Keyed by fixtureUid, so entries sharing a uid would collapse into one and lower the
        // count.
        val fixtures = wait { db.getLastAllFixtureArr() }.associateBy { it.fixtureUid }
        assertEquals(6, fixtures.size)
        assertEquals("12-34-81-02-03-04", fixtures.getValue(a.fixtureUid).uidStr)
        assertEquals("12-34-02-06-07-08", fixtures.getValue(b.fixtureUid).uidStr)
        assertEquals(0x1234.toShort(), fixtures.getValue(b.fixtureUid).manufacture)

        // Only the group inserted here may come back, with a as its sole member.
        val groups = wait { db.getRealGroupArr() }
        assertEquals(listOf("Stage left"), groups.map { it.name })
        assertEquals(listOf(a.fixtureUid), groups[0].fixtureList.map { it.fixtureUid })
    }
}
