/*
 * Maps Mission objects to and from the `Mission` table through Room. The constructor builds an
 * insert adapter and an update adapter once on the given database. insert and insertAll hand
 * entities to the insert adapter. update acquires the update adapter's statement, binds the entity
 * and runs it, and getAllMissions reads every row into new Mission objects. The adapters and __db
 * are shared by every call on one instance, and each method checks that it is not inside a
 * suspending transaction before it touches the database.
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

import app.data.model.Mission;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the `Mission` table. Every write runs between __db.beginTransaction() and
 * __db.endTransaction(). __db.setTransactionSuccessful() is reached only when the write did not
 * throw, and endTransaction() runs in every case from the finally block.
 */
public final class MissionDaoImpl implements MissionDao {
  /**
   * Database that every adapter and query of this instance runs against; each adapter receives it
   * in its constructor and takes its statements from it.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertAll. With INSERT OR ABORT, a constraint conflict
   * such as a duplicate key fails the statement and the exception reaches the caller, so the
   * transaction ends without being marked successful.
   */
  public final EntityInsertionAdapter<Mission> __insertionAdapterOfMission;

  public final EntityDeletionOrUpdateAdapter<Mission> __updateAdapterOfMission;

  public MissionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMission = new EntityInsertionAdapter<Mission>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow the column list, and the binder below fills indices 1 to 7
        // in that same order. A null field goes through bindNull(index) instead of a value bind.
        return "INSERT OR ABORT INTO `Mission` (`mission_id`,`type`,`mission_name`,`icon_path`,`gold_count`,`daily_max_count`,`interval_time`) VALUES (?,?,?,?,?,?,?)";
      }

      // Integer fields go through bindLong and String fields through bindString, so gold_count is
      // stored as text. Example: missionId 3 with a null type binds 3 at index 1 and NULL at index
      // 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, Mission value) {
        if (value.missionId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.missionId);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.type);
        }
        if (value.missionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.missionName);
        }
        if (value.iconPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.iconPath);
        }
        if (value.goldCount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goldCount);
        }
        if (value.dailyMaxCount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.dailyMaxCount);
        }
        if (value.intervalTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.intervalTime);
        }
      }
    };
    // Delete adapter, constructed but not kept
    new EntityDeletionOrUpdateAdapter<Mission>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Mission` WHERE `mission_id` = ?";
      }

      // Binds only the key, so rows are matched on mission_id alone; a null missionId binds NULL,
      // and `mission_id = NULL` is never true in SQLite, so no row matches.
      @Override
      public void bind(SupportSQLiteStatement stmt, Mission value) {
        if (value.missionId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.missionId);
        }
      }
    };
    this.__updateAdapterOfMission = new EntityDeletionOrUpdateAdapter<Mission>(__db) {
      @Override
      public String createQuery() {
        // mission_id appears twice: index 1 sets the column and index 8 picks the row. Both get
        // the same value, so the key is rewritten to itself and the other six columns take the
        // entity's values.
        return "UPDATE OR ABORT `Mission` SET `mission_id` = ?,`type` = ?,`mission_name` = ?,`icon_path` = ?,`gold_count` = ?,`daily_max_count` = ?,`interval_time` = ? WHERE `mission_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mission value) {
        if (value.missionId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.missionId);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.type);
        }
        if (value.missionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.missionName);
        }
        if (value.iconPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.iconPath);
        }
        if (value.goldCount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goldCount);
        }
        if (value.dailyMaxCount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.dailyMaxCount);
        }
        if (value.intervalTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.intervalTime);
        }
        // Index 8 fills the WHERE clause; a null missionId here matches no row, and the update
        // changes nothing without failing.
        if (value.missionId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.missionId);
        }
      }
    };
  }

  @Override
  public void update(Mission mission) {
    // Room throws IllegalStateException here if the calling thread is inside a suspending
    // transaction, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Bind and run the update, releasing the shared statement afterwards
      EntityDeletionOrUpdateAdapter<Mission> adapter = __updateAdapterOfMission;
      SupportSQLiteStatement stmt = adapter.acquire();
      try {
        adapter.bind(stmt, mission);
        // The count of changed rows is discarded, so an update that matches no row still commits.
        stmt.executeUpdateDelete();
      } catch (Throwable e) {
        // The statement is released on both the failing and the normal path so the adapter gets it
        // back for the next call; the exception is then rethrown unchanged.
        adapter.release(stmt);
        throw e;
      }
      adapter.release(stmt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Mission> missions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction bracket, not one bracket per item.
      __insertionAdapterOfMission.insert(missions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Mission entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity uses the same insert adapter as insertAll, inside its own transaction.
      __insertionAdapterOfMission.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<Mission> getAllMissions() {
    final String _sql = "SELECT * FROM Mission";
    // The query has no bind arguments, so the pooled statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false for maybeCopy keeps the cursor as returned, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here, so no
      // partial list is built.
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
      final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      // getCount sizes the list ahead; an empty table yields an empty list, not null.
      final List<Mission> _result = new ArrayList<Mission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mission _item;
        _item = new Mission();
        // Integer columns test isNull first so that a NULL stays null in the field instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _item.missionId = null;
        } else {
          _item.missionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getInt(_cursorIndexOfType);
        }
        // String columns are read without a check because getString returns null for a NULL
        // column.
        _item.missionName = _cursor.getString(_cursorIndexOfMissionName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
        if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
          _item.dailyMaxCount = null;
        } else {
          _item.dailyMaxCount = _cursor.getInt(_cursorIndexOfDailyMaxCount);
        }
        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
          _item.intervalTime = null;
        } else {
          _item.intervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement's release() is called whether the loop returns or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
