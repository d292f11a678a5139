package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.withdraw.ui.WithdrawStatusViewModel;

/**
 * Abstract binding for the tab and pager layout; only five of the views passed in are kept as
 * fields.
 */
public abstract class TabPagerBinding
        extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitleView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager viewPager;
    public WithdrawStatusViewModel viewModel;

    /**
     * Fields are filled by position: the last five view arguments become icon, titleView,
     * subtitleView, tabLayout and viewPager; the earlier ones are not stored.
     */
    public TabPagerBinding(Object bindingComponent, View view, int n, TextView textView, Guideline guideline, TextView guideline2, View imageView, View textView2, ImageView view2, TextView tabLayout, ImageView constraintLayout, ConstraintLayout viewPager, ImageView textView3, TextView tabLayout2, TextView viewPager2, TabLayout constraintLayout2, ViewPager imageView2) {
        super(bindingComponent, view, n);
        this.icon = textView3;
        this.titleView = tabLayout2;
        this.subtitleView = viewPager2;
        this.tabLayout = constraintLayout2;
        this.viewPager = imageView2;
    }

    public static TabPagerBinding bind(View view) {
        return (TabPagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131492929);
    }

    /**
     * Implementations cache the model in viewModel and schedule a pass.
     */
    public abstract void setTabModel(WithdrawStatusViewModel viewModel);
}
