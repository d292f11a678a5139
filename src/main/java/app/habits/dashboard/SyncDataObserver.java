package app.habits.dashboard;

import b.p.q;

import app.data.model2.EditableText;

public class SyncDataObserver implements q {
    public final WithdrawSharedViewModel viewModel;

    public SyncDataObserver(WithdrawSharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        EditableText item = (EditableText) o;
        // The current value survives each emission. Only the first emission, when nothing is held
        // yet, keeps the database value.
        EditableText currentItem = (EditableText) WithdrawSharedViewModel.syncDataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        WithdrawSharedViewModel.syncDataOf(this.viewModel).a(item);
    }
}
