/*
 * Declares the typed binding for the fragment_coinslist layout. It holds the inflated RecyclerView
 * and leaves setting the view model to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelin.todolist.task.R;

import app.habits.list.HabitsViewModel;

/**
 * Binding for the habit list page of DailyHabitListFragment.
 */
public abstract class FragmentCoinslistBinding
        extends ViewDataBinding {
    public final RecyclerView habitList;
    public HabitsViewModel viewModel;

    public FragmentCoinslistBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView habitList) {
        super(bindingComponent, view, localFieldCount);
        this.habitList = habitList;
    }

    /**
     * The library picks the concrete class from the layout id and the result is cast to this type,
     * so the view must come from fragment_coinslist.
     */
    public static FragmentCoinslistBinding bind(View view) {
        return (FragmentCoinslistBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_coinslist);
    }

    public abstract void setViewModel(HabitsViewModel viewModel);
}
