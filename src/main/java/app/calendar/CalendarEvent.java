package app.calendar;

/**
 * One reminder event for the device calendar. Times are epoch milliseconds; reminderMinutes of -2
 * means no alarm; rrule is the recurrence rule CalendarHelper completes and stores.
 */
public class CalendarEvent {

    public String title;
    public String description;
    public String location;
    public long startTime;
    public long endTime;
    public int reminderMinutes;
    public String rrule;
    public int status;

    public CalendarEvent(String title, String description, String location, long startTime, long endTime,
                         int reminderMinutes, String rrule) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.reminderMinutes = reminderMinutes;
        this.rrule = rrule;
    }
}
