/*
 * Abstract binding for R.layout.fragment_withdraw_history that keeps the loading spinner, content
 * layout, list and footer layout supplied by a subclass. bind(View) resolves the binding of an
 * already inflated view of that layout through the default component and casts it. setLoadingModel
 * is the model setter that a subclass must supply.
 */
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
import com.peldelin.todolist.task.R;

import app.withdraw.ui.HistoryViewModel;

public abstract class LoadingBinding
        extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView listView;
    public final LVCircular loadingView;

    /**
     * Only loadingView, contentLayout, listView and footerLayout are stored; the
     * guidelines, text views and image view are accepted and dropped.
     */
    public LoadingBinding(Object bindingComponent, View view, int localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, LVCircular loadingView, ConstraintLayout contentLayout, TextView emptyText, TextView emptyHint, TextView dateTitle, TextView amountTitle, TextView statusTitle, RecyclerView listView, ConstraintLayout footerLayout, ImageView emptyImage) {
        super(bindingComponent, view, localFieldCount);
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
    }

    public static LoadingBinding bind(View view) {
        // The cast expects a binding of this type; a binding of another type would fail with
        // ClassCastException.
        return (LoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_withdraw_history);
    }

    public abstract void setLoadingModel(HistoryViewModel viewModel);
}
