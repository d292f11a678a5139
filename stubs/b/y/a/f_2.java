// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name b.y.a.f_2:
// a(i,long) bindLong, a(i,String) bindString, b(i) bindNull, m() executeUpdateDelete.
package b.y.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface f_2 extends SupportSQLiteStatement {
    default void a(int index, long value) {
        bindLong(index, value);
    }

    default void a(int index, String value) {
        bindString(index, value);
    }

    default void b(int index) {
        bindNull(index);
    }

    default int m() {
        return executeUpdateDelete();
    }
}
