/*
 * Forwards each item of the fourth coin-bubble stream into bubble4Data, replacing the item's value
 * with the one already held there.
 */
package app.habits.dashboard;

import androidx.lifecycle.Observer;

import app.data.model2.CoinBubbleItem;

public class CoinBubble4Observer implements Observer {
    public final MissionsViewModel viewModel;

    public CoinBubble4Observer(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        // Null until the first post lands, so the first item keeps its own value.
        CoinBubbleItem currentItem = (CoinBubbleItem) MissionsViewModel.bubble4DataOf(this.viewModel).getValue();
        if (currentItem != null) {
            item.setValue(currentItem.getValue());
        }
        MissionsViewModel.bubble4DataOf(this.viewModel).postValue(item);
    }
}
