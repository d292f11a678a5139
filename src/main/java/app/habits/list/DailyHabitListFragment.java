/*
 * Shows the done-habit list from the activity-scoped HabitsViewModel in a RecordListAdapter kept
 * in edit mode, and handles the adapter's callbacks. onCreate builds the adapter and every
 * observer, so they outlive view recreation. onCreateView attaches the adapter and its data
 * observer to each new RecyclerView, and onDestroyView detaches the observer. Time ticks rewrite
 * each bound row's time text, day changes trigger a reload that is submitted with a reset flag,
 * and completed built-in habits are reported to Firebase Analytics. Backdated check-ins produce a
 * snackbar, either from an activity result or from the adapter.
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

import app.coins.CommonUtils;
import app.coins.TimeProvider;
import app.coins.TimeUtils;
import app.data.model.TaskEntity;
import app.ui.adapter.RecordListAdapter;
import app.ui.binding.FragmentCoinslistBinding;
import app.ui.spacing.EdgeSpaceDecoration;

import common.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DailyHabitListFragment extends Fragment  implements RecordListAdapter.RecordActionListener {

    public HabitsViewModel viewModel;
    public FragmentCoinslistBinding binding;
    public RecordListAdapter adapter;

    /**
     * needsRefresh is true only between a day change and the next list delivery. adapterObserver
     * is owned by the fragment but attached to each view in turn.
     */
    public boolean needsRefresh = false;
    public RecyclerView.AdapterDataObserver adapterObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RecordListAdapter(getActivity());
        adapter.editMode = true;
        adapter.listener = this;
        // Scoped to the activity, so this fragment shares its HabitsViewModel with anything else
        // that asks the activity for one.
        viewModel = ViewModelProviders.of(getActivity()).get(HabitsViewModel.class);
        viewModel.getDoneHabits().observe(this, new Observer<List<TaskEntity>>() {
            @Override
            public void onChanged(List<TaskEntity> habits) {
                Log.i("luca", "getCustomData onChanged");
                // Scrolls to the top only when the new list is longer than what the adapter holds.
                // For example, 3 rows shown and 4 arriving scrolls after 500 ms, while going from
                // 4 to 4 or from 4 to 3 does not.
                if (adapter.getItemCount() < habits.size()) {
                    Handler handler = new Handler();
                    // The 500 ms delay lets the submitted list land before
                    // binding.habitList.scrollToPosition(0) runs.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            binding.habitList.scrollToPosition(0);
                        }
                    }, 500);
                }

                // needsRefresh applies to this one submission only and is cleared right after. A
                // day change sets it again, so the first list after a rollover is submitted with
                // true.
                adapter.submitListReset(habits, needsRefresh);
                needsRefresh = false;
            }
        });
        // Created here but registered in onCreateView and removed in onDestroyView(). Any insert,
        // whatever its position, triggers binding.habitList.scrollToPosition(0).
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                binding.habitList.scrollToPosition(0);
            }

            @Override
            public void onChanged() {}
        };
        // Seeds addClicked from the saved "hadClickAdd" preference, defaulting to false.
        viewModel.addClicked.postValue(CommonUtils.getBooleanPref(getContext(), "status", "hadClickAdd", false));
        TimeProvider.getInstance().dayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long day) {
                // The flag is set before reload so that it is already true when the reloaded list
                // reaches the getDoneHabits observer.
                needsRefresh = true;
                viewModel.reload();
            }
        });
        TimeProvider.getInstance().timeLiveData.observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar now) {
                // adapter.holders maps an adapter position to its bound holder. Each tick
                // recomputes that position's time text as the row title, and pins the row only
                // when the text is non-empty, so a null or empty text unpins it.
                Iterator iterator = adapter.holders.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry)iterator.next();
                    RecordListAdapter.RecordViewHolder holder = (RecordListAdapter.RecordViewHolder)pair.getValue();
                    TaskEntity habit = adapter.getItem(((Integer)pair.getKey()).intValue());
                    String timeText = TimeUtils.getTimeText(habit);
                    holder.binding.setTitle(timeText);
                    if (timeText != null && timeText.length() > 0) {
                        holder.binding.setPinned(true);
                    } else {
                        holder.binding.setPinned(false);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coinslist, container, false);

        this.binding = FragmentCoinslistBinding.bind(root);
        binding.setViewModel(viewModel);
        binding.habitList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.habitList.setAdapter(adapter);
        // Spacing is 15 dp horizontally and 10 dp vertically, converted to pixels for this display
        // before building the decoration.
        int horizontalSpacing = AppUtils.dpToPx(getActivity(), 15.0F);
        int verticalSpacing = AppUtils.dpToPx(getActivity(), 10.0F);
        // The decoration is added on each onCreateView, but each time to a freshly inflated list,
        // so decorations don't stack.
        binding.habitList.addItemDecoration(new EdgeSpaceDecoration(horizontalSpacing, verticalSpacing));
        // Registering an observer that is already registered throws, so every onCreateView must be
        // matched by onDestroyView() before the next one.
        adapter.registerAdapterDataObserver(adapterObserver);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter itself stays with the fragment; only the observer pointing at this view's
        // list is removed.
        adapter.unregisterAdapterDataObserver(adapterObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a result intent is handled. A missing "diffday" extra reads as
        // 0 and shows nothing. Example: a diffday of 3 is formatted into the addtrigger_succ
        // string and shown for Snackbar.LENGTH_LONG.
        if (requestCode == 1 && data != null) {
            int daysAgo = data.getIntExtra("diffday", 0);
            if (daysAgo > 0) {
                String message = String.format(getResources().getString(R.string.addtrigger_succ), daysAgo);
                Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the same message as the activity-result path, reached from the adapter through
     * RecordActionListener. Zero or negative day counts show nothing.
     */
    @Override
    public void showDaysSnackbar(int daysAgo) {
        if (daysAgo > 0) {
            String message = String.format(getResources().getString(R.string.addtrigger_succ), daysAgo);
            Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onHabitDone(TaskEntity item) {
        // The first MissionType whose value equals the habit's preBuiltInIndex decides the event. A
        // matching type outside the switch logs nothing. No match logs nothing.
        CommonUtils.MissionType[] types = CommonUtils.MissionType.values();
        int length = types.length;
        for (int i = 0; i < length; i++) {
            CommonUtils.MissionType type = types[i];
            if (type.value == item.preBuiltInIndex) {
                // Log an analytics event for the first built-in habit type that matches
                switch (type) {
                    case GET_UP_EARLY:
                        // Each event is logged with a null parameter bundle, using the
                        // application-wide context rather than the fragment's.
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_get_up_early_done", null);
                        break;
                    case GO_TO_BED_EARLY:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_go_to_bed_early_done", null);
                        break;
                    case DRINK_WATER:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_drink_water_done", null);
                        break;
                    case NO_FAST_FOOD:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_no_fast_food_done", null);
                        break;
                    case SMILE:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_smile_done", null);
                        break;
                    case READING:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_reading_done", null);
                        break;
                    case EXERCISE:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_exercise_done", null);
                        break;
                    case CONTACT_PARENTS:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_contact_parents_done", null);
                        break;
                    case MEDITATION:
                        FirebaseAnalytics.getInstance(HabitsApplication.context).logEvent("daily_habit_meditation_done", null);
                        break;
                    default:
                        break;
                }
                // This break leaves the for loop; the breaks inside the switch only leave the
                // switch. Without it, later types with the same value would be checked too.
                break;
            }
        }
    }

    @Override
    public void onDeleteHabit(TaskEntity item) {
    }
}
