/*
 * Maps four SQLite tables (fixtures, their TOD data rows, groups and sets) to entity objects
 * through Room, and builds the combined models that pair a group or set with its fixtures, a set
 * with its groups, or a fixture with its TOD data. Every write runs in its own transaction through
 * an adapter that is built once in the constructor and pairs an SQL statement with a bind routine.
 * Plain reads walk one cursor. Relation reads first collect parent keys, then fill child lists
 * with a batched IN query, then build the models, all inside one transaction. All state shared
 * between methods is the database handle and these adapters.
 */
package com.selrovel.model;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Synchronous implementation of CLDataBaseDao over one RoomDatabase. Each public method blocks its
 * caller until SQLite has finished, and none of them keeps state between calls apart from the
 * final fields set in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CLDataBaseDao_Impl implements CLDataBaseDao {
  // Database handle shared by every adapter and query below. It is the only source of connections
  // and transactions in this class.
  private final RoomDatabase __db;

  // Insert statement for fixtures, built once and reused by insetFixture and insertFixtures. Its
  // bind routine fills all 29 columns in the same order as the column list in its SQL.
  private final EntityInsertionAdapter<CLFixtureDBEntity> __insertionAdapterOfCLFixtureDBEntity;

  // Insert statement for TOD data rows, used only by insertTodData.
  private final EntityInsertionAdapter<CLFixtureTodDataDBEntity> __insertionAdapterOfCLFixtureTodDataDBEntity;

  // Insert statement for groups, used only by insertGroup.
  private final EntityInsertionAdapter<CLGroupDBEntity> __insertionAdapterOfCLGroupDBEntity;

  // Insert statement for sets, used only by insertSet. Unlike the other three inserts, its key is
  // a string that is bound as given.
  private final EntityInsertionAdapter<CLSetDBEntity> __insertionAdapterOfCLSetDBEntity;

  // Delete-by-key statement for fixtures, used by deleteFix. Only fixtureUid is read from each
  // entity; the other fields play no part.
  private final EntityDeletionOrUpdateAdapter<CLFixtureDBEntity> __deletionAdapterOfCLFixtureDBEntity;

  // Delete-by-key statement for TOD data rows, keyed on todDataUid and used by deleteTodData.
  private final EntityDeletionOrUpdateAdapter<CLFixtureTodDataDBEntity> __deletionAdapterOfCLFixtureTodDataDBEntity;

  // Delete-by-key statement for groups, keyed on groupUid and used by deleteGroup.
  private final EntityDeletionOrUpdateAdapter<CLGroupDBEntity> __deletionAdapterOfCLGroupDBEntity;

  // Full-row update statement for fixtures, shared by updateFixture and updateFixtures.
  private final EntityDeletionOrUpdateAdapter<CLFixtureDBEntity> __updateAdapterOfCLFixtureDBEntity;

  // Full-row update statement for groups, used by updateGroup.
  private final EntityDeletionOrUpdateAdapter<CLGroupDBEntity> __updateAdapterOfCLGroupDBEntity;

  // Builds every write adapter up front against the given database. Each adapter's createQuery SQL
  // and its bind method must agree on placeholder count and order; adding a column means editing
  // both, plus the matching read code in the load methods and fetch helpers.
  public CLDataBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a CLFixtureDBEntity to the fixture INSERT. Placeholders are 1-based and follow the
    // column list in createQuery exactly.
    this.__insertionAdapterOfCLFixtureDBEntity = new EntityInsertionAdapter<CLFixtureDBEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL and passes any other key through unchanged. With
        // OR REPLACE, a row that already holds a given key is overwritten rather than rejected, so
        // inserting a fixture whose key is 7 replaces row 7.
        return "INSERT OR REPLACE INTO `CLFixtureDBEntity` (`fixtureUid`,`colorMode`,`colorModeDes`,`deviceModeID`,`dmx512Footprint`,`dmx512Personality`,`errorType`,`ipAddress`,`isManually`,`isRename`,`fanMode`,`lostBehavior`,`curveType`,`manuallyBrand`,`manuallyFixType`,`name`,`prefer16BitModel`,`productCategory`,`rdmProtocolVersion`,`sensorCount`,`slotsLength`,`softwareVersionID`,`startAddress`,`subDeviceCount`,`uidStr`,`universe`,`belongGroupId`,`belongSetID`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLFixtureDBEntity value) {
        // The key goes into the nullif placeholder, so a fixture whose key is still 0 is written
        // with a NULL key.
        stmt.bindLong(1, value.getFixtureUid());
        stmt.bindLong(2, value.getColorMode());
        // String columns bind NULL for a null field. Calling bindString with null is avoided here,
        // and the read code turns a NULL back into null through isNull.
        if (value.getColorModeDes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColorModeDes());
        }
        stmt.bindLong(4, value.getDeviceModeID());
        stmt.bindLong(5, value.getDmx512Footprint());
        stmt.bindLong(6, value.getDmx512Personality());
        stmt.bindLong(7, value.getErrorType());
        stmt.bindLong(8, value.getIpAddress());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The load code reads any
        // nonzero value back as true.
        _tmp = value.isManually() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRename() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getFanMode());
        stmt.bindLong(12, value.getLostBehavior());
        stmt.bindLong(13, value.getCurveType());
        stmt.bindLong(14, value.getManuallyBrand());
        stmt.bindLong(15, value.getManuallyFixType());
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        final int _tmp_2;
        // This getter is named get… rather than is…, unlike the other boolean flags, but it is
        // stored the same 0/1 way.
        _tmp_2 = value.getPrefer16BitModel() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getProductCategory());
        stmt.bindLong(19, value.getRdmProtocolVersion());
        stmt.bindLong(20, value.getSensorCount());
        stmt.bindLong(21, value.getSlotsLength());
        stmt.bindLong(22, value.getSoftwareVersionID());
        stmt.bindLong(23, value.getStartAddress());
        stmt.bindLong(24, value.getSubDeviceCount());
        if (value.getUidStr() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUidStr());
        }
        stmt.bindLong(26, value.getUniverse());
        stmt.bindLong(27, value.getBelongGroupId());
        // belongSetID is the string link that the set relation query matches on. A null here binds
        // NULL, and a fixture stored that way is never returned by loadSetWithAllFixtures, because
        // IN never matches NULL.
        if (value.getBelongSetID() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBelongSetID());
        }
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        // isSelected is the 29th and last placeholder, matching the final column in the INSERT
        // list.
        stmt.bindLong(29, _tmp_3);
      }
    };
    // Binds TOD data rows. tod0 through tod5 are bound as longs, whatever their field type, and
    // are narrowed back to byte when read.
    this.__insertionAdapterOfCLFixtureTodDataDBEntity = new EntityInsertionAdapter<CLFixtureTodDataDBEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif key handling as fixtures: a todDataUid of 0 is stored as NULL, and a nonzero
        // one replaces any row with that key.
        return "INSERT OR REPLACE INTO `CLFixtureTodDataDBEntity` (`todDataUid`,`tod0`,`tod1`,`tod2`,`tod3`,`tod4`,`tod5`,`belongFixtureId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLFixtureTodDataDBEntity value) {
        stmt.bindLong(1, value.getTodDataUid());
        stmt.bindLong(2, value.getTod0());
        stmt.bindLong(3, value.getTod1());
        stmt.bindLong(4, value.getTod2());
        stmt.bindLong(5, value.getTod3());
        stmt.bindLong(6, value.getTod4());
        stmt.bindLong(7, value.getTod5());
        // belongFixtureId is the column loadFixtureWithTodData matches against a fixture's
        // fixtureUid.
        stmt.bindLong(8, value.getBelongFixtureId());
      }
    };
    // Binds groups: numeric key through nullif, the flag as 0/1, and two nullable strings.
    this.__insertionAdapterOfCLGroupDBEntity = new EntityInsertionAdapter<CLGroupDBEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CLGroupDBEntity` (`groupUid`,`isAddToCurrent`,`name`,`belongSetID`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLGroupDBEntity value) {
        stmt.bindLong(1, value.getGroupUid());
        final int _tmp;
        // isAddToCurrent is stored as 0/1, like the fixture flags.
        _tmp = value.isAddToCurrent() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // belongSetID ties a group to a set and is what loadSetWithGroups matches on.
        if (value.getBelongSetID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelongSetID());
        }
      }
    };
    // Binds sets. The key is a caller-supplied string with no nullif, so it is stored exactly as
    // given, including NULL.
    this.__insertionAdapterOfCLSetDBEntity = new EntityInsertionAdapter<CLSetDBEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means saving a set whose uniqueId is already present overwrites that
        // row's timeStamp instead of failing.
        return "INSERT OR REPLACE INTO `CLSetDBEntity` (`uniqueId`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLSetDBEntity value) {
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
        stmt.bindLong(2, value.getTimeStamp());
      }
    };
    // Deletes one fixture row per entity by key. An entity whose key matches no row deletes
    // nothing and raises no error.
    this.__deletionAdapterOfCLFixtureDBEntity = new EntityDeletionOrUpdateAdapter<CLFixtureDBEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key decides the row; fixtures pointing at a group or set are not
        // touched by this statement.
        return "DELETE FROM `CLFixtureDBEntity` WHERE `fixtureUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLFixtureDBEntity value) {
        stmt.bindLong(1, value.getFixtureUid());
      }
    };
    this.__deletionAdapterOfCLFixtureTodDataDBEntity = new EntityDeletionOrUpdateAdapter<CLFixtureTodDataDBEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes a TOD data row by its own key, not by the fixture it belongs to.
        return "DELETE FROM `CLFixtureTodDataDBEntity` WHERE `todDataUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLFixtureTodDataDBEntity value) {
        stmt.bindLong(1, value.getTodDataUid());
      }
    };
    this.__deletionAdapterOfCLGroupDBEntity = new EntityDeletionOrUpdateAdapter<CLGroupDBEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes a group row by key. Fixtures whose belongGroupId pointed at it are left as they
        // are by this statement.
        return "DELETE FROM `CLGroupDBEntity` WHERE `groupUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLGroupDBEntity value) {
        stmt.bindLong(1, value.getGroupUid());
      }
    };
    // Rewrites every fixture column for the row whose key equals the entity's key. If no such row
    // exists the update changes nothing, and no insert happens.
    this.__updateAdapterOfCLFixtureDBEntity = new EntityDeletionOrUpdateAdapter<CLFixtureDBEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. Because each write method
        // wraps the adapter in a transaction, the failure then skips setTransactionSuccessful and
        // the whole call is rolled back.
        return "UPDATE OR ABORT `CLFixtureDBEntity` SET `fixtureUid` = ?,`colorMode` = ?,`colorModeDes` = ?,`deviceModeID` = ?,`dmx512Footprint` = ?,`dmx512Personality` = ?,`errorType` = ?,`ipAddress` = ?,`isManually` = ?,`isRename` = ?,`fanMode` = ?,`lostBehavior` = ?,`curveType` = ?,`manuallyBrand` = ?,`manuallyFixType` = ?,`name` = ?,`prefer16BitModel` = ?,`productCategory` = ?,`rdmProtocolVersion` = ?,`sensorCount` = ?,`slotsLength` = ?,`softwareVersionID` = ?,`startAddress` = ?,`subDeviceCount` = ?,`uidStr` = ?,`universe` = ?,`belongGroupId` = ?,`belongSetID` = ?,`isSelected` = ? WHERE `fixtureUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLFixtureDBEntity value) {
        // fixtureUid is both set (placeholder 1) and matched (placeholder 30) from the same
        // getter, so the key never changes through this update.
        stmt.bindLong(1, value.getFixtureUid());
        stmt.bindLong(2, value.getColorMode());
        if (value.getColorModeDes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColorModeDes());
        }
        stmt.bindLong(4, value.getDeviceModeID());
        stmt.bindLong(5, value.getDmx512Footprint());
        stmt.bindLong(6, value.getDmx512Personality());
        stmt.bindLong(7, value.getErrorType());
        stmt.bindLong(8, value.getIpAddress());
        final int _tmp;
        _tmp = value.isManually() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRename() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getFanMode());
        stmt.bindLong(12, value.getLostBehavior());
        stmt.bindLong(13, value.getCurveType());
        stmt.bindLong(14, value.getManuallyBrand());
        stmt.bindLong(15, value.getManuallyFixType());
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        final int _tmp_2;
        _tmp_2 = value.getPrefer16BitModel() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getProductCategory());
        stmt.bindLong(19, value.getRdmProtocolVersion());
        stmt.bindLong(20, value.getSensorCount());
        stmt.bindLong(21, value.getSlotsLength());
        stmt.bindLong(22, value.getSoftwareVersionID());
        stmt.bindLong(23, value.getStartAddress());
        stmt.bindLong(24, value.getSubDeviceCount());
        if (value.getUidStr() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUidStr());
        }
        stmt.bindLong(26, value.getUniverse());
        stmt.bindLong(27, value.getBelongGroupId());
        if (value.getBelongSetID() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBelongSetID());
        }
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        // The 30th placeholder is the WHERE key; the 29 before it follow the SET list in order.
        stmt.bindLong(30, value.getFixtureUid());
      }
    };
    // Full-row group update keyed on groupUid; the SET and WHERE keys both come from getGroupUid,
    // so the key itself stays fixed.
    this.__updateAdapterOfCLGroupDBEntity = new EntityDeletionOrUpdateAdapter<CLGroupDBEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CLGroupDBEntity` SET `groupUid` = ?,`isAddToCurrent` = ?,`name` = ?,`belongSetID` = ? WHERE `groupUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CLGroupDBEntity value) {
        stmt.bindLong(1, value.getGroupUid());
        final int _tmp;
        _tmp = value.isAddToCurrent() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getBelongSetID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelongSetID());
        }
        // Placeholder 5 is the WHERE key after the four SET columns.
        stmt.bindLong(5, value.getGroupUid());
      }
    };
  }

  // Saves one fixture with the insert-or-replace adapter. The name is spelled as declared in the
  // interface, so renaming it means changing CLDataBaseDao as well.
  @Override
  public void insetFixture(final CLFixtureDBEntity fix) {
    // Room guard that throws if this blocking call is made from inside a suspending transaction,
    // where it would not share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end in finally: if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCLFixtureDBEntity.insert(fix);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run even after an exception, or the connection would stay inside an
      // open transaction.
      __db.endTransaction();
    }
  }

  // Saves many fixtures in a single transaction. One failing row rolls back every row in the list,
  // and an empty list commits an empty transaction.
  @Override
  public void insertFixtures(final List<CLFixtureDBEntity> fixtures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload runs the same prepared statement once per element, so each element keeps
      // its own nullif key handling.
      __insertionAdapterOfCLFixtureDBEntity.insert(fixtures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one TOD data row with insert-or-replace semantics on todDataUid.
  @Override
  public void insertTodData(final CLFixtureTodDataDBEntity todData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCLFixtureTodDataDBEntity.insert(todData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one group; a group with key 0 gets a NULL key through nullif, and a nonzero key replaces
  // an existing row.
  @Override
  public void insertGroup(final CLGroupDBEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCLGroupDBEntity.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one set; an existing uniqueId has its row replaced, which changes its timeStamp.
  @Override
  public void insertSet(final CLSetDBEntity set) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCLSetDBEntity.insert(set);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a list of fixtures by key inside one transaction, so either every matching row goes
  // or, on an exception, none do.
  @Override
  public void deleteFix(final List<CLFixtureDBEntity> fixtures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once for each element in order.
      __deletionAdapterOfCLFixtureDBEntity.handleMultiple(fixtures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a single TOD data row, matched on todDataUid only.
  @Override
  public void deleteTodData(final CLFixtureTodDataDBEntity todData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCLFixtureTodDataDBEntity.handle(todData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a list of groups by key in one transaction. Fixtures in those groups keep their
  // belongGroupId value, as far as this method goes.
  @Override
  public void deleteGroup(final List<CLGroupDBEntity> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCLGroupDBEntity.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites one fixture row with every field of the given entity. Fields left unset on the
  // object are written too, replacing what was stored.
  @Override
  public void updateFixture(final CLFixtureDBEntity fix) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update once; a key with no stored row is a silent no-op.
      __updateAdapterOfCLFixtureDBEntity.handle(fix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of updateFixture inside one transaction, so the rows change together or not at all.
  @Override
  public void updateFixtures(final List<CLFixtureDBEntity> fixtures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCLFixtureDBEntity.handleMultiple(fixtures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the name, flag and set link of one group, matched on groupUid.
  @Override
  public void updateGroup(final CLGroupDBEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCLGroupDBEntity.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every fixture row into a new list, in the order SQLite returns them; an empty table
  // gives an empty list, never null.
  @Override
  public List<CLFixtureDBEntity> loadAllFixture() {
    // SQLite table names are case-insensitive, so this uppercase name reads the same table the
    // adapters write as CLFixtureDBEntity.
    final String _sql = "SELECT * FROM CLFIXTUREDBENTITY";
    // acquire takes a pooled query object sized for 0 arguments; release in the finally block
    // hands it back for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads outside any explicit transaction; the cursor is closed in finally whether or not
    // mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * follows table order; a missing
      // column throws here instead of mapping wrong data.
      final int _cursorIndexOfFixtureUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureUid");
      final int _cursorIndexOfColorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorMode");
      final int _cursorIndexOfColorModeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModeDes");
      final int _cursorIndexOfDeviceModeID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModeID");
      final int _cursorIndexOfDmx512Footprint = CursorUtil.getColumnIndexOrThrow(_cursor, "dmx512Footprint");
      final int _cursorIndexOfDmx512Personality = CursorUtil.getColumnIndexOrThrow(_cursor, "dmx512Personality");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfIsManually = CursorUtil.getColumnIndexOrThrow(_cursor, "isManually");
      final int _cursorIndexOfIsRename = CursorUtil.getColumnIndexOrThrow(_cursor, "isRename");
      final int _cursorIndexOfFanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "fanMode");
      final int _cursorIndexOfLostBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "lostBehavior");
      final int _cursorIndexOfCurveType = CursorUtil.getColumnIndexOrThrow(_cursor, "curveType");
      final int _cursorIndexOfManuallyBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyBrand");
      final int _cursorIndexOfManuallyFixType = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyFixType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrefer16BitModel = CursorUtil.getColumnIndexOrThrow(_cursor, "prefer16BitModel");
      final int _cursorIndexOfProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
      final int _cursorIndexOfRdmProtocolVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rdmProtocolVersion");
      final int _cursorIndexOfSensorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorCount");
      final int _cursorIndexOfSlotsLength = CursorUtil.getColumnIndexOrThrow(_cursor, "slotsLength");
      final int _cursorIndexOfSoftwareVersionID = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersionID");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfSubDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subDeviceCount");
      final int _cursorIndexOfUidStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uidStr");
      final int _cursorIndexOfUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "universe");
      final int _cursorIndexOfBelongGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongGroupId");
      final int _cursorIndexOfBelongSetID = CursorUtil.getColumnIndexOrThrow(_cursor, "belongSetID");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Sizing the list from getCount avoids regrowth while the rows are copied.
      final List<CLFixtureDBEntity> _result = new ArrayList<CLFixtureDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CLFixtureDBEntity _item;
        final long _tmpFixtureUid;
        _tmpFixtureUid = _cursor.getLong(_cursorIndexOfFixtureUid);
        // The key goes through the constructor; every other column is applied with a setter
        // afterwards.
        _item = new CLFixtureDBEntity(_tmpFixtureUid);
        final short _tmpColorMode;
        // Columns that the entity holds as short are read with getShort; only the integer column
        // types differ between fields, the NULL handling does not.
        _tmpColorMode = _cursor.getShort(_cursorIndexOfColorMode);
        _item.setColorMode(_tmpColorMode);
        final String _tmpColorModeDes;
        // Nullable string columns check isNull first, so a stored NULL comes back as a Java null
        // instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfColorModeDes)) {
          _tmpColorModeDes = null;
        } else {
          _tmpColorModeDes = _cursor.getString(_cursorIndexOfColorModeDes);
        }
        _item.setColorModeDes(_tmpColorModeDes);
        final short _tmpDeviceModeID;
        _tmpDeviceModeID = _cursor.getShort(_cursorIndexOfDeviceModeID);
        _item.setDeviceModeID(_tmpDeviceModeID);
        final short _tmpDmx512Footprint;
        _tmpDmx512Footprint = _cursor.getShort(_cursorIndexOfDmx512Footprint);
        _item.setDmx512Footprint(_tmpDmx512Footprint);
        final short _tmpDmx512Personality;
        _tmpDmx512Personality = _cursor.getShort(_cursorIndexOfDmx512Personality);
        _item.setDmx512Personality(_tmpDmx512Personality);
        final int _tmpErrorType;
        _tmpErrorType = _cursor.getInt(_cursorIndexOfErrorType);
        _item.setErrorType(_tmpErrorType);
        final int _tmpIpAddress;
        _tmpIpAddress = _cursor.getInt(_cursorIndexOfIpAddress);
        _item.setIpAddress(_tmpIpAddress);
        final boolean _tmpIsManually;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsManually);
        // Any nonzero stored value reads back as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpIsManually = _tmp != 0;
        _item.setManually(_tmpIsManually);
        final boolean _tmpIsRename;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRename);
        _tmpIsRename = _tmp_1 != 0;
        _item.setRename(_tmpIsRename);
        final int _tmpFanMode;
        _tmpFanMode = _cursor.getInt(_cursorIndexOfFanMode);
        _item.setFanMode(_tmpFanMode);
        final int _tmpLostBehavior;
        _tmpLostBehavior = _cursor.getInt(_cursorIndexOfLostBehavior);
        _item.setLostBehavior(_tmpLostBehavior);
        final int _tmpCurveType;
        _tmpCurveType = _cursor.getInt(_cursorIndexOfCurveType);
        _item.setCurveType(_tmpCurveType);
        final int _tmpManuallyBrand;
        _tmpManuallyBrand = _cursor.getInt(_cursorIndexOfManuallyBrand);
        _item.setManuallyBrand(_tmpManuallyBrand);
        final int _tmpManuallyFixType;
        _tmpManuallyFixType = _cursor.getInt(_cursorIndexOfManuallyFixType);
        _item.setManuallyFixType(_tmpManuallyFixType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpPrefer16BitModel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrefer16BitModel);
        _tmpPrefer16BitModel = _tmp_2 != 0;
        _item.setPrefer16BitModel(_tmpPrefer16BitModel);
        final short _tmpProductCategory;
        _tmpProductCategory = _cursor.getShort(_cursorIndexOfProductCategory);
        _item.setProductCategory(_tmpProductCategory);
        final short _tmpRdmProtocolVersion;
        _tmpRdmProtocolVersion = _cursor.getShort(_cursorIndexOfRdmProtocolVersion);
        _item.setRdmProtocolVersion(_tmpRdmProtocolVersion);
        final short _tmpSensorCount;
        _tmpSensorCount = _cursor.getShort(_cursorIndexOfSensorCount);
        _item.setSensorCount(_tmpSensorCount);
        final short _tmpSlotsLength;
        _tmpSlotsLength = _cursor.getShort(_cursorIndexOfSlotsLength);
        _item.setSlotsLength(_tmpSlotsLength);
        final int _tmpSoftwareVersionID;
        _tmpSoftwareVersionID = _cursor.getInt(_cursorIndexOfSoftwareVersionID);
        _item.setSoftwareVersionID(_tmpSoftwareVersionID);
        final short _tmpStartAddress;
        _tmpStartAddress = _cursor.getShort(_cursorIndexOfStartAddress);
        _item.setStartAddress(_tmpStartAddress);
        final short _tmpSubDeviceCount;
        _tmpSubDeviceCount = _cursor.getShort(_cursorIndexOfSubDeviceCount);
        _item.setSubDeviceCount(_tmpSubDeviceCount);
        final String _tmpUidStr;
        if (_cursor.isNull(_cursorIndexOfUidStr)) {
          _tmpUidStr = null;
        } else {
          _tmpUidStr = _cursor.getString(_cursorIndexOfUidStr);
        }
        _item.setUidStr(_tmpUidStr);
        final short _tmpUniverse;
        _tmpUniverse = _cursor.getShort(_cursorIndexOfUniverse);
        _item.setUniverse(_tmpUniverse);
        final long _tmpBelongGroupId;
        _tmpBelongGroupId = _cursor.getLong(_cursorIndexOfBelongGroupId);
        _item.setBelongGroupId(_tmpBelongGroupId);
        final String _tmpBelongSetID;
        if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
          _tmpBelongSetID = null;
        } else {
          _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
        }
        _item.setBelongSetID(_tmpBelongSetID);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _item.setSelected(_tmpIsSelected);
        // Each row becomes a fresh entity; no instance is shared between rows or between calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every TOD data row in full. Rows for all fixtures are mixed in one list; callers must
  // group by belongFixtureId themselves.
  @Override
  public List<CLFixtureTodDataDBEntity> loadAllToddata() {
    // Lowercase table name; it matches CLFixtureTodDataDBEntity because SQLite ignores case in
    // identifiers.
    final String _sql = "SELECT * FROM clfixturetoddatadbentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "todDataUid");
      final int _cursorIndexOfTod0 = CursorUtil.getColumnIndexOrThrow(_cursor, "tod0");
      final int _cursorIndexOfTod1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tod1");
      final int _cursorIndexOfTod2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tod2");
      final int _cursorIndexOfTod3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tod3");
      final int _cursorIndexOfTod4 = CursorUtil.getColumnIndexOrThrow(_cursor, "tod4");
      final int _cursorIndexOfTod5 = CursorUtil.getColumnIndexOrThrow(_cursor, "tod5");
      final int _cursorIndexOfBelongFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongFixtureId");
      final List<CLFixtureTodDataDBEntity> _result = new ArrayList<CLFixtureTodDataDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CLFixtureTodDataDBEntity _item;
        final long _tmpTodDataUid;
        _tmpTodDataUid = _cursor.getLong(_cursorIndexOfTodDataUid);
        // The row key goes through the constructor; the six TOD values and the fixture link follow
        // as setters.
        _item = new CLFixtureTodDataDBEntity(_tmpTodDataUid);
        final int _tmpTod0;
        // Each TOD column is read as short, widened to int, then cast to byte, keeping only the
        // low 8 bits. A stored 300 becomes 44 and a stored 200 becomes -56, while any value in
        // -128..127 comes back unchanged.
        _tmpTod0 = (int) (_cursor.getShort(_cursorIndexOfTod0));
        _item.setTod0((byte) _tmpTod0);
        final int _tmpTod1;
        _tmpTod1 = (int) (_cursor.getShort(_cursorIndexOfTod1));
        _item.setTod1((byte) _tmpTod1);
        final int _tmpTod2;
        _tmpTod2 = (int) (_cursor.getShort(_cursorIndexOfTod2));
        _item.setTod2((byte) _tmpTod2);
        final int _tmpTod3;
        _tmpTod3 = (int) (_cursor.getShort(_cursorIndexOfTod3));
        _item.setTod3((byte) _tmpTod3);
        final int _tmpTod4;
        _tmpTod4 = (int) (_cursor.getShort(_cursorIndexOfTod4));
        _item.setTod4((byte) _tmpTod4);
        final int _tmpTod5;
        _tmpTod5 = (int) (_cursor.getShort(_cursorIndexOfTod5));
        _item.setTod5((byte) _tmpTod5);
        final long _tmpBelongFixtureId;
        _tmpBelongFixtureId = _cursor.getLong(_cursorIndexOfBelongFixtureId);
        // belongFixtureId is copied as a plain long; nothing here checks that the fixture exists.
        _item.setBelongFixtureId(_tmpBelongFixtureId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every group paired with its fixtures. Group rows are read first, their keys drive one
  // batched fixture query, and the models are built on a second pass over the same cursor.
  @Override
  public List<CLGroupWithFixtureModel> loadAllGroupWithFixture() {
    final String _sql = "SELECT * FROM CLGroupDBEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The group read and the fixture read share one transaction so they see the same data; the
    // transaction is ended in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
        final int _cursorIndexOfIsAddToCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddToCurrent");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBelongSetID = CursorUtil.getColumnIndexOrThrow(_cursor, "belongSetID");
        // Maps each group key to the list that will hold its fixtures. The same list objects are
        // filled by the fetch helper and then placed into the models.
        final LongSparseArray<ArrayList<CLFixtureDBEntity>> _collectionFixtures = new LongSparseArray<ArrayList<CLFixtureDBEntity>>();
        // First pass: make sure each distinct group key has an empty list. A duplicate key reuses
        // the existing list instead of creating a second one.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfGroupUid);
          ArrayList<CLFixtureDBEntity> _tmpFixturesCollection = _collectionFixtures.get(_tmpKey);
          if (_tmpFixturesCollection == null) {
            _tmpFixturesCollection = new ArrayList<CLFixtureDBEntity>();
            _collectionFixtures.put(_tmpKey, _tmpFixturesCollection);
          }
        }
        // Rewind to before the first row so the second pass can start again with moveToNext.
        _cursor.moveToPosition(-1);
        // Fills every list in the map with fixtures whose belongGroupId matches its key; groups
        // with no fixtures keep an empty list.
        __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity(_collectionFixtures);
        // One model per group row, in cursor order.
        final List<CLGroupWithFixtureModel> _result = new ArrayList<CLGroupWithFixtureModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CLGroupWithFixtureModel _item;
          final CLGroupDBEntity _tmpGroup;
          // The group entity is built unless every one of its four columns is NULL; only in that
          // all-NULL case does the model get a null group.
          if (! (_cursor.isNull(_cursorIndexOfGroupUid) && _cursor.isNull(_cursorIndexOfIsAddToCurrent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBelongSetID))) {
            final long _tmpGroupUid;
            _tmpGroupUid = _cursor.getLong(_cursorIndexOfGroupUid);
            _tmpGroup = new CLGroupDBEntity(_tmpGroupUid);
            final boolean _tmpIsAddToCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAddToCurrent);
            _tmpIsAddToCurrent = _tmp != 0;
            _tmpGroup.setAddToCurrent(_tmpIsAddToCurrent);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpGroup.setName(_tmpName);
            final String _tmpBelongSetID;
            if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
              _tmpBelongSetID = null;
            } else {
              _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
            }
            _tmpGroup.setBelongSetID(_tmpBelongSetID);
          }  else  {
            _tmpGroup = null;
          }
          final ArrayList<CLFixtureDBEntity> _tmpFixturesCollection_1;
          final long _tmpKey_1;
          // The key is read again from the cursor, not from the entity, because the entity may be
          // null.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfGroupUid);
          _tmpFixturesCollection_1 = _collectionFixtures.get(_tmpKey_1);
          final ArrayList<CLFixtureDBEntity> _tmpFixtures;
          // Falls back to a new empty list when the key was not found, so a model's fixture list
          // is never null.
          if(_tmpFixturesCollection_1 != null) {
            _tmpFixtures = _tmpFixturesCollection_1;
          } else {
            _tmpFixtures = new ArrayList<CLFixtureDBEntity>();
          }
          _item = new CLGroupWithFixtureModel(_tmpGroup,_tmpFixtures);
          _result.add(_item);
        }
        // Committing here, before the cursor closes and the transaction ends, marks the read
        // transaction as completed normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same two-pass relation load as loadAllGroupWithFixture but for one group key. It returns null
  // when no group row has that key.
  @Override
  public CLGroupWithFixtureModel loadGroupWithFixture(final long groupId) {
    // LIMIT 1 caps the result at one row even though the first pass is written as a loop.
    final String _sql = "SELECT * FROM CLGROUPDBENTITY WHERE groupUid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound as a parameter, never spliced into the SQL text.
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
        final int _cursorIndexOfIsAddToCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddToCurrent");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBelongSetID = CursorUtil.getColumnIndexOrThrow(_cursor, "belongSetID");
        final LongSparseArray<ArrayList<CLFixtureDBEntity>> _collectionFixtures = new LongSparseArray<ArrayList<CLFixtureDBEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfGroupUid);
          ArrayList<CLFixtureDBEntity> _tmpFixturesCollection = _collectionFixtures.get(_tmpKey);
          if (_tmpFixturesCollection == null) {
            _tmpFixturesCollection = new ArrayList<CLFixtureDBEntity>();
            _collectionFixtures.put(_tmpKey, _tmpFixturesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity(_collectionFixtures);
        final CLGroupWithFixtureModel _result;
        // moveToFirst returns false on an empty result, which selects the null return below.
        if(_cursor.moveToFirst()) {
          final CLGroupDBEntity _tmpGroup;
          if (! (_cursor.isNull(_cursorIndexOfGroupUid) && _cursor.isNull(_cursorIndexOfIsAddToCurrent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBelongSetID))) {
            final long _tmpGroupUid;
            _tmpGroupUid = _cursor.getLong(_cursorIndexOfGroupUid);
            _tmpGroup = new CLGroupDBEntity(_tmpGroupUid);
            final boolean _tmpIsAddToCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAddToCurrent);
            _tmpIsAddToCurrent = _tmp != 0;
            _tmpGroup.setAddToCurrent(_tmpIsAddToCurrent);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpGroup.setName(_tmpName);
            final String _tmpBelongSetID;
            if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
              _tmpBelongSetID = null;
            } else {
              _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
            }
            _tmpGroup.setBelongSetID(_tmpBelongSetID);
          }  else  {
            _tmpGroup = null;
          }
          final ArrayList<CLFixtureDBEntity> _tmpFixturesCollection_1;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfGroupUid);
          // Same lookup as in the list form: the fixtures collected for this group key, or a new
          // empty list if the key is absent.
          _tmpFixturesCollection_1 = _collectionFixtures.get(_tmpKey_1);
          final ArrayList<CLFixtureDBEntity> _tmpFixtures;
          if(_tmpFixturesCollection_1 != null) {
            _tmpFixtures = _tmpFixturesCollection_1;
          } else {
            _tmpFixtures = new ArrayList<CLFixtureDBEntity>();
          }
          _result = new CLGroupWithFixtureModel(_tmpGroup,_tmpFixtures);
        } else {
          // No group with the requested key gives null, not a model with empty contents.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the set rows whose uniqueId equals setId; with uniqueId as the insert key this is
  // normally zero or one row, but the return type is a list.
  @Override
  public List<CLSetDBEntity> loadSet(final String setId) {
    final String _sql = "SELECT * FROM CLSETDBENTITY WHERE uniqueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null setId binds NULL, and uniqueId = NULL is never true in SQL, so loadSet(null) returns
    // an empty list even if a set was stored with a NULL key.
    if (setId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, setId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // Plain single-table read; no transaction is opened because only one query runs.
      final List<CLSetDBEntity> _result = new ArrayList<CLSetDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CLSetDBEntity _item;
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        // Set entities take both fields through the constructor, with no setters.
        _item = new CLSetDBEntity(_tmpUniqueId,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one set with every fixture whose belongSetID equals the set's key, or null when the
  // set row does not exist. The fixtures are matched by set, not through groups.
  @Override
  public CLSetWithAllFixtureModel loadSetWithAllFixtures(final String setId) {
    // LIMIT 1 keeps the result to a single set row.
    final String _sql = "SELECT * FROM CLSETDBENTITY WHERE uniqueId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (setId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, setId);
    }
    __db.assertNotSuspendingTransaction();
    // The set read and the fixture fetch run in one transaction so both see the same state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
        // String keys use an ArrayMap, which allows a null key, instead of the LongSparseArray
        // used for numeric keys.
        final ArrayMap<String, ArrayList<CLFixtureDBEntity>> _collectionFixtures = new ArrayMap<String, ArrayList<CLFixtureDBEntity>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // getString returns the stored key, which is used as the map key even when it is null.
          _tmpKey = _cursor.getString(_cursorIndexOfUniqueId);
          ArrayList<CLFixtureDBEntity> _tmpFixturesCollection = _collectionFixtures.get(_tmpKey);
          if (_tmpFixturesCollection == null) {
            _tmpFixturesCollection = new ArrayList<CLFixtureDBEntity>();
            _collectionFixtures.put(_tmpKey, _tmpFixturesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        // Fills the list for this set key with fixtures whose belongSetID is that key, matched by
        // the string helper.
        __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity_1(_collectionFixtures);
        final CLSetWithAllFixtureModel _result;
        if(_cursor.moveToFirst()) {
          final CLSetDBEntity _tmpClSetDBEntity;
          // The set entity is null only if both uniqueId and timeStamp are NULL; otherwise it is
          // built from the row.
          if (! (_cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfTimeStamp))) {
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _tmpClSetDBEntity = new CLSetDBEntity(_tmpUniqueId,_tmpTimeStamp);
          }  else  {
            _tmpClSetDBEntity = null;
          }
          final ArrayList<CLFixtureDBEntity> _tmpFixturesCollection_1;
          final String _tmpKey_1;
          // Reads the key again from the cursor so the lookup works even when the set entity is
          // null.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUniqueId);
          _tmpFixturesCollection_1 = _collectionFixtures.get(_tmpKey_1);
          final ArrayList<CLFixtureDBEntity> _tmpFixtures;
          if(_tmpFixturesCollection_1 != null) {
            _tmpFixtures = _tmpFixturesCollection_1;
          } else {
            _tmpFixtures = new ArrayList<CLFixtureDBEntity>();
          }
          // The model receives the same list the fetch helper filled, or an empty one when none
          // was found.
          _result = new CLSetWithAllFixtureModel(_tmpClSetDBEntity,_tmpFixtures);
        } else {
          // No matching set row gives a null result.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one set with the groups whose belongSetID equals its key, or null when the set is
  // absent. The groups come back without their fixtures; loadGroupWithFixture gives those per
  // group.
  @Override
  public CLSetWithGroupModel loadSetWithGroups(final String setId) {
    final String _sql = "SELECT * FROM CLSETDBENTITY WHERE uniqueId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (setId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, setId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
        // One list of groups per set key; with LIMIT 1 there is at most one entry.
        final ArrayMap<String, ArrayList<CLGroupDBEntity>> _collectionGroups = new ArrayMap<String, ArrayList<CLGroupDBEntity>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUniqueId);
          ArrayList<CLGroupDBEntity> _tmpGroupsCollection = _collectionGroups.get(_tmpKey);
          if (_tmpGroupsCollection == null) {
            _tmpGroupsCollection = new ArrayList<CLGroupDBEntity>();
            _collectionGroups.put(_tmpKey, _tmpGroupsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        // Fills the list with groups whose belongSetID matches, in the order SQLite returns them.
        __fetchRelationshipCLGroupDBEntityAscomPwmModelCLGroupDBEntity(_collectionGroups);
        final CLSetWithGroupModel _result;
        if(_cursor.moveToFirst()) {
          final CLSetDBEntity _tmpClSetDBEntity;
          // A null set entity results only when every set column is NULL.
          if (! (_cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfTimeStamp))) {
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _tmpClSetDBEntity = new CLSetDBEntity(_tmpUniqueId,_tmpTimeStamp);
          }  else  {
            _tmpClSetDBEntity = null;
          }
          final ArrayList<CLGroupDBEntity> _tmpGroupsCollection_1;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUniqueId);
          // Uses the set key read from the row, even when the entity itself was not built.
          _tmpGroupsCollection_1 = _collectionGroups.get(_tmpKey_1);
          final ArrayList<CLGroupDBEntity> _tmpGroups;
          if(_tmpGroupsCollection_1 != null) {
            _tmpGroups = _tmpGroupsCollection_1;
          } else {
            _tmpGroups = new ArrayList<CLGroupDBEntity>();
          }
          // The groups list is never null here; a set with no groups gets an empty list.
          _result = new CLSetWithGroupModel(_tmpClSetDBEntity,_tmpGroups);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one fixture with its single TOD data row, or null when no fixture has the given key.
  // The TOD part is null when no TOD row links to the fixture.
  @Override
  public CLFixtureWithTodDataModel loadFixtureWithTodData(final long fixtureUid) {
    // The fixture is looked up by its own key, and at most one row is read.
    final String _sql = "SELECT * FROM CLFIXTUREDBENTITY WHERE fixtureUid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureUid);
    __db.assertNotSuspendingTransaction();
    // The fixture read and the TOD fetch share one transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // All 29 column positions are resolved by name before the loop, as in loadAllFixture.
        final int _cursorIndexOfFixtureUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureUid");
        final int _cursorIndexOfColorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorMode");
        final int _cursorIndexOfColorModeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModeDes");
        final int _cursorIndexOfDeviceModeID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModeID");
        final int _cursorIndexOfDmx512Footprint = CursorUtil.getColumnIndexOrThrow(_cursor, "dmx512Footprint");
        final int _cursorIndexOfDmx512Personality = CursorUtil.getColumnIndexOrThrow(_cursor, "dmx512Personality");
        final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
        final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
        final int _cursorIndexOfIsManually = CursorUtil.getColumnIndexOrThrow(_cursor, "isManually");
        final int _cursorIndexOfIsRename = CursorUtil.getColumnIndexOrThrow(_cursor, "isRename");
        final int _cursorIndexOfFanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "fanMode");
        final int _cursorIndexOfLostBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "lostBehavior");
        final int _cursorIndexOfCurveType = CursorUtil.getColumnIndexOrThrow(_cursor, "curveType");
        final int _cursorIndexOfManuallyBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyBrand");
        final int _cursorIndexOfManuallyFixType = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyFixType");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPrefer16BitModel = CursorUtil.getColumnIndexOrThrow(_cursor, "prefer16BitModel");
        final int _cursorIndexOfProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
        final int _cursorIndexOfRdmProtocolVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rdmProtocolVersion");
        final int _cursorIndexOfSensorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorCount");
        final int _cursorIndexOfSlotsLength = CursorUtil.getColumnIndexOrThrow(_cursor, "slotsLength");
        final int _cursorIndexOfSoftwareVersionID = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersionID");
        final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
        final int _cursorIndexOfSubDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subDeviceCount");
        final int _cursorIndexOfUidStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uidStr");
        final int _cursorIndexOfUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "universe");
        final int _cursorIndexOfBelongGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongGroupId");
        final int _cursorIndexOfBelongSetID = CursorUtil.getColumnIndexOrThrow(_cursor, "belongSetID");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
        // Unlike the list-valued relations, each fixture key maps to one TOD entity, held directly
        // as the map value.
        final LongSparseArray<CLFixtureTodDataDBEntity> _collectionTodData = new LongSparseArray<CLFixtureTodDataDBEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfFixtureUid);
          CLFixtureTodDataDBEntity _tmpTodDataCollection = _collectionTodData.get(_tmpKey);
          if (_tmpTodDataCollection == null) {
            // Stores null against the key so the key is registered; the fetch helper finds keys
            // with containsKey and replaces the null with a loaded entity.
            _tmpTodDataCollection = null;
            _collectionTodData.put(_tmpKey, _tmpTodDataCollection);
          }
        }
        _cursor.moveToPosition(-1);
        // After this call, each key maps either to a loaded TOD entity or still to null when none
        // was found.
        __fetchRelationshipCLFixtureTodDataDBEntityAscomPwmModelCLFixtureTodDataDBEntity(_collectionTodData);
        final CLFixtureWithTodDataModel _result;
        if(_cursor.moveToFirst()) {
          final CLFixtureDBEntity _tmpClFixtureDBEntity;
          // The fixture entity is built unless all 29 columns are NULL; only then is it null
          // inside the model.
          if (! (_cursor.isNull(_cursorIndexOfFixtureUid) && _cursor.isNull(_cursorIndexOfColorMode) && _cursor.isNull(_cursorIndexOfColorModeDes) && _cursor.isNull(_cursorIndexOfDeviceModeID) && _cursor.isNull(_cursorIndexOfDmx512Footprint) && _cursor.isNull(_cursorIndexOfDmx512Personality) && _cursor.isNull(_cursorIndexOfErrorType) && _cursor.isNull(_cursorIndexOfIpAddress) && _cursor.isNull(_cursorIndexOfIsManually) && _cursor.isNull(_cursorIndexOfIsRename) && _cursor.isNull(_cursorIndexOfFanMode) && _cursor.isNull(_cursorIndexOfLostBehavior) && _cursor.isNull(_cursorIndexOfCurveType) && _cursor.isNull(_cursorIndexOfManuallyBrand) && _cursor.isNull(_cursorIndexOfManuallyFixType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrefer16BitModel) && _cursor.isNull(_cursorIndexOfProductCategory) && _cursor.isNull(_cursorIndexOfRdmProtocolVersion) && _cursor.isNull(_cursorIndexOfSensorCount) && _cursor.isNull(_cursorIndexOfSlotsLength) && _cursor.isNull(_cursorIndexOfSoftwareVersionID) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfSubDeviceCount) && _cursor.isNull(_cursorIndexOfUidStr) && _cursor.isNull(_cursorIndexOfUniverse) && _cursor.isNull(_cursorIndexOfBelongGroupId) && _cursor.isNull(_cursorIndexOfBelongSetID) && _cursor.isNull(_cursorIndexOfIsSelected))) {
            final long _tmpFixtureUid;
            _tmpFixtureUid = _cursor.getLong(_cursorIndexOfFixtureUid);
            // Same column mapping as in loadAllFixture, read from the first (and only) row.
            _tmpClFixtureDBEntity = new CLFixtureDBEntity(_tmpFixtureUid);
            final short _tmpColorMode;
            _tmpColorMode = _cursor.getShort(_cursorIndexOfColorMode);
            _tmpClFixtureDBEntity.setColorMode(_tmpColorMode);
            final String _tmpColorModeDes;
            if (_cursor.isNull(_cursorIndexOfColorModeDes)) {
              _tmpColorModeDes = null;
            } else {
              _tmpColorModeDes = _cursor.getString(_cursorIndexOfColorModeDes);
            }
            _tmpClFixtureDBEntity.setColorModeDes(_tmpColorModeDes);
            final short _tmpDeviceModeID;
            _tmpDeviceModeID = _cursor.getShort(_cursorIndexOfDeviceModeID);
            _tmpClFixtureDBEntity.setDeviceModeID(_tmpDeviceModeID);
            final short _tmpDmx512Footprint;
            _tmpDmx512Footprint = _cursor.getShort(_cursorIndexOfDmx512Footprint);
            _tmpClFixtureDBEntity.setDmx512Footprint(_tmpDmx512Footprint);
            final short _tmpDmx512Personality;
            _tmpDmx512Personality = _cursor.getShort(_cursorIndexOfDmx512Personality);
            _tmpClFixtureDBEntity.setDmx512Personality(_tmpDmx512Personality);
            final int _tmpErrorType;
            _tmpErrorType = _cursor.getInt(_cursorIndexOfErrorType);
            _tmpClFixtureDBEntity.setErrorType(_tmpErrorType);
            final int _tmpIpAddress;
            _tmpIpAddress = _cursor.getInt(_cursorIndexOfIpAddress);
            _tmpClFixtureDBEntity.setIpAddress(_tmpIpAddress);
            final boolean _tmpIsManually;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsManually);
            _tmpIsManually = _tmp != 0;
            _tmpClFixtureDBEntity.setManually(_tmpIsManually);
            final boolean _tmpIsRename;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRename);
            _tmpIsRename = _tmp_1 != 0;
            _tmpClFixtureDBEntity.setRename(_tmpIsRename);
            final int _tmpFanMode;
            _tmpFanMode = _cursor.getInt(_cursorIndexOfFanMode);
            _tmpClFixtureDBEntity.setFanMode(_tmpFanMode);
            final int _tmpLostBehavior;
            _tmpLostBehavior = _cursor.getInt(_cursorIndexOfLostBehavior);
            _tmpClFixtureDBEntity.setLostBehavior(_tmpLostBehavior);
            final int _tmpCurveType;
            _tmpCurveType = _cursor.getInt(_cursorIndexOfCurveType);
            _tmpClFixtureDBEntity.setCurveType(_tmpCurveType);
            final int _tmpManuallyBrand;
            _tmpManuallyBrand = _cursor.getInt(_cursorIndexOfManuallyBrand);
            _tmpClFixtureDBEntity.setManuallyBrand(_tmpManuallyBrand);
            final int _tmpManuallyFixType;
            _tmpManuallyFixType = _cursor.getInt(_cursorIndexOfManuallyFixType);
            _tmpClFixtureDBEntity.setManuallyFixType(_tmpManuallyFixType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpClFixtureDBEntity.setName(_tmpName);
            final boolean _tmpPrefer16BitModel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrefer16BitModel);
            _tmpPrefer16BitModel = _tmp_2 != 0;
            _tmpClFixtureDBEntity.setPrefer16BitModel(_tmpPrefer16BitModel);
            final short _tmpProductCategory;
            _tmpProductCategory = _cursor.getShort(_cursorIndexOfProductCategory);
            _tmpClFixtureDBEntity.setProductCategory(_tmpProductCategory);
            final short _tmpRdmProtocolVersion;
            _tmpRdmProtocolVersion = _cursor.getShort(_cursorIndexOfRdmProtocolVersion);
            _tmpClFixtureDBEntity.setRdmProtocolVersion(_tmpRdmProtocolVersion);
            final short _tmpSensorCount;
            _tmpSensorCount = _cursor.getShort(_cursorIndexOfSensorCount);
            _tmpClFixtureDBEntity.setSensorCount(_tmpSensorCount);
            final short _tmpSlotsLength;
            _tmpSlotsLength = _cursor.getShort(_cursorIndexOfSlotsLength);
            _tmpClFixtureDBEntity.setSlotsLength(_tmpSlotsLength);
            final int _tmpSoftwareVersionID;
            _tmpSoftwareVersionID = _cursor.getInt(_cursorIndexOfSoftwareVersionID);
            _tmpClFixtureDBEntity.setSoftwareVersionID(_tmpSoftwareVersionID);
            final short _tmpStartAddress;
            _tmpStartAddress = _cursor.getShort(_cursorIndexOfStartAddress);
            _tmpClFixtureDBEntity.setStartAddress(_tmpStartAddress);
            final short _tmpSubDeviceCount;
            _tmpSubDeviceCount = _cursor.getShort(_cursorIndexOfSubDeviceCount);
            _tmpClFixtureDBEntity.setSubDeviceCount(_tmpSubDeviceCount);
            final String _tmpUidStr;
            if (_cursor.isNull(_cursorIndexOfUidStr)) {
              _tmpUidStr = null;
            } else {
              _tmpUidStr = _cursor.getString(_cursorIndexOfUidStr);
            }
            _tmpClFixtureDBEntity.setUidStr(_tmpUidStr);
            final short _tmpUniverse;
            _tmpUniverse = _cursor.getShort(_cursorIndexOfUniverse);
            _tmpClFixtureDBEntity.setUniverse(_tmpUniverse);
            final long _tmpBelongGroupId;
            _tmpBelongGroupId = _cursor.getLong(_cursorIndexOfBelongGroupId);
            _tmpClFixtureDBEntity.setBelongGroupId(_tmpBelongGroupId);
            final String _tmpBelongSetID;
            if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
              _tmpBelongSetID = null;
            } else {
              _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
            }
            _tmpClFixtureDBEntity.setBelongSetID(_tmpBelongSetID);
            final boolean _tmpIsSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_3 != 0;
            _tmpClFixtureDBEntity.setSelected(_tmpIsSelected);
          }  else  {
            _tmpClFixtureDBEntity = null;
          }
          final CLFixtureTodDataDBEntity _tmpTodData;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFixtureUid);
          // get gives the TOD entity the helper stored for this fixture key, or null if the helper
          // found none.
          _tmpTodData = _collectionTodData.get(_tmpKey_1);
          // Either part of the model may be null: the fixture only in the all-NULL case, the TOD
          // data whenever no row links to it.
          _result = new CLFixtureWithTodDataModel(_tmpClFixtureDBEntity,_tmpTodData);
        } else {
          // No fixture with that key gives a null result instead of a model with two nulls.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, since every column maps directly to a primitive, boolean or
  // String; the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with fixtures whose belongGroupId equals that list's key. The lists
  // are mutated in place, so callers see the results through the same map they passed in.
  private void __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity(
      final LongSparseArray<ArrayList<CLFixtureDBEntity>> _map) {
    // No keys means nothing to query; the method returns at once without running an empty IN ().
    if (_map.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one statement's bind parameters: keys are copied in order into sub-maps
      // of at most MAX_BIND_PARAMETER_CNT and each is fetched by a recursive call. For example,
      // with a limit of 999, 2500 keys run as batches of 999, 999 and 502.
      LongSparseArray<ArrayList<CLFixtureDBEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CLFixtureDBEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-map holds the same list objects as the full map, so results added during a batch
        // already show up in the caller's map; nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent at once and a fresh sub-map is started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CLFixtureDBEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch; when the key count is an exact multiple of the limit
      // this is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly in a fixed order because the reads below use fixed positions 0
    // to 28, not name lookups.
    _stringBuilder.append("SELECT `fixtureUid`,`colorMode`,`colorModeDes`,`deviceModeID`,`dmx512Footprint`,`dmx512Personality`,`errorType`,`ipAddress`,`isManually`,`isRename`,`fanMode`,`lostBehavior`,`curveType`,`manuallyBrand`,`manuallyFixType`,`name`,`prefer16BitModel`,`productCategory`,`rdmProtocolVersion`,`sensorCount`,`slotsLength`,`softwareVersionID`,`startAddress`,`subDeviceCount`,`uidStr`,`universe`,`belongGroupId`,`belongSetID`,`isSelected` FROM `CLFixtureDBEntity` WHERE `belongGroupId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas, so 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order from 1, matching the placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the column to match rows against map keys; if it is missing the method returns and
      // every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "belongGroupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list above; reordering that list without changing these would
      // map values to the wrong fields.
      final int _cursorIndexOfFixtureUid = 0;
      final int _cursorIndexOfColorMode = 1;
      final int _cursorIndexOfColorModeDes = 2;
      final int _cursorIndexOfDeviceModeID = 3;
      final int _cursorIndexOfDmx512Footprint = 4;
      final int _cursorIndexOfDmx512Personality = 5;
      final int _cursorIndexOfErrorType = 6;
      final int _cursorIndexOfIpAddress = 7;
      final int _cursorIndexOfIsManually = 8;
      final int _cursorIndexOfIsRename = 9;
      final int _cursorIndexOfFanMode = 10;
      final int _cursorIndexOfLostBehavior = 11;
      final int _cursorIndexOfCurveType = 12;
      final int _cursorIndexOfManuallyBrand = 13;
      final int _cursorIndexOfManuallyFixType = 14;
      final int _cursorIndexOfName = 15;
      final int _cursorIndexOfPrefer16BitModel = 16;
      final int _cursorIndexOfProductCategory = 17;
      final int _cursorIndexOfRdmProtocolVersion = 18;
      final int _cursorIndexOfSensorCount = 19;
      final int _cursorIndexOfSlotsLength = 20;
      final int _cursorIndexOfSoftwareVersionID = 21;
      final int _cursorIndexOfStartAddress = 22;
      final int _cursorIndexOfSubDeviceCount = 23;
      final int _cursorIndexOfUidStr = 24;
      final int _cursorIndexOfUniverse = 25;
      final int _cursorIndexOfBelongGroupId = 26;
      final int _cursorIndexOfBelongSetID = 27;
      final int _cursorIndexOfIsSelected = 28;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key has no list in the map are skipped; with the IN filter this only guards
        // against a mismatch.
        final ArrayList<CLFixtureDBEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CLFixtureDBEntity _item_1;
          final long _tmpFixtureUid;
          _tmpFixtureUid = _cursor.getLong(_cursorIndexOfFixtureUid);
          _item_1 = new CLFixtureDBEntity(_tmpFixtureUid);
          final short _tmpColorMode;
          _tmpColorMode = _cursor.getShort(_cursorIndexOfColorMode);
          _item_1.setColorMode(_tmpColorMode);
          final String _tmpColorModeDes;
          if (_cursor.isNull(_cursorIndexOfColorModeDes)) {
            _tmpColorModeDes = null;
          } else {
            _tmpColorModeDes = _cursor.getString(_cursorIndexOfColorModeDes);
          }
          _item_1.setColorModeDes(_tmpColorModeDes);
          final short _tmpDeviceModeID;
          _tmpDeviceModeID = _cursor.getShort(_cursorIndexOfDeviceModeID);
          _item_1.setDeviceModeID(_tmpDeviceModeID);
          final short _tmpDmx512Footprint;
          _tmpDmx512Footprint = _cursor.getShort(_cursorIndexOfDmx512Footprint);
          _item_1.setDmx512Footprint(_tmpDmx512Footprint);
          final short _tmpDmx512Personality;
          _tmpDmx512Personality = _cursor.getShort(_cursorIndexOfDmx512Personality);
          _item_1.setDmx512Personality(_tmpDmx512Personality);
          final int _tmpErrorType;
          _tmpErrorType = _cursor.getInt(_cursorIndexOfErrorType);
          _item_1.setErrorType(_tmpErrorType);
          final int _tmpIpAddress;
          _tmpIpAddress = _cursor.getInt(_cursorIndexOfIpAddress);
          _item_1.setIpAddress(_tmpIpAddress);
          final boolean _tmpIsManually;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsManually);
          _tmpIsManually = _tmp != 0;
          _item_1.setManually(_tmpIsManually);
          final boolean _tmpIsRename;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRename);
          _tmpIsRename = _tmp_1 != 0;
          _item_1.setRename(_tmpIsRename);
          final int _tmpFanMode;
          _tmpFanMode = _cursor.getInt(_cursorIndexOfFanMode);
          _item_1.setFanMode(_tmpFanMode);
          final int _tmpLostBehavior;
          _tmpLostBehavior = _cursor.getInt(_cursorIndexOfLostBehavior);
          _item_1.setLostBehavior(_tmpLostBehavior);
          final int _tmpCurveType;
          _tmpCurveType = _cursor.getInt(_cursorIndexOfCurveType);
          _item_1.setCurveType(_tmpCurveType);
          final int _tmpManuallyBrand;
          _tmpManuallyBrand = _cursor.getInt(_cursorIndexOfManuallyBrand);
          _item_1.setManuallyBrand(_tmpManuallyBrand);
          final int _tmpManuallyFixType;
          _tmpManuallyFixType = _cursor.getInt(_cursorIndexOfManuallyFixType);
          _item_1.setManuallyFixType(_tmpManuallyFixType);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final boolean _tmpPrefer16BitModel;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPrefer16BitModel);
          _tmpPrefer16BitModel = _tmp_2 != 0;
          _item_1.setPrefer16BitModel(_tmpPrefer16BitModel);
          final short _tmpProductCategory;
          _tmpProductCategory = _cursor.getShort(_cursorIndexOfProductCategory);
          _item_1.setProductCategory(_tmpProductCategory);
          final short _tmpRdmProtocolVersion;
          _tmpRdmProtocolVersion = _cursor.getShort(_cursorIndexOfRdmProtocolVersion);
          _item_1.setRdmProtocolVersion(_tmpRdmProtocolVersion);
          final short _tmpSensorCount;
          _tmpSensorCount = _cursor.getShort(_cursorIndexOfSensorCount);
          _item_1.setSensorCount(_tmpSensorCount);
          final short _tmpSlotsLength;
          _tmpSlotsLength = _cursor.getShort(_cursorIndexOfSlotsLength);
          _item_1.setSlotsLength(_tmpSlotsLength);
          final int _tmpSoftwareVersionID;
          _tmpSoftwareVersionID = _cursor.getInt(_cursorIndexOfSoftwareVersionID);
          _item_1.setSoftwareVersionID(_tmpSoftwareVersionID);
          final short _tmpStartAddress;
          _tmpStartAddress = _cursor.getShort(_cursorIndexOfStartAddress);
          _item_1.setStartAddress(_tmpStartAddress);
          final short _tmpSubDeviceCount;
          _tmpSubDeviceCount = _cursor.getShort(_cursorIndexOfSubDeviceCount);
          _item_1.setSubDeviceCount(_tmpSubDeviceCount);
          final String _tmpUidStr;
          if (_cursor.isNull(_cursorIndexOfUidStr)) {
            _tmpUidStr = null;
          } else {
            _tmpUidStr = _cursor.getString(_cursorIndexOfUidStr);
          }
          _item_1.setUidStr(_tmpUidStr);
          final short _tmpUniverse;
          _tmpUniverse = _cursor.getShort(_cursorIndexOfUniverse);
          _item_1.setUniverse(_tmpUniverse);
          final long _tmpBelongGroupId;
          _tmpBelongGroupId = _cursor.getLong(_cursorIndexOfBelongGroupId);
          _item_1.setBelongGroupId(_tmpBelongGroupId);
          final String _tmpBelongSetID;
          if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
            _tmpBelongSetID = null;
          } else {
            _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
          }
          _item_1.setBelongSetID(_tmpBelongSetID);
          final boolean _tmpIsSelected;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_3 != 0;
          _item_1.setSelected(_tmpIsSelected);
          // The fixture is appended to the caller's list, so fixtures for one group accumulate
          // across the whole cursor.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled query object is not handed back in this method.
      _cursor.close();
    }
  }

  // String-keyed twin of the fixture fetch above, matching fixtures on belongSetID. It fills the
  // caller's lists in place and uses the same batching.
  private void __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity_1(
      final ArrayMap<String, ArrayList<CLFixtureDBEntity>> _map) {
    // The key set is used both for the empty check and for binding, so the bind order follows the
    // map's own key order.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CLFixtureDBEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<CLFixtureDBEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // ArrayMap keyAt and valueAt walk entries by index, copying references to the same lists
        // into each batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity_1(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CLFixtureDBEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCLFixtureDBEntityAscomPwmModelCLFixtureDBEntity_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same fixed 29-column order as the group fetch, filtered on belongSetID instead.
    _stringBuilder.append("SELECT `fixtureUid`,`colorMode`,`colorModeDes`,`deviceModeID`,`dmx512Footprint`,`dmx512Personality`,`errorType`,`ipAddress`,`isManually`,`isRename`,`fanMode`,`lostBehavior`,`curveType`,`manuallyBrand`,`manuallyFixType`,`name`,`prefer16BitModel`,`productCategory`,`rdmProtocolVersion`,`sensorCount`,`slotsLength`,`softwareVersionID`,`startAddress`,`subDeviceCount`,`uidStr`,`universe`,`belongGroupId`,`belongSetID`,`isSelected` FROM `CLFixtureDBEntity` WHERE `belongSetID` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key binds NULL; IN never matches NULL, so a set stored with a null key always gets an
    // empty fixture list.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // belongSetID is the match column; if it were absent every list would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "belongSetID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFixtureUid = 0;
      final int _cursorIndexOfColorMode = 1;
      final int _cursorIndexOfColorModeDes = 2;
      final int _cursorIndexOfDeviceModeID = 3;
      final int _cursorIndexOfDmx512Footprint = 4;
      final int _cursorIndexOfDmx512Personality = 5;
      final int _cursorIndexOfErrorType = 6;
      final int _cursorIndexOfIpAddress = 7;
      final int _cursorIndexOfIsManually = 8;
      final int _cursorIndexOfIsRename = 9;
      final int _cursorIndexOfFanMode = 10;
      final int _cursorIndexOfLostBehavior = 11;
      final int _cursorIndexOfCurveType = 12;
      final int _cursorIndexOfManuallyBrand = 13;
      final int _cursorIndexOfManuallyFixType = 14;
      final int _cursorIndexOfName = 15;
      final int _cursorIndexOfPrefer16BitModel = 16;
      final int _cursorIndexOfProductCategory = 17;
      final int _cursorIndexOfRdmProtocolVersion = 18;
      final int _cursorIndexOfSensorCount = 19;
      final int _cursorIndexOfSlotsLength = 20;
      final int _cursorIndexOfSoftwareVersionID = 21;
      final int _cursorIndexOfStartAddress = 22;
      final int _cursorIndexOfSubDeviceCount = 23;
      final int _cursorIndexOfUidStr = 24;
      final int _cursorIndexOfUniverse = 25;
      final int _cursorIndexOfBelongGroupId = 26;
      final int _cursorIndexOfBelongSetID = 27;
      final int _cursorIndexOfIsSelected = 28;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // getString of the row's link, used directly as the ArrayMap lookup key.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only fixtures whose set key is present in the map are built; others are skipped.
        final ArrayList<CLFixtureDBEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CLFixtureDBEntity _item_1;
          final long _tmpFixtureUid;
          _tmpFixtureUid = _cursor.getLong(_cursorIndexOfFixtureUid);
          _item_1 = new CLFixtureDBEntity(_tmpFixtureUid);
          final short _tmpColorMode;
          _tmpColorMode = _cursor.getShort(_cursorIndexOfColorMode);
          _item_1.setColorMode(_tmpColorMode);
          final String _tmpColorModeDes;
          if (_cursor.isNull(_cursorIndexOfColorModeDes)) {
            _tmpColorModeDes = null;
          } else {
            _tmpColorModeDes = _cursor.getString(_cursorIndexOfColorModeDes);
          }
          _item_1.setColorModeDes(_tmpColorModeDes);
          final short _tmpDeviceModeID;
          _tmpDeviceModeID = _cursor.getShort(_cursorIndexOfDeviceModeID);
          _item_1.setDeviceModeID(_tmpDeviceModeID);
          final short _tmpDmx512Footprint;
          _tmpDmx512Footprint = _cursor.getShort(_cursorIndexOfDmx512Footprint);
          _item_1.setDmx512Footprint(_tmpDmx512Footprint);
          final short _tmpDmx512Personality;
          _tmpDmx512Personality = _cursor.getShort(_cursorIndexOfDmx512Personality);
          _item_1.setDmx512Personality(_tmpDmx512Personality);
          final int _tmpErrorType;
          _tmpErrorType = _cursor.getInt(_cursorIndexOfErrorType);
          _item_1.setErrorType(_tmpErrorType);
          final int _tmpIpAddress;
          _tmpIpAddress = _cursor.getInt(_cursorIndexOfIpAddress);
          _item_1.setIpAddress(_tmpIpAddress);
          final boolean _tmpIsManually;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsManually);
          _tmpIsManually = _tmp != 0;
          _item_1.setManually(_tmpIsManually);
          final boolean _tmpIsRename;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRename);
          _tmpIsRename = _tmp_1 != 0;
          _item_1.setRename(_tmpIsRename);
          final int _tmpFanMode;
          _tmpFanMode = _cursor.getInt(_cursorIndexOfFanMode);
          _item_1.setFanMode(_tmpFanMode);
          final int _tmpLostBehavior;
          _tmpLostBehavior = _cursor.getInt(_cursorIndexOfLostBehavior);
          _item_1.setLostBehavior(_tmpLostBehavior);
          final int _tmpCurveType;
          _tmpCurveType = _cursor.getInt(_cursorIndexOfCurveType);
          _item_1.setCurveType(_tmpCurveType);
          final int _tmpManuallyBrand;
          _tmpManuallyBrand = _cursor.getInt(_cursorIndexOfManuallyBrand);
          _item_1.setManuallyBrand(_tmpManuallyBrand);
          final int _tmpManuallyFixType;
          _tmpManuallyFixType = _cursor.getInt(_cursorIndexOfManuallyFixType);
          _item_1.setManuallyFixType(_tmpManuallyFixType);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final boolean _tmpPrefer16BitModel;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPrefer16BitModel);
          _tmpPrefer16BitModel = _tmp_2 != 0;
          _item_1.setPrefer16BitModel(_tmpPrefer16BitModel);
          final short _tmpProductCategory;
          _tmpProductCategory = _cursor.getShort(_cursorIndexOfProductCategory);
          _item_1.setProductCategory(_tmpProductCategory);
          final short _tmpRdmProtocolVersion;
          _tmpRdmProtocolVersion = _cursor.getShort(_cursorIndexOfRdmProtocolVersion);
          _item_1.setRdmProtocolVersion(_tmpRdmProtocolVersion);
          final short _tmpSensorCount;
          _tmpSensorCount = _cursor.getShort(_cursorIndexOfSensorCount);
          _item_1.setSensorCount(_tmpSensorCount);
          final short _tmpSlotsLength;
          _tmpSlotsLength = _cursor.getShort(_cursorIndexOfSlotsLength);
          _item_1.setSlotsLength(_tmpSlotsLength);
          final int _tmpSoftwareVersionID;
          _tmpSoftwareVersionID = _cursor.getInt(_cursorIndexOfSoftwareVersionID);
          _item_1.setSoftwareVersionID(_tmpSoftwareVersionID);
          final short _tmpStartAddress;
          _tmpStartAddress = _cursor.getShort(_cursorIndexOfStartAddress);
          _item_1.setStartAddress(_tmpStartAddress);
          final short _tmpSubDeviceCount;
          _tmpSubDeviceCount = _cursor.getShort(_cursorIndexOfSubDeviceCount);
          _item_1.setSubDeviceCount(_tmpSubDeviceCount);
          final String _tmpUidStr;
          if (_cursor.isNull(_cursorIndexOfUidStr)) {
            _tmpUidStr = null;
          } else {
            _tmpUidStr = _cursor.getString(_cursorIndexOfUidStr);
          }
          _item_1.setUidStr(_tmpUidStr);
          final short _tmpUniverse;
          _tmpUniverse = _cursor.getShort(_cursorIndexOfUniverse);
          _item_1.setUniverse(_tmpUniverse);
          final long _tmpBelongGroupId;
          _tmpBelongGroupId = _cursor.getLong(_cursorIndexOfBelongGroupId);
          _item_1.setBelongGroupId(_tmpBelongGroupId);
          final String _tmpBelongSetID;
          if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
            _tmpBelongSetID = null;
          } else {
            _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
          }
          _item_1.setBelongSetID(_tmpBelongSetID);
          final boolean _tmpIsSelected;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_3 != 0;
          _item_1.setSelected(_tmpIsSelected);
          // Adds to the list shared with the caller's map, so loadSetWithAllFixtures sees every
          // fixture in the set.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with the groups whose belongSetID equals its key, using the same
  // batching and in-place filling as the fixture helpers.
  private void __fetchRelationshipCLGroupDBEntityAscomPwmModelCLGroupDBEntity(
      final ArrayMap<String, ArrayList<CLGroupDBEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CLGroupDBEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<CLGroupDBEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As with fixtures, the batch sub-map reuses the caller's list objects, so batched results
        // need no copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCLGroupDBEntityAscomPwmModelCLGroupDBEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CLGroupDBEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCLGroupDBEntityAscomPwmModelCLGroupDBEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the four group columns are selected, in the order the fixed positions below expect.
    _stringBuilder.append("SELECT `groupUid`,`isAddToCurrent`,`name`,`belongSetID` FROM `CLGroupDBEntity` WHERE `belongSetID` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys bind NULL, which matches no row, leaving that key's list empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns without filling if the link column is absent from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "belongSetID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 follow the SELECT list: key, flag, name, set link.
      final int _cursorIndexOfGroupUid = 0;
      final int _cursorIndexOfIsAddToCurrent = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfBelongSetID = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Groups are added only for keys that are present in the map.
        final ArrayList<CLGroupDBEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CLGroupDBEntity _item_1;
          final long _tmpGroupUid;
          _tmpGroupUid = _cursor.getLong(_cursorIndexOfGroupUid);
          _item_1 = new CLGroupDBEntity(_tmpGroupUid);
          final boolean _tmpIsAddToCurrent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAddToCurrent);
          // Same 0/1 boolean decoding as the other loads: nonzero means true.
          _tmpIsAddToCurrent = _tmp != 0;
          _item_1.setAddToCurrent(_tmpIsAddToCurrent);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpBelongSetID;
          if (_cursor.isNull(_cursorIndexOfBelongSetID)) {
            _tmpBelongSetID = null;
          } else {
            _tmpBelongSetID = _cursor.getString(_cursorIndexOfBelongSetID);
          }
          _item_1.setBelongSetID(_tmpBelongSetID);
          // Each matching group is appended; groups for one set accumulate in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one TOD data entity per fixture key and stores it as that key's map value. Keys
  // with no matching row keep their existing value, which callers set to null.
  private void __fetchRelationshipCLFixtureTodDataDBEntityAscomPwmModelCLFixtureTodDataDBEntity(
      final LongSparseArray<CLFixtureTodDataDBEntity> _map) {
    // An empty map returns at once, so no empty IN () query is built.
    if (_map.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches use fresh sub-maps; unlike the list helpers there are no shared mutable lists
      // here, so results have to be copied back.
      LongSparseArray<CLFixtureTodDataDBEntity> _tmpInnerMap = new LongSparseArray<CLFixtureTodDataDBEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch gets the key with a null value, not the caller's value; the recursive call
        // then replaces that null with any entity it finds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCLFixtureTodDataDBEntityAscomPwmModelCLFixtureTodDataDBEntity(_tmpInnerMap);
          // putAll copies the batch's results, found entities and remaining nulls, back into the
          // caller's map before the sub-map is dropped.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CLFixtureTodDataDBEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCLFixtureTodDataDBEntityAscomPwmModelCLFixtureTodDataDBEntity(_tmpInnerMap);
        // Copies back the last partial batch's results the same way.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the eight TOD columns in the order the fixed positions below read them, filtered on
    // the fixture link.
    _stringBuilder.append("SELECT `todDataUid`,`tod0`,`tod1`,`tod2`,`tod3`,`tod4`,`tod5`,`belongFixtureId` FROM `CLFixtureTodDataDBEntity` WHERE `belongFixtureId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order as longs, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the link column is missing, no entity is stored and every key keeps its prior value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "belongFixtureId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTodDataUid = 0;
      final int _cursorIndexOfTod0 = 1;
      final int _cursorIndexOfTod1 = 2;
      final int _cursorIndexOfTod2 = 3;
      final int _cursorIndexOfTod3 = 4;
      final int _cursorIndexOfTod4 = 5;
      final int _cursorIndexOfTod5 = 6;
      final int _cursorIndexOfBelongFixtureId = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is used because the values are null placeholders, so get would not show
        // whether the key was asked for.
        if (_map.containsKey(_tmpKey)) {
          final CLFixtureTodDataDBEntity _item_1;
          final long _tmpTodDataUid;
          _tmpTodDataUid = _cursor.getLong(_cursorIndexOfTodDataUid);
          _item_1 = new CLFixtureTodDataDBEntity(_tmpTodDataUid);
          final int _tmpTod0;
          _tmpTod0 = (int) (_cursor.getShort(_cursorIndexOfTod0));
          // The same short-to-int-to-byte narrowing as loadAllToddata; a stored 300 becomes 44.
          _item_1.setTod0((byte) _tmpTod0);
          final int _tmpTod1;
          _tmpTod1 = (int) (_cursor.getShort(_cursorIndexOfTod1));
          _item_1.setTod1((byte) _tmpTod1);
          final int _tmpTod2;
          _tmpTod2 = (int) (_cursor.getShort(_cursorIndexOfTod2));
          _item_1.setTod2((byte) _tmpTod2);
          final int _tmpTod3;
          _tmpTod3 = (int) (_cursor.getShort(_cursorIndexOfTod3));
          _item_1.setTod3((byte) _tmpTod3);
          final int _tmpTod4;
          _tmpTod4 = (int) (_cursor.getShort(_cursorIndexOfTod4));
          _item_1.setTod4((byte) _tmpTod4);
          final int _tmpTod5;
          _tmpTod5 = (int) (_cursor.getShort(_cursorIndexOfTod5));
          _item_1.setTod5((byte) _tmpTod5);
          final long _tmpBelongFixtureId;
          _tmpBelongFixtureId = _cursor.getLong(_cursorIndexOfBelongFixtureId);
          _item_1.setBelongFixtureId(_tmpBelongFixtureId);
          // put replaces the key's value. If several TOD rows link to the same fixture, each later
          // row overwrites the earlier one, so the last row the cursor returns is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even when the method returned early because the link column was
      // missing.
      _cursor.close();
    }
  }
}
