/*
 * Stores, updates, deletes and reads check-in rows in the HabitsRecord table through Room, mapping
 * recordId, habitsId and recordTime to record_id, habits_id and record_time. The constructor
 * prepares an insert adapter, an update adapter keyed on record_id and a shared delete statement
 * keyed on habits_id. Each write runs in its own transaction, and getRecordsByHabitIds builds its
 * IN query anew on each call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.CheckInRecord;

import java.util.ArrayList;
import java.util.List;

public final class HabitRecordDaoImpl implements HabitRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CheckInRecord> __insertionAdapterOfCheckInRecordEntity;

    public final EntityDeletionOrUpdateAdapter<CheckInRecord> __updateAdapterOfCheckInRecordEntity;

    /**
     * One compiled DELETE reused across deleteById calls; acquire hands out the statement and
     * release returns it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByHabitId;

    public HabitRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCheckInRecordEntity = new EntityInsertionAdapter<CheckInRecord>(__db) {
            @Override
            public String createQuery() {
                // A recordId of 0 becomes NULL through nullif, so new check-ins can be inserted
                // without choosing an id.
                return "INSERT OR ABORT INTO `HabitsRecord` (`record_id`,`habits_id`,`record_time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                            CheckInRecord value) {
                statement.bindLong(1, value.recordId);
                statement.bindLong(2, value.habitsId);
                if (value.recordTime == null) {
                    // Null recordTime is stored as SQL NULL.
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.recordTime);
                }
            }
        };
        // The deletion adapter is created but not kept.
        new EntityDeletionOrUpdateAdapter<CheckInRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HabitsRecord` WHERE `record_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                               CheckInRecord value) {
                statement.bindLong(1, value.recordId);
            }
        };
        this.__updateAdapterOfCheckInRecordEntity = new EntityDeletionOrUpdateAdapter<CheckInRecord>(__db) {
            @Override
            public String createQuery() {
                // Matched on the old record_id, which is also the value written back, so an update
                // changes habits_id and record_time but never the key.
                return "UPDATE OR ABORT `HabitsRecord` SET `record_id` = ?,`habits_id` = ?,`record_time` = ? WHERE `record_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                               CheckInRecord value) {
                statement.bindLong(1, value.recordId);
                statement.bindLong(2, value.habitsId);
                if (value.recordTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.recordTime);
                }
                statement.bindLong(4, value.recordId);
            }
        };
        this.__preparedStmtOfDeleteByHabitId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM HabitsRecord WHERE habits_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(CheckInRecord entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
            __insertionAdapterOfCheckInRecordEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<CheckInRecord> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction for the list: a failure on any row undoes the rows inserted before
            // it.
            __insertionAdapterOfCheckInRecordEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CheckInRecord entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity whose record_id matches no row updates nothing and raises no error.
            __updateAdapterOfCheckInRecordEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long habitId) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction starts; the statement is returned to the shared
        // slot in finally even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHabitId.acquire();
        _stmt.bindLong(1, habitId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByHabitId.release(_stmt);
        }
    }

    @Override
    public List<CheckInRecord> getRecordsByHabitIds(long[] habitIds) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM HabitsRecord WHERE habits_id IN (");
        // A null array throws NullPointerException here.
        final int _inputSize = habitIds.length;
        // Example: ids {3, 3, 7} give IN (?,?,?) bound to 3, 3 and 7; each matching row still
        // comes back once, whatever the duplicates.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bind indexes start at 1, following the array order.
        for (long _item : habitIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Room's guard that this blocking read is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name from SELECT *, so column order in the table does not
            // matter; a missing column throws.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
            final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            final List<CheckInRecord> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CheckInRecord _item_1;
                _item_1 = new CheckInRecord();
                _item_1.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item_1.habitsId = _cursor.getLong(_cursorIndexOfHabitsId);
                // A NULL record_time yields a null recordTime.
                _item_1.recordTime = _cursor.getString(_cursorIndexOfRecordTime);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if reading fails.
            _cursor.close();
            _statement.release();
        }
    }
}
