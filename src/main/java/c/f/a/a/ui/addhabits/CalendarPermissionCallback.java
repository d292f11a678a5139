/*
 * Handles the buttons of the calendar-permission explanation dialog on the add-habit screen.
 * Confirming records that the explanation was shown, then saves at once if calendar read and write
 * access are already granted, and otherwise requests them. Cancelling leaves everything unchanged.
 */
package c.f.a.a.ui.addhabits;

import androidx.core.app.ActivityCompat;

import app.coins.CommonUtils;
import app.coins.DialogActionListener;

import com.peldelin.todolist.task.ui.activity.addhabits.AddHabitsActivity;

import permissions.dispatcher.PermissionUtils;

public class CalendarPermissionCallback implements DialogActionListener {
    public final AddHabitsActivity activity;

    public CalendarPermissionCallback(final AddHabitsActivity source) {
        this.activity = source;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onConfirm() {
        CommonUtils.putBooleanPref(activity, "status",
                "hadShowCalendarPermission", true);
        if (PermissionUtils.hasSelfPermissions(activity, CalendarPermissions.PERMISSIONS)) {
            activity.saveHabit();
        } else {

            // Request code 0 is the only code that CalendarPermissions.handlePermissionResult acts
            // on.
            ActivityCompat.requestPermissions(activity, CalendarPermissions.PERMISSIONS,
                    0);
        }
    }
}
