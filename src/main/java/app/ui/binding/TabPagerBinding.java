/*
 * Abstract binding for R.layout.fragment_withdraw that keeps five views (an icon, two text views,
 * the tab layout and the pager) plus the last WithdrawStatusViewModel given to setTabModel. The
 * subclass reads viewModel while binding. bind(View) fetches the binding of an inflated view of
 * that layout through the default component.
 */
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
import com.peldelin.todolist.task.R;

import app.withdraw.ui.WithdrawStatusViewModel;

public abstract class TabPagerBinding
        extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitleView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager viewPager;
    public WithdrawStatusViewModel viewModel;

    /**
     * Only icon, titleView, subtitleView, tabLayout and viewPager are kept; the labels, guideline,
     * lines, other icons and header layout are accepted and dropped.
     */
    public TabPagerBinding(Object bindingComponent, View view, int localFieldCount, TextView cashLabel, Guideline guidelineCenter, TextView coinsLabel, View headerLine, View divider, ImageView cashIcon, TextView rateLabel, ImageView coinsIcon, ConstraintLayout headerLayout, ImageView icon, TextView titleView, TextView subtitleView, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabPagerBinding bind(View view) {
        return (TabPagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_withdraw);
    }

    public abstract void setTabModel(WithdrawStatusViewModel viewModel);
}
