// Stand-in for androidx.room.util.DBUtil: query(db, query, maybeCopy, signal) runs the query on the
// database; the cursor is handed back as SQLite made it (maybeCopy asks for no copy here).
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class DBUtil {
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
