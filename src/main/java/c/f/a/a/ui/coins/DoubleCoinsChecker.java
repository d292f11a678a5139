package c.f.a.a.ui.coins;

import app.dao.MissionItemDaoImpl;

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
        // The cast expects the user-marker DAO to be a MissionItemDaoImpl.
        MissionItemDaoImpl dao =
                (MissionItemDaoImpl) HabitsDataBase.getInstance().missionItemDao();

        // Launches the double-coins dialog for mission 1 only while it isn't complete today.
        if (!dao.getMissionById(1).isComplete())
            DialogCoinsDoubleActivity.launch(activity, 1);
    }
}
