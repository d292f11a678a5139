package app.dao;

import android.database.Cursor;

import app.data.model.Mission;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the `Mission` table. Every write runs between __db.c() and __db.e(). __db.m()
 * is reached only when the write did not throw, and e() runs in every case from the finally block.
 */
public final class MissionDaoImpl implements MissionDao {
  public final b.w.i __db;

  public final b.w.c_2<Mission> __insertionAdapterOfMission;

  public final b.w.b_2<Mission> __updateAdapterOfMission;

  public MissionDaoImpl(b.w.i __db) {
    this.__db = __db;
    this.__insertionAdapterOfMission = new b.w.c_2<Mission>(__db) {
      @Override
      public String c() {
        // The seven placeholders follow the column list, and the binder below fills indices 1 to 7
        // in that same order. A null field goes through b(index) instead of a(index, value).
        return "INSERT OR ABORT INTO `Mission` (`mission_id`,`type`,`mission_name`,`icon_path`,`gold_count`,`daily_max_count`,`interval_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void a(b.y.a.f_2 stmt, Mission value) {
        // OR ABORT means a constraint violation aborts this statement and reports the failure
        // instead of replacing the existing row.
        if (value.missionId == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.missionId);
        }
        if (value.type == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.type);
        }
        if (value.missionName == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.missionName);
        }
        if (value.iconPath == null) {
          stmt.b(4);
        } else {
          stmt.a(4, value.iconPath);
        }
        if (value.goldCount == null) {
          stmt.b(5);
        } else {
          stmt.a(5, value.goldCount);
        }
        if (value.dailyMaxCount == null) {
          stmt.b(6);
        } else {
          stmt.a(6, value.dailyMaxCount);
        }
        if (value.intervalTime == null) {
          stmt.b(7);
        } else {
          stmt.a(7, value.intervalTime);
        }
      }
    };
    // Delete adapter, constructed but not kept
    new b.w.b_2<Mission>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `Mission` WHERE `mission_id` = ?";
      }

      @Override
      public void a(b.y.a.f_2 stmt, Mission value) {
        if (value.missionId == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.missionId);
        }
      }
    };
    this.__updateAdapterOfMission = new b.w.b_2<Mission>(__db) {
      @Override
      public String c() {
        // There are eight placeholders: 1 to 7 rewrite every column and 8 is the WHERE key. Both
        // come from missionId, so missionId 3 binds 3 at index 1 and at index 8.
        return "UPDATE OR ABORT `Mission` SET `mission_id` = ?,`type` = ?,`mission_name` = ?,`icon_path` = ?,`gold_count` = ?,`daily_max_count` = ?,`interval_time` = ? WHERE `mission_id` = ?";
      }

      @Override
      public void a(b.y.a.f_2 stmt, Mission value) {
        if (value.missionId == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.missionId);
        }
        if (value.type == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.type);
        }
        if (value.missionName == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.missionName);
        }
        if (value.iconPath == null) {
          stmt.b(4);
        } else {
          stmt.a(4, value.iconPath);
        }
        if (value.goldCount == null) {
          stmt.b(5);
        } else {
          stmt.a(5, value.goldCount);
        }
        if (value.dailyMaxCount == null) {
          stmt.b(6);
        } else {
          stmt.a(6, value.dailyMaxCount);
        }
        if (value.intervalTime == null) {
          stmt.b(7);
        } else {
          stmt.a(7, value.intervalTime);
        }
        // A null missionId makes the WHERE compare against NULL, which never matches in SQL, so no
        // row is updated.
        if (value.missionId == null) {
          stmt.b(8);
        } else {
          stmt.a(8, value.missionId);
        }
      }
    };
  }

  @Override
  public void update(Mission task) {
    __db.b();
    __db.c();
    try {
      // Bind and run the update, releasing the shared statement afterwards
      b.w.b_2<Mission> adapter = __updateAdapterOfMission;
      b.y.a.f_2 stmt = adapter.a();
      try {
        adapter.a(stmt, task);
        stmt.m();
      } catch (Throwable e) {
        adapter.a(stmt);
        throw e;
      }
      // The success path clears the flag directly instead of calling adapter.a(stmt) as the
      // failure path does. Keep the two paths in step if either changes.
      if (stmt == adapter.c) {
        adapter.a.set(false);
      }
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public void insertAll(List<Mission> missions) {
    __db.b();
    __db.c();
    try {
      // The whole list goes through one c()/m()/e() bracket, not one bracket per item.
      __insertionAdapterOfMission.a(missions);
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public void insert(Mission entity) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfMission.a(entity);
      __db.m();
    } finally {
      __db.e();
    }
  }

  /**
   * Returns every row, and an empty table gives an empty list. Column indices are looked up by
   * name once, so the order of SELECT * does not matter.
   */
  public List<Mission> getAllMissions() {
    final String _sql = "SELECT * FROM Mission";
    final b.w.k _statement = b.w.k.a(_sql, 0);
    __db.b();
    final Cursor _cursor = b.w.r.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMissionId = a.a.a.a.a_2.b(_cursor, "mission_id");
      final int _cursorIndexOfType = a.a.a.a.a_2.b(_cursor, "type");
      final int _cursorIndexOfMissionName = a.a.a.a.a_2.b(_cursor, "mission_name");
      final int _cursorIndexOfIconPath = a.a.a.a.a_2.b(_cursor, "icon_path");
      final int _cursorIndexOfGoldCount = a.a.a.a.a_2.b(_cursor, "gold_count");
      final int _cursorIndexOfDailyMaxCount = a.a.a.a.a_2.b(_cursor, "daily_max_count");
      final int _cursorIndexOfIntervalTime = a.a.a.a.a_2.b(_cursor, "interval_time");
      final List<Mission> _result = new ArrayList<Mission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mission _item;
        _item = new Mission();
        // The isNull check keeps a NULL column as null instead of reading it as a number.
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
        _item.missionName = _cursor.getString(_cursorIndexOfMissionName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        // goldCount is stored and read as text. getButtonText shows it as "+" followed by the
        // value.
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
      // The cursor is closed and the statement's b() is called whether the loop returns or throws.
      _cursor.close();
      _statement.b();
    }
  }
}
