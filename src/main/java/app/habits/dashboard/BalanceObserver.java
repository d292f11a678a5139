package app.habits.dashboard;

import androidx.lifecycle.LiveData;

import b.p.p;
import b.p.q;

import app.data.model2.CachedText;

public class BalanceObserver implements q {
    public final WithdrawSharedViewModel viewModel;
    public final LiveData balanceLiveData;

    public BalanceObserver(WithdrawSharedViewModel viewModel, LiveData liveData) {
        this.viewModel = viewModel;
        this.balanceLiveData = liveData;
    }

    @Override
    public void a(Object o) {
        // The argument is unused. balanceData instead gets the current value read back from
        // balanceLiveData.
        CachedText balanceData = (CachedText) o;
        ((p) this.viewModel.balanceData).a(balanceLiveData.a());
    }
}
