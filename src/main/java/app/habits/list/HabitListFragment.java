/*
 * Shows the user's habits in a RecyclerView fed by allHabits from the activity-scoped
 * HabitsViewModel. Each list emission goes to the adapter together with needsRefresh. A day change
 * from TimeProvider sets that flag and asks the view model to reload, and the flag is cleared
 * after the next submission. When the list grows, the view scrolls to the top twice: once from an
 * adapter observer and once from a delayed ScrollToTopTask. Delete and done actions arrive from
 * the adapter through RecordListAdapter.RecordActionListener. A deletion goes through a
 * confirmation dialog and then a background task.
 */
package app.habits.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import app.coins.CommonUtils;
import app.coins.TimeProvider;
import app.data.model.TaskEntity;
import app.ui.adapter.RecordListAdapter;
import app.ui.binding.HabitListBinding;
import app.ui.spacing.EdgeSpaceDecoration;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.util.List;

public class HabitListFragment extends Fragment implements RecordListAdapter.RecordActionListener {

    /**
     * Requested from the activity, so it is the same instance HabitPagerFragment gets from that
     * activity.
     */
    public HabitsViewModel viewModel;
    public HabitListBinding binding;
    public RecordListAdapter adapter;

    /**
     * Set true by a day change and passed to the next submitListReset call, then cleared. Only the
     * first list after a day change is submitted with it set.
     */
    public boolean needsRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new RecordListAdapter(getActivity());
        adapter.listener = this;
        this.viewModel = ViewModelProviders.of(getActivity()).get(HabitsViewModel.class);

        // Set up the observer after the ViewModel is initialized
        this.viewModel.getAllHabits().observe(this, new Observer<List<TaskEntity>>() {
            @Override
            public void onChanged(List<TaskEntity> habits) {
                Log.i("habits_debug", "getCustomData onChanged");
                // A list longer than what the adapter holds means items were added. The scroll is
                // posted 500 ms later on a Handler bound to the main looper, since LiveData
                // observers run on the main thread.
                if (getAdapter(HabitListFragment.this).getItemCount() < habits.size()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScrollToTopTask(HabitListFragment.this), 500);
                }
                // The flag must be read here before the next line resets it; swapping the two
                // would always pass false.
                getAdapter(HabitListFragment.this).submitListReset(habits, needsRefresh);
                setNeedsRefresh(HabitListFragment.this, false);
            }
        });

        // Created here but registered in onCreateView and unregistered in onDestroyView(), so it must exist
        // before the view is built.
        this.adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Scrolls at once whenever the adapter reports inserted items, apart from the
                // delayed scroll queued by the list observer.
                binding.recyclerView.scrollToPosition(0);
            }
        };

        // Restores whether the add button was ever pressed; HabitPagerFragment writes this
        // preference when it opens the add screen.
        boolean addClicked = CommonUtils.getBooleanPref(getContext(), "status", "hadClickAdd",
            false);
        viewModel.addClicked.set(addClicked);

        // The observer is tied to the fragment's lifecycle. LiveData also delivers an already-set
        // day when the fragment becomes active, so a reload can happen on start as well as on a
        // day change.
        TimeProvider.getInstance().dayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long day) {
                setNeedsRefresh(HabitListFragment.this, true);
                viewModel.reload();
            }
        });
    }

    /**
     * These static helpers give the anonymous observers access to the fragment's fields;
     * setNeedsRefresh returns the value it stores.
     */
    public static boolean setNeedsRefresh(final HabitListFragment fragment, final boolean value) {
        return fragment.needsRefresh = value;
    }

    public static RecordListAdapter getAdapter(final HabitListFragment fragment) {
        return fragment.adapter;
    }

    public RecyclerView.AdapterDataObserver adapterObserver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.unregisterAdapterDataObserver(adapterObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_habit_list, container, false);
        binding = HabitListBinding.bind(root);
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        binding.recyclerView.addItemDecoration(new EdgeSpaceDecoration(
            AppUtils.dpToPx(getActivity(), 15f), AppUtils.dpToPx(getActivity(), 10f))
        );

        // Paired with the unregister call in onDestroyView().
        adapter.registerAdapterDataObserver(adapterObserver);
        return root;
    }

    @Override
    public void showDaysSnackbar(int daysAgo) {
        // Zero or negative day counts show nothing; a positive count is formatted into the
        // habit_days_before string.
        if (daysAgo > 0) {
            String formattedString = String.format(getResources().getString(R.string.habit_days_before), daysAgo);
            Snackbar.make(binding.getRoot(), formattedString, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDeleteHabit(TaskEntity habit) {
        // The dialog holds the callback, and deletion runs only if the user confirms.
        AppUtils.confirmDelete(getActivity(),
                new HabitListDeleteCallback(this, habit));
    }

    @Override
    public void onHabitDone(TaskEntity habit) {
        FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("my_habit_done", null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 1 and a non-null intent are handled. A missing "diffday"
        // extra reads as 0 and shows no snackbar.
        if (requestCode == 1 && data != null) {
            int daysAgo = data.getIntExtra("diffday", 0);
            if (daysAgo > 0) {
                String formattedString = String.format(getResources().getString(R.string.habit_days_before), daysAgo);
                Snackbar.make(binding.getRoot(), formattedString, Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
