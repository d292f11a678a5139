// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase over android.database.sqlite.SQLiteDatabase
// (the delegate): execSQL, query and compileStatement.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Unlike androidx, where this is an interface, the stub is a concrete class exposing its framework
 * database as a public field.
 */
public class SupportSQLiteDatabase {
    public final SQLiteDatabase delegate;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.delegate = db;
    }

    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        delegate.execSQL(sql, args);
    }

    public Cursor query(String sql) {
        return delegate.rawQuery(sql, null);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        final SQLiteStatement stmt = delegate.compileStatement(sql);
        return new SupportSQLiteStatement() {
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
