/*
 * Turns a layout resource id into a new binding object for the given root view. Each bind() method
 * in app.ui.binding reaches it through ViewDataBinding.bind. Each case constructs the class that
 * looks up that layout's views, so a layout must be paired with its class here for bind() to get
 * the type it casts to.
 */
package com.peldelin.todolist.task;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CardItemBinding;
import app.ui.binding.ContentBindingImpl;
import app.ui.binding.FragmentCoinslistBindingImpl;
import app.ui.binding.FragmentUserstats2BindingImpl;
import app.ui.binding.HabitListBindingImpl;
import app.ui.binding.HabitPagerBindingImpl;
import app.ui.binding.LoadingItemBinding;
import app.ui.binding.RecyclerItemBinding;
import app.ui.binding.TabPagerItemBinding;
import app.ui.binding.TaskItemBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The app's layout-to-binding table, found by DataBindingUtil under this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_userstats2 yields a FragmentUserstats2BindingImpl, which
        // FragmentUserstats2Binding.bind then casts.
        switch (layoutId) {
            case R.layout.activity_add_habits:
                return new ContentBindingImpl(component, view);
            case R.layout.fragment_coinslist:
                return new FragmentCoinslistBindingImpl(component, view);
            case R.layout.fragment_habit_list:
                return new HabitListBindingImpl(component, view);
            case R.layout.fragment_habit_pager:
                return new HabitPagerBindingImpl(component, view);
            case R.layout.fragment_userstats2:
                return new FragmentUserstats2BindingImpl(component, view);
            case R.layout.fragment_withdraw:
                return new TabPagerItemBinding(component, view);
            case R.layout.fragment_withdraw_history:
                return new LoadingItemBinding(component, view);
            case R.layout.fragment_withdraw_list:
                return new RecyclerItemBinding(component, view);
            case R.layout.item_cards:
                return new CardItemBinding(component, view);
            case R.layout.item_task:
                return new TaskItemBinding(component, view);
            default:
                // A layout with no case here returns null, and a bind() cast passes that null on
                // to its caller.
                return null;
        }
    }

    /** No layout here has several roots. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A single root is handled as the one-view case. Any other count, including an empty
        // array, yields null.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }
}
