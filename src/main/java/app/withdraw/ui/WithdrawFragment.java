/*
 * Lists fixed withdraw amounts of 5 to 100, each paired with its coin cost at the current exchange
 * rate. The list is rebuilt whenever remote config reports ready, and the shared coin total is
 * passed to the adapter. onCreate creates the adapter and registers both observers. onCreateView
 * attaches that same adapter to each new RecyclerView, so the list and the balance outlive view
 * rebuilds.
 */
package app.withdraw.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import app.data.model.Position;
import app.ui.adapter.WithdrawAdapter;
import app.ui.binding.RecyclerBinding;
import app.ui.dialog.CancelDialogFragment;
import app.ui.spacing.FirstLastSpaceDecoration;
import app.sync.ExchangeRateHolder;
import app.remoteconfig.RemoteConfigManager;

import com.peldelin.todolist.task.R;

import java.util.ArrayList;
import java.util.List;

public class WithdrawFragment extends Fragment implements WithdrawAdapter.WithdrawCallback {
    public WithdrawListViewModel withdrawViewModel;
    public RecyclerBinding binding;
    public WithdrawAdapter adapter;
    public CancelDialogFragment cancelDialog;
    /**
     * Passed to the adapter's constructor and later assigned to its withdrawList field. It is
     * cleared and refilled in place on each config update.
     */
    public List<Position> items = new ArrayList();
    /**
     * Uses adapter, so it must only be registered after the adapter is created in onCreate.
     */
    public Observer balanceListener = new Observer<Integer>() {
        public void onChanged(Integer coins) {
            WithdrawFragment.this.adapter.setBalance(coins);
        }
    };

    public void onStart() {
        super.onStart();
        Log.i("appdevfbtest", "WithDrawFragment onStart");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("appdevfbtest", "WithDrawFragment onCreate");
        // Registered before the adapter exists. LiveData only delivers once this fragment is
        // started, by which time the adapter has been assigned below.
        RemoteConfigManager.readyLiveData.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean ready) {
                ExchangeRateHolder.exchangeRate = AppUtils.remoteConfigInt("exchange_rate");
                Log.i("appdevfbtest", "WithdrawMode.exchangeRate :" + ExchangeRateHolder.exchangeRate);
                WithdrawFragment.this.items.clear();
                // Each cost is the amount times the rate. For example, with a rate of 1000 the 5
                // entry costs 5000.
                WithdrawFragment.this.items.add(new Position(5.0f, ExchangeRateHolder.exchangeRate * 5.0f, 1));
                WithdrawFragment.this.items.add(new Position(10.0f, ExchangeRateHolder.exchangeRate * 10.0f, 1));
                WithdrawFragment.this.items.add(new Position(20.0f, ExchangeRateHolder.exchangeRate * 20.0f, 1));
                WithdrawFragment.this.items.add(new Position(30.0f, ExchangeRateHolder.exchangeRate * 30.0f, 1));
                WithdrawFragment.this.items.add(new Position(50.0f, ExchangeRateHolder.exchangeRate * 50.0f, 1));
                WithdrawFragment.this.items.add(new Position(100.0f, ExchangeRateHolder.exchangeRate * 100.0f, 1));
                WithdrawFragment.this.adapter.withdrawList = WithdrawFragment.this.items;
                WithdrawFragment.this.adapter.notifyDataSetChanged();
            }
        });
        // Created once per fragment rather than per view, so onCreateView reattaches this instance
        // and keeps its data.
        this.adapter = new WithdrawAdapter(getActivity(), this.items);
        this.adapter.callback = this;
        // The listener is removed first and then registered with this fragment. It depends on
        // the adapter created just above.
        ExchangeRateHolder.coinsLiveData.removeObserver(this.balanceListener);
        ExchangeRateHolder.coinsLiveData.observe(this, this.balanceListener);
    }

    public void onDestroyView() {
        super.onDestroyView();
        Log.i("appdev", "WithDrawFragment onDestroyView");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("appdevfbtest", "WithDrawFragment onCreateView");
        this.withdrawViewModel = ViewModelProviders.of(this).get(WithdrawListViewModel.class);
        View root = inflater.inflate(R.layout.fragment_withdraw_list, container, false);
        this.binding = RecyclerBinding.bind(root);
        this.binding.setItem(this.withdrawViewModel);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Adds a decoration built from two 10 dp values converted to pixels.
        this.binding.recyclerView.addItemDecoration(new FirstLastSpaceDecoration(AppUtils.dpToPx(getActivity(), 10.0f), AppUtils.dpToPx(getActivity(), 10.0f)));
        return root;
    }
}
