/*
 * Deletes a habit from the list screen after the user confirms. Confirming logs an analytics
 * event, then starts a background delete task that reads this habit. Cancelling does nothing.
 */
package app.habits.list;

import app.coins.AsyncTasks;
import app.coins.DialogActionListener;
import app.data.model.TaskEntity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.application.HabitsApplication;

public class HabitListDeleteCallback implements DialogActionListener {


    /**
     * The habit to delete; the delete task reads its noticeTimes and id.
     */
    public final TaskEntity habit;

    public HabitListDeleteCallback(HabitListFragment fragment, TaskEntity habit) {
        this.habit = habit;
    }

    @Override
    public void onConfirm() {
        FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("click_delete_habit", null);
        AsyncTasks.execute(new HabitListDeleteTask(this));
    }

    @Override
    public void cancel() {
    }
}
