package app.habits.dashboard;

import b.p.q;

import app.data.model2.EditableText;

public class LastWithdrawObserver implements q {
    public final WithdrawSharedViewModel viewModel;

    public LastWithdrawObserver(WithdrawSharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        EditableText item = (EditableText) o;
        // The value already held is copied onto the new item, so only its other fields come from
        // the database emission.
        EditableText currentItem = (EditableText) WithdrawSharedViewModel.lastWithdrawDataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        WithdrawSharedViewModel.lastWithdrawDataOf(this.viewModel).a(item);
    }
}
