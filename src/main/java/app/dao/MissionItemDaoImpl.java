/*
 * Reads rows of the Mission table through Room and pairs each mission with its Mission_Record
 * rows, held as CoinLog objects, inside GiftBoxItem, CoinBubbleItem or MissionItem holders. Every
 * query method takes the same path. It runs a Mission query and walks the cursor once to collect
 * the distinct mission ids as keys of a LongSparseArray of empty lists. It then rewinds, lets
 * attachMissionRecords fill those lists with a second IN (...) query, and walks the cursor again
 * to build the results. The LiveData methods hand a Callable to the invalidation tracker, which
 * recomputes it when either table is invalidated, and they keep their statement until that
 * Callable is finalized. The blocking getters run once on the calling thread and release their
 * statement in a finally block.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.model.CoinLog;
import app.data.model.Mission;
import app.data.model.MissionItem;
import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;

/**
 * Implements MissionItemDao with hand-written Room queries; every method reads Mission rows and
 * joins the matching Mission_Record rows in Java rather than in SQL, keyed by mission_id.
 */
public final class MissionItemDaoImpl implements MissionItemDao {
    /**
     * Source of every query, transaction and invalidation tracker used below; it is final, so all
     * methods of one DAO instance work against the same database.
     */
    public final RoomDatabase database;

    /**
     * Only stores the database; no statement is prepared and no query runs until one of the
     * methods is called.
     */
    public MissionItemDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    // Fills the prepared list of every mission id in the map with its Mission_Record rows.
    public final void attachMissionRecords(final LongSparseArray<ArrayList<CoinLog>> map) {
        // An empty map needs no query; returning here also keeps the method from building an IN ()
        // clause with no placeholders at all.
        if (map.size() == 0) {
            return;
        }
        // process the keys in batches of at most 999
        if (map.size() > 999) {
            // The current batch lives in a one-element array so it can be swapped for a fresh map
            // each time a full batch has been flushed.
            final LongSparseArray[] tmpMap = new LongSparseArray[1];
            tmpMap[0] = new LongSparseArray<>(999);

            // Counts the keys put into the current batch; it is reset to 0 after every flush so
            // the next batch again starts empty.
            int[] tmpIndex = new int[]{0};

            int mapIndex = 0;
            final int limit = map.size();
            // Copies keys in index order. For 2100 keys this flushes batches of 999 and 999 inside
            // the loop, then the last 102 after it. The batch maps hold the same list objects as
            // map, so rows attached in a recursive call land in the caller's lists.
            while (mapIndex < limit) {
                tmpMap[0].put(map.keyAt(mapIndex), map.valueAt(mapIndex));
                mapIndex++;
                tmpIndex[0] = tmpIndex[0] + 1;
                if (tmpIndex[0] == 999) {
                    // A batch of exactly 999 keys passes the size check in the recursive call and
                    // goes straight to the single-query path, so the recursion is never more than
                    // one level deep.
                    attachMissionRecords(tmpMap[0]);
                    tmpMap[0] = new LongSparseArray<>(999);
                    tmpIndex[0] = 0;
                }
            }
            // Flushes the remainder. When the key count is an exact multiple of 999, for example
            // 1998, the counter is 0 here and no empty batch is sent.
            if (tmpIndex[0] > 0) {
                attachMissionRecords(tmpMap[0]);
            }
            // All keys were already handled batch by batch, so the single-query path below must
            // not also run for the full map.
            return;
        }
        // Builds SELECT ... WHERE mission_id IN (?,?,...) with one placeholder per key; for a map
        // with 3 keys the clause reads IN (?,?,?).
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `record_id`,`mission_id`,`record_time`,`gold_count` FROM `Mission_Record` WHERE `mission_id` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // One bound argument per key and none besides, so the argument count equals the map size,
        // at most 999 on this path.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        // SQLite binding positions start at 1, so the key at index i goes to position i+1,
        // matching the order of the placeholders.
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        // Runs on the same database as the caller, so when the caller holds a transaction the
        // record rows are read inside it.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Looks up mission_id without throwing. A result without that column has nothing to
            // group by, so the method returns with every list left empty, and the finally block
            // still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "mission_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Unlike the key lookup above, these lookups throw when a column is missing from the
            // result.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
            final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
            while (_cursor.moveToNext()) {
                // A row with a NULL mission_id cannot be matched to any key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // A row whose mission_id is not a key of map is dropped, because map.get
                    // returns null for it.
                    final ArrayList<CoinLog> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final CoinLog _item_2;
                        _item_2 = new CoinLog();
                        final Integer _tmp;
                        // getInt cannot return null, so each Integer field goes through an isNull
                        // check first; a NULL column stays null in the CoinLog instead of becoming
                        // a number.
                        if (_cursor.isNull(_cursorIndexOfRecordId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRecordId);
                        }
                        _item_2.recordId = _tmp;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfMissionId)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfMissionId);
                        }
                        _item_2.missionId = _tmp_2;
                        // record_time is read as a string with no isNull guard, unlike the three
                        // Integer fields around it.
                        _item_2.recordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGoldCount)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfGoldCount);
                        }
                        _item_2.goldCount = _tmp_3;
                        // Appends to a list the caller created, so the result reaches the caller
                        // without any return value. Several rows with one mission_id all go into
                        // the same list, in cursor order.
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws part
            // way through.
            _cursor.close();
        }
    }

    /**
     * Observes mission 14 as a GiftBoxItem. The value is null when no such row exists and is
     * recomputed when Mission or Mission_Record is invalidated.
     */
    @Override
    public LiveData<GiftBoxItem> observeGiftBox() {
        // Acquired once per returned LiveData and reused on every recomputation; the query has
        // nothing to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==14", 0);
        // Both tables read are listed, so a change to the records as well as to the mission row
        // yields a fresh GiftBoxItem. The true flag has Room run the Callable on its transaction
        // executor.
        return database.getInvalidationTracker().createLiveData(new String[]{"Mission_Record","Mission"}, true, new Callable<GiftBoxItem>() {
            @Override
            public GiftBoxItem call() {
                // The Mission read and the Mission_Record read inside attachMissionRecords share
                // this transaction, so the records belong to the same database state as the
                // mission row they are attached to.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // Column indexes are resolved once by name, so the mapping does not depend
                        // on the column order that SELECT * returns; a missing column throws.
                        final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                        final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                        final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                        final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                        final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                        // Maps each distinct mission_id on the cursor to an empty list that
                        // attachMissionRecords will fill; 10 is only the initial capacity, not a
                        // limit.
                        final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                        // First pass over the cursor only gathers keys; a mission_id seen twice
                        // keeps the list created on its first sighting.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                                ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<CoinLog>();
                                    _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        // Rewinds to before the first row; the build step below reads the cursor
                        // again from the top after the keys have been used.
                        _cursor.moveToPosition(-1);
                        // Must run after the key pass and before the build step, since it needs
                        // every key and the build step reads the filled lists.
                        attachMissionRecords(_collectionMissionRecords);
                        final GiftBoxItem _result;
                        // Only the first row becomes a result; no row at all gives a null
                        // GiftBoxItem rather than one with empty fields.
                        if (_cursor.moveToFirst()) {
                            final Mission _tmpMission;
                            // A Mission is built when at least one of its seven columns is
                            // non-NULL; otherwise the item carries a null mission but still gets a
                            // records list.
                            if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                                _tmpMission = null;
                            } else {
                                _tmpMission = new Mission();
                                final Integer _tmp;
                                // Integer fields of Mission use the same isNull guard as in
                                // attachMissionRecords, so a NULL column leaves the field null
                                // rather than a number.
                                if (_cursor.isNull(_cursorIndexOfMissionId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                                }
                                _tmpMission.missionId = _tmp;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                                }
                                _tmpMission.type = _tmp_2;
                                // These three fields are read as strings; gold_count is a String
                                // on Mission, while CoinLog stores its own gold_count as an
                                // Integer.
                                _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                                _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                                _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                                }
                                _tmpMission.dailyMaxCount = _tmp_3;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                                }
                                _tmpMission.intervalTime = _tmp_4;
                            }
                            final ArrayList<CoinLog> _tmpRecordsCollection;

                            // Finds the records by the same mission_id key used in the key pass; a
                            // NULL id had no key created, so there is nothing to look up.
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                                _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                            } else {
                                _tmpRecordsCollection = null;
                            }
                            final ArrayList<CoinLog> _tmpRecords;
                            // records is never null in the result. A NULL mission_id gets a new
                            // empty list here, while a mission with no Mission_Record rows already
                            // has the empty list made in the key pass.
                            if (_tmpRecordsCollection == null) {
                                _tmpRecords = new ArrayList<CoinLog>();
                            } else {
                                _tmpRecords = _tmpRecordsCollection;
                            }
                            // The holder is filled field by field after construction with the
                            // mission and its records.
                            _result = new GiftBoxItem();
                            _result.mission = _tmpMission;
                            _result.records = _tmpRecords;
                        } else {
                            _result = null;
                        }
                        // Marks the transaction as successful; if anything above throws, this line
                        // is skipped and endTransaction closes the transaction without that mark.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs after the cursor is closed, on both normal return and exception, so
                    // every beginTransaction above is matched.
                    database.endTransaction();
                }
            }

            // The statement lives as long as the Callable, because every recomputation reuses it.
            @Override
            public void finalize() {
                // Released only when the garbage collector finalizes the Callable, not at the end
                // of each run.
                _statement.release();
            }
        });
    }

    /**
     * Observes mission 15; the LiveData value is null while no row with that id exists.
     */
    @Override
    public LiveData<CoinBubbleItem> observeCoinBubble1() {
        // Same steps as observeGiftBox, for mission_id 15, with the result built as a
        // CoinBubbleItem.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==15", 0);
        // Invalidation is tracked per table, so a new Mission_Record row for any mission, not only
        // 15, recomputes this query.
        return database.getInvalidationTracker().createLiveData(new String[]{"Mission_Record","Mission"}, true, new Callable<CoinBubbleItem>() {
            @Override
            public CoinBubbleItem call() {
                // Begun before the query and ended in the outer finally, so the cursor is always
                // closed before the transaction ends.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                        final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                        final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                        final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                        final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                        final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                                ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<CoinLog>();
                                    _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The key pass yields at most the single key 15 here, so
                        // attachMissionRecords builds IN (?) with one bound value.
                        attachMissionRecords(_collectionMissionRecords);
                        final CoinBubbleItem _result;
                        // Rows past the first are never read by the build step, even though the
                        // key pass visited all of them.
                        if (_cursor.moveToFirst()) {
                            final Mission _tmpMission;
                            // All-NULL columns give a null mission inside a non-null CoinBubbleItem.
                            if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                                _tmpMission = null;
                            } else {
                                _tmpMission = new Mission();
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfMissionId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                                }
                                _tmpMission.missionId = _tmp;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                                }
                                _tmpMission.type = _tmp_2;
                                _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                                _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                                _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                                }
                                _tmpMission.dailyMaxCount = _tmp_3;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                                }
                                _tmpMission.intervalTime = _tmp_4;
                            }
                            final ArrayList<CoinLog> _tmpRecordsCollection;

                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                                _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                            } else {
                                _tmpRecordsCollection = null;
                            }
                            final ArrayList<CoinLog> _tmpRecords;
                            if (_tmpRecordsCollection == null) {
                                _tmpRecords = new ArrayList<CoinLog>();
                            } else {
                                _tmpRecords = _tmpRecordsCollection;
                            }
                            _result = new CoinBubbleItem();
                            _result.mission = _tmpMission;
                            _result.records = _tmpRecords;
                        } else {
                            _result = null;
                        }
                        // The returned object is the next LiveData value; it is null when mission
                        // 15 is absent.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Kept until the Callable is finalized, as in observeGiftBox.
                _statement.release();
            }
        });
    }

    /**
     * Observes mission 16, built the same way as observeCoinBubble1.
     */
    @Override
    public LiveData<CoinBubbleItem> observeCoinBubble2() {
        // Same steps as observeGiftBox, for mission_id 16, with the result built as a
        // CoinBubbleItem.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==16", 0);
        // Each call returns a new LiveData with its own statement and Callable, so two LiveData
        // objects from two calls run their queries independently.
        return database.getInvalidationTracker().createLiveData(new String[]{"Mission_Record","Mission"}, true, new Callable<CoinBubbleItem>() {
            @Override
            public CoinBubbleItem call() {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                        final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                        final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                        final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                        final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                        final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                                ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<CoinLog>();
                                    _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Filled between the key pass and the build step; for mission 16 the only
                        // list filled is the one under key 16.
                        attachMissionRecords(_collectionMissionRecords);
                        final CoinBubbleItem _result;
                        // An empty cursor skips the build and leaves the result null.
                        if (_cursor.moveToFirst()) {
                            final Mission _tmpMission;
                            // All-NULL columns give a null mission inside a non-null CoinBubbleItem.
                            if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                                _tmpMission = null;
                            } else {
                                _tmpMission = new Mission();
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfMissionId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                                }
                                _tmpMission.missionId = _tmp;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                                }
                                _tmpMission.type = _tmp_2;
                                _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                                _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                                _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                                }
                                _tmpMission.dailyMaxCount = _tmp_3;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                                }
                                _tmpMission.intervalTime = _tmp_4;
                            }
                            final ArrayList<CoinLog> _tmpRecordsCollection;

                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                                _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                            } else {
                                _tmpRecordsCollection = null;
                            }
                            final ArrayList<CoinLog> _tmpRecords;
                            if (_tmpRecordsCollection == null) {
                                _tmpRecords = new ArrayList<CoinLog>();
                            } else {
                                _tmpRecords = _tmpRecordsCollection;
                            }
                            _result = new CoinBubbleItem();
                            _result.mission = _tmpMission;
                            _result.records = _tmpRecords;
                        } else {
                            _result = null;
                        }
                        // Reached only when no exception was thrown above, so only a fully built
                        // result is marked successful.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes mission 17, built the same way as observeCoinBubble1.
     */
    @Override
    public LiveData<CoinBubbleItem> observeCoinBubble3() {
        // Same steps as observeGiftBox, for mission_id 17, with the result built as a
        // CoinBubbleItem.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==17", 0);
        // Listed tables and the transaction flag match the other observers, so this value is also
        // recomputed on any change to either table.
        return database.getInvalidationTracker().createLiveData(new String[]{"Mission_Record","Mission"}, true, new Callable<CoinBubbleItem>() {
            @Override
            public CoinBubbleItem call() {
                database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                        final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                        final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                        final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                        final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                        final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                                ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<>();
                                    _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        // Needs the filled lists before the build step below reads them by key 17.
                        _cursor.moveToPosition(-1);
                        attachMissionRecords(_collectionMissionRecords);
                        final CoinBubbleItem _result;
                        if (_cursor.moveToFirst()) {
                            final Mission _tmpMission;
                            // All-NULL columns give a null mission inside a non-null CoinBubbleItem.
                            if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                                _tmpMission = null;
                            } else {
                                _tmpMission = new Mission();
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfMissionId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                                }
                                _tmpMission.missionId = _tmp;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                                }
                                _tmpMission.type = _tmp_2;
                                _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                                _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                                _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                                }
                                _tmpMission.dailyMaxCount = _tmp_3;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                                }
                                _tmpMission.intervalTime = _tmp_4;
                            }
                            final ArrayList<CoinLog> _tmpRecordsCollection;

                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                                _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                            } else {
                                _tmpRecordsCollection = null;
                            }
                            final ArrayList<CoinLog> _tmpRecords;
                            if (_tmpRecordsCollection == null) {
                                _tmpRecords = new ArrayList<>();
                            } else {
                                _tmpRecords = _tmpRecordsCollection;
                            }
                            // The CoinBubbleItem takes the mission, which may be null, and a
                            // records list that is never null.
                            _result = new CoinBubbleItem();
                            _result.mission = _tmpMission;
                            _result.records = _tmpRecords;
                        } else {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        // null here means no Mission row with id 17 was found.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    /**
     * Observes mission 18, built the same way as observeCoinBubble1.
     */
    @Override
    public LiveData<CoinBubbleItem> observeCoinBubble4() {
        // Same steps as observeGiftBox, for mission_id 18, with the result built as a
        // CoinBubbleItem.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==18", 0);
        // Same two watched tables, so a change anywhere in Mission or Mission_Record recomputes
        // mission 18.
        return database.getInvalidationTracker().createLiveData(new String[]{"Mission_Record","Mission"}, true, new Callable<CoinBubbleItem>() {
            @Override
            public CoinBubbleItem call() {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                        final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                        final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                        final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                        final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                        final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                                ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<CoinLog>();
                                    _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills the list under key 18 with its Mission_Record rows before the
                        // build step reads it.
                        attachMissionRecords(_collectionMissionRecords);
                        final CoinBubbleItem _result;
                        if (_cursor.moveToFirst()) {
                            final Mission _tmpMission;
                            // All-NULL columns give a null mission inside a non-null CoinBubbleItem.
                            if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                                _tmpMission = null;
                            } else {
                                _tmpMission = new Mission();
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfMissionId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                                }
                                _tmpMission.missionId = _tmp;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                                }
                                _tmpMission.type = _tmp_2;
                                _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                                _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                                _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                                }
                                _tmpMission.dailyMaxCount = _tmp_3;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                                }
                                _tmpMission.intervalTime = _tmp_4;
                            }
                            final ArrayList<CoinLog> _tmpRecordsCollection;

                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                                _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                            } else {
                                _tmpRecordsCollection = null;
                            }
                            final ArrayList<CoinLog> _tmpRecords;
                            if (_tmpRecordsCollection == null) {
                                _tmpRecords = new ArrayList<CoinLog>();
                            } else {
                                _tmpRecords = _tmpRecordsCollection;
                            }
                            // A new holder is built on every recomputation rather than updated in
                            // place.
                            _result = new CoinBubbleItem();
                            _result.mission = _tmpMission;
                            _result.records = _tmpRecords;
                        } else {
                            _result = null;
                        }
                        // Marked successful only after the result is fully built.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes every Mission row with type 1 as a list of MissionItem, each with its records; no
     * matching row gives an empty list, never null.
     */
    @Override
    public LiveData<List<MissionItem>> observeListedMissions() {
        // Selects by type rather than by id, so several missions can come back and the key pass
        // may collect many ids.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE type==1", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"Mission_Record","Mission"}, true, new Callable<List<MissionItem>>() {
            @Override
            public List<MissionItem> call() {
                database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                        final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                        final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                        final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                        final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                        // One entry per distinct mission_id among the listed missions; it grows
                        // past 10 as needed.
                        final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                                ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<CoinLog>();
                                    _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // With more than 999 listed missions, attachMissionRecords splits the keys
                        // into batches; the lists are filled the same way either way.
                        attachMissionRecords(_collectionMissionRecords);
                        // Sized to the row count; the loop below adds exactly one item per row, so
                        // 4 rows give 4 items in cursor order.
                        List<MissionItem> _result = new ArrayList<MissionItem>(_cursor.getCount());
                        // This loop relies on the rewind above; without it the cursor would
                        // already sit past the last row and the list would come back empty.
                        while (_cursor.moveToNext()) {
                            final Mission _tmpMission;
                            // A row is kept even when its mission is null, so the list size always
                            // equals the row count.
                            if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                                _tmpMission = null;
                            } else {
                                _tmpMission = new Mission();
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfMissionId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                                }
                                _tmpMission.missionId = _tmp;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                                }
                                _tmpMission.type = _tmp_2;
                                _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                                _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                                _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                                }
                                _tmpMission.dailyMaxCount = _tmp_3;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                                }
                                _tmpMission.intervalTime = _tmp_4;
                            }
                            final ArrayList<CoinLog> _tmpRecordsCollection;

                            // Two rows with the same mission_id receive the same records list
                            // object, not copies.
                            if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                                _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                            } else {
                                _tmpRecordsCollection = null;
                            }
                            final ArrayList<CoinLog> _tmpRecords;
                            if (_tmpRecordsCollection == null) {
                                _tmpRecords = new ArrayList<CoinLog>();
                            } else {
                                _tmpRecords = _tmpRecordsCollection;
                            }
                            // Each row gets its own MissionItem holding that row's mission and
                            // records.
                            final MissionItem _item = new MissionItem();
                            _item.mission = _tmpMission;
                            _item.records = _tmpRecords;
                            _result.add(_item);
                        }
                        // Marked successful after the whole list is built; an exception in any row
                        // skips this line.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Always ends the transaction, after the cursor has been closed.
                    database.endTransaction();
                }
            }

            // The statement is reused by every recomputation of this list and freed only when the
            // Callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of mission 19 with its records; returns null when the row is absent.
     */
    @Override
    public MissionItem getNewUserMission() {
        // Acquired per call and released in the inner finally, unlike the LiveData methods that
        // keep theirs across runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==19", 0);
        // Room's guard against running this blocking query inside a suspending transaction; it
        // runs before any transaction is begun here.
        database.assertNotSuspendingTransaction();
        // The transaction spans both queries, so the attached records come from the same database
        // state as the mission row.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                        ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<CoinLog>();
                            _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Must follow the key pass, which supplies the single key 19, and precede the
                // build step that reads its list.
                attachMissionRecords(_collectionMissionRecords);
                final MissionItem _result;
                // No row gives null; otherwise only the first row is mapped into the MissionItem.
                if (_cursor.moveToFirst()) {
                    final Mission _tmpMission;
                    if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                        _tmpMission = null;
                    } else {
                        _tmpMission = new Mission();
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfMissionId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                        }
                        _tmpMission.missionId = _tmp;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                        }
                        _tmpMission.type = _tmp_2;
                        _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                        _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                        _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                        }
                        _tmpMission.dailyMaxCount = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                        }
                        _tmpMission.intervalTime = _tmp_4;
                    }
                    final ArrayList<CoinLog> _tmpRecordsCollection;

                    if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                        _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                    } else {
                        _tmpRecordsCollection = null;
                    }
                    final ArrayList<CoinLog> _tmpRecords;
                    if (_tmpRecordsCollection == null) {
                        _tmpRecords = new ArrayList<CoinLog>();
                    } else {
                        _tmpRecords = _tmpRecordsCollection;
                    }
                    _result = new MissionItem();
                    _result.mission = _tmpMission;
                    _result.records = _tmpRecords;
                } else {
                    _result = null;
                }
                // Marked successful only after the MissionItem is built; on an exception the
                // transaction ends without it.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and the statement are both released here, on normal return and on
                // exception alike.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs after the inner finally, so the cursor is closed and the statement released
            // before the transaction ends.
            database.endTransaction();
        }
    }

    /**
     * Blocking read of mission 1 with its records; returns null when the row is absent.
     */
    @Override
    public MissionItem getCheckInMission() {
        // Uses the same mapping as getNewUserMission, for mission_id 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==1", 0);
        // Unlike getNewUserMission, no transaction is begun here, so the Mission query and the
        // record query in attachMissionRecords each run on their own.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
            final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
            final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
            final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                    ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<CoinLog>();
                        _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            // Fills the list under key 1 with its Mission_Record rows before the build step reads
            // it.
            attachMissionRecords(_collectionMissionRecords);
            final MissionItem _result;
            // An empty cursor gives a null result; otherwise only the first row is used.
            if (_cursor.moveToFirst()) {
                final Mission _tmpMission;
                if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                    _tmpMission = null;
                } else {
                    _tmpMission = new Mission();
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfMissionId)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                    }
                    _tmpMission.missionId = _tmp;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                    }
                    _tmpMission.type = _tmp_2;
                    _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                    _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                    _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                    }
                    _tmpMission.dailyMaxCount = _tmp_3;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                    }
                    _tmpMission.intervalTime = _tmp_4;
                }
                final ArrayList<CoinLog> _tmpRecordsCollection;
                if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                    _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                } else {
                    _tmpRecordsCollection = null;
                }
                final ArrayList<CoinLog> _tmpRecords;
                if (_tmpRecordsCollection == null) {
                    _tmpRecords = new ArrayList<CoinLog>();
                } else {
                    _tmpRecords = _tmpRecordsCollection;
                }
                _result = new MissionItem();
                _result.mission = _tmpMission;
                _result.records = _tmpRecords;
            } else {
                _result = null;
            }
            // Returned directly, since there is no transaction to mark or end.
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even if a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of one mission by id; returns null when none matches, and otherwise a
     * MissionItem whose records list may be empty.
     */
    @Override
    public MissionItem getMissionById(final int missionId) {
        // The single ? is bound below, so one argument is reserved when the statement is acquired.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mission WHERE mission_id==?", 1);
        int _argIndex = 1;
        // The int id is widened to long for binding; position 1 is the only placeholder, and an id
        // of 7 matches rows with mission_id 7.
        _statement.bindLong(_argIndex, missionId);
        database.assertNotSuspendingTransaction();
        // Wraps both queries, so the attached records come from the same database state as the
        // mission row.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
                final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
                final int _cursorIndexOfGoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_count");
                final int _cursorIndexOfDailyMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_max_count");
                final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
                final LongSparseArray<ArrayList<CoinLog>> _collectionMissionRecords = new LongSparseArray<>(10);
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfMissionId);
                        ArrayList<CoinLog> _tmpRelation = _collectionMissionRecords.get(_tmpKey);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<CoinLog>();
                            _collectionMissionRecords.put(_tmpKey, _tmpRelation);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Only the list under missionId is filled here, since the Mission query returns
                // rows with that id alone.
                attachMissionRecords(_collectionMissionRecords);
                final MissionItem _result;
                // No row for the id gives null; otherwise only the first row is mapped.
                if (_cursor.moveToFirst()) {
                    final Mission _tmpMission;
                    if (_cursor.isNull(_cursorIndexOfMissionId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMissionName) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfGoldCount) && _cursor.isNull(_cursorIndexOfDailyMaxCount) && _cursor.isNull(_cursorIndexOfIntervalTime)) {
                        _tmpMission = null;
                    } else {
                        _tmpMission = new Mission();
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfMissionId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfMissionId);
                        }
                        _tmpMission.missionId = _tmp;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                        }
                        _tmpMission.type = _tmp_2;
                        _tmpMission.missionName = _cursor.getString(_cursorIndexOfMissionName);
                        _tmpMission.iconPath = _cursor.getString(_cursorIndexOfIconPath);
                        _tmpMission.goldCount = _cursor.getString(_cursorIndexOfGoldCount);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDailyMaxCount)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfDailyMaxCount);
                        }
                        _tmpMission.dailyMaxCount = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIntervalTime);
                        }
                        _tmpMission.intervalTime = _tmp_4;
                    }
                    final ArrayList<CoinLog> _tmpRecordsCollection;
                    if (!_cursor.isNull(_cursorIndexOfMissionId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfMissionId);
                        _tmpRecordsCollection = _collectionMissionRecords.get(_tmpKey_2);
                    } else {
                        _tmpRecordsCollection = null;
                    }
                    final ArrayList<CoinLog> _tmpRecords;
                    if (_tmpRecordsCollection == null) {
                        _tmpRecords = new ArrayList<CoinLog>();
                    } else {
                        _tmpRecords = _tmpRecordsCollection;
                    }
                    // Built with a mission, which may be null, and a records list that is never
                    // null.
                    _result = new MissionItem();
                    _result.mission = _tmpMission;
                    _result.records = _tmpRecords;
                } else {
                    _result = null;
                }
                // Marked successful after the result is built; an exception before this line
                // leaves the transaction unmarked.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Released per call; the statement is not reused after this method returns.
                _statement.release();
            }
        } finally {
            // Ends the transaction on every path, after the cursor and statement have been
            // released.
            database.endTransaction();
        }
    }

}
