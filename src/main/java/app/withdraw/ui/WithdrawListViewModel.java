package app.withdraw.ui;

import b.p.u;

/**
 * Holds no state. It is bound as the item of the withdraw page layout.
 */
public class WithdrawListViewModel extends u {
    public WithdrawListViewModel() {
        super();
    }
}
