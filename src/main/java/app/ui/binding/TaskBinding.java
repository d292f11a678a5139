package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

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
     * Views are stored by position: frameLayout becomes container and textView2 to textView8
     * become title, date, streak, count, progress, detail and footer; the first view and guideline
     * are not stored.
     */
    public TaskBinding(Object bindingComponent, View view, int n, LottieAnimationView textView, FrameLayout frameLayout, View guideline, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(bindingComponent, view, n);
        this.container = frameLayout;
        this.titleView = textView2;
        this.dateView = textView3;
        this.streakView = textView4;
        this.countView = textView5;
        this.progressView = textView6;
        this.detailView = textView7;
        this.footerView = textView8;
    }

    public static TaskBinding bind(View view) {
        return (TaskBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131492935);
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
