package app.habits.dashboard;

import b.p.q;

import app.data.model2.EditableText;

public class PendingWithdrawObserver implements q {
    public final WithdrawSharedViewModel viewModel;

    public PendingWithdrawObserver(WithdrawSharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        EditableText item = (EditableText) o;
        // A value already held wins. The new item takes the current value, so a database emission
        // does not overwrite what is shown.
        EditableText currentItem = (EditableText) WithdrawSharedViewModel.pendingDataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        WithdrawSharedViewModel.pendingDataOf(this.viewModel).a(item);
    }
}
