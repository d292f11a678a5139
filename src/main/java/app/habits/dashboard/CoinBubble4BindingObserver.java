/*
 * Binds the fourth coin bubble to the fragment's layout, filling in a missing value first.
 */
package app.habits.dashboard;

import androidx.lifecycle.Observer;

import app.coins.CommonUtils;
import app.data.model2.CoinBubbleItem;

public class CoinBubble4BindingObserver implements Observer {
    public final MissionsFragment fragment;

    public CoinBubble4BindingObserver(MissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        CoinBubbleItem item = (CoinBubbleItem) o;
        // A null or empty value becomes the coins trigger count, e.g. a count of 3 gives "3". A
        // value that is already set is kept.
        if (item.getValue() == null || item.getValue().length() == 0) {
            item.setValue("" + CommonUtils.getCoinsTriggerCount());
        }
        this.fragment.binding.setBubble4Data(item);
    }
}
