// Stand-in for the device's calendar provider (authority com.android.calendar, CalendarContract):
// keeps calendars, events and reminders in an in-memory SQLite database and answers queries, inserts,
// updates and deletes on their content URIs. As on a device, only a sync adapter
// (CALLER_IS_SYNCADAPTER=true) may add a calendar. Register it with
// Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY).
package device.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

public class CalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        create("calendars", new String[] {Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars.NAME,
                Calendars.CALENDAR_DISPLAY_NAME, Calendars.CALENDAR_TIME_ZONE, Calendars.OWNER_ACCOUNT,
                Calendars.ALLOWED_REMINDERS, Calendars.ALLOWED_AVAILABILITY, Calendars.ALLOWED_ATTENDEE_TYPES},
                Calendars.CALENDAR_COLOR, Calendars.CALENDAR_ACCESS_LEVEL, Calendars.VISIBLE,
                Calendars.CAN_MODIFY_TIME_ZONE, Calendars.SYNC_EVENTS, Calendars.CAN_ORGANIZER_RESPOND,
                Calendars.MAX_REMINDERS);
        create("events", new String[] {Events.DURATION, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
                Events.EVENT_TIMEZONE, Events.RRULE},
                Events.CALENDAR_ID, Events.DTSTART, Events.DTEND, Events.ACCESS_LEVEL, Events.STATUS,
                Events.HAS_ALARM, Events.AVAILABILITY);
        create("reminders", new String[0], Reminders.EVENT_ID, Reminders.MINUTES, Reminders.METHOD);
        return true;
    }

    private void create(String table, String[] texts, String... integers) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : texts) sql.append(", ").append(column).append(" TEXT");
        for (String column : integers) sql.append(", ").append(column).append(" INTEGER");
        db.execSQL(sql.append(')').toString());
    }

    // The table a content URI names: calendars, events or reminders.
    private static String table(Uri uri) {
        String path = uri.getPath();
        // Only the three collection URIs resolve; item URIs such as .../events/7, and others the
        // device's provider serves (instances, attendees), throw IllegalArgumentException here.
        if (CalendarContract.AUTHORITY.equals(uri.getAuthority()) && path != null
                && path.matches("/(calendars|events|reminders)")) {
            return path.substring(1);
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table.equals("calendars") && !uri.getBooleanQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, false)) {
            throw new IllegalArgumentException("Only sync adapters may add calendars: " + uri);
        }
        // Nothing checks the values: an event with no DTSTART or time zone is stored, whereas the
        // device's provider rejects it.
        long id = db.insertOrThrow(table, null, values);
        Uri base = uri.buildUpon().clearQuery().build();
        getContext().getContentResolver().notifyChange(base, null);
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // The device's provider returns a MIME type for each of its URIs; this stub always gives
        // null.
        return null;
    }
}
