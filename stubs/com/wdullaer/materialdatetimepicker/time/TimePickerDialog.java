// Stand-in for com.wdullaer.materialdatetimepicker.time.TimePickerDialog, a DialogFragment: shows a
// title (mTitle), an android.widget.TimePicker set to mInitialTime (24-hour when mIs24HourMode) and
// buttons labelled with the string ids mOkResid and mCancelResid; OK hands the time to the listener
// mCallback. The other flags (theme, vibration, seconds, version) only keep what they are given.
package com.wdullaer.materialdatetimepicker.time;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

public class TimePickerDialog extends androidx.fragment.app.DialogFragment {
    public OnTimeSetListener mCallback;
    public Timepoint mInitialTime;
    public boolean mIs24HourMode;
    public boolean mInKbMode;
    public String mTitle;
    public boolean mThemeDark, mThemeDarkChanged, mVibrate, mDismissOnPause, mEnableSeconds, mEnableMinutes;
    public int mOkResid = android.R.string.ok;
    public int mCancelResid = android.R.string.cancel;
    public Version mVersion;
    public Object mTimePicker;

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    public enum Version {
        VERSION_1, VERSION_2
    }

    public TimePickerDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            root.addView(title);
        }
        final TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(mIs24HourMode);
        if (mInitialTime != null) {
            picker.setHour(mInitialTime.getHour());
            picker.setMinute(mInitialTime.getMinute());
        }
        root.addView(picker);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(mCancelResid);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        Button ok = new Button(context);
        ok.setText(mOkResid);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // The second is always mInitialTime's (or 0), because this TimePicker has no
                    // seconds field; the library passes the second the user picked.
                    mCallback.onTimeSet(TimePickerDialog.this, picker.getHour(), picker.getMinute(), mInitialTime != null ? mInitialTime.getSecond() : 0);
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }
}
