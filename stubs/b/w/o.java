// Stand-in for androidx.room.SharedSQLiteStatement under its obfuscated name b.w.o: c() the SQL,
// a() acquire, a(stmt) release.
package b.w;

import androidx.room.SharedSQLiteStatement;

public abstract class o extends SharedSQLiteStatement {
    public o(i database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public b.y.a.f_2 a() {
        return acquireStatement();
    }

    public void a(b.y.a.f_2 statement) {
        release(statement);
    }
}
