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
        // The cast expects the first-date DAO to be a MissionDao2.
        MissionDao2 dao =
                (MissionDao2) HabitsDataBase.getInstance().getFirstDateDao();

        // Launches the double-coins dialog for mission 1 only while its bonus flag is false.
        if (!dao.getMissionById(1).getBonusCount())
            DialogCoinsDoubleActivity.launch(activity, 1);
    }
}
