/*
 * Declares the coins page's views and bound data, while FragmentUserstats2BindingImpl supplies the
 * setters and the update logic. bind() goes through DataBinderMapperImpl, which builds the Impl
 * for R.layout.fragment_userstats2, so callers only ever hold this abstract type. The bubble and
 * ad items are plain fields that the Impl's click listeners read at tap time. The bubble setters
 * also mark data dirty and request a rebind that refreshes the bubble text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelin.todolist.task.R;

import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;
import app.habits.dashboard.MissionsViewModel;

/**
 * Binding for the coins page: the balance, four coin bubbles, the watch-ad row and the mission list.
 */
public abstract class FragmentUserstats2Binding
        extends ViewDataBinding {
    public final View onlineLayout;
    public final View offlineLayout;
    public final RecyclerView settingsList;
    public final TextView adText;
    public final View adButton;
    public final TextView coinsText;
    public final TextView bubble1;
    public final TextView bubble2;
    public final TextView bubble3;
    public final TextView bubble4;
    public final ImageView sparkle1;
    public final ImageView sparkle2;
    public final FrameLayout lightFrame;
    /**
     * Set these through the setters so the Impl records a dirty bit and schedules a rebind. A
     * direct write is seen only by the click listeners at their next tap.
     */
    public GiftBoxItem adInfo;
    public CoinBubbleItem bubble1Data;
    public CoinBubbleItem bubble2Data;
    public CoinBubbleItem bubble3Data;
    public CoinBubbleItem bubble4Data;
    public MissionsViewModel viewModel;

    /**
     * The Impl passes each view from the slot mapBindings filled for it, in this parameter order.
     * The views are then fixed for the binding's life.
     */
    public FragmentUserstats2Binding(Object bindingComponent, View view, int localFieldCount, View onlineLayout, View offlineLayout, RecyclerView settingsList, TextView adText, View adButton, TextView coinsText, TextView bubble1, TextView bubble2, TextView bubble3, TextView bubble4, ImageView sparkle1, ImageView sparkle2, FrameLayout lightFrame) {
        super(bindingComponent, view, localFieldCount);
        this.onlineLayout = onlineLayout;
        this.offlineLayout = offlineLayout;
        this.settingsList = settingsList;
        this.adText = adText;
        this.adButton = adButton;
        this.coinsText = coinsText;
        this.bubble1 = bubble1;
        this.bubble2 = bubble2;
        this.bubble3 = bubble3;
        this.bubble4 = bubble4;
        this.sparkle1 = sparkle1;
        this.sparkle2 = sparkle2;
        this.lightFrame = lightFrame;
    }

    /**
     * Expects the root view inflated from R.layout.fragment_userstats2, since the Impl looks up
     * that layout's view ids. The result is cast from what the mapper returns for this layout id.
     */
    public static FragmentUserstats2Binding bind(View view) {
        return (FragmentUserstats2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_userstats2);
    }

    /**
     * Each getter returns whatever its setter last stored, which is null before any set.
     */
    public CoinBubbleItem getBubble1Data() {
        return bubble1Data;
    }

    public CoinBubbleItem getBubble2Data() {
        return bubble2Data;
    }

    public CoinBubbleItem getBubble3Data() {
        return bubble3Data;
    }

    public CoinBubbleItem getBubble4Data() {
        return bubble4Data;
    }

    /**
     * In the Impl, this stores the model, marks it dirty, notifies property listeners and requests
     * a rebind.
     */
    public abstract void setViewModel(MissionsViewModel viewModel);

    /**
     * The watch-ad mission; a tap on adButton starts it.
     */
    public abstract void setAdInfo(GiftBoxItem adInfo);

    /**
     * Each bubble shows its item's value and collects it when tapped.
     */
    public abstract void setBubble1Data(CoinBubbleItem data);

    /**
     * Bubbles 2 to 4 work like bubble 1, on local fields 1 to 3.
     */
    public abstract void setBubble2Data(CoinBubbleItem data);

    public abstract void setBubble3Data(CoinBubbleItem data);

    public abstract void setBubble4Data(CoinBubbleItem data);
}
