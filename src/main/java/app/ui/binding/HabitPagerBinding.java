package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldelin.todolist.task.R;

import app.habits.list.HabitsViewModel;

/**
 * Binding for the habits page: tabs over a pager, the add button and the tip about custom habits.
 */
public abstract class HabitPagerBinding
        extends ViewDataBinding {
    public final View addButton;
    public final View customTipView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public HabitsViewModel viewModel;

    public HabitPagerBinding(Object bindingComponent, View view, int localFieldCount, View addButton, View customTipView, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.addButton = addButton;
        this.customTipView = customTipView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static HabitPagerBinding bind(View view) {
        return (HabitPagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_habit_pager);
    }

    /**
     * The tip stays visible until viewModel.customClicked turns true.
     */
    public abstract void setViewModel(HabitsViewModel viewModel);
}
