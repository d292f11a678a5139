/*
 * Hosts a ViewPager with two tabs, daily habits and the user's habit list, plus an add button that
 * opens AddHabitsActivity. It shares the activity-scoped HabitsViewModel and keeps two flags there
 * and in the "status" preferences. addClicked is set when the add screen opens. customClicked is
 * set on the first visit to the second tab, which also hides the custom tip view. A true refresh
 * flag opens the add screen the same way the button does. The add screen's result, request code 1,
 * may show a days snackbar and then selects the second tab.
 */
package app.habits.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import common.util.AppUtils;

import app.coins.CommonUtils;
import app.data.model.TaskEntity;
import app.ui.adapter.RecordListAdapter;
import app.ui.binding.HabitPagerBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.addhabits.AddHabitsActivity;

import java.util.ArrayList;
import java.util.List;

public class HabitPagerFragment extends Fragment implements RecordListAdapter.RecordActionListener {

    public HabitPagerBinding binding;
    public HabitsViewModel viewModel;
    /**
     * Page order is fixed: index 0 is the daily list and index 1 the habit list, which
     * onPageSelected and onActivityResult rely on.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index, so both lists must keep the same length and order.
     */
    public List<String> pageTitles = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.add(new DailyHabitListFragment());
        fragments.add(new HabitListFragment());

        pageTitles.add("Daily habits");
        pageTitles.add("My habits");

        this.viewModel = ViewModelProviders.of(getActivity()).get(HabitsViewModel.class);

        boolean addClicked = CommonUtils.getBooleanPref(getContext(), "status", "hadClickAdd",
                false);
        viewModel.addClicked.set(addClicked);

        // A null or false value is ignored. Only true opens the add screen, passing a null view to
        // onAddClicked.
        this.viewModel.getRefreshFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean open) {
                if (open != null && open) {
                    HabitPagerFragment.this.onAddClicked(null);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_habit_pager, container, false);

        binding = HabitPagerBinding.bind(root);
        binding.setViewModel(viewModel);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The preference write and tip hiding happen only on the first visit. After that,
                // customClicked stays true, and HabitsViewModel restores it from the same
                // preference.
                if (position == 1) {
                    if (!viewModel.customClicked.get()) {
                        viewModel.customClicked.set(true);
                        CommonUtils.putBooleanPref(getContext(), "status",
                                "hadClickCustomHabit", true);
                        binding.customTipView.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Returns the instances created in onCreate through the activity's fragment manager.
        // FragmentPagerAdapter calls getItem only for pages it has not yet added under its own
        // tags.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });

        // Builds the tabs from getPageTitle and keeps tab and page selection in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddClicked(view);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Analytics are logged before the CommonUtils.allowClick check, so taps it rejects are still
     * counted. After the check, the flag is stored and the add screen starts with request code 1,
     * whose result arrives in onActivityResult.
     */
    public final void onAddClicked(View view) {
        FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("my_habit_add", null);
        if (!CommonUtils.allowClick(view)) {
            return;
        }

        // Both fragments seed addClicked from this key in onCreate(), so the value outlives the process.
        CommonUtils.putBooleanPref(getContext(), "status",
                "hadClickAdd", true);
        viewModel.addClicked.set(true);

        Intent intent = new Intent(getActivity(), AddHabitsActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showDaysSnackbar(int daysAgo) {
        // Shows nothing for zero or negative counts.
        if (daysAgo > 0) {
            String formattedString = String.format(getResources().getString(R.string.habit_days_before), daysAgo);
            Snackbar.make(binding.getRoot(), formattedString, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDeleteHabit(TaskEntity habit) {
        // The habit is deleted only if the confirmation dialog reports a confirm.
        AppUtils.confirmDelete(getActivity(),
                new HabitPagerDeleteCallback(this, habit));
    }

    @Override
    public void onHabitDone(TaskEntity habit) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // tabLayout.getTabAt(1).select() runs for every request-code-1 result, even when the intent
        // is null.
        if (requestCode == 1) {
            if (data != null) {
                // A missing "diffday" extra reads as 0, which shows no snackbar.
                int daysAgo = data.getIntExtra("diffday", 0);
                if (daysAgo > 0) {
                    String formattedString = String.format(getResources().getString(R.string.habit_days_before), daysAgo);
                    Snackbar.make(binding.getRoot(), formattedString, Snackbar.LENGTH_LONG).show();
                }
            }
            binding.tabLayout.getTabAt(1).select();
        }
    }
}
