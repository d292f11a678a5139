// Stand-in for androidx.room.InvalidationTracker: temporary triggers note which tables a write
// touched; when a transaction ends the tracker tells the observers of those tables. Its LiveData
// runs the query on the database's query thread while observed, and again after each change.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private final RoomDatabase database;
    private final Set<String> tables;
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private final ThreadLocal<Boolean> refreshing = new ThreadLocal<>();

    /** This schema has no shadow (FTS) tables and no views, so only the table names are used. */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tables = new HashSet<>(Arrays.asList(tableNames));
    }

    void install(SupportSQLiteDatabase db) {
        // Triggers only UPDATE a row made here: an INSERT OR IGNORE inside a trigger would take the
        // outer statement's conflict rule (a DAO's INSERT OR ABORT) and fail on a second change.
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS changed_tables (name TEXT PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (String table : tables) {
            db.execSQL("INSERT OR IGNORE INTO changed_tables (name) VALUES('" + table + "')");
            for (String op : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `changed_" + table + "_" + op + "` AFTER " + op
                        + " ON `" + table + "` BEGIN UPDATE changed_tables SET invalidated = 1 WHERE name = '" + table + "'; END");
            }
        }
    }

    /** Reads and clears the changed tables (in a transaction, so on the connection holding them). */
    void refresh() {
        if (refreshing.get() != null) return;
        Set<String> changed = new HashSet<>();
        SQLiteDatabase db = database.getOpenDatabase().delegate;
        refreshing.set(Boolean.TRUE);
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT name FROM changed_tables WHERE invalidated = 1", null)) {
                while (cursor.moveToNext()) changed.add(cursor.getString(0));
            }
            if (!changed.isEmpty()) db.execSQL("UPDATE changed_tables SET invalidated = 0");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            refreshing.remove();
        }
        if (changed.isEmpty()) return;
        for (Observer observer : observers) {
            for (String table : observer.tables) {
                if (changed.contains(table)) {
                    observer.onInvalidated(changed);
                    break;
                }
            }
        }
    }

    public void addObserver(Observer observer) {
        for (String table : observer.tables) {
            if (!tables.contains(table)) throw new IllegalArgumentException("There is no table with name " + table);
        }
        observers.addIfAbsent(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new TrackingLiveData<>(tableNames, computeFunction);
    }

    public abstract static class Observer {
        final String[] tables;

        protected Observer(String[] tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    private class TrackingLiveData<T> extends LiveData<T> {
        private final Callable<T> compute;
        private final Observer observer;

        TrackingLiveData(String[] tableNames, Callable<T> compute) {
            this.compute = compute;
            this.observer = new Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    run();
                }
            };
        }

        @Override
        protected void onActive() {
            InvalidationTracker.this.addObserver(observer);
            run();
        }

        @Override
        protected void onInactive() {
            InvalidationTracker.this.removeObserver(observer);
        }

        private void run() {
            database.queryExecutor.execute(() -> {
                try {
                    postValue(compute.call());
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                }
            });
        }
    }
}
