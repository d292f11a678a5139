/*
 * Writes CoinLog rows to the Mission_Record table and reports a running gold total through Room.
 * The constructor prepares an insertion adapter and a full-row update adapter, both binding
 * recordId, missionId, recordTime and goldCount to positional parameters, with NULL for null
 * fields. Inserts and updates each run in their own transaction on the shared database.
 * getTotalGoldSince returns a LiveData whose sum Room recomputes whenever Mission_Record changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.CoinLog;

import java.util.List;
import java.util.concurrent.Callable;

public final class MissionRecordDaoImpl implements MissionRecordDao {
    public final RoomDatabase db;

    /**
     * Used by insert and insertAll only inside the transactions they open.
     */
    public final EntityInsertionAdapter<CoinLog> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<CoinLog> updateAdapter;

    public MissionRecordDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<CoinLog>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Mission_Record` (`record_id`,`mission_id`,`record_time`,`gold_count`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CoinLog value) {
                // Unlike the Habits insert, recordId is bound exactly as given: a null recordId
                // inserts NULL, and a non-null one is written as is.
                if (value.recordId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.recordId);
                }
                if (value.missionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.missionId);
                }
                if (value.recordTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.recordTime);
                }
                if (value.goldCount == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.goldCount);
                }
            }
        };
        // The delete adapter is created but not kept.
        new EntityDeletionOrUpdateAdapter<CoinLog>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Mission_Record` WHERE `record_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CoinLog value) {
                if (value.recordId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.recordId);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CoinLog>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Mission_Record` SET `record_id` = ?,`mission_id` = ?,`record_time` = ?,`gold_count` = ? WHERE `record_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CoinLog value) {
                if (value.recordId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.recordId);
                }
                if (value.missionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.missionId);
                }
                if (value.recordTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.recordTime);
                }
                if (value.goldCount == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.goldCount);
                }
                // The WHERE placeholder uses recordId again; a null recordId binds NULL, and
                // record_id = NULL matches no row, so such an update changes nothing.
                if (value.recordId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.recordId);
                }
            }
        };
    }

    @Override
    public void insert(final CoinLog record) {
        // Same order as the habit inserts: endTransaction() in finally always runs, and
        // setTransactionSuccessful() runs only after the insert returns.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<CoinLog> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failing insert under OR ABORT undoes the
            // inserts before it in the same call.
            this.insertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final CoinLog record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final EntityDeletionOrUpdateAdapter<CoinLog> adapter = this.updateAdapter;
            // The inner finally releases the statement even if bind or execute throws, before the
            // outer finally ends the transaction.
            final SupportSQLiteStatement stmt = adapter.acquire();
            try {
                adapter.bind(stmt, record);
                // The affected-row count is not read; an update that matches no row still commits.
                stmt.executeUpdateDelete();
            } finally {
                adapter.release(stmt);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }


    @Override
    public LiveData<Integer> getTotalGoldSince(final String since) {
        // SUM over no matching rows yields a single row holding NULL, not zero; records with gold
        // 5 and 10 at or after since give 15.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(Mission_Record.gold_count) FROM Mission_Record WHERE Mission_Record.record_time >= ?", 1);
        int _argIndex = 1;
        // A null since binds NULL, and record_time >= NULL is never true, so the sum covers no
        // rows and the LiveData emits null.
        if (since == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, since);
        }
        // The tracker re-runs call() after writes to Mission_Record, such as insert and update
        // here; false leaves each run outside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"Mission_Record"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                // Releases the pooled statement only when this Callable is collected, since each
                // recompute reuses the bound statement.
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        // The isNull check turns the NULL sum of an empty match into a null
                        // Integer, so observers have to handle null as well as a number.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        // If the cursor has no row at all, the result is null as well.
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
        });
    }
}
