// Stand-in for androidx.room.RoomSQLiteQuery under its obfuscated name b.w.k: a(sql,n) acquire,
// a(i,long)/a(i,String)/b(i) bind, b() release.
package b.w;

import androidx.room.RoomSQLiteQuery;

public class k extends RoomSQLiteQuery {
    private k(String sql, int argCount) {
        super(sql, argCount);
    }

    public static k a(String sql, int argCount) {
        return new k(sql, argCount);
    }

    public void a(int index, long value) {
        bindLong(index, value);
    }

    public void a(int index, String value) {
        bindString(index, value);
    }

    public void b(int index) {
        bindNull(index);
    }

    public void b() {
        release();
    }
}
