// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement with numbered
// parameters. The one implementation wraps android.database.sqlite.SQLiteStatement
// (SupportSQLiteDatabase.compileStatement).
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    long executeInsert();

    int executeUpdateDelete();
}
