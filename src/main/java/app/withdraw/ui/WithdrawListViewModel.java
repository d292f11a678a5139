/*
 * Empty view model, bound to the withdraw list layout through setItem.
 */
package app.withdraw.ui;

import androidx.lifecycle.ViewModel;

public class WithdrawListViewModel extends ViewModel {
    public WithdrawListViewModel() {
        super();
    }
}
