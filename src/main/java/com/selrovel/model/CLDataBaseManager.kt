/*
 * Owns the app's single Room database and exposes its DAO, together with a coroutine scope and a
 * one-thread dispatcher for running queries off the caller's thread. initialize must run before
 * get, which throws until an instance exists; later initialize calls return the first instance.
 * prepare starts building the default all-fixtures set, and the test methods insert and read
 * sample rows through the same dispatcher.
 */
package com.selrovel.model

import android.content.Context

import androidx.room.Room

import com.selrovel.manager.database.addFixtures
import com.selrovel.manager.database.createDefaultAllFixturesModel
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CLDataBaseManager private constructor(context: Context){
    companion object{

        private var instance: CLDataBaseManager? = null

        @JvmStatic public fun initialize(context: Context): CLDataBaseManager {
            instance = instance ?: CLDataBaseManager(context)
            return instance!!
        }

        public fun get(): CLDataBaseManager {
            instance?: throw IllegalStateException("CLDataBaseManager must be initialized")
            return instance!!
        }

        /**
         * This is the primary key of the set that holds every fixture; the test groups and
         * fixtures are attached to it.
         */
        public val defaultSetUniqueId: String = "Default-ChromaLink-AllFixture*"

    }

    public val databaseDao:CLDataBaseDao
    public val databaseCoroutineDispatcher: ExecutorCoroutineDispatcher
    public val databaseCoroutineScope: CoroutineScope
    private val database: CLDatabase

    var defaultSet: CLSetDBEntity? = null

    init {
        database = Room.databaseBuilder( context.applicationContext,
            CLDatabase::class.java,
            DATABASE_NAME,
        ).build()
        // One backing thread means blocks dispatched here run one at a time, in submission order.
        this.databaseCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // The scope carries only a name, so a launch without an explicit dispatcher runs on
        // Dispatchers.Default.
        this.databaseCoroutineScope = CoroutineScope((CoroutineName("CLDataBaseManager")))
        this.databaseDao = database.databaseDao()
    }

    public fun prepare(){

        // The default-set creation is started on the main thread rather than on the database
        // dispatcher.
        databaseCoroutineScope.launch(Dispatchers.Main){
            createDefaultAllFixturesModel()
        }
    }

    public fun insertTest(){
        databaseCoroutineScope.launch(this.databaseCoroutineDispatcher){
            var tod: ByteArray = ByteArray(6)
            for(i in 0..5){
                tod[i] = 0
            }

            // The group key comes from the current timestamp, and both fixtures below point to it
            // through belongGroupId.
            var group = CLGroupDBEntity(StaticUtils.getCurrentTimestamp())
            group.belongSetID = defaultSetUniqueId
            databaseDao.insertGroup(group)

            var fixture1 = CLFixtureDBEntity.instance(tod, defaultSetUniqueId)
            fixture1.apply {
                name = "fixture"
                belongGroupId = group.groupUid
            }

            var fixture2 = CLFixtureDBEntity.instance(tod, defaultSetUniqueId)
            fixture2.apply {
                name = "fixture1"
                belongGroupId = group.groupUid
            }

            var list = listOf(fixture1,fixture2)
            addFixtures(list)

            var newlist = databaseDao.loadAllGroupWithFixture()

            print("")
        }
    }

    /**
     * The async-then-await pattern suspends the caller until the query finishes on the database
     * thread, so the returned rows are already loaded.
     */
    public suspend fun queryTest():List<CLFixtureDBEntity>?{
        var queryResult: List<CLFixtureDBEntity>? = null
        databaseCoroutineScope.async(databaseCoroutineDispatcher) {
            queryResult = databaseDao.loadAllFixture()
        }.await()

        return queryResult
    }

    public fun querySetTest(){
        databaseCoroutineScope.async(databaseCoroutineDispatcher){
            var setWithAllFixture = databaseDao.loadSetWithAllFixtures(defaultSetUniqueId)
            var todList = databaseDao.loadAllToddata()
            print("")
        }
    }
}
