/*
 * Implements the HabitsDataBase schema on Room. It builds an SQLite open helper whose delegate
 * creates, drops, pre-migrates and validates six tables, and registers those same tables with an
 * invalidation tracker. It also hands out DAO objects that are created lazily. Room's open helper
 * calls createAllTables for a fresh database and onValidateSchema to compare each expected
 * TableInfo against what TableInfo.read finds on disk. Each DAO getter builds its implementation
 * once, passing this database, and caches it in a volatile field for later callers.
 */
package com.peldelin.todolist.task.data.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
 * The table names in createAllTables, dropAllTables, onValidateSchema and
 * createInvalidationTracker must stay in step. A column added to a CREATE statement also needs a
 * matching TableInfo.Column entry, or validation reports a mismatch.
 */
public final class HabitsDataBase_Impl extends HabitsDataBase {
  /**
   * Every cached DAO field starts null. Because the field is volatile, the unlocked first check in
   * a getter sees an instance that another thread has fully built.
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
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version the helper compares with the stored database version when
    // deciding whether to migrate. The first trailing string must equal the identity_hash written
    // into room_master_table below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Habits has 17 columns and only habits_id is NOT NULL, so the validation map marks the
        // other 16 as nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Habits` (`habits_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `aphorism` TEXT, `begin_time` TEXT, `end_time` TEXT, `create_time` TEXT, `type` TEXT, `is_common` INTEGER, `repeat_unit` INTEGER, `customize_day_unit` INTEGER, `record_count_in_unit_time` INTEGER, `when_in_week` TEXT, `is_show_report` INTEGER, `notice_times` TEXT, `record_time_interval` INTEGER, `record_time_in_day` TEXT, `pre_built_in_index` INTEGER)");
        // habits_id is NOT NULL but declares no foreign key to Habits, so SQLite does not link or
        // cascade these rows to a habit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HabitsRecord` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habits_id` INTEGER NOT NULL, `record_time` TEXT)");
        // The primary key here lacks NOT NULL, so validation expects mission_id with notNull
        // false, unlike habits_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mission` (`mission_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `mission_name` TEXT, `icon_path` TEXT, `gold_count` TEXT, `daily_max_count` INTEGER, `interval_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mission_Record` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT, `mission_id` INTEGER, `record_time` TEXT, `gold_count` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FirstDateTable` (`table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_date_table_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserIDTable` (`u_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT)");
        // The master table holds the identity hash that Room compares on later opens to detect a
        // schema change without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row even if this runs again on an
        // existing table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd88a601937a9cccd5cce94fc876cc55b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS, so a database missing some of these tables does not make the
        // drop fail.
        _db.execSQL("DROP TABLE IF EXISTS `Habits`");
        _db.execSQL("DROP TABLE IF EXISTS `HabitsRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `Mission`");
        _db.execSQL("DROP TABLE IF EXISTS `Mission_Record`");
        _db.execSQL("DROP TABLE IF EXISTS `FirstDateTable`");
        _db.execSQL("DROP TABLE IF EXISTS `UserIDTable`");
        // mCallbacks may be null, so it is checked first. Each of its elements gets
        // onDestructiveMigration only after all six tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        final List<String> _triggers = new ArrayList<String>();
        // Trigger names are collected first and the cursor is closed in finally, even if reading
        // throws, before any DROP changes sqlite_master.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        // Drop Room's FTS content sync triggers.
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, type, notNull, primaryKeyPosition, defaultValue and createdFrom.
        // For habits_id, true and 1 mean NOT NULL and first key column, while 0 elsewhere means
        // the column is not part of the key. The capacity 17 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsHabits = new HashMap<String, TableInfo.Column>(17);
        _columnsHabits.put("habits_id", new TableInfo.Column("habits_id", "INTEGER", true, 1, null, 1));
        _columnsHabits.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsHabits.put("aphorism", new TableInfo.Column("aphorism", "TEXT", false, 0, null, 1));
        _columnsHabits.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsHabits.put("is_common", new TableInfo.Column("is_common", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("repeat_unit", new TableInfo.Column("repeat_unit", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("customize_day_unit", new TableInfo.Column("customize_day_unit", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("record_count_in_unit_time", new TableInfo.Column("record_count_in_unit_time", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("when_in_week", new TableInfo.Column("when_in_week", "TEXT", false, 0, null, 1));
        _columnsHabits.put("is_show_report", new TableInfo.Column("is_show_report", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("notice_times", new TableInfo.Column("notice_times", "TEXT", false, 0, null, 1));
        _columnsHabits.put("record_time_interval", new TableInfo.Column("record_time_interval", "INTEGER", false, 0, null, 1));
        _columnsHabits.put("record_time_in_day", new TableInfo.Column("record_time_in_day", "TEXT", false, 0, null, 1));
        _columnsHabits.put("pre_built_in_index", new TableInfo.Column("pre_built_in_index", "INTEGER", false, 0, null, 1));
        // Empty sets mean the expected table has no foreign keys or indices, so an index present
        // on disk makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabits = new TableInfo("Habits", _columnsHabits, _foreignKeysHabits, _indicesHabits);
        // TableInfo.read describes the live table, and equals compares that description with the
        // expected one built above.
        final TableInfo _existingHabits = TableInfo.read(_db, "Habits");
        if (! _infoHabits.equals(_existingHabits)) {
          // The method returns at the first mismatching table, so later tables are not checked.
          // The message prints the expected and found descriptions for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "Habits(com.peldelin.todolist.task.data.entity.HabitsEntity).\n"
                  + " Expected:\n" + _infoHabits + "\n"
                  + " Found:\n" + _existingHabits);
        }
        final HashMap<String, TableInfo.Column> _columnsHabitsRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsHabitsRecord.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 1, null, 1));
        // habits_id has notNull true with key position 0, which matches NOT NULL on a column that
        // is not the key.
        _columnsHabitsRecord.put("habits_id", new TableInfo.Column("habits_id", "INTEGER", true, 0, null, 1));
        _columnsHabitsRecord.put("record_time", new TableInfo.Column("record_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitsRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitsRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitsRecord = new TableInfo("HabitsRecord", _columnsHabitsRecord, _foreignKeysHabitsRecord, _indicesHabitsRecord);
        final TableInfo _existingHabitsRecord = TableInfo.read(_db, "HabitsRecord");
        if (! _infoHabitsRecord.equals(_existingHabitsRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "HabitsRecord(com.peldelin.todolist.task.data.entity.HabitsRecordEntity).\n"
                  + " Expected:\n" + _infoHabitsRecord + "\n"
                  + " Found:\n" + _existingHabitsRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsMission = new HashMap<String, TableInfo.Column>(7);
        // notNull is false here because the Mission CREATE statement leaves the primary key
        // without NOT NULL, and the two must agree.
        _columnsMission.put("mission_id", new TableInfo.Column("mission_id", "INTEGER", false, 1, null, 1));
        _columnsMission.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsMission.put("mission_name", new TableInfo.Column("mission_name", "TEXT", false, 0, null, 1));
        _columnsMission.put("icon_path", new TableInfo.Column("icon_path", "TEXT", false, 0, null, 1));
        _columnsMission.put("gold_count", new TableInfo.Column("gold_count", "TEXT", false, 0, null, 1));
        _columnsMission.put("daily_max_count", new TableInfo.Column("daily_max_count", "INTEGER", false, 0, null, 1));
        _columnsMission.put("interval_time", new TableInfo.Column("interval_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMission = new TableInfo("Mission", _columnsMission, _foreignKeysMission, _indicesMission);
        final TableInfo _existingMission = TableInfo.read(_db, "Mission");
        if (! _infoMission.equals(_existingMission)) {
          return new RoomOpenHelper.ValidationResult(false, "Mission(com.peldelin.todolist.task.data.entity.MissionEntity).\n"
                  + " Expected:\n" + _infoMission + "\n"
                  + " Found:\n" + _existingMission);
        }
        final HashMap<String, TableInfo.Column> _columnsMissionRecord = new HashMap<String, TableInfo.Column>(4);
        // Like mission_id, record_id is a key column without NOT NULL in its CREATE statement, so
        // notNull is false.
        _columnsMissionRecord.put("record_id", new TableInfo.Column("record_id", "INTEGER", false, 1, null, 1));
        _columnsMissionRecord.put("mission_id", new TableInfo.Column("mission_id", "INTEGER", false, 0, null, 1));
        _columnsMissionRecord.put("record_time", new TableInfo.Column("record_time", "TEXT", false, 0, null, 1));
        // gold_count is INTEGER in this table but TEXT in Mission, and each entry has to match its
        // own CREATE statement.
        _columnsMissionRecord.put("gold_count", new TableInfo.Column("gold_count", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissionRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMissionRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissionRecord = new TableInfo("Mission_Record", _columnsMissionRecord, _foreignKeysMissionRecord, _indicesMissionRecord);
        final TableInfo _existingMissionRecord = TableInfo.read(_db, "Mission_Record");
        if (! _infoMissionRecord.equals(_existingMissionRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "Mission_Record(com.peldelin.todolist.task.data.entity.MissionRecordEntity).\n"
                  + " Expected:\n" + _infoMissionRecord + "\n"
                  + " Found:\n" + _existingMissionRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsFirstDateTable = new HashMap<String, TableInfo.Column>(2);
        // table_id matches the NOT NULL AUTOINCREMENT key in its CREATE statement, giving true and
        // position 1.
        _columnsFirstDateTable.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 1, null, 1));
        _columnsFirstDateTable.put("first_date_table_name", new TableInfo.Column("first_date_table_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirstDateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirstDateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirstDateTable = new TableInfo("FirstDateTable", _columnsFirstDateTable, _foreignKeysFirstDateTable, _indicesFirstDateTable);
        final TableInfo _existingFirstDateTable = TableInfo.read(_db, "FirstDateTable");
        if (! _infoFirstDateTable.equals(_existingFirstDateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FirstDateTable(com.peldelin.todolist.task.data.entity.FirstDateTableEntity).\n"
                  + " Expected:\n" + _infoFirstDateTable + "\n"
                  + " Found:\n" + _existingFirstDateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUserIDTable = new HashMap<String, TableInfo.Column>(2);
        // u_id matches the NOT NULL AUTOINCREMENT key in its CREATE statement, giving true and
        // position 1.
        _columnsUserIDTable.put("u_id", new TableInfo.Column("u_id", "INTEGER", true, 1, null, 1));
        _columnsUserIDTable.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserIDTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserIDTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserIDTable = new TableInfo("UserIDTable", _columnsUserIDTable, _foreignKeysUserIDTable, _indicesUserIDTable);
        final TableInfo _existingUserIDTable = TableInfo.read(_db, "UserIDTable");
        if (! _infoUserIDTable.equals(_existingUserIDTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UserIDTable(com.peldelin.todolist.task.data.entity.UserIDEntity).\n"
                  + " Expected:\n" + _infoUserIDTable + "\n"
                  + " Found:\n" + _existingUserIDTable);
        }
        // This point is reached only when all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migration, because onPreMigrate handles the only pre-migration
      // step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d88a601937a9cccd5cce94fc876cc55b", "10f4d62601d24059ce86aad826d358ed");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is required to build the SQLite configuration, so a null one fails here before
    // any helper exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name is passed through unchanged, and SQLiteOpenHelper-based helpers treat that as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    // The factory comes from the configuration, so the concrete helper type is chosen by whoever
    // built the DatabaseConfiguration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views that map to
    // underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these six tables are observed. A write to any of them notifies observers registered for
    // that name, so a new table must be added here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Habits","HabitsRecord","Mission","Mission_Record","FirstDateTable","UserIDTable");
  }

  @Override
  public HabitDao habitDao() {
    // This uses double-checked locking. The first call finds null, locks this database, checks
    // again, and builds HabitDaoImpl once. Later calls return the cached instance without locking.
    // If two threads race, the second one sees the field set inside the lock and skips
    // construction.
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
    // This follows the same double-checked locking as habitDao(), and HabitDisplayDaoImpl is built
    // at most once per database instance.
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
    // This follows the same lazy, locked construction as habitDao(), caching HabitRecordDaoImpl in
    // habitsRecordDao.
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
    // The field shares the method's name, so the bare name missionDao in this body refers to the
    // field, not the method.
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
    // This follows the same lazy, locked construction as habitDao(), caching MissionRecordDaoImpl.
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
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing an instance another thread already built.
        if(missionItemsDao == null) {
          missionItemsDao = new MissionItemDaoImpl(this);
        }
        return missionItemsDao;
      }
    }
  }

  @Override
  public FirstDateDao firstDateDao() {
    // The field is named firstDateTableDao while the getter is firstDateDao. Either name works, as
    // long as both the check and the assignment use this field.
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
    // Like every getter here, this synchronizes on the database object itself, so first-time DAO
    // construction is serialized across all eight getters.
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
