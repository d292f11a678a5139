/*
 * Shows exchange history records sorted newest first, switching between the record list, an
 * empty-state footer and a loading spinner. The records come from
 * ExchangeRateHolder.exchangeHistoryLiveData, and the loading state comes from its
 * syncLoadingFlag, which the container fragment posts before it starts a download. One records
 * list is shared with the adapter and updated in place, so each new view shows what was already
 * loaded.
 */
package app.withdraw.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.model.StatsGroup;
import app.data.model.StatsGroup.StatsItem;
import app.sync.ExchangeRateHolder;
import app.ui.adapter.WithdrawRecordAdapter;
import app.ui.binding.LoadingBinding;

import com.peldelin.todolist.task.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WithdrawHistoryFragment extends Fragment {
    public HistoryViewModel historyViewModel;
    public LoadingBinding binding;
    public WithdrawRecordAdapter adapter;
    /**
     * Handed to each new adapter. It is cleared and refilled rather than replaced, so
     * notifyDataSetChanged is enough to refresh.
     */
    public List<StatsItem> records = new ArrayList();
    public Observer recordsListener = new Observer<StatsGroup>() {
        public void onChanged(StatsGroup history) {
            // A history with null items is ignored, leaving the records and views as they were.
            List items = history.items;
            if (items != null) {
                // Sorts in place, so the list owned by the StatsGroup is reordered before it is
                // copied here.
                Collections.sort(items, new HistoryComparator());
                WithdrawHistoryFragment.this.records.clear();
                WithdrawHistoryFragment.this.records.addAll(items);
                WithdrawHistoryFragment.this.adapter.notifyDataSetChanged();
                // An empty list shows only the footer.
                if (items.size() == 0) {
                    WithdrawHistoryFragment.this.binding.contentLayout.setVisibility(View.GONE);
                    WithdrawHistoryFragment.this.binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    WithdrawHistoryFragment.this.binding.contentLayout.setVisibility(View.VISIBLE);
                    WithdrawHistoryFragment.this.binding.footerLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    public void onResume() {
        super.onResume();
        Log.i("appdevtime", "WithDrawHistoryFragment onResume");
    }

    public void onStart() {
        super.onStart();
        Log.i("appdevtime", "WithDrawHistoryFragment onStart");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("appdevtime", "WithDrawHistoryFragment onCreate");
        // Registered in onCreate before any view exists. The binding check below skips calls that
        // arrive before onCreateView has run.
        ExchangeRateHolder.syncLoadingFlag.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean loading) {
                Log.i("appdevtime", "WithDrawHistoryFragment getIsSynchingCoinsExchangeHistory  onChanged:" + loading);
                if (WithdrawHistoryFragment.this.binding != null) {
                    // A null value is treated as not loading.
                    if (loading != null && loading.booleanValue()) {
                        WithdrawHistoryFragment.this.binding.footerLayout.setVisibility(View.GONE);
                        WithdrawHistoryFragment.this.binding.loadingView.setVisibility(View.VISIBLE);
                        WithdrawHistoryFragment.this.binding.loadingView.startLoading();
                    } else {
                        // The footer is the empty state, so it shows only without records.
                        WithdrawHistoryFragment.this.binding.footerLayout.setVisibility(WithdrawHistoryFragment.this.records.isEmpty() ? View.VISIBLE : View.GONE);
                        WithdrawHistoryFragment.this.binding.loadingView.setVisibility(View.GONE);
                        WithdrawHistoryFragment.this.binding.loadingView.stopLoading();
                    }
                }
            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("appdev", "WithDrawHistoryFragment onCreateView");
        Log.i("appdevtime", "WithDrawHistoryFragment onCreateView");
        this.historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        View contentView = inflater.inflate(R.layout.fragment_withdraw_history, container, false);
        this.binding = LoadingBinding.bind(contentView);
        this.binding.setLoadingModel(this.historyViewModel);
        this.binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built for each view but wraps the fragment's records list, so earlier
        // records appear at once.
        this.adapter = new WithdrawRecordAdapter(getActivity(), this.records);
        this.binding.listView.setAdapter(this.adapter);
        this.binding.loadingView.setViewColor(Color.rgb(249, 64, 91));
        this.binding.loadingView.setRoundColor(Color.rgb(255, 0, 0));
        // Removing first keeps a single registration. If a history value is already stored,
        // LiveData delivers it to the listener once the fragment is active, filling the new view.
        ExchangeRateHolder.exchangeHistoryLiveData.removeObserver(this.recordsListener);
        ExchangeRateHolder.exchangeHistoryLiveData.observe(this, this.recordsListener);
        return contentView;
    }
}
