// Stand-in for the date-time picker library's DayPickerView (obfuscated c.i.a.j.h_2): holds the
// DatePicker of a g_2 dialog; a() applies the dialog's date limits again.
package c.i.a.j;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    final DatePicker picker;
    private final g_2 dialog;

    public h_2(Context context, g_2 dialog) {
        super(context);
        this.dialog = dialog;
        picker = new DatePicker(context);
        picker.updateDate(dialog.year, dialog.month, dialog.day);
        addView(picker);
        a();
    }

    public void a() {
        if (dialog.R0.min != null) picker.setMinDate(dialog.R0.min.getTimeInMillis());
        if (dialog.R0.max != null) picker.setMaxDate(dialog.R0.max.getTimeInMillis());
    }
}
