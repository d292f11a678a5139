/*
 * Binds the withdraw list layout by mapping its root and its RecyclerView into a two-slot array
 * and passing the list to RecyclerBinding. The rest is dirty-bit bookkeeping: initialize() marks
 * one pending pass, executeBindings() clears it, and setItem ignores the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.withdraw.ui.WithdrawListViewModel;

import com.peldelin.todolist.task.R;

public class RecyclerItemBinding
        extends RecyclerBinding {
    /**
     * Only withdraw_list is looked up by id, and it lands in slot 1; slot 0 is the tagged root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.withdraw_list, 1);
    }

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sViewsWithIds));
    }

    private RecyclerItemBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 0, (RecyclerView) objectArray[1]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups reuse it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    @Override
    public void executeBindings() {
        // No view here is set from a bound value, so the pass only resets the bits.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 keeps hasPendingBindings() true until the next executeBindings() clears it.
     */
    public void initialize() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setItem(WithdrawListViewModel withdrawListViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so this always reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }
}
