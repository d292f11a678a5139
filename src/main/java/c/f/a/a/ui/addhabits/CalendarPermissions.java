package c.f.a.a.ui.addhabits;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.peldelin.todolist.task.ui.activity.addhabits.AddHabitsActivity;

import permissions.dispatcher.PermissionUtils;

public final class CalendarPermissions {

    /**
     * Read and write are always checked and requested together as this pair.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    public static void requestCalendarPermission(AddHabitsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity,
                PERMISSIONS)) {
            // The requested permission is already available.
            activity.saveHabit();
        } else {
            // Calendar permissions have not been granted yet. Request them directly.
            ActivityCompat.requestPermissions(activity, PERMISSIONS,
                    0);
        }
    }

    public static void handlePermissionResult(AddHabitsActivity activity, int requestCode, int[] grantResults) {
        // Only request code 0 is handled here; results for any other code are ignored.
        if (requestCode == 0) {

            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Permission has been granted.
                activity.saveHabit();
            } else {
                // Permission request was denied.
                activity.onDefault();
            }
        }
    }
}
