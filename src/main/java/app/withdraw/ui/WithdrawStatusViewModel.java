package app.withdraw.ui;

import b.l.j;
import b.p.u;

import app.coins.CommonUtils;

import com.peldelin.todolist.task.application.HabitsApplication;

public class WithdrawStatusViewModel extends u {
    public final j<Boolean> statusData = new j();
    public WithdrawStatusViewModel() {
        super();
        // Starts from the stored hadClickHistroy flag, false if never set, so the first history
        // visit is remembered across restarts.
        this.statusData.a(CommonUtils.getBooleanPref(HabitsApplication.appContext,"status", "hadClickHistroy", false));
    }
}
