// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (obfuscated b.y.a.c_2) over
// android.database.sqlite.SQLiteOpenHelper. Nested: a_2 Callback (create/upgrade/open),
// b_2 Configuration (context, file name, callback), c_3 Factory.
package b.y.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    private final SQLiteOpenHelper helper;
    private b.y.a.b_2 wrapped;

    public c_2(final c_2.b_2 configuration) {
        final a_2 callback = configuration.c;
        helper = new SQLiteOpenHelper(configuration.a, configuration.b, null, callback.a) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.a(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.a(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.b(wrap(db));
            }
        };
    }

    private synchronized b.y.a.b_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.a != db) wrapped = new b.y.a.b_2(db);
        return wrapped;
    }

    /** getWritableDatabase */
    public b.y.a.b_2 a() {
        return wrap(helper.getWritableDatabase());
    }

    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        public abstract void a(b.y.a.b_2 db);

        public abstract void a(b.y.a.b_2 db, int oldVersion, int newVersion);

        public void b(b.y.a.b_2 db) {
        }
    }

    public static class b_2 {
        public final Context a;
        public final String b;
        public final a_2 c;

        public b_2(Context context, String name, a_2 callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }

    public interface c_3 {
        c_2 a(c_2.b_2 configuration);
    }
}
