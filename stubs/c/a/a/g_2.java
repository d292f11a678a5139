// Stand-in for com.afollestad.materialdialogs.MaterialDialog (obfuscated c.a.a.g_2) and its Builder
// a_2: a dialog with the builder's title (b_4) and text (k), a spinner for indeterminate progress (i0),
// or the builder's custom view (s); L = cancelable, M = canceled on touch outside.
package c.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class g_2 extends Dialog {
    public g_2(a_2 builder) {
        super(builder.a);
        setTitle(builder.b_4);
        setCancelable(builder.L);
        setCanceledOnTouchOutside(builder.M);
        if (builder.s != null) {
            setContentView(builder.s);
            return;
        }
        int pad = (int) (24 * builder.a.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(builder.a);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        if (builder.i0) {
            ProgressBar spinner = new ProgressBar(builder.a);
            spinner.setIndeterminate(true);
            row.addView(spinner);
        }
        TextView text = new TextView(builder.a);
        text.setText(builder.k);
        text.setPadding(pad, 0, 0, 0);
        row.addView(text);
        setContentView(row);
    }

    public static class a_2 {
        public final Context a;
        public CharSequence b_4;
        public android.view.View s;
        public CharSequence k;
        public boolean i0;
        public int k0;
        public boolean L = true;
        public boolean M = true;

        public a_2(Context context) {
            this.a = context;
        }
    }
}
