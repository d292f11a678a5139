package app.habits.dashboard;

import b.p.q;

import app.data.model2.CoinBubbleItem;

public class CoinBubble2Observer implements q {
    public final MissionsViewModel viewModel;

    public CoinBubble2Observer(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        // The value already held is copied onto the new item, so only its other fields come from
        // the database emission.
        CoinBubbleItem currentItem = (CoinBubbleItem) MissionsViewModel.bubble2DataOf(this.viewModel).a();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        MissionsViewModel.bubble2DataOf(this.viewModel).a(item);
    }
}
