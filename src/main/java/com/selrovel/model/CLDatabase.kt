/*
 * Room database over the set, group, fixture and TodData tables at schema version 1; its one DAO
 * serves every query.
 */
package com.selrovel.model

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CLSetDBEntity::class, CLGroupDBEntity::class,CLFixtureDBEntity::class, CLFixtureTodDataDBEntity::class],version = 1, exportSchema = false)
abstract class CLDatabase: RoomDatabase() {
   abstract  fun databaseDao():CLDataBaseDao

}
