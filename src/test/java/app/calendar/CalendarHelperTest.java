/*
 * Exercises CalendarHelper against a calendar content provider registered under the system
 * calendar authority. One test adds an event with a full weekly rule, reads back its rule, title
 * and start by id, deletes it and checks the row is gone. The other adds a weekly rule with an
 * empty BYDAY and checks the stored rule gets the start's weekday and an UNTIL.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import device.calendar.CalendarProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarHelperTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Calendar reads and writes need both permissions granted first.
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
  }

  @Test
  public void addedEventKeepsItsRuleAndDeleteRemovesIt() {
    String rule = "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO,WE;UNTIL=20300101T000000Z";
    // Start time in epoch milliseconds; the event lasts one minute.
    long start = 1900000000000L;

    long id = CalendarHelper.addEvent(app, new CalendarEvent("Read", null, null, start, start + 60000L, 0, rule));

    String[] byId = {String.valueOf(id)};
    try (Cursor cursor = app.getContentResolver().query(Events.CONTENT_URI,
        new String[] {Events.RRULE, Events.TITLE, Events.DTSTART}, Events._ID + " = ?", byId, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals(rule, cursor.getString(0));
      assertEquals("Read", cursor.getString(1));
      assertEquals(start, cursor.getLong(2));
    }

    // deleteEvent returns the number of rows removed, 1 for this single event.
    assertEquals(1, CalendarHelper.deleteEvent(app, id));
    try (Cursor cursor = app.getContentResolver().query(Events.CONTENT_URI, null, Events._ID + " = ?", byId, null)) {
      assertEquals(0, cursor.getCount());
    }
  }

  @Test
  public void emptyWeekdayTakesTheStartsDayAndAnEventWithoutReminderKeepsItsId() {
    long start = 1899979200000L;   // Sunday 2030-03-17, 12:00 UTC
    // The reminder argument is -2 here and BYDAY is left empty.
    long id = CalendarHelper.addEvent(app, new CalendarEvent("Walk", null, null, start, start + 60000L, -2,
        "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY="));

    assertTrue(id > 0);
    try (Cursor cursor = app.getContentResolver().query(Events.CONTENT_URI, new String[] {Events.RRULE},
        Events._ID + " = ?", new String[] {String.valueOf(id)}, null)) {
      assertTrue(cursor.moveToFirst());
      // Worked through: the start's weekday fills BYDAY as SU, and UNTIL is the event's end, start
      // plus 60000 ms, so 12:01:00 UTC.
      assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=20300317T120100Z", cursor.getString(0));
    }
  }
}
