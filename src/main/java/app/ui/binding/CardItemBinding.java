/*
 * Binds one card view to a MissionItem and two Boolean flags. Each setter stores its value, sets
 * its own dirty bit (enabled 0x1, selected 0x8, item 0x10) and requests a rebind.
 * executeBindings() takes and clears the bits under the lock and only touches views whose inputs
 * are dirty. The enabled flag chooses between a done badge and a selectable badge, and the
 * selectable badge follows the selected flag; the item drives the icon, title and subtitle.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import app.data.model.MissionItem;

public class CardItemBinding
        extends CardBinding {
    /**
     * Left null, so mapBindings collects the views only from their binding tags, which fills the
     * eight-slot array that the constructor indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's call to initialize() replaces this with 0x20,
     * which lies in every mask.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout badgeFrame;
    public final ImageView badgeIcon;
    public final FrameLayout checkFrame;
    public final ConstraintLayout rootLayout;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Array slots 1, 3, 2 and 7 go to icon, container, titleText and subtitleText, in the
        // order the superclass expects.
        super(bindingComponent, view, 0, (ImageView) objectArray[1], (ConstraintLayout) objectArray[3], (TextView) objectArray[2], (TextView) objectArray[7]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.badgeIcon = (ImageView) objectArray[4];
        this.badgeIcon.setTag(null);
        this.badgeFrame = (FrameLayout) objectArray[5];
        this.badgeFrame.setTag(null);
        this.checkFrame = (FrameLayout) objectArray[6];
        this.checkFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds this instance
        // instead of mapping the views again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initialize();
    }

    @Override
    public void setTask(MissionItem missionItem) {
        this.item = missionItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setSelected(Boolean value) {
        this.selected = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean value) {
        this.enabled = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(17);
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

    public void initialize() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        Boolean selected = this.selected;
        MissionItem missionItem = this.item;
        // 0x29 covers enabled (0x1), selected (0x8) and the initial pass (0x20), because the badge
        // views depend on both flags.
        long enabledFlags = 0x29L & dirtyFlags;
        boolean clickable = false;
        boolean isEnabled;
        int checkVisibility;
        if (enabledFlags != 0L) {
            // A null enabled unboxes to false, so an unset flag shows the selectable badge.
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                if (isEnabled) {
                    // The enabled branch sets no bit inside 0x11040, so the selected block below
                    // runs only for a disabled card.
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= isEnabled ? 2048L : 1024L;
            }
            // checkFrame is hidden only when the card is enabled: enabled=true gives GONE, and
            // false or null gives VISIBLE.
            if ((dirtyFlags & 0x21L) != 0L && isEnabled) {
                checkVisibility = View.GONE;
            } else {
                checkVisibility = View.VISIBLE;
            }
        } else {
            isEnabled = false;
            checkVisibility = View.VISIBLE;
        }
        String buttonText = (dirtyFlags & 0x30L) != 0L && missionItem != null ? missionItem.getButtonText() : null;
        boolean isSelected;
        Drawable frameDrawable;
        Drawable iconDrawable;
        if ((dirtyFlags & 0x11040L) != 0L) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isSelected ? 512L : 256L;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= isSelected ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= isSelected ? 524288L : 262144L;
            }
            // For a disabled card, selected=true picks the selected frame and badge, and false or
            // null picks the plain ones.
            frameDrawable = (0x10000L & dirtyFlags) != 0L ? ViewDataBinding.getDrawableFromResource(this.badgeFrame, isSelected ? R.drawable.badge_frame_selected : R.drawable.badge_frame) : null;
            if ((0x40L & dirtyFlags) != 0L) {
                ImageView imageView = this.badgeIcon;
                iconDrawable = isSelected ? ViewDataBinding.getDrawableFromResource(imageView, R.drawable.ic_badge_selected) : ViewDataBinding.getDrawableFromResource(imageView, R.drawable.ic_badge);
            } else {
                iconDrawable = null;
            }
            // isSelected is kept only on the disabled path, where it later decides whether the
            // container is clickable.
            if ((0x1000L & dirtyFlags) == 0L) {
                isSelected = false;
            }
        } else {
            isSelected = false;
            frameDrawable = null;
            iconDrawable = null;
        }
        long stateFlags = 0x29L & dirtyFlags;
        // Enabled replaces both drawables with the plain badge and the done frame. Disabled keeps
        // the selected-based pair and makes the card clickable only when it is selected; for
        // example, enabled=false with selected=true gives clickable=true.
        if (stateFlags != 0L) {
            if (isEnabled) {
                iconDrawable = ViewDataBinding.getDrawableFromResource(this.badgeIcon, R.drawable.ic_badge);
            }
            if (!isEnabled) {
                clickable = isSelected;
            }
            if (isEnabled) {
                frameDrawable = ViewDataBinding.getDrawableFromResource(this.badgeFrame, R.drawable.badge_frame_done);
            }
        } else {
            frameDrawable = null;
            iconDrawable = null;
            clickable = false;
        }
        // Runs only for item or initial changes, so a flag-only update leaves the icon, title and
        // subtitle as they were.
        if ((dirtyFlags & 0x30L) != 0L) {
            ImageView icon = this.icon;
            // The task icon is stored as a drawable resource id string
            String iconRes = missionItem.mission.iconPath;
            // A null path or the text "null" leaves the current image; any other value must parse
            // as an int, or parseInt throws NumberFormatException.
            if (iconRes != null && !iconRes.equals("null")) {
                icon.setImageResource(Integer.parseInt(iconRes));
            }
            TextView titleText = this.titleText;
            if (missionItem.isWatchAdType()) {
                // Append today's progress, e.g. "Title (1/3)", and highlight the bracketed part
                String text = new StringBuilder().append(missionItem.mission.missionName).append(" (").append(missionItem.countToday()).append("/").append(missionItem.getDailyMaxCount()).append(")").toString();
                SpannableString spannableString = new SpannableString(text);
                // start is the last '(' and end is one past the last ')', so the highlight stays
                // on the appended part even when the title holds brackets of its own.
                int start = text.lastIndexOf("(");
                int end = text.lastIndexOf(")") + 1;
                spannableString.setSpan(new ForegroundColorSpan(HabitsApplication.appContext.getResources().getColor(R.color.accent)),
                        start, end, 33);
                titleText.setText(spannableString);
            } else {
                titleText.setText(missionItem.mission.missionName);
            }
            TextViewBindingAdapter.setText(this.subtitleText, buttonText);
        }
        if (stateFlags != 0L) {
            this.container.setClickable(clickable);
            this.badgeIcon.setImageDrawable(iconDrawable);
            View view = this.badgeFrame;
            int sdkInt = Build.VERSION.SDK_INT;
            // The drawables computed above are applied together with clickability whenever either
            // flag or the initial pass is dirty.
            view.setBackground(frameDrawable);
        }
        // checkFrame depends only on enabled, so a change to selected alone does not touch it.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.checkFrame.setVisibility(checkVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass receives a count of 0), so every
        // change callback is ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    static {
        sViewsWithIds = null;
    }
}
