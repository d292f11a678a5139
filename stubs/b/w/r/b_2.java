// Stand-in for androidx.room.util.DBUtil under its obfuscated name b.w.r.b_2: a(...) = query.
package b.w.r;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

public class b_2 {
    public static Cursor a(b.w.i db, b.w.k query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
