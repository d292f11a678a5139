package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.model.TaskEntity;

import a.a.a.a.a_2;
import b.w.c_2;
import b.w.i;
import b.w.k;
import b.w.o;
import b.w.r.b_2;
import b.y.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes Habits rows as TaskEntity. Every reader looks up all seventeen columns by name,
 * so renaming a column means changing the SQL strings and each lookup below.
 */
public final class HabitDaoImpl implements HabitDao {
    public final i db;

    public final c_2<TaskEntity> insertionAdapter;

    public final o deleteStatement;

    public final b.w.b_2<TaskEntity> updateAdapter;

    public HabitDaoImpl(final i __db) {
        this.db = __db;
        // This adapter serves both the single and the list insert. Parameter positions follow the
        // column list in its SQL, with habits_id at position 1.
        this.insertionAdapter = new c_2<TaskEntity>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) stores an id of 0 as NULL, so an entity whose id was left at 0
                // never writes an explicit 0; any other id is written as given. OR ABORT makes a
                // clashing row fail the statement rather than replace the existing row.
                return "INSERT OR ABORT INTO `Habits` (`habits_id`,`content`,`aphorism`,`begin_time`,`end_time`,`create_time`,`type`,`is_common`,`repeat_unit`,`customize_day_unit`,`record_count_in_unit_time`,`when_in_week`,`is_show_report`,`notice_times`,`record_time_interval`,`record_time_in_day`,`pre_built_in_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(final f_2 stmt, final TaskEntity value) {
                // id is bound with no null branch, unlike every other column; the nullif in
                // the SQL is the only place where 0 becomes NULL.
                stmt.a(1, value.id);
                // Each nullable field binds SQL NULL when absent, so the stored column is NULL
                // rather than an empty string or zero.
                if (value.content == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.content);
                }
                if (value.aphorism == null) {
                    stmt.b(3);
                } else {
                    stmt.a(3, value.aphorism);
                }
                if (value.beginTime == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.beginTime);
                }
                if (value.endTime == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.endTime);
                }
                if (value.createTime == null) {
                    stmt.b(6);
                } else {
                    stmt.a(6, value.createTime);
                }
                if (value.type == null) {
                    stmt.b(7);
                } else {
                    stmt.a(7, value.type);
                }
                if (value.getSkipCount() == null) {
                    stmt.b(8);
                } else {
                    stmt.a(8, value.getSkipCount());
                }
                if (value.repeatUnit == null) {
                    stmt.b(9);
                } else {
                    stmt.a(9, value.repeatUnit);
                }
                if (value.getRepeatCount() == null) {
                    stmt.b(10);
                } else {
                    stmt.a(10, value.getRepeatCount());
                }
                if (value.recordCountInUnitTime == null) {
                    stmt.b(11);
                } else {
                    stmt.a(11, value.recordCountInUnitTime);
                }
                if (value.whenInWeek == null) {
                    stmt.b(12);
                } else {
                    stmt.a(12, value.whenInWeek);
                }
                if (value.isShowReport == null) {
                    stmt.b(13);
                } else {
                    stmt.a(13, value.isShowReport);
                }
                if (value.noticeTimes == null) {
                    stmt.b(14);
                } else {
                    stmt.a(14, value.noticeTimes);
                }
                if (value.getCurrentCount() == null) {
                    stmt.b(15);
                } else {
                    stmt.a(15, value.getCurrentCount());
                }
                if (value.recordTimeInDay == null) {
                    stmt.b(16);
                } else {
                    stmt.a(16, value.recordTimeInDay);
                }
                if (value.preBuiltInIndex == null) {
                    stmt.b(17);
                } else {
                    stmt.a(17, value.preBuiltInIndex);
                }
            }
        };
        // The delete adapter is created but not kept.
        new b.w.b_2<TaskEntity>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `Habits` WHERE `habits_id` = ?";
            }

            @Override
            public void a(final f_2 stmt, final TaskEntity value) {
                stmt.a(1, value.id);
            }
        };
        this.updateAdapter = new b.w.b_2<TaskEntity>(__db) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `Habits` SET `habits_id` = ?,`content` = ?,`aphorism` = ?,`begin_time` = ?,`end_time` = ?,`create_time` = ?,`type` = ?,`is_common` = ?,`repeat_unit` = ?,`customize_day_unit` = ?,`record_count_in_unit_time` = ?,`when_in_week` = ?,`is_show_report` = ?,`notice_times` = ?,`record_time_interval` = ?,`record_time_in_day` = ?,`pre_built_in_index` = ? WHERE `habits_id` = ?";
            }

            @Override
            public void a(final f_2 stmt, final TaskEntity value) {
                stmt.a(1, value.id);
                if (value.content == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.content);
                }
                if (value.aphorism == null) {
                    stmt.b(3);
                } else {
                    stmt.a(3, value.aphorism);
                }
                if (value.beginTime == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.beginTime);
                }
                if (value.endTime == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.endTime);
                }
                if (value.createTime == null) {
                    stmt.b(6);
                } else {
                    stmt.a(6, value.createTime);
                }
                if (value.type == null) {
                    stmt.b(7);
                } else {
                    stmt.a(7, value.type);
                }
                if (value.getSkipCount() == null) {
                    stmt.b(8);
                } else {
                    stmt.a(8, value.getSkipCount());
                }
                if (value.repeatUnit == null) {
                    stmt.b(9);
                } else {
                    stmt.a(9, value.repeatUnit);
                }
                if (value.getRepeatCount() == null) {
                    stmt.b(10);
                } else {
                    stmt.a(10, value.getRepeatCount());
                }
                if (value.recordCountInUnitTime == null) {
                    stmt.b(11);
                } else {
                    stmt.a(11, value.recordCountInUnitTime);
                }
                if (value.whenInWeek == null) {
                    stmt.b(12);
                } else {
                    stmt.a(12, value.whenInWeek);
                }
                if (value.isShowReport == null) {
                    stmt.b(13);
                } else {
                    stmt.a(13, value.isShowReport);
                }
                if (value.noticeTimes == null) {
                    stmt.b(14);
                } else {
                    stmt.a(14, value.noticeTimes);
                }
                if (value.getCurrentCount() == null) {
                    stmt.b(15);
                } else {
                    stmt.a(15, value.getCurrentCount());
                }
                if (value.recordTimeInDay == null) {
                    stmt.b(16);
                } else {
                    stmt.a(16, value.recordTimeInDay);
                }
                if (value.preBuiltInIndex == null) {
                    stmt.b(17);
                } else {
                    stmt.a(17, value.preBuiltInIndex);
                }
                stmt.a(18, value.id);
            }
        };
        // Deletes the rows whose habits_id equals the bound id; an id with no row deletes nothing
        // and is not an error.
        this.deleteStatement = new o(__db) {
            @Override
            public String c() {
                return "DELETE FROM Habits WHERE habits_id = ?";
            }
        };
    }

    @Override
    public void insert(final TaskEntity habit) {
        // The order keeps db.e() in finally, so it runs whether or not the insert throws, and
        // db.m() is reached only after the insert returns normally.
        this.db.b();
        this.db.c();
        try {
            this.insertionAdapter.a(habit);
            this.db.m();
        } finally {
            this.db.e();
        }
    }

    /**
     * The whole list goes through one c()/m()/e() sequence, so m() is called once, and only if
     * inserting every element returned without throwing.
     */
    @Override
    public void insertAll(final List<TaskEntity> habits) {
        this.db.b();
        this.db.c();
        try {
            this.insertionAdapter.a(habits);
            this.db.m();
        } finally {
            this.db.e();
        }
    }

    @Override
    public void update(final TaskEntity habit) {
        this.db.b();
        this.db.c();
        try {
            final b.w.b_2<TaskEntity> adapter = this.updateAdapter;
            final f_2 stmt = adapter.a();
            try {
                adapter.a(stmt, habit);
                stmt.m();
            } finally {
                adapter.a(stmt);
            }
            this.db.m();
        } finally {
            this.db.e();
        }
    }

    @Override
    public void deleteById(final long id) {
        this.db.b();
        final f_2 stmt = this.deleteStatement.a();
        this.db.c();
        try {
            stmt.a(1, id);
            stmt.m();
            this.db.m();
        } finally {
            this.db.e();
            this.deleteStatement.a(stmt);
        }
    }


    /**
     * Returns every habit whose type equals the argument, in no fixed order because the SQL has no
     * ORDER BY. A null argument binds NULL, and type = NULL matches no row in SQL, so null gives
     * an empty list, never null.
     */
    public List<TaskEntity> a(final String importance) {
        final k _statement = k.a("SELECT * FROM Habits WHERE type = ?", 1);
        int _argIndex = 1;
        if (importance == null) {
            _statement.b(_argIndex);
        } else {
            _statement.a(_argIndex, importance);
        }
        this.db.b();
        final Cursor _cursor = b_2.a(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query, so the loop does not depend
            // on the column order that SELECT * returns.
            final int _cursorIndexOfHabitsId = a_2.b(_cursor, "habits_id");
            final int _cursorIndexOfContent = a_2.b(_cursor, "content");
            final int _cursorIndexOfAphorism = a_2.b(_cursor, "aphorism");
            final int _cursorIndexOfBeginTime = a_2.b(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = a_2.b(_cursor, "end_time");
            final int _cursorIndexOfCreateTime = a_2.b(_cursor, "create_time");
            final int _cursorIndexOfType = a_2.b(_cursor, "type");
            final int _cursorIndexOfIsCommon = a_2.b(_cursor, "is_common");
            final int _cursorIndexOfRepeatUnit = a_2.b(_cursor, "repeat_unit");
            final int _cursorIndexOfCustomizeDayUnit = a_2.b(_cursor, "customize_day_unit");
            final int _cursorIndexOfRecordCountInUnitTime = a_2.b(_cursor, "record_count_in_unit_time");
            final int _cursorIndexOfWhenInWeek = a_2.b(_cursor, "when_in_week");
            final int _cursorIndexOfIsShowReport = a_2.b(_cursor, "is_show_report");
            final int _cursorIndexOfNoticeTimes = a_2.b(_cursor, "notice_times");
            final int _cursorIndexOfRecordTimeInterval = a_2.b(_cursor, "record_time_interval");
            final int _cursorIndexOfRecordTimeInDay = a_2.b(_cursor, "record_time_in_day");
            final int _cursorIndexOfPreBuiltInIndex = a_2.b(_cursor, "pre_built_in_index");
            // Presized to the row count; a query with no match returns this list empty.
            final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskEntity _item = new TaskEntity();
                // habits_id is read with getLong and no NULL check. The other numeric columns test
                // isNull first, so a NULL column comes back as null rather than a number.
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
            // The cursor is closed in finally, so it is released even when mapping a row throws,
            // and it is closed before _statement.b() is called.
            _cursor.close();
            _statement.b();
        }
    }


    /**
     * Observable form of the type query. ORDER BY habits_id DESC puts larger ids first, so ids 3,
     * 7, 5 come back as 7, 5, 3. As in the list query, a null type matches nothing.
     */
    public LiveData<List<TaskEntity>> observeHabitsByType(final String type) {
        final k _statement = k.a("SELECT * FROM Habits WHERE type = ? ORDER BY habits_id DESC", 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.b(_argIndex);
        } else {
            _statement.a(_argIndex, type);
        }
        // The array names the table the query reads; keep it equal to the FROM clause if the query
        // changes.
        return this.db.g().a(new String[]{"Habits"}, false, new Callable<List<TaskEntity>>() {
            @Override
            public void finalize() {
                _statement.b();
            }

            @Override
            public List<TaskEntity> call() throws Exception {
                // A new cursor is opened on each call and closed in finally, while the statement
                // outlives it.
                final Cursor _cursor = b_2.a(db, _statement, false, null);
                try {
                    final int _cursorIndexOfHabitsId = a_2.b(_cursor, "habits_id");
                    final int _cursorIndexOfContent = a_2.b(_cursor, "content");
                    final int _cursorIndexOfAphorism = a_2.b(_cursor, "aphorism");
                    final int _cursorIndexOfBeginTime = a_2.b(_cursor, "begin_time");
                    final int _cursorIndexOfEndTime = a_2.b(_cursor, "end_time");
                    final int _cursorIndexOfCreateTime = a_2.b(_cursor, "create_time");
                    final int _cursorIndexOfType = a_2.b(_cursor, "type");
                    final int _cursorIndexOfIsCommon = a_2.b(_cursor, "is_common");
                    final int _cursorIndexOfRepeatUnit = a_2.b(_cursor, "repeat_unit");
                    final int _cursorIndexOfCustomizeDayUnit = a_2.b(_cursor, "customize_day_unit");
                    final int _cursorIndexOfRecordCountInUnitTime = a_2.b(_cursor, "record_count_in_unit_time");
                    final int _cursorIndexOfWhenInWeek = a_2.b(_cursor, "when_in_week");
                    final int _cursorIndexOfIsShowReport = a_2.b(_cursor, "is_show_report");
                    final int _cursorIndexOfNoticeTimes = a_2.b(_cursor, "notice_times");
                    final int _cursorIndexOfRecordTimeInterval = a_2.b(_cursor, "record_time_interval");
                    final int _cursorIndexOfRecordTimeInDay = a_2.b(_cursor, "record_time_in_day");
                    final int _cursorIndexOfPreBuiltInIndex = a_2.b(_cursor, "pre_built_in_index");
                    final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // This mapping repeats the list query field for field. A new column must
                        // be added to all three readers and to both binders.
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
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Looks up a habit by pre_built_in_index. Only the first row is read: if several rows share
     * the index, the rest are ignored, and which one comes first is not fixed because there is no
     * ORDER BY.
     */
    public TaskEntity getHabitByPreBuiltIndex(final long preBuiltInIndex) {
        final k _statement = k.a("SELECT * FROM Habits WHERE pre_built_in_index = ?", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, preBuiltInIndex);
        this.db.b();
        final Cursor _cursor = b_2.a(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfHabitsId = a_2.b(_cursor, "habits_id");
            final int _cursorIndexOfContent = a_2.b(_cursor, "content");
            final int _cursorIndexOfAphorism = a_2.b(_cursor, "aphorism");
            final int _cursorIndexOfBeginTime = a_2.b(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = a_2.b(_cursor, "end_time");
            final int _cursorIndexOfCreateTime = a_2.b(_cursor, "create_time");
            final int _cursorIndexOfType = a_2.b(_cursor, "type");
            final int _cursorIndexOfIsCommon = a_2.b(_cursor, "is_common");
            final int _cursorIndexOfRepeatUnit = a_2.b(_cursor, "repeat_unit");
            final int _cursorIndexOfCustomizeDayUnit = a_2.b(_cursor, "customize_day_unit");
            final int _cursorIndexOfRecordCountInUnitTime = a_2.b(_cursor, "record_count_in_unit_time");
            final int _cursorIndexOfWhenInWeek = a_2.b(_cursor, "when_in_week");
            final int _cursorIndexOfIsShowReport = a_2.b(_cursor, "is_show_report");
            final int _cursorIndexOfNoticeTimes = a_2.b(_cursor, "notice_times");
            final int _cursorIndexOfRecordTimeInterval = a_2.b(_cursor, "record_time_interval");
            final int _cursorIndexOfRecordTimeInDay = a_2.b(_cursor, "record_time_in_day");
            final int _cursorIndexOfPreBuiltInIndex = a_2.b(_cursor, "pre_built_in_index");
            final TaskEntity _result;
            // moveToFirst is false only for an empty result, and that is the only path that
            // returns null.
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
            _cursor.close();
            _statement.b();
        }
    }
}
