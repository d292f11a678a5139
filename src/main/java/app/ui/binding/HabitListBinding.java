/*
 * Holds the habit list page's RecyclerView and a HabitsViewModel reference. DataBinderMapperImpl
 * builds the concrete HabitListBindingImpl when bind() is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelin.todolist.task.R;

import app.habits.list.HabitsViewModel;

/**
 * Binding for the habit list page of HabitListFragment.
 */
public abstract class HabitListBinding
        extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public HabitsViewModel viewModel;

    public HabitListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Expects the root view of R.layout.fragment_habit_list, for which the mapper returns
     * HabitListBindingImpl.
     */
    public static HabitListBinding bind(View view) {
        return (HabitListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_habit_list);
    }

    public abstract void setViewModel(HabitsViewModel viewModel);
}
