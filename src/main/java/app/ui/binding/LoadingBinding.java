package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ldoublem.loadingviewlib.LVCircular;

import app.withdraw.ui.HistoryViewModel;

/**
 * Abstract binding that keeps four views as fields: the loading indicator, content layout, list
 * and footer layout.
 */
public abstract class LoadingBinding
        extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView listView;
    public final LVCircular loadingView;

    /**
     * Only lVCircular, constraintLayout, recyclerView and constraintLayout2 are stored; the
     * guidelines, text views and image view are accepted and dropped.
     */
    public LoadingBinding(Object bindingComponent, View view, int n, Guideline guideline, Guideline guideline2, LVCircular lVCircular, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ImageView imageView) {
        super(bindingComponent, view, n);
        this.loadingView = lVCircular;
        this.contentLayout = constraintLayout;
        this.listView = recyclerView;
        this.footerLayout = constraintLayout2;
    }

    public static LoadingBinding bind(View view) {
        return (LoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131492930);
    }

    /**
     * LoadingItemBinding ignores the model, so this schedules nothing.
     */
    public abstract void setLoadingModel(HistoryViewModel viewModel);
}
