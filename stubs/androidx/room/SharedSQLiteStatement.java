// Stand-in for androidx.room.SharedSQLiteStatement: compiles createQuery() once and lends that
// statement to one user at a time (a fresh one while it is lent out). Fields a (in use) and c (the
// shared statement) carry the names the obfuscated callers read.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile b.y.a.f_2 c;
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected b.y.a.f_2 acquireStatement() {
        if (a.compareAndSet(false, true)) {
            if (c == null) c = database.compileStatement(createQuery());
            return c;
        }
        return database.compileStatement(createQuery());
    }

    public SupportSQLiteStatement acquire() {
        return acquireStatement();
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == c) a.set(false);
    }
}
