package common.util;

import android.content.Context;

import app.reward.CoinsSource;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Helpers for the calendar code and the ad events. */
public class DeviceUtils {
    public static void checkContext(Context context) {
        AppUtils.requireNonNull(context, "context cannot be null");
    }

    /** A time as a calendar rule's UNTIL date-time, in UTC. */
    public static String formatDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    public static void logEvent(CoinsSource source, String event, String network) {
        AppUtils.logAdEvent(event, network);
    }
}
