/*
 * Read-only queries over Habits and HabitsRecord rows whose habit type matches a fixed literal.
 * observeHabits returns a LiveData that reruns its query when either table changes: it first
 * collects the distinct habit ids, then loads their check-ins in batched IN queries through
 * fillRecordsMap, then pairs each habit row with its list. getRecordsSince is a one-shot join of
 * check-ins with their habit fields from a given time on.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.data.model.CheckInRecord;
import app.data.model.CheckInSummary;
import app.data.model.CoinInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HabitDisplayDaoImpl implements HabitDisplayDao {
    public final RoomDatabase __db;

    public HabitDisplayDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<List<CheckInSummary>> observeHabits() {
        // Only id, content and pre_built_in_index are selected; the check-in lists are filled
        // separately rather than by a join, so a habit with no check-ins still yields one summary.
        final String _sql = "SELECT Habits.habits_id,Habits.content,Habits.pre_built_in_index from Habits WHERE Habits.type = '内置'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's invalidation tracker re-runs the callable whenever HabitsRecord or Habits changes
        // and delivers the new list; the true flag marks the computation as transactional.
        return __db.getInvalidationTracker().createLiveData(new String[]{"HabitsRecord",
                "Habits"}, true, new Callable<List<CheckInSummary>>() {
            @Override
            public List<CheckInSummary> call() throws Exception {
                // The habit query and the check-in query inside fillRecordsMap both run in this
                // one transaction, so they read the same state of the database.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                        final int _cursorIndexOfPreBuiltInIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_built_in_index");
                        final LongSparseArray<ArrayList<CheckInRecord>> _collectionHabitsRecord = new LongSparseArray<ArrayList<CheckInRecord>>(10);
                        // First pass: one empty list per distinct habit id; a repeated id reuses
                        // the list already in the map.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfHabitsId);
                            ArrayList<CheckInRecord> _tmpRecord;
                            _tmpRecord = _collectionHabitsRecord.get(_tmpKey);
                            if (_tmpRecord == null) {
                                _tmpRecord = new ArrayList<CheckInRecord>();
                                _collectionHabitsRecord.put(_tmpKey, _tmpRecord);
                            }
                        }
                        // Rewinds to before the first row so the second loop below starts again at
                        // row one; without it moveToNext would return false at once and the result
                        // would be empty.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place, so the map's values now hold each habit's
                        // check-ins.
                        fillRecordsMap(_collectionHabitsRecord);
                        final List<CheckInSummary> _result = new ArrayList<CheckInSummary>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            ArrayList<CheckInRecord> _tmpRecs;
                            final long _tmpHabitsId_1;
                            _tmpHabitsId_1 = _cursor.getLong(_cursorIndexOfHabitsId);
                            _tmpRecs = _collectionHabitsRecord.get(_tmpHabitsId_1);
                            // The first pass put every id in the map, so this empty list only
                            // guards against a missing entry.
                            if (_tmpRecs == null) {
                                _tmpRecs  = new ArrayList<>();
                            }
                            final CheckInSummary _item;
                            _item = new CheckInSummary();
                            _item.habitsId = _cursor.getLong(_cursorIndexOfHabitsId);
                            _item.content = _cursor.getString(_cursorIndexOfContent);
                            _item.preBuiltInIndex = _cursor.getInt(_cursorIndexOfPreBuiltInIndex);
                            // Rows with the same habit id receive the same list object.
                            _item.records = _tmpRecs;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<CoinInfo> getRecordsSince(String since) {
        // Only check-ins from habits of the fixed type are returned, each carrying its habit's
        // content, pre_built_in_index and record_count_in_unit_time.
        final String _sql = "SELECT HabitsRecord.record_id,HabitsRecord.habits_id,HabitsRecord.record_time,Habits.content,Habits.pre_built_in_index,Habits.record_count_in_unit_time FROM HabitsRecord INNER JOIN Habits ON HabitsRecord.habits_id == Habits.habits_id WHERE Habits.type = '内置' AND HabitsRecord.record_time >= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (since == null) {
            // A null since binds NULL, and record_time >= NULL is never true in SQL, so the result
            // is then an empty list.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, since);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
            final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPreBuiltInIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_built_in_index");
            final int _cursorIndexOfRecordCountInUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_count_in_unit_time");
            // The list is sized to the row count to avoid growing while rows are copied.
            final List<CoinInfo> _result = new ArrayList<CoinInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CoinInfo _item;
                _item = new CoinInfo();
                _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.habitsId = _cursor.getLong(_cursorIndexOfHabitsId);
                _item.recordTime = _cursor.getString(_cursorIndexOfRecordTime);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _item.preBuiltInIndex = _cursor.getInt(_cursorIndexOfPreBuiltInIndex);
                _item.recordCountInUnitTime = _cursor.getInt(_cursorIndexOfRecordCountInUnitTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final void fillRecordsMap(final LongSparseArray<ArrayList<CheckInRecord>> map) {
        // An empty map means nothing to look up, and returning here also avoids building an empty
        // IN clause.
        final boolean _incomingKeysAreEmpty = map.size() == 0;
        if (_incomingKeysAreEmpty) {
            return;
        }
        // Large key sets are handled in batches of 999 bound arguments.
        if (map.size() > 999) {
            // Example: 2500 keys become sub-maps of 999, 999 and 502 keys, each loaded by a
            // recursive call; the sub-maps share the original list objects, so filling them fills
            // the caller's map.
            LongSparseArray<ArrayList<CheckInRecord>> _tmpInnerMap = new LongSparseArray<ArrayList<CheckInRecord>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillRecordsMap(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CheckInRecord>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial batch, the 502 keys in the example.
            if (_tmpIndex > 0) {
                fillRecordsMap(_tmpInnerMap);
            }
            // Return so the oversized map itself is never bound as one query.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `record_id`,`habits_id`,`record_time` FROM `HabitsRecord` WHERE `habits_id` IN (");
        final int _inputSize = map.size();
        // Appends one ? per key, comma-separated; keys are bound in the map's key order starting
        // at index 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "habits_id");
            // getColumnIndex returns -1 rather than throwing when the column is absent; the lists
            // are then left empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
            final int _cursorIndexOfHabitsId = CursorUtil.getColumnIndexOrThrow(_cursor, "habits_id");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Check-ins are appended to the list registered for their habit id; a row whose id
                // has no list is skipped.
                final ArrayList<CheckInRecord> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final CheckInRecord _item_1;
                    _item_1 = new CheckInRecord();
                    _item_1.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                    _item_1.habitsId = _cursor.getLong(_cursorIndexOfHabitsId);
                    _item_1.recordTime = _cursor.getString(_cursorIndexOfRecordTime);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
