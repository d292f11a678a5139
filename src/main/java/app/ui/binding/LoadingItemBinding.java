/*
 * Maps the views of the withdraw history layout into the fields of LoadingBinding and otherwise
 * keeps only dirty-bit bookkeeping. initialize() marks a pending pass and requestRebind()
 * schedules it. executeBindings() only clears the bits, because no view values are set here, and
 * setLoadingModel ignores its argument.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ldoublem.loadingviewlib.LVCircular;
import com.peldelin.todolist.task.R;

import app.withdraw.ui.HistoryViewModel;

public class LoadingItemBinding
        extends LoadingBinding {
    /**
     * Maps each view id to its slot in the 13-entry array from mapBindings; slot 0 is the tagged
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's initialize() call replaces them with 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.history_content, 1);
        sViewsWithIds.put(R.id.guideline_left, 2);
        sViewsWithIds.put(R.id.guideline_right, 3);
        sViewsWithIds.put(R.id.history_date_title, 4);
        sViewsWithIds.put(R.id.history_amount_title, 5);
        sViewsWithIds.put(R.id.history_status_title, 6);
        sViewsWithIds.put(R.id.history_list, 7);
        sViewsWithIds.put(R.id.history_empty, 8);
        sViewsWithIds.put(R.id.history_empty_image, 9);
        sViewsWithIds.put(R.id.history_empty_text, 10);
        sViewsWithIds.put(R.id.history_empty_hint, 11);
        sViewsWithIds.put(R.id.history_loading, 12);
    }

    public LoadingItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sViewsWithIds));
    }

    private LoadingItemBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slots follow the id table. For example, contentLayout takes slot 1 (history_content),
        // loadingView takes slot 12 (history_loading), and footerLayout takes slot 8, the
        // history_empty view.
        super(bindingComponent, view, 0, (Guideline) objectArray[2], (Guideline) objectArray[3], (LVCircular) objectArray[12], (ConstraintLayout) objectArray[1], (TextView) objectArray[10], (TextView) objectArray[11], (TextView) objectArray[4], (TextView) objectArray[5], (TextView) objectArray[6], (RecyclerView) objectArray[7], (ConstraintLayout) objectArray[8], (ImageView) objectArray[9]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    @Override
    public void executeBindings() {
        // Clearing all bits makes hasPendingBindings() false after the first pass.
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
    public void setLoadingModel(HistoryViewModel historyViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so every callback reports no
        // change.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }
}
