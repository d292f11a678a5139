/*
 * Abstract binding for the R.layout.item_cards layout. It holds the container, icon and two text
 * views that a subclass passes in, and declares setters for the task, title, selected and enabled
 * state. bind(View) looks up the binding for an inflated view through the default binding
 * component and casts the result to CardBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.model.MissionItem;

import com.peldelin.todolist.task.R;

/**
 * Abstract card binding; enabled, item and selected hold the last values given to the setters and
 * are read by the subclass during executeBindings().
 */
public abstract class CardBinding
        extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;
    public Boolean enabled;
    public MissionItem item;
    public Boolean selected;

    /**
     * View references are stored as passed; the subclass decides which mapped view goes into each
     * parameter.
     */
    public CardBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, ConstraintLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CardBinding bind(View view) {
        return (CardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_cards);
    }

    public abstract void setTask(MissionItem missionItem);

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean value);

    public abstract void setEnabled(Boolean value);
}
