/*
 * Implements the coins page binding with a 64-bit dirty mask. Setters and observable-field
 * callbacks set bits, requestRebind schedules executeBindings, and executeBindings takes and
 * clears the mask, then refreshes only the bubbles whose bits are set. Each bubble's text follows
 * its item's liveValue, observed as local field i, so a later value change rebinds that bubble
 * alone. Click listeners are attached once, on the initial pass. The mask is read and written only
 * under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelin.todolist.task.R;

import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;
import app.habits.dashboard.MissionsViewModel;

public class FragmentUserstats2BindingImpl
        extends FragmentUserstats2Binding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 13 follow
     * the constructor's order, from online_layout to light_frame.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until initialize() narrows it to the initial bit 0x400.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_layout, 1);
        sViewsWithIds.put(R.id.offline_layout, 2);
        sViewsWithIds.put(R.id.settings_list, 3);
        sViewsWithIds.put(R.id.ad_text, 4);
        sViewsWithIds.put(R.id.ad_button, 5);
        sViewsWithIds.put(R.id.coins_text, 6);
        sViewsWithIds.put(R.id.bubble1, 7);
        sViewsWithIds.put(R.id.bubble2, 8);
        sViewsWithIds.put(R.id.bubble3, 9);
        sViewsWithIds.put(R.id.bubble4, 10);
        sViewsWithIds.put(R.id.sparkle1, 11);
        sViewsWithIds.put(R.id.sparkle2, 12);
        sViewsWithIds.put(R.id.light_frame, 13);
    }

    public FragmentUserstats2BindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 14-slot array with the views listed in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sViewsWithIds));
    }

    private FragmentUserstats2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Local fields 0 to 3 are the four bubbles' values.
        super(bindingComponent, view, 4, (View) objectArray[1], (View) objectArray[2], (RecyclerView) objectArray[3], (TextView) objectArray[4], (View) objectArray[5], (TextView) objectArray[6], (TextView) objectArray[7], (TextView) objectArray[8], (TextView) objectArray[9], (TextView) objectArray[10], (ImageView) objectArray[11], (ImageView) objectArray[12], (FrameLayout) objectArray[13]);
        // Tagging the root with this binding lets a later lookup of the binding from the view find
        // this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    public void initialize() {
        synchronized (this) {
            // Assigns rather than ORs, so the first pass holds only 0x400. That bit alone still
            // covers all four bubble texts and the click listeners.
            this.mDirtyFlags = 0x400L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setAdInfo(GiftBoxItem adInfo) {
        this.adInfo = adInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // No view needs updating here, because the ad button's listener reads adInfo when tapped.
        super.requestRebind();
    }

    @Override
    public void setBubble1Data(CoinBubbleItem data) {
        this.bubble1Data = data;
        markData(0);
    }

    @Override
    public void setBubble2Data(CoinBubbleItem data) {
        this.bubble2Data = data;
        markData(1);
    }

    @Override
    public void setBubble3Data(CoinBubbleItem data) {
        this.bubble3Data = data;
        markData(2);
    }

    @Override
    public void setBubble4Data(CoinBubbleItem data) {
        this.bubble4Data = data;
        markData(3);
    }

    /**
     * Bubble n (0 to 3) sets bit 0x10 << n. For example, setBubble3Data calls markData(2), which
     * sets 0x40.
     */
    public final void markData(int bubble) {
        synchronized (this) {
            this.mDirtyFlags |= 0x10L << bubble;
        }
        super.requestRebind();
    }

    /**
     * Dirty bits: 1 << n = bubble n's value changed, 0x10 << n = bubble n's item replaced, 0x100 =
     * ad item, 0x200 = model, 0x400 = initial (texts and click listeners).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a bit set during this pass is kept
            // for the next pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CoinBubbleItem[] data = {this.bubble1Data, this.bubble2Data, this.bubble3Data, this.bubble4Data};
        TextView[] bubbles = {this.bubble1, this.bubble2, this.bubble3, this.bubble4};
        for (int i = 0; i < 4; i++) {
            // Trace after setBubble3Data: the copied mask is 0x40 and the test mask for i = 2 is
            // 0x400 | 0x4 | 0x40. The test passes only for that bubble, so only bubble 3 rebinds.
            if ((dirtyFlags & (0x400L | (1L << i) | (0x10L << i))) != 0L) {
                ObservableField<String> value = data[i] != null ? data[i].liveValue : null;
                // Moves local field i's observer to the new liveValue, or drops it when the item
                // is null. Changes on a replaced item then no longer mark this bubble.
                this.updateRegistration(i, value);
                // A null item or null value sets the text to null, leaving the bubble blank.
                TextViewBindingAdapter.setText(bubbles[i], value != null ? value.get() : null);
            }
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            for (int i = 0; i < 4; i++) {
                final int bubble = i;
                bubbles[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at tap time instead of the data array captured when the
                        // listener was made. Items set later are therefore used without
                        // reattaching listeners.
                        CoinBubbleItem item = bubble == 0 ? bubble1Data : bubble == 1 ? bubble2Data : bubble == 2 ? bubble3Data : bubble4Data;
                        if (item != null) {
                            item.onClick();
                        }
                    }
                });
            }
            // The ad button follows the same pattern: a tap does nothing while adInfo is null.
            this.adButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftBoxItem item = adInfo;
                    if (item != null) {
                        item.onClick();
                    }
                }
            });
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
        // Only field id 0 on local fields 0 to 3 counts, and each such change sets bit 1 <<
        // localFieldId; bubble 2's value change sets 0x2. Returning true makes the base class
        // request a rebind.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
