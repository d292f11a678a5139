// Stand-in for androidx.room.RoomDatabase: init(config) has the subclass build the open helper
// (createOpenHelper) and the InvalidationTracker (createInvalidationTracker) and keeps the
// configuration's callbacks; it opens the database through that helper, runs transactions and
// queries on android.database.sqlite, and tells the tracker when a write transaction ends.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class RoomDatabase {
    protected List<Callback> mCallbacks;
    private volatile SupportSQLiteOpenHelper openHelper;
    private volatile InvalidationTracker invalidationTracker;
    private SupportSQLiteDatabase openDatabase;
    final Executor queryExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-query");
        thread.setDaemon(true);
        return thread;
    });

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    public void init(DatabaseConfiguration configuration) {
        mCallbacks = configuration.callbacks;
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    public synchronized SupportSQLiteDatabase getOpenDatabase() {
        if (openDatabase == null) {
            openDatabase = openHelper.getWritableDatabase();
            invalidationTracker.install(openDatabase);
        }
        return openDatabase;
    }

    /** No coroutine (suspending) transactions exist on this host, so there is nothing to refuse. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        getOpenDatabase().delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        getOpenDatabase().delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = getOpenDatabase().delegate;
        db.endTransaction();
        if (!db.inTransaction()) invalidationTracker.refresh();
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public Cursor query(final RoomSQLiteQuery query, CancellationSignal signal) {
        return getOpenDatabase().delegate.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, null, null, signal);
    }

    SupportSQLiteStatement compileStatement(String sql) {
        return getOpenDatabase().compileStatement(sql);
    }

    /** onCreate(db) after the tables are created, onDestructiveMigration(db) after they are dropped. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }
}
