/*
 * Maps UserId objects to and from `UserIDTable` through Room. An insert adapter and an update
 * adapter are built once in the constructor on __db and shared by insert, insertAll and update.
 * getAllUserIds reads every row. The key u_id is a primitive long, so it is always bound as a
 * number and never as NULL.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.UserId;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes `UserIDTable`, using the same transaction bracket on __db as MissionDaoImpl.
 */
public final class UserIdDaoImpl implements UserIdDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserId> __insertionAdapterOfUserId;

  private final EntityDeletionOrUpdateAdapter<UserId> __updateAdapterOfUserId;

  public UserIdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserId = new EntityInsertionAdapter<UserId>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uId of 0 into NULL, so an entity left at the long default lets
        // SQLite assign the key if u_id is an integer primary key. Example: uId 0 inserts NULL,
        // while uId 42 inserts 42.
        return "INSERT OR ABORT INTO `UserIDTable` (`u_id`,`device_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserId value) {
        stmt.bindLong(1, value.uId);
        if (value.deviceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceId);
        }
      }
    };
    // Delete adapter, constructed but not kept
    new EntityDeletionOrUpdateAdapter<UserId>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserIDTable` WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserId value) {
        // Matches on u_id only; the device id plays no part in which row is chosen.
        stmt.bindLong(1, value.uId);
      }
    };
    this.__updateAdapterOfUserId = new EntityDeletionOrUpdateAdapter<UserId>(__db) {
      @Override
      public String createQuery() {
        // u_id is bound at index 1 and index 3 with the same value, so only device_id can change.
        // A uId of 0 is sent as 0 here, not turned into NULL as in the insert.
        return "UPDATE OR ABORT `UserIDTable` SET `u_id` = ?,`device_id` = ? WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserId value) {
        stmt.bindLong(1, value.uId);
        if (value.deviceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceId);
        }
        stmt.bindLong(3, value.uId);
      }
    };
  }

  @Override
  public void insert(UserId entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserId.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<UserId> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserId.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserId entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Bind and run the update, releasing the shared statement afterwards
      EntityDeletionOrUpdateAdapter<UserId> adapter = __updateAdapterOfUserId;
      SupportSQLiteStatement stmt = adapter.acquire();
      try {
        adapter.bind(stmt, entity);
        // The changed-row count is ignored, so updating a uId that has no row completes without
        // error.
        stmt.executeUpdateDelete();
      } catch (Throwable e) {
        adapter.release(stmt);
        throw e;
      }
      adapter.release(stmt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<UserId> getAllUserIds() {
    final String _sql = "SELECT * FROM UserIDTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      // An empty table gives an empty list; the list is sized from getCount before the loop.
      final List<UserId> _result = new ArrayList<UserId>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserId _item;
        _item = new UserId();
        // uId is a primitive long, so getLong's result is stored directly with no null branch.
        _item.uId = _cursor.getLong(_cursorIndexOfUId);
        // getString gives null for a NULL device_id, which the String field keeps as is.
        _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
