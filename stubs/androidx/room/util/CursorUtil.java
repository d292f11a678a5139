// Stand-in for androidx.room.util.CursorUtil: getColumnIndex / getColumnIndexOrThrow look a
// column up by name.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndex(Cursor cursor, String column) {
        return cursor.getColumnIndex(column);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
