package com.peldelin.todolist.task.data.database;

import android.content.Context;
import android.database.Cursor;

import app.dao.FirstDateDao;
import app.dao.FirstDateDaoImpl;
import app.dao.HabitDao;
import app.dao.HabitDaoImpl;
import app.dao.HabitDisplayDao;
import app.dao.HabitDisplayDaoImpl;
import app.dao.HabitRecordDao;
import app.dao.HabitRecordDaoImpl;
import app.dao.MissionDao;
import app.dao.MissionDaoImpl;
import app.dao.MissionRecordDao;
import app.dao.MissionRecordDaoImpl;
import app.dao.UserIdDao;
import app.dao.UserIdDaoImpl;
import app.dao.MissionItemDao;
import app.dao.MissionItemDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Database subclass that defines six tables, checks an opened file against their expected shape,
 * and lazily builds one data-access object per interface.
 */
public final class HabitsDataBase_Impl extends HabitsDataBase {
  /**
   * Each field is volatile so a thread that reads it without the lock sees a fully built object.
   * Without volatile, the double-checked getters below could hand out a half-constructed instance.
   */
  public volatile HabitDao habitsDao;

  public volatile HabitDisplayDao habitsDisplayDao;

  public volatile HabitRecordDao habitsRecordDao;

  public volatile MissionDao missionDao;

  public volatile MissionRecordDao missionRecordDao;

  public volatile MissionItemDao missionItemsDao;

  public volatile FirstDateDao firstDateTableDao;

  public volatile UserIdDao userIdDao;

  @Override
  public b.y.a.c_2 a(b.w.a_2 configuration) {
    // The first string passed with this callback equals the value written into room_master_table
    // below. If one changes, the other must change with it.
    final b.w.j _openCallback = new b.w.j(configuration, new b.w.j.a_2(2) {
      @Override
      public void a(b.y.a.b_2 _db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        // It also means an existing table keeps its old columns.
        _db.b("CREATE TABLE IF NOT EXISTS `Habits` (`habits_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `aphorism` TEXT, `begin_time` TEXT, `end_time` TEXT, `create_time` TEXT, `type` TEXT, `is_common` INTEGER, `repeat_unit` INTEGER, `customize_day_unit` INTEGER, `record_count_in_unit_time` INTEGER, `when_in_week` TEXT, `is_show_report` INTEGER, `notice_times` TEXT, `record_time_interval` INTEGER, `record_time_in_day` TEXT, `pre_built_in_index` INTEGER)");
        _db.b("CREATE TABLE IF NOT EXISTS `HabitsRecord` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habits_id` INTEGER NOT NULL, `record_time` TEXT)");
        _db.b("CREATE TABLE IF NOT EXISTS `Mission` (`mission_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `mission_name` TEXT, `icon_path` TEXT, `gold_count` TEXT, `daily_max_count` INTEGER, `interval_time` INTEGER)");
        _db.b("CREATE TABLE IF NOT EXISTS `Mission_Record` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT, `mission_id` INTEGER, `record_time` TEXT, `gold_count` INTEGER)");
        _db.b("CREATE TABLE IF NOT EXISTS `FirstDateTable` (`table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_date_table_name` TEXT)");
        _db.b("CREATE TABLE IF NOT EXISTS `UserIDTable` (`u_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row in this table, however often
        // this runs.
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd88a601937a9cccd5cce94fc876cc55b')");
      }

      @Override
      public void b(b.y.a.b_2 _db) {
        // IF EXISTS keeps the drop from failing when a table was never created.
        _db.b("DROP TABLE IF EXISTS `Habits`");
        _db.b("DROP TABLE IF EXISTS `HabitsRecord`");
        _db.b("DROP TABLE IF EXISTS `Mission`");
        _db.b("DROP TABLE IF EXISTS `Mission_Record`");
        _db.b("DROP TABLE IF EXISTS `FirstDateTable`");
        _db.b("DROP TABLE IF EXISTS `UserIDTable`");
        // h may be null, so it is checked first. Each of its elements gets b() only after all six
        // tables are gone.
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b();
          }
        }
      }

      @Override
      public void d(b.y.a.b_2 _db) {
        final List<String> _triggers = new ArrayList<String>();
        // Trigger names are copied out and the cursor closed before any trigger is dropped, so
        // sqlite_master is not changed while it is being read.
        final Cursor _cursor = _db.d("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        // Drop Room's FTS content sync triggers.
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger in the file is left in
          // place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.b("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public b.w.j.b_2 e(b.y.a.b_2 _db) {
        // Capacity 17 matches the 17 columns of Habits. Each entry must agree with the CREATE
        // TABLE statement above; for example, habits_id is NOT NULL there and true here. Otherwise
        // a freshly created file fails this check.
        final HashMap<String, b.w.r.d_2.a_2> _columnsHabits = new HashMap<String, b.w.r.d_2.a_2>(17);
        _columnsHabits.put("habits_id", new b.w.r.d_2.a_2("habits_id", "INTEGER", true, 1, null, 1));
        _columnsHabits.put("content", new b.w.r.d_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsHabits.put("aphorism", new b.w.r.d_2.a_2("aphorism", "TEXT", false, 0, null, 1));
        _columnsHabits.put("begin_time", new b.w.r.d_2.a_2("begin_time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("end_time", new b.w.r.d_2.a_2("end_time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("create_time", new b.w.r.d_2.a_2("create_time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("type", new b.w.r.d_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsHabits.put("is_common", new b.w.r.d_2.a_2("is_common", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("repeat_unit", new b.w.r.d_2.a_2("repeat_unit", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("customize_day_unit", new b.w.r.d_2.a_2("customize_day_unit", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("record_count_in_unit_time", new b.w.r.d_2.a_2("record_count_in_unit_time", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("when_in_week", new b.w.r.d_2.a_2("when_in_week", "TEXT", false, 0, null, 1));
        _columnsHabits.put("is_show_report", new b.w.r.d_2.a_2("is_show_report", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("notice_times", new b.w.r.d_2.a_2("notice_times", "TEXT", false, 0, null, 1));
        _columnsHabits.put("record_time_interval", new b.w.r.d_2.a_2("record_time_interval", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("record_time_in_day", new b.w.r.d_2.a_2("record_time_in_day", "TEXT", false, 0, null, 1));
        _columnsHabits.put("pre_built_in_index", new b.w.r.d_2.a_2("pre_built_in_index", "INTEGER", false, 0, null, 1));
        final HashSet<b.w.r.d_2.b_2> _foreignKeysHabits = new HashSet<b.w.r.d_2.b_2>(0);
        final HashSet<b.w.r.d_2.d_3> _indicesHabits = new HashSet<b.w.r.d_2.d_3>(0);
        final b.w.r.d_2 _infoHabits = new b.w.r.d_2("Habits", _columnsHabits, _foreignKeysHabits, _indicesHabits);
        final b.w.r.d_2 _existingHabits = b.w.r.d_2.a(_db, "Habits");
        // The expected description is compared with the one read from the file. The first table
        // that differs ends the check, so the message names only that table.
        if (! _infoHabits.equals(_existingHabits)) {
          return new b.w.j.b_2(false, "Habits(com.peldelin.todolist.task.data.entity.HabitsEntity).\n"
                  + " Expected:\n" + _infoHabits + "\n"
                  + " Found:\n" + _existingHabits);
        }
        final HashMap<String, b.w.r.d_2.a_2> _columnsHabitsRecord = new HashMap<String, b.w.r.d_2.a_2>(3);
        _columnsHabitsRecord.put("record_id", new b.w.r.d_2.a_2("record_id", "INTEGER", true, 1, null, 1));
        // habits_id is NOT NULL in HabitsRecord, so it carries true even though it is not the key.
        _columnsHabitsRecord.put("habits_id", new b.w.r.d_2.a_2("habits_id", "INTEGER", true, 0, null, 1));
        _columnsHabitsRecord.put("record_time", new b.w.r.d_2.a_2("record_time", "TEXT", false, 0, null, 1));
        final HashSet<b.w.r.d_2.b_2> _foreignKeysHabitsRecord = new HashSet<b.w.r.d_2.b_2>(0);
        final HashSet<b.w.r.d_2.d_3> _indicesHabitsRecord = new HashSet<b.w.r.d_2.d_3>(0);
        final b.w.r.d_2 _infoHabitsRecord = new b.w.r.d_2("HabitsRecord", _columnsHabitsRecord, _foreignKeysHabitsRecord, _indicesHabitsRecord);
        final b.w.r.d_2 _existingHabitsRecord = b.w.r.d_2.a(_db, "HabitsRecord");
        if (! _infoHabitsRecord.equals(_existingHabitsRecord)) {
          return new b.w.j.b_2(false, "HabitsRecord(com.peldelin.todolist.task.data.entity.HabitsRecordEntity).\n"
                  + " Expected:\n" + _infoHabitsRecord + "\n"
                  + " Found:\n" + _existingHabitsRecord);
        }
        final HashMap<String, b.w.r.d_2.a_2> _columnsMission = new HashMap<String, b.w.r.d_2.a_2>(7);
        // Unlike the other keys, mission_id has no NOT NULL in its CREATE statement, so it is
        // false here. The same holds for record_id in Mission_Record.
        _columnsMission.put("mission_id", new b.w.r.d_2.a_2("mission_id", "INTEGER", false, 1, null, 1));
        _columnsMission.put("type", new b.w.r.d_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsMission.put("mission_name", new b.w.r.d_2.a_2("mission_name", "TEXT", false, 0, null, 1));
        _columnsMission.put("icon_path", new b.w.r.d_2.a_2("icon_path", "TEXT", false, 0, null, 1));
        // gold_count is TEXT in Mission but INTEGER in Mission_Record. Each entry must match its
        // own table's statement.
        _columnsMission.put("gold_count", new b.w.r.d_2.a_2("gold_count", "TEXT", false, 0, null, 1));
        _columnsMission.put("daily_max_count", new b.w.r.d_2.a_2("daily_max_count", "INTEGER", false, 0, null, 1));
        _columnsMission.put("interval_time", new b.w.r.d_2.a_2("interval_time", "INTEGER", false, 0, null, 1));
        final HashSet<b.w.r.d_2.b_2> _foreignKeysMission = new HashSet<b.w.r.d_2.b_2>(0);
        final HashSet<b.w.r.d_2.d_3> _indicesMission = new HashSet<b.w.r.d_2.d_3>(0);
        final b.w.r.d_2 _infoMission = new b.w.r.d_2("Mission", _columnsMission, _foreignKeysMission, _indicesMission);
        final b.w.r.d_2 _existingMission = b.w.r.d_2.a(_db, "Mission");
        if (! _infoMission.equals(_existingMission)) {
          return new b.w.j.b_2(false, "Mission(com.peldelin.todolist.task.data.entity.MissionEntity).\n"
                  + " Expected:\n" + _infoMission + "\n"
                  + " Found:\n" + _existingMission);
        }
        final HashMap<String, b.w.r.d_2.a_2> _columnsMissionRecord = new HashMap<String, b.w.r.d_2.a_2>(4);
        _columnsMissionRecord.put("record_id", new b.w.r.d_2.a_2("record_id", "INTEGER", false, 1, null, 1));
        _columnsMissionRecord.put("mission_id", new b.w.r.d_2.a_2("mission_id", "INTEGER", false, 0, null, 1));
        _columnsMissionRecord.put("record_time", new b.w.r.d_2.a_2("record_time", "TEXT", false, 0, null, 1));
        _columnsMissionRecord.put("gold_count", new b.w.r.d_2.a_2("gold_count", "INTEGER", false, 0, null, 1));
        final HashSet<b.w.r.d_2.b_2> _foreignKeysMissionRecord = new HashSet<b.w.r.d_2.b_2>(0);
        final HashSet<b.w.r.d_2.d_3> _indicesMissionRecord = new HashSet<b.w.r.d_2.d_3>(0);
        final b.w.r.d_2 _infoMissionRecord = new b.w.r.d_2("Mission_Record", _columnsMissionRecord, _foreignKeysMissionRecord, _indicesMissionRecord);
        final b.w.r.d_2 _existingMissionRecord = b.w.r.d_2.a(_db, "Mission_Record");
        if (! _infoMissionRecord.equals(_existingMissionRecord)) {
          return new b.w.j.b_2(false, "Mission_Record(com.peldelin.todolist.task.data.entity.MissionRecordEntity).\n"
                  + " Expected:\n" + _infoMissionRecord + "\n"
                  + " Found:\n" + _existingMissionRecord);
        }
        final HashMap<String, b.w.r.d_2.a_2> _columnsFirstDateTable = new HashMap<String, b.w.r.d_2.a_2>(2);
        _columnsFirstDateTable.put("table_id", new b.w.r.d_2.a_2("table_id", "INTEGER", true, 1, null, 1));
        _columnsFirstDateTable.put("first_date_table_name", new b.w.r.d_2.a_2("first_date_table_name", "TEXT", false, 0, null, 1));
        final HashSet<b.w.r.d_2.b_2> _foreignKeysFirstDateTable = new HashSet<b.w.r.d_2.b_2>(0);
        final HashSet<b.w.r.d_2.d_3> _indicesFirstDateTable = new HashSet<b.w.r.d_2.d_3>(0);
        final b.w.r.d_2 _infoFirstDateTable = new b.w.r.d_2("FirstDateTable", _columnsFirstDateTable, _foreignKeysFirstDateTable, _indicesFirstDateTable);
        final b.w.r.d_2 _existingFirstDateTable = b.w.r.d_2.a(_db, "FirstDateTable");
        if (! _infoFirstDateTable.equals(_existingFirstDateTable)) {
          return new b.w.j.b_2(false, "FirstDateTable(com.peldelin.todolist.task.data.entity.FirstDateTableEntity).\n"
                  + " Expected:\n" + _infoFirstDateTable + "\n"
                  + " Found:\n" + _existingFirstDateTable);
        }
        final HashMap<String, b.w.r.d_2.a_2> _columnsUserIDTable = new HashMap<String, b.w.r.d_2.a_2>(2);
        _columnsUserIDTable.put("u_id", new b.w.r.d_2.a_2("u_id", "INTEGER", true, 1, null, 1));
        _columnsUserIDTable.put("device_id", new b.w.r.d_2.a_2("device_id", "TEXT", false, 0, null, 1));
        final HashSet<b.w.r.d_2.b_2> _foreignKeysUserIDTable = new HashSet<b.w.r.d_2.b_2>(0);
        final HashSet<b.w.r.d_2.d_3> _indicesUserIDTable = new HashSet<b.w.r.d_2.d_3>(0);
        final b.w.r.d_2 _infoUserIDTable = new b.w.r.d_2("UserIDTable", _columnsUserIDTable, _foreignKeysUserIDTable, _indicesUserIDTable);
        final b.w.r.d_2 _existingUserIDTable = b.w.r.d_2.a(_db, "UserIDTable");
        if (! _infoUserIDTable.equals(_existingUserIDTable)) {
          return new b.w.j.b_2(false, "UserIDTable(com.peldelin.todolist.task.data.entity.UserIDEntity).\n"
                  + " Expected:\n" + _infoUserIDTable + "\n"
                  + " Found:\n" + _existingUserIDTable);
        }
        // Reached only when all six tables matched.
        return new b.w.j.b_2(true, null);
      }

      @Override
      public void c(b.y.a.b_2 _db) {
      }
    }, "d88a601937a9cccd5cce94fc876cc55b", "10f4d62601d24059ce86aad826d358ed");
    // The context is checked for null before the helper is built, so a missing context fails here
    // with a message instead of later.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.y.a.c_2.b_2 _sqliteConfig = new b.y.a.c_2.b_2(_context, _name, _openCallback);
    final b.y.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public b.w.g_2 d() {
    // Both maps are empty: no table here has shadow tables, and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These six names must cover every table created in the callback above; a table left off this
    // list is absent from what this object reports.
    return new b.w.g_2(this, _shadowTablesMap, _viewTables, "Habits","HabitsRecord","Mission","Mission_Record","FirstDateTable","UserIDTable");
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second null check
   * inside the lock ensures only one HabitDaoImpl is ever built per database object, even under
   * concurrent first calls.
   */
  @Override
  public HabitDao habitDao() {
    if (habitsDao != null) {
      return habitsDao;
    } else {
      synchronized(this) {
        if(habitsDao == null) {
          habitsDao = new HabitDaoImpl(this);
        }
        return habitsDao;
      }
    }
  }

  @Override
  public HabitDisplayDao habitDisplayDao() {
    if (habitsDisplayDao != null) {
      return habitsDisplayDao;
    } else {
      synchronized(this) {
        if(habitsDisplayDao == null) {
          habitsDisplayDao = new HabitDisplayDaoImpl(this);
        }
        return habitsDisplayDao;
      }
    }
  }

  @Override
  public HabitRecordDao habitRecordDao() {
    if (habitsRecordDao != null) {
      return habitsRecordDao;
    } else {
      synchronized(this) {
        if(habitsRecordDao == null) {
          habitsRecordDao = new HabitRecordDaoImpl(this);
        }
        return habitsRecordDao;
      }
    }
  }

  @Override
  public MissionDao missionDao() {
    if (missionDao != null) {
      return missionDao;
    } else {
      synchronized(this) {
        if(missionDao == null) {
          missionDao = new MissionDaoImpl(this);
        }
        return missionDao;
      }
    }
  }

  @Override
  public MissionRecordDao missionRecordDao() {
    if (missionRecordDao != null) {
      return missionRecordDao;
    } else {
      synchronized(this) {
        if(missionRecordDao == null) {
          missionRecordDao = new MissionRecordDaoImpl(this);
        }
        return missionRecordDao;
      }
    }
  }

  /**
   * Same pattern as habitDao(). The field named missionItemsDao holds the MissionItemDao instance.
   */
  @Override
  public MissionItemDao missionItemDao() {
    if (missionItemsDao != null) {
      return missionItemsDao;
    } else {
      synchronized(this) {
        if(missionItemsDao == null) {
          missionItemsDao = new MissionItemDaoImpl(this);
        }
        return missionItemsDao;
      }
    }
  }

  @Override
  public FirstDateDao firstDateDao() {
    if (firstDateTableDao != null) {
      return firstDateTableDao;
    } else {
      synchronized(this) {
        if(firstDateTableDao == null) {
          firstDateTableDao = new FirstDateDaoImpl(this);
        }
        return firstDateTableDao;
      }
    }
  }

  @Override
  public UserIdDao userIdDao() {
    if (userIdDao != null) {
      return userIdDao;
    } else {
      synchronized(this) {
        if(userIdDao == null) {
          userIdDao = new UserIdDaoImpl(this);
        }
        return userIdDao;
      }
    }
  }
}
