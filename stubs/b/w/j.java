// Stand-in for androidx.room.RoomOpenHelper (obfuscated b.w.j), the open helper's callback:
// on create it has the delegate create the tables, then runs the database callbacks; on upgrade
// (no migrations exist) it drops and recreates the tables; on open it checks the identity hash
// stored in room_master_table and the delegate's schema check, and refuses a file that fails.
// Nested: a_2 Delegate, b_2 ValidationResult.
package b.w;

import android.database.Cursor;

public class j extends b.y.a.c_2.a_2 {
    private final b.w.a_2 configuration;
    private final j.a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public j(b.w.a_2 configuration, j.a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void a(b.y.a.b_2 db) {
        delegate.a(db);
        for (i.a_2 callback : configuration.d) callback.a(db);
    }

    @Override
    public void a(b.y.a.b_2 db, int oldVersion, int newVersion) {
        delegate.b(db);
        delegate.a(db);
    }

    @Override
    public void b(b.y.a.b_2 db) {
        String stored = null;
        try (Cursor cursor = db.d("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (cursor.moveToFirst()) {
                try (Cursor hash = db.d("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                    if (hash.moveToFirst()) stored = hash.getString(0);
                }
                if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                    throw new IllegalStateException("The database's identity hash " + stored
                            + " does not match " + identityHash + ": the schema changed without a new version.");
                }
            }
        }
        j.b_2 result = delegate.e(db);
        if (!result.a) throw new IllegalStateException("The database does not have the expected tables: " + result.b);
    }

    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        /** createAllTables */
        public abstract void a(b.y.a.b_2 db);

        /** dropAllTables */
        public abstract void b(b.y.a.b_2 db);

        /** onPostMigrate */
        public abstract void c(b.y.a.b_2 db);

        /** onPreMigrate */
        public abstract void d(b.y.a.b_2 db);

        /** onValidateSchema */
        public abstract j.b_2 e(b.y.a.b_2 db);
    }

    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMessage) {
            this.a = isValid;
            this.b = expectedFoundMessage;
        }
    }
}
