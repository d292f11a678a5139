/*
 * Shows or hides the header icon based on a Boolean ObservableField on WithdrawStatusViewModel.
 * Dirty bits mark a field change (1), a new model (2) and the initial pass (4). executeBindings()
 * registers observation of the current model's statusData in slot 0. A later set() on that field
 * then arrives through onFieldChange, sets bit 1 and triggers another pass, in which the field's
 * value decides the icon's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldelin.todolist.task.R;

import app.withdraw.ui.WithdrawStatusViewModel;

public class TabPagerItemBinding
        extends TabPagerBinding {
    /**
     * Maps ids to slots in the 15-entry array; slots 0 and 1, the root and the icon, are found by
     * binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.coins_icon, 2);
        sViewsWithIds.put(R.id.coins_label, 3);
        sViewsWithIds.put(R.id.cash_icon, 4);
        sViewsWithIds.put(R.id.balance_coins, 5);
        sViewsWithIds.put(R.id.header_line, 6);
        sViewsWithIds.put(R.id.cash_label, 7);
        sViewsWithIds.put(R.id.rate_label, 8);
        sViewsWithIds.put(R.id.balance_cash, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.header_layout, 11);
        sViewsWithIds.put(R.id.withdraw_tabs, 12);
        sViewsWithIds.put(R.id.guideline_center, 13);
        sViewsWithIds.put(R.id.withdraw_pager, 14);
    }

    public TabPagerItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sViewsWithIds));
    }

    private TabPagerItemBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Local field count 1 reserves slot 0 for statusData. titleView and subtitleView take
        // slots 5 and 9, which are the balance_coins and balance_cash views.
        super(bindingComponent, view, 1, (TextView) objectArray[7], (Guideline) objectArray[13], (TextView) objectArray[3], (View) objectArray[6], (View) objectArray[10], (ImageView) objectArray[4], (TextView) objectArray[8], (ImageView) objectArray[2], (ConstraintLayout) objectArray[11], (ImageView) objectArray[1], (TextView) objectArray[5], (TextView) objectArray[9], (TabLayout) objectArray[12], (ViewPager) objectArray[14]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // The root and the icon are the two views found by binding tags, and those tags are
        // cleared once the views are mapped.
        this.icon.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    @Override
    public void setTabModel(WithdrawStatusViewModel withdrawStatusViewModel) {
        // Bit 2 marks the model as replaced; the icon is only updated in executeBindings().
        this.viewModel = withdrawStatusViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WithdrawStatusViewModel withdrawStatusViewModel = this.viewModel;
        // Any of the three bits forces a full recompute, because the icon depends only on the
        // model's one field.
        long statusFlags = dirtyFlags & 7L;
        int iconVisibility = View.VISIBLE;
        if (statusFlags != 0L) {
            ObservableField statusData;
            if (withdrawStatusViewModel != null) {
                statusData = withdrawStatusViewModel.statusData;
            } else {
                statusData = null;
            }
            // Field id 0 here matches case 0 in onFieldChange(int, Object, int), which routes changes
            // to onFieldChange(int).
            this.updateRegistration(0, statusData);
            // A null model, null field or null value unboxes to false, which keeps the icon
            // VISIBLE; only true gives GONE.
            boolean hideIcon = ViewDataBinding.safeUnbox(statusData != null ? (Boolean) statusData.get() : null);
            if (statusFlags != 0L) {
                dirtyFlags |= hideIcon ? 16L : 8L;
            }
            if (hideIcon) {
                iconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.icon.setVisibility(iconVisibility);
        }
    }

    /**
     * ObservableField reports its changes with field id 0, so a set() lands here, and returning
     * true asks the base class to rebind.
     */
    public final boolean onFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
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

    public void initialize() {
        synchronized (this) {
            // Bit 4 lies in the 7 mask, so the first pass registers statusData and sets the icon.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, statusData, is observed; any other slot reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                ObservableField statusData = (ObservableField) object;
                return this.onFieldChange(fieldId);
            }
        }
    }
}
