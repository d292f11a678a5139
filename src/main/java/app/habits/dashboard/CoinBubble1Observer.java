package app.habits.dashboard;

import b.p.q;

import app.data.model2.CoinBubbleItem;

public class CoinBubble1Observer implements q {
    public final MissionsViewModel viewModel;

    public CoinBubble1Observer(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        // A value already held wins. The new item takes the current value, so a database emission
        // does not overwrite what is shown.
        CoinBubbleItem currentItem = (CoinBubbleItem) MissionsViewModel.bubble1DataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        MissionsViewModel.bubble1DataOf(this.viewModel).a(item);
    }
}
