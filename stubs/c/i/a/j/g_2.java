// Stand-in for com.wdullaer.materialdatetimepicker.date.DatePickerDialog (obfuscated c.i.a.j.g_2), a
// DialogFragment: shows a title (L0), an android.widget.DatePicker (in u0) limited to the dates of R0
// and OK/Cancel; OK hands the date to the b_2 listener, Cancel (or back) calls m0.
// a(listener, y, m, d) = newInstance, a(Calendar) = setMinDate, R0.d(Calendar) = setMaxDate.
package c.i.a.j;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class g_2 extends b.m.a.c {
    public final DateLimiter R0 = new DateLimiter();
    public h_2 u0;
    public String L0;
    public DialogInterface.OnCancelListener m0;
    private b_2 callback;
    int year, month, day;

    public interface b_2 {
        void a(g_2 view, int year, int monthOfYear, int dayOfMonth);
    }

    // The earliest and latest dates the picker offers (null: no limit).
    public static class DateLimiter {
        Calendar min, max;

        public void d(Calendar max) {
            this.max = max;
        }
    }

    public static g_2 a(b_2 callback, int year, int monthOfYear, int dayOfMonth) {
        g_2 dialog = new g_2();
        dialog.callback = callback;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void a(Calendar min) {
        R0.min = min;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (L0 != null) {
            TextView title = new TextView(context);
            title.setText(L0);
            root.addView(title);
        }
        u0 = new h_2(context, this);
        root.addView(u0);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.a(g_2.this, u0.picker.getYear(), u0.picker.getMonth(), u0.picker.getDayOfMonth());
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    @Override
    protected void performCreateView() {
        super.performCreateView();
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (m0 != null) m0.onCancel(dialog);
            }
        });
    }
}
