/*
 * Writes events into the device calendar through the CalendarContract content provider. addEvent
 * finds the first calendar on the device, or creates a local one when none exists. It then inserts
 * the event, expands some templated recurrence rules from the event's start and end, and adds an
 * optional alert reminder. It returns the new event id, -1 when an insert fails, or -2 when
 * WRITE_CALENDAR is missing on Android 6.0 and later. updateEvent and deleteEvent later address
 * that same id, and the static builder is shared scratch space for expanding rules.
 */
package app.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import common.util.DeviceUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {
    /**
     * Reused by every addEvent call to assemble the RRULE text; addEvent empties it before each
     * use so text from an earlier event cannot carry into the next rule.
     */
    public static StringBuilder builder = new StringBuilder();
    /**
     * 往Calendar日历中插入一行数据
     */
    public static long addEvent(Context context, CalendarEvent eventInfo) {
        // calendar_id stays -1 when the query finds no calendar row, and that is what triggers
        // creating a local calendar below.
        long calendar_id = -1;
        long event_id = -1;
        DeviceUtils.checkContext(context);
        /************* 查询日历中的id ****************/
        Uri calendars = CalendarContract.Calendars.CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();

        // try-with-resources closes the cursor even if reading a column throws.
        try (
                Cursor query = contentResolver.query(calendars, null, null, null, null);
        ) {
            // A null cursor or an empty table leaves calendar_id at -1. Only the first row is
            // read, so the event goes into whichever calendar the provider lists first.
            if (query!=null&&query.getCount()>0) {
                query.moveToFirst();
                int index_id = query.getColumnIndex(CalendarContract.Calendars._ID);
                calendar_id = query.getInt(index_id);//获取设备上日历id,如果没有可以创建并查询该账户
            }
        }

        if (calendar_id<0) {
            /************* 添加日历并查询  ****************/
            //根据日历的uri，来插入一条记录；
            calendars = CalendarContract.Calendars.CONTENT_URI;
            ContentValues values = new ContentValues();
            //name自定义
            final String CALENDARS_NAME = "SampleC";
            final String CALENDARS_ACCOUNT_NAME = "SAMPLE";
            final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
            final String CALENDARS_DISPLAY_NAME = "SAMPLE的账户";
            values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
            values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
            values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
            values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
            values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"));
            values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            values.put(CalendarContract.Calendars.VISIBLE, 1);
            values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);
            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            values.put(CalendarContract.Calendars.OWNER_ACCOUNT,CALENDARS_ACCOUNT_NAME);
            values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
            values.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
            values.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
            values.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
            values.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");
            // The provider accepts inserts into Calendars only from a sync adapter, so the URI
            // marks the caller as one and repeats the same account name and type as the values.
            Uri CALENDAR_URI = calendars.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                    .build();

            Uri insert;
            // On API 23 and later a missing WRITE_CALENDAR grant returns -2 before anything is
            // written; older versions have no runtime grant to check, so both branches insert the
            // same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
                    return -2;
                }
                insert = context.getContentResolver().insert(CALENDAR_URI, values);
            }else{
                insert = context.getContentResolver().insert(CALENDAR_URI, values);
            }
            if (insert == null) {
                calendar_id = -1;
            } else {
                calendar_id = ContentUris.parseId(insert);//新插入的日历id
            }
        }
        /********************** 添加事件并设置提醒  ***************************/
        //插入事件
        Uri EVENT_URI = CalendarContract.Events.CONTENT_URI;
        Uri REMINDER_URI = CalendarContract.Reminders.CONTENT_URI;
        ContentValues eventValues = new ContentValues();
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calendar_id);//插入账户的id
        eventValues.put(CalendarContract.Events.DTSTART, eventInfo.startTime);
        eventValues.put(CalendarContract.Events.DTEND, eventInfo.endTime);
        eventValues.put(CalendarContract.Events.TITLE, eventInfo.title);
        eventValues.put(CalendarContract.Events.DESCRIPTION, eventInfo.description);
        eventValues.put(CalendarContract.Events.EVENT_LOCATION, eventInfo.location);
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        eventValues.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        // HAS_ALARM is set to 1 even when reminderMinutes later causes the reminder to be skipped.
        eventValues.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1);
        eventValues.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // A null rrule gives a one-off event. Rule text matching none of the cases below is stored
        // unchanged, because the switch has no default branch.
        if (eventInfo.rrule != null) {
            String rrule = eventInfo.rrule;
            long start = eventInfo.startTime;
            long end = eventInfo.endTime;
            builder.delete(0,builder.length());
            // Only the empty-BYDAY and BYMONTHDAY templates get the end date appended.
            switch (rrule){
                // These fixed-weekday rules pass through the builder unchanged and get no UNTIL
                // part, so the series has no end date.
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO":
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU":
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE":
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH":
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR":
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA":
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU":
                    // The seven fixed-weekday rules from AppUtils.recurrenceRule are complete and stay as they are.
                    rrule = builder.append(rrule).toString();
                    break;
                // The weekday comes from the start time. Example: a start on a Wednesday gives
                // DAY_OF_WEEK 4 and index 3, so the rule becomes
                // "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=" followed by
                // DeviceUtils.formatDate(end), bounding the series by the event's end time.
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=":
                    builder.append(rrule);
                    Date date = new Date(start);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar numbers the days from Sunday as 1 to Saturday as 7, so subtracting
                    // 1 maps onto the cases 0 to 6 below, where 0 is SU.
                    int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if (index < 0){
                        index = 0;
                    }
                    String weekDay = "";
                    switch (index) {
                        case 0: weekDay = "SU";break;
                        case 1: weekDay = "MO";break;
                        case 2: weekDay = "TU";break;
                        case 3: weekDay = "WE";break;
                        case 4: weekDay = "TH";break;
                        case 5: weekDay = "FR";break;
                        case 6: weekDay = "SA";break;
                    }
                    builder.append(weekDay).append(";UNTIL=").append(DeviceUtils.formatDate(end));
                    rrule = builder.toString();
                    break;
                // Matches only this exact text, including the space before "=". The start's day of
                // month is appended: for a start on the 15th the rule ends in "=15;UNTIL="
                // followed by the formatted end time.
                case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYMONTHDAY =":
                    builder.append(rrule);
                    date = new Date(start);
                    //利用Calendar 对象来获取当前日期的日
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    builder.append(day).append(";UNTIL=").append(DeviceUtils.formatDate(end));
                    rrule = builder.toString();
                    break;
            }
            eventValues.put(CalendarContract.Events.RRULE, rrule);
        }
        Uri insert;
        // This is the same permission check as for the calendar insert. A calendar created above
        // stays in place when this branch returns -2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
                return -2;
            }
            insert = context.getContentResolver().insert(EVENT_URI, eventValues);
        }else{
            insert = context.getContentResolver().insert(EVENT_URI, eventValues);
        }
        if (insert == null) {
            return -1;
        }
        // The event ID is parsed from the returned URI. A reminderMinutes value of -2 skips the
        // reminder.
        event_id = ContentUris.parseId(insert);//插入事件id
        // Any value other than -2, including 0, adds one alert reminder set to that many minutes.
        if (-2 != eventInfo.reminderMinutes) {
            //插入提醒
            ContentValues reminderValues = new ContentValues();
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, event_id);
            reminderValues.put(CalendarContract.Reminders.MINUTES, eventInfo.reminderMinutes);
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // A failed reminder insert returns -1, but the event row that was already written is
            // not removed.
            if (context.getContentResolver().insert(REMINDER_URI, reminderValues) == null) {
                return -1;
            }
        }
        return event_id;

    }

    // 更新一条记录
    public static int updateEvent(Context context,long id,long startTime,long endTime,String rrule) {
        // Overwrites the start, end and rule of the row whose _ID equals id, and returns the
        // provider's count of changed rows. The count is 0 when no row matches.
        DeviceUtils.checkContext(context);
        Uri EVENT_URI = CalendarContract.Events.CONTENT_URI;
        ContentValues eventValues = new ContentValues();
        eventValues.put(CalendarContract.Events.DTSTART, startTime);
        eventValues.put(CalendarContract.Events.DTEND, endTime);
        eventValues.put(CalendarContract.Events.RRULE, rrule);
        String where = "(" + CalendarContract.Events._ID+" = ?)";
        String[] selectionArgs = new String[]{String.valueOf(id)};
        return context.getContentResolver().update(EVENT_URI,eventValues,where,selectionArgs);
    }


    /**
     *删除所插入的日历数据
     * @return -2 没有权限，否则为事件与提醒删除数之和的一半
     */
    public static int deleteEvent(Context context,long id){
        DeviceUtils.checkContext(context);
        int deletedEvents;
        Uri EVENT_URI = CalendarContract.Events.CONTENT_URI;
        String where = "(" + CalendarContract.Events._ID+" = ?)";
        String[] selectionArgs = new String[]{String.valueOf(id)};
        // Same API 23 permission gate as in addEvent; -2 is returned before any row is deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return -2;
            }
            deletedEvents = context.getContentResolver().delete(EVENT_URI, where, selectionArgs);
        } else {
            deletedEvents = context.getContentResolver().delete(EVENT_URI, where, selectionArgs);
        }
        // Reminders are matched by EVENT_ID using the same selectionArgs, and are deleted after
        // the event row.
        Uri REMINDERS_URI = CalendarContract.Reminders.CONTENT_URI;
        where = "(" + CalendarContract.Reminders.EVENT_ID+" = ?)";
        int deletedReminders = context.getContentResolver().delete(REMINDERS_URI, where, selectionArgs);
        // This is integer halving. One event with one reminder gives (1+1)/2 = 1, one event
        // without reminders gives 1/2 = 0, and an unknown id gives 0.
        return (deletedEvents+deletedReminders)/2;
    }

}
