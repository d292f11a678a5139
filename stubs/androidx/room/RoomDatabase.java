// Stand-in for androidx.room.RoomDatabase: opens the database through the open helper its
// subclass builds, runs transactions and queries on android.database.sqlite, and tells the
// InvalidationTracker when a write transaction ends. b.w.i extends it with the obfuscated names.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class RoomDatabase {
    protected volatile b.y.a.c_2 openHelper;
    protected volatile InvalidationTracker invalidationTracker;
    private b.y.a.b_2 openDatabase;
    final Executor queryExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-query");
        thread.setDaemon(true);
        return thread;
    });

    public synchronized b.y.a.b_2 getOpenDatabase() {
        if (openDatabase == null) {
            openDatabase = openHelper.a();
            invalidationTracker.install(openDatabase);
        }
        return openDatabase;
    }

    /** No coroutine (suspending) transactions exist on this host, so there is nothing to refuse. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        getOpenDatabase().a.beginTransaction();
    }

    public void setTransactionSuccessful() {
        getOpenDatabase().a.setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = getOpenDatabase().a;
        db.endTransaction();
        if (!db.inTransaction()) invalidationTracker.refresh();
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public Cursor query(final RoomSQLiteQuery query, CancellationSignal signal) {
        return getOpenDatabase().a.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, null, null, signal);
    }

    b.y.a.f_2 compileStatement(String sql) {
        return getOpenDatabase().c(sql);
    }
}
