/*
 * Holds whether the history tab has been opened, read from the hadClickHistroy preference with
 * false as the default. The container fragment binds it, sets it on the first history visit and
 * then hides its icon.
 */
package app.withdraw.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.coins.CommonUtils;

import com.peldelin.todolist.task.application.HabitsApplication;

public class WithdrawStatusViewModel extends ViewModel {
    public final ObservableField<Boolean> statusData = new ObservableField();
    public WithdrawStatusViewModel() {
        super();
        this.statusData.set(CommonUtils.getBooleanPref(HabitsApplication.appContext,"status", "hadClickHistroy", false));
    }
}
