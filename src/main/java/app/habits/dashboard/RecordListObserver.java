package app.habits.dashboard;

import b.p.q;

import java.util.List;

public class RecordListObserver implements q {
    public final WithdrawSharedViewModel viewModel;

    public RecordListObserver(WithdrawSharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        List missionItems = (List) o;
        this.viewModel.historyList.a(missionItems);
    }
}
