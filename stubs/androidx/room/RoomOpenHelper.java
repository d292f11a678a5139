// Stand-in for androidx.room.RoomOpenHelper, the open helper's callback: on create it has the
// delegate create the tables, then runs the database callbacks; on upgrade (no migrations exist)
// it drops and recreates the tables; on open it checks the identity hash stored in
// room_master_table and the delegate's schema check, and refuses a file that fails.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        for (RoomDatabase.Callback callback : configuration.callbacks) callback.onCreate(db);
    }

    /**
     * Room first runs the configured migrations and throws when none fits and destructive fallback
     * is off; this stub always drops and recreates the tables.
     */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    /**
     * Room's helper also calls the delegate's onOpen after these checks; this stub's Delegate has
     * no onOpen.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String stored = null;
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (cursor.moveToFirst()) {
                try (Cursor hash = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                    if (hash.moveToFirst()) stored = hash.getString(0);
                }
                if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                    throw new IllegalStateException("The database's identity hash " + stored
                            + " does not match " + identityHash + ": the schema changed without a new version.");
                }
            }
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) throw new IllegalStateException("The database does not have the expected tables: " + result.expectedFoundMsg);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onPostMigrate(SupportSQLiteDatabase db);

        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
