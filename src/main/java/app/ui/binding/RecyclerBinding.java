/*
 * Abstract binding for R.layout.fragment_withdraw_list that holds the RecyclerView a subclass
 * passes in. bind(View) returns the binding attached to an inflated view of that layout, and
 * setItem is the view-model setter that subclasses supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.withdraw.ui.WithdrawListViewModel;

import com.peldelin.todolist.task.R;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding bind(View view) {
        return (RecyclerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_withdraw_list);
    }

    public abstract void setItem(WithdrawListViewModel viewModel);
}
