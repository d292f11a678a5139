/*
 * Passes each new second-bubble item to the view model's second bubble data, keeping the value of
 * the item already held there.
 */
package app.habits.dashboard;

import androidx.lifecycle.Observer;

import app.data.model2.CoinBubbleItem;

public class CoinBubble2Observer implements Observer {
    public final MissionsViewModel viewModel;

    public CoinBubble2Observer(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        CoinBubbleItem currentItem = (CoinBubbleItem) MissionsViewModel.bubble2DataOf(this.viewModel).getValue();
        // With nothing held yet, the new item keeps its own value.
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        MissionsViewModel.bubble2DataOf(this.viewModel).postValue(item);
    }
}
