// Stand-in for androidx.room.util.StringUtil: appendPlaceholders adds "?,?,...,?" (count marks).
package androidx.room.util;

public class StringUtil {
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(',');
            builder.append('?');
        }
    }
}
