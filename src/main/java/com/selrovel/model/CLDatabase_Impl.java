/*
 * Defines and opens the app's local SQLite store through Room, with four tables for fixtures,
 * groups, per-fixture tod values and sets, at schema version 2. When a database opens,
 * RoomOpenHelper uses the delegate to create tables on a first run, drop them on a destructive
 * migration, and check the stored layout against the expected column lists. The open delegate also
 * hands the live database to the invalidation tracker, which watches the same four table names.
 * Callers get the single DAO through databaseDao(), which builds it on first use against this
 * database object. clearAllTables() empties every table in one transaction and then compacts the
 * file.
 */
package com.selrovel.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies the schema, open callbacks, table tracking and DAO for the
 * abstract CLDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CLDatabase_Impl extends CLDatabase {
  // Lazily built DAO. It is volatile so that a thread skipping the lock in databaseDao() sees a
  // fully built instance once another thread has set it.
  private volatile CLDataBaseDao cLDataBaseDao;

  // Builds the SupportSQLiteOpenHelper for this database, with a RoomOpenHelper as its callback so
  // schema creation, migration and validation run when the file is first opened.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is built with version 2. The two hash strings passed after it are matched by
    // RoomOpenHelper against the identity hash stored in the file, so any schema change must
    // update them and the hash inserted in createAllTables together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so each entity field must be a primitive or a non-null value
        // on insert. Only fixtureUid uses AUTOINCREMENT, so SQLite never reuses a deleted id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CLFixtureDBEntity` (`fixtureUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorMode` INTEGER NOT NULL, `colorModeDes` TEXT NOT NULL, `deviceModeID` INTEGER NOT NULL, `dmx512Footprint` INTEGER NOT NULL, `dmx512Personality` INTEGER NOT NULL, `errorType` INTEGER NOT NULL, `ipAddress` INTEGER NOT NULL, `isManually` INTEGER NOT NULL, `isRename` INTEGER NOT NULL, `fanMode` INTEGER NOT NULL, `lostBehavior` INTEGER NOT NULL, `curveType` INTEGER NOT NULL, `manuallyBrand` INTEGER NOT NULL, `manuallyFixType` INTEGER NOT NULL, `name` TEXT NOT NULL, `prefer16BitModel` INTEGER NOT NULL, `productCategory` INTEGER NOT NULL, `rdmProtocolVersion` INTEGER NOT NULL, `sensorCount` INTEGER NOT NULL, `slotsLength` INTEGER NOT NULL, `softwareVersionID` INTEGER NOT NULL, `startAddress` INTEGER NOT NULL, `subDeviceCount` INTEGER NOT NULL, `uidStr` TEXT NOT NULL, `universe` INTEGER NOT NULL, `belongGroupId` INTEGER NOT NULL, `belongSetID` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CLGroupDBEntity` (`groupUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAddToCurrent` INTEGER NOT NULL, `name` TEXT NOT NULL, `belongSetID` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CLFixtureTodDataDBEntity` (`todDataUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tod0` INTEGER NOT NULL, `tod1` INTEGER NOT NULL, `tod2` INTEGER NOT NULL, `tod3` INTEGER NOT NULL, `tod4` INTEGER NOT NULL, `tod5` INTEGER NOT NULL, `belongFixtureId` INTEGER NOT NULL)");
        // Sets use a text key rather than a generated number, so inserting a second row with an
        // existing uniqueId breaks the primary key unless the DAO chooses a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CLSetDBEntity` (`uniqueId` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        // The single-row master table records the schema identity in the file itself. A later open
        // compares this value with the hashes above to detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id even if creation runs again
        // on a file that already holds the master table.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5d35750654311fdafad238231091d6f')");
      }

      // Runs when the helper must rebuild the schema without a migration path. It drops the four
      // entity tables, leaves the master table in place, and then tells each registered callback
      // that the data was discarded.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CLFixtureDBEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CLGroupDBEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CLFixtureTodDataDBEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CLSetDBEntity`");
        // mCallbacks is null when the builder registered none, so the loop is guarded rather than
        // run on an empty list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand-new file, so callbacks may seed rows into tables
      // that already exist.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database must be stored and the tracker set up before user callbacks run, so a
        // callback that queries or observes tables already has a working database and tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations alter tables, so they cannot fire
      // against a table that is being changed.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // In each Column, the boolean is notNull and the integer is the column's position in the
        // primary key, 1 for the key and 0 otherwise. The null is the expected default value. A
        // column added to the entity needs a matching put here and in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCLFixtureDBEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsCLFixtureDBEntity.put("fixtureUid", new TableInfo.Column("fixtureUid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("colorMode", new TableInfo.Column("colorMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("colorModeDes", new TableInfo.Column("colorModeDes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("deviceModeID", new TableInfo.Column("deviceModeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("dmx512Footprint", new TableInfo.Column("dmx512Footprint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("dmx512Personality", new TableInfo.Column("dmx512Personality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("errorType", new TableInfo.Column("errorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("ipAddress", new TableInfo.Column("ipAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("isManually", new TableInfo.Column("isManually", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("isRename", new TableInfo.Column("isRename", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("fanMode", new TableInfo.Column("fanMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("lostBehavior", new TableInfo.Column("lostBehavior", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("curveType", new TableInfo.Column("curveType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("manuallyBrand", new TableInfo.Column("manuallyBrand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("manuallyFixType", new TableInfo.Column("manuallyFixType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("prefer16BitModel", new TableInfo.Column("prefer16BitModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("productCategory", new TableInfo.Column("productCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("rdmProtocolVersion", new TableInfo.Column("rdmProtocolVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("sensorCount", new TableInfo.Column("sensorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("slotsLength", new TableInfo.Column("slotsLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("softwareVersionID", new TableInfo.Column("softwareVersionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("startAddress", new TableInfo.Column("startAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("subDeviceCount", new TableInfo.Column("subDeviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("uidStr", new TableInfo.Column("uidStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("universe", new TableInfo.Column("universe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("belongGroupId", new TableInfo.Column("belongGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("belongSetID", new TableInfo.Column("belongSetID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureDBEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table declares no foreign keys and no indices, so empty sets are expected. An index
        // or foreign key created by hand in the file would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLFixtureDBEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLFixtureDBEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLFixtureDBEntity = new TableInfo("CLFixtureDBEntity", _columnsCLFixtureDBEntity, _foreignKeysCLFixtureDBEntity, _indicesCLFixtureDBEntity);
        // TableInfo.equals compares names, columns, keys and indices. A missing table or a type
        // changed from INTEGER to TEXT yields a failed result instead of an exception here.
        final TableInfo _existingCLFixtureDBEntity = TableInfo.read(db, "CLFixtureDBEntity");
        if (!_infoCLFixtureDBEntity.equals(_existingCLFixtureDBEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CLFixtureDBEntity(com.selrovel.model.CLFixtureDBEntity).\n"
                  + " Expected:\n" + _infoCLFixtureDBEntity + "\n"
                  + " Found:\n" + _existingCLFixtureDBEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCLGroupDBEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCLGroupDBEntity.put("groupUid", new TableInfo.Column("groupUid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLGroupDBEntity.put("isAddToCurrent", new TableInfo.Column("isAddToCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLGroupDBEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLGroupDBEntity.put("belongSetID", new TableInfo.Column("belongSetID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLGroupDBEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLGroupDBEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLGroupDBEntity = new TableInfo("CLGroupDBEntity", _columnsCLGroupDBEntity, _foreignKeysCLGroupDBEntity, _indicesCLGroupDBEntity);
        final TableInfo _existingCLGroupDBEntity = TableInfo.read(db, "CLGroupDBEntity");
        if (!_infoCLGroupDBEntity.equals(_existingCLGroupDBEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CLGroupDBEntity(com.selrovel.model.CLGroupDBEntity).\n"
                  + " Expected:\n" + _infoCLGroupDBEntity + "\n"
                  + " Found:\n" + _existingCLGroupDBEntity);
        }
        // Capacity 8 covers the key, the six tod columns and belongFixtureId. belongFixtureId is a
        // plain INTEGER with no foreign key, so deleting a fixture does not remove its tod rows.
        final HashMap<String, TableInfo.Column> _columnsCLFixtureTodDataDBEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsCLFixtureTodDataDBEntity.put("todDataUid", new TableInfo.Column("todDataUid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("tod0", new TableInfo.Column("tod0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("tod1", new TableInfo.Column("tod1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("tod2", new TableInfo.Column("tod2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("tod3", new TableInfo.Column("tod3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("tod4", new TableInfo.Column("tod4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("tod5", new TableInfo.Column("tod5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLFixtureTodDataDBEntity.put("belongFixtureId", new TableInfo.Column("belongFixtureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLFixtureTodDataDBEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLFixtureTodDataDBEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLFixtureTodDataDBEntity = new TableInfo("CLFixtureTodDataDBEntity", _columnsCLFixtureTodDataDBEntity, _foreignKeysCLFixtureTodDataDBEntity, _indicesCLFixtureTodDataDBEntity);
        final TableInfo _existingCLFixtureTodDataDBEntity = TableInfo.read(db, "CLFixtureTodDataDBEntity");
        if (!_infoCLFixtureTodDataDBEntity.equals(_existingCLFixtureTodDataDBEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CLFixtureTodDataDBEntity(com.selrovel.model.CLFixtureTodDataDBEntity).\n"
                  + " Expected:\n" + _infoCLFixtureTodDataDBEntity + "\n"
                  + " Found:\n" + _existingCLFixtureTodDataDBEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCLSetDBEntity = new HashMap<String, TableInfo.Column>(2);
        // uniqueId is the primary key at position 1 even though it is TEXT, matching the PRIMARY
        // KEY clause in createAllTables.
        _columnsCLSetDBEntity.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLSetDBEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLSetDBEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLSetDBEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLSetDBEntity = new TableInfo("CLSetDBEntity", _columnsCLSetDBEntity, _foreignKeysCLSetDBEntity, _indicesCLSetDBEntity);
        final TableInfo _existingCLSetDBEntity = TableInfo.read(db, "CLSetDBEntity");
        if (!_infoCLSetDBEntity.equals(_existingCLSetDBEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CLSetDBEntity(com.selrovel.model.CLSetDBEntity).\n"
                  + " Expected:\n" + _infoCLSetDBEntity + "\n"
                  + " Found:\n" + _existingCLSetDBEntity);
        }
        // Reaching this line means all four tables matched, and a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5d35750654311fdafad238231091d6f", "cd71721bbe12feb196c0fdf2b407cfd9");
    // The helper takes the name from the Room configuration. With SupportSQLiteOpenHelper, a null
    // name gives an in-memory database, and a set name gives a file with that name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper, so
    // this class does not depend on one.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the four tables whose changes the tracker reports to observers. There are no full-text
  // shadow tables and no views, so both lookup maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CLFixtureDBEntity","CLGroupDBEntity","CLFixtureTodDataDBEntity","CLSetDBEntity");
  }

  // Deletes all rows from the four tables. assertNotMainThread rejects a call from the main thread
  // unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the transaction so the same connection runs the
    // deletes and the cleanup in the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together, so a failure midway leaves every table as it was. Plain
      // DELETE leaves SQLite's AUTOINCREMENT counters as they were, so new fixture, group and tod
      // ids keep rising.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CLFixtureDBEntity`");
      _db.execSQL("DELETE FROM `CLGroupDBEntity`");
      _db.execSQL("DELETE FROM `CLFixtureTodDataDBEntity`");
      _db.execSQL("DELETE FROM `CLSetDBEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, and it rolls back unless
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages into the main file before compaction. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had already
      // opened an outer transaction that is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO class to the type converters its implementation requires, so Room can check at
  // build time that the builder supplied each one.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CLDataBaseDao.class, CLDataBaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This database declares no auto-migration specs, so an empty set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no automatic migrations, so a version change must come from migrations added on the
  // builder or from destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array returns a fixed-size list, so adding to it throws.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Returns one DAO shared by all callers. The first check skips the lock once the field is set,
  // and the second check inside the lock stops two racing threads from each building an instance.
  @Override
  public CLDataBaseDao databaseDao() {
    if (cLDataBaseDao != null) {
      return cLDataBaseDao;
    } else {
      synchronized (this) {
        if(cLDataBaseDao == null) {
          cLDataBaseDao = new CLDataBaseDao_Impl(this);
        }
        return cLDataBaseDao;
      }
    }
  }
}
