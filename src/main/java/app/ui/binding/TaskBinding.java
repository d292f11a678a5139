package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peldelin.todolist.task.R;

/**
 * Abstract task binding; the Boolean and title fields hold the last values given to the setters
 * and are read by the subclass during executeBindings().
 */
public abstract class TaskBinding
        extends ViewDataBinding {
    public Boolean archived;
    public Boolean completed;
    public final TextView countView;
    public final FrameLayout container;
    public final TextView dateView;
    public final TextView detailView;
    public final TextView footerView;
    public Boolean pinned;
    public final TextView progressView;
    public final TextView streakView;
    public Boolean starred;
    public String title;
    public final TextView titleView;

    /**
     * Views are stored by position: container and titleView to footerView; the animation view and
     * divider are not stored.
     */
    public TaskBinding(Object bindingComponent, View view, int localFieldCount, LottieAnimationView animationView, FrameLayout container, View divider, TextView titleView, TextView dateView, TextView streakView, TextView countView, TextView progressView, TextView detailView, TextView footerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.dateView = dateView;
        this.streakView = streakView;
        this.countView = countView;
        this.progressView = progressView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public static TaskBinding bind(View view) {
        return (TaskBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_task);
    }

    public abstract void setArchived(Boolean value);

    public abstract void setCompleted(Boolean value);

    public abstract void setPinned(Boolean value);

    public abstract void setStarred(Boolean value);

    /**
     * The title is shown in the footer only while the task is pinned.
     */
    public abstract void setTitle(String title);
}
