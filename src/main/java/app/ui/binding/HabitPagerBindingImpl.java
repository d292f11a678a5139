/*
 * Binds the habits pager layout, whose only data-driven view is the custom-habit tip. The tip's
 * visibility follows viewModel.customClicked, observed as local field 0. Setting the model, or a
 * change of that field, sets a dirty bit and requests a rebind. executeBindings then re-reads the
 * field and shows or hides the tip.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldelin.todolist.task.R;

import app.habits.list.HabitsViewModel;

public class HabitPagerBindingImpl
        extends HabitPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until initialize() sets the mask to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.habit_tabs, 2);
        sViewsWithIds.put(R.id.habit_pager, 3);
        sViewsWithIds.put(R.id.add_button, 4);
    }

    public HabitPagerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    /**
     * Slot 1 is the tip, 2 the tabs, 3 the pager and 4 the add button.
     */
    private HabitPagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Argument order differs from slot order: slot 4 goes to addButton and slot 1 to
        // customTipView.
        super(bindingComponent, view, 1, (View) objectArray[4], (View) objectArray[1], (TabLayout) objectArray[2], (ViewPager) objectArray[3]);
        this.customTipView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    @Override
    public void setViewModel(HabitsViewModel habitsViewModel) {
        this.viewModel = habitsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void initialize() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Dirty bits: 1 = customClicked changed, 2 = model replaced, 4 = initial.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 7 covers all three bits, so any one of them re-reads the model.
        if ((dirtyFlags & 7L) != 0L) {
            HabitsViewModel habitsViewModel = this.viewModel;
            ObservableField<Boolean> customClicked = habitsViewModel != null ? habitsViewModel.customClicked : null;
            // Re-registers local field 0 on the current model's field, or unregisters it when the
            // model is null. A replaced model's old field then stops triggering rebinds.
            this.updateRegistration(0, customClicked);
            // safeUnbox turns null into false, so the tip stays VISIBLE when there is no model or
            // no value. Only a true value hides it with GONE.
            boolean clicked = ViewDataBinding.safeUnbox(customClicked != null ? customClicked.get() : null);
            this.customTipView.setVisibility(clicked ? View.GONE : View.VISIBLE);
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
        // Only field id 0 on local field 0 counts. It sets bit 1, and returning true requests a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
