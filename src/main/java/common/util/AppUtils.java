package common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.coins.CancelClickListener;
import app.coins.CoinTaskType;
import app.coins.CommonUtils;
import app.coins.ConfirmClickListener;
import app.coins.DialogActionListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.peldelin.todolist.task.application.HabitsApplication;

/**
 * The app's own helpers: analytics events, remote-config numbers, dp to px, the calendar
 * recurrence rule, the confirm dialog, and the coins and task type of each mission.
 */
public class AppUtils {
    private static final String[] WEEK_DAYS = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};

    /** Mission ids 1..19 in order; 15 to 18 are the floating coin bubbles. */
    private static final CoinTaskType[] TASK_TYPES = {
            CoinTaskType.CHECK_IN, CoinTaskType.WATCH_AD_VIDEO, CoinTaskType.GET_UP_ERALY,
            CoinTaskType.GO_TO_BED_ERALY, CoinTaskType.DRINK_WATER_3_TIMES, CoinTaskType.DRINK_WATER_8_TIMES,
            CoinTaskType.NO_FAST_FOOD_2_TIMES, CoinTaskType.SMILE_3_TIMES, CoinTaskType.SMILE_5_TIMES,
            CoinTaskType.READING, CoinTaskType.EXERCISE, CoinTaskType.CONTACT_FAIMILY_OR_FRIENDS,
            CoinTaskType.MEDITATION, CoinTaskType.GIFTBOX, CoinTaskType.RANDOM_COINS, CoinTaskType.RANDOM_COINS,
            CoinTaskType.RANDOM_COINS, CoinTaskType.RANDOM_COINS, CoinTaskType.NEW_USER};

    /** Logs an analytics event. */
    public static void logEvent(String event) {
        FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent(event, null);
    }

    /** Logs an ad event ("request", "show", ...) of an ad network. */
    public static void logAdEvent(String event, String network) {
        logEvent(network + "_" + event);
    }

    /** A remote-config value as a number; 0 when it is not one. */
    public static int remoteConfigInt(String key) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        return CommonUtils.isDigits(value) ? Integer.parseInt(value) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The calendar recurrence rule for a week rule ("7,1,3": 1 = Monday ... 7 = Sunday), ending at
     * untilMillis; -1 means no end. An empty week rule repeats daily.
     */
    public static String recurrenceRule(String weekRule, long untilMillis) {
        StringBuilder rule = new StringBuilder();
        if (weekRule == null || weekRule.length() == 0) {
            rule.append("FREQ=DAILY;INTERVAL=1");
        } else {
            rule.append("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=");
            String[] days = weekRule.split(",");
            for (int i = 0; i < days.length; i++) {
                if (i > 0) rule.append(',');
                rule.append(WEEK_DAYS[Integer.parseInt(days[i].trim()) - 1]);
            }
        }
        if (untilMillis != -1) {
            rule.append(";UNTIL=").append(DeviceUtils.formatDate(untilMillis));
        }
        return rule.toString();
    }

    /** Asks to confirm a deletion; OK confirms, Cancel or back cancels. */
    public static void confirmDelete(Activity activity, final DialogActionListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Delete this habit?")
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(listener))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(listener))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancel();
                    }
                })
                .show();
    }

    /** The coins a mission pays. */
    public static int missionCoins(int missionId) {
        switch (taskType(missionId)) {
            case NEW_USER:
                return 5000;
            case CHECK_IN:
            case GIFTBOX:
                return 100;
            case RANDOM_COINS:
                return CommonUtils.getCoinsTriggerCount();
            default:
                return 50;
        }
    }

    /** The task type a mission's coins are reported under. */
    public static CoinTaskType taskType(int missionId) {
        return missionId >= 1 && missionId <= TASK_TYPES.length ? TASK_TYPES[missionId - 1] : CoinTaskType.RANDOM_COINS;
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
