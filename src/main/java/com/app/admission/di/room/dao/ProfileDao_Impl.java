/*
 * Stores and reads profile rows in the Room table profile_table and maps each row to a
 * ProfileEntity and back. Writes use three statement adapters built once in the constructor: an
 * insert that replaces a row on conflict, a delete by key, and an upsert that pairs a plain insert
 * with a full-row update. Each write method runs its adapter call in its own transaction, through
 * CoroutinesRoom, as a suspending call. One-shot reads take a pooled query, bind its arguments,
 * map the cursor by column name and release the query when done. The two list reads instead return
 * Flows that run again whenever profile_table changes. Every binder and reader must keep the same
 * 22 columns in the same order.
 */
package com.app.admission.di.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.admission.di.room.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // The single database that every adapter and query in this class works on. CoroutinesRoom uses
  // it to choose where each call runs, and the Flows use it to watch profile_table for
  // invalidation.
  public final RoomDatabase __db;

  // Insert adapter whose statement replaces any row that conflicts. Only insertProfile uses it.
  public final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  // Delete adapter that matches rows by _id alone. Only deleteProfile uses it.
  public final EntityDeletionOrUpdateAdapter<ProfileEntity> __deletionAdapterOfProfileEntity;

  // Upsert adapter made of an insert that raises on conflict and an update of the whole row. Only
  // upsertProfile uses it.
  public final EntityUpsertionAdapter<ProfileEntity> __upsertionAdapterOfProfileEntity;

  // Builds all three adapters against the same database before any method can run. Each adapter
  // takes its SQL from createQuery and fills the statement's placeholders in bind, so the SQL and
  // the binder must change together.
  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an existing row with a clashing key is removed and this one is written
        // in its place. nullif(?, 0) sends a key of 0 as NULL: get_id() 0 gives nullif(0,0), which
        // is NULL, while 7 stays 7. What the table does with a NULL key is decided by its schema.
        return "INSERT OR REPLACE INTO `profile_table` (`_id`,`name`,`rcxWebShopId`,`rcxWebServiceUrl`,`rcxWebServicePassword`,`rcxWebServiceVersion`,`rcxPublicKey`,`rcxUserId`,`rcxUserName`,`rcxDisplayName`,`rcxPassword`,`rcxReaderId`,`rcxReaderName`,`rcxReaderShortName`,`envisoEnvironmentId`,`envisoApiKey`,`envisoApiSecret`,`envisoTenantKey`,`envisoEmailId`,`envisoReaderId`,`isRcxConfigured`,`isEnvisoConfigured`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 placeholders from the entity, following the column list in createQuery.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // Parameter indices are 1-based and follow the column list: 1 is _id, 2 is name, and so on
        // up to 22 for isEnvisoConfigured. If the SQL and these indices fall out of step, values
        // land silently in the wrong columns.
        statement.bindLong(1, entity.get_id());
        // Each nullable string is checked first and bound as SQL NULL when absent, so bindString
        // only ever receives a non-null value.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getRcxWebShopId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRcxWebShopId());
        }
        if (entity.getRcxWebServiceUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRcxWebServiceUrl());
        }
        if (entity.getRcxWebServicePassword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRcxWebServicePassword());
        }
        if (entity.getRcxWebServiceVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRcxWebServiceVersion());
        }
        if (entity.getRcxPublicKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRcxPublicKey());
        }
        if (entity.getRcxUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRcxUserId());
        }
        if (entity.getRcxUserName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRcxUserName());
        }
        if (entity.getRcxDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRcxDisplayName());
        }
        if (entity.getRcxPassword() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRcxPassword());
        }
        if (entity.getRcxReaderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRcxReaderId());
        }
        if (entity.getRcxReaderName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRcxReaderName());
        }
        if (entity.getRcxReaderShortName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRcxReaderShortName());
        }
        // The environment id is a primitive, so it is bound as a number and is never NULL.
        statement.bindLong(15, entity.getEnvisoEnvironmentId());
        if (entity.getEnvisoApiKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEnvisoApiKey());
        }
        if (entity.getEnvisoApiSecret() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEnvisoApiSecret());
        }
        if (entity.getEnvisoTenantKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEnvisoTenantKey());
        }
        if (entity.getEnvisoEmailId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEnvisoEmailId());
        }
        if (entity.getEnvisoReaderId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getEnvisoReaderId());
        }
        // SQLite has no boolean type. true is stored as 1 and false as 0, and the readers below
        // turn the number back into a boolean with != 0.
        final int _tmp = entity.isRcxConfigured() ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1 = entity.isEnvisoConfigured() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
      }
    };
    // Delete adapter that binds only the entity's key.
    this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key is compared. An entity with id 5 deletes row 5 whatever its other fields
        // hold, and an id with no row deletes nothing without raising an error.
        return "DELETE FROM `profile_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // The single placeholder takes the entity's id, read the same way as in the insert
        // binders.
        statement.bindLong(1, entity.get_id());
      }
    };
    // The upsertion adapter wraps two statements. It first runs the insert and, if that insert
    // fails on a uniqueness conflict, runs the update for the same entity.
    this.__upsertionAdapterOfProfileEntity = new EntityUpsertionAdapter<ProfileEntity>(new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This insert has no OR REPLACE, so a key clash raises a constraint error instead of
        // deleting the old row. The upsertion adapter uses that error to switch to the UPDATE
        // below. An id of 0 is still sent as NULL through nullif.
        return "INSERT INTO `profile_table` (`_id`,`name`,`rcxWebShopId`,`rcxWebServiceUrl`,`rcxWebServicePassword`,`rcxWebServiceVersion`,`rcxPublicKey`,`rcxUserId`,`rcxUserName`,`rcxDisplayName`,`rcxPassword`,`rcxReaderId`,`rcxReaderName`,`rcxReaderShortName`,`envisoEnvironmentId`,`envisoApiKey`,`envisoApiSecret`,`envisoTenantKey`,`envisoEmailId`,`envisoReaderId`,`isRcxConfigured`,`isEnvisoConfigured`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 22 bindings in the same order as the insertion adapter. A change to the columns has
      // to be made in all three binders and in both readers.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        statement.bindLong(1, entity.get_id());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getRcxWebShopId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRcxWebShopId());
        }
        if (entity.getRcxWebServiceUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRcxWebServiceUrl());
        }
        if (entity.getRcxWebServicePassword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRcxWebServicePassword());
        }
        if (entity.getRcxWebServiceVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRcxWebServiceVersion());
        }
        if (entity.getRcxPublicKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRcxPublicKey());
        }
        if (entity.getRcxUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRcxUserId());
        }
        if (entity.getRcxUserName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRcxUserName());
        }
        if (entity.getRcxDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRcxDisplayName());
        }
        if (entity.getRcxPassword() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRcxPassword());
        }
        if (entity.getRcxReaderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRcxReaderId());
        }
        if (entity.getRcxReaderName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRcxReaderName());
        }
        if (entity.getRcxReaderShortName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRcxReaderShortName());
        }
        statement.bindLong(15, entity.getEnvisoEnvironmentId());
        if (entity.getEnvisoApiKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEnvisoApiKey());
        }
        if (entity.getEnvisoApiSecret() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEnvisoApiSecret());
        }
        if (entity.getEnvisoTenantKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEnvisoTenantKey());
        }
        if (entity.getEnvisoEmailId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEnvisoEmailId());
        }
        if (entity.getEnvisoReaderId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getEnvisoReaderId());
        }
        // Booleans again become 1 or 0, the same encoding the insertion adapter writes.
        final int _tmp = entity.isRcxConfigured() ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1 = entity.isEnvisoConfigured() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
      }
    }, new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      // The update half of the upsert, used only after the insert has hit a conflict.
      @Override
      @NonNull
      public String createQuery() {
        // Sets every column, including _id to its own value, and finds the row through the 23rd
        // placeholder. The row's key therefore never changes on this path.
        return "UPDATE `profile_table` SET `_id` = ?,`name` = ?,`rcxWebShopId` = ?,`rcxWebServiceUrl` = ?,`rcxWebServicePassword` = ?,`rcxWebServiceVersion` = ?,`rcxPublicKey` = ?,`rcxUserId` = ?,`rcxUserName` = ?,`rcxDisplayName` = ?,`rcxPassword` = ?,`rcxReaderId` = ?,`rcxReaderName` = ?,`rcxReaderShortName` = ?,`envisoEnvironmentId` = ?,`envisoApiKey` = ?,`envisoApiSecret` = ?,`envisoTenantKey` = ?,`envisoEmailId` = ?,`envisoReaderId` = ?,`isRcxConfigured` = ?,`isEnvisoConfigured` = ? WHERE `_id` = ?";
      }

      // Binds the 22 SET values, then the key again for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // Indices 1 to 22 feed the SET list in column order, exactly as in the insert binders.
        statement.bindLong(1, entity.get_id());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getRcxWebShopId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRcxWebShopId());
        }
        if (entity.getRcxWebServiceUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRcxWebServiceUrl());
        }
        if (entity.getRcxWebServicePassword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRcxWebServicePassword());
        }
        if (entity.getRcxWebServiceVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRcxWebServiceVersion());
        }
        if (entity.getRcxPublicKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRcxPublicKey());
        }
        if (entity.getRcxUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRcxUserId());
        }
        if (entity.getRcxUserName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRcxUserName());
        }
        if (entity.getRcxDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRcxDisplayName());
        }
        if (entity.getRcxPassword() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRcxPassword());
        }
        if (entity.getRcxReaderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRcxReaderId());
        }
        if (entity.getRcxReaderName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRcxReaderName());
        }
        if (entity.getRcxReaderShortName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRcxReaderShortName());
        }
        // The primitive environment id is bound directly, with no NULL branch.
        statement.bindLong(15, entity.getEnvisoEnvironmentId());
        if (entity.getEnvisoApiKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEnvisoApiKey());
        }
        if (entity.getEnvisoApiSecret() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEnvisoApiSecret());
        }
        if (entity.getEnvisoTenantKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEnvisoTenantKey());
        }
        if (entity.getEnvisoEmailId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEnvisoEmailId());
        }
        if (entity.getEnvisoReaderId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getEnvisoReaderId());
        }
        final int _tmp = entity.isRcxConfigured() ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1 = entity.isEnvisoConfigured() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        // The 23rd parameter is the WHERE key. An entity with id 4 binds 4 at index 1 and at index
        // 23, so row 4 is rewritten in place.
        statement.bindLong(23, entity.get_id());
      }
    });
  }

  // Inserts, or on conflict replaces, one profile and completes with Unit. The true flag tells
  // CoroutinesRoom that the block runs a transaction.
  @Override
  public Object insertProfile(final ProfileEntity profileEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The changes are committed only if setTransactionSuccessful is reached. If insert throws,
        // that call is skipped and endTransaction in the finally block rolls the work back.
        __db.beginTransaction();
        try {
          // Because of OR REPLACE, a profile whose key already exists takes over that row instead
          // of failing the call.
          __insertionAdapterOfProfileEntity.insert(profileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose _id equals the entity's id, in its own transaction, and completes with
  // Unit.
  @Override
  public Object deleteProfile(final ProfileEntity profileEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, and that count is discarded here. The
          // caller therefore cannot tell whether any row matched.
          __deletionAdapterOfProfileEntity.handle(profileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction always runs, so a failed delete is rolled back and the transaction is
          // never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the profile, or updates it when the key already exists, and completes with the Long
  // the adapter yields.
  @Override
  public Object upsertProfile(final ProfileEntity profileEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // upsertAndReturnId tries the insert first and falls back to the update on a uniqueness
          // conflict. The long it returns is passed unchanged to the caller.
          final long _result = __upsertionAdapterOfProfileEntity.upsertAndReturnId(profileEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the profiles with a one-shot query that runs without a transaction.
  @Override
  public Object getProfilesCount(final Continuation<? super Integer> $completion) {
    // A query with no placeholders, so the pooled statement is acquired for 0 arguments.
    final String _sql = "SELECT COUNT(*) FROM profile_table";
    // acquire takes the query from Room's pool. It must be released exactly once, and only after
    // the cursor is finished with it, which the finally block ensures.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine stop the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always returns exactly one row, so an empty table gives 0,
          // not null. The null branches are reached only if no row or a NULL value comes back.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool. After release, this query
          // object must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one profile by key and returns the full entity, or null when no row has that id.
  @Override
  public Object getProfileById(final int profileId,
      final Continuation<? super ProfileEntity> $completion) {
    final String _sql = "SELECT * FROM profile_table WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite parameters start at 1, so the single ? takes index 1.
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProfileEntity>() {
      @Override
      @Nullable
      public ProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * may return them in any order. If a column is
          // missing from the table, this throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRcxWebShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebShopId");
          final int _cursorIndexOfRcxWebServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceUrl");
          final int _cursorIndexOfRcxWebServicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServicePassword");
          final int _cursorIndexOfRcxWebServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceVersion");
          final int _cursorIndexOfRcxPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPublicKey");
          final int _cursorIndexOfRcxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserId");
          final int _cursorIndexOfRcxUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserName");
          final int _cursorIndexOfRcxDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxDisplayName");
          final int _cursorIndexOfRcxPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPassword");
          final int _cursorIndexOfRcxReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderId");
          final int _cursorIndexOfRcxReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderName");
          final int _cursorIndexOfRcxReaderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderShortName");
          final int _cursorIndexOfEnvisoEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEnvironmentId");
          final int _cursorIndexOfEnvisoApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiKey");
          final int _cursorIndexOfEnvisoApiSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiSecret");
          final int _cursorIndexOfEnvisoTenantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantKey");
          final int _cursorIndexOfEnvisoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEmailId");
          final int _cursorIndexOfEnvisoReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderId");
          final int _cursorIndexOfIsRcxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRcxConfigured");
          final int _cursorIndexOfIsEnvisoConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoConfigured");
          final ProfileEntity _result;
          // Only the first row is mapped. If no row has this id, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // _id is read as a long with no NULL check, matching the primitive id the entity
            // holds.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // Each nullable text column is checked with isNull first, so a NULL column becomes a
            // Java null rather than a string.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRcxWebShopId;
            if (_cursor.isNull(_cursorIndexOfRcxWebShopId)) {
              _tmpRcxWebShopId = null;
            } else {
              _tmpRcxWebShopId = _cursor.getString(_cursorIndexOfRcxWebShopId);
            }
            final String _tmpRcxWebServiceUrl;
            if (_cursor.isNull(_cursorIndexOfRcxWebServiceUrl)) {
              _tmpRcxWebServiceUrl = null;
            } else {
              _tmpRcxWebServiceUrl = _cursor.getString(_cursorIndexOfRcxWebServiceUrl);
            }
            final String _tmpRcxWebServicePassword;
            if (_cursor.isNull(_cursorIndexOfRcxWebServicePassword)) {
              _tmpRcxWebServicePassword = null;
            } else {
              _tmpRcxWebServicePassword = _cursor.getString(_cursorIndexOfRcxWebServicePassword);
            }
            final String _tmpRcxWebServiceVersion;
            if (_cursor.isNull(_cursorIndexOfRcxWebServiceVersion)) {
              _tmpRcxWebServiceVersion = null;
            } else {
              _tmpRcxWebServiceVersion = _cursor.getString(_cursorIndexOfRcxWebServiceVersion);
            }
            final String _tmpRcxPublicKey;
            if (_cursor.isNull(_cursorIndexOfRcxPublicKey)) {
              _tmpRcxPublicKey = null;
            } else {
              _tmpRcxPublicKey = _cursor.getString(_cursorIndexOfRcxPublicKey);
            }
            final String _tmpRcxUserId;
            if (_cursor.isNull(_cursorIndexOfRcxUserId)) {
              _tmpRcxUserId = null;
            } else {
              _tmpRcxUserId = _cursor.getString(_cursorIndexOfRcxUserId);
            }
            final String _tmpRcxUserName;
            if (_cursor.isNull(_cursorIndexOfRcxUserName)) {
              _tmpRcxUserName = null;
            } else {
              _tmpRcxUserName = _cursor.getString(_cursorIndexOfRcxUserName);
            }
            final String _tmpRcxDisplayName;
            if (_cursor.isNull(_cursorIndexOfRcxDisplayName)) {
              _tmpRcxDisplayName = null;
            } else {
              _tmpRcxDisplayName = _cursor.getString(_cursorIndexOfRcxDisplayName);
            }
            final String _tmpRcxPassword;
            if (_cursor.isNull(_cursorIndexOfRcxPassword)) {
              _tmpRcxPassword = null;
            } else {
              _tmpRcxPassword = _cursor.getString(_cursorIndexOfRcxPassword);
            }
            final String _tmpRcxReaderId;
            if (_cursor.isNull(_cursorIndexOfRcxReaderId)) {
              _tmpRcxReaderId = null;
            } else {
              _tmpRcxReaderId = _cursor.getString(_cursorIndexOfRcxReaderId);
            }
            final String _tmpRcxReaderName;
            if (_cursor.isNull(_cursorIndexOfRcxReaderName)) {
              _tmpRcxReaderName = null;
            } else {
              _tmpRcxReaderName = _cursor.getString(_cursorIndexOfRcxReaderName);
            }
            final String _tmpRcxReaderShortName;
            if (_cursor.isNull(_cursorIndexOfRcxReaderShortName)) {
              _tmpRcxReaderShortName = null;
            } else {
              _tmpRcxReaderShortName = _cursor.getString(_cursorIndexOfRcxReaderShortName);
            }
            final int _tmpEnvisoEnvironmentId;
            // The environment id is read with getInt and no NULL check, matching its primitive
            // type in the entity.
            _tmpEnvisoEnvironmentId = _cursor.getInt(_cursorIndexOfEnvisoEnvironmentId);
            final String _tmpEnvisoApiKey;
            if (_cursor.isNull(_cursorIndexOfEnvisoApiKey)) {
              _tmpEnvisoApiKey = null;
            } else {
              _tmpEnvisoApiKey = _cursor.getString(_cursorIndexOfEnvisoApiKey);
            }
            final String _tmpEnvisoApiSecret;
            if (_cursor.isNull(_cursorIndexOfEnvisoApiSecret)) {
              _tmpEnvisoApiSecret = null;
            } else {
              _tmpEnvisoApiSecret = _cursor.getString(_cursorIndexOfEnvisoApiSecret);
            }
            final String _tmpEnvisoTenantKey;
            if (_cursor.isNull(_cursorIndexOfEnvisoTenantKey)) {
              _tmpEnvisoTenantKey = null;
            } else {
              _tmpEnvisoTenantKey = _cursor.getString(_cursorIndexOfEnvisoTenantKey);
            }
            final String _tmpEnvisoEmailId;
            if (_cursor.isNull(_cursorIndexOfEnvisoEmailId)) {
              _tmpEnvisoEmailId = null;
            } else {
              _tmpEnvisoEmailId = _cursor.getString(_cursorIndexOfEnvisoEmailId);
            }
            final String _tmpEnvisoReaderId;
            if (_cursor.isNull(_cursorIndexOfEnvisoReaderId)) {
              _tmpEnvisoReaderId = null;
            } else {
              _tmpEnvisoReaderId = _cursor.getString(_cursorIndexOfEnvisoReaderId);
            }
            final boolean _tmpIsRcxConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRcxConfigured);
            // Any non-zero stored value reads as true. Stored 1 gives true, stored 0 gives false,
            // and a stray 2 would also give true.
            _tmpIsRcxConfigured = _tmp != 0;
            final boolean _tmpIsEnvisoConfigured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnvisoConfigured);
            _tmpIsEnvisoConfigured = _tmp_1 != 0;
            // Arguments follow the table's column order and must stay in step with the entity
            // constructor's parameter order.
            _result = new ProfileEntity(_tmpId,_tmpName,_tmpRcxWebShopId,_tmpRcxWebServiceUrl,_tmpRcxWebServicePassword,_tmpRcxWebServiceVersion,_tmpRcxPublicKey,_tmpRcxUserId,_tmpRcxUserName,_tmpRcxDisplayName,_tmpRcxPassword,_tmpRcxReaderId,_tmpRcxReaderName,_tmpRcxReaderShortName,_tmpEnvisoEnvironmentId,_tmpEnvisoApiKey,_tmpEnvisoApiSecret,_tmpEnvisoTenantKey,_tmpEnvisoEmailId,_tmpEnvisoReaderId,_tmpIsRcxConfigured,_tmpIsEnvisoConfigured);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released even when mapping throws partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether a profile with the given id exists.
  @Override
  public Object isLastLoggedInProfileAvailable(final int id,
      final Continuation<? super Boolean> $completion) {
    // EXISTS returns one row holding 1 or 0. For id 3 with row 3 present the value is 1, giving
    // true; for an unknown id it is 0, giving false.
    final String _sql = "SELECT EXISTS(SELECT * FROM profile_table WHERE _id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A null result needs either a NULL value or no row at all, and EXISTS produces
            // neither, so callers in practice get true or false.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only the name column of one profile, found by key.
  @Override
  public Object getProfileNameById(final int id, final Continuation<? super String> $completion) {
    final String _sql = "SELECT name FROM profile_table WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Null comes back both when no row has this id and when that row's name is NULL. The
          // result alone cannot tell the two cases apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the full list of profiles, sorted by name, and emits it again after every change to
  // profile_table.
  @Override
  public Flow<List<ProfileEntity>> getProfiles() {
    // In ascending order SQLite puts NULL before any text, so profiles without a name come first.
    // Among names, the order follows the column's collation.
    final String _sql = "SELECT * FROM profile_table ORDER BY name ASC";
    // This query lives as long as the Flow, because every re-run of the callable reuses it. It is
    // therefore not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches profile_table and runs the callable again after each committed change to
    // that table. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_table"}, new Callable<List<ProfileEntity>>() {
      @Override
      @NonNull
      public List<ProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRcxWebShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebShopId");
          final int _cursorIndexOfRcxWebServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceUrl");
          final int _cursorIndexOfRcxWebServicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServicePassword");
          final int _cursorIndexOfRcxWebServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceVersion");
          final int _cursorIndexOfRcxPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPublicKey");
          final int _cursorIndexOfRcxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserId");
          final int _cursorIndexOfRcxUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserName");
          final int _cursorIndexOfRcxDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxDisplayName");
          final int _cursorIndexOfRcxPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPassword");
          final int _cursorIndexOfRcxReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderId");
          final int _cursorIndexOfRcxReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderName");
          final int _cursorIndexOfRcxReaderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderShortName");
          final int _cursorIndexOfEnvisoEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEnvironmentId");
          final int _cursorIndexOfEnvisoApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiKey");
          final int _cursorIndexOfEnvisoApiSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiSecret");
          final int _cursorIndexOfEnvisoTenantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantKey");
          final int _cursorIndexOfEnvisoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEmailId");
          final int _cursorIndexOfEnvisoReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderId");
          final int _cursorIndexOfIsRcxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRcxConfigured");
          final int _cursorIndexOfIsEnvisoConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoConfigured");
          // The list is sized from the row count before it is filled. An empty table gives an
          // empty list, never null.
          final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in query order.
          while (_cursor.moveToNext()) {
            final ProfileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRcxWebShopId;
            if (_cursor.isNull(_cursorIndexOfRcxWebShopId)) {
              _tmpRcxWebShopId = null;
            } else {
              _tmpRcxWebShopId = _cursor.getString(_cursorIndexOfRcxWebShopId);
            }
            final String _tmpRcxWebServiceUrl;
            if (_cursor.isNull(_cursorIndexOfRcxWebServiceUrl)) {
              _tmpRcxWebServiceUrl = null;
            } else {
              _tmpRcxWebServiceUrl = _cursor.getString(_cursorIndexOfRcxWebServiceUrl);
            }
            final String _tmpRcxWebServicePassword;
            if (_cursor.isNull(_cursorIndexOfRcxWebServicePassword)) {
              _tmpRcxWebServicePassword = null;
            } else {
              _tmpRcxWebServicePassword = _cursor.getString(_cursorIndexOfRcxWebServicePassword);
            }
            final String _tmpRcxWebServiceVersion;
            if (_cursor.isNull(_cursorIndexOfRcxWebServiceVersion)) {
              _tmpRcxWebServiceVersion = null;
            } else {
              _tmpRcxWebServiceVersion = _cursor.getString(_cursorIndexOfRcxWebServiceVersion);
            }
            final String _tmpRcxPublicKey;
            if (_cursor.isNull(_cursorIndexOfRcxPublicKey)) {
              _tmpRcxPublicKey = null;
            } else {
              _tmpRcxPublicKey = _cursor.getString(_cursorIndexOfRcxPublicKey);
            }
            final String _tmpRcxUserId;
            if (_cursor.isNull(_cursorIndexOfRcxUserId)) {
              _tmpRcxUserId = null;
            } else {
              _tmpRcxUserId = _cursor.getString(_cursorIndexOfRcxUserId);
            }
            final String _tmpRcxUserName;
            if (_cursor.isNull(_cursorIndexOfRcxUserName)) {
              _tmpRcxUserName = null;
            } else {
              _tmpRcxUserName = _cursor.getString(_cursorIndexOfRcxUserName);
            }
            final String _tmpRcxDisplayName;
            if (_cursor.isNull(_cursorIndexOfRcxDisplayName)) {
              _tmpRcxDisplayName = null;
            } else {
              _tmpRcxDisplayName = _cursor.getString(_cursorIndexOfRcxDisplayName);
            }
            final String _tmpRcxPassword;
            if (_cursor.isNull(_cursorIndexOfRcxPassword)) {
              _tmpRcxPassword = null;
            } else {
              _tmpRcxPassword = _cursor.getString(_cursorIndexOfRcxPassword);
            }
            final String _tmpRcxReaderId;
            if (_cursor.isNull(_cursorIndexOfRcxReaderId)) {
              _tmpRcxReaderId = null;
            } else {
              _tmpRcxReaderId = _cursor.getString(_cursorIndexOfRcxReaderId);
            }
            final String _tmpRcxReaderName;
            if (_cursor.isNull(_cursorIndexOfRcxReaderName)) {
              _tmpRcxReaderName = null;
            } else {
              _tmpRcxReaderName = _cursor.getString(_cursorIndexOfRcxReaderName);
            }
            final String _tmpRcxReaderShortName;
            if (_cursor.isNull(_cursorIndexOfRcxReaderShortName)) {
              _tmpRcxReaderShortName = null;
            } else {
              _tmpRcxReaderShortName = _cursor.getString(_cursorIndexOfRcxReaderShortName);
            }
            final int _tmpEnvisoEnvironmentId;
            _tmpEnvisoEnvironmentId = _cursor.getInt(_cursorIndexOfEnvisoEnvironmentId);
            final String _tmpEnvisoApiKey;
            if (_cursor.isNull(_cursorIndexOfEnvisoApiKey)) {
              _tmpEnvisoApiKey = null;
            } else {
              _tmpEnvisoApiKey = _cursor.getString(_cursorIndexOfEnvisoApiKey);
            }
            final String _tmpEnvisoApiSecret;
            if (_cursor.isNull(_cursorIndexOfEnvisoApiSecret)) {
              _tmpEnvisoApiSecret = null;
            } else {
              _tmpEnvisoApiSecret = _cursor.getString(_cursorIndexOfEnvisoApiSecret);
            }
            final String _tmpEnvisoTenantKey;
            if (_cursor.isNull(_cursorIndexOfEnvisoTenantKey)) {
              _tmpEnvisoTenantKey = null;
            } else {
              _tmpEnvisoTenantKey = _cursor.getString(_cursorIndexOfEnvisoTenantKey);
            }
            final String _tmpEnvisoEmailId;
            if (_cursor.isNull(_cursorIndexOfEnvisoEmailId)) {
              _tmpEnvisoEmailId = null;
            } else {
              _tmpEnvisoEmailId = _cursor.getString(_cursorIndexOfEnvisoEmailId);
            }
            final String _tmpEnvisoReaderId;
            if (_cursor.isNull(_cursorIndexOfEnvisoReaderId)) {
              _tmpEnvisoReaderId = null;
            } else {
              _tmpEnvisoReaderId = _cursor.getString(_cursorIndexOfEnvisoReaderId);
            }
            final boolean _tmpIsRcxConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRcxConfigured);
            _tmpIsRcxConfigured = _tmp != 0;
            final boolean _tmpIsEnvisoConfigured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnvisoConfigured);
            _tmpIsEnvisoConfigured = _tmp_1 != 0;
            // Each row becomes a new entity, so the lists from separate emissions never share
            // objects.
            _item = new ProfileEntity(_tmpId,_tmpName,_tmpRcxWebShopId,_tmpRcxWebServiceUrl,_tmpRcxWebServicePassword,_tmpRcxWebServiceVersion,_tmpRcxPublicKey,_tmpRcxUserId,_tmpRcxUserName,_tmpRcxDisplayName,_tmpRcxPassword,_tmpRcxReaderId,_tmpRcxReaderName,_tmpRcxReaderShortName,_tmpEnvisoEnvironmentId,_tmpEnvisoApiKey,_tmpEnvisoApiSecret,_tmpEnvisoTenantKey,_tmpEnvisoEmailId,_tmpEnvisoReaderId,_tmpIsRcxConfigured,_tmpIsEnvisoConfigured);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query stays acquired for the next re-run of the
          // callable.
          _cursor.close();
        }
      }

      // The pooled query is returned when the garbage collector finalizes this callable, not at
      // any fixed point after collection of the Flow ends.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the profiles whose name contains the given text, sorted by name, and re-emits after
  // every change to profile_table.
  @Override
  public Flow<List<ProfileEntity>> getProfiles(final String name) {
    // The argument is wrapped in % on both sides, so it matches anywhere in the name. For example,
    // an matches Anna and Dan, since SQLite's LIKE ignores ASCII case by default. An empty
    // argument becomes '%%' and matches every non-NULL name. % and _ typed into the argument act
    // as wildcards.
    final String _sql = "SELECT * FROM profile_table WHERE name LIKE '%' || ? || '%' ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the concatenated pattern NULL, and LIKE NULL matches no row, so the
    // Flow keeps emitting empty lists.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The argument is bound once, before the Flow is built. Every re-run therefore searches for
    // the same text, and a new search needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_table"}, new Callable<List<ProfileEntity>>() {
      @Override
      @NonNull
      public List<ProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRcxWebShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebShopId");
          final int _cursorIndexOfRcxWebServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceUrl");
          final int _cursorIndexOfRcxWebServicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServicePassword");
          final int _cursorIndexOfRcxWebServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceVersion");
          final int _cursorIndexOfRcxPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPublicKey");
          final int _cursorIndexOfRcxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserId");
          final int _cursorIndexOfRcxUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserName");
          final int _cursorIndexOfRcxDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxDisplayName");
          final int _cursorIndexOfRcxPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPassword");
          final int _cursorIndexOfRcxReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderId");
          final int _cursorIndexOfRcxReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderName");
          final int _cursorIndexOfRcxReaderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderShortName");
          final int _cursorIndexOfEnvisoEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEnvironmentId");
          final int _cursorIndexOfEnvisoApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiKey");
          final int _cursorIndexOfEnvisoApiSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiSecret");
          final int _cursorIndexOfEnvisoTenantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantKey");
          final int _cursorIndexOfEnvisoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEmailId");
          final int _cursorIndexOfEnvisoReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderId");
          final int _cursorIndexOfIsRcxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRcxConfigured");
          final int _cursorIndexOfIsEnvisoConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoConfigured");
          // As in the unfiltered list, the result has capacity for exactly the matching rows and
          // is empty when nothing matches.
          final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRcxWebShopId;
            if (_cursor.isNull(_cursorIndexOfRcxWebShopId)) {
              _tmpRcxWebShopId = null;
            } else {
              _tmpRcxWebShopId = _cursor.getString(_cursorIndexOfRcxWebShopId);
            }
            final String _tmpRcxWebServiceUrl;
            if (_cursor.isNull(_cursorIndexOfRcxWebServiceUrl)) {
              _tmpRcxWebServiceUrl = null;
            } else {
              _tmpRcxWebServiceUrl = _cursor.getString(_cursorIndexOfRcxWebServiceUrl);
            }
            final String _tmpRcxWebServicePassword;
            if (_cursor.isNull(_cursorIndexOfRcxWebServicePassword)) {
              _tmpRcxWebServicePassword = null;
            } else {
              _tmpRcxWebServicePassword = _cursor.getString(_cursorIndexOfRcxWebServicePassword);
            }
            final String _tmpRcxWebServiceVersion;
            if (_cursor.isNull(_cursorIndexOfRcxWebServiceVersion)) {
              _tmpRcxWebServiceVersion = null;
            } else {
              _tmpRcxWebServiceVersion = _cursor.getString(_cursorIndexOfRcxWebServiceVersion);
            }
            final String _tmpRcxPublicKey;
            if (_cursor.isNull(_cursorIndexOfRcxPublicKey)) {
              _tmpRcxPublicKey = null;
            } else {
              _tmpRcxPublicKey = _cursor.getString(_cursorIndexOfRcxPublicKey);
            }
            final String _tmpRcxUserId;
            if (_cursor.isNull(_cursorIndexOfRcxUserId)) {
              _tmpRcxUserId = null;
            } else {
              _tmpRcxUserId = _cursor.getString(_cursorIndexOfRcxUserId);
            }
            final String _tmpRcxUserName;
            if (_cursor.isNull(_cursorIndexOfRcxUserName)) {
              _tmpRcxUserName = null;
            } else {
              _tmpRcxUserName = _cursor.getString(_cursorIndexOfRcxUserName);
            }
            final String _tmpRcxDisplayName;
            if (_cursor.isNull(_cursorIndexOfRcxDisplayName)) {
              _tmpRcxDisplayName = null;
            } else {
              _tmpRcxDisplayName = _cursor.getString(_cursorIndexOfRcxDisplayName);
            }
            final String _tmpRcxPassword;
            if (_cursor.isNull(_cursorIndexOfRcxPassword)) {
              _tmpRcxPassword = null;
            } else {
              _tmpRcxPassword = _cursor.getString(_cursorIndexOfRcxPassword);
            }
            final String _tmpRcxReaderId;
            if (_cursor.isNull(_cursorIndexOfRcxReaderId)) {
              _tmpRcxReaderId = null;
            } else {
              _tmpRcxReaderId = _cursor.getString(_cursorIndexOfRcxReaderId);
            }
            final String _tmpRcxReaderName;
            if (_cursor.isNull(_cursorIndexOfRcxReaderName)) {
              _tmpRcxReaderName = null;
            } else {
              _tmpRcxReaderName = _cursor.getString(_cursorIndexOfRcxReaderName);
            }
            final String _tmpRcxReaderShortName;
            if (_cursor.isNull(_cursorIndexOfRcxReaderShortName)) {
              _tmpRcxReaderShortName = null;
            } else {
              _tmpRcxReaderShortName = _cursor.getString(_cursorIndexOfRcxReaderShortName);
            }
            final int _tmpEnvisoEnvironmentId;
            _tmpEnvisoEnvironmentId = _cursor.getInt(_cursorIndexOfEnvisoEnvironmentId);
            final String _tmpEnvisoApiKey;
            if (_cursor.isNull(_cursorIndexOfEnvisoApiKey)) {
              _tmpEnvisoApiKey = null;
            } else {
              _tmpEnvisoApiKey = _cursor.getString(_cursorIndexOfEnvisoApiKey);
            }
            final String _tmpEnvisoApiSecret;
            if (_cursor.isNull(_cursorIndexOfEnvisoApiSecret)) {
              _tmpEnvisoApiSecret = null;
            } else {
              _tmpEnvisoApiSecret = _cursor.getString(_cursorIndexOfEnvisoApiSecret);
            }
            final String _tmpEnvisoTenantKey;
            if (_cursor.isNull(_cursorIndexOfEnvisoTenantKey)) {
              _tmpEnvisoTenantKey = null;
            } else {
              _tmpEnvisoTenantKey = _cursor.getString(_cursorIndexOfEnvisoTenantKey);
            }
            final String _tmpEnvisoEmailId;
            if (_cursor.isNull(_cursorIndexOfEnvisoEmailId)) {
              _tmpEnvisoEmailId = null;
            } else {
              _tmpEnvisoEmailId = _cursor.getString(_cursorIndexOfEnvisoEmailId);
            }
            final String _tmpEnvisoReaderId;
            if (_cursor.isNull(_cursorIndexOfEnvisoReaderId)) {
              _tmpEnvisoReaderId = null;
            } else {
              _tmpEnvisoReaderId = _cursor.getString(_cursorIndexOfEnvisoReaderId);
            }
            final boolean _tmpIsRcxConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRcxConfigured);
            // Booleans are decoded the same way as in every other reader: any non-zero value is
            // true.
            _tmpIsRcxConfigured = _tmp != 0;
            final boolean _tmpIsEnvisoConfigured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnvisoConfigured);
            _tmpIsEnvisoConfigured = _tmp_1 != 0;
            _item = new ProfileEntity(_tmpId,_tmpName,_tmpRcxWebShopId,_tmpRcxWebServiceUrl,_tmpRcxWebServicePassword,_tmpRcxWebServiceVersion,_tmpRcxPublicKey,_tmpRcxUserId,_tmpRcxUserName,_tmpRcxDisplayName,_tmpRcxPassword,_tmpRcxReaderId,_tmpRcxReaderName,_tmpRcxReaderShortName,_tmpEnvisoEnvironmentId,_tmpEnvisoApiKey,_tmpEnvisoApiSecret,_tmpEnvisoTenantKey,_tmpEnvisoEmailId,_tmpEnvisoReaderId,_tmpIsRcxConfigured,_tmpIsEnvisoConfigured);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound query is kept for the next one.
          _cursor.close();
        }
      }

      // Releases the bound query once the callable is finalized, the same as in the unfiltered
      // Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns true when a profile with this exact name already exists, that is, when the name is
  // taken.
  @Override
  public Object isNameTaken(final String name, final Continuation<? super Boolean> $completion) {
    // Unlike the LIKE search, = compares the whole value under the column's collation, so a part
    // of a name such as Mai does not match Main.
    final String _sql = "SELECT EXISTS(SELECT * FROM profile_table WHERE name = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name produces name = NULL, which is never true. The result is then false even if
    // profiles without a name exist.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS yields a single row holding 1 or 0, which becomes true or false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both resources are released in the finally block, so a failed read still returns the
          // query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converters this DAO needs. It returns an empty list because every column maps
  // straight to a long, an int, a string or a 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
