package app.dao;

import android.database.Cursor;

import app.data.model.UserId;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes `UserIDTable`, using the same c()/m()/e() bracket on __db as MissionDaoImpl.
 */
public final class UserIdDaoImpl implements UserIdDao {
  public final b.w.i __db;

  public final b.w.c_2<UserId> __insertionAdapterOfUserId;

  private final b.w.b_2<UserId> __updateAdapterOfUserId;

  public UserIdDaoImpl(b.w.i __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserId = new b.w.c_2<UserId>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) inserts an unset uId (the long default 0) as NULL. For example, uId 5
        // inserts 5 and uId 0 inserts NULL.
        return "INSERT OR ABORT INTO `UserIDTable` (`u_id`,`device_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void a(b.y.a.f_2 stmt, UserId value) {
        // uId is a primitive long, so it is bound directly with no null branch.
        stmt.a(1, value.uId);
        if (value.deviceId == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.deviceId);
        }
      }
    };
    // Delete adapter, constructed but not kept
    new b.w.b_2<UserId>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `UserIDTable` WHERE `u_id` = ?";
      }

      @Override
      public void a(b.y.a.f_2 stmt, UserId value) {
        stmt.a(1, value.uId);
      }
    };
    this.__updateAdapterOfUserId = new b.w.b_2<UserId>(__db) {
      @Override
      public String c() {
        // Unlike insert, the update binds uId as it is. A uId of 0 here matches only a row whose
        // u_id is 0.
        return "UPDATE OR ABORT `UserIDTable` SET `u_id` = ?,`device_id` = ? WHERE `u_id` = ?";
      }

      @Override
      public void a(b.y.a.f_2 stmt, UserId value) {
        stmt.a(1, value.uId);
        if (value.deviceId == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.deviceId);
        }
        // The WHERE key at index 3 is the same uId that was bound at index 1.
        stmt.a(3, value.uId);
      }
    };
  }

  @Override
  public void insert(UserId uId) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfUserId.a(uId);
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public void insertAll(List<UserId> list) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfUserId.a(list);
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public void update(UserId entity) {
    __db.b();
    __db.c();
    try {
      // Bind and run the update, releasing the shared statement afterwards
      b.w.b_2<UserId> adapter = __updateAdapterOfUserId;
      b.y.a.f_2 stmt = adapter.a();
      try {
        adapter.a(stmt, entity);
        stmt.m();
      } catch (Throwable e) {
        adapter.a(stmt);
        throw e;
      }
      if (stmt == adapter.c) {
        adapter.a.set(false);
      }
      __db.m();
    } finally {
      __db.e();
    }
  }

  /**
   * Returns every row, and an empty table gives an empty list.
   */
  public List<UserId> getAllUserIds() {
    final String _sql = "SELECT * FROM UserIDTable";
    final b.w.k _statement = b.w.k.a(_sql, 0);
    __db.b();
    final Cursor _cursor = b.w.r.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = a.a.a.a.a_2.b(_cursor, "u_id");
      final int _cursorIndexOfDeviceId = a.a.a.a.a_2.b(_cursor, "device_id");
      final List<UserId> _result = new ArrayList<UserId>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserId _item;
        _item = new UserId();
        _item.uId = _cursor.getLong(_cursorIndexOfUId);
        _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
