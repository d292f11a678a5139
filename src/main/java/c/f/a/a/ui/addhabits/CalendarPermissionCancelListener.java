/*
 * When the permission dialog is cancelled, sets the activity's habit form back to an unlimited end
 * date, so endDate is no longer read.
 */
package c.f.a.a.ui.addhabits;

import android.content.DialogInterface;

import com.peldelin.todolist.task.ui.activity.addhabits.AddHabitsActivity;

public class CalendarPermissionCancelListener implements DialogInterface.OnCancelListener {

    public final AddHabitsActivity source;

    public CalendarPermissionCancelListener(AddHabitsActivity source) {
        this.source = source;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {

        source.viewModel.unlimited.setValue(true);
    }
}
