// Stand-in for com.wdullaer.materialdatetimepicker.date.DatePickerDialog, a DialogFragment: shows a
// title (mTitle), an android.widget.DatePicker (in mDayPickerView) limited to the dates of
// mDefaultLimiter and OK/Cancel; OK hands the date to the OnDateSetListener, Cancel (or back) calls
// mOnCancelListener.
package com.wdullaer.materialdatetimepicker.date;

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

public class DatePickerDialog extends androidx.fragment.app.DialogFragment {
    public final DefaultDateRangeLimiter mDefaultLimiter = new DefaultDateRangeLimiter();
    public DayPickerView mDayPickerView;
    public String mTitle;
    public DialogInterface.OnCancelListener mOnCancelListener;
    private OnDateSetListener mCallBack;
    int year, month, day;

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callback;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        // Unlike the library, which also calls mDayPickerView.onChange() once the view exists,
        // this stub only stores the date, so a minimum set while the dialog is showing does not
        // reach the picker.
        mDefaultLimiter.setMinDate(calendar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mTitle != null) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            root.addView(title);
        }
        mDayPickerView = new DayPickerView(context, this);
        root.addView(mDayPickerView);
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
                if (mCallBack != null) {
                    mCallBack.onDateSet(DatePickerDialog.this, mDayPickerView.picker.getYear(), mDayPickerView.picker.getMonth(), mDayPickerView.picker.getDayOfMonth());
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
                if (mOnCancelListener != null) mOnCancelListener.onCancel(dialog);
            }
        });
    }
}
