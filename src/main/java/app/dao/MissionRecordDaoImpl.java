package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.model.CoinLog;

import b.w.c_2;
import b.w.i;
import b.w.k;
import b.w.r.b_2;
import b.y.a.f_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts Mission_Record rows for CoinLog and sums their gold_count from a given record time
 * onward.
 */
public final class MissionRecordDaoImpl implements MissionRecordDao {
    public final i db;

    public final c_2<CoinLog> insertionAdapter;

    public final b.w.b_2<CoinLog> updateAdapter;

    public MissionRecordDaoImpl(final i __db) {
        this.db = __db;
        this.insertionAdapter = new c_2<CoinLog>(__db) {
            @Override
            public String c() {
                // Unlike Habits, record_id has no nullif, so a null recordId binds NULL and an id
                // of 0 is stored as 0. OR ABORT fails the insert on a clashing row rather than
                // replacing it.
                return "INSERT OR ABORT INTO `Mission_Record` (`record_id`,`mission_id`,`record_time`,`gold_count`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(final f_2 stmt, final CoinLog value) {
                if (value.recordId == null) {
                    stmt.b(1);
                } else {
                    stmt.a(1, value.recordId);
                }
                if (value.missionId == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.missionId);
                }
                if (value.recordTime == null) {
                    stmt.b(3);
                } else {
                    stmt.a(3, value.recordTime);
                }
                if (value.goldCount == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.goldCount);
                }
            }
        };
        // The delete adapter is created but not kept.
        new b.w.b_2<CoinLog>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `Mission_Record` WHERE `record_id` = ?";
            }

            @Override
            public void a(final f_2 stmt, final CoinLog value) {
                if (value.recordId == null) {
                    stmt.b(1);
                } else {
                    stmt.a(1, value.recordId);
                }
            }
        };
        this.updateAdapter = new b.w.b_2<CoinLog>(__db) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `Mission_Record` SET `record_id` = ?,`mission_id` = ?,`record_time` = ?,`gold_count` = ? WHERE `record_id` = ?";
            }

            @Override
            public void a(final f_2 stmt, final CoinLog value) {
                if (value.recordId == null) {
                    stmt.b(1);
                } else {
                    stmt.a(1, value.recordId);
                }
                if (value.missionId == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.missionId);
                }
                if (value.recordTime == null) {
                    stmt.b(3);
                } else {
                    stmt.a(3, value.recordTime);
                }
                if (value.goldCount == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.goldCount);
                }
                if (value.recordId == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.recordId);
                }
            }
        };
    }

    @Override
    public void insert(final CoinLog mission) {
        // Same order as the habit inserts: e() in finally always runs, and m() runs only after the
        // insert returns.
        this.db.b();
        this.db.c();
        try {
            this.insertionAdapter.a(mission);
            this.db.m();
        } finally {
            this.db.e();
        }
    }

    @Override
    public void insertAll(final List<CoinLog> list) {
        this.db.b();
        this.db.c();
        try {
            this.insertionAdapter.a(list);
            this.db.m();
        } finally {
            this.db.e();
        }
    }

    @Override
    public void update(final CoinLog record) {
        this.db.b();
        this.db.c();
        try {
            final b.w.b_2<CoinLog> adapter = this.updateAdapter;
            final f_2 stmt = adapter.a();
            try {
                adapter.a(stmt, record);
                stmt.m();
            } finally {
                adapter.a(stmt);
            }
            this.db.m();
        } finally {
            this.db.e();
        }
    }


    /**
     * SUM skips NULL gold_count values and gives NULL when no row has record_time at or after the
     * argument. An empty period therefore yields null, not 0, and callers need to handle null. For
     * example, gold_count 5 and 3 after the bound time give 8. A null argument matches no row and
     * also yields null.
     */
    @Override
    public LiveData<Integer> getTotalGoldSince(final String today) {
        final k _statement = k.a("SELECT SUM(Mission_Record.gold_count) FROM Mission_Record WHERE Mission_Record.record_time >= ?", 1);
        int _argIndex = 1;
        if (today == null) {
            _statement.b(_argIndex);
        } else {
            _statement.a(_argIndex, today);
        }
        return this.db.g().a(new String[]{"Mission_Record"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                _statement.b();
            }

            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = b_2.a(db, _statement, false, null);
                try {
                    // An aggregate query always returns one row, so a null result normally comes
                    // from the isNull branch rather than from moveToFirst failing.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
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
