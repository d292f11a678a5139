/*
 * Asks the HabitsDataBase singleton's mission DAO whether mission 1 is complete, and if it is not,
 * launches the double-coins dialog from the stored main activity, passing 1.
 */
package c.f.a.a.ui.coins;

import com.peldelin.todolist.task.data.database.HabitsDataBase;
import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;
import com.peldelin.todolist.task.ui.activity.MainActivity;

public class DoubleCoinsChecker implements Runnable {
    public final MainActivity activity;

    public DoubleCoinsChecker(MainActivity source) {
        this.activity = source;
    }

    @Override
    public void run() {
        // Launches the double-coins dialog for mission 1 only while it isn't complete today.
        if (!HabitsDataBase.getInstance().missionItemDao().getMissionById(1).isComplete())
            DialogCoinsDoubleActivity.launch(activity, 1);
    }
}
