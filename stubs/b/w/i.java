// Stand-in for androidx.room.RoomDatabase under its obfuscated name b.w.i (extends the real-named
// stand-in, so one database object serves both kinds of DAO): b() assertNotSuspendingTransaction,
// c() begin, m() setTransactionSuccessful, e() end, g() invalidation tracker, h callbacks;
// subclasses build the open helper in a(config) and the tracker in d(). init(config) wires them.
package b.w;

import androidx.room.RoomDatabase;

import java.util.List;

public abstract class i extends RoomDatabase {
    public List<i.a_2> h;

    public abstract b.y.a.c_2 a(b.w.a_2 configuration);

    public abstract g_2 d();

    public void init(b.w.a_2 configuration) {
        h = configuration.d;
        openHelper = a(configuration);
        invalidationTracker = d();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void e() {
        endTransaction();
    }

    public g_2 g() {
        return (g_2) getInvalidationTracker();
    }

    /** RoomDatabase.Callback: a(db) after the tables are created, b() after they are dropped. */
    public abstract static class a_2 {
        public void a(b.y.a.b_2 db) {
        }

        public void b() {
        }
    }
}
