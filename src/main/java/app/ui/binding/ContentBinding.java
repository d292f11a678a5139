/*
 * Abstract data-binding base for an add-habit form. It keeps references to the form's labels, text
 * inputs, icons, panels and two lists, plus the view model they display. ContentBindingImpl
 * supplies every view through the constructor, implements setViewModel, and does the actual
 * reading of view-model fields and writing into these views. Callers use this type to reach the
 * views and to hand over the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c.f.a.a.ui.addhabits.AddHabitsViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Read at bind time and at click or edit time by ContentBindingImpl. Assigning it directly
     * skips the dirty flag and the rebind request that setViewModel performs, so the views would
     * keep showing the old model's values until something else triggers a rebind.
     */
    public AddHabitsViewModel viewModel;

    @NonNull public final TextView firstLabel;
    @NonNull public final EditText firstInput;
    @NonNull public final ImageView firstIcon;
    @NonNull public final ConstraintLayout firstPanel;

    @NonNull public final TextView secondLabel;
    @NonNull public final EditText secondInput;
    @NonNull public final ImageView secondIcon;
    @NonNull public final ConstraintLayout secondPanel;

    @NonNull public final TextView thirdLabel;
    @NonNull public final EditText thirdInput;
    @NonNull public final ImageView thirdIcon;
    @NonNull public final ConstraintLayout thirdPanel;

    @NonNull public final TextView fourthLabel;
    @NonNull public final ImageView fourthIcon;

    @NonNull public final ImageView fifthIcon;

    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView valueView;

    @NonNull public final RecyclerView firstList;
    @NonNull public final RecyclerView secondList;


    /**
     * The arguments are positional, and many neighbours share a type, such as six ImageViews and
     * nine TextViews. Only the views assigned below become fields. localFieldCount tells
     * ViewDataBinding how many observable fields the subclass may register; ContentBindingImpl
     * passes 11 and uses ids 0 to 10.
     */
    public ContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView topIcon,
            TextView titleView, TextView subtitleView, TextView valueView, EditText firstInput, EditText secondInput,
            EditText thirdInput, ImageView firstIcon, ImageView sideIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthIcon, ImageView fifthIcon, RecyclerView firstList, RecyclerView secondList,
            ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout fourthPanel,
            ConstraintLayout fifthPanel, ConstraintLayout sixthPanel, ConstraintLayout thirdPanel,
            TextView firstLabel, TextView fifthLabel, Guideline guideline, TextView sixthLabel,
            TextView seventhLabel, TextView eighthLabel, ConstraintLayout seventhPanel, TextView secondLabel,
            TextView thirdLabel, TextView fourthLabel, TextView ninthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * A null model is allowed. ContentBindingImpl then reads every field as null or false, so both
     * flag-driven panels turn GONE and the bound texts are cleared on the next pass.
     */
    public abstract void setViewModel(@Nullable AddHabitsViewModel viewModel);

}
