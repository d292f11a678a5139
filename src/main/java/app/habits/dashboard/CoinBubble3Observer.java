package app.habits.dashboard;

import androidx.lifecycle.Observer;

import app.data.model2.CoinBubbleItem;

public class CoinBubble3Observer implements Observer {
    public final MissionsViewModel viewModel;

    public CoinBubble3Observer(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        // If bubble3Data already holds an item, its value is kept and the rest of the new item
        // replaces it.
        CoinBubbleItem currentItem = (CoinBubbleItem) MissionsViewModel.bubble3DataOf(this.viewModel).getValue();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        MissionsViewModel.bubble3DataOf(this.viewModel).postValue(item);
    }
}
