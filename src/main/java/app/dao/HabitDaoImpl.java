/*
 * Reads and writes rows of the Habits table as TaskEntity objects through Room on one
 * RoomDatabase. The constructor builds the reusable write pieces once: an insertion adapter, an
 * update adapter and a shared delete statement, each holding its SQL and binding entity fields to
 * positional parameters. Each write method runs inside its own begin/setTransactionSuccessful/end
 * sequence on that database. The one-shot reads bind a pooled RoomSQLiteQuery, map every cursor
 * row into a new TaskEntity and release the query afterwards. The observing read hands its bound
 * query to the invalidation tracker, which re-runs it whenever Habits changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.TaskEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public method goes through the same db instance and the adapters built in the constructor,
 * so all of them share that database's transaction handling.
 */
public final class HabitDaoImpl implements HabitDao {
    /**
     * Database that every adapter, statement and query here is created against; the transactions
     * begun in the write methods are begun on it.
     */
    public final RoomDatabase db;

    /**
     * Produces and runs the INSERT for one or many TaskEntity values; insert and insertAll call it
     * only inside a transaction they open themselves.
     */
    public final EntityInsertionAdapter<TaskEntity> insertionAdapter;

    /**
     * Holds only the DELETE SQL, so deleteById binds the id itself and must release the statement
     * after each use so that later calls can acquire it again.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Runs the full-row UPDATE; update() acquires, binds, executes and releases its statement step
     * by step rather than through a single adapter call.
     */
    public final EntityDeletionOrUpdateAdapter<TaskEntity> updateAdapter;

    /**
     * The INSERT and UPDATE strings built here name the same seventeen Habits columns in the same
     * order, and each bind method must follow that order: parameter n of the INSERT and of the
     * UPDATE's SET list is column n, so adding or moving a column means changing the SQL and both
     * bind methods together.
     */
    public HabitDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TaskEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an entity whose id was left at 0
                // never writes an explicit 0; any other id is written as given. OR ABORT makes a
                // clashing row fail the statement rather than replace the existing row.
                return "INSERT OR ABORT INTO `Habits` (`habits_id`,`content`,`aphorism`,`begin_time`,`end_time`,`create_time`,`type`,`is_common`,`repeat_unit`,`customize_day_unit`,`record_count_in_unit_time`,`when_in_week`,`is_show_report`,`notice_times`,`record_time_interval`,`record_time_in_day`,`pre_built_in_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable field is bound with bindNull when it is null, otherwise with
            // bindString or bindLong according to its type; positions 2 to 17 follow the column
            // list in createQuery exactly.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final TaskEntity value) {
                // id is bound with no null branch, unlike every other column; the nullif in
                // the SQL is the only place where 0 becomes NULL.
                stmt.bindLong(1, value.id);
                // A null string field is stored as SQL NULL rather than as an empty string, and
                // the readers below return it as null again.
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }
                if (value.aphorism == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.aphorism);
                }
                if (value.beginTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.beginTime);
                }
                if (value.endTime == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.endTime);
                }
                if (value.createTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.createTime);
                }
                if (value.type == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.type);
                }
                // getSkipCount() is written to the is_common column, and the read methods load
                // is_common back into skipCount, so the two sides use the same pairing.
                if (value.getSkipCount() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSkipCount());
                }
                if (value.repeatUnit == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.repeatUnit);
                }
                // getRepeatCount() is written to customize_day_unit, the column the readers load
                // back into repeatCount.
                if (value.getRepeatCount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getRepeatCount());
                }
                if (value.recordCountInUnitTime == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.recordCountInUnitTime);
                }
                if (value.whenInWeek == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.whenInWeek);
                }
                if (value.isShowReport == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.isShowReport);
                }
                if (value.noticeTimes == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.noticeTimes);
                }
                // getCurrentCount() is written to record_time_interval, the column the readers
                // load back into currentCount.
                if (value.getCurrentCount() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getCurrentCount());
                }
                if (value.recordTimeInDay == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.recordTimeInDay);
                }
                // preBuiltInIndex is written as a long here and read back with getInt, and it is
                // the column getHabitByPreBuiltIndex searches on.
                if (value.preBuiltInIndex == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.preBuiltInIndex);
                }
            }
        };
        // The delete adapter is created but not kept.
        new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Habits` WHERE `habits_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final TaskEntity value) {
                // Only the id is bound, so the entity's other field values play no part in which
                // row matches.
                stmt.bindLong(1, value.id);
            }
        };
        // The UPDATE overwrites every column of the row whose habits_id equals the entity's id,
        // including fields that are null, which become NULL; an entity carrying only some fields
        // therefore clears the columns it leaves null.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Habits` SET `habits_id` = ?,`content` = ?,`aphorism` = ?,`begin_time` = ?,`end_time` = ?,`create_time` = ?,`type` = ?,`is_common` = ?,`repeat_unit` = ?,`customize_day_unit` = ?,`record_count_in_unit_time` = ?,`when_in_week` = ?,`is_show_report` = ?,`notice_times` = ?,`record_time_interval` = ?,`record_time_in_day` = ?,`pre_built_in_index` = ? WHERE `habits_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final TaskEntity value) {
                // Position 1 sets habits_id and position 18 in the WHERE clause uses the same
                // value.id, so the id itself never changes: for id 7 the statement reads SET
                // habits_id = 7, … WHERE habits_id = 7.
                stmt.bindLong(1, value.id);
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }
                if (value.aphorism == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.aphorism);
                }
                if (value.beginTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.beginTime);
                }
                if (value.endTime == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.endTime);
                }
                if (value.createTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.createTime);
                }
                if (value.type == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.type);
                }
                // The field-to-column pairing here matches the insert: skipCount goes to
                // is_common, repeatCount to customize_day_unit, currentCount to
                // record_time_interval.
                if (value.getSkipCount() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSkipCount());
                }
                if (value.repeatUnit == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.repeatUnit);
                }
                if (value.getRepeatCount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getRepeatCount());
                }
                if (value.recordCountInUnitTime == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.recordCountInUnitTime);
                }
                if (value.whenInWeek == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.whenInWeek);
                }
                if (value.isShowReport == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.isShowReport);
                }
                if (value.noticeTimes == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.noticeTimes);
                }
                if (value.getCurrentCount() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getCurrentCount());
                }
                if (value.recordTimeInDay == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.recordTimeInDay);
                }
                if (value.preBuiltInIndex == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.preBuiltInIndex);
                }
                // Bound last because the WHERE placeholder comes after the seventeen SET
                // placeholders; if no row has this id the statement changes nothing and raises no
                // error.
                stmt.bindLong(18, value.id);
            }
        };
        // Unlike the adapters, this statement is filled by deleteById from a plain long, so a
        // habit can be deleted without building an entity.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Habits WHERE habits_id = ?";
            }
        };
    }

    @Override
    public void insert(final TaskEntity habit) {
        // The order keeps db.endTransaction() in finally, so it runs whether or not the insert
        // throws, and db.setTransactionSuccessful() is reached only after the insert returns
        // normally.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // With OR ABORT in the SQL, a constraint clash throws here, setTransactionSuccessful
            // is skipped and endTransaction then rolls the transaction back.
            this.insertionAdapter.insert(habit);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The whole list goes through one begin/setTransactionSuccessful/end sequence, so
     * setTransactionSuccessful() is called once, and only if inserting every element returned
     * without throwing.
     */
    @Override
    public void insertAll(final List<TaskEntity> habits) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter runs the INSERT once per element; if the third of five elements throws,
            // the first two are rolled back with it because the transaction is never marked
            // successful. An empty list runs no INSERT and commits an empty transaction.
            this.insertionAdapter.insert(habits);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final TaskEntity habit) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final EntityDeletionOrUpdateAdapter<TaskEntity> adapter = this.updateAdapter;
            // acquire() hands out the adapter's statement; the inner finally returns it even when
            // bind or execute throws, and it runs before setTransactionSuccessful, so the
            // statement is freed on both the success and the failure path.
            final SupportSQLiteStatement stmt = adapter.acquire();
            try {
                adapter.bind(stmt, habit);
                // The affected-row count is not used, so updating an entity whose id matches no
                // row returns normally and still commits.
                stmt.executeUpdateDelete();
            } finally {
                adapter.release(stmt);
            }
            // Reached only when bind and execute both returned normally; otherwise the outer
            // finally ends the transaction without it.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after
        // endTransaction in the finally block, so it is returned on every path, success or
        // failure.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            stmt.bindLong(1, id);
            // Deleting an id that matches no row affects zero rows and still commits.
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }


    /**
     * Runs outside any explicit transaction and returns matching rows in whatever order SQLite
     * yields them, since the query has no ORDER BY.
     */
    public List<TaskEntity> getHabitsByType(final String type) {
        // RoomSQLiteQuery.acquire takes a query object from Room's pool sized for one argument; it
        // must be released exactly once, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Habits WHERE type = ?", 1);
        int _argIndex = 1;
        // A null type binds NULL, and in SQL type = NULL is never true, so passing null yields an
        // empty list rather than the habits whose type is null.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        this.db.assertNotSuspendingTransaction();
        // Because the query runs after the arguments are bound, the bind steps above must stay
        // before this call.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if
            // the result lacks a named column, and the finally block still closes the cursor in
            // that case.
            final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAphorism = CursorUtil.getColumnIndexOrThrow(_cursor, "aphorism");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_common");
            final int _cursorIndexOfRepeatUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_unit");
            final int _cursorIndexOfCustomizeDayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_day_unit");
            final int _cursorIndexOfRecordCountInUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_count_in_unit_time");
            final int _cursorIndexOfWhenInWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "when_in_week");
            final int _cursorIndexOfIsShowReport = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_report");
            final int _cursorIndexOfNoticeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_times");
            final int _cursorIndexOfRecordTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time_interval");
            final int _cursorIndexOfRecordTimeInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time_in_day");
            final int _cursorIndexOfPreBuiltInIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_built_in_index");
            // The cursor's row count sizes the list up front; no matching rows gives an empty
            // list, never null.
            final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A fresh TaskEntity is built for every row, so no two list entries share an
                // object.
                final TaskEntity _item = new TaskEntity();
                _item.id = _cursor.getLong(_cursorIndexOfHabitsId);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _item.aphorism = _cursor.getString(_cursorIndexOfAphorism);
                _item.beginTime = _cursor.getString(_cursorIndexOfBeginTime);
                _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.type = _cursor.getString(_cursorIndexOfType);
                // String columns are copied with getString directly, while each numeric column
                // checks isNull first so that a NULL stays null in its Integer field instead of
                // becoming whatever getInt returns for NULL.
                if (_cursor.isNull(_cursorIndexOfIsCommon)) {
                    _item.skipCount = null;
                } else {
                    // is_common fills skipCount, the same pairing the insert and update bindings
                    // use.
                    _item.skipCount = _cursor.getInt(_cursorIndexOfIsCommon);
                }
                if (_cursor.isNull(_cursorIndexOfRepeatUnit)) {
                    _item.repeatUnit = null;
                } else {
                    _item.repeatUnit = _cursor.getInt(_cursorIndexOfRepeatUnit);
                }
                if (_cursor.isNull(_cursorIndexOfCustomizeDayUnit)) {
                    _item.repeatCount = null;
                } else {
                    // customize_day_unit fills repeatCount.
                    _item.repeatCount = _cursor.getInt(_cursorIndexOfCustomizeDayUnit);
                }
                if (_cursor.isNull(_cursorIndexOfRecordCountInUnitTime)) {
                    _item.recordCountInUnitTime = null;
                } else {
                    _item.recordCountInUnitTime = _cursor.getInt(_cursorIndexOfRecordCountInUnitTime);
                }
                _item.whenInWeek = _cursor.getString(_cursorIndexOfWhenInWeek);
                if (_cursor.isNull(_cursorIndexOfIsShowReport)) {
                    _item.isShowReport = null;
                } else {
                    _item.isShowReport = _cursor.getInt(_cursorIndexOfIsShowReport);
                }
                _item.noticeTimes = _cursor.getString(_cursorIndexOfNoticeTimes);
                if (_cursor.isNull(_cursorIndexOfRecordTimeInterval)) {
                    _item.currentCount = null;
                } else {
                    // record_time_interval fills currentCount.
                    _item.currentCount = _cursor.getInt(_cursorIndexOfRecordTimeInterval);
                }
                _item.recordTimeInDay = _cursor.getString(_cursorIndexOfRecordTimeInDay);
                if (_cursor.isNull(_cursorIndexOfPreBuiltInIndex)) {
                    _item.preBuiltInIndex = null;
                } else {
                    _item.preBuiltInIndex = _cursor.getInt(_cursorIndexOfPreBuiltInIndex);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, so it is released even when mapping a row throws,
            // and it is closed before _statement.release() is called.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * The type argument is bound once, here, and every later re-run reuses that bound statement,
     * so observing a different type needs a new call and a new LiveData.
     */
    public LiveData<List<TaskEntity>> observeHabitsByType(final String type) {
        // ORDER BY habits_id DESC puts the highest id first: rows with ids 3, 9 and 5 arrive as 9,
        // 5, 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Habits WHERE type = ? ORDER BY habits_id DESC", 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // The tracker watches the Habits table and re-runs call() after it is invalidated by
        // writes such as the insert, update and delete methods here; false tells it not to wrap
        // call() in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"Habits"}, false, new Callable<List<TaskEntity>>() {
            @Override
            public void finalize() {
                // The pooled statement is released only when this Callable is garbage-collected,
                // because every re-run of call() needs it still bound and unreleased.
                _statement.release();
            }

            @Override
            public List<TaskEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfAphorism = CursorUtil.getColumnIndexOrThrow(_cursor, "aphorism");
                    final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_common");
                    final int _cursorIndexOfRepeatUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_unit");
                    final int _cursorIndexOfCustomizeDayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_day_unit");
                    final int _cursorIndexOfRecordCountInUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_count_in_unit_time");
                    final int _cursorIndexOfWhenInWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "when_in_week");
                    final int _cursorIndexOfIsShowReport = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_report");
                    final int _cursorIndexOfNoticeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_times");
                    final int _cursorIndexOfRecordTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time_interval");
                    final int _cursorIndexOfRecordTimeInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time_in_day");
                    final int _cursorIndexOfPreBuiltInIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_built_in_index");
                    // The list is sized from this run's cursor, so each emission reflects the
                    // table at the time of that run.
                    final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskEntity _item = new TaskEntity();
                        _item.id = _cursor.getLong(_cursorIndexOfHabitsId);
                        _item.content = _cursor.getString(_cursorIndexOfContent);
                        _item.aphorism = _cursor.getString(_cursorIndexOfAphorism);
                        _item.beginTime = _cursor.getString(_cursorIndexOfBeginTime);
                        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                        _item.type = _cursor.getString(_cursorIndexOfType);
                        if (_cursor.isNull(_cursorIndexOfIsCommon)) {
                            _item.skipCount = null;
                        } else {
                            _item.skipCount = _cursor.getInt(_cursorIndexOfIsCommon);
                        }
                        if (_cursor.isNull(_cursorIndexOfRepeatUnit)) {
                            _item.repeatUnit = null;
                        } else {
                            _item.repeatUnit = _cursor.getInt(_cursorIndexOfRepeatUnit);
                        }
                        if (_cursor.isNull(_cursorIndexOfCustomizeDayUnit)) {
                            _item.repeatCount = null;
                        } else {
                            _item.repeatCount = _cursor.getInt(_cursorIndexOfCustomizeDayUnit);
                        }
                        if (_cursor.isNull(_cursorIndexOfRecordCountInUnitTime)) {
                            _item.recordCountInUnitTime = null;
                        } else {
                            _item.recordCountInUnitTime = _cursor.getInt(_cursorIndexOfRecordCountInUnitTime);
                        }
                        _item.whenInWeek = _cursor.getString(_cursorIndexOfWhenInWeek);
                        if (_cursor.isNull(_cursorIndexOfIsShowReport)) {
                            _item.isShowReport = null;
                        } else {
                            _item.isShowReport = _cursor.getInt(_cursorIndexOfIsShowReport);
                        }
                        _item.noticeTimes = _cursor.getString(_cursorIndexOfNoticeTimes);
                        if (_cursor.isNull(_cursorIndexOfRecordTimeInterval)) {
                            _item.currentCount = null;
                        } else {
                            _item.currentCount = _cursor.getInt(_cursorIndexOfRecordTimeInterval);
                        }
                        _item.recordTimeInDay = _cursor.getString(_cursorIndexOfRecordTimeInDay);
                        if (_cursor.isNull(_cursorIndexOfPreBuiltInIndex)) {
                            _item.preBuiltInIndex = null;
                        } else {
                            _item.preBuiltInIndex = _cursor.getInt(_cursorIndexOfPreBuiltInIndex);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays with the Callable until
                    // finalize.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the first matching row or null; if several rows share the index, only the one
     * moveToFirst lands on is mapped and the rest are ignored.
     */
    public TaskEntity getHabitByPreBuiltIndex(final long preBuiltInIndex) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Habits WHERE pre_built_in_index = ?", 1);
        int _argIndex = 1;
        // The argument is a primitive long, so, unlike the type queries, there is no null case to
        // bind.
        _statement.bindLong(_argIndex, preBuiltInIndex);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAphorism = CursorUtil.getColumnIndexOrThrow(_cursor, "aphorism");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_common");
            final int _cursorIndexOfRepeatUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_unit");
            final int _cursorIndexOfCustomizeDayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_day_unit");
            final int _cursorIndexOfRecordCountInUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_count_in_unit_time");
            final int _cursorIndexOfWhenInWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "when_in_week");
            final int _cursorIndexOfIsShowReport = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_report");
            final int _cursorIndexOfNoticeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_times");
            final int _cursorIndexOfRecordTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time_interval");
            final int _cursorIndexOfRecordTimeInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time_in_day");
            final int _cursorIndexOfPreBuiltInIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_built_in_index");
            final TaskEntity _result;
            // moveToFirst returns false on an empty result, which makes the method return null
            // rather than throw.
            if (_cursor.moveToFirst()) {
                _result = new TaskEntity();
                _result.id = _cursor.getLong(_cursorIndexOfHabitsId);
                _result.content = _cursor.getString(_cursorIndexOfContent);
                _result.aphorism = _cursor.getString(_cursorIndexOfAphorism);
                _result.beginTime = _cursor.getString(_cursorIndexOfBeginTime);
                _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
                _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _result.type = _cursor.getString(_cursorIndexOfType);
                if (_cursor.isNull(_cursorIndexOfIsCommon)) {
                    _result.skipCount = null;
                } else {
                    _result.skipCount = _cursor.getInt(_cursorIndexOfIsCommon);
                }
                if (_cursor.isNull(_cursorIndexOfRepeatUnit)) {
                    _result.repeatUnit = null;
                } else {
                    _result.repeatUnit = _cursor.getInt(_cursorIndexOfRepeatUnit);
                }
                if (_cursor.isNull(_cursorIndexOfCustomizeDayUnit)) {
                    _result.repeatCount = null;
                } else {
                    _result.repeatCount = _cursor.getInt(_cursorIndexOfCustomizeDayUnit);
                }
                if (_cursor.isNull(_cursorIndexOfRecordCountInUnitTime)) {
                    _result.recordCountInUnitTime = null;
                } else {
                    _result.recordCountInUnitTime = _cursor.getInt(_cursorIndexOfRecordCountInUnitTime);
                }
                _result.whenInWeek = _cursor.getString(_cursorIndexOfWhenInWeek);
                if (_cursor.isNull(_cursorIndexOfIsShowReport)) {
                    _result.isShowReport = null;
                } else {
                    _result.isShowReport = _cursor.getInt(_cursorIndexOfIsShowReport);
                }
                _result.noticeTimes = _cursor.getString(_cursorIndexOfNoticeTimes);
                if (_cursor.isNull(_cursorIndexOfRecordTimeInterval)) {
                    _result.currentCount = null;
                } else {
                    _result.currentCount = _cursor.getInt(_cursorIndexOfRecordTimeInterval);
                }
                _result.recordTimeInDay = _cursor.getString(_cursorIndexOfRecordTimeInDay);
                if (_cursor.isNull(_cursorIndexOfPreBuiltInIndex)) {
                    _result.preBuiltInIndex = null;
                } else {
                    _result.preBuiltInIndex = _cursor.getInt(_cursorIndexOfPreBuiltInIndex);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, as in the other reads, and
            // both steps run even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
