/*
 * Empty view model, bound as the withdraw history layout's loading model.
 */
package app.withdraw.ui;

import androidx.lifecycle.ViewModel;

public class HistoryViewModel extends ViewModel {
    public HistoryViewModel() {
        super();
    }
}
