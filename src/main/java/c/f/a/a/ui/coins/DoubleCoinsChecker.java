package c.f.a.a.ui.coins;

import app.dao.MissionDao2;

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
        // The cast expects the user-marker DAO to be a MissionDao2.
        MissionDao2 dao =
                (MissionDao2) HabitsDataBase.getInstance().userMarker();

        // Launches the double-coins dialog for mission 1 only while it isn't complete today.
        if (!dao.getMissionById(1).isComplete())
            DialogCoinsDoubleActivity.launch(activity, 1);
    }
}
