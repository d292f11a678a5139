package app.coins;

import app.data.model.CoinLog;
import app.data.model.MissionItem;
import app.data.model.TaskEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time helpers. Stored dates use datePattern() and stored times dateTimePattern(), both
 * of which sort correctly as text.
 */
public class TimeUtils {
    public static final long DAY = 86400000L;

    // ---- clock and day boundaries

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return now();
    }

    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTodayStart() {
        return startOfDay(now());
    }

    public static long getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStart());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        return startOfDay(time) == getTodayStart();
    }

    public static int getDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Starts the clock of TimeProvider and tells its dayLiveData when the day has changed. */
    public static void checkDayChange() {
        TimeProvider.getInstance().checkDay();
    }

    // ---- comparisons

    public static boolean isSameDay(Date a, Date b) {
        return startOfDay(a.getTime()) == startOfDay(b.getTime());
    }

    /** Weeks start on Monday. */
    public static boolean isSameWeek(Date a, Date b) {
        return weekStart(a.getTime()) == weekStart(b.getTime());
    }

    private static long weekStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.add(Calendar.DAY_OF_MONTH, -weekdayIndex(calendar));
        return calendar.getTimeInMillis();
    }

    // 0 = Monday ... 6 = Sunday
    private static int weekdayIndex(Calendar calendar) {
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** The day custom cycles are counted from: the habit's begin date, or today if it has none. */
    public static long cycleStart(String beginTime, long now) {
        long begin = parse(beginTime, datePattern());
        return startOfDay(begin < 0 ? now : begin);
    }

    /** True when t1 and t2 fall in the same cycle of the given number of days counted from cycleStart. */
    public static boolean isWithinInterval(long cycleStart, long t1, long t2, Integer days) {
        return Math.floorDiv(daysBetween(cycleStart, t1), days) == Math.floorDiv(daysBetween(cycleStart, t2), days);
    }

    public static Date toDate(String recordTime) {
        return new Date(getTimeMillis(recordTime));
    }

    /** The moment of a stored record time, in epoch ms. */
    public static long timeOfDay(String recordTime) {
        return getTimeMillis(recordTime);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /** A stored time, either epoch ms or dateTimePattern() text, in epoch ms; -1 if it is neither. */
    public static long getTimeMillis(String time) {
        if (CommonUtils.isDigits(time)) return Long.parseLong(time);
        return parse(time, dateTimePattern());
    }

    // ---- formatting and parsing

    public static String datePattern() {
        return "yyyy-MM-dd";
    }

    public static String getDatePattern() {
        return datePattern();
    }

    public static String dateTimePattern() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static String timePattern() {
        return "HH:mm";
    }

    public static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat(datePattern(), Locale.US);
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat();
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String format(long time, String pattern) {
        return formatTime(time, new SimpleDateFormat(pattern, Locale.US));
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    /** Epoch ms of the text, or -1 when it does not match the format. */
    public static long parseTime(String text, SimpleDateFormat format) {
        if (text == null) return -1;
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long parse(String text, String pattern) {
        return parseTime(text, new SimpleDateFormat(pattern, Locale.US));
    }

    public static String currentTime() {
        return format(now(), dateTimePattern());
    }

    public static String currentDate() {
        return currentTime();
    }

    // ---- habit and mission scheduling

    /** Calendar days from the day of `from` to the day of `to` (negative when `to` is earlier). */
    public static int daysBetween(long from, long to) {
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY);
    }

    /**
     * The first time at or after t, at t's time of day, whose weekday is in weekRule ("7,1,3":
     * 1 = Monday ... 7 = Sunday). An empty rule allows every day.
     */
    public static long nextRuleTime(String weekRule, long t) {
        if (weekRule == null || weekRule.length() == 0) return t;
        List<String> days = Arrays.asList(weekRule.split(","));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(t);
        for (int i = 0; i < 7; i++) {
            if (days.contains(String.valueOf(weekdayIndex(calendar) + 1))) return calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return t;
    }

    /**
     * The next reminder at baseTime's time of day once today's target is met: a daily (1) or weekly
     * (2) habit from tomorrow on its weekRule days, a custom one (3) after its interval of days.
     */
    public static long reminderTime(long baseTime, int repeatUnit, int interval, String weekRule) {
        Calendar base = Calendar.getInstance();
        base.setTimeInMillis(baseTime);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, base.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, base.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, base.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, 0);
        if (repeatUnit == 3) {
            calendar.add(Calendar.DAY_OF_MONTH, interval);
            return calendar.getTimeInMillis();
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return nextRuleTime(weekRule, calendar.getTimeInMillis());
    }

    /**
     * Once the period's target is reached, the time since the habit's last check-in as h:mm:ss
     * (the row is then pinned); "" while it can still be checked in.
     */
    public static String describe(TaskEntity task) {
        Integer target = task.recordCountInUnitTime;
        if (target == null || task.getCurrentCount() < target) return "";
        long last = getTimeMillis(task.recordTimeInDay);
        long elapsed = now() - last;
        if (last <= 0 || elapsed < 0) return "";
        return durationText(elapsed);
    }

    public static String getTimeText(TaskEntity task) {
        return describe(task);
    }

    /** The date of the habit's last check-in if that was today, else "". */
    public static String getDoneDate(TaskEntity task) {
        long last = getTimeMillis(task.recordTimeInDay);
        return last > 0 && isToday(last) ? format(last, datePattern()) : "";
    }

    /**
     * Ms left until the mission's intervalTime (minutes) has passed since its last coin record;
     * 0 or less when it can be claimed.
     */
    public static long getRemainingTime(MissionItem item) {
        Integer interval = item.mission.intervalTime;
        if (interval == null || item.records == null || item.records.isEmpty()) return 0;
        long last = 0;
        for (CoinLog record : item.records) {
            last = Math.max(last, Long.parseLong(record.recordTime));
        }
        return last + interval * 60000L - now();
    }

    /** The countdown until the mission can be claimed again, or "" when it can be claimed. */
    public static String getRemainingTimeText(MissionItem item) {
        long left = getRemainingTime(item);
        return left > 0 ? durationText(left) : "";
    }

    private static String durationText(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
