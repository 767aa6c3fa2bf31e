/*
 * Declares the Room queries for the set, group, fixture and TodData tables; Room generates the
 * implementation, which CLDataBaseManager obtains from CLDatabase. Inserts skip rows whose key
 * already exists, and updates replace on conflict. The relation loaders are marked @Transaction so
 * that a parent row and the rows its model attaches are read as one consistent snapshot.
 */
package com.selrovel.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface CLDataBaseDao {
    //Set
    @Insert(entity =CLSetDBEntity::class,onConflict = OnConflictStrategy.IGNORE)
    public fun insertSet(set: CLSetDBEntity)

    /**
     * The return type is a single model, so this call expects exactly one set for setId rather
     * than a list.
     */
    @Transaction
    @Query("SELECT * FROM Sets WHERE uniqueId = :setId")
    public fun loadSetWithAllFixtures(setId: String): CLSetWithAllFixtureModel

    @Transaction
    @Query("SELECT * FROM Sets WHERE uniqueId = :setId")
    public fun loadSetWithGroups(setId: String): CLSetWithGroupModel

    /**
     * Unlike the relation loaders, this returns a list, so an unknown setId gives an empty list.
     */
    @Query("SELECT * FROM Sets WHERE uniqueId = :setId")
    public fun loadSet(setId: String):List<CLSetDBEntity>

    //Group
    @Insert(entity=CLGroupDBEntity::class,onConflict = OnConflictStrategy.IGNORE)
    fun insertGroup(group: CLGroupDBEntity)

    /**
     * Room matches each entity by its primary key, so only the key fields of the passed groups
     * matter for the delete.
     */
    @Delete(entity=CLGroupDBEntity::class)
    public fun deleteGroup(groups: List<CLGroupDBEntity>)

    @Transaction
    @Query("SELECT * FROM Groups")
    public fun loadAllGroupWithFixture(): List<CLGroupWithFixtureModel>

    /**
     * Groups are keyed by a Long groupUid, while sets use a String uniqueId.
     */
    @Transaction
    @Query("SELECT * FROM Groups WHERE groupUid = :groupId")
    public fun loadGroupWithFixture(groupId: Long): CLGroupWithFixtureModel

    @Update(entity=CLGroupDBEntity::class,onConflict = OnConflictStrategy.REPLACE)
    fun updateGroup(group: CLGroupDBEntity)

    //Fixture
    @Transaction
    @Query("SELECT * FROM Fixtures")
    public fun loadAllFixture(): List<CLFixtureDBEntity>

    @Transaction
    @Query("SELECT * FROM Fixtures WHERE fixtureUid = :fixtureUid")
    public fun loadFixtureWithTodData(fixtureUid: Long): CLFixtureWithTodDataModel

    /**
     * With IGNORE, any fixture whose key already exists is skipped and the rest of the list is
     * still inserted.
     */
    @Insert(entity=CLFixtureDBEntity::class,onConflict = OnConflictStrategy.IGNORE)
    public fun insertFixtures(fixtures: List<CLFixtureDBEntity>)

    /**
     * This is the single-row counterpart of insertFixtures with the same skip-on-duplicate rule.
     */
    @Insert(entity=CLFixtureDBEntity::class,onConflict = OnConflictStrategy.IGNORE)
    public fun insetFixture(fix: CLFixtureDBEntity)

    @Update(entity=CLFixtureDBEntity::class,onConflict = OnConflictStrategy.REPLACE)
    public fun updateFixture(fix: CLFixtureDBEntity)

    @Update(entity=CLFixtureDBEntity::class,onConflict = OnConflictStrategy.REPLACE)
    public fun updateFixtures(fixtures: List<CLFixtureDBEntity>)

    @Delete(entity=CLFixtureDBEntity::class)
    public fun deleteFix(fixtures: List<CLFixtureDBEntity>)

    //TodData
    @Insert(entity =CLFixtureTodDataDBEntity::class,onConflict = OnConflictStrategy.IGNORE)
    public fun insertTodData(todData: CLFixtureTodDataDBEntity)

    @Delete(entity =CLFixtureTodDataDBEntity::class)
    public fun deleteTodData(todData: CLFixtureTodDataDBEntity)

    @Query("SELECT * FROM TodData")
    public fun loadAllToddata(): List<CLFixtureTodDataDBEntity>

}
