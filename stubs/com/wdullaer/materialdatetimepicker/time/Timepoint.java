// Stand-in for com.wdullaer.materialdatetimepicker.time.Timepoint: a time of day.
package com.wdullaer.materialdatetimepicker.time;

/**
 * Values are kept as given, with no wrapping into 0-23 and 0-59 as the library's Timepoint does.
 */
public class Timepoint {
    private final int hour;
    private final int minute;
    private final int second;

    public Timepoint(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
