package app.habits.dashboard;

import b.p.q;

import app.data.model2.EditableText;

public class HistoryDataObserver implements q {
    public final WithdrawSharedViewModel viewModel;

    public HistoryDataObserver(WithdrawSharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        EditableText item = (EditableText) o;
        // If historyData already holds an item, its value is kept and the rest of the new item
        // replaces it.
        EditableText currentItem = (EditableText) WithdrawSharedViewModel.historyDataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        WithdrawSharedViewModel.historyDataOf(this.viewModel).a(item);
    }
}
