// Stand-in for the date-time picker library's DayPickerView
// (com.wdullaer.materialdatetimepicker.date.DayPickerView): holds the DatePicker of a DatePickerDialog;
// onChange() applies the dialog's date limits again.
package com.wdullaer.materialdatetimepicker.date;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;

public class DayPickerView extends FrameLayout {
    final DatePicker picker;
    private final DatePickerDialog dialog;

    public DayPickerView(Context context, DatePickerDialog dialog) {
        super(context);
        this.dialog = dialog;
        picker = new DatePicker(context);
        picker.updateDate(dialog.year, dialog.month, dialog.day);
        addView(picker);
        onChange();
    }

    public void onChange() {
        if (dialog.mDefaultLimiter.mMinDate != null) picker.setMinDate(dialog.mDefaultLimiter.mMinDate.getTimeInMillis());
        if (dialog.mDefaultLimiter.mMaxDate != null) picker.setMaxDate(dialog.mDefaultLimiter.mMaxDate.getTimeInMillis());
    }
}
