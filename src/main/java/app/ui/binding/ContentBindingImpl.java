/*
 * Binds an add-habit form to AddHabitsViewModel through Android data binding, in both directions.
 * The constructor collects the views from the inflated layout, pairs one click listener with each
 * clickable view, and calls invalidateAll. Each observable field of the view model has a local id
 * and a dirty bit. onFieldChange sets a field's bit, setViewModel sets 0x800 and invalidateAll
 * sets 0x1000. executeBindings takes and clears those bits under a lock, rereads only the dirty
 * fields and pushes them into the views. Clicks return through onItemClick, and three text
 * watchers copy typed text back into the model's fields.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import c.f.a.a.ui.addhabits.AddHabitsViewModel;

import com.peldelin.todolist.task.R;

/**
 * Implementing ClickCallback lets each PositionClickListener created in the constructor hand its
 * clicks to onItemClick together with the number it was built with.
 */
public class ContentBindingImpl extends ContentBinding implements PositionClickListener.ClickCallback {
    /**
     * Maps layout view ids to slots 20 to 33 of the 34-slot array that mapBindings fills. These
     * views are found by their id rather than by a binding tag. For example, R.id.weekday_list
     * goes to slot 33, which the private constructor passes on as firstList. A new entry needs a
     * free slot below 34, or the count passed to mapBindings must grow.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(R.id.reminder_row, 20);
        sViewIdMap.put(R.id.top_icon, 21);
        sViewIdMap.put(R.id.name_label, 22);
        sViewIdMap.put(R.id.side_icon, 23);
        sViewIdMap.put(R.id.end_row, 24);
        sViewIdMap.put(R.id.end_label, 25);
        sViewIdMap.put(R.id.guideline_form, 26);
        sViewIdMap.put(R.id.start_row, 27);
        sViewIdMap.put(R.id.start_label, 28);
        sViewIdMap.put(R.id.reminder_label, 29);
        sViewIdMap.put(R.id.mode_row, 30);
        sViewIdMap.put(R.id.mode_label, 31);
        sViewIdMap.put(R.id.reminder_list, 32);
        sViewIdMap.put(R.id.weekday_list, 33);
    }

    /**
     * Slot 17 of the bindings array. Kept only in this class because the base class has no
     * parameter for it. It shows the view model's weekUnit text.
     */
    public final TextView captionView;
    /**
     * Slot 1 of the bindings array. Its listener is number 1, which onItemClick turns into
     * viewModel.close().
     */
    public final FrameLayout container;
    /**
     * Each listener here is created once in the constructor and attached in executeBindings only
     * when bit 0x1000 is set. A later setViewModel does not reattach them, which works because
     * they look up the current viewModel at click time.
     */
    public final View.OnClickListener secondIconListener;
    /**
     * This starts with every bit set, but invalidateAll at the end of the constructor replaces it
     * with 0x1000 alone. That bit still selects every field through the masks in executeBindings().
     */
    public long mDirtyFlags = -1;
    public final View.OnClickListener fifthIconListener;
    public final View.OnClickListener fourthLabelListener;
    public final View.OnClickListener valueViewListener;
    public final View.OnClickListener firstLabelListener;
    public final View.OnClickListener fourthIconListener;
    public final View.OnClickListener containerListener;
    /**
     * titleView, subtitleView and valueView act as a three-way mode choice. Their listeners lead
     * to selectRepeatMode(1), (2) and (3), and their colours follow dailyChecked, weeklyChecked
     * and customChecked respectively.
     */
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener subtitleClickListener;
    public final View.OnClickListener thirdIconListener;
    public final View.OnClickListener secondLabelListener;
    public final View.OnClickListener firstIconListener;

    /**
     * mapBindings walks the view tree under root and fills a 34-entry array by binding tag and by
     * sViewIdMap id. The private constructor then picks views out of that array by slot.
     */
    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sViewIdMap));
    }

    /**
     * The order inside is needed: super stores the base-class views first, so the tag clearing
     * below can reach them through this. The listeners are built next, and invalidateAll comes
     * last so the first pass finds every field it reads already assigned.
     */
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed view-model fields, local ids 0 to 10, handled in
        // onFieldChange(int, Object, int). The slot order must follow ContentBinding's parameter list exactly.
        // Several neighbours share a type, so a misplaced slot compiles and casts but binds the
        // wrong view.
        super(bindingComponent, root, 11
                , (ImageView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (EditText) bindings[3]
                , (EditText) bindings[11]
                , (EditText) bindings[15]
                , (ImageView) bindings[18]
                , (ImageView) bindings[23]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (RecyclerView) bindings[33]
                , (RecyclerView) bindings[32]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (Guideline) bindings[26]
                , (TextView) bindings[31]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (ConstraintLayout) bindings[20]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[29]);
        // Clearing each bound view's tag removes the binding marker that mapBindings used to
        // locate it. Views without such a marker are left alone.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        // container and captionView have no place in ContentBinding's constructor, so they are
        // cast from their slots (1 and 17) and stored here instead.
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.captionView = (TextView) bindings[17];
        this.captionView.setTag(null);
        this.thirdPanel.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        // Storing this binding under the data binding tag on root is what lets
        // DataBindingUtil.getBinding(root) return this same instance later instead of creating a
        // new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.secondIconListener = new PositionClickListener(this, 9);
        // The number given to each listener is the sourceId that onItemClick switches on. Here 9
        // and 10 lead to adjustValue(1) and adjustValue(2). Two listeners with the same number
        // would run the same case, and a number with no case does nothing.
        this.fifthIconListener = new PositionClickListener(this, 10);
        this.fourthLabelListener = new PositionClickListener(this, 3);
        this.valueViewListener = new PositionClickListener(this, 7);
        this.firstLabelListener = new PositionClickListener(this, 2);
        this.fourthIconListener = new PositionClickListener(this, 8);
        this.containerListener = new PositionClickListener(this, 1);
        this.titleClickListener = new PositionClickListener(this, 5);
        this.subtitleClickListener = new PositionClickListener(this, 6);
        this.thirdIconListener = new PositionClickListener(this, 11);
        this.secondLabelListener = new PositionClickListener(this, 4);
        this.firstIconListener = new PositionClickListener(this, 12);
        // Sets only bit 0x1000 and requests a rebind. The first executeBindings therefore reads
        // every observed field, registers it, and attaches all listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AddHabitsViewModel viewModel) {
        // Stored before the flag is set, so any executeBindings that sees 0x800 reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 is part of every group mask in executeBindings, for example 0x1808 for
            // title. All eleven fields are therefore reread from the new model, and their
            // registrations move to it. The listener block, guarded by 0x1000 alone, is skipped.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it here, so several calls before the next
        // pass collapse into one rebind.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the same lock that the change handlers use. A bit
        // set by another thread after this point stays in mDirtyFlags for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Taking a local copy keeps the whole pass on one model, even if setViewModel swaps the
        // field meanwhile.
        AddHabitsViewModel viewModel = this.viewModel;
        // These defaults survive only for groups that are not dirty. Each value is applied under
        // the same mask that computed it, so a default never reaches a view.
        int customVisibility = 0;
        java.lang.String viewModelRepeatCount = null;
        java.lang.String viewModelTitle = null;
        Drawable titleViewBackground = null;
        int titleViewTextColor = 0;
        java.lang.String thirdLabelText = null;
        java.lang.String viewModelWeekUnit = null;
        Drawable subtitleViewBackground = null;
        int subtitleViewTextColor = 0;
        ObservableField weekChecked = null;
        int firstPanelVisibility = 0;
        ObservableField startDate = null;
        ObservableField repeatVisible = null;
        ObservableField repeatCountDay = null;
        int secondPanelVisibility = 0;
        ObservableField endDate = null;
        ObservableField repeatCountCustom = null;
        boolean viewModelDayChecked = false;
        java.lang.String viewModelEndDate = null;
        java.lang.String viewModelStartDate = null;
        boolean viewModelCustomChecked = false;
        ObservableField dayChecked = null;
        ObservableField dayCount = null;
        java.lang.String viewModelRepeatCountCustom = null;
        ObservableField title = null;
        ObservableField hasReminders = null;
        ObservableField customChecked = null;
        boolean viewModelWeekChecked = false;
        boolean viewModelRepeatVisible = false;
        boolean viewModelHasReminders = false;
        Drawable valueViewBackground = null;
        int valueViewTextColor = 0;

        // 0x1fff covers the eleven field bits 0x1 to 0x400 plus 0x800 and 0x1000. If none is set,
        // no field is read and only the apply blocks run, each of which then finds its own mask
        // clear.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each group mask is the field's own bit ORed with 0x800 (new model) and 0x1000 (full
            // refresh). Here 0x1801 is 0x1, the bit of visible with local id 0, plus those two
            // bits.
            if ((dirtyFlags & 0x1801L) != 0) {

                // When viewModel is null, the field stays null. updateRegistration with null then
                // drops any listener left on the previous model's field.
                if (viewModel != null) {
                    // read viewModel.visible
                    repeatVisible = viewModel.visible;
                }
                // The first argument is the field's local id. It must match the case in
                // onFieldChange(int, Object, int) that routes to this field's onChange handler, and that handler must
                // set bit 1 << id, here 0x1.
                updateRegistration(0, repeatVisible);


                // safeUnbox turns a null Boolean into false. With no model, or an unset visible,
                // secondPanel becomes GONE. A true value gives VISIBLE.
                viewModelRepeatVisible = ViewDataBinding.safeUnbox(repeatVisible != null ? (java.lang.Boolean) repeatVisible.get() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelRepeatVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                secondPanelVisibility = ((viewModelRepeatVisible) ? (View.VISIBLE) : (View.GONE));
            } else {
                secondPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.everyCustom
                    repeatCountCustom = viewModel.everyCustom;
                }
                // Id 1 pairs with case 1 in onFieldChange and dirty bit 0x2. A change to
                // everyCustom therefore reruns only this group and the thirdInput text below.
                updateRegistration(1, repeatCountCustom);


                // If the field is null, the string stays null and thirdInput is cleared when the
                // text is applied.
                if (repeatCountCustom != null) {
                    // read viewModel.everyCustom.~
                    viewModelRepeatCountCustom = (java.lang.String) repeatCountCustom.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endDate
                    endDate = viewModel.endDate;
                }
                // Id 2, bit 0x4. endDate's text ends up on secondLabel, the same view whose click
                // calls onEndDateClick.
                updateRegistration(2, endDate);


                if (endDate != null) {
                    // read viewModel.endDate.~
                    viewModelEndDate = (java.lang.String) endDate.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                // Id 3, bit 0x8. title feeds firstInput, and titleListener writes typed text back
                // into this same field.
                updateRegistration(3, title);


                if (title != null) {
                    // read viewModel.title.~
                    viewModelTitle = (java.lang.String) title.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // Id 4, bit 0x10. everyDay feeds secondInput, and subtitleListener writes
                    // secondInput's text back into it.
                    repeatCountDay = viewModel.everyDay;
                }
                updateRegistration(4, repeatCountDay);


                if (repeatCountDay != null) {
                    viewModelRepeatCount = (java.lang.String) repeatCountDay.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weekUnit
                    dayCount = viewModel.weekUnit;
                }
                // Id 5, bit 0x20. weekUnit's text goes to captionView.
                updateRegistration(5, dayCount);


                if (dayCount != null) {
                    // read viewModel.weekUnit.~
                    viewModelWeekUnit = (java.lang.String) dayCount.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasReminders
                    hasReminders = viewModel.hasReminders;
                }
                // Id 6, bit 0x40. hasReminders alone decides whether firstPanel is shown.
                updateRegistration(6, hasReminders);


                viewModelHasReminders = ViewDataBinding.safeUnbox(hasReminders != null ? (java.lang.Boolean) hasReminders.get() : null);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModelHasReminders) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // firstPanel follows hasReminders: VISIBLE when true, GONE when false.
                firstPanelVisibility = ((viewModelHasReminders) ? (View.VISIBLE) : (View.GONE));
            } else {
                firstPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customChecked
                    customChecked = viewModel.customChecked;
                }
                // Id 7, bit 0x80. This one flag drives six things: valueView's background and text
                // colour, the visibility of thirdInput, thirdIcon and fifthIcon, and thirdLabel's
                // text.
                updateRegistration(7, customChecked);


                viewModelCustomChecked = ViewDataBinding.safeUnbox(customChecked != null ? (java.lang.Boolean) customChecked.get() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModelCustomChecked) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // customChecked true makes thirdInput, thirdIcon and fifthIcon VISIBLE. False
                // makes them GONE, which also takes them out of the layout.
                customVisibility = ((viewModelCustomChecked) ? (View.VISIBLE) : (View.GONE));
                // The string is loaded through thirdLabel's own resources, so it follows that
                // view's configuration. Checked picks R.string.label_interval, unchecked picks
                // R.string.label_repeat_days.
                thirdLabelText = this.thirdLabel.getResources().getString(viewModelCustomChecked ? R.string.label_interval : R.string.label_repeat_days);
                if (viewModelCustomChecked) {
                    valueViewBackground = ViewDataBinding.getDrawableFromResource(this.valueView, R.drawable.select_change_home_w);
                } else {
                    valueViewBackground = ViewDataBinding.getDrawableFromResource(this.valueView, R.drawable.select_change_home_b);
                }
                // Worked case: customChecked true gives white text on the select_change_home_w
                // drawable, and false gives black text on select_change_home_b. weeklyChecked and
                // dailyChecked apply the same pair to subtitleView and titleView below.
                valueViewTextColor = ((viewModelCustomChecked) ? (ViewDataBinding.getColorFromResource(this.valueView, R.color.white)) : (ViewDataBinding.getColorFromResource(this.valueView, R.color.black)));
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weeklyChecked
                    weekChecked = viewModel.weeklyChecked;
                }
                // Id 8, bit 0x100. weeklyChecked sets only subtitleView's look.
                updateRegistration(8, weekChecked);


                viewModelWeekChecked = ViewDataBinding.safeUnbox(weekChecked != null ? (java.lang.Boolean) weekChecked.get() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModelWeekChecked) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if (viewModelWeekChecked) {
                    subtitleViewTextColor = ViewDataBinding.getColorFromResource(this.subtitleView, R.color.white);
                } else {
                    subtitleViewTextColor = ViewDataBinding.getColorFromResource(this.subtitleView, R.color.black);
                }
                if (viewModelWeekChecked) {
                    subtitleViewBackground = ViewDataBinding.getDrawableFromResource(this.subtitleView, R.drawable.select_change_home_w);
                } else {
                    subtitleViewBackground = ViewDataBinding.getDrawableFromResource(this.subtitleView, R.drawable.select_change_home_b);
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dailyChecked
                    dayChecked = viewModel.dailyChecked;
                }
                // Id 9, bit 0x200. dailyChecked sets only titleView's look.
                updateRegistration(9, dayChecked);


                viewModelDayChecked = ViewDataBinding.safeUnbox(dayChecked != null ? (java.lang.Boolean) dayChecked.get() : null);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModelDayChecked) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if (viewModelDayChecked) {
                    titleViewTextColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.white);
                } else {
                    titleViewTextColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.black);
                }
                if (viewModelDayChecked) {
                    titleViewBackground = ViewDataBinding.getDrawableFromResource(this.titleView, R.drawable.select_change_home_w);
                } else {
                    titleViewBackground = ViewDataBinding.getDrawableFromResource(this.titleView, R.drawable.select_change_home_b);
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.startDate
                    startDate = viewModel.startDate;
                }
                // Id 10, bit 0x400, is the highest local id, which is why the constructor reserves
                // 11 ids. startDate's text goes to fourthLabel.
                updateRegistration(10, startDate);


                if (startDate != null) {
                    // read viewModel.startDate.~
                    viewModelStartDate = (java.lang.String) startDate.get();
                }
            }
        }
        // From here each block writes to views under the same mask that filled its locals. Pairing
        // an apply block with a different mask would push default nulls or zeros into the views.
        if ((dirtyFlags & 0x1a00L) != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            this.titleView.setBackground(titleViewBackground);
            this.titleView.setTextColor(titleViewTextColor);
        }
        // Runs only when 0x1000 is set, that is after invalidateAll. Field changes and
        // setViewModel do not rerun it, so listeners and watchers are attached once per full
        // refresh.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.titleView.setOnClickListener(titleClickListener);
            this.subtitleView.setOnClickListener(subtitleClickListener);
            this.valueView.setOnClickListener(valueViewListener);
            // Null before-change and on-change callbacks mean only the after-change
            // InverseBindingListener is hooked. Each finished edit of firstInput then runs
            // titleListener.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, subtitleListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, valueListener);
            this.firstIcon.setOnClickListener(firstIconListener);
            this.secondIcon.setOnClickListener(secondIconListener);
            this.thirdIcon.setOnClickListener(thirdIconListener);
            this.fourthIcon.setOnClickListener(fourthIconListener);
            this.fifthIcon.setOnClickListener(fifthIconListener);
            this.container.setOnClickListener(containerListener);
            this.firstLabel.setOnClickListener(firstLabelListener);
            this.secondLabel.setOnClickListener(secondLabelListener);
            this.fourthLabel.setOnClickListener(fourthLabelListener);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            this.subtitleView.setBackground(subtitleViewBackground);
            this.subtitleView.setTextColor(subtitleViewTextColor);
        }
        // Applies every result derived from customChecked together, so the mode look, the custom
        // input row and its label always switch as one.
        if ((dirtyFlags & 0x1880L) != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            this.valueView.setBackground(valueViewBackground);
            this.valueView.setTextColor(valueViewTextColor);
            this.thirdInput.setVisibility(customVisibility);
            this.thirdIcon.setVisibility(customVisibility);
            this.fifthIcon.setVisibility(customVisibility);

            TextViewBindingAdapter.setText(this.thirdLabel, thirdLabelText);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
        // Without that check, the write-back from titleListener would rebind and reset the text,
        // moving the cursor on every keystroke.
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelTitle);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelRepeatCount);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelRepeatCountCustom);
        }
        // firstPanel follows hasReminders, and secondPanel below follows visible. Each is applied
        // only with its own field's mask.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.firstPanel.setVisibility(firstPanelVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.secondPanel.setVisibility(secondPanelVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, viewModelWeekUnit);
        }
        // secondLabel shows endDate, and a click on it reaches onEndDateClick through case 4.
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelEndDate);
        }
        // fourthLabel shows startDate, and a click on it reaches onStartDateClick through case 3.
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, viewModelStartDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping the other pending bits loses nothing, because
            // 0x1000 is part of every mask and so selects every group anyway.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelRepeatVisible(fieldId);
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelRepeatCountCustom(fieldId);
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelEndDate(fieldId);
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 4: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelRepeatCountDay(fieldId);
            }
            case 5: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelDayCount(fieldId);
            }
            case 6: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelHasReminders(fieldId);
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelCustomChecked(fieldId);
            }
            case 8: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelWeekChecked(fieldId);
            }
            case 9: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelDayChecked(fieldId);
            }
            case 10: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelStartDate(fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 signals a change of the whole object, which is what ObservableField.set reports.
     * Any other id returns false without a rebind. The ten handlers below follow the same pattern,
     * each setting 1 << its local id.
     */
    public final boolean onChangeViewModelRepeatVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRepeatCountCustom(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEndDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRepeatCountDay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDayCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHasReminders(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 also reruns the customChecked group in executeBindings, which recomputes
     * visibility, colours and thirdLabel's text in one pass.
     */
    public final boolean onChangeViewModelCustomChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelWeekChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDayChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is the last free field bit before 0x800 (new model) and 0x1000 (full refresh). A
     * twelfth observed field would need those two bits and every mask renumbered, and the
     * constructor's field count raised.
     */
    public final boolean onChangeViewModelStartDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // firstIcon passes the clicked view to onAddReminderClick.
            case 12: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddReminderClick(callbackArg);
                }
                break;
            }
            // secondIcon, listener number 9, calls adjustValue(1).
            case 9: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.adjustValue(1);
                }
                break;
            }
            // fifthIcon, number 10, calls adjustValue(2). This icon is visible only while
            // customChecked is true.
            case 10: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.adjustValue(2);
                }
                break;
            }
            // fourthLabel, number 3, displays startDate, and its click passes the label itself to
            // onStartDateClick.
            case 3: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStartDateClick(callbackArg);
                }
                break;
            }
            // valueView, number 7, selects mode 3. Its look is driven by customChecked.
            case 7: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectRepeatMode(3);
                }
                break;
            }
            // firstLabel, number 2, calls onSaveClick with the clicked view.
            case 2: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClick(callbackArg);
                }
                break;
            }
            // fourthIcon, number 8, calls adjustValue(0).
            case 8: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.adjustValue(0);
                }
                break;
            }
            // subtitleView, number 6, selects mode 2. Its look is driven by weeklyChecked.
            case 6: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectRepeatMode(2);
                }
                break;
            }
            // A click anywhere on container calls close.
            case 1: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
            // secondLabel, number 4, displays endDate and calls onEndDateClick with the label.
            case 4: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEndDateClick(callbackArg);
                }
                break;
            }
            // thirdIcon, number 11, calls adjustValue(3). Like fifthIcon, it is shown only in
            // custom mode.
            case 11: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.adjustValue(3);
                }
                break;
            }
            // titleView, number 5, selects mode 1. Its look is driven by dailyChecked.
            case 5: {
                // viewModel
                AddHabitsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectRepeatMode(1);
                }
                break;
            }
        }
    }

    /**
     * Java runs this initializer right after the superclass constructor and before the rest of the
     * constructor body. The listener is therefore set before invalidateAll schedules the pass that
     * attaches it to firstInput. Writing into title fires onFieldChange, and the rebind then finds
     * matching text and leaves firstInput unchanged.
     */
    public InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title: writes the input's text back
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(firstInput);
            // viewModel.title
            ObservableField ViewModelTitle = null;
            // viewModel.title != null
            boolean ViewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddHabitsViewModel viewModel = ContentBindingImpl.this.viewModel;


            // A missing model or a null title field makes the edit go nowhere. The input keeps the
            // typed text, but nothing stores it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ViewModelTitle = viewModel.title;

                ViewModelTitleJavaLangObjectNull = (ViewModelTitle) != (null);
                if (ViewModelTitleJavaLangObjectNull) {

                    ViewModelTitle.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Inverse binding for secondInput into viewModel.everyDay, with the same null rules as
     * titleListener.
     */
    public InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.everyDay: writes the input's text back
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(secondInput);
            // viewModel.everyDay
            ObservableField ViewModelRepeatCountDay = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.everyDay != null
            boolean ViewModelRepeatCountDayJavaLangObjectNull = false;
            // viewModel
            AddHabitsViewModel viewModel = ContentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Writing everyDay returns as dirty bit 0x10. executeBindings then finds
                // secondInput already holding that text and leaves it as is.
                ViewModelRepeatCountDay = viewModel.everyDay;

                ViewModelRepeatCountDayJavaLangObjectNull = (ViewModelRepeatCountDay) != (null);
                if (ViewModelRepeatCountDayJavaLangObjectNull) {

                    ViewModelRepeatCountDay.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Inverse binding for thirdInput into viewModel.everyCustom, with the same null rules as
     * titleListener.
     */
    public InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.everyCustom: writes the input's text back
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.everyCustom
            ObservableField ViewModelRepeatCountCustom = null;
            // viewModel.everyCustom != null
            boolean ViewModelRepeatCountCustomJavaLangObjectNull = false;
            // viewModel
            AddHabitsViewModel viewModel = ContentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The watcher stays on thirdInput even while the input is GONE, because no watcher
                // is removed outside a full refresh. Any text set on it still flows into
                // everyCustom, dirty bit 0x2.
                ViewModelRepeatCountCustom = viewModel.everyCustom;

                ViewModelRepeatCountCustomJavaLangObjectNull = (ViewModelRepeatCountCustom) != (null);
                if (ViewModelRepeatCountCustomJavaLangObjectNull) {

                    ViewModelRepeatCountCustom.set(callbackArg0);
                }
            }
        }
    };
}
