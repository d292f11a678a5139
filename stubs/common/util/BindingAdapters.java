// Stand-in for Room's CursorUtil under the name common.util.BindingAdapters (used by MissionDao2):
// routes to a.a.a.a.a_2, the same helper under its obfuscated name.
package common.util;

import android.database.Cursor;

public class BindingAdapters {
    public static int getColumnIndex(Cursor cursor, String column) {
        return a.a.a.a.a_2.a(cursor, column);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return a.a.a.a.a_2.b(cursor, column);
    }
}
