/*
 * Hosts a two-tab pager with a withdraw page and a history page above a header that shows the coin
 * total and its value at the current exchange rate. Balance, exchange rate, history and sync flags
 * live in static LiveData and fields on ExchangeRateHolder, which the child pages also read. The
 * first visit to the history tab starts the history download if none has arrived yet, and it
 * stores that the tab was opened. onCreate fills the page lists before onCreateView builds the
 * adapter that reads them.
 */
package app.withdraw.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import common.util.AppUtils;

import app.coins.AsyncTasks;
import app.coins.CommonUtils;
import app.coins.GetConvertListTask;
import app.remoteconfig.RemoteConfigManager;
import app.sync.ExchangeHistoryCallback;
import app.sync.ExchangeRateHolder;
import app.ui.binding.TabPagerBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawContainerFragment extends Fragment {
    public WithdrawStatusViewModel statusViewModel;
    public TabPagerBinding binding;
    /**
     * Filled in onCreate and read by position in the pager adapter, so pages and titles must keep
     * the same length and order.
     */
    public List<Fragment> pageFragments = new ArrayList();
    public List<String> pageTitles = new ArrayList();
    /**
     * Set the first time this fragment requests the history so the download starts at most once
     * per instance. It is never reset.
     */
    public boolean hasLoadedHistory = false;
    public Observer balanceListener = new Observer<Integer>() {
        public void onChanged(Integer balance) {
            WithdrawContainerFragment.this.showBalance(balance);
        }
    };
    /**
     * Whatever value syncSuccessFlag carries, the pager jumps to the history page at index 1.
     */
    public Observer switchListener = new Observer<Boolean>() {
        public void onChanged(Boolean success) {
            WithdrawContainerFragment.this.binding.viewPager.setCurrentItem(1);
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("appdev", "WithDrawContralFragment onCreate");
        this.pageFragments.add(new WithdrawFragment());
        this.pageFragments.add(new WithdrawHistoryFragment());
        this.pageTitles.add("Withdraw");
        this.pageTitles.add("History");
        // Passing null makes showBalance reload the exchange rate from remote config and reread
        // the stored coin total.
        RemoteConfigManager.readyLiveData.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean ready) {
                WithdrawContainerFragment.this.showBalance(null);
            }
        });
    }

    public void onDestroyView() {
        super.onDestroyView();
        Log.i("appdev", "WithDrawContralFragment onDestroyView");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("appdev", "WithDrawContralFragment onCreateView");
        // Scoped to this fragment, so the same view model survives view rebuilds while the
        // fragment lives.
        this.statusViewModel = ViewModelProviders.of(this).get(WithdrawStatusViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        this.binding = TabPagerBinding.bind(rootView);
        this.binding.setTabModel(this.statusViewModel);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Boolean clicked = Boolean.valueOf(true);
                // Index 1 is the history page, added second in onCreate.
                if (position == 1) {
                    FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("me_click", null);
                    // The download starts only when no history value is stored and this fragment
                    // has not asked yet. The loading flag is posted first so the history page
                    // shows its spinner, then GetConvertListTask runs through AsyncTasks with an
                    // ExchangeHistoryCallback.
                    if (!WithdrawContainerFragment.this.hasLoadedHistory && ExchangeRateHolder.exchangeHistoryLiveData.getValue() == null) {
                        WithdrawContainerFragment.this.hasLoadedHistory = true;
                        Log.i("appdevtime", "syncCoinsExchangeHistory");
                        ExchangeRateHolder.syncLoadingFlag.postValue(clicked);
                        Context context = HabitsApplication.appContext;
                        ExchangeHistoryCallback exchangeHistoryCallback = new ExchangeHistoryCallback();
                        AsyncTasks.execute(new GetConvertListTask(context, exchangeHistoryCallback));
                    }
                    // Only the first history visit stores hadClickHistroy and hides the icon. Later
                    // visits skip this.
                    if (!WithdrawContainerFragment.this.statusViewModel.statusData.get().booleanValue()) {
                        WithdrawContainerFragment.this.statusViewModel.statusData.set(clicked);
                        CommonUtils.putBooleanPref(WithdrawContainerFragment.this.getContext(), "status", "hadClickHistroy", true);
                        WithdrawContainerFragment.this.binding.icon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }
        });
        // Built on the activity's fragment manager. It hands back the same fragment instances kept
        // in pageFragments, never new ones.
        this.binding.viewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return WithdrawContainerFragment.this.pageFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return WithdrawContainerFragment.this.pageFragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence) WithdrawContainerFragment.this.pageTitles.get(position);
            }
        });
        // Tab labels come from the adapter's getPageTitle, so they follow pageTitles.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        // The same listener instance is removed and then registered again on each view creation,
        // which is why it lives in a field.
        ExchangeRateHolder.coinsLiveData.removeObserver(this.balanceListener);
        ExchangeRateHolder.coinsLiveData.observe(this, this.balanceListener);
        ExchangeRateHolder.syncSuccessFlag.removeObserver(this.switchListener);
        ExchangeRateHolder.syncSuccessFlag.observe(this, this.switchListener);
        return rootView;
    }

    /**
     * Shows the coin total and that total divided by the exchange rate. A null argument means
     * refresh: reload the rate and use the current coinsLiveData value, and do nothing if that
     * value is still null.
     */
    public final void showBalance(Integer balance) {
        if(balance == null) {
            // This branch runs when remote config becomes ready, so the rate is reloaded before
            // dividing.
            ExchangeRateHolder.exchangeRate = AppUtils.remoteConfigInt("exchange_rate");
            balance = ExchangeRateHolder.coinsLiveData.getValue();
            if(balance != null) {
                binding.titleView.setText(String.valueOf(balance));
                // Whole amounts are shown without decimals
                if ((int) (balance / ExchangeRateHolder.exchangeRate) - balance / ExchangeRateHolder.exchangeRate == 0) {
                    int dollars = (int) (balance / ExchangeRateHolder.exchangeRate);
                    DecimalFormat df = new DecimalFormat("#.#####");
                    binding.subtitleView.setText(df.format(dollars));
                } else {
                    DecimalFormat df = new DecimalFormat("#.#####");
                    // "#.#####" keeps at most five decimal places and drops trailing zeros.
                    binding.subtitleView.setText(df.format(balance / ExchangeRateHolder.exchangeRate));
                }
            }
        } else {
            // Same formatting as the null branch, applied to the balance delivered by
            // coinsLiveData.
            binding.titleView.setText(String.valueOf(balance));
            if ((int) (balance / ExchangeRateHolder.exchangeRate) - balance / ExchangeRateHolder.exchangeRate == 0) {
                int dollars = (int) (balance / ExchangeRateHolder.exchangeRate);
                DecimalFormat df = new DecimalFormat("#.#####");
                binding.subtitleView.setText(df.format(dollars));
            } else {
                DecimalFormat df = new DecimalFormat("#.#####");
                binding.subtitleView.setText(df.format(balance / ExchangeRateHolder.exchangeRate));
            }
        }
    }
}
