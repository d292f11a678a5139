package app.coins;

import android.content.Context;
import android.view.View;

import app.data.model.StatsGroup;

import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;

import java.util.List;
import java.util.Random;

/** Preferences, click debounce and small checks used across the app. */
public class CommonUtils {
    private static final String AUDIT_FILE = "withdraw_status";
    private static final String AUDIT_KEY = "audit_times_status";
    private static final Random random = new Random();

    public static long lastClickTime;
    public static int lastViewId;

    /** The built-in habits; value is the habit's pre_built_in_index. */
    public enum MissionType {
        GET_UP_EARLY(1), GO_TO_BED_EARLY(2), DRINK_WATER(3), NO_FAST_FOOD(4), SMILE(5), READING(6), EXERCISE(7),
        CONTACT_PARENTS(8), MEDITATION(9);

        public final int value;

        MissionType(int value) {
            this.value = value;
        }
    }

    /**
     * False for a second click on the same view id within 500 ms. The time and id of every click
     * are recorded, dropped ones too.
     */
    public static boolean allowClick(View view) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        boolean allowed = id != lastViewId || now - lastClickTime > 500;
        lastViewId = id;
        lastClickTime = now;
        return allowed;
    }

    public static boolean getBooleanPref(Context context, String file, String key, boolean def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void putBooleanPref(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** The stored string, or null when the key is absent. */
    public static String getStringPref(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putStringPref(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** True for a non-empty string of digits only. */
    public static boolean isDigits(String text) {
        return text != null && text.matches("\\d+");
    }

    public static boolean isNumeric(String text) {
        return isDigits(text);
    }

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** The coins offered by a floating coin bubble that has no amount yet. */
    public static int getCoinsTriggerCount() {
        return randomInt(10, 50);
    }

    public static void reportCustomRepeatUnit(String unit) {
        AppUtils.logEvent("custom_repeat_unit_" + unit);
    }

    /** Keeps the newest withdrawal (by its time) as the one whose approval is awaited. */
    public static void saveAuditRecord(StatsGroup.StatsItem last) {
        putStringPref(HabitsApplication.appContext, AUDIT_FILE, AUDIT_KEY, String.valueOf(last.time));
    }

    /**
     * True when the awaited withdrawal is now paid out (total 1). Once it is no longer under
     * review (total 0) it stops being awaited.
     */
    public static boolean processAuditList(List<StatsGroup.StatsItem> items) {
        String awaited = getStringPref(HabitsApplication.appContext, AUDIT_FILE, AUDIT_KEY);
        if (awaited == null || items == null) return false;
        for (StatsGroup.StatsItem item : items) {
            if (String.valueOf(item.time).equals(awaited) && item.total != 0) {
                putStringPref(HabitsApplication.appContext, AUDIT_FILE, AUDIT_KEY, "");
                return item.total == 1;
            }
        }
        return false;
    }
}
