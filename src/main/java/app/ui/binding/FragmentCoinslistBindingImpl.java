/*
 * Implements that binding with a dirty-flag scheme: initialize marks it dirty and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is still set.
 * mDirtyFlags starts at -1, so bindings count as pending even before initialize runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelin.todolist.task.R;

import app.habits.list.HabitsViewModel;

public class FragmentCoinslistBindingImpl
        extends FragmentCoinslistBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads the RecyclerView from slot 1 of the array mapBindings
        // fills, so this index and that cast must stay in step.
        sViewsWithIds.put(R.id.habit_list, 1);
    }

    public FragmentCoinslistBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sViewsWithIds));
    }

    private FragmentCoinslistBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 0, (RecyclerView) objectArray[1]);
        // Tagging the root lets the library find this binding again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    /**
     * The model is kept for the fragment; no view is bound to it.
     */
    @Override
    public void setViewModel(HabitsViewModel habitsViewModel) {
        this.viewModel = habitsViewModel;
    }

    public void initialize() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false means nothing ever marks the
        // binding dirty again.
        return false;
    }
}
