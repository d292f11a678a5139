// Stand-in for androidx.room.util.TableInfo (obfuscated b.w.r.d_2): a table's columns, foreign
// keys and indices, read from a database with PRAGMA (a(db, table)) or stated by the schema check,
// and compared with equals. Columns match on name, type affinity, NOT NULL and primary-key
// position (default values are not compared); only indices made by CREATE INDEX are read.
// Nested: a_2 Column, b_2 ForeignKey, d_3 Index.
package b.w.r;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class d_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_3> indices;

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static d_2 a(b.y.a.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.d("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(name, new a_2(name, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), 2));
            }
        }
        Map<Integer, b_2> keys = new TreeMap<>();
        try (Cursor cursor = db.d("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                b_2 key = keys.get(id);
                if (key == null) {
                    key = new b_2(cursor.getString(cursor.getColumnIndexOrThrow("table")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_delete")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_update")),
                            new ArrayList<>(), new ArrayList<>());
                    keys.put(id, key);
                }
                key.d.add(cursor.getString(cursor.getColumnIndexOrThrow("from")));
                key.e.add(cursor.getString(cursor.getColumnIndexOrThrow("to")));
            }
        }
        Set<d_3> indices = new HashSet<>();
        try (Cursor cursor = db.d("PRAGMA index_list(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                if (!"c".equals(cursor.getString(cursor.getColumnIndexOrThrow("origin")))) continue;
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                List<String> indexColumns = new ArrayList<>();
                try (Cursor info = db.d("PRAGMA index_info(`" + name + "`)")) {
                    while (info.moveToNext()) indexColumns.add(info.getString(info.getColumnIndexOrThrow("name")));
                }
                indices.add(new d_3(name, cursor.getInt(cursor.getColumnIndexOrThrow("unique")) == 1, indexColumns));
            }
        }
        return new d_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) return false;
        d_2 other = (d_2) o;
        return Objects.equals(name, other.name) && Objects.equals(columns, other.columns)
                && Objects.equals(foreignKeys, other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }

    public static class a_2 {
        public final String a;
        public final String b;
        public final boolean c;
        public final int d;
        public final String e;
        public final int f;
        private final String affinity;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.a = name;
            this.b = type;
            this.c = notNull;
            this.d = primaryKeyPosition;
            this.e = defaultValue;
            this.f = createdFrom;
            this.affinity = affinity(type);
        }

        /** SQLite's rules for the affinity of a declared column type. */
        private static String affinity(String type) {
            if (type == null) return "BLOB";
            String t = type.toUpperCase(Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
            return a.equals(other.a) && c == other.c && d == other.d && affinity.equals(other.affinity);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, c, d, affinity);
        }

        @Override
        public String toString() {
            return "Column{name='" + a + "', type='" + b + "', affinity='" + affinity + "', notNull=" + c
                    + ", primaryKeyPosition=" + d + ", defaultValue='" + e + "'}";
        }
    }

    public static class b_2 {
        public final String a;
        public final String b;
        public final String c;
        public final List<String> d;
        public final List<String> e;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.a = referenceTable;
            this.b = onDelete;
            this.c = onUpdate;
            this.d = columnNames;
            this.e = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) return false;
            b_2 other = (b_2) o;
            return a.equals(other.a) && b.equals(other.b) && c.equals(other.c) && d.equals(other.d) && e.equals(other.e);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c, d, e);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + a + "', onDelete='" + b + "', onUpdate='" + c
                    + "', columnNames=" + d + ", referenceColumnNames=" + e + '}';
        }
    }

    public static class d_3 {
        public final String a;
        public final boolean b;
        public final List<String> c;

        public d_3(String name, boolean unique, List<String> columns) {
            this.a = name;
            this.b = unique;
            this.c = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_3)) return false;
            d_3 other = (d_3) o;
            return a.equals(other.a) && b == other.b && c.equals(other.c);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c);
        }

        @Override
        public String toString() {
            return "Index{name='" + a + "', unique=" + b + ", columns=" + c + '}';
        }
    }
}
