// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (obfuscated b.y.a.b_2) over
// android.database.sqlite.SQLiteDatabase: b(sql) execSQL, d(sql) query, c(sql) compileStatement.
package b.y.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class b_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase db) {
        this.a = db;
    }

    public void b(String sql) {
        a.execSQL(sql);
    }

    public void b(String sql, Object[] args) {
        a.execSQL(sql, args);
    }

    public Cursor d(String sql) {
        return a.rawQuery(sql, null);
    }

    public f_2 c(String sql) {
        final SQLiteStatement stmt = a.compileStatement(sql);
        return new f_2() {
            @Override
            public void bindNull(int index) {
                stmt.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                stmt.bindLong(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                stmt.bindString(index, value);
            }

            @Override
            public long executeInsert() {
                return stmt.executeInsert();
            }

            @Override
            public int executeUpdateDelete() {
                return stmt.executeUpdateDelete();
            }
        };
    }
}
