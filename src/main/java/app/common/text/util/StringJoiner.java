/*
 * Appends an int's decimal text to a prefix: format("day", 3) gives "day3".
 */
package app.common.text.util;

public class StringJoiner {
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
