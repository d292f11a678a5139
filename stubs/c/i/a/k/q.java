// Stand-in for com.wdullaer.materialdatetimepicker.time.TimePickerDialog (obfuscated c.i.a.k.q), a
// DialogFragment: shows a title (G0), an android.widget.TimePicker set to E0 (24-hour when F0) and
// buttons labelled with the string ids O0 and R0; OK hands the time to the listener j0. The other
// flags (theme, vibration, seconds, version) only keep what they are given.
package c.i.a.k;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.wdullaer.materialdatetimepicker.time.Timepoint;

public class q extends b.m.a.c {
    public d_2 j0;
    public Timepoint E0;
    public boolean F0;
    public boolean b1;
    public String G0;
    public boolean H0, I0, J0, L0, M0, N0;
    public int O0 = android.R.string.ok;
    public int R0 = android.R.string.cancel;
    public e_2 U0;
    public Object y0;

    public interface d_2 {
        void a(q view, int hourOfDay, int minute, int second);
    }

    public enum e_2 {
        VERSION_1, VERSION_2
    }

    public q() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (G0 != null && G0.length() > 0) {
            TextView title = new TextView(context);
            title.setText(G0);
            root.addView(title);
        }
        final TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(F0);
        if (E0 != null) {
            picker.setHour(E0.getHour());
            picker.setMinute(E0.getMinute());
        }
        root.addView(picker);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(R0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        Button ok = new Button(context);
        ok.setText(O0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (j0 != null) {
                    j0.a(q.this, picker.getHour(), picker.getMinute(), E0 != null ? E0.getSecond() : 0);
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
