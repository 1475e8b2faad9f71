/*
 * Room database implementation for a single table, profile_table, which holds configuration
 * profiles with their service settings, credentials and reader details. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 5, and
 * the helper factory from the builder's configuration runs those callbacks when the file is
 * opened. createInvalidationTracker lets observers hear of writes to profile_table, and profileDao
 * lazily builds one ProfileDao_Impl that every caller shares.
 */
package com.app.admission.di.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.app.admission.di.room.dao.ProfileDao;
import com.app.admission.di.room.dao.ProfileDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDatabase_Impl extends ProfileDatabase {
  // Cached DAO; volatile so a thread that sees it non-null in profileDao's unlocked check also
  // sees a fully constructed object.
  private volatile ProfileDao _profileDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(5) declares schema version 5. The two identity hash strings passed after this
    // delegate are compared by RoomOpenHelper with the hash stored in room_master_table, so a file
    // whose stored hash differs does not open as this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // A fresh database built here must match the TableInfo in onValidateSchema column for
        // column, or opening it fails validation. COLLATE NOCASE makes comparisons and sorting on
        // name ignore ASCII letter case, and AUTOINCREMENT keeps _id values from being reused
        // after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `rcxWebShopId` TEXT NOT NULL, `rcxWebServiceUrl` TEXT NOT NULL, `rcxWebServicePassword` TEXT NOT NULL, `rcxWebServiceVersion` TEXT NOT NULL, `rcxPublicKey` TEXT NOT NULL, `rcxUserId` TEXT NOT NULL, `rcxUserName` TEXT NOT NULL, `rcxDisplayName` TEXT NOT NULL, `rcxPassword` TEXT NOT NULL, `rcxReaderId` TEXT NOT NULL, `rcxReaderName` TEXT NOT NULL, `rcxReaderShortName` TEXT NOT NULL, `envisoEnvironmentId` INTEGER NOT NULL, `envisoApiKey` TEXT NOT NULL, `envisoApiSecret` TEXT NOT NULL, `envisoTenantKey` TEXT NOT NULL, `envisoEmailId` TEXT NOT NULL, `envisoReaderId` TEXT NOT NULL, `isRcxConfigured` INTEGER NOT NULL, `isEnvisoConfigured` INTEGER NOT NULL)");
        // The master table keeps the schema identity hash in its single row; later opens read it
        // back and compare it with the hashes given to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fddbe3bb9ba81cf5a86aff5c74de4cd')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room falls back to a destructive migration: the table and all its data are
        // dropped, then each registered callback hears onDestructiveMigration before the schema is
        // created again.
        db.execSQL("DROP TABLE IF EXISTS `profile_table`");
        // The callback list is read into a local once, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a brand-new file, after createAllTables, so registered callbacks can seed
        // data into the empty table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened connection is stored first so that user onOpen callbacks, which may query
        // through this database, find it set.
        mDatabase = db;
        // Starts change tracking on this connection so writes to profile_table from now on reach
        // invalidation observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any full-text-search sync triggers before migrations run; onPostMigrate has none
        // to recreate because profile_table is not an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of profile_table: 22 columns, no foreign keys and no indices. Each Column
        // gives name, affinity type, NOT NULL flag, primary-key position (1 only for _id, 0 for
        // the rest) and no default value.
        final HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap<String, TableInfo.Column>(22);
        _columnsProfileTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxWebShopId", new TableInfo.Column("rcxWebShopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxWebServiceUrl", new TableInfo.Column("rcxWebServiceUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxWebServicePassword", new TableInfo.Column("rcxWebServicePassword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxWebServiceVersion", new TableInfo.Column("rcxWebServiceVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxPublicKey", new TableInfo.Column("rcxPublicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxUserId", new TableInfo.Column("rcxUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxUserName", new TableInfo.Column("rcxUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxDisplayName", new TableInfo.Column("rcxDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxPassword", new TableInfo.Column("rcxPassword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxReaderId", new TableInfo.Column("rcxReaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxReaderName", new TableInfo.Column("rcxReaderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("rcxReaderShortName", new TableInfo.Column("rcxReaderShortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("envisoEnvironmentId", new TableInfo.Column("envisoEnvironmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("envisoApiKey", new TableInfo.Column("envisoApiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("envisoApiSecret", new TableInfo.Column("envisoApiSecret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("envisoTenantKey", new TableInfo.Column("envisoTenantKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("envisoEmailId", new TableInfo.Column("envisoEmailId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("envisoReaderId", new TableInfo.Column("envisoReaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("isRcxConfigured", new TableInfo.Column("isRcxConfigured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("isEnvisoConfigured", new TableInfo.Column("isEnvisoConfigured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTable = new TableInfo("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        // Reads the table as it actually exists in the opened file.
        final TableInfo _existingProfileTable = TableInfo.read(db, "profile_table");
        // Equality covers columns, foreign keys and indices, so an extra, missing or retyped
        // column fails; for example a file lacking the last column would list 21 columns under
        // Found while Expected lists 22.
        if (!_infoProfileTable.equals(_existingProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_table(com.app.admission.di.room.entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3fddbe3bb9ba81cf5a86aff5c74de4cd", "3fddbe3bb9ba81cf5a86aff5c74de4cd");
    // The helper takes the configuration's context and database name, with the RoomOpenHelper
    // above as its callback, so the delegate runs whenever the file is created, upgraded or
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The SQLite helper implementation comes from the builder's configuration, so it can be
    // replaced without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and profile_table is the
    // only table observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database allows main-thread queries, since
    // deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; if it throws,
      // endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This still runs after a failure. A full WAL checkpoint writes logged pages back into the
      // main file, then VACUUM shrinks it; VACUUM cannot run inside a transaction, so it is
      // skipped while an enclosing one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps ProfileDao to the type converters its implementation declares, so Room can check at
    // initialisation that each required converter was supplied.
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the spec set and migration list are both empty; upgrades
    // from older versions depend on what the builder configured.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProfileDao profileDao() {
    // Double-checked locking: once the DAO exists it is returned without locking, and the second
    // null check under the lock stops two first callers from each creating a ProfileDao_Impl.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }
}
