/*
 * Drives a task row's visibility, clickability, footer background and footer text from four
 * Boolean flags and a title string. Each setter stores its value, sets one dirty bit (completed
 * 0x2, starred 0x4, archived 0x8, title 0x10, pinned 0x20) and requests a rebind.
 * executeBindings() takes and clears the bits under the lock, derives values only for the dirty
 * inputs, and writes only to the views those inputs feed. Null Booleans unbox to false throughout.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.peldelin.todolist.task.R;

public class TaskItemBinding
        extends TaskBinding {
    /**
     * Only five views are looked up by id, into slots 7 to 11; slots 0 to 6 are the tagged views
     * this class writes to.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's initialize() call replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.task_title, 7);
        sViewsWithIds.put(R.id.task_count, 8);
        sViewsWithIds.put(R.id.task_detail, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.progressView, 11);
    }

    public TaskItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sViewsWithIds));
    }

    private TaskItemBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The view under R.id.progressView (slot 11) goes to the animation parameter, while the
        // progressView field takes tagged slot 1; titleView takes slot 7, task_title.
        super(bindingComponent, view, 0, (LottieAnimationView) objectArray[11], (FrameLayout) objectArray[4], (View) objectArray[10], (TextView) objectArray[7], (TextView) objectArray[2], (TextView) objectArray[3], (TextView) objectArray[8], (TextView) objectArray[1], (TextView) objectArray[9], (TextView) objectArray[5]);
        this.container.setTag(null);
        this.dateView.setTag(null);
        this.streakView.setTag(null);
        this.progressView.setTag(null);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) objectArray[6];
        this.iconView.setTag(null);
        this.footerView.setTag(null);
        // Tags the root with this binding so that later lookups on the view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    @Override
    public void setTitle(String title) {
        // A title change marks 0x10, which lies only in the 0x72 mask, so only the footer text is
        // recomputed.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setStarred(Boolean value) {
        this.starred = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setCompleted(Boolean value) {
        this.completed = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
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

    @Override
    public void setArchived(Boolean value) {
        this.archived = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void initialize() {
        synchronized (this) {
            // 0x40 lies inside every mask used in executeBindings(), so the first pass applies every view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public void setPinned(Boolean value) {
        this.pinned = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock keeps any bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean completed = this.completed;
        Boolean starred = this.starred;
        Boolean archived = this.archived;
        String title = this.title;
        Boolean pinned = this.pinned;
        // 0x44 is starred or the initial pass, and it feeds the icon and container visibility.
        long starredFlags = dirtyFlags & 0x44L;
        int dateVisibility = View.GONE;
        boolean isCompleted = false;
        int iconVisibility;
        int containerVisibility;
        if (starredFlags != 0L) {
            boolean isStarred = ViewDataBinding.safeUnbox(starred);
            if (starredFlags != 0L) {
                long withState;
                long withVisibility;
                if (isStarred) {
                    withState = dirtyFlags | 0x100L;
                    withVisibility = 16777216L;
                } else {
                    withState = dirtyFlags | 0x80L;
                    withVisibility = 8388608L;
                }
                dirtyFlags = withState | withVisibility;
            }
            // Starred shows iconView and hides container; false or null does the opposite.
            iconVisibility = isStarred ? View.VISIBLE : View.GONE;
            containerVisibility = isStarred ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
        }
        long archivedFlags = dirtyFlags & 0x48L;
        int streakVisibility;
        if (archivedFlags != 0L) {
            boolean isArchived = ViewDataBinding.safeUnbox(archived);
            if (archivedFlags != 0L) {
                long withState;
                long withVisibility;
                if (isArchived) {
                    withState = dirtyFlags | 0x1000L;
                    withVisibility = 65536L;
                } else {
                    withState = dirtyFlags | 0x800L;
                    withVisibility = 32768L;
                }
                dirtyFlags = withState | withVisibility;
            }
            // Archived shows dateView and hides streakView and progressView. Otherwise the date
            // keeps its initial GONE and the other two are VISIBLE.
            if (isArchived) {
                streakVisibility = View.GONE;
            } else {
                streakVisibility = View.VISIBLE;
            }
            if (isArchived) {
                dateVisibility = View.VISIBLE;
            }
        } else {
            streakVisibility = View.VISIBLE;
            dateVisibility = View.VISIBLE;
        }
        boolean isPinned;
        boolean clickable;
        // 0x72 groups every input of the footer text: completed, title, pinned and the initial
        // pass.
        if ((dirtyFlags & 0x72L) != 0L) {
            isPinned = ViewDataBinding.safeUnbox(pinned);
            if ((dirtyFlags & 0x62L) != 0L) {
                dirtyFlags |= isPinned ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= isPinned ? 262144L : 131072L;
            }
            // 0x80000 marks not pinned, which lets the completed block below run; pinned sets
            // 0x100000, which that block ignores.
            if ((dirtyFlags & 0x72L) != 0L) {
                if (isPinned) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                // The container is clickable only while the task is not pinned.
                clickable = !isPinned;
            } else {
                clickable = false;
            }
        } else {
            isPinned = false;
            clickable = false;
        }
        String noText = null;
        String string;
        // completed is read only for an unpinned task, because a pinned task's footer shows the
        // title and always gets the waiting background.
        if ((dirtyFlags & 0x80200L) != 0L) {
            isCompleted = ViewDataBinding.safeUnbox(completed);
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= isCompleted ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                // completed=true picks task_footer_not_started, and false or null picks
                // task_footer_active.
                string = this.footerView.getResources().getString(isCompleted ? R.string.task_footer_not_started : R.string.task_footer_active);
            } else {
                string = null;
            }
        } else {
            string = null;
        }
        long backgroundFlags = dirtyFlags & 0x62L;
        Drawable drawable;
        if (backgroundFlags != 0L) {
            // Pinned forces the waiting background. For example, pinned=false with completed=true
            // also gives footer_bg_waiting, while both false give footer_bg_active.
            if (isPinned) {
                isCompleted = true;
            }
            if (backgroundFlags != 0L) {
                dirtyFlags |= isCompleted ? 16384L : 8192L;
            }
            drawable = ViewDataBinding.getDrawableFromResource(this.footerView, isCompleted ? R.drawable.footer_bg_waiting : R.drawable.footer_bg_active);
        } else {
            drawable = null;
        }
        long footerTextFlags = dirtyFlags & 0x72L;
        // Pinned shows the title, otherwise the completed-based string; for example, pinned=true
        // with title "Run" gives "Run".
        String footerText = footerTextFlags != 0L ? isPinned ? title : string : noText;
        if ((0x44L & dirtyFlags) != 0L) {
            this.container.setVisibility(containerVisibility);
            this.iconView.setVisibility(iconVisibility);
        }
        // Clickability depends on pinned alone, so it is written only for pinned or initial
        // changes.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.container.setClickable(clickable);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.dateView.setVisibility(dateVisibility);
            this.streakView.setVisibility(streakVisibility);
            this.progressView.setVisibility(streakVisibility);
        }
        // The background depends on pinned and completed, but not on title.
        if ((dirtyFlags & 0x62L) != 0L) {
            View view = this.footerView;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(drawable);
        }
        // The adapter call skips the write when the text is unchanged.
        if (footerTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerView, footerText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so change callbacks report
        // nothing.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }
}
