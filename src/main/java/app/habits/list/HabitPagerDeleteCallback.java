/*
 * Deletes a habit from the pager screen after the user confirms. Confirming starts a background
 * HabitPagerDeleteTask for the stored habit without logging analytics. Cancelling does nothing.
 */
package app.habits.list;

import app.coins.AsyncTasks;
import app.coins.DialogActionListener;
import app.data.model.TaskEntity;

public class HabitPagerDeleteCallback implements DialogActionListener {


    public final TaskEntity habit;

    public HabitPagerDeleteCallback(HabitPagerFragment fragment, TaskEntity habit) {
        this.habit = habit;
    }

    @Override
    public void onConfirm() {
        AsyncTasks.execute(new HabitPagerDeleteTask(this));
    }

    @Override
    public void cancel() {
    }
}
