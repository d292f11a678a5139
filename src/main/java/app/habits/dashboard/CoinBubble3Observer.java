package app.habits.dashboard;

import b.p.q;

import app.data.model2.CoinBubbleItem;

public class CoinBubble3Observer implements q {
    public final MissionsViewModel viewModel;

    public CoinBubble3Observer(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        // If bubble3Data already holds an item, its value is kept and the rest of the new item
        // replaces it.
        CoinBubbleItem currentItem = (CoinBubbleItem) MissionsViewModel.bubble3DataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        MissionsViewModel.bubble3DataOf(this.viewModel).a(item);
    }
}
